package androidx.activity

import `in`.zennobex.android.activity.base.ProductDetailBaseActivity

// Runs one of several posted actions on the captured object, chosen by index
class p(@JvmField val b: Any?, @JvmField val a_4: Int) : Runnable {
    override fun run() {
        // Every branch casts b without checking; the index and the captured object must agree.
        when(a_4){
            // Only index 22 runs an action; any other index does nothing.
            22 ->{
                with((b as ProductDetailBaseActivity.SkuSelectCallback).outer){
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
