/*
 * Holds references for a coordinator-based screen with a scrollable content frame and an
 * expandable list. Five of its fields hold bindings of nested layouts rather than views, so their
 * inner views are reached through those objects. The class is abstract: a subclass passes every
 * reference to the constructor, which runs the ViewDataBinding setup and then stores them.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableListBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Nested binding, not a view, like the other four binding-typed fields here; each carries its
     * own views and state.
     */
    @NonNull
    public final ListContentBinding sectionBinding;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final CardImageBinding headerBinding;
    /**
     * ExpandableListView supplies group and child rows from an adapter that is attached elsewhere.
     */
    @NonNull
    public final ExpandableListView expandableList;
    @NonNull
    public final ThreeSectionBinding footerBinding;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final BottomButtonsBinding toolbarBinding;
    @NonNull
    public final PdpFooterTabLayoutBindingBase bannerBinding;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Base setup runs first, then the references are stored; every final field declared above must
     * be assigned here for the class to compile.
     */
    public ExpandableListBinding(Object bindingComponent, View root, int localFieldCount, BottomButtonsBinding toolbarBinding, FrameLayout contentFrame, ExpandableListView expandableList, Barrier barrier, NestedScrollView scrollView, CardImageBinding headerBinding, ThreeSectionBinding footerBinding, CoordinatorLayout coordinatorLayout, LinearLayout contentLayout, ListContentBinding sectionBinding, PdpFooterTabLayoutBindingBase bannerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.contentFrame = contentFrame;
        this.expandableList = expandableList;
        this.scrollView = scrollView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.coordinatorLayout = coordinatorLayout;
        this.sectionBinding = sectionBinding;
        this.bannerBinding = bannerBinding;
    }
}
