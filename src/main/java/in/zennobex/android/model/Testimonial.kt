/*
 * Plain holder for a testimonial's city, icon, name and message, all nullable.
 */
package `in`.zennobex.android.model

data class Testimonial(
    val city: String?,
    val icon: String?,
    val name: String?,
    val message: String?
)
