/*
 * Shows a bottom sheet where the user either picks a saved address or types a pin code to check
 * delivery. onCreateDialog loads the saved addresses from AppPreferences and builds the
 * PinCodeEntryViewModel that onCreateView binds, so the dialog must be created before the view.
 * Tapping an address (onIndexChanged) or submitting a typed code (onIndexedValue) starts a
 * request. Its callback is CartPinCodeCallback after markFromCart, otherwise PinCodeCheckCallback.
 * Both call back into trackPinCodeChecked, persistSelectedAddress, showErrorMessage,
 * updateSheetHeight and dismiss. onDestroyView cancels pending checks and drops the binding, view
 * model and adapter.
 */
package in.zennobex.android.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.zennobex.android.R;
import in.zennobex.android.activity.LayoutListener;
import in.zennobex.android.adapter.AddressAdapter;
import in.zennobex.android.adapter.ItemSpacingDecoration;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.factory.VerificationApiFactory;
import in.zennobex.android.api.model.AllAddressItem;
import in.zennobex.android.api.rest.VerificationApi;
import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.databinding.AddressFormBindingBase;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.interfaces.ActionResponseCallback;
import in.zennobex.android.interfaces.IndexedCallback;
import in.zennobex.android.interfaces.SortMarkerCallback;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.SelectedAddressUtil;
import in.zennobex.android.viewmodel.PinCodeEntryViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class PinCodeBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener, IndexedCallback {

    /**
     * Lowest valid address index. Comparing against it tells a real selection (0 or more) from
     * none (-1), and defaultPosition - 1 is used as the cleared adapter highlight.
     */
    public static final int defaultPosition;

    static {
        defaultPosition = 0;
        // Runs once when the class loads, enabling AppCompat vector drawables from resources
        // before any instance inflates its layout.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Replaced in onCreateDialog by the saved addresses. It is public because the callbacks read
     * it and write it back to AppPreferences on success.
     */
    public List<AllAddressItem> addressItems = new ArrayList<>();

    private AddressFormBindingBase fragmentEnterPinCodeBinding;
    /**
     * Notified by CartPinCodeCallback with the success response; cleared in onDestroyView.
     */
    private ActionResponseCallback deliveryPinCodeResponseListener;
    private String title;
    private BottomSheetBehavior bottomSheetBehavior;
    private int productId;
    /**
     * Read by PinCodeCheckCallback, which casts it to the product detail activity.
     */
    private SortMarkerCallback pinCodeResponseListener;
    /**
     * Index into addressItems of the chosen address, or -1 for none. It is restored from the saved
     * address id in onCreateView and set by onIndexChanged.
     */
    private int selectedPosition = -1;
    /**
     * Set once a check starts or the sheet closes; onViewCreated and requestPinCodeFocus skip
     * their work while it is true.
     */
    private boolean dismissed;
    private AddressAdapter addressesAdapter;
    private boolean noAddresses;
    /**
     * Selects the cart endpoint and CartPinCodeCallback instead of the product check, and makes
     * analytics report the "Cart" screen.
     */
    private boolean isFromCart;
    private String fromPincode;
    private PinCodeEntryViewModel pinCodeViewModel;
    /**
     * Any drag is turned straight back into the collapsed state, so the user cannot drag the sheet
     * open or closed.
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

    public void markFromCart() {
        isFromCart = true;
    }

    /**
     * Product-page check. It sends the pin code with productId, which stays 0 if setProductId was
     * never called, and passes position on as the callback's shipped count.
     */
    public void fetchPinCodeEdd(int position, String zipCode) {
        HashMap params = new HashMap<>();
        params.put("pincode", zipCode);
        params.put("productId", productId);
        VerificationApiFactory.getInstance()
                .getPinCodeEdd(params, new PinCodeCheckCallback(this, zipCode, position));
    }

    public void setDeliveryPinCodeResponseListener(
            ActionResponseCallback deliveryPinCodeResponseListener) {
        this.deliveryPinCodeResponseListener = deliveryPinCodeResponseListener;
    }

    public void setFromPincode(String fromPincode) {
        this.fromPincode = fromPincode;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public AddressFormBindingBase getFragmentEnterPinCodeBinding() {
        return fragmentEnterPinCodeBinding;
    }

    public ActionResponseCallback getDeliveryPinCodeResponseListener() {
        return deliveryPinCodeResponseListener;
    }

    public SortMarkerCallback getPinCodeResponseListener() {
        return pinCodeResponseListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void dismiss() {
        // Marks the sheet as dismissed and hides the soft keyboard before closing.
        // dismissAllowingStateLoss lets the callbacks close the sheet even after the host has
        // saved its state.
        this.dismissed = true;
        if (fragmentEnterPinCodeBinding.pinCodeEditText != null && getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onToggle(boolean isChecked) {
        if (fragmentEnterPinCodeBinding.pinCodeEditText != null) {
            AppUtils.hideKeyboard(fragmentEnterPinCodeBinding.pinCodeEditText);
        }
        pinCodeViewModel.setErrorMessageNeeded(isChecked);
        pinCodeViewModel.setMessageBarNeeded(false);
    }

    @Override
    public void onIndexedValue(int position, String value) {

        // hide soft keyboard
        if (getActivity() != null) {
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(fragmentEnterPinCodeBinding.pinCodeEditText.getWindowToken(), 0);
            }
        }
        pinCodeViewModel.setErrorMessageNeeded(false);
        pinCodeViewModel.setMessageBarNeeded(false);
        // Set before the request so that a late onViewCreated or requestPinCodeFocus does no more
        // work.
        dismissed = true;
        if (isFromCart) {
            VerificationApiFactory.getInstance()
                    .checkPinCodeForDelivery(value, new CartPinCodeCallback(this, value, position));
        } else {
            fetchPinCodeEdd(position, value);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pinCodeDialogClose) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        try {
            addressItems = AppPreferences.getUserAddresses();
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        // The third argument tells the view model whether saved addresses exist; this fragment is
        // passed as both of its listener arguments.
        pinCodeViewModel =
                new PinCodeEntryViewModel(
                        getContext(), title, addressItems.size() > 0, this, this);
        BottomSheetDialog dialog =
                (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        try {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Sheet setup waits for the show event because the design_bottom_sheet view, and the
            // behavior taken from it, only exist then.
            dialog.setOnShowListener(
                    d -> {
                        FrameLayout bottomSheet =
                                ((BottomSheetDialog) d)
                                        .findViewById(R.id.design_bottom_sheet);
                        if (bottomSheet != null) {
                            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                        }
                        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
                        // With saved addresses the peek height is 108 + 464 = 572 dp, otherwise
                        // 464 dp, converted to pixels by dpToPx.
                        if (getContext() != null && bottomSheet != null) {
                            // taller sheet when the address list is shown
                            bottomSheetBehavior.setPeekHeight(
                                    AppUtils.dpToPx(
                                            (addressItems.size() > 0 ? 108 : 0)
                                                    + 464,
                                            getContext()));
                            bottomSheet.setBackgroundColor(
                                    getContext().getResources().getColor(R.color.full_transparent));
                        }
                        // With no saved addresses the keyboard opens at once so a pin code can be
                        // typed.
                        if (addressItems.size() == 0) {
                            InputMethodManager imm =
                                    (InputMethodManager)
                                            getContext()
                                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(fragmentEnterPinCodeBinding.pinCodeEditText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    });
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        return dialog;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binds the view model from onCreateDialog, sizes the content area and lists the saved
        // addresses horizontally with 16 dp spacing. It also restores the previously chosen
        // address and wires the edit text's key, focus and text listeners.
        fragmentEnterPinCodeBinding =
                (AddressFormBindingBase) androidx.databinding.DataBindingUtil
                        .inflate(inflater, R.layout.fragment_enter_pin_code, container, false,
                                DataBindingUtil.getDefaultComponent());

        FirebaseCrashlytics.getInstance().setCustomKey("FRAGMENT_NAME", this.getClass().getName());
        fragmentEnterPinCodeBinding.setViewModel(pinCodeViewModel);
        // Kept in a field so that requestPinCodeFocus knows whether to force the keyboard.
        noAddresses = addressItems.size() == 0;
        if (noAddresses && getContext() != null) {
            // no saved addresses, the address list is not shown
            fragmentEnterPinCodeBinding.contentLayout.setMinimumHeight(AppUtils.dpToPx(148, getContext()));

        } else if (getContext() != null) {
            // the address list is shown
            fragmentEnterPinCodeBinding.contentLayout.setMinimumHeight(AppUtils.dpToPx(260, getContext()));
        }
        fragmentEnterPinCodeBinding.addressRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        int marginLeftAdapter = AppUtils.dpToPx(16, getContext());
        fragmentEnterPinCodeBinding.addressRecyclerView.addItemDecoration(
                new ItemSpacingDecoration(marginLeftAdapter, AppUtils.dpToPx(0, getContext()), true));
        addressesAdapter = new AddressAdapter(getContext(), this);
        // Finds the saved address id in the list; if the id is -1 or not found, selectedPosition
        // stays -1. For example, saved id 42 sitting at list index 2 selects index 2.
        int adddress_id = AppPreferences.getUserAddressSelected();
        if (adddress_id >= 0) {
            for (int i = 0; i < addressItems.size(); i++) {
                if (addressItems.get(i).id == adddress_id) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        addressesAdapter.setSelectedPosition(selectedPosition);
        pinCodeViewModel.setAddressSelection(selectedPosition, true);
        addressesAdapter.setItems(addressItems);
        fragmentEnterPinCodeBinding.addressRecyclerView.setAdapter(addressesAdapter);
        // Scrolls only for a real selection; -1 fails the test against defaultPosition (0).
        if (selectedPosition >= defaultPosition) {
            fragmentEnterPinCodeBinding.addressRecyclerView.smoothScrollToPosition(selectedPosition);
        }
        fragmentEnterPinCodeBinding.pinCodeEditText.setOnKeyListener(this::onEditKey);

        // Gaining focus keeps the adapter's highlight but clears the view model's address
        // selection (-1, false). Losing focus restores the edit_text_bg_with_radius background.
        fragmentEnterPinCodeBinding.pinCodeEditText.setOnFocusChangeListener(
                (v, hasFocus) -> {
                    pinCodeViewModel.setEdittextFocus(hasFocus);
                    if (!hasFocus) {
                        fragmentEnterPinCodeBinding.pinCodeEditText.setBackground(
                                getResources().getDrawable(R.drawable.edit_text_bg_with_radius));
                    } else {
                        addressesAdapter.setSelectedPosition(selectedPosition);
                        addressesAdapter.notifyDataSetChanged();
                        pinCodeViewModel.setAddressSelection(-1, false);
                    }
                });

        fragmentEnterPinCodeBinding.pinCodeEditText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void afterTextChanged(Editable s) {
                        if (pinCodeViewModel != null) {
                            pinCodeViewModel.setPinCode(fragmentEnterPinCodeBinding.pinCodeEditText.getText().toString());
                            // An empty field hides the error and disables submit; any text enables
                            // submit.
                            if (fragmentEnterPinCodeBinding.pinCodeEditText.getText().toString().length() == 0) {
                                pinCodeViewModel.setErrorMessageNeeded(false);
                                pinCodeViewModel.setSubmitEnabled(false);
                            } else {
                                pinCodeViewModel.setSubmitEnabled(true);
                            }
                        }
                        // Typing clears the adapter highlight by setting it to defaultPosition -
                        // 1, which is -1. selectedPosition itself keeps its value.
                        if (selectedPosition >= defaultPosition) {
                            addressesAdapter.setSelectedPosition(defaultPosition - 1);
                            addressesAdapter.notifyDataSetChanged();
                        }
                    }
                });

        // With no restored address, the edit text takes focus so typing can start at once.
        if (selectedPosition < defaultPosition) {
            fragmentEnterPinCodeBinding.pinCodeEditText.requestFocus();
        }
        fragmentEnterPinCodeBinding.pinCodeEditText.setFocusable(true);
        return fragmentEnterPinCodeBinding.getRoot();
    }

    @Override
    public void onDestroyView() {

        // Cancels this sheet's pending pin code checks so callbacks do not touch the binding after
        // it is set to null below; other requests go on.
        RetrofitApiBuilder.getInstance().cancelRequests(VerificationApi.class);

        // Forces the keyboard hidden on the activity window, since the edit text is going away.
        if (fragmentEnterPinCodeBinding.pinCodeEditText != null && getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        // After the view is gone, this fragment no longer holds the listeners, binding, view
        // model, adapter or sheet behavior.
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewTreeObserver observer;
        try {
            // Nothing is registered once a check has started or the sheet has closed.
            if (dismissed) {
                return;
            }
            observer = view.getViewTreeObserver();
            LayoutListener layoutListener = new LayoutListener(this, 1);
            observer.addOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Adds the sheet with commitAllowingStateLoss, so showing it after the host has saved its
        // state does not throw.
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.setReorderingAllowed(true);
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onIndexChanged(int position) {

        // With no saved addresses, a tap is ignored.
        if (addressItems == null || addressItems.size() <= 0) {
            return;
        }
        AppUtils.hideKeyboard(fragmentEnterPinCodeBinding.pinCodeEditText);
        fragmentEnterPinCodeBinding.pinCodeEditText.clearFocus();
        // setText fires afterTextChanged, which clears the adapter highlight and disables submit.
        // The lines below then set the new selection, so this order has to stay.
        fragmentEnterPinCodeBinding.pinCodeEditText.setText("");
        pinCodeViewModel.setErrorMessageNeeded(false);
        pinCodeViewModel.setMessageBarNeeded(false);
        selectedPosition = position - 1;
        addressesAdapter.setSelectedPosition(selectedPosition);
        pinCodeViewModel.setAddressSelection(selectedPosition, true);
        addressesAdapter.notifyDataSetChanged();
        dismissed = true;
        if (isFromCart) {
            String pinCode = addressItems.get(selectedPosition).zipCode;
            VerificationApiFactory.getInstance()
                    .checkPinCodeForDelivery(pinCode, new CartPinCodeCallback(this, pinCode, position));
        } else {
            fetchPinCodeEdd(position, addressItems.get(selectedPosition).zipCode);
        }
    }

    /**
     * On key down, Enter or D-pad center submits a non-empty typed code through the view model and
     * consumes the event even when the field is empty. Other keys and key-up events pass through.
     * It returns false once onDestroyView has dropped the view model.
     */
    private boolean onEditKey(View editText, int keyCode, KeyEvent event) {

        boolean handled = false;
        if (pinCodeViewModel == null) return handled;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                    || (keyCode == KeyEvent.KEYCODE_ENTER)) {
                String value = ((CustomEditBox) editText).getText().toString();
                if (pinCodeViewModel != null && !TextUtils.isEmpty(value)) {
                    pinCodeViewModel.setPinCode(value);
                    pinCodeViewModel.submitPinCode();
                }
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Sends a pincode_checked event. from_pincode falls back to "standard" when fromPincode is
     * null or empty, and shipped_address is the count when it is positive, otherwise "No". For
     * example, shipped 2 on the product page with no fromPincode gives "Product details",
     * "standard", 2.
     */
    public void trackPinCodeChecked(String pinCode, int shipped) {
        HashMap<String, Object> map = new HashMap<>();
        String fromScreen = isFromCart ? "Cart" : "Product details";
        map.put("from_screen", fromScreen);
        String fromPinCode = !TextUtils.isEmpty(fromPincode) ? fromPincode : "standard";
        map.put("from_pincode", fromPinCode);
        map.put("pincode", pinCode);
        Object shippedValue = shipped > 0 ? shipped : "No";
        map.put("shipped_address", shippedValue);
        AnalyticsHelper.getInstance().trackEvent("pincode_checked", map, false, true);
    }

    public void persistSelectedAddress(String pinCode, int shipped) {

        // Treats shipped as a one-based index. Shipped 2 checks addressItems index 1 and, if its
        // zip code equals pinCode ignoring case, stores that address id. Shipped 0 gives index -1
        // and goes straight to the fallback.
        if (shipped - 1 != -1) {
            if (addressItems.size() > shipped - 1
                    && addressItems.get(shipped - 1).zipCode.equalsIgnoreCase(pinCode)) {
                SelectedAddressUtil.getInstance().setAddressId(addressItems.get(shipped - 1).id);
                return;
            }
        }
        // Otherwise the stored id is cleared only when AppPreferences holds no selection, which
        // the callbacks set to -1 when a pin code was typed.
        if (AppPreferences.getUserAddressSelected() == -1) {
            SelectedAddressUtil.getInstance().setAddressId(-1);
        }
    }

    /**
     * Sets the peek height from the content layout's current height passed through dpToPx, then
     * requests a new layout; it does nothing when there is no context.
     */
    public void updateSheetHeight() {
        if (getContext() == null) {
            return;
        }
        bottomSheetBehavior.setPeekHeight(
                AppUtils.dpToPx(fragmentEnterPinCodeBinding.contentLayout.getHeight(), getContext()));
        fragmentEnterPinCodeBinding.contentLayout.requestLayout();
    }

    /**
     * Shows msg in the error text using the font asset named by averta_regular, and only while
     * attached to an activity.
     */
    public void showErrorMessage(String msg) {
        if (fragmentEnterPinCodeBinding.errorMessageText != null
                && getActivity() != null
                && getActivity().getAssets() != null) {
            Typeface type =
                    Typeface.createFromAsset(
                            getActivity().getAssets(), getActivity().getString(R.string.averta_regular));
            fragmentEnterPinCodeBinding.errorMessageText.setTypeface(type);
            fragmentEnterPinCodeBinding.errorMessageText.setText(msg);
        }
    }

    public void requestPinCodeFocus() {
        try {
            // Only when there are no saved addresses and no check has started, it forces the
            // keyboard open after a 200 ms delay.
            if (noAddresses && !dismissed) {
                fragmentEnterPinCodeBinding.pinCodeEditText.postDelayed(
                        () -> {
                            // The view may be destroyed during the delay, and onDestroyView nulls
                            // the binding, so both are checked again here.
                            if (getActivity() == null || fragmentEnterPinCodeBinding == null) {
                                return;
                            }
                            InputMethodManager inputMethodManager =
                                    (InputMethodManager)
                                            Objects.requireNonNull(getActivity())
                                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.toggleSoftInputFromWindow(
                                    fragmentEnterPinCodeBinding.pinCodeEditText.getApplicationWindowToken(),
                                    InputMethodManager.SHOW_FORCED,
                                    0);
                        },
                        200);
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }
}
