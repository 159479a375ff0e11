/*
 * Shows a bottom sheet where the user picks one size (SKU) of the current product and confirms it
 * with a single action button. The activity-scoped ProductDetailViewModel supplies the product
 * snapshot, read once in onCreate, and the SKU list. It also receives the choice as a PdpEvent.
 * Tapping a SKU stores it in selectedSku and re-runs updateActionButton, which enables the button.
 * Tapping the button forwards the SKU with the fromBuyNow flag and dismisses the sheet. The flag,
 * passed through newInstance arguments, changes the button's text and styling and travels with the
 * event.
 */
package `in`.zennobex.android.hspdp.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.components.base.BaseBottomSheetDialog
import `in`.zennobex.android.components.observers.ContextBundleEvent
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.SpacingItemDecoration
import `in`.zennobex.android.hspdp.ColorResources
import `in`.zennobex.android.hspdp.DimenResources
import `in`.zennobex.android.hspdp.DrawableIds
import `in`.zennobex.android.hspdp.StringResourceIds
import `in`.zennobex.android.hspdp.databinding.SizeSelectionDialogBinding
import `in`.zennobex.android.hspdp.domain.model.productdetail.Product
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku
import `in`.zennobex.android.hspdp.ui.adapter.SkuAdapter
import `in`.zennobex.android.hspdp.ui.enums.PdpEvent
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel
import `in`.zennobex.android.hspdp.ui.viewmodel.setUIEvent
import kotlinx.coroutines.launch

class SizeSelectionDialog : BaseBottomSheetDialog() {

    private lateinit var binding: SizeSelectionDialogBinding
    private lateinit var sizeSelectionAdapter: SkuAdapter
    /**
     * Null until the user taps a size. While it is null the action button stays disabled and its
     * click does nothing.
     */
    private var selectedSku: Sku? = null

    /**
     * Read from the arguments in onCreate. True switches the button to buy-now text and selectors,
     * and false switches it to add-to-bag.
     */
    private var fromBuyNow: Boolean = false

    /**
     * Snapshot of productDetail taken in onCreate and not read again later, so it may be null if
     * the detail was not loaded yet.
     */
    private var product: Product? = null

    companion object {

        private const val SELECT_SIZE_LOCATION = "Select Size"
        private const val FROM_BUY_NOW = "FROM_BUY_NOW"

        /**
         * Storing the flag in the arguments bundle, rather than a constructor parameter, lets it
         * survive fragment re-creation.
         */
        fun newInstance(fromBuyNow: Boolean) = SizeSelectionDialog().apply {
            arguments = Bundle().apply { putBoolean(FROM_BUY_NOW, fromBuyNow) }
        }
    }

    override fun shouldShowClose() = false

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) {
        binding = SizeSelectionDialogBinding.inflate(inflater, container)
    }

    /**
     * Shared with the hosting activity, so this dialog sees the same product and SKUs as the
     * detail screen.
     */
    val parentViewModel: ProductDetailViewModel by activityViewModels()

    /**
     * Needs the binding to be inflated first. Example: newInstance(true) with no size tapped yet
     * gives a disabled button with the buy-now label and colours.
     */
    fun updateActionButton() {
        binding.actionBtn.isEnabled = selectedSku != null

        if (fromBuyNow) {
            binding.actionBtn.apply {
                text = getString(StringResourceIds.buy_now_txt)
                setTextColor(
                    androidx.core.content.ContextCompat.getColorStateList(context, ColorResources.buynow_text_selector)
                )
                background =
                    androidx.core.content.ContextCompat.getDrawable(
                        context,
                        DrawableIds.buynow_background_selector
                    )
            }
        } else {
            binding.actionBtn.apply {
                text = getString(StringResourceIds.add_to_bag_txt)
                setTextColor(
                    androidx.core.content.ContextCompat.getColorStateList(context, ColorResources.atb_text_selector)
                )
                background = androidx.core.content.ContextCompat.getDrawable(context, DrawableIds.atb_background_selector)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        product = parentViewModel.productDetail.value
        // Missing arguments fall back to add-to-bag mode.
        fromBuyNow = arguments?.getBoolean(FROM_BUY_NOW) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any SKU is chosen, so the button starts disabled but already styled for its
        // mode.
        updateActionButton()

        sizeSelectionAdapter = SkuAdapter { sku ->
            selectedSku = sku
            updateActionButton()
            parentViewModel.pdpAnalytics.trackSizeSelected(
                fromLocation = "Add to cart button",
                sku = sku
            )
        }

        binding.sizeRv.apply {
            // flexbox layout options
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            addItemDecoration(
                SpacingItemDecoration(
                    spacing = resources.getDimensionPixelOffset(
                        DimenResources.dp8
                    )
                )
            )
            adapter = sizeSelectionAdapter
        }

        // Submitted once, so later changes to the view model's SKUs are not shown while the sheet
        // is open.
        sizeSelectionAdapter.submitList(parentViewModel.getSkusCopy())

        // A null product counts as having no size chart, which hides the label.
        if (product?.hasSizeChart == true) {
            binding.sizeChartLabel.isVisible = true
            binding.sizeChartLabel.setOnClickListener {
                context?.let { ctx ->
                    val bundle = Bundle().apply {
                        putString(
                            "INTENT_EXTRA_TITLE",
                            ctx.getString(
                                StringResourceIds.size_chart_for,
                                product?.productName
                            )
                        )
                        putString("TITLE_TEXT_COLOR", "WHITE")
                        // toIntOrNull gives null for a missing or non-numeric id such as "abc",
                        // and unboxOrZero turns that into the Int the bundle needs.
                        putInt("INTENT_EXTRA_ID", product?.id?.toIntOrNull().unboxOrZero())
                        putString("FROM_SCREEN", ctx.getString(StringResourceIds.segment_product_details))
                        putString("from_location", SELECT_SIZE_LOCATION)
                        putString("name", product?.productName)
                        // The whole product is serialized to JSON so the receiver can read the
                        // size chart values from it.
                        putString("SIZE_CHART_VALUES_STR", Gson().toJson(product))
                    }
                    // Nothing is opened here directly; the bundle is handed to EventHub's bus on
                    // this dialog's lifecycleScope.
                    EventHub.eventBus.sendEvent(lifecycleScope, ContextBundleEvent(ctx, bundle))
                }
                parentViewModel.pdpAnalytics.trackSizeChartClicked()
            }
        } else {
            binding.sizeChartLabel.isVisible = false
        }

        binding.actionBtn.setOnClickListener {
            // let yields the non-null view model only when a SKU is selected, so also dismisses
            // the sheet only then. With no selection the tap is ignored.
            selectedSku?.let {
                parentViewModel.apply {
                    // The view model's scope outlives this dialog, so dismissing right after the
                    // launch does not cancel sending the event.
                    viewModelScope.launch {
                        setUIEvent(PdpEvent.OnSkuSelectedFromDialog(it, fromBuyNow))
                    }
                }
            }?.also {
                dismissAllowingStateLoss()
            }
        }
    }
}
