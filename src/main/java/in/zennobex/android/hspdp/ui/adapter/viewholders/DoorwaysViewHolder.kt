/*
 * Shows a doorways carousel on the product page and sends two analytics events: doorway_clicked
 * with tracking data on each slice tap, and doorways_scrolled when the hosting activity is
 * destroyed. Product id and name are read through getProductDetails when each event fires, not at
 * construction. The destroy observer is registered on construction, while the carousel only gets
 * its configuration and tap handling once setupCarousel is called.
 */
package `in`.zennobex.android.hspdp.ui.adapter.viewholders

import `in`.zennobex.android.components.util.AnalyticsEvent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.helper.findActivity
import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.common.media.TransformMode
import `in`.zennobex.android.components.carousel2.CarouselConfigBuilder
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.DoorwayData
import `in`.zennobex.android.hspdp.R
import `in`.zennobex.android.hspdp.databinding.DoorWaysCarouselItemBinding
import `in`.zennobex.android.hspdp.domain.model.productdetail.Product
import `in`.zennobex.android.hspdp.ui.model.DoorWaysCarousel

class DoorwaysViewHolder(
    private val binding: DoorWaysCarouselItemBinding,
    private val doorWaysCarousel: DoorWaysCarousel,
    private val getProductDetails: () -> Product?
) : RecyclerView.ViewHolder(binding.root) {

    private val placeHolder = ContextCompat.getDrawable(itemView.context, R.drawable.default_icon)

    init {
        // Registers only when the context resolves to an activity; otherwise no scroll event is
        // ever sent for this holder.
        findActivity(itemView.context)?.lifecycle?.let {
            it.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Reports how far the doorways carousel was scrolled before the screen went away
                    val product = getProductDetails()
                    val productId = product?.id
                    val productName = product?.productName
                    val uniqueImagesScrolled = binding.doorWaysCarousel.uniqueImagesScrolled
                    val map = LinkedHashMap<String, Any>()
                    map.putIfNotEmpty("product_id", productId)
                    map.putIfNotEmpty("doorway_id", productId)
                    map.putIfNotEmpty("doorway_name", productName)
                    // Slice count here is the size of trackingMetaList, not the carousel item
                    // count used in the click event; a null list gives 0.
                    map.putIfNotEmpty("doorway_slice_count", doorWaysCarousel.trackingMetaList?.size.unboxOrZero())
                    // Stored directly rather than through putIfNotEmpty, so the scroll count is
                    // always in the payload, even when it is 0.
                    map["doorway_scroll_count"] = uniqueImagesScrolled
                    // The last collection seen is at index scroll count minus one: 3 scrolled
                    // images select index 2, while 0 gives index -1, for which getOrNull returns
                    // null and the collection fields go through as null.
                    val lastCollection = doorWaysCarousel.trackingMetaList?.getOrNull(uniqueImagesScrolled - 1)
                    map.putIfNotEmpty("collection_id", lastCollection?.id)
                    map.putIfNotEmpty("collection_name", lastCollection?.name)
                    // The pts value is passed as it is here, whereas the click event joins it into
                    // a comma-separated string.
                    map.putIfNotEmpty("dominant_pt", lastCollection?.pts)
                    EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("doorways_scrolled", map, true, true))
                    super.onDestroy(owner)
                }
            })
        }
    }

    fun setupCarousel() {
        val carouselView = CarouselConfigBuilder().apply {
            populateFrom(doorWaysCarousel.carousel)
            enableInListHorizontalMargin()
            arTransformation = TransformMode.APP_CONFIG
            // The qualified this is needed because inside apply an unqualified placeHolder would
            // refer to the builder's own property.
            placeHolder = this@DoorwaysViewHolder.placeHolder
        }.build()

        binding.doorWaysCarousel.setConfiguration(carouselView)

        binding.doorWaysCarousel.setOnItemClickListener { slicePosition, data ->
            val product = getProductDetails()
            // The clicked slice index is used as the slice id and also picks the collection below.
            val position = slicePosition
            val productId = product?.id
            val moduleTrackingData = DoorwayData()

            // pid and doorwayId stay unset when the product or its id is null or empty.
            if (!productId.isNullOrEmpty()) {
                moduleTrackingData.pid = productId
                moduleTrackingData.doorwayId = productId
            }
            moduleTrackingData.doorwayName = product?.productName
            moduleTrackingData.doorWaySlices = doorWaysCarousel.carousel?.items?.size ?: 0
            moduleTrackingData.doorWaySliceId = position
            val collection = doorWaysCarousel.trackingMetaList?.getOrNull(position)
            moduleTrackingData.collectionName = collection?.name
            moduleTrackingData.collectionId = collection?.id
            // Joins the collection's pts with commas, so ["a", "b"] becomes "a,b"; a missing
            // collection or null pts yields an empty string.
            moduleTrackingData.dominantPT = TextUtils.join(",", collection?.pts ?: emptyList<String>())

            val map = LinkedHashMap<String, Any>()
            map.putIfNotEmpty("product_id", moduleTrackingData.pid)
            map.putIfNotEmpty("doorway_id", moduleTrackingData.doorwayId)
            map.putIfNotEmpty("doorway_name", moduleTrackingData.doorwayName)
            map.putIfNotEmpty("doorway_slice_count", moduleTrackingData.doorWaySlices)
            map.putIfNotEmpty("doorway_slice_id", moduleTrackingData.doorWaySliceId)
            map.putIfNotEmpty("collection_id", moduleTrackingData.collectionId)
            map.putIfNotEmpty("collection_name", moduleTrackingData.collectionName)
            map.putIfNotEmpty("dominant_pt", moduleTrackingData.dominantPT)
            EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("doorway_clicked", map, true, true))

            // The same tracking object travels with the action as a serializable extra under
            // doorway_data.
            val dataBundle = Bundle().apply {
                putSerializable("doorway_data", moduleTrackingData)
            }

            // The action is only sent when an activity is found; a null actionUri is passed as an
            // empty string.
            findActivity(itemView.context)?.also {
                EventHub.commonEvents.sendTileAction(
                    it.lifecycleScope,
                    it,
                    data.actionUri ?: "",
                    "",
                    itemView.context?.getString(R.string.pdp),
                    "doorways",
                    extras = dataBundle
                )
            }
        }
    }
}
