/*
 * Abstract binding for a dialog with a title image, title and description texts, a positive
 * button, a negative button and a root container. The constructor hands the binding component,
 * root and local field count to the superclass, then copies the six views into public final
 * fields. It adds no binding logic of its own.
 */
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
    public final NetworkImageView titleImage;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;

    /**
     * The description view is stored as descriptionText, and button1/button2 become
     * positiveButton/negativeButton. With several Button and TextView parameters, a swapped argument
     * compiles but binds the wrong view.
     */
    public NotificationNudgeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button positiveButton, Button negativeButton, NetworkImageView productImage,
                                          TextView title, TextView description, ConstraintLayout container
    ) {
        // The superclass must be constructed first, so every view field is assigned after this
        // call.
        super(_bindingComponent, _root, _localFieldCount);

        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        // The image arrives as productImage but is exposed as titleImage.
        this.titleImage = productImage;
        this.titleText = title;
        this.descriptionText = description;
        this.container = container;
    }
}
