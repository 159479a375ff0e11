/*
 * Lets the user pick which items of an order to cancel and in what quantities, choose a reason and
 * a refund mode, and submit the cancellation. mOrderCancelInfoResponse is the shared model: the
 * list adapter, the reason dialog, the quantity picker and both request builders read and change
 * its flags and quantities. Every selection change goes through setItemCancelled, selectAllItems
 * or deselectAllItems. Each of these keeps selectedItems in step with the flags, refreshes the
 * header toggles, title and submit controls, and asks the server for a new refund quote, which
 * bindRefundInfo draws in the footer. A swipe or the action button calls sendCancelRequest, which
 * finishes with a result intent when the server reports success. The static helpers take the
 * activity as their first argument and work on its private fields directly.
 */
package in.zennobex.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import at.melvitra.spinnerwheel.library.WheelVerticalView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.zennobex.android.R;
import in.zennobex.android.adapter.CancellableOrderAdapter;
import in.zennobex.android.adapter.OrderCancelReasonAdapter;
import in.zennobex.android.adapter.PricingBreakupAdapter;
import in.zennobex.android.activity.parent.BaseNavigationActivity;
import in.zennobex.android.api.factory.OrderReturnApiFactory;
import in.zennobex.android.api.factory.OrdersApiFactory;
import in.zennobex.android.api.response.CreditInformation;
import in.zennobex.android.api.response.OrderCancelInfoResponse;
import in.zennobex.android.api.response.OrderCancelResponse;
import in.zennobex.android.api.response.OrderRefundInfo;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.databinding.OrderCancelFooterBinding;
import in.zennobex.android.databinding.OrderCancelHeaderBinding;
import in.zennobex.android.databinding.PayListBinding;
import in.zennobex.android.model.OrderCancelRequestItem;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.Constants.CancellableItemsHolder;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.AnimationUtil;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.widget.SwipePayButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * OrderCancelActivity is called to cancel any/all items of a Master Order
 */
public class OrderCancelActivity extends BaseNavigationActivity implements View.OnClickListener, SwipePayButton.OnSwipeListener {

    /**
     * Constants for OrderCancel Info
     */
    public static final int NO_SELECTION = 0;
    /**
     * Variable to hold info required to cancel an Order
     */
    private CancellableOrderAdapter mCancellableOrderItemsAdapter;
    /**
     * Shared model holding the items, cancellation reasons and refund modes. onCreate reads it
     * from CancellableItemsHolder, and it can be replaced through setOrderCancelInfo; most methods
     * dereference it without a null check.
     */
    private OrderCancelInfoResponse mOrderCancelInfoResponse;

    /**
     * Bottom popup hosting the quantity wheel, created once in initQuantityPicker and only shown
     * and dismissed after that.
     */
    private PopupWindow mPopupWindow;
    private long masterOrderId;
    private String masterOrderBarCode;
    /**
     * True only after selectAllItems; while it is set, setItemCancelled skips its flag update and
     * UI refresh for further selections.
     */
    private boolean isAllSelected = false;
    /**
     * Set by selectCancelReason once any valid reason is chosen and never cleared; it decides
     * whether submit opens the reason dialog or sends the request.
     */
    private boolean isCancelReasonSelected;
    /**
     * Index of the item whose quantity is being edited in the popup, or -1 once
     * confirmQuantityChange has applied the edit.
     */
    private int editedItemIndex;
    /**
     * Read from the NO_REFUND_ALLOWED extra; when true, bindRefundInfo keeps the refund-mode
     * section hidden.
     */
    private boolean noRefundAllowed;
    private WheelVerticalView quantityWheelVerticalView;
    private PayListBinding orderCancelBinding;
    private OrderCancelHeaderBinding headerBinding;
    private OrderCancelFooterBinding footerBinding;
    /**
     * Items currently chosen for cancellation, in the order they were chosen; refreshRefundInfo
     * sends only these, and an empty list hides the refund sections without a server call.
     */
    private List<OrderCancelInfoResponse.CancellableOrderItem> selectedItems = new ArrayList<>();
    /**
     * Pending quantity from the wheel, one-based, committed by confirmQuantityChange and reset to
     * -1 afterwards.
     */
    private int changedQty;

    /**
     * The breakup list's own visibility serves as the expanded state. GONE means collapsed, so the
     * call shows the top divider, hides the bottom one, expands the list and rotates the arrow.
     * Any other visibility reverses all four steps.
     */
    public static void toggleFooterExpansion(OrderCancelActivity orderCancelActivity) {
        if (orderCancelActivity.footerBinding.orderSummaryLayout.recyclerView.getVisibility() == View.GONE) {
            orderCancelActivity.footerBinding.orderSummaryLayout.divider.setVisibility(View.VISIBLE);
            orderCancelActivity.footerBinding.orderSummaryLayout.bottomDivider.setVisibility(View.GONE);
            AnimationUtil.expand(orderCancelActivity.footerBinding.orderSummaryLayout.recyclerView);
            AnimationUtil.rotateArrow(orderCancelActivity.footerBinding.orderSummaryLayout.iconImage, true);
        } else {
            orderCancelActivity.footerBinding.orderSummaryLayout.divider.setVisibility(View.GONE);
            orderCancelActivity.footerBinding.orderSummaryLayout.bottomDivider.setVisibility(View.VISIBLE);
            AnimationUtil.rotateArrow(orderCancelActivity.footerBinding.orderSummaryLayout.iconImage, false);
            AnimationUtil.collapse(orderCancelActivity.footerBinding.orderSummaryLayout.recyclerView);
        }
    }

    /**
     * Commits the pending wheel value: the item at editedItemIndex is marked selected with
     * changedQty. Both fields are then reset to -1, so a second call fails the bounds check and
     * does nothing. For example, if the picker is opened on item 2 and the wheel is moved to its
     * third row, item 2 gets a cancelledQuantity of 3.
     */
    public static void confirmQuantityChange(OrderCancelActivity orderCancelActivity) {
        if (orderCancelActivity.editedItemIndex >= 0 && orderCancelActivity.editedItemIndex < orderCancelActivity.mOrderCancelInfoResponse.cancellableOrderItems.size()) {

            orderCancelActivity.setItemCancelled(orderCancelActivity.editedItemIndex, orderCancelActivity.changedQty, true);
            orderCancelActivity.editedItemIndex = -1;
            orderCancelActivity.changedQty = -1;
            if (orderCancelActivity.mPopupWindow != null && orderCancelActivity.mPopupWindow.isShowing()) {
                orderCancelActivity.mPopupWindow.dismiss();
            }

        }
    }

    /**
     * Re-enables the slider and returns it to its slide page before the dialog closes, so the user
     * can swipe again.
     */
    public static void resetSwipeAndDismiss(OrderCancelActivity orderCancelActivity, Dialog dialog) {
        orderCancelActivity.orderCancelBinding.swipeButton.setSwipeEnable(true);
        orderCancelActivity.orderCancelBinding.swipeButton.showSlidePage();
        dialog.dismiss();
    }

    /**
     * Wheel rows are zero-based while quantities start at one, so row 0 gives 1 and row 4 gives 5.
     */
    public static void onQuantityWheelChanged(OrderCancelActivity orderCancelActivity, int selectedIndex) {
        orderCancelActivity.changedQty = selectedIndex + 1;
    }

    /**
     * Marks only the reason at position as selected and clears every other one. Any in-range
     * position sets isCancelReasonSelected and re-evaluates the submit controls. An out-of-range
     * position changes nothing but still closes the dialog. Afterwards the footer label shows the
     * chosen description in black, and the refund quote is fetched again because its payload
     * carries the reason. Exceptions in this second part are logged rather than thrown.
     */
    public static void selectCancelReason(OrderCancelActivity orderCancelActivity, OrderCancelReasonAdapter adapter, Dialog dialog, int position) {
        if (position < orderCancelActivity.mOrderCancelInfoResponse.cancellationReasons.size()) {
            // Exactly one index matches position, so updateSwipeButtonState runs once inside this
            // loop.
            for (int i = 0; i < orderCancelActivity.mOrderCancelInfoResponse.cancellationReasons.size(); i++) {
                orderCancelActivity.mOrderCancelInfoResponse.cancellationReasons.get(i).isSelected = (i == position);
                if (orderCancelActivity.mOrderCancelInfoResponse.cancellationReasons.get(i).isSelected) {
                    orderCancelActivity.isCancelReasonSelected = true;
                    orderCancelActivity.updateSwipeButtonState();
                }
            }
            adapter.notifyDataSetChanged();
        }
        // The dialog closes whether or not the position was valid.
        dialog.dismiss();
        try {
            if (position < orderCancelActivity.mOrderCancelInfoResponse.cancellationReasons.size()) {
                if (orderCancelActivity.mOrderCancelInfoResponse.cancellationReasons.get(position).isSelected) {
                    orderCancelActivity.footerBinding.selectReasonTextView.setText(orderCancelActivity.mOrderCancelInfoResponse.cancellationReasons.get(position).description);
                    orderCancelActivity.footerBinding.selectReasonTextView.setTextColor(orderCancelActivity.getResources().getColor(R.color.black));
                }
            }

            //refreshing the refund info on reason change
            orderCancelActivity.refreshRefundInfo();

        } catch (Exception e) {
            // Errors from the label update or the refund refresh stop here, so the dialog has
            // already closed and the reason flags stay as set above.
            CrashLogger.logException(e);
        }
    }

    /**
     * Builds one wheel row per unit, labelled "1" to qty, so an item with a qty of 4 gets four
     * rows. The wheel opens on the item's current cancelledQuantity, and this index and quantity
     * become the pending edit that confirmQuantityChange later commits. The popup is shown at the
     * bottom of mainLayout only if initQuantityPicker has already created it.
     */
    public static void showQuantityPicker(OrderCancelActivity orderCancelActivity, int selectedIndex) {
        if (selectedIndex >= 0 && selectedIndex < orderCancelActivity.mOrderCancelInfoResponse.cancellableOrderItems.size()) {
            ArrayList<String> quantityList = new ArrayList<>();
            // A qty of 0 leaves the list empty and the wheel with no rows.
            for (int i = 1; i <= orderCancelActivity.mOrderCancelInfoResponse.cancellableOrderItems.get(selectedIndex).qty; i++) {
                quantityList.add("" + i);
            }

            at.melvitra.spinnerwheel.library.adapters.AbstractWheelTextAdapter adapter = new at.melvitra.spinnerwheel.library.adapters.ArrayWheelAdapter<>(orderCancelActivity, quantityList);
            adapter.setItemResource(R.layout.qty_wheel_text_layout);
            adapter.setItemTextResource(R.id.text);

            orderCancelActivity.quantityWheelVerticalView.setViewAdapter(adapter);
            // Converts the one-based quantity to a zero-based row: a cancelledQuantity of 2
            // selects row 1.
            orderCancelActivity.quantityWheelVerticalView.setCurrentItem(orderCancelActivity.mOrderCancelInfoResponse.cancellableOrderItems.get(selectedIndex).cancelledQuantity - 1);
            orderCancelActivity.quantityWheelVerticalView.stopScrolling();
            orderCancelActivity.editedItemIndex = selectedIndex;
            // Presetting changedQty means that pressing Done without moving the wheel commits the
            // quantity already stored.
            orderCancelActivity.changedQty = orderCancelActivity.mOrderCancelInfoResponse.cancellableOrderItems.get(selectedIndex).cancelledQuantity;
            orderCancelActivity.quantityWheelVerticalView.addChangingListener(new OrderCancelWheelListener(orderCancelActivity));

            if (orderCancelActivity.mPopupWindow != null) {
                orderCancelActivity.mPopupWindow.showAtLocation(orderCancelActivity.mainLayout, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    public static CancellableOrderAdapter getCancellableOrderItemsAdapter(OrderCancelActivity orderCancelActivity) {
        return orderCancelActivity.mCancellableOrderItemsAdapter;
    }

    public static OrderCancelInfoResponse getOrderCancelInfo(OrderCancelActivity orderCancelActivity) {
        return orderCancelActivity.mOrderCancelInfoResponse;
    }

    public static PayListBinding getOrderCancelBinding(OrderCancelActivity orderCancelActivity) {
        return orderCancelActivity.orderCancelBinding;
    }

    /**
     * Replaces the shared model. updateCancelButtons does nothing until cancellableOrderIds on the
     * new body is filled, for example by computeCancellableOrderIds.
     */
    public static void setOrderCancelInfo(OrderCancelActivity orderCancelActivity, OrderCancelInfoResponse body) {
        orderCancelActivity.mOrderCancelInfoResponse = body;
    }

    /**
     * updateSwipeButtonState treats a GONE footer content layout as not submittable, so this must
     * run before either submit control can be enabled.
     */
    public static void showFooterPrimaryAction(OrderCancelActivity orderCancelActivity) {
        orderCancelActivity.footerBinding.footerLoadingView.setVisibility(View.GONE);
        orderCancelActivity.footerBinding.footerContentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns RESULT_OK to the caller with the server's display type, message and action URI, plus
     * the order id, the barcode and a flag marking that the result came from this screen, then
     * closes the activity.
     */
    public static void finishWithCancelResult(OrderCancelActivity orderCancelActivity, OrderCancelResponse body) {

        Intent resultIntent = new Intent();
        resultIntent.putExtra("DISPLAY_TYPE", body.displayType);
        resultIntent.putExtra("CANCEL_MESSAGE", body.message);
        // The long id is sent as a string: 1234 becomes "1234", and a missing MASTER_ORDER_ID
        // extra gives "-1".
        resultIntent.putExtra("MY_ORDERS_ORDER_ID", orderCancelActivity.masterOrderId + "");
        resultIntent.putExtra("MY_ORDERS_BARCODE", orderCancelActivity.masterOrderBarCode);
        resultIntent.putExtra("IS_FROM_ORDER_CANCEL", true);
        resultIntent.putExtra("ACTION_URI", body.actionURI);
        orderCancelActivity.setResult(RESULT_OK, resultIntent);
        orderCancelActivity.finish();
    }

    /**
     * Rebuilds the list of distinct order ids in the order they are first seen: items with order
     * ids 7, 7 and 9 give [7, 9]. A null or empty item list leaves any earlier id list untouched.
     * updateCancelButtons groups items by these ids.
     */
    public static void computeCancellableOrderIds(OrderCancelActivity orderCancelActivity) {
        if (orderCancelActivity.mOrderCancelInfoResponse != null && orderCancelActivity.mOrderCancelInfoResponse.cancellableOrderItems != null &&
                !orderCancelActivity.mOrderCancelInfoResponse.cancellableOrderItems.isEmpty()) {
            orderCancelActivity.mOrderCancelInfoResponse.cancellableOrderIds = new ArrayList<>();
            for (int i = 0; i < orderCancelActivity.mOrderCancelInfoResponse.cancellableOrderItems.size(); i++) {
                int orderId = orderCancelActivity.mOrderCancelInfoResponse.cancellableOrderItems.get(i).orderId;
                // contains on the boxed Integer list compares by value, so each order id appears
                // once.
                if (!orderCancelActivity.mOrderCancelInfoResponse.cancellableOrderIds.contains(orderId)) {
                    orderCancelActivity.mOrderCancelInfoResponse.cancellableOrderIds.add(orderId);
                }
            }
        }
    }

    /**
     * Draws a successful refund quote in the footer: the no-refund banner, the order summary with
     * its coloured amount and price breakup, credit information, and the refund-mode choices. The
     * model's refundModes are replaced by the modes in the response, and the radio section stays
     * visible only when more than one mode exists and refunds are allowed.
     */
    public static void bindRefundInfo(OrderCancelActivity orderCancelActivity, OrderRefundInfo orderRefundInfo) {

        if (orderRefundInfo.getNoRefundMessage() != null) {

            // The banner is shown only when the server sends a no-refund message and is hidden
            // otherwise.
            orderCancelActivity.footerBinding.noRefundContainer.setVisibility(View.VISIBLE);

            orderCancelActivity.footerBinding.noRefundTitleText.setText(orderRefundInfo.getNoRefundMessage().getTitle());

            orderCancelActivity.footerBinding.noRefundInfoText.setText(orderRefundInfo.getNoRefundMessage().getInformation());

        } else {

            orderCancelActivity.footerBinding.noRefundContainer.setVisibility(View.GONE);
        }

        if (orderRefundInfo.getOrderSummary() != null && orderRefundInfo.getOrderSummary().getRefundDetails() != null) {

            orderCancelActivity.footerBinding.orderSummaryLayout.rootLayout.setVisibility(View.VISIBLE);

            String label = orderRefundInfo.getOrderSummary().getRefundDetails().getLabelText();

            String amount = orderRefundInfo.getOrderSummary().getRefundDetails().getAmount();

            // The label and the amount are joined with one space so the amount's span range can be
            // computed from the label length.
            String fullString = label + " " + amount;

            SpannableString spanText = new SpannableString(fullString);

            // Colours only the amount. With the label "Refund" and the amount "250", the text
            // "Refund 250" is coloured from index 7 to 10. The colour string comes from the
            // server, and Color.parseColor throws IllegalArgumentException for a format it does
            // not recognise.
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor(orderRefundInfo.getOrderSummary().getRefundDetails().getColor())),
                    label.length() + 1, label.length() + 1 + amount.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            orderCancelActivity.footerBinding.orderSummaryLayout.titleText.setText(spanText);

            // An empty breakup list leaves whatever adapter the list already had in place.
            if (!orderRefundInfo.getOrderSummary().getPricingData().isEmpty()) {

                orderCancelActivity.footerBinding.orderSummaryLayout.recyclerView.setAdapter(new PricingBreakupAdapter(orderRefundInfo.getOrderSummary().getPricingData()));
            }

            if (orderRefundInfo.getOrderSummary().getCreditInformation() != null) {

                orderCancelActivity.footerBinding.orderSummaryLayout.bottomDivider.setVisibility(View.VISIBLE);

                orderCancelActivity.footerBinding.orderSummaryLayout.footerLayout.setVisibility(View.VISIBLE);

                CreditInformation creditInformation = orderRefundInfo.getOrderSummary().getCreditInformation();

                orderCancelActivity.footerBinding.orderSummaryLayout.subtitleText.setText(creditInformation.getTitle());

                orderCancelActivity.footerBinding.orderSummaryLayout.actionText.setText(creditInformation.getInformation());

            } else {

                // INVISIBLE keeps the divider's space in the layout, unlike GONE on the credit
                // footer below it.
                orderCancelActivity.footerBinding.orderSummaryLayout.bottomDivider.setVisibility(View.INVISIBLE);

                orderCancelActivity.footerBinding.orderSummaryLayout.footerLayout.setVisibility(View.GONE);
            }

            // The header row toggles the breakup list; the listener is replaced on every bind.
            orderCancelActivity.footerBinding.orderSummaryLayout.contentLayout.setOnClickListener(v -> toggleFooterExpansion(orderCancelActivity));
        } else {

            orderCancelActivity.footerBinding.orderSummaryLayout.rootLayout.setVisibility(View.GONE);
        }

        if (orderRefundInfo.getRefundDetails() != null) {

            orderCancelActivity.footerBinding.refundTitleText.setText(orderRefundInfo.getRefundDetails().getTitle());

            // clear followed by addAll keeps the same list instance, so holders of that list see
            // the new modes.
            orderCancelActivity.mOrderCancelInfoResponse.refundModes.clear();
            orderCancelActivity.mOrderCancelInfoResponse.refundModes.addAll(orderRefundInfo.getRefundDetails().getModes());
        }

        orderCancelActivity.footerBinding.selectReasonTextView.setOnClickListener(orderCancelActivity);

        // This visibility can still be overridden below: with one mode or fewer the section is
        // hidden whatever this flag says.
        if (orderCancelActivity.noRefundAllowed) {
            orderCancelActivity.footerBinding.refundModesLayout.setVisibility(View.GONE);
        } else {
            orderCancelActivity.footerBinding.refundModesLayout.setVisibility(View.VISIBLE);
        }

        // With a single mode the radios are never bound and the server's isSelected flag stands,
        // and makeCancelRequest picks it up.
        if (orderCancelActivity.mOrderCancelInfoResponse.refundModes != null && orderCancelActivity.mOrderCancelInfoResponse.refundModes.size() > 1) {

            if (orderRefundInfo.getRefundPolicy() != null) {

                orderCancelActivity.footerBinding.refundPolicyLayout.container.setVisibility(View.VISIBLE);

                orderCancelActivity.footerBinding.refundPolicyLayout.titleText.setText(orderRefundInfo.getRefundPolicy().getTitle());

                // The policy dialog gets the policy title and hyperlink from this response and the
                // literal "cancel".
                orderCancelActivity.footerBinding.refundPolicyLayout.container.setOnClickListener(v -> FragmentDialogUtils.showOrderReturnPolicyDialog(orderCancelActivity, orderRefundInfo.getRefundPolicy().getTitle(),
                        orderRefundInfo.getRefundPolicy().getHyperlink(), "cancel"));
            }

            for (int i = 0; i < orderCancelActivity.mOrderCancelInfoResponse.refundModes.size(); i++) {

                if (orderCancelActivity.mOrderCancelInfoResponse.refundModes.get(i).refundType != null) {

                    // The "M" mode is bound to the merchandise radio, and its tag carries the type
                    // back to onClick.
                    if (orderCancelActivity.mOrderCancelInfoResponse.refundModes.get(i).refundType.equalsIgnoreCase("M")) {

                        orderCancelActivity.footerBinding.merchandiseRadio.setChecked(orderCancelActivity.mOrderCancelInfoResponse.refundModes.get(i).isSelected);
                        orderCancelActivity.footerBinding.merchandiseRadio.setTag("M");
                        orderCancelActivity.footerBinding.merchandiseRadio.setOnClickListener(orderCancelActivity);
                        orderCancelActivity.footerBinding.merchandiseTitleText.setText(orderCancelActivity.mOrderCancelInfoResponse.refundModes.get(i).title);
                        orderCancelActivity.footerBinding.merchandiseInfoText.setText(orderCancelActivity.mOrderCancelInfoResponse.refundModes.get(i).information);

                        // performClick on an unchecked radio checks it and goes through onClick to
                        // selectRefundMode("M", true), so merchandise ends up selected whenever
                        // that mode is present.
                        if (!orderCancelActivity.footerBinding.merchandiseRadio.isChecked()) {
                            orderCancelActivity.footerBinding.merchandiseRadio.performClick();
                        }
                    }

                    if (orderCancelActivity.mOrderCancelInfoResponse.refundModes.get(i).refundType.equalsIgnoreCase("B")) {

                        orderCancelActivity.footerBinding.bankRadio.setChecked(orderCancelActivity.mOrderCancelInfoResponse.refundModes.get(i).isSelected);
                        orderCancelActivity.footerBinding.bankRadio.setTag("B");
                        orderCancelActivity.footerBinding.bankRadio.setOnClickListener(orderCancelActivity);
                        orderCancelActivity.footerBinding.bankTitleText.setText(orderCancelActivity.mOrderCancelInfoResponse.refundModes.get(i).title);
                        orderCancelActivity.footerBinding.bankInfoText.setText(orderCancelActivity.mOrderCancelInfoResponse.refundModes.get(i).information);
                    }
                }
            }

            // Tapping either row forwards a click to its radio, so rows and radios share one path
            // in onClick.
            orderCancelActivity.footerBinding.merchandiseLayoutContainer.setOnClickListener(orderCancelActivity);
            orderCancelActivity.footerBinding.bankLayoutContainer.setOnClickListener(orderCancelActivity);

        } else {

            orderCancelActivity.footerBinding.refundModesLayout.setVisibility(View.GONE);  // for single refund mode hide the entire layout
        }
    }

    /**
     * With zero or one item, both header texts are hidden because there is nothing to bulk-select.
     * Otherwise the primary text is shown and both texts route to onClick. A null model or null
     * item list takes the else branch. The list is redrawn either way.
     */
    public static void updateHeaderButtons(OrderCancelActivity orderCancelActivity) {
        if (orderCancelActivity.mOrderCancelInfoResponse != null && orderCancelActivity.mOrderCancelInfoResponse.cancellableOrderItems != null && orderCancelActivity.mOrderCancelInfoResponse.cancellableOrderItems.size() <= 1) {
            orderCancelActivity.headerBinding.primaryText.setVisibility(View.GONE);
            orderCancelActivity.headerBinding.secondaryText.setVisibility(View.GONE);
        } else {
            orderCancelActivity.headerBinding.primaryText.setVisibility(View.VISIBLE);
            orderCancelActivity.headerBinding.primaryText.setOnClickListener(orderCancelActivity);
            orderCancelActivity.headerBinding.secondaryText.setOnClickListener(orderCancelActivity);
        }
        orderCancelActivity.mCancellableOrderItemsAdapter.notifyDataSetChanged();
    }

    /**
     * Always stores the quantity first. The isCancelled flag, the redraw and the refresh of
     * header, title and submit controls run only when not everything is selected or when
     * deselecting, and any deselection clears isAllSelected. For example, after select all,
     * confirming a new quantity for one item updates only its cancelledQuantity. The item is then
     * added to or removed from selectedItems, and a new refund quote is requested.
     */
    public final void setItemCancelled(int index, int selectedQuantity, boolean isSelected) {
        mOrderCancelInfoResponse.cancellableOrderItems.get(index).cancelledQuantity = selectedQuantity;
        if (!isAllSelected || !isSelected) {
            isAllSelected = false;
            mOrderCancelInfoResponse.cancellableOrderItems.get(index).isCancelled = isSelected;

            mCancellableOrderItemsAdapter.notifyDataSetChanged();
            updateHeaderToggles();
            updateTitle();
            updateCancelButtons();
            updateSwipeButtonState();
        }
        if (isSelected) {
            selectedItems.add(mOrderCancelInfoResponse.cancellableOrderItems.get(index));
        } else {
            // remove relies on the item's equals, which for an object without its own override is
            // identity.
            selectedItems.remove(mOrderCancelInfoResponse.cancellableOrderItems.get(index));
        }

        // refreshing refund information for refund calculation
        refreshRefundInfo();
    }

    /**
     * Counts units, not rows: two selected items with quantities 2 and 3 give 5, which uses the
     * plural title. A count of 1 uses the singular string, and 0 restores the plain title.
     */
    public final void updateTitle() {
        int totalSelectedCount = 0;
        for (int i = 0; i < mOrderCancelInfoResponse.cancellableOrderItems.size(); i++) {
            if (mOrderCancelInfoResponse.cancellableOrderItems.get(i).isCancelled) {
                totalSelectedCount += mOrderCancelInfoResponse.cancellableOrderItems.get(i).cancelledQuantity;
            }
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            if (totalSelectedCount == 0) {
                supportActionBar.setTitle(getString(R.string.orderCancelTitle));
            } else if (totalSelectedCount == 1) {
                supportActionBar.setTitle(getString(R.string.orderCancelTitleWithSingleItem, totalSelectedCount));
            } else {
                supportActionBar.setTitle(getString(R.string.orderCancelTitleWithItems, totalSelectedCount));
            }
        }
    }

    /**
     * Sets the matching mode to isSelected and clears every other mode, so at most one stays
     * selected for makeCancelRequest. Any type other than "M" is handled by the bank branch. A
     * deselection (false) changes the model but no views.
     */
    public final void selectRefundMode(String refundType, boolean isSelected) {
        for (int i = 0; i < mOrderCancelInfoResponse.refundModes.size(); i++) {
            if (refundType.equalsIgnoreCase(mOrderCancelInfoResponse.refundModes.get(i).refundType)) {
                mOrderCancelInfoResponse.refundModes.get(i).isSelected = isSelected;
            } else {
                mOrderCancelInfoResponse.refundModes.get(i).isSelected = false;
            }
        }

        if (refundType.equalsIgnoreCase("M")) {

            if (isSelected) {

                // The radios are unchecked by hand here, and only the chosen mode's detail layout
                // is shown.
                footerBinding.bankRadio.setChecked(false);
                footerBinding.merchandiseDetailsLayout.setVisibility(View.VISIBLE);
                footerBinding.bankDetailsLayout.setVisibility(View.GONE);
            }
        } else {

            if (isSelected) {

                footerBinding.merchandiseRadio.setChecked(false);
                footerBinding.bankDetailsLayout.setVisibility(View.VISIBLE);
                footerBinding.merchandiseDetailsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Deselects all cancellable items
     */
    public final void deselectAllItems() {

        for (int i = 0; i < mOrderCancelInfoResponse.cancellableOrderItems.size(); i++) {
            mOrderCancelInfoResponse.cancellableOrderItems.get(i).isCancelled = false;
            mOrderCancelInfoResponse.cancellableOrderItems.get(i).cancelledQuantity = mOrderCancelInfoResponse.cancellableOrderItems.get(i).qty;
        }
        isAllSelected = false;
        mCancellableOrderItemsAdapter.notifyDataSetChanged();
        selectedItems.clear();
        updateHeaderToggles();
        updateTitle();
        updateCancelButtons();
        updateSwipeButtonState();

        refreshRefundInfo();
    }

    /**
     * Shows a Dialog of Cancel Reasons from the Server Response
     */
    public final void showCancelReasonDialog() {

        if (mOrderCancelInfoResponse.cancellationReasons != null && mOrderCancelInfoResponse.cancellationReasons.size() > 0) {

            final Dialog dialog = new Dialog(this);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.order_cancel_reasons_dialog);

            dialog.setCancelable(false);

            ListView listView = dialog.findViewById(R.id.orderCancelReasonDialogListView);

            OrderCancelReasonAdapter adapter = new OrderCancelReasonAdapter(this);

            adapter.setItems(mOrderCancelInfoResponse.cancellationReasons);

            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new OrderCancelItemClickListener(this, adapter, dialog));

            TextView cancelTextView = dialog.findViewById(R.id.orderCancelReasonDialogCancelTextView);

            // The cancel text gets a ClickHandler built with code 2, this activity and the dialog.
            cancelTextView.setOnClickListener(new ClickHandler(2, this, dialog));

            dialog.show();
        }
    }

    /**
     * An empty selection hides the summary, no-refund and refund-mode sections locally. Otherwise
     * the method posts one entry per selected item with its SKU, its cancelled quantity, the
     * description of the first selected reason ("" if none) and the comment text, so every entry
     * carries the same reason and comment. A successful answer goes to bindRefundInfo; any other
     * outcome shows a snackbar. Progress is dismissed in both callbacks.
     */
    public final void refreshRefundInfo() {

        if (selectedItems.isEmpty()) {

            footerBinding.orderSummaryLayout.rootLayout.setVisibility(View.GONE);

            footerBinding.noRefundContainer.setVisibility(View.GONE);

            footerBinding.refundModesLayout.setVisibility(View.GONE);

        } else {

            showProgress();

            HashMap<String, Object> requestPayload = new HashMap<>();

            ArrayList<HashMap<String, Object>> refundRequestItems = new ArrayList<>();

            for (int i = 0; i < selectedItems.size(); i++) {

                HashMap<String, Object> itemsMap = new HashMap<>();

                itemsMap.put("sku", selectedItems.get(i).sku);

                itemsMap.put("qty", selectedItems.get(i).cancelledQuantity);

                String selectedReason = "";

                // The reason lookup is the same on every pass, so each item gets an identical
                // reason string.
                for (int index = 0; index < mOrderCancelInfoResponse.cancellationReasons.size(); index++) {

                    if (mOrderCancelInfoResponse.cancellationReasons.get(index).isSelected) {
                        selectedReason = mOrderCancelInfoResponse.cancellationReasons.get(index).description;
                        break;
                    }
                }

                itemsMap.put("reason", selectedReason);

                itemsMap.put("reasonComment", footerBinding.cancelCommentEditText.getText() != null ? footerBinding.cancelCommentEditText.getText().toString() : null);

                refundRequestItems.add(itemsMap);
            }

            requestPayload.put("items", refundRequestItems);

            // The quote is requested for the "cancel" flow of the master order.
            OrderReturnApiFactory.getInstance().getRefundInfoRequest("cancel", masterOrderId,
                    requestPayload, new HSRetrofitCallback<OrderRefundInfo>() {

                        @Override
                        public void onResponse(Response<OrderRefundInfo> response) {
                            dismissProgress();
                            if (response.isSuccessful()) {

                                OrderRefundInfo resp = response.body();

                                if (resp != null) {

                                    // Success is checked twice: the HTTP status above and the
                                    // body's own flag here. Only both together update the footer.
                                    if (resp.isSuccessful()) {

                                        bindRefundInfo(OrderCancelActivity.this, resp);

                                    } else {

                                        // The server's own message is preferred, with the generic
                                        // error as the fallback.
                                        if (resp.getMessage() != null) {
                                            ToastUtils.showSnackbar(OrderCancelActivity.this, 2, resp.getMessage());
                                        } else {
                                            ToastUtils.showSnackbar(OrderCancelActivity.this, 2, getString(R.string.generic_error));
                                        }
                                    }

                                } else {

                                    ToastUtils.showSnackbar(OrderCancelActivity.this, 2, getString(R.string.generic_error));
                                }

                            } else {

                                ToastUtils.showSnackbar(OrderCancelActivity.this, 2, getString(R.string.generic_error));
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {

                            dismissProgress();
                            ToastUtils.showSnackbar(OrderCancelActivity.this, 2, getString(R.string.generic_error));
                        }
                    });
        }
    }

    /**
     * Prevents Swipe Action if no Reason is Selected
     */
    public final void updateSwipeButtonState() {
        // Submission is allowed only when reasons exist, the footer content is visible and at
        // least one item is flagged. A chosen reason is not required here, because onSubmitClicked
        // and sendCancelRequest open the dialog instead. In onCreate the model may still be null,
        // which leaves both controls disabled.
        boolean canSubmit = false;
        if (mOrderCancelInfoResponse != null && mOrderCancelInfoResponse.cancellationReasons != null && !mOrderCancelInfoResponse.cancellationReasons.isEmpty() && footerBinding.footerContentLayout.getVisibility() != View.GONE) {
            for (int i = 0; i < mOrderCancelInfoResponse.cancellableOrderItems.size(); i++) {
                if (mOrderCancelInfoResponse.cancellableOrderItems.get(i).isCancelled) {
                    canSubmit = true;
                    break;
                }
            }
        }
        // Each control is enabled only while visible, so whichever of swipe or button
        // updateCancelButtons hid also stays disabled.
        orderCancelBinding.swipeButton.setSwipeEnable(orderCancelBinding.swipeButton.getVisibility() == View.VISIBLE && canSubmit);
        orderCancelBinding.actionButton.setEnabled(orderCancelBinding.actionButton.getVisibility() == View.VISIBLE && canSubmit);
    }

    /**
     * Selects all cancellable items with their full quantity
     */
    public final void selectAllItems() {

        for (int i = 0; i < mOrderCancelInfoResponse.cancellableOrderItems.size(); i++) {
            mOrderCancelInfoResponse.cancellableOrderItems.get(i).isCancelled = false;
        }

        mCancellableOrderItemsAdapter.notifyDataSetChanged();

        selectedItems.clear();

        for (int i = 0; i < mOrderCancelInfoResponse.cancellableOrderItems.size(); i++) {
            mOrderCancelInfoResponse.cancellableOrderItems.get(i).isCancelled = true;
            mOrderCancelInfoResponse.cancellableOrderItems.get(i).cancelledQuantity = mOrderCancelInfoResponse.cancellableOrderItems.get(i).qty;
            selectedItems.add(mOrderCancelInfoResponse.cancellableOrderItems.get(i));
        }
        isAllSelected = true;
        mCancellableOrderItemsAdapter.notifyDataSetChanged();
        updateHeaderToggles();
        updateTitle();
        updateCancelButtons();
        updateSwipeButtonState();
        refreshRefundInfo();
    }

    /**
     * Initialize the Layout for Select Quantity while Canceling an Order
     */
    public final void initQuantityPicker() {

        // Inflated once per activity; showQuantityPicker reuses the wheel found here without a
        // null check, so this must run before any item is tapped.
        View popUpView = getLayoutInflater().inflate(R.layout.cancel_order_quantity_picker, null, false);

        quantityWheelVerticalView = popUpView.findViewById(R.id.orderCancelQtyPicker);

        Button mDoneBtn = (Button) popUpView.findViewById(R.id.orderCancelQtyDoneBtn);

        View blankFrame = popUpView.findViewById(R.id.blank_frame);

        // Taps on the blank area above the wheel, like the Done button, are handled in onClick.
        blankFrame.setOnClickListener(this);

        mDoneBtn.setOnClickListener(this);

        // Full width with content height, so the wheel sits along the bottom edge.
        mPopupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.grey_overlay));

        mPopupWindow.setAnimationStyle(R.style.dialog_animation);

        // Focusable and outside-touchable together let taps outside the popup close it.
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setFocusable(true);

        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Toggles the select all / deselect all options based on the current selection
     */
    public final void updateHeaderToggles() {
        // With one item or none the header texts stay as updateHeaderButtons left them.
        if (mOrderCancelInfoResponse.cancellableOrderItems.size() <= 1) {
            return;
        }
        // The scan stops at the first flagged item: any selection shows the secondary text and
        // hides the primary one. Only a selection with nothing flagged shows the primary text.
        for (int i = 0; i < mOrderCancelInfoResponse.cancellableOrderItems.size(); i++) {
            if (mOrderCancelInfoResponse.cancellableOrderItems.get(i).isCancelled) {
                headerBinding.primaryText.setVisibility(View.GONE);
                headerBinding.secondaryText.setVisibility(View.VISIBLE);
                return;
            }
        }
        headerBinding.secondaryText.setVisibility(View.GONE);
        headerBinding.primaryText.setVisibility(View.VISIBLE);
    }

    // Called by SwipePayButton when the slide reaches its end.
    public final void onSubmitClicked() {

        // Without a reason the slider is put back to its slide page, so the user can swipe again
        // after picking one.
        if (!isCancelReasonSelected) {

            showCancelReasonDialog();

            orderCancelBinding.swipeButton.showSlidePage();

        } else {

            sendCancelRequest();
        }
    }

    @Override
    public final void onBackPressed() {
        // The first back press only closes an open quantity picker.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        }
        // Clearing the shared holder stops a later launch from reading this order's model.
        CancellableItemsHolder.getInstance().setOrderCancelInfoResponse(null);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.clickArea: {
                    // The adapter stores the row's item index in the view tag.
                    int position = (int) v.getTag();
                    boolean isSelected = !mOrderCancelInfoResponse.cancellableOrderItems.get(position).isCancelled;
                    // Selecting an item with more than one unit opens the picker instead of
                    // selecting it directly. Deselecting, or selecting a single-unit item, applies
                    // the full qty at once, which also resets a deselected item's quantity.
                    if (isSelected && mOrderCancelInfoResponse.cancellableOrderItems.get(position).qty > 1) {
                        // Adds 1 because the header view added in onCreate takes ListView position
                        // 0.
                        orderCancelBinding.itemList.smoothScrollToPositionFromTop(position + 1, 0);
                        // The picker opens 350 ms later, after the smooth scroll has had time to
                        // run.
                        v.postDelayed(() -> showQuantityPicker(this, position), 350);
                    } else {
                        setItemCancelled(position, mOrderCancelInfoResponse.cancellableOrderItems.get(position).qty, isSelected);
                    }
                    break;
                }
                case R.id.orderCancelDeselectAllTextView:
                    deselectAllItems();
                    break;
                case R.id.orderCancelSelectAllTextView:
                    selectAllItems();
                    break;
                case R.id.orderCancelSelectReasonTextView:
                    showCancelReasonDialog();
                    break;
                case R.id.orderCancelSendRequestButton:
                    sendCancelRequest();
                    break;
                case R.id.orderCancelQtyDoneBtn: {
                    Handler handler = new Handler();
                    // The commit is delayed by 400 ms, after which confirmQuantityChange also
                    // closes the popup.
                    handler.postDelayed(() -> confirmQuantityChange(this), 400);
                    break;
                }
                case R.id.blank_frame:
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    break;

                case R.id.orderCancelMerchandiseRadio:
                case R.id.orderCancelBankRadio:
                    // The click has already checked the radio by the time this listener runs; the
                    // tag set in bindRefundInfo gives the refund type.
                    boolean isSelected = ((RadioButton) v).isChecked();
                    String refundType = (String) v.getTag();
                    selectRefundMode(refundType, isSelected);
                    break;

                case R.id.orderCancelMerchandiseLayoutContainer:
                    footerBinding.merchandiseRadio.performClick();
                    break;

                case R.id.orderCancelBankLayoutContainer:
                    footerBinding.bankRadio.performClick();
                    break;
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Fetches the list of Cancellable Order Items from the Server and inflate the Layout
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the activity's class name as a Crashlytics custom key for crash reports.
        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", getClass().getName());

        try {
            // Inflates the screen into mainLayout from the navigation parent; every later step
            // needs this binding.
            orderCancelBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order_cancel, mainLayout, true);

            // The drawer is locked closed and its indicator turned off, so this screen behaves as
            // a child page.
            drawerToggle.setDrawerIndicatorEnabled(false);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
            // -1 when the extra is missing; the id is used in both the refund and the cancel
            // requests.
            masterOrderId = getIntent().getLongExtra("MASTER_ORDER_ID", -1);
            masterOrderBarCode = getIntent().getStringExtra("MASTER_ORDER_BAR_CODE");
            // The model arrives through the shared holder rather than the intent, and may be null
            // until the network response is handled.
            mOrderCancelInfoResponse = CancellableItemsHolder.getInstance().getOrderCancelInfoResponse();
            noRefundAllowed = getIntent().getBooleanExtra("NO_REFUND_ALLOWED", false);

            orderCancelBinding.actionButton.setOnClickListener(this);

            orderCancelBinding.swipeButton.setOnSwipeListener(this);
            orderCancelBinding.swipeButton.setText(getString(R.string.slideToCancel));

            // headerBinding and footerBinding are assigned inside these calls. Both views are
            // added before setAdapter, so the ListView wraps the adapter with them and item
            // positions shift by one.
            orderCancelBinding.itemList.addHeaderView((headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.order_cancel_header, orderCancelBinding.itemList, false)).getRoot());

            orderCancelBinding.itemList.addFooterView((footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.order_cancel_footer, orderCancelBinding.itemList, false)).getRoot());

            mCancellableOrderItemsAdapter = new CancellableOrderAdapter(this, this);

            ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {

                AppUtils.setupActionBar(this, actionBar);
            }

            // Must run before any tap can call showQuantityPicker, which uses the popup and wheel
            // built here.
            initQuantityPicker();

            orderCancelBinding.itemList.setAdapter(mCancellableOrderItemsAdapter);

            showProgress();
            // Called before any data arrives so both submit controls start disabled.
            updateSwipeButtonState();
            // Requests the cancellation details for the master order with the argument 2, and
            // OrderCancelCallback handles the answer.
            OrdersApiFactory.getInstance().getCancelInfoItems(masterOrderId, 2, new OrderCancelCallback(this));

        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the shared holder on every destruction path, not only on back.
        CancellableItemsHolder.getInstance().setOrderCancelInfoResponse(null);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The toolbar home button goes through onBackPressed, so it first closes an open
            // picker as well.
            case android.R.id.home:
                handled = true;
                onBackPressed();
                break;
            default:

                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Cancel the selected Order Items from the List
     */
    public final void sendCancelRequest() {

        // Without a chosen reason, nothing is sent and the reason dialog opens.
        if (!isCancelReasonSelected) {

            showCancelReasonDialog();

        } else {

            showProgress();
            OrdersApiFactory.getInstance().cancelOrderItems(makeCancelRequest(), new HSRetrofitCallback<OrderCancelResponse>() {

                @Override
                public void onResponse(Response<OrderCancelResponse> response) {

                    dismissProgress();

                    // checking if the Response is Successful . If it is make decision to display message or redirect to the single page.
                    if (response != null && response.isSuccessful()) {

                        // Only a body whose action equals "success", ignoring case, ends the
                        // screen. Any other body is shown as a message, and the slider is reset
                        // with its enabled state recomputed.
                        if (response.body() != null && "success".equalsIgnoreCase(response.body().action)) {
                            finishWithCancelResult(OrderCancelActivity.this, response.body());
                        } else {
                            AppUtils.showResponseMessage(OrderCancelActivity.this, response.body(), null);
                            orderCancelBinding.swipeButton.showSlidePage();
                            updateSwipeButtonState();
                        }

                    } else {

                        // A null response or a non-2xx status is handled like a failure, and the
                        // user can swipe again.
                        displayFailureMessage(OrderCancelActivity.this, response);

                        orderCancelBinding.swipeButton.showSlidePage();
                        updateSwipeButtonState();
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    dismissProgress();
                    displayFailureMessage(OrderCancelActivity.this, null);
                    orderCancelBinding.swipeButton.showSlidePage();
                    updateSwipeButtonState();


                }
            });
        }
    }

    /**
     * Method in which details will be filled up for the Cancel Order Request
     */
    private HashMap<String, Object> makeCancelRequest() {

        HashMap<String, Object> cancelOrderRequestMap = new HashMap<>();

        cancelOrderRequestMap.put("master_order_id", masterOrderId);

        int reasonId = 0;

        for (int i = 0; i < mOrderCancelInfoResponse.cancellationReasons.size(); i++) {

            if (mOrderCancelInfoResponse.cancellationReasons.get(i).isSelected) {
                reasonId = mOrderCancelInfoResponse.cancellationReasons.get(i).id;
                break;
            }
        }

        cancelOrderRequestMap.put("cancel_reason_id", reasonId);

        String refundCode = null;

        if (mOrderCancelInfoResponse.refundModes != null) {

            for (int i = 0; i < mOrderCancelInfoResponse.refundModes.size(); i++) {

                if (mOrderCancelInfoResponse.refundModes.get(i).isSelected) {

                    refundCode = mOrderCancelInfoResponse.refundModes.get(i).refundType;
                    break;
                }
            }
        }

        cancelOrderRequestMap.put("refund_type", refundCode);

        // adding the items
        ArrayList<OrderCancelRequestItem> cancelOrderRequestItems = new ArrayList<>();
        // Items are taken from the model's flags, not from selectedItems, so the cancel request
        // and the refund quote can differ in content.
        for (int i = 0; i < mOrderCancelInfoResponse.cancellableOrderItems.size(); i++) {
            if (mOrderCancelInfoResponse.cancellableOrderItems.get(i).isCancelled) {
                OrderCancelRequestItem orderCancelRequestItem = new OrderCancelRequestItem();
                orderCancelRequestItem.order_id = mOrderCancelInfoResponse.cancellableOrderItems.get(i).orderId + "";
                orderCancelRequestItem.qty = mOrderCancelInfoResponse.cancellableOrderItems.get(i).cancelledQuantity + "";
                orderCancelRequestItem.sku = mOrderCancelInfoResponse.cancellableOrderItems.get(i).sku;
                cancelOrderRequestItems.add(orderCancelRequestItem);
            }
        }
        cancelOrderRequestMap.put("cancel_order_request_items", cancelOrderRequestItems);

        cancelOrderRequestMap.put("cancel_comment", footerBinding.cancelCommentEditText.getText() != null ? footerBinding.cancelCommentEditText.getText().toString() : null);
        return cancelOrderRequestMap;
    }

    /**
     * Groups the items by order id and decides whether the swipe control or the plain action
     * button is offered. Each group is untouched (nothing flagged), fully cancelled (every item
     * flagged at full qty), or auto-cancellable (every flagged item has partialCancel "auto").
     * Example: order 7 has item A (qty 2, auto) and item B (qty 1, other). Selecting one unit of A
     * gives a partial but auto group, so the swipe is shown. Selecting only B gives a partial
     * group that is not auto, so the action button is shown.
     */
    public final void updateCancelButtons() {

        if (mOrderCancelInfoResponse == null) {
            return;
        }

        // Without order ids there are no groups, so the visibility of both controls is left
        // unchanged.
        if (mOrderCancelInfoResponse.cancellableOrderIds == null || mOrderCancelInfoResponse.cancellableOrderIds.isEmpty()) {
            return;
        }

        ArrayList<OrderItemGroup> orderItemGroups = new ArrayList<>();

        for (int i = 0; i < mOrderCancelInfoResponse.cancellableOrderIds.size(); i++) {
            OrderItemGroup orderItemGroup = new OrderItemGroup();
            orderItemGroup.autoCancellable = false;
            orderItemGroup.fullyCancelled = false;
            int orderId = mOrderCancelInfoResponse.cancellableOrderIds.get(i);
            orderItemGroup.items = new ArrayList<>();
            for (int j = 0; j < mOrderCancelInfoResponse.cancellableOrderItems.size(); j++) {
                // intValue compares the boxed id by value with the item's int order id.
                if (mOrderCancelInfoResponse.cancellableOrderIds.get(i).intValue() == mOrderCancelInfoResponse.cancellableOrderItems.get(j).orderId) {
                    orderItemGroup.items.add(mOrderCancelInfoResponse.cancellableOrderItems.get(j));
                }
            }
            orderItemGroups.add(orderItemGroup);
        }

        for (int i = 0; i < orderItemGroups.size(); i++) {
            // Both flags start true and are cleared per item, so a group with no items counts as
            // untouched and fully cancelled.
            orderItemGroups.get(i).fullyCancelled = true;
            orderItemGroups.get(i).noneCancelled = true;
            for (int j = 0; j < orderItemGroups.get(i).items.size(); j++) {
                if (((OrderCancelInfoResponse.CancellableOrderItem) orderItemGroups.get(i).items.get(j)).isCancelled) {
                    orderItemGroups.get(i).noneCancelled = false;
                } else {
                    orderItemGroups.get(i).fullyCancelled = false;
                }
            }
            orderItemGroups.get(i).autoCancellable = true;
            for (int j = 0; j < orderItemGroups.get(i).items.size(); j++) {
                if (((OrderCancelInfoResponse.CancellableOrderItem) orderItemGroups.get(i).items.get(j)).isCancelled
                        && !((OrderCancelInfoResponse.CancellableOrderItem) orderItemGroups.get(i).items.get(j)).partialCancel.equalsIgnoreCase("auto")) {
                    orderItemGroups.get(i).autoCancellable = false;
                }

                // A flagged item below its full qty also makes the group partial, not fully
                // cancelled.
                if (((OrderCancelInfoResponse.CancellableOrderItem) orderItemGroups.get(i).items.get(j)).isCancelled && ((OrderCancelInfoResponse.CancellableOrderItem) orderItemGroups.get(i).items.get(j)).cancelledQuantity != ((OrderCancelInfoResponse.CancellableOrderItem) orderItemGroups.get(i).items.get(j)).qty) {
                    orderItemGroups.get(i).fullyCancelled = false;
                }
            }
        }

        boolean canAutoCancel = true;

        // The first group that is partial and not auto-cancellable forces the action button and
        // ends the scan.
        for (int i = 0; i < orderItemGroups.size(); i++) {
            if (orderItemGroups.get(i).noneCancelled || orderItemGroups.get(i).fullyCancelled) {
                canAutoCancel = canAutoCancel && true;
            } else if (orderItemGroups.get(i).autoCancellable) {
                canAutoCancel = canAutoCancel && true;
            } else {
                canAutoCancel = false;
                break;
            }
        }

        if (canAutoCancel) {
            orderCancelBinding.actionButton.setVisibility(View.GONE);
            orderCancelBinding.swipeButton.setVisibility(View.VISIBLE);
        } else {
            orderCancelBinding.swipeButton.setVisibility(View.GONE);
            orderCancelBinding.actionButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancellation state of the items that belong to one order
     */
    public static final class OrderItemGroup {
        /**
         * Raw list holding CancellableOrderItem entries, which is why updateCancelButtons casts
         * each element.
         */
        public ArrayList items;
        /**
         * True when every item in the group is flagged for cancellation at its full quantity.
         */
        public boolean fullyCancelled;
        /**
         * True when every flagged item in the group allows partial cancellation with "auto".
         */
        public boolean autoCancellable;
        /**
         * True when no item in the group is flagged.
         */
        public boolean noneCancelled;
    }
}
