package `in`.zennobex.android.domain.response.promos

import java.io.Serializable

/**
 * Serializable so it can be passed whole inside PromoListResponse; isApplied and dismissLoading
 * are mutable state changed in place after parsing.
 */
data class PromoItemResponse(
    private val id:                 Int,
    private val backgroundImageUrl: String,
    private val backgroundImageWidth:  Int,
    private val backgroundImageHeight: Int,
    private val promoOfferText:     String?,
    private val header:    String,
    private val description:   String,
    private val promoCode:     String,
    private val timeLeft:      Long,
    private val timePrefix:    String,
    private val isApplicable:  Boolean,
    private val actionText:    String?,
    private val actionURI:     String?,
    private val merchRule:     Boolean,
    private val discountPercentage: Int,
    private var isApplied:     Boolean,
    private var dismissLoading: Boolean,
    private val saving:        Int): Serializable {

    fun getActionText() = actionText
    fun getActionURI() = actionURI
    fun getBackgroundImageUrl() = backgroundImageUrl
    fun getDescription() = description
    fun getDismissLoading() = dismissLoading
    fun getHeader() = header
    fun getMerchRule() = merchRule
    fun getPromoCode() = promoCode
    fun getPromoOfferText() = promoOfferText
    fun getSaving() = saving
    fun getTimeLeft() = timeLeft
    fun getTimePrefix() = timePrefix
    fun isApplicable() = isApplicable
    fun isApplied() = isApplied

    /**
     * Only ever sets false; nothing here sets isApplied back to true.
     */
    fun clearApplied() {
        isApplied = false
    }

    /**
     * One-way flag: once set, dismissLoading stays true for this instance.
     */
    fun markDismissed() {
        dismissLoading = true
    }
}
