/*
 * Abstract data binding for one moment item. It stores the image, title, container and badge views
 * that a generated subclass passes in, plus a moment slot that the subclass's setMoment fills. The
 * action and more fields point at two of those same views.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel;

public abstract class MomentItemBinding extends ViewDataBinding {

    /** The like/share row's share container (the screen shares on a tap of moment_share) and its more button. */
    @NonNull
    public final View actionButton;

    @NonNull
    public final View moreButton;


    /**
     * Fixed at 0 in the static block, so it is not a compile-time constant.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CustomTextView title;

    /**
     * Set by a subclass's setMoment. Nothing in this class reads it.
     */
    public MomentPhotoDetailViewModel moment;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * actionButton is the same RelativeLayout as container, and moreButton is the same ImageView
     * as badge. Each of those views is therefore reachable under two field names.
     */
    public MomentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, CustomTextView title, RelativeLayout container, ImageView badge, CustomTextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = container;
        this.moreButton = badge;
        this.image = image;
        this.title = title;
        this.container = container;
        this.badge = badge;
    }

    public abstract void setMoment(MomentPhotoDetailViewModel moment);

}
