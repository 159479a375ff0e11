/*
 * Binds a product list page that nests three included layouts: message_layout as contentBinding at
 * the root, and layout_plp_collections and top_filter_bar inside the LinearLayout at slot 1.
 * Eleven more views are found by id. The binding holds no variables; its three observed local
 * fields and the 0x8 full-rebind bit only mark a pass as pending, and each pass clears the flags
 * and runs the three includes in a fixed order.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

/**
 * Product list page with three includes. onFieldChange maps local field 0 to topFilterLayout, 1 to collectionsHeader and 2
 * to bit 0x4.
 */
public final  class ActivityPlpBinding  extends ProductListPageBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the sixteen binding slots that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Includes nested inside view 1 take slots 2 and 3, and the root's include takes slot 4.
        sIncludes.setIncludes(1
                , new String[] {"layout_plp_collections", "top_filter_bar"}
                , new int[] {2, 3}
                , new int[] {R.layout.layout_plp_collections, R.layout.top_filter_bar});
        sIncludes.setIncludes(0
                , new String[] {"message_layout"}
                , new int[] {4}
                , new int[] {R.layout.message_layout});
        // Views that have ids but no binding tags fill slots 5 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plp_navigation_activity, 5);
        sViewsWithIds.put(R.id.selectedFloatingFilterHorizontalScrollView, 6);
        sViewsWithIds.put(R.id.selectedFloatingFilterWrapper, 7);
        sViewsWithIds.put(R.id.smartFilterPlaceHolder, 8);
        sViewsWithIds.put(R.id.plp_list_container, 9);
        sViewsWithIds.put(R.id.plpWrapper, 10);
        sViewsWithIds.put(R.id.expListView, 11);
        sViewsWithIds.put(R.id.total_products_view_wrapper, 12);
        sViewsWithIds.put(R.id.total_products_view, 13);
        sViewsWithIds.put(R.id.plpForegroundTransitionWrapper, 14);
        sViewsWithIds.put(R.id.genie, 15);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    private long mDirtyFlags = -1L;

    public ActivityPlpBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityPlpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the indexes 0 to 2 that onFieldChange handles.
        super(bindingComponent, root, 3
                , (in.zennobex.android.components.view.NavigationView) bindings[11]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
                , (in.zennobex.android.databinding.ItemBaseBinding) bindings[4]
                , (in.zennobex.android.databinding.RecyclerGroupBinding) bindings[2]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (in.zennobex.android.databinding.CardRecyclerBinding) bindings[3]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[12]
        );
        // Slot 1 is the LinearLayout that hosts the collections and filter includes; it is kept
        // only so its tag can be cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each include becomes a contained binding, so its rebind requests run through this
        // parent.
        setContainedBinding(this.contentBinding);
        setContainedBinding(collectionsHeader);
        this.frameContainer.setTag(null);
        setContainedBinding(topFilterLayout);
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
        // Pending work in any of the three includes makes this binding pending as well.
        if (collectionsHeader.hasPendingBindings()) {
            return true;
        }
        if (topFilterLayout.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, above the 0x1, 0x2 and 0x4 bits that field changes set.
            mDirtyFlags = 8;
        }
        // Each include is invalidated too, so a full rebind reaches its views.
        collectionsHeader.invalidateAll();
        topFilterLayout.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 is handled for each local field; for indexes 0 and 1 that check is made
        // in the two helpers below.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyState(fieldId);
            case 1:
                return onChangeSearchBar(fieldId);
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // With no variables, any id is reported as set and nothing is stored.
        return true;
    }

    public final boolean onChangeEmptyState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                // Returning inside the synchronized block still releases the lock.
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSearchBar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are only cleared; no view of this binding reads them.
            mDirtyFlags = 0;
        }
        // Includes run in the same order that hasPendingBindings checks them: collections header,
        // filter bar, then content.
        executeBindingsOn(collectionsHeader);
        executeBindingsOn(topFilterLayout);
        executeBindingsOn(contentBinding);
    }
}
