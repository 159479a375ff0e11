/*
 * Shows a growing list of recommended products kept in a mutable list owned by the caller, which
 * appendProducts extends in place. Each holder passes wishlist taps to onWishListClicked. A tap
 * can also be stored with saveWishListAction, then either replayed once with
 * invokeSavedWishListAction or dropped with clearSavedWishListAction.
 */
package `in`.zennobex.android.hspdp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.model.carousel.ProductItem
import `in`.zennobex.android.components.databinding.CarouselItemBinding
import `in`.zennobex.android.hspdp.analytics.PdpAnalytics
import `in`.zennobex.android.hspdp.domain.model.recommendation.RecoFeature
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.RecoProductViewHolder
import `in`.zennobex.android.hspdp.ui.model.SavedWishListAction

class RecommendationAdapter(
    private val layoutInflater: LayoutInflater,
    private val recommendedProducts: MutableList<ProductItem>,
    private val pdpAnalytics: PdpAnalytics,
    private val onWishListClicked: (Int, ProductItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This value is read only when a holder is created, so holders created before a later
     * appendProducts call keep the earlier feature.
     */
    private var feature: RecoFeature? = null
    private var savedWishListAction: SavedWishListAction? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutItemBinding = CarouselItemBinding.inflate(layoutInflater, parent)
        return RecoProductViewHolder(layoutItemBinding, feature, pdpAnalytics)
    }

    override fun getItemCount(): Int {
        return recommendedProducts.size
    }

    fun clearSavedWishListAction() {
        this.savedWishListAction = null
    }

    fun saveWishListAction(position: Int, productItem: ProductItem) {
        this.savedWishListAction = SavedWishListAction(position, productItem)
    }

    /**
     * The stored action is cleared after it runs, so it fires at most once; when nothing is
     * stored, nothing happens.
     */
    fun invokeSavedWishListAction() {
        savedWishListAction?.let {
            onWishListClicked.invoke(it.position, it.productItem)
        }
        savedWishListAction = null
    }

    /**
     * The feature is replaced even when products is null or empty. For example, with 4 items,
     * appending 3 adds them at positions 4 to 6 and reports an insert of 3 items starting at 4.
     */
    fun appendProducts(products: List<ProductItem>?, feature: RecoFeature?) {
        this.feature = feature
        if (products.isNullOrEmpty()) return
        val startInsertPos = recommendedProducts.size
        recommendedProducts.addAll(products)
        notifyItemRangeInserted(startInsertPos, products.size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecoProductViewHolder).bind(
            recommendedProducts[position],
            onWishListClicked
        )
    }
}
