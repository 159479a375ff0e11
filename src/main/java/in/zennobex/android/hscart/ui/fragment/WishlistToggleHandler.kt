/*
 * Handles the user-status result for moving one cart item to the wishlist: a logged-in user's item
 * is moved and its row refreshed, while anyone else is sent to login.
 */
package `in`.zennobex.android.hscart.ui.fragment

class WishlistToggleHandler(
    private val fragment: CartFragment,
    private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // Logged in user
            fragment.viewModel.moveToWishList(position, ProductRefreshAction(fragment, position))
        } else {
            // The position is stored on the fragment before login is launched, so the fragment
            // still holds it while login runs.
            fragment.positionToProcessAfterLogin = position
            // User not logged in. Launching Login.
            fragment.launchLogin(
                "Wishlist button",
                "REDIRECT_ADD_TO_WISHLIST",
                false
            )
        }
    }
}
