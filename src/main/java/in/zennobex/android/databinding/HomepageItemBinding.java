/*
 * Abstract data-binding base for a homepage item. The constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding, and keeps the divider, title and subtitle
 * views as final fields for subclasses and callers.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.homepage.ShopByTileViewModel;

public abstract class HomepageItemBinding extends ViewDataBinding {

    /**
     * Neither final nor set by the constructor, so it stays null until something assigns it.
     */
    public ShopByTileViewModel homepageViewModel;

    @NonNull
    public final View divider;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;

    public HomepageItemBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, LinearLayout container, View divider, NetworkImageView networkImageView, CustomTextView titleText, CustomTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
