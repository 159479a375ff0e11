/*
 * Abstract binding for a product detail layout that holds nested bindings plus the loader,
 * expandable list and scroll view. Its constructor takes arguments in the same positions as
 * PdpBaselineBinding's, but the first is a BottomButtonsBinding rather than a BottomButtonBinding.
 * Its fields use other names: the bottom buttons binding is headerContent and the list content
 * binding is bottomPanel.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.progress.DotLoader;

/**
 * Holds the bindings of included layouts plus the coordinator container and the bottom panel.
 */
public abstract class PdpLayoutBinding extends ViewDataBinding {

  @NonNull
  public final BottomButtonsBinding headerContent;

  /**
   * loaderContent holds the CardImageBinding passed fifth, not the loader. The loader is kept in
   * loaderView.
   */
  @NonNull
  public final CardImageBinding loaderContent;

  @NonNull
  public final ThreeSectionBinding footerContent;

  /**
   * scrollContent holds the footer tab layout binding. The NestedScrollView itself is kept in
   * scrollView.
   */
  @NonNull
  public final PdpFooterTabLayoutBindingBase scrollContent;

  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final ListContentBinding bottomPanel;
  @NonNull
  public final DotLoader loaderView;
  @NonNull
  public final ExpandableListView productDetailList;
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * linearLayout is accepted but not kept. Only the nine
   * values assigned below are reachable through fields, and argument order must match the caller.
   */
  public PdpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomButtonsBinding headerContent, DotLoader loader, ExpandableListView expandableList,
      NestedScrollView scrollView, CardImageBinding loaderContent,
      ThreeSectionBinding footerContent, PdpFooterTabLayoutBindingBase scrollContent,
      CoordinatorLayout coordinatorContainer, LinearLayout linearLayout,
      ListContentBinding bottomPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContent = headerContent;
    this.loaderContent = loaderContent;
    this.footerContent = footerContent;
    this.scrollContent = scrollContent;
    this.coordinatorContainer = coordinatorContainer;
    this.bottomPanel = bottomPanel;
    // loader and expandableList arrive second and third but are assigned after the nested
    // bindings. The order has no effect, because every field is set before the constructor
    // returns.
    this.loaderView = loader;
    this.productDetailList = expandableList;
    this.scrollView = scrollView;
  }
}
