/*
 * Exposes a list of child items, each of type C.
 */
package `in`.zennobex.android.plpfilters.domain.model

interface Section<C> {
    val childItems: List<C>
}
