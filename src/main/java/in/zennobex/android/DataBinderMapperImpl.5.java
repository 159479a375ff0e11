package in.zennobex.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.zennobex.android.databinding.ItemMilestoneBinding;
import in.zennobex.android.databinding.ItemVideoBinding;
import in.zennobex.android.databinding.ItemXlTileCarouselBinding2;
import in.zennobex.android.databinding.LayoutRecentlySelectedBinding;
import in.zennobex.android.databinding.ItemAccountFooterBinding;
import in.zennobex.android.databinding.ProductCardBinding;
import in.zennobex.android.databinding.ItemPageCarouselSw370dpBinding;
import in.zennobex.android.databinding.LayoutBottomButtonBaselineBinding;
import in.zennobex.android.databinding.LayoutRfycCarouselBinding;
import in.zennobex.android.databinding.ItemAccountListBinding;
import in.zennobex.android.databinding.ItemPlpContentBinding;
import in.zennobex.android.databinding.LayoutBottomButtonBinding;
import in.zennobex.android.databinding.LayoutShopbyTileBinding;
import in.zennobex.android.databinding.ItemAddressBinding2;
import in.zennobex.android.databinding.ItemPlpDoorwaysBinding;
import in.zennobex.android.databinding.LayoutCoachMarksBinding;
import in.zennobex.android.databinding.LayoutSortBarViewBinding;
import in.zennobex.android.databinding.ItemAddressNewBinding2;
import in.zennobex.android.databinding.ItemPlpProductBinding;
import in.zennobex.android.databinding.LayoutCollectionTileBinding;
import in.zennobex.android.databinding.ItemAgeGroupBinding;
import in.zennobex.android.databinding.LayoutSupportSectionBinding;
import in.zennobex.android.databinding.ItemPlpRecoBinding;
import in.zennobex.android.databinding.LayoutCollectionsCarouselBinding;
import in.zennobex.android.databinding.LayoutThankScreenBinding;
import in.zennobex.android.databinding.ItemAgeSizePickerBinding;
import in.zennobex.android.databinding.ItemPlpXlTilesBinding;
import in.zennobex.android.databinding.LayoutHeroCarouselBinding;
import in.zennobex.android.databinding.LayoutXltileCarouselBinding;
import in.zennobex.android.databinding.ItemAgeSizePickerNewBinding;
import in.zennobex.android.databinding.ItemRecentProductBinding;
import in.zennobex.android.databinding.LayoutHeroCarouselContainerBinding;
import in.zennobex.android.databinding.RegisterBindingImpl;
import in.zennobex.android.databinding.ListRowPdpGridBinding;
import in.zennobex.android.databinding.LayoutNpsRatingsBinding2;
import in.zennobex.android.databinding.ItemDeliveryMessageBinding;
import in.zennobex.android.databinding.ItemSizePickerBinding;
import in.zennobex.android.databinding.ListRowPlpGridBinding;
import in.zennobex.android.databinding.FragmentReviewProductsBinding2;
import in.zennobex.android.databinding.LayoutPageCarouselBinding;
import in.zennobex.android.databinding.ItemItcAgeGroupBinding;
import in.zennobex.android.databinding.ItemSortingTileBinding;
import in.zennobex.android.databinding.ListViewBinding;
import in.zennobex.android.databinding.LayoutPageCarouselContainerBinding;
import in.zennobex.android.databinding.FragmentShoppingBagBinding;
import in.zennobex.android.databinding.ItemItcGenderBinding;
import in.zennobex.android.databinding.ImageTextBinding;
import in.zennobex.android.databinding.ItemTimelogsBinding;
import in.zennobex.android.databinding.LayoutPlpCollectionsBinding;
import in.zennobex.android.databinding.HeadingComponentBinding;
import in.zennobex.android.databinding.MessageBarOrdersListingBinding;

import java.util.ArrayList;
import java.util.List;

// Maps a layout id and view to the matching binding object, and lists the mapper's dependency mappers.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns a new binding for a layout id in the range 101 to 150, chosen by the id and then
   * checked against the view's tag. Any id outside that range falls through and yields null rather
   * than an exception, so callers can tell "not handled here" apart from "handled but mismatched".
   * A null tag with a known id always throws, because every tag comparison is made on the string
   * literal and is false for null.
   */
  public static ViewDataBinding getDataBinderForLayoutTag(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Each case compares the tag with a full string of the form "layout/<name>_0", with the folder
    // prefix and index included. A view whose tag differs in any character, including the trailing
    // index, is rejected even when its layout id is right. If a layout gains another resource
    // folder, add a matching branch here, or views inflated from it will throw.
    switch (localizedLayoutId) {
      case 101: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new RegisterBindingImpl(bindingComponent, view);
        }
        // Throwing here, rather than returning null, makes a view with a known id but an
        // unexpected tag fail loudly. It is never quietly passed on to another mapper. The message
        // includes the received tag, which may print as "null".
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_review_products_0".equals(tag)) {
          return new FragmentReviewProductsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_products is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_shopping_bag_0".equals(tag)) {
          return new FragmentShoppingBagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_bag is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/heading_component_0".equals(tag)) {
          return new HeadingComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for heading_component is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/item_account_footer_0".equals(tag)) {
          return new ItemAccountFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_account_footer is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/item_account_list_0".equals(tag)) {
          // Ids start at 101 and run contiguously to 150, one id per layout name. A new layout
          // needs a new case with its own id and tag, placed where it keeps that numbering
          // consistent.
          return new ItemAccountListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_account_list is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/item_address_0".equals(tag)) {
          // ItemAddressBinding2 is built for item_address. The numbered suffix is part of the
          // class name, and the tag check is the same as in every other case.
          return new ItemAddressBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/item_address_new_0".equals(tag)) {
          return new ItemAddressNewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address_new is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/item_age_group_0".equals(tag)) {
          return new ItemAgeGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_age_group is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/item_age_size_picker_0".equals(tag)) {
          return new ItemAgeSizePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_age_size_picker is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/item_age_size_picker_new_0".equals(tag)) {
          return new ItemAgeSizePickerNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_age_size_picker_new is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/item_delivery_message_0".equals(tag)) {
          return new ItemDeliveryMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_delivery_message is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/item_itc_age_group_0".equals(tag)) {
          return new ItemItcAgeGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_itc_age_group is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/item_itc_gender_0".equals(tag)) {
          // The tag is for message_bar_layout but the branch builds ImageTextBinding. The class
          // name does not follow the layout name here, so search by the tag, not by the class,
          // when tracing this layout.
          return new ItemItcGenderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_itc_gender is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/item_milestone_0".equals(tag)) {
          return new ItemMilestoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_milestone is invalid. Received: " + tag);
      }
      case 116: {
        // The default-folder tag for item_page_carousel builds a ProductCardBinding, not a class
        // named after the layout. Changing this branch changes the binding type that every
        // default-folder item_page_carousel view receives.
        if ("layout/item_page_carousel_0".equals(tag)) {
          return new ProductCardBinding(bindingComponent, view);
        }
        // This is the only id that accepts two tags. The same layout id covers both the default
        // resource folder and the sw370dp folder, and each folder gets its own binding class. The
        // tag decides which one is built. A view inflated from either folder must carry its own
        // folder prefix, or the method throws below.
        if ("layout-sw370dp/item_page_carousel_0".equals(tag)) {
          return new ItemPageCarouselSw370dpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_page_carousel is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/item_plp_content_0".equals(tag)) {
          return new ItemPlpContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plp_content is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/item_plp_doorways_0".equals(tag)) {
          return new ItemPlpDoorwaysBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plp_doorways is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/item_plp_product_0".equals(tag)) {
          return new ItemPlpProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plp_product is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/item_plp_reco_0".equals(tag)) {
          return new ItemPlpRecoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plp_reco is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_plp_xl_tiles_0".equals(tag)) {
          return new ItemPlpXlTilesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plp_xl_tiles is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/item_recent_product_0".equals(tag)) {
          return new ItemRecentProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_product is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/item_size_picker_0".equals(tag)) {
          return new ItemSizePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_size_picker is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/item_sorting_tile_0".equals(tag)) {
          return new ItemSortingTileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sorting_tile is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/item_timelogs_0".equals(tag)) {
          return new ItemTimelogsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_timelogs is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/item_video_0".equals(tag)) {
          return new ItemVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/item_xl_tile_carousel_0".equals(tag)) {
          return new ItemXlTileCarouselBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_xl_tile_carousel is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/layout_bottom_button_0".equals(tag)) {
          return new LayoutBottomButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_button is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/layout_bottom_button_baseline_0".equals(tag)) {
          return new LayoutBottomButtonBaselineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_button_baseline is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/layout_coach_marks_0".equals(tag)) {
          return new LayoutCoachMarksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_coach_marks is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/layout_collection_tile_0".equals(tag)) {
          return new LayoutCollectionTileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_collection_tile is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/layout_collections_carousel_0".equals(tag)) {
          return new LayoutCollectionsCarouselBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_collections_carousel is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/layout_hero_carousel_0".equals(tag)) {
          return new LayoutHeroCarouselBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_hero_carousel is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/layout_hero_carousel_container_0".equals(tag)) {
          return new LayoutHeroCarouselContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_hero_carousel_container is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/layout_nps_ratings_0".equals(tag)) {
          return new LayoutNpsRatingsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_nps_ratings is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/layout_page_carousel_0".equals(tag)) {
          return new LayoutPageCarouselBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_page_carousel is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/layout_page_carousel_container_0".equals(tag)) {
          return new LayoutPageCarouselContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_page_carousel_container is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/layout_plp_collections_0".equals(tag)) {
          return new LayoutPlpCollectionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_plp_collections is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/layout_recently_selected_0".equals(tag)) {
          return new LayoutRecentlySelectedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_recently_selected is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/layout_rfyc_carousel_0".equals(tag)) {
          return new LayoutRfycCarouselBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rfyc_carousel is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/layout_shopby_tile_0".equals(tag)) {
          return new LayoutShopbyTileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopby_tile is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/layout_sort_bar_view_0".equals(tag)) {
          return new LayoutSortBarViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sort_bar_view is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/layout_support_section_0".equals(tag)) {
          return new LayoutSupportSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_support_section is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/layout_thank_screen_0".equals(tag)) {
          return new LayoutThankScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_thank_screen is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/layout_xltile_carousel_0".equals(tag)) {
          return new LayoutXltileCarouselBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_xltile_carousel is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/list_row_pdp_grid_0".equals(tag)) {
          return new ListRowPdpGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_row_pdp_grid is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/list_row_plp_grid_0".equals(tag)) {
          return new ListRowPlpGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_row_plp_grid is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/list_view_0".equals(tag)) {
          return new ListViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/message_bar_layout_0".equals(tag)) {
          return new ImageTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bar_layout is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/message_bar_orders_listing_0".equals(tag)) {
          return new MessageBarOrdersListingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bar_orders_listing is invalid. Received: " + tag);
      }
    }
    // Reached only when the id matches no case. Null is the "not mine" answer. A matched id never
    // reaches this line, because each case either returns or throws.
    return null;
  }

  /**
   * Returns the mappers of the libraries and modules this one depends on. A fresh list with fresh
   * mapper instances is built on every call, so callers may keep or change the result without
   * affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 matches the eight mappers added below, so the list does not have
    // to grow while it is being filled. If you add or remove a mapper, update this number to keep
    // it matching.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The base adapters mapper is listed first. The order of the other entries is only the order
    // in which they appear in the returned list. Nothing shown here makes one entry depend on
    // another.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A third-party bottom navigation library contributes its own mapper, so any bindings it
    // defines are reachable through this list too.
    result.add(new com.aurelhubert.ahbottomnavigation.DataBinderMapperImpl());
    // These mappers belong to the app's own modules, each in a separate package. Every module
    // whose layouts use data binding needs an entry here for its views to be matched through this
    // list.
    result.add(new in.zennobex.android.common.DataBinderMapperImpl());
    result.add(new in.zennobex.android.components.DataBinderMapperImpl());
    result.add(new in.zennobex.android.features.DataBinderMapperImpl());
    result.add(new in.zennobex.android.hscart.DataBinderMapperImpl());
    result.add(new in.zennobex.android.hscheckout.DataBinderMapperImpl());
    result.add(new in.zennobex.android.hsplp.DataBinderMapperImpl());
    return result;
  }
}
