/*
 * Holds the views of a product detail page: nested bindings for included layouts (bottom button,
 * card image, three-section, footer tab layout, list content) and plain views such as the
 * coordinator container, checkbox header, loader, expandable list and scroll view. The class is
 * abstract, so whatever extends it passes the views in the constructor's parameter order. Each
 * view is stored once in a final field and never changes afterwards.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import in.zennobex.android.components.progress.DotLoader;

public abstract class PdpBaselineBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final BottomButtonBinding bottomButton;
    @NonNull
    public final CardImageBinding cardImage;
    @NonNull
    public final ThreeSectionBinding threeSection;
    @NonNull
    public final PdpFooterTabLayoutBindingBase pageCarousel;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ListContentBinding listContent;
    @NonNull
    public final LinearLayout headerCheckboxLayout;
    @NonNull
    public final DotLoader loaderView;
    @NonNull
    public final ExpandableListView productDetailList;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The loader, the list and the scroll view are kept under the names the screen reads them by.
     * Subclasses must keep this parameter order.
     */
    public PdpBaselineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomButtonBinding bottomButton , DotLoader expandableListLoader , ExpandableListView productDetailList , NestedScrollView scrollView , CardImageBinding cardImage , ThreeSectionBinding threeSection , PdpFooterTabLayoutBindingBase pageCarousel , CoordinatorLayout coordinatorLayout , LinearLayout headerCheckboxLayout , ListContentBinding listContent ) {
        // super gets the component, root and local field count before any field is assigned, as
        // Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButton = bottomButton;
        this.cardImage = cardImage;
        this.threeSection = threeSection;
        this.pageCarousel = pageCarousel;
        this.coordinatorLayout = coordinatorLayout;
        this.listContent = listContent;
        this.headerCheckboxLayout = headerCheckboxLayout;
        // Parameter expandableListLoader is stored as loaderView. The names differ, so arguments
        // must be matched by position, not by name.
        this.loaderView = expandableListLoader;
        this.productDetailList = productDetailList;
        this.scrollView = scrollView;
    }
}
