/*
 * Inflates the orders-listing fragment layout, looks up its required child views by id, and
 * returns them bundled in one object or throws naming the id that was absent. inflate does the
 * lookups in a fixed order inside a labelled block. Each miss breaks out with id still holding the
 * view that was sought, and the code after the block turns that id into a resource name for the
 * exception. The empty-state area is wrapped in its own MyOrdersShopNowBinding, and getRoot
 * returns the root CoordinatorLayout.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.notificationnudge.ui.NotificationNudgeBar;

public final class FragmentOrdersListingBinding {
  /**
   * Kept private, so getRoot is the only way to reach it, typed as the layout's root class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout dotLoader;

  @NonNull
  public final MyOrdersShopNowBinding emptyLayout;

  @NonNull
  public final LinearLayout emptyOrdersContainer;

  @NonNull
  public final NotificationNudgeBar notificationNudge;

  @NonNull
  public final RecyclerView ordersListingView;

  private FragmentOrdersListingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout dotLoader, @NonNull MyOrdersShopNowBinding emptyLayout,
      @NonNull LinearLayout emptyOrdersContainer,
      @NonNull NotificationNudgeBar notificationNudge,
      @NonNull CoordinatorLayout rootLayout,
      @NonNull RecyclerView ordersListingView) {
    this.rootView = rootView;
    this.dotLoader = dotLoader;
    this.emptyLayout = emptyLayout;
    this.emptyOrdersContainer = emptyOrdersContainer;
    this.notificationNudge = notificationNudge;
    this.ordersListingView = ordersListingView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersListingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Inflated with attachToParent set to false, so parent only supplies layout parameters and the
    // caller must add the root to a container itself.
    View root = inflater.inflate(R.layout.fragment_orders_listing, parent, false);
    // Holds the id of the view currently being looked up, so that after a break it names the
    // failing view.
    int id;
    missingId:
    {
      id = R.id.dotLoader;
      FrameLayout dotLoader = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dotLoader == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Reached only when the included view was found, so bind always receives a non-null view.
      MyOrdersShopNowBinding binding_emptyLayout = MyOrdersShopNowBinding.bind(emptyLayout);

      id = R.id.emptyOrdersContainer;
      LinearLayout emptyOrdersContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (emptyOrdersContainer == null) {
        break missingId;
      }

      id = R.id.notification_nudge;
      NotificationNudgeBar notificationNudge = (NotificationNudgeBar) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (notificationNudge == null) {
        break missingId;
      }

      // The root needs no lookup, so this step cannot cause a break.
      CoordinatorLayout rootLayout = (CoordinatorLayout) root;

      id = R.id.ordersListingView;
      RecyclerView ordersListingView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (ordersListingView == null) {
        break missingId;
      }

      return new FragmentOrdersListingBinding((CoordinatorLayout) root, dotLoader,
          binding_emptyLayout, emptyOrdersContainer, notificationNudge, rootLayout,
          ordersListingView);
    }
    // Reached only through a break. For example, if R.id.notification_nudge is absent, id holds
    // that value and its resource name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
