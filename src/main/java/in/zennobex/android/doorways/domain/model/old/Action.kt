/*
 * Holds three nullable strings that describe a doorway item's action; no logic.
 */
package `in`.zennobex.android.doorways.domain.model.old

data class Action(
    val uri: String?,
    val type: String?,
    val value: String?
)
