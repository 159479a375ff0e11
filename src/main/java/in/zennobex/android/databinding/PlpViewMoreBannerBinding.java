/*
 * Binds a view-more banner of an image, a title and a subtitle, with no variables or observed
 * fields. mapBindings fills a 4-slot array, and the private constructor passes all four slots to
 * the base class. dirtyFlags moves from nonzero after invalidateAll() to zero after
 * executeBindings().
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

public final class PlpViewMoreBannerBinding extends PlpViewMoreBannerBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.imageView3, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.subtitle, 3);
    }

    public PlpViewMoreBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 is the root slot plus the three ids registered above.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Count 0 goes to super, so nothing is observed and this always returns false.
        return false;
    }

    
        @Override
        public final boolean setVariable(int variableId, Object vm
        ){
            return true;
        }
        @Override
        public final void executeBindings ( ){
            synchronized (this) {
                this.dirtyFlags = 0;
            }
        }

        private PlpViewMoreBannerBinding (androidx.databinding.DataBindingComponent bindingComponent, View root,Object[]bindings){
            // Passed in base-class order: the image from slot 1, then the subtitle (slot 3) before
            // the title (slot 2), then the root ConstraintLayout from slot 0.
            super(bindingComponent, root, 0
                    , (android.widget.ImageView) bindings[1]
                    , (in.zennobex.android.components.textview.CustomTextView) bindings[3]
                    , (in.zennobex.android.components.textview.CustomTextView) bindings[2]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
            // container is an inherited field; its tag is cleared before the binding is stored
            // with setRootTag(root).
            this.container.setTag(null);
            setRootTag(root);
            // rebind dirty flags
            invalidateAll();
        }
    }
