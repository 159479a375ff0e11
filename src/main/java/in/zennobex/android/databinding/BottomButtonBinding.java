/*
 * Abstract data-binding base for a bottom button layout. Its constructor forwards the binding
 * component, root view and observed-field count to ViewDataBinding, then keeps one of the two
 * views it receives.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.button.BottomButton;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Receives the container and title views; the container is kept as bottomButton.
 */
public abstract class BottomButtonBinding extends ViewDataBinding {

    public final BottomButton bottomButton;

    public BottomButtonBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount , BottomButton container, CustomTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButton = container;
    }
}
