/*
 * Maps this module's layouts to their data-binding classes. getDataBinder turns an Android layout
 * resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag
 * names the expected layout, and constructs the matching binding; ids outside the table give null.
 * collectDependencies names two further mappers, getLayoutId maps a tag string back to its
 * resource id through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids. The
 * tag strings in getDataBinder and InnerLayoutIdLookup must stay identical for a layout to resolve
 * both ways.
 */
package in.zennobex.android.components;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.databinding.BaseBottomDialogBinding;
import in.zennobex.android.components.databinding.ButtonFilterApplyBinding;
import in.zennobex.android.components.databinding.ItemPlpMultifilterContentBinding;
import in.zennobex.android.components.databinding.ItemPlpMultifilterHeaderBinding;
import in.zennobex.android.components.databinding.LayoutToolbarBinding;
import in.zennobex.android.components.databinding.MessageBarBindingImpl;
import in.zennobex.android.components.databinding.NativeBaseCustomDialogLayoutBinding;
import in.zennobex.android.components.databinding.NotificationNudgeTouchpointLayoutBinding;
import in.zennobex.android.components.databinding.PlpSortFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 9 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout outside this module.
   */
  private static final int LAYOUT_BASEBOTTOMDIALOG = 1;

  private static final int LAYOUT_BUTTONFILTERAPPLY = 2;

  private static final int LAYOUT_ITEMPLPMULTIFILTERCONTENT = 3;

  private static final int LAYOUT_ITEMPLPMULTIFILTERHEADER = 4;

  private static final int LAYOUT_LAYOUTTOOLBAR = 5;

  private static final int LAYOUT_MESSAGEBAR = 6;

  private static final int LAYOUT_NATIVEBASECUSTOMDIALOGLAYOUT = 7;

  private static final int LAYOUT_NOTIFICATIONNUDGETOUCHPOINTLAYOUT = 8;

  private static final int LAYOUT_PLPSORTFRAGMENT = 9;

  /**
   * Sized for the nine layouts registered below; each layout needs an entry here, a code above and
   * a case in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_bottom_dialog, LAYOUT_BASEBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_filter_apply, LAYOUT_BUTTONFILTERAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_multifilter_content, LAYOUT_ITEMPLPMULTIFILTERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_multifilter_header, LAYOUT_ITEMPLPMULTIFILTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_bar, LAYOUT_MESSAGEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_base_custom_dialog_layout, LAYOUT_NATIVEBASECUSTOMDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_nudge_touchpoint_layout, LAYOUT_NOTIFICATIONNUDGETOUCHPOINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_sort_fragment, LAYOUT_PLPSORTFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 for the androidx base adapters mapper and the common module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.zennobex.android.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_toolbar yields 5 and reaches the toolbar case; an id not in the
    // table yields 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout and fails with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch covers every code in the lookup table, so a known code always either returns a
      // binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_BASEBOTTOMDIALOG: {
          // Each case accepts only the tag made of layout/, the layout name and _0; any other tag,
          // such as one for a different layout, throws IllegalArgumentException naming what was
          // received.
          if("layout/base_bottom_dialog_0".equals(tag)) {
            return new BaseBottomDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONFILTERAPPLY: {
          if("layout/button_filter_apply_0".equals(tag)) {
            return new ButtonFilterApplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for button_filter_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLPMULTIFILTERCONTENT: {
          if("layout/item_plp_multifilter_content_0".equals(tag)) {
            return new ItemPlpMultifilterContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plp_multifilter_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLPMULTIFILTERHEADER: {
          if("layout/item_plp_multifilter_header_0".equals(tag)) {
            return new ItemPlpMultifilterHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plp_multifilter_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEBAR: {
          if("layout/message_bar_0".equals(tag)) {
            // This case constructs MessageBarBindingImpl directly, unlike the other cases.
            return new MessageBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEBASECUSTOMDIALOGLAYOUT: {
          if("layout/native_base_custom_dialog_layout_0".equals(tag)) {
            return new NativeBaseCustomDialogLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for native_base_custom_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONNUDGETOUCHPOINTLAYOUT: {
          if("layout/notification_nudge_touchpoint_layout_0".equals(tag)) {
            return new NotificationNudgeTouchpointLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_nudge_touchpoint_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLPSORTFRAGMENT: {
          if("layout/plp_sort_fragment_0".equals(tag)) {
            return new PlpSortFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for plp_sort_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known id only the first view's tag is checked for null; the method returns null either
    // way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the table both give 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Reverse of the tag checks in getDataBinder: tag string to layout resource id, nine entries.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/base_bottom_dialog_0", R.layout.base_bottom_dialog);
      sKeys.put("layout/button_filter_apply_0", R.layout.button_filter_apply);
      sKeys.put("layout/item_plp_multifilter_content_0", R.layout.item_plp_multifilter_content);
      sKeys.put("layout/item_plp_multifilter_header_0", R.layout.item_plp_multifilter_header);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/message_bar_0", R.layout.message_bar);
      sKeys.put("layout/native_base_custom_dialog_layout_0", R.layout.native_base_custom_dialog_layout);
      sKeys.put("layout/notification_nudge_touchpoint_layout_0", R.layout.notification_nudge_touchpoint_layout);
      sKeys.put("layout/plp_sort_fragment_0", R.layout.plp_sort_fragment);
    }

    /**
     * Private constructor: the class only carries the static table.
     */
    private InnerLayoutIdLookup() {}
  }
}
