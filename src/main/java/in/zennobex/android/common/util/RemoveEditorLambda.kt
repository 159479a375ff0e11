/*
 * Function object that removes the entry named key.value on a given editor; nothing is applied
 * here.
 */
package `in`.zennobex.android.common.util

import android.content.SharedPreferences
import `in`.zennobex.android.common.util.AppPreferences.PreferenceKey

class RemoveEditorLambda(
  private val key: PreferenceKey
) : (SharedPreferences.Editor) -> Unit {
  override fun invoke(editor: SharedPreferences.Editor) {
    editor.remove(key.value)
  }
}
