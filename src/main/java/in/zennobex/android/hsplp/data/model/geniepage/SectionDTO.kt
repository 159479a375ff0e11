/*
 * Pairs a nullable title with a nullable list of GenieIconDTO entries.
 */
package `in`.zennobex.android.hsplp.data.model.geniepage

data class SectionDTO(val sectionTitle: String?, val icons: List<GenieIconDTO>?)
