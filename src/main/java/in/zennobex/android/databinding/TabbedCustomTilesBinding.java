/*
 * Concrete binding for a tabbed tiles layout with a header, a tab and a button component, plus a
 * nested customtiles_grid_wrapper binding held as customTiles. The private constructor casts the
 * five mapped slots into the base fields and makes customTiles a contained binding.
 * hasPendingBindings, invalidateAll and executeBindings each act on this binding's own dirty flags
 * and then on customTiles, so a pass here also refreshes the nested tiles. A change reported by
 * customTiles sets bit 1, and invalidateAll sets bit 2.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

/**
 * Tabbed custom tiles binding. It contains the customtiles_grid_wrapper include as customTiles
 * and observes that include as local field 0.
 */
public final class TabbedCustomTilesBinding extends TabbedBinding
 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        // 5 slots; the root at index 0 includes customtiles_grid_wrapper, whose binding is placed
        // in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"customtiles_grid_wrapper"}, new int[]{1}, new int[]{R.layout.customtiles_grid_wrapper});
        sViewsWithIds = new SparseIntArray();
        // The three component views take slots 2 to 4, after the include.
        sViewsWithIds.put(R.id.headerComponent, 2);
        sViewsWithIds.put(R.id.tabComponent, 3);
        sViewsWithIds.put(R.id.buttonComponent, 4);
    }

    public TabbedCustomTilesBinding(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root)
     {
        // 5 is the root, the include and the three component views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TabbedCustomTilesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
             Object[] objects)
     {
        // A local field count of 1 matches the one include, observed as field 0.
        super(bindingComponent, root, 1
            , (in.zennobex.android.widget.homepage.ButtonComponent) objects[4]
            , (ProductGridItemBindingBase) objects[1]
            , (in.zennobex.android.widget.homepage.HeaderComponent) objects[2]
            , (in.zennobex.android.widget.homepage.TabComponent) objects[3]
            );
        // Every bit is set until invalidateAll, at the end of the constructor, sets it to 2.
        this.mDirtyFlags = -1L;
        // Registers customTiles as contained in this binding before invalidateAll runs.
        setContainedBinding(this.customTiles);
        this.mboundView0 = (android.widget.LinearLayout) objects[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in customTiles keeps this binding pending as well.
        if (customTiles.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
     {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        // Invalidates the nested tiles first, then schedules this binding's own rebind.
        customTiles.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object  object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on field 0 holding the included tiles binding.
                return onChangeBannerSection((ProductGridItemBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBannerSection(ProductGridItemBindingBase observable, int localFieldId) {
        // Only property 0 sets bit 1 and reports a change; any other property id returns false.
        switch (localFieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,  Object variable)
     {
        // Returns true for any variable id, and no variable is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are reset before customTiles is processed below.
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of customTiles within the same pass, after the local flags are
        // cleared.
        executeBindingsOn(customTiles);
    }
}
