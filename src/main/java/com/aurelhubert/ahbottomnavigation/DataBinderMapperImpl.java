/*
 * Maps layout resource ids and view tags to the binding classes for two bottom navigation item
 * layouts. getDataBinder turns a layout id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag is the expected string, and then
 * builds the matching binding. getLayoutId goes the other way, from a tag string to a layout id,
 * through InnerLayoutIdLookup. collectDependencies returns the mappers of other modules, which the
 * data binding library also consults.
 */
package com.aurelhubert.ahbottomnavigation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.databinding.BottomNavigationItemBinding;
import com.aurelhubert.ahbottomnavigation.databinding.BottomNavigationSmallItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BOTTOMNAVIGATIONITEM = 1;

  private static final int LAYOUT_BOTTOMNAVIGATIONSMALLITEM = 2;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so a code of 0
   * means the layout is not one of these two.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_navigation_item, LAYOUT_BOTTOMNAVIGATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_navigation_small_item, LAYOUT_BOTTOMNAVIGATIONSMALLITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from any other module, the lookup yields 0, the branch is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMNAVIGATIONITEM: {
          // The tag must equal this exact string, including the _0 suffix; any other non-null tag
          // throws instead of returning null.
          if("layout/bottom_navigation_item_0".equals(tag)) {
            return new BottomNavigationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_navigation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMNAVIGATIONSMALLITEM: {
          if("layout/bottom_navigation_small_item_0".equals(tag)) {
            return new BottomNavigationSmallItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_navigation_small_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before any tag is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for both known layouts this overload still ends at
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for every id except 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.zennobex.android.components.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so both tables must
     * change together when a layout is added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/bottom_navigation_item_0", R.layout.bottom_navigation_item);
      sKeys.put("layout/bottom_navigation_small_item_0", R.layout.bottom_navigation_small_item);
    }

    private InnerLayoutIdLookup() {}
  }
}
