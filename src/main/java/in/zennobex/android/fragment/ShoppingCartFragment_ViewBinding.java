/*
 * Binds the shopping bag's container layout and its React root view into the fragment, and drops
 * the root view reference on unbind. The binding holds the fragment only until unbind, and a
 * second unbind throws.
 */
package in.zennobex.android.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

import net.mischneider.MSREventBridgeAwareReactRootView;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
    public ShoppingCartFragment target;

    public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
        this.target = target;

        target.shoppingBagContainerView = Utils.findRequiredViewAsType(source, R.id.shoppingBagContainerView, "field 'shoppingBagContainerView'", ConstraintLayout.class);
        // The root view must be the event-bridge-aware React root view type, or this cast-checked
        // lookup throws.
        target.mReactRootView = Utils.findRequiredViewAsType(source, R.id.shoppingBagReactView, "field 'mReactRootView'", MSREventBridgeAwareReactRootView.class);
    }

    @Override
    public void unbind() {
        ShoppingCartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReactRootView = null;
    }
}
