/*
 * Abstract data binding base for a row layout that exposes two of its constructor's five views as
 * public fields.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ItemRowBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View container;
    @NonNull
    public final LinearLayout addNewAddressHeader;

    public ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount, View shippedTextContainer, CustomTextView container, ImageView shippedTextViewImage, LinearLayout circleProgressBar, LinearLayout selectFlipper) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored by position, not by name: the first view argument becomes container, and the
        // fourth, a LinearLayout, becomes addNewAddressHeader.
        this.container = shippedTextContainer;
        this.addNewAddressHeader = circleProgressBar;
    }

}
