/*
 * Binds a favourite-brand group header that has no variables and observes nothing. It only maps
 * the header text view, two border views and the RelativeLayout root. Its dirty flags serve only
 * to report a pending pass between invalidateAll() and executeBindings().
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class FavBrandGroupBinding extends FavouriteBrandsGroupHeaderBinding
    {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    /**
     * There are no includes. The three ids fill slots 1 to 3 and the root takes slot 0, which
     * gives the 4 slots mapped in the constructor.
     */
    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favGroupTopBorder, 1);
        sViewsWithIds.put(R.id.favBrandGroupHeader, 2);
        sViewsWithIds.put(R.id.favGroupBottomBorder, 3);
    }

    public FavBrandGroupBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view)
        {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
        }

    private FavBrandGroupBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                                 final View root, final Object[] bindings)
        {
        // The 0 local fields match onFieldChange(), which observes nothing. The header text comes
        // from slot 2, and the two border views from slots 3 and 1.
        super(bindingComponent, root, 0, (CustomTextView) bindings
            [2], (View) bindings[3], (View) bindings[1]);
        mDirtyFlags = -1L;
        // The root is kept only so that its binding tag can be cleared.
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

    @Override
    public final boolean hasPendingBindings()
        {
        // Only this binding's own flags count, since there are no included bindings to ask.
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
            // Non-zero, so hasPendingBindings() reports pending until executeBindings() runs. executeBindings() only clears the flags and
            // writes no views.
            mDirtyFlags = 1L;
            }
        requestRebind();
        }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
        {
        // currently FavBrandGroupBinding does not listen to any observable fields,
        // no need to check if any property has changed
        return false;
        }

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
