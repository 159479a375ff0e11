/*
 * Shows the items of one sub order for return and collects which items to return and why. onCreate
 * binds the adapter and starts the order details request; static accessors let callbacks outside
 * the class read and fill the private state. Checkbox and edit taps reach onClick with the row
 * position as tag. ReturnableItemDetailsActivity hands the edited item back through
 * onActivityResult. Selection lives only in each item's isReturnableItemSelected flag, and the
 * proceed button is enabled while at least one flag is set. Proceeding requests the refund info;
 * setRefundInfo then opens the address screen with the selected items.
 */
package in.zennobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import in.zennobex.android.R;
import in.zennobex.android.activity.parent.BaseNavigationActivity;
import in.zennobex.android.adapter.OrderReturnItemAdapter;
import in.zennobex.android.api.factory.OrderReturnApiFactory;
import in.zennobex.android.api.factory.OrdersApiFactory;
import in.zennobex.android.api.model.Addresses;
import in.zennobex.android.api.model.Dates;
import in.zennobex.android.api.model.ReturnReasons;
import in.zennobex.android.api.model.ShipmentAddress;
import in.zennobex.android.api.response.OrderRefundInfo;
import in.zennobex.android.api.response.OrderReturnInfoResponse;
import in.zennobex.android.databinding.ActivityOrderReturnBinding;
import in.zennobex.android.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * First return screen: the items of one sub order (MY_ORDERS_ORDER_ID), read from the order
 * details by OrderReturnDetailsCallback. The user picks items, each with quantity and reason
 * (ReturnableItemDetailsActivity); proceeding asks the refund info for the picked items
 * (OrderRefundCallback) and opens the pickup address screen with them.
 */
public class OrderReturnActivity extends BaseNavigationActivity implements View.OnClickListener {

    /**
     * Request code for the item details screen; onActivityResult acts only on results carrying
     * this code.
     */
    private static final int REQUEST_ITEM_DETAILS = 1;

    private ActivityOrderReturnBinding binding;
    private OrderReturnItemAdapter orderReturnItemAdapter;
    private String orderId;
    private String orderBarCode;
    /**
     * List the adapter shows and the one selection flags are read from. Row positions in onClick,
     * in the details intent and in its result all index into this list.
     */
    private List<OrderReturnInfoResponse.ReturnableOrderItem> responseList = new ArrayList<>();
    private List<OrderReturnInfoResponse.ReturnableOrderItem> responseFromServer = new ArrayList<>();
    /**
     * These four values are copied onto every selected item in openReturnAddress, so they must be
     * filled before proceeding or the address screen gets nulls or empty lists.
     */
    private ShipmentAddress defaultShipmentAddress;
    private ArrayList<Dates> pickupDates = new ArrayList<>();
    private ArrayList<Addresses> otherListedAddresses = new ArrayList<>();
    private ArrayList<ReturnReasons> returnReasonsList = new ArrayList<>();
    /**
     * Filled only by setRefundInfo and passed on as the refundInfoResponse extra.
     */
    private OrderRefundInfo refundInfo;
    public boolean hasSelectedReason;
    public boolean isCheckPending;
    public CheckBox selectedCheckbox;
    public CheckBox returnCheckBox;

    /**
     * The static accessors expose private state to code outside the class. setResponse only swaps
     * the list reference; the adapter is not given the new list here.
     */
    public static String getOrderId(OrderReturnActivity activity) {
        return activity.orderId;
    }

    public static ActivityOrderReturnBinding getBinding(OrderReturnActivity activity) {
        return activity.binding;
    }

    public static OrderReturnItemAdapter getOrderReturnItemAdapter(OrderReturnActivity activity) {
        return activity.orderReturnItemAdapter;
    }

    public static List<OrderReturnInfoResponse.ReturnableOrderItem> getResponseList(OrderReturnActivity activity) {
        return activity.responseList;
    }

    public static void setResponse(OrderReturnActivity activity, List<OrderReturnInfoResponse.ReturnableOrderItem> list) {
        activity.responseList = list;
    }

    public static void setResponseFromServer(OrderReturnActivity activity, List<OrderReturnInfoResponse.ReturnableOrderItem> list) {
        activity.responseFromServer = list;
    }

    public static void setDefaultShipmentAddress(OrderReturnActivity activity, ShipmentAddress address) {
        activity.defaultShipmentAddress = address;
    }

    public static void setPickupDates(OrderReturnActivity activity, ArrayList<Dates> dates) {
        activity.pickupDates = dates;
    }

    public static void setOtherListedAddresses(OrderReturnActivity activity, ArrayList<Addresses> addresses) {
        activity.otherListedAddresses = addresses;
    }

    public static void setReturnReasonsList(OrderReturnActivity activity, ArrayList<ReturnReasons> reasons) {
        activity.returnReasonsList = reasons;
    }

    /**
     * The refund info for the picked items has arrived: the pickup address screen comes next.
     */
    public static void setRefundInfo(OrderReturnActivity activity, OrderRefundInfo info) {
        // The field is stored before navigating because openReturnAddress reads it for the next
        // screen's extra.
        activity.refundInfo = info;
        activity.openReturnAddress();
    }

    /**
     * Returnable items first, then those that cannot be returned, each group in server order.
     */
    public static List<OrderReturnInfoResponse.ReturnableOrderItem> sortReturnableItems(List<OrderReturnInfoResponse.ReturnableOrderItem> items) {
        List<OrderReturnInfoResponse.ReturnableOrderItem> sorted = new ArrayList<>();
        for (OrderReturnInfoResponse.ReturnableOrderItem item : items) {
            if (item.isReturnable) {
                sorted.add(item);
            }
        }
        for (OrderReturnInfoResponse.ReturnableOrderItem item : items) {
            if (!item.isReturnable) {
                sorted.add(item);
            }
        }
        return sorted;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into the base activity's mainLayout and attaches it there.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order_return, mainLayout, true);
        // The drawer icon is hidden and the drawer is locked closed on this screen; the home
        // button goes back through onOptionsItemSelected.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        orderId = getIntent().getStringExtra("MY_ORDERS_ORDER_ID");
        orderBarCode = getIntent().getStringExtra("MY_ORDERS_BARCODE");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            AppUtils.setupActionBar(this, actionBar);
            actionBar.setTitle(getIntent().getStringExtra("INTENT_EXTRA_TITLE"));
        }
        orderReturnItemAdapter = new OrderReturnItemAdapter(this, this);
        binding.listView.setAdapter(orderReturnItemAdapter);
        binding.actionButton.setOnClickListener(this);
        binding.returnDetailsLayout.setVisibility(View.GONE);
        // Nothing is selected yet, so this call disables the proceed button.
        updateProceedButton();

        // The progress indicator stays up until the order details callback runs.
        showProgress();
        OrdersApiFactory.getInstance().getOrderDetails(orderId, new OrderReturnDetailsCallback(this));
    }

    /**
     * The adapter hands its checkboxes and edit links here with the row position as tag; the
     * proceed button sends the picked items on.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.actionButton) {
            requestRefundInfo();
        } else if (view.getTag() instanceof Integer) {
            // The tag is the row's position in responseList.
            int position = (Integer) view.getTag();
            // A tagged checkbox toggles selection, and any other tagged view opens the item
            // details. Views without an Integer tag, other than the action button, are ignored.
            if (view instanceof CheckBox) {
                setReturnItemSelected(position, ((CheckBox) view).isChecked());
            } else {
                openItemDetails(position);
            }
        }
    }

    /**
     * Picking an item that has no reason yet opens its details first; the item counts as picked
     * once a reason comes back.
     */
    public final void setReturnItemSelected(int position, boolean selected) {
        OrderReturnInfoResponse.ReturnableOrderItem item = responseList.get(position);
        // Selecting an item that has no reason does not set its flag. The flag is set only in
        // onActivityResult, once the details screen returns. Deselecting always clears the flag.
        if (selected && item.selectedReturnReason == null) {
            openItemDetails(position);
        } else {
            item.isReturnableItemSelected = selected;
        }
        // Redraws the rows and re-evaluates the button on every path, including the one that only
        // opened the details screen.
        orderReturnItemAdapter.notifyDataSetChanged();
        updateProceedButton();
    }

    /**
     * Matches on both id and sku and acts on the first match only. A null sku never matches.
     */
    public final void updateSelection(int id, String sku, boolean selected) {
        for (int i = 0; i < responseList.size(); i++) {
            if (responseList.get(i).id == id && sku != null && sku.equals(responseList.get(i).sku)) {
                setReturnItemSelected(i, selected);
                return;
            }
        }
    }

    /**
     * The position travels to the details screen and back so the result can be put at the same
     * row.
     */
    public final void openItemDetails(int position) {
        Intent intent = new Intent(this, ReturnableItemDetailsActivity.class);
        intent.putExtra("returnableItem", responseList.get(position));
        intent.putExtra("returnReasons", returnReasonsList);
        intent.putExtra("position", position);
        startActivityForResult(intent, REQUEST_ITEM_DETAILS);
        overridePendingTransition(R.anim.trans_right_in, android.R.anim.fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, another request code or missing data leaves the item as it was,
        // which means still unselected if it had no reason.
        if (requestCode == REQUEST_ITEM_DETAILS && resultCode == RESULT_OK && data != null) {
            // The default of -1 fails the range check below, so a result without a position is
            // dropped.
            int position = data.getIntExtra("position", -1);
            OrderReturnInfoResponse.ReturnableOrderItem item = (OrderReturnInfoResponse.ReturnableOrderItem) data.getSerializableExtra("returnableItem");
            if (item != null && position >= 0 && position < responseList.size()) {
                item.isReturnableItemSelected = true;
                // The returned object replaces the entry at that row and is marked selected. The
                // adapter is given the list again before redrawing.
                responseList.set(position, item);
                hasSelectedReason = true;
                orderReturnItemAdapter.setItems(responseList);
                orderReturnItemAdapter.notifyDataSetChanged();
                updateProceedButton();
            }
        }
    }

    /**
     * Rebuilt from the flags on each call, in list order.
     */
    private List<OrderReturnInfoResponse.ReturnableOrderItem> getSelectedItems() {
        List<OrderReturnInfoResponse.ReturnableOrderItem> selected = new ArrayList<>();
        for (OrderReturnInfoResponse.ReturnableOrderItem item : responseList) {
            if (item.isReturnableItemSelected) {
                selected.add(item);
            }
        }
        return selected;
    }

    private void updateProceedButton() {
        // For example, one flagged item out of three enables the button, and none disables it.
        binding.actionButton.setEnabled(!getSelectedItems().isEmpty());
    }

    /**
     * Asks the refund for the picked items (sku, quantity, reason and comment of each).
     */
    public final void requestRefundInfo() {
        // Guards direct calls; the button itself is disabled when nothing is selected.
        List<OrderReturnInfoResponse.ReturnableOrderItem> selected = getSelectedItems();
        if (selected.isEmpty()) {
            return;
        }
        // The request body has the shape {"items": [{sku, qty, reason, reasonComment}, ...]}, with
        // one map per selected item. qty comes from returnableQty.
        List<Map<String, Object>> items = new ArrayList<>();
        for (OrderReturnInfoResponse.ReturnableOrderItem item : selected) {
            HashMap<String, Object> itemMap = new HashMap<>();
            itemMap.put("sku", item.sku);
            itemMap.put("qty", item.returnableQty);
            itemMap.put("reason", item.selectedReturnReason);
            itemMap.put("reasonComment", item.writtenComment);
            items.add(itemMap);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("items", items);
        showProgress();
        // Long.parseLong throws if orderId is null or not numeric, and the progress shown just
        // above would then stay up.
        OrderReturnApiFactory.getInstance().getRefundInfoRequest(OrderReturnApiFactory.REFUND_TYPE_RETURN, Long.parseLong(orderId), body, new OrderRefundCallback(this));
    }

    /**
     * Each picked item carries the order's pickup address, dates and other addresses on to the
     * address screen.
     */
    public final void openReturnAddress() {
        // The copy holds the same item objects, so the fields set below also change the entries in
        // responseList.
        ArrayList<OrderReturnInfoResponse.ReturnableOrderItem> selected = new ArrayList<>(getSelectedItems());
        for (OrderReturnInfoResponse.ReturnableOrderItem item : selected) {
            // The item keeps its own barcode when the intent had none.
            item.orderBarCode = orderBarCode != null ? orderBarCode : item.orderBarCode;
            item.shipmentAddress = defaultShipmentAddress;
            item.dates = pickupDates;
            item.addresses = otherListedAddresses;
            item.returnReasons = returnReasonsList;
        }
        Intent intent = new Intent(this, OrderReturnAddressActivity.class);
        intent.putExtra("INTENT_EXTRA_TITLE", getString(R.string.order_return_titles));
        intent.putExtra("MY_ORDERS_ORDER_ID", orderId);
        // Passed as a Serializable ArrayList; OrderReturnAddressActivity reads it back with the
        // same key.
        intent.putExtra("listOfSelectedReturnableObjects", selected);
        intent.putExtra("refundInfoResponse", refundInfo);
        startActivity(intent);
        overridePendingTransition(R.anim.trans_right_in, android.R.anim.fade_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
