/*
 * Binds the recent-product item layout with no variables and no observed fields. The public
 * constructor has mapBindings fill a six-slot view array from the root and the id table. The
 * private constructor then passes slots 1 to 5 to the base class and keeps slot 0 as the root
 * ConstraintLayout. After that, the rebind cycle only moves dirtyFlags between nonzero after
 * invalidateAll() and zero after executeBindings().
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;

public final class ItemRecentProductBinding extends ItemRecentProductBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slots start at 1
     * because slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, which is nonzero, so hasPendingBindings() reports pending work from construction until executeBindings()
     * clears it.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.carousel_image_container, 1);
        viewsWithIds.put(R.id.carousel_image, 2);
        viewsWithIds.put(R.id.productName, 3);
        viewsWithIds.put(R.id.retailPriceRupee, 4);
        viewsWithIds.put(R.id.retailPrice, 5);
    }

    public ItemRecentProductBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 is the array length: the root in slot 0 plus the five ids registered above, so each
        // slot value in the table must stay below 6.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No field is ever observed, since count 0 is passed to super, so every change callback
        // reports nothing to rebind.
        return false;
    }

    
        @Override
        public final boolean setVariable(int variableId, Object vm
        ){
            // Accepts any id and ignores vm, so callers always see the variable as set.
            return true;
        }
        @Override
        public final void executeBindings ( ){
            synchronized (this) {
                this.dirtyFlags = 0;
            }
        }

        private ItemRecentProductBinding (androidx.databinding.DataBindingComponent bindingComponent, View root,Object[]bindings){
            super(bindingComponent, root, 0
                    , (in.zennobex.android.network.widget.NetworkImageView) bindings[2]
                    , (android.widget.LinearLayout) bindings[1]
                    , (in.zennobex.android.components.textview.CustomTextView) bindings[3]
                    , (in.zennobex.android.components.textview.CustomTextView) bindings[5]
                    , (in.zennobex.android.components.textview.CustomTextView) bindings[4]
            );
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            // invalidateAll() runs last so the dirty state is set only after every view field above is
            // assigned.
            setRootTag(root);
            // rebind dirty flags
            invalidateAll();
        }
    }
