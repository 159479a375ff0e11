/*
 * Holds one nullable step description, used as an element of SampleInvoice.steps.
 */
package `in`.zennobex.android.domain.model

data class ReturnSteps(
    val description: String?
)
