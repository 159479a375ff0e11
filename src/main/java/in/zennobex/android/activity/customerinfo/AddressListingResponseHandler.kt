package `in`.zennobex.android.activity.customerinfo

import com.google.gson.Gson
import `in`.zennobex.android.api.model.AllAddressItem
import `in`.zennobex.android.api.response.AddressResponse
import `in`.zennobex.android.components.messagebar.MessageBarNew
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.AppUtils
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.domain.response.base.MessageBar2
import `in`.zennobex.android.hscheckout.domain.model.AddressResponse2
import `in`.zennobex.android.hscheckout.events.AddressSelectedEvent

class AddressListingResponseHandler(
    private val item: AllAddressItem,
    private val activity: AddressListingActivity
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast accepts null. A non-null value that is not an AddressResponse throws
        // ClassCastException.
        p1 as AddressResponse?
        if (p1?.isSuccessful() == true) {
            AppPreferences.setUserAddressSelected(item.id)
            val ofType = EventHub.eventBus

            // Convert the API response into the checkout model through a JSON round trip
            val gson = Gson()
            val addressModel = gson.fromJson<AddressResponse2>(gson.toJson(p1), CheckoutDataToken().type)
            ofType.sendEvent(AddressSelectedEvent(addressModel, activity.viewModel.flow == "CART_LOGIN_FLOW"))
            // No result code is set, so the caller receives the default RESULT_CANCELED.
            activity.finish()
        } else {
            val messageBar = AddressListingActivity.getBinding(activity).messageBar
            val gson = Gson()
            MessageBarNew.bindResponse(messageBar,
                gson.fromJson<MessageBar2>(gson.toJson(p1?.messageBars?.firstOrNull()), BaseResponseTypeToken().type))
        }
        // This runs after either branch, including after finish.
        if (!p1?.popUpMessage.isNullOrEmpty()) {
            AppUtils.showToast(activity, p1?.popUpMessage.toString())
        }
    }
}
