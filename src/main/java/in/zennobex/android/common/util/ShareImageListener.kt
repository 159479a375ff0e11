/*
 * Saves a bitmap as a full-quality JPEG in the app cache and passes its FileProvider content URI
 * on, for example to ShareContent.
 */
package `in`.zennobex.android.common.util

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

class ShareImageListener(private val activity: Activity, private val onSaved: (Uri) -> Unit) : (Bitmap) -> Unit {
  override fun invoke(bitmap: Bitmap) {
    val cacheDirectory = File(activity.cacheDir, "shared_images")
    cacheDirectory.mkdirs()
    // A fixed name means each save overwrites the previous image.
    val cacheImage = File(cacheDirectory, "shared_image.jpg")
    cacheImage.outputStream().use {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
    }
    val fileUri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", cacheImage)

    onSaved(fileUri)
  }
}
