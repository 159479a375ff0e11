/*
 * Shows a dialog where the user either picks a saved address or types a pin code, then checks the
 * pin code and hands it to PinCodeSelectionViewModel. The binding is created in inflateContent.
 * onCreate gives the view model the product id from the arguments. onViewCreated then wires the
 * address list, the text watcher and the continue button, starts the flow collectors and only
 * after that requests data. applyState turns each PinCodeDialogState into the enabled state of the
 * continue button and a text-or-loader swap.
 */
package `in`.zennobex.android.hspdp.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.common.helper.setTextOrHide
import `in`.zennobex.android.common.model.Address
import `in`.zennobex.android.components.util.AppUtils
import `in`.zennobex.android.components.util.SpacingItemDecoration
import `in`.zennobex.android.hspdp.DimenResources
import `in`.zennobex.android.hspdp.StringResourceIds
import `in`.zennobex.android.hspdp.databinding.PinCodeSelectionDialogBinding
import `in`.zennobex.android.hspdp.ui.adapter.AddressAdapter
import `in`.zennobex.android.hspdp.ui.model.PinCodeDialogState
import `in`.zennobex.android.hspdp.ui.viewmodel.PinCodeSelectionViewModel
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PincodeDialog : HiltDialogFragment() {
    companion object {
        /**
         * Argument key read in onCreate.
         */
        private const val PRODUCT_ID = "PRODUCT_ID"
    }

    /**
     * Both binding and adapter are lateinit, so touching them before inflateContent or
     * onViewCreated throws.
     */
    internal lateinit var binding: PinCodeSelectionDialogBinding

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) {
        binding = PinCodeSelectionDialogBinding.inflate(inflater, container)
    }

    /**
     * Scoped to the host activity and so shared with it, while viewModel belongs to this dialog
     * alone.
     */
    internal val parentViewModel: ProductDetailViewModel by activityViewModels()
    val viewModel: PinCodeSelectionViewModel by viewModels()

    /**
     * A selected address wins over typed text. A null zipCode becomes the text "null", which fails
     * the length check.
     */
    private fun submitPinCode() {
        val pinCode =
            if (viewModel.selectedAddress.value != null) {
                viewModel.selectedAddress.value?.zipCode.toString()
            } else {
                binding.pinCodeEd.text.toString()
            }

        AppUtils.hideKeyboard(binding.pinCodeEd)
        // Only a six-digit pin code other than all zeros is accepted
        if (pinCode.isNotEmpty() && pinCode.length == 6 && pinCode != "000000" && pinCode.matches(Regex("\\d*"))) {
            // For example, "560001" passes and clears the error, while "56001" (five digits) or
            // "000000" shows the error.
            viewModel.onPinCodeEntered(pinCode)
            showError(null)
        } else {
            showError(getString(StringResourceIds.please_enter_valid_pincode))
        }
    }

    /**
     * submitPinCode passes null after a valid pin code and a message otherwise.
     */
    fun showError(error: String?) {
        binding.errorMessage.setTextOrHide(error)
    }

    internal lateinit var adapter: AddressAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty id when there are no arguments or the key is absent.
        val productId = arguments?.getString(PRODUCT_ID, "") ?: ""
        viewModel.productId = productId
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Picking an address clears the typed pin code, so only the address feeds submitPinCode. A
        // null address skips that step and is still forwarded to selectAddress.
        adapter =
            AddressAdapter(viewModel) { address ->
                if (address != null) {
                    binding.pinCodeEd.setText(null)
                    AppUtils.hideKeyboard(binding.pinCodeEd)
                }
                viewModel.selectAddress(address)
            }

        binding.addressRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(DimenResources.dp8),
            ),
        )
        binding.addressRecyclerView.adapter = adapter

        binding.pinCodeEd.addTextChangedListener(PinCodeTextWatcher(this))
        binding.continueBtn.setOnClickListener { submitPinCode() }

        // Each flow gets its own collector in lifecycleScope, cancelled when the dialog is
        // destroyed.
        PinCodeObserversCoroutine(this).observe(lifecycleScope)
        // Addresses are requested only after the collectors are launched, so the resulting
        // update feeds the adapter.
        viewModel.getData()
    }

    internal fun applyState(pinCodeState: PinCodeDialogState) {
        binding.continueBtn.isEnabled = pinCodeState.enabled
        // Exactly one of the label and the loader is visible at a time.
        if (pinCodeState.loading) {
            binding.continueBtnText.isVisible = false
            binding.continueBtnLoader.isVisible = true
        } else {
            binding.continueBtnText.isVisible = true
            binding.continueBtnLoader.isVisible = false
        }
    }
}
