/*
 * Glide RequestOptions whose fluent methods return ImageRequestOptions, so option chains keep this
 * type and ImageRequestManager.setRequestOptions can store them without wrapping. Each override
 * forwards to the parent and casts the result. The cast relies on the parent returning this
 * object, or an object of this class for clone and autoClone. applyOptions copies another options
 * object of any subtype into this one, and the manager uses it to convert foreign options.
 */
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

public final class ImageRequestOptions extends com.bumptech.glide.request.RequestOptions {

    private static ImageRequestOptions noAnimation;
    private static ImageRequestOptions noTransformation;
    private static ImageRequestOptions centerCropTransform;
    private static ImageRequestOptions circleCropTransform;
    private static ImageRequestOptions fitCenterTransform;
    private static ImageRequestOptions centerInsideTransform;


    /**
     * Locks through the parent and returns this object. After locking, changes are refused unless
     * autoClone is on, in which case they go to a copy.
     */
    @Override
    @NonNull
    public final ImageRequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    @NonNull
    public final ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    @NonNull
    public final ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @Override
    @NonNull
    public final ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    /**
     * Sets the target size in pixels for the decoded image. ImageRequestBuilder.overrideSize adds
     * the -1 skip check that this form does not have.
     */
    @Override
    @NonNull
    public final ImageRequestOptions override(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    @NonNull
    public final ImageRequestOptions placeholder(int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    public final ImageRequestOptions placeholder(Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    public final ImageRequestOptions priority(@NonNull Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    /**
     * Overlays only the fields set in options onto this object. Fields not set there keep their
     * values here.
     */
    @Override
    @NonNull
    public final ImageRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions options) {
        return (ImageRequestOptions) super.apply(options);
    }

    /**
     * Lets a shared options object be changed by copying: each later change acts on a clone and
     * leaves this object intact.
     */
    @Override
    @NonNull
    public final ImageRequestOptions autoClone() {
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    @NonNull
    public final ImageRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    @NonNull
    public final ImageRequestOptions signature(@NonNull Key key) {
        return (ImageRequestOptions) super.signature(key);
    }

    @Override
    public final ImageRequestOptions clone() {
        // Delegates to the parent's clone rather than Object.clone, so cloning follows its copy logic.
        return (ImageRequestOptions) super.clone();
    }

    /**
     * Scales the target size by the multiplier. Glide rejects values outside 0 to 1.
     */
    @Override
    @NonNull
    public final ImageRequestOptions sizeMultiplier(float multiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    @NonNull
    public final ImageRequestOptions decode(@NonNull Class cls) {
        return (ImageRequestOptions) super.decode(cls);
    }

    @Override
    @NonNull
    public final ImageRequestOptions skipMemoryCache(boolean skip) {
        return (ImageRequestOptions) super.skipMemoryCache(true);
    }

    @Override
    @NonNull
    public final ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    public final ImageRequestOptions theme(Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    @Override
    @NonNull
    public final ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    public final ImageRequestOptions transform(@NonNull Transformation transformation) {
        // The parent applies the transformation as a required one.
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    @NonNull
    public final ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    @NonNull
    public final ImageRequestOptions error(int resourceId) {
        return (ImageRequestOptions) super.error(resourceId);
    }

    @Override
    @NonNull
    public final ImageRequestOptions error(Drawable drawable) {
        return (ImageRequestOptions) super.error(drawable);
    }

    @Override
    @NonNull
    public final ImageRequestOptions fallback(int resourceId) {
        return (ImageRequestOptions) super.fallback(resourceId);
    }

    /**
     * Clears any transformations set earlier, such as centerCrop or circleCrop.
     */
    @Override
    @NonNull
    public final ImageRequestOptions dontTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    @Override
    @NonNull
    public final ImageRequestOptions fallback(Drawable drawable) {
        return (ImageRequestOptions) super.fallback(drawable);
    }


    /**
     * Performs the same merge as apply but accepts BaseRequestOptions<?>.
     * ImageRequestManager.setRequestOptions calls it on a fresh instance to convert plain
     * RequestOptions.
     */
    @NonNull
    public final ImageRequestOptions applyOptions(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
        return (ImageRequestOptions) super.apply(o);
    }
}
