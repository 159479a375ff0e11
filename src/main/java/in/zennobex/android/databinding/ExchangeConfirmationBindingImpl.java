/*
 * Concrete data binding for the exchange confirmation screen. The public constructor maps sixteen
 * slots from the root, and the private constructor casts them into superclass fields and registers
 * the included product item binding. Later calls to invalidateAll, hasPendingBindings and
 * executeBindings all forward to that include. This binding's own dirty flags are guarded by
 * synchronizing on it and only signal that work is pending, since executeBindings writes no view
 * of its own.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.widget.ControllableAppBarLayout;
import in.zennobex.android.widget.HeaderView;

/**
 * Binds the exchange confirmation screen. It has no variables of its own and only forwards work to
 * the included toolbar binding.
 */
public final class ExchangeConfirmationBindingImpl extends ExchangeConfirmationBinding {

    /**
     * The 16 slots match the count passed to mapBindings. Slot 0 is the root, slot 1 is the
     * LinearLayout that hosts the include, and slot 2 receives the included product item binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(16);

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"exchange_confirmation_product_item"},
                new int[]{2}, new int[]{R.layout.exchange_confirmation_product_item});
        // Views with ids take slots 3 to 15. Each cast in the private constructor must read the
        // same slot the id is mapped to here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_header_text, 6);
        sViewsWithIds.put(R.id.exchange_items_confirmation_sub_header_textView, 7);
        sViewsWithIds.put(R.id.exchange_items_confirmation_small_header_textView, 8);
        sViewsWithIds.put(R.id.message_bar_container, 9);
        sViewsWithIds.put(R.id.select_item_quantity_message_icon, 10);
        sViewsWithIds.put(R.id.select_item_quantity_message_text, 11);
        sViewsWithIds.put(R.id.header_container, 12);
        sViewsWithIds.put(R.id.header_text, 13);
        sViewsWithIds.put(R.id.continue_button_layout, 14);
        sViewsWithIds.put(R.id.continue_button, 15);
    }

    /**
     * Kept only so its layout tag can be cleared, since no value is bound to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView1;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ExchangeConfirmationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 must equal the IncludedLayouts size and exceed the highest slot, 15, used in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ExchangeConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the include at local field 0, matching onFieldChange.
        // The casts read slots in the superclass argument order, not slot order, and slot 2 must
        // hold an ExchangedItemBindingBase or the cast fails.
        super(bindingComponent, root, 1
                , (ControllableAppBarLayout) bindings[4]
                , (CustomTextView) bindings[15]
                , (RelativeLayout) bindings[14]
                , (ExchangedItemBindingBase) bindings[2]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[7]
                , (HeaderView) bindings[12]
                , (CustomTextView) bindings[13]
                , (CoordinatorLayout) bindings[3]
                , (RelativeLayout) bindings[9]
                , (ImageView) bindings[10]
                , (CustomTextView) bindings[11]
                , (Toolbar) bindings[5]
                , (CustomTextView) bindings[6]
        );
        // Registers the include as a child so that pending and invalidated state on it is seen
        // through this binding.
        this.setContainedBinding(this.exchangeItem);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This runs last so that both views and the include are in place before the first rebind
        // is requested.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Read after the lock is released. A pending include makes this binding report pending
        // even when its own flags are 0.
        if (this.exchangeItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh. The include is invalidated as well, so both sides
            // rebind together.
            this.mDirtyFlags = 2;
        }
        // Called outside the lock and before requestRebind, so the include is already marked dirty
        // when the rebind runs.
        this.exchangeItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the toolbar include, is observed. Any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        // The object is cast to ExchangedItemBindingBase, so a different type at local field 0
        // throws ClassCastException.
        return onChangeToolbarInclude((ExchangedItemBindingBase) object, fieldId);
    }

    private boolean onChangeToolbarInclude(ExchangedItemBindingBase ToolbarInclude, int fieldId) {
        // Only field id 0 marks this binding dirty. Other property changes on the include are not
        // handled here.
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps the full-refresh bit 0x2 if it is already set, and a field change adds
                // bit 0x1. For example, invalidateAll leaves the flags at 2 and a change then
                // makes them 3.
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set and keeps nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the include's pass, so a change reported during that pass is not
            // wiped out.
            this.mDirtyFlags = 0;
        }
        // executeBindingsOn runs the include's pending bindings as part of this pass.
        executeBindingsOn(this.exchangeItem);
    }
}
