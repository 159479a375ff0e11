/*
 * Declares the data-binding holder for the exchange item reason fragment, exposing a loader, a
 * divider, a RecyclerView and a nested binding for the included button layout. inflate() delegates
 * to the data-binding library with the caller's parent, the caller's attach flag and the default
 * component.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.progress.DotLoader;

public abstract class FragmentExchangeItemReasonBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_ID = 0;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextLayoutBinding buttonLayout;

  @NonNull
  public final DotLoader progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments are stored by position: loader becomes progressBar, list becomes recyclerView and
   * emptyState becomes buttonLayout.
   */
  public FragmentExchangeItemReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DotLoader loader, View divider, RecyclerView list,
      CustomTextLayoutBinding emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = loader;
    this.divider = divider;
    this.recyclerView = list;
    this.buttonLayout = emptyState;
  }

    @NonNull
    public static FragmentExchangeItemReasonBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.fragment_exchange_item_reason, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
