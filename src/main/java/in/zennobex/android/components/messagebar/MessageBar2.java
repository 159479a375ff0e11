/*
 * Builds and fills a colored message banner. createPaddedView or inflateInto inflates
 * message_bar_layout and caches its container, text and icon views in fields. bindMessage or
 * bindTypedMessage then tints the background, picks an icon by message type, and sets the text
 * with an underlined, bold trailing action or link. The bind methods use the cached views without
 * null checks, so an inflate method must run first, and a later successful inflate points the
 * fields at the new views. Taps on text bound by bindMessage reach the registered
 * MessageBarListener through dispatchMessage.
 */
package in.zennobex.android.components.messagebar;

import static android.graphics.Typeface.BOLD;
import static in.zennobex.android.common.util.StringUtils2.isValid;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import in.zennobex.android.components.ColorRes;
import in.zennobex.android.components.DrawableResources;
import in.zennobex.android.components.LayoutIds;
import in.zennobex.android.components.ViewIds;

public final class MessageBar2 {

    /** The listener. */
    private MessageBarListener listener;

    /** The context. */
    private Context context;

    /** The message details text view. */
    private TextView messageDetailsTextView;

    /** The banner logo image view. */
    private ImageView bannerLogoImageView;

    /** The message bar container. */
    private ConstraintLayout messageBarContainer;

    /**
     * Instantiates a new message bar 2.
     *
     * @param context the context
     */
    public MessageBar2(Context context) {
        // The context supplies the inflater, drawables and colors for every later call and is held
        // for the object's lifetime.
        this.context = context;
    }

    /**
     * Dispatch message.
     *
     * @param _this the  this
     * @param message the message
     */
    public static void dispatchMessage(MessageBar2 _this, in.zennobex.android.domain.response.base.MessageBar2 message) {
        // A tap is forwarded only when the action link passes isValid and a listener is
        // registered; otherwise it is dropped. The listener is read at tap time, so setListener
        // may be called after binding.
        if (isValid(message.getActionLink())) {
            if (_this.listener != null) {
                _this.listener.onMessage(message.getActionLink());
            }
        }
    }

    /**
     * Sets the listener.
     *
     * @param determineMessageBarLink the listener
     */
    public final void setListener(MessageBarListener determineMessageBarLink) {
        // Replaces any earlier listener; passing null makes dispatchMessage ignore taps.
        this.listener = determineMessageBarLink;
    }

    /**
     * Creates the padded view.
     *
     * @param parent the parent
     * @param left the left
     * @param top the top
     * @param right the right
     * @param bottom the bottom
     * @return the linear layout
     */
    public final LinearLayout createPaddedView(@Nullable ListView parent, int left, int top,
                                               int right, int bottom) {

        // The inflater uses parent only to build layout params; attachToRoot is false, so the bar
        // is not added to the ListView but wrapped below instead.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = null;
        if(layoutInflater != null) {
            container = layoutInflater.inflate(LayoutIds.message_bar_layout, parent, false);
        }

        // The cached view fields change only when inflation produced a view; otherwise they keep
        // the views from an earlier inflate.
        if(container != null) {
            messageBarContainer = container.findViewById(ViewIds.messageBarContainer);
            messageDetailsTextView = container.findViewById(ViewIds.message);
            bannerLogoImageView = container.findViewById(ViewIds.imageView2);
        }

        // The padding goes on the wrapper, so it sits outside the bar's own background.
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.addView(container);
        linearLayout.setPadding(left, top, right, bottom);
        return linearLayout;
    }

    /**
     * Inflate into.
     *
     * @param parent the parent
     * @param start the start
     * @param top the top
     * @param end the end
     * @param bottom the bottom
     */
    public final void inflateInto(@Nullable ViewGroup parent, int start, int top, int end,
            int bottom) {

        // With a null parent nothing is inflated, and the cached views are left as they were.
        if (parent != null) {

            // Clearing the parent first means repeated calls replace the bar instead of stacking a
            // second one.
            parent.removeAllViews();

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View container = null;
            if(layoutInflater != null) {
                container = layoutInflater.inflate(LayoutIds.message_bar_layout, parent, false);
            }
            if(container != null) {
                messageBarContainer = container.findViewById(ViewIds.messageBarContainer);
                messageDetailsTextView = container.findViewById(ViewIds.message);
                bannerLogoImageView = container.findViewById(ViewIds.imageView2);
            }

            parent.addView(container);
            // The padding is applied to parent itself and replaces its previous padding.
            parent.setPadding(start, top, end, bottom);
        }
    }

    /**
     * Bind message.
     *
     * @param message the message
     */
    public final void bindMessage(in.zennobex.android.domain.response.base.MessageBar2 message) {

        // The background shape is tinted per type with SRC_IN, which keeps the shape's alpha and
        // replaces its color, so one drawable yields green, blue, red or amber bars.
        Drawable drawable = ContextCompat.getDrawable(context,
                DrawableResources.message_bar_bg);

        if(isValid(message.getMessageType())) {
            // String cases match with equals, so the comparison is case-sensitive: "success" falls
            // to the default branch.
            switch (message.getMessageType()) {
                case "SUCCESS":
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(ColorRes.green_v100), PorterDuff.Mode.SRC_IN));
                        messageBarContainer.setBackground(drawable);
                    }
                    bannerLogoImageView.setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.ic_success));
                    break;
                case "INFO":
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(ColorRes.blue_v100), PorterDuff.Mode.SRC_IN));
                        messageBarContainer.setBackground(drawable);
                    }
                    bannerLogoImageView.setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.ic_info_blue));
                    break;
                case "ERROR":
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(ColorRes.red_v100), PorterDuff.Mode.SRC_IN));
                        messageBarContainer.setBackground(drawable);
                    }
                    bannerLogoImageView.setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.ic_error));
                    break;
                case "WARNING":
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(ColorRes.amber_v100), PorterDuff.Mode.SRC_IN));
                        messageBarContainer.setBackground(drawable);
                    }
                    bannerLogoImageView.setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.ic_warning));
                    break;
                // Unknown types, like invalid ones in the else branch, get the green tint but no
                // icon, so the icon left by the layout or an earlier bind stays.
                default:
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(ColorRes.green_v100), PorterDuff.Mode.SRC_IN));
                        messageBarContainer.setBackground(drawable);
                    }
                    break;
            }
        } else {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(ColorRes.green_v100), PorterDuff.Mode.SRC_IN));
                messageBarContainer.setBackground(drawable);
            }
        }

        // Example: message "Order placed" and action "View" give temp "Order placed View";
        // lastIndexOf("View") is 13 and the length is 17, so characters 13 to 16 are underlined
        // and bold. With no valid message, temp is " View" and the span covers 1 to 5.
        String temp = isValid(message.getMessage()) ? message.getMessage() : "";
        if(isValid(message.getActionText())) {
            temp += " " + message.getActionText();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(temp);

        if(isValid(message.getActionText())) {
            // lastIndexOf picks the appended copy even when the action text also appears inside
            // the message body.
            builder.setSpan(new UnderlineSpan(), temp.lastIndexOf(message.getActionText()), temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(BOLD), temp.lastIndexOf(message.getActionText()), temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        messageDetailsTextView.setText(builder);

        //noinspection CodeBlock2Expr
        messageDetailsTextView.setOnClickListener(view -> {
            // The lambda captures this call's message, and each bind replaces the click listener,
            // so a tap dispatches the link of the most recently bound message.
            MessageBar2.dispatchMessage(MessageBar2.this, message);
        });

    }

    /**
     * Bind typed message.
     *
     * @param messageType the messageType
     * @param messageBody the messageBody
     * @param messageLink the messageLink
     */
    public final void bindTypedMessage(String messageType, String messageBody, @Nullable String messageLink) {

        Drawable drawable = ContextCompat.getDrawable(context,
            DrawableResources.message_bar_bg);

        // Unlike bindMessage, an icon is set only for ERROR, FREE_DELIVERY and OFFER_PLP_MESSAGE;
        // SUCCESS, INFO, WARNING and any other type keep the current icon.
        if (isValid(messageType)) {
            switch (messageType) {
                case "SUCCESS":
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(ColorRes.green_v100), PorterDuff.Mode.SRC_IN));
                        messageBarContainer.setBackground(drawable);
                    }
                    break;
                case "INFO":
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(ColorRes.blue_v100), PorterDuff.Mode.SRC_IN));
                        messageBarContainer.setBackground(drawable);
                    }
                    break;
                case "ERROR":
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(ColorRes.red_v100), PorterDuff.Mode.SRC_IN));
                        messageBarContainer.setBackground(drawable);
                    }
                    bannerLogoImageView.setImageDrawable(context.getResources().getDrawable(DrawableResources.ic_error));
                    break;
                case "WARNING":
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(ColorRes.amber_v100), PorterDuff.Mode.SRC_IN));
                        messageBarContainer.setBackground(drawable);
                    }
                    break;
                // These two types use their background drawables untinted, loaded straight from
                // resources rather than the tinted drawable fetched above.
                case "FREE_DELIVERY":
                    messageBarContainer.setBackground(context.getResources().getDrawable(DrawableResources.message_bar_bg));
                    bannerLogoImageView.setImageDrawable(context.getResources().getDrawable(DrawableResources.ic_free_delivery));
                    break;
                case "OFFER_PLP_MESSAGE":
                    messageBarContainer.setBackground(context.getResources().getDrawable(DrawableResources.offer_message_bar_bg));
                    bannerLogoImageView.setImageDrawable(context.getResources().getDrawable(DrawableResources.ic_offer));
                    break;
                default:
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(
                            ColorRes.green_v100), PorterDuff.Mode.SRC_IN));
                        messageBarContainer.setBackground(drawable);
                    }
                    break;
            }
        } else {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(
                    ColorRes.green_v100), PorterDuff.Mode.SRC_IN));
                messageBarContainer.setBackground(drawable);
            }
        }

        // The text is built as in bindMessage, with messageLink appended as visible, underlined,
        // bold text.
        String temp = isValid(messageBody) ? messageBody : "";

        if(isValid(messageLink)) {
            temp += " " + messageLink;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(temp);

        if(isValid(messageLink)) {
            builder.setSpan(new UnderlineSpan(), temp.lastIndexOf(messageLink), temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(BOLD), temp.lastIndexOf(messageLink), temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // No click listener is set here, so a listener left on the text view by an earlier
        // bindMessage call stays active.
        messageDetailsTextView.setText(builder);
    }

}
