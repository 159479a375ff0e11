/*
 * Forwards a numeric value to the activity's onScrolled after toInt, so 3.7 becomes 3; any
 * non-number throws.
 */
package `in`.zennobex.android.hspdp.ui.activity

internal class ScrollPositionHandler(private val activity: ProductDetailActivity) :
  (Any?) -> Unit {
  override fun invoke(value: Any?) {
    val position = (value as Number).toInt()
    activity.onScrolled(position)
  }
}
