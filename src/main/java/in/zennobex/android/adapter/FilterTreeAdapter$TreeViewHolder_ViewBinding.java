/*
 * Assigns the tree row's name and count text views, checkbox frame and item container to the
 * TreeViewHolder by id, and clears them on unbind. Every lookup is required, so a row layout
 * missing any of these ids makes the binding throw while the holder is being constructed.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public class FilterTreeAdapter$TreeViewHolder_ViewBinding implements Unbinder {
  public FilterTreeAdapter.TreeViewHolder target;

  public FilterTreeAdapter$TreeViewHolder_ViewBinding(FilterTreeAdapter.TreeViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.filter_item_name, "field 'title'", CustomTextView.class);
    target.filterItemQty = Utils.findRequiredViewAsType(source, R.id.filter_item_qty, "field 'filterItemQty'", CustomTextView.class);
    // The checkbox frame is bound so that bindViewToModel can hide it in the tree view.
    target.checkboxLayout = Utils.findRequiredViewAsType(source, R.id.checkbox_layout, "field 'checkboxLayout'", FrameLayout.class);
    target.filterContentItemContainer = Utils.findRequiredViewAsType(source, R.id.filter_content_item_container, "field 'filterContentItemContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FilterTreeAdapter.TreeViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing an already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.filterItemQty = null;
    target.checkboxLayout = null;
    target.filterContentItemContainer = null;
  }
}
