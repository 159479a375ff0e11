/*
 * Three sale states: Default, SoldOut and Recommended, in declaration order.
 */
package `in`.zennobex.android.model

enum class SaleType {
    Default,
    SoldOut,
    Recommended,
    ;
}
