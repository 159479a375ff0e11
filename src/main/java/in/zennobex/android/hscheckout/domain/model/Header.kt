/*
 * Generated equals and hashCode compare title, subtitle and items, though callers can read only
 * the title; items may hold anything, nulls included.
 */
package `in`.zennobex.android.hscheckout.domain.model

import java.io.Serializable

/**
 * Only the title is exposed; subtitle and items are private and show up only in toString.
 */
data class Header(
    val title: String?,
    private val subtitle: String?,
    private val items: List<Any?>?,
) : Serializable {

    /**
     * Lists every field, the private ones too.
     */
    override fun toString(): String {
        return "Header(title=$title, subtitle=$subtitle, items=$items)"
    }
}
