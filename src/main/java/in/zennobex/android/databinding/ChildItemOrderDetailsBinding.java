package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.list.FixedListView;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;

/**
 * Holds direct references to the views of the shipment child item layout. Every public view field
 * is final and assigned once in the constructor, and is marked NonNull.
 */
public abstract class ChildItemOrderDetailsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final LinearLayout badgeLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final CustomTextView dateText;
    @NonNull
    public final CustomTextView deliveryText;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final CustomTextView originalPriceText;
    @NonNull
    public final CustomTextView priceText;
    @NonNull
    public final CustomTextView quantityText;
    @NonNull
    public final CustomTextView secondaryActionText;
    @NonNull
    public final View separator;
    @NonNull
    public final CustomTextView timeText;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView nameText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView statusText;
    @NonNull
    public final CustomTextView primaryActionText;
    @NonNull
    public final CustomTextView trackingText;
    @NonNull
    public final FixedListView itemsList;
    @NonNull
    public final HSImageView productImage;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final LinearLayout discountLayout;
    @NonNull
    public final FailedMessageBinding shipmentModel;
    @NonNull
    public final MessageBarLayoutBinding shipmentHandler;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView childRecycler;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final LinearLayout footerActionLayout;
    @NonNull
    public final LinearLayout priceLayout;

    /**
     * Views arrive by position, in an order unlike the field declaration order. Many arguments
     * share a type, such as CustomTextView or LinearLayout. Swapping two of them still compiles
     * but wires the wrong view to a field, so keep each argument paired with the field it fills
     * below.
     */
    public ChildItemOrderDetailsBinding(Object obj, View view, int i, LinearLayout linearLayout, FixedListView fixedListView, LinearLayout linearLayout2, CustomTextView customTextView, CustomTextView customTextView2, ImageView imageView, LinearLayout linearLayout3, LinearLayout linearLayout4, View view2, CustomTextView customTextView3, LinearLayout linearLayout5, CustomTextView customTextView4, View view3, LinearLayout linearLayout6, RecyclerView recyclerView, View view4, LinearLayout linearLayout7, CustomTextView customTextView5, RelativeLayout relativeLayout, HSImageView hSImageView, CustomTextView customTextView6, LinearLayout linearLayout8, CustomTextView customTextView7, CustomTextView customTextView8, CustomTextView customTextView9, LinearLayout linearLayout9, CustomTextView customTextView10, CustomTextView customTextView11, CustomTextView customTextView12, LinearLayout linearLayout10, FailedMessageBinding failedMessageBinding, MessageBarLayoutBinding messageBarLayoutBinding, LinearLayout linearLayout11, CustomTextView customTextView13, CustomTextView customTextView14, LinearLayout linearLayout12, LinearLayout linearLayout13, CardView cardView, LinearLayout linearLayout14, LinearLayout linearLayout15, CustomTextView customTextView15) {
        // obj is the binding component, view is the inflated root and i is the count of observed
        // local fields. All three go straight to ViewDataBinding.
        super(obj, view, i);
        this.containerLayout = linearLayout;
        this.itemsList = fixedListView;
        this.headerLayout = linearLayout2;
        this.titleText = customTextView;
        this.subtitleText = customTextView2;
        this.iconImage = imageView;
        this.priceLayout = linearLayout3;
        this.discountLayout = linearLayout4;
        this.divider = view2;
        this.priceText = customTextView3;
        this.badgeLayout = linearLayout5;
        this.originalPriceText = customTextView4;
        this.separator = view3;
        this.footerLayout = linearLayout6;
        this.childRecycler = recyclerView;
        this.bottomDivider = view4;
        this.quantityText = customTextView5;
        this.productImage = hSImageView;
        this.nameText = customTextView6;
        this.statusLayout = linearLayout8;
        this.statusText = customTextView7;
        this.dateText = customTextView8;
        this.timeText = customTextView9;
        this.actionLayout = linearLayout9;
        this.primaryActionText = customTextView10;
        this.secondaryActionText = customTextView12;
        this.detailsLayout = linearLayout10;
        // shipmentModel and shipmentHandler are bindings of included layouts, not plain views.
        // Their own views are reached through them.
        this.shipmentModel = failedMessageBinding;
        this.shipmentHandler = messageBarLayoutBinding;
        this.infoLayout = linearLayout11;
        this.trackingText = customTextView13;
        this.deliveryText = customTextView14;
        this.footerActionLayout = linearLayout12;
        this.buttonLayout = linearLayout13;
        this.bottomLayout = linearLayout15;
    }

    @NonNull
    public static ChildItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container) {
        // Passing container with attach set to false lets the layout params resolve against the
        // parent without adding the view to it. The caller must attach the returned root itself.
        return (ChildItemOrderDetailsBinding) inflateInternal(inflater, R.layout.shipment_child_item_layout, container, false, DataBindingUtil.getDefaultComponent());
    }
}
