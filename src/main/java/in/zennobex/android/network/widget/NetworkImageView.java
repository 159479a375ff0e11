/*
 * An image view that loads remote images through Glide, casting its request manager and builders
 * to the app's ImageRequestManager and ImageRequestBuilder. Public entry points store the address
 * in url and pick a placeholder id, then hand off to a builder method (loadCropped, loadResized,
 * loadResizedWithAdapter, loadWithOptions or the GIF branch of loadByMediaType). Those builders
 * read url back rather than taking it as a parameter, so url must be set before they run. Most
 * builders return early unless isContextValid holds, and each passes url through toModel. The
 * mShowDefaultImage and mDefaultImage fields carry over between calls and decide the placeholder
 * and error drawable of every later load.
 */
package in.zennobex.android.network.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.model.GlideUrl;

import in.zennobex.android.R;
import in.zennobex.android.StyleAttributes;
import in.zennobex.android.adapter.GlideImageListener;
import in.zennobex.android.common.media.ImageRequestBuilder;
import in.zennobex.android.common.media.ImageRequestManager;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;

import java.net.URI;

@Deprecated
public class NetworkImageView extends AppCompatImageView {
	/**
	 * Passed as the second argument of placeholderAndError in every builder. loadIfAllowed
	 * overwrites it, and the value it sets applies to every later load.
	 */
	private boolean mShowDefaultImage = true;
	/**
	 * Zero means unset. The entry points then fall back to R.drawable.hollow_pattern_repeat, and
	 * they pass -1 when mShowDefaultImage is false.
	 */
	private int mDefaultImage;
	/**
	 * The last accepted address, which the builders load from and getImageUrl returns. After the
	 * urlWidth overload of loadImage it holds the address with the width parameter appended.
	 */
	private String url;
	/**
	 * Only loadCropped reads this flag, so resized, bitmap and GIF loads ignore it.
	 */
	private boolean circleCrop = false;

	public interface LoadListener {
		void onSuccess();

		void onFailure();
	}

	/**
	 * Has no members; the GIF branch of loadByMediaType passes null to GifLoadListener, which does
	 * not store it.
	 */
	public interface LoadTag {

	}

	/**
	 * Result callback of loadImage; either method may be left empty by the caller.
	 */
	public interface ImageLoadListener {
		void onLoadSuccess();

		void onLoadFailed();
	}


	public NetworkImageView(Context context) {
		super(context);
	}

	public NetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The field already starts true and each branch here only assigns true, so the flag stays
		// true whatever the first DefaultVolleyImage attribute holds.
		final TypedArray a = context.obtainStyledAttributes(attrs, StyleAttributes.DefaultVolleyImage);
		if (null != a && a.length() > 0) {
			if (!a.getBoolean(0, false)) {
				this.mShowDefaultImage = true;
			}
		} else {
			this.mShowDefaultImage = true;
		}
	}

	public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Same attribute handling as the two-argument constructor, with the same result that the
		// flag stays true.
		final TypedArray a = context.obtainStyledAttributes(attrs, StyleAttributes.DefaultVolleyImage);
		if (null != a && a.length() > 0) {
			if (!a.getBoolean(0, false)) {
				this.mShowDefaultImage = true;
			}
		} else {
			this.mShowDefaultImage = true;
		}
	}

	public NetworkImageView(Context context, boolean showDefaultImage) {
		super(context);
		// Passing false leaves the field at its initial true.
		if (showDefaultImage) {
			this.mShowDefaultImage = true;
		}
	}


	/**
	 * Takes effect on the next loadCropped call, which means loadUrl, loadUrlDefault,
	 * loadUrlWithOptions and their aliases.
	 */
	public void setCircleCrop(boolean circleCrop) {
		this.circleCrop = circleCrop;
	}

	public static GlideUrl toModel(final String imgUrl, final boolean isFitGlide) {
		try {
			if (StringUtils2.isValid(imgUrl)) {
				URI fullUrl = new URI(imgUrl);
				if (isFitGlide) {
					String scheme = fullUrl.getScheme();
					String authority = fullUrl.getAuthority();
					String path = fullUrl.getPath();
					String query = fullUrl.getQuery();
					URI newUri = new URI(scheme, authority, path, query, null);
					return AppUtils.toGlideModel(newUri.toURL().toString());
				}
			}
		} catch (Exception e) {
			// A syntax error, a malformed URL or any other exception is logged, and the method
			// falls through so the raw string is still loaded.
			CrashLogger.logException(e);
		}
		return AppUtils.toGlideModel(imgUrl);
	}

	/**
	 * Reports false only when there is no context or when the view's Activity is destroyed. The
	 * Activity is found directly or through one wrapping level of either the AppCompat or the
	 * platform ContextThemeWrapper.
	 */
	public final boolean isContextValid() {
		Context context = getContext();
		if (context == null) {
			return false;
		}
		Activity activity = null;
		if (getContext() instanceof Activity) {
			activity = (Activity) getContext();
		} else if (getContext() instanceof androidx.appcompat.view.ContextThemeWrapper) {
			Context base = ((androidx.appcompat.view.ContextThemeWrapper) getContext()).getBaseContext();
			if (base instanceof Activity) {
				activity = (Activity) base;
			}
		} else if (getContext() instanceof ContextThemeWrapper) {
			Context base = ((ContextThemeWrapper) getContext()).getBaseContext();
			if (base instanceof Activity) {
				activity = (Activity) base;
			}
		}
		if (activity == null) {
			// Application or other non-Activity contexts, including deeper wrappers, count as
			// valid.
			return true;
		}
		return !activity.isDestroyed();
	}

	/**
	 * cancel current network request
	 */
	public final void cancelLoad() {
		if (getContext() == null) return;
		try {
			// Glide.with can throw for a destroyed Activity, and the cast fails unless Glide is
			// set up to return ImageRequestManager. Both cases end in the catch and are logged.
			RequestManager requestManager = Glide.with(getContext());
			RequestManager manager = (ImageRequestManager) requestManager;
			// Cancels the request whose target is this view.
			manager.clear(this);
			this.clearAnimation();
		} catch (Exception e) {
			CrashLogger.logException(e);
		}
	}

	/**
	 * Stops any pending load and empties the view, so a recycled view shows nothing old.
	 */
	public final void clearImage() {
		// Cancelling comes first so that a pending request cannot set a drawable after the view
		// has been emptied.
		cancelLoad();
		setImageDrawable(null);
	}

	@SuppressLint("CheckResult")
	public final synchronized void loadWithOptions(@DrawableRes final int defaultImageResId,
	                                         boolean animate,
	                                         final boolean isFitGlide,
	                                         final boolean optimizedShow,
	                                         final boolean skipMemCache,
	                                         LoadListener listener,
	                                         final Transformation[] transformations) {
		// Bitmap path of loadByMediaType. The transformations argument must be non-null, since its
		// length is read. skipMemCache controls memory caching and isFitGlide controls URL
		// rebuilding; optimizedShow is not read.
		ImageRequestBuilder<Bitmap> builder = ((ImageRequestBuilder<Bitmap>)
				((ImageRequestManager) Glide.with(getContext()))
						.asBitmap().load(toModel(this.url, isFitGlide)))
						.crossFade().skipMemoryCache(skipMemCache)
						.placeholderAndError(defaultImageResId, mShowDefaultImage);
		if (!animate) {
			// Runs after crossFade, so that a false animate removes the cross-fade added just
			// above.
			builder = (ImageRequestBuilder<Bitmap>) builder.disableAnimationOptions();
		}
		if (transformations.length > 0) {
			builder = builder.transformMultiple(transformations);
		} else {
			builder = builder.dontTransform();
		}
		if (listener != null) {
			// Without a listener no Glide listener is attached.
			builder.listener(new BitmapLoadListener(this, listener));
		}
		builder.into(this);
	}

	/**
	 * load image - default Scale
	 *
	 * @param image image Url With size
	 */
	public final void loadUrlWithSize(final int width, final int height, final String image) {
		// The "http" substring also matches https. A null or non-matching address returns silently
		// and leaves url and the shown image unchanged; every other entry point checks in the same
		// way.
		if (image != null && image.contains("http")) {
			this.url = image;
			if (this.mShowDefaultImage) {
				if (this.mDefaultImage != 0) {
					// Goes through loadResized, which always rebuilds the URL and skips the memory
					// cache.
					loadResized(this.mDefaultImage, width, height);
				} else {
					loadResized(R.drawable.hollow_pattern_repeat, width, height);
				}
			} else {
				loadResized(-1, width, height);
			}
		}
	}

	public String getImageUrl() {
		return this.url;
	}

	/**
	 * load image - default Scale
	 *
	 * @param image image Url
	 */
	public final void loadUrl(final String image) {
		if (image != null && image.contains("http")) {
			this.url = image;
			if (this.mShowDefaultImage) {
				if (this.mDefaultImage != 0) {
					// The arguments mean: no cross-fade, URL rebuilt through toModel, memory cache
					// skipped. loadUrlDefault, loadImage(String) and setImageUrl(String) end in
					// the same call.
					loadCropped(this.mDefaultImage, false, true, true);
				} else {
					loadCropped(R.drawable.hollow_pattern_repeat, false, true, true);
				}
			} else {
				loadCropped(-1, false, true, true);
			}
		}
	}

	/**
	 * load image - default Scale
	 *
	 * @param image image Url
	 */
	public final void loadUrlWithAdapter(final String image,
	                                     final int width,
	                                     final int height,
	                                     final GlideImageListener imageListener) {
		if (image != null && image.contains("http")) {
			this.url = image;
			if (this.mShowDefaultImage) {
				if (this.mDefaultImage != 0) {
					// The GlideImageListener goes to the builder's setListener and is not wrapped
					// in a LoadListener.
					loadResizedWithAdapter(this.mDefaultImage, width, height, imageListener);
				} else {
					loadResizedWithAdapter(R.drawable.hollow_pattern_repeat, width, height, imageListener);
				}
			} else {
				loadResizedWithAdapter(-1, width, height, imageListener);
			}
		}
	}

	public final void loadUrlWithOptions(final String image,
	                                     final boolean skipCache,
	                                     final boolean optimizedShow) {
		if (image != null && image.contains("http")) {
			this.url = image;
			if (this.mShowDefaultImage) {
				if (this.mDefaultImage != 0) {
					// Same as loadUrl except that the cross-fade is kept and the two flags come
					// from the caller.
					loadCropped(this.mDefaultImage, true, skipCache, optimizedShow);
				} else {
					loadCropped(R.drawable.hollow_pattern_repeat, true, skipCache, optimizedShow);
				}
			} else {
				loadCropped(-1, true, skipCache, optimizedShow);
			}
		}
	}

	/**
	 * Behaves the same as loadUrl.
	 */
	public final void loadUrlDefault(final String image) {
		if (image != null && image.contains("http")) {
			this.url = image;
			if (this.mShowDefaultImage) {
				if (this.mDefaultImage != 0) {
					loadCropped(this.mDefaultImage, false, true, true);
				} else {
					loadCropped(R.drawable.hollow_pattern_repeat, false, true, true);
				}
			} else {
				loadCropped(-1, false, true, true);
			}
		}
	}


	/**
	 * Alias of loadUrl.
	 */
	public final void loadImage(final String image) {
		loadUrl(image);
	}

	public final void setImageUrl(final String image) {
		loadUrl(image);
	}

	/**
	 * Same flags as loadUrlWithOptions: skipCache controls URL rebuilding, optimizedShow memory
	 * cache skipping.
	 */
	public final void loadImage(final String image, final boolean skipCache, final boolean optimizedShow) {
		loadUrlWithOptions(image, skipCache, optimizedShow);
	}

	public final void setImageUrl(final String image, final boolean skipCache, final boolean optimizedShow) {
		loadUrlWithOptions(image, skipCache, optimizedShow);
	}

	/**
	 * Loads the image at width × height. A urlWidth above 0 asks the server for that pixel width
	 * through the width query parameter (-1 keeps the URL); skipCache and optimizedShow as in
	 * loadUrlWithOptions.
	 */
	public final void loadImage(final String image, final int width, final int height, final int urlWidth,
	                            final boolean skipCache, final boolean optimizedShow) {
		// Unlike the other entry points, this one checks the context before storing the address,
		// so a destroyed Activity leaves url unchanged.
		if (image == null || !image.contains("http") || !isContextValid()) return;
		this.url = urlWidth > 0 ? Uri.parse(image).buildUpon()
				.appendQueryParameter("width", String.valueOf(urlWidth)).build().toString() : image;
		// -1 stands for no placeholder when default images are off.
		int defaultImageResId = -1;
		if (this.mShowDefaultImage) {
			defaultImageResId = this.mDefaultImage != 0 ? this.mDefaultImage : R.drawable.hollow_pattern_repeat;
		}
		ImageRequestBuilder builder = (ImageRequestBuilder)
				((ImageRequestManager) Glide.with(getContext()))
						.loadDrawable(toModel(this.url, skipCache))
						.crossFade().skipMemoryCache(optimizedShow)
						.dontTransform().placeholderAndError(defaultImageResId, mShowDefaultImage);
		builder.overrideSize(width, height).into(this);
	}

	/**
	 * Banner images take the same path as loadUrlWithOptions.
	 */
	public final void loadBannerImage(final String image, final boolean skipCache, final boolean optimizedShow) {
		loadUrlWithOptions(image, skipCache, optimizedShow);
	}

	public final void loadImage(String inputUrl, final boolean isShowDefault, final int defaultImgRes,
	                            final boolean isFitGlide, final boolean optimizedShow, final boolean skipMemCache,
	                            final boolean isTag, final ImageLoadListener listener) {
		// Passes a null tag and no transformations.
		loadImage(inputUrl, isShowDefault, defaultImgRes, isFitGlide, optimizedShow, skipMemCache, isTag, listener, null);
	}

	/**
	 * loadIfAllowed with an ImageLoadListener; the tag is handed on like the one of GifLoadListener
	 * and not kept.
	 */
	public final void loadImage(String inputUrl, final boolean isShowDefault, final int defaultImgRes,
	                            final boolean isFitGlide, final boolean optimizedShow, final boolean skipMemCache,
	                            final boolean isTag, final ImageLoadListener listener, final LoadTag tag,
	                            final Transformation... transformations) {
		// A null listener stays null, so no Glide listener is attached further down.
		LoadListener loadListener = listener == null ? null : new LoadListener() {
			@Override
			public void onSuccess() {
				listener.onLoadSuccess();
			}

			@Override
			public void onFailure() {
				listener.onLoadFailed();
			}
		};
		// The tag goes no further than this method; only the adapted listener and the
		// transformations are passed on.
		loadIfAllowed(inputUrl, isShowDefault, defaultImgRes, isFitGlide, optimizedShow, skipMemCache, isTag,
				loadListener, transformations);
	}

	public void setDefaultImage(int defaultImage) {
		// Read on the next load; 0 brings back the hollow pattern fallback.
		mDefaultImage = defaultImage;
	}

	public void setShowDefaultImage(boolean showDefaultImage) {
		this.mShowDefaultImage = showDefaultImage;
	}

	@SafeVarargs
	public final void loadIfAllowed(String inputUrl,
	                                final boolean isShowDefault,
	                                final int defaultImgRes,
	                                final boolean isFitGlide,
	                                final boolean optimizedShow,
	                                final boolean skipMemCache,
	                                final boolean isTag,
	                                LoadListener listener,
	                                final Transformation... transformations) {
		// Empty or non-http addresses return before anything is stored. A passing call overwrites
		// both url and mShowDefaultImage.
		if (TextUtils.isEmpty(inputUrl) || !inputUrl.contains("http")) return;
		this.url = inputUrl;
		this.mShowDefaultImage = isShowDefault;
		try {
			// animations are kept only for tagged images on devices whose profile is not "low"
			loadByMediaType(defaultImgRes, isFitGlide, optimizedShow, skipMemCache,
					!TextUtils.isEmpty(AppPreferences.getDeviceProfile())
							&& !AppPreferences.getDeviceProfile().equalsIgnoreCase("low") && isTag,
					listener, transformations);
		} catch (Exception e) {
			// Exceptions from the preference reads or the request build are logged, not thrown.
			CrashLogger.logException(e);
		}
	}

	@SafeVarargs
	public final void loadByMediaType(@DrawableRes final int defaultImageResId,
	                               final boolean isFitGlide,
	                               final boolean optimizedShow,
	                               final boolean skipMemCache,
	                               final boolean animate,
	                               LoadListener listener,
	                               final Transformation... transformations) {
		// Nothing loads when url is empty or the context's Activity is destroyed.
		if (!isContextValid()) return;
		if (!TextUtils.isEmpty(url)) {
			// The ".gif" test matches anywhere in the string, including the query. animate only
			// reaches the bitmap branch, so a GIF always keeps its cross-fade.
			if (url.contains(".gif")) {
				// Uses the same monitor as the synchronized loadWithOptions, so the GIF and bitmap
				// builder chains of one view don't run at the same time.
				synchronized (this) {
					ImageRequestBuilder builder = ((ImageRequestBuilder)
							((ImageRequestManager) Glide.with(getContext()))
									.asGif().load(toModel(this.url, isFitGlide)))
									.crossFade().skipMemoryCache(skipMemCache)
									.placeholderAndError(defaultImageResId, mShowDefaultImage);
					if (transformations.length > 0) {
						builder = builder.transformMultiple(transformations);
					} else {
						builder = builder.dontTransform();
					}
					if (listener != null) {
						builder.listener(new GifLoadListener(this, listener, null)).into(this);
					} else {
						builder.into(this);
					}
				}
			} else {
				loadWithOptions(defaultImageResId, animate, isFitGlide, optimizedShow, skipMemCache, listener, transformations);
			}
		}
	}

	/**
	 * @label loadResized - default Scale
	 * @abstract Prepare image resized with given width and height
	 */
	public final void loadResized(@DrawableRes int defaultImageResId, final int width, final int height) {
		// Always rebuilds the URL and bypasses the memory cache. It has no animation switch and no
		// circle crop, and width and height go to overrideSize.
		if (!isContextValid()) return;
		ImageRequestBuilder builder = (ImageRequestBuilder)
				((ImageRequestManager) Glide.with(getContext()))
						.loadDrawable(toModel(this.url, true))
						.crossFade().skipMemoryCache(true)
						.dontTransform().placeholderAndError(defaultImageResId, mShowDefaultImage);
		builder.overrideSize(width, height).into(this);
	}

	/**
	 * The opposite of loadResized in caching: the raw URL is loaded and the memory cache is used.
	 */
	public final void loadResizedWithAdapter(@DrawableRes int defaultImageResId, final int width,
	                                         final int height, final GlideImageListener listener) {
		if (!isContextValid()) return;
		ImageRequestBuilder builder = (ImageRequestBuilder)
				((ImageRequestManager) Glide.with(getContext()))
						.loadDrawable(toModel(this.url, false))
						.crossFade().skipMemoryCache(false)
						.dontTransform().placeholderAndError(defaultImageResId, mShowDefaultImage);
		builder.overrideSize(width, height).setListener(listener).into(this);
	}

	/**
	 * @label loadCropped - reusable default glide flow
	 * @abstract common network request can call here
	 */
	public final void loadCropped(@DrawableRes final int defaultImageResId, boolean animate, final boolean isFitCache,
	                         final boolean optimizedShow) {
		// isFitCache goes to toModel as the URL-rebuild flag, and optimizedShow goes to
		// skipMemoryCache.
		if (!isContextValid()) return;
		ImageRequestBuilder<Drawable> builder = ((ImageRequestManager) Glide.with(getContext()))
						.loadDrawable(toModel(this.url, isFitCache)).skipMemoryCache(optimizedShow)
						.crossFade()
						.dontTransform();
		if (!animate) {
			// Applied after crossFade, so a false animate removes the cross-fade.
			builder = (ImageRequestBuilder<Drawable>) builder.disableAnimationOptions();
		}
		builder = (ImageRequestBuilder<Drawable>) builder.placeholderAndError(defaultImageResId, mShowDefaultImage);
		// Applied last, only when setCircleCrop(true) was called, after dontTransform above.
		if (circleCrop) {
			builder = (ImageRequestBuilder<Drawable>) builder.circleCrop();
		}
		builder.into(this);
	}
}
