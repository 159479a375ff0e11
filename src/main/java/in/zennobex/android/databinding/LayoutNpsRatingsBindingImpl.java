/*
 * Binding for the NPS ratings layout. A ScrollView root sits in slot 0, and five views found by id
 * are passed to the superclass: the image, the question, the rating bar and the two scale labels.
 * There are no variables and no observed fields, so invalidateAll and executeBindings only set and
 * clear a pending flag, and no view content is written here.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;
import in.zennobex.android.components.list.FixedListView;
import in.zennobex.android.components.textview.CustomTextView;

public final class LayoutNpsRatingsBindingImpl extends LayoutNpsRatingsBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The number mapped to each id is its slot in the bindings array that the constructor below
     * reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ScrollView scrollView;
    /**
     * Starts as -1, so hasPendingBindings is true until the first executeBindings pass.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 5 are the image, question, rating bar, not-likely label and extremely-likely
        // label, and the constructor casts each slot to that view's type.
        sViewsWithIds.put(R.id.nps_image, 1);
        sViewsWithIds.put(R.id.nps_question, 2);
        sViewsWithIds.put(R.id.custom_rating_bar, 3);
        sViewsWithIds.put(R.id.not_likely, 4);
        sViewsWithIds.put(R.id.extremely_likely, 5);
    }

    public LayoutNpsRatingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one past the highest slot used (5). Raise it when a slot is added.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutNpsRatingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes these in its own parameter order (slots 3, 5, 4, 1, 2), not in slot
        // order.
        super(bindingComponent, root, 0, (FixedListView) bindings[3], (CustomTextView) bindings[5], (CustomTextView) bindings[4], (ImageView) bindings[1], (CustomTextView) bindings[2]);
        // Slot 0 is the root ScrollView and stays private to this class.
        this.scrollView = (ScrollView) bindings[0];
        // Only the root's mapping tag is cleared here.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the only bit used. It stays set until executeBindings() runs, so hasPendingBindings() reports pending
            // work until then.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id reports success, though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no field change is handled and none triggers a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the pending flag; no view is written.
            this.mDirtyFlags = 0;
        }
    }
}
