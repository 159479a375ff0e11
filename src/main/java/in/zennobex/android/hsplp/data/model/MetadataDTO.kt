/*
 * Holds two nullable values: an assistant eligibility flag and a scroll count.
 */
package `in`.zennobex.android.hsplp.data.model

data class MetadataDTO(
    val isPLPAssistantEligible: Boolean?,
    val noOfScrolls: Int?
)
