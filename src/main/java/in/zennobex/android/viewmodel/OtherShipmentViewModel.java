/*
 * Exposes one other-shipment item's product id and image URL to views and reports a tap on it to a
 * weakly held callback. The constructor copies both values from the item and notifies bound views.
 * notifyOtherOrderItem passes them on only when the callback is still reachable and an id was
 * found.
 */
package in.zennobex.android.viewmodel;

import in.zennobex.android.api.model.SimilarOrderItem;
import in.zennobex.android.interfaces.PairActionCallback;

import java.lang.ref.WeakReference;

/**
 * View model for one item in another shipment; its id and image URL are taken from the item when
 * it is made.
 */
public final class OtherShipmentViewModel extends BaseImageViewModel {
    private SimilarOrderItem similarOrderItem;
    private WeakReference<PairActionCallback> orderTrackingListener;
    private String otherShipmentImageUrl;
    private String otherOrderItemId;

    public OtherShipmentViewModel(SimilarOrderItem similarOrderItem, PairActionCallback orderTracking) {
        this.similarOrderItem = similarOrderItem;
        this.orderTrackingListener = new WeakReference<>(orderTracking);
        // Runs after both fields are set, because the update methods read similarOrderItem.
        updateOtherOrderItemId();
        updateOtherShipmentImageUrl();
    }

    public final String getOtherShipmentImageUrl() {
        return otherShipmentImageUrl;
    }

    public final void updateOtherOrderItemId() {
        // A null item or field leaves the previous value, which is null right after construction.
        if (similarOrderItem != null && similarOrderItem.productId != null) {
            otherOrderItemId = similarOrderItem.productId;
            notifyPropertyChanged(85);
        }
    }

    public final void updateOtherShipmentImageUrl() {
        if (similarOrderItem != null && similarOrderItem.imgUrl != null) {
            otherShipmentImageUrl = similarOrderItem.imgUrl;
            notifyPropertyChanged(86);
        }
    }

    public static void notifyOtherOrderItem(OtherShipmentViewModel viewModel) {
        if (viewModel.orderTrackingListener != null && viewModel.orderTrackingListener.get() != null &&
                viewModel.otherOrderItemId != null) {
            // The image URL can still be null here if the item had none.
            viewModel.orderTrackingListener.get().onPairSelected(viewModel.otherOrderItemId,viewModel.otherShipmentImageUrl);
        }

    }
}
