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
    override fun invoke(response: Any?) {
        // The cast accepts null. A non-null value that is not an AddressResponse throws
        // ClassCastException.
        response as AddressResponse?
        if (response?.isSuccessful() == true) {
            AppPreferences.setUserAddressSelected(item.id)
            val ofType = EventHub.eventBus

            // Convert the API response into the checkout model through a JSON round trip
            val gson = Gson()
            val addressModel = gson.fromJson<AddressResponse2>(gson.toJson(response), CheckoutDataToken().type)
            ofType.sendEvent(AddressSelectedEvent(addressModel, activity.viewModel.flow == "CART_LOGIN_FLOW"))
            // No result code is set, so the caller receives the default RESULT_CANCELED.
            activity.finish()
        } else {
            val messageBar = AddressListingActivity.getBinding(activity).messageBar
            val gson = Gson()
            MessageBarNew.bindResponse(messageBar,
                gson.fromJson<MessageBar2>(gson.toJson(response?.messageBars?.firstOrNull()), BaseResponseTypeToken().type))
        }
        // This runs after either branch, including after finish.
        if (!response?.popUpMessage.isNullOrEmpty()) {
            AppUtils.showToast(activity, response?.popUpMessage.toString())
        }
    }
}
