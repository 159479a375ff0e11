/*
 * Routes each cart action to the view model, the event hub or the fragment. Quantity changes,
 * removals and collapsing other items go through view-model calls, and each is given a handler
 * object that calls back into the fragment. Moving an item to the wishlist first asks the hub for
 * the user's login status. An alert click parses the message's action link to choose between
 * swapping to a higher size and opening the link as a deeplink. Actions not listed fall into the
 * empty else branch.
 */
package `in`.zennobex.android.hscart.ui.fragment

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.hscart.ui.helper.CartAction

class CartEventDispatcher(private val fragment: CartFragment) : (CartAction) -> Unit {
    override fun invoke(event: CartAction) {
        when (event) {
            is CartAction.ChangeQuantity -> {
                // The QuantityUpdateHandler re-posts the row at event.position once the view model
                // calls it back.
                fragment.viewModel.updateQuantityAt(
                    event.position,
                    event.updatedQuantity,
                    QuantityUpdateHandler(fragment, event)
                )
            }
            is CartAction.QuantityChanged -> {
                fragment.viewModel.reloadCart("Update cart", showLoader = false)
            }
            is CartAction.InitiateRemoveItem -> {
                // Removal is only started here; RemoveItemUpdateHandler receives the view model's
                // callback for this event.
                fragment.viewModel.initiateRemove(event.position, RemoveItemUpdateHandler(fragment, event))
            }
            is CartAction.RemoveItem -> {
                // The product is removed from the local list first, and the cart is then reloaded
                // without a loader.
                fragment.viewModel.removeProductAt(event.position)
                fragment.viewModel.reloadCart("Delete cart", showLoader = false)
            }
            is CartAction.MoveToWishList -> {
                // Cart wishlist button clicked.
                EventHub.commonEvents.requestUserStatus(
                    fragment.lifecycleScope,
                    WishlistToggleHandler(fragment, event.position)
                )
            }
            is CartAction.CloseOtherItems -> {
                fragment.viewModel.notifyItemStateChanged(event.currentSelectedPosition,
                    CloseOtherItemsHandler(fragment)
                )
            }
            is CartAction.ChangeLoadingState -> {
                // A null product list or an out-of-range position does nothing, because
                // elementAtOrNull returns null; otherwise only that item's loadingState is set and
                // only its row is re-posted.
                fragment.viewModel.products.value?.let { products ->
                    val product = products.elementAtOrNull(event.position)
                    product?.let {
                        it.loadingState = event.state
                        fragment.postCartItemChanged(event.position)
                    }
                }
            }
            is CartAction.HandleAlertClick -> {
                // Returns the link's host, or null when parsing throws or the link has none; for
                // example, a link whose host is "product" gives "product".
                fun getLinkHost(actionLink: String?): String? {
                    val uri = try {
                        Uri.parse(actionLink)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    return uri?.host
                }

                // Returns null when there is no nextHigherSize query parameter; otherwise
                // toBoolean is true only for "true", ignoring case, so "1" or "yes" give false.
                fun parseHigherSizeParamFromLink(actionLink: String?): Boolean? {
                    val uri = try {
                        Uri.parse(actionLink)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    return uri?.getQueryParameter("nextHigherSize")?.let {
                        it.toBoolean()
                    }
                }

                // The let runs on a nullable value without a safe call, so it also runs for null;
                // the return then exits invoke itself when the link is null or empty.
                event.product.message?.actionLink.let { actionLink ->
                    if (actionLink.isNullOrEmpty()) {
                        return
                    }
                    val linkHost = getLinkHost(actionLink)
                    val isHigherSizeIntent = parseHigherSizeParamFromLink(actionLink)
                    val skuToBeNavigated = event.product.sku
                    val higherSize = event.product.higherSizeRecommend
                    // Product links asking for the next higher size swap the cart item instead of opening the link.
                    if (linkHost == "product" && isHigherSizeIntent == true && !skuToBeNavigated.isNullOrEmpty() && !higherSize.isNullOrEmpty()) {
                        // Both SKUs are non-empty here. Order attribution is added to these params
                        // before HigherSizeUpdateAction asks for the higher size.
                        val params = linkedMapOf<String, String>("sku" to skuToBeNavigated, "higherSizeSku" to higherSize)
                        // The params map is passed both to the attribution request and to the
                        // callback, so HigherSizeUpdateAction sees the same map.
                        EventHub.commonEvents.addOrderAttributionToParams(fragment.lifecycleScope, params,
                            HigherSizeUpdateAction(fragment, params)
                        )
                    } else {
                        // Any other link is handed to the fragment's deeplink handling, including
                        // a product link that lacks either SKU.
                        fragment.handleDeeplink(null, actionLink)
                    }
                }
            }
            is CartAction.NavigateToProduct -> {
                fragment.viewModel.products.value?.let { products ->
                    products.elementAtOrNull(event.position)?.let { product ->
                        val productId = product.productId?.toInt()
                        // When productId is null, the product page is not opened.
                        productId?.let { id ->
                            EventHub.commonEvents.openPDP(
                                fragment.lifecycleScope,
                                fragment.context,
                                id,
                                product.brandName
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
