/*
 * Abstract binding for the exchange submit form. It holds two loaders, an included error-state
 * binding, an included bottom-text binding and the summary list, and inflate creates the concrete
 * binding from fragment_exchange_submit_form.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.progress.DotLoader;

public abstract class ExchangeSubmitFormBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;
  @NonNull
  public final DotLoader submitProgressBar;
  @NonNull
  public final ErrorStateBindingBase errorLayout;
  @NonNull
  public final DotLoader summaryProgressBar;
  @NonNull
  public final CustomTextLayoutBinding bottomLayout;
  @NonNull
  public final RecyclerView rvExchangeSummary;

  public ExchangeSubmitFormBinding(Object bindingComponent, View root, int localFieldCount,
      DotLoader topLoader, ErrorStateBindingBase header,
      DotLoader bottomLoader, CustomTextLayoutBinding emptyState, RecyclerView itemsRecyclerView) {
    super(bindingComponent, root, localFieldCount);
    // Parameters are stored by position under other names: topLoader becomes submitProgressBar,
    // header becomes errorLayout, bottomLoader becomes summaryProgressBar and emptyState becomes
    // bottomLayout.
    this.submitProgressBar = topLoader;
    this.errorLayout = header;
    this.summaryProgressBar = bottomLoader;
    this.bottomLayout = emptyState;
    this.rvExchangeSummary = itemsRecyclerView;
  }

    @NonNull
    public static ExchangeSubmitFormBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The concrete class returned is the one the data binding library links to
        // fragment_exchange_submit_form. attachToRoot decides whether the view joins root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.fragment_exchange_submit_form, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
