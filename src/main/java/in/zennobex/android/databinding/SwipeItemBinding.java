/*
 * Abstract data binding for a swipeable list item. It holds a SwipeLayout, the content and
 * background layers, an action row, an image and title and subtitle texts, all supplied by a
 * generated subclass. It declares no variables or binding logic of its own.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class SwipeItemBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block rather than at the declaration, so it is not a compile-time
     * constant and reads of it go through the field.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final FrameLayout background;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView image;

    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final CustomTextView subtitle;

    @NonNull
    public final CustomTextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each view argument is stored in the field of the same name. The local field count goes
     * unchanged to ViewDataBinding as the number of observable fields it tracks.
     */
    public SwipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView title, ImageView image, LinearLayout actions, CustomTextView subtitle, ConstraintLayout content, FrameLayout background, SwipeLayout swipeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.image = image;
        this.actions = actions;
        this.subtitle = subtitle;
        this.content = content;
        this.background = background;
        this.swipeLayout = swipeLayout;
    }

}
