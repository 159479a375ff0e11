/*
 * Abstract data-binding base for a collapsing app bar screen that holds final references to its
 * toolbar, header, list and footer views. Subclasses supply the view instances through the
 * constructor. They also implement setViewModel to bind an OrderTrackingViewModel, whose current
 * value is kept in mViewModel. The view fields never change after construction; only the model
 * reference can.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.CustomRecyclerView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.viewmodel.OrderTrackingViewModel;
import in.zennobex.android.widget.ControllableAppBarLayout;

public abstract class CollapsingAppBarBinding extends ViewDataBinding {
  /**
   * Holds the model the subclass binds from. It is public and not final, so it can be replaced at
   * any time, unlike the view fields.
   */
  public OrderTrackingViewModel mViewModel;

  @NonNull
  public final ControllableAppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final HSImageView heroImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView actionText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView footerText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding; the count fixes how
   * many observable slots a subclass may register. Each view argument is assigned to its field
   * once, so callers must pass the views in this exact parameter order.
   */
  public CollapsingAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ControllableAppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout coordinatorLayout, CustomRecyclerView customRecyclerView,
      View dividerView, CustomTextView titleText, ImageView logoImage,
      LinearLayout bottomLayout, CustomTextView subtitleText,
      HSImageView heroImage, ProgressBar progressBar, CustomTextView actionText, Toolbar toolbar,
      CustomTextView footerText, View separatorView, LinearLayout footerLayout,
      RecyclerView recyclerView, LinearLayout recyclerViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.customRecyclerView = customRecyclerView;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.bottomLayout = bottomLayout;
    this.subtitleText = subtitleText;
    this.heroImage = heroImage;
    this.progressBar = progressBar;
    this.actionText = actionText;
    this.toolbar = toolbar;
    this.footerText = footerText;
    this.separatorView = separatorView;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract. The Nullable parameter means callers may pass null to clear the model.
   */
  public abstract void setViewModel(@Nullable OrderTrackingViewModel viewModel);
}
