/*
 * Concrete binding for a sort-bar card layout with no variables and no observed fields. The public
 * constructor has mapBindings walk the root into an eight-slot array, using sViewsWithIds to put
 * each id-bearing view at its index. The private constructor then casts those slots into the base
 * class's view fields. invalidateAll sets one dirty bit and requests a rebind, and executeBindings
 * only clears it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import in.zennobex.android.R;

public final class LayoutSortBarViewBinding extends LayoutSortBarViewBindingBase
 {

    /**
     * Null because the layout has no include tags for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final CardView mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns, where slot 0 is the
        // root. The base constructor call reads slots 1 to 7 by these indexes, so an index change
        // here must be made there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shopfor_container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sortList, 3);
        sViewsWithIds.put(R.id.agefor_container, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.genderTitle, 6);
        sViewsWithIds.put(R.id.sortList2, 7);
    }

    public LayoutSortBarViewBinding(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root)
     {
        // 8 is the slot count: the root plus the seven mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutSortBarViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
             Object[] objects)
     {
        // The 0 is the local field count. Nothing is observed, so onFieldChange never marks anything dirty.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) objects[4]
            , (android.widget.ImageButton) objects[5]
            , (in.zennobex.android.components.textview.CustomTextView) objects[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) objects[1]
            , (androidx.recyclerview.widget.RecyclerView) objects[3]
            , (androidx.recyclerview.widget.RecyclerView) objects[7]
            , (in.zennobex.android.components.textview.CustomTextView) objects[2]
            );
        // Every bit is set at first; invalidateAll at the end of the constructor replaces this
        // with the single bit 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.cardview.widget.CardView) objects[0];
        // The root's tag is cleared, and then setRootTag stores this binding on the view so the
        // library can find the binding from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; once executeBindings clears the flags this returns
            // false.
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
        // Schedules executeBindings rather than running it now.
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
        // Reports success for any variable id, though nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
