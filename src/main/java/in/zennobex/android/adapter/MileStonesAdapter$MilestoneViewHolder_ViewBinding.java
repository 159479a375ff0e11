/*
 * Looks up the milestone row's layout, item, icon and both connector views by id and hands them to
 * the MilestoneViewHolder, whose constructor reads mileStoneLayout right after binding to set its
 * width. unbind clears the holder reference and nulls the layout and connector fields.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class MileStonesAdapter$MilestoneViewHolder_ViewBinding implements Unbinder {
  public MileStonesAdapter.MilestoneViewHolder target;

  public MileStonesAdapter$MilestoneViewHolder_ViewBinding(MileStonesAdapter.MilestoneViewHolder target,
      View source) {
    this.target = target;

    target.mileStoneLayout = Utils.findRequiredViewAsType(source, R.id.milestone_item_layout, "field 'mileStoneLayout'", RelativeLayout.class);
    target.mileStoneItem = Utils.findRequiredViewAsType(source, R.id.milestone_item, "field 'mileStoneItem'", LinearLayout.class);
    target.mileStoneIcon = Utils.findRequiredViewAsType(source, R.id.milestone_icon, "field 'mileStoneIcon'", ImageView.class);
    // The connectors are plain Views; onBindItemViewHolder changes only their background color.
    target.leftConnector = Utils.findRequiredView(source, R.id.left_connector, "field 'leftConnector'");
    target.rightConnector = Utils.findRequiredView(source, R.id.right_connector, "field 'rightConnector'");
  }

  @Override
  public void unbind() {
    MileStonesAdapter.MilestoneViewHolder target = this.target;
    // A second unbind throws instead of clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mileStoneLayout = null;
    target.leftConnector = null;
    target.rightConnector = null;
  }
}
