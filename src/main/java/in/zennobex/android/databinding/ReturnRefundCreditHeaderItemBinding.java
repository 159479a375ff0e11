/*
 * Binds a card header row whose title and payModes RecyclerView are handed to the base class. With
 * no binding expressions, the data-binding cycle only raises and clears a single dirty flag: the
 * constructor maps the 3-slot view array, clears the root tag and requests one rebind.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;

public final class ReturnRefundCreditHeaderItemBinding extends ReturnRefundCreditHeaderItemBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both views have ids but no expressions; they fill slots 1 and 2, and slot 0 is the root
        // CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.payModes, 2);
    }

    @NonNull
    private final CardView mboundView0;
    private long mDirtyFlags = -1L;

    public ReturnRefundCreditHeaderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReturnRefundCreditHeaderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange never sees a change and always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate target to trigger a call to rebind.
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
            // Bit 1 is the only flag; it just keeps hasPendingBindings true until executeBindings
            // runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
