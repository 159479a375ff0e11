/*
 * Binds the three views a size-picker row needs (its container, radio button and sold-out label)
 * into SizePickerAdapter.SizePickerViewHolder by id, and clears them again in unbind(). The
 * holder's constructor triggers this binding through ButterKnife.bind.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public class SizePickerAdapter$SizePickerViewHolder_ViewBinding implements Unbinder {
  public SizePickerAdapter.SizePickerViewHolder target;

  public SizePickerAdapter$SizePickerViewHolder_ViewBinding(SizePickerAdapter.SizePickerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row or the view has the wrong
    // type.
    target.sizePickerItemContainer = Utils.findRequiredViewAsType(source, R.id.sizePickerItemContainer, "field 'sizePickerItemContainer'", FrameLayout.class);
    target.sizeRadioButton = Utils.findRequiredViewAsType(source, R.id.sizePickerItemRadio, "field 'sizeRadioButton'", RadioButton.class);
    target.soldOutTextView = Utils.findRequiredViewAsType(source, R.id.soldOutTextView, "field 'soldOutTextView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    SizePickerAdapter.SizePickerViewHolder target = this.target;
    // Calling unbind() twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizePickerItemContainer = null;
    target.sizeRadioButton = null;
    target.soldOutTextView = null;
  }
}
