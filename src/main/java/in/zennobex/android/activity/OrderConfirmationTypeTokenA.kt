/*
 * Gson type token for deserializing an OrderConfirmationResponse.
 */
package `in`.zennobex.android.activity

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.api.response.OrderConfirmationResponse

class OrderConfirmationTypeTokenA : TypeToken<OrderConfirmationResponse>()
