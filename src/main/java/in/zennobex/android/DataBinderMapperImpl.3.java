package in.zennobex.android;

import android.support.v4.media.c;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.databinding.AccountCardGuestUserHeaderBinding;
import in.zennobex.android.databinding.AccountCardSignInHeaderBinding;
import in.zennobex.android.databinding.AccountCardSignOutHeaderBinding;
import in.zennobex.android.databinding.AccountCardsFragmentBinding;
import in.zennobex.android.databinding.AccountSectionListBinding;
import in.zennobex.android.databinding.AddressBindingImpl;
import in.zennobex.android.databinding.ActivityBoutiqueProductsListingBinding;
import in.zennobex.android.databinding.ActivityCreditDetailsBinding2;
import in.zennobex.android.databinding.ActivityCreditTransferBinding;
import in.zennobex.android.databinding.ActivityCustomerInfoBinding;
import in.zennobex.android.databinding.ActivityFavoriteBrandsBinding;
import in.zennobex.android.databinding.ActivityFeatureCardBinding;
import in.zennobex.android.databinding.ActivityHomeBinding2;
import in.zennobex.android.databinding.ActivityHsWebviewBinding2;
import in.zennobex.android.databinding.ActivityLoginBinding2;
import in.zennobex.android.databinding.ActivityManageAddressBinding2;
import in.zennobex.android.databinding.ActivityMomentDetailBinding;
import in.zennobex.android.databinding.ActivityMyMomentsBinding;
import in.zennobex.android.databinding.ActivityNudgeBinding2;
import in.zennobex.android.databinding.ActivityOnBoardingBinding2;
import in.zennobex.android.databinding.ActivityOrderCancelBinding;
import in.zennobex.android.databinding.ActivityOrderConfirmationBinding2;
import in.zennobex.android.databinding.ActivityOrderDetailsBinding;
import in.zennobex.android.databinding.ActivityOrderReturnBinding2;
import in.zennobex.android.databinding.ActivityOrderReturnAddressBinding2;
import in.zennobex.android.databinding.ActivityOrderReturnsRefundBinding2;
import in.zennobex.android.databinding.ActivityOrderTrackingBinding;
import in.zennobex.android.databinding.ActivityOtpVerificationBinding;
import in.zennobex.android.databinding.ActivityPaymentStateBinding2;
import in.zennobex.android.databinding.ActivityPaymentSuccessBinding;
import in.zennobex.android.databinding.ActivityPdpBinding;
import in.zennobex.android.databinding.ActivityPdpBaselineBinding;
import in.zennobex.android.databinding.ActivityPdpNewBinding;
import in.zennobex.android.databinding.ActivityPdpVariantBinding;
import in.zennobex.android.databinding.ActivityPlpBinding;
import in.zennobex.android.databinding.ActivityProfileDetailsBinding2;
import in.zennobex.android.databinding.ActivityProfileItemBaseBinding2;
import in.zennobex.android.databinding.ActivityPromosBinding2;
import in.zennobex.android.databinding.ActivityRatingsBinding;
import in.zennobex.android.databinding.ActivityReturnConfirmationBinding;
import in.zennobex.android.databinding.ActivityReturnsBinding2;
import in.zennobex.android.databinding.ActivitySplashBinding;
import in.zennobex.android.databinding.AddressViewBinding;
import in.zennobex.android.databinding.BabyNamesLayoutBinding;
import in.zennobex.android.databinding.BoutiqueInformationHeaderBinding;
import in.zennobex.android.databinding.ButtonComponentBinding2;
import in.zennobex.android.databinding.CarouselCollectionTileBinding;
import in.zennobex.android.databinding.ConnectSectionBinding;
import in.zennobex.android.databinding.ConnectSectionItemBinding;
import in.zennobex.android.databinding.ConnectSectionListBinding;

/**
 * Maps a layout id and the tag found on that layout's root view to the binding class for that
 * layout. Ids 1 to 50 each have a case. A caller must pass the id and the view of the same layout,
 * or the tag check throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layouts 1..50 after checking the view's tag; null for other ids.
  public static ViewDataBinding createBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // An id outside 1 to 50 falls through to the final return and yields null instead of an
    // exception. Callers have to handle null for unknown ids. A wrong tag on a known id always
    // throws, so it never yields null.
    switch(layoutId) {
      // Each case number is tied to one layout, and the order follows the layout names
      // alphabetically. Inserting a layout in the middle moves the ids of all later cases, so the
      // ids, tags and classes must be changed together.
      case 1: {
        // The literal is the receiver of equals, so a null tag compares as false and leads to the
        // throw rather than a NullPointerException. The comparison is exact and case-sensitive,
        // and the "_0" suffix is part of the expected value. Every case below follows this
        // pattern.
        if ("layout/account_card_guest_user_header_0".equals(tag)) {
          // The binding is built only after the tag has matched. A view from another layout
          // therefore never reaches a binding class that expects a different view structure.
          return new AccountCardGuestUserHeaderBinding(component, view);
        }
        // The message names the layout and carries the tag that was actually received, which makes
        // a mismatch between id and view traceable. Every case throws IllegalArgumentException, so
        // one catch covers all of them.
        throw new IllegalArgumentException(c.j(tag, "The tag for account_card_guest_user_header is invalid. Received: "));
      }
      case 2: {
        if ("layout/account_card_sign_in_header_0".equals(tag)) {
          return new AccountCardSignInHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for account_card_sign_in_header is invalid. Received: "));
      }
      case 3: {
        if ("layout/account_card_sign_out_header_0".equals(tag)) {
          return new AccountCardSignOutHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for account_card_sign_out_header is invalid. Received: "));
      }
      case 4: {
        if ("layout/account_cards_fragment_0".equals(tag)) {
          return new AccountCardsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for account_cards_fragment is invalid. Received: "));
      }
      case 5: {
        if ("layout/account_section_list_0".equals(tag)) {
          return new AccountSectionListBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for account_section_list is invalid. Received: "));
      }
      case 6: {
        // The case is chosen by layout name. Here layout activity_address_listing produces
        // AddressBindingImpl, whose name does not follow the layout name. When renaming either
        // one, keep the tag string and the class in step.
        if ("layout/activity_address_listing_0".equals(tag)) {
          return new AddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_address_listing is invalid. Received: "));
      }
      case 7: {
        // This is the only case whose expected tag starts with "layout-v21/" rather than
        // "layout/". The tag has to match the resource folder the view came from, so a view
        // inflated from activity_boutique_products_listing in a different folder fails here even
        // though the file name is the same. If that layout gets another qualified variant, this
        // check needs a matching tag.
        if ("layout-v21/activity_boutique_products_listing_0".equals(tag)) {
          return new ActivityBoutiqueProductsListingBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_boutique_products_listing is invalid. Received: "));
      }
      case 8: {
        // Several classes carry a "2" suffix, such as ActivityCreditDetailsBinding2. The class
        // name is what this case constructs, while the tag still uses the plain layout name. Keep
        // both as they stand.
        if ("layout/activity_credit_details_0".equals(tag)) {
          return new ActivityCreditDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_credit_details is invalid. Received: "));
      }
      case 9: {
        if ("layout/activity_credit_transfer_0".equals(tag)) {
          return new ActivityCreditTransferBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_credit_transfer is invalid. Received: "));
      }
      case 10: {
        if ("layout/activity_customer_info_0".equals(tag)) {
          return new ActivityCustomerInfoBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_customer_info is invalid. Received: "));
      }
      case 11: {
        if ("layout/activity_favorite_brands_0".equals(tag)) {
          return new ActivityFavoriteBrandsBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_favorite_brands is invalid. Received: "));
      }
      case 12: {
        if ("layout/activity_feature_card_0".equals(tag)) {
          return new ActivityFeatureCardBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_feature_card is invalid. Received: "));
      }
      case 13: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_home is invalid. Received: "));
      }
      case 14: {
        if ("layout/activity_hs_webview_0".equals(tag)) {
          return new ActivityHsWebviewBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_hs_webview is invalid. Received: "));
      }
      case 15: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_login is invalid. Received: "));
      }
      case 16: {
        if ("layout/activity_manage_address_0".equals(tag)) {
          return new ActivityManageAddressBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_manage_address is invalid. Received: "));
      }
      case 17: {
        if ("layout/activity_moment_detail_0".equals(tag)) {
          return new ActivityMomentDetailBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_moment_detail is invalid. Received: "));
      }
      case 18: {
        if ("layout/activity_my_moments_0".equals(tag)) {
          return new ActivityMyMomentsBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_my_moments is invalid. Received: "));
      }
      case 19: {
        if ("layout/activity_nudge_0".equals(tag)) {
          return new ActivityNudgeBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_nudge is invalid. Received: "));
      }
      case 20: {
        if ("layout/activity_on_boarding_0".equals(tag)) {
          return new ActivityOnBoardingBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_on_boarding is invalid. Received: "));
      }
      case 21: {
        if ("layout/activity_order_cancel_0".equals(tag)) {
          return new ActivityOrderCancelBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_order_cancel is invalid. Received: "));
      }
      case 22: {
        if ("layout/activity_order_confirmation_0".equals(tag)) {
          return new ActivityOrderConfirmationBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_order_confirmation is invalid. Received: "));
      }
      case 23: {
        if ("layout/activity_order_details_0".equals(tag)) {
          return new ActivityOrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_order_details is invalid. Received: "));
      }
      case 24: {
        if ("layout/activity_order_return_0".equals(tag)) {
          return new ActivityOrderReturnBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_order_return is invalid. Received: "));
      }
      case 25: {
        if ("layout/activity_order_return_address_0".equals(tag)) {
          return new ActivityOrderReturnAddressBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_order_return_address is invalid. Received: "));
      }
      case 26: {
        if ("layout/activity_order_returns_refund_0".equals(tag)) {
          return new ActivityOrderReturnsRefundBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_order_returns_refund is invalid. Received: "));
      }
      case 27: {
        if ("layout/activity_order_tracking_0".equals(tag)) {
          return new ActivityOrderTrackingBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_order_tracking is invalid. Received: "));
      }
      case 28: {
        if ("layout/activity_otp_verification_0".equals(tag)) {
          return new ActivityOtpVerificationBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_otp_verification is invalid. Received: "));
      }
      case 29: {
        if ("layout/activity_payment_state_0".equals(tag)) {
          return new ActivityPaymentStateBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_payment_state is invalid. Received: "));
      }
      case 30: {
        if ("layout/activity_payment_success_0".equals(tag)) {
          return new ActivityPaymentSuccessBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_payment_success is invalid. Received: "));
      }
      case 31: {
        if ("layout/activity_pdp_0".equals(tag)) {
          return new ActivityPdpBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_pdp is invalid. Received: "));
      }
      case 32: {
        if ("layout/activity_pdp_baseline_0".equals(tag)) {
          return new ActivityPdpBaselineBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_pdp_baseline is invalid. Received: "));
      }
      case 33: {
        if ("layout/activity_pdp_new_0".equals(tag)) {
          return new ActivityPdpNewBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_pdp_new is invalid. Received: "));
      }
      case 34: {
        if ("layout/activity_pdp_variant_0".equals(tag)) {
          return new ActivityPdpVariantBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_pdp_variant is invalid. Received: "));
      }
      case 35: {
        if ("layout/activity_plp_0".equals(tag)) {
          return new ActivityPlpBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_plp is invalid. Received: "));
      }
      case 36: {
        if ("layout/activity_profile_details_0".equals(tag)) {
          return new ActivityProfileDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_profile_details is invalid. Received: "));
      }
      case 37: {
        if ("layout/activity_profile_item_base_0".equals(tag)) {
          return new ActivityProfileItemBaseBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_profile_item_base is invalid. Received: "));
      }
      case 38: {
        if ("layout/activity_promos_0".equals(tag)) {
          return new ActivityPromosBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_promos is invalid. Received: "));
      }
      case 39: {
        if ("layout/activity_ratings_0".equals(tag)) {
          return new ActivityRatingsBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_ratings is invalid. Received: "));
      }
      case 40: {
        if ("layout/activity_return_confirmation_0".equals(tag)) {
          return new ActivityReturnConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_return_confirmation is invalid. Received: "));
      }
      case 41: {
        if ("layout/activity_returns_0".equals(tag)) {
          return new ActivityReturnsBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_returns is invalid. Received: "));
      }
      case 42: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for activity_splash is invalid. Received: "));
      }
      case 43: {
        if ("layout/address_view_0".equals(tag)) {
          return new AddressViewBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for address_view is invalid. Received: "));
      }
      case 44: {
        if ("layout/baby_names_layout_0".equals(tag)) {
          return new BabyNamesLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for baby_names_layout is invalid. Received: "));
      }
      case 45: {
        if ("layout/boutique_information_header_0".equals(tag)) {
          return new BoutiqueInformationHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for boutique_information_header is invalid. Received: "));
      }
      case 46: {
        if ("layout/button_component_0".equals(tag)) {
          return new ButtonComponentBinding2(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for button_component is invalid. Received: "));
      }
      case 47: {
        if ("layout/carousel_collection_tile_0".equals(tag)) {
          return new CarouselCollectionTileBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for carousel_collection_tile is invalid. Received: "));
      }
      case 48: {
        if ("layout/connect_section_0".equals(tag)) {
          return new ConnectSectionBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for connect_section is invalid. Received: "));
      }
      case 49: {
        if ("layout/connect_section_item_0".equals(tag)) {
          return new ConnectSectionItemBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for connect_section_item is invalid. Received: "));
      }
      case 50: {
        if ("layout/connect_section_list_0".equals(tag)) {
          return new ConnectSectionListBinding(component, view);
        }
        throw new IllegalArgumentException(c.j(tag, "The tag for connect_section_list is invalid. Received: "));
      }
    }
    // Reached only for ids with no case. The method returns here rather than throwing, so an
    // unmapped layout shows up as a null binding at the caller.
    return null;
  }
}
