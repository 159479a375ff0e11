/*
 * Turns each product list UI event into an action on the activity. Floating filter taps go to the
 * listing manager, and tile taps either open the product page or run the tile's action. Wishlist
 * taps toggle the item or ask for login, and XL scrolls and query corrections go to the tracker
 * and the view model. Navigation is sent through EventHub on the activity's lifecycle scope, with
 * the page name and plp type from the analytics tracker as context.
 */
package `in`.zennobex.android.hsplp.ui.activity

import androidx.lifecycle.lifecycleScope

import `in`.zennobex.android.common.enums.ProductItemType
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.components.observers.CommonEvents
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.BundleFactory
import `in`.zennobex.android.hsplp.ui.enums.ListingSource
import `in`.zennobex.android.hsplp.ui.uievents.UiEvent

import kotlin.Unit

import kotlinx.coroutines.GlobalScope

/**
 * Handles the UI events coming from the product list.
 */
class UiEventHandler(
    private val activity: ProductListActivity
) : Function1<UiEvent, Unit> {

    override fun invoke(event: UiEvent) {
        when (event) {
            is UiEvent.FloatingFilterClicked -> {
                activity.listingManager.addFloatingFilter(event.item)
            }

            is UiEvent.TileClicked -> {
                val product = event.item
                when (product.tileType) {
                    ProductItemType.NORMAL, ProductItemType.XL -> {
                        // Opening a product turns off autoShowEnabled and calls restoreAddFrom
                        // before any navigation event is sent.
                        activity.viewModel.autoShowEnabled = false
                        activity.analyticsTracker.restoreAddFrom()

                        val pageName = activity.analyticsTracker.pageName
                        val plpType = activity.analyticsTracker.plpType
                        // A null isXLTile counts as normal, so tileKey is "xl" only when the flag
                        // is exactly true.
                        val tileKey = if (product.isXLTile == true) "xl" else "normal"
                        val totalRecords = activity.listingData?.totalRecords.unboxOrZero()

                        // The when is used as an expression, so it must cover every listing
                        // source; each of them builds the same search bundle from the page name,
                        // plp type, tile key, total records and the tapped position.
                        val bundle = when (activity.screenType) {
                            ListingSource.PLP, ListingSource.BOUTIQUE, ListingSource.SEARCH ->
                                BundleFactory.buildSearchBundle(
                                    pageName, plpType, tileKey, totalRecords, event.position
                                )
                        }

                        // The product id goes through unboxOrZero, and a null page name is sent as
                        // an empty string.
                        EventHub.commonEvents.sendEvent(
                            activity.lifecycleScope,
                            CommonEvents.CommonEvent.OpenPDPForResult(
                                activity,
                                product.id.unboxOrZero(),
                                activity.analyticsTracker.pageName ?: "",
                                activity.analyticsTracker.plpType,
                                "",
                                1003,
                                bundle
                            )
                        )
                    }
                    ProductItemType.CPT -> {
                        activity.analyticsTracker.restoreAddFrom()
                        // A missing product id is stored as -1, and the attribution label joins
                        // "CPT" with the id, so id 42 gives "CPT42".
                        AppPreferences.customProductTileId = product.id ?: -1
                        // This event is sent on GlobalScope, which is not tied to the activity's
                        // lifecycle, unlike the other events in this handler.
                        EventHub.commonEvents.sendEvent(
                            GlobalScope,
                            CommonEvents.CommonEvent.AddOrderAttributionData(
                                null, null, 0, null, null, null, "CPT${product.id}", null, null, null
                            )
                        )
                        // A null tile action or name is sent as an empty string.
                        EventHub.commonEvents.sendTileAction(
                            scope = activity.lifecycleScope,
                            context = activity,
                            action = product.tileAction ?: "",
                            name = product.name ?: "",
                            fromScreen = activity.analyticsTracker.pageName,
                            fromLocation = activity.analyticsTracker.plpType
                        )
                    }
                    else -> {}
                }
            }

            is UiEvent.WishListClicked -> {
                // A logged-out user's tapped position is saved in the view model before the login
                // prompt opens with REDIRECT_WISHLIST_ITEM.
                if (AppPreferences.isLogin) {
                    activity.toggleWishlist(event.item, event.position)
                } else {
                    activity.viewModel.wishlistProductPosition = event.position
                    activity.showWishlistLogin("REDIRECT_WISHLIST_ITEM")
                }
            }

            is UiEvent.XLTileScrolled -> {
                activity.analyticsTracker.trackXLProductCardScrolled(
                    event.position, event.direction
                )
            }

            is UiEvent.QueryCorrectionClicked -> {
                activity.viewModel.applyQueryCorrection(event.data)
            }
        }
    }
}
