/*
 * Sealed root for GenieHeader and GenieIcon, enabling exhaustive when checks.
 */
package `in`.zennobex.android.hsplp.domain.model.genie.geniepage

sealed class GenieItem
