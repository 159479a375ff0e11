package androidx.activity

import `in`.zennobex.android.activity.base.ProductDetailBaseActivity

// Runs one of several posted actions on the captured object, chosen by index
class p(@JvmField val b: Any?, @JvmField val a_4: Int) : Runnable {
    override fun run() {
        // Every branch casts b without checking; the index and the captured object must agree.
        when(a_4){
            // Indices 0 to 17 were library internals (the served libraries hold that code); the
            // others served screens that now post their own runnables.
            22 ->{
                with((b as ProductDetailBaseActivity.SkuSelectCallback).outer){
                    productDetail?.simpleSkus?.let {
                        // Moves to the last SKU index; with an empty list that index is -1, and a
                        // null detail or list skips the move.
                        sizePickerList.scrollToPosition(it.size - 1)

                    }
                }
            }
        }
    }
}
