/*
 * Binds a layout whose only view is the root HeroCarousel. mapBindings gets array size 1 and no id
 * table, and the private constructor passes slot 0 to HeroContainerBinding. invalidateAll() then
 * marks the binding pending until executeBindings() resets dirtyFlags to 0.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

public final class LayoutHeroCarouselContainerBinding extends HeroContainerBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id table is needed because the root, which fills the single slot 0, is the only mapped
     * view.
     */
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1;

    
        public LayoutHeroCarouselContainerBinding (androidx.databinding.DataBindingComponent bindingComponent, @NonNull View
        root){
            this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent,root, 1, includes, viewsWithIds));
        }

        @Override
        public final boolean hasPendingBindings () {
            synchronized (this) {
                return dirtyFlags != 0;
            }
        }

        @Override
        public final void invalidateAll () {
            synchronized (this) {
                dirtyFlags = 1;
            }
            requestRebind();
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object
        observable, int fieldId){
            return false;
        }

        @Override
        public final boolean setVariable (int variableId, Object vm){
            return true;
        }

        @Override
        public final void executeBindings () {
            synchronized (this) {
                this.dirtyFlags = 0;
            }
        }

        private LayoutHeroCarouselContainerBinding (androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]
        bindings){
            // Slot 0 is both the root and the carousel handed to the base class; no field is
            // observed, hence count 0.
            super(bindingComponent, root, 0
                    , (in.zennobex.android.components.hero.HeroCarousel) bindings[0]
            );
            // heroCarousel is the inherited field; its tag is cleared before setRootTag(root) and
            // invalidateAll() run.
            this.heroCarousel.setTag(null);
            setRootTag(root);
            // rebind dirty flags
            invalidateAll();
        }
    }
