/*
 * Maps a tabbed product view into FragmentProductDetailsBinding and keeps the root LinearLayout
 * itself. The mapped views are an imgDismiss ImageButton, a FrameLayout tab container, a TabLayout
 * and a ViewPager2. Nothing is bound from a model: invalidateAll sets bit 1 and requests a rebind,
 * and executeBindings only clears the bits.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import in.zennobex.android.R;

/**
 * Has no variables to bind. The dirty flag only records whether executeBindings has run since the last invalidateAll.
 */
public final class ProductTabsBinding extends FragmentProductDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set, so hasPendingBindings reports pending work even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 of the mapped views, held here because the superclass constructor takes no parameter
     * for it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.imgDismiss, 1);
        sViewsWithIds.put(R.id.tab_container, 2);
        sViewsWithIds.put(R.id.productTabLayout, 3);
        sViewsWithIds.put(R.id.product_viewpager, 4);
    }

    public ProductTabsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the ids in the table fill slots 1 to 4, and slot 0 becomes rootLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductTabsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero local fields, since no observable is tracked. Each cast matches its id's slot; for
        // example, slot 2, tab_container, is the FrameLayout.
        super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[1]
                , (TabLayout) bindings[3], (ViewPager2) bindings[4], (FrameLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after the root tag has been cleared.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No field is registered, so every change is reported as unhandled.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Accepts any id and discards the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
