/*
 * Abstract base binding for an address list item. It holds four view fields and a public view
 * model, and leaves setViewModel() to the concrete subclass.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.AddressItemViewModel;

public abstract class ItemAddressNewBinding extends ViewDataBinding {

    public AddressItemViewModel viewModel;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final CustomTextView captionText;

    @NonNull
    public final ImageView iconImage;

    public ItemAddressNewBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            CustomTextView titleText,
            FrameLayout next,
            CustomTextView captionText,
            ImageView iconImage
    ) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its slots for observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        // frameContainer takes the argument named next.
        this.frameContainer = next;
        this.captionText = captionText;
        this.iconImage = iconImage;

    }

    public abstract void setViewModel(AddressItemViewModel viewModel);

}
