/*
 * Shows a bottom sheet where the user either picks one of their saved addresses or types a
 * pincode, then checks that pincode with the server. When opened from the cart it runs a delivery
 * check; otherwise it asks for the product's pincode estimate using the product id. onCreateDialog
 * loads the stored addresses and builds the view model before onCreateView binds it, so the
 * setters (title, product id, cart flag, listeners) must be called before the sheet is shown. The
 * fragment passes itself as the callback to both the view model and the address adapter, so taps
 * and submits come back through onIndexChanged, onIndexedValue and onToggle. A successful check
 * stores the addresses and the chosen address, logs an analytics event and closes the sheet.
 */
package in.zennobex.android.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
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
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.zennobex.android.adapter.AddressAdapter;
import in.zennobex.android.adapter.ItemSpacingDecoration;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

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
import in.zennobex.android.util.AppLogger;
import in.zennobex.android.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.zennobex.android.util.SelectedAddressUtil;

import retrofit2.Response;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.interfaces.ActionResponseCallback;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.interfaces.IndexedCallback;

import in.zennobex.android.databinding.FragmentEnterPinCodeBinding;

import in.zennobex.android.viewmodel.AddressPinCodeViewModel;

public class EnterPinCodeFragmentNew extends BottomSheetDialogFragment implements View.OnClickListener, IndexedCallback {

    public final static int DEFAULT_CODE = 0;
    /**
     * Replaced in onCreateDialog by the stored address list. selectedPosition indexes into this
     * list, and the list is written back to storage after every successful check.
     */
    public List<AllAddressItem> addressItems = new ArrayList<>();
    private FragmentEnterPinCodeBinding fragmentEnterPinCodeBinding;
    private AddressPinCodeViewModel pinCodeViewModel;
    private CartActionListener pinCodeResponseListener;
    private AddressAdapter addressesAdapter;
    /**
     * A 0-based index into addressItems, where -1 means no saved address is picked. Callers of
     * onIndexChanged pass 1-based positions, so the value is shifted down by one there.
     */
    private int selectedPosition = -1;
    /**
     * dismissed is set by dismiss() and again when a check starts, so the delayed keyboard logic
     * in onViewCreated stops. noAddresses is worked out in onCreateView and read by the layout
     * listener.
     */
    private boolean noAddresses, dismissed, isFromCart;
    private BottomSheetBehavior bottomSheetBehavior;
    private String title, fromPincode;
    private ActionResponseCallback deliveryPinCodeResponseListener;
    private int productId;
    /**
     * Any drag is answered by forcing the collapsed state, so the sheet stays at its peek height
     * instead of following the finger. The sheet closes only through dismiss().
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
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

    static {
        // Lets AppCompat load vector drawables from resources on older platforms. It runs once,
        // when the class is loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    @Override
    public void dismiss() {
        // The flag is set before the real dismiss so that layout callbacks still in the queue skip
        // the keyboard request.
        dismissed = true;
        resetSoftInputMode();
        super.dismiss();
    }

    @Override
    public void onIndexChanged(int position) {

        // With no saved addresses the tap is ignored and nothing changes.
        if (null != addressItems && addressItems.size() > 0) {

            Util.hideKeyboard(fragmentEnterPinCodeBinding.etPinCode);
            fragmentEnterPinCodeBinding.etPinCode.clearFocus();
            fragmentEnterPinCodeBinding.etPinCode.setText("");
            selectedPosition = position - 1;
            pinCodeViewModel.setErrorMessageNeeded(false);
            pinCodeViewModel.setMessageBarNeeded(false);
            addressesAdapter.setSelectedPosition(selectedPosition);
            pinCodeViewModel.setAddressSelection(selectedPosition, true);
            pinCodeViewModel.setSubmitEnabled(true);
            addressesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the host activity's window to keep the keyboard hidden, so it does not stay open over
     * the screen behind once the sheet goes. It is called from both dismiss() and onDestroyView().
     */
    public final void resetSoftInputMode() {

        if (fragmentEnterPinCodeBinding.etPinCode != null && getActivity() != null) {

            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void onClick(View view) {
        // Both close controls dismiss the sheet; clicks on any other id are ignored.
        switch (view.getId()) {

            case R.id.imgDismiss:
            case R.id.pinCodeDialogClose:

                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        try {
            // If reading storage throws, the previous list (empty by default) is kept, so the
            // size() calls below still work.
            addressItems = AppRecordData.getUserAddresses();

        } catch (Exception e) {
            AppLogger.logException(e);
        }
        // The title is read here, so setTitle must run before the dialog is created. The view
        // model is also told whether any saved address exists.
        pinCodeViewModel = new AddressPinCodeViewModel(getContext(), title, addressItems.size() > 0, this, this);
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        try {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // ADJUST_RESIZE shrinks the window when the keyboard opens, keeping the pincode field
            // above it.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.windowAnimations = R.style.DialogAnimation;
            // The sheet's container view only exists once the dialog is shown, so the behavior is
            // looked up inside this listener.
            dialog.setOnShowListener(dialogInterface -> {

                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                if (null != bottomSheet) {
                    bottomSheetBehavior = BottomSheetBehavior
                            .from(bottomSheet);
                }

                bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);

                if (getContext() != null && null != bottomSheet) {
                    // The base peek height is 464dp, plus 108dp when there is an address row. With
                    // two saved addresses that is 572dp, converted to pixels.
                    bottomSheetBehavior.setPeekHeight(Util.dpToPx(getContext(), 464 + (addressItems.size() > 0 ? 108 : 0)));
                    // Makes the container transparent so only the inflated layout's own background
                    // is drawn.
                    bottomSheet.setBackgroundColor(getContext().getResources().getColor(R.color.full_transparent));
                }

                // With no saved addresses the only input is typing, so the keyboard is asked for
                // as soon as the sheet shows.
                if (addressItems.size() == 0) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(fragmentEnterPinCodeBinding.etPinCode, InputMethodManager.SHOW_IMPLICIT);
                }
            });

        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateDialog has already run by now, so pinCodeViewModel exists for the binding.
        fragmentEnterPinCodeBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_enter_pin_code_new, container, false);
        FirebaseCrashlytics.getInstance().setCustomKey("FRAGMENT_NAME", EnterPinCodeFragmentNew.this.getClass().getName());
        fragmentEnterPinCodeBinding.setViewModel(pinCodeViewModel);
        noAddresses = addressItems.size() == 0;

        if (noAddresses && getContext() != null) {

            // An empty sheet needs only 148dp for the pincode field; the address row raises the
            // minimum to 260dp.
            fragmentEnterPinCodeBinding.pinCodeContainer.setMinimumHeight(Util.dpToPx(getContext(), 148));

        } else if (null != getContext()) {
            fragmentEnterPinCodeBinding.pinCodeContainer.setMinimumHeight(Util.dpToPx(getContext(), 260));
        }

        fragmentEnterPinCodeBinding.rvAddresses.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        int spacingInPixels = Util.dpToPx(getContext(), 16);
        // Puts 16dp of spacing between the horizontally scrolled address cards.
        fragmentEnterPinCodeBinding.rvAddresses.addItemDecoration(new ItemSpacingDecoration(spacingInPixels, Util.dpToPx(getContext(), 0), true));
        addressesAdapter = new AddressAdapter(getContext(), this);
        // The stored selected id is -1 when cleared. The loop maps the id to its list index; if no
        // address matches, selectedPosition stays -1.
        int selectedAddressId = AppRecordData.getUserAddressSelected();

        if (selectedAddressId >= 0) {

            for (int i = 0; i < addressItems.size(); i++) {
                if (addressItems.get(i).id == selectedAddressId) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        addressesAdapter.setSelectedPosition(selectedPosition);
        pinCodeViewModel.setAddressSelection(selectedPosition, true);
        // The list is handed to the adapter before notifying it and before attaching it to the
        // RecyclerView.
        addressesAdapter.items = addressItems;
        addressesAdapter.notifyDataSetChanged();
        fragmentEnterPinCodeBinding.rvAddresses.setAdapter(addressesAdapter);

        // Scrolls so the preselected card is on screen.
        if (selectedPosition >= 0) {
            fragmentEnterPinCodeBinding.rvAddresses.scrollToPosition(selectedPosition);
        }

        // On key down, Enter or D-pad centre submits the typed code. The key is consumed even when
        // the field is empty, so nothing else handles it. Other keys return false and type as
        // usual.
        fragmentEnterPinCodeBinding.etPinCode.setOnKeyListener((v, keyCode, event) -> {

            if (null != pinCodeViewModel) {
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        (keyCode == KeyEvent.KEYCODE_ENTER ||
                                keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {

                    String typedCode = ((CustomEditBox) v).getText().toString();

                    if (null != pinCodeViewModel && !TextUtils.isEmpty(typedCode)) {
                        pinCodeViewModel.setPinCode(typedCode);
                        pinCodeViewModel.submitPinCode();
                    }


                    return true;
                }
            }

            return false;
        });
        // Focusing the field tells the view model that no address is selected, while the adapter
        // keeps its highlight until text is typed. Losing focus puts the normal rounded background
        // back.
        fragmentEnterPinCodeBinding.etPinCode.setOnFocusChangeListener((v, hasFocus) -> {

            pinCodeViewModel.setEdittextFocus(hasFocus);

            if (!hasFocus) {
                fragmentEnterPinCodeBinding.etPinCode.setBackground(getResources().getDrawable(R.drawable.edit_text_bg_with_radius));
            } else {
                addressesAdapter.setSelectedPosition(selectedPosition);
                addressesAdapter.notifyDataSetChanged();
                pinCodeViewModel.setAddressSelection(-1, false);
            }

        });
        fragmentEnterPinCodeBinding.etPinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Each edit pushes the text into the view model; an empty field disables submit and
            // hides the error. Typing while an address is picked clears only the adapter
            // highlight, and selectedPosition keeps its value.
            @Override
            public void afterTextChanged(Editable editable) {

                if (null != pinCodeViewModel) {
                    pinCodeViewModel.setPinCode(fragmentEnterPinCodeBinding.etPinCode.getText().toString());

                    if (fragmentEnterPinCodeBinding.etPinCode.getText().toString().length() == 0) {

                        pinCodeViewModel.setErrorMessageNeeded(false);
                        pinCodeViewModel.setSubmitEnabled(false);

                    } else {

                        pinCodeViewModel.setSubmitEnabled(true);
                    }
                }

                if (selectedPosition >= 0) {
                    addressesAdapter.setSelectedPosition(-1);
                    addressesAdapter.notifyDataSetChanged();
                }
            }
        });

        // The field takes focus only when no saved address was preselected.
        if (selectedPosition < 0) {
            fragmentEnterPinCodeBinding.etPinCode.requestFocus();

        }

        fragmentEnterPinCodeBinding.etPinCode.setFocusable(true);
        return fragmentEnterPinCodeBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancels this sheet's in-flight pin code checks, not other screens' requests, so that no
        // callbacks reach the nulled binding below.
        RetrofitApiBuilder.getInstance().cancelRequests(VerificationApi.class);
        // After this, the binding, view model, adapter, listeners and sheet behavior are all null,
        // so code that runs later sees null for them.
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            // If the sheet was dismissed before its view was created, no keyboard logic is set up.
            if (dismissed) {
                return;
            }

            // This listener fires on every layout pass, so while there are no addresses each pass
            // posts another delayed keyboard request.
            view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

                try {
                    if (noAddresses) {
                        if (!dismissed) {
                            fragmentEnterPinCodeBinding.etPinCode.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The delayed show lets the field attach to the window first.
                                    // The context and binding are rechecked when it runs.
                                    if (fragmentEnterPinCodeBinding == null || getContext() == null) {
                                        return;
                                    }
                                    // The keyboard is requested here only on API 23 and above.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        if (null != imm) {
                                            imm.showSoftInput(fragmentEnterPinCodeBinding.etPinCode, InputMethodManager.SHOW_IMPLICIT);
                                        }
                                    }
                                }
                            }, 200);
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            });
        } catch (Exception e) {
            AppLogger.logException(e);
        }

    }


    /**
     * Decides whether a submit runs the delivery check or the estimate request, and which screen
     * name analytics reports.
     */
    public void setFromCart(boolean fromCart) {

        isFromCart = fromCart;
    }


    @Override
    public void onToggle(boolean hasFocus) {

        if (fragmentEnterPinCodeBinding.etPinCode != null) {
            Util.hideKeyboard(fragmentEnterPinCodeBinding.etPinCode);
        }
        pinCodeViewModel.setErrorMessageNeeded(hasFocus);
        pinCodeViewModel.setMessageBarNeeded(false);
    }

    /**
     * Sends the pincode together with productId, which stays 0 if setProductId was never called.
     * position is the value passed to onIndexedValue and is used only for analytics and
     * saveSelectedAddress.
     */
    public void fetchPinCodeEdd(String pincode, int position) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("pincode", pincode);
        params.put("productId", productId);

        VerificationApiFactory.getInstance().getPinCodeEdd(params, new HSRetrofitCallback<PinCodeCheckResponse>() {
            @Override
            public void onFailure(Throwable cause) {
                displayFailureMessage(getActivity(), null);
            }

            @Override
            public void onResponse(Response<PinCodeCheckResponse> response) {
                try {
                    if (response != null && response.isSuccessful()) {
                        PinCodeCheckResponse pinCodeResponse = response.body();

                        // The success order is: notify the listener, store the addresses, store
                        // the picked address id if the index is in range, log analytics, dismiss,
                        // then update the selection.
                        if (pinCodeResponse != null && Util.isSuccessStatus(pinCodeResponse.action)) {
                            pinCodeViewModel.setErrorMessageNeeded(false);
                            if (pinCodeResponseListener != null) {
                                pinCodeResponseListener.onPinCodeChecked(pinCodeResponse, pincode);
                            }

                            AddressResponse addressResponse = new AddressResponse();
                            addressResponse.allAddressItems = addressItems;
                            AppRecordData.setUserAddresses(addressResponse);

                            if (null != addressItems && addressItems.size() > 0 && selectedPosition < addressItems.size() && selectedPosition >= 0) {
                                AppRecordData.setUserAddressSelected(addressItems.get(selectedPosition).id);
                            }

                            trackPincodeChecked(pincode, position);
                            dismiss();

                            // Text in the field means the pincode was typed, so the stored
                            // selection is reset to -1, overriding the id saved just above.
                            if (!TextUtils.isEmpty(fragmentEnterPinCodeBinding.etPinCode.getText())) {
                                AppRecordData.setUserAddressSelected(-1);
                            }

                            saveSelectedAddress(position, pincode);

                        } else if (pinCodeResponse != null && Util.isFailureStatus(pinCodeResponse.action)) {

                            // A failure status with a message bar puts its text in countText and
                            // turns the error on; the generic action error is shown either way.
                            if (pinCodeResponse.messageBar != null) {

                                showMessageText(pinCodeResponse.messageBar.message);
                                pinCodeViewModel.setErrorMessageNeeded(true);
                            }

                            Util.showActionError(getActivity(), pinCodeResponse, null);
                        }

                        // The sheet height is recomputed after both success and failure statuses,
                        // since an error line can change the container's height.
                        updateSheetHeight();
                    } else {
                        displayFailureMessage(getActivity(), response);
                    }
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            }
        });
    }

    @Override
    public void onIndexedValue(int szAddrId, String pinCode) {

        if (pinCodeViewModel.isAddressSelected()) {

            if (null != addressItems && addressItems.size() > 0) {

                Util.hideKeyboard(fragmentEnterPinCodeBinding.etPinCode);
                fragmentEnterPinCodeBinding.etPinCode.clearFocus();
                fragmentEnterPinCodeBinding.etPinCode.setText("");
                pinCodeViewModel.setErrorMessageNeeded(false);
                pinCodeViewModel.setMessageBarNeeded(false);

                dismissed = true;
                if (isFromCart) {
                    // This uses selectedPosition as set by onIndexChanged or by the stored
                    // selection in onCreateView.
                    String cartPincode = addressItems.get(selectedPosition).zipCode;
                    VerificationApiFactory.getInstance().checkPinCodeForDelivery(cartPincode, new PinCodeDeliveryCallback(this, cartPincode, szAddrId));
                } else {
                    fetchPinCodeEdd(addressItems.get(selectedPosition).zipCode, szAddrId);
                }
            }
        } else {
            // Hides the keyboard through the activity's input manager before the typed pincode is
            // sent.
            if (getActivity() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(fragmentEnterPinCodeBinding.etPinCode.getWindowToken(), 0);
                }
            }

            pinCodeViewModel.setErrorMessageNeeded(false);
            pinCodeViewModel.setMessageBarNeeded(false);

            dismissed = true;

            if (isFromCart) {
                VerificationApiFactory.getInstance().checkPinCodeForDelivery(pinCode, new PinCodeDeliveryCallback(this, pinCode, szAddrId));
            } else {
                fetchPinCodeEdd(pinCode, szAddrId);
            }
        }
    }

    /**
     * Sets the peek height from the container's current height, then requests a new layout. It
     * relies on bottomSheetBehavior having been set by the show listener.
     */
    private void updateSheetHeight() {

        if (getContext() != null) {
            bottomSheetBehavior.setPeekHeight(Util.dpToPx(getContext(), fragmentEnterPinCodeBinding.pinCodeContainer.getHeight()));
            fragmentEnterPinCodeBinding.pinCodeContainer.requestLayout();
        }
    }

    /**
     * For example, isFromCart false, no fromPincode and position 0 send "Product details",
     * "standard" and "No". Position 2 sends 2 as shipped_address.
     */
    private void trackPincodeChecked(String pinCode, int position) {

        Map<String, Object> params = new HashMap<>();
        params.put("from_screen", isFromCart ? "Cart" : "Product details");
        params.put("from_pincode", !TextUtils.isEmpty(fromPincode) ? fromPincode : "standard");
        params.put("pincode", pinCode);
        params.put("shipped_address", position > 0 ? position : "No");
        AnalyticsHelper.getInstance().trackEvent("pincode_checked", params, false, true);
    }

    public void clearDeliveryListener(ActionResponseCallback start) {
        // The listener given (null clears it) hears the cart flow's delivery check result.
        this.deliveryPinCodeResponseListener = start;
    }

    /**
     * position is 1-based: position 2 checks index 1, and that address's id is kept only if its
     * zipCode matches the pincode, ignoring case. Position 0 becomes -1 and skips the first
     * branch. The id is set to -1 only when the stored selection is already -1; otherwise
     * SelectedAddressUtil is left as it was.
     */
    private void saveSelectedAddress(int selectedPos, String pinCode) {

        selectedPos = selectedPos - 1;
        if (selectedPos != -1 && addressItems.size() > selectedPos && addressItems.get(selectedPos).zipCode.equalsIgnoreCase(pinCode)) {

            SelectedAddressUtil.getInstance().setAddressId(addressItems.get(selectedPos).id);
        } else if (AppRecordData.getUserAddressSelected() == -1) {

            SelectedAddressUtil.getInstance().setAddressId(-1);
        }

    }

    private void showMessageText(String message) {

        if (null != fragmentEnterPinCodeBinding.countText && null != getActivity() && null != getActivity().getAssets()) {
            // The font is loaded from the asset path named by a string resource each time a
            // message is shown.
            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), getActivity().getString(R.string.averta_regular));
            fragmentEnterPinCodeBinding.countText.setTypeface(font);
            fragmentEnterPinCodeBinding.countText.setText(message);
        }
    }

    /**
     * Reported as from_pincode in analytics; an empty or null value becomes "standard".
     */
    public void setFromPincode(String fromPincode) {
        this.fromPincode = fromPincode;
    }

    public void setPinCodeResponseListener(CartActionListener pinCodeResponseListener) {
        this.pinCodeResponseListener = pinCodeResponseListener;
    }

    /**
     * Sent as productId by the estimate request.
     */
    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Read when the dialog is created, so it must be set before showing.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Cart flow: the delivery check of a pincode. On success it reports to
     * deliveryPinCodeResponseListener, stores the addresses and the selection as fetchPinCodeEdd
     * does, and closes the sheet; a failure status shows the message bar text as the error.
     */
    static final class PinCodeDeliveryCallback extends HSRetrofitCallback<ActionResponse> {
        /**
         * Holds the fragment and reads its private fields directly: view model, listener, address
         * list and selection.
         */
        private final EnterPinCodeFragmentNew fragment;
        private final String pinCode;
        /**
         * Same meaning as the position in fetchPinCodeEdd: it goes to analytics and to
         * saveSelectedAddress.
         */
        private final int position;

        PinCodeDeliveryCallback(EnterPinCodeFragmentNew fragment, String pinCode, int position) {
            this.fragment = fragment;
            this.pinCode = pinCode;
            this.position = position;
        }

        @Override
        public void onResponse(Response<ActionResponse> response) {
            try {
                // A null or non-2xx response shows the failure message and leaves the sheet's
                // state untouched.
                if (response == null || !response.isSuccessful()) {
                    displayFailureMessage(fragment.getActivity(), response);
                    return;
                }
                ActionResponse actionResponse = response.body();
                if (actionResponse != null && Util.isSuccessStatus(actionResponse.action)) {
                    fragment.pinCodeViewModel.setErrorMessageNeeded(false);
                    if (fragment.deliveryPinCodeResponseListener != null) {
                        fragment.deliveryPinCodeResponseListener.onActionResponse(actionResponse);
                    }
                    AddressResponse addressResponse = new AddressResponse();
                    addressResponse.allAddressItems = fragment.addressItems;
                    AppRecordData.setUserAddresses(addressResponse);
                    if (fragment.addressItems != null && fragment.addressItems.size() > 0
                            && fragment.selectedPosition < fragment.addressItems.size() && fragment.selectedPosition >= 0) {
                        AppRecordData.setUserAddressSelected(fragment.addressItems.get(fragment.selectedPosition).id);
                    }
                    fragment.trackPincodeChecked(pinCode, position);
                    fragment.dismiss();
                    if (!TextUtils.isEmpty(fragment.fragmentEnterPinCodeBinding.etPinCode.getText())) {
                        AppRecordData.setUserAddressSelected(-1);
                    }
                    fragment.saveSelectedAddress(position, pinCode);
                } else if (actionResponse != null && Util.isFailureStatus(actionResponse.action)
                        && actionResponse.messageBar != null) {
                    fragment.showMessageText(actionResponse.messageBar.message);
                    fragment.pinCodeViewModel.setErrorMessageNeeded(true);
                }
                fragment.updateSheetHeight();
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // A network or conversion failure shows the generic failure message with no response.
            displayFailureMessage(fragment.getActivity(), null);
        }
    }
}
