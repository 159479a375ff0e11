/*
 * Binds a favourite-brand child row by id: the header text, the heart icon, and the bottom border,
 * which is taken as a plain View with no type check. Unbind clears all three fields and throws if
 * it is called twice.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class FavouriteBrandsAdapter$ChildHolder_ViewBinding implements Unbinder {
  public FavouriteBrandsAdapter.ChildHolder target;

  public FavouriteBrandsAdapter$ChildHolder_ViewBinding(FavouriteBrandsAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.favBrandChildHeader, "field 'header'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.favBrandHeartIcon, "field 'iconView'", ImageView.class);
    // findRequiredView still throws when the id is absent; only the cast to a widget type is
    // skipped.
    target.bottomBorder = Utils.findRequiredView(source, R.id.favBrandChildBottomBorder, "field 'bottomBorder'");
  }

  @Override
  public void unbind() {
    FavouriteBrandsAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.iconView = null;
    target.bottomBorder = null;
  }
}
