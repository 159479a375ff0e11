/*
 * Binds a RelativeLayout-rooted layout by looking up its image, shop-now button and text view by
 * ID. bind returns an instance only when all three views are present, and it exposes the button
 * alone. Otherwise bind throws, naming the first missing ID.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.R;
import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.textview.CustomTextView;

public final class MyOrdersShopNowBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomButton shopNowButton;

    private MyOrdersShopNowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView, @NonNull CustomButton shopNowButton, @NonNull CustomTextView textView) {
        this.rootView = rootView;
        this.shopNowButton = shopNowButton;
    }

    @NonNull
    public static MyOrdersShopNowBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up, so the exception names the first view that is
        // missing.
        int id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (imageView != null) {
            id = R.id.myOrdersShopNowBtn;
            CustomButton customButton = (CustomButton) ViewBindings.findChildViewById(rootView, R.id.myOrdersShopNowBtn);
            if (customButton != null) {
                id = R.id.textView;
                CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.textView);
                if (customTextView != null) {
                    // rootView must be a RelativeLayout, or this cast throws ClassCastException
                    // even though all three views were found.
                    return new MyOrdersShopNowBinding((RelativeLayout) rootView, imageView, customButton, customTextView);
                }
            }
        }
        // Reached whenever any of the three lookups returns null; getResourceName turns the
        // tracked ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
