/*
 * Binds the stored card row layout to the data binding runtime. The public constructor has
 * mapBindings gather the root and six id-tagged views into a seven-slot array, and the private
 * constructor casts each slot to the type the superclass expects. The only state is mDirtyFlags:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

/**
 * Card row built around a swipe layout. It has no variables, so setVariable reports every variable as
 * accepted without storing it, and executeBindings only clears the dirty flag.
 */
public final class StoredCardsItemBindingImpl extends StoredCardsItemBinding {

    /**
     * No included layouts, so mapBindings handles only the ids listed below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 1);
        sViewsWithIds.put(R.id.remove_icon, 2);
        sViewsWithIds.put(R.id.relative_layout, 3);
        sViewsWithIds.put(R.id.bank_image, 4);
        sViewsWithIds.put(R.id.card_number_text, 5);
        // Each value is the bindings slot the constructor reads. Slot 0 is the root LinearLayout,
        // passed on as actionLayout.
        sViewsWithIds.put(R.id.card_info, 6);
    }

    private long mDirtyFlags = -1L;

    public StoredCardsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six ids above at 1 through 6.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StoredCardsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 4, the bank image, comes first and
        // slot 1, the swipe layout, comes last. Each cast must match its slot's view type, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[6]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (com.daimajia.swipe.SwipeLayout) bindings[1]
        );
        // actionLayout is the superclass field that received slot 0, the root. Its tag is cleared
        // before setRootTag stores this binding on the root.
        actionLayout.setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has only a default case, so every local field id returns false and no change
        // triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
