/*
 * Abstract data-binding holder for a collapsing header with a top-cropped network image, exposing
 * the coordinator layout, that image view and a MomentPhotoDetailViewModel field.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.network.widget.NetworkTopCropImageView;
import in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel;
import in.zennobex.android.widget.ControllableAppBarLayout;

public abstract class CollapsingHeaderBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Public and mutable with no setter here, so whoever uses it assigns it directly.
   */
  public MomentPhotoDetailViewModel mViewModel;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NetworkTopCropImageView topCropImage;

  /**
   * Of the views passed in, coordinatorLayout and topCropImage are the ones kept in fields.
   */
  public CollapsingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ControllableAppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, NetworkTopCropImageView topCropImage, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.topCropImage = topCropImage;
  }
}
