/*
 * Fills an error row's title, message and total price from an ErrorInfo held in the model's data.
 */
package `in`.zennobex.android.hscheckout.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hscheckout.data.model.CheckoutModel
import `in`.zennobex.android.hscheckout.data.model.ErrorInfo
import `in`.zennobex.android.hscheckout.databinding.OrderSummaryBindingBase

class ErrorMessageViewHolder(
    private val errorMessageBarBinding: OrderSummaryBindingBase,
) : RecyclerView.ViewHolder(errorMessageBarBinding.root) {
    fun bind(model: CheckoutModel) {
        // A model whose data is not ErrorInfo sets all three texts to null instead of throwing.
        val errorMsg = model.data as? ErrorInfo
        errorMessageBarBinding.title.text = errorMsg?.errorTitle
        errorMessageBarBinding.message.text = errorMsg?.errorMessage
        errorMessageBarBinding.totalPrice.text = errorMsg?.amount
    }
}
