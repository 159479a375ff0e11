/*
 * Carries the SKU picked in a dialog, which may be null, plus a fromBuyNow flag.
 */
package `in`.zennobex.android.hspdp.ui.enums

import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku

sealed class PdpEvent {
    data class OnSkuSelectedFromDialog(val sku: Sku?, val fromBuyNow: Boolean) : PdpEvent()
}
