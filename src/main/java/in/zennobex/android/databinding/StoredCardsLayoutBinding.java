/*
 * Binds a stored-cards screen. mapBindings gathers six views: five become RecyclerBinding fields,
 * and the root FrameLayout stays in a private field. Construction clears the root's tag, registers
 * the binding and invalidates it. With no variables, each bind pass just resets mDirtyFlags.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class StoredCardsLayoutBinding extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_layout, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.textView1, 3);
        sViewsWithIds.put(R.id.textView, 4);
        // recyclerView takes slot 5, the last of the child ids; the root occupies slot 0.
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public StoredCardsLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoredCardsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // background_layout from slot 1 leads, and recyclerView from slot 5 comes third, matching
        // the superclass parameter order.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the plain tag on the root so that setRootTag can then attach this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // Returns false since no field is observed.
        return false;
    }
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is accepted and ignored, as this binding holds no variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
