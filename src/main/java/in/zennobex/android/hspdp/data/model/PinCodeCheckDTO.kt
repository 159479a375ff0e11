/*
 * Holds a pin code check result: per-SKU entries, delivery estimate info, visual cues, guarantees
 * and flags for whether estimates or return info differ between SKUs.
 */
package `in`.zennobex.android.hspdp.data.model

import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hspdp.domain.model.productdetail.EddInfo
import `in`.zennobex.android.hspdp.domain.model.productdetail.ServiceGuarantee
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku
import `in`.zennobex.android.hspdp.domain.model.productdetail.VisualCue

/**
 * Only skus is non-null. Every other field may be absent, and BaseResponse contributes whatever
 * fields it declares.
 */
data class PinCodeCheckDTO(
        val skus: List<Sku>,
        val isServiceable: Boolean?,
        val eddInfo: EddInfo?,
        val noPinCodeMessage: String?,
        val visualCues: List<VisualCue>?,
        val serviceGuarantee: List<ServiceGuarantee>?,
        val maxDeliveryDays: Int?,
        val isEddDifferentForSKUs: Boolean?,
        val isReturnInfoDifferentForSKUs : Boolean?
) : BaseResponse()
