/*
 * Binds a PinCodeEntryViewModel to an address form: a title, an optional address list, a pin-code
 * field, an error footer, a message bar and a submit button. The view model comes in through
 * setVariable (id 90) or setViewModel, which observe it in slot 0. Its later property changes
 * arrive in onFieldChange, and invalidateAll forces a full refresh. Each of these paths only sets
 * bits in mDirtyFlags under the object lock and calls requestRebind. executeBindings then takes
 * and clears those bits, recomputes only the values whose masks overlap them, and writes only the
 * matching views.
 */
package in.zennobex.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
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
import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hsplp.ui.activity.ClickDispatcher;
import in.zennobex.android.viewmodel.PinCodeEntryViewModel;

public final class AddressFormBinding extends AddressFormBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to their index in the array built by mapBindings, here indices 8 to 14.
     * Indices 0 to 7 are left for views that carry binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * These three views are not exposed by the base binding; they are kept here because
     * executeBindings writes to them.
     */
    @NonNull
    private final LinearLayout addressesContainer;
    @NonNull
    private final CustomTextView enterPincodeLabel;
    @NonNull
    private final CustomTextView submitButton;
    /**
     * Bit set of pending updates, read and written only under synchronized(this). Bit 1 is the
     * view model, bits 2, 4 and 8 and the pair 16 plus 32 are view-model properties, and bit 64 is
     * a full invalidation. Higher bits live only in the local copy inside executeBindings. The
     * constructor's invalidateAll replaces the initial -1 with 64.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 8);
        sViewsWithIds.put(R.id.messageBarImage, 9);
        sViewsWithIds.put(R.id.messageBarText, 10);
        sViewsWithIds.put(R.id.addressesList, 11);
        sViewsWithIds.put(R.id.pinCodeEditTextContainer, 12);
        sViewsWithIds.put(R.id.inputFieldImage, 13);
        sViewsWithIds.put(R.id.error_message, 14);
    }


    public AddressFormBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings walks the view tree once and returns 15 slots, indexed as in sViewsWithIds.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 15, sIncludes, sViewsWithIds));
    }

    private AddressFormBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the view model. Each cast index
        // must match the layout, or the cast throws ClassCastException.
        super(_bindingComponent, _root, 1, (LinearLayout) bindings[2], (RecyclerView) bindings[11],
                (LinearLayout) bindings[7], (CustomTextView) bindings[14], (CustomTextView) bindings[1],
                (RelativeLayout) bindings[8], (ImageView) bindings[13], (ImageView) bindings[9],
                (CustomTextView) bindings[10], (CustomEditBox) bindings[5], (RelativeLayout) bindings[12],
                (LinearLayout) bindings[0]);
        // Clears the binding tags that mapBindings used to find these views.
        this.contentLayout.setTag(null);
        this.footer.setTag(null);
        this.titleText.setTag(null);
        this.addressesContainer = (LinearLayout) bindings[3];
        this.addressesContainer.setTag(null);
        this.enterPincodeLabel = (CustomTextView) bindings[4];
        this.enterPincodeLabel.setTag(null);
        this.submitButton = (CustomTextView) bindings[6];
        this.submitButton.setTag(null);
        this.pinCodeEditText.setTag(null);
        this.bottomBar.setTag(null);
        // setRootTag links the root view to this binding so the binding can be looked up from the
        // view. invalidateAll then queues the first full bind.
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit remains, which includes the time before the first
        // executeBindings clears them.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask that guards a view write in executeBindings includes bit 64, so the next
            // rebind recomputes every value.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    // Marks the dirty bits belonging to the changed view model property.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int variableId) {
        // Only slot 0 is registered, so changes from any other slot are reported as unhandled.
        if (localFieldId != 0) {
            return false;
        }

        PinCodeEntryViewModel viewModel = (PinCodeEntryViewModel) object;

        // Id 0 means the whole object changed; it sets bit 1, which every mask contains, so all
        // values refresh. Each other id dirties only the views that depend on that property. Id
        // 144 sets two bits so that both the enabled state (mask 81) and the text color (mask 97)
        // refresh. Unknown ids return false.
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (variableId == 64) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else if (variableId == 36) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else if (variableId == 35) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else if (variableId == 144) {
            synchronized (this) {
                this.mDirtyFlags |= 48;
            }
        } else {
            return false;
        }

        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Only id 90 is accepted; any other id returns false.
        boolean handled = true;

        if (90 == variableId) {
            this.setViewModel((PinCodeEntryViewModel) object);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(PinCodeEntryViewModel viewModel) {
        // Observes the new view model in slot 0. Property changes then reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 1;
        }

        // Tells observers of this binding that variable 90 changed. The rebind then runs with bit
        // 1 set and refreshes every view.
        this.notifyPropertyChanged(90);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PinCodeEntryViewModel viewModel = this.viewModel;
        boolean viewModelIsUnderlined = false;
        boolean viewModelHasError;
        int errorVisibility;
        int submitTextColor;
        boolean submitEnabled;
        ClickDispatcher dispatcher;
        int addressesVisibility;
        int messageBarVisibility;
        String titleValue;
        String pinCodeLabelValue;
        // Mask 127 covers all seven input bits; if none of them is set, every value keeps its
        // default and no view is written.
        if ((flags & 127L) != 0L) {
            long errorFlags = flags & 77L;
            // Mask 77 covers the view model, properties 36 and 35, and invalidation, which
            // together drive the error footer and the pin-code background. Example: a change to
            // property 35 alone gives flags 8, so the error state is re-read for the background
            // while the footer (mask 69) is left untouched.
            if (errorFlags != 0L) {
                if (viewModel != null) {
                    viewModelHasError = viewModel.isErrorMessageNeeded();
                } else {
                    viewModelHasError = false;
                }

                // Bits 1024 and 512 record which branch was taken; bit 512 later triggers the
                // no-error background lookup.
                if (viewModelHasError) {
                    flags |= 1024L;
                } else {
                    flags |= 512L;
                }

                if ((flags & 69L) != 0L) {
                    flags |= viewModelHasError ? 65536L : 32768L;
                }

                // The footer shows only when the view model reports an error. The VISIBLE value
                // taken when mask 69 misses is never written, because the footer update is guarded
                // by the same mask.
                if ((flags & 69L) != 0L && !viewModelHasError) {
                    errorVisibility = View.GONE;
                } else {
                    errorVisibility = View.VISIBLE;
                }
            } else {
                viewModelHasError = false;
                errorVisibility = 0;
            }

            long messageBarFlags = flags & 67L;
            // Mask 67 covers the view model, property 64 and invalidation. A null view model hides
            // the message bar.
            if (messageBarFlags != 0L) {
                boolean viewModelIsMessageBarVisible;
                if (viewModel != null) {
                    viewModelIsMessageBarVisible = viewModel.isMessageBarNeeded();
                } else {
                    viewModelIsMessageBarVisible = false;
                }

                flags |= viewModelIsMessageBarVisible ? 4096L : 2048L;
                messageBarVisibility = viewModelIsMessageBarVisible ? View.VISIBLE : View.GONE;
            } else {
                messageBarVisibility = 0;
            }

            long textColorFlags = flags & 97L;
            // Mask 97 includes bit 32 from property 144. The submit text color is colorPrimary
            // when submitting is allowed and black_36 otherwise, resolved against the button's
            // context.
            if (textColorFlags != 0L) {
                boolean viewModelIsPinCodeValid;
                if (viewModel != null) {
                    viewModelIsPinCodeValid = viewModel.isSubmitEnabled();
                } else {
                    viewModelIsPinCodeValid = false;
                }

                flags |= viewModelIsPinCodeValid ? 16384L : 8192L;
                submitTextColor = ViewDataBinding.getColorFromResource(this.submitButton,
                        viewModelIsPinCodeValid ? R.color.colorPrimary : R.color.black_36);
            } else {
                submitTextColor = 0;
            }

            // Mask 81 adds bit 16 from property 144. A null view model leaves the button disabled.
            submitEnabled = (flags & 81L) != 0L && viewModel != null && viewModel.isSubmitEnabled();

            long addressesFlags = flags & 65L;
            // These four values depend only on the view model object itself (mask 65), so they
            // refresh on a new view model or an invalidation, not on the other property ids. The
            // address list and the pin-code label share one visibility. A new click listener is
            // built on each pass, and a null view model leaves the button with no listener.
            if (addressesFlags != 0L) {
                boolean viewModelIsAddressesVisible;
                if (viewModel != null) {
                    viewModelIsAddressesVisible = viewModel.isShowAddressesList();
                    titleValue = viewModel.getDialogTitle();
                    pinCodeLabelValue = viewModel.getEnterPincodeInstead();
                    dispatcher = new ClickDispatcher(viewModel, 10);
                } else {
                    dispatcher = null;
                    titleValue = null;
                    pinCodeLabelValue = null;
                    viewModelIsAddressesVisible = false;
                }

                if (viewModelIsAddressesVisible) {
                    flags |= 262144L;
                } else {
                    flags |= 131072L;
                }

                addressesVisibility = viewModelIsAddressesVisible ? View.VISIBLE : View.GONE;
            } else {
                titleValue = null;
                dispatcher = null;
                pinCodeLabelValue = null;
                addressesVisibility = 0;
            }
        } else {
            titleValue = null;
            dispatcher = null;
            pinCodeLabelValue = null;
            viewModelHasError = false;
            errorVisibility = 0;
            messageBarVisibility = 0;
            addressesVisibility = 0;
            submitTextColor = 0;
            submitEnabled = false;
        }

        // Only computed when there is no error to show.
        long defaultBackgroundFlags = flags & 512L;
        Drawable defaultBackground;
        // Focus selects the underline drawable; otherwise the rounded background is used. Bits 256
        // and 128 only record this choice.
        if (defaultBackgroundFlags != 0L) {
            if (viewModel != null) {
                viewModelIsUnderlined = viewModel.isEdittextFocus();
            }

            flags |= viewModelIsUnderlined ? 256L : 128L;
            defaultBackground = AppCompatResources.getDrawable(this.pinCodeEditText.getContext(),
                    viewModelIsUnderlined ? R.drawable.underline_edittext : R.drawable.edit_text_bg_with_radius);
        } else {
            defaultBackground = null;
        }

        long backgroundFlags = flags & 77L;
        Drawable pinCodeBackground = null;
        // An error always takes precedence over the focus-based drawable. Example: flags 4 with an
        // error sets 1024 rather than 512, so defaultBackground stays null and the error underline
        // is applied.
        if (backgroundFlags != 0L) {
            pinCodeBackground = viewModelHasError
                    ? AppCompatResources.getDrawable(this.pinCodeEditText.getContext(), R.drawable.underline_edittext_error)
                    : defaultBackground;
        }

        // Each view write repeats the mask its value was computed under, so a default left by a
        // skipped branch never reaches a view.
        if ((flags & 67L) != 0L) {
            this.contentLayout.setVisibility(messageBarVisibility);
        }

        if ((flags & 69L) != 0L) {
            this.footer.setVisibility(errorVisibility);
        }

        if ((flags & 65L) != 0L) {
            // With a null view model, the title and label receive null text.
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            this.addressesContainer.setVisibility(addressesVisibility);
            TextViewBindingAdapter.setText(this.enterPincodeLabel, pinCodeLabelValue);
            this.enterPincodeLabel.setVisibility(addressesVisibility);
            this.submitButton.setOnClickListener(dispatcher);
        }

        if ((flags & 81L) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }

        if ((flags & 97L) != 0L) {
            this.submitButton.setTextColor(submitTextColor);
        }

        if (backgroundFlags != 0L) {
            this.pinCodeEditText.setBackground(pinCodeBackground);
        }

    }
}
