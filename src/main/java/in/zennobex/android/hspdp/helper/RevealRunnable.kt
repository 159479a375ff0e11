/*
 * Reverses type 0 of MultiTaskRunnable: it makes the ConstraintLayout visible and slides it back
 * to translationY 0 over 200 ms. Other types do nothing.
 */
package `in`.zennobex.android.hspdp.helper

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class RevealRunnable(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as ConstraintLayout).apply {
                visibility = View.VISIBLE
                animate().translationY(0f).setDuration(200).start()
            }
        }
    }
}
