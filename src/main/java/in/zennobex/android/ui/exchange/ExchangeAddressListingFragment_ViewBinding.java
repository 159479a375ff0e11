/*
 * Binds the views of the exchange address listing screen to an ExchangeAddressListingFragment and
 * clears them again. The constructor looks up five required views by id under the inflated root
 * and throws if one is missing or of another class. unbind nulls those views along with its own
 * reference to the fragment.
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

public final class ExchangeAddressListingFragment_ViewBinding implements Unbinder {
  public ExchangeAddressListingFragment target;

  public ExchangeAddressListingFragment_ViewBinding(ExchangeAddressListingFragment target,
      View source) {
    this.target = target;

    // The continue_button, continue_button_layout, exchange_screen_dot_loader and error_screen ids
    // are bound by other exchange screens too, so each of those layouts must define them.
    target.continueNext = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueNext'", TextView.class);
    target.exchangeableAddressListRecyclerview = Utils.findRequiredViewAsType(source, R.id.exchangeable_address_list_recyclerview, "field 'exchangeableAddressListRecyclerview'", RecyclerView.class);
    target.exchangeScreenDotLoader = Utils.findRequiredViewAsType(source, R.id.exchange_screen_dot_loader, "field 'exchangeScreenDotLoader'", DotLoader.class);
    target.continueButtonLayout = Utils.findRequiredViewAsType(source, R.id.continue_button_layout, "field 'continueButtonLayout'", RelativeLayout.class);
    target.errorScreen = Utils.findRequiredViewAsType(source, R.id.error_screen, "field 'errorScreen'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeAddressListingFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueNext = null;
    target.exchangeableAddressListRecyclerview = null;
    target.exchangeScreenDotLoader = null;
    target.continueButtonLayout = null;
    target.errorScreen = null;
  }
}
