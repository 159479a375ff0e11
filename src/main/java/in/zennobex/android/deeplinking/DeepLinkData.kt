/*
 * Mutable holder with one nullable property per link value. All properties start null and are set
 * one by one, with no check that they belong together.
 */
package `in`.zennobex.android.deeplinking

/**
 * What DeepLinkParser reads from a link: the link itself and its utm parameters, each null when
 * the link does not carry it.
 */
class DeepLinkData {
    var deeplink: String? = null
    var utmSource: String? = null
    var utmCampaign: String? = null
    var utmMedium: String? = null
    var utmContent: String? = null
    var utmSection: String? = null
    var utmProduct: String? = null
    var utmPromo: String? = null
    var utmTerm: String? = null
    var utmGender: String? = null
}
