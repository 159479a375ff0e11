/*
 * Glide request options whose chainable setters override the RequestOptions versions to narrow the
 * return type to GlideOptions. This lets a chain such as new
 * GlideOptions().centerCrop().placeholder(id) keep the subclass type from start to end. Each
 * override calls the superclass method and casts the result, while the settings themselves live in
 * inherited state. Once an options object is shared, it should be locked, and changes should be
 * derived through clone or autoClone.
 */
package in.zennobex.android.network.image;

import com.bumptech.glide.Priority;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

public final class GlideOptions extends RequestOptions {
    private static GlideOptions centerCropTransform2;
    private static GlideOptions centerInsideTransform1;
    private static GlideOptions circleCropTransform3;
    private static GlideOptions fitCenterTransform0;
    private static GlideOptions noAnimation5;
    private static GlideOptions noTransformation4;

    @Override
    public GlideOptions lock() {
        // Calls the base lock for its side effect and returns this, so a chain keeps the
        // GlideOptions type that the base return type would lose.
        super.lock();
        return this;
    }

    @Override
    public GlideOptions centerCrop() {
        // The cast holds because the base setter returns either this object or a clone of it, and
        // Object.clone keeps the runtime class GlideOptions.
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    public GlideOptions override(int width, int height) {
        // Sets a fixed target size. For example, override(200, 100) asks for a 200 by 100 pixel
        // result.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public <T> GlideOptions set(Option<T> option, T t) {
        return (GlideOptions) super.set(option, t);
    }

    @Override
    public GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        // Scales the loaded size. For example, 0.5 with a 400 pixel target loads at about 200
        // pixels.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    public GlideOptions apply(BaseRequestOptions baseRequestOptions) {
        return (GlideOptions) super.apply(baseRequestOptions);
    }

    @Override
    public GlideOptions autoClone() {
        // After this call, further setters work on copies rather than on the object they are
        // called on.
        return (GlideOptions) super.autoClone();
    }

    @Override
    public GlideOptions transform(Transformation<Bitmap> transformation) {
        // Delegates to the parent's transform.
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    public GlideOptions clone() {
        // Object.clone underneath keeps the runtime class, which is what makes this cast succeed.
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions decode(Class cls) {
        return (GlideOptions) super.decode(cls);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    /**
     * Named entry point for apply(); merges another options object into this one.
     */
    public GlideOptions applyRequestOptions(BaseRequestOptions<?> requestOptions) {
        // Takes the same path as apply, so the two give the same result for the same argument.
        return (GlideOptions) super.apply(requestOptions);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public GlideOptions error(int resourceId) {
        // The resource shown when a load fails, whereas placeholder is shown while the load is
        // still running.
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }
}
