/*
 * Handles a prompt result: when the value is true, opens the cart with the buy-now label; a null
 * or non-Boolean value throws at the cast.
 */
package `in`.zennobex.android.hspdp.ui.activity

import `in`.zennobex.android.hspdp.StringResourceIds

internal class BuyNowPromptHandler(private val activity: ProductDetailActivity) :
  (Any?) -> Unit {
  override fun invoke(value: Any?) {
    if (value as Boolean)
        activity.openCart(activity.getString(StringResourceIds.buy_now), true)
  }
}
