/*
 * Applies INVISIBLE or GONE and restores full opacity; any other visibility value is ignored.
 */
package `in`.zennobex.android.common.helper

import android.view.View

class VisibilityRunnable(val visibility: Int, val view: View) : Runnable {
  override fun run() {
    if (visibility == View.INVISIBLE || visibility == View.GONE) {
      view.visibility = visibility
      view.alpha = 1f
    }
  }
}
