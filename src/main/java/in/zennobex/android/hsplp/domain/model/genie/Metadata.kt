/*
 * Assistant-eligibility flag and scroll count, and both may be null.
 */
package `in`.zennobex.android.hsplp.domain.model.genie

data class Metadata(
    val isPLPAssistantEligible: Boolean?,
    val noOfScrolls: Int?
)
