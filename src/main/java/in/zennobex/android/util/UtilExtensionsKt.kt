/*
 * Top-level helpers for view margins and sizing, for bridging Rx Singles and StateFlows into
 * coroutines, for walking context chains, for image loading with fallbacks, and for converting
 * org.json trees into Kotlin collections.
 */
package `in`.zennobex.android.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import `in`.zennobex.android.R
import `in`.zennobex.android.api.model.Margins
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.media.ImageRequestManager
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.network.widget.NetworkImageView
import io.reactivex.SingleSource
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject

fun View.applyMargins(margins: Margins?) {
	if (margins == null) return
	// Null margins or layout params without margins leave the view unchanged. The horizontal value
	// is applied to both left and right, and dp values are truncated to whole pixels.
	val params = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return
	val horizontalPx = ViewUtils.dpToPx(margins.horizontal).toInt()
	val topPx = ViewUtils.dpToPx(margins.top).toInt()
	val bottomPx = ViewUtils.dpToPx(margins.bottom).toInt()
	params.setMargins(
		horizontalPx,
		topPx,
		horizontalPx,
		bottomPx
	)
}

/**
 * Suspends until the Single emits. The source is cast to Any because the observer is typed on Any,
 * and the result is cast back to T. An error is thrown from the suspended call, and cancellation
 * disposes the subscription.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> SingleSource<T>.awaitSingle(): T = suspendCancellableCoroutine<Any?> { continuation ->
	(this as SingleSource<Any>).subscribe(
		SingleContinuationObserver(
			continuation
		)
	)
} as T

/**
 * Hands every emitted value to action through ActionCollector. Since a StateFlow never completes,
 * this suspends until the calling coroutine is cancelled.
 */
suspend fun StateFlow<*>.collectIfNotNull(action: (Any?) -> Unit) {
	this.collect(
		ActionCollector(
			action
		)
	)
}

/**
 * AppCompatActivity is itself a ContextWrapper, so it must be checked first. Each wrapper is
 * unwrapped through baseContext until an activity is found, or until a context that is not a
 * wrapper ends the search with null.
 */
fun Context.findAppCompatActivity(): AppCompatActivity? {
	var current: Context = this
	while (true) {
		when (current) {
			is AppCompatActivity -> return current
			is ContextWrapper -> current = (current as ContextWrapper).baseContext
			else -> return null
		}
	}
}

/**
 * The default image is set first so something shows while the image loads. If building the Glide
 * request throws, the view's own loader gets the original, unresolved url.
 */
fun loadImageOrFallback(mContext: Activity, imageView: NetworkImageView, url: String) {
	imageView.setDefaultImage(R.drawable.box_drawable)
	try {
		(Glide.with(mContext.applicationContext) as ImageRequestManager)
			.loadDrawable(AppUtils.resolveImageUrl(url))
			.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
			.into(imageView)
	} catch (e: Exception) {
		imageView.loadUrlWithOptions(
			url,
			true,
			true
		)
	}
}

/**
 * Null gives an empty string; any other text is returned as is.
 */
fun nullToEmpty(text: String?): String {
	return if (text == null || text.isEmpty()) {
		""
	} else {
		text
	}
}

/**
 * Sizes the view to full screen width at the image's aspect ratio. For example, a 1200x600 image
 * on a 1080-pixel screen has a ratio of 2.0, which gives a height of 540. Either size being null
 * leaves the view unchanged.
 */
fun View.applyAspectRatio(
	imageWidth: Int?,
	imageHeight: Int?,
) {
	if (imageWidth == null || imageHeight == null) return
	val ratio = imageWidth.toFloat() / imageHeight
	val screenWidth = ScreenMetrics.screenWidth
	val targetHeight = (screenWidth / ratio).toInt()
	// Layout params are written only when the width or height actually differs.
	if (screenWidth != this.layoutParams.width || targetHeight != this.layoutParams.height) {
		this.layoutParams.width = screenWidth
		this.layoutParams.height = targetHeight
	}
}

/**
 * A null url returns before the default image or crop settings are changed.
 */
fun NetworkImageView.loadBoxImage(imageUrl: String?) {
	if (imageUrl == null) return
	this.setDefaultImage(R.drawable.box)
	this.setShowDefaultImage(true)
	this.setCircleCrop(false)
	this.loadUrlWithOptions(imageUrl, true, true)
}

/**
 * Converts recursively, so nested arrays become lists and nested objects become maps.
 * JSONObject.NULL and primitive values are copied unchanged.
 */
fun JSONArray.toList(): ArrayList<Any?> {
	return ArrayList<Any?>().apply {
		for (i in 0 until this@toList.length()) {
			val value = this@toList.get(i)
			val mappedValue = when (value) {
				is JSONArray -> value.toList()
				is JSONObject -> value.toMap()
				else -> value
			}
			this.add(mappedValue)
		}
	}
}

/**
 * Entries are inserted in the order that keys() yields them, and nested values are converted the
 * same way as in toList.
 */
fun JSONObject.toMap(): LinkedHashMap<String, Any?> {
	return LinkedHashMap<String, Any?>().apply {
		this@toMap.keys().forEach { key ->
			val value = this@toMap.get(key)
			val mappedValue = when (value) {
				is JSONArray -> value.toList()
				is JSONObject -> value.toMap()
				else -> value
			}
			this.put(key, mappedValue)
		}
	}
}
