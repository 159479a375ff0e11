package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * Binding with no observed fields. onFieldChange always returns false and executeBindings() only clears the dirty bit, so no
 * view is updated from data.
 */
public final class PdpFooterMoveToTopBinding extends CardImageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 stay below the count of 5 passed in the public constructor; slot 0 is the
        // card.
        sViewsWithIds.put(R.id.rfyc_image, 1);
        sViewsWithIds.put(R.id.topHeader, 2);
        sViewsWithIds.put(R.id.productName, 3);
        sViewsWithIds.put(R.id.goTop, 4);
    }

    public PdpFooterMoveToTopBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private PdpFooterMoveToTopBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (ImageView) bindings[4]
                , (CardView) bindings[0]
                , (CustomTextView) bindings[3]
                , (NetworkImageView) bindings[1]
                , (CustomTextView) bindings[2]);
        // invalidateAll() below replaces the -1 with 0x1, the only dirty bit this class uses.
        this.dirtyFlags = -1L;
        this.card.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true if there are pending changes or binding updates that have not been executed yet.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Reports every variable id as set, without storing any value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
