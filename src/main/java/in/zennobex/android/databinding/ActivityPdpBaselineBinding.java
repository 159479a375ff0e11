/*
 * Drives the product detail screen, which binds no values of its own and holds five included
 * layouts: four under the root and one inside an inner LinearLayout. A change reported by any
 * included binding sets a bit in mDirtyFlags, and those bits do nothing but keep
 * hasPendingBindings() true. executeBindings() clears the flags and flushes every included binding
 * in a fixed order. The static inflate() builds the layout with the default binding component.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import in.zennobex.android.R;
import in.zennobex.android.components.progress.DotLoader;

/**
 * Binds the product detail screen through five included layouts. Dirty bits: 0x1 bottom button,
 * 0x2 three section, 0x4 card image, 0x8 page carousel, 0x10 list content, 0x20 full reset set by
 * invalidateAll().
 */
public final class ActivityPdpBaselineBinding extends PdpBaselineBinding
    {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView1;
    private long mDirtyFlags;

    /**
     * There are eleven slots. Slot 0 is the root, slot 1 the inner LinearLayout that holds the
     * include in slot 2, slots 3 to 6 the root's includes, and slots 7 to 10 the id-mapped views
     * below.
     */
    static
    {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Names, slots and layout ids pair by position. Slots 3, 4, 5, 6 and 2 are cast in the
        // constructor to ListContentBinding, BottomButtonBinding, CardImageBinding,
        // PdpFooterTabLayoutBindingBase and ThreeSectionBinding.
        sIncludes.setIncludes(0,
            new String[]{"pdp_pop_layout", "layout_bottom_button", "pdp_footer_move_to_top",
                "pdp_footer_tab_layout"},
            new int[]{3, 4, 5, 6},
            new int[]{R.layout.pdp_pop_layout, R.layout.layout_bottom_button,
                R.layout.pdp_footer_move_to_top, R.layout.pdp_footer_tab_layout});
        sIncludes.setIncludes(1, new String[]{"pdp_footer_plp"}, new int[]{2},
            new int[]{R.layout.pdp_footer_plp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dotProgressLoader, 7);
        sViewsWithIds.put(R.id.main_scroller, 8);
        sViewsWithIds.put(R.id.expListView, 9);
        sViewsWithIds.put(R.id.plpForegroundTransitionWrapper, 10);
    }

    public ActivityPdpBaselineBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view)
        {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
        }

    private ActivityPdpBaselineBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                                       final View root, final Object[] bindings)
        {
        // The 5 matches the local field ids 0 to 4 in onFieldChange(). Cast indices must stay in step with the
        // static block.
        super(bindingComponent, root, 5, (BottomButtonBinding) bindings
            [4], (DotLoader) bindings
            [7], (ExpandableListView) bindings[9], (NestedScrollView) bindings
            [8], (CardImageBinding) bindings[5], (ThreeSectionBinding) bindings
            [2], (PdpFooterTabLayoutBindingBase) bindings[6], (CoordinatorLayout) bindings
            [0], (LinearLayout) bindings[10], (ListContentBinding) bindings
            [3]);
        // invalidateAll() below overwrites this with 0x20.
        mDirtyFlags = -1L;
        // Each included binding is registered as contained, and the methods below still reach all
        // five explicitly.
        setContainedBinding(threeSection);
        // Slot 1 is kept only as a private field. It is the parent given in setIncludes(1, ...),
        // and its binding tag is cleared here.
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        setContainedBinding(listContent);
        setContainedBinding(bottomButton);
        setContainedBinding(cardImage);
        headerCheckboxLayout.setTag(null);
        setContainedBinding(pageCarousel);
        setRootTag(root);
        invalidateAll();
        }

    @Override
    public final boolean hasPendingBindings()
        {
        // This binding's own flags are read under the lock, then the five included bindings in
        // turn. The first one with pending work ends the check.
        synchronized (this)
            {
            if (mDirtyFlags != 0)
                {
                return true;
                }
            }
        if (bottomButton.hasPendingBindings())
            {
            return true;
            }
        if (pageCarousel.hasPendingBindings())
            {
            return true;
            }
        if (threeSection.hasPendingBindings())
            {
            return true;
            }
        if (listContent.hasPendingBindings())
            {
            return true;
            }
        if (cardImage.hasPendingBindings())
            {
            return true;
            }
        return false;
        }

    @Override
    public final void invalidateAll()
        {
        synchronized (this)
            {
            // Resets this binding and all five included ones, so hasPendingBindings() stays true until the next
            // executeBindings().
            mDirtyFlags = 32L;
            }
        bottomButton.invalidateAll();
        pageCarousel.invalidateAll();
        threeSection.invalidateAll();
        listContent.invalidateAll();
        cardImage.invalidateAll();
        requestRebind();
        }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
        {
        // Local ids map to included bindings: 0 bottom button, 1 three section, 2 card image, 3
        // page carousel, 4 list content. For each, only field id 0 marks a change; any other id
        // returns false and requests no rebind.
        switch (localFieldId)
            {
            case 0:
                {
                final BottomButtonBinding bottomButton = (BottomButtonBinding) object;
                return onChangeBottomButton(fieldId);
                }
            case 1:
                {
                final ThreeSectionBinding threeSection = (ThreeSectionBinding) object;
                return onChangeThreeSection(fieldId);
                }
            case 2:
                {
                final CardImageBinding cardImage = (CardImageBinding) object;
                return onChangeCardImage(fieldId);
                }
            case 3:
                {
                final PdpFooterTabLayoutBindingBase pageCarousel = (PdpFooterTabLayoutBindingBase) object;
                return onChangePageCarousel(fieldId);
                }
            case 4:
                {
                final ListContentBinding listContent = (ListContentBinding) object;
                // List content is handled inline instead of by a helper, under the same rule:
                // field id 0 sets 0x10.
                if (fieldId == 0)
                    {
                    synchronized (this)
                        {
                        mDirtyFlags |= 0x10L;
                        }
                    return true;
                    }
                return false;
                }
            }
        return false;
        }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)
        {
        boolean variableSet = true;
        return variableSet;
        }

    /**
     * The bits set by this helper and the three below are never tested in executeBindings(); they
     * only make hasPendingBindings() report true. Example: a card image change sets 0x4,
     * hasPendingBindings() returns true, and the next executeBindings() resets the flags to 0.
     */
    public final boolean onChangeBottomButton(final int fieldId)
        {
        switch (fieldId)
            {
            case 0:
                {
                synchronized (this)
                    {
                    mDirtyFlags |= 0x1L;
                    return true;
                    }
                }
            }
        return false;
        }

    public final boolean onChangeCardImage(final int fieldId)
        {
        switch (fieldId)
            {
            case 0:
                {
                synchronized (this)
                    {
                    mDirtyFlags |= 0x4L;
                    return true;
                    }
                }
            }
        return false;
        }

    public final boolean onChangeThreeSection(final int fieldId)
        {
        switch (fieldId)
            {
            case 0:
                {
                synchronized (this)
                    {
                    mDirtyFlags |= 0x2L;
                    return true;
                    }
                }
            }
        return false;
        }

    public final boolean onChangePageCarousel(final int fieldId)
        {
        switch (fieldId)
            {
            case 0:
                {
                synchronized (this)
                    {
                    mDirtyFlags |= 0x8L;
                    return true;
                    }
                }
            }
        return false;
        }

    @Override
    public final void executeBindings()
        {
        // No values are read here, so the flags are simply cleared. The work lies in the included
        // bindings' own passes, run below in the same order in which invalidateAll() resets them.
        synchronized (this)
            {
            mDirtyFlags = 0;
            }
        executeBindingsOn(bottomButton);
        executeBindingsOn(pageCarousel);
        executeBindingsOn(threeSection);
        executeBindingsOn(listContent);
        executeBindingsOn(cardImage);
        }
    
    @NonNull
    public static ActivityPdpBaselineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_pdp_baseline with the default binding component, and attachToRoot
        // decides whether the view is added to root. The generic return of inflateInternal() lets
        // the result come back without a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pdp_baseline, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
