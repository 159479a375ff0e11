/*
 * Maps the views of an inflated ConstraintLayout onto PaymentOptionsBinding's fields and otherwise
 * binds nothing. mapBindings fills eleven slots from the id table. The private constructor passes
 * ten of them to the superclass in its parameter order, keeps slot 0 as the root and calls
 * invalidateAll(), which marks the binding dirty and requests a rebind. executeBindings() resets
 * the flag, after which hasPendingBindings() stays false until the next invalidateAll().
 */
package in.zennobex.android.hscheckout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import in.zennobex.android.hscheckout.R;

public final class PaymentOptionsBindingImpl extends PaymentOptionsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow the order of these ids, and slot 0 is the root, giving the 11
        // passed to mapBindings. Adding an id means raising that count.
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.pay, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.pol_radio, 4);
        sViewsWithIds.put(R.id.pol, 5);
        sViewsWithIds.put(R.id.pol_text, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.cod_radio, 8);
        sViewsWithIds.put(R.id.cod, 9);
        sViewsWithIds.put(R.id.cod_text, 10);
    }

    public PaymentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PaymentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields do not follow the id names. codButton takes slot 9 (id cod) and codContainer
        // takes slot 8 (id cod_radio), and the pol pair mirrors this with slots 5 and 4.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[9]
            , (LinearLayout) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (View) bindings[7]
            , (Guideline) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (RadioButton) bindings[5]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the root's inflation tag; setRootTag(root) then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id, though there is no variable field to hold the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resets the flag and writes nothing to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
