/*
 * Abstract data-binding base that forwards the binding component, root and observed-field count to
 * ViewDataBinding and keeps the LinearLayout container as a final field for subclasses and
 * callers.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class SingleLinearBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    public SingleLinearBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount , LinearLayout container, CustomTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
