/*
 * Immutable response from a pin-code check, built on BaseResponse.
 */
package `in`.zennobex.android.plpfilters.domain.model

import `in`.zennobex.android.common.model.VisualCues
import `in`.zennobex.android.domain.model.exchange.DeliveryMessage
import `in`.zennobex.android.domain.response.base.BaseResponse

/**
 * simpleSkus, serviceable and codAvailable are the only non-null properties; every other one,
 * including visualCues, may be null and needs a check before use.
 */
data class PinCodeCheckResponse(
    val simpleSkus: Map<String, SimpleSku>,
    val serviceable: Boolean,
    val codAvailable: Boolean,
    val edd: String?,
    val eddPrefix: String?,
    val deliveryMessages: List<DeliveryMessage>?,
    val eddColor: String?,
    val eddTextColor: String?,
    val noPinCodeMessage: String?,
    val eddSuffix: String?,
    val eddSecondaryMsg: String?,
    val visualCues : List<VisualCues>?
) : BaseResponse()
