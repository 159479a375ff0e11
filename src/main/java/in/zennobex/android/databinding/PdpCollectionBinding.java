/*
 * Abstract binding that exposes a collection image and its content layout, with a constant
 * variable id fixed at 0 in a static block.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.network.widget.NetworkImageView;

public abstract class PdpCollectionBinding extends androidx.databinding.ViewDataBinding {

  public static final int emptyVariableId;

  @NonNull
  public final NetworkImageView collectionImage;

  @NonNull
  public final LinearLayout contentLayout;

  static {
    emptyVariableId = 0;
  }

  /**
   * The networkImage argument is stored as collectionImage; arguments are taken by position.
   */
  public PdpCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkImageView networkImage, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionImage = networkImage;
    this.contentLayout = contentLayout;
  }
}
