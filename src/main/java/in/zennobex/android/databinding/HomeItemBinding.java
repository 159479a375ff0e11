/*
 * Holds the views of one tile for subclasses. Each view is passed once to the constructor and
 * stored under two names: root and tileBackground, container and tileContainer, title and
 * unselectedIcon, subtitle and selectedIcon each point to the same view. The view model is a plain
 * public field that subclasses fill through setViewModel.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.homepage.SortingTileViewModel;

public abstract class HomeItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CustomTextView subtitle;

    @NonNull
    public final CustomTextView title;
    /**
     * Not set by the constructor, so it stays null until a subclass assigns it.
     */
    public SortingTileViewModel viewModel;

    // The views under the names SortingTileAdapter reads them by: the tile root takes the
    // background, the image container is sized, and the name shows in its plain or selected style.
    @NonNull
    public final RelativeLayout tileBackground;
    @NonNull
    public final FrameLayout tileContainer;
    @NonNull
    public final CustomTextView unselectedIcon;
    @NonNull
    public final CustomTextView selectedIcon;

    /**
     * Each alias is assigned from the same argument as its twin, so a subclass that passes views
     * in the wrong order moves both names at once.
     */
    public HomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, ImageView image, FrameLayout container, CustomTextView title, CustomTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.image = image;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.tileBackground = root;
        this.tileContainer = container;
        this.unselectedIcon = title;
        this.selectedIcon = subtitle;
    }

    public abstract void setViewModel(SortingTileViewModel viewModel);
}
