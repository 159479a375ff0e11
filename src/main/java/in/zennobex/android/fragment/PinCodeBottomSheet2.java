/*
 * Bottom sheet dialog for choosing a delivery pin code, either by tapping one of the user's saved
 * addresses in a horizontal list or by typing a code. Saved addresses are read from preferences in
 * onCreateDialog, before the view model is built, and onCreateView maps the stored selected
 * address id to selectedPosition. Submissions arrive through onIndexedValue, which starts a
 * delivery check handled by PinCodeCallback or an expected-delivery request handled by
 * PinCodeCheckCallback2, chosen by isFromCart. The static helpers expose private state so that
 * callbacks such as PinCodeCallback can update the binding, the view model and the height after a
 * response.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.zennobex.android.R;
import in.zennobex.android.activity.MultiTypeShowListener;
import in.zennobex.android.adapter.AddressAdapter2;
import in.zennobex.android.adapter.ItemSpacingDecoration;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.factory.VerificationApiFactory;
import in.zennobex.android.api.model.AllAddressItem;
import in.zennobex.android.api.rest.VerificationApi;
import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.databinding.FragmentEnterPinCodeBinding;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.interfaces.ActionResponseCallback;
import in.zennobex.android.interfaces.IndexedCallback;
import in.zennobex.android.interfaces.SortMarkerCallback;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.SelectedAddressUtil;
import in.zennobex.android.viewmodel.AddressPinCodeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PinCodeBottomSheet2 extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
        implements View.OnClickListener, IndexedCallback {

    public static final int INITIAL_VALUE = 0;

    /**
     * Starts empty and is replaced from preferences in onCreateDialog; if that read throws, the
     * empty list stays and the sheet behaves as if the user has no addresses.
     */
    public List<AllAddressItem> addresses = new ArrayList<>();
    /**
     * Set on dismiss and when a submission starts; the layout listener in onViewCreated checks it,
     * so later layout passes stop scheduling focus requests for the pin-code field.
     */
    private boolean dismissed;
    /**
     * True when no addresses were loaded; it gives the container the shorter minimum height and
     * enables the delayed focus request.
     */
    private boolean noAddresses;
    private int productId;
    /**
     * Picks the request on submit: true sends a delivery check, false asks for the expected
     * delivery of productId.
     */
    private boolean isFromCart = false;
    private String fromPincode;
    private SortMarkerCallback pinCodeResponseListener;
    private ActionResponseCallback deliveryPinCodeResponseListener;
    private FragmentEnterPinCodeBinding fragmentEnterPinCodeBinding;
    private AddressPinCodeViewModel pinCodeViewModel;
    private AddressAdapter2 addressesAdapter;
    private String title;
    /**
     * Zero-based index into addresses of the chosen address, or -1 when none is chosen.
     */
    private int selectedPosition = -1;
    private BottomSheetBehavior bottomSheetBehavior;

    static {
        // Lets AppCompat load vector drawables from resources; this is a process-wide setting
        // applied once, when the class is loaded.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // No Implementation
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // As soon as a drag starts, the state is set back to collapsed, so the sheet does not
            // follow a drag to another height.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    };

    @Override
    public void dismiss() {
        // The flag is set first so that layout passes during dismissal no longer schedule focus
        // requests; forcing the soft input hidden closes a keyboard left open by the pin-code
        // field.
        dismissed = true;
        if (fragmentEnterPinCodeBinding.etPinCode != null && getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        super.dismiss();
    }

    @Override
    public void onToggle(boolean isMessageNeeded) {
        if (fragmentEnterPinCodeBinding.etPinCode != null) {
            AppUtils.hideKeyboard(fragmentEnterPinCodeBinding.etPinCode);
        }
        // The message bar is always hidden here, while the caller's flag decides whether the error
        // message stays.
        pinCodeViewModel.setErrorMessageNeeded(isMessageNeeded);
        pinCodeViewModel.setMessageBarNeeded(false);
    }

    @Override
    public void onIndexedValue(int index, String pinCode) {
        // Address path: the pin code argument is replaced by the selected address's zip code, and
        // the typed field is cleared. When no addresses are loaded, nothing is sent at all.
        if (pinCodeViewModel.isAddressSelected()) {
            if (addresses != null && addresses.size() > 0) {
                AppUtils.hideKeyboard(fragmentEnterPinCodeBinding.etPinCode);
                fragmentEnterPinCodeBinding.etPinCode.clearFocus();
                fragmentEnterPinCodeBinding.etPinCode.setText("");
                pinCodeViewModel.setErrorMessageNeeded(false);
                pinCodeViewModel.setMessageBarNeeded(false);
                dismissed = true;

                // The cart flow checks whether the code is deliverable; the product flow asks for
                // the expected delivery. Both callbacks receive the code and index for tracking
                // and for saving the address.
                if (isFromCart) {
                    pinCode = addresses.get(selectedPosition).zipCode;
                    VerificationApiFactory.getInstance().checkPinCodeForDelivery(pinCode, new PinCodeCallback(this, pinCode, index));
                } else {
                    fetchPinCodeEdd(index, addresses.get(selectedPosition).zipCode);
                }
            }
        } else {
            // Typed path: only the keyboard is closed, and the field keeps its text, which
            // PinCodeCallback later reads to reset the stored selected address.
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
                VerificationApiFactory.getInstance().checkPinCodeForDelivery(pinCode, new PinCodeCallback(this, pinCode, index));
            } else {
                fetchPinCodeEdd(index, pinCode);
            }
        }
    }

    /**
     * The request body is a map with "pincode" and "productId"; productId is 0 unless setProductId
     * was called before the submit.
     */
    public final void fetchPinCodeEdd(int index, String pinCode) {
        HashMap<String, Object> productList = new HashMap<>();
        productList.put("pincode", pinCode);
        productList.put("productId", productId);
        VerificationApiFactory.getInstance().getPinCodeEdd(productList, new PinCodeCheckCallback2(this, pinCode, index));
    }

    @Override
    public void onIndexChanged(int index) {
        // Clearing the text fires the text watcher, which disables submit and may clear the
        // adapter highlight, so the selection and submit state are set only after setText.
        if (addresses != null && addresses.size() > 0) {
            AppUtils.hideKeyboard(fragmentEnterPinCodeBinding.etPinCode);
            fragmentEnterPinCodeBinding.etPinCode.clearFocus();
            fragmentEnterPinCodeBinding.etPinCode.setText("");
            pinCodeViewModel.setErrorMessageNeeded(false);
            pinCodeViewModel.setMessageBarNeeded(false);
            // The incoming index is one-based: tapping index 3 selects addresses.get(2).
            selectedPosition = index - 1;
            addressesAdapter.setSelectedPosition(selectedPosition);
            pinCodeViewModel.setAddressSelection(selectedPosition, true);
            pinCodeViewModel.setSubmitEnabled(true);
            addressesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the two close controls dismiss; any other view routed here is ignored.
        if (id == R.id.imgDismiss || id == R.id.pinCodeDialogClose) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            // Loaded before the view model is built, because its constructor is told whether any
            // addresses exist.
            addresses = AppPreferences.getUserAddresses();
        } catch (Exception exception) {
            CrashLogger.logException(exception);
        }

        pinCodeViewModel = new AddressPinCodeViewModel(getContext(), title, addresses.size() > 0, this, this);

        com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Window setup is wrapped so that a failure is logged and the dialog is still returned
        // without these window settings.
        try {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            dialog.setOnShowListener(new MultiTypeShowListener(this, 2));
        } catch (Exception exception) {
            CrashLogger.logException(exception);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentEnterPinCodeBinding = FragmentEnterPinCodeBinding.inflate(inflater, container, false);

        FirebaseCrashlytics.getInstance().setCustomKey("FRAGMENT_NAME", this.getClass().getName());
        fragmentEnterPinCodeBinding.setViewModel(pinCodeViewModel);
        // Computed here, after onCreateDialog has loaded the addresses, and read again by the
        // layout listener in onViewCreated.
        noAddresses = addresses.size() == 0;
        // The minimum height is 148 with no addresses and 260 with the address list, both passed
        // through AppUtils.toPixels; nothing is set without a context.
        if (noAddresses && getContext() != null) {
            fragmentEnterPinCodeBinding.pinCodeContainer.setMinimumHeight(AppUtils.toPixels(148, getContext()));
        } else if (getContext() != null) {
            fragmentEnterPinCodeBinding.pinCodeContainer.setMinimumHeight(AppUtils.toPixels(260, getContext()));
        }

        fragmentEnterPinCodeBinding.rvAddresses.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        fragmentEnterPinCodeBinding.rvAddresses.addItemDecoration(new ItemSpacingDecoration(
                AppUtils.toPixels(16, getContext()),
                AppUtils.toPixels(0, getContext()),
                true));

        addressesAdapter = new AddressAdapter2(getContext(), this);

        // A stored id below 0 skips the search, and an id with no match leaves selectedPosition at
        // -1. For example, a stored id equal to addresses.get(1).id gives position 1.
        int selectedAddressId = AppPreferences.getUserAddressSelected();

        if (selectedAddressId >= 0) {
            for (int i = 0; i < addresses.size(); i++) {
                if (addresses.get(i).id == selectedAddressId) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        addressesAdapter.setSelectedPosition(selectedPosition);
        pinCodeViewModel.setAddressSelection(selectedPosition, true);
        addressesAdapter.setItems(addresses);
        fragmentEnterPinCodeBinding.rvAddresses.setAdapter(addressesAdapter);
        // Scrolling happens only for a matched position, since -1 is not an item in the list.
        if (selectedPosition >= 0) {
            fragmentEnterPinCodeBinding.rvAddresses.smoothScrollToPosition(selectedPosition);
        }
        fragmentEnterPinCodeBinding.etPinCode.setOnKeyListener(new PinCodeKeyListener(this, 1));
        // Focus changes are handled by the static onPinCodeFocusChange, which swaps the field
        // background or the address highlight.
        fragmentEnterPinCodeBinding.etPinCode.setOnFocusChangeListener((v, hasFocus) -> onPinCodeFocusChange(this, hasFocus));

        fragmentEnterPinCodeBinding.etPinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No Implementation
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No Implementation
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit copies the text into the view model; empty text hides the error and
                // disables submit, and any text enables it.
                if (pinCodeViewModel != null) {
                    pinCodeViewModel.setPinCode(fragmentEnterPinCodeBinding.etPinCode.getText().toString());
                    if (fragmentEnterPinCodeBinding.etPinCode.getText().toString().length() == 0) {
                        pinCodeViewModel.setErrorMessageNeeded(false);
                        pinCodeViewModel.setSubmitEnabled(false);
                    } else {
                        pinCodeViewModel.setSubmitEnabled(true);
                    }
                }
                // Typing removes the adapter's highlight but leaves selectedPosition unchanged, so
                // onPinCodeFocusChange can highlight that address again.
                if (selectedPosition >= 0) {
                    addressesAdapter.setSelectedPosition(-1);
                    addressesAdapter.notifyDataSetChanged();
                }
            }
        });
        // The field takes focus up front only when no saved address was matched.
        if (selectedPosition < 0) {
            fragmentEnterPinCodeBinding.etPinCode.requestFocus();
        }
        fragmentEnterPinCodeBinding.etPinCode.setFocusable(true);

        return fragmentEnterPinCodeBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // This sheet's pin code checks still in flight are cancelled before the binding and view
        // model are nulled, because their callbacks dereference both; other requests go on.
        RetrofitApiBuilder.getInstance().cancelRequests(VerificationApi.class);
        // The same keyboard reset as in dismiss, applied while the view is torn down.
        if (fragmentEnterPinCodeBinding.etPinCode != null && getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The global layout listener stays registered, so with no addresses every layout pass
            // posts another focus request 200 ms later until dismissed is set; the null check
            // inside the delayed task covers a view destroyed in between.
            if (!dismissed) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    try {
                        if (noAddresses && !dismissed) {
                            fragmentEnterPinCodeBinding.etPinCode.postDelayed(() -> {
                                if (fragmentEnterPinCodeBinding != null) {
                                    fragmentEnterPinCodeBinding.etPinCode.requestFocus();
                                }
                            }, 200L);
                        }
                    } catch (Exception exception) {
                        CrashLogger.logException(exception);
                    }
                });
            }
        } catch (Exception exception) {
            CrashLogger.logException(exception);
        }
    }

    /**
     * Sends "pincode_checked" with the screen taken from isFromCart, the origin taken from
     * fromPincode or "standard" when empty, and the code. shipped_address is "No" for an index of
     * 0 or below and otherwise the index itself; index 2 gives 2.
     */
    public static void trackPinCodeCheck(PinCodeBottomSheet2 sheet, String pinCode, int index) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("from_screen", (sheet.isFromCart ? "Cart" : "Product details"));
        params.put("from_pincode", (!TextUtils.isEmpty(sheet.fromPincode) ? sheet.fromPincode : "standard"));
        params.put("pincode", pinCode);
        params.put("shipped_address", (index <= 0 ? "No" : Integer.valueOf(index)));

        AnalyticsHelper.getInstance().trackEvent("pincode_checked", params, false, true);
    }

    /**
     * Reads the container's current height, passes it through AppUtils.toPixels into the peek
     * height and requests a new layout; setupBottomSheet must already have set
     * bottomSheetBehavior.
     */
    public static void refreshSheetHeight(PinCodeBottomSheet2 sheet) {
        if (sheet.getContext() != null) {
            int height = sheet.fragmentEnterPinCodeBinding.pinCodeContainer.getHeight();
            sheet.bottomSheetBehavior.setPeekHeight(AppUtils.toPixels(height, sheet.getContext()));
            sheet.fragmentEnterPinCodeBinding.pinCodeContainer.requestLayout();
        }
    }

    /**
     * Returns without changes when there is no activity or no asset manager; otherwise it applies
     * the font asset whose path is in R.string.averta_regular before setting the text.
     */
    public static void showErrorMessage(PinCodeBottomSheet2 sheet, String errorMessage) {
        if (sheet.fragmentEnterPinCodeBinding.tvPinCodeError == null || sheet.getActivity() == null
                || sheet.getActivity().getAssets() == null) {
            return;
        }
        Typeface typeface = Typeface.createFromAsset(sheet.getActivity().getAssets(), sheet.getActivity().getString(R.string.averta_regular));
        sheet.fragmentEnterPinCodeBinding.tvPinCodeError.setTypeface(typeface);
        sheet.fragmentEnterPinCodeBinding.tvPinCodeError.setText(errorMessage);
    }

    /**
     * indexSelected is one-based: index 1 checks addresses.get(0), and that address's id is saved
     * only when its zip code equals pinCode, ignoring case. In every other case, including index
     * 0, -1 is written through SelectedAddressUtil, but only when preferences hold no selected
     * address (-1).
     */
    public static void saveSelectedAddress(PinCodeBottomSheet2 sheet, String pinCode, int indexSelected) {
        if ((indexSelected - 1) != -1) {
            if (sheet.addresses.size() > (indexSelected - 1) &&
                    sheet.addresses.get(indexSelected - 1).zipCode.equalsIgnoreCase(pinCode)) {
                SelectedAddressUtil.getInstance().setAddressId(sheet.addresses.get(indexSelected - 1).id);
                return;
            }
        }
        if (AppPreferences.getUserAddressSelected() == -1) {
            SelectedAddressUtil.getInstance().setAddressId(-1);
        }
    }

    /**
     * Only the key-down of Enter or D-pad center is consumed; an empty field still consumes the
     * key but submits nothing.
     */
    public static boolean onPinCodeKey(PinCodeBottomSheet2 sheet, View view, int keyCode, KeyEvent event) {
        AddressPinCodeViewModel pinCodeViewModel = sheet.pinCodeViewModel;
        boolean handled = false;
        if (pinCodeViewModel != null && event.getAction() == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            String pinCode = ((CustomEditBox) view).getText().toString();
            if (sheet.pinCodeViewModel != null && !TextUtils.isEmpty(pinCode)) {
                sheet.pinCodeViewModel.setPinCode(pinCode);
                sheet.pinCodeViewModel.submitPinCode();
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Losing focus restores the plain field background. Gaining focus re-highlights
     * selectedPosition in the adapter while the view model is told that no address is selected.
     */
    public static void onPinCodeFocusChange(PinCodeBottomSheet2 sheet, boolean hasFocus) {
        sheet.pinCodeViewModel.setEdittextFocus(hasFocus);
        if (!hasFocus) {
            sheet.fragmentEnterPinCodeBinding.etPinCode.setBackground(sheet.getResources()
                    .getDrawable(R.drawable.edit_text_bg_with_radius));
        } else {
            sheet.addressesAdapter.setSelectedPosition(sheet.selectedPosition);
            sheet.addressesAdapter.notifyDataSetChanged();
            sheet.pinCodeViewModel.setAddressSelection(-1, false);
        }
    }

    /**
     * This and the following accessors return the current reference, which is null after
     * onDestroyView.
     */
    public static AddressPinCodeViewModel getPinCodeViewModel(PinCodeBottomSheet2 sheet) {
        return sheet.pinCodeViewModel;
    }

    public static AddressAdapter2 getAddressesAdapter(PinCodeBottomSheet2 sheet) {
        return sheet.addressesAdapter;
    }

    public static BottomSheetBehavior getBottomSheetBehavior(PinCodeBottomSheet2 sheet) {
        return sheet.bottomSheetBehavior;
    }

    public static FragmentEnterPinCodeBinding getBinding(PinCodeBottomSheet2 sheet) {
        return sheet.fragmentEnterPinCodeBinding;
    }

    public static SortMarkerCallback getPinCodeResponseListener(PinCodeBottomSheet2 sheet) {
        return sheet.pinCodeResponseListener;
    }

    public final void setPinCodeResponseListener(SortMarkerCallback listener) {
        this.pinCodeResponseListener = listener;
    }

    public static ActionResponseCallback getDeliveryPinCodeResponseListener(PinCodeBottomSheet2 sheet) {
        return sheet.deliveryPinCodeResponseListener;
    }

    public final void setFromPincode(String fromPincode) {
        this.fromPincode = fromPincode;
    }

    public final void clearDeliveryPinCodeResponseListener(ActionResponseCallback listener) {
        deliveryPinCodeResponseListener = null;
    }

    public final void clearFromCartFlag() {
        isFromCart = false;
    }

    public static int getSelectedPosition(PinCodeBottomSheet2 sheet) {
        return sheet.selectedPosition;
    }

    /**
     * Finds the Material bottom-sheet container by id to get its behavior and attach the drag
     * callback. The peek height is 464 plus 108 when addresses exist, so 572 with addresses and
     * 464 without, passed through AppUtils.toPixels, and the container background is made
     * transparent. With no addresses, the soft keyboard is requested for the pin-code field.
     */
    public static void setupBottomSheet(PinCodeBottomSheet2 sheet, DialogInterface dialogInterface) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            sheet.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        }
        sheet.bottomSheetBehavior.addBottomSheetCallback(sheet.bottomSheetCallback);
        if (sheet.getContext() != null && bottomSheet != null) {
            sheet.bottomSheetBehavior.setPeekHeight(AppUtils
                    .toPixels(464 +
                            (sheet.addresses.size() > 0 ? 108 : 0), sheet.getContext()));
            bottomSheet.setBackgroundColor(sheet.getContext().getResources().getColor(R.color.full_transparent));
        }
        if (sheet.addresses.size() == 0) {
            InputMethodManager inputMethodManager = (InputMethodManager) sheet.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(sheet.fragmentEnterPinCodeBinding.etPinCode, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Read only when a product-flow submission builds its request, so it must be set before the
     * user submits.
     */
    public final void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Read in onCreateDialog to build the view model, so it must be set before the dialog is
     * created.
     */
    public final void setTitle(String title) {
        this.title = title;
    }
}
