/*
 * Inflates the search screen layout and gathers its views into one object whose public fields
 * callers use directly. inflate is the only way to build it: it inflates the layout, looks up each
 * child by id, and hands the results to the private constructor, which only copies them into final
 * fields. A missing child aborts the whole build with a NullPointerException naming the first
 * absent id, so a returned binding never holds a null view. The root doubles as
 * searchAutocompleteContainer, so that field and getRoot return the same ConstraintLayout.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.R;
import in.zennobex.android.components.FlowLayoutWithCapsules;
import in.zennobex.android.components.carousel.PageCarouselView;
import in.zennobex.android.components.edittext.CustomEditBox;

/**
 * Holds the views of activity_app_search. inflate sets every field once, and a missing view stops
 * construction.
 */
public final class SearchAutocompleteBinding {
  /**
   * The inflated root; searchAutocompleteContainer holds this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final FlowLayoutWithCapsules recentSearchesContainer;

  @NonNull
  public final Group recentSearchesGroup;

  @NonNull
  public final ConstraintLayout searchAutocompleteContainer;

  @NonNull
  public final View searchBox;

  @NonNull
  public final CustomEditBox searchEditText;

  @NonNull
  public final RecyclerView searchItemsList;

  @NonNull
  public final PageCarouselView searchPageCarousel;

  /**
   * Private so instances come only from inflate after every lookup has succeeded. Each field takes
   * one parameter: recentSearchesFlowLayout lands in recentSearchesContainer and searchContainer
   * in searchAutocompleteContainer.
   */
  private SearchAutocompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView clearText,
      @NonNull TextView recentSearchTitle,
      @NonNull FlowLayoutWithCapsules recentSearchesFlowLayout,
      @NonNull Group recentSearchesGroup, @NonNull ConstraintLayout searchContainer,
      @NonNull View searchBox, @NonNull CustomEditBox searchEditText,
      @NonNull RecyclerView searchItemsList, @NonNull PageCarouselView searchPageCarousel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearText = clearText;
    this.recentSearchesContainer = recentSearchesFlowLayout;
    this.recentSearchesGroup = recentSearchesGroup;
    this.searchAutocompleteContainer = searchContainer;
    this.searchBox = searchBox;
    this.searchEditText = searchEditText;
    this.searchItemsList = searchItemsList;
    this.searchPageCarousel = searchPageCarousel;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must attach getRoot() to a window or
    // container itself.
    View rootView = inflater.inflate(R.layout.activity_app_search, null, false);
    int id;
    // id is set before each lookup, so when a null result breaks out of this block the error below
    // names the absent view. Views are checked in a fixed order, and the first one missing is
    // reported.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the root's descendants by id and yields null when none matches.
      // The cast assumes this id is on an ImageView, and a view of another type fails with
      // ClassCastException rather than the missing-view error.
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearText;
      ImageView clearText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.recentSearchTitle;
      TextView recentSearchTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTitle == null) {
        break missingId;
      }

      id = R.id.recentSearchesFlowLayout;
      FlowLayoutWithCapsules recentSearchesFlowLayout = (FlowLayoutWithCapsules) ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesFlowLayout == null) {
        break missingId;
      }

      id = R.id.recentSearchesGroup;
      Group recentSearchesGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesGroup == null) {
        break missingId;
      }

      // the root layout itself serves as the search container
      ConstraintLayout searchContainer = (ConstraintLayout) rootView;

      // searchContainer needs no lookup, so id is not reassigned for it. If the root is not a
      // ConstraintLayout, the cast above throws ClassCastException before this point, not the
      // missing-view error.
      id = R.id.searchBox;
      // Typed as plain View, so a view of any class with this id passes, and only its presence is
      // checked.
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      CustomEditBox searchEditText = (CustomEditBox) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchItemsList;
      RecyclerView searchItemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemsList == null) {
        break missingId;
      }

      id = R.id.searchPageCarousel;
      PageCarouselView searchPageCarousel = (PageCarouselView) ViewBindings.findChildViewById(rootView, id);
      if (searchPageCarousel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every argument is non-null. The root is
      // cast again here, and it is the same object as searchContainer.
      return new SearchAutocompleteBinding((ConstraintLayout) rootView, backButton, clearText,
          recentSearchTitle, recentSearchesFlowLayout, recentSearchesGroup, searchContainer,
          searchBox, searchEditText, searchItemsList, searchPageCarousel);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name such as
    // "in.zennobex.android:id/clearText" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never receives one with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
