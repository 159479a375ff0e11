/*
 * Maps a two-slot array, the root RelativeLayout and the product_image_view NetworkImageView, and
 * passes the image to ShopthelookLayoutItemsBindingBase. One dirty bit is set by invalidateAll and
 * cleared by executeBindings; nothing is observed, since the base gets a field count of 0.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * Binding with no variables or observed fields; executeBindings only clears the dirty bits.
 */
public final class ShopthelookLayoutItemsBinding extends ShopthelookLayoutItemsBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long mDirtyFlags;

    /**
     * Kept so its tag can be cleared; it is not passed to the base.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.product_image_view, 1);
    }

    public ShopthelookLayoutItemsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: the root plus the one id in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The only bit used; hasPendingBindings reports true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change report is declined, as no field is observed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // True for any id; the value is not stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private ShopthelookLayoutItemsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (NetworkImageView) objects[1]);
        // All bits set; invalidateAll() below replaces this with 1.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objects[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        // Last, so the first pass is requested after mboundView0 and the root tag are set.
        invalidateAll();
    }
}
