/*
 * Holds references to a payment list screen: a list of items, an action button and a swipe-to-pay
 * control. A subclass supplies them through the constructor after the ViewDataBinding setup.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.widget.SwipePayButton;

public abstract class PayListBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    @NonNull
    public final CustomButton actionButton;
    @NonNull
    public final ListView itemList;
    @NonNull
    public final SwipePayButton swipeButton;

    static {
        // Set once at class load.
        NO_FLAGS = 0;
    }

    /**
     * Base setup runs first, then the three views are stored in final fields; a new field needs
     * its own parameter and assignment here.
     */
    public PayListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, ListView itemList, CustomButton actionButton, SwipePayButton swipeButton) {
        super(bindingComponent, root, localFieldCount);
        this.itemList = itemList;
        this.actionButton = actionButton;
        this.swipeButton = swipeButton;
    }
}
