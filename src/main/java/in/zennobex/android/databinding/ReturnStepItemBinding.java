/*
 * Concrete binding for one return-step row that fills a step-count title, a description text and a
 * divider's visibility from three bound variables. Each setter stores its value, sets its own
 * dirty bit under the object lock and asks for a rebind. executeBindings later takes and clears
 * all bits at once and updates only the views whose inputs changed. The private constructor casts
 * the views that mapBindings located, clears their tags and calls invalidateAll, so the first pass
 * writes every view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.util.ViewUtilsKt;
import in.zennobex.android.domain.model.ReturnSteps;

/**
 * Extends ReturnStepBinding, which owns the titleText, actionText, showBanner, stepCount and
 * returnSteps members used here.
 */
public final class ReturnStepItemBinding extends ReturnStepBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View dividerView;

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces this with 8
     * before any binding pass runs.
     */
    private long mDirtyFlags = (long) -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the barrier at slot 4 of the array that mapBindings fills, and the private
        // constructor reads it from that slot.
        sViewsWithIds.put(R.id.barrier,4);
    }

    public ReturnStepItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings returns a 5-slot array: 0 is the root layout, 1 the title, 2 the action
        // text, 3 the divider and 4 the barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, ReturnStepItemBinding.sIncludes, ReturnStepItemBinding.sViewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return (false);
            }
        }
        return (true);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return (false);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Unknown ids return false so that callers can tell the variable does not belong to this
        // layout; a value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (49 == variableId) {
            setShowBanner((Boolean) variable);
        } else if (92 == variableId) {
            setStepCount((Integer) variable);
        } else if (142 == variableId) {
            setReturnSteps((ReturnSteps) variable);
        } else {
            variableSet = false;
        }
        return (variableSet);
    }

    @Override
    public final void setShowBanner(@Nullable final Boolean visible) {
        this.showBanner = visible;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The id passed to notifyPropertyChanged matches the branch in setVariable, so listeners
        // see the same id that routed the value here.
        this.notifyPropertyChanged(49);
        this.requestRebind();
    }

    @Override
    public final void setStepCount(@Nullable final Integer count) {
        this.stepCount = count;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(92);
        this.requestRebind();
    }

    @Override
    public final void setReturnSteps(@Nullable final ReturnSteps steps) {
        this.returnSteps = steps;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(142);
        this.requestRebind();
    }

    // Dirty bits: 1 = visible, 2 = count, 4 = steps, 8 = invalidate all
    @Override
    public final void executeBindings() {
        final boolean isHidden;
        final long dirtyFlags;
        final Boolean showBanner;
        final Integer stepCount;
        final String stepCountText;
        final String actionText;
        // The flags are read and reset inside one lock, so a setter that runs during this pass
        // marks its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        showBanner = this.showBanner;
        stepCount = this.stepCount;
        final ReturnSteps returnSteps = this.returnSteps;
        // Masks 9, 10 and 12 each join one variable's bit with the invalidate-all bit 8; safeUnbox
        // turns a null showBanner into false, which makes isHidden true.
        if ((dirtyFlags & 9) != 0) {
            isHidden = !(androidx.databinding.ViewDataBinding.safeUnbox(showBanner));

        } else {
            isHidden = (false);
        }

        // Example: setStepCount(3) leaves the flags at 2; 2 & 10 is nonzero, so the title becomes
        // "3", while 2 & 12 and 2 & 9 are zero, so the action text and the divider are left as
        // they were.
        if ((dirtyFlags & 10) == 0 || stepCount == null) {
            stepCountText = null;
        } else {
            stepCountText = stepCount.toString();
        }

        // A null returnSteps, or a pass that did not touch bit 4 or 8, yields null text; that null
        // is only written when bit 4 or 8 is set.
        if ((dirtyFlags & 12) == 0 || returnSteps == null) {
            actionText = null;
        } else {
            actionText = returnSteps.getDescription();
        }

        if ((dirtyFlags & 10) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stepCountText);
        }

        if ((dirtyFlags & 12) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, actionText);
        }

        if ((dirtyFlags & 9) != 0) {
            // The divider receives isHidden, the inverse of showBanner, and is only updated when
            // bit 1 or bit 8 is set.
            ViewUtilsKt.setVisible(this.dividerView,isHidden);
        }

    }

    private ReturnStepItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root0, final Object[] bindings) {
        // Passes 0 as the observed-field count, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root0, 0, (Barrier)bindings[4], (TextView)bindings[1], (TextView)bindings[2]);
        this.titleText.setTag((Object)null);
        this.actionText.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.dividerView = (View)bindings[3];
        this.dividerView.setTag((Object)null);
        setRootTag(root0);
        // Sets bit 8 and requests a rebind, so the first executeBindings call writes all three
        // views.
        this.invalidateAll();
    }



}
