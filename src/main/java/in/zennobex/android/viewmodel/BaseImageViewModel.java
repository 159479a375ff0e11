/*
 * Base for observable view models, holding static image-loading helpers. loadImage sends a URL
 * through Glide with full disk caching, and the two setNetworkImageUrl variants feed a
 * NetworkImageView only when the requested URL differs from the one it already shows.
 */
package in.zennobex.android.viewmodel;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import in.zennobex.android.common.media.ImageRequestBuilder;
import in.zennobex.android.common.media.ImageRequestManager;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;

public class BaseImageViewModel extends BaseObservable {

    public static final int NONE = 0;

    static {
        // Touches AppCompat classes so their static setup runs first
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static void loadImage(ImageView view, String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // A substring test, so a URL with ".gif" anywhere, such as before a query string,
            // loads as an animated GIF; any other URL is decoded as a bitmap.
            boolean gif = url.contains(".gif");
            if (gif) {
                ((ImageRequestBuilder) ((ImageRequestManager) com.bumptech.glide.Glide.with(view.getContext())).asGif().load(AppUtils.resolveImageUrl(url))).cloneBuilder().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(view);
            } else {
                ((ImageRequestBuilder) ((ImageRequestManager) com.bumptech.glide.Glide.with(view.getContext())).asBitmap().load(AppUtils.resolveImageUrl(url))).cloneBuilder().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(view);
            }
        } catch (Exception e) {
            // Any failure while building or starting the request is logged and swallowed, so
            // binding is not interrupted.
            CrashLogger.logException(e);
        }
    }

    public static void setNetworkImageUrl(NetworkImageView networkImageView, String url) {
        String imageUrl = networkImageView.getImageUrl();
        // Loads when the view has no URL yet and one is given; when both are empty, or they match
        // ignoring case as a.JPG does a.jpg, nothing reloads; any other difference loads the new
        // URL.
        if (TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(url)) {
            networkImageView.loadUrl(url);
        } else if (TextUtils.isEmpty(imageUrl) || imageUrl.equalsIgnoreCase(url)) {
        } else {
            networkImageView.loadUrl(url);
        }
    }

    public static void setNetworkImageUrlWithOptions(NetworkImageView networkImageView, String url) {
        String imageUrl = networkImageView.getImageUrl();
        if (TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(url)) {
            // Same decision as setNetworkImageUrl, but loading goes through loadIfAllowed with a
            // fixed set of options.
            networkImageView.loadIfAllowed(url, false, -1, false, false, true, false, null);
        } else if (TextUtils.isEmpty(imageUrl) || imageUrl.equalsIgnoreCase(url)) {
        } else {
            networkImageView.loadIfAllowed(url, false, -1, false, false, true, false, null);
        }
    }
}
