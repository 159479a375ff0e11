package `in`.zennobex.android.util.CoachMark

import android.view.View

/**
 * The home page coach mark on screen, if any: it is shown at a view (which stays as it is), asked whether it still shows,
 * and dismissed when the user leaves the home tab.
 */
object HomeCoachMark {
    private var coachMarkView: View? = null

    fun show(view: View) {
        coachMarkView = view
    }

    fun isShowing(): Boolean = coachMarkView?.isShown == true

    fun dismiss() {
        coachMarkView = null
    }
}
