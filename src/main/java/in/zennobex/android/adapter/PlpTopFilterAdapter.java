/*
 * Shows the product-list top filter chips. The constructor casts the context to
 * PlpTopFilterListener, so an activity that does not implement it fails at once with a
 * ClassCastException. Each bind sets the title and icon, and writes the count text to both
 * indicators. It then uses mode to choose between the numeric filterIndicator for FILTER and the
 * dotIndicator for any other mode, showing the chosen one only while the filter is active. A tap
 * goes through notifyTopFilterClicked, which takes the holder's position at that moment and passes
 * that item to the listener.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.interfaces.PlpTopFilterListener;
import in.zennobex.android.plpfilters.domain.model.PlpTopFilter;
import in.zennobex.android.plpfilters.ui.enums.FilterMode;

public final class PlpTopFilterAdapter extends HeaderFooterAdapter<PlpTopFilter> {

  private Context context;

  private PlpTopFilterListener topFilterClickListener;

  public PlpTopFilterAdapter(Context context) {
    super(context);
    this.context = context;
    // The cast happens once; the listener is the same object as the context.
    topFilterClickListener = (PlpTopFilterListener) this.context;
  }

  public static void notifyTopFilterClicked(PlpTopFilterAdapter adapter, RecyclerView.ViewHolder holder) {
    PlpTopFilterListener topFilterClickListener = adapter.topFilterClickListener;
    // NO_POSITION is returned when the holder has no current binding position, and such taps are
    // ignored.
    int position = holder.getBindingAdapterPosition();
    if (topFilterClickListener != null && position != RecyclerView.NO_POSITION) {
      topFilterClickListener.onTopFilterSelected(adapter.items.get(position));
    }
  }

  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parentViewGroup, final int viewTypeId) {
    // Every view type gets the same top_filter_item_view layout and TopFilterViewHolder.
    View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.top_filter_item_view, parentViewGroup, false);
    return new TopFilterViewHolder(view);
  }

  @Override
  public final void onBindItem(RecyclerView.ViewHolder holder, int position) {

    if (!(holder instanceof TopFilterViewHolder)) {
      return;
    }

    TopFilterViewHolder topFilterVh = (TopFilterViewHolder) holder;

    topFilterVh.filterText.setText(items.get(position).getTitle());                 // set filter title

    // The indicator that does not fit the mode is always hidden, so at most one shows for each
    // chip.
    if(items.get(position).getMode() == FilterMode.FILTER){
      topFilterVh.filterIndicator.setVisibility(items.get(position).getActive() ? View.VISIBLE : View.GONE);
      topFilterVh.dotIndicator.setVisibility(View.GONE);
    }
    else{
      topFilterVh.dotIndicator.setVisibility(items.get(position).getActive() ? View.VISIBLE : View.GONE);
      topFilterVh.filterIndicator.setVisibility(View.GONE);
    }

    // Both indicators get the count whichever one is visible; for example, a count of 3 becomes
    // "3", and zero or less clears both.
    if (items.get(position).getFilterCount() > 0) {
      topFilterVh.filterIndicator.setText(String.valueOf(items.get(position).getFilterCount()));
      topFilterVh.dotIndicator.setText(String.valueOf(items.get(position).getFilterCount()));
    }
    else {
      topFilterVh.filterIndicator.setText("");
      topFilterVh.dotIndicator.setText("");
    }

    // getIcon is used as a drawable resource id.
    topFilterVh.filterIcon.setImageDrawable(ContextCompat.getDrawable(context, items.get(position).getIcon()));

    // Goes through the holder rather than capturing position, so a tap after items move still
    // reads the current row.
    topFilterVh.container.setOnClickListener(v -> notifyTopFilterClicked(this, holder));

  }

  public static final class TopFilterViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final CustomTextView filterText;
    public final CustomTextView filterIndicator;
    public final CustomTextView dotIndicator;
    public final ImageView filterIcon;

    public TopFilterViewHolder(@NonNull final View topFilterOptionItemView) {
      super(topFilterOptionItemView);

      this.container = topFilterOptionItemView.findViewById(R.id.filter);
      this.filterText = topFilterOptionItemView.findViewById(R.id.filter_text);
      this.filterIndicator = topFilterOptionItemView.findViewById(R.id.filter_indicator);
      this.dotIndicator = topFilterOptionItemView.findViewById(R.id.filter_dot_indicator);
      this.filterIcon = topFilterOptionItemView.findViewById(R.id.filter_icon);
    }
  }

}
