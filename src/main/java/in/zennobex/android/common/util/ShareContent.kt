/*
 * Opens a system chooser to share optional text and subject, plus a content URI whose read access
 * is granted to the chosen app.
 */
package `in`.zennobex.android.common.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

class ShareContent(
  private val activity: Activity,
  private val text: String?,
  private val chooserTitle: String?,
  private val subject: String?
) : (Uri) -> Unit {
  override fun invoke(uri: Uri) {
    // Null or empty titles fall back to "Share".
    val title = chooserTitle.takeIf { !it.isNullOrEmpty() } ?: "Share"
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
      type = "text/plain"
      if (!subject.isNullOrEmpty()) {
        putExtra(Intent.EXTRA_SUBJECT, subject)
      }
      if (!text.isNullOrEmpty()) {
        putExtra(Intent.EXTRA_TEXT, text)
      }

      if (uri != null) {
        type = "image/*"
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        putExtra(Intent.EXTRA_STREAM, uri)
      }
    }

    val shareIntent = Intent.createChooser(sendIntent, title)
    activity.startActivity(shareIntent)
  }
}
