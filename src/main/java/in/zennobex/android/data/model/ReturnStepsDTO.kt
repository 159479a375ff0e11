/*
 * Holds a single return step as one nullable description string.
 */
package `in`.zennobex.android.data.model

data class ReturnStepsDTO(
    val description: String?
)
