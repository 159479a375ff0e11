/*
 * Declares a binding base that keeps a ConstraintLayout and a React root view as final public
 * fields. The constructor sets them once, after ViewDataBinding receives the component, root and
 * local field count.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout that hosts a React root view inside a ConstraintLayout.
 */
public abstract class FragmentShoppingBagBindingBase extends ViewDataBinding {

    public static final int INITIAL_VALUE;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final net.mischneider.MSREventBridgeAwareReactRootView reactView;

    static {
        // Set in a static block, so it is read at run time rather than inlined.
        INITIAL_VALUE = 0;
    }

    public FragmentShoppingBagBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , net.mischneider.MSREventBridgeAwareReactRootView reactView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // This root field holds the ConstraintLayout argument, which is separate from the _root
        // view passed to the superclass.
        this.root = root;
        this.reactView = reactView;
    }


}
