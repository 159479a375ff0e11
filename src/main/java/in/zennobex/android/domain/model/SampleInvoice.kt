/*
 * Groups an image URL, title, subtitle and ordered steps, with every field nullable.
 */
package `in`.zennobex.android.domain.model

data class SampleInvoice(
    val imageUrl: String?,
    val title: String?,
    val subTitle: String?,
    val steps: List<ReturnSteps?>?
)
