/*
 * Callable object that hides the given text view by setting it to GONE.
 */
package `in`.zennobex.android.common.helper

import android.view.View
import android.widget.TextView

class HideTextViewLambda(val view: TextView) : () -> Unit {
  override fun invoke() {
    view.visibility = View.GONE
  }
}
