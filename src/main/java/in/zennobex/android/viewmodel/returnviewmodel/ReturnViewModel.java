/*
 * Drives the order-return address screen: it builds the rows of address options, formats and
 * validates addresses, shows a dialog of pickup dates with an extra none-of-the-above row, updates
 * the continue button and stamps the chosen address, pickup date and courier mode onto every
 * return item, then opens the refund screen with the items marked for return. The context passed
 * in must be an OrderReturnAddressActivity, since several methods cast it to reach that activity.
 * The pickup-date dialog wires its cancel control and row taps to DialogDismissClickListener and
 * PickupDateSelectListener, which call back into closeAddressDialog and onPickupDateSelected here.
 */
package in.zennobex.android.viewmodel.returnviewmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.OrderReturnAddressActivity;
import in.zennobex.android.activity.ReturnItemsRefundActivity;
import in.zennobex.android.adapter.DatesAdapter;
import in.zennobex.android.api.model.Dates;
import in.zennobex.android.api.model.OrderReturnAddressWrapper;
import in.zennobex.android.api.model.ShipmentAddress;
import in.zennobex.android.api.response.OrderRefundInfo;
import in.zennobex.android.api.response.OrderReturnInfoResponse;
import in.zennobex.android.databinding.OrderReturnAddressBinding;
import in.zennobex.android.listener.RecyclerItemTouchListener;
import in.zennobex.android.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class ReturnViewModel extends androidx.databinding.BaseObservable {

    /**
     * Used for strings, colors and dialogs, and cast to OrderReturnAddressActivity by
     * showPickupDatesDialog, closeAddressDialog and navigateToRefund.
     */
    private Context mContext;

    /**
     * Candidate return items; navigateToRefund forwards only those whose isReturnableItemSelected
     * flag is set.
     */
    private List<OrderReturnInfoResponse.ReturnableOrderItem> selectedReturanableObjectList;
    /**
     * Passed unchanged to the refund screen as the refundInfoResponse extra.
     */
    private OrderRefundInfo orderRefundInfo;

    public ReturnViewModel(Context context, OrderRefundInfo orderRefundInfo, List<OrderReturnInfoResponse.ReturnableOrderItem> selectedReturanableObjectList) {
        this.mContext = context;
        this.orderRefundInfo = orderRefundInfo;
        this.selectedReturanableObjectList = selectedReturanableObjectList;
    }

    /**
     * Builds a multi-line address from the non-empty fields in a fixed order, skipping null or
     * empty ones; shipmentAddress itself must not be null. For example phone 1234567890, street 12
     * Main St, city Pune, zip 400001 and state MH give "+91 1234567890\n12 Main St\nPune - 400001,
     * MH". Each separator is appended with the field before it, so a missing state leaves a
     * trailing ", " and all fields empty give an empty string.
     */
    public static String formatAddress(ShipmentAddress shipmentAddress) {
        String address = "";
        if (shipmentAddress.cellPhone != null && shipmentAddress.cellPhone.length() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append("+91 ");
            builder.append(shipmentAddress.cellPhone);
            builder.append("\n");
            address = builder.toString();
        }
        if (shipmentAddress.streetAddress != null && shipmentAddress.streetAddress.length() > 0) {
            StringBuilder builder = new StringBuilder(address);
            builder.append(shipmentAddress.streetAddress);
            builder.append("\n");
            address = builder.toString();
        }
        if (shipmentAddress.landmark != null && shipmentAddress.landmark.length() > 0) {
            StringBuilder builder = new StringBuilder(address);
            builder.append(shipmentAddress.landmark);
            builder.append("\n");
            address = builder.toString();
        }
        if (shipmentAddress.city != null && shipmentAddress.city.length() > 0) {
            StringBuilder builder = new StringBuilder(address);
            builder.append(shipmentAddress.city);
            builder.append(" - ");
            address = builder.toString();
        }
        if (shipmentAddress.zipCode != null && shipmentAddress.zipCode.length() > 0) {
            StringBuilder builder = new StringBuilder(address);
            builder.append(shipmentAddress.zipCode);
            builder.append(", ");
            address = builder.toString();
        }
        if (shipmentAddress.state != null && shipmentAddress.state.length() > 0) {
            StringBuilder builder = new StringBuilder(address);
            builder.append(shipmentAddress.state);
            address = builder.toString();
        }
        return address;
    }

    /**
     * Validates the address entered by the user
     *
     * @return - returns an error message for the first invalid field, or the save address text if all fields are valid
     */
    public String validateAddress(OrderReturnAddressBinding binding) {
        // Pincode and mobile lengths are compared untrimmed and must be exactly 6 and 10
        // characters, so surrounding spaces make them fail.
        if (binding.addNewPincodeEt.getText().toString().length() != 6) {
            return mContext.getResources().getString(R.string.enter_correct_pincode);
        }
        if (binding.addNewAddressMobileEt.getText().toString().length() != 10) {
            return mContext.getResources().getString(R.string.enter_correct_phone_no);
        }
        // Name must be non-blank after trimming and then contain only letters, whitespace, dots
        // and apostrophes; blanks are rejected first because the pattern alone accepts an empty
        // string.
        if (binding.addNewAddressNameEt.getText().toString().trim().length() == 0) {
            return mContext.getResources().getString(R.string.enter_correct_name);
        }
        if (!AppUtils.matchesRegex(binding.addNewAddressNameEt.getText().toString().trim(), "^[a-zA-Z\\s.']*$")) {
            return String.format(mContext.getString(R.string.special_chars_allowed_in_name), "Name");
        }
        if (binding.addNewAddressEditextTc.getText().toString().trim().length() == 0) {
            return mContext.getResources().getString(R.string.enter_correct_address);
        }
        // Address may hold letters, digits, whitespace and the characters , ' . # / ( ) - only.
        if (!AppUtils.matchesRegex(binding.addNewAddressEditextTc.getText().toString().trim(), "^[a-zA-Z0-9\\s,'.#\\/()-]*$")) {
            return String.format(mContext.getString(R.string.special_chars_allowed), "Address");
        }
        if (binding.addNewCityEt.getText().toString().trim().length() == 0) {
            return mContext.getResources().getString(R.string.enter_correct_city);
        }
        if (binding.addNewPostalAddress.getText().toString().trim().length() == 0) {
            return mContext.getResources().getString(R.string.enter_correct_state);
        }
        // Landmark is optional: its pattern is applied only when something other than whitespace
        // was typed.
        if (binding.addNewLandmarkEt.getText().toString().trim().length() > 0 && !AppUtils.matchesRegex(binding.addNewLandmarkEt.getText().toString().trim(), "^[a-zA-Z0-9\\s,'.#\\/()-]*$")) {
            return String.format(mContext.getString(R.string.special_chars_allowed), "Landmark");
        }
        // onPickupDateSelected writes either a date value or the none-of-the-above text into this
        // field, and both pass this check.
        if (binding.addNewAddressPickUpDateEt.getText().toString().trim().length() == 0) {
            return mContext.getResources().getString(R.string.select_correct_pickup_date);
        }
        return mContext.getResources().getString(R.string.save_address);
    }

    /**
     * Displays the dates on a dialog form
     */
    public void showPickupDatesDialog(OrderReturnAddressBinding binding, List<Dates> dates, int index) {
        // An empty date list shows no dialog at all, so there is no none-of-the-above row to pick
        // either.
        if (dates.size() <= 0) return;
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.order_return_pickup_dates_dialog);

        RecyclerView datesFieldList = (RecyclerView) dialog.findViewById(R.id.order_return_pickup_date_dialog_listview);
        // The adapter gets a copy with the none row appended, while the touch listener below gets
        // the original list; with 3 dates the adapter has 4 rows and row 3 means none. The
        // appending goes through the activity's own returnViewModel, another cast of mContext.
        RecyclerView.Adapter<DatesAdapter.DatesViewHolder> adapter = new DatesAdapter(((OrderReturnAddressActivity) mContext).returnViewModel.appendNoneOption(dates), index);
        datesFieldList.setAdapter(adapter);
        datesFieldList.setHasFixedSize(true);
        datesFieldList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.VERTICAL, false));
        adapter.notifyDataSetChanged();
        TextView cancelButton = (TextView) dialog.findViewById(R.id.order_return_pickup_cancel_dialog);
        cancelButton.setOnClickListener(new DialogDismissClickListener(this, binding, dialog));

        // Row taps go through RecyclerItemTouchListener to PickupDateSelectListener, which calls
        // onPickupDateSelected with the tapped position.
        datesFieldList.addOnItemTouchListener(new RecyclerItemTouchListener(mContext, new PickupDateSelectListener(this, dates, binding, dialog)));
        // Outside taps cannot close the dialog, so it closes by choosing a row or through the
        // cancel control, which also clears the activity's address selection.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Returns a new list holding the given dates in order plus a last entry whose value and
     * pickupDate are both the none-of-the-above string; the input list is left unchanged.
     */
    public ArrayList appendNoneOption(List<Dates> dates) {
        ArrayList<Dates> updatedDatesList = new ArrayList<>();
        Dates noneDateObj = new Dates();
        noneDateObj.value = mContext.getString(R.string.none_of_the_above);
        noneDateObj.pickupDate = mContext.getString(R.string.none_of_the_above);
        for (Dates dateObj : dates) {
            updatedDatesList.add(dateObj);
        }
        updatedDatesList.add(noneDateObj);
        return updatedDatesList;
    }

    /**
     * A position equal to dates.size() is the appended none row, since the adapter list is one
     * longer than dates. Picking it writes the none text and shows bottomLayout; picking a real
     * date writes its value and hides bottomLayout. Either way the dialog is then dismissed.
     */
    public static void onPickupDateSelected(ReturnViewModel viewModel, List<Dates> dates, OrderReturnAddressBinding binding, Dialog dialog, int position) {
        Dates selectedDate = new Dates();
        if (position == dates.size()) {
            binding.addNewAddressPickUpDateEt.setText(viewModel.mContext.getString(R.string.none_of_the_above));
            binding.bottomLayout.setVisibility(View.VISIBLE);
            selectedDate.value = viewModel.mContext.getString(R.string.none_of_the_above);
            selectedDate.pickupDate = viewModel.mContext.getString(R.string.none_of_the_above);
        } else {
            binding.addNewAddressPickUpDateEt.setText(dates.get(position).value);
            binding.bottomLayout.setVisibility(View.GONE);
            selectedDate.value = dates.get(position).value;
            selectedDate.pickupDate = dates.get(position).pickupDate;
        }
        dialog.dismiss();
    }

    /**
     * Hides the pickup date hint, closes the dialog and clears the address selection
     *
     * @param dialog  - pickup dates dialog box
     */
    public static void closeAddressDialog(ReturnViewModel viewModel, OrderReturnAddressBinding binding, Dialog dialog) {
        binding.bottomLayout.setVisibility(View.GONE);
        // The activity's address selection is cleared after the dismissal, which needs mContext to
        // be an OrderReturnAddressActivity.
        dialog.dismiss();
        ((OrderReturnAddressActivity) viewModel.mContext).updateAddressSelection(null, null, false, false);
    }

    /**
     * Joins all words of an array except the first one into a new string
     *
     * @param wordArray - string of words to be joined
     * @return - returns the joined words, or null for an empty array
     */
    public static String joinWords(String[] wordArray) {
        // The test holds for any array of length 1 or more, so only an empty array returns null.
        // Index 0 is dropped and the rest are joined with single spaces, so ["Flat", "12", "B"]
        // gives "12 B" and a one-element array gives an empty string.
        if (wordArray.length - 1 >= 0) {
            String joinedWord = "";
            for (int i = 0; i < wordArray.length; i++) {
                if (i != 0) {
                    StringBuilder builder = new StringBuilder(joinedWord);
                    builder.append(wordArray[i]);
                    builder.append(" ");
                    joinedWord = builder.toString();
                }
            }
            // Trimming removes the space appended after the last word.
            joinedWord = joinedWord.trim();
            return joinedWord;
        }
        return null;
    }

    /**
     * Builds the list of address options shown to the user.
     *
     * @param shipmentAddress - shipment address of the user
     * @return - returns the address options, empty when there is no shipment address
     */
    public ArrayList buildAddressOptions(ShipmentAddress shipmentAddress) {
        // A null address yields an empty list. Otherwise four rows are added in display order:
        // shipment header, the address itself, a separator and the select-another-address header,
        // each with every flag false. Rows are told apart by their type string, which
        // removeWrapperByType later matches.
        ArrayList<OrderReturnAddressWrapper> dummyShipmentAddresses = new ArrayList<>();
        if (shipmentAddress != null) {
            //Header for shipment address
            OrderReturnAddressWrapper shipmentAddressHeader = new OrderReturnAddressWrapper();
            shipmentAddressHeader.type = mContext.getResources().getString(R.string.shipment_address_header);
            shipmentAddressHeader.shipmentAddress = null;
            shipmentAddressHeader.radioButtonChecked = false;
            shipmentAddressHeader.showPickUpdate = false;
            shipmentAddressHeader.receiveCallLayout = false;
            dummyShipmentAddresses.add(shipmentAddressHeader);

            //Shipments address display
            OrderReturnAddressWrapper shipmentAddressObj = new OrderReturnAddressWrapper();
            shipmentAddressObj.type = mContext.getResources().getString(R.string.shipment_address);
            shipmentAddressObj.shipmentAddress = shipmentAddress;
            shipmentAddressObj.radioButtonChecked = false;
            shipmentAddressObj.showPickUpdate = false;
            shipmentAddressObj.receiveCallLayout = false;
            dummyShipmentAddresses.add(shipmentAddressObj);

            OrderReturnAddressWrapper divider = new OrderReturnAddressWrapper();
            divider.type = mContext.getResources().getString(R.string.item_separator);
            divider.radioButtonChecked = false;
            divider.showPickUpdate = false;
            divider.receiveCallLayout = false;
            dummyShipmentAddresses.add(divider);

            //Header for add new address
            OrderReturnAddressWrapper newAddressHeader = new OrderReturnAddressWrapper();
            newAddressHeader.type = mContext.getResources().getString(R.string.select_another_address_header);
            newAddressHeader.radioButtonChecked = false;
            newAddressHeader.showPickUpdate = false;
            newAddressHeader.receiveCallLayout = false;
            dummyShipmentAddresses.add(newAddressHeader);
        }
        return dummyShipmentAddresses;
    }

    /**
     * Sets the next action button in the return address page
     *
     * @param preSelectedShipmentAddress - pre selected address object from previous screen
     * @param listOfReturnItems          - items to be returned
     * @param btnNext                    - the next continue button that has to be updated
     * @return - returns the list of return items, updated with the selection when one was made
     */
    public List<OrderReturnInfoResponse.ReturnableOrderItem> updateContinueButton(ShipmentAddress preSelectedShipmentAddress,
                                                                                  List<OrderReturnInfoResponse.ReturnableOrderItem> listOfReturnItems,
                                                                                  Button btnNext, Dates preSelectedPickUpDate, boolean isSelectCourierSelected, boolean isNewAddress) {
        //Update the shipment address in response
        if (preSelectedShipmentAddress != null && preSelectedPickUpDate != null) {
            // Having both an address and a pickup date takes precedence over the courier flag.
            // Each item object is modified in place and the returned list holds those same
            // objects, so the caller's original list sees the changes too.
            btnNext.setEnabled(true);
            btnNext.setText(mContext.getResources().getString(R.string.continue_text));
            btnNext.setTextColor(mContext.getResources().getColor(R.color.white));
            List<OrderReturnInfoResponse.ReturnableOrderItem> returnableList = new ArrayList<>();
            for (int x = 0; x < listOfReturnItems.size(); x++) {
                OrderReturnInfoResponse.ReturnableOrderItem returnableOrderItem = listOfReturnItems.get(x);
                returnableOrderItem.selectedShipmentAddress = preSelectedShipmentAddress;
                returnableOrderItem.isShipmentAddressSelected = true;
                returnableOrderItem.selectedPickUpDate = preSelectedPickUpDate;
                returnableOrderItem.isPickUpDateSelected = true;
                returnableOrderItem.isSelfCourier = false;
                returnableOrderItem.isNewAddress = isNewAddress;
                returnableList.add(returnableOrderItem);
            }
            listOfReturnItems = returnableList;
        } else if (isSelectCourierSelected) {
            btnNext.setEnabled(true);
            btnNext.setText(mContext.getResources().getString(R.string.continue_text));
            btnNext.setTextColor(mContext.getResources().getColor(R.color.white));
            List<OrderReturnInfoResponse.ReturnableOrderItem> returnableList = new ArrayList<>();
            for (int x = 0; x < listOfReturnItems.size(); x++) {
                OrderReturnInfoResponse.ReturnableOrderItem returnableOrderItem = listOfReturnItems.get(x);
                returnableOrderItem.selectedShipmentAddress = preSelectedShipmentAddress;
                returnableOrderItem.isShipmentAddressSelected = true;
                returnableOrderItem.selectedPickUpDate = preSelectedPickUpDate;
                returnableOrderItem.isPickUpDateSelected = true;
                returnableOrderItem.isSelfCourier = true;
                returnableOrderItem.isNewAddress = isNewAddress;
                returnableList.add(returnableOrderItem);
            }
            listOfReturnItems = returnableList;
        } else {
            // When neither condition holds, the button is disabled, its label asks for an address,
            // and the items are returned untouched.
            btnNext.setEnabled(false);
            btnNext.setText(mContext.getResources().getString(R.string.select_an_address));
            btnNext.setTextColor(mContext.getResources().getColor(R.color.fifty_percent_white_opacity));
            return listOfReturnItems;
        }
        return listOfReturnItems;
    }

    /**
     * Removes the first wrapper of the given type from the list.
     *
     * @param type              - type of the wrapper to remove
     * @param addressWrapperArr - list that contains the wrapper
     */
    public static void removeWrapperByType(String type, List<OrderReturnAddressWrapper> addressWrapperArr) {
        // Stops after the first case-insensitive match, so later wrappers of the same type stay
        // and no index is skipped after the removal; a missing type leaves the list unchanged.
        for (int i = 0; i < addressWrapperArr.size(); i++) {
            if (addressWrapperArr.get(i).type.equalsIgnoreCase(type)) {
                addressWrapperArr.remove(i);
                break;
            }
        }
    }

    /**
     * Opens the refund screen with the selected returnable items.
     */
    public static void navigateToRefund(ReturnViewModel viewModel) {
        Intent intent = new Intent(viewModel.mContext, ReturnItemsRefundActivity.class);
        intent.putExtra("INTENT_EXTRA_TITLE", viewModel.mContext.getString(R.string.order_return_titles));
        // Only items flagged isReturnableItemSelected go to the refund screen, in their original
        // order; an empty selection still launches it with an empty list.
        ArrayList<OrderReturnInfoResponse.ReturnableOrderItem> listOfSelectedReturanableObjects = new ArrayList<>();
        for (OrderReturnInfoResponse.ReturnableOrderItem returnableOrderItem : viewModel.selectedReturanableObjectList) {
            if (returnableOrderItem.isReturnableItemSelected) {
                listOfSelectedReturanableObjects.add(returnableOrderItem);
            }
        }
        intent.putExtra("listOfSelectedReturnableObjects", listOfSelectedReturanableObjects);
        intent.putExtra("refundInfoResponse", viewModel.orderRefundInfo);
        // The refund screen slides in from the right while this one fades, and the transition call
        // casts mContext to OrderReturnAddressActivity.
        viewModel.mContext.startActivity(intent);
        ((OrderReturnAddressActivity) viewModel.mContext).overridePendingTransition(R.anim.trans_right_in, android.R.anim.fade_out);
    }
}
