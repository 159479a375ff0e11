/*
 * Holds a nudge's header, description and one label with its link, read from same-named JSON keys;
 * Serializable so it can be passed whole.
 */
package `in`.zennobex.android.domain.response.base

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NudgeDetail2(
  @SerializedName("header") val header: String? = null,
  @SerializedName("description") val description: String? = null,
  @SerializedName("label1") val label1: String? = null,
  @SerializedName("link1") val link1: String? = null
) : Serializable {

  /**
   * Prints all four fields under the name NudgeDetail.
   */
  override fun toString(): String {
    return "NudgeDetail(header=$header, description=$description, label1=$label1, link1=$link1)"
  }
}
