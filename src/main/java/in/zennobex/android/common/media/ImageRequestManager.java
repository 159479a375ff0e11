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

/**
 * Request manager that hands out ImageRequestBuilder instances and stores its options as
 * ImageRequestOptions.
 */
public final class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    public final RequestManager a(@NonNull com.bumptech.glide.request.RequestOptions gVar) {
        // Locked on this manager so that concurrent option changes are applied one at a time.
        synchronized (this) {
            super.a(gVar);
        }
        return this;
    }

    @Override
    @NonNull
    public final RequestBuilder b(@NonNull Class resourceClass) {
        // Every typed builder is created here, so the as... and load... methods return
        // ImageRequestBuilder; the casts in them rely on this.
        return new ImageRequestBuilder<>(this.a_4, this, resourceClass, this.b);
    }

    @Override
    @NonNull
    public final RequestBuilder c() {
        return (ImageRequestBuilder) super.c();
    }

    @NonNull
    public final ImageRequestBuilder<Bitmap> asBitmap() {
        // Same call as c(), but typed for Bitmap so callers need no cast.
        return (ImageRequestBuilder) super.c();
    }

    @Override
    @NonNull
    public final RequestBuilder d() {
        // Drawable builder made through b() directly, not through the parent.
        return (ImageRequestBuilder) b(Drawable.class);
    }

    @Override
    @NonNull
    public final RequestBuilder e() {
        return (ImageRequestBuilder) super.e();
    }

    @NonNull
    public final ImageRequestBuilder<GifDrawable> asGif() {
        return (ImageRequestBuilder) super.e();
    }

    @Override
    @NonNull
    public final RequestBuilder j(Integer num) {
        return (ImageRequestBuilder) super.j(num);
    }

    @Override
    @NonNull
    public final RequestBuilder k(Object obj) {
        return (ImageRequestBuilder) super.k(obj);
    }

    @Override
    @NonNull
    public final RequestBuilder l(String str) {
        return (ImageRequestBuilder) super.l(str);
    }

    @NonNull
    public final ImageRequestBuilder<Drawable> loadDrawable(Object obj) {
        return (ImageRequestBuilder) super.k(obj);
    }

    // Other options are wrapped so the stored options are always ImageRequestOptions.
    @Override
    public final void p(@NonNull com.bumptech.glide.request.RequestOptions gVar) {
        // An existing ImageRequestOptions is stored as is; any other type is merged into a new
        // instance.
        if (gVar instanceof ImageRequestOptions) {
            super.p(gVar);
        } else {
            super.p(new ImageRequestOptions().applyOptions(gVar));
        }
    }
}
