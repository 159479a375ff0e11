/*
 * Lists refund credits as rows of a credit type and an amount prefixed by the currency symbol from
 * resources, shading even rows on API level 23 and above.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.model.RefundTypeItem;

import java.util.List;

/**
 * The list and context are fixed at construction, and getItemCount reads the list directly.
 */
public final class RefundCreditsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<RefundTypeItem> refundDetailList;

    public RefundCreditsAdapter(List<RefundTypeItem> list, Context context) {
        this.refundDetailList = list;
        this.mContext = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreditViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.refund_credits_child_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CreditViewHolder) holder).creditType.setText(refundDetailList.get(position).type);
        TextView textView = ((CreditViewHolder) holder).creditAmount;
        StringBuilder builder = new StringBuilder().append(mContext.getResources().getString(R.string.rupee_symbol));
        double amount = refundDetailList.get(position).amount;
        // whole amounts are shown without a decimal part
        builder.append(amount == ((double) ((long) amount)) ? String.format("%d", Long.valueOf((long) amount)) : amount + "");
        textView.setText(builder.toString());
        // Context.getColor(int) needs API level 23, so on older versions even rows keep the
        // layout's background, like odd rows do.
        if (position % 2 == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((CreditViewHolder) holder).childLayout.setBackgroundColor(mContext.getColor(R.color.group_item_bg_with_opacity));
        }
    }

    @Override
    public final int getItemCount() {
        return refundDetailList.size();
    }

    public final class CreditViewHolder extends RecyclerView.ViewHolder {
        public final TextView creditAmount;
        public final TextView creditType;
        public final LinearLayout childLayout;

        public CreditViewHolder(View view) {
            super(view);
            creditType = view.findViewById(R.id.return_credit_type);
            creditAmount = view.findViewById(R.id.return_credit_amount);
            childLayout = view.findViewById(R.id.refund_credits_child_layout);
        }
    }
}
