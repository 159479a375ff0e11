package in.zennobex.android.viewmodel;

import in.zennobex.android.api.model.SimilarOrderItem;
import in.zennobex.android.interfaces.PairActionCallback;

import java.lang.ref.WeakReference;

/**
 * View model for one item in another shipment; id and image URL stay null until their update
 * methods are called.
 */
public final class OtherShipmentViewModel extends BaseImageViewModel {
    private SimilarOrderItem similarOrderItem;
    private WeakReference<PairActionCallback> orderTrackingListener;
    private String otherShipmentImageUrl;
    private String otherOrderItemId;

    public OtherShipmentViewModel(SimilarOrderItem similarOrderItem, PairActionCallback orderTracking) {
        this.similarOrderItem = similarOrderItem;
        this.orderTrackingListener = new WeakReference<>(orderTracking);

    }

    public final String getOtherShipmentImageUrl() {
        return otherShipmentImageUrl;
    }

    /**
     * A null item or productId leaves the previous id untouched and sends no notification.
     */
    public final void updateOtherOrderItemId() {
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

    /**
     * Requires the id to be set first; the image URL may still be null when passed on.
     */
    public static void notifyOtherOrderItem(OtherShipmentViewModel viewModel) {
        // Both the reference and its target are checked because the listener is held weakly.
        if (viewModel.orderTrackingListener != null && viewModel.orderTrackingListener.get() != null &&
                viewModel.otherOrderItemId != null) {
            viewModel.orderTrackingListener.get().onPairSelected(viewModel.otherOrderItemId,viewModel.otherShipmentImageUrl);
        }

    }
}
