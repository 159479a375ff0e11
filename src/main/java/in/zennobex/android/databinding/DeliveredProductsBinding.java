/*
 * Holds the four views of one delivered product item for a generated subclass to bind: an outer
 * layout, a network image, a card and a selection icon.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.network.widget.NetworkImageView;

public abstract class DeliveredProductsBinding extends ViewDataBinding {
  public static final int TAG_KEY = 0;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final NetworkImageView productImage;
    @NonNull
    public final CardView productCard;
    @NonNull
    public final ImageView selectedIcon;

    /**
     * Passes the binding component, root and observed field count up to ViewDataBinding, then
     * stores each view unchanged in its final field.
     */
    public DeliveredProductsBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout itemLayout, NetworkImageView productImage, CardView productCard, ImageView selectedIcon) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.productImage = productImage;
        this.productCard = productCard;
        this.selectedIcon = selectedIcon;
    }
}
