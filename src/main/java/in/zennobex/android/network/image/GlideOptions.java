package in.zennobex.android.network.image;

import a6.c_2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import e6.e_2;
import e6.g_2;
import e6.k_2;

/**
 * Glide options subclass whose overrides cast each inherited result to GlideOptions so chained
 * calls keep this type.
 */
public final class GlideOptions extends RequestOptions {
    /**
     * Cached static instances for common transforms; none are assigned in this class.
     */
    private static GlideOptions centerCropTransform2;
    private static GlideOptions centerInsideTransform1;
    private static GlideOptions circleCropTransform3;
    private static GlideOptions fitCenterTransform0;
    private static GlideOptions noAnimation5;
    private static GlideOptions noTransformation4;

    @Override
    public BaseRequestOptions M() {
        // Returns this after the super call rather than its result.
        super.M();
        return this;
    }

    @Override
    public BaseRequestOptions N() {
        return (GlideOptions) super.N();
    }

    @Override
    public BaseRequestOptions O() {
        return (GlideOptions) super.O();
    }

    @Override
    public BaseRequestOptions P() {
        return (GlideOptions) super.P();
    }

    @Override
    public BaseRequestOptions R(int width, int height) {
        return (GlideOptions) super.R(width, height);
    }

    @Override
    public BaseRequestOptions S(int resourceId) {
        return (GlideOptions) super.S(resourceId);
    }

    @Override
    public BaseRequestOptions T(Drawable drawable) {
        return (GlideOptions) super.T(drawable);
    }

    @Override
    public BaseRequestOptions U(c_2 priority) {
        return (GlideOptions) super.U(priority);
    }

    @Override
    public <T> BaseRequestOptions W(g_2<T> option, T t) {
        return (GlideOptions) super.W(option, t);
    }

    @Override
    public BaseRequestOptions X(e_2 key) {
        return (GlideOptions) super.X(key);
    }

    @Override
    public BaseRequestOptions Y(float sizeMultiplier) {
        return (GlideOptions) super.Y(sizeMultiplier);
    }

    @Override
    public BaseRequestOptions Z(boolean skip) {
        return (GlideOptions) super.Z(skip);
    }

    @Override
    public BaseRequestOptions a(BaseRequestOptions baseRequestOptions) {
        return (GlideOptions) super.a(baseRequestOptions);
    }

    @Override
    public BaseRequestOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    public <Y> BaseRequestOptions b0(k_2<Y> transformation) {
        // Goes through c0 with true instead of super.b0, so behaviour follows c0 rather than the
        // parent's b0.
        return (GlideOptions) c0(transformation, true);
    }

    @Override
    public BaseRequestOptions c() {
        return (GlideOptions) super.c();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone is routed through d, so cloning and d give the same copy.
        return (GlideOptions) super.d();
    }

    @Override
    public BaseRequestOptions d() {
        return (GlideOptions) super.d();
    }

    @Override
    public BaseRequestOptions e(Class cls) {
        return (GlideOptions) super.e(cls);
    }

    @Override
    public BaseRequestOptions f(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.f(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions f0(boolean flag) {
        return (GlideOptions) super.f0(flag);
    }

    @Override
    public BaseRequestOptions g() {
        return (GlideOptions) super.g();
    }

    @Override
    public BaseRequestOptions h() {
        return (GlideOptions) super.h();
    }

    /**
     * Named entry point for a(); merges another options object into this one.
     */
    public GlideOptions applyRequestOptions(BaseRequestOptions<?> requestOptions) {
        return (GlideOptions) super.a(requestOptions);
    }

    @Override
    public BaseRequestOptions i(DownsampleStrategy strategy) {
        return (GlideOptions) super.i(strategy);
    }

    @Override
    public BaseRequestOptions j(int resourceId) {
        return (GlideOptions) super.j(resourceId);
    }

    @Override
    public BaseRequestOptions k() {
        return (GlideOptions) super.k();
    }
}
