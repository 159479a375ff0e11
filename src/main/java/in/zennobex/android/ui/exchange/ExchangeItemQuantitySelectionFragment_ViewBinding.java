/*
 * Binds the quantity list and continue button of the exchange item quantity screen to its
 * fragment, and clears both on unbind.
 */
package in.zennobex.android.ui.exchange;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public final class ExchangeItemQuantitySelectionFragment_ViewBinding implements Unbinder {
  public ExchangeItemQuantitySelectionFragment target;

  public ExchangeItemQuantitySelectionFragment_ViewBinding(
      ExchangeItemQuantitySelectionFragment target, View source) {
    this.target = target;

    // Both lookups are required: a layout without either id, or with a view of another class under
    // it, makes the constructor throw.
    target.exchangeableItemsQuantityRecyclerView = Utils.findRequiredViewAsType(source, R.id.exchangeable_items_quantity_recyclerview, "field 'exchangeableItemsQuantityRecyclerView'", RecyclerView.class);
    target.continueNext = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueNext'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeItemQuantitySelectionFragment target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeableItemsQuantityRecyclerView = null;
    target.continueNext = null;
  }
}
