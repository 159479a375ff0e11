/*
 * View binding for a layout whose only view is a CustomTextView, so the root and suggestionText
 * are the same object. inflate inflates the view without attaching it and casts the root, throwing
 * ClassCastException if the root is not a CustomTextView.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class SearchSuggestionItemBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView suggestionText;

  private SearchSuggestionItemBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView suggestionText) {
    this.rootView = rootView;
    this.suggestionText = suggestionText;
  }

  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToRoot false, parent only lends layout parameters, and the caller adds the view
    // itself.
    View root = inflater.inflate(R.layout.search_suggestion_item_layout, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    CustomTextView suggestionText = (CustomTextView) root;

    // The one view is passed both as the root and as suggestionText.
    return new SearchSuggestionItemBinding(suggestionText, suggestionText);
  }
}
