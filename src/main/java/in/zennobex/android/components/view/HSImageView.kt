/*
 * An image view that shows a drawable, a resource id or a URL string, loading URLs through Glide.
 * It is configured first from XML attributes, then by setters. The constructor reads the
 * attributes and calls loadImage at once. Of the setters, only setImageResource reloads, so the
 * others must come before it, or be followed by an explicit loadImage, to affect the request. A
 * URL string with a non-NORMAL aspect-ratio mode is not loaded until there is a width. In that
 * case loadImage sets waitingForWidth, and onMeasure stores measuredWidth and calls loadImage
 * again. getResource then adds both values to the URL.
 */
package `in`.zennobex.android.components.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import `in`.zennobex.android.common.helper.findActivity
import `in`.zennobex.android.common.media.ImageRequestManager
import `in`.zennobex.android.common.media.TransformMode
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.components.Styleables
import `in`.zennobex.android.core.util.dp

class HSImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * value is the integer used by the memoryCacheType XML attribute; init maps it back to an
     * entry, falling back to ALL when none matches.
     */
    enum class CacheType(val value: Int) {
        NONE(0),
        DATA(1),
        RESOURCE(2),
        AUTOMATIC(3),
        ALL(4);

        /**
         * Despite the field name, the result goes to Glide's diskCacheStrategy, not to a
         * memory-cache setting.
         */
        fun toDiskCacheStrategy() = when(this) {
            NONE -> DiskCacheStrategy.NONE
            DATA -> DiskCacheStrategy.DATA
            RESOURCE -> DiskCacheStrategy.RESOURCE
            AUTOMATIC -> DiskCacheStrategy.AUTOMATIC
            ALL -> DiskCacheStrategy.ALL
        }

        companion object
    }

    /**
     * init overwrites this with the attribute value, or ALL when the attribute is absent, so this
     * initial DATA is never used for a load.
     */
    private var memoryCacheType = CacheType.DATA
    private var arTransformation = TransformMode.NORMAL
    /**
     * Applied to every Glide request in insertion order; only setRoundedCorners adds entries and
     * only clearDrawableTransformations empties it.
     */
    private val drawableTransformations = mutableListOf<Transformation<Bitmap>>()
    private var loadListener: ((isFirstResource: Boolean, drawable: Drawable) -> Unit)? = null
    private var imageRes: Any? = null
    private var circleCrop: Boolean = false
    private var placeHolder: Drawable? = null
    private var animate: Boolean = false
    private var asGif: Boolean = false
    private var asBitmap: Boolean = false
    /**
     * Width in pixels from the latest onMeasure width spec; 0 until the first measure pass.
     */
    private var measuredWidth = 0
    /**
     * Set when a URL load is postponed for lack of a width; onMeasure clears it and retries.
     */
    private var waitingForWidth = false

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            Styleables.HSImageView,
            0, 0
        ).apply {
            try {
                // Tried in order: a drawable, then a string such as a URL, then a non-zero
                // resource id; the first one present wins.
                imageRes = getDrawable(Styleables.HSImageView_imageRes)
                    ?: getString(Styleables.HSImageView_imageRes)
                            ?: getResourceId(Styleables.HSImageView_imageRes, 0).takeIf { it != 0 }
                circleCrop = getBoolean(Styleables.HSImageView_circleCrop, false)
                placeHolder = getDrawable(Styleables.HSImageView_placeHolder)
                animate = getBoolean(Styleables.HSImageView_animate, false)
                asGif = getBoolean(Styleables.HSImageView_asGif, false)
                asBitmap = getBoolean(Styleables.HSImageView_asBitmap, false)
                memoryCacheType = getInt(
                    Styleables.HSImageView_memoryCacheType,
                    CacheType.ALL.value
                ).let { cacheTypeValue ->
                    CacheType.entries.firstOrNull { it.value == cacheTypeValue } ?: CacheType.ALL
                }
                arTransformation = TransformMode.fromValue(
                    getInt(Styleables.HSImageView_arTransformation, TransformMode.NORMAL.value)
                )
            } finally {
                // A TypedArray must be recycled even if a read throws, hence the finally.
                recycle()
            }
        }

        // With no imageRes and no placeHolder attribute, this call just clears the drawable.
        loadImage()
    }

    fun setPlaceHolder(placeHolder: Drawable?) {
        this.placeHolder = placeHolder
    }

    fun setImageResource(imageRes: Any?) {
        this.imageRes = imageRes
        loadImage()
    }

    fun setCircleCrop(circleCrop: Boolean) {
        this.circleCrop = circleCrop
    }

    fun setMemoryCacheType(memoryCacheType: CacheType) {
        this.memoryCacheType = memoryCacheType
    }

    fun setARTransformation(arTransformation: TransformMode) {
        this.arTransformation = arTransformation
    }

    fun setRoundedCorners(cornerRadiusDp: Int) {
        if (cornerRadiusDp > 0) {
            // Each call appends another RoundedCorners, so repeated calls stack until
            // clearDrawableTransformations; the radius is converted from dp to pixels.
            drawableTransformations.add(RoundedCorners(cornerRadiusDp.dp))
            // Switches later loads to bitmap decoding, since RoundedCorners is a Bitmap
            // transformation.
            if (!asBitmap) asBitmap = true
        }
    }

    // Adds the aspect-ratio transformation and the measured width as query parameters to URL resources.
    private fun getResource() = imageRes.run {
        // Example: "img.jpg" with measuredWidth 360 and a non-NORMAL mode becomes
        // "img.jpg?arTransformation=N&width=360", where N is the mode's value; drawables and ids
        // pass through unchanged.
        if (this is String && (measuredWidth > 0 || arTransformation != TransformMode.NORMAL)) {
            Uri.parse(this).buildUpon().apply {
                if (arTransformation != TransformMode.NORMAL) {
                    appendQueryParameter("arTransformation", arTransformation.value.toString())
                }
                if (measuredWidth > 0) {
                    appendQueryParameter("width", measuredWidth.toString())
                }
            }.build().toString()
        } else {
            this
        }
    }

    fun clearDrawableTransformations() {
        drawableTransformations.clear()
    }

    fun setImageLoadListener(listener: (isFirstResource: Boolean, drawable: Drawable) -> Unit) {
        loadListener = listener
    }

    fun setImageLoadListener(listener: ImageLoadListener) {
        loadListener = { isFirstResource, drawable -> listener.onImageLoaded(isFirstResource, drawable) }
    }

    @SuppressLint("CheckResult")
    fun loadImage() {
        (findActivity(context) ?: return).let { activity ->
            if (activity.isDestroyed || activity.isFinishing) return@let
            if(imageRes == null && placeHolder == null) {
                setImageDrawable(null)
                return
            }
            (imageRes as? Drawable)?.let { drawableRes ->
                setImageDrawable(drawableRes)
                return
            }
            (imageRes as? Int)?.let { intRes ->
                setImageResource(intRes)
                return
            }
            // The URL for a mode that needs the width cannot be built yet; onMeasure retries once
            // a positive width arrives.
            if (imageRes is String && arTransformation != TransformMode.NORMAL && measuredWidth <= 0) {
                waitingForWidth = true
                return
            }
            with(Glide.with(this) as ImageRequestManager) {
                if (asGif) asGif()
                if (asBitmap) asBitmap()
                // The default aspect ratio is part of the cache signature, so changing that
                // configuration makes earlier cached results miss.
                load(getResource())
                    .signature(ObjectKey(AppPreferences.imageConfig.getDefaultAspectRatio()))
                    .diskCacheStrategy(memoryCacheType.toDiskCacheStrategy())
                    .apply {
                        // One drawable serves while loading, for a null model and on failure.
                        placeHolder?.let {
                            placeholder(it)
                            fallback(it)
                            error(it)
                        }
                        if (circleCrop) circleCrop()
                        if (animate) animate()
                        if (drawableTransformations.isNotEmpty()) {
                            transform(*drawableTransformations.toTypedArray())
                        }
                        if (loadListener != null) {
                            // Both callbacks return false, so Glide still puts the resource or
                            // error drawable into the view; loadListener is read at callback time,
                            // so replacing it affects requests already running.
                            listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean,
                                ): Boolean = false

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    loadListener?.invoke(isFirstResource, resource)
                                    return false
                                }
                            })
                        }
                    }
                    .into(this@HSImageView)
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // In the layout editor the view measures normally and never triggers a load.
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // APP_CONFIG forces the height to width × product aspect ratio, e.g. 400 px × 1.25
            // gives an exact 500 px.
            if (widthMeasureSpec > 0 && arTransformation == TransformMode.APP_CONFIG) {
                super.onMeasure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(
                        (MeasureSpec.getSize(widthMeasureSpec) * AppPreferences.imageConfig.getProductAspectRatio()).toInt(),
                        View.MeasureSpec.EXACTLY
                    )
                )
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }

            // Stored on every pass, so later URL loads carry the newest width.
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
            // Only a postponed load is retried here; an image already loaded is not fetched again
            // when the width changes.
            if (measuredWidth > 0 && waitingForWidth) {
                waitingForWidth = false
                loadImage()
            }
        }
    }

    /**
     * Interface form of the load callback; setImageLoadListener wraps it in the lambda it stores.
     */
    fun interface ImageLoadListener {
        fun onImageLoaded(isFirstResource: Boolean, drawable: Drawable)
    }
}
