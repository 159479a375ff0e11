/*
 * Binds the screen that submits an exchange to an ExchangeSubmitFormFragment: a continue button
 * and its container, a summary list, an error screen and two separate loaders. Every view is
 * looked up by id under the inflated root and is required. unbind clears the fragment reference
 * before nulling each bound field.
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

public final class ExchangeSubmitFormFragment_ViewBinding implements Unbinder {
  public ExchangeSubmitFormFragment target;

  public ExchangeSubmitFormFragment_ViewBinding(ExchangeSubmitFormFragment target, View source) {
    this.target = target;

    target.continueNext = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueNext'", TextView.class);
    // Two DotLoaders come from different ids, exchange_screen_dot_loader and button_dot_loader, so
    // they are distinct views and the fields cannot be swapped.
    target.exchangeScreenDotLoader = Utils.findRequiredViewAsType(source, R.id.exchange_screen_dot_loader, "field 'exchangeScreenDotLoader'", DotLoader.class);
    target.exchangeSummaryRecyclerview = Utils.findRequiredViewAsType(source, R.id.exchange_summary_recyclerview, "field 'exchangeSummaryRecyclerview'", RecyclerView.class);
    target.continueButtonLayout = Utils.findRequiredViewAsType(source, R.id.continue_button_layout, "field 'continueButtonLayout'", RelativeLayout.class);
    target.errorScreen = Utils.findRequiredViewAsType(source, R.id.error_screen, "field 'errorScreen'", ConstraintLayout.class);
    target.buttonDotLoader = Utils.findRequiredViewAsType(source, R.id.button_dot_loader, "field 'buttonDotLoader'", DotLoader.class);
  }

  @Override
  public void unbind() {
    ExchangeSubmitFormFragment target = this.target;
    // A second unbind throws here, as target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueNext = null;
    target.exchangeScreenDotLoader = null;
    target.exchangeSummaryRecyclerview = null;
    target.continueButtonLayout = null;
    target.errorScreen = null;
    target.buttonDotLoader = null;
  }
}
