/*
 * Resolves data binding classes for eight filter screen layouts. getDataBinder turns a layout
 * resource id from LayoutIds into a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks that the
 * root view's tag is the matching layout/<name>_0 string, and constructs that layout's binding.
 * getLayoutId works the other way, from a tag to a resource id, through LayoutTagMap.
 * collectDependencies returns three further mapper instances, and convertBrIdToString knows only
 * id 0. The two tables and the tag strings in the switch must stay in step: a layout added to one
 * but not the others is either never found or fails the tag check.
 */
package in.zennobex.android.features;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.features.databinding.FilterCategorySelectedItemBinding;
import in.zennobex.android.features.databinding.FilterContentHeaderItemBinding;
import in.zennobex.android.features.databinding.FilterContentItemBinding;
import in.zennobex.android.features.databinding.FilterSectionItemBinding;
import in.zennobex.android.features.databinding.FiltersActivityBindingImpl;
import in.zennobex.android.features.databinding.FiltersTreeLayoutBinding;
import in.zennobex.android.features.databinding.FragmentFilterContentBinding;
import in.zennobex.android.features.databinding.FragmentFilterSectionBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left to
   * mean that a layout is not handled here.
   */
  private static final int LAYOUT_FILTERCATEGORYSELECTEDITEM = 1;

  private static final int LAYOUT_FILTERCONTENTHEADERITEM = 2;

  private static final int LAYOUT_FILTERCONTENTITEM = 3;

  private static final int LAYOUT_FILTERSECTIONITEM = 4;

  private static final int LAYOUT_FILTERSACTIVITY = 5;

  private static final int LAYOUT_FILTERSTREELAYOUT = 6;

  private static final int LAYOUT_FRAGMENTFILTERCONTENT = 7;

  private static final int LAYOUT_FRAGMENTFILTERSECTION = 8;

  /**
   * Keys are resource ids from LayoutIds and values are the local codes above; the initial
   * capacity of 8 matches the eight entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.filter_category_selected_item, LAYOUT_FILTERCATEGORYSELECTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.filter_content_header_item, LAYOUT_FILTERCONTENTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.filter_content_item, LAYOUT_FILTERCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.filter_section_item, LAYOUT_FILTERSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.filters_activity, LAYOUT_FILTERSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.filters_tree_layout, LAYOUT_FILTERSTREELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_filter_content, LAYOUT_FRAGMENTFILTERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_filter_section, LAYOUT_FRAGMENTFILTERSECTION);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of three new mapper instances; the capacity of 3 matches the
    // three adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.zennobex.android.common.DataBinderMapperImpl());
    result.add(new in.zennobex.android.components.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, LayoutIds.filter_content_item (2131558667) yields 3, while an unregistered id
    // such as LayoutIds.abc_tooltip yields 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout must come with a tag on its root view; an untagged view throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag, so a view inflated from another layout throws
      // IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_FILTERCATEGORYSELECTEDITEM: {
          if ("layout/filter_category_selected_item_0".equals(tag)) {
            return new FilterCategorySelectedItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_category_selected_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERCONTENTHEADERITEM: {
          if ("layout/filter_content_header_item_0".equals(tag)) {
            return new FilterContentHeaderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_content_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERCONTENTITEM: {
          if ("layout/filter_content_item_0".equals(tag)) {
            return new FilterContentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSECTIONITEM: {
          if ("layout/filter_section_item_0".equals(tag)) {
            return new FilterSectionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSACTIVITY: {
          if ("layout/filters_activity_0".equals(tag)) {
            return new FiltersActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filters_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSTREELAYOUT: {
          if ("layout/filters_tree_layout_0".equals(tag)) {
            return new FiltersTreeLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filters_tree_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERCONTENT: {
          if ("layout/fragment_filter_content_0".equals(tag)) {
            return new FragmentFilterContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERSECTION: {
          if ("layout/fragment_filter_section_0".equals(tag)) {
            return new FragmentFilterSectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_section is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table; every registered id either returns a binding
    // or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered id, only the first view's tag is checked for null; no binding is built
    // here, so the method returns null whenever that check passes.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same value that an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // The null check keeps an unknown tag from unboxing null; for example,
    // layout/filters_activity_0 gives 2131558671 and any unlisted string gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so id 0 gives _all and every other id gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * As a nested holder, its table is filled on the first call to convertBrIdToString rather than
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Each key is the same string that the matching switch case in getDataBinder expects, and each
   * value is the id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case.
   */
  public static final class LayoutTagMap {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(8);

    static {
      tagToLayoutId.put("layout/filter_category_selected_item_0", LayoutIds.filter_category_selected_item);
      tagToLayoutId.put("layout/filter_content_header_item_0", LayoutIds.filter_content_header_item);
      tagToLayoutId.put("layout/filter_content_item_0", LayoutIds.filter_content_item);
      tagToLayoutId.put("layout/filter_section_item_0", LayoutIds.filter_section_item);
      tagToLayoutId.put("layout/filters_activity_0", LayoutIds.filters_activity);
      tagToLayoutId.put("layout/filters_tree_layout_0", LayoutIds.filters_tree_layout);
      tagToLayoutId.put("layout/fragment_filter_content_0", LayoutIds.fragment_filter_content);
      tagToLayoutId.put("layout/fragment_filter_section_0", LayoutIds.fragment_filter_section);
    }

    /**
     * No instances are made; the class exists only to carry the static table.
     */
    private LayoutTagMap() {
    }
  }
}
