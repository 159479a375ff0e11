/*
 * Drives an expandable list of an order's shipments: each group is one sub-order from a
 * MyOrderDetailsResponse, and each child is one ordered product. loadShipments stores the response
 * and fills the inherited group and child lists in matching order. getGroupView and getChildView
 * then read both those lists and the response by the same group and child indices, so the two must
 * stay in step. Child rows show product details, milestone status, return/exchange/cancel actions
 * and an optional star rating; star taps come back through rateProduct, which opens a rating deep
 * link. Click handlers cast the context and listeners to OrderDetailsActivity, so hosting the
 * adapter elsewhere makes those clicks throw ClassCastException.
 */
package in.zennobex.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.activity.OrderDetailsActivity;
import in.zennobex.android.activity.OrderTrackingActivity;
import in.zennobex.android.activity.ProductDetailPageActivity;
import in.zennobex.android.api.model.CustomerProductInfo;
import in.zennobex.android.api.model.SubOrderInfo;
import in.zennobex.android.api.response.MyOrderDetailsResponse;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import kotlin.text.StringsKt;
import shared.app.core.adapters.ItemStatusTagAdapter;
import shared.app.core.adapters.RatingBarAdapter;
import shared.app.core.adapters.base.ExpandableBaseAdapter;
import shared.app.core.callbacks.RatingCallback;
import shared.app.core.tracking.TrackingSession;
import shared.app.core.utils.ConnectionDialogs;
import shared.app.core.utils.CurrencyUtils;
import in.zennobex.android.util.CrashLogger;
import shared.app.core.utils.WebIntents;
import shared.app.core.utils.image.DisplayDensity;
import shared.app.core.utils.image.loader.ImageListener;

public class ShipmentsListAdapter extends ExpandableBaseAdapter<String, CustomerProductInfo> implements RatingCallback {

    /**
     * mContext supplies strings, drawables and the theme, and click handlers cast it to
     * OrderDetailsActivity. mActivity starts the product, tracking and rating screens and shows
     * the no-network dialog.
     */
    public final Context mContext;
    public final Activity mActivity;
    public OrderActionListener mListner;
    /**
     * Set by loadShipments. getGroupView dereferences it outside any null check or try block, so
     * headers must not be drawn before that call.
     */
    public MyOrderDetailsResponse response;
    /**
     * Re-resolved on every child bind. Its resourceId is the theme's selectableItemBackground
     * drawable, applied as the background of the product image and the track button.
     */
    public TypedValue typedValue;
    /**
     * These two fields hold only the adapters created for the most recently bound child row. Each
     * row's RecyclerView keeps its own adapter.
     */
    public RatingBarAdapter ratingBarAdapter;
    public ItemStatusTagAdapter orderItemStatusTagAdapter;
    /**
     * Overwritten on each child bind with the current group's rating and order IDs, then handed to
     * that row's RatingBarAdapter. Between binds they reflect whichever group was bound last.
     */
    public String shipmentRatingId, selectedOrderId;
    public ExchangeCallback exchangeCallbackListner;
    public String mDisplayType;

    /**
     * groupList, childList and layoutInflater are not declared in this class; they are inherited
     * from ExpandableBaseAdapter, which also receives the context.
     */
    public ShipmentsListAdapter(Context context, Activity activity, OrderActionListener listener, ExchangeCallback exchangeCallback) {

        super(context);
        mContext = context;
        mActivity = activity;
        mListner = listener;
        exchangeCallbackListner = exchangeCallback;

    }

    /**
     * Appends one group per sub-order: the fixed label "Shipment " is the group item and the
     * sub-order's product list is its children. Entries are added, not replaced, so group index i
     * lines up with response.subOrderList index i only when the lists start empty. A null response
     * or subOrderList throws NullPointerException here.
     */
    public void loadShipments(MyOrderDetailsResponse response) {

        this.response = response;
        for (int i = 0; i < response.subOrderList.size(); i++) {
            List<CustomerProductInfo> customerProductResponses = response.subOrderList.get(i).customerProductResponses;
            groupList.add("Shipment ");
            // The same list object as in the response is stored, not a copy, so later changes to
            // the response's product list also show through childList.
            childList.add(customerProductResponses);
        }
    }

    /**
     * Binds one product row. A first try block works out the shipment-level action buttons and row
     * separators, and a second binds the product's own fields. Each block logs and swallows its
     * exceptions, so a failure in the first still lets the second run.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {

        // Valid child indices run from 0 to getChildrenCount(groupPosition) - 1; for a group of 2
        // that is 0 and 1. Any other index skips all binding and returns the incoming view
        // untouched, which may be null.
        if ((childPosition >= 0) && (childPosition <= (getChildrenCount(groupPosition) - 1))) {

            ChildHolder holder;
            // Rows are recycled. A layout is inflated and its holder cached in the view tag only
            // when no view is passed in, so the default image is set just once per inflated row.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.shipment_child_item_layout, viewGroup, false);
                holder = new ChildHolder(view);
                holder.productImageView.setDefaultImage(R.drawable.box_drawable);
                view.setTag(holder);
            } else {
                holder = (ChildHolder) view.getTag();
            }

            // The centering rules are added again on every bind. addRule with only a verb sets
            // that rule, so repeating it changes nothing further.
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) holder.productImageView.getLayoutParams();
            // Optional sections start hidden on every bind because a recycled row keeps the
            // visibility from the product it showed before. The code below shows each one again
            // only when the current product has data for it.
            holder.orderDetailsShipmentImageStatusLayout.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

            holder.orderDetailsShipmentProductSizeLayout.setVisibility(View.GONE);
            holder.orderDetailsShipmentProductQuantityLayout.setVisibility(View.GONE);
            holder.priceAfterDiscountLayout.setVisibility(View.GONE);
            holder.regularPriceLayout.setVisibility(View.GONE);
            holder.productOrderStatusTextViewLayout.setVisibility(View.GONE);
            holder.productCancelOverlayView.setVisibility(View.GONE);

            // resolveAttribute with resolveRefs set to true fills resourceId with the drawable
            // behind selectableItemBackground. That drawable is used further down as the
            // pressed-state background.
            typedValue = new TypedValue();
            mContext.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue,
                    true);

            // Both indices are bounds-checked against the response itself, not just against
            // childList. After this guard, get(groupPosition) and get(childPosition) below cannot go
            // out of range.
            if (response != null && response.subOrderList != null && groupPosition < response.subOrderList.size() &&
                    response.subOrderList.get(groupPosition) != null && response.subOrderList.get(groupPosition).customerProductResponses != null
                    && childPosition < response.subOrderList.get(groupPosition).customerProductResponses.size()) {


                if (response != null) {

                    // Stored on the adapter fields so the RatingBarAdapter built further down
                    // receives this group's rating and order IDs.
                    shipmentRatingId = response.subOrderList.get(groupPosition).ratingId;
                    selectedOrderId = response.subOrderList.get(groupPosition).orderId;

                    try {

                        // Every flag starts false. With a null or empty actions list they all stay
                        // false, so the final visibility step hides both action rows for this
                        // item.
                        boolean showCancel = false;
                        boolean showReturn = false;
                        boolean isRequireReturnId = false;
                        boolean showExchange = false;
                        boolean isRequireExchangeId = false;

                        if (response.subOrderList != null && response.subOrderList.size() > 0) {

                            if (response.subOrderList.get(groupPosition) != null
                                    && response.subOrderList.get(groupPosition).actions != null && response.subOrderList.get(groupPosition).actions.size() > 0) {
                               // Each action string is compared case-insensitively with localized
                               // resource strings, so a match depends on the current resource
                               // values. The two require flags come from the sub-order itself, not
                               // from the action, so they turn true on the first pass whenever the
                               // sub-order sets them.
                               for (int j = 0;
                                    j<response.subOrderList.get(groupPosition).actions.size();j++) {
                                   // subOrderInfo is the same sub-order on every pass; only the
                                   // action read at index j changes.
                                   SubOrderInfo subOrderInfo = response.subOrderList.get(groupPosition);
                                    String action = subOrderInfo.actions.get(j);

                                    if (mContext.getString(R.string.cancel).equalsIgnoreCase(action))
                                        showCancel = true;

                                    if (mContext.getString(R.string.orderListingReturnAction).equalsIgnoreCase(action))
                                        showReturn = true;

                                    if (mContext.getString(R.string.orderListingExchangeAction).equalsIgnoreCase(action)) {
                                        showExchange = true;
                                    }

                                    if (subOrderInfo.requireReturnId)
                                        isRequireReturnId = true;

                                    if(subOrderInfo.requireExchangeId)
                                        isRequireExchangeId = true;
                                }


                            }

                        }

                        // Passed as a format argument to the single-button return and cancel
                        // strings. It holds the R.string.S value when the shipment has two or more
                        // products and is empty otherwise: 3 products pass R.string.S, 1 product
                        // passes "".
                        String textToDisplay = "";
                        if (response.subOrderList.get(groupPosition).customerProductResponses.size() > 1)
                            textToDisplay = mContext.getString(R.string.S);


                        // Branch order decides the buttons. The first three branches need both
                        // return and exchange to be allowed and fill the two-button row; the rest
                        // fill the single returnCancel button. A require flag on its own outranks
                        // showCancel: a sub-order listing only a cancel action but with
                        // requireReturnId set gets the Return label on the single button.
                        if (showExchange && showReturn && isRequireExchangeId && isRequireReturnId) {

                            holder.returnActionTextView.setText(mContext.getResources().getString(R.string.order_details_return_action));
                            holder.returnActionTextView.setOnClickListener(v -> {
                                // The tap reads isRequiredReturnId at click time, which is a field
                                // separate from the requireReturnId flag tested above. True opens
                                // the return screen. False calls the listener, which must be an
                                // OrderDetailsActivity or the cast throws ClassCastException.
                                if (response.subOrderList.get(groupPosition).isRequiredReturnId) {
                                    ((OrderDetailsActivity) mContext).openReturn(groupPosition);
                                }
                                else
                                    ((OrderDetailsActivity) mListner).onReturnRequested(response.subOrderList.get(groupPosition), groupPosition);

                            });

                            holder.exchangeActionTextView.setText(mContext.getResources().getString(R.string.order_details_exchange_action));
                            holder.exchangeActionTextView.setOnClickListener(v-> {
                                // isRequireExchangeId, not requireExchangeId, chooses between
                                // opening the exchange screen and calling the exchange callback.
                                // The callback is cast to OrderDetailsActivity in the same way.
                                if (response.subOrderList.get(groupPosition).isRequireExchangeId)
                                    ((OrderDetailsActivity) mContext).openExchange(groupPosition);
                                else
                                    ((OrderDetailsActivity) exchangeCallbackListner).onExchangeRequested(response.subOrderList.get(groupPosition), groupPosition);
                            });
                        }
                        else if (showExchange && showReturn && (isRequireReturnId || isRequireExchangeId)) {

                            holder.returnActionTextView.setText(mContext.getResources().getString(R.string.order_details_return_action));
                            // The flags are copied into new locals because lambdas may capture
                            // only effectively final variables, and isRequireReturnId and
                            // isRequireExchangeId are reassigned in the loop above.
                            boolean returnIdRequired = isRequireReturnId;
                            holder.returnActionTextView.setOnClickListener(v -> {
                                // Only the side whose require flag is set consults the sub-order
                                // at click time. The other side always opens its screen directly
                                // with the group index.
                                if (returnIdRequired) {
                                    if (response.subOrderList.get(groupPosition).isRequiredReturnId) {
                                        ((OrderDetailsActivity) mContext).openReturn(groupPosition);
                                    }
                                    else
                                        ((OrderDetailsActivity) mListner).onReturnRequested(response.subOrderList.get(groupPosition), groupPosition);
                                }

                                else
                                    ((OrderDetailsActivity) mContext).openReturn(groupPosition);

                            });

                            holder.exchangeActionTextView.setText(mContext.getResources().getString(R.string.order_details_exchange_action));
                            boolean exchangeIdRequired = isRequireExchangeId;
                            holder.exchangeActionTextView.setOnClickListener(v-> {
                                if (exchangeIdRequired) {
                                    if (response.subOrderList.get(groupPosition).isRequireExchangeId)
                                        ((OrderDetailsActivity) mContext).openExchange(groupPosition);
                                    else
                                        ((OrderDetailsActivity) exchangeCallbackListner).onExchangeRequested(response.subOrderList.get(groupPosition), groupPosition);
                                }

                                else
                                    ((OrderDetailsActivity) mContext).openExchange(groupPosition);

                            });
                        }
                        else if (showExchange && showReturn) {
                            // Both actions are allowed and no require flag is set, so each button
                            // opens its screen directly with the group index.
                            holder.returnActionTextView.setText(mContext.getResources().getString(R.string.order_details_return_action));
                            holder.returnActionTextView.setOnClickListener(v ->
                                    ((OrderDetailsActivity) mContext).openReturn(groupPosition));

                            holder.exchangeActionTextView.setText(mContext.getResources().getString(R.string.order_details_exchange_action));
                            holder.exchangeActionTextView.setOnClickListener(v->
                                    ((OrderDetailsActivity) mContext).openExchange(groupPosition));
                        } else if (isRequireReturnId ) {

                            // order_details_return takes textToDisplay as its format argument.
                            // This label goes on the single button even when the return action
                            // itself was not listed.
                            holder.returnCancel.setText(mContext.getResources().getString(R.string.order_details_return, textToDisplay));
                            holder.returnCancelLayout.setOnClickListener(v-> {
                                if (response.subOrderList.get(groupPosition).isRequiredReturnId)
                                    ((OrderDetailsActivity) mContext).openReturn(groupPosition);
                                else
                                    ((OrderDetailsActivity) mListner).onReturnRequested(response.subOrderList.get(groupPosition), groupPosition);
                            });

                        }
                        else if (isRequireExchangeId ) {

                            holder.returnCancel.setText(mContext.getResources().getString(R.string.order_details_exchange_action));
                            // With only an exchange requirement, the single button takes the
                            // exchange label and follows the same click-time check as the
                            // two-button exchange handler.
                            holder.returnCancelLayout.setOnClickListener(v-> {
                                if (response.subOrderList.get(groupPosition).isRequireExchangeId)
                                    ((OrderDetailsActivity) mContext).openExchange(groupPosition);
                                else
                                    ((OrderDetailsActivity) exchangeCallbackListner).onExchangeRequested(response.subOrderList.get(groupPosition), groupPosition);
                            });

                        }

                        else if (showCancel) {

                            holder.returnCancel.setText(mContext.getResources().getString(R.string.order_details_cancel, textToDisplay));
                            // cancelOrder takes no group index, unlike the return and exchange
                            // calls.
                            holder.returnCancelLayout.setOnClickListener(v ->{
                                    ((OrderDetailsActivity) mContext).cancelOrder();
                            });

                        } else if (showReturn) {

                            holder.returnCancel.setText(mContext.getResources().getString(R.string.order_details_return, textToDisplay));
                            // A plain return or exchange with no require flag opens its screen
                            // directly.
                            holder.returnCancelLayout.setOnClickListener(v->
                                    ((OrderDetailsActivity) mContext).openReturn(groupPosition));

                        }
                        else if (showExchange) {

                            holder.returnCancel.setText(mContext.getResources().getString(R.string.order_details_exchange_action));
                            holder.returnCancelLayout.setOnClickListener(v->
                                    ((OrderDetailsActivity) mContext).openExchange(groupPosition));

                        }

                        // Action buttons are shown only under the last item of the shipment
                        if(childPosition==response.subOrderList.get(groupPosition).customerProductResponses.size()-1 && showReturn && showExchange){
                            holder.returnExchangeLayout.setVisibility(View.VISIBLE);
                            holder.returnCancelLayout.setVisibility(View.GONE);

                        } else if(childPosition==response.subOrderList.get(groupPosition).customerProductResponses.size()-1 && (showCancel || showReturn || showExchange)){
                            // With cancel, return or exchange allowed, but not both return and
                            // exchange, the last child shows the single returnCancel row instead.
                            // For example, actions [cancel] on a 2-product shipment show it only
                            // under child 1, and child 0 hides both rows.
                            holder.returnCancelLayout.setVisibility(View.VISIBLE);
                            holder.returnExchangeLayout.setVisibility(View.GONE);
                        } else {
                            holder.returnCancelLayout.setVisibility(View.GONE);
                            holder.returnExchangeLayout.setVisibility(View.GONE);
                        }


                        // The first product of a group has no divider or separator above it; every
                        // later product shows both.
                        if(childPosition==0) {
                            holder.divider.setVisibility(View.GONE);
                            holder.itemSeparator.setVisibility(View.GONE);
                        } else {
                            holder.divider.setVisibility(View.VISIBLE);
                            holder.itemSeparator.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception ex) {
                        // Logged and swallowed so the product fields below are still bound when
                        // the action setup fails.
                        CrashLogger.log(ex);
                    }



                    CustomerProductInfo customerProductResponse = getChild(groupPosition, childPosition);
                    if (customerProductResponse != null) {
                        try {

                            // The image loads only for a non-blank URL. The corner radius is
                            // (int)(density * 0.0), which is 0 for any density, so the
                            // transformation does not round the corners.
                            if (customerProductResponse.imgUrl != null &&
                                    customerProductResponse.imgUrl.trim().length() > 0)
                                holder.productImageView.loadImage(customerProductResponse.imgUrl, false, -1,
                                        true,
                                        true,
                                        true,
                                        true, new NetworkImageView.ImageLoadListener() {
                                            @Override
                                            public void onLoadFailed() {

                                            }

                                            @Override
                                            public void onLoadSuccess() {

                                            }
                                        }, null, new ImageListener(), new RoundedCornersTransformation((int) (DisplayDensity.density *
                                        0.0), 0, RoundedCornersTransformation.CornerType.ALL));

                            // Brand and name are set only when they are non-blank after trimming.
                            if (customerProductResponse.brand != null &&
                                    customerProductResponse.brand.trim().length() > 0)
                                holder.brandNameView.setText(customerProductResponse.brand);

                            if (customerProductResponse.name != null &&
                                    customerProductResponse.name.trim().length() > 0)
                                holder.productNameView.setText(customerProductResponse.name);

                            // Takes the first attribute whose name matches the size keyword and
                            // whose value is not the one-size keyword, shows that value with a
                            // leading space, and stops. With no such attribute the size row stays
                            // hidden from the reset above.
                            if (customerProductResponse.skuAttrs != null && customerProductResponse.skuAttrs.size() > 0) {
                                for (int index = 0; index < customerProductResponse.skuAttrs.size(); index++) {

                                    if (customerProductResponse.skuAttrs.get(index) != null &&
                                            customerProductResponse.skuAttrs.get(index).name != null &&
                                            customerProductResponse.skuAttrs.get(index).name.equalsIgnoreCase(
                                                    mContext.getString(R.string.sizeKeyword)) &&
                                            !customerProductResponse.skuAttrs.get(index).value
                                                    .equalsIgnoreCase(mContext.getString(R.string.oneSizeKeyword))) {
                                        holder.productSizeView.setText(" " +
                                                customerProductResponse.skuAttrs.get(index).value);
                                        holder.orderDetailsShipmentProductSizeLayout.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                }
                            }

                            // The quantity text has two leading spaces, so number 3 becomes "  3".
                            // A zero or negative count leaves the row hidden.
                            if (customerProductResponse.number > 0) {
                                holder.productQuantityView.setText(" " +
                                        " " +customerProductResponse.number);
                                holder.orderDetailsShipmentProductQuantityLayout.setVisibility(View.VISIBLE);
                            }

                            // A zero price still shows because the test is >= 0; a negative value
                            // keeps the row hidden.
                            if (customerProductResponse.priceAfterAllDiscount >= 0) {

                                holder.priceAfterDiscountLayout.setVisibility(View.VISIBLE);
                                holder.productRetailPriceView.setText(CurrencyUtils.formatAmount(customerProductResponse.priceAfterAllDiscount));
                            }

                            // The struck-through price appears only when regularPrice times number
                            // exceeds priceAfterAllDiscount. For example, regularPrice 500 and
                            // number 2 give 1000, which is shown struck through against a
                            // priceAfterAllDiscount of 900 but stays hidden against 1000.
                            if (customerProductResponse.regularPrice >= 0 &&
                                    customerProductResponse.priceAfterAllDiscount > 0 && customerProductResponse.number > 0
                                    && customerProductResponse.regularPrice * customerProductResponse.number >
                                    customerProductResponse.priceAfterAllDiscount) {
                                holder.regularPriceLayout.setVisibility(View.VISIBLE);
                                holder.orderDetailsShipmentProductRegularPriceTextView.setText(CurrencyUtils
                                        .formatPrice(mContext, customerProductResponse.regularPrice * customerProductResponse.number));
                                holder.orderDetailsShipmentProductRegularPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            }


                            // Icon, colour and status text are set only for a non-blank milestone
                            // code. Otherwise the status row stays hidden from the reset above.
                            if (customerProductResponse.milestone != null && customerProductResponse.milestone.code != null &&
                                    customerProductResponse.milestone.code.trim().length() > 0) {

                                // 0 = cancelled (red), 1 = in progress or delivered (green), 2 = returned or refunded (blue)
                                int FINAL_STATUS_TYPE = 1;

                                // This first list holds the codes with a fixed colour type. Inside
                                // it, CD, CO, CC and WC give type 0 with the cancelled icon, RF
                                // gives type 2 with the refunded icon, and RT or WR give type 2
                                // with the returned icon.
                                if (customerProductResponse.milestone.code.equalsIgnoreCase("CD") ||
                                        customerProductResponse.milestone.code.equalsIgnoreCase("RF")
                                        || customerProductResponse.milestone.code.equalsIgnoreCase("CO") ||
                                        customerProductResponse.milestone.code.equalsIgnoreCase("CC")
                                        || customerProductResponse.milestone.code.equalsIgnoreCase("WC")
                                        || customerProductResponse.milestone.code.equalsIgnoreCase("RT")
                                        || customerProductResponse.milestone.code.equalsIgnoreCase("WR")) {


                                    if (customerProductResponse.milestone.code.equalsIgnoreCase("CD")
                                            || customerProductResponse.milestone.code.equalsIgnoreCase("CO") ||
                                            customerProductResponse.milestone.code.equalsIgnoreCase("CC")
                                            || customerProductResponse.milestone.code.equalsIgnoreCase("WC")) {

                                        FINAL_STATUS_TYPE = 0;
                                        holder.deliveryStatusIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivery_status_cancelled));

                                    } else if (customerProductResponse.milestone.code.equalsIgnoreCase("RF")) {
                                        FINAL_STATUS_TYPE = 2;
                                        holder.deliveryStatusIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivery_status_refunded));

                                    } else if (customerProductResponse.milestone.code.equalsIgnoreCase("RT")
                                            || customerProductResponse.milestone.code.equalsIgnoreCase("WR")) {
                                        FINAL_STATUS_TYPE = 2;
                                        holder.deliveryStatusIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivery_status_returned));

                                    }

                                    holder.productOrderStatusTextViewLayout.setVisibility(View.VISIBLE);

                                } else {

                                    // Codes in this branch keep type 1 unless the description
                                    // reads "Cancellation in process". That test comes after DD
                                    // and OP but before SD, OD, PF, PAV and IH. So code SD with
                                    // that description gets type 0 and the
                                    // cancellation-in-progress icon, while DD with it still gets
                                    // the delivered icon and type 1.
                                    if (customerProductResponse.milestone.code.equalsIgnoreCase("DD")) {


                                        holder.deliveryStatusIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivery_status_delivered));
                                        holder.productOrderStatusTextViewLayout.setVisibility(View.VISIBLE);

                                    } else if (customerProductResponse.milestone.code.equalsIgnoreCase("OP")) {

                                        holder.deliveryStatusIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivery_status_order_placed));
                                        holder.productOrderStatusTextViewLayout.setVisibility(View.VISIBLE);

                                    } else if (customerProductResponse.milestone.code.equalsIgnoreCase("RT")
                                            || customerProductResponse.milestone.code.equalsIgnoreCase("WR")) {

                                        FINAL_STATUS_TYPE = 2;
                                        holder.deliveryStatusIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivery_status_returned));
                                        holder.productOrderStatusTextViewLayout.setVisibility(View.VISIBLE);

                                    } else if (customerProductResponse.orderStatusDescription != null &&
                                            customerProductResponse.orderStatusDescription.equalsIgnoreCase("Cancellation in process")) {

                                        FINAL_STATUS_TYPE = 0;
                                        holder.deliveryStatusIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivery_status_cancellation_progress));
                                        holder.productOrderStatusTextViewLayout.setVisibility(View.VISIBLE);

                                    } else if (customerProductResponse.milestone.code.equalsIgnoreCase("SD")) {

                                        holder.deliveryStatusIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivery_status_shipped));
                                        holder.productOrderStatusTextViewLayout.setVisibility(View.VISIBLE);

                                    } else if (customerProductResponse.milestone.code.equalsIgnoreCase("OD")) {

                                        holder.deliveryStatusIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivery_status_confirmed));
                                        holder.productOrderStatusTextViewLayout.setVisibility(View.VISIBLE);

                                    }  else if (customerProductResponse.milestone.code.equalsIgnoreCase("PF")) {

                                        // OD and PF share the confirmed icon. Any code not matched
                                        // here falls back to the generic milestone icon and stays
                                        // type 1.
                                        holder.deliveryStatusIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivery_status_confirmed));
                                        holder.productOrderStatusTextViewLayout.setVisibility(View.VISIBLE);

                                    } else if (customerProductResponse.milestone.code.equalsIgnoreCase("PAV")) {

                                        holder.deliveryStatusIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivery_status_processing_at_vendor));
                                        holder.productOrderStatusTextViewLayout.setVisibility(View.VISIBLE);

                                    } else if (customerProductResponse.milestone.code.equalsIgnoreCase("IH")) {

                                        holder.deliveryStatusIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivery_status_international_hub));
                                        holder.productOrderStatusTextViewLayout.setVisibility(View.VISIBLE);
                                    } else {

                                        holder.deliveryStatusIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_milestone));
                                        holder.productOrderStatusTextViewLayout.setVisibility(View.VISIBLE);
                                    }
                                }

                                // && binds tighter than ||, so the test reads as (itemStatus
                                // equals the delayed string) or type 0. A delayed item is
                                // therefore red even when its type is 1 or 2.
                                if (customerProductResponse.itemStatus != null && customerProductResponse.itemStatus.equalsIgnoreCase(mContext.getResources().getString(R.string.order_tracking_delayed)) ||
                                        FINAL_STATUS_TYPE == 0) {
                                    // The colour goes on the icon's container; the icon drawable
                                    // itself was chosen by code above.
                                    holder.deliveryStatusIconLayout.setBackground(mContext.getResources().getDrawable(R.drawable.order_details_red_background));
                                } else if (FINAL_STATUS_TYPE == 1) {
                                    holder.deliveryStatusIconLayout.setBackground(mContext.getResources().getDrawable(R.drawable.order_details_green_background));
                                } else if (FINAL_STATUS_TYPE == 2) {
                                    holder.deliveryStatusIconLayout.setBackground(mContext.getResources().getDrawable(R.drawable.order_details_blue_background));
                                } else {
                                    holder.deliveryStatusIconLayout.setBackground(mContext.getResources().getDrawable(R.drawable.order_details_green_background));
                                }

                                // The description wins over the notification detail only when it
                                // reads "Cancellation in process". When neither applies, the
                                // status text is not set in this bind.
                                if (customerProductResponse.orderStatusDescription != null &&
                                        customerProductResponse.orderStatusDescription.equalsIgnoreCase("Cancellation in process")) {

                                    holder.productOrderStatusTextView.setText(customerProductResponse.orderStatusDescription);

                                } else if (customerProductResponse.notification != null && customerProductResponse.notification.detail != null) {

                                    holder.productOrderStatusTextView.setText(customerProductResponse.notification.detail);
                                }

                            }

                            // Both lambdas capture this row's product, so a recycled row's click
                            // handlers are replaced with the current product on every bind.
                            holder.productImageView.setOnClickListener(v -> this.onProductClick(customerProductResponse, v));
                            holder.productImageView.setBackgroundResource(typedValue.resourceId);
                            holder.trackButton.setOnClickListener(v -> this.onTrackClick(customerProductResponse, v));

                            // showTrackOrder must equal exactly 1. The status text's layout params
                            // are then replaced with wrap-content width, match-parent height and
                            // zero margins.
                            if (customerProductResponse.showTrackOrder == 1) {

                                holder.trackButton.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                layoutParams1.setMargins(0, 0, 0, 0);
                                holder.productOrderStatusTextView.setLayoutParams(layoutParams1);

                            } else {

                                holder.trackButton.setVisibility(View.GONE);
                            }
                            holder.trackButton.setBackgroundResource(typedValue.resourceId);

                            // Each bind builds a new five-star RatingBarAdapter for the row. It
                            // gets this group's rating and order IDs and the product's stored
                            // selectedRating, which rateProduct updates before launching the
                            // rating screen.
                            if (response.subOrderList.get(groupPosition).customerProductResponses.get(childPosition).shouldShowRatingBar) {
                                holder.customRatingBarLayout.setVisibility(View.VISIBLE);
                                ratingBarAdapter = new RatingBarAdapter(mContext, 5, customerProductResponse, shipmentRatingId, selectedOrderId);
                                // Already-rated products get the disabled icon pair here, and a
                                // null callback further down, so taps on their stars do not reach
                                // rateProduct.
                                if(customerProductResponse.hasAlreadyRated) {
                                    ratingBarAdapter.setSelectedIcon(R.drawable.disabled_selected_rating_icon_order_details);
                                    ratingBarAdapter.setUnselectedIcon(R.drawable.disabled_unselected_rating_icon_order_details);
                                } else {
                                    ratingBarAdapter.setSelectedIcon(R.drawable.selected_rating_icon_order_details);
                                    ratingBarAdapter.setUnselectedIcon(R.drawable.unselected_rating_icon_order_details);
                                }
                                ratingBarAdapter.setSelectedRating(customerProductResponse.selectedRating);
                                // The layout manager is replaced on every bind along with the
                                // adapter, since the row may have been recycled from another
                                // product.
                                holder.customRatingBar.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                                holder.customRatingBar.setAdapter(ratingBarAdapter);

                                if(customerProductResponse.hasAlreadyRated) {
                                    ratingBarAdapter.setRatingCallback(null);
                                } else {
                                    ratingBarAdapter.setRatingCallback(ShipmentsListAdapter.this);
                                }

                            } else {
                                holder.customRatingBarLayout.setVisibility(View.GONE);
                            }

                            // A fresh tag adapter is created for each bind with this product's
                            // tags, and refresh is called after the adapter is attached to the
                            // horizontal list.
                            if(response.subOrderList.get(groupPosition).customerProductResponses.get(childPosition).itemStatusTag != null &&
                                    response.subOrderList.get(groupPosition).customerProductResponses.get(childPosition).itemStatusTag.size() > 0) {
                                holder.itemStatusTagLayout.setVisibility(View.VISIBLE);
                                orderItemStatusTagAdapter = new ItemStatusTagAdapter(response.subOrderList.get(groupPosition).customerProductResponses.get(childPosition).itemStatusTag);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                                holder.itemStatusTagRecyclerView.setLayoutManager(layoutManager);
                                holder.itemStatusTagRecyclerView.setAdapter(orderItemStatusTagAdapter);
                                orderItemStatusTagAdapter.refresh();
                            } else {
                                holder.itemStatusTagLayout.setVisibility(View.GONE);
                            }

                            // Item level message
                            boolean isOrderItemMessageHidden = (response.subOrderList.get(groupPosition).customerProductResponses.get(childPosition).itemStatusMessage == null ||
                                    StringsKt.isBlank(response.subOrderList.get(groupPosition).customerProductResponses.get(childPosition).itemStatusMessage));

                            // StringsKt.isBlank treats empty and whitespace-only text as blank, so
                            // such messages keep the layout hidden.
                            if (!isOrderItemMessageHidden) {
                                holder.itemLevelMessageLayout.setVisibility(View.VISIBLE);
                                if(holder.itemLevelMessageTextView != null)
                                    holder.itemLevelMessageTextView.setText(response.subOrderList.get(groupPosition).customerProductResponses.get(childPosition).itemStatusMessage);
                            } else {
                                holder.itemLevelMessageLayout.setVisibility(View.GONE);
                            }

                        } catch (Exception ex) {
                            CrashLogger.log(ex);
                        }
                    }

                }
            }


        }
        // Returns the possibly recycled row; for an out-of-range child it is the view passed in,
        // unchanged.
        return view;
    }

    /**
     * Binds a shipment header: its position among all shipments, item count and total, delivery
     * message, refund note and cash-on-delivery amount. response must already be set, because it
     * is read before the try block without a null check.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {

        GroupHolder holder;

        if (view == null) {

            // Headers inflate through LayoutInflater.from(mContext) and cache their holder in the
            // view tag, the same way as child rows.
            view = LayoutInflater.from(mContext).inflate(R.layout.shipment_group_item_layout, viewGroup, false);
            holder = new GroupHolder(view);
            view.setTag(holder);
        } else {
            holder = (GroupHolder) view.getTag();
        }

        // Header sections start hidden on each bind so a recycled header does not keep the
        // previous group's state.
        holder.orderDetailsShipmentNumberView.setVisibility(View.GONE);
        holder.orderDetailsShipmentItemsView.setVisibility(View.GONE);
        holder.orderDetailsDeliveryMessageView.setVisibility(View.GONE);
        holder.textInHandLayout.setVisibility(View.GONE);

        SubOrderInfo shipment;
        // A group index past the end of the sub-order list leaves shipment null, so the header
        // keeps only the hidden defaults.
        if (response.subOrderList.size() > groupPosition) {
            shipment = response.subOrderList.get(groupPosition);
        } else {
            shipment = null;
        }

        if (shipment != null) {

            try {

                // The format arguments are the 1-based position and the shipment count; group 0 of
                // 3 passes 1 and 3.
                holder.orderDetailsShipmentNumberView.setText(mContext.getString(R.string.orderDetailsShipmentInfo, groupPosition + 1, response.subOrderList.size()));
                holder.orderDetailsShipmentNumberView.setVisibility(View.VISIBLE);

                if (shipment.customerProductResponses != null && shipment.customerProductResponses.size() > 0) {

                    // totalItems sums each product's number, not the count of products. Quantities
                    // 2 and 1 give 3 and select order_total_items, while a single product of
                    // quantity 1 selects order_one_item.
                    int totalItems = 0;

                    for (int j = 0; j < shipment.customerProductResponses.size(); j++) {
                        totalItems += shipment.customerProductResponses.get(j).number;
                    }


                    if (totalItems == 1) {
                        // The local named shipment is the sub-order; its nested shipment field
                        // carries totalAmount and payAmount. The text is set only for a positive
                        // totalAmount, as the formatted price, the literal " for " and the
                        // item-count string.
                        if (response.subOrderList.get(groupPosition).shipment.totalAmount > 0) {
                            holder.orderDetailsShipmentItemsView.setText(CurrencyUtils.formatPrice(mContext, response.subOrderList.get(groupPosition).shipment.totalAmount)
                                    + " for " +
                                    mContext.getString(R.string.order_one_item, totalItems));
                            // totalPriceTextView is shown only with a positive total, while the
                            // item-count view below is shown whenever the product list is
                            // non-empty.
                            holder.totalPriceTextView.setVisibility(View.VISIBLE);
                        } else {
                            holder.totalPriceTextView.setVisibility(View.GONE);
                        }

                    } else {
                        if (response.subOrderList.get(groupPosition).shipment.totalAmount > 0) {
                            holder.orderDetailsShipmentItemsView.setText(CurrencyUtils.formatPrice(mContext, response.subOrderList.get(groupPosition).shipment.totalAmount) +
                                    " for " +
                                    mContext.getString(R.string.order_total_items, totalItems));
                            holder.totalPriceTextView.setVisibility(View.VISIBLE);
                        } else {
                            holder.totalPriceTextView.setVisibility(View.GONE);
                        }

                    }

                    holder.orderDetailsShipmentItemsView.setVisibility(View.VISIBLE);
                }

                if (shipment.notification != null && shipment.notification.detail != null) {

                    // Html.fromHtml renders markup in the trimmed notification detail instead of
                    // showing the tags as text.
                    holder.orderDetailsDeliveryMessageView.setText(Html.fromHtml(shipment.notification.detail.trim()));
                    holder.orderDetailsDeliveryMessageView.setVisibility(View.VISIBLE);
                }



                // The refund note needs milestoneV2 code CD, an order-level payMethod equal to
                // R.string.pol, and a non-empty refundMessage. The null checks come first so the
                // comparisons cannot throw.
                if (response.subOrderList.get(groupPosition).milestoneV2 != null &&
                        response.subOrderList.get(groupPosition).milestoneV2.code != null &&
                        response.payMethod != null &&
                        shipment.refundMessage != null &&
                                (response.subOrderList.get(groupPosition).milestoneV2.code.equalsIgnoreCase("CD") &&
                                 response.payMethod.equalsIgnoreCase(mContext.getResources().getString(R.string.pol)) &&
                                 !TextUtils.isEmpty(shipment.refundMessage))) {

                    holder.orderDetailsShipmentRefundTextView.setText(shipment.refundMessage);
                    holder.orderDetailsShipmentRefundBlock.setVisibility(View.VISIBLE);

                } else {

                    holder.orderDetailsShipmentRefundBlock.setVisibility(View.GONE);
                }

                // Unlike the refund check, this one reads the sub-order's payMethod, not the
                // order's. The amount line needs an order that is not exchanged, code SD, a pay
                // method equal to R.string.cod, and a positive payAmount. With payAmount zero the
                // layout stays hidden from the reset above.
                if(!response.isExchanged && shipment.milestoneV2 != null &&
                        shipment.milestoneV2.code != null &&
                        shipment.payMethod != null && shipment.milestoneV2.code.equalsIgnoreCase("SD") &&
                        shipment.payMethod.equalsIgnoreCase(mContext.getString(R.string.cod))){
                    if (response.subOrderList.get(groupPosition).shipment.payAmount > 0) {
                        holder.textInHandLayout.setVisibility(View.VISIBLE);
                        // The amount is formatted with formatAmount, inserted into the
                        // pay_amt_to_delivery_boy string, and set in italics.
                        holder.textInHand.setText(mContext.getString(R.string.pay_amt_to_delivery_boy, CurrencyUtils.formatAmount(response
                                .subOrderList.get(groupPosition).shipment.payAmount)));
                        holder.textInHand.setTypeface(null, Typeface.ITALIC);
                    }

                } else {
                    holder.textInHandLayout.setVisibility(View.GONE);
                }

                // The first header has no shadow above it; every later header shows one.
                if (groupPosition == 0) {
                    holder.shadowView.setVisibility(View.GONE);

                } else {
                    holder.shadowView.setVisibility(View.VISIBLE);

                }

            } catch (Exception ex) {
                // Exceptions in header binding are logged and swallowed, leaving the views set so
                // far as they are.
                CrashLogger.log(ex);
            }

        }

        return view;
    }

    /**
     * Implements RatingCallback, which getChildView registers on the rating bars of products not
     * yet rated. Without a network connection it shows the no-internet dialog and returns with
     * nothing changed. Otherwise it records the chosen rating on the product and opens a rating
     * deep link with request code 3003, so the result returns to mActivity's onActivityResult with
     * that code.
     */
    @Override
    public void rateProduct(int ratedValue, CustomerProductInfo productInfo, String ratingId, String orderId) {
        if (!CurrencyUtils.isNetworkAvailable(mContext)) {
            ConnectionDialogs.showNoInternet(mActivity);
            return;
        }

        // hasAlreadyRated is checked again here, so a call for a product that is already rated
        // does not launch the rating screen.
        if (! productInfo.hasAlreadyRated) {
            String productSku = productInfo.sku;
            String encodedRatingId = "";
            try {
                // URLEncoder uses form encoding, so a space becomes a plus sign. If the encoded
                // value ends up empty, the raw ratingId goes into the link instead.
                encodedRatingId = URLEncoder.encode(ratingId, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // For a ratingId of "a b", sku X1 and 4 stars, the query becomes
            // ?ratingId=a+b&selectedSku=X1&source=orderDetails&selectedRating=4. The sku is
            // appended without encoding.
            String ratingUrl = "zennobex://"
                    + mContext.getString(R.string.deepLinkProductRating)
                    + "?ratingId=" + (!TextUtils.isEmpty(encodedRatingId) ? encodedRatingId : ratingId)
                    + "&selectedSku=" + productSku
                    + "&source=" + "orderDetails"
                    + "&selectedRating=" + ratedValue;

            // The rating screen is launched through WebIntents with the deep link. The extras
            // below mark the order-details origin and carry orderId.
            Intent intent = WebIntents.buildIntent(mContext,
                    ratingUrl,
                    "PRR",
                    null,
                    "", "Order Details",
                    "Star Rating");
            intent.putExtra("isComingFromOrderDetails", true);
            intent.putExtra("ORDER_ID", orderId);
            // The rating is stored before launch so a later rebind passes it to setSelectedRating
            // and the row shows the chosen stars.
            productInfo.selectedRating = ratedValue;
            mActivity.startActivityForResult(intent, 3003);
        } else {
            m.i.a.d.d.l.s.a.t2(mContext, mContext.getString(R.string.already_rated), 1);
        }
    }

    /**
     * OrderActionListener and ExchangeCallback declare no methods. The click handlers cast the
     * stored listeners to OrderDetailsActivity to reach onReturnRequested and onExchangeRequested.
     */
    public interface OrderActionListener {
    }

    public interface ExchangeCallback {
    }

    /**
     * Opens the product page when the image is tapped. id must be a decimal integer string,
     * because Integer.parseInt throws NumberFormatException otherwise and this call runs outside
     * any try block. The tracking session's source fields are set before startActivity.
     */
    public void onProductClick(CustomerProductInfo customerProductInfo, View view) {
        Intent productDetailActivityIntent = new Intent(mActivity,
                ProductDetailPageActivity.class);

        productDetailActivityIntent.putExtra("INTENT_EXTRA_ID",
                Integer.parseInt(customerProductInfo.id));
        productDetailActivityIntent.putExtra("INTENT_EXTRA_TITLE",
                customerProductInfo.brand);
        productDetailActivityIntent.putExtra("PRODUCT_LISTING_PRICE", customerProductInfo.retailPrice);
        TrackingSession.getInstance().addFrom = mContext.getString(R.string.addFromProduct, customerProductInfo.id);
        TrackingSession.getInstance().addFromDetails = mContext.getString(R.string.order_title);
        mActivity.startActivity(productDetailActivityIntent);
    }

    /**
     * Tracking is not opened for final states (cancelled, refunded, returned), or when there is no
     * item id. A missing milestone or code is not treated as a final state.
     */
    public void onTrackClick(CustomerProductInfo customerProductInfo, View view) {
        // trackShipment is true when the code is one of the seven listed codes CD, RF, CO, CC, WC,
        // RT and WR. The tracking screen opens only when it is false.
        boolean trackShipment = customerProductInfo.milestone != null && customerProductInfo.milestone.code != null &&
                ((customerProductInfo.milestone.code.equalsIgnoreCase("CD") ||
                customerProductInfo.milestone.code.equalsIgnoreCase("RF"))
                || (customerProductInfo.milestone.code.equalsIgnoreCase("CO") ||
                customerProductInfo.milestone.code.equalsIgnoreCase("CC"))
                || (customerProductInfo.milestone.code.equalsIgnoreCase("WC") ||
                customerProductInfo.milestone.code.equalsIgnoreCase("RT") ||
                customerProductInfo.milestone.code.equalsIgnoreCase("WR")));


        if (!trackShipment && customerProductInfo.itemId != null) {
            // The tracking screen receives the item id and the product image URL as extras.
            Intent intent = new Intent(mActivity, OrderTrackingActivity.class);
            intent.putExtra("INTENT_EXTRA_ID", customerProductInfo.itemId);
            intent.putExtra("IMAGE_URL", customerProductInfo.imgUrl);
            mActivity.startActivity(intent);

            // overridePendingTransition is called right after startActivity, which is when it
            // takes effect for the transition into the tracking screen.
            mActivity.overridePendingTransition(R.anim.trans_bottom_in, android.R.anim.fade_out);
        }
    }

    /**
     * Holds the header row's views. The constructor binds them through ButterKnife, which runs
     * ShipmentsListAdapter$GroupHolder_ViewBinding; the returned Unbinder is discarded, so these
     * bindings are not released from this class.
     */
    public class GroupHolder {

        @BindView(R.id.orderDetailsShipmentNumberTextView)
        public TextView orderDetailsShipmentNumberView;

        @BindView(R.id.totalPriceTextView)
        public TextView totalPriceTextView;

        @BindView(R.id.orderDetailsShipmentItemsTextView)
        public TextView orderDetailsShipmentItemsView;

        @BindView(R.id.orderDetailsShipmentDeliveryMessageTextView)
        public TextView orderDetailsDeliveryMessageView;

        @BindView(R.id.text_in_hand)
        public TextView textInHand;

        @BindView(R.id.text_in_hand_layout)
        public LinearLayout textInHandLayout;

        @BindView(R.id.shadow_view)
        public TextView shadowView;

        @BindView(R.id.top_shadow_view)
        public TextView topShadowView;

        @BindView(R.id.orderDetailsShipmentRefundBlock)
        public LinearLayout orderDetailsShipmentRefundBlock;

        @BindView(R.id.orderDetailsShipmentRefundTextView)
        public TextView orderDetailsShipmentRefundTextView;

        public GroupHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds one product row's views. getChildView creates one per inflated row and caches it in
     * the row's tag, so the same instance is reused whenever the row is recycled.
     */
    public class ChildHolder {

        @BindView(R.id.orderDetailsShipmentProductImageView)
        public NetworkImageView productImageView;

        @BindView(R.id.orderDetailsShipmentImageStatusLayout)
        public LinearLayout orderDetailsShipmentImageStatusLayout;

        @BindView(R.id.orderDetailsShipmentImageStatusTextView)
        public CustomTextView orderDetailsShipmentImageStatusTextView;

        @BindView(R.id.shipment_child_card_view)
        public CardView shipmentChildCardView;

        @BindView(R.id.orderDetailsShipmentLayout)
        public RelativeLayout shipmentLayout;

        @BindView(R.id.orderDetailsProductContainerLayout)
        public LinearLayout productContainerLayout;

        @BindView(R.id.orderDetailsShipmentBrandNameTextView)
        public TextView brandNameView;

        @BindView(R.id.orderDetailsShipmentProductNameTextView)
        public TextView productNameView;

        @BindView(R.id.orderDetailsShipmentProductSizeLayout)
        public LinearLayout orderDetailsShipmentProductSizeLayout;

        @BindView(R.id.orderDetailsShipmentProductSizeTextView)
        public TextView productSizeView;

        @BindView(R.id.orderDetailsShipmentProductQuantityLayout)
        public LinearLayout orderDetailsShipmentProductQuantityLayout;

        @BindView(R.id.orderDetailsShipmentProductQuantityTextView)
        public TextView productQuantityView;

        @BindView(R.id.orderDetailsShipmentProductRetailPriceTextView)
        public TextView productRetailPriceView;

        @BindView(R.id.orderDetailsShipmentProductRegularPriceTextView)
        public TextView orderDetailsShipmentProductRegularPriceTextView;

        @BindView(R.id.delivery_status_layout)
        public LinearLayout productOrderStatusTextViewLayout;

        @BindView(R.id.delivery_status)
        public TextView productOrderStatusTextView;

        @BindView(R.id.delivery_status_icon)
        public ImageView deliveryStatusIcon;

        @BindView(R.id.orderDetailsProductCancelOverlayView)
        public View productCancelOverlayView;

        @BindView(R.id.track_button)
        public LinearLayout trackButton;

        @BindView(R.id.track_text)
        public TextView trackText;

        @BindView(R.id.return_cancel_layout)
        public LinearLayout returnCancelLayout;

        @BindView(R.id.return_cancel)
        public TextView returnCancel;

        @BindView(R.id.total_price_layout)
        public LinearLayout totalPriceLayout;

        @BindView(R.id.divider)
        public View divider;

        @BindView(R.id.delivery_status_icon_layout)
        public LinearLayout deliveryStatusIconLayout;

        @BindView(R.id.price_after_discount_layout)
        public LinearLayout priceAfterDiscountLayout;

        @BindView(R.id.regular_price_layout)
        public LinearLayout regularPriceLayout;

        @BindView(R.id.item_separator)
        public View itemSeparator;

        /**
         * getChildView fills this RecyclerView with a horizontal RatingBarAdapter when the product
         * should show a rating bar.
         */
        @BindView(R.id.custom_rating_bar)
        public RecyclerView customRatingBar;

        @BindView(R.id.custom_rating_bar_container)
        public LinearLayout customRatingBarLayout;

        @BindView(R.id.container_prr_track)
        public LinearLayout containerPrrTrack;

        @BindView(R.id.itemStatusTagLayout)
        public LinearLayout itemStatusTagLayout;

        @BindView(R.id.itemStatusTagRecyclerView)
        public RecyclerView itemStatusTagRecyclerView;

        @BindView(R.id.itemLevelMessageLayout)
        public LinearLayout itemLevelMessageLayout;

        @BindView(R.id.itemLevelMessageTextView)
        public CustomTextView itemLevelMessageTextView;

        @BindView(R.id.return_exchange_layout)
        public LinearLayout returnExchangeLayout;

        @BindView(R.id.return_action_textview)
        public CustomTextView returnActionTextView;

        @BindView(R.id.exchange_action_textview)
        public CustomTextView exchangeActionTextView;

        /**
         * ButterKnife.bind runs ShipmentsListAdapter$ChildHolder_ViewBinding, which throws if any
         * required ID is missing from itemView. The returned Unbinder is not kept.
         */
        public ChildHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

    }
}
