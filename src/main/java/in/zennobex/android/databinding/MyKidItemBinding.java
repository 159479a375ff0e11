/*
 * Binds a swipeable row for one child entry onto the fields of SwipeItemBinding, either from a
 * root the caller passes in or through inflate(). The public constructor has mapBindings fill
 * seven slots: the root LinearLayout in slot 0 and six children from the static table. The private
 * constructor casts these slots and passes them to the base in its parameter order. The row has no
 * variables or observed fields, so the binding cycle only moves the dirty flag between set and
 * cleared.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.swipe.SwipeLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class MyKidItemBinding extends SwipeItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 1);
        sViewsWithIds.put(R.id.remove_icon, 2);
        sViewsWithIds.put(R.id.relative_layout, 3);
        sViewsWithIds.put(R.id.gender_image, 4);
        sViewsWithIds.put(R.id.name_text, 5);
        // Slot order differs from argument order: the birthday text in slot 6 is the first view
        // passed to the base, and the swipe layout in slot 1 is the last.
        sViewsWithIds.put(R.id.birthday_text, 6);
    }
    /**
     * Starts at -1, nonzero, so hasPendingBindings() reports pending work until executeBindings() sets it to 0; after
     * construction it is touched only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public MyKidItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyKidItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[6]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[2]
            , (SwipeLayout) bindings[1]
            );
        // actions receives bindings[0], the root LinearLayout, so this clears the root's layout
        // tag before setRootTag(root) stores the binding.
        this.actions.setTag(null);
        
        setRootTag(root);
        // invalidateAll() runs last, once every view field has been assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Returns true for every id without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * With attachToRoot true the row is added to root at once; with a null root nothing is
     * attached and root supplies no layout parameters.
     */
    @NonNull
    public static MyKidItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.my_kid_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
