/*
 * Defines the event posted on the app's EventBus when an address is chosen, carrying the address
 * response and whether the cart should be refreshed.
 */
package `in`.zennobex.android.hscheckout.events

import `in`.zennobex.android.components.observers.EventBus
import `in`.zennobex.android.hscheckout.domain.model.AddressResponse

data class AddressSelectedEvent(val response: AddressResponse, val refreshCart: Boolean):
    EventBus.Event {

    override fun toString(): String =
        "AddressSelected(response=$response, refreshCart=$refreshCart)"
}
