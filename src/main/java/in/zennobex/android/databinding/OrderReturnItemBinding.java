/*
 * Keeps one return-item row in step with a ReturnableItemViewModel. setViewModel registers the
 * model for change events, and onFieldChange turns each property event into a dirty bit.
 * executeBindings then re-reads only the getters whose bits are set and pushes the values into the
 * text views, the click listener and two visibilities. Every read and write of the dirty bits goes
 * through synchronized(this), so change events and a running bind do not overwrite each other's
 * bits.
 */
package in.zennobex.android.databinding;

import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.ui.ratings.RatingsClickListener;
import in.zennobex.android.viewmodel.ReturnableItemViewModel;

/**
 * Binds one return-item row to a ReturnableItemViewModel. mDirtyFlags holds one bit per tracked model
 * property plus 0x80 for "rebind everything"; it starts at -1 so every bit is set until the first
 * pass.
 */
public final class OrderReturnItemBinding extends ReturnItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 128.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids take slots 9 to 21. Slots 0 to 8 are the tagged views the constructor reads, with 0
        // as the root and 1 as mboundView1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qcLayout, 9);
        sViewsWithIds.put(R.id.order_return_layout_container, 10);
        sViewsWithIds.put(R.id.checkboxLayout, 11);
        sViewsWithIds.put(R.id.order_item_return_checkbox, 12);
        sViewsWithIds.put(R.id.checkbox_click_view, 13);
        sViewsWithIds.put(R.id.returnItemImageView, 14);
        sViewsWithIds.put(R.id.edit_return_item_data, 15);
        sViewsWithIds.put(R.id.return_item_size_layout, 16);
        sViewsWithIds.put(R.id.return_item_quantity_layout, 17);
        sViewsWithIds.put(R.id.return_item_reason_layout, 18);
        sViewsWithIds.put(R.id.return_item_refund_layout, 19);
        sViewsWithIds.put(R.id.reason_for_no_return_layout, 20);
        sViewsWithIds.put(R.id.return_info_icon, 21);
    }

    public OrderReturnItemBinding(@NonNull final DataBindingComponent bindingComponent,@NonNull final View view) {
        // 22 slots: indices 0 through 21, matching the highest id slot, 21.
        this (bindingComponent,view,ViewDataBinding.mapBindings(bindingComponent,view,22,sIncludes,sViewsWithIds));
    }

    /**
     * Slot 9 is an included layout. When it is present it is bound through
     * MessageBarLayoutBinding.bind; otherwise null is passed.
     */
    private OrderReturnItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The third argument, 1, is the count of observed local fields; slot 0 is the view model,
        // the only case onFieldChange handles.
        super(bindingComponent, view, 1, (CustomTextView) bindings[13], (FrameLayout) bindings[11],
                (CustomTextView) bindings[15], (CustomTextView) bindings[2], (CheckBox) bindings[12],
                (LinearLayout) bindings[10],
                bindings[9] != null ? MessageBarLayoutBinding.bind((View) bindings[9]) : null,
                (CustomTextView) bindings[8], (LinearLayout) bindings[20], (ImageView) bindings[21],
                (HSImageView) bindings[14], (CustomTextView) bindings[3], (CustomTextView) bindings[5],
                (LinearLayout) bindings[17], (CustomTextView) bindings[6], (LinearLayout) bindings[18],
                (CustomTextView) bindings[7], (LinearLayout) bindings[19], (CustomTextView) bindings[4],
                (LinearLayout) bindings[16]);
        // Each bound view's tag is cleared after mapping so the tag is free again. mboundView0 and
        // mboundView1 are bound views held privately by this class.
        priceText.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        actionText.setTag(null);
        labelText.setTag(null);
        extraText.setTag(null);
        footnoteText.setTag(null);
        hintText.setTag(null);
        valueText.setTag(null);
        // setRootTag registers this binding on the root view, and invalidateAll then schedules the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x80 after invalidateAll, means executeBindings has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 128 (0x80) is the full-rebind bit; every mask in executeBindings includes it, so all views
            // refresh.
            mDirtyFlags = 128;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object localFieldObj, final int fieldId) {
        // Only slot 0, the model registered by setViewModel, is observed. Events from any other
        // slot are ignored.
        switch (localFieldId) {
            case 0:
                return OninternalPlpProductViewModelonChange((ReturnableItemViewModel) localFieldObj,fieldId);
        }
        return false;
    }

    /**
     * Maps each property id of the model to its own dirty bit. Id 0 means "all properties changed"
     * and sets 0x1, which every mask in executeBindings also tests. Unknown ids return false and trigger no
     * rebind.
     */
    private boolean OninternalPlpProductViewModelonChange(final ReturnableItemViewModel viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Id 43 sets 0x2. Only mask 0x83 tests that bit, so the event refreshes priceText alone.
        if (fieldId == 43) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 96) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 139) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 103) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Example: an event with id 125 sets 0x20. In executeBindings only mask 0xa1 contains that
        // bit, so just getSizeText is read and footnoteText updated.
        if (fieldId == 125) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 112) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        // The flags are copied and cleared in one locked step. An event that arrives during this
        // bind therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy of the model, so every getter call in this pass sees the same object even if
        // setViewModel runs meanwhile.
        ReturnableItemViewModel internalPlpViewModel = viewModel;
        // With a null model every read below is skipped. The texts are then set to null, and both
        // visibilities keep their default of 0.
        String internalPlpViewModelBrandName = null;
        String internalPlpViewModelItemName = null;
        RatingsClickListener myReturnPolicyClickandroidViewViewOnClickListener = null;
        SpannableString internalPlpViewModelReturnPolicy = null;
        // 0 = View.VISIBLE, 8 = View.GONE
        int notEligibleForReturnVisibility = 0;
        int returnUnavailableVisibility = 0;
        Spanned internalPlpViewModelReasonsMap = null;
        Spanned internalPlpViewModelNotEligibleForReturnText = null;
        String internalPlpViewModelProductSize = null;
        Spanned internalPlpViewModelReturnUnavailableText = null;

        // 0xff covers all eight bits and gates the getter reads. The apply steps below repeat each
        // mask, so views are set even when the model is null.
        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0x83 is 0x80 | 0x2 | 0x1: a full rebind, the model itself, or property event
            // 43.
            if ((dirtyFlags & 0x83L) != 0 && internalPlpViewModel != null) {
                internalPlpViewModelBrandName = internalPlpViewModel.getHsBrandLabel();
            }
            if ((dirtyFlags & 0x85L) != 0 && internalPlpViewModel != null) {
                internalPlpViewModelItemName = internalPlpViewModel.getProductName();
            }
            if ((dirtyFlags & 0x81L) != 0 && internalPlpViewModel != null) {
                internalPlpViewModelReturnPolicy = internalPlpViewModel.getNotEligibleText();
                // A new listener is built on each pass where 0x81 is set, wrapping the current
                // model.
                myReturnPolicyClickandroidViewViewOnClickListener = new RatingsClickListener(internalPlpViewModel,2);
            }
            if ((dirtyFlags & 0xc1L) != 0 && internalPlpViewModel != null) {
                internalPlpViewModelReasonsMap = internalPlpViewModel.getSelectedReasonText();
            }
            if ((dirtyFlags & 0x91L) != 0 && internalPlpViewModel != null) {
                internalPlpViewModelNotEligibleForReturnText = internalPlpViewModel.getRefundText();
                // GONE when getRefundText returns null, so a row without text collapses.
                notEligibleForReturnVisibility = internalPlpViewModel.getRefundText() == null ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xa1L) != 0 && internalPlpViewModel != null) {
                internalPlpViewModelProductSize = internalPlpViewModel.getSizeText();
            }
            if ((dirtyFlags & 0x89L) != 0 && internalPlpViewModel != null) {
                internalPlpViewModelReturnUnavailableText = internalPlpViewModel.getReturnQuantityText();
                // The row for unavailable returns shows only when its text is non-null; the same
                // rule decides the not-eligible text above.
                returnUnavailableVisibility = internalPlpViewModel.getReturnQuantityText() != null ? View.VISIBLE : View.GONE;
            }
        }
        // Apply phase. Each block runs exactly when its mask matched above, so a view is touched
        // only if its source was re-read.
        if ((dirtyFlags & 0x83L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, internalPlpViewModelBrandName);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The listener and the text both come from the 0x81 group, so the click target and the
            // shown text always come from the same model.
            this.actionText.setOnClickListener(myReturnPolicyClickandroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, internalPlpViewModelReturnPolicy);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, internalPlpViewModelItemName);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // Visibility is applied before the text, and with mask 0x91 both come from
            // getRefundText.
            this.extraText.setVisibility(notEligibleForReturnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, internalPlpViewModelNotEligibleForReturnText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footnoteText, internalPlpViewModelProductSize);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, internalPlpViewModelReasonsMap);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.valueText.setVisibility(returnUnavailableVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, internalPlpViewModelReturnUnavailableText);
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // 117 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding unchanged. A value with id 117 that is not a ReturnableItemViewModel throws
        // ClassCastException.
        if (117 == variableId) {
            setViewModel((ReturnableItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable final ReturnableItemViewModel viewModel) {
        // Registering slot 0 routes this model's property events to onFieldChange as localFieldId
        // 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so replacing the model re-reads all getters on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 117 changed, then schedules the bind.
        notifyPropertyChanged(117);
        requestRebind();
    }
}
