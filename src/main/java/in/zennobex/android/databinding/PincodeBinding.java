/*
 * Binds an AddressPinCodeViewModel to a pincode entry screen. The screen has a header message bar,
 * a search area whose edit box background reflects focus and error, an optional address-list
 * section, a title, a back button, and submit and action controls. Observed property changes
 * become dirty bits in onChangeViewModel; setViewModel sets 0x1 and invalidateAll sets 0x40.
 * executeBindings reads only the getters whose bits are set and writes the matching views. It also
 * ORs extra bits into its local copy of the flags to carry decisions between steps, so its steps
 * must keep their order.
 */
package in.zennobex.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hspdp.ui.views.ClickHandler;
import in.zennobex.android.viewmodel.AddressPinCodeViewModel;

public final class PincodeBinding extends FragmentEnterPinCodeBinding  {

    private static final  ViewDataBinding.IncludedLayouts includedLayouts;
    private static final  SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new  SparseIntArray();
        // Places eight views found by id into slots 11 to 18 of the 19-slot array mapBindings
        // returns. The constructor casts each slot, so a slot holding a different view type throws
        // ClassCastException.
        viewsWithIds.put(R.id.pincode_fragment_container, 11);
        viewsWithIds.put(R.id.headerLayout, 12);
        viewsWithIds.put(R.id.messageBarImage, 13);
        viewsWithIds.put(R.id.messageBarText, 14);
        viewsWithIds.put(R.id.addressesList, 15);
        viewsWithIds.put(R.id.pinCodeEditTextContainer, 16);
        viewsWithIds.put(R.id.inputFieldImage, 17);
        viewsWithIds.put(R.id.error_message, 18);
    }
// views
    @NonNull
    private final  LinearLayout rootContainer;
    @NonNull
    private final  LinearLayout contentLayout;
    @NonNull
    private final  CustomTextView pincodeText;
    @NonNull
    private final  CustomTextView pincodeActionText;
    @NonNull
    private final  CustomButton submitButton;

    /**
     * Bit 0x1 stands for the whole model (setViewModel or field 0), 0x2 for field 64, 0x4 for
     * field 36, 0x8 for field 35, both 0x10 and 0x20 for field 144, and 0x40 for everything.
     * invalidateAll in the constructor replaces the initial all-ones value with 0x40.
     */
    private long mDirtyFlags = -1L;
    public PincodeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }
    private PincodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[15]
            , (LinearLayout) bindings[9]
            , (CustomTextView) bindings[18]
            , (CustomTextView) bindings[2]
            , (RelativeLayout) bindings[12]
            , (ImageButton) bindings[1]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[13]
            , (CustomTextView) bindings[14]
            , (CustomEditBox) bindings[7]
            , (RelativeLayout) bindings[16]
            , (LinearLayout) bindings[11]
            );
        // Clears the lookup tags on every view that executeBindings writes, including the views
        // inherited from the superclass.
        this.headerLayout.setTag(null);
        this.searchLayout.setTag(null);
        this.titleText.setTag(null);
        this.backButton.setTag(null);
        this.filterLayout.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.submitButton = (CustomButton) bindings[10];
        this.submitButton.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.pincodeText = (CustomTextView) bindings[6];
        this.pincodeText.setTag(null);
        this.pincodeActionText = (CustomTextView) bindings[8];
        this.pincodeActionText.setTag(null);
        this.etPinCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask executeBindings tests (0x41, 0x43, 0x45, 0x4d, 0x51,
                // 0x61 and 0x7f), so the next pass recomputes and rewrites all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddressPinCodeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the caller a rebind is needed. An unknown field id returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeViewModel(AddressPinCodeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 144) {
            // affects both the enabled state and the text colour
            synchronized(this) {
                    // 0x10 falls in mask 0x51, which sets the enabled state, and 0x20 in mask
                    // 0x61, which sets the text colour.
                    mDirtyFlags |= 0x30L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 90 is the only one accepted. Any other id returns false and leaves the model
        // unchanged.
        if (90 == variableId) {
            setViewModel((AddressPinCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(AddressPinCodeViewModel ViewModel) {
        // Moves the observer to the new model, so the old model's changes stop reaching onFieldChange.
        updateRegistration(0, ViewModel);
        // The model is stored before the flags are set, so the pass requested below reads the new
        // model.
        this.listViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change during the pass sets
            // fresh bits and earns another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressPinCodeViewModel viewModel = listViewModel;
        String defaultPincodeText = null;
        boolean viewModelEdittextFocus = false;
        boolean viewModelErrorMessageNeeded;
        int searchLayoutVisibility;
        int viewModelPincodeActionTextAndroidColor_36PincodeActionTextAndroidColorColorPrimary;
        boolean viewModelShowAddressesList;
        ClickHandler viewModelOnClickListenerContentLayoutVISIBLEContentLayoutGONEViewModelShowAddressesListIntViewModelDialogTitleViewModelOnClickListener;
        boolean viewModelSubmitEnabled;
        int contentLayoutVisibility;
        int viewModelMessageBarNeededHeaderLayoutVISIBLEHeaderLayoutGONE;
        View.OnClickListener viewModelOnClickListener;
        String viewModelDialogTitle;

        // 0x7f covers every bit set from outside. When none is set, every value takes its default
        // in the else branch and no view write below runs, because each write mask lies within
        // 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {
            // GONE is the default for the content and filter layouts; it becomes VISIBLE only when
            // a model is set and isShowAddressesList returns true.
            contentLayoutVisibility = View.GONE;
            // Mask 0x4d covers bits 0x1, 0x4, 0x8 and 0x40. The error state read here feeds both
            // the search layout visibility and the edit box background.
            long errorDirtyFlags = dirtyFlags & 0x4dL;
            if (errorDirtyFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.isErrorMessageNeeded()
                    viewModelErrorMessageNeeded = viewModel.isErrorMessageNeeded();
                } else {
                    viewModelErrorMessageNeeded = false;
                }
                if (errorDirtyFlags != 0) {
                    if(viewModelErrorMessageNeeded) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            // 0x200 records in the local flags that no error is shown. The focus
                            // step below runs only when this bit is set, so the focus-based
                            // background is chosen only without an error.
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    dirtyFlags |= viewModelErrorMessageNeeded ? 0x10000L : 0x8000L;
                }
                // Example: a field-36 change sets 0x4, and 0x4 & 0x45 is nonzero, so the search
                // layout becomes GONE without an error and VISIBLE with one. A field-35 change
                // alone (0x8) misses 0x45 and leaves the search layout untouched.
                if ((dirtyFlags & 0x45L) != 0 && !viewModelErrorMessageNeeded) {
                    searchLayoutVisibility = View.GONE;
                } else {
                    searchLayoutVisibility = View.VISIBLE;
                }
            } else {
                viewModelErrorMessageNeeded = false;
                searchLayoutVisibility = View.VISIBLE;
            }
            // Mask 0x43 covers bits 0x1, 0x2 and 0x40. The header layout is visible only while
            // isMessageBarNeeded is true, so a null model hides it.
            long messageBarDirtyFlags = dirtyFlags & 0x43L;
            if (messageBarDirtyFlags != 0) {
                boolean viewModelMessageBarNeeded;
                if (viewModel != null) {
                    // read viewModel.isMessageBarNeeded()
                    viewModelMessageBarNeeded = viewModel.isMessageBarNeeded();
                } else {
                    viewModelMessageBarNeeded = false;
                }
                if (messageBarDirtyFlags != 0) {
                    dirtyFlags |= viewModelMessageBarNeeded ? 0x1000L : 0x800L;
                }
                if (!viewModelMessageBarNeeded) {
                    viewModelMessageBarNeededHeaderLayoutVISIBLEHeaderLayoutGONE = View.GONE;
                } else {
                    viewModelMessageBarNeededHeaderLayoutVISIBLEHeaderLayoutGONE = View.VISIBLE;
                }
            } else {
                viewModelMessageBarNeededHeaderLayoutVISIBLEHeaderLayoutGONE = View.VISIBLE;
            }
            long submitDirtyFlags = dirtyFlags & 0x61L;
            if (submitDirtyFlags != 0) {
                boolean viewModelSubmitEnabledForColor;
                if (viewModel != null) {
                    // read viewModel.isSubmitEnabled()
                    viewModelSubmitEnabledForColor = viewModel.isSubmitEnabled();
                } else {
                    viewModelSubmitEnabledForColor = false;
                }
                if (submitDirtyFlags != 0) {
                    dirtyFlags |= viewModelSubmitEnabledForColor ? 0x4000L : 0x2000L;
                }
                // The colour is resolved against pincodeActionText's context: colorPrimary while
                // submit is enabled, otherwise black_36, which includes the null-model case.
                viewModelPincodeActionTextAndroidColor_36PincodeActionTextAndroidColorColorPrimary = ViewDataBinding.getColorFromResource(pincodeActionText, viewModelSubmitEnabledForColor ? R.color.colorPrimary : R.color.black_36);
            } else {
                viewModelPincodeActionTextAndroidColor_36PincodeActionTextAndroidColorColorPrimary = 0;
            }
            // Mask 0x41 covers only bits 0x1 and 0x40. The title, listeners, pincode prompt and
            // address-list choice are refreshed only when the model itself is replaced or
            // everything is invalidated, never on a single field change.
            long viewModelDirtyFlags = dirtyFlags & 0x41L;
            if (viewModelDirtyFlags != 0) {
                if (viewModel != null) {
                    // The back button gets the model's own listener, while submit and the action
                    // text share one ClickHandler built from the model.
                    viewModelOnClickListener = viewModel.getOnClickListener();
                    viewModelShowAddressesList = viewModel.isShowAddressesList();
                    viewModelDialogTitle = viewModel.getDialogTitle();
                    // read viewModel::onClick
                    viewModelOnClickListenerContentLayoutVISIBLEContentLayoutGONEViewModelShowAddressesListIntViewModelDialogTitleViewModelOnClickListener = new ClickHandler(viewModel, 10);
                } else {
                    // With a null model the title and every listener become null, so the writes
                    // below remove the previous model's text and listeners.
                    viewModelOnClickListenerContentLayoutVISIBLEContentLayoutGONEViewModelShowAddressesListIntViewModelDialogTitleViewModelOnClickListener = null;
                    viewModelOnClickListener = null;
                    viewModelDialogTitle = null;
                    viewModelShowAddressesList = false;
                }
                if (viewModelDirtyFlags != 0) {
                    // selects which pincode text gets read below
                    dirtyFlags |= viewModelShowAddressesList ? 0x140000L : 0xa0000L;
                }
                if (viewModelShowAddressesList) {
                    contentLayoutVisibility = View.VISIBLE;
                }
            } else {
                // None of these values reach a view, because the writes that use them run only
                // under mask 0x41, which is clean on this path.
                viewModelOnClickListenerContentLayoutVISIBLEContentLayoutGONEViewModelShowAddressesListIntViewModelDialogTitleViewModelOnClickListener = null;
                viewModelOnClickListener = null;
                viewModelDialogTitle = null;
                contentLayoutVisibility = View.VISIBLE;
                viewModelShowAddressesList = false;
            }
            // Mask 0x51 covers bits 0x1, 0x10 and 0x40, so the enabled state is re-read for a
            // field-144 change or a new model. A null model disables both controls.
            if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                viewModelSubmitEnabled = viewModel.isSubmitEnabled();
            } else {
                viewModelSubmitEnabled = false;
            }
        } else {
            viewModelOnClickListener = null;
            viewModelOnClickListenerContentLayoutVISIBLEContentLayoutGONEViewModelShowAddressesListIntViewModelDialogTitleViewModelOnClickListener = null;
            viewModelDialogTitle = null;
            viewModelErrorMessageNeeded = false;
            searchLayoutVisibility = View.VISIBLE;
            viewModelMessageBarNeededHeaderLayoutVISIBLEHeaderLayoutGONE = View.VISIBLE;
            viewModelPincodeActionTextAndroidColor_36PincodeActionTextAndroidColorColorPrimary = 0;
            viewModelSubmitEnabled = false;
            contentLayoutVisibility = View.VISIBLE;
            viewModelShowAddressesList = false;
        }
        // 0x200 is present only if the error step ran and found no error, so isEdittextFocus is
        // read only in that case.
        long focusDirtyFlags = dirtyFlags & 0x200L;
        Drawable viewModelEdittextFocusSearchBoxSetBackgroundAndroidUtilGetDrawableSearchBoxGetContextDrawableEdit_text_bg_with_radiusSearchBoxGetContextDrawableUnderline_edittextViewModelEdittextFocusViewModelErrorMessageNeededSearchLayoutVISIBLESearchLayoutGONE;
        if (focusDirtyFlags != 0) {
            if (viewModel != null) {
                // read viewModel.isEdittextFocus()
                viewModelEdittextFocus = viewModel.isEdittextFocus();
            }
            if (focusDirtyFlags != 0) {
                dirtyFlags |= viewModelEdittextFocus ? 0x100L : 0x80L;
            }
            // A focused field gets underline_edittext and an unfocused one gets
            // edit_text_bg_with_radius. With a null model focus stays false, giving the rounded
            // background.
            viewModelEdittextFocusSearchBoxSetBackgroundAndroidUtilGetDrawableSearchBoxGetContextDrawableEdit_text_bg_with_radiusSearchBoxGetContextDrawableUnderline_edittextViewModelEdittextFocusViewModelErrorMessageNeededSearchLayoutVISIBLESearchLayoutGONE = AppCompatResources.getDrawable(etPinCode.getContext(),
                    viewModelEdittextFocus ? R.drawable.underline_edittext : R.drawable.edit_text_bg_with_radius);
        } else {
            viewModelEdittextFocusSearchBoxSetBackgroundAndroidUtilGetDrawableSearchBoxGetContextDrawableEdit_text_bg_with_radiusSearchBoxGetContextDrawableUnderline_edittextViewModelEdittextFocusViewModelErrorMessageNeededSearchLayoutVISIBLESearchLayoutGONE = null;
        }
        // 0x80000 and 0x100000 are set only by the address-list step, so when the model bits are
        // dirty and a model is set exactly one prompt getter runs. Neither runs otherwise.
        String viewModelEnterPincode = (dirtyFlags & 0x80000L) != 0 && viewModel != null ? viewModel.getEnterPincode() : null;
        String viewModelEnterPincodeInstead = (dirtyFlags & 0x100000L) != 0 && viewModel != null ? viewModel.getEnterPincodeInstead() : null;
        // This uses the same mask as the error step, so the background is rewritten whenever the
        // error state may have changed. Example: a field-35 change sets 0x8; with an error the box
        // gets underline_edittext_error, and without one it keeps the drawable the focus step
        // chose.
        long backgroundDirtyFlags = dirtyFlags & 0x4dL;
        if (backgroundDirtyFlags != 0) {
            if (viewModelErrorMessageNeeded) {
                viewModelEdittextFocusSearchBoxSetBackgroundAndroidUtilGetDrawableSearchBoxGetContextDrawableEdit_text_bg_with_radiusSearchBoxGetContextDrawableUnderline_edittextViewModelEdittextFocusViewModelErrorMessageNeededSearchLayoutVISIBLESearchLayoutGONE = AppCompatResources.getDrawable(etPinCode.getContext(), R.drawable.underline_edittext_error);
            }
        } else {
            viewModelEdittextFocusSearchBoxSetBackgroundAndroidUtilGetDrawableSearchBoxGetContextDrawableEdit_text_bg_with_radiusSearchBoxGetContextDrawableUnderline_edittextViewModelEdittextFocusViewModelErrorMessageNeededSearchLayoutVISIBLESearchLayoutGONE = null;
        }
        long bindDirtyFlags = dirtyFlags & 0x41L;
        // Uses getEnterPincodeInstead while the address list is shown and getEnterPincode
        // otherwise. Outside mask 0x41 the value is null and is not written.
        String viewModelEnterPincodeviewModelEnterPincodeInsteadContentLayoutVISIBLEContentLayoutGONE = bindDirtyFlags != 0 ? viewModelShowAddressesList ? viewModelEnterPincodeInstead : viewModelEnterPincode : defaultPincodeText;
        if ((dirtyFlags & 0x43L) != 0) {

            this.headerLayout.setVisibility(viewModelMessageBarNeededHeaderLayoutVISIBLEHeaderLayoutGONE);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.searchLayout.setVisibility(searchLayoutVisibility);
        }
        if (bindDirtyFlags != 0) {

                TextViewBindingAdapter.setText(this.titleText, viewModelDialogTitle);
            this.backButton.setOnClickListener(viewModelOnClickListener);
            // filterLayout and contentLayout share one visibility value, so both appear only
            // alongside the address list.
            this.filterLayout.setVisibility(contentLayoutVisibility);
            this.submitButton.setOnClickListener(viewModelOnClickListenerContentLayoutVISIBLEContentLayoutGONEViewModelShowAddressesListIntViewModelDialogTitleViewModelOnClickListener);
            this.contentLayout.setVisibility(contentLayoutVisibility);
                TextViewBindingAdapter.setText(this.pincodeText, viewModelEnterPincodeviewModelEnterPincodeInsteadContentLayoutVISIBLEContentLayoutGONE);
            this.pincodeActionText.setOnClickListener(viewModelOnClickListenerContentLayoutVISIBLEContentLayoutGONEViewModelShowAddressesListIntViewModelDialogTitleViewModelOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The submit button and the action text are always enabled and disabled together.
            this.submitButton.setEnabled(viewModelSubmitEnabled);
            this.pincodeActionText.setEnabled(viewModelSubmitEnabled);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                    this.pincodeActionText.setTextColor(viewModelPincodeActionTextAndroidColor_36PincodeActionTextAndroidColorColorPrimary);
        }
        if (backgroundDirtyFlags != 0) {

            // The drawable is null only when mask 0x4d is clean, and then this write is skipped,
            // so the box keeps its current background.
            this.etPinCode.setBackground(viewModelEdittextFocusSearchBoxSetBackgroundAndroidUtilGetDrawableSearchBoxGetContextDrawableEdit_text_bg_with_radiusSearchBoxGetContextDrawableUnderline_edittextViewModelEdittextFocusViewModelErrorMessageNeededSearchLayoutVISIBLESearchLayoutGONE);
        }
    }
}
