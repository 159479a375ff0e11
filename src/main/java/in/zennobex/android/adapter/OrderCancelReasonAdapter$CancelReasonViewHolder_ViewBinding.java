/*
 * Attaches the checked text view and the text view of a cancel-reason row to
 * OrderCancelReasonAdapter.CancelReasonViewHolder by looking each up by id in the source view.
 * unbind nulls both fields.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class OrderCancelReasonAdapter$CancelReasonViewHolder_ViewBinding implements Unbinder {
  public OrderCancelReasonAdapter.CancelReasonViewHolder target;

  public OrderCancelReasonAdapter$CancelReasonViewHolder_ViewBinding(
      OrderCancelReasonAdapter.CancelReasonViewHolder target, View source) {
    this.target = target;

    target.cancelReasonCheckedTextView = Utils.findRequiredViewAsType(source, R.id.orderCancelReasonRadio, "field 'cancelReasonCheckedTextView'", CheckedTextView.class);
    target.cancelReasonTextView = Utils.findRequiredViewAsType(source, R.id.orderCancelReasonTextView, "field 'cancelReasonTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCancelReasonAdapter.CancelReasonViewHolder target = this.target;
    // Only one unbind per instance: a second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelReasonCheckedTextView = null;
    target.cancelReasonTextView = null;
  }
}
