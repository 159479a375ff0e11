/*
 * Binds the order details footer from plain views, without data binding. The footer contains a
 * payment status include, the payment mode header, divider and list, a payment summary list, a
 * shadow card text, shipping name, address and number, and a support section. inflate() builds the
 * layout without attaching it. It then looks up each required child in a fixed order, nesting one
 * check per view, and binds the two includes with their own binding classes. The first lookup that
 * returns null ends the chain and throws with that view's resource name. Otherwise every view is
 * handed to the private constructor, and getRoot() returns the LinearLayout root.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class OrderDetailsFooterBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A nested view binding over the order_details_payment_progress include, built by
     * PaymentStatusBinding.bind().
     */
    @NonNull
    public final PaymentStatusBinding paymentProgress;
    @NonNull
    public final View paymentModeDivider;
    @NonNull
    public final LinearLayout paymentModeLayout;
    @NonNull
    public final RecyclerView paymentModeList;
    @NonNull
    public final CustomTextView paymentModeText;
    @NonNull
    public final RecyclerView paymentSummaryList;
    @NonNull
    public final CustomTextView shadowCardView;
    @NonNull
    public final CustomTextView shippingAddress;
    @NonNull
    public final CustomTextView shippingName;
    @NonNull
    public final CustomTextView shippingNumber;
    /**
     * A data binding over the supportSection include, built through DataBindingUtil.bind() with
     * the default component.
     */
    @NonNull
    public final FooterBinding supportSection;

    /**
     * Only inflate() calls this constructor, after every lookup has succeeded, so no field is
     * null.
     */
    private OrderDetailsFooterBinding(@NonNull LinearLayout rootView, @NonNull PaymentStatusBinding paymentProgress, @NonNull CustomTextView paymentModeText, @NonNull View paymentModeDivider, @NonNull LinearLayout paymentModeLayout, @NonNull RecyclerView paymentModeList, @NonNull RecyclerView paymentSummaryList, @NonNull CustomTextView shadowCardView, @NonNull CustomTextView shippingAddress, @NonNull CustomTextView shippingName, @NonNull CustomTextView shippingNumber, @NonNull FooterBinding supportSection) {
        this.rootView = rootView;
        this.paymentProgress = paymentProgress;
        this.paymentModeText = paymentModeText;
        this.paymentModeDivider = paymentModeDivider;
        this.paymentModeLayout = paymentModeLayout;
        this.paymentModeList = paymentModeList;
        this.paymentSummaryList = paymentSummaryList;
        this.shadowCardView = shadowCardView;
        this.shippingAddress = shippingAddress;
        this.shippingName = shippingName;
        this.shippingNumber = shippingNumber;
        this.supportSection = supportSection;
    }

    @NonNull
    public static OrderDetailsFooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout parameters, and the caller must
        // add getRoot() to a container.
        View root = inflater.inflate(R.layout.order_details_footer, parent, false);
        // i always holds the id of the lookup in progress, so the exception after the chain names
        // the first missing view.
        int i = R.id.order_details_payment_progress;
        View paymentProgressView = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.order_details_payment_progress);
        if (paymentProgressView != null) {
            // The payment progress include is bound before the remaining lookups. If a later view
            // is missing, this nested binding is discarded along with the rest.
            PaymentStatusBinding paymentProgress = PaymentStatusBinding.bind(paymentProgressView);
            i = R.id.payment_mode;
            CustomTextView paymentModeText = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.payment_mode);
            if (paymentModeText != null) {
                // The id is used as it is spelled in the layout resources, and renaming it on only
                // one side makes this lookup fail.
                i = R.id.payment_mode_divder;
                View paymentModeDivider = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.payment_mode_divder);
                if (paymentModeDivider != null) {
                    i = R.id.payment_mode_layout;
                    LinearLayout paymentModeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.payment_mode_layout);
                    if (paymentModeLayout != null) {
                        i = R.id.payment_mode_recycler_view;
                        RecyclerView paymentModeList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.payment_mode_recycler_view);
                        if (paymentModeList != null) {
                            i = R.id.payment_summary_recycler_view;
                            RecyclerView paymentSummaryList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.payment_summary_recycler_view);
                            if (paymentSummaryList != null) {
                                i = R.id.shadow_card_view;
                                CustomTextView shadowCardView = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.shadow_card_view);
                                if (shadowCardView != null) {
                                    i = R.id.shipping_address;
                                    CustomTextView shippingAddress = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.shipping_address);
                                    if (shippingAddress != null) {
                                        i = R.id.shipping_name;
                                        CustomTextView shippingName = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.shipping_name);
                                        if (shippingName != null) {
                                            i = R.id.shipping_number;
                                            CustomTextView shippingNumber = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.shipping_number);
                                            if (shippingNumber != null) {
                                                i = R.id.supportSection;
                                                View supportSectionView = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.supportSection);
                                                if (supportSectionView != null) {
                                                    // DataBindingUtil.bind() returns the binding for
                                                    // that include's layout. The cast only succeeds if
                                                    // the support section layout is a data binding
                                                    // layout whose class is FooterBinding.
                                                    FooterBinding supportSection = (FooterBinding) androidx.databinding.DataBindingUtil.bind(supportSectionView, androidx.databinding.DataBindingUtil.getDefaultComponent());
                                                    // The root must be a LinearLayout, or this cast
                                                    // throws after all lookups have passed.
                                                    return new OrderDetailsFooterBinding((LinearLayout) root, paymentProgress, paymentModeText, paymentModeDivider, paymentModeLayout, paymentModeList, paymentSummaryList, shadowCardView, shippingAddress, shippingName, shippingNumber, supportSection);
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
        // This is reached when any lookup returns null. For example, if shipping_name is missing,
        // i was last set to R.id.shipping_name, so the message names that view and none after it
        // is checked.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns the inflated, still unattached LinearLayout, which callers add to their own view
        // tree.
        return this.rootView;
    }
}
