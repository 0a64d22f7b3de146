package unnamed;

import com.zalderio.live.Chat.Support.Support;

/**
 * One object serves as both success and error listener. Success responses must be JsonPayload.
 */
public final class SupportResponseHandler implements ResponseListener, ErrorResponseListener {
    public final Support support;

    public SupportResponseHandler(Support support) {
        this.support = support;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        Support.onFetchError(this.support, error);
    }

    @Override
    public void onResponse(Object object) {
        Support.onMessagesResponse(this.support, (JsonPayload) object);
    }
}
