/*
 * Holds the state and views shared by product detail screens and drives them from SKU selection.
 * SkuSelectCallback takes a picked SKU and pin code, resizes the picker and records the selection.
 * It then either updates the size text, notify-me cue and delivery message, or hides them when
 * size is locked. Subclasses react through onSkuChanged and onSelectionUpdated. The fields are
 * public and assigned outside this class, and views may be null, so deliveryMessage and
 * notifyMeView are checked before use.
 */
package in.zennobex.android.activity.base;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.parent.MenuItemsActivityNew;
import in.zennobex.android.adapter.SkuSizePickerAdapter;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.response.PromoDetailResponse;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.interfaces.TabMarkerCallback;
import in.zennobex.android.util.AppLogger;
import in.zennobex.android.util.Util;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Base for product detail screens: SKU picker sizing, size label, notify-me cue and delivery
 * message.
 */
public abstract class ProductDetailBaseActivity
    extends MenuItemsActivityNew {

    public RelativeLayout sizePickerContainer;

    public CustomTextView titleView;

    public RecyclerView sizePickerList;

    public TextView deliveryMessage;

    /**
     * Height in dp, converted to pixels in resizePicker. onSkuSelected checks it against the cap
     * of 168.
     */
    public int sizePickerHeight;

    /**
     * Both flags are set to true on every non-null selection and are never reset in this class.
     */
    public boolean skuSelected;

    public boolean skuChanged;

    public int pickerPosition = 0;

    /**
     * When true, selection hides the picker container, the notify-me view and the delivery view.
     * updateDeliveryInfo then takes the same branch as for a pin code change.
     */
    public boolean isSizeLocked;

    /**
     * Replaced only by onSkuSelected with a non-null SKU. updateSizeLabel reads its attrs
     * directly, so a SKU must be selected before it is called.
     */
    public ProductDetailResponse.SimpleSku selectedSku;

    public boolean isOneSize;

    public boolean isSingleSku;

    public boolean isOutOfStock;

    public boolean isNotifyEnabled;

    public boolean hasSizeChart;

    public PromoDetailResponse promoOffer;

    public SkuSizePickerAdapter sizePickerAdapter;

    public RelativeLayout notifyMeView;

    public ProductDetailResponse productDetail;

    public PromoDetailResponse promoDetail;

    public boolean hasOffers;

    public TextView strikePriceView;

    public TextView offerText;

    public boolean isCodAvailable;

    public LinearLayout offersLayout;

    public LinearLayout emiLayout;

    public String selectedSkuKey;

    public TextView sizeValueText;

    public boolean isLoaded;

    /**
     * isSkuWishListed matches SimpleSku.skuId against these entries with equals.
     */
    public ArrayList<String> wishListSkuIds = new ArrayList<>();

    public View clickableView;

    public LinearLayout codLayout;

    public TextView codView;

    public String selectedPinCode;

    public TextView emiView;

    public TextView deliveryView;

    public TextView returnView;

    public TextView stockView;

    public boolean isExpanded;

    public TextView priceView;

    public boolean isWishListed;

    /**
     * Holds the last pin code passed to onSkuSelected, stored even when it is null. It starts out
     * empty.
     */
    public String lastPinCode = "";

    /**
     * One callback per activity, created together with it.
     */
    public SkuSelectCallback skuSelectionListener = new SkuSelectCallback();

    /**
     * Picker selections land here; outer is the screen the posted picker scroll acts on.
     */
    public class SkuSelectCallback implements TabMarkerCallback {
        public final ProductDetailBaseActivity outer = ProductDetailBaseActivity.this;

        public void onSkuSelected(ProductDetailResponse.SimpleSku sku, String pinCode, boolean pinCodeChanged) {
            // A null SKU changes nothing: no resize, no callbacks and no stored pin code.
            if (sku != null) {
                lastPinCode = pinCode;
                // The picker height grows by 48 dp per SKU plus 30 and is capped at 168. For
                // example 2 SKUs give 126; once the height reaches 139 or more it locks at 168.
                if (sizePickerHeight + 30 < 168) {
                    // Reads productDetail.simpleSkus, so productDetail must already be set here.
                    // For example, 3 SKUs give 3*48+30 = 174, which is capped to 168.
                    sizePickerHeight = Math.min((productDetail.simpleSkus.size() * 48) + 30, 168);
                } else {
                    sizePickerHeight = 168;
                }
                // Applied before selectedSku changes, so the resize depends only on the new
                // height.
                resizePicker();
                selectedSku = sku;

                onSkuChanged();

                skuSelected = true;
                skuChanged = true;


                // With size locked, the picker area and delivery views are hidden instead of being
                // updated.
                if (!isSizeLocked) {
                    // The name is matched ignoring case, and the first match wins. If no attribute
                    // matches the size string, the label keeps its old text.
                    for (ProductDetailResponse.Attribute attr : selectedSku.attrs) {
                        if (attr.name.equalsIgnoreCase(getString(R.string.size))) {
                            sizeValueText.setText(attr.value);
                            break;
                        }
                    }
                    // Out of stock (quantity 0 or less) with canWishList 1 shows the notify-me
                    // cue. Otherwise showNotifyMessage(null) first hides the shared
                    // deliveryMessage view, and updateDeliveryInfo may show it again. skuSelected
                    // is true here, so that call takes its pin-code-changed branch.
                    if (selectedSku != null && selectedSku.availableQuantity <= 0 && selectedSku.canWishList == 1) {
                        showNotifyMessage(getString(R.string.notify_me_cuebar));
                    } else {
                        showNotifyMessage(null);
                        if (productDetail != null && selectedSku != null) {
                            updateDeliveryInfo(skuSelected, productDetail.pinCode, selectedSku.deliveryMsg, selectedSku.eddPrefix);
                        }
                    }

                } else {
                    sizePickerContainer.setVisibility(View.GONE);
                    if (notifyMeView != null) {
                        notifyMeView.setVisibility(View.GONE);
                    }
                    if (deliveryMessage != null) {
                        deliveryMessage.setVisibility(View.GONE);
                    } else if (selectedSku != null && selectedSku.availableQuantity <= 0) {
                        showNotifyMessage(getString(R.string.notify_me_cuebar));
                    }
                }

                // Runs in both branches, after the views reflect the new SKU.
                onSelectionUpdated();

                // The deferred action runs only at full picker height after a pin code change,
                // with a 100 ms delay to allow layout.
                if (pinCodeChanged && sizePickerList != null) {
                    if (sizePickerHeight == 168) {
                        sizePickerList.postDelayed(new androidx.activity.ScrollToLastSkuRunnable(this, 22), 100);
                    }
                }
            }
        }
    }

    /**
     * A null SKU, a null id or an empty wishlist returns false.
     */
    public Boolean isSkuWishListed(ProductDetailResponse.SimpleSku sku) {
        if (sku == null || sku.skuId == null || Util.isNullOrEmpty(wishListSkuIds)) {
            return Boolean.FALSE;
        }
        // The boolean result of contains is autoboxed.
        return wishListSkuIds.contains(sku.skuId);
    }

    public void hideDeliveryMessage() {
        if (deliveryMessage != null) {
            deliveryMessage.setVisibility(View.GONE);
        }
    }

    public void resizePicker() {

        // Width matches the parent, and height is sizePickerHeight converted from dp. The whole
        // params object is replaced, so any margins set earlier on the container are lost.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.dpToPx(this, sizePickerHeight));
        params.height = Util.dpToPx(this, sizePickerHeight);
        sizePickerContainer.setLayoutParams(params);
    }


    /**
     * Null or empty hides the view. The notify-me text bolds characters 4 to 13, so that string
     * resource must be at least 13 characters long.
     */
    public void showNotifyMessage(String message) {
        if (deliveryMessage != null) {
            if (TextUtils.isEmpty(message)) {
                deliveryMessage.setVisibility(View.GONE);
            } else if (getString(R.string.notify_me_cuebar).equals(message)) {
                SpannableStringBuilder builder = new SpannableStringBuilder(message);
                // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge of the span
                // unbolded.
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 4, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                deliveryMessage.setText(builder);
                deliveryMessage.setVisibility(View.VISIBLE);
            } else {
                deliveryMessage.setText(message);
                deliveryMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Out-of-stock or missing SKUs leave the message unchanged. Without a pin code the SKU message
     * is shown only when both prefix and message exist. The final visibility follows whether any
     * text was set.
     */
    public void updateDeliveryInfo(boolean pinCodeChanged, String pinCode, String deliveryMsg, String prefix) {
        if (selectedSku == null || selectedSku.availableQuantity <= 0) {
            return;
        }
        try {
            if (deliveryMessage != null) {
                // Serviceable products build the text from the pin code, SKU message and prefix.
                // Other products show noPinCodeMessage or hide the view.
                if (productDetail.serviceable) {
                    // The plain branch needs both no pin code change and no size lock. With an
                    // empty pin code it keeps the previous text.
                    if (!pinCodeChanged && !isSizeLocked) {
                        if (!TextUtils.isEmpty(pinCode)) {
                            deliveryMessage.setText(getString(R.string.delivery_to_pincode, pinCode));
                        }
                    } else {
                        if (TextUtils.isEmpty(pinCode)) {
                            if (!TextUtils.isEmpty(deliveryMsg) && !TextUtils.isEmpty(prefix)) {
                                // For example, prefix "Get it by " and message " Friday" give "Get
                                // it by Friday".
                                deliveryMessage.setText(prefix.trim() + " " + deliveryMsg.trim());
                            } else {
                                deliveryMessage.setText("");
                                deliveryMessage.setVisibility(View.GONE);
                            }
                        } else {
                            if (TextUtils.isEmpty(deliveryMsg)) {
                                deliveryMessage.setText(getString(R.string.delivery_to_pincode, pinCode.trim()));
                            } else if (!TextUtils.isEmpty(prefix)) {
                                // For example, prefix "Delivery by", message "Monday" and pin code
                                // " 123456 " give "Delivery by Monday to 123456". With a message
                                // but no prefix, the old text stays.
                                deliveryMessage.setText(prefix.trim() + " " + deliveryMsg.trim() + " to " + pinCode.trim());
                            }
                        }

                    }
                    // Visibility follows whatever text is present, so old non-empty text that no
                    // branch replaced keeps the view visible.
                    deliveryMessage.setVisibility(TextUtils.isEmpty(deliveryMessage.getText().toString()) ? View.GONE : View.VISIBLE);
                } else if (!TextUtils.isEmpty(productDetail.noPinCodeMessage)) {
                    deliveryMessage.setText(productDetail.noPinCodeMessage.trim());
                    deliveryMessage.setVisibility(View.VISIBLE);
                } else {
                    deliveryMessage.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Exceptions can only arise inside the deliveryMessage != null block, so the view is
            // non-null here. A null productDetail, for instance, ends with the message hidden.
            AppLogger.logException(e);
            deliveryMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Called during selection, after selectedSku is replaced but before skuSelected and skuChanged
     * are set and before any view is updated.
     */
    public abstract void onSkuChanged();

    /**
     * Called after the size, notify-me and delivery views are updated, and before the delayed
     * picker scroll is posted.
     */
    public abstract void onSelectionUpdated();

    /**
     * Compares the upper-cased attribute name with the size string, so that resource must be upper
     * case for a match.
     */
    public void updateSizeLabel() {
        // Locale.US makes the upper-casing independent of the device locale, so the Turkish
        // dotless i cannot change a name.
        for (ProductDetailResponse.Attribute attr : selectedSku.attrs) {
            if (attr.name.toUpperCase(Locale.US).equals(getString(R.string.size))) {
                sizeValueText.setText(attr.value);
                break;
            }
        }
    }

    /**
     * Click listeners are cleared so the views stop referencing this activity after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        if (clickableView != null) {
            clickableView.setOnClickListener(null);
        }
        if (notifyMeView != null) {
            notifyMeView.setOnClickListener(null);
        }
        super.onDestroy();
    }

}
