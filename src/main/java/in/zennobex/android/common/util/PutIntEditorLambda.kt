/*
 * Function object that stores an int under key.value on a given editor, without applying or
 * committing it.
 */
package `in`.zennobex.android.common.util

import android.content.SharedPreferences
import `in`.zennobex.android.common.util.AppPreferences.PreferenceKey

class PutIntEditorLambda(
  private val key: PreferenceKey, private val value: Int
) : (SharedPreferences.Editor) -> Unit {
  override fun invoke(editor: SharedPreferences.Editor) {
    editor.putInt(key.value, value)
  }
}
