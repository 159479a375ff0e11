/*
 * Holds a list of Address2 entries and a current one. The list is private, so only currentAddress
 * is readable outside, yet the generated equals and hashCode compare both and ignore
 * BaseResponse's state.
 */
package `in`.zennobex.android.hscheckout.domain.model

import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hscheckout.data.model.Address2
import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle or Intent; BaseResponse carries the shared response
 * fields.
 */
data class AddressResponse(
    private var allAddressItems: List<Address2>? = null,
    var currentAddress: Address2? = null,
) : BaseResponse(), Serializable {

    /**
     * Lists every field, the private ones too.
     */
    override fun toString(): String {
        return "AddressResponse(allAddressItems=$allAddressItems, currentAddress=$currentAddress)"
    }
}
