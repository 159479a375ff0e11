/*
 * Drives a RecyclerView of return-pickup address choices from a shared list of
 * OrderReturnAddressWrapper rows. Each row's string type is matched against string resources to
 * pick one of eleven view types. Click handlers rewrite that list in place: they insert, remove
 * and re-flag rows such as the add-new header, the entry form, the saved new address and the
 * courier option, then call notifyDataSetChanged so every visible row is rebound from its flags.
 * Each change of choice is also reported to the hosting OrderReturnAddressActivity through
 * updateAddressSelection, and the activity's view model formats, validates and removes rows.
 * Several insertions use offsets from the list's end, so they depend on the trailing rows that
 * expandOtherAddresses appends.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.OrderReturnAddressActivity;
import in.zennobex.android.api.factory.VerificationApiFactory;
import in.zennobex.android.api.model.Addresses;
import in.zennobex.android.api.model.Dates;
import in.zennobex.android.api.model.OrderReturnAddressWrapper;
import in.zennobex.android.api.model.ShipmentAddress;
import in.zennobex.android.databinding.OrderReturnAddNewAddressHeaderBinding;
import in.zennobex.android.databinding.OrderReturnAddressBinding;
import in.zennobex.android.databinding.OrderReturnAddressShippingAddressesHeaderBinding;
import in.zennobex.android.databinding.OrderReturnCourierHeaderBinding;
import in.zennobex.android.databinding.OrderReturnCourierItemsBinding;
import in.zennobex.android.databinding.OrderReturnSaveNewAddressBinding;
import in.zennobex.android.databinding.OrderReturnSelectAnotherAddressBinding;
import in.zennobex.android.databinding.OrderReturnShipmentAddressItemBinding;
import in.zennobex.android.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Selection state lives only in the wrappers' radioButtonChecked, showPickUpdate and
 * receiveCallLayout flags, so any change to a choice must set those flags and then rebind. Only
 * ListedAddressViewHolder keeps view references; the other holders just wrap a root view.
 */
public final class AddressListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Cast to OrderReturnAddressActivity in most handlers and binds, so the adapter must be built
     * with that activity; any other Context fails with ClassCastException at the first such cast.
     */
    private Context mContext;
    /**
     * Created from the first parent seen in onCreateViewHolder and reused for every later binding
     * inflation.
     */
    private LayoutInflater inflater;

    /**
     * Passed to the activity's view model, which appends a none option to it and shows the pickup
     * date dialog from it.
     */
    private List<Dates> mPickUpDatesList;
    /**
     * Pickup date last chosen through the adapter. selectAddress and both submit paths set its
     * value and pickupDate to the none_of_the_above string. showNewAddressForm, editSavedAddress
     * and a validated submit reset it to null, and a null value makes the saved-address bind skip
     * its date block.
     */
    private Dates selectedPickUpDate = new Dates();
    /**
     * Extra addresses that can be picked instead of the primary one. expandOtherAddresses copies
     * each of them into a listed-address row the first time it runs; a null list adds no rows.
     */
    private List<Addresses> otherListedAddresses;
    // Address header , address item ,select another address header ,address list, add new address header , add new address item , save new address item ,
    private static final int ITEM_TYPE_SHIPMENT_ADDRESS_HEADER = 0;
    private static final int ITEM_TYPE_SHIPMENT_ADDRESS = 1;
    private static final int ITEM_TYPE_SELECT_ANOTHER_ADDRESS_HEADER = 2;
    private static final int ITEM_TYPE_SELECT_LIST_OF_ADDRESSES = 3;
    private static final int ITEM_TYPE_ADD_NEW_ADDRESS_HEADER = 4;
    private static final int ITEM_TYPE_ADD_A_NEW_ADDRESS_FIELD = 5;
    private static final int ITEM_TYPE_SAVE_NEW_ADDRESS = 6;
    private static final int ITEM_TYPE_COURIER_ITEM = 7;
    /**
     * The separator and courier bottom types share the separator layout and bind nothing. The
     * bottom type stays separate so the courier bind can find that row by type and scroll to it.
     */
    private static final int ITEM_TYPE_ITEM_SEPARATOR = 8;
    private static final int ITEM_TYPE_COURIER_ITEM_HEADER = 9;
    private static final int ITEM_TYPE_COURIER_ITEM_BOTTOM = 10;

    /**
     * Latch set by the first expandOtherAddresses call; nothing in this class clears it, so later
     * taps on the select-another header change nothing.
     */
    private boolean anotherAddressSelected = false;

    /**
     * Each binding field holds the binding made by the latest onCreateViewHolder call for its view
     * type. onBindViewHolder writes through these fields, not through the holder it is given,
     * except for listed addresses.
     */
    private OrderReturnCourierItemsBinding mOrderReturnCourierItemBinding;
    private OrderReturnCourierHeaderBinding mOrderReturnCourierHeaderBinding;
    private OrderReturnAddressShippingAddressesHeaderBinding mSelectShipmentAddressHeaderBinding;
    /**
     * Assigned by both the shipment-address and listed-address types, because both inflate the
     * same item layout. The listed-address bind reads its views from ListedAddressViewHolder
     * instead of from this field.
     */
    private OrderReturnShipmentAddressItemBinding mOrderReturnShipmentAddressItemBinding;
    private OrderReturnSelectAnotherAddressBinding mOrderReturnSelectAnotherAddressBinding;
    private OrderReturnAddNewAddressHeaderBinding mOrderReturnAddNewAddressHeaderBinding;
    private OrderReturnAddressBinding mOrderReturnAddNewAdressBinding;
    private OrderReturnSaveNewAddressBinding mOrderReturnSaveNewAddressBinding;

    private DatesAdapter mOrderReturnPickUpDatesAdapter;
    /**
     * The constructor replaces this empty list with the caller's list. Every insertion, removal
     * and flag change made here therefore also shows in the caller's list, and getItemCount and
     * getItemViewType read it directly.
     */
    private List<OrderReturnAddressWrapper> orderReturnAddressWrapperList = new ArrayList<>();
    /**
     * Title text of the entry form. editSavedAddress switches it to "Edit address", and nothing in
     * this class switches it back, so later forms keep that title.
     */
    private String addNewAddressFieldHeaderText = "Add new address";
    /**
     * HTML pickup-date line for the checked address row. It is shown only when it is non-empty and
     * the row has both showPickUpdate and radioButtonChecked set. Most actions that move the
     * selection reset it to "".
     */
    private String returnShipmentPickupDateText = "";
    /**
     * The pincode field that already carries the pincode TextWatcher.
     */
    private View mPincodeWatchedView;


    /**
     * Keeps references to the caller's lists rather than copies, so changes made by either side
     * are seen by the other.
     */
    public AddressListAdapter2(Context mContext, List<Dates> mPickUpDatesList, List<OrderReturnAddressWrapper> orderReturnAddressWrapperList, List<Addresses>otherListedAddresses) {
        this.mContext = mContext;
        this.mPickUpDatesList = mPickUpDatesList;
        this.orderReturnAddressWrapperList = orderReturnAddressWrapperList;
        this.otherListedAddresses=otherListedAddresses;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        // Every value getItemViewType can return has a case here, so the trailing null return is
        // not reached through that method.
        switch (viewType) {

            case ITEM_TYPE_SHIPMENT_ADDRESS_HEADER:
                mSelectShipmentAddressHeaderBinding = DataBindingUtil.inflate(this.inflater, R.layout.select_shipment_address_header, parent, false);
                return new SelectShipmentAddressHeaderViewHolder(mSelectShipmentAddressHeaderBinding);

            case ITEM_TYPE_SHIPMENT_ADDRESS:
                mOrderReturnShipmentAddressItemBinding = DataBindingUtil.inflate(this.inflater, R.layout.order_return_shipment_address_item, parent, false);
                return new ShipmentAddressViewHolder(mOrderReturnShipmentAddressItemBinding);

            case ITEM_TYPE_SELECT_ANOTHER_ADDRESS_HEADER:
                mOrderReturnSelectAnotherAddressBinding = DataBindingUtil.inflate(this.inflater, R.layout.order_return_select_another_address, parent, false);
                return new SelectAnotherAddressViewHolder(mOrderReturnSelectAnotherAddressBinding);
            case ITEM_TYPE_SELECT_LIST_OF_ADDRESSES:
                mOrderReturnShipmentAddressItemBinding = DataBindingUtil.inflate(this.inflater, R.layout.order_return_shipment_address_item, parent, false);
                return new ListedAddressViewHolder(mOrderReturnShipmentAddressItemBinding);

            case ITEM_TYPE_ADD_NEW_ADDRESS_HEADER:
                mOrderReturnAddNewAddressHeaderBinding = DataBindingUtil.inflate(this.inflater, R.layout.order_return_add_new_address_header, parent, false);
                return new AddNewAddressHeaderViewHolder(mOrderReturnAddNewAddressHeaderBinding);

            case ITEM_TYPE_ADD_A_NEW_ADDRESS_FIELD:
                mOrderReturnAddNewAdressBinding = DataBindingUtil.inflate(this.inflater, R.layout.order_return_add_new_adress, parent, false);
                return new AddNewAddressViewHolder(mOrderReturnAddNewAdressBinding);

            case ITEM_TYPE_SAVE_NEW_ADDRESS:
                mOrderReturnSaveNewAddressBinding = DataBindingUtil.inflate(this.inflater, R.layout.order_return_save_new_address, parent, false);
                return new SaveNewAddressViewHolder(mOrderReturnSaveNewAddressBinding);
            case ITEM_TYPE_COURIER_ITEM:
                mOrderReturnCourierItemBinding = DataBindingUtil.inflate(this.inflater, R.layout.order_return_courier_item, parent, false);
                return new CourierItemViewHolder(mOrderReturnCourierItemBinding);

            case ITEM_TYPE_ITEM_SEPARATOR:
            case ITEM_TYPE_COURIER_ITEM_BOTTOM:
                // This type has no data binding: it inflates the plain separator layout with a
                // fresh LayoutInflater and wraps the view directly in SeparatorViewHolder.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.returnable_item_separator, parent, false);
                return new SeparatorViewHolder(v);
            case ITEM_TYPE_COURIER_ITEM_HEADER:
                mOrderReturnCourierHeaderBinding = DataBindingUtil.inflate(this.inflater, R.layout.order_return_courier_header, parent, false);
                return new CourierHeaderViewHolder(mOrderReturnCourierHeaderBinding);
        }
        return null;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so the case taken always matches the wrapper
        // currently at that index in the list.
        int viewType = getItemViewType(position);
        switch (viewType) {

            case ITEM_TYPE_SHIPMENT_ADDRESS_HEADER:
                break;

            case ITEM_TYPE_SHIPMENT_ADDRESS:
                mOrderReturnShipmentAddressItemBinding.shipmentAddressDetailsContainer.setVisibility(View.VISIBLE);

                // Rows of this type must carry a non-null shipmentAddress. So must rows whose type
                // falls back to this case in getItemViewType.
                ShipmentAddress shipmentAddress = orderReturnAddressWrapperList.get(position).shipmentAddress;
                mOrderReturnShipmentAddressItemBinding.shipmentAddressName.setText(shipmentAddress.firstName + " " + shipmentAddress.lastName);
                // Formatting is delegated to the activity's view model; the listed and saved rows
                // use the same call.
                String completeAddress = ((OrderReturnAddressActivity) mContext).returnViewModel.formatAddress(shipmentAddress);
                mOrderReturnShipmentAddressItemBinding.shipmentAddressCompleteAddress.setText(completeAddress);
                // An opa address is shown but can't be picked. Its radio, name, click view and
                // container are disabled, and disabled views don't perform clicks, so the
                // listeners set below on those views do not fire. The outside-pickup reason is
                // shown instead.
                if (shipmentAddress.opa) {
                    mOrderReturnShipmentAddressItemBinding.radioClickView.setEnabled(false);
                    mOrderReturnShipmentAddressItemBinding.shipmentAddressName.setEnabled(false);
                    mOrderReturnShipmentAddressItemBinding.shipmentRadioButton.setEnabled(false);
                    mOrderReturnShipmentAddressItemBinding.shipmentAddressDetailsContainer.setEnabled(false);
                    mOrderReturnShipmentAddressItemBinding.reasonForOutsidePickup.setVisibility(View.VISIBLE);
                } else {
                    mOrderReturnShipmentAddressItemBinding.radioClickView.setEnabled(true);
                    mOrderReturnShipmentAddressItemBinding.shipmentAddressName.setEnabled(true);
                    mOrderReturnShipmentAddressItemBinding.shipmentRadioButton.setEnabled(true);
                    mOrderReturnShipmentAddressItemBinding.shipmentAddressDetailsContainer.setEnabled(true);
                    mOrderReturnShipmentAddressItemBinding.reasonForOutsidePickup.setVisibility(View.GONE);
                }
                // Each listener captures the position passed to this bind. After rows are inserted
                // or removed, the notifyDataSetChanged that follows rebinds and replaces these
                // listeners with fresh positions.
                mOrderReturnShipmentAddressItemBinding.radioClickView.setOnClickListener(v -> {
                    onShipmentAddressChecked(shipmentAddress, position);
                });
                mOrderReturnShipmentAddressItemBinding.shipmentAddressName.setOnClickListener(v -> {
                    onShipmentAddressChecked(shipmentAddress, position);
                });
                mOrderReturnShipmentAddressItemBinding.shipmentAddressDetailsContainer.setOnClickListener(v -> {
                    onShipmentAddressChecked(shipmentAddress, position);
                });

                mOrderReturnShipmentAddressItemBinding.returnShipmentPickupDatelayout.setOnClickListener(v -> {
                    onShipmentAddressChecked(shipmentAddress, position);
                });


                // A checked row gets the semibold face and an unchecked row the regular one. The
                // typeface is looked up by the name held in the string resource.
                if (orderReturnAddressWrapperList.get(position).radioButtonChecked) {
                    mOrderReturnShipmentAddressItemBinding.shipmentRadioButton.setChecked(true);
                    if (mContext != null) {
                        mOrderReturnShipmentAddressItemBinding.shipmentAddressName.setTypeface(AppUtils.getTypeface(mContext, mContext.getString(R.string.averta_semibold)));
                    }
                } else {
                    mOrderReturnShipmentAddressItemBinding.shipmentRadioButton.setChecked(false);
                    mOrderReturnShipmentAddressItemBinding.returnShipmentPickupDatelayout.setVisibility(View.GONE);
                    if (!shipmentAddress.opa)
                        mOrderReturnShipmentAddressItemBinding.reasonForOutsidePickup.setVisibility(View.GONE);
                    if (mContext != null) {
                        mOrderReturnShipmentAddressItemBinding.shipmentAddressName.setTypeface(AppUtils.getTypeface(mContext, mContext.getString(R.string.averta_regular)));
                    }

                }

                // Example: after selectAddress on this row, showPickUpdate and radioButtonChecked
                // are both true. If returnShipmentPickupDateText is still "", the date layout
                // stays GONE anyway.
                if (orderReturnAddressWrapperList.get(position).showPickUpdate && orderReturnAddressWrapperList.get(position).radioButtonChecked) {
                    if (!TextUtils.isEmpty(returnShipmentPickupDateText)) {
                        mOrderReturnShipmentAddressItemBinding.returnShipmentPickupDatelayout.setVisibility(View.VISIBLE);
                        mOrderReturnShipmentAddressItemBinding.returnShipmentPickupDate.setText(Html.fromHtml(returnShipmentPickupDateText));
                    } else
                        mOrderReturnShipmentAddressItemBinding.returnShipmentPickupDatelayout.setVisibility(View.GONE);
                } else
                    mOrderReturnShipmentAddressItemBinding.returnShipmentPickupDatelayout.setVisibility(View.GONE);

                // selectAddress clears receiveCallLayout on every row and sets it on the chosen
                // one, because on that path the date is none_of_the_above. Only the chosen row
                // therefore shows the call layout.
                if (orderReturnAddressWrapperList.get(position).receiveCallLayout) {
                    mOrderReturnShipmentAddressItemBinding.returnCallPickupLayout.setVisibility(View.VISIBLE);
                } else
                    mOrderReturnShipmentAddressItemBinding.returnCallPickupLayout.setVisibility(View.GONE);


                mOrderReturnShipmentAddressItemBinding.returnShipmentAddressLayoutContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));

                break;

            case ITEM_TYPE_SELECT_ANOTHER_ADDRESS_HEADER:
                // Tapping the header runs expandOtherAddresses, which removes this header and
                // appends the listed rows. Only its first call does anything.
                mOrderReturnSelectAnotherAddressBinding.selectAnotherAddressHeaderTv.setText(mContext.getResources().getText(R.string.select_another_address));
                mOrderReturnSelectAnotherAddressBinding.selectAnotherAddressHeader.setOnClickListener(v -> {
                    expandOtherAddresses();

                });
                break;

            case ITEM_TYPE_SELECT_LIST_OF_ADDRESSES:
                // This type reads its views from the holder's own fields, found by id in the
                // holder's constructor, rather than from a binding field.
                ListedAddressViewHolder listedAddressViewHolder = (ListedAddressViewHolder) holder;
                listedAddressViewHolder.shipmentAddressDetailsContainer.setVisibility(View.VISIBLE);
                listedAddressViewHolder.returnShipmentPickupDatelayout.setVisibility(View.GONE);
                ShipmentAddress shipmentAddressList = orderReturnAddressWrapperList.get(position).shipmentAddress;
                listedAddressViewHolder.shipmentAddressNameTv.setText(shipmentAddressList.firstName + " " + shipmentAddressList.lastName);
                String listedAddress = ((OrderReturnAddressActivity) mContext).returnViewModel.formatAddress(shipmentAddressList);
                listedAddressViewHolder.shipmentAddressCompleteAddressTv.setText(listedAddress);
                // Same opa handling as the primary address row, applied to the listed row's own
                // views.
                if (shipmentAddressList.opa) {
                    listedAddressViewHolder.radioClick.setEnabled(false);
                    listedAddressViewHolder.shipmentAddressNameTv.setEnabled(false);
                    listedAddressViewHolder.shipmentRadioButton.setEnabled(false);
                    listedAddressViewHolder.shipmentAddressDetailsContainer.setEnabled(false);
                    listedAddressViewHolder.reasonForOutsidePickupLayout.setVisibility(View.VISIBLE);
                } else {
                    listedAddressViewHolder.radioClick.setEnabled(true);
                    listedAddressViewHolder.shipmentAddressNameTv.setEnabled(true);
                    listedAddressViewHolder.shipmentRadioButton.setEnabled(true);
                    listedAddressViewHolder.shipmentAddressDetailsContainer.setEnabled(true);
                    listedAddressViewHolder.reasonForOutsidePickupLayout.setVisibility(View.GONE);
                }
                listedAddressViewHolder.radioClick.setOnClickListener(v -> {
                    onShipmentAddressChecked(shipmentAddressList, position);
                });
                listedAddressViewHolder.shipmentAddressNameTv.setOnClickListener(v -> {
                    onShipmentAddressChecked(shipmentAddressList, position);
                });
                listedAddressViewHolder.shipmentAddressDetailsContainer.setOnClickListener(v -> {
                    onShipmentAddressChecked(shipmentAddressList, position);
                });
                listedAddressViewHolder.returnShipmentPickupDatelayout.setOnClickListener(v -> {
                    onShipmentAddressChecked(shipmentAddressList, position);
                });

                // On top of what the primary row does, an unchecked listed row also hides its call
                // layout here.
                if (orderReturnAddressWrapperList.get(position).radioButtonChecked) {
                    listedAddressViewHolder.shipmentRadioButton.setChecked(true);
                    if (mContext != null) {
                        listedAddressViewHolder.shipmentAddressNameTv.setTypeface(AppUtils.getTypeface(mContext, mContext.getString(R.string.averta_semibold)));
                    }
                } else {
                    listedAddressViewHolder.shipmentRadioButton.setChecked(false);
                    listedAddressViewHolder.returnShipmentPickupDatelayout.setVisibility(View.GONE);
                    if (!shipmentAddressList.opa)
                        listedAddressViewHolder.reasonForOutsidePickupLayout.setVisibility(View.GONE);
                    listedAddressViewHolder.returnCallPickupLayout.setVisibility(View.GONE);
                    if (mContext != null) {
                        listedAddressViewHolder.shipmentAddressNameTv.setTypeface(AppUtils.getTypeface(mContext, mContext.getString(R.string.averta_regular)));
                    }

                }

                if (orderReturnAddressWrapperList.get(position).showPickUpdate && orderReturnAddressWrapperList.get(position).radioButtonChecked) {
                    if (!TextUtils.isEmpty(returnShipmentPickupDateText)) {
                        listedAddressViewHolder.returnShipmentPickupDatelayout.setVisibility(View.GONE);
                        listedAddressViewHolder.returnShipmentPickupDate.setText(Html.fromHtml(returnShipmentPickupDateText));
                    } else
                        listedAddressViewHolder.reasonForOutsidePickupLayout.setVisibility(View.GONE);
                } else
                    listedAddressViewHolder.returnShipmentPickupDatelayout.setVisibility(View.GONE);

                // Here the call layout needs both receiveCallLayout and radioButtonChecked.
                // selectAddress sets both on the same row, so the chosen listed address shows it.
                if (orderReturnAddressWrapperList.get(position).receiveCallLayout && orderReturnAddressWrapperList.get(position).radioButtonChecked) {
                    listedAddressViewHolder.returnCallPickupLayout.setVisibility(View.VISIBLE);
                } else
                    listedAddressViewHolder.returnCallPickupLayout.setVisibility(View.GONE);
                break;

             case ITEM_TYPE_COURIER_ITEM_BOTTOM:
            case ITEM_TYPE_ITEM_SEPARATOR:
                break;

            case ITEM_TYPE_ADD_NEW_ADDRESS_HEADER:
                // Tapping the add-new header runs showNewAddressForm. That removes this header row
                // and inserts the entry form where the header sat.
                mOrderReturnAddNewAddressHeaderBinding.addNewAddressHeader.setOnClickListener(v -> {
                    showNewAddressForm();
                });
                break;
            // The pincode TextWatcher is added, and the soft keyboard forced open, once for each
            // inflated form view.
            case ITEM_TYPE_ADD_A_NEW_ADDRESS_FIELD:

                // The form's radio button re-checks the form row through showAddNewAddressField,
                // which also clears the selection held by the activity.
                mOrderReturnAddNewAdressBinding.shipmentRadioButton.setOnClickListener(v -> {
                    showAddNewAddressField();
                });

                mOrderReturnAddNewAdressBinding.addNewPincodeEt.requestFocus();
                // The check is on view identity: a newly inflated form gets its own watcher and
                // forced keyboard, while rebinding the same form adds neither. The requestFocus
                // above still runs on every bind.
                if (mPincodeWatchedView != mOrderReturnAddNewAdressBinding.addNewPincodeEt) {
                mPincodeWatchedView = mOrderReturnAddNewAdressBinding.addNewPincodeEt;
                ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

                mOrderReturnAddNewAdressBinding.addNewPincodeEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // A complete pincode has six digits; verify it with the server
                        if (s.length() == 6) {
                            // Example: typing "56003" leaves the length at 5 and does nothing; the
                            // sixth digit, giving "560034", moves focus to the mobile field and
                            // sends one check. Deleting a digit and typing it again sends another
                            // check.
                            getAddNewAddressBinding(AddressListAdapter2.this).addNewAddressMobileEt.requestFocus();

                            // The request carries isReturn=true and an OrderReturnPincodeCallback
                            // that holds this adapter and the form binding current when the text
                            // changed. The outcome arrives through that callback, not here.
                            String pincode = s.toString();
                            OrderReturnAddressBinding addNewAddressBinding = getAddNewAddressBinding(AddressListAdapter2.this);
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("isReturn", "true");
                            VerificationApiFactory.getInstance().checkReturnAddressPinCode(pincode, params, new OrderReturnPincodeCallback(AddressListAdapter2.this, addNewAddressBinding));
                        }

                    }
                });
                }

                // Runs on the keyboard's Next action or on an Enter key event. The pattern accepts
                // exactly ten digits with a first digit of 1-9: "9876543210" passes, while
                // "0876543210" or the nine-digit "987654321" shows phone_alert. Returning false
                // lets the default editor action still happen.
                mOrderReturnAddNewAdressBinding.addNewAddressMobileEt.setOnEditorActionListener((v, actionId, event) -> {

                    if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
                        String cellPhone = mOrderReturnAddNewAdressBinding.addNewAddressMobileEt.getText().toString();
                        if ((cellPhone == null) || (TextUtils.isEmpty(cellPhone)) || (!cellPhone.matches("[1-9]{1}[0-9]{9}"))) {
                            ((OrderReturnAddressActivity) mContext).showErrorAlert(mContext.getString(R.string.phone_alert));

                        }
                    }
                    return false;
                });

                mOrderReturnAddNewAdressBinding.addNewAddressPickUpDateEt.setTextIsSelectable(true);

                // On ACTION_DOWN the dates dialog opens, with the date matching the field's
                // current text preselected. Returning false lets the field handle the touch as
                // well.
                mOrderReturnAddNewAdressBinding.addNewAddressPickUpDateEt.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        onPickUpDateTextChanged();
                    }
                    return false;
                });

                // Submitting validates the pincode flag and the phone first; on success the form
                // row is replaced by a saved-address row.
                mOrderReturnAddNewAdressBinding.addNewAddressSubmitBtn.setOnClickListener(v -> {
                    submitNewAddressWithValidation();
                });

                mOrderReturnAddNewAdressBinding.addNewAddressTv.setText(addNewAddressFieldHeaderText);

                // Tapping the form's header area switches the choice to the courier option through
                // selectCourierItemsAddressOption, which also removes this form row.
                mOrderReturnAddNewAdressBinding.addNewAddressLayout.setOnClickListener(v -> {
                    selectCourierItemsAddressOption();
                });

                if (orderReturnAddressWrapperList.get(position).radioButtonChecked) {
                    mOrderReturnAddNewAdressBinding.shipmentRadioButton.setChecked(true);
                    if (mContext != null) {
                        mOrderReturnAddNewAdressBinding.addNewAddressTv.setTypeface(AppUtils.getTypeface(mContext, mContext.getString(R.string.averta_semibold)));
                    }
                } else {
                    mOrderReturnAddNewAdressBinding.shipmentRadioButton.setChecked(false);
                    if (mContext != null) {
                        mOrderReturnAddNewAdressBinding.addNewAddressTv.setTypeface(AppUtils.getTypeface(mContext, mContext.getString(R.string.averta_regular)));
                    }
                }

                mOrderReturnAddNewAdressBinding.addNewAddressLayout.requestFocus();

                break;

            case ITEM_TYPE_SAVE_NEW_ADDRESS:
                // The saved row's radio reselects the form row through showAddNewAddressField. Its
                // edit link runs submitNewAddress, which rebuilds the address from the current
                // form binding.
                mOrderReturnSaveNewAddressBinding.saveNewAddressRadioButton.setOnClickListener(v -> {
                    showAddNewAddressField();
                });

                mOrderReturnSaveNewAddressBinding.editAddress.setOnClickListener(v -> {
                    submitNewAddress();
                });

                mOrderReturnSaveNewAddressBinding.editAddress.setVisibility(View.VISIBLE);

                // The name skips empty parts but always puts a space before a non-empty last name.
                // For example, "Asha" and "" give "Asha", while "" and "Rani" give " Rani".
                ShipmentAddress saveShipmentAddressList = orderReturnAddressWrapperList.get(position).shipmentAddress;
                String fullName = "";
                if (!TextUtils.isEmpty(saveShipmentAddressList.firstName)) {
                    fullName = saveShipmentAddressList.firstName;
                }
                if (!TextUtils.isEmpty(saveShipmentAddressList.lastName)) {
                    fullName = new StringBuilder().append(fullName).append(" ").append(saveShipmentAddressList.lastName).toString();
                }
                mOrderReturnSaveNewAddressBinding.saveAddressName.setText(fullName);
                String newAddress = ((OrderReturnAddressActivity) mContext).returnViewModel.formatAddress(saveShipmentAddressList);
                mOrderReturnSaveNewAddressBinding.saveAddressCompleteDetails.setText(newAddress);

                // For opa only the radio and the edit link are disabled. The date layout keeps
                // whatever visibility it had in that branch.
                if (saveShipmentAddressList.opa) {
                    mOrderReturnSaveNewAddressBinding.saveNewAddressRadioButton.setEnabled(false);
                    mOrderReturnSaveNewAddressBinding.editAddress.setEnabled(false);
                    mOrderReturnSaveNewAddressBinding.saveOutPickUpReason.setVisibility(View.VISIBLE);
                } else {
                    mOrderReturnSaveNewAddressBinding.saveNewAddressRadioButton.setVisibility(View.VISIBLE);
                    mOrderReturnSaveNewAddressBinding.editAddress.setVisibility(View.VISIBLE);
                    mOrderReturnSaveNewAddressBinding.saveOutPickUpReason.setVisibility(View.GONE);
                    mOrderReturnSaveNewAddressBinding.saveAddressPickUpDateLayout.setVisibility(View.VISIBLE);
                }

                // Tapping the pickup-date area turns this saved row back into an editable form row
                // carrying the same address (editSavedAddress).
                mOrderReturnSaveNewAddressBinding.saveAddressPickUpDateLayout.setOnClickListener(view -> {
                    editSavedAddress(saveShipmentAddressList);
                });

                // A validated submit sets selectedPickUpDate to null before notifying, so right
                // after it this block is skipped. submitNewAddress sets the date to
                // none_of_the_above, which hides the date text and shows the call view. A non-null
                // selectedPickUpDate must also have a non-null value for the comparison below.
                if (selectedPickUpDate != null) {
                    mOrderReturnSaveNewAddressBinding.saveAddressPickUpDate.setVisibility(View.VISIBLE);
                    if ((selectedPickUpDate.value.equalsIgnoreCase(mContext.getString(R.string.none_of_the_above)))) {
                        mOrderReturnSaveNewAddressBinding.saveAddressPickUpDate.setVisibility(View.GONE);
                        mOrderReturnSaveNewAddressBinding.saveAddressPickUpDate.setText(Html.fromHtml(mContext.getResources().getString(R.string.pickup_date) + " <b>" + mContext.getResources().getString(R.string.none_of_the_above) + "</b>"));
                        mOrderReturnSaveNewAddressBinding.addNewAddressComCall.setVisibility(View.VISIBLE);
                    } else {
                        mOrderReturnSaveNewAddressBinding.saveAddressPickUpDate.setText(Html.fromHtml(mContext.getResources().getString(R.string.pickup_date) + " <b>" + selectedPickUpDate.value + "</b>"));
                        mOrderReturnSaveNewAddressBinding.addNewAddressComCall.setVisibility(View.GONE);
                    }
                }

                if (orderReturnAddressWrapperList.get(position).radioButtonChecked) {
                    mOrderReturnSaveNewAddressBinding.saveNewAddressRadioButton.setChecked(true);
                    if (mContext != null) {
                        mOrderReturnSaveNewAddressBinding.saveAddressName.setTypeface(AppUtils.getTypeface(mContext, mContext.getString(R.string.averta_semibold)));
                    }
                } else {
                    mOrderReturnSaveNewAddressBinding.saveNewAddressRadioButton.setChecked(false);
                    if (mContext != null) {
                        mOrderReturnSaveNewAddressBinding.saveAddressName.setTypeface(AppUtils.getTypeface(mContext, mContext.getString(R.string.averta_regular)));
                    }
                }
                break;

            case ITEM_TYPE_COURIER_ITEM_HEADER:
                // The header's date text runs showCourierItemsSection, which marks existing
                // courier rows checked. Its change-address link runs selectCourierItemsAddress,
                // which removes this header and adds a checked courier row.
                mOrderReturnCourierHeaderBinding.courierItemsHeader.setText(mContext.getResources().getString(R.string.courier_items));
                mOrderReturnCourierHeaderBinding.datesPickUpText.setOnClickListener(view -> {
                    showCourierItemsSection();
                });
                mOrderReturnCourierHeaderBinding.changeAddress.setOnClickListener(v -> {

                    selectCourierItemsAddress();

                });
                if (orderReturnAddressWrapperList.get(position).radioButtonChecked) {
                    mOrderReturnCourierHeaderBinding.courierRadioButton.setChecked(true);
                } else
                    mOrderReturnCourierHeaderBinding.courierRadioButton.setChecked(false);
                break;

            // Every bind of the courier row also reports the selection to the activity, unless it
            // is unchecked while another row is checked, so scrolling the row back into view
            // re-sends the same state.
            case ITEM_TYPE_COURIER_ITEM:
                // Both click targets switch the choice to the courier option through
                // selectCourierItemsAddress, which rebuilds the courier row as the checked one.
                mOrderReturnCourierItemBinding.courierInstructionTv.setOnClickListener(v -> selectCourierItemsAddress());


                mOrderReturnCourierItemBinding.changeAddress.setOnClickListener(v -> {
                    selectCourierItemsAddress();

                });

                if (orderReturnAddressWrapperList.get(position).radioButtonChecked) {
                    mOrderReturnCourierItemBinding.courierRadioButton.setChecked(true);
                    ((OrderReturnAddressActivity) mContext).updateAddressSelection(null, null, true, false);
                    if (mContext != null) {
                        mOrderReturnCourierItemBinding.changeAddressTextView.setTypeface(AppUtils.getTypeface(mContext, mContext.getString(R.string.averta_semibold)));
                    }
                } else {
                    mOrderReturnCourierItemBinding.courierRadioButton.setChecked(false);
                    if (!hasCheckedWrapper()) {
                        ((OrderReturnAddressActivity) mContext).updateAddressSelection(null, null, false, false);
                    }
                    if (mContext != null) {
                        mOrderReturnCourierItemBinding.changeAddressTextView.setTypeface(AppUtils.getTypeface(mContext, mContext.getString(R.string.averta_regular)));
                    }
                }

                // The activity's address list scrolls to each row whose type is the courier bottom.
                for (int i = 0; i < orderReturnAddressWrapperList.size(); i++) {
                    if (mContext.getResources().getString(R.string.courier_items_bottom).equalsIgnoreCase(orderReturnAddressWrapperList.get(i).type)) {
                        ((OrderReturnAddressActivity) mContext).addressBinding.addressList.smoothScrollToPosition(i);
                    }
                }
                break;

        }
    }

    /**
     * Checks only courier_items_address rows and clears showPickUpdate on all others.
     * refreshCourierItemsAddress then drops and re-adds the courier row as a checked row just
     * before the last row.
     */
    private void selectCourierItemsAddress() {
        for (int i = 0; i < orderReturnAddressWrapperList.size(); i++) {
            String returnAddressWrapper = orderReturnAddressWrapperList.get(i).type;
            if (mContext.getResources().getString(R.string.courier_items_address).equalsIgnoreCase(returnAddressWrapper)) {
                orderReturnAddressWrapperList.get(i).radioButtonChecked = true;
            } else {
                orderReturnAddressWrapperList.get(i).radioButtonChecked = false;
                orderReturnAddressWrapperList.get(i).showPickUpdate = false;
            }
        }
        refreshCourierItemsAddress();

    }

    /**
     * The view model's validation message is computed first, but it only decides which error to
     * show. The success path needs pincodeVerified to be true and, given that, a phone matching
     * the ten-digit rule.
     */
    private void submitNewAddressWithValidation() {
        Boolean addressValidated = true;
        String validateAddressString = ((OrderReturnAddressActivity) mContext).returnViewModel.validateAddress(mOrderReturnAddNewAdressBinding);
        // When pincodeVerified is false, addressValidated stays true but the following test fails
        // anyway, so the phone is only checked here once the pincode has passed.
        if (pincodeVerified) {
            String cellPhone = mOrderReturnAddNewAdressBinding.addNewAddressMobileEt.getText().toString();
            addressValidated = !(cellPhone == null || TextUtils.isEmpty(cellPhone) || !cellPhone.matches("[1-9]{1}[0-9]{9}"));
        }
        if ((pincodeVerified) && (addressValidated)) {
            ShipmentAddress shipmentAddress = new ShipmentAddress();

            // The name is split on runs of whitespace. "Asha Rani Kumar" gives first name "Asha"
            // and a last name built by the view model's joinWords over all three parts. A single
            // word "Asha" gives last name "", and an empty field splits to [""], giving empty
            // names.
            String fullName = mOrderReturnAddNewAdressBinding.addNewAddressNameEt.getText().toString().trim();
            String[] name = fullName.split("\\s+");
            if (name.length > 1) {
                shipmentAddress.firstName = name[0].trim();
                shipmentAddress.lastName = ((OrderReturnAddressActivity) mContext).returnViewModel.joinWords(name).trim();
            } else {
                shipmentAddress.firstName = fullName;
                shipmentAddress.lastName = "";
            }

            // The state comes from the addNewPostalAddress field, and the street text fills both
            // streetAddress and simpleStreetAddress. Setting opa to false keeps the new row
            // enabled when it is bound.
            shipmentAddress.state = mOrderReturnAddNewAdressBinding.addNewPostalAddress.getText().toString();
            shipmentAddress.city = mOrderReturnAddNewAdressBinding.addNewCityEt.getText().toString();
            shipmentAddress.zipCode = mOrderReturnAddNewAdressBinding.addNewPincodeEt.getText().toString();
            shipmentAddress.streetAddress = mOrderReturnAddNewAdressBinding.addNewAddressEditextTc.getText().toString();
            shipmentAddress.landmark = mOrderReturnAddNewAdressBinding.addNewLandmarkEt.getText().toString();
            shipmentAddress.cellPhone = mOrderReturnAddNewAdressBinding.addNewAddressMobileEt.getText().toString();
            shipmentAddress.simpleStreetAddress = mOrderReturnAddNewAdressBinding.addNewAddressEditextTc.getText().toString();
            shipmentAddress.opa = false;
            shipmentAddress.available = true;
            shipmentAddress.primary = true;

            // A new address always gets the none_of_the_above date, so the null checks on the next
            // lines pass. The activity is then told about the address with the fourth argument
            // true.
            selectedPickUpDate = new Dates();
            selectedPickUpDate.value = mContext.getString(R.string.none_of_the_above);
            selectedPickUpDate.pickupDate = mContext.getString(R.string.none_of_the_above);

            if ((selectedPickUpDate != null) && (selectedPickUpDate.value != null) && (selectedPickUpDate.pickupDate != null)) {
                ((OrderReturnAddressActivity) mContext).updateAddressSelection(shipmentAddress, selectedPickUpDate, false, true);
            }

            ((OrderReturnAddressActivity) mContext).returnViewModel.removeWrapperByType(mContext.getResources().getString(R.string.add_new_address_field), orderReturnAddressWrapperList);
            ((OrderReturnAddressActivity) mContext).returnViewModel.removeWrapperByType(mContext.getResources().getString(R.string.add_new_address_header), orderReturnAddressWrapperList);

            // The form and add-new header rows are removed first, and the saved row is then
            // inserted at size()-3. Example: [h, L1, L2, form, separator, courier header, bottom]
            // shrinks to 6 rows, so the saved row goes to index 3, just before the separator.
            OrderReturnAddressWrapper orderReturnAddressWrapper = new OrderReturnAddressWrapper();
            orderReturnAddressWrapper.type = mContext.getResources().getString(R.string.add_new_saved_address);
            orderReturnAddressWrapper.shipmentAddress = shipmentAddress;
            orderReturnAddressWrapper.radioButtonChecked = true;
            orderReturnAddressWrapperList.add(orderReturnAddressWrapperList.size() - 3, orderReturnAddressWrapper);

            // The new row is already checked; this unchecks every row that is not a saved-address
            // row.
            markWrappersByType(R.string.add_new_saved_address);

            // The pickup text and date are cleared before notifying, so the rebind hides the date
            // lines. The keyboard is then hidden using the landmark field's window token.
            returnShipmentPickupDateText = "";
            selectedPickUpDate = null;
            notifyDataSetChanged();

            ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(mOrderReturnAddNewAdressBinding.addNewLandmarkEt.getWindowToken(), 0);
        } else {
            // Errors are checked in this order. An unverified pincode of 1-5 characters, such as
            // "5600", gives enter_valid_pincode; an unverified pincode of six or more gives
            // outside_pickup_area. Otherwise, including an empty pincode, the validator's message
            // is shown if it is enter_correct_pincode; then a bad phone gives phone_alert, and any
            // other case shows the validator's own message.
            if (!pincodeVerified && (mOrderReturnAddNewAdressBinding.addNewPincodeEt.getText().toString().length() > 0) && mOrderReturnAddNewAdressBinding.addNewPincodeEt.getText().toString().length() < 6) {
                ((OrderReturnAddressActivity) mContext).showErrorAlert(mContext.getString(R.string.enter_valid_pincode));
            } else if (!pincodeVerified && (mOrderReturnAddNewAdressBinding.addNewPincodeEt.getText().toString().length() > 0)) {
                ((OrderReturnAddressActivity) mContext).showErrorAlert(mContext.getString(R.string.outside_pickup_area));
            } else if (validateAddressString.equals(mContext.getString(R.string.enter_correct_pincode))) {
                ((OrderReturnAddressActivity) mContext).showErrorAlert(validateAddressString);
            } else {
                String cellPhone = mOrderReturnAddNewAdressBinding.addNewAddressMobileEt.getText().toString();
                if ((cellPhone == null) || (TextUtils.isEmpty(cellPhone)) || (!cellPhone.matches("[1-9]{1}[0-9]{9}"))) {
                    ((OrderReturnAddressActivity) mContext).showErrorAlert(mContext.getString(R.string.phone_alert));

                } else {
                    ((OrderReturnAddressActivity) mContext).showErrorAlert(validateAddressString);
                }

            }
        }
    }


    /**
     * Handler for the saved row's edit link. It rebuilds the address from the current form binding
     * without validation, reports it with the fourth argument true and rebinds. It adds, removes
     * and moves no rows; it only marks saved rows checked. With the date now none_of_the_above,
     * the saved row's bind shows its call view.
     */
    private void submitNewAddress() {
        markWrappersByType(R.string.add_new_saved_address);

        returnShipmentPickupDateText = "";

        ShipmentAddress shipmentAddress = new ShipmentAddress();

        String fullName = mOrderReturnAddNewAdressBinding.addNewAddressNameEt.getText().toString().trim();
        String[] name = fullName.split("\\s+");
        if (name.length > 1) {
            shipmentAddress.firstName = name[0].trim();
            shipmentAddress.lastName = ((OrderReturnAddressActivity) mContext).returnViewModel.joinWords(name).trim();
        } else {
            shipmentAddress.firstName = fullName;
            shipmentAddress.lastName = "";
        }

        shipmentAddress.state = mOrderReturnAddNewAdressBinding.addNewPostalAddress.getText().toString();
        shipmentAddress.city = mOrderReturnAddNewAdressBinding.addNewCityEt.getText().toString();
        shipmentAddress.zipCode = mOrderReturnAddNewAdressBinding.addNewPincodeEt.getText().toString();
        shipmentAddress.streetAddress = mOrderReturnAddNewAdressBinding.addNewAddressEditextTc.getText().toString();
        shipmentAddress.landmark = mOrderReturnAddNewAdressBinding.addNewLandmarkEt.getText().toString();
        shipmentAddress.cellPhone = mOrderReturnAddNewAdressBinding.addNewAddressMobileEt.getText().toString();
        shipmentAddress.simpleStreetAddress = mOrderReturnAddNewAdressBinding.addNewAddressEditextTc.getText().toString();
        shipmentAddress.opa = false;
        shipmentAddress.available = true;
        shipmentAddress.primary = true;

        selectedPickUpDate = new Dates();
        selectedPickUpDate.value = mContext.getString(R.string.none_of_the_above);
        selectedPickUpDate.pickupDate = mContext.getString(R.string.none_of_the_above);

        if ((selectedPickUpDate != null) && (selectedPickUpDate.value != null) && (selectedPickUpDate.pickupDate != null)) {
            ((OrderReturnAddressActivity) mContext).updateAddressSelection(shipmentAddress, selectedPickUpDate, false, true);
        }

        notifyDataSetChanged();
    }


    /**
     * Every address click route ends in selectAddress with the position captured at bind time. The
     * radio's displayed state comes from the rebind that selectAddress triggers.
     */
    private void onShipmentAddressChecked(ShipmentAddress shipmentAddress, int position) {
        if (!mOrderReturnShipmentAddressItemBinding.shipmentRadioButton.isChecked()) {
            mOrderReturnShipmentAddressItemBinding.shipmentRadioButton.setChecked(false);
        }
        selectAddress(shipmentAddress, position);
    }

    /**
     * Runs from the courier header's date text. It reports the courier choice (third argument
     * true), drops the form and saved rows, and marks courier rows checked. If the add-new header
     * is missing, it puts that header back just before the last row.
     */
    private void showCourierItemsSection() {
        ((OrderReturnAddressActivity) mContext).updateAddressSelection(null, null, true, false);

        ((OrderReturnAddressActivity) mContext).returnViewModel.removeWrapperByType(mContext.getResources().getString(R.string.add_new_address_field), orderReturnAddressWrapperList);
        ((OrderReturnAddressActivity) mContext).returnViewModel.removeWrapperByType(mContext.getResources().getString(R.string.add_new_saved_address), orderReturnAddressWrapperList);

        markWrappersByType(R.string.courier_items_address);

        boolean addNewAddressFieldFound = false;

        for (int i = 0; i < orderReturnAddressWrapperList.size(); i++) {
            String wrapperType = orderReturnAddressWrapperList.get(i).type;
            if ((mContext.getResources().getString(R.string.add_new_address_header)).equalsIgnoreCase(wrapperType)) {
                addNewAddressFieldFound = true;
                break;
            }
        }
        if (!addNewAddressFieldFound) {
            OrderReturnAddressWrapper orderReturnAddressWrapper = new OrderReturnAddressWrapper();
            orderReturnAddressWrapper.type = mContext.getResources().getString(R.string.add_new_address_header);
            orderReturnAddressWrapper.radioButtonChecked = false;
            // size()-1 places the header directly before the final row. After
            // expandOtherAddresses, that final row is the courier bottom.
            orderReturnAddressWrapperList.add(orderReturnAddressWrapperList.size() - 1, orderReturnAddressWrapper);
        }

        returnShipmentPickupDateText = "";
        notifyDataSetChanged();

    }

    /**
     * The index is that of the last entry in appendNoneOption(mPickUpDatesList) whose value
     * matches the field text, ignoring case. It is -1 when the field is empty or nothing matches.
     * Every entry's value must be non-null for the comparison.
     */
    private void onPickUpDateTextChanged() {

        int selectedPickUpDateIndex = -1;

        if ((mOrderReturnAddNewAdressBinding.addNewAddressPickUpDateEt.getText() != null) && !TextUtils.isEmpty(mOrderReturnAddNewAdressBinding.addNewAddressPickUpDateEt.getText().toString())) {
            List<Dates> dates = ((OrderReturnAddressActivity) mContext).returnViewModel.appendNoneOption(mPickUpDatesList);
            for (int i = 0; i < dates.size(); i++) {
                Dates d = dates.get(i);
                if (d.value.equalsIgnoreCase(mOrderReturnAddNewAdressBinding.addNewAddressPickUpDateEt.getText().toString())) {
                    selectedPickUpDateIndex = i;
                }
            }
        }

        ((OrderReturnAddressActivity) mContext).returnViewModel.showPickupDatesDialog(mOrderReturnAddNewAdressBinding, mPickUpDatesList, selectedPickUpDateIndex);
    }

    /**
     * Same steps as showCourierItemsSection, but run from a tap on the entry form's header area,
     * so it removes the form row that received the tap.
     */
    private void selectCourierItemsAddressOption() {
        ((OrderReturnAddressActivity) mContext).updateAddressSelection(null, null, true, false);

        ((OrderReturnAddressActivity) mContext).returnViewModel.removeWrapperByType(mContext.getResources().getString(R.string.add_new_address_field), orderReturnAddressWrapperList);
        ((OrderReturnAddressActivity) mContext).returnViewModel.removeWrapperByType(mContext.getResources().getString(R.string.add_new_saved_address), orderReturnAddressWrapperList);

        markWrappersByType(R.string.courier_items_address);

        boolean addNewAddressFieldHeaderFound = false;

        for (int i = 0; i < orderReturnAddressWrapperList.size(); i++) {
            String wrapper = orderReturnAddressWrapperList.get(i).type;
            if ((mContext.getResources().getString(R.string.add_new_address_header)).equalsIgnoreCase(wrapper)) {
                addNewAddressFieldHeaderFound = true;
                break;
            }
        }
        if (!addNewAddressFieldHeaderFound) {
            OrderReturnAddressWrapper orderReturnAddressWrapper = new OrderReturnAddressWrapper();
            orderReturnAddressWrapper.type = mContext.getResources().getString(R.string.add_new_address_header);
            orderReturnAddressWrapper.radioButtonChecked = false;
            orderReturnAddressWrapperList.add(orderReturnAddressWrapperList.size() - 1, orderReturnAddressWrapper);

        }

        returnShipmentPickupDateText = "";
        notifyDataSetChanged();

    }

    /**
     * Removes the first courier header row and re-adds the add-new header at size()-3 if it is
     * missing. It drops the form, saved and courier rows, then appends a checked courier row
     * before the last row.
     */
    public final void refreshCourierItemsAddress(){
        boolean addNewAddressFieldFound = false;

        for (int i = 0; i < orderReturnAddressWrapperList.size(); i++) {
            String wrapper = orderReturnAddressWrapperList.get(i).type;
            if ((mContext.getResources().getString(R.string.courier_items_address_header)).equalsIgnoreCase(wrapper)) {
                // Only the first courier header is removed; the loop stops right after the
                // removal, so the shifted indices are not read.
                orderReturnAddressWrapperList.remove(i);
                break;
            }
        }
        for (int i = 0; i < orderReturnAddressWrapperList.size(); i++) {
            String wrapper = orderReturnAddressWrapperList.get(i).type;
            if ((mContext.getResources().getString(R.string.add_new_address_header)).equalsIgnoreCase(wrapper)) {
                addNewAddressFieldFound = true;
                break;
            }
        }
        OrderReturnAddressWrapper orderReturnAddressWrapper = new OrderReturnAddressWrapper();
        if (!addNewAddressFieldFound) {
            orderReturnAddressWrapper = new OrderReturnAddressWrapper();
            orderReturnAddressWrapper.type = mContext.getResources().getString(R.string.add_new_address_header);
            orderReturnAddressWrapper.radioButtonChecked = false;
            orderReturnAddressWrapper.showPickUpdate = false;
            // Example: [h, L1, form, separator, bottom] has size 5, so the header goes to index 2
            // before the form. Once the form is removed below, the list reads [h, L1, header,
            // separator, bottom].
            orderReturnAddressWrapperList.add(orderReturnAddressWrapperList.size() - 3, orderReturnAddressWrapper);

        }

        ((OrderReturnAddressActivity) mContext).returnViewModel.removeWrapperByType(mContext.getResources().getString(R.string.add_new_address_field), orderReturnAddressWrapperList);
        ((OrderReturnAddressActivity) mContext).returnViewModel.removeWrapperByType(mContext.getResources().getString(R.string.add_new_saved_address), orderReturnAddressWrapperList);

        ((OrderReturnAddressActivity) mContext).returnViewModel.removeWrapperByType(mContext.getResources().getString(R.string.courier_items_address), orderReturnAddressWrapperList);

        // The new courier row goes before the last row, which after expandOtherAddresses is the
        // courier bottom. Its checked flag is what the courier bind reports to the activity.
        orderReturnAddressWrapper =  new OrderReturnAddressWrapper();
        orderReturnAddressWrapper.type = mContext.getResources().getString(R.string.courier_items_address);
        orderReturnAddressWrapper.radioButtonChecked = true;
        orderReturnAddressWrapper.showPickUpdate = false;
        orderReturnAddressWrapperList.add(orderReturnAddressWrapperList.size() - 1, orderReturnAddressWrapper);

        notifyDataSetChanged();

    }

    /**
     * Resets selectedPickUpDate to none_of_the_above, creating it if null, and reports the address
     * to the activity before touching rows. It then clears all three flags on every row and sets
     * checked and showPickUpdate on position. Because the date is none_of_the_above here, the
     * chosen row also gets receiveCallLayout. position must be a valid index, or get throws
     * IndexOutOfBoundsException.
     */
    public final void selectAddress(ShipmentAddress shipmentAddress, int position) {

        if(selectedPickUpDate == null){
            selectedPickUpDate = new Dates();
        }
        selectedPickUpDate.value = mContext.getString(R.string.none_of_the_above);
        selectedPickUpDate.pickupDate = mContext.getString(R.string.none_of_the_above);
        if ((selectedPickUpDate != null) && (selectedPickUpDate.value != null)) {
            ((OrderReturnAddressActivity) mContext).updateAddressSelection(shipmentAddress, selectedPickUpDate, false, false);
        }

        for (int i = 0; i < orderReturnAddressWrapperList.size(); i++) {
            orderReturnAddressWrapperList.get(i).radioButtonChecked = false;
            orderReturnAddressWrapperList.get(i).showPickUpdate = false;
            orderReturnAddressWrapperList.get(i).receiveCallLayout = false;
        }
        orderReturnAddressWrapperList.get(position).radioButtonChecked = true;
        orderReturnAddressWrapperList.get(position).showPickUpdate = true;
        if (!TextUtils.isEmpty(selectedPickUpDate.value) && selectedPickUpDate.value.equalsIgnoreCase(mContext.getString(R.string.none_of_the_above))) {

            orderReturnAddressWrapperList.get(position).receiveCallLayout = true;

        }
        notifyDataSetChanged();
    }

    /**
     * Checks exactly the rows whose type equals the resource string, ignoring case, and unchecks
     * all others, including rows with a null type. showPickUpdate and receiveCallLayout are left
     * alone, and there is no notify here; callers rebind themselves.
     */
    public final void markWrappersByType(int strResId) {

        String str = mContext.getResources().getString(strResId);

        for (int i = 0; i < orderReturnAddressWrapperList.size(); i++) {
            orderReturnAddressWrapperList.get(i).radioButtonChecked = str.equalsIgnoreCase(orderReturnAddressWrapperList.get(i).type);
        }
    }

    /**
     * Order matters: the add-new header is removed before the form is inserted at size()-3, so the
     * form takes the header's slot just before the separator. The first courier row is then
     * dropped, and a courier header is added before the last row if none exists.
     */
    private void showNewAddressForm() {
        ((OrderReturnAddressActivity) mContext).returnViewModel.removeWrapperByType(mContext.getResources().getString(R.string.add_new_address_header), orderReturnAddressWrapperList);

        ((OrderReturnAddressActivity) mContext).updateAddressSelection(null, null, false, false);

        OrderReturnAddressWrapper addNewAddressField = new OrderReturnAddressWrapper();
        addNewAddressField.type = mContext.getResources().getString(R.string.add_new_address_field);
        addNewAddressField.radioButtonChecked = true;
        orderReturnAddressWrapperList.add(orderReturnAddressWrapperList.size() - 3, addNewAddressField);

        for (int i = 0; i < orderReturnAddressWrapperList.size(); i++) {
            String returnAddressWrapper = orderReturnAddressWrapperList.get(i).type;
            if (mContext.getResources().getString(R.string.courier_items_address).equalsIgnoreCase(returnAddressWrapper)) {
                orderReturnAddressWrapperList.remove(i);
                break;
            }
        }

        boolean courierItemsHeaderFound = false;
        for (int i = 0; i < orderReturnAddressWrapperList.size(); i++) {
            String wrapper = orderReturnAddressWrapperList.get(i).type;
            if ((mContext.getResources().getString(R.string.courier_items_address_header)).equalsIgnoreCase(wrapper)) {
                courierItemsHeaderFound = true;
                break;
            }
        }
        if (!courierItemsHeaderFound) {
            OrderReturnAddressWrapper orderReturnAddressWrapper = new OrderReturnAddressWrapper();
            orderReturnAddressWrapper.type = mContext.getResources().getString(R.string.courier_items_address_header);
            orderReturnAddressWrapper.radioButtonChecked = false;
            orderReturnAddressWrapper.showPickUpdate = false;
            orderReturnAddressWrapperList.add(orderReturnAddressWrapperList.size() - 1, orderReturnAddressWrapper);
        }

        notifyDataSetChanged();

        // The form row was already created checked; this unchecks every other row before the
        // second rebind.
        markWrappersByType(R.string.add_new_address_field);

        returnShipmentPickupDateText = "";
        notifyDataSetChanged();
        // Rows rebind on the next layout pass after notifyDataSetChanged, so this null is already
        // in place when the saved row, if any, rebinds.
        selectedPickUpDate = null;

    }

    /**
     * Marks the form row checked, tells the activity that nothing is selected and rebinds. Both
     * the form's radio and the saved row's radio call it.
     */
    private void showAddNewAddressField() {

        markWrappersByType(R.string.add_new_address_field);
        ((OrderReturnAddressActivity) mContext).updateAddressSelection(null, null, false, false);
        notifyDataSetChanged();

    }


    /**
     * Swaps the first saved row for a form row carrying the same address. Because the removal
     * comes first, inserting at size()-3 puts the form at the index the saved row had. With no
     * saved row, no row changes, but the flags, the date and the form title still change.
     */
    private void editSavedAddress(ShipmentAddress shipmentAddress) {

        for (int i = 0; i < orderReturnAddressWrapperList.size(); i++) {
            String wrapper = orderReturnAddressWrapperList.get(i).type;
            if ((mContext.getResources().getString(R.string.add_new_saved_address)).equalsIgnoreCase(wrapper)) {
                orderReturnAddressWrapperList.remove(i);

                OrderReturnAddressWrapper orderReturnAddressWrapper = new OrderReturnAddressWrapper();
                orderReturnAddressWrapper.type = mContext.getResources().getString(R.string.add_new_address_field);
                orderReturnAddressWrapper.shipmentAddress = shipmentAddress;
                orderReturnAddressWrapper.radioButtonChecked = true;
                orderReturnAddressWrapperList.add(orderReturnAddressWrapperList.size() - 3, orderReturnAddressWrapper);


                break;
            }
        }

        markWrappersByType(R.string.add_new_address_field);

        returnShipmentPickupDateText = "";
        notifyDataSetChanged();

        selectedPickUpDate = null;
        addNewAddressFieldHeaderText = "Edit address";
        ((OrderReturnAddressActivity) mContext).updateAddressSelection(null, null, false, false);

        notifyDataSetChanged();

    }



    /**
     * True when any row is checked. The courier bind uses it so that an unchecked courier row does
     * not report an empty selection while another row holds the choice.
     */
    private boolean hasCheckedWrapper() {
        for (OrderReturnAddressWrapper wrapper : orderReturnAddressWrapperList) {
            if (wrapper.radioButtonChecked) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only read in this class. submitNewAddressWithValidation needs it true to build an address;
     * otherwise it picks a pincode error from the field's length.
     */
    public boolean pincodeVerified = false;


    /**
     * Static accessors let code that holds only the adapter reach its context and form binding;
     * the pincode watcher uses the binding accessor.
     */
    public static Context getContext(AddressListAdapter2 adapter) {
        return adapter.mContext;
    }

    /**
     * Returns the binding from the latest form inflation, which need not be the form whose watcher
     * fired.
     */
    public static OrderReturnAddressBinding getAddNewAddressBinding(AddressListAdapter2 adapter) {
        return adapter.mOrderReturnAddNewAdressBinding;
    }


    @Override
    public final int getItemCount() {
        return orderReturnAddressWrapperList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions past the end and unmatched types fall back to the shipment-address type. Such
        // rows bind as a shipment address and read wrapper.shipmentAddress.
        if (position < orderReturnAddressWrapperList.size()) {
            if (mContext.getResources().getString(R.string.shipment_address_header).equalsIgnoreCase(orderReturnAddressWrapperList.get(position).type)) {
                return ITEM_TYPE_SHIPMENT_ADDRESS_HEADER;
            } else if (mContext.getResources().getString(R.string.shipment_address).equalsIgnoreCase(orderReturnAddressWrapperList.get(position).type)) {
                return ITEM_TYPE_SHIPMENT_ADDRESS;
            } else if (mContext.getResources().getString(R.string.item_separator).equalsIgnoreCase(orderReturnAddressWrapperList.get(position).type)) {
                return ITEM_TYPE_ITEM_SEPARATOR;
            } else if (mContext.getResources().getString(R.string.select_another_address_header).equalsIgnoreCase(orderReturnAddressWrapperList.get(position).type)) {
                return ITEM_TYPE_SELECT_ANOTHER_ADDRESS_HEADER;
            } else if (orderReturnAddressWrapperList.get(position).type.equalsIgnoreCase(mContext.getString(R.string.listed_shipment_address))) {
                return ITEM_TYPE_SELECT_LIST_OF_ADDRESSES;
            } else if (mContext.getResources().getString(R.string.add_new_address_header).equalsIgnoreCase(orderReturnAddressWrapperList.get(position).type)) {
                return ITEM_TYPE_ADD_NEW_ADDRESS_HEADER;
            } else if (mContext.getResources().getString(R.string.add_new_address_field).equalsIgnoreCase(orderReturnAddressWrapperList.get(position).type)) {
                return ITEM_TYPE_ADD_A_NEW_ADDRESS_FIELD;
            } else if (mContext.getResources().getString(R.string.add_new_saved_address).equalsIgnoreCase(orderReturnAddressWrapperList.get(position).type)) {
                return ITEM_TYPE_SAVE_NEW_ADDRESS;
            } else if (mContext.getResources().getString(R.string.courier_items_address_header).equalsIgnoreCase(orderReturnAddressWrapperList.get(position).type)) {
                return ITEM_TYPE_COURIER_ITEM_HEADER;
            } else if (mContext.getResources().getString(R.string.courier_items_address).equalsIgnoreCase(orderReturnAddressWrapperList.get(position).type)) {
                return ITEM_TYPE_COURIER_ITEM;
            } else if (mContext.getResources().getString(R.string.courier_items_bottom).equalsIgnoreCase(orderReturnAddressWrapperList.get(position).type)) {
                return ITEM_TYPE_COURIER_ITEM_BOTTOM;
            }
        }
        return ITEM_TYPE_SHIPMENT_ADDRESS;
    }

    public final class SelectShipmentAddressHeaderViewHolder extends RecyclerView.ViewHolder {
        public SelectShipmentAddressHeaderViewHolder(OrderReturnAddressShippingAddressesHeaderBinding binding) {
            super(binding.getRoot());
        }
    }

    public final class ShipmentAddressViewHolder extends RecyclerView.ViewHolder {

        public ShipmentAddressViewHolder(OrderReturnShipmentAddressItemBinding binding) {
            super(binding.getRoot());
        }
    }

    public final class SelectAnotherAddressViewHolder extends RecyclerView.ViewHolder {
        public SelectAnotherAddressViewHolder(OrderReturnSelectAnotherAddressBinding binding) {
            super(binding.getRoot());

        }
    }

    /**
     * Looks up the row's views by id once, so binds of the listed type touch this holder's own
     * views. The ids belong to the shipment-address item layout that both address types inflate.
     */
    public final class ListedAddressViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout shipmentAddressDetailsContainer;
        public final RadioButton shipmentRadioButton;
        public final TextView shipmentAddressNameTv;
        public final TextView shipmentAddressCompleteAddressTv;
        public final LinearLayout returnShipmentPickupDatelayout;
        public final TextView returnShipmentPickupDate;
        public final LinearLayout reasonForOutsidePickupLayout;
        public final LinearLayout returnCallPickupLayout;
        public final TextView radioClick;


        public ListedAddressViewHolder(OrderReturnShipmentAddressItemBinding binding) {
            super(binding.getRoot());
            View view = binding.getRoot();

            shipmentAddressDetailsContainer = (LinearLayout) view.findViewById(R.id.return_shipment_address_layout_container);
            shipmentRadioButton = (RadioButton) view.findViewById(R.id.return_shipment_address_radio_button);
            shipmentAddressNameTv = (TextView) view.findViewById(R.id.return_shipment_address_name);
            shipmentAddressCompleteAddressTv = (TextView) view.findViewById(R.id.return_shipment_complete_address);
            returnShipmentPickupDatelayout = (LinearLayout) view.findViewById(R.id.return_shipment_pickup_date_layout);
            returnShipmentPickupDate = (TextView) view.findViewById(R.id.return_shipment_pickup_date);
            reasonForOutsidePickupLayout = (LinearLayout) view.findViewById(R.id.reason_for_outside_pickup_layout);
            returnCallPickupLayout = (LinearLayout) view.findViewById(R.id.return_call_pickup_layout);
            radioClick = (TextView) view.findViewById(R.id.radio_click_view);
        }
    }

    public final class AddNewAddressHeaderViewHolder extends RecyclerView.ViewHolder {

        public AddNewAddressHeaderViewHolder(OrderReturnAddNewAddressHeaderBinding binding) {
            super(binding.getRoot());
        }
    }

    public final class AddNewAddressViewHolder extends RecyclerView.ViewHolder {

        public AddNewAddressViewHolder(OrderReturnAddressBinding binding) {
            super(binding.getRoot());
        }
    }

    public final class SaveNewAddressViewHolder extends RecyclerView.ViewHolder {

        public SaveNewAddressViewHolder(OrderReturnSaveNewAddressBinding binding) {
            super(binding.getRoot());
        }
    }

    public final class CourierItemViewHolder extends RecyclerView.ViewHolder {


        public CourierItemViewHolder(OrderReturnCourierItemsBinding binding) {
            super(binding.getRoot());

        }
    }

    public final class SeparatorViewHolder extends RecyclerView.ViewHolder {


        /**
         * Wraps the plain separator view; nothing is bound to it.
         */
        public SeparatorViewHolder(View view) {
            super(view);

            LinearLayout separator = (LinearLayout) view.findViewById(R.id.returnable_item_separator);

        }
    }

    public final class CourierHeaderViewHolder extends RecyclerView.ViewHolder {

        public CourierHeaderViewHolder(OrderReturnCourierHeaderBinding binding) {
            super(binding.getRoot());

        }
    }


    /**
     * Removes the first shipment-address row, the first separator and the first select-another
     * header, then appends one listed row per other address. After those come the add-new header,
     * a separator, the courier header and the courier bottom. The size()-3 and size()-1 insertions
     * elsewhere rely on this tail order.
     */
    private void expandOtherAddresses() {
      if (!anotherAddressSelected) {
            anotherAddressSelected = true;
            // Each of the three removal loops deletes only the first matching row and stops at
            // once. Null types are skipped before comparing.
            for (int i = 0; i < orderReturnAddressWrapperList.size(); i++) {
                if (orderReturnAddressWrapperList.get(i).type != null) {
                    String shipmentAddressesHeaderWrapper = orderReturnAddressWrapperList.get(i).type;
                    if (mContext.getResources().getString(R.string.shipment_address).equalsIgnoreCase(shipmentAddressesHeaderWrapper)) {
                        orderReturnAddressWrapperList.remove(i);
                        break;
                    }
                }
            }
            for (int i = 0; i < orderReturnAddressWrapperList.size(); i++) {
                if (orderReturnAddressWrapperList.get(i).type != null) {
                    String shipmentAddressesHeaderWrapper = orderReturnAddressWrapperList.get(i).type;
                    if (mContext.getResources().getString(R.string.item_separator).equalsIgnoreCase(shipmentAddressesHeaderWrapper)) {
                        orderReturnAddressWrapperList.remove(i);
                        break;
                    }
                }
            }
            for (int i = 0; i < orderReturnAddressWrapperList.size(); i++) {
                if (orderReturnAddressWrapperList.get(i).type != null) {
                    String shipmentAddressesHeaderWrapper = orderReturnAddressWrapperList.get(i).type;
                    if (mContext.getResources().getString(R.string.select_another_address_header).equalsIgnoreCase(shipmentAddressesHeaderWrapper)) {
                        orderReturnAddressWrapperList.remove(i);
                        break;
                    }
                }
            }

                OrderReturnAddressWrapper extraRow = new OrderReturnAddressWrapper();
                if (otherListedAddresses != null) {
                    for (Addresses addresses : otherListedAddresses) {
                        // Copies the address fields one by one into a new ShipmentAddress, so the
                        // listed row's opa flag matches the source address and disables the row
                        // when set.
                        ShipmentAddress shipmentAddress = new ShipmentAddress();
                        shipmentAddress.firstName = addresses.firstName;
                        shipmentAddress.lastName = addresses.lastName;
                        shipmentAddress.state = addresses.state;
                        shipmentAddress.city = addresses.city;
                        shipmentAddress.zipCode = addresses.zipCode;
                        shipmentAddress.streetAddress = addresses.streetAddress;
                        shipmentAddress.landmark = addresses.landmark;
                        shipmentAddress.cellPhone = addresses.cellPhone;
                        shipmentAddress.simpleStreetAddress = addresses.simpleStreetAddress;
                        shipmentAddress.opa = addresses.opa;
                        shipmentAddress.available = addresses.available;
                        shipmentAddress.primary = addresses.primary;
                        OrderReturnAddressWrapper listedAddresses = new OrderReturnAddressWrapper();
                        listedAddresses.type = mContext.getResources().getString(R.string.listed_shipment_address);
                        listedAddresses.shipmentAddress = shipmentAddress;
                        listedAddresses.radioButtonChecked = false;
                        listedAddresses.showPickUpdate = false;
                        orderReturnAddressWrapperList.add(listedAddresses);
                    }
                }
            // Example: with one row left after the removals and two other addresses, the list
            // becomes [row0, L1, L2, add-new header, separator, courier header, bottom]. Its size
            // is 7, so size()-3 is 4 (the separator) and size()-1 is 6 (the bottom).
            extraRow = new OrderReturnAddressWrapper();
            extraRow.type = mContext.getResources().getString(R.string.add_new_address_header);
            extraRow.radioButtonChecked = false;
            extraRow.showPickUpdate = false;
            orderReturnAddressWrapperList.add(extraRow);
            extraRow = new OrderReturnAddressWrapper();
            extraRow.type = mContext.getResources().getString(R.string.item_separator);
            extraRow.radioButtonChecked = false;
            extraRow.showPickUpdate = false;
            extraRow.receiveCallLayout = false;
            orderReturnAddressWrapperList.add(extraRow);
            extraRow = new OrderReturnAddressWrapper();
            extraRow.type = mContext.getResources().getString(R.string.courier_items_address_header);
            extraRow.radioButtonChecked = false;
            extraRow.showPickUpdate = false;
            extraRow.receiveCallLayout = false;
            orderReturnAddressWrapperList.add(extraRow);
            extraRow = new OrderReturnAddressWrapper();
            extraRow.type = mContext.getResources().getString(R.string.courier_items_bottom);
            extraRow.radioButtonChecked = false;
            extraRow.showPickUpdate = false;
            orderReturnAddressWrapperList.add(extraRow);


            // Rebinds, reports that nothing is selected to the activity, and rebinds again, so
            // rows are redrawn after the activity has been updated.
            notifyDataSetChanged();
            ((OrderReturnAddressActivity) mContext).updateAddressSelection(null, null, false, false);
            notifyDataSetChanged();
        }

    }



}
