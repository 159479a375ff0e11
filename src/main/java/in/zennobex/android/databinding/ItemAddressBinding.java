/*
 * Abstract base for an address list item binding that holds the item's container, icon and two
 * text views, plus an AddressItemViewModel that subclasses receive through setViewModel.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.AddressItemViewModel;

public abstract class ItemAddressBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final CustomTextView titleText;

    public AddressItemViewModel viewModel;

    /**
     * The parameter order (title, container, subtitle, icon) differs from the field declaration
     * order, so callers must pass the views in this positional order.
     */
    public ItemAddressBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView titleText, FrameLayout container, CustomTextView subtitleText, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
    
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }
    public abstract void setViewModel(@Nullable AddressItemViewModel viewModel);
}
