/*
 * Displays order status tag strings in a RecyclerView, one text row per string. The constructor
 * stores the list it is given, and the item count reads that list directly, so later changes to
 * the list show only after a notify call.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.common.util.StringHelpers;

import java.util.List;

public final class OrderStatusTagAdapter extends RecyclerView.Adapter {
    private List<String> itemStatusTags;

    public OrderStatusTagAdapter(List<String> list) {
        this.itemStatusTags = list;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A blank tag, or a row whose layout has no view with that id, leaves the row's text
        // untouched.
        if (StatusTagViewHolder.getOrderStatusTagText((StatusTagViewHolder) holder) != null && StringHelpers.BlankChecker.isNotEmpty(itemStatusTags.get(position))) {
            StatusTagViewHolder.getOrderStatusTagText((StatusTagViewHolder) holder).setText(itemStatusTags.get(position));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new StatusTagViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_status_tag_item, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return itemStatusTags.size();
    }

    public final class StatusTagViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView orderStatusTagText;

        public StatusTagViewHolder(View view) {
            super(view);
            orderStatusTagText = view.findViewById(R.id.orderStatusTagText);
        }

        /**
         * Static accessor taking the holder explicitly, used by onBindViewHolder to reach the
         * private text view.
         */
        public static CustomTextView getOrderStatusTagText(StatusTagViewHolder holder) {
            return holder.orderStatusTagText;
        }
    }
}
