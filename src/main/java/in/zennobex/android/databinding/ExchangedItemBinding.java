/*
 * Binds the exchanged item card onto the fields of ExchangedItemBindingBase, collecting eight
 * views through mapBindings. Slots 1 to 7 come from the static id table and go to the base in its
 * own parameter order. Slot 0, the root ConstraintLayout, is kept privately as mboundView0. The
 * dirty flag starts nonzero and is reset by executeBindings(), which binds nothing else because
 * there are no variables or observed fields.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public final class ExchangedItemBinding
    extends in.zennobex.android.databinding.ExchangedItemBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_background_image, 1);
        sViewsWithIds.put(R.id.exchanged_item_product_name, 2);
        sViewsWithIds.put(R.id.exchanged_item_product_size_label, 3);
        sViewsWithIds.put(R.id.exchanged_item_product_size, 4);
        sViewsWithIds.put(R.id.exchangeable_item_product_qty_label, 5);
        sViewsWithIds.put(R.id.exchangeable_item_product_qty, 6);
        // Slot numbers do not follow parameter order: slot 7, the product image, is the fourth
        // view passed to the base constructor.
        sViewsWithIds.put(R.id.exchanged_item_product_image, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Nonzero from construction, so hasPendingBindings() reports true until executeBindings()
     * runs; later reads and writes happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ExchangedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root in slot 0 plus the seven mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExchangedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NetworkImageView) bindings[1]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[5]
            , (NetworkImageView) bindings[7]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
// Clears the root's layout tag so that setRootTag can place this binding on it.
this.mboundView0.setTag(null);
        
        setRootTag(root);
        // invalidateAll() runs after every field, mboundView0 included, is set.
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
}
