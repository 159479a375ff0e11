/*
 * Binds the feature-card layout without any variables or expressions. mapBindings walks the
 * inflated tree once and fills a 13-slot array: the root goes in slot 0 and the views listed in
 * sViewsWithIds go in slots 1 to 12. The private constructor hands those views to the
 * FeatureCardBinding superclass. After that, invalidateAll and executeBindings only set and clear
 * mDirtyFlags, so a rebind changes no view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public final class ActivityFeatureCardBinding extends FeatureCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view ID to its slot in the bindings array; slot 0 is kept for the root,
     * which mapBindings finds without an ID.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.no_image_layout, 1);
        sViewsWithIds.put(R.id.no_image_title_text_view, 2);
        sViewsWithIds.put(R.id.no_image_subtitle_text_view, 3);
        sViewsWithIds.put(R.id.image_layout, 4);
        sViewsWithIds.put(R.id.image_title_text_view, 5);
        sViewsWithIds.put(R.id.feature_card_image_view, 6);
        sViewsWithIds.put(R.id.image_subtitle_text_view, 7);
        sViewsWithIds.put(R.id.two_button_layout, 8);
        sViewsWithIds.put(R.id.dismiss_button, 9);
        sViewsWithIds.put(R.id.action_button, 10);
        sViewsWithIds.put(R.id.one_button_layout, 11);
        sViewsWithIds.put(R.id.single_primary_button, 12);
    }

    public ActivityFeatureCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityFeatureCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, and the arguments follow the
        // superclass's parameter order, not slot order; for example, slot 10 (action_button) comes
        // first.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[10], (CustomTextView) bindings[9], (NetworkImageView) bindings[6]
                , (FrameLayout) bindings[0], (RelativeLayout) bindings[4], (CustomTextView) bindings[7]
                , (CustomTextView) bindings[5], (RelativeLayout) bindings[1], (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2], (RelativeLayout) bindings[11], (CustomTextView) bindings[12]
                , (RelativeLayout) bindings[8]);
        this.imageContainer.setTag(null);
        // setRootTag attaches this binding to the root view, so the library can return the
        // existing binding for that view instead of creating another.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending work, including the -1 set before the first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single dirty bit, so hasPendingBindings reports true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so there is nothing to mark dirty
        // and every call returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports every variable ID as set and ignores the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so executing only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
}
