/*
 * Routes lifecycle events from a LifecycleOwner to a PageCarouselView. Only ON_DESTROY is acted
 * on, by calling onDestroy(owner), and every other event is ignored.
 */
package in.zennobex.android.components.carousel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

// CHECKSTYLE:OFF
public class PageCarouselView_LifecycleAdapter implements GeneratedAdapter {
  public final PageCarouselView carouselView;

  public PageCarouselView_LifecycleAdapter(PageCarouselView carouselView) {
    this.carouselView = carouselView;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean hasLastCalledMethod, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (hasLastCalledMethod) return;
    if (event == Lifecycle.Event.ON_DESTROY) {
      // With no logger the call always happens; with one, it happens only when approveCall grants
      // "onDestroy" for call type 1.
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        carouselView.onDestroy(owner);
      }
    }
  }
}
