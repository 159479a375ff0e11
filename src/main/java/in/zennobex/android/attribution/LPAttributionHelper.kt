/*
 * Keeps a short history of recent attribution entries in shared preferences as Gson JSON, and
 * turns it, or a ProductTrackingData snapshot, into flat analytics maps. addLPAttributionData
 * reads the stored deque, pushes the new entry to the front, trims the deque to five and writes it
 * back. getLPAttributionSegmentData reads the same deque and numbers the entries from lp1 for the
 * newest. fillWithTrackingData does not touch storage and builds the same lpN_* key shape from
 * fixed fields. Read and write failures are logged and treated as an empty history, so storage
 * errors are not thrown to callers.
 */
package `in`.zennobex.android.attribution

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.core.model.ProductTrackingData
import `in`.zennobex.android.core.model.LPAttributionData
import `in`.zennobex.android.db.PreferenceHelper
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.common.util.GsonProvider

object LPAttributionHelper {

    private const val PREFIX = "lp"
    const val PREFIX_UNDERSCORE = "lp_"
    /**
     * Key suffixes are joined to a slot prefix such as lp3, giving keys like lp3_slice_id.
     * fillWithTrackingData and getLPAttributionSegmentData both use them, so the two maps have
     * matching key names.
     */
    private const val SLICE_ID = "_slice_id"
    private const val PROPERTY_TYPE = "_property_type"
    private const val BANNER_NAME = "_banner_name"
    private const val FUNNEL_ROW = "_funnel_row"
    private const val FUNNEL_TILE = "_funnel_tile"
    private const val ID = "_id"
    private const val NAME = "_name"

    @JvmStatic
    fun addLPAttributionData(
        sliceId: String?,
        propertyType: String?,
        bannerName: String?,
        funnelRow: String?,
        funnelTile: String?,
        name: String?,
        id: String?) {

        // A null result covers both "nothing stored" and a parse failure; either way the history
        // starts over from this entry.
        var lpAttributions = getLPAttributionData()
        if (lpAttributions == null) {
            lpAttributions = ArrayDeque(5)
        }
        // A null or empty propertyType is stored as "none", since TextUtils.isEmpty is true for
        // both.
        val attributionEntry = LPAttributionData(
            sliceId,
            if (TextUtils.isEmpty(propertyType)) "none" else propertyType,
            bannerName,
            funnelRow,
            funnelTile,
            name,
            id)
        // Only the five most recent entries are kept, newest first
        if (lpAttributions.size == 5) {
            // Dropping the oldest entry before adding keeps the size at five. For entries A to E,
            // with A newest, adding F removes E and gives F, A, B, C, D, so F becomes lp1 and A
            // moves to lp2.
            lpAttributions.removeLast()
        }
        lpAttributions.addFirst(attributionEntry)
        setLPAttributionData(lpAttributions)
    }

    @JvmStatic
    fun clearAttributionData() {
        // getLPAttributionData treats an empty stored string as no history, so the next
        // addLPAttributionData starts a fresh deque.
        PreferenceHelper.saveLpAttributionData("")
    }

    @JvmStatic
    fun fillWithTrackingData(trackingData: ProductTrackingData): Map<String, Any?> {
        val map: MutableMap<String, Any?> = LinkedHashMap()
        trackingData.let {
            // Each slot is included only when its id is non-null, and later slots are still
            // checked. With lp1Id set and lp2Id null, the map gets the seven lp1_* keys and
            // nothing for lp2. LinkedHashMap keeps the slots in lp1 to lp5 order.
            it.lp1Id?.let {
                map.putAll(addLpProperties(
                "lp1",
                trackingData.lp1SliceId,
                trackingData.lp1PropertyType,
                trackingData.lp1BannerName,
                trackingData.lp1FunnelRow,
                trackingData.lp1FunnelTile,
                trackingData.lp1Name,
                trackingData.lp1Id
            ))}
            it.lp2Id?.let {
                map.putAll(addLpProperties(
                "lp2",
                trackingData.lp2SliceId,
                trackingData.lp2PropertyType,
                trackingData.lp2BannerName,
                trackingData.lp2FunnelRow,
                trackingData.lp2FunnelTile,
                trackingData.lp2Name,
                trackingData.lp2Id
            ))}
            it.lp3Id?.let {
                map.putAll(addLpProperties(
                "lp3",
                trackingData.lp3SliceId,
                trackingData.lp3PropertyType,
                trackingData.lp3BannerName,
                trackingData.lp3FunnelRow,
                trackingData.lp3FunnelTile,
                trackingData.lp3Name,
                trackingData.lp3Id
            ))}
            it.lp4Id?.let {
                map.putAll(addLpProperties(
                "lp4",
                trackingData.lp4SliceId,
                trackingData.lp4PropertyType,
                trackingData.lp4BannerName,
                trackingData.lp4FunnelRow,
                trackingData.lp4FunnelTile,
                trackingData.lp4Name,
                trackingData.lp4Id
            ))}
            it.lp5Id?.let {
                map.putAll(addLpProperties(
                "lp5",
                trackingData.lp5SliceId,
                trackingData.lp5PropertyType,
                trackingData.lp5BannerName,
                trackingData.lp5FunnelRow,
                trackingData.lp5FunnelTile,
                trackingData.lp5Name,
                trackingData.lp5Id
            ))}
        }
        return map
    }

    private fun getLPAttributionData(): ArrayDeque<LPAttributionData>? {
        try {
            val jsonString = PreferenceHelper.getPreferences().getString("lp_attribution_data", null)
            if (!TextUtils.isEmpty(jsonString)) {
                // The TypeToken keeps the generic element type, so Gson builds LPAttributionData
                // entries rather than untyped maps.
                val type = object : TypeToken<ArrayDeque<LPAttributionData?>?>() {}.type
                return GsonProvider.getInstance().getGson().fromJson(jsonString, type)
            }
        } catch (exception: Exception) {
            // Corrupt JSON is logged and reported as null rather than thrown.
            CrashLogger.logException(exception)
        }
        return null
    }

    @JvmStatic
    fun getLPAttributionSegmentData(): Map<String, Any?> {
        val segmentData: MutableMap<String, Any?> = LinkedHashMap()
        val lpAttributions: ArrayDeque<LPAttributionData> = getLPAttributionData() ?: return emptyMap()
        for ((index, attributionEntry) in lpAttributions.withIndex()) {
            // Index 0 is the newest entry, so it maps to lp1: "lp" + 1 + "_slice_id" gives
            // lp1_slice_id.
            segmentData[PREFIX + (index + 1) + SLICE_ID] = attributionEntry.lpSliceId
            segmentData[PREFIX + (index + 1) + PROPERTY_TYPE] = attributionEntry.lpPropertyType
            segmentData[PREFIX + (index + 1) + BANNER_NAME] = attributionEntry.lpBannerName
            segmentData[PREFIX + (index + 1) + FUNNEL_ROW] = attributionEntry.lpFunnelRow
            segmentData[PREFIX + (index + 1) + FUNNEL_TILE] = attributionEntry.lpFunnelTile
            segmentData[PREFIX + (index + 1) + NAME] = attributionEntry.lpName
            segmentData[PREFIX + (index + 1) + ID] = attributionEntry.lpId
        }
        return segmentData
    }

    private fun setLPAttributionData(lpAttributions: ArrayDeque<LPAttributionData>) {
        try {
            val jsonString =
                GsonProvider.getInstance().getGson().toJson(lpAttributions)
            // A failed or empty serialization stores an empty string, so the next read starts from
            // an empty history.
            if (!TextUtils.isEmpty(jsonString)) {
                PreferenceHelper.saveLpAttributionData(jsonString)
            } else {
                PreferenceHelper.saveLpAttributionData("")
            }
        } catch (exception: java.lang.Exception) {
            CrashLogger.logException(exception)
            PreferenceHelper.saveLpAttributionData("")
        }
    }

    private fun addLpProperties(
        numberPrefix: String,
        sliceId: String?,
        propertyType: String?,
        bannerName: String?,
        funnelRow: String?,
        funnelTile: String?,
        name: String?,
        id: String?,
    ): Map<String, Any?> {
        // mapOf keeps insertion order and keeps null values as entries, so every slot contributes
        // all seven keys.
        return mapOf(
            numberPrefix + SLICE_ID to sliceId,
            numberPrefix + PROPERTY_TYPE to propertyType,
            numberPrefix + BANNER_NAME to bannerName,
            numberPrefix + FUNNEL_ROW to funnelRow,
            numberPrefix + FUNNEL_TILE to funnelTile,
            numberPrefix + NAME to name,
            numberPrefix + ID to id
        )
    }
}
