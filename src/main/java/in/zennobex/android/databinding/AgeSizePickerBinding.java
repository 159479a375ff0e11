package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.SkuItemViewModel;

/**
 * Abstract binding for one size option, exposing its text views, badge and container. Subclasses
 * must implement setViewModel.
 */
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
   * Public and mutable, unlike the view fields, and not set by this constructor.
   */
  public SkuItemViewModel viewModel;
  
  public AgeSizePickerBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView customTextView, 
  ConstraintLayout linearLayout, CustomTextView customTextView1, 
  CustomTextView customTextView2, CustomTextView customTextView3, FrameLayout frameLayout, 
  CustomTextView customTextView4) {
    super(bindingComponent, root, localFieldCount);
    this.title = customTextView;
    this.container = linearLayout;
    this.subtitle = customTextView1;
    this.restQuantityText = customTextView2;
    this.priceText = customTextView3;
    this.rootFrame = frameLayout;
    this.badge = customTextView4;
  }

  public abstract void setViewModel(SkuItemViewModel skuItemViewModel);
}
