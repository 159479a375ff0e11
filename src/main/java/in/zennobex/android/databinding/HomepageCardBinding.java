/*
 * Abstract binding for a card layout with a left and a right CardView, each with a label and an
 * icon, plus primary and secondary text and a divider. It carries a SortingViewModel through a
 * public field and an abstract setter that concrete subclasses implement.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.homepage.SortingViewModel;

public abstract class HomepageCardBinding extends ViewDataBinding {

    /**
     * Nine views are passed in and each is stored in the field of the same name.
     */
    public HomepageCardBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, CustomTextView primaryText, CustomTextView secondaryText, CardView leftCard, CardView rightCard, CustomTextView leftLabel, CustomTextView rightLabel, ImageView leftIcon, ImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @NonNull
    public final View divider;

    @NonNull
    public final CustomTextView primaryText;

    @NonNull
    public final CustomTextView secondaryText;

    @NonNull
    public final CardView leftCard;

    @NonNull
    public final CardView rightCard;

    @NonNull
    public final CustomTextView leftLabel;

    @NonNull
    public final CustomTextView rightLabel;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * Never assigned in this class; only a subclass's setViewModel() can write it.
     */
    public SortingViewModel viewModel;

    public abstract void setViewModel(SortingViewModel sortingViewModel);
}
