/*
 * Abstract binding base for a summary row with a container, a divider and two text views, which a
 * subclass passes to the constructor; inflate builds it from exchange_summary_item_layout.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class SummaryItemBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public SummaryItemBinding(Object bindingComponent, View root, int localFieldCount
      , LinearLayout container
      , View vSplitter
      , CustomTextView titleTxtView
      , CustomTextView subtitleTxtView) {
    super(bindingComponent, root, localFieldCount);

    this.containerLayout = container;
    // The vSplitter argument is exposed as divider.
    this.divider = vSplitter;
    this.summaryValue = titleTxtView;
    this.summaryTitle = subtitleTxtView;
  }

  @NonNull
  public final LinearLayout containerLayout;
  @NonNull
  public final View divider;
  @NonNull
  public final CustomTextView summaryValue;
  @NonNull
  public final CustomTextView summaryTitle;

    @NonNull
    public static SummaryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates exchange_summary_item_layout, whose name differs from the class name, using the
        // default DataBindingComponent; with attachToRoot true the row is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.exchange_summary_item_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
