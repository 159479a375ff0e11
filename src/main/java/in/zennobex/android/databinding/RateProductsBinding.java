package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.network.widget.NetworkCircleImageView;

public abstract class RateProductsBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final NetworkCircleImageView avatar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final PrrRatingStarBinding header;

    @NonNull
    public final ImageTextBinding5 progress;

    /**
     * Stored by position under new names: loader becomes progress, stepContainer container,
     * stepHeader header and userIcon avatar. progress and header hold nested bindings, not views.
     */
    public RateProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageTextBinding5 loader, LinearLayout stepContainer, PrrRatingStarBinding stepHeader,
        NetworkCircleImageView userIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = loader;
        this.container = stepContainer;
        this.header = stepHeader;
        this.avatar = userIcon;
    }
}
