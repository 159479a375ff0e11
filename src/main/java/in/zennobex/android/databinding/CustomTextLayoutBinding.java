/*
 * Holds two views of a text-button layout as final fields: the continue button and its bottom
 * container.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class CustomTextLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView continueButton;
    @NonNull
    public final RelativeLayout bottomContainer;

    /**
     * The textView argument becomes continueButton, and container becomes bottomContainer.
     */
    public CustomTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CustomTextView textView, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = textView;
        this.bottomContainer = container;
    }
}
