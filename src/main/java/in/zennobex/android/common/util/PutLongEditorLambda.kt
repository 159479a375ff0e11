/*
 * Function object that stores a long under key.value on a given editor, leaving apply or commit to
 * the caller.
 */
package `in`.zennobex.android.common.util

import android.content.SharedPreferences
import `in`.zennobex.android.common.util.AppPreferences.PreferenceKey

class PutLongEditorLambda(
  private val key: PreferenceKey, private val value: Long
) : (SharedPreferences.Editor) -> Unit {
  override fun invoke(editor: SharedPreferences.Editor) {
    editor.putLong(key.value, value)
  }
}
