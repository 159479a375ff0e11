/*
 * Routes lifecycle events from a LifecycleOwner to a HeroCarousel, mapping ON_RESUME, ON_PAUSE and
 * ON_DESTROY to the carousel's no-argument onResume, onPause and onDestroy. Nothing is dispatched
 * when hasLastCalledMethod is true, and a non-null MethodCallsLogger must approve each call by
 * name with call type 1.
 */
package in.zennobex.android.components.hero;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

// CHECKSTYLE:OFF
public class HeroCarousel_LifecycleAdapter implements GeneratedAdapter {
  public final HeroCarousel carousel;

  public HeroCarousel_LifecycleAdapter(HeroCarousel carousel) {
    this.carousel = carousel;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean hasLastCalledMethod, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (hasLastCalledMethod) return;
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        carousel.onDestroy();
      }
      // An event matches at most one branch, so returning early only skips the remaining
      // comparisons.
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        carousel.onResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPause", 1)) {
        carousel.onPause();
      }
    }
  }
}
