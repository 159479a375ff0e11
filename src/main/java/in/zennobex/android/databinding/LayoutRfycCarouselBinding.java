/*
 * Binds a carousel section that has a title and a RecyclerView list. Three views go into the
 * RecyclerContainerBinding fields, and the root ConstraintLayout doubles as carouselContainer.
 * Construction ends by registering the binding on the root and invalidating it. Since there are no
 * variables, the later executeBindings only clears the flags.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class LayoutRfycCarouselBinding extends RecyclerContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * carousel_title gets slot 1 and collection_carousel_list gets slot 2; the root holds slot 0,
     * hence the size 3 given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carousel_title, 1);
        sViewsWithIds.put(R.id.collection_carousel_list, 2);
    }

    public LayoutRfycCarouselBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRfycCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CustomTextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // this.carouselContainer is the superclass field holding slot 0, not the constructor parameter that
        // setRootTag receives.
        this.carouselContainer.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and asks for a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // Returns false because the local field count of 0 means no observable is ever registered.
        return false;
    }
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
