/*
 * Declares the view fields of the filters screen: an apply button, a toolbar, containers for the
 * sections, content and filter panes, a progress container and a shadow view. Subclasses inflate
 * the layout and pass each view to the constructor, which assigns each final field once.
 */
package in.zennobex.android.features.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.button.CustomButton;

public abstract class FiltersActivityBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than at declaration, so it is not a compile-time
     * constant and callers read it at run time. Its value is 0.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final CustomButton applyButton;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FrameLayout sections;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final RelativeLayout progressContainer;

    @NonNull
    public final View shadow;

    @NonNull
    public final FrameLayout filterContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public FiltersActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CustomButton applyButton, RelativeLayout container, FrameLayout sections,
                                  Toolbar toolbar, FrameLayout content, RelativeLayout progressContainer,
                                  View shadow, FrameLayout filterContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.container = container;
        this.sections = sections;
        this.toolbar = toolbar;
        this.content = content;
        this.progressContainer = progressContainer;
        this.shadow = shadow;
        this.filterContainer = filterContainer;
    }
}
