/*
 * Holds the domain result of a delivery check for a pin code: the SKUs it covers, whether delivery
 * is possible, estimated-delivery details and flags for SKUs that differ. It extends BaseResponse.
 */
package `in`.zennobex.android.hspdp.domain.model

import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hspdp.domain.model.productdetail.EddInfo
import `in`.zennobex.android.hspdp.domain.model.productdetail.ServiceGuarantee
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku
import `in`.zennobex.android.hspdp.domain.model.productdetail.VisualCue

/**
 * skus is the only non-null field, so callers must handle every other field being absent.
 */
data class PinCodeCheck(
    val skus: List<Sku>,
    val isServiceable: Boolean?,
    val eddInfo: EddInfo?,
    val noPinCodeMessage: String?,
    val visualCues: List<VisualCue>?,
    val serviceGuarantee: List<ServiceGuarantee>?,
    val maxDeliveryDays: Int?,
    val isEddDifferentForSKUs: Boolean?,
    val isReturnInfoDifferentForSKUs: Boolean?
) : BaseResponse()
