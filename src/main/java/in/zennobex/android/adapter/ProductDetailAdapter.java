/*
 * Drives an expandable list of product-page sections: one optional delivery row that shows pincode
 * controls and delivery messages, and arrow rows whose single child is a WebView of HTML text with
 * attribute labels above it. Callers load state through updateSectionList, addDeliverySection,
 * setProductInfo, bindDeliveryInfo and the setters. The list then pulls views from getGroupView
 * and getChildView, which read those fields. A title's group type comes from comparing it with the
 * localized delivery string, while child content is chosen by matching the title against fixed
 * English labels. The expand and collapse callbacks record the toggled position so that the next
 * group render animates that row's arrow once.
 */
package in.zennobex.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import in.zennobex.android.R;
import in.zennobex.android.activity.HSWebviewActivity;
import in.zennobex.android.api.model.ProductAttr;
import in.zennobex.android.api.model.ProductSubAttr;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.common.model.VisualCues;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.components.CustomProgressbar;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.model.DeliveryMessage;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "q1";
    /**
     * Rebuilt on each bindDeliveryInfo call and handed to the inner adapter every time the
     * delivery row is rendered.
     */
    private List<DeliveryMessage> deliveryMessages;
    /**
     * Created each time a delivery row view is inflated. setEddInfo runs only at that moment, so
     * later color or presale changes reach the inner adapter only through a newly inflated row.
     */
    private DeliveryMessageAdapter deliveryMessagesAdapter;
    private String edd;
    /**
     * Set by markEddChanged and cleared by the next delivery-row render, which shows the loading
     * fade once.
     */
    private boolean eddChanged;
    private String eddColor;
    private String eddPrefix;
    private String eddSecondaryMsg;
    private String eddSuffix;
    private String eddTextColor;
    private String gender;
    private boolean isEddDifferentForSKUs;
    private boolean isInternationalPreorder;
    private boolean isReturnInfoDifferentForSKUs;
    private List<ProductDetailResponse.Attribute> mAttributes;
    private Context mContext;
    /**
     * Position of the group last expanded or collapsed. getGroupView resets it to -1 after
     * animating that group's arrow.
     */
    private int mGroupPosition;
    private LayoutInflater mInflater;
    /**
     * Section titles in display order. It stays null until updateSectionList first runs.
     */
    private List<String> mList;
    private String mPreOrderDes;
    private List<ProductAttr> mProductAttrs;
    private String mProductDes;
    private String mShippingInfo;
    private String moreInfoDesc;
    private View.OnClickListener onClickListener;
    private int preSale;
    private int productID;
    private String selectedSize;
    private boolean serviceable;
    private boolean shouldShowEddSecondaryMsg;
    private boolean showPinCodeBasedEdd;
    private boolean showSizePicker;
    private boolean showSizePickerDropdown;
    private String sizePickerDropdownLabel;

    private String pinCode;
    private String preorderAction, preorderInfo;

    /**
     * Caches the title and arrow views of an arrow row in the row's tag, so recycled views skip
     * findViewById.
     */
    public final class ArrowRowHolder {
        public TextView rowNameView;
        public ImageView rowArrowView;

        private ArrowRowHolder() {
        }
    }

    /**
     * Cached views of the delivery row, stored as the inflated view's tag and reused whenever the
     * list recycles that view.
     */
    public final class DeliverySectionHolder {
        public CustomTextView checkPinCodeView;
        public CustomTextView deliveryToPinCodeView;
        public CustomTextView selectedSizeView;
        public CustomTextView eddDropdownLabelView;
        public RelativeLayout eddDropdownLayout;
        public CustomProgressbar eddProgressBar;
        public RelativeLayout deliveryMessageContainer;
        public UnScrollRecyclerView deliveryMessagesList;

        private DeliverySectionHolder() {
        }
    }

    /**
     * Cached WebView and attribute container of a section's child view.
     */
    public final class WebViewHolder {
        public WebView webView;
        public LinearLayout attributesLayout;

        private WebViewHolder() {
        }
    }

    /**
     * Counts sections without failing before updateSectionList has created the list, returning 0
     * in that case.
     */
    public int getSectionCount() {
        if (this.mList != null) {
            return this.mList.size();
        }
        return 0;
    }

    /**
     * The listener is attached to both the check-pincode text and the size dropdown, so it must
     * tell them apart by view.
     */
    public ProductDetailAdapter(Context context, View.OnClickListener listener, int productID) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
        this.onClickListener = listener;
        this.productID = productID;
    }

    /**
     * Reuses the same list and clears it, which also removes any delivery title added earlier, so
     * addDeliverySection has to be called again after each update. For example, with both flags
     * true the list becomes [aboutPreOrder, shippingAndReturns]. It does not notify the list
     * itself.
     */
    public void updateSectionList(ProductDetailResponse data, boolean isSellerPartnered) {
        this.mPreOrderDes = data.preOrderDescription;
        if (this.mList == null) {
            this.mList = new ArrayList();
        }
        this.mList.clear();
        if (data.showPreOrderInfo) {
            this.mList.add(this.mContext.getString(R.string.aboutPreOrder));
        }
        if (data.showShippingInfo) {
            this.mList.add(this.mContext.getString(R.string.shippingAndReturns));
        }
    }

    /** Puts the delivery row (check pincode, delivery messages) first, for a page whose header holds none. */
    public void addDeliverySection() {
        // Needs mList to exist, so updateSectionList must run first. Each call inserts one more
        // delivery title at index 0, shifting every other section down by one.
        this.mList.add(0, this.mContext.getString(R.string.delivery));
    }

    public String getSelectedSize() {
        return this.selectedSize;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each section has exactly one child, the content view built in getChildView.
        return 1;
    }

    @Override
    public int getGroupCount() {
        return this.mList.size();
    }

    @Override
    public int getGroupTypeCount() {
        // Matches the two values getGroupType returns, so the list hands each group a recycled
        // view of the matching layout.
        return 2;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Only a title equal to the localized "delivery" string (addDeliverySection's) gets type 0;
        // no title added in updateSectionList matches it, so those rows use the arrow layout.
        return !this.mList.get(groupPosition).equals(this.mContext.getString(R.string.delivery)) ? 1 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child content is not an object; getChildView builds it from the adapter's fields
        // instead.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so a section's id changes when a title is inserted before it.
        return (long) groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    @SuppressLint("CutPasteId")
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        String group = (String) getGroup(groupPosition);
        // Type 0 is the delivery row and type 1 the arrow row; convertView is always of the same
        // type because of getGroupTypeCount.
        switch (getGroupType(groupPosition)) {
            case 0:
                DeliverySectionHolder holder;
                // Listeners, the dropdown label and the inner messages adapter are set up only
                // when a view is first inflated, and later renders reuse them.
                if (convertView == null) {
                    holder = new DeliverySectionHolder();
                    convertView = this.mInflater.inflate(R.layout.pdp_delivery_section_row_item, parent, false);
                    holder.checkPinCodeView = (CustomTextView) convertView.findViewById(R.id.checkPinCode);
                    holder.eddProgressBar = (CustomProgressbar) convertView.findViewById(R.id.edd_progress_bar);
                    holder.deliveryMessageContainer = (RelativeLayout) convertView.findViewById(R.id.deliveryMessageContainer);
                    holder.deliveryToPinCodeView = (CustomTextView) convertView.findViewById(R.id.deliveryToPinCodeTextView);
                    holder.selectedSizeView = (CustomTextView) convertView.findViewById(R.id.selectedSizeTextView);

                    holder.eddDropdownLayout = (RelativeLayout) convertView.findViewById(R.id.eddDropdown);
                    holder.eddDropdownLayout.setOnClickListener(onClickListener);
                    holder.eddDropdownLabelView = (CustomTextView) holder.eddDropdownLayout.findViewById(R.id.eddDropdownLabel);
                    // The label is applied only at inflation; an empty label leaves the layout's
                    // own text.
                    if (!TextUtils.isEmpty(sizePickerDropdownLabel)) {
                        holder.eddDropdownLabelView.setText(sizePickerDropdownLabel);
                    }

                    holder.checkPinCodeView.setOnClickListener(this.onClickListener);
                    holder.deliveryMessagesList = (UnScrollRecyclerView) convertView.findViewById(R.id.deliveryMessagesList);
                    holder.deliveryMessagesList.setScrollingEnable(false);
                    holder.deliveryMessagesList.setLayoutManager(new LinearLayoutManager(this.mContext));
                    this.deliveryMessagesAdapter = new DeliveryMessageAdapter(this.mContext);
                    this.deliveryMessagesAdapter.setEddInfo(this.eddColor, this.preSale, this.eddTextColor, this.shouldShowEddSecondaryMsg, this.eddSecondaryMsg);
                    holder.deliveryMessagesList.setAdapter(this.deliveryMessagesAdapter);
                    convertView.setTag(holder);
                } else {
                    holder = (DeliverySectionHolder) convertView.getTag();
                }
                // Hidden on every bind because a recycled view may still show a spinner from an
                // earlier fade.
                holder.eddProgressBar.setVisibility(View.GONE);

                holder.checkPinCodeView.setVisibility(this.showPinCodeBasedEdd ? View.VISIBLE : View.GONE);
                // With no pincode the row shows the check-pincode prompt and the plain delivery
                // title. With pincode 110001 it shows the edit prompt and the delivery_to_pincode
                // string formatted with 110001.
                holder.checkPinCodeView.setText(TextUtils.isEmpty(this.pinCode)
                        ? this.mContext.getString(R.string.check_pincode)
                        : this.mContext.getString(R.string.edit_pincode));
                holder.deliveryToPinCodeView.setText(TextUtils.isEmpty(this.pinCode)
                        ? this.mContext.getString(R.string.delivery)
                        : this.mContext.getString(R.string.delivery_to_pincode, this.pinCode));

                // Messages are pushed on every render, so a bindDeliveryInfo followed by a list
                // refresh shows the new list without inflating again.
                this.deliveryMessagesAdapter.setItems(this.deliveryMessages);
                this.deliveryMessagesAdapter.notifyDataSetChanged();

                // Hides the messages, shows the spinner for 500 ms, then restores them. Resetting
                // the flag limits this to the first render after markEddChanged. The no-argument
                // Handler posts to the looper of the calling thread, which is the thread rendering
                // the list.
                if (eddChanged) {
                    holder.deliveryMessagesList.setAlpha(0f);
                    holder.eddProgressBar.setVisibility(View.VISIBLE);
                    // Show the refreshed messages after a short loading indicator
                    new Handler().postDelayed(() -> {
                        holder.eddProgressBar.setVisibility(View.GONE);
                        holder.deliveryMessagesList.setAlpha(1f);
                    }, 500);
                    eddChanged = false;
                }

                // The size dropdown appears only when the dropdown is enabled, the size picker is
                // shown, and either delivery date or return info varies by SKU. The message
                // container is visible in both branches.
                if (showSizePickerDropdown && (isEddDifferentForSKUs || isReturnInfoDifferentForSKUs) && showSizePicker) {
                    holder.deliveryMessageContainer.setVisibility(View.VISIBLE);
                    holder.eddDropdownLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.deliveryMessageContainer.setVisibility(View.VISIBLE);
                    holder.eddDropdownLayout.setVisibility(View.GONE);
                }

                // Example: selectedSize "M" shows "for size M"; a null or empty size hides the
                // line.
                if (!TextUtils.isEmpty(this.selectedSize)) {
                    holder.selectedSizeView.setVisibility(View.VISIBLE);
                    holder.selectedSizeView.setText("for size " + this.selectedSize);
                } else {
                    holder.selectedSizeView.setVisibility(View.GONE);
                }

                // When the delivery date is the same for every SKU, the layout is rebuilt in code.
                // The dropdown goes below the message container with 14dp top and 12dp left
                // margins, and the container goes below the selected-size container with a 12dp
                // top margin.
                if (!isEddDifferentForSKUs) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.BELOW, R.id.deliveryMessageContainer);
                    lp.topMargin = AppUtils.dpToPx(14.0f, this.mContext);
                    lp.leftMargin = AppUtils.dpToPx(12.0f, this.mContext);
                    holder.eddDropdownLayout.setLayoutParams(lp);
                    lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.BELOW, R.id.selected_size_container);
                    lp.topMargin = AppUtils.dpToPx(12.0f, this.mContext);
                    holder.deliveryMessageContainer.setLayoutParams(lp);
                }

                return convertView;
            case 1:
                ArrowRowHolder arrowHolder;
                if (convertView == null) {
                    arrowHolder = new ArrowRowHolder();
                    convertView = this.mInflater.inflate(R.layout.pdp_group_item_arrow_layout, parent, false);
                    arrowHolder.rowNameView = (TextView) convertView.findViewById(R.id.rowName1);
                    arrowHolder.rowArrowView = (ImageView) convertView.findViewById(R.id.rowImage);
                    convertView.setTag(arrowHolder);
                    view = convertView;
                } else {
                    arrowHolder = (ArrowRowHolder) convertView.getTag();
                    view = convertView;
                }
                arrowHolder.rowArrowView.setVisibility(View.VISIBLE);
                // Only the group just toggled rotates its arrow. Resetting to -1 keeps later
                // re-renders of that group from rotating it again.
                if (groupPosition == this.mGroupPosition) {
                    this.mGroupPosition = -1;
                    AnimationUtil.rotateArrow(arrowHolder.rowArrowView, isExpanded);
                }
                arrowHolder.rowNameView.setText(group);
                return view;
            default:
                return convertView;
        }
    }

    /**
     * Merges the response-level delivery data with overrides from the selected SKU, then builds
     * the message list. It reads isEddDifferentForSKUs, showSizePicker and showSizePickerDropdown,
     * so setProductInfo and setShowSizePicker should run before it.
     */
    public void bindDeliveryInfo(ProductDetailResponse data, ProductDetailResponse.SimpleSku selectedSKU) {
        // Cleared rather than appended to, so repeated calls do not pile up messages.
        if (this.deliveryMessages == null) {
            this.deliveryMessages = new ArrayList();
        } else {
            this.deliveryMessages.clear();
        }

        // data.deliveryMessages must be non-null here, since addAll is called on it directly.
        if (data != null) {
            this.edd = data.edd;
            this.eddPrefix = data.eddPrefix;
            this.eddColor = data.eddColor;
            this.eddTextColor = data.eddTextColor;
            this.showPinCodeBasedEdd = data.showPincodeBasedEdd;
            this.eddSuffix = data.eddSuffix;
            this.pinCode = data.pinCode;
            this.preSale = data.isPresale;
            // The secondary line is shown only when the visual cues hold a TEXT cue reading
            // EXPRESS DELIVERY.
            this.shouldShowEddSecondaryMsg = data.visualCues != null && !data.visualCues.isEmpty() && hasExpressDeliveryCue(data.visualCues);
            this.serviceable = data.serviceable;
            this.isInternationalPreorder = data.isInternationalPreorder;
            this.preorderAction = data.preorderAction;
            this.preorderInfo = data.preorderInfo;
            this.eddSecondaryMsg = data.eddSecondaryMsg;

            this.deliveryMessages.addAll(data.deliveryMessages);
        }

        // The SKU replaces only the delivery text, prefix, colors and secondary message. Pincode,
        // suffix and preorder fields keep their values from data, or from an earlier call when
        // data is null.
        if (selectedSKU != null) {
            this.edd = selectedSKU.deliveryMsg;
            this.eddPrefix = selectedSKU.eddPrefix;
            this.eddColor = selectedSKU.eddColor;
            this.eddTextColor = selectedSKU.eddTextColor;
            this.eddSecondaryMsg = selectedSKU.eddSecondaryMsg;

            // Recomputed from data, so a null data turns the secondary message off even when a SKU
            // is given.
            this.shouldShowEddSecondaryMsg = data != null && data.visualCues != null && !data.visualCues.isEmpty() && hasExpressDeliveryCue(data.visualCues);
        }

        // The SKU's own delivery message is appended after the response messages only in the
        // dropdown case where return info differs by SKU.
        if (showSizePickerDropdown && isReturnInfoDifferentForSKUs && selectedSKU != null && selectedSKU.deliveryMessage != null) {
            this.deliveryMessages.add(selectedSKU.deliveryMessage);
        }

        // Prefix and suffix are trimmed so the delivery message does not carry stray edge spaces.
        if (!TextUtils.isEmpty(this.eddPrefix)) {
            this.eddPrefix = this.eddPrefix.trim();
        }
        if (!TextUtils.isEmpty(this.eddSuffix)) {
            this.eddSuffix = this.eddSuffix.trim();
        }

        // The estimated-date message goes first unless the per-SKU dropdown case applies, meaning
        // the date varies, the picker is shown and the dropdown is enabled. Example: varying dates
        // with the picker shown but the dropdown disabled still inserts it. An empty date adds
        // nothing.
        if (!TextUtils.isEmpty(this.edd) && (!isEddDifferentForSKUs || !showSizePicker || !showSizePickerDropdown)) {
            this.deliveryMessages.add(0, new DeliveryMessage(true, 1, this.eddPrefix, this.edd, this.eddSuffix, this.preorderInfo, this.preorderAction, this.isInternationalPreorder, this.pinCode, this.productID));
        }
    }

    /**
     * Does not refresh the list; the spinner fade appears on the next render of the delivery row.
     */
    public void markEddChanged() {
        this.eddChanged = true;
    }

    /**
     * Stores the content and flags read by the child views and by bindDeliveryInfo, without
     * notifying the list.
     */
    public void setProductInfo(String mProductDes, String shippingInfoPrefix, String shippingInfo, String moreInfo, ArrayList<ProductDetailResponse.Attribute> mAttributes, List<ProductAttr> mProductAttrs, String gender, boolean isEddDifferentForSKUs, boolean isReturnInfoDifferentForSKUs, String sizePickerDropdownLabel, boolean showSizePickerDropdown) {
        this.mProductDes = mProductDes;
        // A value that StringUtils2.isNotEmpty rejects is stored as null.
        if (!StringUtils2.isNotEmpty(moreInfo)) {
            moreInfo = null;
        }
        this.moreInfoDesc = moreInfo;
        // The prefix is joined with no separator; prefix "A" and info "B" give "AB".
        if (!TextUtils.isEmpty(shippingInfoPrefix)) {
            this.mShippingInfo = shippingInfoPrefix + shippingInfo;
        } else {
            this.mShippingInfo = shippingInfo;
        }
        this.gender = gender;
        this.mProductAttrs = mProductAttrs;
        this.mAttributes = mAttributes;

        this.isEddDifferentForSKUs = isEddDifferentForSKUs;
        this.isReturnInfoDifferentForSKUs = isReturnInfoDifferentForSKUs;
        this.sizePickerDropdownLabel = sizePickerDropdownLabel;
        this.showSizePickerDropdown = showSizePickerDropdown;
    }

    public void setSelectedSize(String size) {
        this.selectedSize = size;
    }

    /**
     * Refreshes the list so the delivery row re-evaluates dropdown visibility. Messages already
     * built by bindDeliveryInfo are not rebuilt.
     */
    public void setShowSizePicker(boolean showSizePicker) {
        this.showSizePicker = showSizePicker;
        notifyDataSetChanged();
    }

    /**
     * Same joining as in setProductInfo, followed by a refresh so the shipping child shows the new
     * text.
     */
    public void setShippingInfoWithPrefix(String shippingInfo, String mShippingInfoPrefix) {
        if (!TextUtils.isEmpty(mShippingInfoPrefix)) {
            this.mShippingInfo = mShippingInfoPrefix + shippingInfo;
        } else {
            this.mShippingInfo = shippingInfo;
        }
        notifyDataSetChanged();
    }

    /**
     * Records the toggled group so its next getGroupView animates the arrow toward the collapsed
     * state.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        this.mGroupPosition = groupPosition;
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Same recording as on collapse; getGroupView then rotates the arrow using the isExpanded
        // value it receives.
        this.mGroupPosition = groupPosition;
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String encodedHtml;
        WebViewHolder holder;
        // Only arrow sections get content. The delivery section's child is the empty FrameLayout
        // returned at the end.
        switch (getGroupType(groupPosition)) {
            case 1:
                // Attribute rows are added only when the view is inflated, so a recycled view
                // keeps rows built from the fields as they were at that time.
                if (convertView == null) {
                    holder = new WebViewHolder();
                    convertView = this.mInflater.inflate(R.layout.list_row_webview_layout, parent, false);
                    holder.webView = (WebView) convertView.findViewById(R.id.webView);
                    holder.attributesLayout = (LinearLayout) convertView.findViewById(R.id.attributesLayout);
                    LinearLayout listItemLayout = (LinearLayout) convertView.findViewById(R.id.webview_list_item_layout);
                    final int leftMargin = AppUtils.dpToPx(20.0f, this.mContext);
                    final int topMargin = AppUtils.dpToPx(12.0f, this.mContext);
                    // Adds a SUITABLE FOR row when a gender is set and is neither women nor men in
                    // any letter case. For example, "Unisex" shows SUITABLE FOR followed by
                    // Unisex.
                    if (this.gender != null && !this.gender.toLowerCase().equals("women") && !this.gender.toLowerCase().equals("men")) {
                        CustomTextView attributeNameView = new CustomTextView(this.mContext);

                        attributeNameView.setTypeface(Typeface.createFromAsset(this.mContext.getAssets(), this.mContext.getString(R.string.averta_semibold)));
                        attributeNameView.setText("SUITABLE FOR");

                        attributeNameView.setTextSize(14);
                        attributeNameView.setTextColor(this.mContext.getResources().getColor(R.color.stone_gray));

                        attributeNameView.setPadding(leftMargin, 0, 0, 0);

                        holder.attributesLayout.addView(attributeNameView);

                        CustomTextView attributeValueView = new CustomTextView(this.mContext);
                        attributeValueView.setPadding(leftMargin, 0, 0, 0);
                        attributeValueView.setTextSize(14);
                        attributeValueView.setText(this.gender);
                        attributeValueView.setTextColor(this.mContext.getResources().getColor(R.color.stone_gray));

                        holder.attributesLayout.addView(attributeValueView);

                    }


                    // Only attributes named colour, in any case, with a non-empty value add a
                    // COLOUR label and its value. Each attribute's name must be non-null.
                    if (this.mAttributes != null) {
                        for (ProductDetailResponse.Attribute attribute : this.mAttributes) {
                            if (attribute.name.toLowerCase().equals("colour") && attribute.value != null && !TextUtils.isEmpty(attribute.value)) {
                                CustomTextView tv_ColorValue = new CustomTextView(this.mContext);
                                tv_ColorValue.setPadding(leftMargin, topMargin, 0, 0);
                                tv_ColorValue.setTextColor(this.mContext.getResources().getColor(R.color.stone_gray));

                                tv_ColorValue.setTypeface(Typeface.createFromAsset(this.mContext.getAssets(), this.mContext.getString(R.string.averta_semibold)));

                                tv_ColorValue.setTextSize(14);
                                tv_ColorValue.setText("COLOUR");
                                holder.attributesLayout.addView(tv_ColorValue);

                                CustomTextView attributeValueBrand = new CustomTextView(this.mContext);
                                attributeValueBrand.setText(attribute.value);
                                attributeValueBrand.setTextSize(14);
                                attributeValueBrand.setTextColor(this.mContext.getResources().getColor(R.color.stone_gray));
                                attributeValueBrand.setPadding(leftMargin, 0, 0, 0);

                                holder.attributesLayout.addView(attributeValueBrand);
                            }
                        }
                    }

                    // Each shown ProductAttr adds a semibold name, then its value if present, then
                    // its sub-attributes. Named sub-attributes appear as "Fabric : Cotton", while
                    // unnamed ones with a value appear as "- Cotton".
                    if (this.mProductAttrs != null) {
                        for (ProductAttr attr : this.mProductAttrs) {
                            if (attr.isShowAttr) {
                                CustomTextView attributeNameView = new CustomTextView(this.mContext);
                                attributeNameView.setText(attr.attributeName);
                                attributeNameView.setTextColor(this.mContext.getResources().getColor(R.color.stone_gray));
                                attributeNameView.setPadding(leftMargin, topMargin, 0, 0);
                                attributeNameView.setTypeface(Typeface.createFromAsset(this.mContext.getAssets(), this.mContext.getResources().getString(R.string.averta_semibold)));
                                attributeNameView.setTextSize(14);
                                holder.attributesLayout.addView(attributeNameView);
                                if (attr.attributeValue != null) {
                                    CustomTextView attributeValueView = new CustomTextView(this.mContext);
                                    attributeValueView.setText(attr.attributeValue);
                                    attributeValueView.setPadding(leftMargin, 0, 0, 0);
                                    attributeValueView.setTextSize(14);
                                    attributeValueView.setTextColor(this.mContext.getResources().getColor(R.color.stone_gray));


                                    holder.attributesLayout.addView(attributeValueView);
                                }
                                if (attr.productSubAttrList != null) {
                                    for (ProductSubAttr subAttr : attr.productSubAttrList) {
                                        if (subAttr.isShowAttrName) {
                                            CustomTextView subAttributeName = new CustomTextView(this.mContext);
                                            subAttributeName.setTextSize(14);
                                            subAttributeName.setPadding(leftMargin, 0, 0, 0);

                                            subAttributeName.setTextColor(this.mContext.getResources().getColor(R.color.stone_gray));

                                            subAttributeName.setText(subAttr.subAttributeName + " : " + subAttr.attributeValue);
                                            holder.attributesLayout.addView(subAttributeName);
                                        } else if (!TextUtils.isEmpty(subAttr.attributeValue)) {
                                            CustomTextView subAttributeValue = new CustomTextView(this.mContext);
                                            subAttributeValue.setPadding(leftMargin, 0, 0, 0);

                                            subAttributeValue.setText("- " + subAttr.attributeValue);
                                            subAttributeValue.setTextSize(14);
                                            subAttributeValue.setTextColor(this.mContext.getResources().getColor(R.color.stone_gray));

                                            holder.attributesLayout.addView(subAttributeValue);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    convertView.setTag(holder);
                } else {
                    holder = (WebViewHolder) convertView.getTag();
                }
                // Settings are reapplied on every bind, and the client is reset to null so a
                // recycled view drops the link handler of a shipping section.
                if (!(holder == null || holder.webView == null)) {
                    holder.webView.requestFocus();
                    holder.webView.getSettings().setSupportZoom(true);
                    holder.webView.getSettings().setLoadWithOverviewMode(true);
                    holder.webView.setBackgroundColor(Color.TRANSPARENT);
                    holder.webView.getSettings().setDefaultFontSize(14);
                    holder.webView.setWebViewClient(null);
                }
                String htmlStr = "";
                // Matches exact English titles. A title that matches none of them leaves htmlStr
                // empty and keeps whatever attribute visibility the recycled view had.
                switch (this.mList.get(groupPosition)) {
                    case "Product details":
                        htmlStr = wrapHtml(this.mProductDes);
                        holder.attributesLayout.setVisibility(View.VISIBLE);
                        break;
                    case "Shipping & returns":
                        htmlStr = wrapHtml(this.mShippingInfo);
                        // A link tap in the shipping text opens HSWebviewActivity with the URL and
                        // a Return Policy title, reloads the shipping HTML, and returns true so
                        // the WebView does not navigate itself.
                        holder.webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                Intent returnPolicyIntent = new Intent(ProductDetailAdapter.this.mContext, HSWebviewActivity.class);
                                returnPolicyIntent.putExtra("WEB_URL", url);
                                returnPolicyIntent.putExtra("INTENT_EXTRA_TITLE", "Return Policy");
                                ProductDetailAdapter.this.mContext.startActivity(returnPolicyIntent);
                                // The reload uses only wrapHtml, without the font wrapper added
                                // below, so the reloaded text loses that font-face.
                                holder.webView.loadDataWithBaseURL(null, ProductDetailAdapter.wrapHtml(ProductDetailAdapter.this.mShippingInfo), "text/html", "UTF-8", "about:blank");
                                return true;
                            }
                        });
                        holder.attributesLayout.setVisibility(View.GONE);
                        break;
                    case "More info":
                        htmlStr = wrapHtml(this.moreInfoDesc);
                        holder.attributesLayout.setVisibility(View.GONE);
                        break;
                    case "About pre-order":
                        htmlStr = wrapHtml(this.mPreOrderDes);
                        holder.attributesLayout.setVisibility(View.GONE);
                        break;
                }


                // Content already wrapped by wrapHtml is placed inside a second html document that
                // declares a font-face loaded from the app's averta-regular.otf asset.
                encodedHtml = "<html><head><style>@font-face {font-family: 'sans serif'; color:#828282; src: url('file:///android_asset/averta-regular.otf');}body {font-family: 'sans serif'; color:#828282;}</style></head><body style=\"font-family: sans serif color:#828282\">" + htmlStr + "</body></html>";

                // No base URL is given; about:blank becomes the history entry.
                holder.webView.loadDataWithBaseURL(null, encodedHtml, "text/html", "UTF-8", "about:blank");
                return convertView;
        }
        return new FrameLayout(this.mContext);
    }


    /**
     * Built by string concatenation, so a null argument appears as the text null in the body.
     */
    public static String wrapHtml(String mPreOrderDes) {

        return "<html><style type=\"text/css\">span {line-height: 1.4 !important;}</style><body style=\"color:#828282;line-height:1.4 !important;\">" + mPreOrderDes + "</body></html>";
    }

    /**
     * Walks the cues in order and stops at the first one whose UI type is TEXT and whose text is
     * EXPRESS DELIVERY, both compared ignoring case. A null or empty list gives false, while a cue
     * with a null type or text would throw.
     */
    public static boolean hasExpressDeliveryCue(List<VisualCues> visualCues) {
        boolean hasExpressDeliveryCue = false;
        if (visualCues != null && !visualCues.isEmpty()) {
            for (int i = 0; i < visualCues.size(); i += 1) {
                if ((visualCues.get(i)).getUiType().equalsIgnoreCase("TEXT")) {
                    if ((visualCues.get(i)).getText().equalsIgnoreCase("EXPRESS DELIVERY")) {
                        hasExpressDeliveryCue = true;
                        break;
                    }
                }
            }
        }
        return hasExpressDeliveryCue;
    }
}
