/*
 * Turns JSON strings sent from the web page into typed models with the shared Gson instance.
 * parseWishlistNudge answers blank input with a negative response. parseLogin throws
 * IllegalArgumentException when StringHelpers reports null or empty input. The other methods throw
 * it for null or blank input. Gson gives null for a JSON null literal, which is why most results
 * are nullable.
 */
package `in`.zennobex.android.core.webapp.js

import `in`.zennobex.android.common.util.NumberUtils
import `in`.zennobex.android.common.util.StringHelpers
import `in`.zennobex.android.core.providers.GsonProvider
import `in`.zennobex.android.core.webapp.model.WebAppCartUpdatedData
import `in`.zennobex.android.core.webapp.model.WebAppDeepLinkData
import `in`.zennobex.android.core.webapp.model.WebAppEvent
import `in`.zennobex.android.core.webapp.model.WebAppLoginData
import `in`.zennobex.android.core.webapp.model.WebAppResponse
import `in`.zennobex.android.core.webapp.model.WishlistNudgeResponse

class WebAppEventParser(
        private val gsonProvider: GsonProvider
) {
    fun parseAnalyticsEvent(json: String?): WebAppEvent {
        // This exception reaches jsEvent, whose catch turns it into a logged exception.
        if (json.isNullOrBlank()) {
            throw IllegalArgumentException("Events data cannot be null")
        }
        val event: WebAppEvent = gsonProvider.gson.fromJson(
                json,
                WebAppEvent::class.java
        )
        // When both NumberUtils checks accept a value's string form, the value is replaced by
        // parseInt of that string through addProperty. Values failing either check, and null
        // values, are left as Gson decoded them.
        val properties = event.properties
        if (properties != null && !properties.isEmpty()) {
            // Whole-number values are stored back as Int
            for (key in properties.keys) {
                if (properties[key] != null) {
                    val input = properties[key].toString()
                    if (NumberUtils.isGoodNumber(input)) {
                        if (NumberUtils.isInteger(input)) {
                            event.addProperty(key, NumberUtils.parseInt(input))
                        }
                    }
                }
            }
        }
        return event
    }

    fun parseNavigation(json: String?): WebAppDeepLinkData? {
        if (json.isNullOrBlank()) {
            throw IllegalArgumentException("Events data cannot be null")
        }
        return gsonProvider
                .gson
                .fromJson(json, WebAppDeepLinkData::class.java)
    }

    fun parseWishlistNudge(json: String?): WishlistNudgeResponse {
        // Blank input yields a negative response instead of an exception, so jsEvent still
        // forwards a result to setRefreshEnabled.
        if (json.isNullOrBlank()) {
            return WishlistNudgeResponse(false)
        }
        return gsonProvider
                .gson
                .fromJson(json, WishlistNudgeResponse::class.java)
    }

    fun parseCartUpdate(json: String?): WebAppCartUpdatedData? {
        if (json.isNullOrBlank()) {
            throw IllegalArgumentException("Events data cannot be null")
        }
        return gsonProvider
                .gson
                .fromJson(json, WebAppCartUpdatedData::class.java)
    }

    fun parseLogin(json: String?): WebAppLoginData? {
        // Uses StringHelpers' null-or-empty check instead of isNullOrBlank, so its rejection rule
        // is whatever that helper decides.
        if (StringHelpers.BlankChecker.isNullOrEmpty(json)) {
            throw IllegalArgumentException("Events data cannot be null")
        }
        return gsonProvider
                .gson
                .fromJson(json, WebAppLoginData::class.java)
    }

    fun parseFormSubmit(json: String?): WebAppResponse? {
        if (json.isNullOrBlank()) {
            throw IllegalArgumentException("Events data cannot be null")
        }
        return gsonProvider
                .gson
                .fromJson(json, WebAppResponse::class.java)
    }
}
