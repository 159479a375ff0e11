/*
 * Click handler for a promo item. It captures the view holder, adapter and promo when created, and
 * on click passes all three to the holder's static onPromoClicked.
 */
package in.zennobex.android.ui.promos.adapter;

import android.view.View;

import in.zennobex.android.domain.response.promos.PromoItemResponse;

public final class PromoClickListener implements View.OnClickListener {

  public final PromosAdapter.PromoViewHolder viewHolder;

  public final PromosAdapter adapter;

  public final PromoItemResponse promo;

  public PromoClickListener(
      PromosAdapter.PromoViewHolder promoViewHolder, PromosAdapter promoAdapter,
      PromoItemResponse promoItemResponse) {
    this.viewHolder = promoViewHolder;
    this.adapter = promoAdapter;
    this.promo = promoItemResponse;
  }

  @Override
  public final void onClick(View view) {
    // Always passes the promo captured at construction, whatever the view shows at the time of the
    // click.
    PromosAdapter.PromoViewHolder.onPromoClicked(this.viewHolder, this.adapter, this.promo);
  }
}
