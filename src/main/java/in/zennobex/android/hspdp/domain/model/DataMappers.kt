/*
 * Maps values between layers: a generic Gson-based copy into another type, and attribution data
 * flattened into a key-value map that skips empty fields.
 */
package `in`.zennobex.android.hspdp.domain.model

import com.google.gson.Gson
import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.model.AttributionData

// Converts between layers through a Gson JSON round trip
internal inline fun <R, reified T : Any> R.toDomainLayer(): T {
    // A new Gson is built on each call, and T is reified so its class is known at runtime. Fields
    // are matched by their JSON names, and Gson ignores names that T does not declare.
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, T::class.java)
}

fun AttributionData?.toMap(): Map<String, Any> {
    // A null receiver gives an empty map instead of throwing.
    if (this == null) return emptyMap()

    return mutableMapOf<String, Any>().apply {
        putIfNotEmpty("funnel", funnel)
        putIfNotEmpty("funnel_tile", funnelTile)
        // A zero row is passed as null, so it counts as absent.
        putIfNotEmpty("funnel_row", if (funnelRow == 0) null else funnelRow)
        putIfNotEmpty("funnel_section", funnelSection)
        putIfNotEmpty("section", section)
        putIfNotEmpty("plp", plp)
        // A list such as ["a", "b"] becomes "a~b". An empty or null list passes null.
        putIfNotEmpty("subSection", subsections?.takeIf { it.isNotEmpty() }?.joinToString("~"))
        putIfNotEmpty("sortBy", sortBy)
        putIfNotEmpty("sortBar", sortBar)
        putIfNotEmpty("sortBarGroup", sortBarGroup)
        putIfNotEmpty("property_type", propertyType)
        putIfNotEmpty("slice_id", sliceId)
        putIfNotEmpty("cta", cta)
        putIfNotEmpty("banner_name", bannerName)
    }
}
