/*
 * Names the two ways to choose: one item or several.
 */
package `in`.zennobex.android.model

enum class SelectionModes {
    SINGLE_SELECT,
    MULTI_SELECT
}
