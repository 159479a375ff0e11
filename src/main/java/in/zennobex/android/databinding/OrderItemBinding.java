/*
 * Binds the item_order layout to typed fields by plain id lookups. inflate() inflates the
 * CardView, then looks up 22 child views one at a time in a fixed order. It wraps the two QC
 * message views in their own bindings and passes everything to the private constructor. The first
 * lookup that returns null stops the chain and throws a NullPointerException that names the
 * missing id, so a binding is built only once every view is found. All fields are final and set
 * once in the constructor.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;

public final class OrderItemBinding {
    /**
     * The inflated CardView; shipmentCard holds the same object.
     */
    @NonNull
    private final androidx.cardview.widget.CardView rootView;

    /**
     * View with id delayedDeliveryMessage; as with most fields here, the field name differs from
     * the id.
     */
    @NonNull
    public final CustomTextView delayedMessageTv;

    /**
     * View with id deliveryMessageSecondary.
     */
    @NonNull
    public final CustomTextView secondaryMessageTv;

    /**
     * View with id deliveryStatus, despite the field name.
     */
    @NonNull
    public final CustomTextView deliveryMessageTv;

    /**
     * ImageView with id deliveryStatusIcon.
     */
    @NonNull
    public final ImageView statusIcon;

    /**
     * LinearLayout with id deliveryStatusIconLayout.
     */
    @NonNull
    public final LinearLayout statusBackground;

    @NonNull
    public final LinearLayout deliveryStatusLayout;

    /**
     * View with id orderDetailsShipmentHsBrandLabel.
     */
    @NonNull
    public final CustomTextView brandLabelTv;

    /**
     * HSImageView with id orderDetailsShipmentProductImageView.
     */
    @NonNull
    public final HSImageView productImage;

    /**
     * View with id orderDetailsShipmentProductName.
     */
    @NonNull
    public final CustomTextView productNameTv;

    /**
     * View with id orderDetailsShipmentProductQuantity.
     */
    @NonNull
    public final CustomTextView itemCountTv;

    /**
     * LinearLayout with id orderDetailsShipmentProductQuantityLayout.
     */
    @NonNull
    public final LinearLayout itemCountLayout;

    /**
     * Not a separate view: the constructor assigns rootView here too, so both fields name the
     * item's CardView.
     */
    @NonNull
    public final androidx.cardview.widget.CardView shipmentCard;

    /**
     * View with id orderDetailsShipmentProductSize.
     */
    @NonNull
    public final CustomTextView productSizeTv;

    @NonNull
    public final LinearLayout orderDetailsShipmentProductSizeLayout;

    @NonNull
    public final LinearLayout orderItemContainer;

    /**
     * View with id previousEstimatedDeliveryDate.
     */
    @NonNull
    public final CustomTextView previousDeliveryDateTv;

    /**
     * View with id product_price.
     */
    @NonNull
    public final CustomTextView amountTv;

    /**
     * Binding built by FailedMessageBinding.bind() over the view with id qcFailedLayout.
     */
    @NonNull
    public final FailedMessageBinding qcFailedLayout;

    /**
     * Binding built by MessageBarLayoutBinding.bind() over the view with id qcLayout.
     */
    @NonNull
    public final MessageBarLayoutBinding qcSuccessLayout;

    /**
     * View with id qtyHeader.
     */
    @NonNull
    public final CustomTextView quantityLabelTv;

    @NonNull
    public final CustomTextView sizeHeader;

    /**
     * Parameters arrive in inflate()'s lookup order and are assigned to fields whose names mostly
     * differ from the ids; only the root is assigned to two fields.
     */
    private OrderItemBinding(@NonNull androidx.cardview.widget.CardView rootView,
                             @NonNull CustomTextView delayedDeliveryMessage,
                             @NonNull CustomTextView deliveryMessageSecondary,
                             @NonNull CustomTextView deliveryStatus,
                             @NonNull ImageView deliveryStatusIcon,
                             @NonNull LinearLayout deliveryStatusIconLayout,
                             @NonNull LinearLayout deliveryStatusLayout,
                             @NonNull LinearLayout productContainerLayout,
                             @NonNull CustomTextView orderDetailsShipmentHsBrandLabel,
                             @NonNull HSImageView orderDetailsShipmentProductImageView,
                             @NonNull CustomTextView orderDetailsShipmentProductName,
                             @NonNull CustomTextView orderDetailsShipmentProductQuantity,
                             @NonNull LinearLayout productQuantityLayout,
                             @NonNull CustomTextView orderDetailsShipmentProductSize,
                             @NonNull LinearLayout orderDetailsShipmentProductSizeLayout,
                             @NonNull LinearLayout orderItemContainer,
                             @NonNull CustomTextView previousEstimatedDeliveryDate,
                             @NonNull LinearLayoutCompat productDetailsHeadLayout,
                             @NonNull CustomTextView productPrice,
                             @NonNull FailedMessageBinding qcFailedLayout,
                             @NonNull MessageBarLayoutBinding qcLayout,
                             @NonNull CustomTextView qtyHeader,
                             @NonNull CustomTextView sizeHeader) {
        this.rootView = rootView;
        this.delayedMessageTv = delayedDeliveryMessage;
        this.secondaryMessageTv = deliveryMessageSecondary;
        this.deliveryMessageTv = deliveryStatus;
        this.statusIcon = deliveryStatusIcon;
        this.statusBackground = deliveryStatusIconLayout;
        this.deliveryStatusLayout = deliveryStatusLayout;
        this.brandLabelTv = orderDetailsShipmentHsBrandLabel;
        this.productImage = orderDetailsShipmentProductImageView;
        this.productNameTv = orderDetailsShipmentProductName;
        this.itemCountTv = orderDetailsShipmentProductQuantity;
        this.itemCountLayout = productQuantityLayout;
        this.shipmentCard = rootView;
        this.productSizeTv = orderDetailsShipmentProductSize;
        this.orderDetailsShipmentProductSizeLayout = orderDetailsShipmentProductSizeLayout;
        this.orderItemContainer = orderItemContainer;
        this.previousDeliveryDateTv = previousEstimatedDeliveryDate;
        this.amountTv = productPrice;
        this.qcFailedLayout = qcFailedLayout;
        this.qcSuccessLayout = qcLayout;
        this.quantityLabelTv = qtyHeader;
        this.sizeHeader = sizeHeader;
    }

    /**
     * Returns the CardView inflated by inflate(), the same object as shipmentCard.
     */
    @NonNull
    public final androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    /**
     * parent is not annotated and may be null. With attachToRoot false it only supplies layout
     * parameters, and the caller must add the returned root to a parent itself.
     */
    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_order, parent, false);
        // i always holds the id being looked up, so when a lookup fails the error reports that id.
        int i = R.id.delayedDeliveryMessage;
        // Each cast assumes the view under that id has the stated type; a different type throws
        // ClassCastException rather than the NullPointerException at the end.
        CustomTextView delayedDeliveryMessage = (CustomTextView) ViewBindings.findChildViewById(view, R.id.delayedDeliveryMessage);
        // Each level continues only if the previous view was found. The first null falls through
        // every closing brace to the throw at the end, and later ids are never searched.
        if (delayedDeliveryMessage != null) {
            i = R.id.deliveryMessageSecondary;
            CustomTextView deliveryMessageSecondary = (CustomTextView) ViewBindings.findChildViewById(view, R.id.deliveryMessageSecondary);
            if (deliveryMessageSecondary != null) {
                i = R.id.deliveryStatus;
                CustomTextView deliveryStatus = (CustomTextView) ViewBindings.findChildViewById(view, R.id.deliveryStatus);
                if (deliveryStatus != null) {
                    i = R.id.deliveryStatusIcon;
                    ImageView deliveryStatusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.deliveryStatusIcon);
                    if (deliveryStatusIcon != null) {
                        i = R.id.deliveryStatusIconLayout;
                        LinearLayout deliveryStatusIconLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.deliveryStatusIconLayout);
                        if (deliveryStatusIconLayout != null) {
                            i = R.id.deliveryStatusLayout;
                            LinearLayout deliveryStatusLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.deliveryStatusLayout);
                            if (deliveryStatusLayout != null) {
                                i = R.id.orderDetailsProductContainerLayout;
                                // The id is orderDetailsProductContainerLayout; like every other
                                // lookup it is required, so dropping it from the layout makes
                                // inflate() throw even though no public field exposes this view.
                                LinearLayout productContainerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.orderDetailsProductContainerLayout);
                                if (productContainerLayout != null) {
                                    i = R.id.orderDetailsShipmentHsBrandLabel;
                                    CustomTextView orderDetailsShipmentHsBrandLabel = (CustomTextView) ViewBindings.findChildViewById(view, R.id.orderDetailsShipmentHsBrandLabel);
                                    if (orderDetailsShipmentHsBrandLabel != null) {
                                        i = R.id.orderDetailsShipmentProductImageView;
                                        HSImageView orderDetailsShipmentProductImageView = (HSImageView) ViewBindings.findChildViewById(view, R.id.orderDetailsShipmentProductImageView);
                                        if (orderDetailsShipmentProductImageView != null) {
                                            i = R.id.orderDetailsShipmentProductName;
                                            CustomTextView orderDetailsShipmentProductName = (CustomTextView) ViewBindings.findChildViewById(view, R.id.orderDetailsShipmentProductName);
                                            if (orderDetailsShipmentProductName != null) {
                                                i = R.id.orderDetailsShipmentProductQuantity;
                                                CustomTextView orderDetailsShipmentProductQuantity = (CustomTextView) ViewBindings.findChildViewById(view, R.id.orderDetailsShipmentProductQuantity);
                                                if (orderDetailsShipmentProductQuantity != null) {
                                                    i = R.id.orderDetailsShipmentProductQuantityLayout;
                                                    LinearLayout productQuantityLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.orderDetailsShipmentProductQuantityLayout);
                                                    if (productQuantityLayout != null) {
                                                        i = R.id.orderDetailsShipmentProductSize;
                                                        CustomTextView orderDetailsShipmentProductSize = (CustomTextView) ViewBindings.findChildViewById(view, R.id.orderDetailsShipmentProductSize);
                                                        if (orderDetailsShipmentProductSize != null) {
                                                            i = R.id.orderDetailsShipmentProductSizeLayout;
                                                            LinearLayout orderDetailsShipmentProductSizeLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.orderDetailsShipmentProductSizeLayout);
                                                            if (orderDetailsShipmentProductSizeLayout != null) {
                                                                i = R.id.orderItemContainer;
                                                                LinearLayout orderItemContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.orderItemContainer);
                                                                if (orderItemContainer != null) {
                                                                    i = R.id.previousEstimatedDeliveryDate;
                                                                    CustomTextView previousEstimatedDeliveryDate = (CustomTextView) ViewBindings.findChildViewById(view, R.id.previousEstimatedDeliveryDate);
                                                                    if (previousEstimatedDeliveryDate != null) {
                                                                        i = R.id.productDetailsHeadLayout;
                                                                        // Looked up as LinearLayoutCompat; like the
                                                                        // container above it is required for inflate() to
                                                                        // succeed without being exposed as a field.
                                                                        LinearLayoutCompat productDetailsHeadLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.productDetailsHeadLayout);
                                                                        if (productDetailsHeadLayout != null) {
                                                                            i = R.id.product_price;
                                                                            CustomTextView productPrice = (CustomTextView) ViewBindings.findChildViewById(view, R.id.product_price);
                                                                            if (productPrice != null) {
                                                                                i = R.id.qcFailedLayout;
                                                                                // Looked up as a plain View because it gets its own
                                                                                // binding next instead of being cast.
                                                                                View qcFailedLayout = ViewBindings.findChildViewById(view, R.id.qcFailedLayout);
                                                                                if (qcFailedLayout != null) {
                                                                                    // Wrapped immediately; the constructor receives the
                                                                                    // binding, not the raw view.
                                                                                    FailedMessageBinding failedMessageBinding = FailedMessageBinding.bind(qcFailedLayout);
                                                                                    i = R.id.qcLayout;
                                                                                    View qcLayout = ViewBindings.findChildViewById(view, R.id.qcLayout);
                                                                                    if (qcLayout != null) {
                                                                                        // qcLayout's binding ends up in the field
                                                                                        // qcSuccessLayout.
                                                                                        MessageBarLayoutBinding messageBarLayoutBinding = MessageBarLayoutBinding.bind(qcLayout);
                                                                                        i = R.id.qtyHeader;
                                                                                        CustomTextView qtyHeader = (CustomTextView) ViewBindings.findChildViewById(view, R.id.qtyHeader);
                                                                                        if (qtyHeader != null) {
                                                                                            i = R.id.sizeHeader;
                                                                                            CustomTextView sizeHeader = (CustomTextView) ViewBindings.findChildViewById(view, R.id.sizeHeader);
                                                                                            if (sizeHeader != null) {
                                                                                                // Reached only when all 22 lookups succeeded; the
                                                                                                // root cast assumes item_order's top view is a
                                                                                                // CardView.
                                                                                                return new OrderItemBinding((androidx.cardview.widget.CardView) view,
                                                                                                        delayedDeliveryMessage,
                                                                                                        deliveryMessageSecondary,
                                                                                                        deliveryStatus,
                                                                                                        deliveryStatusIcon,
                                                                                                        deliveryStatusIconLayout,
                                                                                                        deliveryStatusLayout,
                                                                                                        productContainerLayout,
                                                                                                        orderDetailsShipmentHsBrandLabel,
                                                                                                        orderDetailsShipmentProductImageView,
                                                                                                        orderDetailsShipmentProductName,
                                                                                                        orderDetailsShipmentProductQuantity,
                                                                                                        productQuantityLayout,
                                                                                                        orderDetailsShipmentProductSize,
                                                                                                        orderDetailsShipmentProductSizeLayout,
                                                                                                        orderItemContainer,
                                                                                                        previousEstimatedDeliveryDate,
                                                                                                        productDetailsHeadLayout,
                                                                                                        productPrice,
                                                                                                        failedMessageBinding,
                                                                                                        messageBarLayoutBinding,
                                                                                                        qtyHeader,
                                                                                                        sizeHeader);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if deliveryStatusIcon is missing, i was set to R.id.deliveryStatusIcon just
        // before the failed lookup, so getResourceName supplies its full resource name for the
        // message.
        String missingId = view.getResources().getResourceName(i);
        // A NullPointerException is thrown instead of returning null, so callers never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
