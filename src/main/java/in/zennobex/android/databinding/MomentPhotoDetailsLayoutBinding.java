/*
 * Concrete data binding for the moment photo detail layout. It maps the layout's four views,
 * attaches a click listener to the layout view and routes clicks to the bound
 * MomentPhotoDetailViewModel. mDirtyFlags tracks pending work: setViewModel and whole-object view
 * model changes set bit 0x1, while invalidateAll sets bit 0x2. executeBindings clears all flags
 * but attaches the listener only when 0x2 was set. The click handler reads the view model at click
 * time, so a click with no view model set does nothing.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;
import in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel;

public final class MomentPhotoDetailsLayoutBinding extends MomentDetailLayoutBinding implements in.zennobex.android.generated.callback.ViewClickListener.ClickCallback{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * scrolling_container lands at index 2 and moment_toolbar at index 3. The private constructor
     * casts these to RecyclerView and Toolbar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrolling_container, 2);
        sViewsWithIds.put(R.id.moment_toolbar, 3);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock. A change made during binding
        // therefore sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only bit 0x2 attaches the listener. Example: after setViewModel alone, dirtyFlags is
        // 0x1, and 0x1 & 0x2 is 0, so nothing runs here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layout.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel; any other field ID reports
        // no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((MomentPhotoDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MomentPhotoDetailViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; a change to a single
        // property returns false.
        if (fieldId == in.zennobex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Matches the ID that setViewModel passes to notifyPropertyChanged. Any other ID is
        // rejected and reported as not set.
        if (63 == variableId) {
            setViewModel((MomentPhotoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MomentPhotoDetailViewModel ViewModel) {
        // Registers the new model as observed local field 0, so its changes reach onFieldChange;
        // null is passed through as well.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId,android.view.View callbackArg_0) {
        // localize variables for thread safety
        MomentPhotoDetailViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // True only when a view model is bound, and only then is the delete confirmation shown.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showDeleteConfirmation();
        }
    }
    public MomentPhotoDetailsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots: indexes 0 and 1 plus the two IDs mapped in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MomentPhotoDetailsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.layout.setTag(null);
        this.container.setTag(null);
        this.setRootTag(root);
        // Must be assigned before invalidateAll() below flags it for attaching in executeBindings().
        mCallback3 = new in.zennobex.android.generated.callback.ViewClickListener(this, 1);
        // Invalidate to trigger binds
        invalidateAll();
    }
}
