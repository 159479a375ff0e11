/*
 * Holds the single CustomTextView of a moment's uploaded-by line for data binding, stored once by
 * the constructor after the base binding is built.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class MomentUploadedByBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        // Assigned in a static block, so it is not a compile-time constant.
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final CustomTextView textView;

    public MomentUploadedByBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CustomTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = text;
    }
}
