/*
 * Function object forwarding a possibly null URL to openViewAllProducts.
 */
package `in`.zennobex.android.ui.promos.ui

class OpenPlpPageRef(private val receiver: PromosActivity) : (String?) -> Unit {
    override fun invoke(url: String?) {
        receiver.openViewAllProducts(url)
    }
}
