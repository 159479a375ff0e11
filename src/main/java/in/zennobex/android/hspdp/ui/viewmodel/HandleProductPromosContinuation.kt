/*
 * Publishes the promos, null included, straight into promos state.
 */
package `in`.zennobex.android.hspdp.ui.viewmodel

import `in`.zennobex.android.hspdp.domain.model.promo.Promos

suspend fun ProductDetailViewModel.handleProductPromos(promos: Promos?) {
    mutablePromos.value = promos
}
