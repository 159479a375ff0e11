/*
 * Shows a product's visual content block in the A+ section, or hides the section when the product
 * has none. bindProduct takes margins, title and items from the product and applies them to the
 * views and the adapter. Construction attaches the adapter and starts two coroutines in the
 * context's lifecycle scope, keeping the second one as sheetStateJob. trackAplusContentViewed
 * sends one view event the first time the title is on screen and then cancels that job.
 */
package `in`.zennobex.android.hspdp.ui.views

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.common.helper.isViewOnScreen
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.hspdp.databinding.APlusContentBinding
import `in`.zennobex.android.hspdp.domain.model.productdetail.Product
import `in`.zennobex.android.hspdp.helper.SheetAnimationHandler
import `in`.zennobex.android.hspdp.ui.adapter.VisualContentAdapter
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class APlusSection(
    context: Context,
    private val binding: APlusContentBinding,
    internal val viewModel: ProductDetailViewModel,
    internal val sheetAnimationHandler: SheetAnimationHandler,
) {

    /**
     * The context must be a LifecycleOwner, or construction throws ClassCastException; coroutines
     * launched here end with that owner's lifecycle.
     */
    private val lifecycleScope = (context as LifecycleOwner).lifecycleScope

    private val aPlusAdapter = VisualContentAdapter()

    /**
     * Set once the view event is sent, so the event goes out at most once per instance.
     */
    private var hasTrackedView = false
    /**
     * Holds only the second coroutine started at construction, so it can be cancelled after
     * tracking; it is null from then on.
     */
    private var sheetStateJob: Job? = null

    init {
        binding.aPlusContentRv.adapter = aPlusAdapter
        lifecycleScope.launch { setObservers() }
        sheetStateJob = lifecycleScope.launch { setObserversState() }
    }

    fun bindProduct(product: Product) {
        product.visualProductInfo?.let { visualProductInfo ->
            val margins = visualProductInfo.margins
            val bottomPadding = ViewUtils.dpToPx(margins?.bottom ?: 24)
            // Horizontal and inner margins add up, so 16 and 8 give 24 dp on each side; a missing
            // part counts as 0, while a missing top, bottom or title margin falls back to 24 dp.
            val sidePadding = ViewUtils.dpToPx((margins?.horizontal ?: 0) + (margins?.innerHorizontalMargin ?: 0))

            binding.aPlusMain.setPadding(
                sidePadding,
                binding.aPlusMain.paddingTop,
                sidePadding,
                bottomPadding
            )

            // Only the title's top margin changes; its other three margins are read back so they
            // keep their laid-out values.
            val topPadding = ViewUtils.dpToPx(margins?.top ?: 24)
            (binding.title.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                (binding.title.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
                topPadding,
                (binding.title.layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
                (binding.title.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            )

            val titlePadding = ViewUtils.dpToPx(margins?.titleBottomMargin ?: 24)

            (binding.aPlusContentRv.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                (binding.aPlusContentRv.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
                titlePadding,
                (binding.aPlusContentRv.layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
                (binding.aPlusContentRv.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            )

            binding.title.text = visualProductInfo.title

            // Null items become an empty list, and the same margins go to the adapter for its own
            // layout.
            aPlusAdapter.setContentItems(visualProductInfo.items ?: emptyList(), visualProductInfo.margins)

            binding.aPlusMain.setVisible(true)
        } ?: kotlin.run {
            binding.aPlusMain.setVisible(false)
        }
    }

    fun trackAplusContentViewed() {
        // Later calls return here without checking the screen again.
        if (hasTrackedView) return

        // Until the title is visible, nothing is recorded, so a later call can still send the
        // event.
        if (isViewOnScreen(binding.title)) {
            sheetStateJob?.cancel()
            sheetStateJob = null

            hasTrackedView = true
            viewModel.pdpAnalytics.apply { trackEvent("aplus_content_viewed", getPdpProperties()) }
        }
    }
}
