package `in`.zennobex.android.activity.customerinfo

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.hscheckout.domain.model.AddressResponse

/**
 * Gives Gson the AddressResponse target type for the checkout conversion.
 */
class CheckoutModelToken : TypeToken<AddressResponse>() {
}
