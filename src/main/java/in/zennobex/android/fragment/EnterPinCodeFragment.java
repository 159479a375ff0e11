/*
 * Shows a bottom sheet where the user checks delivery to a pin code, either by typing it or by
 * tapping one of the saved addresses, and reports the server's answer to the caller. A typed pin
 * arrives through onIndexedValue and a tapped address through onIndexChanged, whose position is
 * one greater than the address index. Both send the pin to checkPinCodeForDelivery with a
 * PinCodeCheckCallback when isFromCart is set, and to checkPinCode otherwise. On success each path
 * notifies its listener, saves the address list and selection, logs a pincode_checked event,
 * dismisses and updates SelectedAddressUtil; on a failure status it shows the message and resizes
 * the sheet. The binding, view model, addresses, selectedPosition and dismissed flag are shared by
 * all of these, and the setters must be called before the dialog is created because title is
 * passed into the view model in onCreateDialog.
 */
package in.zennobex.android.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.zennobex.android.databinding.AddressFormBindingBase;

import in.zennobex.android.R;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.factory.VerificationApiFactory;
import in.zennobex.android.api.model.AllAddressItem;
import in.zennobex.android.api.model.PinCodeCheckResponse;
import in.zennobex.android.api.response.AddressResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.VerificationApi;
import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.db.AppRecordData;
import in.zennobex.android.interfaces.ActionResponseCallback;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.util.AppLogger;
import in.zennobex.android.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import in.zennobex.android.adapter.AddressAdapter;

import in.zennobex.android.interfaces.IndexedCallback;

import in.zennobex.android.api.response.ActionResponse;

import retrofit2.Response;

import in.zennobex.android.util.SelectedAddressUtil;

import in.zennobex.android.adapter.ItemSpacingDecoration;

import androidx.databinding.DataBindingUtil;

import in.zennobex.android.viewmodel.PinCodeEntryViewModel;

/**
 * Bottom sheet dialog fragment which shows the pin code check screen. This class handles the pin
 * code check flow from entering or selecting a pin code to the callback method call after
 * checking the pin code. The api response for the pin code is sent to the callback methods.
 */
public class EnterPinCodeFragment extends BottomSheetDialogFragment implements
        View.OnClickListener, IndexedCallback {

    public static final int DEFAULT_MODE = 0;

    static {
        // Runs once when the class loads and turns on AppCompat's loading of vector drawables from
        // resources for the whole process, not just this sheet.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Pin code entry dialog binding instance.
     */
    private AddressFormBindingBase fragmentEnterPinCodeBinding;
    /**
     * Created in onCreateDialog, bound to the layout in onCreateView and set to null in
     * onDestroyView, so callbacks that arrive after the view is destroyed must not reach it.
     */
    private PinCodeEntryViewModel pinCodeViewModel;

    /**
     * Type checks whether the caller is a cart activity.
     * i.e. this parameter will be true if pincode is checked from the cart section
     * and will be false if pincode is checked from elsewhere (i.e. product)
     */
    private boolean isFromCart;

    /**
     * Receives the result of the product flow through onPinCodeChecked; it is set to null in
     * onDestroyView.
     */
    private CartActionListener pinCodeResponseListener;
    /**
     * Receives the ActionResponse of the cart flow from PinCodeCheckCallback; it is set to null in
     * onDestroyView.
     */
    private ActionResponseCallback deliveryPinCodeResponseListener;

    // title passed to the view model
    private String title;

    // sent as "from_pincode" in the pincode_checked event
    private String fromPincode;

    /**
     * Sent as "productId" in the request map built by checkPinCode.
     */
    private int productId;
    /**
     * Zero-based index into addresses, or -1 when no saved address is selected; it is restored
     * from the stored address id in onCreateView and set by onIndexChanged.
     */
    private int selectedPosition = -1;
    /**
     * Set by dismiss and as soon as a check starts, so that onViewCreated and requestPinCodeInput
     * stop opening the keyboard once the sheet is closing.
     */
    private boolean dismissed;
    private AddressAdapter addressesAdapter;

    /**
     * Looked up from the dialog's design_bottom_sheet view in setupBottomSheet, so it exists only
     * after the dialog has been shown.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * True when there were no saved addresses at onCreateView; only then is the keyboard opened
     * automatically.
     */
    private boolean noAddresses;
    /**
     * Loaded in onCreateDialog and given as the same list object to the adapter; after a
     * successful check it is written back as the user's addresses.
     */
    public List<AllAddressItem> addresses = new ArrayList<>();

    /**
     * Whenever the user starts dragging, the sheet is forced back to the collapsed state, so it
     * stays at the peek height set by setupBottomSheet and updateSheetHeight.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    /**
     * Consumes only the key-down of Enter or D-pad center and returns false for every other key
     * and for key-up, so normal typing still reaches the edit box. A non-empty pin is pushed into
     * the view model and submitted; Enter on an empty field is still consumed and submits nothing.
     */
    public static boolean handlePinKey(EnterPinCodeFragment fragment, View view, int keyCode,
                                       KeyEvent event) {
        PinCodeEntryViewModel pinCodeViewModel = fragment.pinCodeViewModel;
        boolean handled = false;
        if (pinCodeViewModel != null && event.getAction() == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            String pinCode = ((CustomEditBox) view).getText().toString();
            if (fragment.pinCodeViewModel != null && !TextUtils.isEmpty(pinCode)) {
                fragment.pinCodeViewModel.setPinCode(pinCode);
                fragment.pinCodeViewModel.submitPinCode();
            }
            handled = true;
        }
        return handled;
    }

    /**
     * On losing focus the field gets its rounded background back; on gaining focus the adapter is
     * re-synced to selectedPosition and the view model is told that no address is selected.
     */
    public static void onPinFocusChanged(EnterPinCodeFragment fragment, View view, boolean hasFocus) {
        fragment.pinCodeViewModel.setEdittextFocus(hasFocus);
        if (!hasFocus) {
            fragment.fragmentEnterPinCodeBinding.pinCodeEditText.setBackground(fragment.getResources()
                    .getDrawable(R.drawable.edit_text_bg_with_radius));
        } else {
            fragment.addressesAdapter.setSelectedPosition(fragment.selectedPosition);
            fragment.addressesAdapter.notifyDataSetChanged();
            fragment.pinCodeViewModel.setAddressSelection(-1, false);
        }
    }

    /**
     * Runs from the dialog's show listener, once the design_bottom_sheet view exists. It installs
     * the drag callback, sets the peek height and makes the sheet's container transparent so only
     * the inflated layout's own background is visible.
     */
    public static void setupBottomSheet(EnterPinCodeFragment fragment, DialogInterface dialogInterface) {
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface)
                .findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            fragment.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        }
        fragment.bottomSheetBehavior.addBottomSheetCallback(fragment.bottomSheetCallback);
        if (fragment.getContext() != null && bottomSheet != null) {
            // extra height for the address list
            int heightDp = fragment.addresses.size() > 0 ? 108 : 0;
            // The peek height is 464 dp, plus 108 dp for the address row when addresses exist: 572
            // dp with saved addresses and 464 dp without any.
            heightDp += 464;
            fragment.bottomSheetBehavior.setPeekHeight(Util.dpToPx(fragment.getContext(), heightDp));
            bottomSheet.setBackgroundColor(fragment.getContext().getResources()
                    .getColor(R.color.full_transparent));
        }
        // With no saved addresses the typed field is the only way to enter a pin, so the keyboard
        // is requested right away.
        if (fragment.addresses.size() == 0) {
            ((InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(fragment.fragmentEnterPinCodeBinding.pinCodeEditText,
                            InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * from_pincode falls back to "standard" when no value was set, and shipped_address is "No" for
     * a position of zero or less. Tapping the first address passes position 1 and records
     * shipped_address 1, while a position of -1 or 0 records "No".
     */
    public static void trackPincodeChecked(EnterPinCodeFragment fragment, String pinCode, int position) {
        HashMap map = new HashMap<>();
        map.put("from_screen", fragment.isFromCart ? "Cart" : "Product details");
        map.put("from_pincode", !TextUtils.isEmpty(fragment.fromPincode) ? fragment.fromPincode : "standard");
        map.put("pincode", pinCode);
        map.put("shipped_address", position <= 0 ? "No" : Integer.valueOf(position));
        AnalyticsHelper.getInstance().trackEvent("pincode_checked", map, false, true);
    }

    /**
     * Called after each answer from the server, so a shown or cleared error message changes the
     * peek height; requestLayout then makes the content measure again. It needs
     * bottomSheetBehavior, which exists only once the dialog has been shown.
     */
    public static void updateSheetHeight(EnterPinCodeFragment fragment) {
        if (fragment.getContext() != null) {
            fragment.bottomSheetBehavior.setPeekHeight(Util.dpToPx(fragment.getContext(),
                    fragment.fragmentEnterPinCodeBinding.contentLayout.getHeight()));
            fragment.fragmentEnterPinCodeBinding.contentLayout.requestLayout();
        }
    }

    /**
     * Position is one-based, as in onIndexChanged. Position 2 checks addresses[1]; if that
     * address's zipCode matches the pin, ignoring case, its id goes to SelectedAddressUtil.
     * Otherwise, including position 0, the id is cleared to -1, but only when the stored address
     * selection is already -1.
     */
    public static void updateSelectedAddress(EnterPinCodeFragment fragment, int position, String pinCode) {
        int index = position - 1;
        if (index != -1 && fragment.addresses.size() > index
                && fragment.addresses.get(index).zipCode.equalsIgnoreCase(pinCode)) {
            SelectedAddressUtil.getInstance().setAddressId(fragment.addresses.get(index).id);
        } else if (AppRecordData.getUserAddressSelected() == -1) {
            SelectedAddressUtil.getInstance().setAddressId(-1);
        }
    }

    /**
     * Does nothing when the activity or its assets are gone. The font named by the averta_regular
     * string is loaded from the assets on each call before the message is set.
     */
    public static void showErrorMessage(EnterPinCodeFragment fragment, String message) {
        if (fragment.fragmentEnterPinCodeBinding.errorMessageText != null && fragment.getActivity() != null
                && fragment.getActivity().getAssets() != null) {
            Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(),
                    fragment.getActivity().getString(R.string.averta_regular));
            fragment.fragmentEnterPinCodeBinding.errorMessageText.setTypeface(typeface);
            fragment.fragmentEnterPinCodeBinding.errorMessageText.setText(message);
        }
    }

    /**
     * Runs from the global layout listener added in onViewCreated. It posts ShowKeyboardTask with
     * a 200 ms delay only when there are no saved addresses and the sheet is not being dismissed;
     * any exception is logged instead of thrown.
     */
    public static void requestPinCodeInput(EnterPinCodeFragment fragment) {
        try {
            if (fragment.noAddresses && !fragment.dismissed) {
                fragment.fragmentEnterPinCodeBinding.pinCodeEditText
                        .postDelayed(new ShowKeyboardTask(fragment), 200L);
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Hides the keyboard and does other processing after done pressed
     */
    @Override
    public void onIndexedValue(int selectedPosition, String pinCode) {
        // The parameter selectedPosition hides the field of the same name, and it is passed
        // unchanged to the check and then to analytics and updateSelectedAddress.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.hideSoftInputFromWindow(fragmentEnterPinCodeBinding.pinCodeEditText.
                        getWindowToken(), 0);
            }
        }
        pinCodeViewModel.setErrorMessageNeeded(false);
        pinCodeViewModel.setMessageBarNeeded(false);
        // Set before the request goes out so that pending keyboard tasks do nothing while the
        // check runs.
        dismissed = true;

        if (isFromCart) {
            VerificationApiFactory.getInstance().checkPinCodeForDelivery(pinCode,
                    new PinCodeCheckCallback(this, pinCode, selectedPosition));
        } else {
            checkPinCode(pinCode, selectedPosition);
        }
    }

    /**
     * Product flow: posts the pin and productId to getPinCodeEdd. Inside the callback,
     * EnterPinCodeFragment.this.selectedPosition is the zero-based field used to save the
     * selection, while the bare selectedPosition is this method's parameter, used for analytics
     * and updateSelectedAddress.
     */
    public void checkPinCode(String pinCode, int selectedPosition) {
        HashMap map = new HashMap<>();
        map.put("pincode", pinCode);
        map.put("productId", productId);
        VerificationApiFactory.getInstance().getPinCodeEdd(map,
                new HSRetrofitCallback<PinCodeCheckResponse>() {
                    @Override
                    public void onResponse(Response<PinCodeCheckResponse> response) {
                        try {
                            // A missing response or a non-2xx status shows the generic failure
                            // message and returns before the sheet height is updated.
                            if (response == null || !response.isSuccessful()) {
                                displayFailureMessage(getActivity(), response);
                                return;
                            }
                            PinCodeCheckResponse pinCodeCheckResponse = response.body();
                            if (pinCodeCheckResponse != null &&
                                    Util.isSuccessStatus(pinCodeCheckResponse.action)) {
                                // clearing previous error messages
                                fragmentEnterPinCodeBinding.viewModel.setErrorMessageNeeded(false);
                                if (pinCodeResponseListener != null) {
                                    pinCodeResponseListener.onPinCodeChecked(pinCodeCheckResponse, pinCode);
                                }

                                // saving addresses
                                AddressResponse addressResponse = new AddressResponse();
                                addressResponse.allAddressItems = addresses;
                                AppRecordData.setUserAddresses(addressResponse);

                                // saving selected address
                                if (addresses != null && addresses.size() > 0
                                        && EnterPinCodeFragment.this.selectedPosition < addresses.size()
                                        && EnterPinCodeFragment.this.selectedPosition >= 0) {
                                    AppRecordData.setUserAddressSelected(addresses.get(
                                            EnterPinCodeFragment.this.selectedPosition).id);
                                }
                                trackPincodeChecked(EnterPinCodeFragment.this, pinCode,
                                        selectedPosition);
                                dismiss();

                                // a manually entered pin code clears the selected address
                                if (!TextUtils.isEmpty(
                                        fragmentEnterPinCodeBinding.pinCodeEditText.getText())) {
                                    AppRecordData.setUserAddressSelected(-1);
                                }
                                // The one-based position decides whether a tapped address is
                                // recorded in SelectedAddressUtil; after a typed pin the selection
                                // was cleared just above, so this clears SelectedAddressUtil as
                                // well.
                                updateSelectedAddress(EnterPinCodeFragment.this,
                                        selectedPosition, pinCode);
                            } else {
                                // A failure status shows the message bar text inline only when one
                                // is present, and Util.showActionError is called for any failure
                                // status. A status that is neither success nor failure shows
                                // nothing.
                                if (pinCodeCheckResponse != null &&
                                        Util.isFailureStatus(pinCodeCheckResponse.action)) {
                                    if (pinCodeCheckResponse.messageBar != null) {
                                        showErrorMessage(
                                                EnterPinCodeFragment.this,
                                                pinCodeCheckResponse.messageBar.message
                                        );
                                        fragmentEnterPinCodeBinding.viewModel.setErrorMessageNeeded(true);
                                    }
                                    Util.showActionError(getActivity(),
                                            pinCodeCheckResponse, null);
                                }
                            }
                            // Reached after both the success and the failure branch, but not after
                            // the early return for an unsuccessful HTTP response.
                            updateSheetHeight(EnterPinCodeFragment.this);
                        } catch (Exception e) {
                            AppLogger.logException(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Network or parse failures get the same generic message as an
                        // unsuccessful HTTP response.
                        displayFailureMessage(getActivity(), null);
                    }
                });
    }

    /**
     * Handles a tap on a saved address and does nothing when there are no addresses. Position is
     * one-based: position 3 selects addresses[2] and checks that address's zipCode.
     */
    @Override
    public void onIndexChanged(int position) {
        if (addresses == null || addresses.size() <= 0) {
            return;
        }

        Util.hideKeyboard(fragmentEnterPinCodeBinding.pinCodeEditText);
        fragmentEnterPinCodeBinding.pinCodeEditText.clearFocus();
        // Clearing the text fires afterTextChanged, which disables submit and removes the adapter
        // highlight. It comes before the selection is set so that the lines below highlight the
        // tapped address again.
        fragmentEnterPinCodeBinding.pinCodeEditText.setText("");
        pinCodeViewModel.setErrorMessageNeeded(false);
        pinCodeViewModel.setMessageBarNeeded(false);
        selectedPosition = position - 1;
        addressesAdapter.setSelectedPosition(selectedPosition);

        pinCodeViewModel.setAddressSelection(selectedPosition, true);
        addressesAdapter.notifyDataSetChanged();
        dismissed = true;

        // Both flows receive the one-based position, which analytics and updateSelectedAddress
        // expect.
        if (isFromCart) {
            String pinCode = addresses.get(selectedPosition).zipCode;
            VerificationApiFactory.getInstance().checkPinCodeForDelivery(pinCode,
                    new PinCodeCheckCallback(this, pinCode, position));
        } else {
            checkPinCode(addresses.get(selectedPosition).zipCode, position);
        }
    }

    /**
     * Marks the sheet as dismissed and tells the activity to keep the keyboard hidden before the
     * dialog goes away.
     */
    @Override
    public void dismiss() {
        dismissed = true;
        resetSoftInputMode();
        super.dismiss();
    }

    /**
     * Sets the activity's soft input mode so that the keyboard stays hidden.
     */
    public final void resetSoftInputMode() {
        // Reads the binding, so it must be called before onDestroyView sets the binding to null;
        // it does nothing once the activity is detached.
        if (fragmentEnterPinCodeBinding.pinCodeEditText == null
                || getActivity() == null) {
            return;
        }
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled; clicks on any other view are ignored.
        switch (v.getId()) {
            case R.id.pinCodeDialogClose:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            // If loading the stored addresses throws, addresses keeps its current list, which is
            // empty the first time.
            addresses = AppRecordData.getUserAddresses();
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        // Created before the view so that onCreateView can bind it; the third argument tells the
        // view model whether any saved addresses exist.
        pinCodeViewModel = new PinCodeEntryViewModel(getContext(), title,
                (addresses.size() > 0), this, EnterPinCodeFragment.this);
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        try {
            // Done inside try so that a dialog without a window is still returned; the show
            // listener sets up the sheet only once it is on screen.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            dialog.setOnShowListener(
                    (dialog1) -> setupBottomSheet(this, dialog1));
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentEnterPinCodeBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_enter_pin_code, container, false);
        FirebaseCrashlytics.getInstance().setCustomKey("FRAGMENT_NAME", this.getClass().getName());

        fragmentEnterPinCodeBinding.setViewModel(pinCodeViewModel);
        // Decides the minimum content height below, 148 dp without addresses and 260 dp with them,
        // and whether the keyboard is opened automatically.
        noAddresses = (addresses.size() == 0);

        // setting height in dp.
        if (noAddresses && getContext() != null) {
            fragmentEnterPinCodeBinding.contentLayout
                    .setMinimumHeight(Util.dpToPx(getContext(), 148));
        } else if (getContext() != null) {
            fragmentEnterPinCodeBinding.contentLayout
                    .setMinimumHeight(Util.dpToPx(getContext(), 260));
        }

        // setting layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        fragmentEnterPinCodeBinding.addressRecyclerView.setLayoutManager(
                layoutManager);

        // setting up item decoration.
        ItemSpacingDecoration decoration = new ItemSpacingDecoration(Util.
                dpToPx(getContext(), 16), Util.dpToPx(getContext(), 0), true);
        fragmentEnterPinCodeBinding.addressRecyclerView.addItemDecoration(decoration);
        addressesAdapter = new AddressAdapter(getContext(), this);

        // find the position of the previously selected address.
        int selectedAddressPinId = AppRecordData.getUserAddressSelected();
        // Finds the stored address id in the list; the first match wins, and with no match or a
        // negative id selectedPosition keeps its current value. If stored id 42 belongs to
        // addresses[3], the selection becomes 3, the list scrolls to it and the edit box does not
        // take focus.
        if (selectedAddressPinId >= 0) {
            for (int x = 0; x < addresses.size(); x++) {
                if (addresses.get(x).id == selectedAddressPinId) {
                    selectedPosition = x;
                    break;
                }
            }
        }
        addressesAdapter.setSelectedPosition(selectedPosition);
        pinCodeViewModel.setAddressSelection(selectedPosition, true);
        // The adapter shares this list object, so changes to addresses show up in the adapter
        // after the next notifyDataSetChanged.
        addressesAdapter.items = addresses;
        addressesAdapter.notifyDataSetChanged();
        fragmentEnterPinCodeBinding.addressRecyclerView.setAdapter(addressesAdapter);

        if (selectedPosition >= 0) {
            fragmentEnterPinCodeBinding.addressRecyclerView.scrollToPosition(selectedPosition);
        }

        // Pincode entry for edit text.
        fragmentEnterPinCodeBinding.pinCodeEditText
                .setOnKeyListener((v, keyCode, event) -> handlePinKey(EnterPinCodeFragment.this, v, keyCode, event));
        fragmentEnterPinCodeBinding.pinCodeEditText
                .setOnFocusChangeListener((v, hasFocus) -> {
                    onPinFocusChanged(EnterPinCodeFragment.this, v, hasFocus);
                });

        // Mirrors every edit into the view model: an empty field hides the error and disables
        // submit, and any other text enables submit.
        fragmentEnterPinCodeBinding.pinCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (pinCodeViewModel != null) {
                    pinCodeViewModel.setPinCode(fragmentEnterPinCodeBinding
                            .pinCodeEditText
                            .getText().toString());
                    if (fragmentEnterPinCodeBinding.pinCodeEditText.getText().toString().length() == 0) {
                        pinCodeViewModel.setErrorMessageNeeded(false);
                        pinCodeViewModel.setSubmitEnabled(false);
                    } else {
                        pinCodeViewModel.setSubmitEnabled(true);
                    }
                }

                // nothing is selected when manual entry is being used.
                if (selectedPosition >= 0) {
                    addressesAdapter.setSelectedPosition(-1);
                    addressesAdapter.notifyDataSetChanged();
                }
            }
        });

        // The edit box takes focus only when no saved address was selected.
        if (selectedPosition < 0) {
            fragmentEnterPinCodeBinding.pinCodeEditText.requestFocus();
        }
        fragmentEnterPinCodeBinding.pinCodeEditText.setFocusable(true);

        return fragmentEnterPinCodeBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // This sheet's pending pin code checks are cancelled so that callbacks never touch the
        // nulled binding or view model below. Requests started elsewhere go on.
        RetrofitApiBuilder.getInstance().cancelRequests(VerificationApi.class);
        // Called before the binding is set to null because resetSoftInputMode reads it.
        resetSoftInputMode();
        pinCodeResponseListener = null;
        deliveryPinCodeResponseListener = null;
        fragmentEnterPinCodeBinding = null;
        pinCodeViewModel = null;
        addressesAdapter = null;
        bottomSheetBehavior = null;
        bottomSheetCallback = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A sheet that is already closing gets no layout listener, so the keyboard is not
            // opened for it.
            if (dismissed) {
                return;
            }
            view.getViewTreeObserver().
                    addOnGlobalLayoutListener(() -> requestPinCodeInput(this));
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Method to set the isFromCart param in the pin code entry dialog fragment.
     *
     * @param isFromCart to set.
     */
    public void setFromCart(final boolean isFromCart) {
        this.isFromCart = isFromCart;
    }

    /**
     * Hides the keyboard, sets the error flag in the view model to the value of loading and hides
     * the message bar.
     */
    @Override
    public void onToggle(boolean loading) {
        CustomEditBox pinCodeEditText = fragmentEnterPinCodeBinding.pinCodeEditText;
        if (pinCodeEditText != null) {
            Util.hideKeyboard(pinCodeEditText);
        }
        pinCodeViewModel.setErrorMessageNeeded(loading);
        pinCodeViewModel.setMessageBarNeeded(false);
    }

    /**
     * Method to set the pinCodeResponseListener.
     *
     * @param pinCodeResponseListener listener notified with the pin code check response.
     */
    public void setPinCodeResponseListener(
            final CartActionListener pinCodeResponseListener) {
        this.pinCodeResponseListener = pinCodeResponseListener;
    }

    /**
     * Method to set deliveryPinCodeResponseListener.
     *
     * @param deliveryPinCodeResponseListener listener for the delivery pin code check.
     */
    public void setDeliveryPinCodeResponseListener(
            final ActionResponseCallback deliveryPinCodeResponseListener) {
        this.deliveryPinCodeResponseListener = deliveryPinCodeResponseListener;
    }

    /**
     * Product id sent with the pin code check request.
     *
     * @param productId product id.
     */
    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * This denotes the title of the view.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sent as from_pincode in the pincode_checked event; null or empty is recorded as "standard".
     */
    public void setFromPincode(String fromPincode) {
        this.fromPincode = fromPincode;
    }

    /**
     * Opens the keyboard on the pin code field (posted from requestPinCodeInput).
     */
    static final class ShowKeyboardTask implements Runnable {
        private final EnterPinCodeFragment fragment;

        ShowKeyboardTask(EnterPinCodeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // The task runs 200 ms after it is posted, so it stops if the fragment was detached or
            // its view destroyed in the meantime.
            if (fragment.getActivity() == null || fragment.fragmentEnterPinCodeBinding == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) fragment.getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles the keyboard from the edit box's window token with SHOW_FORCED.
            imm.toggleSoftInputFromWindow(fragment.fragmentEnterPinCodeBinding.pinCodeEditText
                    .getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Cart flow: handles the delivery check of a pin code and hands the response to
     * deliveryPinCodeResponseListener.
     */
    static final class PinCodeCheckCallback extends HSRetrofitCallback<ActionResponse> {
        /**
         * Holds the one-based position from onIndexChanged, or the value given to onIndexedValue,
         * for use in analytics and updateSelectedAddress.
         */
        private final EnterPinCodeFragment fragment;
        private final String pinCode;
        private final int position;

        PinCodeCheckCallback(EnterPinCodeFragment fragment, String pinCode, int position) {
            this.fragment = fragment;
            this.pinCode = pinCode;
            this.position = position;
        }

        @Override
        public void onResponse(Response<ActionResponse> response) {
            try {
                if (response == null || !response.isSuccessful()) {
                    displayFailureMessage(fragment.getActivity(), response);
                    return;
                }
                ActionResponse actionResponse = response.body();
                // The success path does the same steps in the same order as checkPinCode, but
                // reads the fragment's fields through the fragment reference.
                if (actionResponse != null && Util.isSuccessStatus(actionResponse.action)) {
                    fragment.fragmentEnterPinCodeBinding.viewModel.setErrorMessageNeeded(false);
                    if (fragment.deliveryPinCodeResponseListener != null) {
                        fragment.deliveryPinCodeResponseListener.onActionResponse(actionResponse);
                    }
                    AddressResponse addressResponse = new AddressResponse();
                    addressResponse.allAddressItems = fragment.addresses;
                    AppRecordData.setUserAddresses(addressResponse);
                    if (fragment.addresses != null && fragment.addresses.size() > 0
                            && fragment.selectedPosition < fragment.addresses.size()
                            && fragment.selectedPosition >= 0) {
                        AppRecordData.setUserAddressSelected(
                                fragment.addresses.get(fragment.selectedPosition).id);
                    }
                    trackPincodeChecked(fragment, pinCode, position);
                    fragment.dismiss();
                    if (!TextUtils.isEmpty(fragment.fragmentEnterPinCodeBinding.pinCodeEditText.getText())) {
                        AppRecordData.setUserAddressSelected(-1);
                    }
                    updateSelectedAddress(fragment, position, pinCode);
                } else if (actionResponse != null && Util.isFailureStatus(actionResponse.action)
                        && actionResponse.messageBar != null) {
                    showErrorMessage(fragment, actionResponse.messageBar.message);
                    fragment.fragmentEnterPinCodeBinding.viewModel.setErrorMessageNeeded(true);
                }
                updateSheetHeight(fragment);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // A failed request shows the generic failure message and leaves the sheet height
            // unchanged.
            displayFailureMessage(fragment.getActivity(), null);
        }
    }
}
