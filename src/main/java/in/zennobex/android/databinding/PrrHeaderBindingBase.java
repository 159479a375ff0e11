/*
 * Abstract header binding that stores an ImageView as closeButton and a CustomTextView as title.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Abstract holder for an icon and its label; both views are fixed at construction and never
 * change.
 */
public abstract class PrrHeaderBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final CustomTextView title;

    public PrrHeaderBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final ImageView icon, final CustomTextView label) {
        super(bindingComponent, root, localFieldCount);
        // Parameters icon and label become closeButton and title, the names callers read them by.
        this.closeButton = icon;
        this.title = label;
    }



}
