/*
 * Abstract ViewDataBinding base for a layout with one CustomTextView. A generated subclass finds
 * that view and passes it to the constructor, and callers read it through textView.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Base binding that exposes one text view as a final field, set once in the constructor.
 */
public abstract class MomentDetailsSaleProductItemsBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CustomTextView textView;
    /**
     * The first three arguments go unchanged to ViewDataBinding. The view argument must already be
     * the located view.
     */
    public MomentDetailsSaleProductItemsBindingBase(Object bindingComponent, View view, int localFieldCount, CustomTextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.textView = textView;
    }

}
