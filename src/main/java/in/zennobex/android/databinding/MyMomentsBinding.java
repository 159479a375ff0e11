/*
 * Abstract binding for the my-moments screen; it exposes the toolbar, title, list, refresh layout
 * and progress views. Subclasses supply setViewModel, and the public viewModel field is not set by
 * this class.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.viewmodel.moments.MyMomentsViewModel;

public abstract class MyMomentsBinding extends ViewDataBinding {

  @NonNull
  public final CustomTextView titleView;
  @NonNull
  public final RelativeLayout contentContainer;
  @NonNull
  public final UnScrollRecyclerView momentsRecyclerView;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final Toolbar toolbar;

  /**
   * This field is public and not assigned here, so it stays null unless a subclass or a caller
   * sets it.
   */
  public MyMomentsViewModel viewModel;

  public MyMomentsBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView closeButton, CustomTextView title, RelativeLayout contentContainer,
      UnScrollRecyclerView myMomentsRecyclerView, SwipeRefreshLayout swipeRefresh,
      CustomTextView noMomentsAdded, ProgressBar progressBar, CoordinatorLayout root1,
      Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    // By position, title becomes titleView, myMomentsRecyclerView becomes momentsRecyclerView,
    // swipeRefresh becomes refreshLayout and root1 becomes coordinatorLayout; the other stored
    // views keep their names.
    this.titleView = title;
    this.contentContainer = contentContainer;
    this.momentsRecyclerView = myMomentsRecyclerView;
    this.refreshLayout = swipeRefresh;
    this.progressBar = progressBar;
    this.coordinatorLayout = root1;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(MyMomentsViewModel vm);
}
