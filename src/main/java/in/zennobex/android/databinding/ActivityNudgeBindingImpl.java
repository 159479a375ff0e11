/*
 * Wraps an inflated nudge layout: the root RelativeLayout and the MSREventBridgeAwareReactRootView
 * with id nudge_layout. There are no variables, so the whole binding state is one dirty flag. The
 * public constructor has mapBindings gather both views into an array. The private constructor then
 * hands slot 1 to the superclass, keeps slot 0, tags the root and calls invalidateAll().
 * invalidateAll() sets the flag, executeBindings() clears it and hasPendingBindings() reads it,
 * each under the instance lock.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

import net.mischneider.MSREventBridgeAwareReactRootView;

/**
 * Binds a RelativeLayout root at slot 0 and the nudge_layout view at slot 1. There are no included
 * layouts and no observed fields.
 */
public final class ActivityNudgeBindingImpl extends ActivityNudgeBinding
    {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id.nudge_layout to slot 1 and leaves slot 0 for the root, which is why mapBindings is
     * given an array size of 2.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Guarded by this; any non-zero value means a bind pass is still owed.
     */
    private long mDirtyFlags;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nudge_layout, 1);
    }

    public ActivityNudgeBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view)
        {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
        }

    private ActivityNudgeBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                                  final View root, final Object[] bindings)
        {
        // With 0 local fields there are no ids for onFieldChange() to handle, so it always returns false.
        super(bindingComponent, root, 0, (MSREventBridgeAwareReactRootView) bindings[1]);
        mDirtyFlags = -1L;
        mboundView0 = (RelativeLayout) bindings[0];
        // Drops the tag that marked this view for mapBindings, now that the view is held in a
        // field.
        mboundView0.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
        }

    @Override
    public final boolean hasPendingBindings()
        {
        synchronized (this)
            {
            if (mDirtyFlags != 0)
                {
                return true;
                }
            }
        return false;
        }

    @Override
    public final void invalidateAll()
        {
        synchronized (this)
            {
            // Any non-zero value keeps hasPendingBindings() true until executeBindings() clears it. executeBindings() writes no views.
            mDirtyFlags = 1L;
            }
        requestRebind();
        }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
        {
        // currently ActivityNudgeBindingImpl does not listen to any observable fields,
        // no need to check if any property has changed
        return false;
        }

    /**
     * Accepts every id without storing anything, as the layout declares no variables.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object variable)
        {
        boolean variableSet = true;
        return variableSet;
        }

    @Override
    public final void executeBindings()
        {
        synchronized (this)
            {
            mDirtyFlags = 0;
            }
        }
    }
