/*
 * Shows a non-cancelable dialog asking the user to rate the app. Yes notifies the listener, opens
 * the store page and closes the dialog; remind-me-later notifies the listener and closes it.
 * Showing and dismissing both allow state loss, so they can run after the host has saved its
 * state. The listener is optional: without one, the buttons still navigate and dismiss.
 */
package `in`.zennobex.android.fragment

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import `in`.zennobex.android.R

class RateUsDialog : DialogFragment() {

    interface RateUsListener {
        fun onRemind()
        fun onRate()
    }

    /**
     * Held only in memory; it is never written to saved state.
     */
    private var listener: RateUsListener? = null

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.rate_us))
            .setCancelable(false)
            .setMessage(getString(R.string.rate_us_in_play_store))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                listener?.onRate()
                // The market scheme needs a store app; if no activity handles it, the catch opens
                // the same listing through the https URL instead.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$PACKAGE_NAME")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$PACKAGE_NAME")
                        )
                    )
                }
                // Dismisses without a state check, matching the overridden dismiss and show.
                dismissAllowingStateLoss()
            }.setNegativeButton(getString(R.string.remind_me_later)) { _, _ ->
                listener?.onRemind()
                dismissAllowingStateLoss()
            }.create()
        return alertDialog
    }

    /**
     * Adds the dialog in a transaction committed with state loss allowed, so it does not throw
     * once the manager has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    fun setListener(listener: RateUsListener) {
        this.listener = listener
    }

    companion object {
        private const val PACKAGE_NAME = "in.zennobex.android"
    }
}
