/*
 * Handles the reply to choosing one saved address on the manage-address screen. On success it
 * stores the chosen address id and re-serialises the response into the checkout's AddressResponse
 * model. It then posts an AddressSelectedEvent that says whether the screen was opened for
 * CART_LOGIN_FLOW, and closes the activity with RESULT_OK. On failure it binds the first message
 * bar to the screen's message bar, and in both cases any pop-up message is toasted.
 */
package `in`.zennobex.android.activity.customerinfo

import android.app.Activity
import com.google.gson.Gson
import `in`.zennobex.android.api.model.AllAddressItem
import `in`.zennobex.android.api.response.AddressResponse
import `in`.zennobex.android.components.messagebar.MessageBarNew
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.components.util.AppUtils
import `in`.zennobex.android.domain.response.base.MessageBar2
import `in`.zennobex.android.hscheckout.events.AddressSelectedEvent

/**
 * Implements a one-argument function type, so the response arrives untyped and is cast in invoke;
 * item is the address that was picked.
 */
class ManageAddressSelectListener(
    private val item: AllAddressItem,
    private val activity: ManageAddressActivity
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
            // Fields are matched by JSON name, so checkout AddressResponse fields with no matching name
            // stay at their defaults.
            val addressModel = gson.fromJson<`in`.zennobex.android.hscheckout.domain.model.AddressResponse>(gson.toJson(p1), CheckoutModelToken().type)
            ofType.sendEvent(AddressSelectedEvent(addressModel, activity.viewModel.flow == "CART_LOGIN_FLOW"))
            // The result must be set before finish for the caller to receive RESULT_OK.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            val messageBar = ManageAddressActivity.getBinding(activity).messageBar
            val gson = Gson()
            // When p1 is null or has no message bars, toJson yields "null" and fromJson returns
            // null, so bindResponse receives null.
            MessageBarNew.bindResponse(messageBar,
                gson.fromJson<MessageBar2>(gson.toJson(p1?.messageBars?.firstOrNull()), BaseResponseToken().type))
        }
        // This runs after either branch, so the toast still shows after finish on success.
        if (!p1?.popUpMessage.isNullOrEmpty()) {
            AppUtils.showToast(activity, p1?.popUpMessage.toString())
        }
    }
}
