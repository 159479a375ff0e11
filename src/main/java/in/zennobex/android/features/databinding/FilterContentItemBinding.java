/*
 * Binds one selectable filter value row: a container, a checkbox frame with a background image and
 * a check icon, a name, a quantity label and a card. All of these go to ItemFilterBinding in its
 * constructor order. It has no variables, so its lifecycle is the dirty long alone: set to 1 by
 * invalidateAll() at construction, read by hasPendingBindings() and zeroed by executeBindings().
 */
package in.zennobex.android.features.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.features.ViewIds;

public final class FilterContentItemBinding extends ItemFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Six ids fill slots 1 to 6 and the container takes slot 0, hence the seven-slot array passed
     * to mapBindings().
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.checkbox_layout, 1);
        sViewsWithIds.put(ViewIds.filter_select_background, 2);
        sViewsWithIds.put(ViewIds.filter_select_checkbox, 3);
        sViewsWithIds.put(ViewIds.filter_item_name, 4);
        sViewsWithIds.put(ViewIds.nddCard, 5);
        sViewsWithIds.put(ViewIds.filter_item_qty, 6);
    }

    private long mDirtyFlags = -1L;

    public FilterContentItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FilterContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: 1 frame, 0 container, 4 name, 6
        // quantity, 2 background, 3 check icon, 5 card. Swapping two slots throws
        // ClassCastException only where the types differ; swapping 4 and 6, both CustomTextView,
        // would go unnoticed.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1],
                (RelativeLayout) bindings[0], (CustomTextView) bindings[4],
                (CustomTextView) bindings[6], (HSImageView) bindings[2],
                (ImageView) bindings[3], (CardView) bindings[5]);
        this.filterItemContainer.setTag(null);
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
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
