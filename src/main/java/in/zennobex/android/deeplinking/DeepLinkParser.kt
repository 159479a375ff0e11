/*
 * Turns a deeplink string into DeepLinkData and stores its deeplink and UTM values. parseDeepLink
 * splits the string on '&', picks the deeplink from the first piece and its query, and fills UTM
 * fields from name=value pieces; any exception is logged and yields null. handleDeepLink takes
 * that result, or a fallback, writes it to preferences and, when resetHeaders is set, refills the
 * UtmHeaderUtil singleton.
 */
package `in`.zennobex.android.deeplinking

import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.common.util.StringUtil
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.UtmHeaderUtil
import java.util.Locale

object DeepLinkParser {

    /**
     * Null input returns null without logging; any other input returns data unless an exception is
     * caught.
     */
    @JvmStatic
    fun parseDeepLink(deeplink: String?): DeepLinkData? {
        return deeplink?.let {
            try {
                val deepLinkData = DeepLinkData()
                val parts = it.split("&")

                val firstPart = parts[0]
                firstPart?.let {
                    if (firstPart.split("?").size > 1) {
                        val extractedPart = firstPart.split("?")[1].lowercase(Locale.getDefault())

                        when {
                            extractedPart.contains("id") -> deepLinkData.deeplink = firstPart
                            extractedPart.contains("type") -> deepLinkData.deeplink = deeplink
                            extractedPart.contains("genderagesegment") -> deepLinkData.deeplink = deeplink
                            else  -> deepLinkData.deeplink = firstPart.split("?")[0]
                        }
                    } else {
                        deepLinkData.deeplink = firstPart
                    }
                }

                if (parts.size > 1 && parts[1] != null) {
                    for (part in parts) {
                        part?.let {
                            val splitParts = it.split("=")
                            if (splitParts.size >= 2) {
                                val value = splitParts[1]
                                if (StringUtil.isNotNullOrEmpty(value)) {
                                    if (part.contains("utm_source")) deepLinkData.utmSource = value
                                    if (part.contains("utm_campaign")) deepLinkData.utmCampaign = value
                                    if (part.contains("utm_medium")) deepLinkData.utmMedium = value
                                    if (part.contains("utm_content")) deepLinkData.utmContent = value
                                    if (part.contains("utm_section")) deepLinkData.utmSection = value
                                    if (part.contains("utm_product")) deepLinkData.utmProduct = value
                                    if (part.contains("utm_promo")) deepLinkData.utmPromo = value
                                    if (part.contains("utm_term")) deepLinkData.utmTerm = value
                                    if (part.contains("utm_gender") && StringUtil.isNotNullOrEmpty(value)) {
                                        val lcValue = value.lowercase(Locale.getDefault())
                                        deepLinkData.utmGender = lcValue
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (firstPart.contains("utm_content")) {
                        deepLinkData.utmContent = firstPart.split("=")[1]
                    }
                }
                return deepLinkData
            } catch (e: Exception) {
                CrashLogger.logException(e)
                return null
            }
        }
    }

    @JvmStatic
    fun handleDeepLink(deeplink: String?, resetHeaders: Boolean) {
        // Each UTM value goes to its AppPreferences setter with true, while the deeplink setter
        // gets resetHeaders; null fields are passed on as they are.
        var deepLinkData: DeepLinkData? = parseDeepLink(deeplink)
        // Falls back to a default deeplink and the stored gender when nothing could be parsed
        if (deepLinkData == null) {
            deepLinkData = DeepLinkData()
            deepLinkData.deeplink = "shopapp://new"
            deepLinkData.utmGender = AppPreferences.getPreferences().getString("utm_gender", null)
        }
        AppPreferences.setUtmSource(deepLinkData.utmSource, true)
        AppPreferences.setUtmCampaign(deepLinkData.utmCampaign, true)
        AppPreferences.setUtmMedium(deepLinkData.utmMedium, true)
        AppPreferences.setDeeplink(deepLinkData.deeplink, resetHeaders)
        AppPreferences.setUtmContent(deepLinkData.utmContent, true)
        AppPreferences.setUtmSection(deepLinkData.utmSection, true)
        AppPreferences.setUtmProduct(deepLinkData.utmProduct, true)
        AppPreferences.setUtmPromo(deepLinkData.utmPromo, true)
        // Gender is written only when it is non-empty, so an earlier stored 'utm_gender' survives
        // a link without one. On the fallback path the stored value is read back and rewritten
        // unchanged.
        if (StringUtil.isNotNullOrEmpty(deepLinkData.utmGender)) {
            AppPreferences.getEditor().putString("utm_gender", deepLinkData.utmGender).apply()
        }
        // header_first_call defaults to true when absent and is set false on the first call; later
        // calls find it false and skip the write.
        if (AppPreferences.getPreferences().getBoolean("header_first_call", true)) AppPreferences.getEditor().putBoolean("header_first_call", false).apply()
        // resetUtmParams runs before the copies, and then every field is copied, null ones
        // included. utmTerm reaches only the header util and not preferences, and gender is copied
        // only when it is non-empty.
        if (resetHeaders) {
            UtmHeaderUtil.getInstance().resetUtmParams()
            UtmHeaderUtil.getInstance().utmSource = deepLinkData.utmSource
            UtmHeaderUtil.getInstance().utmCampaign = deepLinkData.utmCampaign
            UtmHeaderUtil.getInstance().utmMedium = deepLinkData.utmMedium
            UtmHeaderUtil.getInstance().utmContent = deepLinkData.utmContent
            UtmHeaderUtil.getInstance().deeplink = deepLinkData.deeplink
            UtmHeaderUtil.getInstance().utmSection = deepLinkData.utmSection
            UtmHeaderUtil.getInstance().utmProduct = deepLinkData.utmProduct
            UtmHeaderUtil.getInstance().utmPromo = deepLinkData.utmPromo
            UtmHeaderUtil.getInstance().utmTerm = deepLinkData.utmTerm
            if (StringUtil.isNotNullOrEmpty(deepLinkData.utmGender)) {
                UtmHeaderUtil.getInstance().utmGender = deepLinkData.utmGender
            }
        }
    }
}
