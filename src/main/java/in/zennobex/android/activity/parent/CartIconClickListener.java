/*
 * Passes a toolbar view click to the static MenuItemsActivityNew.onCartIconClick, along with the
 * owning activity and the clicked view, so the static handler acts on that activity.
 */
package in.zennobex.android.activity.parent;

import android.view.View;

/**
 * The cart icon in a MenuItemsActivityNew toolbar opens the cart. kind is the caller's case
 * number (12).
 */
public final class CartIconClickListener implements View.OnClickListener {
    public final MenuItemsActivityNew activity;
    public final int kind;

    public CartIconClickListener(MenuItemsActivityNew activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MenuItemsActivityNew.onCartIconClick(activity, view);
    }
}
