/*
 * Base binding for a banner row that keeps four of its inflated views as public final fields: the
 * avatar image, the name text, the details layout and the root layout. A concrete subclass builds
 * it from views it has already found in the inflated hierarchy.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public abstract class BannerItemBindingBase extends ViewDataBinding {
    @NonNull
    public final CustomTextView nameText;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final NetworkImageView avatarImage;
    @NonNull
    public final RelativeLayout rootLayout;

    public BannerItemBindingBase(Object bindingComponent, View root, int localFieldCount, NetworkImageView avatarImage, RelativeLayout layout,
                                    CustomTextView nameText, LinearLayout detailsLayout,
                                    CustomTextView subtitleText, RelativeLayout rootLayout) {
        // Java requires the super call to come first; localFieldCount tells ViewDataBinding how
        // many observable objects it will watch.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.detailsLayout = detailsLayout;
        this.rootLayout = rootLayout;
    }
}
