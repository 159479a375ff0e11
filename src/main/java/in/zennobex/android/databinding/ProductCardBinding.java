/*
 * Locates the views of a product carousel card and hands them to ItemPageCarouselBinding without
 * binding any values to them. No observable slot is registered and no variable is stored. The
 * dirty flag therefore only tracks whether the initial bind has run.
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

public final class ProductCardBinding extends ItemPageCarouselBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the initial bind is still pending; invalidateAll sets it and executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // The nine id-only views fill slots 1 to 9; slot 0 is the tagged root container.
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


    public ProductCardBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Local field count is 0; no observable is registered, so onFieldChange never sees changes.
        super(_bindingComponent, _root, 0, (LinearLayout) bindings[0], (HSImageView) bindings[2],
                (HSVideoView) bindings[1], (LinearLayout) bindings[5], (CustomTextView) bindings[9],
                (CustomTextView) bindings[8], (CustomTextView) bindings[6], (LinearLayout) bindings[3],
                (CustomTextView) bindings[4], (LinearLayout) bindings[7]);
        // Only the root carries a binding tag to clear.
        this.pageCarouselContainer.setTag(null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        // Bit 1 is the only bit, so hasPendingBindings stays true until the next executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int variableId) {
        // Always returns false, because nothing is observed.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Accepts any id and value without storing them; the true result reports the variable as
        // handled.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
