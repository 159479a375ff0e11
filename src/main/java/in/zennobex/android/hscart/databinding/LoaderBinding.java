/*
 * Declares the loading overlay's views, an outer frame, an inner constraint container, a title, a
 * progress bar and an icon, plus the view-holder and product variables. CartItemLoaderBinding
 * fills these fields and implements the setters, each of which stores its variable, flags it dirty
 * and requests a rebind.
 */
package in.zennobex.android.hscart.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.hscart.domain.model.CartProduct;
import in.zennobex.android.hscart.ui.viewholder.CartItemViewHolder;

public abstract class LoaderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout loaderContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView icon;

  /**
   * Supplies the title text through getLoadingMessage when bindings run, and may be null.
   */
  public CartItemViewHolder mViewHolder;

  /**
   * Its loading state sets the overlay's visibility and the frame's background in
   * CartItemLoaderBinding.
   */
  public CartProduct mProduct;

  public LoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ConstraintLayout loaderContainer, TextView title,
      ProgressBar progressBar, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loaderContainer = loaderContainer;
    this.title = title;
    this.progressBar = progressBar;
    this.icon = icon;
  }

  public abstract void setViewHolder(@Nullable CartItemViewHolder viewHolder);

  public abstract void setProduct(@Nullable CartProduct product);
}
