/*
 * Forwards a tap in the cancel reason list to OrderCancelActivity.selectCancelReason, together
 * with the adapter and dialog this listener was built with.
 */
package in.zennobex.android.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import in.zennobex.android.adapter.OrderCancelReasonAdapter;

/**
 * Row tap in the cancel reason dialog: selects that reason.
 */
public final class OrderCancelItemClickListener implements AdapterView.OnItemClickListener {

    public final OrderCancelActivity activity;
    public final OrderCancelReasonAdapter adapter;
    public final Dialog dialog;

    public OrderCancelItemClickListener(OrderCancelActivity activity, OrderCancelReasonAdapter adapter, Dialog dialog) {
        this.activity = activity;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the tapped position is used. The parent, view and row id are ignored.
        OrderCancelActivity.selectCancelReason(activity, adapter, dialog, position);
    }
}
