package in.zennobex.android;

import android.support.v4.media.c;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.zennobex.android.databinding.ExchangeReasonItemLayoutBinding;
import in.zennobex.android.databinding.FragmentPdpAttributeListBinding;
import in.zennobex.android.databinding.DoorstepQcDialogKnowMoreBinding;
import in.zennobex.android.databinding.FragmentEmailLoginBinding;
import in.zennobex.android.databinding.ExchangeSelectItemQuantityMessageBarBinding;
import in.zennobex.android.databinding.FragmentProductDetailsBinding;
import in.zennobex.android.databinding.EditAndAddChildBinding;
import in.zennobex.android.databinding.AddressFormBinding;
import in.zennobex.android.databinding.ExchangeSizeBottomButtonBinding;
import in.zennobex.android.databinding.EmptyFavouriteBrandsHeaderBinding;
import in.zennobex.android.databinding.FragmentEnterPinCodeNewBinding;
import in.zennobex.android.databinding.FragmentProductInfoBinding;
import in.zennobex.android.databinding.ExchangeSizeItemLayoutBinding;
import in.zennobex.android.databinding.FragmentExchangeAddressListingBinding;
import in.zennobex.android.databinding.FragmentProfileSettingMobileBinding;
import in.zennobex.android.databinding.ExchangeAddAddressItemLayoutBinding;
import in.zennobex.android.databinding.ExchangeSummaryItemLayoutBinding;
import in.zennobex.android.databinding.FragmentExchangeConfirmationBinding;
import in.zennobex.android.databinding.FragmentProfileSettingNameBinding;
import in.zennobex.android.databinding.ExchangeAddressItemLayoutBinding;
import in.zennobex.android.databinding.ExchangeSummaryItemSubHeaderBinding;
import in.zennobex.android.databinding.FragmentExchangeItemQuanitySelectionBinding;
import in.zennobex.android.databinding.FragmentPrrErrorBinding;
import in.zennobex.android.databinding.ExchangeConfirmationProductItemBinding;
import in.zennobex.android.databinding.ExchangeableItemLayoutBinding;
import in.zennobex.android.databinding.FragmentExchangeItemReasonBinding;
import in.zennobex.android.databinding.FragmentRateProductsBinding;
import in.zennobex.android.databinding.CustomtilesGridWrapperBinding;
import in.zennobex.android.databinding.ExchangeErrorScreenBinding;
import in.zennobex.android.databinding.ExchangeableItemsHeaderBinding;
import in.zennobex.android.databinding.FragmentExchangeItemSizeSelectionBinding;
import in.zennobex.android.databinding.FragmentRecyclerviewBinding;
import in.zennobex.android.databinding.DeliveredProductsGridBinding;
import in.zennobex.android.databinding.ExchangeItemsAddressHeaderBinding;
import in.zennobex.android.databinding.ExchangeableItemsSizeChartBinding;
import in.zennobex.android.databinding.FragmentExchangeItemsListingBinding;
import in.zennobex.android.databinding.DeliveredProductsLayoutBinding;
import in.zennobex.android.databinding.ExchangeItemsQuantityHeaderBinding;
import in.zennobex.android.databinding.FavouriteBrandsChildLayoutBinding;
import in.zennobex.android.databinding.FragmentExchangeSubmitFormBinding;
import in.zennobex.android.databinding.ExchangeItemsSummaryHeaderBinding;
import in.zennobex.android.databinding.FavouriteBrandsGroupHeaderBinding;
import in.zennobex.android.databinding.FragmentHomePageBinding;
import in.zennobex.android.databinding.DepartmentPageActivityBinding;
import in.zennobex.android.databinding.ExchangeProductItemImageLayoutBinding;
import in.zennobex.android.databinding.ForceUpdateDialogLayoutBinding;
import in.zennobex.android.databinding.LoginBinding;
import in.zennobex.android.databinding.ExchangeQuantityItemLayoutBinding;
import in.zennobex.android.databinding.DepartmentSearchListItemBinding;
import in.zennobex.android.databinding.FragmentDeleteAccountBinding;

/**
 * Maps a layout id and the root view's tag to the matching generated binding class. Only ids 51 to
 * 100 are handled here, one case per layout. Each case checks the tag against one exact string
 * before it builds anything.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The tag must equal "layout/<name>_0" exactly. A null tag, a tag from another layout, or a
     * tag with a different suffix never matches, so the call throws IllegalArgumentException. It
     * does not fall through to another case. Any id outside 51 to 100 skips the switch and returns
     * null, so callers must handle a null result. A layout that is renamed or given a new id needs
     * its case label, tag literal and binding class changed together. Otherwise that layout hits
     * the exception or the null return.
     */
    public static ViewDataBinding createBinding2(DataBindingComponent dataBindingComponent, View view, int layoutId,
                                            Object tag) {
        // Case labels must stay unique and must match the ids the callers pass. Two layouts that
        // share an id cannot both be reached. The branch that comes second would need its own
        // label.
        switch (layoutId) {
                        case  51: {
                // The tag is compared by equals on the string literal, so a null tag yields false
                // instead of a NullPointerException. The call then throws the
                // IllegalArgumentException below.
                if ("layout/customtiles_grid_wrapper_0".equals(tag)) {
                    return new CustomtilesGridWrapperBinding(dataBindingComponent, view);
                }
                // The message text is passed to c.j together with the tag that was received. The
                // same call shape repeats in every case. Keep the wording in step with the layout
                // name in the tag literal above, so the message names the layout that was checked.
                throw new IllegalArgumentException(c.j(tag, "The tag for customtiles_grid_wrapper is invalid. Received: "));
            }
                        case  52: {
                if ("layout/delivered_products_grid_0".equals(tag)) {
                    // This is the only case that wraps the root in a one-element View array rather
                    // than passing the View directly. DeliveredProductsGridBinding is built from
                    // that array form. Changing it back to a plain View would need a matching
                    // constructor on that binding class.
                    return new DeliveredProductsGridBinding(dataBindingComponent, new View[] {view});
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for delivered_products_grid is invalid. Received: "));
            }
                            case  53: {
                if ("layout/delivered_products_layout_0".equals(tag)) {
                    return new DeliveredProductsLayoutBinding(dataBindingComponent, view);
                }
                // The tag accepted here is "layout/fragment_enter_pin_code_0", but the object
                // built is AddressFormBinding, not a class named after that layout. Callers that
                // inflate fragment_enter_pin_code get an AddressFormBinding back. Any cast they
                // make must use that type. The next case handles the separate
                // fragment_enter_pin_code_new layout with its own binding class.
                throw new IllegalArgumentException(c.j(tag, "The tag for delivered_products_layout is invalid. Received: "));
            }
                        case  54: {
                if ("layout/department_page_activity_0".equals(tag)) {
                    // The spelling "quanity" appears in the tag literal, the message and the class
                    // name alike. All three must keep the same spelling for a lookup to succeed.
                    // Correcting only one of them makes a valid view throw.
                    return new DepartmentPageActivityBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for department_page_activity is invalid. Received: "));
            }
                        case  55: {
                if ("layout/department_search_list_item_0".equals(tag)) {
                    // The tag checked is "layout/fragment_mobile_login_0", while the class built
                    // is LoginBinding. Code that inflates fragment_mobile_login receives a
                    // LoginBinding. A rename of either the layout or the class has to keep this
                    // pairing.
                    return new DepartmentSearchListItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for department_search_list_item is invalid. Received: "));
            }
                        case  56: {
                if ("layout/doorstep_qc_dialog_know_more_0".equals(tag)) {
                    return new DoorstepQcDialogKnowMoreBinding(dataBindingComponent, view);
                }
                // The exception is thrown only when the id matched this case but the tag did not.
                // It signals a view whose tag belongs to a different layout than the id claims.
                throw new IllegalArgumentException(c.j(tag, "The tag for doorstep_qc_dialog_know_more is invalid. Received: "));
            }
                        case  57: {
                if ("layout/edit_and_add_child_0".equals(tag)) {
                    return new EditAndAddChildBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for edit_and_add_child is invalid. Received: "));
            }
                            case  58: {
                if ("layout/empty_favourite_brands_header_0".equals(tag)) {
                    return new EmptyFavouriteBrandsHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for empty_favourite_brands_header is invalid. Received: "));
            }
                        case  59: {
                if ("layout/exchange_add_address_item_layout_0".equals(tag)) {
                    return new ExchangeAddAddressItemLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchange_add_address_item_layout is invalid. Received: "));
            }
                        case  60: {
                if ("layout/exchange_address_item_layout_0".equals(tag)) {
                    return new ExchangeAddressItemLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchange_address_item_layout is invalid. Received: "));
            }
                        case  61: {
                if ("layout/exchange_confirmation_product_item_0".equals(tag)) {
                    return new ExchangeConfirmationProductItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchange_confirmation_product_item is invalid. Received: "));
            }
                        case  62: {
                if ("layout/exchange_error_screen_0".equals(tag)) {
                    return new ExchangeErrorScreenBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchange_error_screen is invalid. Received: "));
            }
                        case  63: {
                if ("layout/exchange_items_address_header_0".equals(tag)) {
                    return new ExchangeItemsAddressHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchange_items_address_header is invalid. Received: "));
            }
                        case  64: {
                if ("layout/exchange_items_quantity_header_0".equals(tag)) {
                    return new ExchangeItemsQuantityHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchange_items_quantity_header is invalid. Received: "));
            }
                        case  65: {
                if ("layout/exchange_items_summary_header_0".equals(tag)) {
                    return new ExchangeItemsSummaryHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchange_items_summary_header is invalid. Received: "));
            }
                        case  66: {
                if ("layout/exchange_product_item_image_layout_0".equals(tag)) {
                    return new ExchangeProductItemImageLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchange_product_item_image_layout is invalid. Received: "));
            }
                        case  67: {
                if ("layout/exchange_quantity_item_layout_0".equals(tag)) {
                    return new ExchangeQuantityItemLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchange_quantity_item_layout is invalid. Received: "));
            }
                        case  68: {
                if ("layout/exchange_reason_item_layout_0".equals(tag)) {
                    return new ExchangeReasonItemLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchange_reason_item_layout is invalid. Received: "));
            }
                        case  69: {
                if ("layout/exchange_select_item_quantity_message_bar_0".equals(tag)) {
                    return new ExchangeSelectItemQuantityMessageBarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchange_select_item_quantity_message_bar is invalid. Received: "));
            }
                        case  70: {
                if ("layout/exchange_size_bottom_button_0".equals(tag)) {
                    return new ExchangeSizeBottomButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchange_size_bottom_button is invalid. Received: "));
            }
                        case  71: {
                if ("layout/exchange_size_item_layout_0".equals(tag)) {
                    return new ExchangeSizeItemLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchange_size_item_layout is invalid. Received: "));
            }
                        case  72: {
                if ("layout/exchange_summary_item_layout_0".equals(tag)) {
                    return new ExchangeSummaryItemLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchange_summary_item_layout is invalid. Received: "));
            }
                        case  73: {
                if ("layout/exchange_summary_item_sub_header_0".equals(tag)) {
                    return new ExchangeSummaryItemSubHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchange_summary_item_sub_header is invalid. Received: "));
            }
                        case  74: {
                if ("layout/exchangeable_item_layout_0".equals(tag)) {
                    return new ExchangeableItemLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchangeable_item_layout is invalid. Received: "));
            }
                        case  75: {
                if ("layout/exchangeable_items_header_0".equals(tag)) {
                    return new ExchangeableItemsHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchangeable_items_header is invalid. Received: "));
            }
                        case  76: {
                if ("layout/exchangeable_items_size_chart_0".equals(tag)) {
                    return new ExchangeableItemsSizeChartBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for exchangeable_items_size_chart is invalid. Received: "));
            }
                        case  77: {
                if ("layout/favourite_brands_child_layout_0".equals(tag)) {
                    return new FavouriteBrandsChildLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for favourite_brands_child_layout is invalid. Received: "));
            }
                        case  78: {
                if ("layout/favourite_brands_group_header_0".equals(tag)) {
                    return new FavouriteBrandsGroupHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for favourite_brands_group_header is invalid. Received: "));
            }
                        case  79: {
                if ("layout/force_update_dialog_layout_0".equals(tag)) {
                    return new ForceUpdateDialogLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for force_update_dialog_layout is invalid. Received: "));
            }
                        case  80: {
                if ("layout/fragment_delete_account_0".equals(tag)) {
                    return new FragmentDeleteAccountBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_delete_account is invalid. Received: "));
            }
                        case  81: {
                if ("layout/fragment_email_login_0".equals(tag)) {
                    return new FragmentEmailLoginBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_email_login is invalid. Received: "));
            }
                        case  82: {
                if ("layout/fragment_enter_pin_code_0".equals(tag)) {
                    return new AddressFormBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_enter_pin_code is invalid. Received: "));
            }
                        case  83: {
                if ("layout/fragment_enter_pin_code_new_0".equals(tag)) {
                    return new FragmentEnterPinCodeNewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_enter_pin_code_new is invalid. Received: "));
            }
                        case  84: {
                if ("layout/fragment_exchange_address_listing_0".equals(tag)) {
                    return new FragmentExchangeAddressListingBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_exchange_address_listing is invalid. Received: "));
            }
                        case  85: {
                if ("layout/fragment_exchange_confirmation_0".equals(tag)) {
                    return new FragmentExchangeConfirmationBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_exchange_confirmation is invalid. Received: "));
            }
                            case  86: {
                if ("layout/fragment_exchange_item_quanity_selection_0".equals(tag)) {
                    return new FragmentExchangeItemQuanitySelectionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_exchange_item_quanity_selection is invalid. Received: "));
            }
                        case  87: {
                if ("layout/fragment_exchange_item_reason_0".equals(tag)) {
                    return new FragmentExchangeItemReasonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_exchange_item_reason is invalid. Received: "));
            }
                            case  88: {
                if ("layout/fragment_exchange_item_size_selection_0".equals(tag)) {
                    return new FragmentExchangeItemSizeSelectionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_exchange_item_size_selection is invalid. Received: "));
            }
                        case  89: {
                if ("layout/fragment_exchange_items_listing_0".equals(tag)) {
                    return new FragmentExchangeItemsListingBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_exchange_items_listing is invalid. Received: "));
            }
                        case  90: {
                if ("layout/fragment_exchange_submit_form_0".equals(tag)) {
                    return new FragmentExchangeSubmitFormBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_exchange_submit_form is invalid. Received: "));
            }
                        case  91: {
                if ("layout/fragment_home_page_0".equals(tag)) {
                    return new FragmentHomePageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_home_page is invalid. Received: "));
            }
                        case  92: {
                if ("layout/fragment_mobile_login_0".equals(tag)) {
                    return new LoginBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_mobile_login is invalid. Received: "));
            }
                        case  93: {
                if ("layout/fragment_pdp_attribute_list_0".equals(tag)) {
                    return new FragmentPdpAttributeListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_pdp_attribute_list is invalid. Received: "));
            }
                        case  94: {
                if ("layout/fragment_product_details_0".equals(tag)) {
                    return new FragmentProductDetailsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_product_details is invalid. Received: "));
            }
                        case  95: {
                if ("layout/fragment_product_info_0".equals(tag)) {
                    return new FragmentProductInfoBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_product_info is invalid. Received: "));
            }
                        case  96: {
                if ("layout/fragment_profile_setting_mobile_0".equals(tag)) {
                    return new FragmentProfileSettingMobileBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_profile_setting_mobile is invalid. Received: "));
            }
                            case  97: {
                if ("layout/fragment_profile_setting_name_0".equals(tag)) {
                    return new FragmentProfileSettingNameBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_profile_setting_name is invalid. Received: "));
            }
                            case  98: {
                if ("layout/fragment_prr_error_0".equals(tag)) {
                    return new FragmentPrrErrorBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_prr_error is invalid. Received: "));
            }
                        case  99: {
                if ("layout/fragment_rate_products_0".equals(tag)) {
                    return new FragmentRateProductsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_rate_products is invalid. Received: "));
            }
                    // This is the last id handled in this method. Ids above 100 reach the null
                    // return after the switch, as do those below 51.
                    case  100: {
                if ("layout/fragment_recyclerview_0".equals(tag)) {
                    return new FragmentRecyclerviewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for fragment_recyclerview is invalid. Received: "));
            }
                }
        // Reached only when layoutId is below 51 or above 100. Every case inside the range either
        // returns a binding or throws, so none of them falls through to this line.
        return null;
    }

}
