/*
 * Binds the left cell of a product grid, which embeds color_plp_grid_layout and
 * plp_left_price_layout. The constructor maps the tree into 14 slots and passes typed views and
 * both child bindings to PlpGridLeftBindingBase. It keeps the LinearLayout from slot 1 and the
 * RelativeLayout from slot 2 and registers the children as contained. mDirtyFlags uses bits 1 and
 * 2 for the two observed local fields and bit 4 for invalidateAll; executeBindings clears them and
 * runs both children.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.hsplp.databinding.ColorVariantsBinding;

public final class PlpGridLeftBinding extends PlpGridLeftBindingBase {

    /**
     * Slot 1 holds color_plp_grid_layout, bound in slot 4, and slot 2 holds plp_left_price_layout,
     * bound in slot 3; the root in slot 0 includes nothing.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout boundView1;
    @NonNull
    private final RelativeLayout boundView2;
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(1, new String[]{"color_plp_grid_layout"}, new int[]{4}, new int[]{R.layout.color_plp_grid_layout});
        sIncludes.setIncludes(2, new String[]{"plp_left_price_layout"}, new int[]{3}, new int[]{R.layout.plp_left_price_layout});
        // Places plain views by id in slots 5 to 13, where 13 is the last slot the 14-entry array
        // allows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftImageContainer, 5);
        sViewsWithIds.put(R.id.productIcon, 6);
        sViewsWithIds.put(R.id.rl_visual_clue, 7);
        sViewsWithIds.put(R.id.wish_list_icon_layout_left, 8);
        sViewsWithIds.put(R.id.wish_list_icon_left, 9);
        sViewsWithIds.put(R.id.product_brand_container, 10);
        sViewsWithIds.put(R.id.productLabel, 11);
        sViewsWithIds.put(R.id.productName, 12);
        sViewsWithIds.put(R.id.item_time_left, 13);
    }

    public PlpGridLeftBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PlpGridLeftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed; onFieldChange maps field 0 to flag bit 1 and field 1 to bit 2.
        super(bindingComponent, root, 2, (ColorVariantsBinding) bindings[4], (FrameLayout) bindings[0], (CustomTextView) bindings[13], (RelativeLayout) bindings[5], (TextColumnsBinding) bindings[3], (LinearLayout) bindings[10], (HSImageView) bindings[6], (CustomTextView) bindings[11], (CustomTextView) bindings[12], (RelativeLayout) bindings[7], (CardView) bindings[8], (ImageView) bindings[9]);
        // Both includes are registered as contained, so their rebind requests go through this
        // binding.
        setContainedBinding(this.includedBinding);
        this.frameLayout.setTag(null);
        // These two containers hold the includes; the shown code keeps them only to clear their
        // tags.
        this.boundView1 = (LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (RelativeLayout) bindings[2];
        this.boundView2.setTag(null);
        setContainedBinding(this.priceBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if its own flags are non-zero or either child has work; priceBinding is checked
        // first.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.priceBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites bits 1 and 2 with bit 4 alone, resets both children, then requests one
            // rebind.
            this.mDirtyFlags = 4L;
        }
        this.priceBinding.invalidateAll();
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, localFieldId 0 with fieldId 0 goes through onColorGridChanged and turns
        // flags 4 into 5. Other localFieldId values, or any fieldId other than 0, return false
        // without changes.
        switch (localFieldId) {
            case 0:
                return onColorGridChanged(fieldId);
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Ignores every fieldId except 0, returning false for the rest.
     */
    public final boolean onColorGridChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clears the flags first so a change during child execution is kept for the next pass. The
        // children run in the same order hasPendingBindings checks them.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.priceBinding);
        executeBindingsOn(this.includedBinding);
    }
}
