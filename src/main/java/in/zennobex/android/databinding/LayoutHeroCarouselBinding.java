/*
 * Maps the hero carousel layout into HeroCarouselBinding's fields: the root ConstraintLayout plus
 * an AutoScrollPager, a page indicator and a progress bar found by id. It has no variables or
 * observed fields, so invalidateAll sets a single dirty bit, requests a rebind, and
 * executeBindings only clears the bit.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.carousel.AutoScrollPager;
import in.zennobex.android.components.carousel.indicator.CustomShapePagerIndicator;

public final class LayoutHeroCarouselBinding extends HeroCarouselBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3; slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.heroCarouselList, 1);
        sViewsWithIds.put(R.id.pageIndicator, 2);
        sViewsWithIds.put(R.id.heroCarouselProgress, 3);
    }

    /**
     * All bits start set, so hasPendingBindings reports pending work until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutHeroCarouselBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views found by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutHeroCarouselBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, so the progress bar in slot 3 comes
        // before the indicator in slot 2.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AutoScrollPager) bindings[1]
                , (ProgressBar) bindings[3]
                , (CustomShapePagerIndicator) bindings[2]
                );
        // Only the root carried a binding tag; the other three were found by id.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flag is all that executing does.
            mDirtyFlags = 0;
        }
    }
}
