/*
 * Holds fixed filter labels; the colour label is spelled "Colour".
 */
package `in`.zennobex.android.model

object FilterConstants {
    const val COLOR = "Colour"
    const val SIZE = "Size"
    const val GENDER = "Gender"
    const val AGE = "Age"
    const val CATEGORY = "Category"
    const val PRICE = "Price"
}
