/*
 * Declares the data-binding holder for an image card, exposing the card, its network-loaded image,
 * a title text and an action icon as final fields. The constructor forwards the binding component,
 * root and field count to ViewDataBinding and stores four of the views it receives.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * 图片卡片
 */
public abstract class CardImageBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final NetworkImageView image;

    @NonNull
    public final CustomTextView title;
    @NonNull
    public final ImageView action;

    /**
     * Only action, container, countView and image are kept, as action, card, title and image; price
     * is accepted and dropped.
     */
    public CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView action, CardView container, CustomTextView countView, NetworkImageView
        image, CustomTextView price) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = container;
        this.title = countView;
        this.image=image;
        this.action = action;
    }
}
