/*
 * Abstract binding that exposes one LinearLayout, infoLayout, out of the three views its
 * constructor receives. It is assigned once in the constructor and stays fixed for the life of the
 * binding.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public abstract class PdpCollectionCollapseItemBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Only the second argument, a LinearLayout, is kept as infoLayout. The image and text views
     * passed around it are dropped.
     */
    public PdpCollectionCollapseItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, NetworkImageView drawerAvatar, LinearLayout drawerHeaderLayout, CustomTextView drawerHeaderText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter drawerHeaderLayout becomes the field infoLayout.
        this.infoLayout = drawerHeaderLayout;
    }

}
