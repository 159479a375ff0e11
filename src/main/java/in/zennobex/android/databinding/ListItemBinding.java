/*
 * Abstract data-binding base for a product list row. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding, and keeps the container, the three
 * text views and the footer as final fields.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.ProductTileViewModel;

public abstract class ListItemBinding extends ViewDataBinding {

    /**
     * The constructor does not set it, so it stays null until assigned.
     */
    public ProductTileViewModel viewModel;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView valueText;
    @NonNull
    public final LinearLayout footer;

    public ListItemBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, LinearLayout container, CustomTextView titleText, CustomTextView subtitleText, CustomTextView valueText, LinearLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footer = footer;
    }

    /**
     * Declared here and implemented by the concrete binding for this layout.
     */
    public abstract void setViewModel(ProductTileViewModel viewModel);
}
