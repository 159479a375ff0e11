/*
 * Fills the question text, the multi-select label and the option flow layout of a
 * QuestionsSectionViewHolder from a row view; unbind drops the holder reference and nulls the
 * question text and flow layout.
 */
package in.zennobex.android.ui.ratings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.FlowLayoutWithCapsules;
import in.zennobex.android.components.textview.CustomTextView;

public class RatingsSectionAdapter$QuestionsSectionViewHolder_ViewBinding implements Unbinder {
  public RatingsSectionAdapter.QuestionsSectionViewHolder target;

  public RatingsSectionAdapter$QuestionsSectionViewHolder_ViewBinding(
      RatingsSectionAdapter.QuestionsSectionViewHolder target, View source) {
    this.target = target;

    target.questionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionText'", TextView.class);
    target.multiSelectText = Utils.findRequiredViewAsType(source, R.id.multiselect_text, "field 'multiSelectText'", CustomTextView.class);
    // The adapter clears this layout and refills it with one capsule per option each time the row
    // is bound, so the row layout has to contain it.
    target.flowLayoutForOptions = Utils.findRequiredViewAsType(source, R.id.flow_layout_for_options, "field 'flowLayoutForOptions'", FlowLayoutWithCapsules.class);
  }

  @Override
  public void unbind() {
    RatingsSectionAdapter.QuestionsSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionText = null;
    target.flowLayoutForOptions = null;
  }
}
