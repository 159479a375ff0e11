/*
 * Concrete binding that maps eight views into the FlowLayoutBinding fields by index, with no
 * variables and no observed fields. The id table assigns slots 1 to 7, and slot 0 holds the root
 * RelativeLayout that is passed to the superclass. The dirty mask only records a pending rebind,
 * and executeBindings clears it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.FlowLayoutWithCapsules;
import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.components.textview.CustomTextView;

public final class SearchActivityBinding extends FlowLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Each id maps to its slot in the eight-entry array. The root is not listed, since it is
        // read from slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.search_view_icon, 2);
        sViewsWithIds.put(R.id.search_view_text, 3);
        sViewsWithIds.put(R.id.search_view_close_icon, 4);
        sViewsWithIds.put(R.id.previousSearchesRL, 5);
        sViewsWithIds.put(R.id.recent_search_title, 6);
        sViewsWithIds.put(R.id.flow_layout_with_capsules, 7);
    }

    public SearchActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private SearchActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the superclass parameter order, e.g. slot 7, the capsule flow layout,
        // is passed first and slot 0, the root, fourth.
        super(bindingComponent, view, 0
                , (FlowLayoutWithCapsules) bindings[7]
                , (RelativeLayout) bindings[5]
                , (CustomTextView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (CustomEditText) bindings[3]
        );
        // Every bit stays dirty until invalidateAll() resets the mask to the single bit 0x1.
        mDirtyFlags = -1L;
        // Clears the root layout's tag before setRootTag attaches this binding to the view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 alone means that a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so this always reports no change.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from expressions, so clearing the mask ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
