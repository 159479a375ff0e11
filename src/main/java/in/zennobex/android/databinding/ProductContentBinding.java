/*
 * Data binding for a product content block that exposes its title, list and layout but binds no
 * variables. The constructor maps three views, sets the single pending bit and requests a rebind.
 * executeBindings only clears that bit.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class ProductContentBinding extends ProductContentBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks everything dirty until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title and list take slots 1 and 2. Slot 0 holds the root LinearLayout.
        sViewsWithIds.put(R.id.product_content_title, 1);
        sViewsWithIds.put(R.id.content_list, 2);
    }

    public ProductContentBinding(@NonNull final DataBindingComponent bindingComponent,@NonNull final View view) {
        // 3 slots, indices 0 to 2, enough for every index the private constructor casts.
        this (bindingComponent,view,ViewDataBinding.mapBindings(bindingComponent,view,3,sIncludes,sViewsWithIds));
    }

    private ProductContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[2],
                (CustomTextView) bindings[1]);
        // Clears the binding tag read during mapping, then registers this binding on the root.
        listLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only one dirty bit exists, the initial-bind marker; executeBindings clears it and sets no views.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object localFieldObj, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        // Accepts every id as handled while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
