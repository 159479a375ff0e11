/*
 * Abstract binding whose only view field is an MSREventBridgeAwareReactRootView, with a static
 * inflate that builds the review_guest_checkout layout.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.mischneider.MSREventBridgeAwareReactRootView;

public abstract class ReviewGuestCheckoutBinding extends ViewDataBinding {
    @NonNull
    public final MSREventBridgeAwareReactRootView reactRootView;
    public final static int DEFAULT_ID = 0;

    public ReviewGuestCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MSREventBridgeAwareReactRootView reactRootView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reactRootView = reactRootView;
    }

    @NonNull
    public static ReviewGuestCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default DataBindingComponent;
        // the generic return of inflateInternal yields this type.
        return ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.review_guest_checkout, null, false, DataBindingUtil.getDefaultComponent());
    }
}
