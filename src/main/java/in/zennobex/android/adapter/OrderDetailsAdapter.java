/*
 * Binds an order-details response into an expandable list, with one group per sub-order (shipment)
 * and one child row per product in that shipment. setResponse stores the response and registers
 * the groups, and both bind methods then look up response.subOrderList by group position.
 * getGroupView draws the shipment header: its position, amount and item count, pending payment,
 * refund and cash-on-delivery amount. getChildView draws each product row: price, size, quantity,
 * milestone status badge, tracking, rating bar, status tags and return or QC tag. On the last row
 * of a shipment it also wires the cancel, return and exchange actions, whose listeners and static
 * helpers cast the context or callbacks to OrderDetailsActivity to start those flows.
 */
package in.zennobex.android.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.OrderDetailsActivity;
import in.zennobex.android.activity.OrderTrackingActivity;
import in.zennobex.android.adapter.base.GroupedExpandableAdapterBase;
import in.zennobex.android.api.model.CustomerProductInfo;
import in.zennobex.android.api.model.SubOrderInfo;
import in.zennobex.android.api.response.MyOrderDetailsResponse;
import in.zennobex.android.common.helper.FlowTracker;
import in.zennobex.android.common.util.StringHelpers;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.components.util.BundleFactory;
import in.zennobex.android.databinding.ChildItemOrderDetailsBinding;
import in.zennobex.android.databinding.GroupItemOrderDetailsBinding;
import in.zennobex.android.domain.model.orders.listing.ReturnInfoMessage;
import in.zennobex.android.listener.FooterMarkerListener;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.DeepLinkHelper;
import in.zennobex.android.util.NetUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * The adapter is itself the star-click listener handed to each RatingBarAdapter of an item not yet
 * rated, and it exposes submitProductRating for launching the rating deep link.
 */
public final class OrderDetailsAdapter extends GroupedExpandableAdapterBase<String, CustomerProductInfo> implements FooterMarkerListener {
    /**
     * The cancel, return and exchange helpers cast this to OrderDetailsActivity, so the context
     * given to the constructor has to be that activity or those taps throw ClassCastException.
     */
    private final Context mContext;
    /**
     * Used to start the tracking and rating screens, to show the offline prompt and as the host
     * for the QC/WR "know more" dialog.
     */
    private final Activity mActivity;
    /**
     * Never called through its own type; the pre-delivery return paths cast it to
     * OrderDetailsActivity before calling startReturnBeforeDelivery.
     */
    private ShipmentListener mListner;
    /**
     * Like mListner, this is cast to OrderDetailsActivity on the pre-delivery exchange paths to
     * reach startExchangeBeforeDelivery.
     */
    private ExchangeCallbackListener exchangeCallbackListner;
    /**
     * Set by setResponse and read by position in both bind methods and in the routing helpers;
     * getGroupView dereferences it without a null check, so setResponse must run before the list
     * is drawn.
     */
    private MyOrderDetailsResponse response;
    private RatingBarAdapter ratingBarAdapter;
    /**
     * Overwritten on every child bind from that child's sub-order, then handed to the
     * RatingBarAdapter created in the same bind, so each rating bar carries its own shipment's
     * rating id and order id.
     */
    private String shipmentRatingId;
    private String selectedOrderId;
    /**
     * Recreated on each child bind; it holds the theme's selectableItemBackground resource, which
     * is later applied as the track-order button background.
     */
    private TypedValue typedValue;
    private OrderStatusTagAdapter orderItemStatusTagAdapter;
    private String mDisplayType;

    /**
     * Keeps the context, activity and both callbacks; none are checked for null here, and the
     * routing helpers later cast the callbacks to OrderDetailsActivity.
     */
    public OrderDetailsAdapter(Context pmContext, Activity pmActivity, ShipmentListener shipmentListener, ExchangeCallbackListener exchangeCallbackListener) {
        super(pmContext);
        mContext = pmContext;
        mActivity = pmActivity;
        mListner = shipmentListener;
        exchangeCallbackListner = exchangeCallbackListener;
    }

    /**
     * Builds one product row in two try blocks: first the action buttons and dividers from the
     * sub-order's action flags, then the product fields and status widgets. Any exception in
     * either block is logged and the row is returned partly bound instead of crashing the list.
     */
    @Override
    public final View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder vh;

        // Rejects positions outside the base class's child count by returning convertView
        // unchanged, which is null when no view is being recycled.
        if (childPosition < 0 || childPosition > getChildrenCount(groupPosition) - 1) {
            return convertView;
        }

        // Standard view-holder reuse: inflate and tag a holder only when there is no recycled
        // view, otherwise take the holder back from the tag.
        if (null == convertView) {
            ChildItemOrderDetailsBinding childBinding = ChildItemOrderDetailsBinding.inflate(inflater, parent);
            convertView = childBinding.getRoot();
            vh = new ChildViewHolder(childBinding);
            // The placeholder only needs setting once per inflated view, so it sits inside the
            // inflate branch rather than on every bind.
            Drawable placeHolder = ContextCompat.getDrawable(mContext, R.drawable.box_drawable);
            vh.childBinding.productImage.setPlaceHolder(placeHolder);

            convertView.setTag(vh);
        } else {
            vh = (ChildViewHolder) convertView.getTag();
        }

        // Recycled rows may still show layouts from an earlier product, so these optional sections
        // are hidden first and reopened below only when this product has data for them.
        vh.childBinding.sizeLayout.setVisibility(View.GONE);
        vh.childBinding.quantityLayout.setVisibility(GONE);
        vh.childBinding.priceLayout.setVisibility(GONE);
        vh.childBinding.regularPriceLayout.setVisibility(GONE);
        vh.childBinding.statusLayout.setVisibility(GONE);
        vh.childBinding.optionalLayout.setVisibility(GONE);

        // Resolves the theme's ripple background into typedValue.resourceId; the true argument
        // follows references so the id can be passed to setBackgroundResource further down.
        typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);

        // Second guard, against a missing response or a sub-order or product list too short for
        // these positions; the row then comes back with only the hides applied above.
        if (response == null || response.subOrderList == null || groupPosition >= response.subOrderList.size() || response.subOrderList.get(groupPosition) == null || response.subOrderList.get(groupPosition).customerProductResponses == null || childPosition >= response.subOrderList.get(groupPosition).customerProductResponses.size()) {
            return convertView;
        }

        // Stored in fields rather than locals so they are available when the RatingBarAdapter is
        // built later in this same bind.
        shipmentRatingId = response.subOrderList.get(groupPosition).ratingId;
        selectedOrderId = response.subOrderList.get(groupPosition).orderId;

        try {
            if (response.subOrderList != null && !response.subOrderList.isEmpty()) {
                // Initializing actions data
                boolean isCancellable = false;
                boolean isReturnable = false;
                boolean isExchangeable = false;
                boolean isRequiredReturnId = false;
                boolean isRequireExchangeId = false;
                // With no actions object all five flags stay false, so no action listener is wired
                // and the visibility block below hides both action layouts.
                if (response.subOrderList.get(groupPosition) != null && response.subOrderList.get(groupPosition).actions != null) {
                    isCancellable = response.subOrderList.get(groupPosition).actions.isCancellable;
                    isReturnable = response.subOrderList.get(groupPosition).actions.isReturnable;
                    isExchangeable = response.subOrderList.get(groupPosition).actions.isExchangeable;
                    isRequiredReturnId = response.subOrderList.get(groupPosition).requireReturnId;
                    isRequireExchangeId = response.subOrderList.get(groupPosition).requireExchangeId;
                }
                // The suffix is filled only for shipments with more than one product and is passed
                // as the format argument of the cancel and return labels.
                String suffix = "";
                if (response.subOrderList.get(groupPosition) != null && response.subOrderList.get(groupPosition).customerProductResponses != null && response.subOrderList.get(groupPosition).customerProductResponses.size() > 1)
                    suffix = mContext.getString(R.string.S);

                // The first matching branch wins. For example, returnable and exchangeable with
                // only requireReturnId set falls to the second branch: Return goes through
                // ReturnFlagListener(true) to routeReturnRequestAt, and Exchange through
                // ExchangeFlagListener(false) to openExchangeScreen.
                if (isExchangeable && isReturnable && isRequiredReturnId && isRequireExchangeId) {
                    vh.childBinding.returnActionButton.setText(mContext.getResources().getString(R.string.order_details_return_action));
                    // Both buttons need the return id and the exchange id, so they route through
                    // helpers that read the sub-order's actions flags at tap time.
                    vh.childBinding.returnActionButton.setOnClickListener(new ReturnWithIdListener(groupPosition, groupPosition));
                    vh.childBinding.exchangeActionButton.setText(mContext.getResources().getString(R.string.order_details_exchange_action));
                    vh.childBinding.exchangeActionButton.setOnClickListener(new ExchangeWithIdListener(groupPosition, groupPosition));
                } else if (isExchangeable && isReturnable && (isRequiredReturnId || isRequireExchangeId)) {
                    vh.childBinding.returnActionButton.setText(mContext.getResources().getString(R.string.order_details_return_action));
                    // The captured flag decides per button whether the id-based routing runs or
                    // the plain return or exchange screen opens directly.
                    vh.childBinding.returnActionButton.setOnClickListener(new ReturnFlagListener(isRequiredReturnId, groupPosition, groupPosition));
                    vh.childBinding.exchangeActionButton.setText(mContext.getResources().getString(R.string.order_details_exchange_action));
                    vh.childBinding.exchangeActionButton.setOnClickListener(new ExchangeFlagListener(isRequireExchangeId, groupPosition, groupPosition));
                } else if (isExchangeable && isReturnable) {
                    vh.childBinding.returnActionButton.setText(mContext.getResources().getString(R.string.order_details_return_action));
                    // With no id required for either, both buttons go straight to the activity's
                    // return and exchange screens.
                    vh.childBinding.returnActionButton.setOnClickListener(v -> openReturnScreen(this, groupPosition));
                    vh.childBinding.exchangeActionButton.setText(mContext.getResources().getString(R.string.order_details_exchange_action));
                    vh.childBinding.exchangeActionButton.setOnClickListener(v -> openExchangeScreen(this, groupPosition));

                } else if (isRequiredReturnId) {
                    // The single-action branches reuse actionLayout with a label chosen by the
                    // flag; the return and exchange id cases route through ReturnListener and
                    // ExchangeListener.
                    vh.childBinding.actionText.setText(mContext.getResources().getString(R.string.order_details_return, suffix));
                    vh.childBinding.actionLayout.setOnClickListener(new ReturnListener(groupPosition, groupPosition));
                } else if (isRequireExchangeId) {
                    vh.childBinding.actionText.setText(mContext.getResources().getString(R.string.order_details_exchange_action));
                    vh.childBinding.actionLayout.setOnClickListener(new ExchangeListener(groupPosition, groupPosition));
                } else if (isCancellable) {
                    vh.childBinding.actionText.setText(mContext.getResources().getString(R.string.order_details_cancel, suffix));
                    // Cancel acts on the whole order, so the handler passes no position and only
                    // calls the activity's startCancelOrder.
                    vh.childBinding.actionLayout.setOnClickListener(v -> refreshOrderDetails(this));
                } else if (isReturnable) {
                    vh.childBinding.actionText.setText(mContext.getResources().getString(R.string.order_details_return, suffix));
                    // Plain returnable or exchangeable with no id requirement opens the screen
                    // directly with the group position.
                    vh.childBinding.actionLayout.setOnClickListener(v -> requestReturn(this, groupPosition));
                } else if (isExchangeable) {
                    vh.childBinding.actionText.setText(mContext.getResources().getString(R.string.order_details_exchange_action));
                    vh.childBinding.actionLayout.setOnClickListener(v -> requestExchange(this, groupPosition));
                }

                // Show exchange and return button else cancel and return button
                if ((childPosition == response.subOrderList.get(groupPosition).customerProductResponses.size() - 1) && isReturnable && isExchangeable) {
                    // Actions show only beneath the last product, so a shipment with 3 products
                    // gets buttons on child 2 alone. Returnable together with exchangeable uses
                    // the two-button layout; any other single action uses actionLayout.
                    vh.childBinding.returnExchangeLayout.setVisibility(VISIBLE);
                    vh.childBinding.actionLayout.setVisibility(GONE);
                } else if ((childPosition == response.subOrderList.get(groupPosition).customerProductResponses.size() - 1) && (isCancellable || isReturnable || isExchangeable)) {
                    vh.childBinding.actionLayout.setVisibility(VISIBLE);
                    vh.childBinding.returnExchangeLayout.setVisibility(GONE);
                } else {
                    vh.childBinding.actionLayout.setVisibility(GONE);
                    vh.childBinding.returnExchangeLayout.setVisibility(GONE);
                }

                // hide divider line from first child view.
                if (childPosition == 0) {
                    // The first product of a shipment sits right under the group header, so both
                    // of its dividers are hidden; later products show them as separators.
                    vh.childBinding.divider.setVisibility(GONE);
                    vh.childBinding.secondaryDivider.setVisibility(GONE);
                } else {
                    vh.childBinding.divider.setVisibility(VISIBLE);
                    vh.childBinding.secondaryDivider.setVisibility(VISIBLE);
                }
            }
        } catch (Exception e) {
            // A failure while wiring actions is logged but does not stop the product fields below
            // from being bound.
            CrashLogger.logException(e);

        }

        // Taken from the base class's group data; a null product ends binding at the next check,
        // leaving only the earlier hides and actions.
        CustomerProductInfo mProductInfo = getChild(groupPosition, childPosition);

        try {
            if (mProductInfo == null)
                return convertView;

            // With a blank URL the image is not set, so the placeholder set at inflation stays
            // visible.
            if (StringHelpers.BlankChecker.isNotBlank(mProductInfo.imgUrl))
                vh.childBinding.productImage.setImageResource(mProductInfo.imgUrl);

            // The brand label is shown or hidden on every bind, so recycled rows never keep
            // another product's brand.
            if (StringUtils2.isValid(mProductInfo.hsBrandLabel)) {
                vh.childBinding.brandLabel.setVisibility(VISIBLE);
                vh.childBinding.brandLabel.setText(mProductInfo.hsBrandLabel);
            } else {
                vh.childBinding.brandLabel.setVisibility(GONE);
            }
            // Set to empty text rather than left unchanged, so a recycled row never shows the
            // previous product's name.
            if (StringUtils2.isValid(mProductInfo.name))
                vh.childBinding.productName.setText(mProductInfo.name);
            else
                vh.childBinding.productName.setText("");

            // Size is shown only for the first attribute whose name matches the size keyword and
            // whose value is not the one-size keyword; the loop stops at that first match.
            if (mProductInfo.skuAttrs != null && !mProductInfo.skuAttrs.isEmpty()) {
                for (int i = 0; i < mProductInfo.skuAttrs.size(); i++) {
                    if (mProductInfo.skuAttrs.get(i) != null && mProductInfo.skuAttrs.get(i).name != null) {
                        // A product whose size attribute holds the one-size value keeps sizeLayout
                        // hidden from the reset above.
                        if (mProductInfo.skuAttrs.get(i).name.equalsIgnoreCase(mContext.getString(R.string.sizeKeyword)) && !mProductInfo.skuAttrs.get(i).value.equalsIgnoreCase(mContext.getString(R.string.oneSizeKeyword))) {
                            vh.childBinding.sizeText.setText(" " + mProductInfo.skuAttrs.get(i).value);

                            vh.childBinding.sizeLayout.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }

            // Quantity appears only when positive; 0 or a negative count leaves quantityLayout
            // hidden from the reset.
            if (mProductInfo.number > 0) {
                vh.childBinding.quantityText.setText("  " + mProductInfo.number);
                vh.childBinding.quantityLayout.setVisibility(View.VISIBLE);
            }

            // A price of exactly 0 is still shown, since the check is >= 0; only negative prices
            // keep the price row hidden.
            if (mProductInfo.priceAfterAllDiscount >= 0) {
                vh.childBinding.priceLayout.setVisibility(VISIBLE);
                vh.childBinding.priceText.setText(AppUtils.formatPrice(mProductInfo.priceAfterAllDiscount));
            }

            // The struck-through regular total appears only when it is above the paid price. For
            // example, regularPrice 500 × number 2 = 1000 > priceAfterAllDiscount 800 shows 1000
            // struck through; if the paid price were 1000 it stays hidden.
            if (mProductInfo.regularPrice >= 0
                    && mProductInfo.priceAfterAllDiscount > 0
                    && mProductInfo.number > 0
                    && mProductInfo.regularPrice * mProductInfo.number > mProductInfo.priceAfterAllDiscount) {
                vh.childBinding.regularPriceLayout.setVisibility(VISIBLE);
                vh.childBinding.regularPriceText.setText(AppUtils.formatPriceWithContext(mContext, (mProductInfo.regularPrice * mProductInfo.number)));
                // Strike-through is applied through the paint flags of the text view.
                vh.childBinding.regularPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // calculating Status VIEW and TEXT basis of its order milestone
            if (mProductInfo.milestone != null && StringUtils2.isValid(mProductInfo.milestone.code)) {
                // pointerState picks the badge background further down: 0 gives red, 1 green and 2
                // blue. Each milestone branch below sets both the icon and this state.
                int pointerState = 0;
                // Cancelled, refunded and returned codes are grouped together here. Inside the
                // group, "RF" gets the refunded icon with state 1 (green) and "RT"/"WR" the
                // returned icon with state 2 (blue), while the cancellation codes get state 0
                // (red).
                if (mProductInfo.milestone.code.equalsIgnoreCase("CD")
                        || mProductInfo.milestone.code.equalsIgnoreCase("RF")
                        || mProductInfo.milestone.code.equalsIgnoreCase("CO")
                        || mProductInfo.milestone.code.equalsIgnoreCase("CC")
                        || mProductInfo.milestone.code.equalsIgnoreCase("WC")
                        || mProductInfo.milestone.code.equalsIgnoreCase("RT")
                        || mProductInfo.milestone.code.equalsIgnoreCase("WR")
                ) {
                    // These four codes share the cancelled icon and the red state.
                    if (mProductInfo.milestone.code.equalsIgnoreCase("CD")
                            || mProductInfo.milestone.code.equalsIgnoreCase("CO")
                            || mProductInfo.milestone.code.equalsIgnoreCase("CC")
                            || mProductInfo.milestone.code.equalsIgnoreCase("WC")) {
                        vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.delivery_status_cancelled));
                        pointerState = 0;
                    } else if (mProductInfo.milestone.code.equalsIgnoreCase("RF")) {
                        vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.delivery_status_refunded));
                        pointerState = 1;
                    } else if (mProductInfo.milestone.code.equalsIgnoreCase("RT") || mProductInfo.milestone.code.equalsIgnoreCase("WR")) {
                        vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.delivery_status_returned));
                        pointerState = 2;
                    } else {
                        pointerState = 1;
                    }
                    vh.childBinding.statusLayout.setVisibility(VISIBLE);
                } else if (mProductInfo.milestone.code.equalsIgnoreCase("DD")) {
                    vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.delivery_status_delivered));
                    vh.childBinding.statusLayout.setVisibility(VISIBLE);
                    pointerState = 1;
                } else if (mProductInfo.milestone.code.equalsIgnoreCase("OP")) {
                    vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.delivery_status_order_placed));
                    vh.childBinding.statusLayout.setVisibility(VISIBLE);
                    pointerState = 1;
                } else if (mProductInfo.milestone.code.equalsIgnoreCase("RT") || mProductInfo.milestone.code.equalsIgnoreCase("WR")) {
                    vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.delivery_status_returned));
                    vh.childBinding.statusLayout.setVisibility(VISIBLE);
                    pointerState = 2;
                } else {
                    // The "Cancellation in process" description is tested before the codes in this
                    // branch, so it wins even when the code is, for example, "SD".
                    if ("Cancellation in process".equalsIgnoreCase(mProductInfo.orderStatusDescription)) {
                        vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.delivery_status_cancellation_progress));
                        vh.childBinding.statusLayout.setVisibility(VISIBLE);
                        pointerState = 0;
                    } else if (mProductInfo.milestone.code.equalsIgnoreCase("SD")) {
                        vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.delivery_status_shipped));
                        vh.childBinding.statusLayout.setVisibility(VISIBLE);
                        pointerState = 1;
                    } else if (mProductInfo.milestone.code.equalsIgnoreCase("OD")) {
                        vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.delivery_status_confirmed));
                        vh.childBinding.statusLayout.setVisibility(VISIBLE);
                        pointerState = 1;
                    } else if (mProductInfo.milestone.code.equalsIgnoreCase("PF")) {
                        vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.delivery_status_confirmed));
                        vh.childBinding.statusLayout.setVisibility(VISIBLE);
                        pointerState = 1;
                    } else if (mProductInfo.milestone.code.equalsIgnoreCase("PAV")) {
                        vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.delivery_status_processing_at_vendor));
                        vh.childBinding.statusLayout.setVisibility(VISIBLE);
                        pointerState = 1;
                    } else if (mProductInfo.milestone.code.equalsIgnoreCase("IH")) {
                        vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.delivery_status_international_hub));
                        vh.childBinding.statusLayout.setVisibility(VISIBLE);
                        pointerState = 1;
                    } else if (mProductInfo.milestone.code.equalsIgnoreCase("RR")) {
                        vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.delivery_status_return_request));
                        vh.childBinding.statusLayout.setVisibility(VISIBLE);
                        pointerState = 1;
                    } else if (mProductInfo.milestone.code.equalsIgnoreCase("PC")) {
                        vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.delivery_status_pickup));
                        vh.childBinding.statusLayout.setVisibility(VISIBLE);
                        pointerState = 1;
                    } else if (mProductInfo.milestone.code.equalsIgnoreCase("WP")) {
                        // Pending ("WP") items get a red state but keep the status layout hidden;
                        // the shipment header shows the pending-payment panel instead.
                        vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.delivery_status_pending));
                        vh.childBinding.statusLayout.setVisibility(GONE);
                        pointerState = 0;
                    } else {
                        vh.childBinding.statusIcon.setBackground(mContext.getResources().getDrawable(R.drawable.ic_milestone));
                        vh.childBinding.statusLayout.setVisibility(VISIBLE);
                        pointerState = 1;
                    }
                }
                // Because && binds tighter than ||, the background is red when the item status
                // equals the delayed string, or when pointerState is 0, whatever the other value
                // is.
                if (mProductInfo.itemStatus != null && mProductInfo.itemStatus.equalsIgnoreCase(mContext.getResources().getString(R.string.order_tracking_delayed)) || pointerState == 0) {
                    vh.childBinding.statusBackground.setBackground(mContext.getResources().getDrawable(R.drawable.order_details_red_background));
                } else if (pointerState == 1) {
                    vh.childBinding.statusBackground.setBackground(mContext.getResources().getDrawable(R.drawable.order_details_green_background));
                } else if (pointerState == 2) {
                    vh.childBinding.statusBackground.setBackground(mContext.getResources().getDrawable(R.drawable.order_details_blue_background));
                } else {
                    vh.childBinding.statusBackground.setBackground(mContext.getResources().getDrawable(R.drawable.order_details_green_background));
                }
                // The in-process cancellation description takes priority over the notification
                // detail; when neither applies, statusText is left as it was.
                if (mProductInfo.orderStatusDescription != null && mProductInfo.orderStatusDescription.equalsIgnoreCase("Cancellation in process")) {
                    vh.childBinding.statusText.setText(mProductInfo.orderStatusDescription);
                } else if (mProductInfo.notification != null && mProductInfo.notification.detail != null) {
                    vh.childBinding.statusText.setText(mProductInfo.notification.detail);
                }
            }

            // The lambdas capture this bind's product, so a later rebind with another product
            // replaces the listeners and the targets together.
            vh.childBinding.productImage.setOnClickListener(v -> openProductDetail(this, mProductInfo));

            vh.childBinding.trackOrder.setOnClickListener(v -> trackOrderDetailsView(this, mProductInfo));

            // Track order shows only when showTrackOrder is exactly 1. statusText then takes
            // wrap_content width, full height and zero margins so it sits beside the button.
            if (mProductInfo.showTrackOrder == 1) {
                vh.childBinding.trackOrder.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(0, 0, 0, 0);
                vh.childBinding.statusText.setLayoutParams(layoutParams);
            } else {
                vh.childBinding.trackOrder.setVisibility(GONE);
            }
            // Applies the ripple resolved at the top of this method as the button's tap feedback.
            vh.childBinding.trackOrder.setBackgroundResource(typedValue.resourceId);
            // A delayed-delivery message is shown in quotes. The status layout then gets
            // double_padding on the left and five_padding at the bottom, read as pixel sizes from
            // dimension resources.
            if (mProductInfo.notification != null && StringHelpers.BlankChecker.isNotBlank(mProductInfo.notification.delayedDeliveryMessage)) {
                vh.childBinding.delayedDeliveryMessage.setVisibility(View.VISIBLE);
                vh.childBinding.delayedDeliveryMessage.setText("\"" + mProductInfo.notification.delayedDeliveryMessage + "\"");
                // The existing MarginLayoutParams are changed in place and set back so the layout
                // picks up the new margins.
                ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) vh.childBinding.statusLayout.getLayoutParams());
                layoutParams
                        .setMargins(
                                (int) mContext.getResources().getDimension(R.dimen.double_padding),
                                0,
                                0,
                                (int) mContext.getResources().getDimension(R.dimen.five_padding)
                        );
                vh.childBinding.statusLayout.setLayoutParams(layoutParams);
            } else {
                vh.childBinding.delayedDeliveryMessage.setVisibility(GONE);
            }

            // The previous estimated date is shown exactly as the server sent it, with no
            // formatting.
            if (mProductInfo.notification != null && StringHelpers.BlankChecker.isNotBlank(mProductInfo.notification.previousEstimatedDeliveryDate)) {
                vh.childBinding.previousDeliveryDate.setVisibility(View.VISIBLE);
                vh.childBinding.previousDeliveryDate.setText(mProductInfo.notification.previousEstimatedDeliveryDate);
            } else {
                vh.childBinding.previousDeliveryDate.setVisibility(GONE);
            }

            // Reads the rating flag through response by position instead of through mProductInfo;
            // both refer to the same position in the same sub-order.
            if (response.subOrderList.get(groupPosition).customerProductResponses.get(childPosition).shouldShowRatingBar) {
                vh.childBinding.ratingLayout.setVisibility(VISIBLE);
                // A fresh adapter is built on every bind using this row's product and the rating
                // and order ids captured above.
                ratingBarAdapter = new RatingBarAdapter(mContext, 5, mProductInfo, shipmentRatingId, selectedOrderId);
                // Items already rated get the disabled icon set, so the stars look inactive.
                if (mProductInfo.hasAlreadyRated) {
                    ratingBarAdapter.setSelectedIcon(R.drawable.disabled_selected_rating_icon_order_details);
                    ratingBarAdapter.setUnSelectedIcon(R.drawable.disabled_unselected_rating_icon_order_details);
                } else {
                    ratingBarAdapter.setSelectedIcon(R.drawable.selected_rating_icon_order_details);
                    ratingBarAdapter.setUnSelectedIcon(R.drawable.unselected_rating_icon_order_details);
                }
                // Pre-selects the rating stored on the product, which submitProductRating sets
                // just before launching the rating screen.
                ratingBarAdapter.setStarClicked(mProductInfo.selectedRating);
                vh.childBinding.ratingRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                vh.childBinding.ratingRecycler.setAdapter(ratingBarAdapter);
                // Rated items get a null click listener; unrated ones route star taps back to this
                // adapter.
                if (mProductInfo.hasAlreadyRated)
                    ratingBarAdapter.setStarClickListener(null);
                else
                    ratingBarAdapter.setStarClickListener(this);

            } else {
                vh.childBinding.ratingLayout.setVisibility(GONE);
            }

            // Status tags are shown only when the list is non-null and non-empty; otherwise the
            // section is hidden.
            if (response.subOrderList.get(groupPosition).customerProductResponses.get(childPosition).itemStatusTag != null
                    && response.subOrderList.get(groupPosition).customerProductResponses.get(childPosition).itemStatusTag.size() > 0) {
                vh.childBinding.statusTagLayout.setVisibility(VISIBLE);

                // A new tag adapter and vertical layout manager are created per bind, and the
                // field keeps only the latest one.
                orderItemStatusTagAdapter = new OrderStatusTagAdapter(response.subOrderList.get(groupPosition).customerProductResponses.get(childPosition).itemStatusTag);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                vh.childBinding.statusTagRecycler.setLayoutManager(linearLayoutManager);
                vh.childBinding.statusTagRecycler.setAdapter(orderItemStatusTagAdapter);
                orderItemStatusTagAdapter.notifyDataSetChanged();
            } else {
                vh.childBinding.statusTagLayout.setVisibility(GONE);
            }

            // The message layout follows blankness of the text; the text view itself is
            // null-checked before use.
            if (StringHelpers.BlankChecker.isNotBlank(response.subOrderList.get(groupPosition).customerProductResponses.get(childPosition).itemStatusMessage)) {
                vh.childBinding.statusMessageLayout.setVisibility(VISIBLE);
                if (null != vh.childBinding.statusMessageText) {
                    vh.childBinding.statusMessageText.setText(response.subOrderList.get(groupPosition).customerProductResponses.get(childPosition).itemStatusMessage);
                }
            } else {
                vh.childBinding.statusMessageLayout.setVisibility(GONE);
            }

            // Without a return tag message both tag layouts are hidden and binding ends early,
            // which is fine because this is the last section.
            if (response.subOrderList.get(groupPosition).customerProductResponses.get(childPosition).returnTagMessage == null) {
                vh.childBinding.returnTagLayout.root.setVisibility(View.GONE);
                vh.childBinding.qcTagLayout.layout.setVisibility(View.GONE);
                return convertView;
            }

            // The tag message picks one of two layouts: a QC/WR success note with a "know more"
            // link, or a failure note showing a contact number.
            ReturnInfoMessage returnTagMessage = response.subOrderList.get(groupPosition).customerProductResponses.get(childPosition).returnTagMessage;
            // On QC/WR success only the QC layout is shown, and its text gets a tappable "know
            // more" suffix.
            if (returnTagMessage.getQcAndWrTagSuccess()) {
                vh.childBinding.qcTagLayout.layout.setVisibility(View.VISIBLE);
                vh.childBinding.returnTagLayout.root.setVisibility(View.GONE);
                String message = returnTagMessage.getMessage();
                showKnowMoreMessage(vh.childBinding.qcTagLayout.messageView, message);
            } else {
                vh.childBinding.qcTagLayout.layout.setVisibility(View.GONE);
                vh.childBinding.returnTagLayout.root.setVisibility(View.VISIBLE);
                // On failure the number is substituted into the message and highlighted, and
                // tapping anywhere on the layout opens the dialer with that number.
                showMobileNumberMessage(
                        returnTagMessage.getMessage(), returnTagMessage.getMobileNumber(),
                        vh.childBinding.returnTagLayout.failedMsgTv
                );
                vh.childBinding.returnTagLayout.root.setOnClickListener(v -> dialMobileNumber(this, returnTagMessage));
            }
        } catch (Exception e) {
            // Anything thrown while binding the product fields is logged, and the partly bound row
            // is still returned.
            CrashLogger.logException(e);
        }

        // Every path that gets past the position guards returns the same recycled or new view.
        return convertView;
    }

    /**
     * Opens the activity's cancel flow; the adapter's context must be an OrderDetailsActivity for
     * the cast to succeed.
     */
    public static void refreshOrderDetails(OrderDetailsAdapter orderDetailsAdapter) {
        ((OrderDetailsActivity) orderDetailsAdapter.mContext).startCancelOrder();
    }

    /**
     * Reads actions.isRequiredReturnId, which is a different field from the sub-order's
     * requireReturnId used when choosing the buttons. When true the return screen opens; when
     * false the pre-delivery return runs on the listener with the whole sub-order.
     */
    public static void routeReturnRequest(OrderDetailsAdapter orderDetailsAdapter, int groupPosition, int childPosition) {
        // The sub-order and its actions are looked up again at tap time, so they reflect whatever
        // response is current at that moment.
        if (orderDetailsAdapter.response.subOrderList.get(groupPosition).actions.isRequiredReturnId) {
            ((OrderDetailsActivity) orderDetailsAdapter.mContext).startReturn(childPosition);
        } else {
            ((OrderDetailsActivity) orderDetailsAdapter.mListner).startReturnBeforeDelivery(orderDetailsAdapter.response.subOrderList.get(groupPosition), childPosition);
        }
    }

    /**
     * Builds a shipment header row; as in getChildView, any exception is logged and the partly
     * bound view is returned.
     */
    @Override
    public final View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder vh;
        // Uses the parent's context for the inflater and does not attach to the parent; the
        // binding is kept in a tagged holder for reuse.
        if (null == convertView) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            GroupItemOrderDetailsBinding groupItemOrderDetailsBinding = GroupItemOrderDetailsBinding.inflate(layoutInflater, parent, false);
            convertView = groupItemOrderDetailsBinding.getRoot();
            vh = new GroupViewHolder(groupItemOrderDetailsBinding);
            convertView.setTag(vh);
        } else {
            vh = (GroupViewHolder) convertView.getTag();
        }

        // These sections are hidden first because header views are recycled; each is reopened
        // below only when its data applies.
        vh.groupBinding.shipmentInfo.setVisibility(GONE);
        vh.groupBinding.shipmentAmount.setVisibility(GONE);
        vh.groupBinding.notificationText.setVisibility(GONE);
        vh.groupBinding.payAmountLayout.setVisibility(GONE);

        // An out-of-range group leaves orderInfo null and returns the view with only the hides
        // applied; response itself must already be set.
        SubOrderInfo orderInfo = null;
        if (response.subOrderList.size() > groupPosition) {
            orderInfo = response.subOrderList.get(groupPosition);
        }

        if (orderInfo == null)
            return convertView;

        try {
            // The header is formatted with the 1-based position and the shipment count, so group 0
            // of 3 passes the arguments 1 and 3.
            vh.groupBinding.shipmentInfo.setText(mContext.getString(R.string.orderDetailsShipmentInfo, groupPosition + 1, response.subOrderList.size()));
            vh.groupBinding.shipmentInfo.setVisibility(View.VISIBLE);

            // The amount and payment block runs only for shipments that contain products.
            if (orderInfo.customerProductResponses != null && orderInfo.customerProductResponses.size() > 0) {
                int itemCount = 0;
                for (int i = 0; i < orderInfo.customerProductResponses.size(); i++) {
                    itemCount = itemCount + orderInfo.customerProductResponses.get(i).number;
                }
                // itemCount adds up quantities, not rows: products with quantities 1 and 2 give 3
                // and use the plural label, while a single unit uses the one-item label.
                if (itemCount == 1) {
                    if (response.subOrderList.get(groupPosition).shipment.totalAmount > 0) {
                        vh.groupBinding.shipmentAmount.setText(AppUtils.formatPriceWithContext(mContext, response.subOrderList.get(groupPosition).shipment.totalAmount) + " for " + mContext.getString(R.string.order_one_item, itemCount));
                        vh.groupBinding.amountIndicator.setVisibility(VISIBLE);
                    } else {
                        vh.groupBinding.amountIndicator.setVisibility(GONE);
                    }
                } else {
                    if (response.subOrderList.get(groupPosition).shipment.totalAmount > 0) {
                        vh.groupBinding.shipmentAmount.setText(AppUtils.formatPriceWithContext(mContext, response.subOrderList.get(groupPosition).shipment.totalAmount) + " for " + mContext.getString(R.string.order_total_items, itemCount));
                        vh.groupBinding.amountIndicator.setVisibility(VISIBLE);
                    } else {
                        vh.groupBinding.amountIndicator.setVisibility(GONE);
                    }
                }
                vh.groupBinding.shipmentAmount.setVisibility(VISIBLE);
                // When the order has a notification and the sub-order is waiting for payment
                // ("WP"), the shipment details are swapped for the pending-payment panel showing
                // the notification and the total payment.
                if (response.orderNotification != null && orderInfo.orderStatusCode.equalsIgnoreCase("WP")) {
                    vh.groupBinding.shipmentDetails.setVisibility(GONE);
                    vh.groupBinding.pendingPaymentLayout.container.setVisibility(VISIBLE);
                    vh.groupBinding.pendingPaymentLayout.secondaryText.setText(response.orderNotification.detail);
                    vh.groupBinding.pendingPaymentLayout.primaryText.setText(response.orderNotification.description);
                    vh.groupBinding.pendingPaymentLayout.tertiaryText.setText(AppUtils.formatPriceWithContext(mContext, response.totalPayment));
                } else {
                    vh.groupBinding.pendingPaymentLayout.container.setVisibility(GONE);
                    vh.groupBinding.shipmentDetails.setVisibility(VISIBLE);
                }
            }
            // The notification detail is trimmed and rendered as HTML.
            if (orderInfo.notification != null && orderInfo.notification.detail != null) {
                // Html.fromHtml without flags is the older single-argument form, which still works
                // across API levels.
                vh.groupBinding.notificationText.setText(Html.fromHtml(orderInfo.notification.detail.trim()));
                vh.groupBinding.notificationText.setVisibility(View.VISIBLE);
            }
            // The refund note appears only for a cancelled ("CD") sub-order whose order pay method
            // matches the pol string resource and whose refund message is not blank.
            if (response.subOrderList.get(groupPosition).milestoneV2 != null
                    && response.subOrderList.get(groupPosition).milestoneV2.code != null
                    && response.payMethod != null
                    && orderInfo.refundMessage != null
                    && response.subOrderList.get(groupPosition).milestoneV2.code.equalsIgnoreCase("CD")
                    && response.payMethod.equalsIgnoreCase(mContext.getResources().getString(
                    R.string.pol))
            ) {
                if (StringHelpers.BlankChecker.isNotBlank(orderInfo.refundMessage)) {
                    vh.groupBinding.refundText.setText(orderInfo.refundMessage);
                    vh.groupBinding.refundLayout.setVisibility(View.VISIBLE);
                } else {
                    vh.groupBinding.refundLayout.setVisibility(GONE);
                }
            } else {
                vh.groupBinding.refundLayout.setVisibility(GONE);
            }

            // The cash-to-collect line applies to shipped ("SD") sub-orders of orders that were
            // not exchanged, whose own pay method matches the cod string.
            if (!response.isExchanged &&
                    orderInfo.milestoneV2 != null &&
                    orderInfo.milestoneV2.code != null
                    && orderInfo.payMethod != null
                    && orderInfo.milestoneV2.code.equalsIgnoreCase("SD")
                    && orderInfo.payMethod.equalsIgnoreCase(mContext.getString(R.string.cod))) {
                // A zero payAmount keeps the layout hidden from the reset near the top.
                if (response.subOrderList.get(groupPosition).shipment.payAmount > 0) {
                    vh.groupBinding.payAmountLayout.setVisibility(VISIBLE);
                    vh.groupBinding.payAmountText.setText(mContext.getString(R.string.pay_amt_to_delivery_boy, AppUtils.formatPrice(response.subOrderList.get(groupPosition).shipment.payAmount)));
                    vh.groupBinding.payAmountText.setTypeface(null, Typeface.ITALIC);
                }
            } else {
                vh.groupBinding.payAmountLayout.setVisibility(GONE);
            }

            // The first shipment has no divider above it; every later header shows one.
            if (groupPosition == 0) {
                vh.groupBinding.divider.setVisibility(GONE);
            } else {
                vh.groupBinding.divider.setVisibility(VISIBLE);
            }

        } catch (Exception e) {
            // Errors in header binding are logged only; the header is still returned.
            CrashLogger.logException(e);
        }
        return convertView;
    }

    /**
     * Keeps the response for the bind methods and adds one group per sub-order in list order,
     * which is what lets the bind methods look up response.subOrderList by group position. The
     * response and its subOrderList must be non-null.
     */
    public final void setResponse(MyOrderDetailsResponse orderDetailsResponse) {
        response = orderDetailsResponse;
        // Every group gets the same "Shipment " label; the per-shipment numbering is drawn by
        // getGroupView.
        for (int i = 0; i < orderDetailsResponse.subOrderList.size(); i++) {
            this.addGroup("Shipment ", orderDetailsResponse.subOrderList.get(i).customerProductResponses);
        }
    }

    /**
     * Holds the group binding in the header view's tag so recycled headers skip another inflate.
     */
    public final class GroupViewHolder {
        private GroupItemOrderDetailsBinding groupBinding;

        public GroupViewHolder(GroupItemOrderDetailsBinding groupBinding) {
            this.groupBinding = groupBinding;
        }
    }

    /**
     * Holds the child binding in the row view's tag.
     */
    public final class ChildViewHolder {
        private ChildItemOrderDetailsBinding childBinding;

        public ChildViewHolder(ChildItemOrderDetailsBinding childBinding) {
            this.childBinding = childBinding;
            // Rounded corners are set once when the holder is created, not on every bind.
            childBinding.productImage.setRoundedCorners(4);
        }
    }

    /**
     * Captures at bind time whether a return id is required, plus the positions to forward; the
     * flag is not read again from the response on tap.
     */
    class ReturnFlagListener implements View.OnClickListener {
        private boolean isRequiredReturnId;
        private int groupPosition;
        private int childPosition;

        /**
         * The values are fixed at bind time, so a tap routes with the data that was current when
         * the row was drawn.
         */
        public ReturnFlagListener(boolean isRequiredReturnId, int groupPosition, int childPosition) {
            this.isRequiredReturnId = isRequiredReturnId;
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        /**
         * Passes the stored flag and positions to routeReturnOrFallback.
         */
        @Override
        public void onClick(View v) {
            routeReturnOrFallback(OrderDetailsAdapter.this, this.isRequiredReturnId, this.groupPosition, this.childPosition);
        }
    }

    /**
     * Exchange counterpart of ReturnFlagListener; the captured flag decides between the id-based
     * route and the plain exchange screen.
     */
    class ExchangeFlagListener implements View.OnClickListener {
        private boolean isRequireExchangeId;
        private int groupPosition;
        private int childPosition;

        public ExchangeFlagListener(boolean isRequireExchangeId, int groupPosition, int childPosition) {
            this.isRequireExchangeId = isRequireExchangeId;
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        public void onClick(View v) {
            routeExchangeOrFallback(OrderDetailsAdapter.this, this.isRequireExchangeId, this.groupPosition, this.childPosition);
        }
    }

    /**
     * Used when both return and exchange need ids; a tap runs routeReturnRequest, which reads the
     * actions flags at that moment.
     */
    class ReturnWithIdListener implements View.OnClickListener {
        private int groupPosition;
        private int childPosition;

        public ReturnWithIdListener(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        public void onClick(View v) {
            routeReturnRequest(OrderDetailsAdapter.this, this.groupPosition, this.childPosition);
        }
    }

    /**
     * Used for the single return action when a return id is required; routes through
     * routeReturnRequestAt.
     */
    class ReturnListener implements View.OnClickListener {
        private int groupPosition;
        private int childPosition;

        public ReturnListener(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        public void onClick(View v) {
            routeReturnRequestAt(OrderDetailsAdapter.this, this.groupPosition, this.childPosition);
        }
    }

    /**
     * Used when both ids are needed; routes through routeExchangeRequest.
     */
    class ExchangeWithIdListener implements View.OnClickListener {
        private int groupPosition;
        private int childPosition;

        public ExchangeWithIdListener(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        public void onClick(View v) {
            routeExchangeRequest(OrderDetailsAdapter.this, this.groupPosition, this.childPosition);
        }
    }

    /**
     * Used for the single exchange action when an exchange id is required; routes through
     * routeExchangeRequestAt.
     */
    class ExchangeListener implements View.OnClickListener {
        private int groupPosition;
        private int childPosition;

        public ExchangeListener(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        public void onClick(View v) {
            routeExchangeRequestAt(OrderDetailsAdapter.this, this.groupPosition, this.childPosition);
        }
    }

    /**
     * Same routing as routeReturnRequest: actions.isRequiredReturnId true opens the return screen
     * for the position, false hands the sub-order to the listener's pre-delivery return.
     */
    public static void routeReturnRequestAt(OrderDetailsAdapter adapter, int groupPosition, int childPosition) {
        if (adapter.response.subOrderList.get(groupPosition).actions.isRequiredReturnId) {
            ((OrderDetailsActivity) adapter.mContext).startReturn(childPosition);
        } else {
            ((OrderDetailsActivity) adapter.mListner).startReturnBeforeDelivery(adapter.response.subOrderList.get(groupPosition), childPosition);
        }
    }

    /**
     * A true flag defers to the actions-based routing in routeReturnRequestAt; a false one opens
     * the plain return screen directly.
     */
    public static void routeReturnOrFallback(OrderDetailsAdapter adapter, boolean isRequiredReturnId, int groupPosition, int childPosition) {
        if (isRequiredReturnId) {
            routeReturnRequestAt(adapter, groupPosition, childPosition);
        } else {
            openReturnScreen(adapter, childPosition);
        }
    }

    /**
     * Calls startReturn on the activity behind the context with the given position.
     */
    public static void openReturnScreen(OrderDetailsAdapter adapter, int childPosition) {
        ((OrderDetailsActivity) adapter.mContext).startReturn(childPosition);
    }

    /**
     * Same call as openReturnScreen; it is used by the single returnable action.
     */
    public static void requestReturn(OrderDetailsAdapter adapter, int childPosition) {
        ((OrderDetailsActivity) adapter.mContext).startReturn(childPosition);
    }

    /**
     * actions.isRequireExchangeId true opens the exchange screen; false hands the sub-order to the
     * exchange callback, which is cast to OrderDetailsActivity.
     */
    public static void routeExchangeRequestAt(OrderDetailsAdapter adapter, int groupPosition, int childPosition) {
        if (adapter.response.subOrderList.get(groupPosition).actions.isRequireExchangeId) {
            ((OrderDetailsActivity) adapter.mContext).startExchange(childPosition);
        } else {
            ((OrderDetailsActivity) adapter.exchangeCallbackListner).startExchangeBeforeDelivery(adapter.response.subOrderList.get(groupPosition), childPosition);
        }
    }

    /**
     * A true flag goes through routeExchangeRequestAt; a false one opens the exchange screen
     * directly.
     */
    public static void routeExchangeOrFallback(OrderDetailsAdapter adapter, boolean isRequireExchangeId, int groupPosition, int childPosition) {
        if (isRequireExchangeId) {
            routeExchangeRequestAt(adapter, groupPosition, childPosition);
        } else {
            openExchangeScreen(adapter, childPosition);
        }
    }

    /**
     * Calls startExchange on the activity behind the context with the given position.
     */
    public static void openExchangeScreen(OrderDetailsAdapter adapter, int childPosition) {
        ((OrderDetailsActivity) adapter.mContext).startExchange(childPosition);
    }

    /**
     * Same call as openExchangeScreen; it is used by the single exchangeable action.
     */
    public static void requestExchange(OrderDetailsAdapter adapter, int childPosition) {
        ((OrderDetailsActivity) adapter.mContext).startExchange(childPosition);
    }

    // Tracking is only offered for items that are not cancelled or returned; a missing milestone
    // or code is neither
    public static void trackOrderDetailsView(OrderDetailsAdapter adapter, CustomerProductInfo mProductInfo) {
        // An item id is also required. For example, code "SD" with an item id opens tracking, code
        // "CD" does nothing, and a null milestone with an item id still opens tracking.
        if ((mProductInfo.milestone == null || mProductInfo.milestone.code == null
                || !mProductInfo.milestone.code.equalsIgnoreCase("CD")
                && !mProductInfo.milestone.code.equalsIgnoreCase("CO")
                && !mProductInfo.milestone.code.equalsIgnoreCase("CC")
                && !mProductInfo.milestone.code.equalsIgnoreCase("WC")
                && !mProductInfo.milestone.code.equalsIgnoreCase("RT")
                && !mProductInfo.milestone.code.equalsIgnoreCase("WR"))
                && mProductInfo.itemId != null) {
            // The tracking screen receives the item id and the product image URL as string extras.
            Intent intent = new Intent(adapter.mActivity, OrderTrackingActivity.class);
            intent.putExtra("INTENT_EXTRA_ID", mProductInfo.itemId);
            intent.putExtra("IMAGE_URL", mProductInfo.imgUrl);
            adapter.mActivity.startActivity(intent);
            // The custom slide-in transition has to follow startActivity directly to apply to this
            // launch.
            adapter.mActivity.overridePendingTransition(R.anim.trans_bottom_in, android.R.anim.fade_out);
        }
    }

    /**
     * Records the product id and the order screen title in FlowTracker's static state before
     * opening, so the product page sees where it was opened from.
     */
    public static void openProductDetail(OrderDetailsAdapter adapter, CustomerProductInfo mProductInfo) {
        // FlowTracker.lastScreenName is a static field, so this overwrites whatever screen name
        // was set before.
        FlowTracker.lastScreenName = adapter.mContext.getString(R.string.addFromProduct, "" + mProductInfo.id);
        FlowTracker.setAddFromDetails(adapter.mContext.getString(R.string.order_title));
        // The search bundle tags the launch with fixed order-details source values; the two
        // trailing arguments are null.
        Bundle bundle = BundleFactory.buildSearchBundle("Order details", "order_details", "other", null, null);
        IntentRouter.openProductDetail(mProductInfo.id, adapter.mContext, bundle);
    }

    /**
     * A static accessor so FragmentClickSpan can get the host activity for the dialog.
     */
    public static Activity getActivity(OrderDetailsAdapter adapter) {
        return adapter.mActivity;
    }

    /**
     * Launches the rating screen for an unrated product through a deep link and waits for a
     * result; offline taps show the no-internet prompt and items already rated show a snackbar.
     */
    public final void submitProductRating(int rating, CustomerProductInfo customerProductInfo, String ratingId, String selectedOrderId) {
        // The connectivity check comes first, so nothing on the product changes while offline.
        if (!AppUtils.isNetworkConnected(mContext)) {
            NetUtil.showNoInternetIfOffline(mActivity);
            return;
        }
        // The rated flag is checked again here, even though rated rows already get no star
        // listener.
        if (!customerProductInfo.hasAlreadyRated) {
            String selectedSku = customerProductInfo.sku;
            String encodedRatingId;
            // The rating id is URL-encoded so reserved characters survive as a query value (for
            // example "a b" becomes "a+b"). If UTF-8 is unsupported or encoding yields blank, the
            // raw id is used instead.
            try {
                encodedRatingId = URLEncoder.encode(ratingId, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                encodedRatingId = "";
            }
            StringBuilder ratingTemplate = new StringBuilder("zennobex://")
                    .append(mContext.getString(R.string.deepLinkProductRating))
                    .append("?ratingId=")
                    .append(StringHelpers.BlankChecker.isBlank(encodedRatingId) ? ratingId : encodedRatingId)
                    .append("&selectedSku=")
                    .append(selectedSku)
                    .append("&source=orderDetails&selectedRating=")
                    .append(rating);
            String deepLink = ratingTemplate.toString();
            // DeepLinkHelper turns the link into an intent tagged with the order-details screen
            // and star-rating context.
            Intent i = DeepLinkHelper.getDeepLinkIntent(mContext, deepLink, "PRR", null, "", "Order Details", "Star Rating", null);
            i.putExtra("isComingFromOrderDetails", true);
            i.putExtra("ORDER_ID", selectedOrderId);
            // Storing the rating before launch lets a rebind pre-select those stars through
            // setStarClicked, even while the rating screen is still open.
            customerProductInfo.selectedRating = rating;
            // The result comes back to the activity's onActivityResult under this request code.
            mActivity.startActivityForResult(i, 3003);
        } else {
            // Items already rated only get a snackbar; nothing is launched.
            ToastUtils.showSnackbarIfAllowed(mContext, 1, mContext.getString(R.string.already_rated));
        }
    }

    /**
     * Puts the number in place of every "{mobileNumber}" placeholder, then makes its first
     * occurrence bold and black. With "Call {mobileNumber}" and "12345" the text becomes "Call
     * 12345" and the spans cover indices 5 to 10.
     */
    public final void showMobileNumberMessage(String message, String mobileNumber, TextView v) {
        // message and mobileNumber are used without null checks; a null would throw and be logged
        // by the caller's catch.
        String actualMessage = message.replace("{mobileNumber}", mobileNumber);
        Spannable wordToSpan = new SpannableString(actualMessage);
        ForegroundColorSpan blackColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black));
        // Both spans use the same range found by indexOf, so only the first appearance of the
        // number is styled.
        wordToSpan.setSpan(new StyleSpan(Typeface.BOLD), actualMessage.indexOf(mobileNumber), actualMessage.indexOf(mobileNumber) + mobileNumber.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        wordToSpan.setSpan(blackColorSpan, actualMessage.indexOf(mobileNumber), actualMessage.indexOf(mobileNumber) + mobileNumber.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        v.setText(wordToSpan);
    }

    /**
     * Appends a space and the "know more" label, then colours and links only that label. For a
     * 14-character message and a 9-character label the text is 24 characters long and the spans
     * run from 15 to 24.
     */
    public final void showKnowMoreMessage(TextView tv, String message) {
        // The reassigned message already includes the suffix, so measuring its length from the end
        // gives the label's start.
        message = message + " " + mContext.getResources().getString(R.string.know_more);
        SpannableString ss = new SpannableString(message);
        FragmentClickSpan fragmentClickSpan = new FragmentClickSpan();
        // The colour span is inclusive at both ends, while the click span is exclusive so it does
        // not grow if text is typed at its edges.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.coral_red)), message.length() - mContext.getResources().getString(R.string.know_more).length(), ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(fragmentClickSpan, message.length() - mContext.getResources().getString(R.string.know_more).length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the "know
        // more" text would not react.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(ss);
    }

    /**
     * An inner class, so its click can reach the adapter's context and host activity to open the
     * QC/WR information dialog.
     */
    class FragmentClickSpan extends ClickableSpan {
        public FragmentClickSpan() {
        }

        /**
         * Shows the know-more dialog with header, body and sub-text from string resources, hosted
         * by the adapter's activity.
         */
        @Override
        public void onClick(View v) {
            AppUtils.showQcAndWrTagDialog(mContext.getString(R.string.know_more_header), mContext.getString(R.string.know_more_text_qc_wr_tag), mContext.getString(R.string.know_more_sub_text_qc_wr_tag), getActivity(OrderDetailsAdapter.this));
        }

        /**
         * Overriding without calling super drops the default link colour and underline, leaving
         * the coral colour from the separate span and no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Unlike routeExchangeRequestAt, the id-required case goes through openExchangeScreen; both
     * still end in startExchange with the position.
     */
    public static void routeExchangeRequest(OrderDetailsAdapter adapter, int groupPosition, int childPosition) {
        if (adapter.response.subOrderList.get(groupPosition).actions.isRequireExchangeId) {
            openExchangeScreen(adapter, childPosition);
        } else {
            ((OrderDetailsActivity) adapter.exchangeCallbackListner).startExchangeBeforeDelivery(adapter.response.subOrderList.get(groupPosition), childPosition);
        }
    }

    /**
     * Opens the dialer with the tag's number already filled in; ACTION_DIAL does not place the
     * call, so no call permission is needed.
     */
    public static void dialMobileNumber(OrderDetailsAdapter adapter, ReturnInfoMessage returnTagMessage) {
        Uri number = Uri.parse("tel:" + returnTagMessage.getMobileNumber());
        // The tel: URI is built from the raw mobile number string, without any encoding.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        // A missing dialer app or a security refusal is logged instead of crashing the tap.
        try {
            adapter.mContext.startActivity(callIntent);
        } catch (SecurityException | ActivityNotFoundException e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Declares no methods; instances are cast to OrderDetailsActivity on the pre-delivery return
     * paths.
     */
    public interface ShipmentListener {

    }

    /**
     * Declares no methods; instances are cast to OrderDetailsActivity on the pre-delivery exchange
     * paths.
     */
    public interface ExchangeCallbackListener {

    }

}
