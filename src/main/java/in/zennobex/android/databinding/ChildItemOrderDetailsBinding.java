/*
 * Holds the views of one shipment child item as public final fields: product image, name and
 * brand, price and regular price, size, quantity, status text with icon and tags, a rating list,
 * return and exchange actions, and two nested bindings of included layouts. The constructor only
 * assigns views that are already resolved; this class binds no data and keeps no dirty state.
 * Callers reach each view through the fields. The static inflate builds
 * R.layout.shipment_child_item_layout through the default component and returns it as this type.
 */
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

public abstract class ChildItemOrderDetailsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout sizeLayout;
    @NonNull
    public final LinearLayout statusMessageLayout;
    @NonNull
    public final LinearLayout trackOrder;
    /**
     * Typed only as View, as are divider and secondaryDivider, so only the methods of View are
     * available on them.
     */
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
    /**
     * A FixedListView rather than a RecyclerView, unlike statusTagRecycler below, so the two lists
     * take different adapter types.
     */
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
    /**
     * A MessageBarLayoutBinding, while returnTagLayout is a FailedMessageBinding; each wraps its
     * own root view inside this item.
     */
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
    /**
     * A plain RecyclerView, and neither an adapter nor a layout manager is set on it here.
     */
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
     * Arguments arrive in an order that differs from the order the fields are declared in, and
     * each is matched to its field by name below. Reordering the parameters therefore means
     * changing every caller, or views land in the wrong fields.
     */
    public ChildItemOrderDetailsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout, FixedListView ratingRecycler, LinearLayout ratingLayout, CustomTextView delayedDeliveryMessage, CustomTextView statusText, ImageView statusIcon, LinearLayout statusBackground, LinearLayout statusLayout, View divider, CustomTextView exchangeActionButton, LinearLayout statusMessageLayout, CustomTextView statusMessageText, View secondaryDivider, LinearLayout statusTagLayout, RecyclerView statusTagRecycler, View bottomDivider, LinearLayout linearLayout7, CustomTextView brandLabel, RelativeLayout relativeLayout, HSImageView productImage, CustomTextView productName, LinearLayout quantityLayout, CustomTextView quantityText, CustomTextView regularPriceText, CustomTextView priceText, LinearLayout sizeLayout, CustomTextView sizeText, CustomTextView customTextView11, CustomTextView previousDeliveryDate, LinearLayout priceLayout, FailedMessageBinding returnTagLayout, MessageBarLayoutBinding qcTagLayout, LinearLayout regularPriceLayout, CustomTextView returnActionButton, CustomTextView actionText, LinearLayout actionLayout, LinearLayout returnExchangeLayout, CardView cardView, LinearLayout optionalLayout, LinearLayout trackOrder, CustomTextView customTextView15) {
        // bindingComponent, root and localFieldCount are the binding component, the inflated root and the count of observed
        // local fields. All three go straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.ratingRecycler = ratingRecycler;
        this.ratingLayout = ratingLayout;
        this.delayedDeliveryMessage = delayedDeliveryMessage;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.statusBackground = statusBackground;
        this.statusLayout = statusLayout;
        this.divider = divider;
        this.exchangeActionButton = exchangeActionButton;
        this.statusMessageLayout = statusMessageLayout;
        this.statusMessageText = statusMessageText;
        this.secondaryDivider = secondaryDivider;
        this.statusTagLayout = statusTagLayout;
        this.statusTagRecycler = statusTagRecycler;
        this.bottomDivider = bottomDivider;
        this.brandLabel = brandLabel;
        this.productImage = productImage;
        this.productName = productName;
        this.quantityLayout = quantityLayout;
        this.quantityText = quantityText;
        this.regularPriceText = regularPriceText;
        this.priceText = priceText;
        this.sizeLayout = sizeLayout;
        this.sizeText = sizeText;
        this.previousDeliveryDate = previousDeliveryDate;
        this.priceLayout = priceLayout;
        // returnTagLayout and qcTagLayout are bindings of included layouts, not plain views.
        // Their own views are reached through them.
        this.returnTagLayout = returnTagLayout;
        this.qcTagLayout = qcTagLayout;
        this.regularPriceLayout = regularPriceLayout;
        this.returnActionButton = returnActionButton;
        this.actionText = actionText;
        this.actionLayout = actionLayout;
        this.returnExchangeLayout = returnExchangeLayout;
        this.optionalLayout = optionalLayout;
        this.trackOrder = trackOrder;
    }

    @NonNull
    public static ChildItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container) {
        // container only supplies layout params, because attachToRoot is false; the caller must
        // add the returned root to a parent itself.
        return (ChildItemOrderDetailsBinding) inflateInternal(inflater, R.layout.shipment_child_item_layout, container, false, DataBindingUtil.getDefaultComponent());
    }
}
