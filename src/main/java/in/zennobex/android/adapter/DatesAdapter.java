/*
 * Binds a list of Dates to single-choice rows, each showing a date's value beside a radio button.
 * The checked row is the index given to the constructor, and nothing in this class changes it
 * afterwards, so showing a different selection needs a new adapter.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.api.model.Dates;

import java.util.List;

public final class DatesAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so the row count and text follow later changes to the
     * caller's list once the adapter is notified.
     */
    private List<Dates> mDatesList;
    /**
     * An index outside 0..size-1, such as -1, leaves every row unchecked.
     */
    private int selectedPosition;

    public DatesAdapter(List<Dates> datesList, int position) {
        mDatesList = datesList;
        selectedPosition = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_return_pickup_dates_list_item, parent, false);
        return new DatesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DatesViewHolder viewHolder = (DatesViewHolder) holder;

        viewHolder.dateText.setText(mDatesList.get(position).value);
        boolean isSelected = (position == selectedPosition);
        // Set on every bind, so a recycled holder that was checked for an earlier row gets
        // cleared.
        viewHolder.radioButton.setChecked(isSelected);
        // The row index is stored boxed as the button's tag, readable later through getTag.
        viewHolder.radioButton.setTag(Integer.valueOf(position));
    }

    @Override
    public int getItemCount() {
        return mDatesList.size();
    }

    public final class DatesViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton radioButton;
        public final TextView dateText;

        public DatesViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.order_return_pickup_date_radio);
            dateText = (TextView) view.findViewById(R.id.order_return_pickup_dates_textview);
        }
    }
}
