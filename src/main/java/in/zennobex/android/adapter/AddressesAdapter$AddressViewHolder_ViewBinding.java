/*
 * Binds the address row's container FrameLayout by id into an AddressViewHolder when Butter Knife
 * binds it, and nulls it on unbind. A missing or wrongly typed view makes the lookup throw at bind
 * time.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class AddressesAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  public AddressesAdapter.AddressViewHolder target;

  public AddressesAdapter$AddressViewHolder_ViewBinding(AddressesAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.addressContainer, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AddressesAdapter.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
