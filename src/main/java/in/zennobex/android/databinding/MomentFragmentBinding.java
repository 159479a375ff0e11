/*
 * Base type for the moment feed screen's binding. The constructor passes the binding component,
 * root and observable slot count to ViewDataBinding and stores the screen's views in public final
 * fields that are set once. A public MomentFeedViewModel field holds the current view model, and
 * setViewModel is abstract, so binding to it is left to concrete subclasses.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.widget.CircleCartButton;
import in.zennobex.android.widget.ControllableAppBarLayout;

public abstract class MomentFragmentBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;
      @NonNull
      public final CoordinatorLayout bottomCoordinatorLayout;
      @NonNull
      public final CircleCartButton cartButton;
      @NonNull
      public final ProgressBar progressBar;

      @NonNull
      public final CoordinatorLayout coordinatorLayout;

      @NonNull
      public final UnScrollRecyclerView recyclerView;
      @NonNull
      public final SwipeRefreshLayout swipeRefreshLayout;
      @NonNull
      public final ControllableAppBarLayout appBarLayout;

      /**
       * Unlike the view fields, this is not final and can be replaced after construction.
       */
      public in.zennobex.android.viewmodel.moments.MomentFeedViewModel viewModel;

    /**
     * localFieldCount sizes the observable slots a subclass can register; the views arrive already
     * found in the inflated tree.
     */
    public MomentFragmentBinding(Object bindingComponent, View root, int localFieldCount
        ,CoordinatorLayout coordinatorLayout
        ,UnScrollRecyclerView recyclerView
        ,SwipeRefreshLayout swipeRefreshLayout
        ,Toolbar momentToolbar
        ,ControllableAppBarLayout appBarLayout
        ,CoordinatorLayout bottomCoordinatorLayout
        ,ProgressBar progressBar
        ,CustomTextView toolbarTitle
        ,CircleCartButton cartButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.appBarLayout = appBarLayout;
        this.bottomCoordinatorLayout = bottomCoordinatorLayout;
        this.progressBar = progressBar;
        this.cartButton = cartButton;
    }
    public abstract void setViewModel(@Nullable in.zennobex.android.viewmodel.moments.MomentFeedViewModel viewModel);

    static {
            DEFAULT_VALUE = 0;

    }
}
