/*
 * Base for Tab and TabItem; every field starts as null.
 */
package `in`.zennobex.android.model.homepage

open class TabBase {
    val id : Int? = null

    val title : String? = null

    val tracking : String? = null

    val type : String? = null

    /**
     * This is the only var here, so selection can change after construction.
     */
    var isSelected : Boolean?= null
}
