/*
 * Opens one private preferences file when constructed and returns that same SharedPreferences
 * instance and Editor on each call; the synchronized getters guard only the return, not later
 * edits.
 */
package `in`.zennobex.android.core.providers

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

@Suppress("ApplySharedPref")
class SharedPreferencesProvider @SuppressLint("CommitPrefEdits") constructor(context: Context) {
    private val sharedPreferences: SharedPreferences
    private val editor: SharedPreferences.Editor

    init {
        sharedPreferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
        // One editor is created here and reused by every getEditor caller, so pending puts from
        // one caller go out with another's commit.
        editor = sharedPreferences.edit()
    }

    @Synchronized
    fun getEditor(): SharedPreferences.Editor {
        return editor
    }

    @Synchronized
    fun getSharedPreferences(): SharedPreferences {
        return sharedPreferences
    }

    companion object {
        private const val STORE_NAME = "in.zennobex.android.preference"
    }
}
