/*
 * Holds a dialog's texts and its optional left and right buttons, read from same-named JSON keys;
 * the buttons are Parcelable too, as @Parcelize needs for nested fields.
 */
package `in`.zennobex.android.domain.response.base

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogDataItem(
  @SerializedName("title") val title: String? = null,
  @SerializedName("description") val description: String? = null,
  @SerializedName("value") val value: String? = null,
  @SerializedName("leftAction") val leftAction: DialogButtonActions? = null,
  @SerializedName("rightAction") val rightAction: DialogButtonActions? = null
) : Parcelable
