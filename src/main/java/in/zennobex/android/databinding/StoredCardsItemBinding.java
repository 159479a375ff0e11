/*
 * Abstract data binding base for a stored card row inside a swipe layout. It exposes a bank image,
 * two text views for card info and card number, and an action layout.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.daimajia.swipe.SwipeLayout;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class StoredCardsItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned 0 once in the static initializer below. Being static final, it cannot change after
     * that.
     */
    public static final int DEFAULT_MODE;
    @NonNull
    public final ImageView bankImage;
    @NonNull
    public final CustomTextView cardInfo;
    @NonNull
    public final CustomTextView cardNumber;
    @NonNull
    public final LinearLayout actionLayout;

    static {
        DEFAULT_MODE = 0;
    }

    public StoredCardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, CustomTextView titleText, CustomTextView subtitleText, LinearLayout mainLayout, RelativeLayout swipeLayout, LinearLayout deleteLayout, SwipeLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // By position: the first four view arguments fill bankImage, cardInfo, cardNumber and
        // actionLayout, in that order.
        this.bankImage = iconImage;
        this.cardInfo = titleText;
        this.cardNumber = subtitleText;
        this.actionLayout = mainLayout;
    }

}
