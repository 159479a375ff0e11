/*
 * Posted Runnable that, for index 22, takes the object returned by the SkuSelectCallback's outer
 * property and scrolls its sizePickerList to the last of the product's simple SKUs. The object and
 * index are captured at construction but read only when the runnable runs, so the scroll uses the
 * product detail as it is at that moment.
 */
package androidx.activity

import `in`.zennobex.android.activity.base.ProductDetailBaseActivity

// Runs one of several posted actions on the captured object, chosen by index
class ScrollToLastSkuRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Every branch casts target without checking; the index and the captured object must agree.
        when(kind){
            // Only index 22 runs an action; any other index does nothing.
            22 ->{
                with((target as ProductDetailBaseActivity.SkuSelectCallback).outer){
                    productDetail?.simpleSkus?.let {
                        // Scrolls the size list to the last SKU; with an empty list that index is
                        // -1, and a null detail or list skips the scroll.
                        sizePickerList.scrollToPosition(it.size - 1)

                    }
                }
            }
        }
    }
}
