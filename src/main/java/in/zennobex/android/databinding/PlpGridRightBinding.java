/*
 * Wires a grid product tile whose only bound content comes from two included layouts: a
 * color-variants row and a price row. It observes both includes as local fields 0 and 1 and
 * records their changes as dirty bits, but its own executeBindings writes no views. A pass clears
 * the mask and runs the pending bindings of the two contained bindings, and hasPendingBindings and
 * invalidateAll likewise fan out to them.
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

public final class PlpGridRightBinding extends PlpItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout layout;
    @NonNull
    private final RelativeLayout priceLayoutBinding;

    static {
        // Sized for all 14 bound views; setIncludes records which parent slot hosts which included
        // layout.
        includes = new ViewDataBinding.IncludedLayouts(14);

        // Slot 1, the LinearLayout kept as layout, hosts color_plp_grid_layout, whose binding
        // lands in slot 4 and is passed on as the ColorVariantsBinding.
        includes.setIncludes(1, new String[]{"color_plp_grid_layout"}, new int[]{4}, new int[]{R.layout.color_plp_grid_layout});
        // Slot 2, the price RelativeLayout, hosts plp_right_price_layout at slot 3, passed on as
        // the TextGroupBinding.
        includes.setIncludes(2, new String[]{"plp_right_price_layout"}, new int[]{3}, new int[]{R.layout.plp_right_price_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rightImageContainer, 5);
        viewsWithIds.put(R.id.productIcon, 6);
        viewsWithIds.put(R.id.rl_visual_clue, 7);
        viewsWithIds.put(R.id.wish_list_icon_layout_right, 8);
        viewsWithIds.put(R.id.wish_list_icon_right, 9);
        viewsWithIds.put(R.id.product_brand_container, 10);
        viewsWithIds.put(R.id.productLabel, 11);
        viewsWithIds.put(R.id.productName, 12);
        viewsWithIds.put(R.id.item_time_left, 13);
    }

    public PlpGridRightBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includes, viewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then each include; pending work in any of the three counts.
        if (this.plpCard.hasPendingBindings()) {
            return true;
        }
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh, and both includes are invalidated so they rebuild
            // alongside.
            this.mDirtyFlags = 4;
        }
        this.plpCard.invalidateAll();
        this.includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 is the TextGroupBinding, where only its field 0 sets bit 2. Local field 0,
        // the ColorVariantsBinding, goes to markFieldDirty, which sets bit 1 for the same id.
        if (localFieldId != 0) {
            boolean handled = false;
            if (localFieldId != 1) {
                return false;
            }
            TextGroupBinding textGroupBinding = (TextGroupBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    handled = true;
                }
            }
            return handled;
        }
        ColorVariantsBinding colorVariantsBinding = (ColorVariantsBinding) object;
        return markFieldDirty(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Any id other than 0 returns false and sets nothing.
     */
    public final boolean markFieldDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are cleared without being tested, since no view here depends on them; the
        // remaining work is delegated to the includes.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.plpCard);
        executeBindingsOn(this.includedBar);
    }

    private PlpGridRightBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (ColorVariantsBinding) bindings[4], (FrameLayout) bindings[0], (CustomTextView) bindings[13], (TextGroupBinding) bindings[3], (LinearLayout) bindings[10], (HSImageView) bindings[6], (CustomTextView) bindings[11], (CustomTextView) bindings[12], (RelativeLayout) bindings[5], (RelativeLayout) bindings[7], (CardView) bindings[8], (ImageView) bindings[9]);
        this.mDirtyFlags = -1;
        // Registers the include so it is bound and invalidated with this parent; plpCard gets the
        // same treatment below.
        setContainedBinding(this.includedBar);
        this.frameContainer.setTag(null);
        this.layout = (LinearLayout) bindings[1];
        this.layout.setTag(null);
        this.priceLayoutBinding = (RelativeLayout) bindings[2];
        this.priceLayoutBinding.setTag(null);
        setContainedBinding(this.plpCard);
        setRootTag(view);
        invalidateAll();
    }
}
