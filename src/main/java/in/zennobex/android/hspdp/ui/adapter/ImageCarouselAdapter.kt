/*
 * Shows one zoomable image page per URL in the list given at construction, so the item count never
 * changes afterwards. On each bind the URL gains a transform-mode parameter and a width parameter,
 * and the result is loaded as a bitmap through Glide into an ImageTarget that wraps the holder.
 * Any exception thrown while building the URL or starting the request is logged and not rethrown,
 * so that page simply starts no load.
 */
package `in`.zennobex.android.hspdp.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.helper.logException
import `in`.zennobex.android.common.media.ImageRequestBuilder
import `in`.zennobex.android.common.media.ImageRequestManager
import `in`.zennobex.android.common.media.TransformMode
import `in`.zennobex.android.hspdp.DrawableIds
import `in`.zennobex.android.hspdp.databinding.ZoomableImageBinding
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.ImageTarget
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.ZoomImageViewHolder

class ImageCarouselAdapter(private val imgUrls: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ZoomImageViewHolder(
            ZoomableImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun getItemCount(): Int {
        return imgUrls.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ZoomImageViewHolder)

        // RecyclerView only binds positions from 0 up to imgUrls.size minus one, so this lookup
        // stays in range.
        val imgUrl = imgUrls[position]
        try {
            // Appending keeps any query the URL already has: a URL ending in a.jpg?x=1 becomes
            // a.jpg?x=1&arTransformation=<mode>&width=1080 on a screen whose width reads 1080.
            Uri.parse(imgUrl).buildUpon().apply {
                appendQueryParameter(
                    "arTransformation",
                    TransformMode.APP_CONFIG.value.toString()
                )
                appendQueryParameter("width", ScreenMetrics.screenWidth.toString())
            }
                .build().toString().let {
                    // The same drawable is used while loading, on error and when the loaded model
                    // is null; DiskCacheStrategy.ALL lets Glide keep both the fetched data and the
                    // decoded result on disk.
                    val defaultIcon = DrawableIds.default_icon
                    ((com.bumptech.glide.Glide.with(holder.itemView.context) as ImageRequestManager).asBitmap().load(it) as ImageRequestBuilder<*>)
                        .placeholderResource(defaultIcon)
                        .errorResource(defaultIcon)
                        .fallbackResource(defaultIcon)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(
                            ImageTarget(holder)
                        )
                }
        } catch (e: Exception) {
            // The exception is only logged, so a malformed URL or a failed request setup leaves
            // this page without an image instead of crashing the list.
            logException(e)
        }
    }
}
