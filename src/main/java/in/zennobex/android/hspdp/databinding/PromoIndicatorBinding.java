/*
 * Wraps an inflated LinearLayout in typed references to its page indicator and its promo
 * RecyclerView. bind() looks up both children by ID and throws if either is missing.
 * promoViewLayout and getRoot() both return the root view itself.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.carousel.indicator.PageIndicatorView;
import in.zennobex.android.hspdp.ViewIds;

public final class PromoIndicatorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final LinearLayout promoViewLayout;

  @NonNull
  public final RecyclerView promosRv;

  private PromoIndicatorBinding(@NonNull LinearLayout rootView, @NonNull PageIndicatorView indicator,
      @NonNull LinearLayout container, @NonNull RecyclerView promosRv) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.promoViewLayout = container;
    this.promosRv = promosRv;
  }

  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id naming the missing view. If only the
    // indicator exists, for example, the message names the promosRv resource.
    missingId: {
      id = ViewIds.indicator;
      PageIndicatorView indicator = (PageIndicatorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root doubles as promoViewLayout. This cast throws ClassCastException when the bound
      // view is not a LinearLayout, and it does so before promosRv is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.promosRv;
      RecyclerView promosRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promosRv == null) {
        break missingId;
      }

      return new PromoIndicatorBinding((LinearLayout) rootView, indicator, container, promosRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
