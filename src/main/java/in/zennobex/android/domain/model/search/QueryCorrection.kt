/*
 * Carries two nullable query strings and a confidence level; the default -2 matches none of the
 * three named levels.
 */
package `in`.zennobex.android.domain.model.search

data class QueryCorrection(
    val resultsOf: String?,
    val searchFor: String?,
    val confidence: Int = -2
) {
    companion object {
        const val NO_RESULTS = -1
        const val LOW_CONFIDENCE = 0
        const val HIGH_CONFIDENCE = 1
    }
}
