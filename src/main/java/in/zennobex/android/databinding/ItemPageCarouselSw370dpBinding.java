/*
 * Turns an inflated carousel card view tree into the typed view fields of its superclass and keeps
 * the binding lifecycle running without any data. The public constructor has mapBindings collect
 * the views into a ten-slot array. The private constructor then casts each slot to its field,
 * clears the root's tag, registers this binding on the root and requests a first bind.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.widget.homepage.videoplayer.HSVideoView;

/**
 * Binds a carousel card layout to the view fields of ItemPageCarouselBinding. It holds no
 * variables, so a rebind only clears the dirty state.
 */
public final class ItemPageCarouselSw370dpBinding extends ItemPageCarouselBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; the root takes slot 0, so the ids
     * use 1 to 9 and mapBindings needs 10 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageCarouselVideo, 1);
        sViewsWithIds.put(R.id.pageCarouselImage, 2);
        sViewsWithIds.put(R.id.product_brand_container, 3);
        sViewsWithIds.put(R.id.productName, 4);
        sViewsWithIds.put(R.id.pid_item_price_container, 5);
        sViewsWithIds.put(R.id.pid_item_retail_price, 6);
        sViewsWithIds.put(R.id.regularPriceContainer, 7);
        sViewsWithIds.put(R.id.pid_item_regularPrice, 8);
        sViewsWithIds.put(R.id.pid_item_productDiscount, 9);
    }

    public ItemPageCarouselSw370dpBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPageCarouselSw370dpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: pageCarouselImage sits
        // in slot 2 but is passed before the video from slot 1. The 0 is the count of observed
        // local fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (HSImageView) bindings[2]
            , (HSVideoView) bindings[1]
            , (LinearLayout) bindings[5]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[6]
            , (LinearLayout) bindings[3]
            , (CustomTextView) bindings[4]
            , (LinearLayout) bindings[7]
            );
        // Clears the root's plain tag, which mapBindings read, before setRootTag stores this
        // binding on the view.
        this.pageCarouselContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Field initializers run before the constructor body, so invalidateAll there replaces this
     * value with 0x1.
     */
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
        return false;
    }
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; zeroing the flags makes hasPendingBindings false until
            // invalidateAll sets 0x1 again.
            mDirtyFlags = 0x0L;
        }
    }
}
