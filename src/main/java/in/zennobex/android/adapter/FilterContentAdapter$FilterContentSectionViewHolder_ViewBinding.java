/*
 * Looks up the header row's title TextView by id and assigns it to the section view holder, then
 * clears it on unbind. ButterKnife.bind in that holder reaches this class through its name.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class FilterContentAdapter$FilterContentSectionViewHolder_ViewBinding implements Unbinder {
  public FilterContentAdapter.FilterContentSectionViewHolder target;

  public FilterContentAdapter$FilterContentSectionViewHolder_ViewBinding(
      FilterContentAdapter.FilterContentSectionViewHolder target, View source) {
    this.target = target;

    target.filterItemHeaderName = Utils.findRequiredViewAsType(source, R.id.filter_item_header_name, "field 'filterItemHeaderName'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterContentAdapter.FilterContentSectionViewHolder target = this.target;
    // A second unbind fails at once instead of quietly running on a holder that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterItemHeaderName = null;
  }
}
