/*
 * register must be called once on the application; activities already started by then are never
 * counted. All lifecycle callbacks arrive on the main thread, so the plain counter and flags need
 * no locking.
 */
package `in`.zennobex.android.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells the activity on screen when the whole app goes to the background (its last started
 * activity stops) and comes back (the first one starts again), if that activity implements
 * [AppStateListener].
 */
object AppForegroundTracker : Application.ActivityLifecycleCallbacks {

    interface AppStateListener {
        fun onForeground()
        fun onBackground()
    }

    private var startedActivities = 0
    private var registered = false
    private var changingConfiguration = false

    @JvmStatic
    fun register(application: Application) {
        if (!registered) {
            application.registerActivityLifecycleCallbacks(this)
            registered = true
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1) {
            if (!changingConfiguration) (activity as? AppStateListener)?.onForeground()
            changingConfiguration = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Clamped so a stop whose start was never counted cannot drive the count negative.
        if (startedActivities > 0) startedActivities--
        if (startedActivities == 0) changingConfiguration = activity.isChangingConfigurations
        if (startedActivities == 0 && !activity.isChangingConfigurations) {
            (activity as? AppStateListener)?.onBackground()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
