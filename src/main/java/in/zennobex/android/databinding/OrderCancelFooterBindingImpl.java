/*
 * Binding for an order cancellation footer. It locates 23 views, and two of them are include
 * bindings placed inside the LinearLayout at slot 1. It applies no values of its own, so a binding
 * pass only clears the flags and runs each include's pending work. Flag bit 1 is for local field
 * 0, bit 2 for local field 1 and bit 4 for a full refresh, and all of them are read and written
 * under this object's lock.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import in.zennobex.android.R;
import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.components.textview.CustomTextView;

public final class OrderCancelFooterBindingImpl extends OrderCancelFooterBinding {
    /**
     * Sized 23, the same count passed to the constructor below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
    /**
     * Maps each view id to its slot. Slots 0 and 1 are absent and are found through layout tags
     * instead.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set at construction. The invalidateAll call in the constructor replaces this
     * with 4.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 2 and 3 are listed here and not in the id map below. The constructor reads them
        // back as the two include bindings.
        sIncludes.setIncludes(1, new String[]{"return_refund_credit_info", "returnable_item_policy"}, new int[]{2, 3}, new int[]{R.layout.return_refund_credit_info, R.layout.returnable_item_policy});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.orderCancelSelectReasonTextView, 5);
        sViewsWithIds.put(R.id.orderCancelAddCommentsEditText, 6);
        sViewsWithIds.put(R.id.no_refund_layout, 7);
        sViewsWithIds.put(R.id.no_refund_title, 8);
        sViewsWithIds.put(R.id.no_refund_information, 9);
        sViewsWithIds.put(R.id.orderCancelRefundModeContainer, 10);
        sViewsWithIds.put(R.id.orderCancelRefundQuestionTextView, 11);
        sViewsWithIds.put(R.id.orderCancelRefundRadioGroup, 12);
        sViewsWithIds.put(R.id.orderCancelMerchandiseLayoutContainer, 13);
        sViewsWithIds.put(R.id.orderCancelMerchandiseRadio, 14);
        sViewsWithIds.put(R.id.orderCancelMerchandiseTextView, 15);
        sViewsWithIds.put(R.id.orderCancelMerchandiseCueLayout, 16);
        sViewsWithIds.put(R.id.orderCancelMerchandiseCueTextView, 17);
        sViewsWithIds.put(R.id.orderCancelBankLayoutContainer, 18);
        sViewsWithIds.put(R.id.orderCancelBankRadio, 19);
        sViewsWithIds.put(R.id.orderCancelBankTextView, 20);
        sViewsWithIds.put(R.id.orderCancelBankCueLayout, 21);
        sViewsWithIds.put(R.id.orderCancelBankCueTextView, 22);
    }

    public OrderCancelFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 covers slots 0 to 22, the highest slot in the id map above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private OrderCancelFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches cases 0 and 1 handled in onFieldChange() below.
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[9], (LinearLayout) bindings[7], (AppCompatTextView) bindings[8], (CustomEditBox) bindings[6], (LinearLayout) bindings[21], (CustomTextView) bindings[22], (LinearLayout) bindings[18], (RadioButton) bindings[19], (CustomTextView) bindings[20], (LinearLayout) bindings[1], (LinearLayout) bindings[16], (CustomTextView) bindings[17], (LinearLayout) bindings[13], (RadioButton) bindings[14], (CustomTextView) bindings[15], (LinearLayout) bindings[10], (CustomTextView) bindings[11], (RadioGroup) bindings[12], (CustomTextView) bindings[5], (ProgressBar) bindings[4], (ReturnRefundCreditInfoBinding) bindings[2], (TitleContainerBinding) bindings[3]);
        // Slot 0 is the root LinearLayout and stays private to this class.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerContentLayout.setTag(null);
        // Ties each include binding to this parent binding. invalidateAll, hasPendingBindings and
        // executeBindings below then drive the includes directly.
        setContainedBinding(this.orderSummaryLayout);
        setContainedBinding(this.refundPolicyLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 sits above the two change bits (1 and 2), so a full refresh is kept apart from
            // a single field change.
            this.mDirtyFlags = 4;
        }
        // Both includes are invalidated as well, so a full refresh here also rebinds their views
        // instead of only resetting this object's flags.
        this.orderSummaryLayout.invalidateAll();
        this.refundPolicyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this object's own flags are read under the lock. Each include is then checked in
        // turn, and pending work in either one returns true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: after executeBindings has cleared this object's flags to 0, pending work inside
        // refundPolicyLayout alone still makes this return true.
        if (this.orderSummaryLayout.hasPendingBindings()) {
            return true;
        }
        if (this.refundPolicyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled, and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which of the two observed slots changed. Ids 2 and above fall to the
        // default case and return false.
        switch (localFieldId) {
            // Local field 0 only sets bit 1; the object passed in is not used.
            case 0:
                return onPrimaryFieldChanged(fieldId);
            // Local field 1 is the header include, and a change there sets bit 2.
            case 1:
                return onChangeHeaderInclude((ReturnRefundCreditInfoBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 counts. Any other id returns false and leaves the flags as they are.
     */
    public final boolean onPrimaryFieldChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * The binding passed in is not read; only fieldId decides the result.
     */
    private boolean onChangeHeaderInclude(ReturnRefundCreditInfoBinding ReturnRefundCreditInfoBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clears every bit, including 4 from invalidateAll(), without writing any view of its own.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The includes run in this order, after this object's flags are cleared. Each include
        // executes only the work it has pending.
        executeBindingsOn(this.orderSummaryLayout);
        executeBindingsOn(this.refundPolicyLayout);
    }
}
