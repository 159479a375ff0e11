/*
 * Pushes the comment text of a return-reason row to the hosting ReturnableItemDetailsActivity
 * after each change, so the activity holds the latest text typed.
 */
package in.zennobex.android.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import in.zennobex.android.activity.ReturnableItemDetailsActivity;

public final class ReasonCommentWatcher implements TextWatcher {
    public final ReturnReasonAdapter parentAdapter;
    public final ReturnReasonAdapter.ReasonViewHolder holder;

    public ReasonCommentWatcher(ReturnReasonAdapter returnReasonAdapter, ReturnReasonAdapter.ReasonViewHolder reasonViewHolder) {
        this.parentAdapter = returnReasonAdapter;
        this.holder = reasonViewHolder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ((ReturnableItemDetailsActivity) ReturnReasonAdapter.getContext(this.parentAdapter)).setWrittenComment(this.holder.commentEditText.getText().toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
