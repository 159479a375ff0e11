/*
 * Holds the store website link as a compile-time constant string.
 */
package `in`.zennobex.android.adapter

/**
 * Links the account screen opens: the store's website behind the footer logo.
 */
object Consts {
    const val ZENNOBEX_LINK = "https://www.shop.example"
}
