/*
 * Holds a favourite-brand row layout: a LinearLayout root with an icon, a header text view and a
 * bottom border view. There are no variables. The constructor maps four slots and passes the three
 * children to the superclass. The flag methods only let the first binding pass run and then clear.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;

public final class FavBrandChildBinding extends FavouriteBrandsChildBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon takes slot 1, the header slot 2 and the border slot 3; slot 0 is the root.
        sViewsWithIds.put(R.id.favBrandHeartIcon, 1);
        sViewsWithIds.put(R.id.favBrandChildHeader, 2);
        sViewsWithIds.put(R.id.favBrandChildBottomBorder, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FavBrandChildBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FavBrandChildBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run in reverse slot order, 3, 2, 1, to match the superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit only makes hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any ID without storing the variable.
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
