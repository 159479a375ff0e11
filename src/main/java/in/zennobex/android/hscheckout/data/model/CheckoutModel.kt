/*
 * Wraps one checkout entry as an integer type code and untyped data, with mutable loading and
 * enabled flags.
 */
package `in`.zennobex.android.hscheckout.data.model

import java.io.Serializable

data class CheckoutModel(
        val type: Int,
        val data: Any?,
        var loading: Boolean = false,
        var isEnabled: Boolean = true
) : Serializable {

    fun startLoading() {
        loading = true
    }
}
