/*
 * Abstract binding for the moment upload screen that holds the views a generated subclass finds
 * and passes in by position. Callers supply data only through the two abstract setters. The
 * protected showDetails and viewModel fields are where a subclass keeps those values.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.moments.MomentUploadViewModel;

/**
 * Base of the moment upload screen (moment_upload_layout): toolbar, the list of delivered
 * products to pick from, the no-delivered-products include, description and terms texts, the
 * terms check box, the submit button and the loading overlay. Variables: viewModel and
 * isFirstUpload (held in showDetails, which switches the description to the detailed text).
 */
public abstract class MomentUploadLayoutBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included layout, not a view. The views of that layout are
   * reached through it.
   */
  @NonNull
  public final MomentsNoDeliveredProductsLayoutBinding emptyStateBinding;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout loadingOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CustomTextView submitButton;

  @NonNull
  public final CustomTextView descriptionText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView termsText;

  @NonNull
  public final CardView emptyScreenView;

  /**
   * Starts as false, the Java default for a boolean field, until a subclass assigns it.
   */
  protected boolean showDetails;

  /**
   * Null until a subclass implementation of setViewModel stores a model.
   */
  protected MomentUploadViewModel viewModel;

  /**
   * Arguments are matched by position. The two RelativeLayout and three CustomTextView parameters
   * can be swapped without a compile error, so the caller's order must follow this list exactly.
   */
  protected MomentUploadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MomentsNoDeliveredProductsLayoutBinding emptyStateBinding, RelativeLayout contentContainer,
      RelativeLayout loadingOverlay, RecyclerView recyclerView, CheckBox termsCheckBox,
      LinearLayout bottomLayout, CustomTextView submitButton, CustomTextView descriptionText,
      Toolbar toolbar, CustomTextView termsText, CardView emptyScreenView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateBinding = emptyStateBinding;
    this.contentContainer = contentContainer;
    this.loadingOverlay = loadingOverlay;
    this.recyclerView = recyclerView;
    this.termsCheckBox = termsCheckBox;
    this.bottomLayout = bottomLayout;
    this.submitButton = submitButton;
    this.descriptionText = descriptionText;
    this.toolbar = toolbar;
    this.termsText = termsText;
    this.emptyScreenView = emptyScreenView;
  }

  public abstract void setIsFirstUpload(boolean isFirstUpload);

  public abstract void setViewModel(MomentUploadViewModel viewModel);
}
