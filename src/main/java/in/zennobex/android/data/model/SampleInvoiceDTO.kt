/*
 * Groups an image URL, title, subtitle and a list of return steps.
 */
package `in`.zennobex.android.data.model

data class SampleInvoiceDTO(
    val imageUrl: String?,
    val title: String?,
    val subTitle: String?,
    val steps: List<ReturnStepsDTO>?
)
