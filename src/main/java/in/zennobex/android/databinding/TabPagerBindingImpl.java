/*
 * Wires the tab-and-pager layout into the data binding runtime. mapBindings collects the root and
 * three id-tagged views into a four-slot array, and the private constructor sends the TabLayout,
 * ViewPager2 and FrameLayout to the superclass and keeps the ConstraintLayout root here. Because
 * the layout binds no data, each pass only clears the dirty flag that invalidateAll set, and
 * hasPendingBindings reads that flag under the same lock.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import in.zennobex.android.R;

/**
 * Layout with no variables; the tab views are reached through the base class fields.
 */
public final class TabPagerBindingImpl extends TabPagerBinding  {

    /**
     * Null, so mapBindings is given no included layouts to bind.
     */
    private static final  ViewDataBinding.IncludedLayouts includedLayouts;
    private static final  SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new  SparseIntArray();
        // The three id-only views take slots 1 to 3, and the root takes slot 0 of the 4-slot
        // array.
        viewsWithIds.put(R.id.tab_container, 1);
        viewsWithIds.put(R.id.productTabLayout, 2);
        viewsWithIds.put(R.id.product_viewpager, 3);
    }
// views
    @NonNull
    private final  ConstraintLayout rootLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;
    public TabPagerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is one more than the highest slot in viewsWithIds, which is 3, so every
        // mapped view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed-object count. The casts must follow the base constructor order:
        // tab layout, pager, then container.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (ViewPager2) bindings[3]
            , (FrameLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag can attach this binding to it.
        this.rootLayout.setTag(null);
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
        // The flag is read under the lock, so a value written by invalidateAll on another thread
        // is seen here.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            // Returns true for any id, even though no variable is stored.
            return true;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to apply, so a pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
