/*
 * Concrete binding for a layout with a title and a collections RecyclerView under a
 * ConstraintLayout root, with no variables and no observed fields. The public constructor lets
 * mapBindings fill a three-slot array, and the private one passes slots 2 and 1 to the base as the
 * list and the title. The dirty flags only record whether invalidateAll has run since the last
 * executeBindings, which clears them.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;

public final class PdpCollectionsExpandSceneBinding extends RecyclerTextBinding
 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // No include tags, so mapBindings has no nested binding to create.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title goes in slot 1 and pdp_collections in slot 2, and the root fills slot 0; the base
        // constructor reads the array by these numbers.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.pdp_collections, 2);
    }

    public PdpCollectionsExpandSceneBinding(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root)
     {
        // 3 is the root plus the two mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PdpCollectionsExpandSceneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
             Object[] objects)
     {
        // With a local field count of 0, nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) objects[2]
            , (in.zennobex.android.components.textview.CustomTextView) objects[1]
            );
        // Every bit is set until the invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        // The root's tag is cleared so that setRootTag can store this binding on the view.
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
        return false;
    }

    @Override
    public void invalidateAll()
     {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object  object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,  Object variable)
     {
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
