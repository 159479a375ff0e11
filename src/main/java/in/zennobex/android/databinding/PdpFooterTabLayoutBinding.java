/*
 * Binds a product footer layout of a title, a tab bar, a fragment container and a carousel, with
 * no variables or observed fields. mapBindings fills a 7-slot array, and the private constructor
 * passes every slot, including the root in slot 0, to the base class. invalidateAll() leaves
 * dirtyFlags at 1 until executeBindings() clears it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

public final class PdpFooterTabLayoutBinding extends PdpFooterTabLayoutBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table using slots 1 to 6, with slot 0 left for the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.titleAndTabContainer, 1);
        viewsWithIds.put(R.id.productRecommendationsProductsTitle, 2);
        viewsWithIds.put(R.id.tab_container, 3);
        viewsWithIds.put(R.id.tab_layout, 4);
        viewsWithIds.put(R.id.pdp_product_attributes_container, 5);
        viewsWithIds.put(R.id.doorWays, 6);
    }

    public PdpFooterTabLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the root slot plus the six ids above.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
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
        return false;
    }

    
        @Override
        public final boolean setVariable(int variableId, Object vm
        ){
            // Any id is accepted and vm is dropped.
            return true;
        }
        @Override
        public final void executeBindings ( ){
            synchronized (this) {
                this.dirtyFlags = 0;
            }
        }

        private PdpFooterTabLayoutBinding (androidx.databinding.DataBindingComponent bindingComponent, View root,Object[]bindings){
            // Arguments follow base-class parameter order, not slot order: the first is slot 6
            // (R.id.doorWays) as a PageCarouselView, and the root LinearLayout from slot 0 is
            // fourth.
            super(bindingComponent, root, 0
                    , (in.zennobex.android.components.carousel.PageCarouselView) bindings[6]
                    , (androidx.fragment.app.FragmentContainerView) bindings[5]
                    , (in.zennobex.android.components.textview.CustomTextView) bindings[2]
                    , (android.widget.LinearLayout) bindings[0]
                    , (android.widget.FrameLayout) bindings[3]
                    , (com.google.android.material.tabs.TabLayout) bindings[4]
                    , (android.widget.LinearLayout) bindings[1]
            );
            // container is inherited; its tag is cleared before setRootTag(root) and the final
            // invalidateAll().
            this.container.setTag(null);
            setRootTag(root);
            // rebind dirty flags
            invalidateAll();
        }
    }
