/*
 * Describes one promotion with its display text, image size, code and timing, plus two mutable
 * flags that callers flip after creation.
 */
package `in`.zennobex.android.domain.response.promos

import java.io.Serializable

data class PromoItemResponse(
    val id:                 Int,
    val backgroundImageUrl: String,
    val backgroundImageWidth:  Int,
    val backgroundImageHeight: Int,
    val promoOfferText:     String?,
    val header:    String,
    val description:   String,
    val promoCode:     String,
    val timeLeft:      Long,
    val timePrefix:    String,
    val isApplicable:  Boolean,
    val actionText:    String?,
    val actionURI:     String?,
    val merchRule:     Boolean,
    val discountPercentage: Int,
    var isApplied:     Boolean,
    var dismissLoading: Boolean,
    val saving:        Int): Serializable {


    /**
     * Resets only the applied flag; every other field stays as it was.
     */
    fun clearApplied() {
        isApplied = false
    }

    /**
     * Sets dismissLoading to true; no method here sets it back to false.
     */
    fun markDismissed() {
        dismissLoading = true
    }
}
