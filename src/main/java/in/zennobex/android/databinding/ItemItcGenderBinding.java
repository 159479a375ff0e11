/*
 * Binds an item layout that holds a tile image and a name text on a constraint layout root. The
 * constructor finds the views through a three-slot array and passes them to the superclass. With
 * no variables and no observed fields, a single dirty bit set by invalidateAll and cleared by
 * executeBindings is the only state.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * views for itc gender
 * 
 */
public final class ItemItcGenderBinding extends ItcGenderItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        // Slots follow mapBindings: 0 is the root, 1 is the tile image and 2 is the name text.
        viewsWithIds.put(R.id.sortingTileImage, 1);
        viewsWithIds.put(R.id.itcGenderName, 2);
    }

    public ItemItcGenderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ItemItcGenderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the text (slot 2) before the image (slot 1), so the casts follow
        // its parameter order rather than slot order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (CustomTextView) bindings[2], (NetworkImageView) bindings[1]);
        // Clears the lookup tag on the root before this binding is stored on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field is observed and this always returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions bind here; executing only marks the binding as up to date.
            this.dirtyFlags = 0;
        }
    }
}
