/*
 * Reports whether another page of recommendations can be loaded, reading the view model's current
 * recommendation state on every call.
 */
package `in`.zennobex.android.hspdp.ui.activity

import `in`.zennobex.android.common.helper.orDefault

class HasNextPageLambda(
    private val activity: ProductDetailActivity,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return activity.viewModel.productRecommendation.value?.nextPageAvailable.orDefault()
    }
}
