/*
 * Abstract data-binding base for a delivery message layout: it keeps a public
 * DeliveryMessageViewModel field and leaves setViewModel to subclasses, passing construction
 * arguments straight to ViewDataBinding.
 */
package in.zennobex.android.databinding;

import android.view.View;

import in.zennobex.android.viewmodel.DeliveryMessageViewModel;

public abstract class DeliveryMessageBinding extends androidx.databinding.ViewDataBinding {
    public DeliveryMessageViewModel viewModel;

    public abstract void setViewModel(DeliveryMessageViewModel deliverytext);

    public DeliveryMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
