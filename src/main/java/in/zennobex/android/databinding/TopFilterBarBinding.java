/*
 * Binds a top filter bar: a CardView root holding a RecyclerView and a gradient view, with no
 * variables or observed fields. mapBindings fills a 3-slot array, and the private constructor
 * passes all three slots to CardRecyclerBinding. invalidateAll() marks the binding pending until
 * executeBindings() clears dirtyFlags.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

public final class TopFilterBarBinding extends CardRecyclerBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.top_filters_view, 1);
        viewsWithIds.put(R.id.gradientViewRight, 2);
    }

    public TopFilterBarBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 is the root slot plus the two ids registered above.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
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
        return false;
    }

    
        @Override
        public final boolean setVariable(int variableId, Object vm
        ){
            // Any id is accepted; vm is not stored.
            return true;
        }
        @Override
        public final void executeBindings ( ){
            synchronized (this) {
                this.dirtyFlags = 0;
            }
        }

        private TopFilterBarBinding (androidx.databinding.DataBindingComponent bindingComponent, View root,Object[]bindings){
            // Passed in base-class order: the root CardView from slot 0, then the gradient view
            // from slot 2, then the RecyclerView from slot 1.
            super(bindingComponent, root, 0
                    , (androidx.cardview.widget.CardView) bindings[0]
                    , (android.view.View) bindings[2]
                    , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
            // cardView is inherited; its tag is cleared before setRootTag(root).
            this.cardView.setTag(null);
            setRootTag(root);
            // rebind dirty flags
            invalidateAll();
        }
    }
