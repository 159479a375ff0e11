/*
 * Binds plain strings to single-choice rows, reusing the pickup-date row layout and its radio
 * button and text view ids. The checked row is the constructor's index and is never changed
 * afterwards within this class.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;

import java.util.List;

public final class OptionsAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; the row count follows the caller's list once the adapter is
     * notified.
     */
    private List<String> optionsList;
    /**
     * An index outside 0..size-1, such as -1, leaves every row unchecked.
     */
    private int selectedPosition;

    public OptionsAdapter(List<String> optionsList, int position) {
        this.optionsList = optionsList;
        selectedPosition = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_return_pickup_dates_list_item, parent, false);
        return new OptionsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionsViewHolder viewHolder = (OptionsViewHolder) holder;

        viewHolder.optionText.setText(optionsList.get(position));
        boolean isSelected = (position == selectedPosition);
        // Set on every bind, so a recycled holder checked for an earlier row gets cleared.
        viewHolder.radioButton.setChecked(isSelected);
        // The row index is kept boxed as the button's tag, readable later through getTag.
        viewHolder.radioButton.setTag(Integer.valueOf(position));
    }

    @Override
    public int getItemCount() {
        return optionsList.size();
    }

    public final class OptionsViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton radioButton;
        public final TextView optionText;

        public OptionsViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.order_return_pickup_date_radio);
            optionText = (TextView) view.findViewById(R.id.order_return_pickup_dates_textview);
        }
    }
}
