/*
 * Carries a checkout's web view, back and success URLs plus its token, any of which may be null,
 * and is Serializable.
 */
package `in`.zennobex.android.hscheckout.domain.model

import `in`.zennobex.android.domain.response.base.BaseResponse
import java.io.Serializable

data class CheckoutResponse(
        val webViewUrl: String?,
        val backUrl: String?,
        val successUrl: String?,
        val checkoutToken: String?
) : BaseResponse(), Serializable {
    /**
     * Replaces the generated toString, and all four fields, checkoutToken included, appear in the
     * returned text.
     */
    override fun toString(): String {
        return "ShopfloResponse(webViewUrl=$webViewUrl, backUrl=$backUrl, successUrl=$successUrl, checkoutToken=$checkoutToken)"
    }
}
