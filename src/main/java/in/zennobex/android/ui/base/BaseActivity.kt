/*
 * Tracks connectivity for an activity and manages an offline snackbar. onCreate subscribes to
 * connectionStateMonitor through an ObserverDispatcher with key 0, whose updates reach
 * onConnectionChanged. That stores the flag; when online it dismisses the snackbar and calls
 * onConnected, otherwise it calls onDisconnected. Subclasses decide when to call
 * showOffLineSnackBar, and onPause and onDestroy dismiss it.
 */
package `in`.zennobex.android.ui.base

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import `in`.zennobex.android.R
import `in`.zennobex.android.hsplp.ui.activity.ClickDispatcher
import `in`.zennobex.android.ui.util.ConnectionStateMonitor

abstract class BaseActivity : BaseHiltActivity() {
    private var isOnline : Boolean = true
    fun isOnline() : Boolean  = isOnline

    private var offLineSnackbar: Snackbar? = null
    /**
     * Must be assigned before onCreate's observe call, or that lateinit access throws.
     */
    lateinit var connectionStateMonitor: ConnectionStateMonitor

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        connectionStateMonitor.observe(this, ObserverDispatcher(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissOffLineSnackbar(this)
    }

    override fun onPause() {
        super.onPause()
        dismissOffLineSnackbar(this)
    }

    companion object {
        fun onConnectionChanged(
            baseActivity: BaseActivity,
            isOnline: Boolean,
        ) {
            baseActivity.isOnline = isOnline
            if (isOnline) {
                dismissOffLineSnackbar(baseActivity)
                baseActivity.onConnected()
            } else {
                baseActivity.onDisconnected()
            }
        }

        fun dismissOffLineSnackbar(baseActivity: BaseActivity) {
            baseActivity.offLineSnackbar?.dismiss()
        }
    }

    abstract fun onConnected()
    abstract fun onDisconnected()

    fun showOffLineSnackBar(view: View) {
        // Indefinite length, so it stays until dismissOffLineSnackbar runs on reconnect, pause or
        // destroy.
        offLineSnackbar = Snackbar.make(
            view, getString(R.string.no_internet_alert_toast),
            Snackbar.LENGTH_INDEFINITE
        )
        offLineSnackbar?.setAction(getString(R.string.dismiss), ClickDispatcher(this, 2))
        offLineSnackbar?.show()
    }
}
