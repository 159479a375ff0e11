/*
 * Abstract binding for a header with one text view, stored as headerTitle; it inflates the
 * exchange_items_summary_header layout with the default binding component.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ItemsHeaderBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final CustomTextView headerTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The titleText parameter is exposed as headerTitle.
    this.headerTitle = titleText;
  }

    @NonNull
    public static ItemsHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the root and the attachToRoot flag to inflateInternal unchanged, using the global
        // default component.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.exchange_items_summary_header, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
