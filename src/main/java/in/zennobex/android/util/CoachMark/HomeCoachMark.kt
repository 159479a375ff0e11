/*
 * Keeps one reference to the view the home coach mark points at, shared by the whole process;
 * calling show again replaces it.
 */
package `in`.zennobex.android.util.CoachMark

import android.view.View

/**
 * The home page coach mark on screen, if any: show records the view it points at and never changes
 * that view's visibility, isShowing says whether that view is still shown, and dismiss forgets it
 * when the user leaves the home tab.
 */
object HomeCoachMark {
    private var coachMarkView: View? = null

    fun show(view: View) {
        coachMarkView = view
    }

    /**
     * True only while a view is stored and it and all its ancestors are visible in an attached
     * window.
     */
    fun isShowing(): Boolean = coachMarkView?.isShown == true

    fun dismiss() {
        coachMarkView = null
    }
}
