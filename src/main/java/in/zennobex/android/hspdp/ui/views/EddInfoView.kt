/*
 * Keeps the delivery-estimate block of a product page in step with the view model. Each non-null
 * active SKU the view model emits redraws the block, using the pin code the view model holds at
 * that moment. The pin code button opens a dialog for entering a pin code and logs an analytics
 * event. The context must be a LifecycleOwner, because the class casts it to get the coroutine
 * scope that runs the collection.
 */
package `in`.zennobex.android.hspdp.ui.views

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.common.helper.findActivity
import `in`.zennobex.android.common.helper.setTextOrHide
import `in`.zennobex.android.components.util.setUnderline
import `in`.zennobex.android.hspdp.R
import `in`.zennobex.android.hspdp.databinding.PinCodeMessageBinding
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku
import `in`.zennobex.android.hspdp.ui.dialog.PincodeDialog
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.launch

class EddInfoView(
    private val context: Context,
    private val binding: PinCodeMessageBinding,
    private val viewModel: ProductDetailViewModel,
) {
    /**
     * The cast throws ClassCastException at construction if the context is not a LifecycleOwner;
     * the collector launched in init lives as long as that owner's lifecycle scope.
     */
    private val lifecycleScope = (context as LifecycleOwner).lifecycleScope

    init {
        binding.enterPinCodeBtn.setUnderline()
        binding.enterPinCodeBtn.setOnClickListener { showPincodeDialog() }

        lifecycleScope.launch {
            // A null SKU is skipped, so the block keeps what it last showed. The pin code is read
            // when a SKU is emitted rather than collected as a flow, so a pin change alone
            // triggers no redraw from this collector.
            viewModel.activeSku.collect { sku ->
                sku?.let { updateEddInfo(it, viewModel.enteredPinCode) }
            }
        }
    }

    fun showPincodeDialog() {
        // When no activity or fragment manager can be reached from the context, nothing happens,
        // and the analytics event is skipped too.
        findActivity(context)?.supportFragmentManager?.let { fragmentManager ->
            val productId = viewModel.productId
            val bundle =
                Bundle().apply {
                    putString("PRODUCT_ID", productId)
                }
            PincodeDialog().run {
                arguments = bundle
                // The dialog's class simple name is used as the fragment tag.
                show(fragmentManager, PincodeDialog::class.simpleName)
            }
            viewModel.pdpAnalytics.run { trackEvent("pincode_form_opened", getPdpProperties()) }
        }
    }

    fun updateEddInfo(
        activeSku: Sku?,
        pincode: String?,
    ) {
        val product = viewModel.productDetail.value
        // Hides the whole block when the product is sold out, not yet loaded, or no SKU is given.
        if (viewModel.isSoldOut() || product == null || activeSku == null) {
            binding.container.visibility = View.GONE
        } else {
            // A null pin code and an empty pin code both count as not entered.
            val isPinCodeEntered = !pincode.isNullOrEmpty()
            if (isPinCodeEntered) {
                binding.enterPinCodeBtn.run {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.stylus, 0)
                    text = context.getString(R.string.change_pincode_underlined)
                }
            } else {
                binding.enterPinCodeBtn.run {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    text = context.getString(R.string.enter_pincode_underlined)
                }
            }

            // Missing delivery info sets the first line to an empty string instead of hiding it.
            binding.message1.text = activeSku.eddInfo?.edd ?: ""
            binding.message2.setTextOrHide(activeSku.eddInfo?.destination)
            binding.message3.run {
                // With neither a selected size nor a pin code, the line asks for both. With a size
                // but no pin code, it asks for the pin code. With a pin code but no size, it asks
                // for the size. With both, it shows the SKU's order SLA, which may be null.
                when {
                    !viewModel.isActiveSkuSelected() && !isPinCodeEntered -> context.getString(R.string.select_pincode_and_size)

                    viewModel.isActiveSkuSelected() && !isPinCodeEntered -> context.getString(R.string.enter_pincode_to_get_accurate_delivery)

                    !viewModel.isActiveSkuSelected() && isPinCodeEntered -> context.getString(R.string.select_size_to_get_the_exact_delivery)

                    else -> activeSku.eddInfo?.orderSla
                }.let { setTextOrHide(it) }
            }

            binding.container.visibility = View.VISIBLE
        }
    }
}
