/*
 * Holds drawable ids in static fields of a class that cannot be instantiated, so callers write
 * DrawableIds.wishlisted instead of R.drawable.wishlisted and get the same id.
 */
package in.zennobex.android.hspdp;

/**
 * Drawable resources the product page reads. Every field copies the R.drawable entry of the same name.
 */
@SuppressWarnings("unused")
public final class DrawableIds {
    /**
     * Private, so nothing can create an instance; only the static fields are read.
     */
    private DrawableIds() {
    }

    public static final int atb_background_selector = R.drawable.atb_background_selector;
    public static final int bottom_sheet_no_radius = R.drawable.bottom_sheet_no_radius;
    public static final int bottom_sheet_rounded_8dp = R.drawable.bottom_sheet_rounded_8dp;
    public static final int buynow_background_selector = R.drawable.buynow_background_selector;
    public static final int default_icon = R.drawable.default_icon;
    public static final int down_dropdown = R.drawable.down_dropdown;
    public static final int ic_wishlist_xl_tiles = R.drawable.ic_wishlist_xl_tiles;
    public static final int ic_wishlist_xl_tiles_selected = R.drawable.ic_wishlist_xl_tiles_selected;
    public static final int right_dropdown = R.drawable.right_dropdown;
    public static final int unwishlisted = R.drawable.unwishlisted;
    public static final int wishlisted = R.drawable.wishlisted;
}
