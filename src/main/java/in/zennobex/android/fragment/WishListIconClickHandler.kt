/*
 * Acts as a function that receives a tapped product and its row position and toggles that
 * product's wishlist state. A logged-in user triggers an add or remove request through
 * WishListApiFactory, chosen by the item's isWishlisted flag at tap time. The matching callback
 * gets the same fragment, position and item. A logged-out user gets the popup login instead.
 */
package `in`.zennobex.android.fragment

import `in`.zennobex.android.activity.customerinfo.LoginActivity
import `in`.zennobex.android.api.factory.WishListApiFactory
import `in`.zennobex.android.api.model.ProductPlp
import `in`.zennobex.android.model.UserStatus

class WishListIconClickHandler(private val receiver: ProductAttributeListFragment) : (ProductPlp?, Int) -> Unit {
    override fun invoke(item: ProductPlp?, position: Int) {
        // A null item is ignored.
        if (item == null) return

        if (UserStatus.getInstance().loginStatus) {
            if (!item.isWishlisted) {
                // The add request sends only the product id and its retail price. Removal below
                // sends only the existing wishlistId.
                val parameterMap = mutableMapOf<String, Any>(
                    "productId" to item.id,
                    "price" to item.retailPrice,
                )
                WishListApiFactory.getInstance().moveToWishList(parameterMap, WishListAddCallback(receiver, position, item))
            } else {
                WishListApiFactory.getInstance().removeFromWishList(
                    item.wishlistId,
                    WishListRemoveCallback(receiver, position, item)
                )
            }
        } else {
            // requireActivity throws if the fragment is no longer attached when the tap is
            // handled.
            LoginActivity.startPopupLogin(
                receiver.requireActivity(),
                "Photo details",
                "Like button",
                "MOBILE_LOGIN",
                "REDIRECT_ADD_TO_WISHLIST_FROM_PLP",
                null
            )
        }
    }
}
