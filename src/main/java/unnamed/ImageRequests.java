package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/** The same outline as UrlImageLoader. */
public final class ImageRequests {

    private ImageRequests() {
    }

    public static RequestBuilder<Drawable> load(StringBuilder sb, String s, RequestManager requestManager) {
        return UrlImageLoader.load(sb, s, requestManager);
    }
}
