/*
 * Holds the React root view of its layout as a final field. The binding component, root and
 * observed-field count go straight to ViewDataBinding.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import net.mischneider.MSREventBridgeAwareReactRootView;

public abstract class ActivityNudgeBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultIndex = 0;
    @NonNull
    public final MSREventBridgeAwareReactRootView reactView;


    public ActivityNudgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MSREventBridgeAwareReactRootView reactView ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reactView = reactView;
    }
}
