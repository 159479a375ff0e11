/*
 * Shows one order's shipments and delivery address. onCreate reads the order id and barcode from
 * the intent, sets up the action bar, the adapter and the support footer, and then starts
 * loadOrderDetails. OrderDetailsCallback hands the reply to showOrderDetails, which stores it for
 * the row actions. Cancel and the verify-before-delivery flows start through verifyLauncher, so a
 * successful result reloads the order. Plain return and exchange use startActivity and cause no
 * reload. The second set of method names forwards to the same actions.
 */
package in.zennobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.activity.parent.BaseNavigationActivity;
import in.zennobex.android.adapter.OrderDetailsAdapter;
import in.zennobex.android.api.factory.OrdersApiFactory;
import in.zennobex.android.api.model.SubOrderInfo;
import in.zennobex.android.api.response.MyOrderDetailsResponse;
import in.zennobex.android.databinding.ActivityOrderDetailsBinding;
import in.zennobex.android.databinding.OrderDetailsFooterBinding;
import in.zennobex.android.ui.exchange.OrderExchangeActivity;
import in.zennobex.android.ui.model.ReturnOrExchangeType;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.HelpCenterUtil;
import in.zennobex.android.util.MobileNoListener;

import org.apache.commons.lang3.StringUtils;

/**
 * Order details: the shipments of one order as an expandable list (OrderDetailsAdapter), loaded
 * from OrdersApi by the order id in MY_ORDERS_ORDER_ID. The adapter's row actions come back here
 * to open cancel, return, exchange and the return/exchange verification screens.
 */
public class OrderDetailsActivity extends BaseNavigationActivity implements OrderDetailsAdapter.ShipmentListener,
        OrderDetailsAdapter.ExchangeCallbackListener, MobileNoListener, BaseActivity.ActivityMarker {

    /**
     * Main content, inflated into the navigation parent's mainLayout.
     */
    public ActivityOrderDetailsBinding binding;
    public OrderDetailsFooterBinding footerBinding;
    private OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Null until the first reply. startCancelOrder stops while it is null, and the position-based
     * actions read it directly.
     */
    public MyOrderDetailsResponse response;
    public String orderId;
    /**
     * Starts as the intent's MY_ORDERS_BARCODE and is replaced by the barcode of each loaded
     * order.
     */
    public String orderBarCode;

    // Reloads the order once items were cancelled, or a return or exchange was verified.
    private final ActivityResultLauncher<Intent> verifyLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Any other result code, such as a cancelled screen, leaves the shown order as it
                // is.
                if (result.getResultCode() == RESULT_OK) {
                    loadOrderDetails();
                }
            });

    /**
     * Static access for OrderDetailsCallback, which needs the adapter to redraw after a load.
     */
    public static OrderDetailsAdapter getOrderDetailsAdapter(OrderDetailsActivity activity) {
        return activity.orderDetailsAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order_details, mainLayout, true);
        // The drawer toggle gives way to the Up arrow, and the drawer is locked closed so the
        // details screen cannot open it.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        // Registers this screen as hostActivity in the navigation base.
        hostActivity = this;

        // If the extra is missing, orderId is null and is still sent to getOrderDetails.
        orderId = getIntent().getStringExtra("MY_ORDERS_ORDER_ID");
        orderBarCode = getIntent().getStringExtra("MY_ORDERS_BARCODE");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            AppUtils.setupActionBar(this, actionBar);
            String title = getIntent().getStringExtra("INTENT_EXTRA_TITLE");
            // INTENT_EXTRA_TITLE wins when present; otherwise the default order title is used.
            actionBar.setTitle(title != null ? title : getString(R.string.order_title));
        }

        // The activity fills every listener role the adapter takes.
        orderDetailsAdapter = new OrderDetailsAdapter(this, this, this, this);
        footerBinding = OrderDetailsFooterBinding.inflate(getLayoutInflater(), binding.navigationView);
        binding.navigationView.addFooterView(footerBinding.getRoot());
        // The foot's support rows, as the orders list's: help center behind login, and a call to customer care.
        footerBinding.supportSection.header.setOnClickListener(v -> HelpCenterUtil.getInstance().openHelpCenterWithLogin(this));
        footerBinding.supportSection.footer.setOnClickListener(v -> HelpCenterUtil.dialCustomerCare(this));
        binding.navigationView.setAdapter(orderDetailsAdapter);
        loadOrderDetails();
    }

    public final void loadOrderDetails() {
        showProgress();
        // The progress indicator shown here is dismissed by OrderDetailsCallback on every outcome.
        OrdersApiFactory.getInstance().getOrderDetails(orderId, new OrderDetailsCallback(this));
    }

    /**
     * Shows a loaded order: one group per shipment, and the delivery address in the footer.
     */
    public final void showOrderDetails(MyOrderDetailsResponse orderDetails) {
        response = orderDetails;
        orderBarCode = orderDetails.orderBarCode;
        // Runs on every load, including reloads after verifyLauncher, before the new response is
        // given to the adapter.
        orderDetailsAdapter.clearGroups();
        orderDetailsAdapter.setResponse(orderDetails);
        // defaultString turns null parts into empty text. For example, a first name "A" with no
        // last name shows "A " instead of "A null".
        footerBinding.shippingName.setText(StringUtils.defaultString(orderDetails.shipToFirstName) + " " + StringUtils.defaultString(orderDetails.shipToLastName));
        // With every part null this gives ", ,  ", as the separators are always added.
        footerBinding.shippingAddress.setText(StringUtils.defaultString(orderDetails.shipToAddress) + ", " + StringUtils.defaultString(orderDetails.shipToCity) + ", " + StringUtils.defaultString(orderDetails.shipToState) + " " + StringUtils.defaultString(orderDetails.shipToZipCode));
        footerBinding.shippingNumber.setText(StringUtils.defaultString(orderDetails.shipToPhone));
    }

    public final void startCancelOrder() {
        if (response == null) {
            return;
        }
        Intent intent = new Intent(this, OrderCancelActivity.class);
        // The ids come from the loaded response, not from the intent extras.
        intent.putExtra("MASTER_ORDER_ID", response.orderId);
        intent.putExtra("MASTER_ORDER_BAR_CODE", response.orderBarCode);
        // Started through verifyLauncher, so a RESULT_OK from the cancel screen reloads the order.
        verifyLauncher.launch(intent);
        overridePendingTransition(R.anim.trans_right_in, android.R.anim.fade_out);
    }

    public final void startReturn(int position) {
        // Needs a loaded response. position indexes response.subOrderList directly.
        SubOrderInfo subOrder = response.subOrderList.get(position);
        Intent intent = new Intent(this, OrderReturnActivity.class);
        intent.putExtra("MY_ORDERS_ORDER_ID", subOrder.orderId);
        intent.putExtra("MY_ORDERS_BARCODE", subOrder.barCode);
        intent.putExtra("INTENT_EXTRA_TITLE", getString(R.string.order_return_titles));
        // Plain startActivity, so finishing a return does not reload this screen.
        startActivity(intent);
        overridePendingTransition(R.anim.trans_right_in, android.R.anim.fade_out);
    }

    public final void startExchange(int position) {
        SubOrderInfo subOrder = response.subOrderList.get(position);
        Intent intent = new Intent(this, OrderExchangeActivity.class);
        // The exchange screen takes the sub order id under ORDER_ID, not MY_ORDERS_ORDER_ID.
        intent.putExtra("ORDER_ID", subOrder.orderId);
        intent.putExtra("makeRemoteRequest", true);
        intent.putExtra("exchangeLandingScreen", "LISTING");
        startActivity(intent);
        overridePendingTransition(R.anim.trans_right_in, android.R.anim.fade_out);
    }

    // Sub orders that need the invoice code go through the verification screen first.
    public final void startReturnBeforeDelivery(SubOrderInfo subOrder, int position) {
        // Only the sub order's id goes to the verify screen. The launcher reloads the order on
        // RESULT_OK.
        ReturnVerifyActivity.launch(verifyLauncher, this, subOrder.orderId, ReturnOrExchangeType.Return);
    }

    public final void startExchangeBeforeDelivery(SubOrderInfo subOrder, int position) {
        ReturnVerifyActivity.launch(verifyLauncher, this, subOrder.orderId, ReturnOrExchangeType.Exchange);
    }

    // The same actions under the names ShipmentsListAdapter calls.
    public final void cancelOrder() {
        startCancelOrder();
    }

    public final void openReturn(int position) {
        startReturn(position);
    }

    public final void openExchange(int position) {
        startExchange(position);
    }

    public final void onReturnRequested(SubOrderInfo subOrder, int position) {
        startReturnBeforeDelivery(subOrder, position);
    }

    public final void onExchangeRequested(SubOrderInfo subOrder, int position) {
        startExchangeBeforeDelivery(subOrder, position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow behaves exactly like Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
