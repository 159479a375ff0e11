/*
 * Holds the views of one exchange-address row (two text views, a container, a divider and a radio
 * image) for subclasses to bind, with no binding logic of its own.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ExchangeAddressItemBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block below rather than inline.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final CustomTextView addressText;

    @NonNull
    public final ConstraintLayout addressContainer;

    @NonNull
    public final CustomTextView nameText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView radioImage;

    static {
        DEFAULT_VALUE = 0;
    }

    public ExchangeAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CustomTextView headerText, ConstraintLayout container, CustomTextView subtitleText, View divider,
                                      ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);

        // Stored by position: headerText becomes addressText, subtitleText becomes nameText and
        // iconImage becomes radioImage.
        this.addressText = headerText;
        this.addressContainer = container;
        this.nameText = subtitleText;
        this.divider = divider;
        this.radioImage = iconImage;
    }
}
