/*
 * Abstract binding for a tab and pager layout whose constructor stores the content frame for
 * callers.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The frame must be the last argument, after the TabLayout and the ViewPager2.
   */
  public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout appTabLayout, ViewPager2 tabPager, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
  }
}
