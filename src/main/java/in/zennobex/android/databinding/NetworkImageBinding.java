/*
 * Abstract binding base whose constructor takes eight views but stores only overlayBackgroundView
 * as a field; the others are not kept. It forwards the component, root view and local field count
 * to ViewDataBinding.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public abstract class NetworkImageBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View overlayBackgroundView;

    /**
     * Arguments are matched by position, so subclasses must pass all eight views in this order
     * even though only the third one is stored.
     */
    public NetworkImageBinding(Object bindingComponent, View view, int localFieldCount
                                  , NetworkImageView networkImageView
                                  , ImageView closeButton
                                  , View overlayBackgroundView
                                  , LinearLayout imageContainer
                                  , CustomTextView titleText
                                  , ConstraintLayout container
                                  , NetworkImageView networkImageView1
                                  , CustomTextView textNoteSub
    ) {
        super(bindingComponent, view, localFieldCount);
        this.overlayBackgroundView = overlayBackgroundView;
    }
}
