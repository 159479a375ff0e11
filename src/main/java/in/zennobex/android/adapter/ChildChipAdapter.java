/*
 * Shows a row of chips for MomentUploadActivity, with one chip per child in items and one trailing
 * "+ Add a child" chip. Tapping a name chip flips that child's isSelected flag and restyles the
 * chip at once, pink with white text when selected and white with black text when not.
 * onBindViewHolder applies the same styling from the flags, so reused holders stay consistent. The
 * extra last position is the add chip, shown according to showAddAChildBtn, which
 * disableAddChildButton and enableAddChildButton change before refreshing only that row.
 * getSelectedChildren turns the selected flags into comma-separated id and name strings.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.MomentUploadActivity;
import in.zennobex.android.animhelper.ViewAnimations;
import in.zennobex.android.api.model.ChildInfos;
import in.zennobex.android.components.textview.CustomTextView;

import java.util.ArrayList;

public final class ChildChipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The two values only need to differ from each other; getItemViewType returns them and
   * onCreateViewHolder chooses a holder class by them.
   */
  private static final int TYPE_CHILD_NAME  = 20;
  private static final int TYPE_ADDCHILD_VIEW = 10;
  private MomentUploadActivity mContext;

  /**
   * Starts empty and is only read and toggled here, so entries arrive through this public field
   * and need a notify call before they show.
   */
  public final ArrayList<ChildInfos> items;
  /**
   * Read each time the add chip is bound; a change only takes effect after that row is refreshed.
   */
  private boolean showAddAChildBtn = true;

  public static final class ChildNameViewHolder extends RecyclerView.ViewHolder {
    private CustomTextView childNamesTV;

    public ChildNameViewHolder(View itemView) {
      super(itemView);

      childNamesTV = itemView.findViewById(R.id.smartFilterLabel);
    }

    public static CustomTextView getChildNamesTV(ChildNameViewHolder childNameViewHolder) {
      return childNameViewHolder.childNamesTV;
    }
  }
  public static final class AddChildViewHolder extends RecyclerView.ViewHolder {
    private CustomTextView childNamesTV;

    public AddChildViewHolder(View itemView) {
      super(itemView);
      childNamesTV = itemView.findViewById(R.id.smartFilterLabel);
    }

    public static CustomTextView getChildNamesTV(AddChildViewHolder addChildViewHolder) {
      return addChildViewHolder.childNamesTV;
    }
  }

  public ChildChipAdapter(MomentUploadActivity context) {
    this.items = new ArrayList<>();
    this.mContext = context;
  }


  @Override
  public int getItemViewType(int position) {
    // The one position just past the last child is the add chip; with 3 children, positions 0 to 2
    // are names and position 3 is the add chip.
    return position == items.size() ? TYPE_ADDCHILD_VIEW : TYPE_CHILD_NAME;
  }

  /**
   * Looks up the child by the holder's position at the moment of the tap, flips its flag and
   * restyles v directly without notifying the adapter; v is the chip text view, which is cast for
   * the colour change.
   */
  public static void onChildChipClick(ChildChipAdapter childChipAdapter, RecyclerView.ViewHolder holder, View v) {
    ArrayList<ChildInfos> items = childChipAdapter.items;
    if(!items.get(holder.getAbsoluteAdapterPosition()).isSelected)
    {
      v.setBackgroundDrawable(ContextCompat.getDrawable(childChipAdapter.mContext,R.drawable.pink_background));
      ((CustomTextView)v).setTextColor(ContextCompat.getColor(childChipAdapter.mContext,R.color.white));
      items.get(holder.getAbsoluteAdapterPosition()).isSelected = true;
    }
    else
    {
      v.setBackgroundDrawable(ContextCompat.getDrawable(childChipAdapter.mContext,R.drawable.white_background));
      ((CustomTextView)v).setTextColor(ContextCompat.getColor(childChipAdapter.mContext,R.color.black));
      items.get(holder.getAbsoluteAdapterPosition()).isSelected = false;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if(holder instanceof ChildNameViewHolder) {
      ChildNameViewHolder childNameViewHolder = (ChildNameViewHolder) holder;

      ChildNameViewHolder.getChildNamesTV(childNameViewHolder).setText(items.get(position).kidName);

      // Both states are styled here because a reused holder may have shown a child in the other
      // state.
      if(items.get(position).isSelected)
      {
        ChildNameViewHolder.getChildNamesTV(childNameViewHolder).setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.pink_background));
        ChildNameViewHolder.getChildNamesTV(childNameViewHolder).setTextColor(ContextCompat.getColor(mContext,R.color.white));
      }
      else
      {
        ChildNameViewHolder.getChildNamesTV(childNameViewHolder).setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.white_background));
        ChildNameViewHolder.getChildNamesTV(childNameViewHolder).setTextColor(ContextCompat.getColor(mContext,R.color.black));
      }

      // The lambda captures the holder rather than the bound position, so the tap handler reads a
      // current position.
      ChildNameViewHolder.getChildNamesTV(childNameViewHolder).setOnClickListener(v -> onChildChipClick(this, holder, v));
    }
    else if (holder instanceof AddChildViewHolder) {
      AddChildViewHolder addChildViewHolder = (AddChildViewHolder) holder;

      AddChildViewHolder.getChildNamesTV(addChildViewHolder).setText("+ Add a child");

      AddChildViewHolder.getChildNamesTV(addChildViewHolder).setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.white_background));
      AddChildViewHolder.getChildNamesTV(addChildViewHolder).setTextColor((ContextCompat.getColor(mContext,R.color.black)));

      // Visibility is set again on each bind, which is how the notifyItemChanged calls in disable
      // and enable take effect.
      if (showAddAChildBtn)
        AddChildViewHolder.getChildNamesTV(addChildViewHolder).setVisibility(View.VISIBLE);
      else
        AddChildViewHolder.getChildNamesTV(addChildViewHolder).setVisibility(View.GONE);

      // Tapping the add chip hides the activity's chip list through animateAddChildOut.
      AddChildViewHolder.getChildNamesTV(addChildViewHolder).setOnClickListener(v -> animateAddChildOut(ChildChipAdapter.this));
    }
  }



  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView;

    // Both view types use the same smart_filter_layout; only the holder class differs.
    itemView = LayoutInflater.from(mContext).inflate(R.layout.smart_filter_layout, parent, false);

    if (viewType == TYPE_CHILD_NAME)
      return new ChildNameViewHolder(itemView);
    else
      return new AddChildViewHolder(itemView);

  }


  /**
   * Slides the activity's itemList down with an empty completion callback, sets it invisible right
   * away, and then hides the add chip through the activity's childAdapter.
   */
  public static void animateAddChildOut(ChildChipAdapter addChildAdapter) {
    MomentUploadActivity mContext = addChildAdapter.mContext;
    ViewAnimations.slideDown(mContext.babyNamesBinding.itemList, () -> { });
    mContext.babyNamesBinding.itemList.setVisibility(View.INVISIBLE);
    mContext.childAdapter.disableAddChildButton();
  }


  @Override
  public int getItemCount() {
    // The +1 is the add chip, so the count is at least 1 even when there are no children.
    return items.size() + 1;
  }

  /**
   * Returns {ids, names}. A kidId of -1 is left out of the ids while its name is kept; for
   * example, selecting (5, "A") and (-1, "B") gives {"5", "A, B"}.
   */
  public String[] getSelectedChildren() {
    StringBuffer re = new StringBuffer();
    StringBuffer names = new StringBuffer();
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).isSelected) {
        if(items.get(i).kidId != -1) {
          re.append(items.get(i).kidId + ", ");
        }
        names.append(items.get(i).kidName + ", ");
      }
    }
    // Removes the trailing ", " (two characters) left by the last append; an empty buffer means
    // nothing matched and is left as is.
    if (re.length() > 0) {
      re.delete(re.length() - 2, re.length());
    }
    if (names.length() > 0) {
      names.delete(names.length() - 2, names.length());
    }
    String[] result = {re.toString(), names.toString()};
    return result;
  }

  public void disableAddChildButton() {
    showAddAChildBtn = false;
    // The last position is always the add chip, so only that row is rebound.
    notifyItemChanged(getItemCount() - 1);
  }

  public void enableAddChildButton() {
    showAddAChildBtn = true;
    notifyItemChanged(getItemCount() - 1);
  }
}
