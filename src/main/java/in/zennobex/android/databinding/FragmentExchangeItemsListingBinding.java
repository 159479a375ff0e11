/*
 * Declares the binding type for the exchange items listing layout, whose subclasses supply an
 * error-state binding, a dot loader and a recycler view. inflate() creates the concrete binding
 * from the layout resource through the default binding component.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.R;

/**
 * Abstract holder for the exchange items list: a product card binding, a loader and the recycler
 * view, all set once.
 */
public abstract class FragmentExchangeItemsListingBinding extends androidx.databinding.ViewDataBinding {
  public static final int UNSET;

  @NonNull
  public final ErrorStateBindingBase errorLayout;

  @NonNull
  public final DotLoader progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  static {
    // UNSET is assigned in the static block, so it is not a compile-time constant.
    UNSET = 0;
  }

  /**
   * Arguments are taken by position. productCard is a nested binding, not a view.
   */
  public FragmentExchangeItemsListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorStateBindingBase productCard, DotLoader loader, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The productCard argument is stored as errorLayout.
    this.errorLayout = productCard;
    this.progressBar = loader;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentExchangeItemsListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates fragment_exchange_items_listing and returns its binding. When
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exchange_items_listing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
