/*
 * Builds one chip per entry of the inherited items list, inflating applied_filter_item_layout into
 * an AppliedFilterViewHolder and writing the selected filter's name into its label. Each chip's
 * tap goes to an optional listener set after construction, and the tapped filter is looked up
 * again at tap time rather than taken from the bound position.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.plpfilters.domain.model.SelectedFilters;

/**
 * Adapter for the row of applied filter chips on the listing page; each chip shows one selected
 * filter value, and a tap on it reports that filter to the item click listener for removal.
 */
public final class AppliedFilterAdapter extends HeaderFooterAdapter<SelectedFilters> {

  public interface OnItemClickListener {
    void onItemClick(SelectedFilters filter);
  }

  /**
   * Stays null until setItemClickListener is called, and taps do nothing while it is null.
   */
  private OnItemClickListener itemClickListener;

  public AppliedFilterAdapter(Context context) {
    super(context);
  }

  public void setItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parentViewGroup, final int viewTypeId) {
    // attachToRoot is false because RecyclerView adds the row itself; the parent is passed only so
    // the layout's params are built for it.
    View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.applied_filter_item_layout, parentViewGroup, false);
    return new AppliedFilterViewHolder(view);
  }

  @Override
  public final void onBindItem(RecyclerView.ViewHolder holder, int position) {
    // Any holder that isn't an AppliedFilterViewHolder is left untouched.
    if (!(holder instanceof AppliedFilterViewHolder)) {
      return;
    }
    AppliedFilterViewHolder chip = (AppliedFilterViewHolder) holder;
    SelectedFilters filter = items.get(position);
    chip.filterLabel.setText(filter.getSelectedFilterName());
    // The lambda reads itemClickListener when tapped, not when bound, so a listener set or
    // replaced later still receives taps.
    chip.itemView.setOnClickListener(v -> {
      if (itemClickListener != null) {
        // The position is read at tap time because items can move or be removed after binding;
        // NO_POSITION, or an index past the end (the list shrank from 3 to 2 while pos is 2),
        // drops the tap instead of throwing.
        int pos = holder.getBindingAdapterPosition();
        if (pos != RecyclerView.NO_POSITION && pos < items.size()) {
          itemClickListener.onItemClick(items.get(pos));
        }
      }
    });
  }

  public static final class AppliedFilterViewHolder extends RecyclerView.ViewHolder {
    public final TextView filterLabel;
    public final ImageView removeIcon;

    public AppliedFilterViewHolder(@NonNull final View itemView) {
      super(itemView);
      this.filterLabel = itemView.findViewById(R.id.filterLabel);
      this.removeIcon = itemView.findViewById(R.id.removeIcon);
    }
  }
}
