package in.zennobex.android.wishlist.di;

/**
 * Holds no members.
 */
public final class WishListModule {
}
