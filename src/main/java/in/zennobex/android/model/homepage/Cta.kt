/*
 * A call-to-action with title, tracking string and action, plus optional product-grid and margin
 * settings.
 */
package `in`.zennobex.android.model.homepage

import `in`.zennobex.android.api.model.Margins
import `in`.zennobex.android.doorways.domain.model.old.Action

/**
 * Fields from showImage onward are var, so they can be set after construction.
 */
data class Cta(
    val id: String?,
    val title: String?,
    val tracking: String?,
    val action: Action?,
    var showImage: Boolean?,
    //Product grid dynamic ui
    var productGridId: Int?,
    var productGridName: String?,
    var productGridUseCase:String?,
    var margins: Margins?
)
