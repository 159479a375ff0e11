/*
 * Wraps Glide's RequestBuilder so that most option calls return an ImageRequestBuilder, which lets
 * a call chain keep reaching the helpers defined here. Most methods forward to the parent and cast
 * its result. The cast holds because the parent's option methods return this builder, and because
 * ImageRequestManager.as creates the builders this manager hands out. Helper methods bundle common
 * choices: crossFade pairs fit-center scaling with DiskCacheStrategy.ALL, overrideSize and
 * placeholderAndError treat -1 as "leave unset", and setSplashPlaceholder loads a bundled animated
 * drawable. Set options before locking the builder, and clone it first to derive a variant.
 */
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
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;

import in.zennobex.android.R;

public final class ImageRequestBuilder<TranscodeType> extends RequestBuilder {


    /**
     * Builds on an existing builder's state for resource class cls, through the parent's copy
     * constructor.
     */
    public ImageRequestBuilder(@NonNull Class cls, @NonNull RequestBuilder builder) {
        super(cls, builder);
    }

    /**
     * Main constructor, called by ImageRequestManager.as with the manager's Glide instance and
     * context. cls is the resource type the request delivers, such as Bitmap, Drawable or
     * GifDrawable.
     */
    public ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class cls,
            @NonNull Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Applies options through the parent's apply and returns the same builder, cast to this type.
     */
    @NonNull
    public final ImageRequestBuilder applyRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        return (ImageRequestBuilder) super.apply(options);
    }

    /**
     * Copy via the parent's clone(); later changes to the copy leave the original unchanged.
     */
    @NonNull
    public final ImageRequestBuilder<TranscodeType> cloneBuilder() {
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> dontAnimate() {
        return (ImageRequestBuilder) super.dontAnimate();
    }

    // Applies the scale-only transformation, then the predefined disk cache strategy.
    @NonNull
    public final ImageRequestBuilder<TranscodeType> crossFade() {
        return downsampleCenterCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @NonNull
    public final ImageRequestBuilder<TranscodeType> disableAnimation() {
        // Sets the GIF option DISABLE_ANIMATION to TRUE; disableAnimationOptions below sets the same option but
        // returns the base options type.
        return (ImageRequestBuilder) set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
    }

    @NonNull
    public final ImageRequestBuilder<TranscodeType> disableAnimationOptions() {
        return (ImageRequestBuilder) set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
    }

    @NonNull
    public final ImageRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @NonNull
    public final ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (ImageRequestBuilder) super.skipMemoryCache(skip);
    }

    /**
     * A -1 in either dimension returns the builder untouched, so any earlier override stays. For
     * example, overrideSize(300, -1) sets nothing, while overrideSize(300, 200) requests a 300x200
     * target.
     */
    @NonNull
    public final ImageRequestBuilder<TranscodeType> overrideSize(int width, int height) {
        if (height == -1 || width == -1) {
            return this;
        }
        return (ImageRequestBuilder) super.override(width, height);
    }

    @NonNull
    public final ImageRequestBuilder<TranscodeType> errorResource(int resourceId) {
        return (ImageRequestBuilder) super.error(resourceId);
    }

    /**
     * Sets the error drawable but returns nothing, so it ends a call chain. error(Drawable) is the
     * chaining form.
     */
    @NonNull
    public final void errorDrawable(Drawable drawable) {
        super.error(drawable);
    }

    /**
     * The key becomes part of the cache key, so changing it stops results cached under the old key
     * from matching and forces a fresh load.
     */
    @NonNull
    public final ImageRequestBuilder setSignature(@NonNull com.bumptech.glide.signature.ObjectKey signature) {
        return (ImageRequestBuilder) super.signature(signature);
    }

    @NonNull
    public final ImageRequestBuilder<TranscodeType> placeholderResource(int resourceId) {
        return (ImageRequestBuilder) super.placeholder(resourceId);
    }

    // Uses the same resource as placeholder and error image when requested.
    @NonNull
    public final ImageRequestBuilder placeholderAndError(int resourceId, boolean applyPlaceholder) {
        // Only a real resource id with applyPlaceholder true changes anything. For example, (id,
        // false) or (-1, true) returns this builder unchanged.
        if (applyPlaceholder && resourceId != -1) {
            // Sets the placeholder first, then sets error on the returned builder, both to the
            // same id.
            return (ImageRequestBuilder) ((ImageRequestBuilder) super.placeholder(resourceId)).error(resourceId);
        }
        return this;
    }

    /**
     * Like errorDrawable, returns nothing. placeholder(Drawable) is the chaining form.
     */
    @NonNull
    public final void placeholderDrawable(Drawable drawable) {
        super.placeholder(drawable);
    }

    /**
     * The fallback shows when the model is null, while error covers a load that fails.
     */
    @NonNull
    public final ImageRequestBuilder<TranscodeType> fallbackResource(int resourceId) {
        return (ImageRequestBuilder) super.fallback(resourceId);
    }

    /**
     * Returns nothing, like the other drawable setters. fallback(Drawable) is the chaining form.
     */
    @NonNull
    public final void fallbackDrawable(Drawable drawable) {
        super.fallback(drawable);
    }

    @NonNull
    public final ImageRequestBuilder setSplashPlaceholder() {
        // Loads the animated splash drawable as the model through load, not as a placeholder.
        return (ImageRequestBuilder) super.load(R.drawable.splash_animated);
    }

    @NonNull
    public final ImageRequestBuilder<TranscodeType> downsampleCenterCrop() {
        // Scale-only transform: FIT_CENTER downsampling with a FitCenter transformation.
        return (ImageRequestBuilder) fitCenter();
    }

    /**
     * The transformations run in array order, each one working on the previous one's output.
     */
    @NonNull
    @Deprecated
    public final ImageRequestBuilder<TranscodeType> transformMultiple(@NonNull Transformation[] transformation) {
        // Joins the given transformations into one MultiTransformation and applies it.
        return (ImageRequestBuilder) transform(new MultiTransformation<>(transformation));
    }

    /**
     * Replaces any listeners already set with this one. addListener appends instead.
     */
    @NonNull
    public final ImageRequestBuilder<TranscodeType> setListener(RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder) super.listener(requestListener);
    }

    /**
     * Locks through the parent and returns this builder itself. Once it is locked, the parent
     * refuses further option changes, so derive variants with cloneBuilder first.
     */
    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> lock() {
        super.lock();
        return this;
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> centerCrop() {
        return (ImageRequestBuilder) super.centerCrop();
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> centerInside() {
        return (ImageRequestBuilder) super.centerInside();
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> circleCrop() {
        return (ImageRequestBuilder) super.circleCrop();
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (ImageRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (ImageRequestBuilder) super.placeholder(drawable);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> set(@NonNull Option option, @NonNull Object value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> signature(@NonNull Key key) {
        return (ImageRequestBuilder) super.signature(key);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> sizeMultiplier(float multiplier) {
        return (ImageRequestBuilder) super.sizeMultiplier(multiplier);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> decode(@NonNull Class cls) {
        return (ImageRequestBuilder) super.decode(cls);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> theme(Resources.Theme theme) {
        return (ImageRequestBuilder) super.theme(theme);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> transform(@NonNull Transformation transformation) {
        return (ImageRequestBuilder) super.transform(transformation);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.downsample(strategy);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> error(int resourceId) {
        return (ImageRequestBuilder) super.error(resourceId);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (ImageRequestBuilder) super.error(drawable);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> fallback(int resourceId) {
        return (ImageRequestBuilder) super.fallback(resourceId);
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> dontTransform() {
        return (ImageRequestBuilder) super.dontTransform();
    }

    @Override
    @NonNull
    public final ImageRequestBuilder<TranscodeType> fallback(Drawable drawable) {
        return (ImageRequestBuilder) super.fallback(drawable);
    }

    /**
     * Appends to the listener list and keeps any listener set earlier by setListener or listener.
     */
    @Override
    @NonNull
    public final RequestBuilder addListener(RequestListener listener) {
        return (ImageRequestBuilder) super.addListener(listener);
    }

    /**
     * Overlays the given options onto this builder. applyRequestOptions is the
     * RequestOptions-typed form.
     */
    @Override
    @NonNull
    public final RequestBuilder apply(@NonNull com.bumptech.glide.request.BaseRequestOptions options) {
        return (ImageRequestBuilder) super.apply(options);
    }

    /**
     * The cast holds because the copy has the same runtime class as this builder.
     */
    @Override
    public final RequestBuilder clone() {
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    @NonNull
    public final RequestBuilder listener(RequestListener listener) {
        return (ImageRequestBuilder) super.listener(listener);
    }

    /**
     * Integer models are resource ids. setSplashPlaceholder reaches the parent's form of this
     * overload with an R.drawable id.
     */
    @Override
    @NonNull
    public final RequestBuilder load(Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    @Override
    @NonNull
    public final RequestBuilder load(Object model) {
        // Both model types go through the parent's load, so Object and String loads share one path.
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    @NonNull
    public final RequestBuilder load(String model) {
        return (ImageRequestBuilder) super.load(model);
    }
}
