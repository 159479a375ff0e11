/*
 * Looks up four required children of a ConstraintLayout root by ID and wraps them with the root in
 * one object. bind checks each lookup in turn inside a labeled block. The first missing view
 * leaves the block, and its resource name goes into a NullPointerException. When all four are
 * found, the private constructor stores them in public final fields.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.R;
import in.zennobex.android.components.view.UnScrollRecyclerView;

public final class AgeCategorySectionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ageSectionList;

  @NonNull
  public final TextView ageSectionTitle;

  @NonNull
  public final UnScrollRecyclerView categoryListView;

  @NonNull
  public final TextView categorySectionTitle;

  private AgeCategorySectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ageSectionList, @NonNull TextView ageSectionTitle,
      @NonNull ConstraintLayout categoryContainer,
      @NonNull UnScrollRecyclerView categoryListView,
      @NonNull TextView categorySectionTitle) {
    this.rootView = rootView;
    this.ageSectionList = ageSectionList;
    this.ageSectionTitle = ageSectionTitle;
    this.categoryListView = categoryListView;
    this.categorySectionTitle = categorySectionTitle;
  }

  @NonNull
  public static AgeCategorySectionsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.ageSectionList;
      RecyclerView ageSectionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ageSectionList == null) {
        break missingId;
      }

      id = R.id.ageSectionTitle;
      TextView ageSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ageSectionTitle == null) {
        break missingId;
      }

      // The root itself serves as the category container, so rootView must be a ConstraintLayout
      // or this cast throws ClassCastException.
      ConstraintLayout categoryContainer = (ConstraintLayout) rootView;

      id = R.id.categoryListView;
      UnScrollRecyclerView categoryListView = (UnScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoryListView == null) {
        break missingId;
      }

      id = R.id.categorySectionTitle;
      TextView categorySectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categorySectionTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new AgeCategorySectionsBinding((ConstraintLayout) rootView, ageSectionList,
          ageSectionTitle, categoryContainer, categoryListView, categorySectionTitle);
    }
    // Example: if categoryListView is missing, id still equals R.id.categoryListView, and its full
    // resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
