package `in`.zennobex.android.hscheckout.viewmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.hscheckout.data.model.MessageBar
import `in`.zennobex.android.hscheckout.data.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parses the params, calls the Shopflo use case off the main thread, and sends a successful
 * response to exactly one output: the response flow, message bars, or the error channel. An Error
 * result sends its message to the error channel.
 */
internal suspend fun HSCheckoutViewModel.initShopFlo(paramsJson: String) {
    val gson = Gson()
    // Unparseable JSON falls back to an empty parameter map
    val params = try {
        val type = object : TypeToken<Map<String, Any>>() {}.type
        // JSON text "null" makes fromJson return null, so the !! throws and that input also falls
        // back to the empty map.
        gson.fromJson<Map<String, Any>>(paramsJson, type)!!
    } catch (e: Exception) {
        hashMapOf<String, Any>()
    }

    val result = withContext(Dispatchers.IO) {
        `in`.zennobex.android.hscheckout.domain.usecase.ShopfloCheckoutCoroutine(shopfloCheckoutUseCase, params).shopfloCheckout()
    }
    when (result) {
        is Result.Success -> {
            when {
                result.data?.action == "success" -> {
                    shopfloResponseFlow.emit(result.data)
                }

                // Branches are checked in order, so a list of message bars takes precedence over a
                // single bar.
                result.data?.messageBars != null -> {
                    messageBarsChannel.send(result.data?.messageBars?.map { messageBar ->
                        MessageBar.fromResponse(messageBar)
                    }.orEmpty())
                }

                result.data?.messageBar != null -> {
                    result.data?.messageBar?.let { messageBar ->
                        messageBarsChannel.send(
                            listOf(MessageBar.fromResponse(messageBar))
                        )
                    }
                }

                else -> {
                    errorChannel.send(result.data?.message)
                }
            }
        }

        is Result.Error -> {
            errorChannel.send(result.message)
        }
    }
}
