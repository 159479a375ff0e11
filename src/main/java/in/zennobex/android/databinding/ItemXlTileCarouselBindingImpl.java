/*
 * Binding for an extra-large carousel tile. A RelativeLayout root in slot 0 and an HSImageView in
 * slot 1 are both passed to the superclass, and there are no variables and no observed fields.
 * invalidateAll marks a rebind as pending and executeBindings clears it, so this class sets no
 * view content.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.view.HSImageView;

/**
 * Binds a carousel tile that has no variables. The flag only records whether executeBindings has run since invalidateAll.
 */
public final class ItemXlTileCarouselBindingImpl extends ItemXlTileCarouselBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set, so hasPendingBindings is true from construction until executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // Index 1 must match the HSImageView cast. Slot 0 is read as the RelativeLayout.
        sViewsWithIds.put(R.id.pageCarouselItemImage, 1);
    }

    public ItemXlTileCarouselBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 for the root and slot 1 for the image found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemXlTileCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (HSImageView) bindings[1]
        );
        // tileContainer is the superclass field holding slot 0.
        tileContainer.setTag(null);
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
        // The constructor passed 0 observed local fields, so every call returns false and none
        // triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id reports success although nothing is stored, so a caller cannot tell
        // that this layout declares no variables.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clears the flag without writing any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
