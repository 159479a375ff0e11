/*
 * Abstract data-binding base that exposes a details container and a value text view to its
 * subclasses. The image view argument reaches the constructor but is not kept, and field tracking
 * is left to ViewDataBinding.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout detailsContainer;
    @NonNull
    public final CustomTextView valueText;

    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LinearLayout detailsContainer, CustomTextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.detailsContainer = detailsContainer;
        this.valueText = valueText;
    }
}
