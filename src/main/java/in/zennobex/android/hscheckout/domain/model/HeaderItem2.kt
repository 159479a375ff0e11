package `in`.zennobex.android.hscheckout.domain.model

import java.io.Serializable

/**
 * Only the title is exposed; subtitle and items are private and show up only in toString.
 */
data class HeaderItem2(
    val title: String?,
    private val subtitle: String?,
    private val items: List<Any?>?,
) : Serializable {

    /**
     * The label drops the 2 suffix from the class name.
     */
    override fun toString(): String {
        return "Header(title=$title, subtitle=$subtitle, items=$items)"
    }
}
