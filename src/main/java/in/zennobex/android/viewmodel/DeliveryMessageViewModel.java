/*
 * Exposes one delivery message of a product page to data binding. Its getters turn a possibly null
 * DeliveryMessage and optional colors into non-null strings, icons and flags, using empty strings
 * or fixed defaults when a value is missing. The context is held weakly and read back when icons
 * are tinted or when startPreorderActivity builds a deep-link intent from the message's preorder
 * fields. The position and total count tell the layout whether another message follows this one.
 */
package in.zennobex.android.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;

import in.zennobex.android.R;
import in.zennobex.android.model.DeliveryMessage;
import in.zennobex.android.util.DeepLinkHelper;

import java.lang.ref.WeakReference;

public final class DeliveryMessageViewModel extends BaseImageViewModel {

    private DeliveryMessage deliveryMessage;
    private int totalMessages;
    private int position;
    private int preSale;
    private String eddColor;
    private String eddTextColor;

    /**
     * Held weakly so the view model does not keep the Context alive; every use calls get(), which
     * yields null once the context has been collected.
     */
    private WeakReference<Context> context;
    private String eddSecondaryMsg;
    private boolean shouldShowEddSecondaryMsg;

    public DeliveryMessageViewModel(Context context, DeliveryMessage deliveryMessage, int totalMessages,
                                    int position, int preSale, String eddColor,
                                    String eddTextColor, String eddSecondaryMsg,
                                    boolean shouldShowEddSecondaryMsg) {
        this.context = new WeakReference<Context>(context);
        this.deliveryMessage = deliveryMessage;
        this.totalMessages = totalMessages;
        this.position = position;
        this.preSale = preSale;
        this.eddColor = eddColor;
        this.eddTextColor = eddTextColor;
        this.eddSecondaryMsg = eddSecondaryMsg;
        this.shouldShowEddSecondaryMsg = shouldShowEddSecondaryMsg;
    }

    /**
     * Returns the suffix only when hasEdd() also holds, so a suffix with no EDD message gives ""
     * even though hasEddSuffix() reports true.
     */
    public String getEddSuffix() {
        return hasEdd() && deliveryMessage != null && !TextUtils.isEmpty(deliveryMessage.eddSuffix) ?
                deliveryMessage.eddSuffix : "";
    }

    public boolean hasEddSuffix() {
        return deliveryMessage != null && !TextUtils.isEmpty(deliveryMessage.eddSuffix);
    }

    /**
     * An EDD counts only when the isEdd flag is set and eddMsg is non-empty; either one alone is
     * not enough.
     */
    public boolean hasEdd() {
        return deliveryMessage != null && deliveryMessage.isEdd && !TextUtils.isEmpty(deliveryMessage.eddMsg);
    }

    /**
     * Falls back to a fixed hex color string when no color was passed or it is empty, so the
     * binding always receives a value; getEddTextColor does the same with its own default.
     */
    public String getEddColor() {
        return !TextUtils.isEmpty(eddColor) ? eddColor : "#ffcc33";
    }

    public String getEddTextColor() {
        return !TextUtils.isEmpty(eddTextColor) ? eddTextColor : "#333333";
    }

    public String getEddMsg() {
        return deliveryMessage != null && !TextUtils.isEmpty(deliveryMessage.eddMsg) ?
                deliveryMessage.eddMsg : "";
    }

    public String getEddSecondaryMsg() {
        return eddSecondaryMsg != null && !TextUtils.isEmpty(eddSecondaryMsg) ?
                eddSecondaryMsg : "";
    }

    public boolean hasMsg() {
        return (deliveryMessage != null && !TextUtils.isEmpty(deliveryMessage.msg));
    }

    /**
     * Positions are zero-based: with totalMessages 3, positions 0 and 1 return true and position 2
     * returns false; with totalMessages 0, position 0 tests 0 < -1 and returns false.
     */
    public boolean hasNextMessage() {
        return position < totalMessages - 1;
    }

    public boolean isInternationalPreorder() {
        return (deliveryMessage != null && deliveryMessage.isInternationalPreorder);
    }

    public String getMsg() {
        return deliveryMessage != null && !TextUtils.isEmpty(deliveryMessage.msg) ?
                deliveryMessage.msg : "";
    }

    /**
     * Type 1 or an EDD message gets the tick; anything else, including a null message, gets the
     * close icon. getIconTintColor applies the same test, so icon and tint stay paired.
     */
    public int getTickOrCloseIcon() {
        return deliveryMessage != null && (deliveryMessage.type == 1 || deliveryMessage.isEdd) ?
                R.drawable.ic_tick_36 : R.drawable.ic_close;
    }

    /**
     * Resolves the color through the weak context on each call, so the context must still be alive
     * when the binding reads it.
     */
    public int getIconTintColor() {
        return deliveryMessage != null && (deliveryMessage.type == 1 || deliveryMessage.isEdd) ?
                context.get().getResources().getColor(R.color.black) : context.get().getResources().getColor(R.color.coral_red);
    }

    /**
     * Returns an empty SpannableString rather than null when there is no preorder info, so the
     * view can bind it directly; otherwise the underline spans the whole text from 0 to its
     * length.
     */
    public SpannableString getUnderlinedPreorderInfo() {
        // Underline text
        if (deliveryMessage == null || TextUtils.isEmpty(deliveryMessage.preorderInfo)) {
            return new SpannableString("");
        }
        SpannableString content = new SpannableString(deliveryMessage.preorderInfo);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        return content;
    }

    /**
     * Static so a binding can pass the view model in, and it reads the private context and message
     * fields directly. The deep link comes from preorderAction, and the EDD text, pincode and
     * product id are added as extras before the activity is started from the same context.
     */
    public static void startPreorderActivity(DeliveryMessageViewModel deliveryMessageViewModel) {
        Intent intent = DeepLinkHelper.getDeepLinkIntent(deliveryMessageViewModel.context.get(), deliveryMessageViewModel.deliveryMessage.preorderAction, "Preorder", null, null, deliveryMessageViewModel.context.get().getString(R.string.segment_product_details), null, null);
        intent.putExtra("FROM_SCREEN",
                deliveryMessageViewModel.context.get().getString(R.string.segment_product_details));
        intent.putExtra("EDD", deliveryMessageViewModel.deliveryMessage.eddMsg);
        intent.putExtra("FROM_PINCODE", deliveryMessageViewModel.deliveryMessage.pinCode);
        intent.putExtra("PRODUCT_ID", deliveryMessageViewModel.deliveryMessage.productID);
        deliveryMessageViewModel.context.get().startActivity(intent);
    }

    /**
     * Unlike getEddSecondaryMsg, this also requires shouldShowEddSecondaryMsg, so a message can be
     * present yet hidden; the result is a boxed Boolean.
     */
    public Boolean hasEddSecondaryMsg() {
        return (shouldShowEddSecondaryMsg && eddSecondaryMsg != null && !TextUtils.isEmpty(eddSecondaryMsg));
    }
}
