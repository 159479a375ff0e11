/*
 * Holds a title, header image, tabs and page components, and is Serializable.
 */
package `in`.zennobex.android.model.homepage

import `in`.zennobex.android.model.PageComponent
import java.io.Serializable

data class ShopByData (
    val id: Int?,

    val title: String?,

    val headerImageUrl: String?,

    val type: String?,

    val tabs: List<Tab>?,

    val pageComponents: List<PageComponent>?
):Serializable
