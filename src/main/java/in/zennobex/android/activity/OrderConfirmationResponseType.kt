/*
 * Gson type token that carries OrderConfirmationResponse for generic deserialization.
 */
package `in`.zennobex.android.activity

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.api.response.OrderConfirmationResponse

class OrderConfirmationResponseType : TypeToken<OrderConfirmationResponse>()
