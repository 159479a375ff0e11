/*
 * Runs the order confirmation call on the IO dispatcher and reduces its result to a single
 * orderStatus emission. An action of exactly "success" gives ORDER_CONFIRMED with the whole
 * response serialized to JSON. Any other success gives ORDER_FAILED, and a failed call gives
 * ORDER_PENDING, each with a fixed text.
 */
package `in`.zennobex.android.hscheckout.viewmodel

import com.google.gson.Gson
import `in`.zennobex.android.hscheckout.data.model.Result
import `in`.zennobex.android.hscheckout.domain.model.OrderConfirmationResponse
import `in`.zennobex.android.hscheckout.util.OrderStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HSPaymentViewModel.orderConfirmationCoroutine(orderId: Long) {
    when(val result = withContext(Dispatchers.IO){
        `in`.zennobex.android.hscheckout.domain.usecase.OrderConfirmationCoroutine(orderConfirmationUseCase, orderId)()
    }){
        is Result.Success -> {
            // The comparison is case-sensitive, and a null response counts as not successful.
            if ((result.data as OrderConfirmationResponse?)?.action == "success") {
                _orderStatus.emit(
                    Pair(
                        OrderStatus.ORDER_CONFIRMED,
                        Gson().toJson(result.data)
                    )
                )
            } else{
                _orderStatus.emit(
                    Pair(
                        OrderStatus.ORDER_FAILED,
                        "Order Confirmation API got action failure"
                    )
                )
            }
        }
        is Result.Error -> {
            // The error's own message is not passed on; observers get only the fixed text.
            _orderStatus.emit(
                Pair(
                    OrderStatus.ORDER_PENDING,
                    "Order Confirmation API Failed"
                )
            )
        }
    }
}
