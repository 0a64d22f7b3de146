package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalderio.live.Chat.Support.Support;

import org.json.JSONObject;

/**
 * One object serves as both success and error listener. Success responses must be JSONObject.
 */
public final class SupportResponseHandler implements Response.Listener, Response.ErrorListener {
    public final Support support;

    public SupportResponseHandler(Support support) {
        this.support = support;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Support.onFetchError(this.support, error);
    }

    @Override
    public void onResponse(Object object) {
        Support.onMessagesResponse(this.support, (JSONObject) object);
    }
}
