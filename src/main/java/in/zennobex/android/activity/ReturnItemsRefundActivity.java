/*
 * Final step of an item return: shows what will be refunded and how, and sends the return request.
 * onCreate reads the picked items from the intent, copies them into refundData, then asks for the
 * refund quote through ReturnRefundCallback. showRefundSummary builds the refund list from a
 * ReturnRefundResponse. The public setters take the refund mode and bank details, and
 * setCheckedState takes the terms checkbox state. Confirm stays disabled until both a mode and the
 * terms are set, then posts the whole refundData and, on success, moves to
 * OrderReturnConfirmationActivity.
 */
package in.zennobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.zennobex.android.R;
import in.zennobex.android.activity.parent.BaseNavigationActivity;
import in.zennobex.android.adapter.ReturnRefundAdapter;
import in.zennobex.android.api.factory.OrderReturnApiFactory;
import in.zennobex.android.api.model.RefundDetailsStatus;
import in.zennobex.android.api.model.CustomerBankInfo;
import in.zennobex.android.api.model.OrderReturnItemRequest;
import in.zennobex.android.api.model.ReturnRefundDetailWrapper;
import in.zennobex.android.api.model.ReturnableItemList;
import in.zennobex.android.api.response.OrderReturnInfoResponse;
import in.zennobex.android.api.response.OrderReturnResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.databinding.ActivityOrderReturnsRefundBinding;
import in.zennobex.android.model.ReturnRefundResponse;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.viewmodel.ReturnableItemViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Last return step: the refund of the picked items (order/refundCredit, ReturnRefundCallback), the
 * refund mode the customer picks in ReturnRefundAdapter (with bank details for a bank refund), the
 * terms checkbox, and the return request itself (order/v3/return).
 */
public class ReturnItemsRefundActivity extends BaseNavigationActivity {

    private ActivityOrderReturnsRefundBinding binding;
    public ReturnRefundResponse refundResponse;
    /**
     * Request body shared by both calls: its order number and items go into the quote request, and
     * the whole object is sent on confirm; fillRequest fills it and setRefundMode attaches or
     * detaches bank details.
     */
    public OrderReturnItemRequest refundData = new OrderReturnItemRequest();
    public ReturnableItemViewModel returnItemViewModel;
    public List<OrderReturnInfoResponse.ReturnableOrderItem> selectedItems = new ArrayList<>();
    public String refundMode;
    /**
     * One shared object filled field by field by the bank setters; refundData points to this same
     * instance while bank refund is chosen, so details typed after choosing the mode still reach
     * the request.
     */
    public CustomerBankInfo bankInfo = new CustomerBankInfo();
    private boolean termsAccepted;

    public static ActivityOrderReturnsRefundBinding getBinding(ReturnItemsRefundActivity activity) {
        return activity.binding;
    }

    /**
     * Stores the terms checkbox state and recomputes the confirm button;
     * ReturnItemsCheckedListener is given this activity in onCreate.
     */
    public static void setCheckedState(ReturnItemsRefundActivity activity, boolean isChecked) {
        activity.termsAccepted = isChecked;
        activity.updateConfirmButton();
    }

    /**
     * Lists the picked items' images, the refund breakup when there is any refund, the refund
     * modes the order's payment method allows, and the return policy.
     */
    public static void showRefundSummary(ReturnItemsRefundActivity activity, boolean hasRefund, ReturnRefundResponse response) {
        List<ReturnRefundDetailWrapper> rows = new ArrayList<>();
        rows.add(activity.row(R.string.returnable_item_image_list, null, response));
        rows.add(activity.row(R.string.returnable_item_separator, null, response));
        if (hasRefund) {
            rows.add(activity.row(R.string.refund_credit_header, null, response));
            rows.add(activity.row(R.string.return_refund_credit_detail, null, response));
            rows.add(activity.row(R.string.item_separator, null, response));
        }
        // The pay method of the first picked item decides the refund modes. With no items it is
        // null, equalsIgnoreCase then returns false, and only the credit row with the owp type is
        // offered.
        String payMethod = activity.selectedItems.isEmpty() ? null : activity.selectedItems.get(0).payMethod;
        if (activity.getString(R.string.cod).equalsIgnoreCase(payMethod)) {
            rows.add(activity.row(R.string.zennobex_credit, activity.getString(R.string.cod), response));
            // The account entry row replaces the bank row once that is chosen (ReturnRefundAdapter.addAddAccountEntry).
            rows.add(activity.row(R.string.refund_to_bank_text, activity.getString(R.string.cod), response));
        } else if (activity.getString(R.string.pol).equalsIgnoreCase(payMethod)) {
            rows.add(activity.row(R.string.zennobex_credit, activity.getString(R.string.pol), response));
            rows.add(activity.row(R.string.refund_to_bank_text, activity.getString(R.string.pol), response));
        } else {
            rows.add(activity.row(R.string.zennobex_credit, activity.getString(R.string.owp), response));
        }
        rows.add(activity.row(R.string.returnable_item_policy, null, response));

        // Images and counts are collected in selectedItems order, so index i of both lists
        // describes the same item; hasReturnTag is true if any picked item carries a return tag
        // message.
        List<String> imageUrls = new ArrayList<>();
        List<Integer> itemCount = new ArrayList<>();
        boolean hasReturnTag = false;
        for (OrderReturnInfoResponse.ReturnableOrderItem item : activity.selectedItems) {
            imageUrls.add(item.imgUrl);
            itemCount.add(item.returnableQty);
            hasReturnTag = hasReturnTag || item.returnTagMessage != null;
        }
        activity.binding.refundSection.setLayoutManager(new LinearLayoutManager(activity));
        activity.binding.refundSection.setAdapter(new ReturnRefundAdapter(activity, rows, activity.refundData, imageUrls, itemCount, hasReturnTag));
    }

    private ReturnRefundDetailWrapper row(int typeRes, String paymentType, ReturnRefundResponse response) {
        ReturnRefundDetailWrapper wrapper = new ReturnRefundDetailWrapper();
        wrapper.type = getString(typeRes);
        wrapper.paymentType = paymentType;
        wrapper.returnRefundResponse = response;
        // Refund mode rows show a title and an info line; for the bank row the pair the adapter itself falls back to.
        if (paymentType != null) {
            boolean bank = typeRes == R.string.refund_to_bank_text;
            wrapper.refundDetailsStatus = new RefundDetailsStatus();
            // For the bank header, a COD listing passes the cod string itself, so equals matches
            // and the COD wording is used; a POL listing gets back_to_original_payment instead.
            wrapper.refundDetailsStatus.refundDetailsHeaderText = getString(!bank ? typeRes : getString(R.string.cod).equals(paymentType)
                    ? R.string.back_to_original_payment_mode_cod : R.string.back_to_original_payment);
            wrapper.refundDetailsStatus.refundDetailsStatusText = bank ? getString(R.string.refund_to_bank) : null;
        }
        return wrapper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated into mainLayout and attached, so the navigation frame stays around this screen;
        // the drawer is then locked shut and the toggle hidden, and Up is handled as back below.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order_returns_refund, mainLayout, true);
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            AppUtils.setupActionBar(this, actionBar);
            actionBar.setTitle(getIntent().getStringExtra("INTENT_EXTRA_TITLE"));
        }
        // Without this extra, selectedItems stays the empty list from its initializer, so later
        // steps see no items rather than null.
        List<OrderReturnInfoResponse.ReturnableOrderItem> items = (List<OrderReturnInfoResponse.ReturnableOrderItem>) getIntent().getSerializableExtra("listOfSelectedReturnableObjects");
        if (items != null) {
            selectedItems = items;
        }
        returnItemViewModel = new ReturnableItemViewModel(this, selectedItems);
        // Must run before the quote body is built below, which reads refundData.orderNo and
        // refundData.items.
        fillRequest();

        // The refund list starts hidden; showRefundSummary sets its adapter but does not change
        // its visibility.
        binding.refundSection.setVisibility(View.GONE);
        binding.selectCheckBox.setOnCheckedChangeListener(new ReturnItemsCheckedListener(this));
        binding.confirmButton.setOnClickListener(v -> submitReturn());
        // Disables confirm at start, since no terms are accepted and no refund mode is chosen yet.
        updateConfirmButton();

        // The quote request carries only the order number and items, not pickup or bank details.
        Map<String, Object> body = new HashMap<>();
        body.put("orderNo", refundData.orderNo);
        body.put("items", refundData.items);
        showProgress();
        OrderReturnApiFactory.getInstance().getReturnRefund(body, new ReturnRefundCallback(this));
    }

    // The return request: the picked items with their reasons and the pickup chosen before.
    private void fillRequest() {
        // A fresh list on each call, so running it again does not duplicate items.
        refundData.items = new ArrayList<>();
        for (OrderReturnInfoResponse.ReturnableOrderItem item : selectedItems) {
            ReturnableItemList requestItem = new ReturnableItemList();
            requestItem.sku = item.sku;
            requestItem.qty = item.returnableQty;
            requestItem.reason = item.selectedReturnReason;
            requestItem.reasonComment = item.writtenComment;
            requestItem.subTotal = item.subTotal;
            refundData.items.add(requestItem);
        }
        // Order number, pickup choice, address and pay method come from the first picked item
        // only; with no items they keep their defaults and items stays empty.
        if (!selectedItems.isEmpty()) {
            OrderReturnInfoResponse.ReturnableOrderItem first = selectedItems.get(0);
            refundData.orderNo = first.orderId;
            refundData.isSelfCourier = first.isSelfCourier;
            refundData.isNewAddress = first.isNewAddress;
            refundData.address = first.selectedShipmentAddress;
            refundData.scheduledPickupDate = first.selectedPickUpDate != null ? first.selectedPickUpDate.value : null;
            refundData.isCod = getString(R.string.cod).equalsIgnoreCase(first.payMethod);
            refundData.isPol = getString(R.string.pol).equalsIgnoreCase(first.payMethod);
        }
    }

    public final void setRefundMode(String mode) {
        refundMode = mode;
        // Bank mode is matched case-insensitively against the refund_to_bank_account string. Any
        // other mode sets customerBankInfo to null, while bankInfo keeps what was typed and is
        // attached again if bank mode is picked later.
        refundData.customerBankInfo = getString(R.string.refund_to_bank_account).equalsIgnoreCase(mode) ? bankInfo : null;
        updateConfirmButton();
    }

    public final void setAccountHolderName(String name) {
        // The bank setters only change bankInfo and do not touch the confirm button, so empty bank
        // fields never block confirm.
        bankInfo.customerName = name;
    }

    public final void setAccountNumber(String accountNumber) {
        bankInfo.accountNo = accountNumber;
    }

    public final void setIfscCode(String ifscCode) {
        bankInfo.ifsc = ifscCode;
    }

    private void updateConfirmButton() {
        // Confirm needs both the terms accepted and some refund mode; for example, a chosen mode
        // with the box unchecked stays disabled.
        binding.confirmButton.setEnabled(termsAccepted && refundMode != null);
    }

    public final void submitReturn() {
        showProgress();
        // refundData is turned into a map by writing it to JSON and reading it back with the same
        // Gson, so the keys are the names Gson gives its fields.
        Map<String, Object> body = GsonProvider.getInstance().getGson().fromJson(
                GsonProvider.getInstance().getGson().toJson(refundData), HashMap.class);
        OrderReturnApiFactory.getInstance().returnItemRefundPostRequest(body, new HSRetrofitCallback<OrderReturnResponse>() {
            @Override
            public void onResponse(Response<OrderReturnResponse> response) {
                dismissProgress();
                // Success needs an HTTP success, a body and the body's own success flag; anything
                // else shows an error with whatever body there is, possibly null.
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccessful()) {
                    // Total units returned; for example, two items with quantities 2 and 1 give 3.
                    int finalQty = 0;
                    for (OrderReturnInfoResponse.ReturnableOrderItem item : selectedItems) {
                        finalQty += item.returnableQty;
                    }
                    Intent intent = new Intent(ReturnItemsRefundActivity.this, OrderReturnConfirmationActivity.class);
                    intent.putExtra("finalQty", finalQty);
                    intent.putExtra("orderId", refundData.orderNo);
                    intent.putExtra("confirmationId", response.body().confirmationId);
                    intent.putExtra("returnTagMessage", response.body().returnTagMessage);
                    intent.putExtra("INTENT_EXTRA_TITLE", getIntent().getStringExtra("INTENT_EXTRA_TITLE"));
                    startActivity(intent);
                    // finish keeps back navigation from the confirmation screen from returning
                    // here.
                    finish();
                } else {
                    AppUtils.showError(ReturnItemsRefundActivity.this, response == null ? null : response.body(), null);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Progress is dismissed on every outcome, matching showProgress at the start of
                // submitReturn.
                dismissProgress();
                displayFailureMessage(ReturnItemsRefundActivity.this, null);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
