/*
 * Wraps a list of Address values, and the list itself cannot be null.
 */
package `in`.zennobex.android.common.model

data class AllAddresses (
    val allAddressItems : List<Address>
)
