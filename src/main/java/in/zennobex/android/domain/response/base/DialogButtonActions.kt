/*
 * Describes one dialog button, read from same-named JSON keys; it is Parcelable so it can travel
 * inside a Bundle.
 */
package `in`.zennobex.android.domain.response.base

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogButtonActions(
  @SerializedName("label") val label: String? = null,
  @SerializedName("action") val action: String? = null,
  @SerializedName("type") val type: String? = null
) : Parcelable
