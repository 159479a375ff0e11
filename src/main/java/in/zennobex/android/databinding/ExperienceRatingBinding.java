/*
 * Data binding for the experience rating layout that exposes its text views, rating list and
 * container but binds no variables. Construction maps the five views, sets the pending-bind bit
 * and requests a rebind. executeBindings clears that bit, which is all hasPendingBindings
 * observes.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.list.FixedListView;
import in.zennobex.android.components.textview.CustomTextView;

public final class ExperienceRatingBinding extends ExperienceRatingBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 4 of the bindings array. Slot 0 holds the root, passed on as the
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.experience_text, 1);
        sViewsWithIds.put(R.id.rating_bar_list_view, 2);
        sViewsWithIds.put(R.id.very_bad, 3);
        sViewsWithIds.put(R.id.very_good, 4);
    }

    public ExperienceRatingBinding(@NonNull final DataBindingComponent bindingComponent,@NonNull final View view) {
        // 5 slots cover indices 0 to 4, the highest index the private constructor reads.
        this (bindingComponent,view,ViewDataBinding.mapBindings(bindingComponent,view,5,sIncludes,sViewsWithIds));
    }

    private ExperienceRatingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observed local fields, so no model can be registered and onFieldChange always returns
        // false.
        super(bindingComponent, view, 0, (CustomTextView) bindings[1], (FixedListView) bindings[2],
                (RelativeLayout) bindings[0], (CustomTextView) bindings[3], (CustomTextView) bindings[4]);
        // Clears the binding tag on the container after mapping.
        containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a bind is pending. invalidateAll sets it, and only executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Pending-bind marker only; hasPendingBindings reports true until executeBindings has run once.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object localFieldObj, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with the write in invalidateAll. No view is updated
            // here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        // Returns true for every id, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
