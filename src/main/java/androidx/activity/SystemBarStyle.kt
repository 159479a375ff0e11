package androidx.activity

import android.content.res.Resources

/**
 * Holds one scrim colour per theme plus a night mode; detectDarkMode decides from Resources
 * whether the dark scrim applies.
 */
class SystemBarStyle private constructor(
    private val lightScrim: Int,
    val darkScrim: Int,
    val nightMode: Int,
    val detectDarkMode: (Resources) -> Boolean
) {
    fun getScrim(isDark: Boolean): Int =
        if (isDark) {
            darkScrim
        } else {
            lightScrim
        }

    // A night mode of 0 yields a transparent (0) scrim; otherwise the scrim for the given theme
    fun e(isDark: Boolean): Int =
        if (nightMode == 0) {
            0
        } else if (isDark) {
            darkScrim
        } else {
            lightScrim
        }

    companion object {
    }
}
