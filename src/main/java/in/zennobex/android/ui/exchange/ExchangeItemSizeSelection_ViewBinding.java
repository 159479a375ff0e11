/*
 * Binds the size selection screen of the exchange flow to an ExchangeItemSizeSelection, covering
 * its buttons, size list, loader and error screen. Each view is looked up by id under the inflated
 * root and must exist with a matching class, or construction throws. unbind drops the target and
 * nulls every field it bound.
 */
package in.zennobex.android.ui.exchange;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.progress.DotLoader;

public final class ExchangeItemSizeSelection_ViewBinding implements Unbinder {
  public ExchangeItemSizeSelection target;

  public ExchangeItemSizeSelection_ViewBinding(ExchangeItemSizeSelection target, View source) {
    this.target = target;

    target.continueNext = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueNext'", TextView.class);
    target.continueButtonLayout = Utils.findRequiredViewAsType(source, R.id.continue_button_layout, "field 'continueButtonLayout'", RelativeLayout.class);
    target.exchangeSizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.exchange_size_recyclerview, "field 'exchangeSizeRecyclerView'", RecyclerView.class);
    target.exchangeScreenDotLoader = Utils.findRequiredViewAsType(source, R.id.exchange_screen_dot_loader, "field 'exchangeScreenDotLoader'", DotLoader.class);
    // error_screen is bound as a ConstraintLayout, so the layout must use that class or a subclass
    // for it.
    target.errorScreen = Utils.findRequiredViewAsType(source, R.id.error_screen, "field 'errorScreen'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeItemSizeSelection target = this.target;
    // Fails on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueNext = null;
    target.continueButtonLayout = null;
    target.exchangeSizeRecyclerView = null;
    target.exchangeScreenDotLoader = null;
    target.errorScreen = null;
  }
}
