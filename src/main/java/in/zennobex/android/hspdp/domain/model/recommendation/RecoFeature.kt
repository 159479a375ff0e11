/*
 * Holds optional display settings for a recommendation block: corner radius and whether a wishlist
 * is shown.
 */
package `in`.zennobex.android.hspdp.domain.model.recommendation

data class RecoFeature(val cornerRadius: Int?, val showWishlist: Boolean?)
