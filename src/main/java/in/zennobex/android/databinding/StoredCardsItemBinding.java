package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.daimajia.swipe.SwipeLayout;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class StoredCardsItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_MODE;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final LinearLayout actionLayout;

    static {
        // The static-block assignment keeps DEFAULT_MODE out of compile-time constants, so it is
        // read at runtime.
        DEFAULT_MODE = 0;
    }

    /**
     * mainLayout is kept as actionLayout. The swipe, delete and item layouts are accepted but not
     * stored.
     */
    public StoredCardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, CustomTextView titleText, CustomTextView subtitleText, LinearLayout mainLayout, RelativeLayout swipeLayout, LinearLayout deleteLayout, SwipeLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionLayout = mainLayout;
    }

}
