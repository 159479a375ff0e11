/*
 * Passes the five mapped views of a view-more collections card to ProgressCardBinding and keeps
 * only the dirty-flag bookkeeping. The views are an image, two constraint layouts, a progress bar
 * and a text view. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings clears it
 * without writing to a view, so no state flows from a model into these views here.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binds the view-more collections card with no variables. The flag only records whether executeBindings has run
 * since invalidateAll.
 */
public final class PlpItemViewMoreCollectionsBinding extends ProgressCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set, so hasPendingBindings is true from construction until executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.layout_no_result, 1);
        sViewsWithIds.put(R.id.info_icon, 2);
        sViewsWithIds.put(R.id.resultsOfText, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    public PlpItemViewMoreCollectionsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four ids fill slots 1 to 4, and slot 0, absent from the id table, is
        // passed on as a ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlpItemViewMoreCollectionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; the casts must follow the superclass
        // parameter order.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[4]
                , (CustomTextView) bindings[3]
        );
        bottomLayout.setTag(null);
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; any nonzero value makes hasPendingBindings
            // true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered field, every change callback returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
