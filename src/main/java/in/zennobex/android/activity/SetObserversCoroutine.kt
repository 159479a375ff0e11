/*
 * Keeps the order confirmation screen in step with its view model by collecting two flows in
 * parallel. invoke launches one coroutine per flow in the caller's scope and returns right away.
 * Each coroutine collects until that scope is cancelled or its flow completes, and nothing orders
 * the two flows' emissions against each other. Every non-null order emission sends purchase
 * tracking (unless the order is marked paid), clears the pending order, shows any pop-up, asks for
 * a rating, may open a nudge screen and refills the product and price lists. UI state emissions
 * only adjust the header views.
 */
package `in`.zennobex.android.activity

import android.os.Bundle
import android.view.View
import `in`.zennobex.android.R
import `in`.zennobex.android.api.response.OrderConfirmationResponse
import `in`.zennobex.android.communication.OrderTracking
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.hscheckout.data.model.PricingData
import `in`.zennobex.android.hscheckout.ui.model.OrderConfirmationUIState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Starts the observers of the order confirmation screen: one for the order data
 * and one for the UI state.
 */
class SetObserversCoroutine(private val activity: OrderConfirmationActivityNew) {

    /**
     * Declared suspend but does not itself suspend; both launch calls return at once.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            OrderDataCollectJob(activity)()
        }
        coroutineScope.launch {
            UiStateCollectJob(activity)()
        }
    }

    class OrderDataCollectJob(private val activity: OrderConfirmationActivityNew) {

        suspend operator fun invoke() {
            activity.viewModel.confirmationResponse.collect(OrderDataCollector(activity))
        }

        class OrderDataCollector(private val activity: OrderConfirmationActivityNew) :
            FlowCollector<`in`.zennobex.android.hscheckout.domain.model.OrderConfirmationResponse?> {

            override suspend fun emit(value: `in`.zennobex.android.hscheckout.domain.model.OrderConfirmationResponse?) {
                // A null emission does nothing at all: no preferences are cleared and no list is
                // touched.
                val orderData = value ?: return

                // Defaults to false, so tracking runs unless IsOrderPaid has been stored as true.
                val isOrderPaid = AppPreferences.getPreferences()
                    .getBoolean("IsOrderPaid", false)
                if (!isOrderPaid) {
                    OrderTracking.run {
                        // The tracking calls expect the API response type, so the order is converted through JSON
                        val orderConfirmationStr = Gson().toJson(orderData)
                        // Each tracking call gets its own object parsed from the same JSON, so
                        // changes one call makes to its object do not reach the next.
                        val orderTracking: OrderConfirmationResponse =
                            Gson().fromJson(
                                orderConfirmationStr,
                                object : TypeToken<OrderConfirmationResponse>() {}.type,
                            )
                        trackOrderPlaced(orderTracking)
                        val orderTrackingA: OrderConfirmationResponse =
                            Gson().fromJson(
                                orderConfirmationStr,
                                object : TypeToken<OrderConfirmationResponse>() {}.type,
                            )
                        trackProductOrdered(orderTrackingA)
                        trackFacebookCart()
                        val orderTrackingB: OrderConfirmationResponse =
                            Gson().fromJson(
                                orderConfirmationStr,
                                object : TypeToken<OrderConfirmationResponse>() {}.type,
                            )
                        trackOrderCompleted(orderTrackingB)
                    }
                    // Cleared only on the tracking path; the steps below run whether or not the
                    // order was paid.
                    AppPreferences.setSegmentUserType(null)
                }
                val userId = orderData.userId
                AppPreferences.setPendingOrderData(null)
                // Only the user id is passed; the other contact fields are null.
                AnalyticsHelper.getInstance().identifyWithContact(null, null, userId, null, null, false)

                val popUpMessage = orderData.popUpMessage
                // The snackbar shows only for a non-empty message; null and empty are skipped.
                if (!popUpMessage.isNullOrEmpty()) {
                    orderData.popUpMessage
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { ToastUtils.showSnackbar(activity.applicationContext, 1, it) }
                }

                activity.showAppRating()

                // nudgeDetail is read from the flow's current value rather than from value. A
                // nudge screen opens on every emission where it is present.
                val cukState = activity.viewModel.confirmationResponse.value
                cukState?.nudgeDetail?.let {
                    val bundle = Bundle()
                    bundle.putBoolean("nudgeData", true)
                    bundle.putSerializable("nudgeDetails", it)
                    activity.startActivity(
                        NudgeActivity.createIntent(
                            activity,
                            "Order confirmation",
                            bundle,
                        ),
                    )
                }

                // A missing orderDetails or items list submits an empty list, clearing the
                // products shown.
                activity.productAdapter.submitList(orderData.orderDetails?.items ?: listOf())

                // Each payBy entry becomes a row with its amount as the value and its value as the
                // price type; a missing payBy gives no rows.
                val pricingList =
                    orderData.paymentDetails?.payBy?.map { it ->
                        val pricingData =
                            PricingData(
                                value = it.amount,
                                priceType = it.value,
                            )
                        pricingData
                    } ?: emptyList<PricingData>()

                val orderPricing = orderData.orderSummary?.pricingData ?: emptyList()
                // Payment rows come first: two payBy entries and three summary rows give five
                // rows, with the two payment rows at the top.
                activity.priceAdapter.submitList(pricingList + orderPricing)
            }
        }
    }

    class UiStateCollectJob(private val activity: OrderConfirmationActivityNew) {

        suspend operator fun invoke() {
            activity.viewModel.uiState.collect(UiStateCollector(activity))
        }

        class UiStateCollector(private val activity: OrderConfirmationActivityNew) :
            FlowCollector<OrderConfirmationUIState> {

            override suspend fun emit(value: OrderConfirmationUIState) {
                val cukState = value
                // Only whether errorMessage is non-null matters; its text is not shown. When it is
                // present, the progress bar hides and the header shows the order number and a
                // confirmed message.
                cukState.errorMessage?.let {
                    activity.binding.progressBar.visibility = View.GONE
                    activity.binding.toolbar.title = activity.getString(R.string.all_done_)
                    activity.binding.totalText.text = activity.getString(
                        R.string.order_number_placeholder,
                        activity.viewModel.orderId.toString(),
                    )
                    activity.binding.priceText.text = activity
                        .getString(R.string.order_confirmed_msg)
                }
                // Hidden under the same non-null errorMessage condition as the block above.
                cukState.errorMessage?.let { activity.binding.notificationBar.visibility = View.GONE }
            }
        }
    }
}
