/*
 * A second Gson type token for the same OrderConfirmationResponse type.
 */
package `in`.zennobex.android.activity

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.api.response.OrderConfirmationResponse

class OrderConfirmationTypeTokenB : TypeToken<OrderConfirmationResponse>()
