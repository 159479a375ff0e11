/*
 * Applies one page of a product-listing reply to ProductAttributeListFragment. Page 1 replaces the
 * adapter's items and later pages are appended. Any reply hides the right panel. An empty reply, a
 * missing body or an unsuccessful reply calls markFullyLoaded. updateLoadMoreVisibility runs on
 * every path.
 */
package `in`.zennobex.android.fragment

import android.view.View
import `in`.zennobex.android.api.model.ProductPlpWrapper
import `in`.zennobex.android.api.response.ProductListResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.common.helper.unboxOrZero
import retrofit2.Response

class ProductListCallback(val fragment: ProductAttributeListFragment) : HSRetrofitCallback<ProductListResponse>() {
    override fun onResponse(response: Response<ProductListResponse?>?) {
        fragment.binding.rightPanel.visibility = View.GONE
        if (response != null && response.isSuccessful) {
            response.body()?.let { body ->
                val recordsList = body.records
                if (recordsList.isNullOrEmpty()) {
                    fragment.markFullyLoaded()
                } else {
                    // A null total becomes 0.
                    fragment.totalRecords = body.totalRecords.unboxOrZero()
                    // A record is kept if it has stock above zero or if isTile is 1. For example,
                    // a page of 20 records with 5 out-of-stock non-tiles adds 15 items. The filter
                    // runs after the emptiness check. A page where every record is filtered out
                    // therefore adds nothing and does not mark the list fully loaded.
                    val productList = recordsList
                        .filter { (it.quantity > 0) || it.isTile == 1 }
                        .map { ProductPlpWrapper(it, null) }
                    // pageNo is read from the fragment; this callback never changes it.
                    if (fragment.pageNo == 1) {
                        fragment.attributesAdapter.setItems(productList)
                    } else {
                        fragment.attributesAdapter.appendItems(ArrayList(productList))
                    }
                }
            } ?: run {
                fragment.markFullyLoaded()
            }
            fragment.updateLoadMoreVisibility()
        } else {
            fragment.updateLoadMoreVisibility()
            fragment.handleLoadFailure()
            fragment.markFullyLoaded()
        }
    }

    /**
     * Unlike an unsuccessful reply, a transport failure does not call markFullyLoaded, so loading
     * more stays possible.
     */
    override fun onFailure(t: Throwable) {
        fragment.handleLoadFailure()
        fragment.updateLoadMoreVisibility()
        fragment.binding.rightPanel.visibility = View.GONE
    }
}
