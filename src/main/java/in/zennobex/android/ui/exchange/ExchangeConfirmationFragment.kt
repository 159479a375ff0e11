/*
 * Shows the result screen after an exchange is confirmed. On view creation it subscribes to the
 * view model's LiveData streams and then asks the view model for analytics data and confirmation
 * data, whose results come back through the observers. A successful confirmation whose action
 * contains "success" is stored, and its fields are copied into an ExchangedProductItem and bound
 * to the views, with the second half of the delivery message in a semibold font. A successful
 * analytics result is handed back to the view model to fire an exchange event. The stored
 * confirmation supplies the order id when the view-order button opens order details.
 */
package `in`.zennobex.android.ui.exchange

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import `in`.zennobex.android.R
import `in`.zennobex.android.common.util.StringHelpers
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.databinding.ExchangeConfirmationBinding
import `in`.zennobex.android.domain.model.exchange.ExchangedProductItem
import `in`.zennobex.android.domain.model.exchange.ProductExchangedAnalyticsResponse
import `in`.zennobex.android.domain.response.base.MessageBar2
import `in`.zennobex.android.domain.response.exchange.ExchangeConfirmationResponse
import `in`.zennobex.android.network.widget.NetworkImageView
import `in`.zennobex.android.presentation.state.Resource
import `in`.zennobex.android.presentation.viewmodel.exchange.ExchangeViewModel
import `in`.zennobex.android.ui.util.NavigationUtil
import `in`.zennobex.android.util.CustomTypefaceSpan
import `in`.zennobex.android.util.ui.DisplayScaleUtil
import javax.inject.Inject
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ExchangeConfirmationFragment : HiltExchangeConfirmationFragment() {
    /**
     * Set only in handleConfirmationState on a success action. Until then the view-order button
     * sends an empty order id string.
     */
    private var exchangeItemConfirmationResponse: ExchangeConfirmationResponse? = null
    private var navController: NavController? = null

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var navigationUtil: NavigationUtil

    private lateinit var binding: ExchangeConfirmationBinding

    val confirmationResponseViewModel: ExchangeViewModel by viewModels()

    companion object {
        // Fallback quantity when the response has none, so the quantity view then shows "0".
        private const val DEFAULT_INDEX = 0

        // Forwards to the private member so callers outside the class can drive the same state
        // handling; JvmStatic exposes it as a static method to Java.
        @JvmStatic
        fun handleConfirmationState(fragment: ExchangeConfirmationFragment, resource: Resource<*>?) =
            fragment.handleConfirmationState(resource)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExchangeConfirmationBinding.inflate(inflater, container, false)
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed.
        // They are registered before the fetches below.
        confirmationResponseViewModel.confirmationResponseLiveData.observe(viewLifecycleOwner, Observer<Resource<*>?> { handleConfirmationState(it) })
        confirmationResponseViewModel.exchangedAnalyticsResponseLiveData.observe(viewLifecycleOwner, ExchangedAnalyticsObserver())
        confirmationResponseViewModel.fireProductExchangeEventLiveData.observe(viewLifecycleOwner, Observer<Resource<*>?> { })
        confirmationResponseViewModel.fetchExchangedAnalyticsResponse()
        // A missing controller is logged, not thrown. The button's safe-call navigate then does
        // nothing.
        navController = navigationUtil.findNavController(this)
        if (navController == null) {
            logger.logException(IllegalStateException("Navigation controller not found"))
        }
        binding.viewOrderBtn.setOnClickListener {
            // Disabling the button on the first tap stops repeated navigation. Nothing in this
            // class enables it again.
            it.isEnabled = false
            navController?.navigate(R.id.orderDetailsFragment, Bundle().apply {
                // Sends "" when no confirmation has been stored yet or its orderId is null.
                putString(NavigationUtil.ORDER_ID_KEY, exchangeItemConfirmationResponse?.orderId?.toString().orEmpty())
            })
        }
        binding.viewOrderBtn.text = getString(R.string.view_orders)
        confirmationResponseViewModel.fetchConfirmationData()
        return binding.root
    }

    private inner class ExchangedAnalyticsObserver : Observer<Resource<*>?> {
        override fun onChanged(it: Resource<*>?) {
            // The status is compared by enum name, so loading, error and null resources are all
            // ignored.
            if (it?.status?.name != "SUCCESS") {
                return
            }
            // The safe cast gives null for any other data type, which leads to the log below.
            val exchangeAnalyticsResponse: ProductExchangedAnalyticsResponse? = it?.data as? ProductExchangedAnalyticsResponse

            // Setting analytics event
            if (exchangeAnalyticsResponse != null) {
                confirmationResponseViewModel.fireExchangeEvent(exchangeAnalyticsResponse)
            } else {
                logger.logException(IllegalStateException("No items to return in data - ExchangedAnalyticsObserver"))
            }
        }
    }

    private fun handleConfirmationState(it: Resource<*>?) {
        // Only SUCCESS does work. LOADING and every other status leave the screen unchanged.
        when (it?.status?.name) {
            "SUCCESS" -> {
                // Unlike the safe cast in the analytics observer, this cast throws
                // ClassCastException if data is a non-null value of another type.
                val confirmationResponse = it?.data as ExchangeConfirmationResponse?
                confirmationResponse?.action?.let {
                    // The return leaves handleConfirmationState itself, because let is inline. The
                    // match is case-sensitive, and a null action never reaches this block.
                    if (!it.contains("success")) {
                        return
                    }
                    exchangeItemConfirmationResponse = confirmationResponse
                    // The message bar takes confirmationMessage only when it is not blank.
                    // Otherwise its message is not set here.
                    val messageBar2 = MessageBar2()
                    if (StringHelpers.BlankChecker.isNotBlank(exchangeItemConfirmationResponse?.confirmationMessage)) {
                        messageBar2.message = exchangeItemConfirmationResponse?.confirmationMessage
                    }
                    val exchangedProductItem = ExchangedProductItem()
                    exchangedProductItem.productName = exchangeItemConfirmationResponse?.productName
                    exchangedProductItem.imageUrl = exchangeItemConfirmationResponse?.imageUrl
                    exchangedProductItem.backgroundImageUrl = exchangeItemConfirmationResponse?.backgroundImageUrl
                    exchangedProductItem.size = exchangeItemConfirmationResponse?.size
                    exchangedProductItem.quantity = exchangeItemConfirmationResponse?.quantity ?: DEFAULT_INDEX
                    binding.returnInfo.text = exchangeItemConfirmationResponse?.header
                    // With no deliveryMessage, orderDeliveryInfo keeps whatever text it already
                    // had.
                    if (exchangeItemConfirmationResponse?.deliveryMessage != null) {
                        // A missing half is left out, not shown as "null".
                        val full = listOfNotNull(exchangeItemConfirmationResponse?.deliveryMessage?.normalMsg,
                            exchangeItemConfirmationResponse?.deliveryMessage?.blackMsg).joinToString(" ")
                        // For example, normalMsg "Due" and blackMsg "Mon" give "Due Mon", and the
                        // span covers 3..7, that is " Mon". If blackMsg is null, full equals
                        // normalMsg and the span is empty.
                        val textWithBoldSpans = SpannableStringBuilder.valueOf(full)
                        // The bold span starts at normalMsg.length, the index of the separating
                        // space, so the space and blackMsg are styled; a null normalMsg skips
                        // styling.
                        exchangeItemConfirmationResponse?.deliveryMessage?.normalMsg?.let { normalMsg ->
                            textWithBoldSpans.setSpan(CustomTypefaceSpan(context, getString(R.string.averta_semibold)), normalMsg.length,
                                full.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        }
                        binding.orderDeliveryInfo.text = textWithBoldSpans
                    }
                    binding.exchangeItem.returnProductTitle.text = exchangedProductItem.productName
                    binding.exchangeItem.returnItemQnty.text = exchangedProductItem.quantity.toString()
                    // Loads the same font asset used for the bold span and applies it to both the
                    // quantity and size views.
                    val mediumFont = Typeface.createFromAsset(context?.assets, context?.getString(R.string.averta_semibold))
                    binding.exchangeItem.returnItemQnty.typeface = mediumFont
                    binding.exchangeItem.returnItemSize.typeface = mediumFont
                    binding.exchangeItem.returnItemSize.text = exchangedProductItem.size
                    loadRoundedImage(binding.exchangeItem.exchangedItemProductImage, exchangedProductItem.imageUrl)
                    loadRoundedImage(binding.exchangeItem.cardBackgroundImage, exchangedProductItem.backgroundImageUrl)
                    // Written last, from the message chosen when the MessageBar2 was built above.
                    binding.messageBar.text = messageBar2.message
                }
            }

            "LOADING" -> Unit
            else -> Unit
        }
    }
}

/**
 * File-private helper used for both the product image and the card background. It passes a null
 * url straight through to loadIfAllowed.
 */
private fun loadRoundedImage(
    imageView: NetworkImageView,
    url: String?
) {
    // Converts 4 dp to pixels and truncates. For example, a dpScale of 2.75 gives 11.0, so the
    // radius is 11 px.
    val radius = (4 * DisplayScaleUtil.dpScale).toInt()
    // RoundedCornersTransformation rounds all four corners with the computed radius and a margin
    // of 0.
    imageView.loadIfAllowed(url, false, -1, true, false, false, false, null,
        RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))
}
