/*
 * Shows a return-and-refund screen in a RecyclerView, built from a list of
 * ReturnRefundDetailWrapper rows. Each row's type and paymentType strings are compared, ignoring
 * case, against string resources to pick a view type, a layout and a holder. Binding reads each
 * row and passes the user's refund choices to the hosting ReturnItemsRefundActivity, which the
 * context is cast to, through setRefundMode, setAccountHolderName, setAccountNumber and
 * setIfscCode. The row list is changed in place: taps move the radioButtonChecked flag between
 * rows, insert or remove a credit breakdown row, and swap the bank refund row for an account entry
 * row (switchAddAccountToBank swaps it back). Each such change is followed by
 * notifyDataSetChanged.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.ReturnItemsRefundActivity;
import in.zennobex.android.api.model.OrderReturnItemRequest;
import in.zennobex.android.api.model.RefundDetailsStatus;
import in.zennobex.android.api.model.ReturnRefundDetailWrapper;
import in.zennobex.android.api.response.CreditInformation;
import in.zennobex.android.api.response.RefundOrderSummary;
import in.zennobex.android.databinding.ReturnRefundCreditInfoBinding;
import in.zennobex.android.model.RefundTypeItem;
import in.zennobex.android.model.ReturnRefundResponse;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.HelpCenterUtil;
import in.zennobex.android.util.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps the caller's list reference as it is, so rows inserted or removed here also
 * change the caller's list, and the item count always follows that list's current size.
 */
public final class ReturnRefundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType. Types 1 and 4, 5 and 6, and 7 and 8 share a
     * layout but stay separate types, so binding can treat them differently and RecyclerView keeps
     * their holders in separate pools.
     */
    private static final int ITEM_TYPE_ITEM_IMAGE_LIST = 0;
    private static final int ITEM_TYPE_ITEM_SEPARATOR = 1;
    private static final int ITEM_TYPE_RETURN_REFUND_INFO = 2;
    private static final int ITEM_TYPE_RETURN_REFUND_CREDIT_DETAIL_INFO = 3;
    private static final int ITEM_TYPE_SEPARATOR = 4;
    private static final int ITEM_TYPE_POL_HOPS_CREDIT = 5;
    private static final int ITEM_TYPE_POL_BACK_TO_ACCOUNT = 6;
    private static final int ITEM_TYPE_COD_HOPS_CREDIT = 7;
    private static final int ITEM_TYPE_COD_REFUND_TO_BANK = 8;
    private static final int ITEM_TYPE_COD_ADD_ACCOUNT = 9;
    private static final int ITEM_TYPE_REFUND_CREDIT_HEADER = 10;
    private static final int ITEM_TYPE_BOTTOM_POLICY = 12;
    private static final int ITEM_TYPE_RETURN_REFUND = 13;

    /**
     * Used both as a Context and, through casts, as ReturnItemsRefundActivity, so it must be that
     * activity or the casts throw ClassCastException.
     */
    private Context mContext;
    /**
     * The rows to show. Each wrapper's type (and, for option rows, its paymentType) selects the
     * view type, and radioButtonChecked marks the chosen refund option.
     */
    private List<ReturnRefundDetailWrapper> returnRefundDetailWrapperList;
    private OrderReturnItemRequest mOrderReturnItemRequest;
    /**
     * Product image URLs and matching counts for the horizontal image strip. The constructor
     * replaces these empty defaults with the caller's lists, and the strip is only built when both
     * lists are non-empty.
     */
    private List<String> mImageUrlList = new ArrayList<>();
    private List mProductCountList = new ArrayList();
    private ReturnImagesAdapter mOrderReturnsImgListAdapter;
    /**
     * Credit breakdown built when the details row is expanded. The breakdown row binds against
     * whatever this list holds at that moment.
     */
    private List<RefundTypeItem> mRefundCreditDetailList = new ArrayList<>();
    private in.zennobex.android.adapter.RefundCreditsAdapter creditRefundDetailsAdapter;
    /**
     * True while the breakdown row sits under the details row. It is one flag for the whole
     * adapter, toggled by the dropdown tap.
     */
    private boolean creditListAdded = false;
    /**
     * Picks the return-tag wording for several strings. It also sets how far from the end new bank
     * rows are inserted: two rows from the end instead of one.
     */
    private boolean isReturnTagMessage;
    /**
     * Lets the details row send the default refund mode to the activity only on its first bind, so
     * the rebinds after each notifyDataSetChanged do not overwrite a mode the user picked later.
     */
    private boolean refundModeDefaulted = false;

    /**
     * Stores the given references; nothing is copied or validated here.
     */
    public ReturnRefundAdapter(Context context, List<ReturnRefundDetailWrapper> returnRefundDetails
            , OrderReturnItemRequest orderReturnItemRequest, List<String> imageUrls, List itemCount
            , boolean isReturnTagMessage) {
        this.mContext = context;
        this.returnRefundDetailWrapperList = returnRefundDetails;
        this.mOrderReturnItemRequest = orderReturnItemRequest;
        this.mImageUrlList = imageUrls;
        this.mProductCountList = itemCount;
        this.isReturnTagMessage = isReturnTagMessage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (type) {
            case ITEM_TYPE_ITEM_IMAGE_LIST:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.returnable_item_image_list, viewGroup, false);
                viewHolder = new ImageListViewHolder(view);
                break;

            case ITEM_TYPE_ITEM_SEPARATOR:
            case ITEM_TYPE_SEPARATOR:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.returnable_item_separator, viewGroup, false);
                viewHolder = new SeparatorViewHolder(view);
                break;

            case ITEM_TYPE_POL_HOPS_CREDIT:
            case ITEM_TYPE_POL_BACK_TO_ACCOUNT:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.order_refund_details_item, viewGroup, false);
                viewHolder = new RefundTypeViewHolder(view);
                break;

            case ITEM_TYPE_COD_HOPS_CREDIT:
            case ITEM_TYPE_COD_REFUND_TO_BANK:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.order_refund_details_item, viewGroup, false);
                viewHolder = new RefundTypeAltViewHolder(view);
                break;

            case ITEM_TYPE_COD_ADD_ACCOUNT:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.refund_to_bank_account, viewGroup, false);
                viewHolder = new BankAccountViewHolder(view);
                break;

            case ITEM_TYPE_RETURN_REFUND_INFO:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.return_refund_credit_details, viewGroup, false);
                viewHolder = new RefundDetailsViewHolder(view);
                break;

            case ITEM_TYPE_RETURN_REFUND_CREDIT_DETAIL_INFO:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.detail_credit_information, viewGroup, false);
                viewHolder = new CreditDetailViewHolder(view);
                break;

            case ITEM_TYPE_REFUND_CREDIT_HEADER:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.refund_credit_header, viewGroup, false);
                viewHolder = new RefundHeaderViewHolder(view);
                break;

            case ITEM_TYPE_BOTTOM_POLICY:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.returnable_item_policy, viewGroup, false);
                viewHolder = new PolicyViewHolder(view);
                break;

            case ITEM_TYPE_RETURN_REFUND:
                ReturnRefundCreditInfoBinding binding;
                // Inflates through data binding with the default component; the holder keeps the
                // binding object and reaches every view through its fields.
                binding = (ReturnRefundCreditInfoBinding) androidx.databinding.DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        R.layout.return_refund_credit_info
                        , viewGroup
                        , false
                        , androidx.databinding.DataBindingUtil.getDefaultComponent());
                viewHolder = new CreditInfoViewHolder(binding);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        int type = getItemViewType(position);
        if (type == ITEM_TYPE_ITEM_IMAGE_LIST) {
            if (mOrderReturnItemRequest != null && mOrderReturnItemRequest.items != null) {
                // Counts units, not lines: each item's qty is added only when it is positive.
                // Example: quantities 2, 0 and 1 give 3 and the text "Returning 3 items"; a total
                // of 0 or 1 uses the singular "item".
                int returningItemCount = 0;

                for (int i = 0; i < mOrderReturnItemRequest.items.size(); i++) {
                    if (mOrderReturnItemRequest.items.get(i).qty > 0) {
                        returningItemCount += mOrderReturnItemRequest.items.get(i).qty;
                    }
                }
                String itemCountText = returningItemCount > 1 ? " items" : " item";

                // With an address, the zip code is shown in bold through Html.fromHtml; if the
                // address has no zip code, the text is left as it was. Without an address,
                // isSelfCourier decides whether the courier wording is added.
                if (mOrderReturnItemRequest.address != null) {
                    if (mOrderReturnItemRequest.address.zipCode != null) {
                        String zipCodeText = mOrderReturnItemRequest.address.zipCode;
                        ((ImageListViewHolder) viewHolder).noOfItemsText.setText(
                                Html.fromHtml("Returning " + returningItemCount + itemCountText
                                        + " - Pickup from <b>" + zipCodeText + "</b>"));
                    }
                } else if (mOrderReturnItemRequest.isSelfCourier) {
                    ((ImageListViewHolder) viewHolder).noOfItemsText.setText(
                            "Returning " + returningItemCount + itemCountText + " - via courier"
                    );
                } else {
                    ((ImageListViewHolder) viewHolder).noOfItemsText.setText(
                            "Returning " + returningItemCount + itemCountText
                    );
                }
            }
            // A new image adapter and a new horizontal layout manager are attached on every bind
            // of this row.
            if (mImageUrlList.size() > 0 && mProductCountList.size() > 0) {
                mOrderReturnsImgListAdapter = new ReturnImagesAdapter(mImageUrlList,
                        mProductCountList);
                ((ImageListViewHolder) viewHolder).imageRecycler.setAdapter(
                        mOrderReturnsImgListAdapter);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext,
                        RecyclerView.HORIZONTAL, false);
                ((ImageListViewHolder) viewHolder).imageRecycler.setLayoutManager(mLayoutManager);
                mOrderReturnsImgListAdapter.notifyDataSetChanged();
            }
        } else if (type == ITEM_TYPE_SEPARATOR) {
            // Only the item_separator type is resized here, to 12 dp converted to pixels. The
            // returnable_item_separator type uses the same layout but keeps its inflated height,
            // and RecyclerView never hands a holder of one type to the other.
            ViewGroup.LayoutParams layoutParams =
                    ((SeparatorViewHolder) viewHolder).separatorLayout.getLayoutParams();
            int dpToPixel = AppUtils.dpToPixel(12f, mContext);
            layoutParams.height = dpToPixel;
            ((SeparatorViewHolder) viewHolder).separatorLayout.setLayoutParams(layoutParams);
        } else if (type == ITEM_TYPE_RETURN_REFUND) {
            // Rows of this type without an orderSummary are left unbound.
            if (returnRefundDetailWrapperList.get(position).orderSummary != null) {

                RefundOrderSummary refundOrderSummary = returnRefundDetailWrapperList.
                        get(position).orderSummary;

                if (refundOrderSummary.getRefundDetails() != null) {
                    String labelText = refundOrderSummary.getRefundDetails().getLabelText();
                    String amount = refundOrderSummary.getRefundDetails().getAmount();
                    // Label and amount are joined by one space, and only the amount gets the
                    // colour span. Example: label "Refund" (6 characters) and amount "250" give a
                    // span from 7 to 10. Color.parseColor throws IllegalArgumentException for a
                    // colour string it cannot parse.
                    SpannableString spannableString = new SpannableString(labelText + " " + amount);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(
                            refundOrderSummary.getRefundDetails().getColor())),
                            labelText.length() + 1, labelText.length() + 1 + amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((CreditInfoViewHolder) viewHolder).binding.titleText.setText(spannableString);
                }

                // getPricingData must not be null, since isEmpty is called on it. An empty list
                // leaves the nested recycler without a new adapter.
                if (!refundOrderSummary.getPricingData().isEmpty()) {
                    PricingBreakupAdapter pricingDetailAdapter = new PricingBreakupAdapter(refundOrderSummary.getPricingData());
                    ((CreditInfoViewHolder) viewHolder).binding.recyclerView.setAdapter(pricingDetailAdapter);
                }

                // With credit information, the footer and divider are shown and filled. Without
                // it, the footer keeps its space in the layout but is invisible, while the divider
                // is taken out of the layout.
                if (refundOrderSummary.getCreditInformation() != null) {
                    ((CreditInfoViewHolder) viewHolder).binding.footerLayout.setVisibility(View.VISIBLE);
                    ((CreditInfoViewHolder) viewHolder).binding.bottomDivider.setVisibility(View.VISIBLE);
                    CreditInformation creditInformation = refundOrderSummary.getCreditInformation();
                    ((CreditInfoViewHolder) viewHolder).binding.subtitleText.setText(creditInformation.getTitle());
                    ((CreditInfoViewHolder) viewHolder).binding.actionText.setText(creditInformation.getInformation());
                } else {
                    ((CreditInfoViewHolder) viewHolder).binding.footerLayout.setVisibility(View.INVISIBLE);
                    ((CreditInfoViewHolder) viewHolder).binding.bottomDivider.setVisibility(View.GONE);
                }
                ((CreditInfoViewHolder) viewHolder).binding.actionText.setOnClickListener(
                        (v) -> {
                            // Whatever the action text currently displays is passed on as the page
                            // to open; after the bind above, that is the credit information's
                            // information string when one exists.
                            if (((CreditInfoViewHolder) viewHolder).binding.actionText.getText() != null) {
                                HelpCenterUtil.getInstance().openWebPageWithLogin(
                                        mContext, ((CreditInfoViewHolder) viewHolder).
                                                binding.actionText.getText().toString());
                            }
                        }
                );
            }
        } else if (type == ITEM_TYPE_RETURN_REFUND_INFO) {

            // The owp_payment string is sent as the refund mode before anything else, on the first
            // bind of this row only.
            if (!refundModeDefaulted) {
                ((ReturnItemsRefundActivity) mContext).setRefundMode(
                        mContext.getResources().getString(R.string.owp_payment));
                refundModeDefaulted = true;
            }

            // The total header is shown when any of cash, referral, loyalty or merchandise is
            // positive. The amount comes from the activity's view model and is rounded to a whole
            // number. If every part is zero, or there is no response, the header is hidden.
            if (returnRefundDetailWrapperList.get(position).returnRefundResponse != null) {
                if ((returnRefundDetailWrapperList.get(position).returnRefundResponse.cash > 0)
                        || returnRefundDetailWrapperList.get(position).returnRefundResponse.referral > 0
                        || returnRefundDetailWrapperList.get(position).returnRefundResponse.loyalty > 0
                        || returnRefundDetailWrapperList.get(position).returnRefundResponse.merchandise > 0) {
                    ((RefundDetailsViewHolder) viewHolder).headerText.setText(
                            "Your total refund amount is "
                                    + mContext.getResources().getString(R.string.rupee_symbol) +
                                    Math.round(((ReturnItemsRefundActivity) mContext).returnItemViewModel.getTotalAmount(
                                            returnRefundDetailWrapperList.get(position).returnRefundResponse)));
                } else {
                    ((RefundDetailsViewHolder) viewHolder).headerText.setVisibility(View.GONE);
                }
            } else {
                ((RefundDetailsViewHolder) viewHolder).headerText.setVisibility(View.GONE);
            }

            if (returnRefundDetailWrapperList.get(position).returnRefundResponse != null) {
                // credits sums merchandise, referral and loyalty only, while the comparison string
                // uses the rounded cash value. When the two strings match, the complete wording is
                // chosen. Example: merchandise 100 and cash 100 give equal strings; merchandise
                // 60, loyalty 40 and cash 120 do not.
                String credits = formatRupeeTotal(returnRefundDetailWrapperList.get(position).returnRefundResponse);
                double cashRefundAmount = returnRefundDetailWrapperList.get(position).returnRefundResponse != null
                        ? returnRefundDetailWrapperList.get(position).returnRefundResponse.cash : 0;
                if (credits.equals(mContext.getResources().getString(R.string.rupee_symbol)
                        + Math.round(cashRefundAmount))) {
                    // With the return-tag flag set, both branches use the same
                    // credits_return_with_return_tag wording. The flag only decides between
                    // complete_credits_return and credits_return when it is false.
                    if (isReturnTagMessage) {
                        ((RefundDetailsViewHolder) viewHolder).detailText.setText(
                                mContext.getResources().getString(R.string.credits_return_with_return_tag
                                        , formatRupeeTotal(returnRefundDetailWrapperList.get(position).returnRefundResponse)));
                    } else {
                        ((RefundDetailsViewHolder) viewHolder).detailText.setText(
                                mContext.getResources().getString(R.string.complete_credits_return
                                        , formatRupeeTotal(returnRefundDetailWrapperList.get(position).returnRefundResponse)));
                    }
                } else {
                    if (isReturnTagMessage) {
                        ((RefundDetailsViewHolder) viewHolder).detailText.setText(
                                mContext.getResources().getString(R.string.credits_return_with_return_tag
                                        , formatRupeeTotal(returnRefundDetailWrapperList.get(position).returnRefundResponse)));
                    } else {
                        ((RefundDetailsViewHolder) viewHolder).detailText.setText(
                                mContext.getResources().getString(R.string.credits_return
                                        , formatRupeeTotal(returnRefundDetailWrapperList.get(position).returnRefundResponse)));
                    }
                }
            }

            ((RefundDetailsViewHolder) viewHolder).dropdownLayout.setOnClickListener(v -> {
                        // Expanding builds the breakdown from the tapped row's response and
                        // inserts a detail-info row right after it. The inserted row is marked
                        // checked, so while the breakdown is open, the credit rows' scan for any
                        // checked row finds it. If the response is null, the previously built
                        // breakdown list is reused.
                        if (!creditListAdded) {
                            if (returnRefundDetailWrapperList.get(position).returnRefundResponse != null) {
                                mRefundCreditDetailList = getRefundCreditDetails(
                                        returnRefundDetailWrapperList.get(position).returnRefundResponse);
                            }
                            // With no positive credits, nothing is inserted and the flag stays
                            // unset.
                            if (mRefundCreditDetailList.size() > 0) {
                                // The arrow rotates only when a row is actually inserted, so the
                                // arrow and creditListAdded stay in step.
                                AnimationUtil.rotateArrow(((RefundDetailsViewHolder) viewHolder)
                                        .dropdownIcon, true);
                                ReturnRefundDetailWrapper returnRefundDetailWrapper = new ReturnRefundDetailWrapper();
                                returnRefundDetailWrapper.paymentType = mContext.getResources().getString(R.string.cod);
                                returnRefundDetailWrapper.type = mContext.getResources().getString(R.string.return_refund_credit_detail_info);
                                returnRefundDetailWrapper.radioButtonChecked = true;
                                // Inserted at position + 1 using the bind-time position.
                                // Collapsing removes the same index, so the rows above must not
                                // shift between the two taps.
                                returnRefundDetailWrapperList.add(position + 1, returnRefundDetailWrapper);
                                notifyDataSetChanged();
                                creditListAdded = true;
                            }
                        } else {
                            AnimationUtil.rotateArrow(((RefundDetailsViewHolder) viewHolder)
                                    .dropdownIcon, false);
                            // The detail row inserted directly under the tapped row is removed.
                            returnRefundDetailWrapperList.remove(position + 1);
                            notifyDataSetChanged();
                            creditListAdded = false;
                        }
                    }
            );
        } else if (type == ITEM_TYPE_RETURN_REFUND_CREDIT_DETAIL_INFO) {
            // Binds the breakdown computed by the dropdown tap, attaching a new adapter and a
            // vertical layout manager on each bind.
            creditRefundDetailsAdapter = new RefundCreditsAdapter(mRefundCreditDetailList, mContext);
            ((CreditDetailViewHolder) viewHolder).detailRecycler.setAdapter(creditRefundDetailsAdapter);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            ((CreditDetailViewHolder) viewHolder).detailRecycler.setLayoutManager(mLayoutManager);
            creditRefundDetailsAdapter.notifyDataSetChanged();
        } else if (type == ITEM_TYPE_REFUND_CREDIT_HEADER) {
            // A title from orderRefundMode wins. Otherwise the header formats the rounded cash
            // amount into how_would_you_like_your_refund, which needs returnRefundResponse to be
            // non-null. Example: cash 349.6 gives "350".
            if (returnRefundDetailWrapperList.get(position).orderRefundMode != null) {
                String refundCreditHeader = returnRefundDetailWrapperList.get(position).orderRefundMode.getTitle();
                ((RefundHeaderViewHolder) viewHolder).titleText.setText(refundCreditHeader);
            } else {
                String totalHopsCredit = "" + Math.round(returnRefundDetailWrapperList.get(position).returnRefundResponse.cash);
                ((RefundHeaderViewHolder) viewHolder).titleText.setText(
                        mContext.getResources().getString(R.string.how_would_you_like_your_refund, totalHopsCredit));
            }
        } else if (type == ITEM_TYPE_POL_HOPS_CREDIT) {
            // Rows of this type need a non-null refundDetailsStatus for their header and status
            // texts.
            boolean radioSelected;
            String subText = returnRefundDetailWrapperList.get(position).refundDetailsStatus.refundDetailsHeaderText;
            String subInfo = returnRefundDetailWrapperList.get(position).refundDetailsStatus.refundDetailsStatusText;
            RefundTypeViewHolder hopsViewHolder = (RefundTypeViewHolder) viewHolder;
            hopsViewHolder.headerText.setText(subText);
            hopsViewHolder.statusText.setText(subInfo);
            radioSelected = false;
            // If no row in the whole list is checked, this Zennobex credit row becomes the
            // default and the activity's refund mode is set to match.
            for (int i = 0; i < returnRefundDetailWrapperList.size(); i++) {
                if (returnRefundDetailWrapperList.get(i).radioButtonChecked) {
                    radioSelected = true;
                    break;
                }
            }
            // The flag is set in the row data during binding, so later binds of any row see it.
            // The radio itself is updated further down from the same flag.
            if (!radioSelected) {
                returnRefundDetailWrapperList.get(position).radioButtonChecked = true;
                ((ReturnItemsRefundActivity) mContext)
                        .setRefundMode(mContext.getResources().getString(R.string.zennobex_credit));
            }
            // Every part of the row selects it. selectRefundOption clears the flag on all rows,
            // sets it on this one, rebinds everything and sends the credit mode to the activity.
            hopsViewHolder.radioButton.setOnClickListener((v) -> selectRefundOption(position
                    , mContext.getResources().getString(R.string.zennobex_credit)));
            hopsViewHolder.headerText.setOnClickListener((v) -> selectRefundOption(position
                    , mContext.getResources().getString(R.string.zennobex_credit)));
            hopsViewHolder.statusText.setOnClickListener((v) -> selectRefundOption(position
                    , mContext.getResources().getString(R.string.zennobex_credit)));
            hopsViewHolder.layout.setOnClickListener((v) -> selectRefundOption(position
                    , mContext.getResources().getString(R.string.zennobex_credit)));
            // The checked row's header uses the semibold face and unchecked rows use the regular
            // face; the same pair repeats in every option row type.
            if (returnRefundDetailWrapperList.get(position).radioButtonChecked) {
                hopsViewHolder.radioButton.setChecked(true);
                if (this.mContext != null) {
                    hopsViewHolder.headerText
                            .setTypeface(AppUtils.getTypeface
                                    (mContext, mContext.getString(R.string.averta_semibold)));
                }
            } else {
                hopsViewHolder.radioButton.setChecked(false);
                if (this.mContext != null) {
                    hopsViewHolder.headerText
                            .setTypeface(AppUtils.getTypeface
                                    (mContext, mContext.getString(R.string.averta_regular)));
                }
            }
        } else if (type == ITEM_TYPE_POL_BACK_TO_ACCOUNT) {
            String subText = returnRefundDetailWrapperList.get(position).refundDetailsStatus.refundDetailsHeaderText;
            String subInfo = returnRefundDetailWrapperList.get(position).refundDetailsStatus.refundDetailsStatusText;
            RefundTypeViewHolder accountViewHolder = (RefundTypeViewHolder) viewHolder;
            accountViewHolder.headerText.setText(subText);
            accountViewHolder.statusText.setText(subInfo);
            // selectOriginalPayment sends back_to_original_payment as the mode twice: once inside
            // selectRefundOption and once more right after it.
            accountViewHolder.radioButton.setOnClickListener((v) -> selectOriginalPayment(position));
            accountViewHolder.headerText.setOnClickListener((v) -> selectOriginalPayment(position));
            accountViewHolder.statusText.setOnClickListener((v) -> selectOriginalPayment(position));
            accountViewHolder.layout.setOnClickListener((v) -> selectOriginalPayment(position));
            if (returnRefundDetailWrapperList.get(position).radioButtonChecked) {
                accountViewHolder.radioButton.setChecked(true);
                if (this.mContext != null) {
                    accountViewHolder.headerText
                            .setTypeface(AppUtils.getTypeface
                                    (mContext, mContext.getString(R.string.averta_semibold)));
                }
            } else {
                accountViewHolder.radioButton.setChecked(false);
                if (this.mContext != null) {
                    accountViewHolder.headerText
                            .setTypeface(AppUtils.getTypeface
                                    (mContext, mContext.getString(R.string.averta_regular)));
                }
            }
        } else if (type == ITEM_TYPE_COD_HOPS_CREDIT) {
            // Uses the same default rule as the pol credit row. This type also covers owp credit
            // rows, since getItemViewType maps those here.
            boolean radioSelected;
            String subText = returnRefundDetailWrapperList.get(position).refundDetailsStatus.refundDetailsHeaderText;
            String subInfo = returnRefundDetailWrapperList.get(position).refundDetailsStatus.refundDetailsStatusText;
            RefundTypeAltViewHolder hopsCreditViewHolder = (RefundTypeAltViewHolder) viewHolder;
            hopsCreditViewHolder.headerText.setText(subText);
            hopsCreditViewHolder.statusText.setText(subInfo);
            radioSelected = false;
            for (int i = 0; i < returnRefundDetailWrapperList.size(); i++) {
                if (returnRefundDetailWrapperList.get(i).radioButtonChecked) {
                    radioSelected = true;
                    break;
                }
            }
            if (!radioSelected) {
                // The first selection goes through selectZennobexCreditRow (radio, activity mode,
                // semibold header) before the data flag is set; the flag check below then gives
                // the same result.
                selectZennobexCreditRow(viewHolder);
                returnRefundDetailWrapperList.get(position).radioButtonChecked = true;
            }
            // Taps here change only this holder's radio, its header face and the activity's mode.
            // No row's radioButtonChecked flag changes, so the next rebind redraws from the flags
            // as they stand.
            hopsCreditViewHolder.radioButton.setOnClickListener((v) -> selectZennobexCreditRow(viewHolder));
            hopsCreditViewHolder.headerText.setOnClickListener((v) -> selectZennobexCreditRow(viewHolder));
            hopsCreditViewHolder.statusText.setOnClickListener((v) -> selectZennobexCreditRow(viewHolder));
            hopsCreditViewHolder.layout.setOnClickListener((v) -> selectZennobexCreditRow(viewHolder));
            if (returnRefundDetailWrapperList.get(position).radioButtonChecked) {
                hopsCreditViewHolder.radioButton.setChecked(true);
                if (this.mContext != null) {
                    hopsCreditViewHolder.headerText
                            .setTypeface(AppUtils.getTypeface
                                    (mContext, mContext.getString(R.string.averta_semibold)));
                }
            } else {
                hopsCreditViewHolder.radioButton.setChecked(false);
                if (this.mContext != null) {
                    hopsCreditViewHolder.headerText
                            .setTypeface(AppUtils.getTypeface
                                    (mContext, mContext.getString(R.string.averta_regular)));
                }
            }
        } else if (type == ITEM_TYPE_COD_REFUND_TO_BANK) {
            String subText = returnRefundDetailWrapperList.get(position).refundDetailsStatus.refundDetailsHeaderText;
            String subInfo = returnRefundDetailWrapperList.get(position).refundDetailsStatus.refundDetailsStatusText;
            RefundTypeAltViewHolder accountViewHolder = (RefundTypeAltViewHolder) viewHolder;
            accountViewHolder.headerText.setText(subText);
            accountViewHolder.statusText.setText(subInfo);
            // Choosing bank refund replaces this row. addAddAccountEntry removes it, unchecks
            // every row and inserts a checked account entry row, and then the activity's mode
            // becomes refund_to_bank_account.
            accountViewHolder.radioButton.setOnClickListener((v) -> {
                addAddAccountEntry();
                ((ReturnItemsRefundActivity) mContext)
                        .setRefundMode(mContext.getResources().getString(R.string.refund_to_bank_account));
            });
            accountViewHolder.headerText.setOnClickListener((v) -> {
                addAddAccountEntry();
                ((ReturnItemsRefundActivity) mContext).setRefundMode(
                        mContext.getResources().getString(R.string.refund_to_bank_account));
            });
            accountViewHolder.statusText.setOnClickListener((v) -> {
                addAddAccountEntry();
                ((ReturnItemsRefundActivity) mContext).setRefundMode(
                        mContext.getResources().getString(R.string.refund_to_bank_account));
            });
            accountViewHolder.layout.setOnClickListener((v) -> {
                addAddAccountEntry();
                ((ReturnItemsRefundActivity) mContext).setRefundMode(
                        mContext.getResources().getString(R.string.refund_to_bank_account));
            });
            if (returnRefundDetailWrapperList.get(position).radioButtonChecked) {
                accountViewHolder.radioButton.setChecked(true);
                if (this.mContext != null) {
                    accountViewHolder.headerText
                            .setTypeface(AppUtils.getTypeface
                                    (mContext, mContext.getString(R.string.averta_semibold)));
                }
            } else {
                accountViewHolder.radioButton.setChecked(false);
                if (this.mContext != null) {
                    accountViewHolder.headerText
                            .setTypeface(AppUtils.getTypeface
                                    (mContext, mContext.getString(R.string.averta_regular)));
                }
            }
        } else if (type == ITEM_TYPE_COD_ADD_ACCOUNT) {
            // The row needs a refundDetailsStatus. addAddAccountEntry only copies one over when it
            // found a bank row to replace.
            String subText = returnRefundDetailWrapperList.get(position).refundDetailsStatus.refundDetailsHeaderText;
            BankAccountViewHolder addAccountViewHolder = (BankAccountViewHolder) viewHolder;
            addAccountViewHolder.titleText.setText(subText);
            // Focus moves to the name field and the soft keyboard is toggled on every bind of this
            // row, which happens after each notifyDataSetChanged.
            addAccountViewHolder.fullNameText.requestFocus();
            ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            // Each watcher sends the whole field text to the activity after every edit, so the
            // activity always holds the latest name, account number and ifsc values without a
            // separate submit step.
            addAccountViewHolder.fullNameText.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            ((ReturnItemsRefundActivity) mContext).setAccountHolderName
                                    (addAccountViewHolder.fullNameText.getText().toString());
                        }
                    }
            );
            addAccountViewHolder.accountNumberText.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            ((ReturnItemsRefundActivity) mContext)
                                    .setAccountNumber(addAccountViewHolder.accountNumberText.getText().toString());
                        }
                    }
            );
            addAccountViewHolder.ifscText.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            ((ReturnItemsRefundActivity) mContext)
                                    .setIfscCode(addAccountViewHolder.ifscText.getText().toString());
                        }
                    }
            );
            // The radio mirrors the row's flag; addAddAccountEntry creates this row already
            // checked.
            boolean isSelected = returnRefundDetailWrapperList.get(position).radioButtonChecked;
            addAccountViewHolder.radioButton.setChecked(isSelected);
            String subInfo = returnRefundDetailWrapperList.get(position).refundDetailsStatus.refundDetailsStatusText;
            // Status text from the row wins; otherwise the fallback wording depends on the
            // return-tag flag.
            if (subInfo != null) {
                addAccountViewHolder.subInfoText.setText(subInfo);
            } else {
                if (isReturnTagMessage) {
                    addAccountViewHolder.subInfoText.setText(mContext.getString(R.string.refund_to_bank_with_return_tag));
                } else {
                    addAccountViewHolder.subInfoText.setText(mContext.getString(R.string.refund_to_bank));
                }
            }
        } else if (type == ITEM_TYPE_BOTTOM_POLICY) {
            // Rows with no refundDetailsStatus still get the soft white background but no text and
            // no click handler.
            PolicyViewHolder policyViewHolder = (PolicyViewHolder) viewHolder;
            policyViewHolder.layout.setBackgroundColor(
                    mContext.getResources().getColor(R.color.soft_white));
            RefundDetailsStatus refundDetailsStatus = returnRefundDetailWrapperList.get(position).refundDetailsStatus;
            if (refundDetailsStatus != null) {
                // The header text is shown, and tapping opens the status text as a page through
                // showRefundStatusMessage. For this row type the status text is treated as an
                // address, not as message text.
                String text = refundDetailsStatus.refundDetailsHeaderText;
                ((PolicyViewHolder) viewHolder).policyText.setText(text);
                ((PolicyViewHolder) viewHolder).layout.setOnClickListener((v) -> showRefundStatusMessage(
                        refundDetailsStatus));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < returnRefundDetailWrapperList.size()) {
            if (returnRefundDetailWrapperList.get(position).type.equalsIgnoreCase
                    (mContext.getString(R.string.returnable_item_image_list))) {
                return ITEM_TYPE_ITEM_IMAGE_LIST;
            } else if (returnRefundDetailWrapperList.get(position).type.equalsIgnoreCase
                    (mContext.getString(R.string.returnable_item_separator))) {
                return ITEM_TYPE_ITEM_SEPARATOR;
            } else if (returnRefundDetailWrapperList.get(position).type.equalsIgnoreCase
                    (mContext.getString(R.string.return_refund_credit_detail))) {
                return ITEM_TYPE_RETURN_REFUND_INFO;
            } else if (returnRefundDetailWrapperList.get(position).type.equalsIgnoreCase
                    (mContext.getString(R.string.return_refund_credit_detail_info))) {
                return ITEM_TYPE_RETURN_REFUND_CREDIT_DETAIL_INFO;
            } else if (returnRefundDetailWrapperList.get(position).type.equalsIgnoreCase
                    (mContext.getString(R.string.item_separator))) {
                return ITEM_TYPE_SEPARATOR;
            } else if (returnRefundDetailWrapperList.get(position).type.equalsIgnoreCase
                    (mContext.getString(R.string.refund_credit_header))) {
                return ITEM_TYPE_REFUND_CREDIT_HEADER;
            } else if (returnRefundDetailWrapperList.get(position).paymentType != null
                    && returnRefundDetailWrapperList.get(position).paymentType.equalsIgnoreCase
                    (mContext.getString(R.string.pol))
                    && returnRefundDetailWrapperList.get(position).type.equalsIgnoreCase
                    (mContext.getString(R.string.zennobex_credit))) {
                return ITEM_TYPE_POL_HOPS_CREDIT;
            } else if (returnRefundDetailWrapperList.get(position).paymentType != null
                    && returnRefundDetailWrapperList.get(position).paymentType.equalsIgnoreCase
                    (mContext.getString(R.string.pol))
                    && returnRefundDetailWrapperList.get(position).type.equalsIgnoreCase
                    (mContext.getString(R.string.refund_to_bank_text))) {
                return ITEM_TYPE_POL_BACK_TO_ACCOUNT;
            } else if (returnRefundDetailWrapperList.get(position).paymentType != null
                    && returnRefundDetailWrapperList.get(position).paymentType.equalsIgnoreCase
                    (mContext.getString(R.string.cod))
                    && returnRefundDetailWrapperList.get(position).type.equalsIgnoreCase
                    (mContext.getString(R.string.zennobex_credit))) {
                return ITEM_TYPE_COD_HOPS_CREDIT;
            } else if (returnRefundDetailWrapperList.get(position).paymentType != null
                    && returnRefundDetailWrapperList.get(position).paymentType.equalsIgnoreCase
                    (mContext.getString(R.string.cod))
                    && returnRefundDetailWrapperList.get(position).type.equalsIgnoreCase
                    (mContext.getString(R.string.refund_to_bank_text))) {
                return ITEM_TYPE_COD_REFUND_TO_BANK;
            } else if (returnRefundDetailWrapperList.get(position).paymentType != null
                    && returnRefundDetailWrapperList.get(position).paymentType.equalsIgnoreCase
                    (mContext.getString(R.string.cod))
                    && returnRefundDetailWrapperList.get(position).type.equalsIgnoreCase
                    (mContext.getString(R.string.add_account))) {
                return ITEM_TYPE_COD_ADD_ACCOUNT;
            } else if (returnRefundDetailWrapperList.get(position).paymentType != null
                    && returnRefundDetailWrapperList.get(position).paymentType.equalsIgnoreCase
                    (mContext.getString(R.string.owp))
                    && returnRefundDetailWrapperList.get(position).type.equalsIgnoreCase
                    (mContext.getString(R.string.zennobex_credit))){
                // An owp Zennobex credit row reuses the COD Zennobex credit view type and
                // behaviour.
                return ITEM_TYPE_COD_HOPS_CREDIT;
            }else if (returnRefundDetailWrapperList.get(position).type.equalsIgnoreCase
                    (mContext.getString(R.string.returnable_item_policy))) {
                return ITEM_TYPE_BOTTOM_POLICY;
            }else if (returnRefundDetailWrapperList.get(position).type.equalsIgnoreCase
                    (mContext.getString(R.string.return_refund))) {
                return ITEM_TYPE_RETURN_REFUND;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so the inserts and removals made in click handlers change the count
        // at once.
        return returnRefundDetailWrapperList.size();
    }

    /**
     * Holds the item-count line and the horizontal image strip of the image list row.
     */
    public final class ImageListViewHolder extends RecyclerView.ViewHolder {

        public final TextView noOfItemsText;
        public final RecyclerView imageRecycler;

        public ImageListViewHolder(View view) {
            super(view);
            noOfItemsText = view.findViewById(R.id.no_of_returnable_item);
            imageRecycler = view.findViewById(R.id.returnable_item_image_recycler_view);
        }
    }

    /**
     * Used for pol option rows; a click on any of its four views goes through selectRefundOption
     * or selectOriginalPayment.
     */
    public final class RefundTypeViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout layout;
        public final RadioButton radioButton;
        public final TextView headerText;
        public final TextView statusText;

        public RefundTypeViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.refund_details_layout);
            radioButton = view.findViewById(R.id.order_return_refund_select_type_radio);
            headerText = view.findViewById(R.id.order_return_refund_type_header);
            statusText = view.findViewById(R.id.order_return_refund_type_status);
        }
    }

    /**
     * Same views and layout as RefundTypeViewHolder, kept as a separate class for cod and owp
     * option rows. selectZennobexCreditRow casts to this type, so it must only receive holders of
     * these rows.
     */
    public final class RefundTypeAltViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout layout;
        public final RadioButton radioButton;
        public final TextView headerText;
        public final TextView statusText;

        public RefundTypeAltViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.refund_details_layout);
            radioButton = view.findViewById(R.id.order_return_refund_select_type_radio);
            headerText = view.findViewById(R.id.order_return_refund_type_header);
            statusText = view.findViewById(R.id.order_return_refund_type_status);
        }
    }

    /**
     * Holds the account entry fields whose text the watchers in onBindViewHolder pass to the
     * activity.
     */
    public final class BankAccountViewHolder extends RecyclerView.ViewHolder {

        public final RadioButton radioButton;
        public final TextView subInfoText;
        public final TextView fullNameText;
        public final TextView accountNumberText;
        public final TextView ifscText;
        public final TextView titleText;

        public BankAccountViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.order_return_refund_add_account_radio);
            fullNameText = view.findViewById(R.id.order_return_refund_add_account_full_name);
            accountNumberText = view.findViewById(R.id.order_return_refund_add_account_no);
            ifscText = view.findViewById(R.id.order_return_refund_add_ifsc_code);
            subInfoText = view.findViewById(R.id.order_return_refund_add_sub_info);
            titleText = view.findViewById(R.id.order_return_refund_add_account_textview);
        }
    }

    /**
     * Shared by both separator types; only the item_separator type is resized during binding.
     */
    public final class SeparatorViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout separatorLayout;

        public SeparatorViewHolder(View view) {
            super(view);
            separatorLayout = view.findViewById(R.id.returnable_item_separator);
        }
    }

    /**
     * dropdownLayout is the tap target that opens and closes the credit breakdown, and
     * dropdownIcon is the arrow that rotates with it.
     */
    public final class RefundDetailsViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout dropdownLayout;
        public final TextView headerText;
        public final TextView detailText;
        public final ImageView dropdownIcon;

        public RefundDetailsViewHolder(View view) {
            super(view);
            dropdownLayout = view.findViewById(R.id.return_refund_detail_dropdown_layout);
            headerText = view.findViewById(R.id.return_credit_refund_detail_header);
            detailText = view.findViewById(R.id.return_credit_refund_detail);
            dropdownIcon = view.findViewById(R.id.return_credit_refund_detail_dropdown);
        }
    }

    /**
     * Holds the nested list that shows mRefundCreditDetailList.
     */
    public final class CreditDetailViewHolder extends RecyclerView.ViewHolder {

        public final RecyclerView detailRecycler;

        public CreditDetailViewHolder(View view) {
            super(view);
            detailRecycler = view.findViewById(R.id.return_credit_refund_detail_recyclerview);
        }
    }

    /**
     * The whole layout is the tap target that opens the status page.
     */
    public final class PolicyViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout layout;
        public final AppCompatTextView policyText;

        public PolicyViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.returnable_item_policy);
            policyText = view.findViewById(R.id.policy_text);
        }
    }

    /**
     * Title of the refund options block, set from orderRefundMode or from the rounded cash amount.
     */
    public final class RefundHeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;

        public RefundHeaderViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.refund_options_header);
        }
    }

    /**
     * Private helper for the pol back-to-account row. It marks the row through selectRefundOption,
     * then repeats the mode call.
     */
    private void selectOriginalPayment(int index) {
        selectRefundOption(index, mContext.getResources()
                .getString(R.string.back_to_original_payment));
        ((ReturnItemsRefundActivity) mContext).setRefundMode(mContext.getResources()
                .getString(R.string.back_to_original_payment));
    }

    /**
     * Makes index the only checked row: every flag is cleared before one is set, so repeated taps
     * never leave two rows checked. The full rebind then redraws every radio and header face, and
     * the mode goes to the activity last. index must be inside the list.
     */
    public final void selectRefundOption(int index, String refundText) {
        for (int i = 0; i < returnRefundDetailWrapperList.size(); i++) {
            returnRefundDetailWrapperList.get(i).radioButtonChecked = false;
        }
        returnRefundDetailWrapperList.get(index).radioButtonChecked = true;
        notifyDataSetChanged();
        ((ReturnItemsRefundActivity) mContext).setRefundMode(refundText);
    }

    /**
     * Swaps the first cod refund-to-bank row for a checked cod add_account row. Only the removed
     * row's refundDetailsStatus is carried over, and all other rows are unchecked first. If no
     * bank row exists, nothing is removed and a row with no status is still inserted.
     */
    public final void addAddAccountEntry() {
        ReturnRefundDetailWrapper wrapper = null;
        for (int i = 0; i < returnRefundDetailWrapperList.size(); i++) {
            if (returnRefundDetailWrapperList.get(i).paymentType != null &&
                    returnRefundDetailWrapperList.get(i).type != null &&
                    returnRefundDetailWrapperList.get(i).paymentType.equalsIgnoreCase(mContext.getResources().getString(R.string.cod))
                    && returnRefundDetailWrapperList.get(i).type.equalsIgnoreCase(mContext.getResources().getString(R.string.refund_to_bank_text))) {
                wrapper = returnRefundDetailWrapperList.get(i);
                returnRefundDetailWrapperList.remove(i);
                break;
            }
        }
        for (int i = 0; i < returnRefundDetailWrapperList.size(); i++) {
            returnRefundDetailWrapperList.get(i).radioButtonChecked = false;
        }
        ReturnRefundDetailWrapper gMailRefundDetailWrapper = new ReturnRefundDetailWrapper();
        gMailRefundDetailWrapper.paymentType = mContext.getResources().getString(R.string.cod);
        gMailRefundDetailWrapper.type = mContext.getResources().getString(R.string.add_account);
        gMailRefundDetailWrapper.radioButtonChecked = true;
        if (wrapper != null) {
            gMailRefundDetailWrapper.refundDetailsStatus = wrapper.refundDetailsStatus;
        }
        // Inserts before the last row, or before the last two rows with the return-tag flag.
        // Example: with 6 rows after the removal, the new row goes to index 5 or 4. The list needs
        // at least one (or two) rows, or the index is negative and add throws.
        returnRefundDetailWrapperList.add(returnRefundDetailWrapperList.size() - (isReturnTagMessage ? 2 : 1), gMailRefundDetailWrapper);
        notifyDataSetChanged();
    }

    /**
     * The reverse of addAddAccountEntry: the account entry row is replaced by an unchecked refund
     * to bank row, and the COD Zennobex credit row is checked instead. Nothing happens if there
     * is no account entry row.
     */
    public final void switchAddAccountToBank() {
        // Only the first add_account row is handled, since the loop stops after it.
        for (int i = 0; i < returnRefundDetailWrapperList.size(); i++) {
            if (returnRefundDetailWrapperList.get(i).paymentType != null &&
                    returnRefundDetailWrapperList.get(i).type != null &&
                    returnRefundDetailWrapperList.get(i).paymentType.equalsIgnoreCase(mContext.getResources().getString(R.string.cod))
                    && returnRefundDetailWrapperList.get(i).type.equalsIgnoreCase(mContext.getResources().getString(R.string.add_account))) {
                ReturnRefundDetailWrapper wrapper = returnRefundDetailWrapperList.get(i);
                returnRefundDetailWrapperList.remove(i);
                // The checked flag moves to the first cod credit row found; other rows' flags are
                // left as they are.
                for (int j = 0; j < returnRefundDetailWrapperList.size(); j++) {
                    if (returnRefundDetailWrapperList.get(j).paymentType != null &&
                            returnRefundDetailWrapperList.get(j).type != null &&
                            returnRefundDetailWrapperList.get(j).paymentType.equalsIgnoreCase(mContext.getResources().getString(R.string.cod))
                            && returnRefundDetailWrapperList.get(j).type.equalsIgnoreCase(mContext.getResources().getString(R.string.zennobex_credit))) {
                        returnRefundDetailWrapperList.get(j).radioButtonChecked = true;
                        break;
                    }
                }
                // The rebuilt bank row is unchecked and takes the removed row's
                // refundDetailsStatus.
                ReturnRefundDetailWrapper wrapperGMail = new ReturnRefundDetailWrapper();
                wrapperGMail.paymentType = mContext.getResources().getString(R.string.cod);
                wrapperGMail.type = mContext.getResources().getString(R.string.refund_to_bank_text);
                wrapperGMail.radioButtonChecked = false;
                if (wrapper != null) {
                    wrapperGMail.refundDetailsStatus = wrapper.refundDetailsStatus;
                } else {
                    RefundDetailsStatus refundDetailsStatus = new RefundDetailsStatus();
                    refundDetailsStatus.refundDetailsHeaderText = mContext.getResources().getString(R.string.back_to_original_payment_mode_cod);
                    if (isReturnTagMessage) {
                        refundDetailsStatus.refundDetailsStatusText = mContext.getResources().getString(R.string.refund_to_bank_with_return_tag);
                    } else {
                        refundDetailsStatus.refundDetailsStatusText = mContext.getResources().getString(R.string.refund_to_bank);
                    }
                    wrapperGMail.refundDetailsStatus = refundDetailsStatus;
                }
                // Uses the same offset from the end as addAddAccountEntry. After the account row
                // is removed, the list is one shorter, so the bank row lands in exactly the slot
                // the account row left.
                returnRefundDetailWrapperList.add(returnRefundDetailWrapperList.size() - (isReturnTagMessage ? 2 : 1), wrapperGMail);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Builds breakdown entries in the order merchandise, loyalty, referral, adding each only when
     * it is positive and rounding with Math.round (49.5 becomes 50). Cash is not part of the
     * breakdown, and an all-zero response gives an empty list, which keeps the dropdown closed.
     */
    private List<RefundTypeItem> getRefundCreditDetails(ReturnRefundResponse returnRefundResponse) {
        List<RefundTypeItem> list = new ArrayList<>();

        if ( returnRefundResponse.merchandise > 0.0) {
            RefundTypeItem refundTypeItem = new RefundTypeItem();
            refundTypeItem.type = mContext.getResources().getString(R.string.merchandise_credits);
            refundTypeItem.amount = Math.round(returnRefundResponse.merchandise);
            list.add(refundTypeItem);
        }

        if ( returnRefundResponse.loyalty > 0.0) {
            RefundTypeItem refundTypeItem = new RefundTypeItem();
            refundTypeItem.type = mContext.getResources().getString(R.string.loyalty_credits);
            refundTypeItem.amount = Math.round(returnRefundResponse.loyalty);
            list.add(refundTypeItem);
        }

        if (returnRefundResponse.referral > 0.0) {
            RefundTypeItem refundTypeItem = new RefundTypeItem();
            refundTypeItem.type = mContext.getResources().getString(R.string.referral_credits);
            refundTypeItem.amount = Math.round(returnRefundResponse.referral);
            list.add(refundTypeItem);
        }
        return list;
    }

    /**
     * Sums merchandise, referral and loyalty into an int. Each compound += narrows the running sum
     * toward zero: 10.7, 5.6 and 0 give 10, then 15, then 15, and "15" follows the rupee symbol. A
     * null response gives the symbol followed by 0.
     */
    public final String formatRupeeTotal(ReturnRefundResponse returnRefundResponse) {
        int total = 0;
        if (returnRefundResponse != null) {
            total += returnRefundResponse.merchandise;
            total += returnRefundResponse.referral;
            total += returnRefundResponse.loyalty;
        }
        return mContext.getResources().getString(R.string.rupee_symbol) + Math.round(total);
    }

    /**
     * Acts only on the view and the activity: it checks this holder's radio, sends the credit mode
     * and sets the semibold face. No row's flag changes and no other row is unchecked.
     */
    public final void selectZennobexCreditRow(RecyclerView.ViewHolder viewHolder) {
        ((RefundTypeAltViewHolder) viewHolder).radioButton.setChecked(true);
        ((ReturnItemsRefundActivity) mContext)
                .setRefundMode(mContext.getResources().getString(R.string.zennobex_credit));
        ((RefundTypeAltViewHolder) viewHolder).headerText
                .setTypeface(AppUtils.getTypeface
                        (mContext, mContext.getString(R.string.averta_semibold)));
    }

    /**
     * Static entry point that forwards to the instance method of the given adapter.
     */
    public static void showRefundStatusMessage(ReturnRefundAdapter adapter, RefundDetailsStatus refundDetailsStatus) {
        adapter.showRefundStatusMessage(refundDetailsStatus);
    }

    /**
     * The status text is used as the address of the page opened through HelpCenterUtil with login;
     * the caller in binding only passes a non-null status.
     */
    private void showRefundStatusMessage(final RefundDetailsStatus refundDetailsStatus) {
        String url = refundDetailsStatus.refundDetailsStatusText;
        HelpCenterUtil.getInstance().openWebPageWithLogin(mContext, url);
    }

    /**
     * Wraps the data binding of the return_refund row. The binding's root is the item view, and
     * every child view is reached through the binding's fields.
     */
    public final class CreditInfoViewHolder extends RecyclerView.ViewHolder {

        public final ReturnRefundCreditInfoBinding binding;

        public CreditInfoViewHolder(ReturnRefundCreditInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
