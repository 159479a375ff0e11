/*
 * Binds a favourite-brand group row's header text and its top and bottom border views by id into a
 * GroupHolder, and nulls them on unbind. A repeated unbind throws because the target is already
 * cleared.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class FavouriteBrandsAdapter$GroupHolder_ViewBinding implements Unbinder {
  public FavouriteBrandsAdapter.GroupHolder target;

  public FavouriteBrandsAdapter$GroupHolder_ViewBinding(FavouriteBrandsAdapter.GroupHolder target,
      View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.favBrandGroupHeader, "field 'header'", TextView.class);
    // Both borders are bound as plain Views, so any view type with these ids is accepted.
    target.topBorder = Utils.findRequiredView(source, R.id.favGroupTopBorder, "field 'topBorder'");
    target.bottomBorder = Utils.findRequiredView(source, R.id.favGroupBottomBorder, "field 'bottomBorder'");
  }

  @Override
  public void unbind() {
    FavouriteBrandsAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.topBorder = null;
    target.bottomBorder = null;
  }
}
