/*
 * Shows a mixed list for choosing an exchange reason: a product image with a quantity badge, a
 * text header, and selectable reason rows. Each ExchangeListItem's type picks both the layout in
 * onCreateViewHolder (through getItemViewType) and the branch in onBindViewHolder. Its value holds
 * the data, which is a URL string, a header string or an ExchangeReason. Callers fill mList and
 * set quantity before binding, and they learn of taps through the listener as adapter positions.
 * Text typed into the input box is kept in reasonFeedbackText, one field shared by all rows.
 */
package in.zennobex.android.ui.exchange.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.domain.model.exchange.ExchangeReason;
import in.zennobex.android.network.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import app.base.core.ui.exchange.listener.ExchangeReasonClickListener;
import in.zennobex.android.ui.exchange.model.ExchangeListItem;
import in.zennobex.android.common.helper.ScreenMetrics;

public final class SelectReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ExchangeReasonClickListener exchangeReasonClickListener;
    /**
     * Each item's type should be 1, 2 or 4; any other type gets a reason row layout that is never
     * filled in.
     */
    public List<ExchangeListItem> mList = new ArrayList();
    /**
     * The last text typed into any row's input box, whichever row it was.
     */
    public String reasonFeedbackText;
    /**
     * Shown on the image badge as "Qty " plus this value, so a quantity of 3 reads "Qty 3".
     */
    public int quantity;
    public LayoutInflater inflater;

    public SelectReasonAdapter(Context context, ExchangeReasonClickListener exchangeReasonClickListener) {
        this.context = context;
        this.exchangeReasonClickListener = exchangeReasonClickListener;
        // One inflater, made from the adapter's context, serves all rows.
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            // product image
            case 1:
                final View itemBigImageLayout = inflater.inflate(R.layout.exchange_product_item_image_layout, viewGroup, false);
                return new SelectItemQuantityProductImageViewHolder(itemBigImageLayout);
            // header
            case 2:
                final View itemHeaderLayout = inflater.inflate(R.layout.exchange_items_quantity_header, viewGroup, false);
                return new SelectItemQuantityHeaderViewHolder(itemHeaderLayout);
            // exchange reason row
            case 4:
                final View itemLayout = inflater.inflate(R.layout.exchange_reason_item_layout, viewGroup, false);
                return new SelectReasonRowViewHolder(itemLayout);
            // Unknown types still need a holder, so they get the reason row layout.
            // onBindViewHolder's default branch leaves it unfilled.
            default:
                final View mainLayout = inflater.inflate(R.layout.exchange_reason_item_layout, viewGroup, false);
                return new SelectReasonRowViewHolder(mainLayout);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = mList.get(position).type;
        Object value = mList.get(position).value;
        // Each branch checks the holder class before casting. A value of null leaves the holder's
        // views as they were.
        switch (type) {
            // product image
            case 1:
                if (holder instanceof SelectItemQuantityProductImageViewHolder) {
                    if (value != null) {
                        // For type 1 the value must be a String, or this cast throws a
                        // ClassCastException.
                        String url = (String) value;
                        SelectItemQuantityProductImageViewHolder imageViewHolder = (SelectItemQuantityProductImageViewHolder) holder;
                        imageViewHolder.imageItemCountTextView.setText("Qty " + quantity);
                        imageViewHolder.imageQuantityLayout.setVisibility(View.VISIBLE);
                        imageViewHolder.orderListingImageView.setBackground(context.getResources()
                                .getDrawable(R.drawable.order_listing_item_border_without_status));
                        // The corner radius is 4 dp turned into pixels, so a density of 2.5 gives
                        // (int) 10.0 = 10 px, with a margin of 0 and all four corners rounded.
                        com.bumptech.glide.Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation((int) (ScreenMetrics.density * 4), 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL))).into(imageViewHolder.orderListingImageView);
                    }
                }
                return;
            // header
            case 2:
                if (holder instanceof SelectItemQuantityHeaderViewHolder) {
                    if (value != null) {
                        String headerTitle = (String) value;
                        SelectItemQuantityHeaderViewHolder headerViewHolder = (SelectItemQuantityHeaderViewHolder) holder;
                        headerViewHolder.exchangeableItemsHeaderTextView.setText(headerTitle);
                    }
                }
                return;
            // exchange reason row
            case 4:
                if (holder instanceof SelectReasonRowViewHolder) {
                    // The instanceof check is false for null, so the null test is redundant. Any
                    // value that is not an ExchangeReason skips the row.
                    if (value != null && value instanceof ExchangeReason) {
                        SelectReasonRowViewHolder selectReasonRowViewHolder = (SelectReasonRowViewHolder) holder;
                        selectReasonRowViewHolder.reasonText.setText(((ExchangeReason) value).getName());
                        int listSize = mList.size();
                        // The last item in the list hides its divider. With 6 items, only position
                        // 5 does.
                        if (position == listSize - 1) {
                            selectReasonRowViewHolder.quantityItemDivider.setVisibility(View.GONE);
                        } else {
                            selectReasonRowViewHolder.quantityItemDivider.setVisibility(View.VISIBLE);
                        }
                        if (((ExchangeReason) value).isSelected()) {
                            if (((ExchangeReason) value).getShowInputBox()) {
                                selectReasonRowViewHolder.getReasonInput().setVisibility(View.VISIBLE);
                                // The input can take focus from touch only while its reason is
                                // selected, and it asks for focus on every bind.
                                selectReasonRowViewHolder.getReasonInput().setFocusableInTouchMode(true);
                                selectReasonRowViewHolder.getReasonInput().requestFocus();
                                String writtenReasonText = ((ExchangeReason) value).getWrittenReasonText();
                                if (writtenReasonText != null) {
                                    selectReasonRowViewHolder.getReasonInput().setText(writtenReasonText);
                                    // This puts the cursor after the restored text, so "too small"
                                    // (9 characters) leaves it at index 9.
                                    selectReasonRowViewHolder.getReasonInput().setSelection(writtenReasonText.length());
                                }
                            } else {
                                // A selected reason with no input box still gets the active radio
                                // icon below.
                                selectReasonRowViewHolder.getReasonInput().setVisibility(View.GONE);
                            }
                            selectReasonRowViewHolder.selectionIcon.setImageResource(R.drawable.ic_radio_active);
                        } else {
                            selectReasonRowViewHolder.selectionIcon.setImageResource(R.drawable.ic_radio_default);
                            selectReasonRowViewHolder.getReasonInput().setVisibility(View.GONE);
                        }
                        selectReasonRowViewHolder.exchangeReasonContainer.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(final View view) {
                                        if (exchangeReasonClickListener != null) {
                                            // The position is the one captured at bind time. The
                                            // listener decides which reason becomes selected and
                                            // must have the list rebound for the icons to change.
                                            exchangeReasonClickListener.onReasonClicked(position);
                                        }
                                    }
                                });

                        // This watcher is added after the setText above, so restoring saved text
                        // in this bind does not reach it. Only later edits update
                        // reasonFeedbackText.
                        selectReasonRowViewHolder.getReasonInput().addTextChangedListener(new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // The text is kept only in this adapter field and never written
                                // back to the ExchangeReason.
                                reasonFeedbackText = s.toString();
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });

                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here arrives as viewType in onCreateViewHolder, which ties layout
        // choice to each item's type.
        return mList.get(position).type;
    }

    /**
     * Inner non-static holder, so each instance keeps a reference to the adapter.
     */
    public final class SelectReasonRowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reason_text)
        public CustomTextView reasonText;

        @BindView(R.id.selection_icon)
        public ImageView selectionIcon;

        @BindView(R.id.reason_input)
        public CustomEditText reasonInput;

        @BindView(R.id.quantity_item_divider)
        public View quantityItemDivider;

        @BindView(R.id.exchange_reason_container)
        public ConstraintLayout exchangeReasonContainer;

        public SelectReasonRowViewHolder(View view) {
            super(view);
            // This fills the @BindView fields through the matching _ViewBinding class. If any id
            // is missing from the layout, it throws here, while the holder is being built.
            ButterKnife.bind(this, view);
        }

        /**
         * The adapter reaches the input through this accessor and reaches the other views through
         * the fields directly.
         */
        public final CustomEditText getReasonInput() {
            return reasonInput;
        }
    }

    /**
     * Holds only the header text, which is set from the item's String value.
     */
    public final class SelectItemQuantityHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.exchangeable_items_header_textView)
        public CustomTextView exchangeableItemsHeaderTextView;

        public SelectItemQuantityHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the image and its quantity badge. The adapter makes the badge visible on bind.
     */
    public final class SelectItemQuantityProductImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.exchange_product_item_image)
        public NetworkImageView orderListingImageView;

        @BindView(R.id.imageQuantityLayout)
        public LinearLayout imageQuantityLayout;

        @BindView(R.id.imageItemCountTextView)
        public CustomTextView imageItemCountTextView;

        public SelectItemQuantityProductImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
