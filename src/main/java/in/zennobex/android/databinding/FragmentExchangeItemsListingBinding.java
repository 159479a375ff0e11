package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.progress.DotLoader;

/**
 * Abstract holder for the exchange items list: a product card binding, a loader and the recycler
 * view, all set once.
 */
public abstract class ExchangeItemsListingBinding extends androidx.databinding.ViewDataBinding {
  public static final int UNSET;

  @NonNull
  public final ProductCardBinding4 productCard;

  @NonNull
  public final DotLoader loader;

  @NonNull
  public final RecyclerView recyclerView;

  static {
    UNSET = 0;
  }

  /**
   * Arguments are taken by position. productCard is a nested binding, not a view.
   */
  public ExchangeItemsListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductCardBinding4 productCard, DotLoader loader, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCard = productCard;
    this.loader = loader;
    this.recyclerView = recyclerView;
  }
}
