/*
 * Holds typed references to the views of a home-page sheet layout, plus a ShopBySheetViewModel
 * slot, for concrete bindings to extend. The constructor stores the views it receives in final
 * fields. inflate builds the binding from the shop_by_bottom_sheet layout through the data binding
 * library, and subclasses supply the view-model setter.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.homepage.ShopBySheetViewModel;
import in.zennobex.android.widget.homepage.TabComponent;

public abstract class BaseHomeComponentBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;
  @NonNull
  public final NetworkImageView bannerImage;
  @NonNull
  public final CustomTextView titleView;
  @NonNull
  public final LinearLayout tabContainer;
  @NonNull
  public final FrameLayout loaderContainer;
  @NonNull
  public final RecyclerView itemsRecyclerView;
  @NonNull
  public final TextView emptyTextView;
  @NonNull
  public final TabComponent tabComponent;
  @NonNull
  public final CustomTextView footerView;

  /**
   * setHomepageViewModel is abstract and getHomepageViewModel only reads this field, so the field
   * stays null until something assigns it.
   */
  public ShopBySheetViewModel viewModel;

  public BaseHomeComponentBinding(Object bindingComponent, View root, int localFieldCount,
      NetworkImageView bannerImage, DotLoader dotLoader, CustomTextView titleView,
      LinearLayout tabContainer, ConstraintLayout root1, FrameLayout loaderContainer,
      RecyclerView itemsRecyclerView, TextView emptyTextView, TabComponent tabLayout,
      CustomTextView footerView) {
    super(bindingComponent, root, localFieldCount);
    this.bannerImage = bannerImage;
    this.titleView = titleView;
    this.tabContainer = tabContainer;
    this.loaderContainer = loaderContainer;
    this.itemsRecyclerView = itemsRecyclerView;
    this.emptyTextView = emptyTextView;
    // The tabLayout parameter is stored as tabComponent. Arguments are matched by position, so a
    // subclass must pass them in the declared order.
    this.tabComponent = tabLayout;
    this.footerView = footerView;
  }

  public abstract void setHomepageViewModel(ShopBySheetViewModel homepageViewModel);

  @Nullable
  public ShopBySheetViewModel getHomepageViewModel() {
    return viewModel;
  }

  @NonNull
  public static BaseHomeComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates shop_by_bottom_sheet with the default binding component and returns
    // the binding the library creates for that layout. attachToRoot decides whether the new view
    // is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.shop_by_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
