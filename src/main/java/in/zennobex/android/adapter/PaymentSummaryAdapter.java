/*
 * Lists payment summary lines, each a payment type and a price, with rows striped by position and
 * an optional bold style and text color per line. Each holder records its views' default text
 * colors when it is created. A row recycled from a colored line can then get the layout's colors
 * back when it is bound to a line with no color set. The context and the list are fixed at
 * construction, and the item count reads the list directly.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.api.model.PaymentSummaryList;
import in.zennobex.android.databinding.PaymentSummaryItemBinding;

import java.util.List;

public final class PaymentSummaryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<PaymentSummaryList> paymentSummaries;

    public PaymentSummaryAdapter(Context context, List<PaymentSummaryList> list) {
        this.context = context;
        this.paymentSummaries = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Odd positions get a transparent background and even positions get white, so rows 0, 2
        // and 4 are white and rows 1 and 3 are transparent. Both branches set a color, so a reused
        // row never keeps its old stripe.
        if (position % 2 != 0) {
            PaymentViewHolder.getItemLayoutBinding((PaymentViewHolder) holder).container.setBackgroundColor(context.getResources().getColor(R.color.full_transparent));
        } else {
            PaymentViewHolder.getItemLayoutBinding((PaymentViewHolder) holder).container.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        PaymentViewHolder.getItemLayoutBinding((PaymentViewHolder) holder).titleText.setText(paymentSummaries.get(position).paymentType);
        PaymentViewHolder.getItemLayoutBinding((PaymentViewHolder) holder).subtitleText.setText(paymentSummaries.get(position).price);
        // Bold and color are applied or reset on every bind, since rows are recycled.
        if (paymentSummaries.get(position).isBold) {
            PaymentViewHolder.getItemLayoutBinding((PaymentViewHolder) holder).titleText.setTypeface(null, Typeface.BOLD);
            PaymentViewHolder.getItemLayoutBinding((PaymentViewHolder) holder).subtitleText.setTypeface(null, Typeface.BOLD);
        } else {
            PaymentViewHolder.getItemLayoutBinding((PaymentViewHolder) holder).titleText.setTypeface(null, Typeface.NORMAL);
            PaymentViewHolder.getItemLayoutBinding((PaymentViewHolder) holder).subtitleText.setTypeface(null, Typeface.NORMAL);
        }
        // A textColor of 0 means no color was given; because 0 is also fully transparent as an
        // ARGB int, a transparent color cannot be asked for this way.
        if (paymentSummaries.get(position).textColor != 0) {
            PaymentViewHolder.getItemLayoutBinding((PaymentViewHolder) holder).titleText.setTextColor(paymentSummaries.get(position).textColor);
            PaymentViewHolder.getItemLayoutBinding((PaymentViewHolder) holder).subtitleText.setTextColor(paymentSummaries.get(position).textColor);
        } else {
            // Restores the colors captured in the holder's constructor, undoing a custom color
            // left by the previous line bound to this row.
            PaymentViewHolder.getItemLayoutBinding((PaymentViewHolder) holder).titleText.setTextColor(((PaymentViewHolder) holder).titleDefaultColors);
            PaymentViewHolder.getItemLayoutBinding((PaymentViewHolder) holder).subtitleText.setTextColor(((PaymentViewHolder) holder).subtitleDefaultColors);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int bindingStatic = PaymentSummaryItemBinding.INIT_MARKER;
        // Inflates through data binding with the default binding component, giving typed access to
        // container, titleText and subtitleText.
        PaymentSummaryItemBinding binding = (PaymentSummaryItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.payment_summary_item_layout, parent, false,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
        return new PaymentViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return paymentSummaries.size();
    }

    public final class PaymentViewHolder extends RecyclerView.ViewHolder {

        private PaymentSummaryItemBinding itemLayoutBinding;
        /**
         * Kept as a ColorStateList rather than a single int, so state-based colors from the layout
         * survive the restore.
         */
        private final ColorStateList titleDefaultColors;
        private final ColorStateList subtitleDefaultColors;

        public PaymentViewHolder(PaymentSummaryItemBinding paymentSummaryItemBinding) {
            super(paymentSummaryItemBinding.getRoot());
            this.itemLayoutBinding = paymentSummaryItemBinding;
            this.titleDefaultColors = paymentSummaryItemBinding.titleText.getTextColors();
            this.subtitleDefaultColors = paymentSummaryItemBinding.subtitleText.getTextColors();
        }

        /**
         * Static accessor the adapter uses to reach the private binding of a given holder.
         */
        public static PaymentSummaryItemBinding getItemLayoutBinding(PaymentViewHolder holder) {
            return holder.itemLayoutBinding;
        }
    }
}
