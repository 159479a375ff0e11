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
    public final LinearLayout sizeLayout;
    @NonNull
    public final LinearLayout statusMessageLayout;
    @NonNull
    public final LinearLayout trackOrder;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout returnExchangeLayout;
    @NonNull
    public final CustomTextView regularPriceText;
    @NonNull
    public final CustomTextView actionText;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final CustomTextView statusMessageText;
    @NonNull
    public final CustomTextView exchangeActionButton;
    @NonNull
    public final CustomTextView brandLabel;
    @NonNull
    public final CustomTextView previousDeliveryDate;
    @NonNull
    public final View secondaryDivider;
    @NonNull
    public final CustomTextView priceText;
    @NonNull
    public final CustomTextView delayedDeliveryMessage;
    @NonNull
    public final CustomTextView productName;
    @NonNull
    public final CustomTextView statusText;
    @NonNull
    public final CustomTextView quantityText;
    @NonNull
    public final CustomTextView sizeText;
    @NonNull
    public final CustomTextView returnActionButton;
    @NonNull
    public final FixedListView ratingRecycler;
    @NonNull
    public final HSImageView productImage;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final FailedMessageBinding returnTagLayout;
    @NonNull
    public final MessageBarLayoutBinding qcTagLayout;
    @NonNull
    public final LinearLayout ratingLayout;
    @NonNull
    public final LinearLayout optionalLayout;
    @NonNull
    public final LinearLayout regularPriceLayout;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final RecyclerView statusTagRecycler;
    @NonNull
    public final LinearLayout statusTagLayout;
    @NonNull
    public final LinearLayout quantityLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final LinearLayout statusBackground;

    /**
     * Views arrive by position, in an order unlike the field declaration order. Many arguments
     * share a type, such as CustomTextView or LinearLayout. Swapping two of them still compiles
     * but wires the wrong view to a field, so keep each argument paired with the field it fills
     * below.
     */
    public ChildItemOrderDetailsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, FixedListView fixedListView, LinearLayout linearLayout2, CustomTextView customTextView, CustomTextView customTextView2, ImageView imageView, LinearLayout linearLayout3, LinearLayout linearLayout4, View view2, CustomTextView customTextView3, LinearLayout linearLayout5, CustomTextView customTextView4, View view3, LinearLayout linearLayout6, RecyclerView recyclerView, View view4, LinearLayout linearLayout7, CustomTextView customTextView5, RelativeLayout relativeLayout, HSImageView hSImageView, CustomTextView customTextView6, LinearLayout linearLayout8, CustomTextView customTextView7, CustomTextView customTextView8, CustomTextView customTextView9, LinearLayout linearLayout9, CustomTextView customTextView10, CustomTextView customTextView11, CustomTextView customTextView12, LinearLayout linearLayout10, FailedMessageBinding failedMessageBinding, MessageBarLayoutBinding messageBarLayoutBinding, LinearLayout linearLayout11, CustomTextView customTextView13, CustomTextView customTextView14, LinearLayout linearLayout12, LinearLayout linearLayout13, CardView cardView, LinearLayout linearLayout14, LinearLayout linearLayout15, CustomTextView customTextView15) {
        // bindingComponent, root and localFieldCount are the binding component, the inflated root and the count of observed
        // local fields. All three go straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = linearLayout;
        this.ratingRecycler = fixedListView;
        this.ratingLayout = linearLayout2;
        this.delayedDeliveryMessage = customTextView;
        this.statusText = customTextView2;
        this.statusIcon = imageView;
        this.statusBackground = linearLayout3;
        this.statusLayout = linearLayout4;
        this.divider = view2;
        this.exchangeActionButton = customTextView3;
        this.statusMessageLayout = linearLayout5;
        this.statusMessageText = customTextView4;
        this.secondaryDivider = view3;
        this.statusTagLayout = linearLayout6;
        this.statusTagRecycler = recyclerView;
        this.bottomDivider = view4;
        this.brandLabel = customTextView5;
        this.productImage = hSImageView;
        this.productName = customTextView6;
        this.quantityLayout = linearLayout8;
        this.quantityText = customTextView7;
        this.regularPriceText = customTextView8;
        this.priceText = customTextView9;
        this.sizeLayout = linearLayout9;
        this.sizeText = customTextView10;
        this.previousDeliveryDate = customTextView12;
        this.priceLayout = linearLayout10;
        // returnTagLayout and qcTagLayout are bindings of included layouts, not plain views.
        // Their own views are reached through them.
        this.returnTagLayout = failedMessageBinding;
        this.qcTagLayout = messageBarLayoutBinding;
        this.regularPriceLayout = linearLayout11;
        this.returnActionButton = customTextView13;
        this.actionText = customTextView14;
        this.actionLayout = linearLayout12;
        this.returnExchangeLayout = linearLayout13;
        this.optionalLayout = linearLayout14;
        this.trackOrder = linearLayout15;
    }

    @NonNull
    public static ChildItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container) {
        // Passing container with attach set to false lets the layout params resolve against the
        // parent without adding the view to it. The caller must attach the returned root itself.
        return (ChildItemOrderDetailsBinding) inflateInternal(inflater, R.layout.shipment_child_item_layout, container, false, DataBindingUtil.getDefaultComponent());
    }
}
