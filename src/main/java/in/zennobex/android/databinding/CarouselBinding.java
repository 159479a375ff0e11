/*
 * Abstract data binding base that keeps one LinearLayout reference next to the root view. A
 * generated subclass supplies that view from its mapped bindings through the protected
 * constructor.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the home page carousel container (layout_page_carousel_container): only the root
 * LinearLayout, which the view holder fills with the carousel view. It declares no variables.
 */
public abstract class CarouselBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pageCarouselContainer;

  /**
   * Passes the component, root and observed field count straight to ViewDataBinding, and stores
   * only the container.
   */
  protected CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout pageCarouselContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageCarouselContainer = pageCarouselContainer;
  }
}
