/*
 * Abstract base for the data-binding class of a layout with a bottom button, a network image and a
 * constraint root. The constructor passes the binding component, root view and observed-field
 * count to ViewDataBinding. It keeps three of the given views as public final fields for
 * subclasses and callers.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.button.BottomButton;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public abstract class BottomButtonLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final BottomButton bottomButton;
    @NonNull
    public final NetworkImageView networkImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    public BottomButtonLayoutBinding(Object bindingComponent, View view, int localFieldCount, BottomButton bottomButton, NetworkImageView networkImage, ConstraintLayout rootLayout, CustomTextView fieldDescription, CustomTextView fieldTitle) {
        super(bindingComponent, view, localFieldCount);
        this.bottomButton = bottomButton;
        this.networkImage = networkImage;
        this.rootLayout = rootLayout;
    }

}
