/*
 * Saves a return-reason row's comment to the hosting activity when an editor action, such as the
 * keyboard's done key, fires in the comment field.
 */
package in.zennobex.android.adapter;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ReasonEditorActionListener implements TextView.OnEditorActionListener {
    public final ReturnReasonAdapter adapter;
    public final ReturnReasonAdapter.ReasonViewHolder holder;

    public ReasonEditorActionListener(ReturnReasonAdapter returnReasonAdapter, ReturnReasonAdapter.ReasonViewHolder reasonViewHolder) {
        this.adapter = returnReasonAdapter;
        this.holder = reasonViewHolder;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ReturnReasonAdapter.onCommentEditorAction(this.adapter, this.holder);
        // Returning false leaves the action unconsumed, so the default editor action handling
        // still runs.
        return false;
    }
}
