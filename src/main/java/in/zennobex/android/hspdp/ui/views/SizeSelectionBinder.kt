/*
 * Shows a product's SKUs as a selectable, spaced list and lets the user open a size chart. Tapping
 * a SKU makes it the active SKU in the view model and logs the size selection. Tapping the size
 * chart label packs product data into a Bundle, posts it on the app event bus and logs a click
 * event. Construction also launches SizeSelectionObservers in the context's lifecycle scope, and
 * updateSizeChart refreshes the label and the list from a product.
 */
package `in`.zennobex.android.hspdp.ui.views

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.components.observers.ContextBundleEvent
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.SpacingItemDecoration
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.hspdp.DimenResources
import `in`.zennobex.android.hspdp.StringResourceIds
import `in`.zennobex.android.hspdp.databinding.SizeChartBinding
import `in`.zennobex.android.hspdp.domain.model.productdetail.Product
import `in`.zennobex.android.hspdp.ui.adapter.SkuAdapter
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.launch

internal class SizeSelectionBinder(private val context: Context, private val binding: SizeChartBinding,
    val viewModel: ProductDetailViewModel) {
    /**
     * The context must be a LifecycleOwner, or construction throws ClassCastException.
     */
    private val lifecycleScope = (context as LifecycleOwner).lifecycleScope

    /**
     * Each click activates the tapped SKU and logs it with the fixed source label "Size list
     * upfront".
     */
    private val sizeSelectionAdapter = SkuAdapter() { clickedSku ->
        viewModel.updateActiveSku(clickedSku, skipSelection = false)
        viewModel.pdpAnalytics.trackSizeSelected(
            "Size list upfront",
            clickedSku
        )
    }

    init {
        with(binding.sizeRv) {
            addItemDecoration(
                SpacingItemDecoration(
                    context.resources.getDimensionPixelOffset(DimenResources.dp8)
                )
            )
            adapter = sizeSelectionAdapter
        }

        binding.sizeChartLabel.setOnClickListener {
            openSizeChart()
        }

        lifecycleScope.launch {
            SizeSelectionObservers(this@SizeSelectionBinder).observe(this)
        }
    }

    private fun openSizeChart() {
        // An empty name is used while product detail has not loaded.
        val productName = viewModel.productDetail.value?.productName ?: ""
        val bundle = Bundle().apply {
            putString("INTENT_EXTRA_TITLE", context.getString(StringResourceIds.size_chart_for, productName))
            putString("TITLE_TEXT_COLOR", "WHITE")
            // A non-numeric productId gives null from toIntOrNull instead of throwing.
            putInt("INTENT_EXTRA_ID", viewModel.productId.toIntOrNull().unboxOrZero())
            putString("FROM_SCREEN", context.getString(StringResourceIds.segment_product_details))
            putString("from_location", context.getString(StringResourceIds.pdp))
            putString("name", productName)

            // The whole product detail goes along as JSON; if it has not loaded, Gson writes the
            // string "null".
            putString("SIZE_CHART_VALUES_STR", Gson().toJson(viewModel.productDetail.value))
        }

        // The bundle travels with the context on the event bus, and whichever receiver handles it
        // opens the chart.
        EventHub.eventBus.sendEvent(lifecycleScope, ContextBundleEvent(context, bundle))
        viewModel.pdpAnalytics.apply {
            trackEvent("size_chart_clicked", getPdpProperties())
        }
    }


    /**
     * A null product leaves both the label and the list unchanged.
     */
    fun updateSizeChart(product: Product?) {
        product?.let {
            // The label shows only when hasSizeChart is exactly true, so a null value hides it.
            binding.sizeChartLabel.setVisible(product.hasSizeChart == true)
            // With null or empty skus, the list keeps its previous contents; otherwise it shows
            // the view model's SKU copy rather than product.skus.
            if (!product.skus.isNullOrEmpty()) {
                sizeSelectionAdapter.submitList(viewModel.getSkusCopy())
            }
        }
    }
}
