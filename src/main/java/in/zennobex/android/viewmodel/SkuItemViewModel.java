/*
 * Observable view model for one size option of a product, computing stock, delivery, price and
 * size text from its SimpleSku. The isFromCart flag picks the data source throughout: cart rows
 * read selectMaxValue, price and edd, other rows read availableQuantity, retailPrice and
 * deliveryMsg. Checked state changes through setChecked or selectSize, and only selectSize also
 * reports the row's position to the IndexCallback.
 */
package in.zennobex.android.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import in.zennobex.android.R;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.interfaces.IndexCallback;
import in.zennobex.android.util.AppUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public final class SkuItemViewModel extends BaseImageViewModel {

    /**
     * Held weakly; getQuantityText dereferences it, so the Context must still be reachable
     * whenever that text is read.
     */
    private WeakReference<Context> context;
    private ProductDetailResponse.SimpleSku simpleSku;
    private boolean checked;
    private boolean samePricesSku;
    private IndexCallback sizeClickListener;
    private int position;
    private boolean serviceable;
    private boolean isFromCart;

    public SkuItemViewModel(ProductDetailResponse.SimpleSku simpleSku, Context context, boolean samePricesSku, IndexCallback indexCallback, int position, boolean serviceable, boolean isFromCart) {
        this.simpleSku = simpleSku;
        this.context = new WeakReference<>(context);
        this.samePricesSku = samePricesSku;
        this.sizeClickListener = indexCallback;
        this.position = position;
        this.serviceable = serviceable;
        this.isFromCart = isFromCart;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public boolean isInStock() {
        if (this.isFromCart) {
            // Any non-zero count is in stock here, whereas isLowStock and isDeliverable need a
            // positive one.
            return this.simpleSku != null && this.simpleSku.selectMaxValue != 0;
        }
        return this.simpleSku != null && this.simpleSku.availableQuantity != 0;
    }

    public boolean isDeliverable() {
        if (this.isFromCart) {
            // Needs all of: the serviceable flag, a selected size, positive stock and a non-empty
            // delivery string (edd in the cart, deliveryMsg elsewhere).
            return this.serviceable && this.simpleSku != null && this.simpleSku.selectMaxValue > 0 && this.simpleSku.isSelected && !TextUtils.isEmpty(this.simpleSku.edd);
        }
        return this.serviceable && this.simpleSku != null && this.simpleSku.isSelected && this.simpleSku.availableQuantity > 0 && !TextUtils.isEmpty(this.simpleSku.deliveryMsg);
    }

    public boolean showPrice() {
        if (this.isFromCart) {
            // A size shows its price when prices differ between sizes and it has stock and a
            // positive price; an out-of-stock size, including a missing SKU, always shows it.
            if ((!this.samePricesSku && this.simpleSku != null && this.simpleSku.selectMaxValue > 0 && this.simpleSku.price > 0) || isOutOfStock()) {
                return true;
            }
            return false;
        } else if ((!this.samePricesSku && this.simpleSku != null && this.simpleSku.availableQuantity > 0 && this.simpleSku.retailPrice > 0.0f) || isOutOfStock()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isLowStock() {
        if (this.isFromCart) {
            // Low stock means a selected size with 1 to 3 units: 3 is low, 4 is not, and 0 is out
            // of stock rather than low.
            return this.simpleSku != null && this.simpleSku.isSelected && this.simpleSku.selectMaxValue > 0 && this.simpleSku.selectMaxValue <= 3;
        }
        return this.simpleSku != null && this.simpleSku.isSelected && this.simpleSku.availableQuantity > 0 && this.simpleSku.availableQuantity <= 3;
    }

    public boolean isOutOfStock() {
        if (this.isFromCart) {
            // A missing SKU counts as out of stock here but not in isUnavailable, which needs a
            // SKU with zero stock.
            return this.simpleSku == null || this.simpleSku.selectMaxValue == 0;
        }
        return this.simpleSku == null || this.simpleSku.availableQuantity == 0;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(10);
    }

    public boolean isUnavailable() {
        if (this.isFromCart) {
            return this.simpleSku != null && this.simpleSku.selectMaxValue == 0;
        }
        return this.simpleSku != null && this.simpleSku.availableQuantity == 0;
    }

    public String getDeliveryText() {
        String deliveryText = null;
        if (this.simpleSku != null) {
            // Starts from "" so a SKU with no prefix or message yields an empty string, while a
            // null SKU yields null.
            deliveryText = "";
            if (!TextUtils.isEmpty(this.simpleSku.eddPrefix)) {
                // Prefix and message are trimmed and joined by one space, so "Delivery " and " in
                // 2 days" give "Delivery in 2 days"; a prefix alone keeps its trailing space.
                deliveryText = this.simpleSku.eddPrefix.trim() + " ";
            }
            if (this.isFromCart) {
                if (!TextUtils.isEmpty(this.simpleSku.edd)) {
                    deliveryText = new StringBuilder(deliveryText).append(this.simpleSku.edd.trim()).toString();
                }
            } else if (!TextUtils.isEmpty(this.simpleSku.deliveryMsg)) {
                deliveryText = new StringBuilder(deliveryText).append(this.simpleSku.deliveryMsg.trim()).toString();
            }
        }
        return deliveryText;
    }

    public String getEddColor() {
        // Falls back to a fixed colour string when the SKU or its colour is missing, so bound
        // views always get a value; getEddTextColor does the same.
        return (this.simpleSku == null || TextUtils.isEmpty(this.simpleSku.eddColor)) ? "#ffcc33" : this.simpleSku.eddColor;
    }

    public String getEddTextColor() {
        return (this.simpleSku == null || TextUtils.isEmpty(this.simpleSku.eddTextColor)) ? "#333333" : this.simpleSku.eddTextColor;
    }

    public String getPriceText() {
        String formatPrice = null;
        if (this.isFromCart) {
            if (!(this.simpleSku == null || this.simpleSku.selectMaxValue <= 0 || this.simpleSku.price <= 0)) {
                String pricePrefix = AppUtils.PRICE_PREFIX;
                // DecimalFormat applies only the last grouping interval, so this groups by threes:
                // a price of 1234567 formats as 1,234,567.
                formatPrice = new DecimalFormat("##,##,##,###").format(this.simpleSku.price);
            }
        } else if (!(this.simpleSku == null || this.simpleSku.availableQuantity <= 0 || this.simpleSku.retailPrice <= 0.0f)) {
            formatPrice = AppUtils.formatPrice(this.simpleSku.retailPrice);
        }
        return formatPrice;
    }

    public String getQuantityText() {
        String restQuantityStr = null;
        if (this.isFromCart) {
            // Uses the same test as isLowStock, so the text is non-null exactly when that returns
            // true; a selected size with 2 units formats rest_qty with 2.
            if (!(this.simpleSku == null || !this.simpleSku.isSelected || this.simpleSku.selectMaxValue <= 0 || this.simpleSku.selectMaxValue > 3)) {
                restQuantityStr = this.context.get().getString(R.string.rest_qty, this.simpleSku.selectMaxValue);
            }
        } else if (!(this.simpleSku == null || !this.simpleSku.isSelected || this.simpleSku.availableQuantity <= 0 || this.simpleSku.availableQuantity > 3)) {
            restQuantityStr = this.context.get().getString(R.string.rest_qty, this.simpleSku.availableQuantity);
        }
        return restQuantityStr;
    }

    public String getSize() {
        if (this.isFromCart) {
            return (this.simpleSku == null || TextUtils.isEmpty(this.simpleSku.size)) ? null : this.simpleSku.size;
        } else if (this.simpleSku == null || this.simpleSku.attrs == null) {
            return null;
        } else {
            // Scans attrs in order and returns the value of the first entry named size in any
            // letter case, skipping null entries and empty names.
            for (int i = 0; i < this.simpleSku.attrs.size(); i++) {
                if (this.simpleSku.attrs.get(i) != null && !TextUtils.isEmpty(this.simpleSku.attrs.get(i).name) && this.simpleSku.attrs.get(i).name.equalsIgnoreCase("size")) {
                    return this.simpleSku.attrs.get(i).value;
                }
            }
            return null;
        }
    }

    public static void selectSize(SkuItemViewModel skuItemViewModel) {
        skuItemViewModel.checked = true;
        skuItemViewModel.notifyPropertyChanged(10);
        // checked is set and notified before the listener runs; with a null listener only the
        // local state changes.
        if (skuItemViewModel.sizeClickListener != null) {
            skuItemViewModel.sizeClickListener.onIndexSelected(skuItemViewModel.position);
        }
    }
}
