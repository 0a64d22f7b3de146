package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/** R8 outline: appends s to the URL in sb and starts a Glide load of it. */
public final class UrlImageLoader {

    private UrlImageLoader() {
    }

    public static RequestBuilder<Drawable> load(StringBuilder sb, String s, RequestManager requestManager) {
        sb.append(s);
        return requestManager.load(sb.toString());
    }
}
