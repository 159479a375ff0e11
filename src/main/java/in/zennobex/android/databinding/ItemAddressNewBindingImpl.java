/*
 * Binds one address row to an AddressItemViewModel through the data binding runtime. setViewModel
 * or a change notification sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * copies and clears those bits, reads the model once, and writes only the views those bits cover.
 * Text, alpha and the click handler follow bits 0x1 and 0x4, while the selection icon follows any
 * of the three bits. Every read and write of the flag word holds the instance lock, so
 * notifications and the rebind pass can interleave without losing bits.
 */
package in.zennobex.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.AddressItemViewModel;

/**
 * Binds one address row from an AddressItemViewModel. Rows that are not serviceable are dimmed and
 * made unclickable.
 */
public final class ItemAddressNewBindingImpl extends ItemAddressNewBinding {

    /**
     * No includes and no id-only views. All five slots come from bound views, and slot 0 is the
     * root frame.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Slot 1 of the bindings array is the only bound view kept in this class rather than passed to
     * the superclass constructor.
     */
    @NonNull
    private final CustomTextView mboundView1;

    /**
     * Flag bits: 0x1 means the view model was replaced or its field 0 changed, 0x2 means field 128
     * changed, and 0x4 means a full refresh. -1 starts with all of them set.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated row into an array of five slots, 0 through 4, and hands it to the private
     * constructor.
     */
    public ItemAddressNewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemAddressNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the view model at field 0. The
        // casts pick slots 3, 0, 4 and 2 in the superclass's parameter order, so each index must
        // match the position mapBindings assigned to that view.
        super(bindingComponent, root, 1
                , (CustomTextView) bindings[3]
                , (FrameLayout) bindings[0]
                , (CustomTextView) bindings[4]
                , (ImageView) bindings[2]
        );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it.
        this.titleText.setTag(null);
        this.frameContainer.setTag(null);
        this.captionText.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // Starts with a full refresh pending, so the first executeBindings pass writes every view
        // even before a view model is set.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both the 0x5 and 0x7 masks, so a full refresh rebinds every
            // view.
            this.mDirtyFlags = 4;
        }
        // requestRebind schedules the pass that calls executeBindings; invalidateAll itself writes
        // no view.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the view model, is registered, so any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        // The object is the one setViewModel registered under field 0.
        return onChangeViewModel((AddressItemViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(AddressItemViewModel ViewModel, int fieldId) {
        // Field 0 rebinds everything that depends on the view model. Field 128 only sets 0x2,
        // which refreshes just the selection icon.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other field ids return false, so changes to properties the layout does not read cause no
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one accepted. Any other id returns false and leaves the view
        // model unchanged.
        if (6 == variableId) {
            setViewModel((AddressItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AddressItemViewModel ViewModel) {
        // The view model is registered as local field 0, which is what routes its changes to onFieldChange
        // with localFieldId 0.
        this.updateRegistration(0, ViewModel);
        // Assigning after the registration is updated means the next pass reads the same model
        // that now sends change notifications.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // The id 6 passed here matches the variable id accepted in setVariable.
        this.notifyPropertyChanged(6);
        // Bit 0x1 alone is enough here because it matches both the 0x5 and 0x7 masks, so the next
        // pass rewrites the texts, alpha, click state and icon.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelServiceable = false;
        String viewModelCityLabel = null;
        String viewModelFormattedZipCode = null;
        String viewModelFirstName = null;
        Drawable viewModelSelectionIcon = null;
        // These defaults are written to views only when bit 0x1 or 0x4 is set, and that same
        // condition recomputes them first.
        float captionTextJavaLangObjectNullCaptionTextAndroidAnimatedValue = 0;
        android.view.View.OnClickListener viewModelAddressClickListenerAndViewModelServiceable = null;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reading the field once into a local gives the whole pass one model and lets the click
        // lambda capture it. A later setViewModel sets 0x1, and the next pass installs a handler
        // for the new model.
        AddressItemViewModel viewModel = this.viewModel;
        // Example: a field 128 change leaves dirtyFlags at 0x2. That passes this 0x7 test but
        // fails the 0x5 test below, so only getSelectionIcon is called.
        if ((dirtyFlags & 0x7L) != 0) {


            // Text, alpha and click state are read only on 0x1 or 0x4. A change flagged with 0x2
            // alone skips them.
            if ((dirtyFlags & 0x5L) != 0) {
                // read viewModel.serviceable
                viewModelServiceable = viewModel != null ? viewModel.isServiceable() : false;
                // read viewModel.cityLabel
                viewModelCityLabel = viewModel != null ? viewModel.getCityLabel() : null;
                // read viewModel.formattedZipCode
                viewModelFormattedZipCode = viewModel != null ? viewModel.getFormattedZipCode() : null;
                // read viewModel.firstName
                viewModelFirstName = viewModel != null ? viewModel.getFirstName() : null;
                // This value is built only when the view model is non-null. With a null view model
                // it stays null and no handler is attached.
                viewModelAddressClickListenerAndViewModelServiceable = (viewModel != null) ? (android.view.View.OnClickListener) v -> AddressItemViewModel.dispatchPinCodeChanged(viewModel) : null;
                if ((dirtyFlags & 0x5L) != 0) {
                    // Bits 0x10 and 0x8 record the serviceable branch for this pass only; nothing
                    // later reads them.
                    if (viewModelServiceable) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // read (viewModel.serviceable) ? (1.0f) : (0.72f)
                captionTextJavaLangObjectNullCaptionTextAndroidAnimatedValue = ((viewModelServiceable) ? (1.0f) : (0.72f));
            }
            // read viewModel.selectionIcon
            viewModelSelectionIcon = viewModel != null ? viewModel.getSelectionIcon() : null;
        }
        // A null view model gives null texts, false serviceable and alpha 0.72, so the row shows
        // empty and dimmed.
        if ((dirtyFlags & 0x5L) != 0) {
            // View.setAlpha does not exist below API 11. Without this guard the alpha calls would
            // fail on those devices.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                // Example: a non-serviceable model gives 0.72, so the title, frame, caption and
                // first-name views all draw at 72 percent opacity; a serviceable one restores 1.0.
                this.titleText.setAlpha(captionTextJavaLangObjectNullCaptionTextAndroidAnimatedValue);
                this.frameContainer.setAlpha(captionTextJavaLangObjectNullCaptionTextAndroidAnimatedValue);
                this.captionText.setAlpha(captionTextJavaLangObjectNullCaptionTextAndroidAnimatedValue);
                this.mboundView1.setAlpha(captionTextJavaLangObjectNullCaptionTextAndroidAnimatedValue);
            }
            // The title view shows the city label, and the caption view below shows the formatted
            // zip code.
            TextViewBindingAdapter.setText(this.titleText, viewModelCityLabel);
            // The serviceable flag is passed with the handler. Rows that are not serviceable get
            // the handler but are not clickable.
            ViewBindingAdapter.setOnClick(this.frameContainer, viewModelAddressClickListenerAndViewModelServiceable, viewModelServiceable);
            TextViewBindingAdapter.setText(this.captionText, viewModelFormattedZipCode);
            // The first name goes to mboundView1, the slot-1 view held by this class.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelFirstName);
        }
        // The icon is refreshed on any of the three bits, including a field 128 change on its own.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null selection icon clears the image.
            this.iconImage.setImageDrawable(viewModelSelectionIcon);
        }
    }
}
