/*
 * Holds the views of a footer area built from a page carousel, a fragment container, a heading, a
 * tab strip and the layouts around them. Values arrive only through the constructor and are kept
 * in final public fields, so callers read them directly and they never change.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

import in.zennobex.android.components.carousel.PageCarouselView;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Abstract binding that combines a PageCarouselView, a FragmentContainerView and a material
 * TabLayout with their surrounding layouts.
 */
public abstract class PdpFooterTabLayoutBindingBase extends androidx.databinding.ViewDataBinding {
  /**
   * Every field is final and must be set in the constructor. Adding a view therefore means adding
   * a parameter at a matching position, and every caller must pass it.
   */
  @NonNull
  public final PageCarouselView carousel;
  @NonNull
  public final FragmentContainerView fragmentContainer;
  @NonNull
  public final CustomTextView heading;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final FrameLayout frame;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final LinearLayout footer;

  public PdpFooterTabLayoutBindingBase(Object bindingComponent, View root, int localFieldCount,
      PageCarouselView carousel, FragmentContainerView fragmentContainer,
      CustomTextView heading, LinearLayout container,
      FrameLayout frame, TabLayout tabs, LinearLayout footer) {
    // Arguments map to fields one to one in order; the two LinearLayouts are told apart only by
    // position.
    super(bindingComponent, root, localFieldCount);
    this.carousel = carousel;
    this.fragmentContainer = fragmentContainer;
    this.heading = heading;
    this.container = container;
    this.frame = frame;
    this.tabs = tabs;
    this.footer = footer;
  }
}
