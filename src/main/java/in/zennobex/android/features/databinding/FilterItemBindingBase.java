/*
 * Exposes an icon, a container and a name label of a filter item as final fields set once by the
 * constructor. Concrete item bindings, and layouts that hold such a binding, such as
 * CategoryFilterBindingBase, can then reach these views without lookups.
 */
package in.zennobex.android.features.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class FilterItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final CustomTextView nameText;

    public FilterItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView image, RelativeLayout container, CustomTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.nameText = nameText;
    }
}
