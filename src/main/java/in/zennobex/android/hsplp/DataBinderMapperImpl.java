/*
 * Maps data-binding layout resource ids and view tags to binding classes for six layouts.
 * getLayoutId turns a root view's tag into a layout id through LayoutIdLookup. getDataBinder then
 * translates that layout id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks that the
 * view's tag names the matching layout, and constructs the binding. Layout ids outside the six
 * yield null, and collectDependencies lists the mappers of other modules. Only the single-view
 * path builds bindings; the view-array path never returns one.
 */
package in.zennobex.android.hsplp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import in.zennobex.android.hsplp.databinding.ColorVarsBindingImpl;
import in.zennobex.android.hsplp.databinding.GenieHeaderBindingImpl;
import in.zennobex.android.hsplp.databinding.GenieIconBindingImpl;
import in.zennobex.android.hsplp.databinding.HeaderListBindingImpl;
import in.zennobex.android.hsplp.databinding.PagerScreenBindingImpl;
import in.zennobex.android.hsplp.databinding.RelativeLayoutItemBinding;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    /**
     * Local indices 1 to 6 act as switch cases; they start at 1 because SparseIntArray.get returns
     * 0 for a missing key, so 0 means "not a layout of this module".
     */
    private static final int LAYOUT_COLORPLPGRIDLAYOUT = 1;
    private static final int LAYOUT_FRAGMENTGENIE = 2;
    private static final int LAYOUT_FRAGMENTGENIEPAGE = 3;
    private static final int LAYOUT_ITEMGENIE = 4;
    private static final int LAYOUT_ITEMHEADER = 5;
    private static final int LAYOUT_ITEMPLPMESSAGEBAR = 6;
    /**
     * Keyed by layout resource id, valued with the local index; the capacity of 6 matches the
     * entries added below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        // The values are written as literals and must stay equal to the LAYOUT_ constants, or
        // getDataBinder's switch will pick the wrong case or none.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.color_plp_grid_layout, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_genie, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_genie_page, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_genie, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_header, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_plp_message_bar, 6);
    }

    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five dependency mappers added below.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new in.zennobex.android.common.DataBinderMapperImpl());
        result.add(new in.zennobex.android.components.DataBinderMapperImpl());
        result.add(new in.zennobex.android.features.DataBinderMapperImpl());
        result.add(new in.zennobex.android.hscheckout.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent mapper, View view, int layoutId) {
        // Example: a layout id not among the six gives 0, skips the switch and falls through to
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout with no tag is treated as an error instead of returning null.
            if(tag == null) throw new RuntimeException("view must have a tag");
            // Each case accepts only the "_0" tag of its layout; any other tag throws
            // IllegalArgumentException naming the layout and the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_COLORPLPGRIDLAYOUT: {
                    if("layout/color_plp_grid_layout_0".equals(tag)) {
                        return new ColorVarsBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for color_plp_grid_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGENIE: {
                    if("layout/fragment_genie_0".equals(tag)) {
                        return new PagerScreenBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_genie is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGENIEPAGE: {
                    if("layout/fragment_genie_page_0".equals(tag)) {
                        return new HeaderListBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_genie_page is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGENIE: {
                    if("layout/item_genie_0".equals(tag)) {
                        return new GenieIconBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_genie is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHEADER: {
                    if("layout/item_header_0".equals(tag)) {
                        return new GenieHeaderBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPLPMESSAGEBAR: {
                    if("layout/item_plp_message_bar_0".equals(tag)) {
                        return new RelativeLayoutItemBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_plp_message_bar is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent mapper, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] is never read out of bounds.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for presence; with a tag present a
            // known layout still returns null, because no case here builds a binding.
            final Object tag = views[0].getTag();
            if(tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Any id other than 0 gives null, because SparseArray.get returns null for a missing key.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is the only key registered here.
            sKeys.put(0, "_all");
        }
    }

    public static final class LayoutIdLookup {
        /**
         * Maps each tag string to its layout id. These tag strings must match the ones checked in
         * getDataBinder, or a tag resolved here will be rejected there.
         */
        public static final HashMap<String, Integer> layoutIdsByTag;

        static {
            layoutIdsByTag = new HashMap<String, Integer>(6);
            layoutIdsByTag.put("layout/color_plp_grid_layout_0", LayoutIds.color_plp_grid_layout);
            layoutIdsByTag.put("layout/fragment_genie_0", LayoutIds.fragment_genie);
            layoutIdsByTag.put("layout/fragment_genie_page_0", LayoutIds.fragment_genie_page);
            layoutIdsByTag.put("layout/item_genie_0", LayoutIds.item_genie);
            layoutIdsByTag.put("layout/item_header_0", LayoutIds.item_header);
            layoutIdsByTag.put("layout/item_plp_message_bar_0", LayoutIds.item_plp_message_bar);
        }

        /**
         * The class holds only static state; the private constructor blocks instantiation from
         * outside.
         */
        private LayoutIdLookup() {
        }
    }
}
