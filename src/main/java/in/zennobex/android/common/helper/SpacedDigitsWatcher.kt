/*
 * Reformats an EditText's text into space-separated groups as the user types.
 */
package `in`.zennobex.android.common.helper

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class SpacedDigitsWatcher(
  val groupSize: Int,
  val editText: EditText
) : TextWatcher {
  private var isFormatting = false

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    // No-op
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    // setText below fires this callback again; the flag stops that nested call from reformatting a
    // second time.
    if (isFormatting) return
    if (s == null) return

    val raw = s.toString().replace(" ", "")
    // With groupSize 4, "12345" becomes "1234 5"; groupSize must be positive or chunked throws.
    val formatted = raw.chunked(groupSize).joinToString(" ")

    if (formatted != s.toString()) {
      isFormatting = true
      editText.setText(formatted)
      // The cursor moves to the end, wherever the edit happened.
      editText.setSelection(editText.text.length)
      isFormatting = false
    }
  }

  override fun afterTextChanged(s: Editable?) {
    // No-op
  }
}
