package in.zennobex.android.common.media;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Subclass of Glide's request options whose overrides all return this type, so chained calls keep
 * the subclass.
 */
public final class ImageRequestOptions extends com.bumptech.glide.request.RequestOptions {

    /**
     * These static slots are never assigned in this class and stay null here.
     */
    private static ImageRequestOptions noAnimation;
    private static ImageRequestOptions noTransformation;
    private static ImageRequestOptions centerCropTransform;
    private static ImageRequestOptions circleCropTransform;
    private static ImageRequestOptions fitCenterTransform;
    private static ImageRequestOptions centerInsideTransform;


    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions P() {
        // Result of the super call is ignored; this instance is returned, so the call mutates in
        // place and does not copy.
        super.P();
        return this;
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions Q() {
        return (ImageRequestOptions) super.Q();
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions R() {
        return (ImageRequestOptions) super.R();
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions S() {
        return (ImageRequestOptions) super.S();
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions U(int i, int i2) {
        return (ImageRequestOptions) super.U(i, i2);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions V(int i) {
        return (ImageRequestOptions) super.V(i);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions W(Drawable drawable) {
        return (ImageRequestOptions) super.W(drawable);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions X(@NonNull Priority priority) {
        return (ImageRequestOptions) super.X(priority);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions a(@NonNull com.bumptech.glide.request.BaseRequestOptions options) {
        return (ImageRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions b0(@NonNull Option option, @NonNull Object obj) {
        return (ImageRequestOptions) super.b0(option, obj);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions c0(@NonNull Key key) {
        return (ImageRequestOptions) super.c0(key);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Delegates to d_4 rather than Object.clone, so cloning follows the parent's copy logic.
        return (ImageRequestOptions) super.d_4();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions d_4() {
        return (ImageRequestOptions) super.d_4();
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions d0(float f) {
        return (ImageRequestOptions) super.d0(f);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions e(@NonNull Class cls) {
        return (ImageRequestOptions) super.e(cls);
    }

    /**
     * The argument is ignored: the parent always gets true, so passing false has no effect here.
     */
    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions e0(boolean z) {
        return (ImageRequestOptions) super.e0(true);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions f(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.f(strategy);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions f0(Resources.Theme theme) {
        return (ImageRequestOptions) super.f0(theme);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions g() {
        return (ImageRequestOptions) super.g();
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions g0(@NonNull Transformation transformation) {
        // Goes through h0 with true as the second argument instead of the parent's g0.
        return (ImageRequestOptions) h0(transformation, true);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions h(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.h(strategy);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions i(int i) {
        return (ImageRequestOptions) super.i(i);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions j(Drawable drawable) {
        return (ImageRequestOptions) super.j(drawable);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions k(int i) {
        return (ImageRequestOptions) super.k(i);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions k0() {
        return (ImageRequestOptions) super.k0();
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions l(Drawable drawable) {
        return (ImageRequestOptions) super.l(drawable);
    }


    /**
     * Merges another options object into this one and returns it typed as ImageRequestOptions, so
     * callers need no cast.
     */
    @NonNull
    public final ImageRequestOptions applyOptions(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
        return (ImageRequestOptions) super.a(o);
    }
}
