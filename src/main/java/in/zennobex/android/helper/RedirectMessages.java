/*
 * Sign-in prompt texts keyed by constant name, with a reflective lookup that turns a redirect type
 * string into its prompt. The type string must match a public field name exactly, so renaming a
 * constant changes which inputs resolve, and adding a public String constant makes it reachable by
 * its name. Several names share the same text, yet each stays a separate lookup key.
 */
package in.zennobex.android.helper;

import org.jetbrains.annotations.NotNull;

public final class RedirectMessages {

    @NotNull
    public static final String REDIRECT_ADDRESSES = "Sign in to see your saved addresses";
    @NotNull
    public static final String REDIRECT_WISHLIST_SCREEN_FROM_ACCOUNT = "Sign in to view and manage your Wishlist";
    @NotNull
    public static final String REDIRECT_ORDER_RETURN = "Sign in to return an order";
    @NotNull
    public static final String REDIRECT_RECENT = "Sign in to see your recently viewed items";
    @NotNull
    public static final String REDIRECT_KIDS = "Sign in to add or edit your kids' details";
    @NotNull
    public static final String REDIRECT_MOMENT_DISLIKE = "Sign in to dislike this moment";
    @NotNull
    public static final String REDIRECT_ORDER_CANCEL_SIGN_IN = "Cancelling items from your order? Just verify your number";
    @NotNull
    public static final String REDIRECT_VERIFY_MOBILE = "Sign in to verify your mobile";
    @NotNull
    public static final String REDIRECT_ADD_TO_CART = "Sign in to add this product to your cart";
    @NotNull
    public static final String REDIRECT_ADD_TO_WISHLIST = "Sign in to add this item to your wishlist";
    @NotNull
    public static final String REDIRECT_REMINDER = "Sign in to set a reminder for this boutique";
    @NotNull
    public static final String REDIRECT_PROMO = "Sign in to apply promotion code in your cart";
    /**
     * Same text as REDIRECT_WISHLIST_SCREEN_FROM_ACCOUNT and REDIRECT_GO_TO_WISHLIST; callers may
     * pass any of the three names.
     */
    @NotNull
    public static final String REDIRECT_WISHLIST_SCREEN = "Sign in to view and manage your Wishlist";
    @NotNull
    public static final String REDIRECT_FAV_BRANDS = "Sign in to see your favourite brands";
    @NotNull
    public static final String REDIRECT_CART = "Sign in to view your cart";
    @NotNull
    public static final String REDIRECT_EXCHANGE_RETURN_SIGN_IN = "Exchange items from your order? Just verify your number";
    @NotNull
    public static final String REDIRECT_ORDER_CANCEL = "Sign in to cancel an order";
    @NotNull
    public static final String REDIRECT_WISHLIST_ITEM = "Sign in to add this product to your wishlist";
    @NotNull
    public static final String REDIRECT_PRODUCT_RATINGS = "Sign in to rate the product";
    @NotNull
    public static final String REDIRECT_ADD_TO_WISHLIST_FROM_PLP = "Sign in to add this item to your Wishlist";
    @NotNull
    public static final String REDIRECT_ORDERS = "Sign in to see all your orders";
    @NotNull
    public static final String REDIRECT_ACCOUNT_SETTINGS = "Sign in to update your Account Settings";
    @NotNull
    public static final String REDIRECT_MOMENT_LIKE = "Sign in to like this Moment";
    @NotNull
    public static final String REDIRECT_FAV = "Sign in to ❤️ your favourite brand";
    /**
     * Same text as REDIRECT_WISHLIST_ITEM, and both names resolve to it.
     */
    @NotNull
    public static final String REDIRECT_WISHLIST = "Sign in to add this product to your wishlist";
    @NotNull
    public static final String REDIRECT_CARDS = "Sign in to see your saved cards";
    @NotNull
    public static final String REDIRECT_PROFILE_IMAGE = "Sign in to upload your Profile Image";
    @NotNull
    public static final String REDIRECT_MOMENT_UPLOAD = "Sign in to upload your favourite Moment";
    @NotNull
    public static final String REDIRECT_CREDITS = "Sign in to see your account credits";
    @NotNull
    public static final String REDIRECT_ORDER_RETURN_SIGN_IN = "Returning items from your order? Just verify your number";
    @NotNull
    public static final String REDIRECT_GO_TO_WISHLIST = "Sign in to view and manage your Wishlist";
    @NotNull
    public static final String REDIRECT_PRODUCT_REMINDER = "Sign in to add this product to your reminder";
    /**
     * Also a public static field, so getRedirectMessage("INSTANCE") finds it but returns null,
     * because its value is not a String.
     */
    @NotNull
    public static final RedirectMessages INSTANCE = new RedirectMessages();
    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private RedirectMessages() {
    }

    /**
     * The prompt for a redirect type: the constant of that name, or null for a missing or unknown
     * type.
     */
    public static String getRedirectMessage(String redirectType) {
        // Class.getField throws NullPointerException on a null name, so null is mapped to null
        // here first.
        if (redirectType == null) {
            return null;
        }
        try {
            // getField sees only public fields and matches case-sensitively, and get(null) reads a
            // static value. For example, "REDIRECT_CART" yields "Sign in to view your cart", while
            // "redirect_cart" throws NoSuchFieldException and yields null.
            Object message = RedirectMessages.class.getField(redirectType).get(null);
            return message instanceof String ? (String) message : null;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Unknown names end here as null; exceptions other than these two still propagate to
            // the caller.
            return null;
        }
    }
}
