/*
 * A Glide RequestManager whose builders are made by the as override, so callers get
 * ImageRequestBuilder helpers without casting. The parent's asBitmap, asGif and load methods build
 * through as, and asDrawable here also calls as, which is why casting their results to
 * ImageRequestBuilder holds. Options set on the manager are stored as ImageRequestOptions, with
 * any other RequestOptions type wrapped first.
 */
package in.zennobex.android.common.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    public final RequestManager applyDefaultRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions gVar) {
        // Holds this manager's monitor while the parent merges the defaults, then returns this
        // manager so calls can chain.
        synchronized (this) {
            super.applyDefaultRequestOptions(gVar);
        }
        return this;
    }

    @Override
    @NonNull
    public final RequestBuilder as(@NonNull Class resourceClass) {
        // Each call makes a new builder bound to this manager, with resourceClass as the type the
        // builder delivers.
        return new ImageRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<Bitmap> asBitmap() {
        // Typed for Bitmap so callers need no cast.
        return (ImageRequestBuilder) super.asBitmap();
    }

    @Override
    @NonNull
    public final RequestBuilder asDrawable() {
        // Drawable builder made through as() directly, not through the parent.
        return (ImageRequestBuilder) as(Drawable.class);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<GifDrawable> asGif() {
        return (ImageRequestBuilder) super.asGif();
    }

    @Override
    @NonNull
    public final RequestBuilder load(Integer num) {
        return (ImageRequestBuilder) super.load(num);
    }

    @Override
    @NonNull
    public final RequestBuilder load(Object model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    @NonNull
    public final RequestBuilder load(String model) {
        return (ImageRequestBuilder) super.load(model);
    }

    /**
     * Same as load(Object) but typed ImageRequestBuilder<Drawable>. The parent builds that request
     * through the asDrawable override above.
     */
    @NonNull
    public final ImageRequestBuilder<Drawable> loadDrawable(Object model) {
        return (ImageRequestBuilder) super.load(model);
    }

    // Other options are wrapped so the stored options are always ImageRequestOptions.
    @Override
    public final void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions gVar) {
        if (gVar instanceof ImageRequestOptions) {
            super.setRequestOptions(gVar);
        } else {
            // A fresh ImageRequestOptions copies the fields set in gVar through applyOptions. For
            // example, a plain RequestOptions with centerCrop becomes an ImageRequestOptions with
            // centerCrop.
            super.setRequestOptions(new ImageRequestOptions().applyOptions(gVar));
        }
    }
}
