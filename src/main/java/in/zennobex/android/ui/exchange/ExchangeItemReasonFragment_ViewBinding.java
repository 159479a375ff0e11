/*
 * Binds the exchange reason list, the continue button and a button loader to an
 * ExchangeItemReasonFragment, and nulls them again when unbind runs.
 */
package in.zennobex.android.ui.exchange;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.progress.DotLoader;

public final class ExchangeItemReasonFragment_ViewBinding implements Unbinder {
  public ExchangeItemReasonFragment target;

  public ExchangeItemReasonFragment_ViewBinding(ExchangeItemReasonFragment target, View source) {
    this.target = target;

    target.exchangeReasonRecyclerview = Utils.findRequiredViewAsType(source, R.id.exchange_reason_recyclerview, "field 'exchangeReasonRecyclerview'", RecyclerView.class);
    target.continueNext = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueNext'", TextView.class);
    // button_dot_loader is also bound by ExchangeSubmitFormFragment, so both layouts must define a
    // DotLoader under that id.
    target.buttonDotLoader = Utils.findRequiredViewAsType(source, R.id.button_dot_loader, "field 'buttonDotLoader'", DotLoader.class);
  }

  @Override
  public void unbind() {
    ExchangeItemReasonFragment target = this.target;
    // Because target is set to null just after this check, a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeReasonRecyclerview = null;
    target.continueNext = null;
    target.buttonDotLoader = null;
  }
}
