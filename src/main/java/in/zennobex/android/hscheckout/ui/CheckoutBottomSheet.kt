package `in`.zennobex.android.hscheckout.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.domain.response.base.DialogDataItem
import `in`.zennobex.android.fragment.DialogShowListener
import `in`.zennobex.android.hscheckout.R
import `in`.zennobex.android.hscheckout.adapter.CheckoutAdapter
import `in`.zennobex.android.hscheckout.data.model.Address2
import `in`.zennobex.android.hscheckout.data.model.BuyNowResponse
import `in`.zennobex.android.hscheckout.data.model.CheckoutModel
import `in`.zennobex.android.hscheckout.databinding.CheckoutFragmentBinding
import `in`.zennobex.android.hscheckout.domain.model.AddressResponse
import `in`.zennobex.android.hscheckout.domain.model.CheckoutResponse
import `in`.zennobex.android.hscheckout.domain.model.PlaceOrderRequest
import `in`.zennobex.android.hscheckout.listener.PaymentResultListener
import `in`.zennobex.android.hscheckout.util.CheckoutAnalytics
import `in`.zennobex.android.hscheckout.viewmodel.HSCheckoutViewModel
import `in`.zennobex.android.hscheckout.viewmodel.HSPaymentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The native checkout sheet, added under the "checkout" tag by CheckoutLauncher or the cart. It
 * lists the buy-now response (message bars, delivery address, credits, payment options), places
 * the order with the chosen payment mode and hands the payment screens' results (request codes
 * 1998520 and 1001709, forwarded by the activity) to its result listener.
 */
class CheckoutBottomSheet : HiltBottomSheetFragment() {
    internal val viewModel: HSCheckoutViewModel by viewModels()
    internal val paymentViewModel: HSPaymentViewModel by viewModels()
    lateinit var binding: CheckoutFragmentBinding
    var checkoutAdapter: CheckoutAdapter? = null
    private var buyNowData: BuyNowResponse? = null
    val buyNowResponse: BuyNowResponse?
        get() = buyNowData
    var fromBuyNow: Boolean = false
    var featureFlags: Map<String, Any>? = null

    /** While set, the payment callbacks ignore results, so a page change is not disturbed. */
    var blockTheClicks: Boolean = false

    /** Whether the order uses the credits: as the review shows them, or as the credits row reports. */
    var creditsSelected: Boolean = false
    var shopFloResponse: CheckoutResponse? = null
    var requestShopFlo: String? = null
    private var resultListener: PaymentResultListener? = null
    val checkoutListener: PaymentResultListener?
        get() = resultListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this, 1))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        fromBuyNow = args?.getBoolean(ARG_IS_ZENNOBEX) ?: false
        featureFlags = parseJson(args?.getString(ARG_FLAGS), object : TypeToken<Map<String, Any>>() {})
        if (buyNowData == null) {
            buyNowData = parseJson(args?.getString(ARG_BUY_NOW_DATA), object : TypeToken<BuyNowResponse>() {})
        }
        // The cart passes its request data as flags and the server's checkout response as data;
        // a response with a web checkout url opens the ShopFlo screen.
        requestShopFlo = args?.getString(ARG_FLAGS)
        val checkoutResponse = parseJson(args?.getString(ARG_BUY_NOW_DATA), object : TypeToken<CheckoutResponse>() {})
        if (checkoutResponse?.webViewUrl != null) {
            shopFloResponse = checkoutResponse
        }
        checkoutAdapter = CheckoutAdapter(requireContext()).also {
            it.setListener(PaymentListener(this))
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = it
        }
        binding.actionButton.setOnClickListener {
            if (!blockTheClicks) {
                submitPaymentRequest(selectedPaymentType() ?: "POL", false)
            }
        }
        OrderObserversSetup(this).setupObservers(viewLifecycleOwner.lifecycleScope)
        renderItems()
        CheckoutAnalytics.trackReview(true, lifecycleScope, null, buyNowData, fromBuyNow)
        buyNowData?.dialog?.let { showCheckoutDialog(it) }
        if (shopFloResponse != null) openShopFloScreen()
    }

    private fun <T> parseJson(json: String?, type: TypeToken<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            Gson().fromJson<T>(json, type.type)
        } catch (e: Exception) {
            null
        }
    }

    fun setBuyNowResponse(response: BuyNowResponse?) {
        // CheckoutLauncher.openCheckout calls this from the checkout event's worker thread: the
        // rows are drawn on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            buyNowData = response
            if (view != null) renderItems()
        }
    }

    fun setPaymentResultListener(listener: PaymentResultListener?) {
        resultListener = listener
    }

    fun setListener(listener: PaymentResultListener?) {
        resultListener = listener
    }

    fun setCheckoutResponse(response: CheckoutResponse) {
        shopFloResponse = response
    }

    /** Puts the address chosen on the address screens on the sheet. */
    fun updateAddress(response: AddressResponse) {
        val address = response.currentAddress ?: return
        buyNowData?.hasAddress = true
        checkoutAdapter?.let { adapter ->
            val items = adapter.items.toMutableList()
            val index = items.indexOfFirst { it.type == CheckoutAdapter.ADDRESS_ITEM }
            if (index >= 0) items[index] = CheckoutModel(CheckoutAdapter.ADDRESS_ITEM, address)
            else items.add(0, CheckoutModel(CheckoutAdapter.ADDRESS_ITEM, address))
            adapter.updateItems(items)
            adapter.notifyDataSetChanged()
        }
        updatePlaceOrderButton()
    }

    /** Rows of the sheet in screen order, built from the buy-now response. */
    private fun renderItems() {
        val response = buyNowData
        val items = mutableListOf<CheckoutModel>()
        if (response != null) {
            response.messageBars?.forEach { items.add(CheckoutModel(CheckoutAdapter.MESSAGE_BAR, it)) }
            if (response.messageBars.isNullOrEmpty()) {
                response.messageBar?.let { items.add(CheckoutModel(CheckoutAdapter.MESSAGE_BAR, it)) }
            }
            response.address?.let {
                val gson = Gson()
                items.add(CheckoutModel(CheckoutAdapter.ADDRESS_ITEM, gson.fromJson(gson.toJson(it), Address2::class.java)))
            }
            response.userCredits?.let { items.add(CheckoutModel(CheckoutAdapter.PRODUCT_ITEM, it)) }
            creditsSelected = response.userCredits?.active == true
            val modes = response.paymentModeMessage.orEmpty()
            if (modes.isNotEmpty()) {
                val pol = modes.firstOrNull { it.type != "COD" }
                val cod = modes.firstOrNull { it.type == "COD" }
                items.add(CheckoutModel(CheckoutAdapter.PAY_OPTIONS, Pair(pol, cod)))
            }
        }
        checkoutAdapter?.let {
            it.updateItems(items)
            it.notifyDataSetChanged()
        }
        updatePlaceOrderButton()
    }

    private fun selectedPaymentType(): String? =
        buyNowData?.paymentModeMessage?.firstOrNull { it.selected }?.type

    /** Places the order with the given payment mode; the view model answers through its flows. */
    fun submitPaymentRequest(paymentCode: String, useSavedCard: Boolean) {
        binding.actionButton.startLoading()
        val disableDortaRix = featureFlags?.get("disableDortarix") == true
        viewModel.placeOrder(PlaceOrderRequest(paymentCode, buyNowData?.userCredits != null && creditsSelected), disableDortaRix, useSavedCard)
    }

    /** The button is on only with a delivery address and a chosen payment mode. */
    fun updatePlaceOrderButton() {
        if (!::binding.isInitialized) return
        val selected = buyNowData?.paymentModeMessage?.firstOrNull { it.selected }
        if (selected != null && buyNowData?.hasAddress != false) {
            binding.actionButton.enableButton()
            selected.ctaText?.let { binding.actionButton.setText(it) }
        } else {
            binding.actionButton.disableButton()
        }
    }

    /** Slides the place-order button in from the given horizontal offset. */
    fun animateButtonTranslation(offset: Float) {
        binding.actionButton.translationX = offset
        binding.actionButton.animate().translationX(0f).setDuration(300).start()
    }

    fun openShopFloScreen() {
        val response = shopFloResponse ?: return
        val intent = Intent(requireContext(), HSShopfloActivity::class.java)
        intent.putExtra("shopFloResponse", response)
        activity?.startActivityForResult(intent, SHOPFLO_REQUEST_CODE)
    }

    fun showCheckoutDialog(item: DialogDataItem) {
        AlertDialog.Builder(requireContext())
            .setTitle(item.title)
            .setMessage(item.description)
            .setPositiveButton(item.rightAction?.label ?: "OK", DialogClickListener(0, this, item))
            .setNegativeButton(item.leftAction?.label ?: "Cancel") { _, _ -> onSecondaryButtonClick(this, item) }
            .show()
    }

    /**
     * Results of the payment screens: success ends the checkout, anything else lets the user try
     * again.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PAYMENT_REQUEST_CODE && requestCode != SHOPFLO_REQUEST_CODE) return
        if (resultCode == Activity.RESULT_OK) {
            resultListener?.onFinished()
            dismissAllowingStateLoss()
        } else {
            blockTheClicks = false
            binding.actionButton.stopLoading()
            updatePlaceOrderButton()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        resultListener?.onCancelled()
    }

    companion object {
        const val PAYMENT_REQUEST_CODE = 1998520
        const val SHOPFLO_REQUEST_CODE = 1001709
        private const val ARG_FLAGS = "flags"
        private const val ARG_IS_ZENNOBEX = "isZennobex"
        private const val ARG_BUY_NOW_DATA = "buyNowData"

        @JvmStatic
        fun newInstance(flags: String?, isZennobex: Boolean, buyNowData: String?): CheckoutBottomSheet =
            CheckoutBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_FLAGS, flags)
                    putBoolean(ARG_IS_ZENNOBEX, isZennobex)
                    putString(ARG_BUY_NOW_DATA, buyNowData)
                }
            }

        /** Opens the sheet fully once it shows, so every row is visible. */
        @JvmStatic
        fun onBottomSheetShown(sheet: CheckoutBottomSheet, dialog: DialogInterface) {
            val bottomSheet = (dialog as? BottomSheetDialog)?.behavior ?: return
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.skipCollapsed = true
        }

        /** The dialog's main action goes on with the order. */
        @JvmStatic
        fun onPrimaryButtonClick(sheet: CheckoutBottomSheet, item: DialogDataItem) {
            sheet.submitPaymentRequest(sheet.selectedPaymentType() ?: "POL", false)
        }

        /** The dialog's other action leaves the checkout. */
        @JvmStatic
        fun onSecondaryButtonClick(sheet: CheckoutBottomSheet, item: DialogDataItem) {
            sheet.resultListener?.onCancelled()
            sheet.dismissAllowingStateLoss()
        }
    }
}
