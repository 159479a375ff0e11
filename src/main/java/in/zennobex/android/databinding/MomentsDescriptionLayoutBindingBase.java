/*
 * Abstract binding that exposes one CustomEditText, which a generated subclass locates and passes
 * in.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.edittext.CustomEditText;

/**
 * Wraps a single CustomEditText. DEFAULT_ID is fixed at 0.
 */
public abstract class MomentsDescriptionLayoutBindingBase extends ViewDataBinding {
    /**
     * Assigned in a static block instead of inline, so it is not a compile-time constant. Other
     * classes read it at run time, and it cannot be used as a switch case label.
     */
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    @NonNull
    public final CustomEditText editText;

    /**
     * The parameter named searchEditText is the view stored in editText.
     */
    public MomentsDescriptionLayoutBindingBase(Object bindingComponent, View root, int localFieldCount, CustomEditText searchEditText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = searchEditText;
    }

}
