package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Holds the two text views of a sub header. Both are final and are set once in the constructor.
 */
public abstract class SubHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final CustomTextView primaryText;

    @NonNull
    public final CustomTextView secondaryText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Only stores the views. The binding component, root and local field count go to the
     * superclass.
     */
    public SubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView primaryText,
                            CustomTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
