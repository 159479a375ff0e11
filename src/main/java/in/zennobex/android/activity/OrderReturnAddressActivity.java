/*
 * Lets the user choose where the returned items are picked up. The selected items and the refund
 * info come in as intent extras. The first item supplies the order's address, pickup dates and
 * other addresses for AddressListAdapter2. updateAddressSelection writes each choice onto every
 * item and enables the button once the choice is complete. ReturnViewModel holds the same item
 * list, so it sees those writes when its button is pressed.
 */
package in.zennobex.android.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.zennobex.android.R;
import in.zennobex.android.activity.parent.BaseNavigationActivity;
import in.zennobex.android.adapter.AddressListAdapter2;
import in.zennobex.android.api.model.Addresses;
import in.zennobex.android.api.model.Dates;
import in.zennobex.android.api.model.OrderReturnAddressWrapper;
import in.zennobex.android.api.model.ShipmentAddress;
import in.zennobex.android.api.response.OrderRefundInfo;
import in.zennobex.android.api.response.OrderReturnInfoResponse;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.databinding.ActivityOrderReturnAddressBinding;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.DialogUtil;
import in.zennobex.android.viewmodel.returnviewmodel.ReturnViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pickup address of a return: the order's address, the customer's other addresses, a new
 * address or self courier (AddressListAdapter2). The chosen address and pickup date go onto every
 * picked item; the bound button (ReturnViewModel) then opens the refund screen.
 */
public class OrderReturnAddressActivity extends BaseNavigationActivity {

    public ActivityOrderReturnAddressBinding addressBinding;
    public ReturnViewModel returnViewModel;
    /**
     * Starts as an empty list so that a missing extra leaves it empty rather than null.
     */
    public List<OrderReturnInfoResponse.ReturnableOrderItem> selectedItems = new ArrayList<>();
    private AddressListAdapter2 addressAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addressBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order_return_address, mainLayout, true);
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            AppUtils.setupActionBar(this, actionBar);
            actionBar.setTitle(getIntent().getStringExtra("INTENT_EXTRA_TITLE"));
        }
        // Unchecked cast of the ArrayList that OrderReturnActivity puts under this key.
        List<OrderReturnInfoResponse.ReturnableOrderItem> items = (List<OrderReturnInfoResponse.ReturnableOrderItem>) getIntent().getSerializableExtra("listOfSelectedReturnableObjects");
        if (items != null) {
            selectedItems = items;
        }
        OrderRefundInfo refundInfo = getIntent().getParcelableExtra("refundInfoResponse");
        // The view model gets this exact list instance, so the fields that updateAddressSelection
        // sets later are visible to it.
        returnViewModel = new ReturnViewModel(this, refundInfo, selectedItems);
        addressBinding.setViewModel(returnViewModel);

        // The first picked item carries the order's address, pickup dates and other addresses.
        ShipmentAddress defaultAddress = null;
        List<Dates> pickupDates = new ArrayList<>();
        List<Addresses> otherAddresses = new ArrayList<>();
        // With no items, the address stays null and both lists stay empty; the adapter still gets
        // the four rows below.
        if (!selectedItems.isEmpty()) {
            defaultAddress = selectedItems.get(0).shipmentAddress;
            if (selectedItems.get(0).dates != null) {
                pickupDates = selectedItems.get(0).dates;
            }
            if (selectedItems.get(0).addresses != null) {
                otherAddresses = selectedItems.get(0).addresses;
            }
        }
        List<OrderReturnAddressWrapper> rows = new ArrayList<>();
        // Row order is fixed: header, order address, separator, then the header for other
        // addresses. Only the order address row has showPickUpdate set. Each row's type is the
        // resolved text of its string resource.
        rows.add(wrapper(R.string.shipment_address_header, null, false));
        rows.add(wrapper(R.string.shipment_address, defaultAddress, true));
        rows.add(wrapper(R.string.item_separator, null, false));
        rows.add(wrapper(R.string.select_another_address_header, null, false));

        addressAdapter = new AddressListAdapter2(this, pickupDates, rows, otherAddresses);
        addressBinding.addressList.setLayoutManager(new LinearLayoutManager(this));
        addressBinding.addressList.setAdapter(addressAdapter);
        // The button stays disabled until updateAddressSelection sees a complete choice.
        addressBinding.button.setEnabled(false);
    }

    private OrderReturnAddressWrapper wrapper(int typeRes, ShipmentAddress address, boolean showPickUpDate) {
        OrderReturnAddressWrapper wrapper = new OrderReturnAddressWrapper();
        wrapper.type = getString(typeRes);
        wrapper.shipmentAddress = address;
        wrapper.showPickUpdate = showPickUpDate;
        return wrapper;
    }

    /**
     * Puts the pickup choice on every picked item: an address with its pickup date, or self
     * courier. The refund step opens once one of them is complete.
     */
    public final void updateAddressSelection(ShipmentAddress address, Dates pickUpDate, boolean isSelfCourier, boolean isNewAddress) {
        // Every call overwrites the previous choice on all items, so only the latest selection is
        // kept.
        for (OrderReturnInfoResponse.ReturnableOrderItem item : selectedItems) {
            item.selectedShipmentAddress = address;
            item.selectedPickUpDate = pickUpDate;
            // Both flags are derived from nullness, so a null date clears isPickUpDateSelected
            // even when an address is kept.
            item.isShipmentAddressSelected = address != null;
            item.isPickUpDateSelected = pickUpDate != null;
            item.isSelfCourier = isSelfCourier;
            item.isNewAddress = isNewAddress;
        }
        // For example, an address without a date keeps the button disabled, while self courier
        // enables it with no address and no date.
        addressBinding.button.setEnabled(isSelfCourier || (address != null && pickUpDate != null));
    }

    public final void showErrorAlert(String message) {
        DialogUtil.showSingleButtonDialog(this, message);
    }

    public final void showMessage(String message) {
        ToastUtils.showSnackbar(this, 2, message);
    }

    /**
     * Exposes the base class's dismissProgress to callers outside this activity.
     */
    public final void hideProgress() {
        dismissProgress();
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
