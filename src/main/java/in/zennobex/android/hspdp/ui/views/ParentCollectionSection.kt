/*
 * Binds a parent collection to an action header view, hiding the container when there is none, and
 * reports clicks and a single view to analytics. On construction it launches two coroutines in the
 * host's lifecycle scope and keeps the second one's job so that trackParentCollectionViewed can
 * cancel it once the view has been reported. The view report reads the collection from the view
 * model, not from the value last passed to bindParentCollection. The hasTrackedView flag limits it
 * to one report per instance.
 */
package `in`.zennobex.android.hspdp.ui.views

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.common.helper.isViewOnScreen
import `in`.zennobex.android.common.helper.setTextColorHex
import `in`.zennobex.android.common.helper.setTextOrHide
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.hspdp.DrawableIds
import `in`.zennobex.android.hspdp.databinding.ActionHeaderBinding
import `in`.zennobex.android.hspdp.domain.model.doorways.ParentCollection
import `in`.zennobex.android.hspdp.helper.SheetAnimationHandler
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ParentCollectionSection(
    private val context: Context,
    private val binding: ActionHeaderBinding,
    internal val viewModel: ProductDetailViewModel,
    internal val sheetAnimationHandler: SheetAnimationHandler
) {

    /**
     * The context must be a LifecycleOwner or this cast throws at construction, and the coroutines
     * launched here end with that owner's lifecycle.
     */
    private val lifecycleScope: LifecycleCoroutineScope = (context as LifecycleOwner).lifecycleScope

    /**
     * Once this is true, trackParentCollectionViewed does nothing for the rest of this instance's
     * life.
     */
    private var hasTrackedView: Boolean = false

    // Cancelled once the view has been tracked as viewed
    private var sheetStateJob: Job? = null

    init {
        // This job is not kept, so it runs until the lifecycle scope itself is cancelled.
        lifecycleScope.launch { ParentCollectionObserverCoroutine(this@ParentCollectionSection).run() }
        sheetStateJob = lifecycleScope.launch { ParentCollectionPinObserverCoroutine(this@ParentCollectionSection).run() }
        binding.mediaView.apply {
            setRoundedCorners(4)
            setPlaceHolder(ContextCompat.getDrawable(context, DrawableIds.default_icon))
        }
    }

    /**
     * A collection with no action still sends a tile action, with an empty string in place of the
     * URI.
     */
    fun trackParentCollectionClick(collection: ParentCollection) {
        EventHub.commonEvents.sendTileAction(
            lifecycleScope,
            context,
            collection.action?.uri ?: "",
            "",
            "Product details",
            "parent_collection"
        )
        viewModel.pdpAnalytics.trackParentCollectionClicked(
            collectionId = collection.id,
            collectionName = collection.name
        )
    }

    /**
     * A null collection only hides the container and leaves the earlier text and listener in
     * place. Each non-null bind installs a new click listener, so a click reports the most
     * recently bound collection.
     */
    fun bindParentCollection(collection: ParentCollection?){
        if (collection == null) {
            binding.container.visibility = View.GONE
        } else {
            binding.mediaView.setImageResource(collection.media?.url)
            binding.heading.setTextOrHide(collection.heading)
            binding.name.setTextOrHide(collection.name)
            binding.callOut.setTextOrHide(collection.callout)
            binding.action.apply {
                setTextColorHex(collection.action?.textColor)
                setTextOrHide(collection.action?.text)
            }
            binding.actionIconView.setImageResource(collection.action?.icon)
            binding.action.setOnClickListener{
                trackParentCollectionClick(collection)
            }
            binding.container.visibility = View.VISIBLE
        }
    }

    fun trackParentCollectionViewed(){
        // Both checks must pass. If the root is off screen, nothing changes and a later call can
        // report the view.
        if (!hasTrackedView && isViewOnScreen(binding.root)) {
            viewModel.pdpAnalytics.trackParentCollectionViewed(
                collectionId = viewModel.getParentCollection()?.id,
                collectionName = viewModel.getParentCollection()?.name
            )
            // Cancelling here is what stops the second coroutine started in init.
            sheetStateJob?.cancel()
            sheetStateJob = null
            hasTrackedView = true
        }
    }
}
