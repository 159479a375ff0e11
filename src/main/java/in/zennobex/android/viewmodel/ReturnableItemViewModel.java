/*
 * Turns returnable order items into the labels, lists and dialog of a return screen. Most getters
 * read the single item passed to the three- or four-argument constructor, and they return an empty
 * string or null when the item or its field is missing. getImageUrls instead walks the list given
 * to the list constructor. The product name and brand setters write straight into that item
 * object, while the other setters only fill this model's own fields, of which
 * getReturnQuantityText reads returnableQty. The context supplies string resources and hosts the
 * invalid-return dialog.
 */
package in.zennobex.android.viewmodel;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import in.zennobex.android.R;
import in.zennobex.android.api.model.ReturnReasons;
import in.zennobex.android.api.response.OrderReturnInfoResponse;
import in.zennobex.android.model.ReturnRefundResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for one returnable order item, or for a list of them when built with the list
 * constructor; the getters return display text or null so a binding can hide empty rows.
 */
public final class ReturnableItemViewModel extends BaseObservable {

    private String selectedReturnReason;
    private String returnReason;
    private String reasonForNoReturn;
    private String returnItemQuantity;
    private Context context;
    /**
     * Model-level count set through setReturnableQty; together with the item's own returnableQty
     * it gates the "n of m" quantity text.
     */
    private int returnableQty;
    private String size;
    private int totalReturnableQty;
    /**
     * Starts as an empty list, so the first three constructors still give the getter a list; the
     * four-argument constructor replaces it with the caller's list as given.
     */
    private List<ReturnReasons> commonReturnReasonsList = new ArrayList<>();
    private double returnRefund;
    private ProgressDialog progress1;
    /**
     * Null when built with the one-argument or list constructor. The item-based getters then fall
     * back to "" or null, but the item setters and getQuantityList dereference it directly.
     */
    private OrderReturnInfoResponse.ReturnableOrderItem returnableOrderItem;
    private final String ITEM_ACTION_RETURN = "RETURN";

    /**
     * Set only by the list constructor and read only by getImageUrls.
     */
    public List<OrderReturnInfoResponse.ReturnableOrderItem> returnableItems;

    public ReturnableItemViewModel(Context context) {
        this.context = context;
    }

    public ReturnableItemViewModel(Context context, List<OrderReturnInfoResponse.ReturnableOrderItem> returnableItems) {
        this.context = context;
        this.returnableItems = returnableItems;
    }


    public ReturnableItemViewModel(Context context, OrderReturnInfoResponse.ReturnableOrderItem returnableOrderItem) {
        this.context = context;
        this.returnableOrderItem = returnableOrderItem;
    }

    public ReturnableItemViewModel(Context context, OrderReturnInfoResponse.ReturnableOrderItem returnableOrderItem, List<ReturnReasons> commonReturnReasonsList) {
        this.context = context;
        this.returnableOrderItem = returnableOrderItem;
        this.commonReturnReasonsList = commonReturnReasonsList;

    }

    public void setProductName(String productName) {
        // Writes into the shared item object, so the change shows wherever that item is used; a
        // null item throws NullPointerException.
        returnableOrderItem.productName = productName;
    }

    public void setHsBrandLabel(String hsBrandLabel) {
        returnableOrderItem.hsBrandLabel = hsBrandLabel;
    }

    public void setReturnableQty(int returnableQty) {
        this.returnableQty = returnableQty;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setReasonForNoReturn(String reasonForNoReturn) {
        this.reasonForNoReturn = reasonForNoReturn;
    }

    public void setReturnRefund(double returnRefund) {
        this.returnRefund = returnRefund;
    }

    public String getHsBrandLabel() {
        // An empty brand label is treated like a missing one, and both give "".
        return returnableOrderItem != null && !TextUtils.isEmpty(returnableOrderItem.hsBrandLabel) ? returnableOrderItem.hsBrandLabel : "";
    }

    public String getProductName() {
        return returnableOrderItem != null && returnableOrderItem.productName != null ? returnableOrderItem.productName : "";
    }

    public String getImgUrl() {
        // Unlike the name and brand getters, this gives null, not "", when the URL is missing.
        return returnableOrderItem != null && returnableOrderItem.imgUrl != null ? returnableOrderItem.imgUrl : null;
    }

    /**
     * Each call adds to totalReturnableQty without resetting it, so calling this twice counts
     * every item twice; only items with an image URL and a positive returnable quantity are
     * counted and listed.
     */
    public ArrayList getImageUrls() {
        ArrayList<String> images = new ArrayList<>();
        if (returnableItems != null) {
            for (int index = 0; index < returnableItems.size(); index++) {
                // Example: items with (url, qty 2), (url, qty 0) and (no url, qty 3) give a
                // one-URL list and add 2 to totalReturnableQty.
                if (returnableItems.get(index).imgUrl != null && returnableItems.get(index).returnableQty > 0) {
                    totalReturnableQty = totalReturnableQty + returnableItems.get(index).returnableQty;
                    images.add(returnableItems.get(index).imgUrl);
                }
            }
        }
        return images;
    }

    /**
     * The "n of m" form needs a reason already chosen on the item and a positive returnableQty on
     * this model as well; without both it falls back to the plain quantity, and it is null when
     * nothing is returnable.
     */
    public Spanned getReturnQuantityText() {
        // Example: item returnableQty 2, initialQty 3, a chosen reason and a positive model
        // returnableQty give the quantity label followed by "2 of 3" in bold.
        if (returnableOrderItem != null && returnableOrderItem.returnableQty > 0 && returnableOrderItem.selectedReturnReason != null && returnableQty > 0) {
            return Html.fromHtml(context.getString(R.string.return_item_quantity) + " <b>" + returnableOrderItem.returnableQty + " of " + returnableOrderItem.initialQty + "</b>");
        } else if (returnableOrderItem != null && returnableOrderItem.returnableQty > 0) {
            // Example: item returnableQty 2 with no chosen reason gives the item quantity label, a
            // space and 2.
            return Html.fromHtml(context.getString(R.string.item_quantity) + ' ' + returnableOrderItem.returnableQty);
        }
        return null;
    }

    /**
     * Lists "1" through initialQty as strings; it is empty when initialQty is zero or less, and
     * returnableOrderItem must not be null here.
     */
    public ArrayList getQuantityList() {
        ArrayList<String> quantityList = new ArrayList<>();
        Log.d("Jordan", "getQuantityList: " + returnableOrderItem.initialQty);
        // Example: initialQty 3 gives "1", "2", "3", in that order.
        for (int index = 1; index <= returnableOrderItem.initialQty; index++) {
            quantityList.add(index + "");
        }
        return quantityList;
    }

    public Spanned getSelectedReasonText() {
        // The chosen reason follows the reason label in bold; an empty reason gives null, just
        // like a missing one.
        if (returnableOrderItem != null && !TextUtils.isEmpty(returnableOrderItem.selectedReturnReason)) {
            return Html.fromHtml(context.getString(R.string.return_item_reason) + " <b>" + returnableOrderItem.selectedReturnReason + "</b>");
        }
        return null;
    }

    public String getSizeText() {
        // Only the first attribute is read, and the line is hidden when its value is "One size" in
        // any letter case.
        if (returnableOrderItem != null && returnableOrderItem.skuAttrsInfosList != null && returnableOrderItem.skuAttrsInfosList.size() > 0 && !returnableOrderItem.skuAttrsInfosList.get(0).value.equalsIgnoreCase("One size")) {
            return context.getString(R.string.return_item_size) + " " + returnableOrderItem.skuAttrsInfosList.get(0).value;
        } else {
            return null;
        }
    }

    public Spanned getRefundText() {
        // A refund of zero or less gives null, so only positive refunds get a line.
        if (returnableOrderItem != null && returnableOrderItem.returnRefund > 0) {
            // The refund is rounded to a whole number, so 249.5 shows as 250.
            return Html.fromHtml(context.getString(R.string.return_item_refund) + " <font color='#62bd7f'><b>" + context.getResources().getString(R.string.rupee_symbol) + Math.round(returnableOrderItem.returnRefund) + "</b></font>");
        }
        return null;
    }

    /**
     * The whole refund of a return: the cash amount; merchandise, referral and loyalty credit are the parts of it that go to credits.
     */
    public double getTotalAmount(ReturnRefundResponse response) {
        // Reads only the cash field, and response must not be null.
        return response.cash;
    }

    public List<ReturnReasons> getCommonReturnReasonsList() {
        // Returns the stored list itself, so changes the caller makes are seen by this model.
        return commonReturnReasonsList;
    }

    public SpannableString getNotEligibleText() {
        // The text is a fixed literal, not a string resource, which is what keeps the span offsets
        // below valid.
        String infoText = "Uh-oh. This item is not eligible for return. Why?";
        SpannableString spannableString = new SpannableString(infoText);
        // Offsets 45 to 49 pick out "Why?" at the end of the text above; changing that text means
        // moving these offsets too.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 45, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 45, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Static so it can be called from a binding with the model passed in; it needs
     * returnableOrderItem to be non-null.
     */
    public static void showInvalidReturnDialog(ReturnableItemViewModel returnItemViewModel) {
        Dialog returnItemListDialog = new Dialog(returnItemViewModel.context);
        // The title feature must be requested before setContentView, because Android rejects
        // window features requested after content is set.
        returnItemListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        returnItemListDialog.setContentView(R.layout.order_return_invalid_dialog);
        TextView cancelPickupDialogButton = returnItemListDialog.findViewById(R.id.order_return_pickup_cancel_dialog);
        TextView references = returnItemListDialog.findViewById(R.id.order_return_invalid_textview);
        // Shows the item's own reasonForNoReturn, not the value stored by setReasonForNoReturn.
        references.setText(returnItemViewModel.returnableOrderItem.reasonForNoReturn);
        cancelPickupDialogButton.setOnClickListener(v -> returnItemListDialog.dismiss());
        // A tap outside the dialog also dismisses it, in addition to the button above.
        returnItemListDialog.setCanceledOnTouchOutside(true);
        returnItemListDialog.show();
    }

}
