/*
 * Binds a collection item made of a NetworkImageView inside a LinearLayout. mapBindings collects
 * two views, the image from slot 1 and the root from slot 0, and passes them to
 * PdpCollectionBinding. The binding registers itself on the root and requests one bind, which only
 * resets the dirty flags.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

public final class PdpCollectionItemBinding extends PdpCollectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only collectionImage gets an id slot; the root fills slot 0, giving an array size of 2.
        sViewsWithIds.put(R.id.collectionImage, 1);
    }

    public PdpCollectionItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PdpCollectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image is passed before the root because the arguments follow the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (NetworkImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // contentLayout is the slot 0 root passed to the superclass.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks bit 0x1 dirty; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // No observed fields are registered (the count is 0), so no change ever needs a rebind.
        return false;
    }
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
