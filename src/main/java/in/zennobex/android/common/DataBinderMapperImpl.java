/*
 * Supplies the data-binding mapper for this module. Its one dependency is the base adapters
 * mapper. Its layout tables are empty and its binding-id table holds a single entry, so both
 * getDataBinder overloads return null and getLayoutId returns 0.
 */
package in.zennobex.android.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown key. With the empty lookup, every layoutId maps to
    // 0, so the tag check is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
      int layoutId) {
    // This check runs first so views[0] is never read from an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // The null check stops an absent tag from unboxing null into an int; absent tags map to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, and it gives "_all"; any other id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static final class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds;

    private LayoutIdLookup() {
    }

    static {
      HashMap<String, Integer> tempMap = new HashMap<String, Integer>(0);
    layoutIds = tempMap;
    }
  }
}
