/*
 * Hands the three mapped views of a collection item, an image, a layout and a title, to the
 * superclass and keeps only the dirty-flag bookkeeping. invalidateAll sets bit 0x1 and asks for a
 * rebind, and executeBindings clears the bits without writing to any view. With zero local fields,
 * no model change can reach this binding.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * Binds a collection image and title with no variables. The flag only records whether executeBindings has run
 * since invalidateAll.
 */
public final class PdpCollectionCollapseItemBinding extends PdpCollectionCollapseItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set, so hasPendingBindings is true from construction until executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.collection_image, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public PdpCollectionCollapseItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: collection_image and title go to slots 1 and 2 from the id table, and slot
        // 0 is cast to the LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PdpCollectionCollapseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is registered for onFieldChange to report.
        super(bindingComponent, root, 0
                , (NetworkImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (CustomTextView) bindings[2]
        );
        infoLayout.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field exists, so no change is ever handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and drops the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
