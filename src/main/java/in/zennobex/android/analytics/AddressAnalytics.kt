/*
 * Turns a saved or edited address into an "address_updated" analytics event. Only the fields that
 * are present are copied into a property map, which is then handed to AnalyticsHelper.trackEvent.
 */
package `in`.zennobex.android.analytics

import `in`.zennobex.android.api.model.AllAddressItem

object AddressAnalytics {
    @JvmStatic
    fun trackAddressUpdated(item: AllAddressItem?, screenName: String?, isNewAddress: Boolean?) {
        // A null item sends nothing. Otherwise the event always carries delivery_available,
        // cod_available and default_address, while the other keys appear only when their value is
        // non-empty.
        item?.also {
            val properties: HashMap<String, Any> = HashMap()
            if (!screenName.isNullOrEmpty())
                properties["from_screen"] = screenName
            // A null isNewAddress leaves the address key out entirely instead of picking New or
            // Updated.
            isNewAddress?.also {
                if (it)
                    properties["address"] = "New"
                else
                    properties["address"] = "Updated"
            }
            if (!item.zipCode.isNullOrEmpty())
                properties["pincode"] = item.zipCode
            item.isServicable.also {
                properties["delivery_available"] = if (it) "Yes" else "No"
            }
            properties["cod_available"] = item.canCod
            if (!item.city.isNullOrEmpty())
                properties["delivery_city"] = item.city
            properties["default_address"] = item.isPrimary

            AnalyticsHelper.trackEvent("address_updated", properties, false, true)
        }
    }
}
