/*
 * Binds the category tree layout: two included selected-item rows and three recycler lists under a
 * container. The constructor registers both rows as contained bindings. invalidateAll() and
 * executeBindings() then cascade into the rows, and hasPendingBindings() also asks them. In the
 * dirty long, bit 1 marks the category row, bit 2 the product-class row and bit 4 a full
 * invalidation.
 */
package in.zennobex.android.features.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.features.LayoutIds;
import in.zennobex.android.features.ViewIds;

public final class FiltersTreeLayoutBinding extends CategoryFilterBindingBase {

    /**
     * Slot 0 holds two includes of the same layout, at slots 1 and 2. The three lists take slots 3
     * to 5, for six slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"filter_category_selected_item", "filter_category_selected_item"},
                new int[]{1, 2},
                new int[]{LayoutIds.filter_category_selected_item, LayoutIds.filter_category_selected_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.category_recyclerview, 3);
        sViewsWithIds.put(ViewIds.subcategory_recyclerview, 4);
        sViewsWithIds.put(ViewIds.productclass_recyclerview, 5);
    }

    private long mDirtyFlags = -1L;

    public FiltersTreeLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FiltersTreeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases handled in onFieldChange().
        super(bindingComponent, root, 2, (FilterItemBindingBase) bindings[1],
                (RecyclerView) bindings[3], (RelativeLayout) bindings[0],
                (RecyclerView) bindings[5], (FilterItemBindingBase) bindings[2],
                (RecyclerView) bindings[4]);
        // Registers the included row with this binding; this must follow super(), because
        // categorySelected is assigned there.
        setContainedBinding(categorySelected);
        this.container.setTag(null);
        setContainedBinding(productClassSelected);
        setRootTag(root);
        // invalidateAll() goes last, after super() has set both included bindings, because it calls invalidateAll() on
        // each of them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // This binding's own flags are checked first. If they are clear, pending work in either
        // included row still makes this return true.
        return categorySelected.hasPendingBindings() ||
                productClassSelected.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the invalidation bit, kept apart from the change bits 1 and 2 that the
            // field-change handlers set.
            mDirtyFlags = 4;
        }
        categorySelected.invalidateAll();
        productClassSelected.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    // Local fields 0 and 1 are the two included selected-item bindings.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 return false, so the change is not treated as handled.
        switch (localFieldId) {
            case 0:
                return onCategoryChanged(fieldId);
            case 1:
                return onProductClassChanged(fieldId);
        }
        return false;
    }

    public final boolean onCategoryChanged(int fieldId) {
        switch (fieldId) {
            default:
                return false;
            // Field id 0 sets bit 1 and returns true; for example, flags 4 become 5. Any other
            // field id is ignored.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
    }

    private boolean onProductClassChanged(int fieldId) {
        switch (fieldId) {
            default:
                return false;
            // Sets bit 2; for example, flags 1 become 3 once both rows have changed.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are zeroed before the included rows run, so a change reported while they run
            // marks this binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(categorySelected);
        executeBindingsOn(productClassSelected);
    }
}
