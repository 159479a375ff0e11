/*
 * Inflates the listing screen layout and holds typed references to its child views, so callers can
 * reach them as fields instead of repeated id lookups. The static inflate method builds the view
 * tree and resolves each required id against it. It wraps the nested no-result section in its own
 * NoResultLayoutBinding, and only then calls the private constructor, so every public field is set
 * once and is non-null. getRoot returns the inflated top-level ConstraintLayout, which the caller
 * must attach itself because nothing here attaches it.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.hsplp.R;

/**
 * Instances can only come from inflate, since the constructor is private; the fields are final, so
 * a reference cannot be swapped after construction.
 */
public final class ListingViewActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appliedFiltersDivider;

  @NonNull
  public final RecyclerView appliedFiltersRV;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomRVContainer;

  @NonNull
  public final TextView cartQuantity;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CardView genie;

  @NonNull
  public final FrameLayout gradientOverlay;

  @NonNull
  public final HSImageView headerImage;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final RecyclerView mainContentRV;

  /**
   * A nested binding rather than a plain view, so the no-result section's own children are
   * reachable as noResultLayout.filterButton and the like; its root is the view found under
   * R.id.noResultLayout.
   */
  @NonNull
  public final NoResultLayoutBinding noResultLayout;

  @NonNull
  public final TextView productCountTicker;

  @NonNull
  public final CardView productCountTickerContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView shoppingBagIcon;

  @NonNull
  public final RecyclerView stickyFilterRV;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView wishListIcon;

  /**
   * Argument order must match the call at the end of inflate exactly. Several parameters share a
   * type (four ImageViews, four TextViews, three RecyclerViews), so a swap would still compile but
   * bind the wrong view to a field.
   */
  private ListingViewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View appliedFiltersDivider,
      @NonNull RecyclerView appliedFiltersRV, @NonNull ImageView backButton,
      @NonNull LinearLayout bottomRVContainer, @NonNull TextView cartQuantity,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CardView genie,
      @NonNull FrameLayout gradientOverlay, @NonNull HSImageView headerImage,
      @NonNull FrameLayout loader, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout mainContentContainer, @NonNull RecyclerView mainContentRV,
      @NonNull NoResultLayoutBinding noResultLayout, @NonNull TextView productCountTicker,
      @NonNull CardView productCountTickerContainer, @NonNull ImageView searchIcon,
      @NonNull ImageView shoppingBagIcon, @NonNull RecyclerView stickyFilterRV,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull ImageView wishListIcon) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appliedFiltersDivider = appliedFiltersDivider;
    this.appliedFiltersRV = appliedFiltersRV;
    this.backButton = backButton;
    this.bottomRVContainer = bottomRVContainer;
    this.cartQuantity = cartQuantity;
    this.collapsingToolbar = collapsingToolbar;
    this.genie = genie;
    this.gradientOverlay = gradientOverlay;
    this.headerImage = headerImage;
    this.loader = loader;
    this.mainContentRV = mainContentRV;
    this.noResultLayout = noResultLayout;
    this.productCountTicker = productCountTicker;
    this.productCountTickerContainer = productCountTickerContainer;
    this.searchIcon = searchIcon;
    this.shoppingBagIcon = shoppingBagIcon;
    this.stickyFilterRV = stickyFilterRV;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.wishListIcon = wishListIcon;
  }

  /**
   * Returns the same instance on every call; since inflate creates it with no parent, the caller
   * has to place it in a window or parent before it is shown.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a fresh view tree on each call and fails fast with an exception if the layout lacks
   * any required view, so a returned binding never holds a null field.
   */
  @NonNull
  public static ListingViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_* attributes from XML get no
    // parent LayoutParams, and the view stays detached until the caller attaches it.
    View rootView = inflater.inflate(R.layout.listing_view_activity, null, false);
    // Every required child view is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, and id
    // always holds the last id tried. For example, if appBar and appliedFiltersDivider are found
    // but appliedFiltersRV is not, id equals R.id.appliedFiltersRV at the break.
    missingId: {
      id = R.id.appBar;
      // The cast assumes the XML puts this id on an AppBarLayout; a view of another type with the
      // same id throws ClassCastException rather than the missing-view error.
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appliedFiltersDivider;
      View appliedFiltersDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appliedFiltersDivider == null) {
        break missingId;
      }

      id = R.id.appliedFiltersRV;
      RecyclerView appliedFiltersRV = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appliedFiltersRV == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomRVContainer;
      LinearLayout bottomRVContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomRVContainer == null) {
        break missingId;
      }

      id = R.id.cartQuantity;
      TextView cartQuantity = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cartQuantity == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.genie;
      CardView genie = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (genie == null) {
        break missingId;
      }

      id = R.id.gradientOverlay;
      FrameLayout gradientOverlay = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlay == null) {
        break missingId;
      }

      id = R.id.headerImage;
      HSImageView headerImage = (HSImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so the layout's top-level element must
      // be a ConstraintLayout or this throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mainContentContainer;
      ConstraintLayout mainContentContainer =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.mainContentRV;
      RecyclerView mainContentRV = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainContentRV == null) {
        break missingId;
      }

      id = R.id.noResultLayout;
      View noResultLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }
      // Binding the nested section here means a missing child inside it throws from
      // NoResultLayoutBinding.bind, naming that child's id, before the remaining lookups in this
      // method run.
      NoResultLayoutBinding binding_noResultLayout = NoResultLayoutBinding.bind(noResultLayout);

      id = R.id.productCountTicker;
      TextView productCountTicker = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productCountTicker == null) {
        break missingId;
      }

      id = R.id.productCountTickerContainer;
      CardView productCountTickerContainer = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productCountTickerContainer == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.shoppingBagIcon;
      ImageView shoppingBagIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shoppingBagIcon == null) {
        break missingId;
      }

      id = R.id.stickyFilterRV;
      RecyclerView stickyFilterRV = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stickyFilterRV == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wishListIcon;
      ImageView wishListIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wishListIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to ConstraintLayout again for
      // the rootView field and is the same object as main.
      return new ListingViewActivityBinding((ConstraintLayout) rootView, appBar,
          appliedFiltersDivider, appliedFiltersRV, backButton, bottomRVContainer, cartQuantity,
          collapsingToolbar, genie, gradientOverlay, headerImage, loader, main,
          mainContentContainer, mainContentRV, binding_noResultLayout, productCountTicker,
          productCountTickerContainer, searchIcon, shoppingBagIcon, stickyFilterRV, subtitle, title,
          toolbar, wishListIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, so
    // the failure points at the XML element that is absent or renamed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
