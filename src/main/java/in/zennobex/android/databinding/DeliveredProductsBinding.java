package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.network.widget.NetworkImageView;

/**
 * Base binding for a delivered product item. The subclass supplies the four views, which are
 * stored once and never replaced.
 */
public abstract class DeliveredProductsBinding extends ViewDataBinding {
  public static final int TAG_KEY = 0;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final NetworkImageView networkImage;
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView image;

    public DeliveredProductsBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, NetworkImageView networkImage, CardView card, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.networkImage = networkImage;
        this.card = card;
        this.image = image;
    }
}
