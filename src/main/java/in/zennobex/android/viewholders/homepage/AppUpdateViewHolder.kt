/*
 * Renders the in-app update card from an AppUpdateStatus. It shows or hides the download, install
 * and update-later buttons and the download progress group, and sets a fixed header with a message
 * that depends on the status. All the logic sits in the companion, so a caller can bind any view
 * that carries these ids without a holder instance. bindUpdateState looks up the views, rewires
 * the three buttons to the listener, and then branches on the install status and, for failures, on
 * the error code. The private helpers only apply the visibility and text patterns that several
 * branches share.
 */
package `in`.zennobex.android.viewholders.homepage

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.install.model.InstallErrorCode
import com.google.android.play.core.install.model.InstallStatus
import `in`.zennobex.android.R
import `in`.zennobex.android.appupdate.AppUpdateStatus
import `in`.zennobex.android.core.util.setSafeOnClickListener

/**
 * Holds no state of its own; all binding goes through the companion's bindUpdateState.
 */
class AppUpdateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Callbacks for the card's three buttons; each one is reached only through the click handlers
     * that bindUpdateState sets.
     */
    interface AppUpdateListener {
        fun onDownloadClicked()
        fun onInstallClicked()
        fun onUpdateLaterClicked()
    }

    companion object {
        fun bindUpdateState(
            itemView: View,
            listener: AppUpdateListener?,
            appUpdateStatus: AppUpdateStatus?,
        ) {
            // A null status leaves the card untouched, including the click handlers from any
            // earlier bind.
            if (appUpdateStatus == null) return
            // Views are looked up on every call rather than cached, so the same method serves any
            // view inflated from a layout with these ids.
            val updateLaterButton = itemView.findViewById<Button>(R.id.update_later_button)
            val downloadButton = itemView.findViewById<Button>(R.id.download_button)
            val installButton = itemView.findViewById<Button>(R.id.install_button)
            val progressDownloadGroup =
                itemView.findViewById<Group>(R.id.progress_download_group)
            val updateHeaderText = itemView.findViewById<TextView>(R.id.update_header_text)
            val updateInfoText = itemView.findViewById<TextView>(R.id.update_info_text)

            // Handlers are replaced on every bind, and with a null listener the clicks do nothing.
            downloadButton.setSafeOnClickListener { listener?.onDownloadClicked() }
            installButton.setSafeOnClickListener { listener?.onInstallClicked() }
            updateLaterButton.setSafeOnClickListener { listener?.onUpdateLaterClicked() }

            val installState = appUpdateStatus.installState
            // A null installState makes the subject null, which matches no branch, and any status
            // not listed here (INSTALLED, for example) matches none either, so the views keep
            // whatever the last bind set.
            when (installState?.installStatus()) {
                // While installing nothing can be acted on, so every button and the progress group
                // are hidden.
                InstallStatus.INSTALLING -> {
                    hideAllButtons(
                        downloadButton,
                        updateLaterButton,
                        installButton,
                        progressDownloadGroup
                    )
                    setStatusText(
                        updateHeaderText,
                        itemView,
                        updateInfoText,
                        R.string.update_installing
                    )
                }

                // The download has finished, so the install button is the only action offered.
                InstallStatus.DOWNLOADED -> {
                    downloadButton.visibility = View.GONE
                    progressDownloadGroup.visibility = View.GONE
                    updateLaterButton.visibility = View.GONE
                    installButton.visibility = View.VISIBLE
                    setStatusText(
                        updateHeaderText,
                        itemView,
                        updateInfoText,
                        R.string.install_pending
                    )
                }

                // Only the progress group is shown while downloading; this method never sets a
                // progress value itself.
                InstallStatus.DOWNLOADING -> {
                    downloadButton.visibility = View.GONE
                    installButton.visibility = View.GONE
                    updateLaterButton.visibility = View.GONE
                    progressDownloadGroup.visibility = View.VISIBLE
                    setStatusText(
                        updateHeaderText,
                        itemView,
                        updateInfoText,
                        R.string.update_downloading_message
                    )
                }

                InstallStatus.FAILED -> {
                    // The !! cannot fail here, because reaching FAILED means installStatus() was
                    // called on a non-null installState. Error codes not listed below change
                    // nothing on the card.
                    when (installState!!.installErrorCode()) {

                        // Failures the user cannot retry from the card explain the error and hide
                        // every control.
                        InstallErrorCode.ERROR_INSTALL_NOT_ALLOWED -> {
                            setStatusText(
                                updateHeaderText,
                                itemView,
                                updateInfoText,
                                R.string.update_msg_install_not_allowed
                            )
                            hideAllButtons(
                                downloadButton,
                                updateLaterButton,
                                installButton,
                                progressDownloadGroup
                            )
                        }

                        InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND -> {
                            setStatusText(
                                updateHeaderText,
                                itemView,
                                updateInfoText,
                                R.string.update_msg_play_store_not_found
                            )
                            hideAllButtons(
                                downloadButton,
                                updateLaterButton,
                                installButton,
                                progressDownloadGroup
                            )
                        }

                        // A missing download counts as retryable, so showRetryState brings back
                        // the download and update-later buttons.
                        InstallErrorCode.ERROR_DOWNLOAD_NOT_PRESENT -> {
                            setStatusText(
                                updateHeaderText,
                                itemView,
                                updateInfoText,
                                R.string.update_msg_download_not_present
                            )
                            showRetryState(
                                downloadButton,
                                updateLaterButton,
                                installButton,
                                progressDownloadGroup,
                                updateHeaderText,
                                itemView,
                                updateInfoText
                            )
                        }

                        InstallErrorCode.ERROR_UNKNOWN -> {
                            setStatusText(
                                updateHeaderText,
                                itemView,
                                updateInfoText,
                                R.string.update_error
                            )
                            hideAllButtons(
                                downloadButton,
                                updateLaterButton,
                                installButton,
                                progressDownloadGroup
                            )
                        }

                        // These four codes share one message and the all-hidden layout.
                        InstallErrorCode.ERROR_APP_NOT_OWNED,
                        InstallErrorCode.ERROR_INSTALL_UNAVAILABLE,
                        InstallErrorCode.ERROR_INVALID_REQUEST,
                        InstallErrorCode.ERROR_API_NOT_AVAILABLE -> {
                            setStatusText(
                                updateHeaderText,
                                itemView,
                                updateInfoText,
                                R.string.update_msg_error_api_not_available
                            )
                            hideAllButtons(
                                downloadButton,
                                updateLaterButton,
                                installButton,
                                progressDownloadGroup
                            )
                        }

                        // An internal Play error is treated as retryable, like a missing download.
                        InstallErrorCode.ERROR_INTERNAL_ERROR -> {
                            setStatusText(
                                updateHeaderText, itemView, updateInfoText,
                                R.string.update_msg_play_internal_error
                            )
                            showRetryState(
                                downloadButton,
                                updateLaterButton,
                                installButton,
                                progressDownloadGroup,
                                updateHeaderText,
                                itemView,
                                updateInfoText
                            )
                        }
                    }
                }

                // A cancelled flow goes straight to the retry layout, which sets the update_info
                // text.
                InstallStatus.CANCELED -> {
                    showRetryState(
                        downloadButton,
                        updateLaterButton,
                        installButton,
                        progressDownloadGroup,
                        updateHeaderText,
                        itemView,
                        updateInfoText
                    )
                }

                // A pending install offers no action until the status moves on.
                InstallStatus.PENDING -> {
                    hideAllButtons(
                        downloadButton,
                        updateLaterButton,
                        installButton,
                        progressDownloadGroup
                    )
                    setStatusText(updateHeaderText, itemView, updateInfoText, R.string.update_pending)
                }
            }
        }

        /**
         * Retry layout: download and update-later are visible, install and progress are hidden,
         * and the message is set to update_info. It is used for cancelled flows and for the two
         * retryable error codes.
         */
        private fun showRetryState(
            downloadButton: Button,
            updateLaterButton: Button,
            installButton: Button,
            progressDownloadGroup: Group,
            updateHeaderText: TextView,
            itemView: View,
            updateInfoText: TextView,
        ) {
            downloadButton.visibility = View.VISIBLE
            updateLaterButton.visibility = View.VISIBLE
            installButton.visibility = View.GONE
            progressDownloadGroup.visibility = View.GONE
            setStatusText(updateHeaderText, itemView, updateInfoText, R.string.update_info)
        }

        /**
         * Hides all four controls; GONE also removes their space from the layout.
         */
        private fun hideAllButtons(
            downloadButton: Button,
            updateLaterButton: Button,
            installButton: Button,
            progressDownloadGroup: Group,
        ) {
            downloadButton.visibility = View.GONE
            updateLaterButton.visibility = View.GONE
            installButton.visibility = View.GONE
            progressDownloadGroup.visibility = View.GONE
        }

        /**
         * The header always gets update_header, and only the lower text varies, read from the
         * string resource id SubTextId.
         */
        private fun setStatusText(
            updateStatusText: TextView,
            itemView: View,
            updateDescText: TextView,
            SubTextId: Int,
        ) {
            updateStatusText.text = itemView.resources.getString(R.string.update_header)
            updateDescText.text = itemView.resources.getString(SubTextId)
        }
    }
}
