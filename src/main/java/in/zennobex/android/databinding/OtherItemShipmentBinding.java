/*
 * Holds the NetworkImageView and LinearLayout container of a shipment item layout and declares
 * setViewModel for a concrete subclass to implement.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.OtherShipmentViewModel;

public abstract class OtherItemShipmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final NetworkImageView image;

    public OtherItemShipmentBinding(Object bindingComponent, View view, int localFieldCount, NetworkImageView image,
                                    LinearLayout container
    ) {
        super(bindingComponent, view, localFieldCount);
        this.image = image;
        this.container = container;
    }
    @NonNull
    public final LinearLayout container;

    public abstract void setViewModel(OtherShipmentViewModel viewModel);

    /**
     * It is public and non-final, so code holding the binding can read or replace it. Nothing here
     * assigns it, so it is null until something does.
     */
    public OtherShipmentViewModel mViewModel;
}
