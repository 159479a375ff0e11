package `in`.zennobex.android.activity.customerinfo

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.hscheckout.domain.model.AddressResponse2

/**
 * Gives Gson the AddressResponse2 target type for the checkout conversion.
 */
class CheckoutModelToken : TypeToken<AddressResponse2>() {
}
