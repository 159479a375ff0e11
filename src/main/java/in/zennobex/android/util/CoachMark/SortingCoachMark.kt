package `in`.zennobex.android.util.CoachMark

import android.view.View

/**
 * The sorting coach mark on screen, if any: it is shown on a view, asked whether it still shows,
 * and dismissed when the user leaves the sorting bar.
 */
object SortingCoachMark {
    private var coachMarkView: View? = null

    fun show(view: View) {
        coachMarkView = view
        view.visibility = View.VISIBLE
    }

    fun isShowing(): Boolean = coachMarkView?.isShown == true

    fun dismiss() {
        coachMarkView?.visibility = View.GONE
        coachMarkView = null
    }
}
