/*
 * Opens an app-private SharedPreferences file under a fixed name and keeps one editor made at
 * construction; its edits persist only once applied or committed.
 */
package `in`.zennobex.android.db

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        SHARED_PREFERENCES_STORE_NAME,
        Context.MODE_PRIVATE
    )
    
    val editor: SharedPreferences.Editor = sharedPreferences.edit()

    companion object {
        private const val SHARED_PREFERENCES_STORE_NAME =
            "in.zennobex.android.preference"
    }
}
