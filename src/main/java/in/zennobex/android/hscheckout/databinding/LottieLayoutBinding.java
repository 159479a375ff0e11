/*
 * Backs a layout holding a Lottie animation view and two text views that has nothing to observe.
 * It maps the views by id, stores the animation view through the base class and tracks a single
 * dirty flag. invalidateAll sets that flag and executeBindings clears it, so the state is either
 * pending or clear.
 */
package in.zennobex.android.hscheckout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hscheckout.ViewIds;

public final class LottieLayoutBinding extends ActivityPaymentSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view ids fill slots 1 to 3 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(ViewIds.lottie_view, 1);
        sViewsWithIds.put(ViewIds.customTextView, 2);
        sViewsWithIds.put(ViewIds.customTextView2, 3);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    public LottieLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            // A plain assignment. Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // No view is written; clearing the flag is the whole pass, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    private LottieLayoutBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The Lottie view comes from slot 1 and the two text views from slots 2 and 3; no slots
        // are observed.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[3]
                , (LottieAnimationView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag left from inflation; only slot 0 was found by tag.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass, which only clears it again.
        invalidateAll();
    }

}
