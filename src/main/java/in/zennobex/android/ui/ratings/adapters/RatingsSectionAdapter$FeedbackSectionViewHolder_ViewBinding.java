/*
 * Looks up the written-feedback input box and its label in a row view and stores them on a
 * FeedbackSectionViewHolder, then nulls them again on unbind. The constructor does the lookups
 * once, and unbind is meant to run once per binding.
 */
package in.zennobex.android.ui.ratings.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.components.textview.CustomTextView;

public class RatingsSectionAdapter$FeedbackSectionViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it becomes null after unbind, which is how a second unbind is
   * detected and rejected.
   */
  public RatingsSectionAdapter.FeedbackSectionViewHolder target;

  public RatingsSectionAdapter$FeedbackSectionViewHolder_ViewBinding(
      RatingsSectionAdapter.FeedbackSectionViewHolder target, View source) {
    this.target = target;

    target.feedbackEdittext = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'feedbackEdittext'", CustomEditText.class);
    target.feedbackText = Utils.findRequiredViewAsType(source, R.id.feedback_text, "field 'feedbackText'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RatingsSectionAdapter.FeedbackSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackEdittext = null;
    target.feedbackText = null;
  }
}
