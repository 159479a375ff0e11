/*
 * Turns one order tracking response into values for a tracking screen and routes taps on it to a
 * callback. Getters read the response and fall back to an empty string or false when the response,
 * its notification or the needed field is null. Each of the three static notify methods looks up
 * the weakly held PairActionCallback and calls it only when the fields it needs are present.
 * Visibility of the other-shipments section is pushed to views by
 * updateOtherItemShipmentVisibility, which combines the visibleItem flag, whether a response was
 * given at construction and the caller's isFull argument.
 */
package in.zennobex.android.viewmodel;

import android.content.Context;

import in.zennobex.android.api.response.OrderTrackingResponse;
import in.zennobex.android.interfaces.PairActionCallback;

import java.lang.ref.WeakReference;

public final class OrderTrackingViewModel extends BaseImageViewModel {

    private Context context;
    private OrderTrackingResponse orderTrackingResponse;
    /**
     * Weak, so this view model does not keep the callback alive, and a call is dropped once the
     * callback is gone.
     */
    private WeakReference<PairActionCallback> orderTrackingListener;
    private String offLineMessage;
    /**
     * Backs both isOffLineMessageVisible and isOffLineState.
     */
    private boolean offLineState;
    private boolean otherItemShipmentVisiblity;
    private boolean visibleItem;
    private boolean renderData;
    private String mileStoneName;
    private String mileStoneRemarkText;
    private boolean dropDownVisiblity;

    public static void notifyCourierPartner(OrderTrackingViewModel viewModel) {
        PairActionCallback listener = viewModel.orderTrackingListener != null
                ? viewModel.orderTrackingListener.get() : null;
        if (viewModel.orderTrackingResponse != null
                && viewModel.orderTrackingResponse.linkToCourierPartner != null
                && viewModel.orderTrackingResponse.trackingCompanyName != null
                && viewModel.orderTrackingResponse.trackingNo != null
                && listener != null) {
            // The listener is held weakly, so get() can return null once the callback is
            // collected; the referent is read once and null-checked here.
            listener.onPairChanged(
                    viewModel.orderTrackingResponse.linkToCourierPartner,
                    viewModel.orderTrackingResponse.trackingCompanyName);
        }
    }

    /**
     * The return tracking number must be present, although only the link and the company name are
     * handed to the listener.
     */
    public static void notifyReturnCourier(OrderTrackingViewModel viewModel) {
        PairActionCallback listener = viewModel.orderTrackingListener != null
                ? viewModel.orderTrackingListener.get() : null;
        if (viewModel.orderTrackingResponse != null
                && viewModel.orderTrackingResponse.returnCourierPartnerLink != null
                && viewModel.orderTrackingResponse.returnTrackingCompanyName != null
                && viewModel.orderTrackingResponse.returnTrackingNo != null
                && listener != null) {
            listener.onPairChanged(
                    viewModel.orderTrackingResponse.returnCourierPartnerLink,
                    viewModel.orderTrackingResponse.returnTrackingCompanyName);
        }
    }

    /**
     * Fires onReset under exactly the conditions in which hasDelayedDescription returns true.
     */
    public static void notifyDelayed(OrderTrackingViewModel viewModel) {
        PairActionCallback listener = viewModel.orderTrackingListener != null
                ? viewModel.orderTrackingListener.get() : null;
        if (viewModel.hasDelayedDescription() && listener != null) {
            listener.onReset();
        }
    }

    public final boolean isDelayed() {
        if (this.orderTrackingResponse != null && this.orderTrackingResponse.trackingStatus != null) {
            // The match ignores case, so "DELAYED" and "delayed" also count.
            return this.orderTrackingResponse.trackingStatus.equalsIgnoreCase("Delayed");
        } else {
            return false;
        }
    }

    public final boolean isOtherItemShipmentVisible() {
        return otherItemShipmentVisiblity;
    }

    public final String getDelayedDescription() {
        // Putting the literal first lets a null trackingStatus fall through to the empty string
        // instead of throwing.
        if (orderTrackingResponse != null && orderTrackingResponse.notification != null
                && orderTrackingResponse.notification.description != null
                && "Delayed".equalsIgnoreCase(orderTrackingResponse.trackingStatus)) {
            return orderTrackingResponse.notification.description;
        } else {
            return "";
        }
    }

    /**
     * The notification block shows when the answer carries a notification; otherwise the plain
     * other-message line takes its place.
     */
    public final boolean isNotificationLayoutVisible() {
        return orderTrackingResponse != null && orderTrackingResponse.notification != null;
    }

    public final boolean isOffLineMessageVisible() {
        return offLineState;
    }

    // Bound under property 84, the one updateOtherItemShipmentVisibility notifies.
    public final boolean isOtherOrderDelayed() {
        return otherItemShipmentVisiblity;
    }

    public final String getOffLineMessage() {
        return offLineMessage;
    }

    public final boolean isOffLineState() {
        return offLineState;
    }

    public final OrderTrackingResponse getOrderTrackingResponse() {
        return orderTrackingResponse;
    }

    /**
     * True exactly when getDelayedDescription returns the notification's description rather than
     * its empty fallback.
     */
    public final boolean hasDelayedDescription() {
        if (orderTrackingResponse != null
                && isDelayed()
                && orderTrackingResponse.notification != null
                && orderTrackingResponse.notification.description != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Every branch notifies property 84, so bound views refresh even when the result is false. For
     * example, a response with two other shipment items, visibleItem true and isFull false gives
     * false. Only a non-empty list with visibleItem, renderData and isFull all true gives true.
     */
    public final void updateOtherItemShipmentVisibility(boolean isFull) {
        if (orderTrackingResponse != null && orderTrackingResponse.otherShipmentItems != null) {

            if (orderTrackingResponse.otherShipmentItems.size() > 0) {
                if (visibleItem && renderData && isFull) {
                    otherItemShipmentVisiblity = true;
                    notifyPropertyChanged(84);
                } else {
                    otherItemShipmentVisiblity = false;
                    notifyPropertyChanged(84);
                }
            } else {
                otherItemShipmentVisiblity = false;
                notifyPropertyChanged(84);
            }
        } else {
            otherItemShipmentVisiblity = false;
            notifyPropertyChanged(84);
        }
    }

    /**
     * Gives the same result as getDetail: the notification detail, or an empty string.
     */
    public final String getNotificationDetail() {
        if (orderTrackingResponse != null && orderTrackingResponse.notification != null && orderTrackingResponse.notification.detail != null) {
            return orderTrackingResponse.notification.detail;
        } else {
            return "";
        }
    }

    /**
     * Only clears the flag. otherItemShipmentVisiblity keeps its value until
     * updateOtherItemShipmentVisibility runs again, and that run will then yield false.
     */
    public final void hideVisibleItem() {
        this.visibleItem = false;
        notifyPropertyChanged(166);
    }

    /**
     * Returns an empty string, not null, when the response or its image URL is missing.
     */
    public final String getImgUrl() {
        if (orderTrackingResponse != null && orderTrackingResponse.imgUrl != null) {
            return orderTrackingResponse.imgUrl;
        } else {
            return "";
        }
    }

    public final String getDetail() {
        if (orderTrackingResponse != null && orderTrackingResponse.notification != null && orderTrackingResponse.notification.detail != null) {
            return orderTrackingResponse.notification.detail;
        } else {
            return "";
        }
    }


    public OrderTrackingViewModel(Context context, OrderTrackingResponse orderTrackingResponse,
                                  PairActionCallback orderTracking, boolean visibleItem,
                                  boolean offline, String offLineString) {
        this.context = context;
        this.orderTrackingResponse = orderTrackingResponse;
        // Fixed at construction, so a view model built with a null response can never show the
        // other-shipments section.
        this.renderData = orderTrackingResponse != null;
        this.orderTrackingListener = new WeakReference<>(orderTracking);
        this.visibleItem = visibleItem;
        this.offLineState = offline;
        this.offLineMessage = offLineString;
    }
}
