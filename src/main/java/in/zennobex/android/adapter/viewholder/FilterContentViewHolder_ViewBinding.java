/*
 * Wires a FilterContentViewHolder to its row. Each id is looked up as required and cast into the
 * matching field, and the item container also gets a click listener that calls
 * filterContentItemClicked. unbind detaches that listener and drops the view references, and it
 * can run only once per binding.
 */
package in.zennobex.android.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

public class FilterContentViewHolder_ViewBinding implements Unbinder {
  public FilterContentViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the same container view it was set on.
   */
  public View filterContentItemContainerView;

  public FilterContentViewHolder_ViewBinding(final FilterContentViewHolder target, View source) {
    this.target = target;

    View view;
    // The container is fetched as a plain View first because it serves both as a field and as the
    // click target; the description names both for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.filter_content_item_container, "field 'filterContentItemContainer' and method 'filterContentItemClicked'");
    target.filterContentItemContainer = Utils.castView(view, R.id.filter_content_item_container, "field 'filterContentItemContainer'", RelativeLayout.class);
    filterContentItemContainerView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not toggle the
    // filter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterContentItemClicked();
      }
    });
    target.filterSelectCheckbox = Utils.findRequiredViewAsType(source, R.id.filter_select_checkbox, "field 'filterSelectCheckbox'", ImageView.class);
    target.filterSelectBackground = Utils.findRequiredViewAsType(source, R.id.filter_select_background, "field 'filterSelectBackground'", NetworkImageView.class);
    target.filterItemName = Utils.findRequiredViewAsType(source, R.id.filter_item_name, "field 'filterItemName'", TextView.class);
    target.filterItemQty = Utils.findRequiredViewAsType(source, R.id.filter_item_qty, "field 'filterItemQty'", TextView.class);
    target.checkboxLayout = Utils.findRequiredViewAsType(source, R.id.checkbox_layout, "field 'checkboxLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FilterContentViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterSelectCheckbox = null;
    target.filterSelectBackground = null;
    target.filterItemName = null;
    target.filterItemQty = null;
    target.checkboxLayout = null;

    // Removing the listener stops a later tap on this view from calling back into the released
    // holder.
    filterContentItemContainerView.setOnClickListener(null);
    filterContentItemContainerView = null;
  }
}
