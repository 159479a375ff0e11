/*
 * Binds the exchangeable items list, a loader and an error screen to an
 * ExchangeItemsListingFragment, and clears all three on unbind.
 */
package in.zennobex.android.ui.exchange;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.progress.DotLoader;

public final class ExchangeItemsListingFragment_ViewBinding implements Unbinder {
  public ExchangeItemsListingFragment target;

  public ExchangeItemsListingFragment_ViewBinding(ExchangeItemsListingFragment target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids, or holding a view of another
    // class under it, makes the constructor throw.
    target.exchangeableItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.exchangeable_items_recyclerview, "field 'exchangeableItemsRecyclerView'", RecyclerView.class);
    target.exchangeScreenDotLoader = Utils.findRequiredViewAsType(source, R.id.exchange_screen_dot_loader, "field 'exchangeScreenDotLoader'", DotLoader.class);
    target.errorScreen = Utils.findRequiredViewAsType(source, R.id.error_screen, "field 'errorScreen'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeItemsListingFragment target = this.target;
    // A repeat unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.exchangeableItemsRecyclerView = null;
    target.exchangeScreenDotLoader = null;
    target.errorScreen = null;
  }
}
