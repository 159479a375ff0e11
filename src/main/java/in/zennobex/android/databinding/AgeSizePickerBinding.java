/*
 * Abstract data-binding base for a picker row that holds seven non-null view references and a view
 * model slot, leaving setViewModel to a concrete subclass. The constructor hands the component,
 * root and local field count to ViewDataBinding, then stores each view.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.SkuItemViewModel;

public abstract class AgeSizePickerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomTextView title;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final CustomTextView subtitle;
  @NonNull
  public final CustomTextView restQuantityText;
  @NonNull
  public final CustomTextView priceText;
  @NonNull
  public final FrameLayout rootFrame;
  @NonNull
  public final CustomTextView badge;
  /**
   * The constructor never sets this, so it is null until something assigns it.
   */
  public SkuItemViewModel viewModel;
  
  public AgeSizePickerBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView title, 
  ConstraintLayout linearLayout, CustomTextView subtitle, 
  CustomTextView restQuantityText, CustomTextView priceText, FrameLayout rootFrame, 
  CustomTextView badge) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    // The argument named linearLayout is a ConstraintLayout and is exposed as container.
    this.container = linearLayout;
    this.subtitle = subtitle;
    this.restQuantityText = restQuantityText;
    this.priceText = priceText;
    this.rootFrame = rootFrame;
    this.badge = badge;
  }

  /**
   * This class has no body for this; a concrete subclass implements it.
   */
  public abstract void setViewModel(SkuItemViewModel skuItemViewModel);
}
