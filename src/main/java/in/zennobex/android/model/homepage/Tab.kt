/*
 * Adds a page-component list to the shared tab fields and is Serializable.
 */
package `in`.zennobex.android.model.homepage

import `in`.zennobex.android.model.PageComponent
import java.io.Serializable

data class Tab(
    val pageComponents: List<PageComponent>?
) : TabBase(), Serializable
