package in.zennobex.android.common.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.j$c;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.q;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;

import in.zennobex.android.R;

/**
 * Request builder whose overrides return ImageRequestBuilder, so custom helpers stay reachable
 * while chaining.
 */
public final class ImageRequestBuilder<TranscodeType> extends RequestBuilder {


    public ImageRequestBuilder(@NonNull Class cls, @NonNull RequestBuilder builder) {
        super(cls, builder);
    }

    public ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class cls,
            @NonNull Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Applies options through m0_2 and returns the same builder, cast to this type.
     */
    @NonNull
    public final ImageRequestBuilder applyRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        return (ImageRequestBuilder) super.m0_2(options);
    }

    /**
     * Copy via the parent's c(); later changes to the copy leave the original unchanged.
     */
    @NonNull
    public final ImageRequestBuilder<TranscodeType> cloneBuilder() {
        return (ImageRequestBuilder) super.c();
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> g() {
        return (ImageRequestBuilder) super.g();
    }

    // Applies the scale-only transformation, then the predefined disk cache strategy.
    @NonNull
    public final ImageRequestBuilder<TranscodeType> crossFade() {
        // The transformation is applied first; the disk strategy is then set on the builder
        // returned by it.
        com.bumptech.glide.request.BaseRequestOptions aVar = downsampleCenterCrop();
        j$c aVar2 = DiskCacheStrategy.c_3;
        return (ImageRequestBuilder) ((ImageRequestBuilder) aVar).f(aVar2);
    }

    @NonNull
    public final ImageRequestBuilder<TranscodeType> disableAnimation() {
        // Sets the GIF option b_3 to TRUE; disableAnimationOptions below sets the same option but
        // returns the base options type.
        return (ImageRequestBuilder) b0(GifOptions.b_3, Boolean.TRUE);
    }

    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions disableAnimationOptions() {
        return (ImageRequestBuilder) b0(GifOptions.b_3, Boolean.TRUE);
    }

    @NonNull
    public final ImageRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.f(strategy);
    }

    @NonNull
    public final ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean z) {
        return (ImageRequestBuilder) super.e0(z);
    }

    @NonNull
    public final ImageRequestBuilder<TranscodeType> overrideSize(int i, int i2) {
        // -1 in either dimension means no override: the builder is returned unchanged and neither
        // size is applied.
        if (i2 == -1 || i == -1) {
            return this;
        }
        return (ImageRequestBuilder) super.U(i, i2);
    }

    @NonNull
    public final ImageRequestBuilder<TranscodeType> errorResource(int i) {
        return (ImageRequestBuilder) super.i(i);
    }

    /**
     * Returns nothing, so this cannot be chained; the builder returned by super.j is dropped.
     */
    @NonNull
    public final void errorDrawable(Drawable drawable) {
        super.j(drawable);
    }

    @NonNull
    public final ImageRequestBuilder setSignature(@NonNull com.bumptech.glide.signature.d signature) {
        return (ImageRequestBuilder) super.c0(signature);
    }

    @NonNull
    public final ImageRequestBuilder<TranscodeType> placeholderResource(int resourceId) {
        return (ImageRequestBuilder) super.V(resourceId);
    }

    // Uses the same resource as placeholder and error image when requested.
    @NonNull
    public final ImageRequestBuilder placeholderAndError(int resourceId, boolean applyPlaceholder) {
        // -1 means no resource; the flag must also be true, otherwise neither placeholder nor
        // error is set.
        if (applyPlaceholder && resourceId != -1) {
            return (ImageRequestBuilder) ((ImageRequestBuilder) super.V(resourceId)).i(resourceId);
        }
        return this;
    }

    @NonNull
    public final void placeholderDrawable(Drawable drawable) {
        super.W(drawable);
    }

    @NonNull
    public final ImageRequestBuilder<TranscodeType> fallbackResource(int i) {
        return (ImageRequestBuilder) super.k(i);
    }

    @NonNull
    public final void fallbackDrawable(Drawable drawable) {
        super.l(drawable);
    }

    @NonNull
    public final ImageRequestBuilder setSplashPlaceholder() {
        // Loads the animated splash drawable as the model through u0, not as a placeholder.
        return (ImageRequestBuilder) super.u0(R.drawable.splash_animated);
    }

    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions downsampleCenterCrop() {
        // Passes strategy a together with a new q transformation to Z, with true as the last
        // argument.
        DownsampleStrategy lVar = DownsampleStrategy.a;
        return (ImageRequestBuilder) Z(lVar, new q(), true);
    }

    @NonNull
    @Deprecated
    public final com.bumptech.glide.request.BaseRequestOptions transformMultiple(@NonNull Transformation[] transformation) {
        // Joins the given transformations into one MultiTransformation and applies it through h0
        // with true.
        return (ImageRequestBuilder) h0(new MultiTransformation<>(transformation), true);
    }

    @NonNull
    public final ImageRequestBuilder<TranscodeType> setListener(RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder) super.t0(requestListener);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions P() {
        // Result of super.P() is ignored and this instance is returned.
        super.P();
        return this;
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions Q() {
        return (ImageRequestBuilder) super.Q();
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions R() {
        return (ImageRequestBuilder) super.R();
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions S() {
        return (ImageRequestBuilder) super.S();
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions U(int i, int i2) {
        return (ImageRequestBuilder) super.U(i, i2);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions V(int i) {
        return (ImageRequestBuilder) super.V(i);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions W(Drawable drawable) {
        return (ImageRequestBuilder) super.W(drawable);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions X(@NonNull Priority priority) {
        return (ImageRequestBuilder) super.X(priority);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions a(@NonNull com.bumptech.glide.request.BaseRequestOptions options) {
        // Routes a() through the builder's m0_2 instead of the options-only merge, keeping
        // listeners and other builder state.
        return (ImageRequestBuilder) super.m0_2(options);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions b0(@NonNull Option option, @NonNull Object obj) {
        return (ImageRequestBuilder) super.b0(option, obj);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions c() {
        return (ImageRequestBuilder) super.c();
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions c0(@NonNull Key key) {
        return (ImageRequestBuilder) super.c0(key);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // clone and d_4 both copy through o0_2, so every copy path shares one implementation.
        return (ImageRequestBuilder) super.o0_2();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions d_4() {
        return (ImageRequestBuilder) super.o0_2();
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions d0(float f) {
        return (ImageRequestBuilder) super.d0(f);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions e(@NonNull Class cls) {
        return (ImageRequestBuilder) super.e(cls);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions e0(boolean z) {
        // Forces true whatever is passed, so skipMemoryCache(false) also ends up with true.
        return (ImageRequestBuilder) super.e0(true);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions f(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.f(strategy);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions f0(Resources.Theme theme) {
        return (ImageRequestBuilder) super.f0(theme);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions g0(@NonNull Transformation transformation) {
        return (ImageRequestBuilder) h0(transformation, true);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions h(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.h(strategy);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions i(int i) {
        return (ImageRequestBuilder) super.i(i);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions j(Drawable drawable) {
        return (ImageRequestBuilder) super.j(drawable);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions k(int i) {
        return (ImageRequestBuilder) super.k(i);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions k0() {
        return (ImageRequestBuilder) super.k0();
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions l(Drawable drawable) {
        return (ImageRequestBuilder) super.l(drawable);
    }

    @Override
    @NonNull
    public final RequestBuilder l0(RequestListener listener) {
        return (ImageRequestBuilder) super.l0(listener);
    }

    @Override
    @NonNull
    public final RequestBuilder m0_2(@NonNull com.bumptech.glide.request.BaseRequestOptions options) {
        return (ImageRequestBuilder) super.m0_2(options);
    }

    @Override
    public final RequestBuilder o0_2() {
        return (ImageRequestBuilder) super.o0_2();
    }

    @Override
    @NonNull
    public final RequestBuilder t0(RequestListener listener) {
        return (ImageRequestBuilder) super.t0(listener);
    }

    @Override
    @NonNull
    public final RequestBuilder u0(Integer resourceId) {
        return (ImageRequestBuilder) super.u0(resourceId);
    }

    @Override
    @NonNull
    public final RequestBuilder v0(Object model) {
        // Both model types go through x0, so Object and String loads share one path.
        return (ImageRequestBuilder) x0(model);
    }

    @Override
    @NonNull
    public final RequestBuilder w0(String model) {
        return (ImageRequestBuilder) x0(model);
    }
}
