/*
 * Abstract data binding base for an error state view with a title, a subtitle, a continue text
 * view, an image and a container. A generated subclass supplies them through the constructor,
 * which assigns each argument to a field by position.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public abstract class ErrorStateBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CustomTextView errorTitle;
    @NonNull
    public final NetworkImageView image;
    @NonNull
    public final ConstraintLayout errorContainer;
    @NonNull
    public final CustomTextView errorSubtitle;
    @NonNull
    public final CustomTextView continueButton;

    /**
     * Views arrive as subtitle, container, price, name, image, unlike the field order. Swapping
     * two CustomTextView arguments still compiles but binds the wrong text view.
     */
    public ErrorStateBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                               CustomTextView subtitle, ConstraintLayout container, CustomTextView price,
                               CustomTextView name, NetworkImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        // The first CustomTextView argument becomes continueButton, the third errorSubtitle and
        // the fourth errorTitle, so callers must pass the views in that order.
        this.continueButton = subtitle;
        this.errorContainer = container;
        this.errorSubtitle = price;
        this.errorTitle = name;
        this.image = image;
    }
}
