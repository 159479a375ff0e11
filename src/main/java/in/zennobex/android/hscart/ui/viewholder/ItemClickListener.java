/*
 * Forwards a view click to a cart item holder: action 0 calls the holder's info handler, and any
 * other action value calls its wish-list handler.
 */
package in.zennobex.android.hscart.ui.viewholder;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final CartItemViewHolder holder;

    public ItemClickListener(CartItemViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                holder.onInfoAction();
                return;
            default:
                holder.onWishListAction();
        }
    }
}
