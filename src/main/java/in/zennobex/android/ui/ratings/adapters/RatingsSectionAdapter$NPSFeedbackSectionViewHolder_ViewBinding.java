/*
 * Fills the input box and label of an NPSFeedbackSectionViewHolder from a row view and nulls them
 * on unbind. It looks up the same ids as the product feedback binding, because the adapter builds
 * both holders from the prr_feedback_section layout.
 */
package in.zennobex.android.ui.ratings.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.components.textview.CustomTextView;

public class RatingsSectionAdapter$NPSFeedbackSectionViewHolder_ViewBinding implements Unbinder {
  public RatingsSectionAdapter.NPSFeedbackSectionViewHolder target;

  public RatingsSectionAdapter$NPSFeedbackSectionViewHolder_ViewBinding(
      RatingsSectionAdapter.NPSFeedbackSectionViewHolder target, View source) {
    this.target = target;

    target.npsFeedbackEdittext = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'npsFeedbackEdittext'", CustomEditText.class);
    target.npsFeedbackText = Utils.findRequiredViewAsType(source, R.id.feedback_text, "field 'npsFeedbackText'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RatingsSectionAdapter.NPSFeedbackSectionViewHolder target = this.target;
    // The target is cleared before the fields, so a second call sees null and throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npsFeedbackEdittext = null;
    target.npsFeedbackText = null;
  }
}
