package in.zennobex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.network.widget.NetworkImageView;

public abstract class NotificationNudgeDialogBinding extends androidx.databinding.ViewDataBinding {

    public final static int defaultValue = 0;

    @NonNull
    public final NetworkImageView productImage;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;

    /**
     * The description view is stored as priceText, and button1/button2 become
     * leftButton/rightButton. With several Button and TextView parameters, a swapped argument
     * compiles but binds the wrong view.
     */
    public NotificationNudgeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button1, Button button2, NetworkImageView productImage,
                                          TextView title, TextView description, ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.leftButton = button1;
        this.rightButton = button2;
        this.productImage = productImage;
        this.titleText = title;
        this.priceText = description;
        this.container = container;
    }
}
