/*
 * Holds seven nullable strings in one mutable value that can go through Java serialization.
 */
package `in`.zennobex.android.core.model

import java.io.Serializable

/**
 * Every field defaults to null. Reassigning a field changes equals and hashCode.
 */
data class LPAttributionData(
    var lpSliceId: String? = null,
    var lpPropertyType: String? = null,
    var lpBannerName: String? = null,
    var lpFunnelRow: String? = null,
    var lpFunnelTile: String? = null,
    var lpName: String? = null,
    var lpId: String? = null,
) : Serializable {

}
