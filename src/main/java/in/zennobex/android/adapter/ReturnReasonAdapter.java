/*
 * Shows return reasons as radio rows, each with a comment field that appears only under the
 * checked reason. It reports the chosen reason and the comment text to the hosting
 * ReturnableItemDetailsActivity, so the context must be that activity. When an earlier choice is
 * passed as a one-based index, a reordered copy with that reason first is built and used for all
 * text lookups. The first bind then checks the top row and restores the earlier comment. The
 * selection lives in selectedPosition, and the static handlers update it, clear the comment and
 * rebind every row.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.ReturnableItemDetailsActivity;
import in.zennobex.android.api.model.ReturnReasons;
import in.zennobex.android.components.edittext.BackAwareEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Adapter containing the reasons for returning a particular item.
 * </p>
 */

public final class ReturnReasonAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * mDataset keeps the order it was given in; updatedDataset is filled only when an earlier
     * index is set.
     */
    private List<ReturnReasons> mDataset, updatedDataset = new ArrayList<>();
    /**
     * An index into whichever list is shown; -1 means nothing is chosen, so no radio matches on
     * bind.
     */
    private int selectedPosition = -1;
    /**
     * The one-based index into mDataset of the earlier choice, or -1 for none.
     */
    private int mPreviousSelectedIndex;
    /**
     * Set once the first-bind auto-selection has run, or after any click, so the top row is not
     * forced checked again.
     */
    private boolean mSelectedReason = false;
    /**
     * The comment shown under the selected row; the selection handlers reset it to empty.
     */
    private String mWrittenComment;

    public ReturnReasonAdapter(Context context, List<ReturnReasons> list, int previousSelectedIndex, String writtenComment) {
        this.mContext = context;
        this.mDataset = list;
        this.mPreviousSelectedIndex = previousSelectedIndex;
        this.mWrittenComment = writtenComment;
        // With reasons A, B, C, D and index 3, C is taken out and put first, giving C, A, B, D.
        // The index must be between 1 and the list size, or get throws IndexOutOfBoundsException;
        // 0 is not read as "none".
        if (previousSelectedIndex != -1) {
            // the previously chosen reason is moved to the top of the list
            for (int i = 0; i < this.mDataset.size(); i++) {
                this.updatedDataset.add(this.mDataset.get(i));
            }
            ReturnReasons returnReasons = this.updatedDataset.get(this.mPreviousSelectedIndex - 1);
            this.updatedDataset.remove(this.mPreviousSelectedIndex - 1);
            this.updatedDataset.add(0, returnReasons);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int previousSelectedIndex = this.mPreviousSelectedIndex;
        // Text and hint come from the reordered list when there is one, so each position matches
        // what the user sees.
        if (previousSelectedIndex != -1) {
            ((ReasonViewHolder) holder).reasonText.setText(this.updatedDataset.get(position).description);
            // Falls back to a default hint when the reason has none.
            if (this.updatedDataset.get(position).reasonPlaceholder != null) {
                ((ReasonViewHolder) holder).commentEditText.setHint(this.updatedDataset.get(position).reasonPlaceholder);
            } else {
                ((ReasonViewHolder) holder).commentEditText.setHint(this.mContext.getString(R.string.add_your_comments));
            }
        } else {
            ((ReasonViewHolder) holder).reasonText.setText(this.mDataset.get(position).description);
            if (this.mDataset.get(position).reasonPlaceholder != null) {
                ((ReasonViewHolder) holder).commentEditText.setHint(this.mDataset.get(position).reasonPlaceholder);
            } else {
                ((ReasonViewHolder) holder).commentEditText.setHint(this.mContext.getString(R.string.add_your_comments));
            }
        }
        ((ReasonViewHolder) holder).radioButton.setChecked(position == this.selectedPosition);
        ((ReasonViewHolder) holder).radioButton.setTag(Integer.valueOf(position));
        ((ReasonViewHolder) holder).radioLayout.setTag(Integer.valueOf(position));
        ((ReasonViewHolder) holder).radioButton.setOnClickListener(new ClickHandler(this, position, (ReasonViewHolder) holder, 1));
        ((ReasonViewHolder) holder).radioLayout.setOnClickListener(new ReturnReasonClickListener(this, position, (ReasonViewHolder) holder));
        // Only the first bind after construction with an earlier choice takes this branch. It
        // makes 0 the selection, checks this row only if it sits at position 0, and writes the
        // saved comment into this row's field.
        if (this.mPreviousSelectedIndex != -1 && !this.mSelectedReason) {
            ((ReasonViewHolder) holder).radioButton.setChecked(position == 0);
            this.selectedPosition = 0;
            ((ReturnableItemDetailsActivity) this.mContext).setSelectedReason(this.updatedDataset.get(position).description);
            ((ReasonViewHolder) holder).commentEditText.setText(this.mWrittenComment);
            this.mSelectedReason = true;
        } else {
            ((ReasonViewHolder) holder).commentEditText.setText(position == this.selectedPosition ? this.mWrittenComment : "");
        }
        // The comment field is shown only under the checked radio, so only the chosen reason
        // offers a comment box.
        if (((ReasonViewHolder) holder).radioButton.isChecked()) {
            ((ReasonViewHolder) holder).commentEditText.setVisibility(View.VISIBLE);
        } else {
            ((ReasonViewHolder) holder).commentEditText.setVisibility(View.GONE);
        }
        ((ReasonViewHolder) holder).commentEditText.setOnEditorActionListener(new ReasonEditorActionListener(this, (ReasonViewHolder) holder));
        ((ReasonViewHolder) holder).commentEditText.addTextChangedListener(new ReasonCommentWatcher(this, (ReasonViewHolder) holder));
        // Pressing back in the comment field saves this row's reason and current comment without
        // changing the selection.
        ReasonViewHolder reasonHolder = (ReasonViewHolder) holder;
        reasonHolder.commentEditText.setBackPressedListener(() -> onReasonRowClicked(this, position, reasonHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ReasonViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.return_reason_item, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        // Uses mDataset's size for both lists, since they hold the same items in a different
        // order.
        return this.mDataset.size();
    }

    /**
     * Static accessor the listener classes use to reach the private context.
     */
    public static Context getContext(ReturnReasonAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Copies the field's current text to the activity; called when the keyboard action fires.
     */
    public static void onCommentEditorAction(ReturnReasonAdapter returnReasonAdapter, ReasonViewHolder reasonViewHolder) {
        ((ReturnableItemDetailsActivity) returnReasonAdapter.mContext).setWrittenComment(reasonViewHolder.commentEditText.getText().toString());
    }

    /**
     * The activity first receives the field's text as it was at the click, then the field is
     * cleared. The watcher added on bind reports the empty text as well, and since mWrittenComment
     * is already empty, the rebind shows an empty field.
     */
    public static void onReasonRadioClicked(ReturnReasonAdapter returnReasonAdapter, int position, ReasonViewHolder reasonViewHolder, View view) {
        returnReasonAdapter.mWrittenComment = "";
        // The tag holds the row position set on bind, and it must be an Integer or the unboxing
        // cast fails.
        returnReasonAdapter.selectedPosition = (Integer) view.getTag();
        if (returnReasonAdapter.mPreviousSelectedIndex != -1) {
            ((ReturnableItemDetailsActivity) returnReasonAdapter.mContext).setSelectedReason(returnReasonAdapter.updatedDataset.get(position).description);
        } else {
            ((ReturnableItemDetailsActivity) returnReasonAdapter.mContext).setSelectedReason(returnReasonAdapter.mDataset.get(position).description);
        }
        ((ReturnableItemDetailsActivity) returnReasonAdapter.mContext).setWrittenComment(reasonViewHolder.commentEditText.getText().toString());
        returnReasonAdapter.mSelectedReason = true;
        reasonViewHolder.commentEditText.setText("");
        returnReasonAdapter.notifyDataSetChanged();
    }

    /**
     * Reports this row's reason and current comment without moving the selection or redrawing, so
     * the radio state stays as it is.
     */
    public static void onReasonRowClicked(ReturnReasonAdapter returnReasonAdapter, int position, ReasonViewHolder reasonViewHolder) {
        if (returnReasonAdapter.mPreviousSelectedIndex != -1) {
            ((ReturnableItemDetailsActivity) returnReasonAdapter.mContext).setSelectedReason(returnReasonAdapter.updatedDataset.get(position).description);
        } else {
            ((ReturnableItemDetailsActivity) returnReasonAdapter.mContext).setSelectedReason(returnReasonAdapter.mDataset.get(position).description);
        }
        ((ReturnableItemDetailsActivity) returnReasonAdapter.mContext).setWrittenComment(reasonViewHolder.commentEditText.getText().toString());
    }

    /**
     * Performs the same steps as onReasonRadioClicked, reading the new selection from the tag of
     * the given view.
     */
    public static void onReasonSelected(ReturnReasonAdapter returnReasonAdapter, int position, ReasonViewHolder reasonViewHolder, View view) {
        returnReasonAdapter.mWrittenComment = "";
        returnReasonAdapter.selectedPosition = (Integer) view.getTag();
        if (returnReasonAdapter.mPreviousSelectedIndex != -1) {
            ((ReturnableItemDetailsActivity) returnReasonAdapter.mContext).setSelectedReason(returnReasonAdapter.updatedDataset.get(position).description);
        } else {
            ((ReturnableItemDetailsActivity) returnReasonAdapter.mContext).setSelectedReason(returnReasonAdapter.mDataset.get(position).description);
        }
        ((ReturnableItemDetailsActivity) returnReasonAdapter.mContext).setWrittenComment(reasonViewHolder.commentEditText.getText().toString());
        returnReasonAdapter.mSelectedReason = true;
        reasonViewHolder.commentEditText.setText("");
        returnReasonAdapter.notifyDataSetChanged();
    }

    public final class ReasonViewHolder extends RecyclerView.ViewHolder {
        public final TextView reasonText;
        public final RadioButton radioButton;
        public final LinearLayout radioLayout;
        /**
         * A field that can report the back key through setBackPressedListener, which the bind step
         * uses to save the comment.
         */
        public final BackAwareEditText commentEditText;

        public ReasonViewHolder(View view) {
            super(view);
            this.reasonText = view.findViewById(R.id.return_item_reason_textview);
            this.radioButton = view.findViewById(R.id.return_items_reason_radio_button);
            this.radioLayout = view.findViewById(R.id.radio_button_linear_layout);
            this.commentEditText = view.findViewById(R.id.reason_return_written_comments);
        }
    }
}
