/*
 * Binds an address row to an AddressItemViewModel. setViewModel registers the model on local field
 * 0 for change callbacks, sets bit 0x1 and schedules a rebind. Changes to the model's fields set
 * 0x1 or 0x2, and invalidateAll sets 0x4. executeBindings snapshots the bits, reads from the model
 * only what they require, and on 0x5 writes the city, zip code and first name texts, the alpha and
 * the click listener. The selection icon is written on any bit.
 */
package in.zennobex.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.AddressItemViewModel;

/**
 * Binds one address row to an AddressItemViewModel. Every view is found by position, none by ID.
 */
public final class ItemAddressBindingImpl extends ItemAddressBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CustomTextView mboundView1;
    /**
     * After construction, every read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: 0 the container, 1 the unnamed text view, 2 the icon, 3 the title and 4 the
        // subtitle.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field: slot 0 observes the view model.
        super(bindingComponent, view, 1
                , (CustomTextView) bindings[3]
                , (FrameLayout) bindings[0]
                , (CustomTextView) bindings[4]
                , (ImageView) bindings[2]
        );
        // Every bit stays dirty until invalidateAll() narrows the mask to 0x4.
        mDirtyFlags = -1L;
        // Each view's layout tag is cleared once its slot is filled. mboundView1 must be assigned
        // from slot 1 before its own tag can be cleared.
        titleText.setTag(null);
        container.setTag(null);
        subtitleText.setTag(null);
        mboundView1 = (CustomTextView) bindings[1];
        mboundView1.setTag(null);
        iconView.setTag(null);
        setRootTag(view);
        // This runs last, after every view is set, because it schedules a rebind that writes to
        // all of them.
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
        synchronized (this) {
            // Bit layout: 0x1 means the view model was replaced or its field 0 changed, 0x2 means
            // its field 128 changed, and 0x4 is a full refresh.
            mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several calls
        // before a frame lead to a single pass.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists, registered by setViewModel, and object is the model
                // that changed.
                return onFieldChange((AddressItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 marks the whole model stale. Field 128 marks only the selection icon, so a change to
     * it alone skips the text and alpha updates.
     */
    private boolean onFieldChange(AddressItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Example: a field 0 change gives flags 0x1, which passes both the 0x7 and 0x5
                    // checks, so every binding is recomputed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 128: {
                synchronized (this) {
                    // Example: a field 128 change gives 0x2. Since 0x2 & 0x5 is 0, only the icon
                    // branch runs, and the texts, alpha and listener keep their current values.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ID 6 is accepted, which is the ID setViewModel announces. Any other ID returns
        // false.
        if (6 == variableId) {
            // A value that is not an AddressItemViewModel throws ClassCastException, while null
            // passes and clears the model.
            setViewModel((AddressItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(AddressItemViewModel viewModel) {
        // updateRegistration stops observing the old model and starts observing the new one at
        // local field 0, before the field is stored. A null model only drops the registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 makes the next pass recompute every binding from the new model.
            mDirtyFlags |= 0x1L;
        }
        // 6 is the same id that setVariable accepts.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during the update
        // stays recorded for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model is null or a branch is skipped. Each one is written
        // to a view only under the same bit test that would have set it.
        float viewModelIsServiceableViewAlpha = 0.0f;
        boolean viewModelIsServiceable = false;
        Drawable viewModelSelectionIcon = null;
        String viewModelCityLabel = null;
        String viewModelFormattedZipCode = null;
        String viewModelFirstName = null;
        android.view.View.OnClickListener viewModelOpenAddressDetailsAndroidViewViewOnClickListener = null;
        // The model is read once into a local, so one pass uses a single model throughout.
        AddressItemViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so with none set nothing is read or written.
        if ((dirtyFlags & 0x7L) != 0) {



            // 0x5 covers a replaced model, a change to its field 0, or a full refresh. In any of
            // these cases every text, alpha and click binding is recomputed.
            if ((dirtyFlags & 0x5L) != 0) {


                    // With a null model the texts and listener stay null, and serviceable stays
                    // false.
                    if (viewModel != null) {
                        // read viewModel.serviceable
                        viewModelIsServiceable = viewModel.isServiceable();
                        // read viewModel.cityLabel
                        viewModelCityLabel = viewModel.getCityLabel();
                        // read viewModel.formattedZipCode
                        viewModelFormattedZipCode = viewModel.getFormattedZipCode();
                        // read viewModel.FirstName
                        viewModelFirstName = viewModel.getFirstName();
                        // The listener captures the model read above, and a click passes that
                        // model to AddressItemViewModel.dispatchPinCodeChanged.
                        viewModelOpenAddressDetailsAndroidViewViewOnClickListener = ((android.view.View.OnClickListener) v -> AddressItemViewModel.dispatchPinCodeChanged(viewModel));
                    }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelIsServiceable) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.serviceable ? 1.0f : 0.72f
                    viewModelIsServiceableViewAlpha = ((viewModelIsServiceable) ? (1.0f) : (0.72f));
            }
            // Read whenever any of the 0x7 bits is set, so a field 128 change alone refreshes only
            // the icon.
            if (viewModel != null) {
                // read viewModel.selectionIcon
                viewModelSelectionIcon = viewModel.getSelectionIcon();
            }
        }
        // batch finished
        if ((0x5L & dirtyFlags) != 0) {
            // setAlpha is applied only when getBuildSdkInt() is 11 or higher. On lower levels the
            // views keep their alpha.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                // Example: a serviceable model gives alpha 1.0 on all four views, and otherwise
                // 0.72. A null model leaves serviceable false, so it also gets 0.72.
                titleText.setAlpha(viewModelIsServiceableViewAlpha);
                container.setAlpha(viewModelIsServiceableViewAlpha);
                subtitleText.setAlpha(viewModelIsServiceableViewAlpha);
                mboundView1.setAlpha(viewModelIsServiceableViewAlpha);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCityLabel);
            // The container receives the listener and the serviceable flag together.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.container, viewModelOpenAddressDetailsAndroidViewViewOnClickListener, viewModelIsServiceable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelFormattedZipCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelFirstName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null model the drawable is null, which clears the icon.
            this.iconView.setImageDrawable(viewModelSelectionIcon);
        }
    }
}
