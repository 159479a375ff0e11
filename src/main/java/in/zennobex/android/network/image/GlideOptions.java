package in.zennobex.android.network.image;

import com.bumptech.glide.Priority;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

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
    public BaseRequestOptions lock() {
        // Returns this after the super call rather than its result.
        super.lock();
        return this;
    }

    @Override
    public BaseRequestOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public BaseRequestOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    public BaseRequestOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public BaseRequestOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    public BaseRequestOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public <T> BaseRequestOptions set(Option<T> option, T t) {
        return (GlideOptions) super.set(option, t);
    }

    @Override
    public BaseRequestOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public BaseRequestOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    public BaseRequestOptions apply(BaseRequestOptions baseRequestOptions) {
        return (GlideOptions) super.apply(baseRequestOptions);
    }

    @Override
    public BaseRequestOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    public <Y> BaseRequestOptions transform(Transformation<Y> transformation) {
        // Goes through c0 with true instead of super.b0, so behaviour follows c0 rather than the
        // parent's b0.
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    public BaseRequestOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone is routed through d, so cloning and d give the same copy.
        return (GlideOptions) super.clone();
    }

    @Override
    public BaseRequestOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public BaseRequestOptions decode(Class cls) {
        return (GlideOptions) super.decode(cls);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public BaseRequestOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    public BaseRequestOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    /**
     * Named entry point for a(); merges another options object into this one.
     */
    public GlideOptions applyRequestOptions(BaseRequestOptions<?> requestOptions) {
        return (GlideOptions) super.apply(requestOptions);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions error(int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    public BaseRequestOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }
}
