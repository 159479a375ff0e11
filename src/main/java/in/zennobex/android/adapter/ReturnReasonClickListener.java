/*
 * Click handler that stores a ReturnReasonAdapter, a row position and that row's ReasonViewHolder.
 * On click it passes all three, together with the clicked view, to
 * ReturnReasonAdapter.onReasonRadioClicked.
 */
package in.zennobex.android.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Routes row clicks from two adapters through one listener type; kind picks which static handler
 * receives the stored target, data and position.
 */
public final class ReturnReasonClickListener implements View.OnClickListener {
    // 1: return reason click (the only kind the constructor sets)
    public final int kind;
    /**
     * Held as a plain RecyclerView.Adapter and cast back in onClick; the only constructor stores a
     * ReturnReasonAdapter, so that cast holds.
     */
    public final RecyclerView.Adapter target;
    public final int position;
    /**
     * The row's view holder, stored as Object and cast back to ReasonViewHolder when clicked.
     */
    public final Object data;

    public ReturnReasonClickListener(ReturnReasonAdapter adapter, int position, ReturnReasonAdapter.ReasonViewHolder holder) {
        this.kind = 1;
        this.target = adapter;
        this.position = position;
        this.data = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Every kind is treated as a return reason click, so a new kind must get its own case
            // before this one.
            default:
                ReturnReasonAdapter.onReasonRadioClicked((ReturnReasonAdapter) target, position, (ReturnReasonAdapter.ReasonViewHolder) data, view);
                return;
        }
    }
}
