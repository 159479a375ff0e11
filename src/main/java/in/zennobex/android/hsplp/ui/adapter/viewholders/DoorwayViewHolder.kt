package `in`.zennobex.android.hsplp.ui.adapter.viewholders

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.common.helper.findActivity
import `in`.zennobex.android.common.media.TransformMode
import `in`.zennobex.android.components.carousel2.CarouselConfigBuilder
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.doorways.helper.DoorWaysHelper
import `in`.zennobex.android.hsplp.DrawableResources
import `in`.zennobex.android.hsplp.databinding.DoorwayItemBinding
import `in`.zennobex.android.hsplp.domain.model.main.ListItemDoorways

class DoorwayViewHolder(private val binding: DoorwayItemBinding) : RecyclerView.ViewHolder(binding.root) {

    private val placeHolder = ContextCompat.getDrawable(
        itemView.context,
        DrawableResources.default_icon
    )

    /**
     * Set by each bind that brings a different doorway item; rebinding the same item is ignored.
     */
    private var doorwayItem: ListItemDoorways? = null

    init {
        // Reports how far the doorway carousel was scrolled once the hosting activity is destroyed
        findActivity(itemView.context)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Nothing is reported if the holder was never bound.
                doorwayItem?.let {
                    DoorWaysHelper.instance.trackDoorwayScrolled(
                        it.plpId,
                        it.name,
                        binding.carousel.uniqueImagesScrolled,
                        it.doorways
                    )
                    super.onDestroy(owner)
                }
            }
        })
    }

    fun bindDoorway(item: ListItemDoorways) {
        // Configuring the carousel only when the item changes keeps its scroll count from being
        // reset by rebinds of the same item.
        if (doorwayItem != item) {
            doorwayItem = item
            val carouselConfig = CarouselConfigBuilder().apply {
                populateFrom(item.doorways?.carousel)
                enableInListHorizontalMargin()
                arTransformation = TransformMode.APP_CONFIG
                placeHolder = this@DoorwayViewHolder.placeHolder
            }.build()

            binding.carousel.setConfiguration(carouselConfig)
            // The click reports the clicked slice index, and the carousel item's action falls
            // back to an empty URI when missing.
            binding.carousel.setOnItemClickListener { slicePosition, tileItem ->
                val doorwayTrackingInstance = DoorWaysHelper.instance
                val data = doorwayTrackingInstance.getDoorwayData(
                    item.doorways,
                    slicePosition,
                    item.plpId,
                    item.name
                )
                doorwayTrackingInstance.trackDoorwayClick(data)
                // The tracked doorway data is also passed along with the tile action under the
                // "doorway_data" key.
                val sendMetaData = Bundle()
                sendMetaData.putSerializable(
                    "doorway_data", data
                )
                findActivity(itemView.context)?.let { activity ->
                    EventHub.commonEvents.sendTileAction(
                        activity.lifecycleScope,
                        activity,
                        tileItem.actionUri ?: "",
                        "",
                        item.fromScreen,
                        "doorways",
                        extras = sendMetaData
                    )
                }
            }
        }
    }
}
