/*
 * Binds one AgeGroup to a row with an icon and a text view. setAgeGroup, or setVariable with id 7,
 * stores the object, sets flag 0x1 and requests a rebind, while invalidateAll sets flag 0x2.
 * executeBindings copies and clears the flags under the lock. If either flag was set, it loads the
 * group's image URL into the icon and puts the group's name in the text view. The AgeGroup is not
 * observed, so edits to its fields appear only after another set or invalidate.
 */
package in.zennobex.android.databinding;

import android.view.View;

public final class ItemAgeGroupBinding extends in.zennobex.android.databinding.AgeGroupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because there are no includes and no views mapped by id, so all three
        // views come from mapBindings through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final in.zennobex.android.components.textview.CustomTextView textView;

    public ItemAgeGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAgeGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means AgeGroup is held as a plain object and is not observed,
        // so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.ageGroupLayout.setTag(null);
        this.icon.setTag(null);
        // The text view is kept here because the parent constructor takes only the root and the
        // icon.
        this.textView = (in.zennobex.android.components.textview.CustomTextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id other than 7 returns false, which tells the caller the variable does not belong
        // to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 7 :
                setAgeGroup((in.zennobex.android.model.AgeGroup) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAgeGroup(in.zennobex.android.model.AgeGroup AgeGroup) {
        this.ageGroup = AgeGroup;
        synchronized(this) {
            // This uses the same lock as executeBindings, so a set made while a pass is running
            // marks the next pass and is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.zennobex.android.model.AgeGroup ageGroup = this.ageGroup;
        java.lang.String ageGroupImageUrl = null;
        java.lang.String ageGroupName = null;

        // Mask 0x3 covers both the variable flag and the invalidate flag. A null AgeGroup leaves
        // both values null, and they are still applied, so loadImage and setText receive null. For
        // example, after construction only 0x2 is set and ageGroup is null, so the first pass
        // pushes nulls.
        if ((dirtyFlags & 0x3L) != 0 && ageGroup != null) {
            ageGroupImageUrl = ageGroup.imageUrl;
            ageGroupName = ageGroup.name;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            in.zennobex.android.viewmodel.BaseImageViewModel.loadImage(this.icon, ageGroupImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, ageGroupName);
        }
    }
    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ageGroup
        flag 1 (0x2L): null
    flag mapping end*/
}
