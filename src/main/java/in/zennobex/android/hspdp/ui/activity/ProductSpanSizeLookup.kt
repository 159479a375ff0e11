package `in`.zennobex.android.hspdp.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import `in`.zennobex.android.hspdp.ui.adapter.RecommendationAdapter

/**
 * GridLayoutManager.SpanSizeLookup that determines span size based on adapter type.
 * Items of the recommendation adapter span 1, all other items span 2.
 */
class ProductSpanSizeLookup(
    private val activity: ProductDetailActivity,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // The !! assumes that every position the grid asks about maps to a wrapped adapter in
        // concatAdapter. If one does not, this throws.
        val adapter = activity.concatAdapter.getWrappedAdapterAndPosition(position)!!.first
        // On a 2-span grid, recommendation items sit two per row, and every other section fills
        // the whole row.
        return if (adapter is RecommendationAdapter) 1 else 2
    }
}
