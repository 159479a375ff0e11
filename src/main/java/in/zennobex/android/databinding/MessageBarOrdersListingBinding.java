/*
 * Binds an order-listing message bar: a ConstraintLayout root holding a delivery status icon and
 * its layout, a title, a total label, a total price and a message. mapBindings() fills seven
 * slots, slot 0 the root and slots 1 to 6 from the id table. The constructor passes them to the
 * superclass in its parameter order. No variables are declared, so the dirty flag only marks the
 * first binding pass.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class MessageBarOrdersListingBinding extends AbstractTextItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indexes here must match the objArr casts in the constructor, for example slot 2 is the
     * ImageView status icon and slot 6 is the message text.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.delivery_status_icon_layout, 1);
        sViewsWithIds.put(R.id.delivery_status_icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.total, 4);
        sViewsWithIds.put(R.id.total_price, 5);
        sViewsWithIds.put(R.id.message, 6);
    }

    public MessageBarOrdersListingBinding(DataBindingComponent fVar, @NonNull View view) {
        // Seven slots cover the root plus the six ids from the static block.
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 7, sIncludes, sViewsWithIds));
    }

    private MessageBarOrdersListingBinding(DataBindingComponent fVar, View view, Object[] objArr) {
        // There are zero observed fields and no variables, so onFieldChange() always returns false and executeBindings()
        // only clears the flag.
        super(fVar, view, 0, (ImageView) objArr[2], (LinearLayout) objArr[1], (CustomTextView) objArr[6], (ConstraintLayout) objArr[0], (CustomTextView) objArr[3], (CustomTextView) objArr[4], (CustomTextView) objArr[5]);
        this.mDirtyFlags = -1L;
        // The container is the root at slot 0, and its binding tag is cleared after mapping.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. invalidateAll() sets it and executeBindings() clears it,
            // which is all hasPendingBindings() reports.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted and ignored, since nothing here stores
        // variables.
        return true;
    }
}
