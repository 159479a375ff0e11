/*
 * Gives typed access to a layout whose root LinearLayout holds an image and a RecyclerView. The
 * public constructor maps the inflated tree into a three-slot array and passes the image and list
 * to the superclass fields. Construction ends by marking the binding dirty and requesting a
 * rebind. dirtyFlags is the only state, and hasPendingBindings, invalidateAll and executeBindings
 * read and write it under the instance lock.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * Binding with no observed fields. onFieldChange always returns false and executeBindings() only clears the dirty bit, so no
 * view is updated from data.
 */
public final class TestimonialViewBindingImpl extends TestimonialViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Pending flag: any non-zero value means a rebind is due, and 0 means the view is bound.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 stay below the count of 3; slot 0 is the root LinearLayout kept in
        // rootLayout.
        sViewsWithIds.put(R.id.titleImage, 1);
        sViewsWithIds.put(R.id.testimonialRecycler, 2);
    }

    public TestimonialViewBindingImpl(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private TestimonialViewBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // With 0 local fields, nothing is observed. bindings[2] becomes the RecyclerView field and
        // bindings[1] becomes the image, as the id table assigned them.
        super(component, view, 0
                , (RecyclerView) bindings[2]
                , (NetworkImageView) bindings[1]);
        // invalidateAll() below replaces the -1 with 0x1.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag links the root view to this binding so the
        // binding can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true if there are pending changes or binding updates that have not been executed yet.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // There are no child bindings, so the flag alone decides, and right after executeBindings
        // this returns false.
        return false;
    }

    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which sets the flag back to 0.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Reports every variable id as set, without storing any value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
