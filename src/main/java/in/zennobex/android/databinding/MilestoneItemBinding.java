/*
 * Holds the views of one order-tracking milestone row: a card, a header with an icon and title, a
 * footer with subtitle and amount, a list of time logs and a note. It also holds two view model
 * fields, one per milestone and one for the tracking screen. Concrete subclasses implement the two
 * abstract setters and pass the views to the constructor in its fixed parameter order.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.OrderMilestoneViewModel;
import in.zennobex.android.viewmodel.OrderTrackingViewModel;

public abstract class MilestoneItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView amountText;
    @NonNull
    public final CardView card;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView timeLogList;
    @NonNull
    public final CustomTextView noteText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView titleText;
    /**
     * Public holders for the row and screen view models. The shown class never assigns them, and
     * supplying them is declared through the abstract setters.
     */
    public OrderMilestoneViewModel summaryViewModel;
    public OrderTrackingViewModel detailViewModel;

    /**
     * Takes the screen-level tracking view model, which is shared across rows, while
     * setItemViewModel() takes the row's own milestone view model.
     */
    public abstract void setOrderTrackingViewModel(OrderTrackingViewModel orderTrackingViewModel);

    public abstract void setItemViewModel(OrderMilestoneViewModel orderMilestoneViewModel);

    /**
     * There are thirteen view parameters and eleven fields. linearLayout3 and relativeLayout are
     * accepted for position only and not kept, so the argument order must match exactly, with
     * amountText before linearLayout3 and timeLogList before relativeLayout.
     */
    public MilestoneItemBinding(Object bindingComponent, View root, int localFieldCount, View divider, CardView card, ImageView icon, LinearLayout header, ConstraintLayout container, CustomTextView titleText, LinearLayout footer, CustomTextView subtitleText, CustomTextView amountText, LinearLayout linearLayout3, RecyclerView timeLogList, RelativeLayout relativeLayout, CustomTextView noteText) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.card = card;
        this.icon = icon;
        this.header = header;
        this.container = container;
        this.titleText = titleText;
        this.footer = footer;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.timeLogList = timeLogList;
        this.noteText = noteText;
    }
}
