/*
 * Abstract binding for a product tile. It exposes four text views and a public
 * ProductTileViewModel field that this class never sets.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.ProductTileViewModel;

public abstract class ProductInfoBinding extends ViewDataBinding {

  @NonNull
  public final CustomTextView titleView;
  @NonNull
  public final CustomTextView subtitleView;
  @NonNull
  public final CustomTextView priceView;
  @NonNull
  public final CustomTextView descriptionView;

  public ProductTileViewModel viewModel;

  public ProductInfoBinding(Object bindingComponent, View root, int localFieldCount,
      NetworkImageView productImage, LinearLayout productTileContainer, CustomTextView titleView,
      CustomTextView brandName, CustomTextView price, CustomTextView description) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    // By position, brandName becomes subtitleView, price becomes priceView and description becomes
    // descriptionView, while titleView keeps its name.
    this.subtitleView = brandName;
    this.priceView = price;
    this.descriptionView = description;
  }
}
