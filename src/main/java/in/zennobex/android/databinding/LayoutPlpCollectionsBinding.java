/*
 * Wraps the views of a collections block that has no bound variables. The public constructor maps
 * the root and six id-listed views into a seven-slot array, and the private one hands them to the
 * base binding. The dirty bits only track whether a pass is due, and executeBindings clears them
 * without changing any view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class LayoutPlpCollectionsBinding extends RecyclerGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root ConstraintLayout and the ids fill slots 1 to 6, which is why mapBindings
     * is asked for seven slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pdp_collections, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subTitle, 3);
        sViewsWithIds.put(R.id.chevron, 4);
        sViewsWithIds.put(R.id.pdp_collections_collapse, 5);
        sViewsWithIds.put(R.id.collapse_view, 6);
    }

    private long mDirtyFlags = -1;

    public LayoutPlpCollectionsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private LayoutPlpCollectionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange can only return false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (Group) bindings[6]
                , (RecyclerView) bindings[1]
                , (LinearLayout) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit. With nothing observed, only this call or the initial value
            // can make a pass pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        // There is nothing to push to views, so a pass only marks the bindings as up to date.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


}
