package in.zennobex.android;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Mapper subclass whose nested table turns layout tag strings into layout resource ids. Only the
 * lookup table is shown here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps generated layout tags to their layout resource ids.
    public static final class LayoutIdLookup {
        /**
         * Initial capacity 250 is rounded up to a 256-bucket table. With the default 0.75 load
         * factor it resizes once past 192 entries, because the block below puts 250 entries. The
         * map is static, so every caller shares this one instance.
         */
        public static final HashMap<String, Integer> keyToLayoutId = new HashMap<>(250);

        static {
            keyToLayoutId.put("layout/account_card_guest_user_header_0", Integer.valueOf(R.layout.account_card_guest_user_header));
            keyToLayoutId.put("layout/account_card_sign_in_header_0", Integer.valueOf(R.layout.account_card_sign_in_header));
            keyToLayoutId.put("layout/account_card_sign_out_header_0", Integer.valueOf(R.layout.account_card_sign_out_header));
            keyToLayoutId.put("layout/account_cards_fragment_0", Integer.valueOf(R.layout.account_cards_fragment));
            keyToLayoutId.put("layout/account_section_list_0", Integer.valueOf(R.layout.account_section_list));
            keyToLayoutId.put("layout/activity_address_listing_0", Integer.valueOf(R.layout.activity_address_listing));
            // Only the "layout-v21" form of this key is present. A lookup with a plain
            // "layout/activity_boutique_products_listing_0" key gets null.
            keyToLayoutId.put("layout-v21/activity_boutique_products_listing_0", Integer.valueOf(R.layout.activity_boutique_products_listing));
            keyToLayoutId.put("layout/activity_credit_details_0", Integer.valueOf(R.layout.activity_credit_details));
            keyToLayoutId.put("layout/activity_credit_transfer_0", Integer.valueOf(R.layout.activity_credit_transfer));
            keyToLayoutId.put("layout/activity_customer_info_0", Integer.valueOf(R.layout.activity_customer_info));
            keyToLayoutId.put("layout/activity_favorite_brands_0", Integer.valueOf(R.layout.activity_favorite_brands));
            keyToLayoutId.put("layout/activity_feature_card_0", Integer.valueOf(R.layout.activity_feature_card));
            keyToLayoutId.put("layout/activity_home_0", Integer.valueOf(R.layout.activity_home));
            keyToLayoutId.put("layout/activity_hs_webview_0", Integer.valueOf(R.layout.activity_hs_webview));
            keyToLayoutId.put("layout/activity_login_0", Integer.valueOf(R.layout.activity_login));
            keyToLayoutId.put("layout/activity_manage_address_0", Integer.valueOf(R.layout.activity_manage_address));
            keyToLayoutId.put("layout/activity_moment_detail_0", Integer.valueOf(R.layout.activity_moment_detail));
            keyToLayoutId.put("layout/activity_my_moments_0", Integer.valueOf(R.layout.activity_my_moments));
            keyToLayoutId.put("layout/activity_nudge_0", Integer.valueOf(R.layout.activity_nudge));
            keyToLayoutId.put("layout/activity_on_boarding_0", Integer.valueOf(R.layout.activity_on_boarding));
            keyToLayoutId.put("layout/activity_order_cancel_0", Integer.valueOf(R.layout.activity_order_cancel));
            keyToLayoutId.put("layout/activity_order_confirmation_0", Integer.valueOf(R.layout.activity_order_confirmation));
            keyToLayoutId.put("layout/activity_order_details_0", Integer.valueOf(R.layout.activity_order_details));
            keyToLayoutId.put("layout/activity_order_return_0", Integer.valueOf(R.layout.activity_order_return));
            keyToLayoutId.put("layout/activity_order_return_address_0", Integer.valueOf(R.layout.activity_order_return_address));
            keyToLayoutId.put("layout/activity_order_returns_refund_0", Integer.valueOf(R.layout.activity_order_returns_refund));
            keyToLayoutId.put("layout/activity_order_tracking_0", Integer.valueOf(R.layout.activity_order_tracking));
            keyToLayoutId.put("layout/activity_otp_verification_0", Integer.valueOf(R.layout.activity_otp_verification));
            keyToLayoutId.put("layout/activity_payment_state_0", Integer.valueOf(R.layout.activity_payment_state));
            keyToLayoutId.put("layout/activity_payment_success_0", Integer.valueOf(R.layout.activity_payment_success));
            keyToLayoutId.put("layout/activity_pdp_0", Integer.valueOf(R.layout.activity_pdp));
            keyToLayoutId.put("layout/activity_pdp_baseline_0", Integer.valueOf(R.layout.activity_pdp_baseline));
            keyToLayoutId.put("layout/activity_pdp_new_0", Integer.valueOf(R.layout.activity_pdp_new));
            keyToLayoutId.put("layout/activity_pdp_variant_0", Integer.valueOf(R.layout.activity_pdp_variant));
            keyToLayoutId.put("layout/activity_plp_0", Integer.valueOf(R.layout.activity_plp));
            keyToLayoutId.put("layout/activity_profile_details_0", Integer.valueOf(R.layout.activity_profile_details));
            keyToLayoutId.put("layout/activity_profile_item_base_0", Integer.valueOf(R.layout.activity_profile_item_base));
            keyToLayoutId.put("layout/activity_promos_0", Integer.valueOf(R.layout.activity_promos));
            keyToLayoutId.put("layout/activity_ratings_0", Integer.valueOf(R.layout.activity_ratings));
            keyToLayoutId.put("layout/activity_return_confirmation_0", Integer.valueOf(R.layout.activity_return_confirmation));
            keyToLayoutId.put("layout/activity_returns_0", Integer.valueOf(R.layout.activity_returns));
            keyToLayoutId.put("layout/activity_splash_0", Integer.valueOf(R.layout.activity_splash));
            keyToLayoutId.put("layout/address_view_0", Integer.valueOf(R.layout.address_view));
            keyToLayoutId.put("layout/baby_names_layout_0", Integer.valueOf(R.layout.baby_names_layout));
            keyToLayoutId.put("layout/boutique_information_header_0", Integer.valueOf(R.layout.boutique_information_header));
            keyToLayoutId.put("layout/button_component_0", Integer.valueOf(R.layout.button_component));
            keyToLayoutId.put("layout/carousel_collection_tile_0", Integer.valueOf(R.layout.carousel_collection_tile));
            keyToLayoutId.put("layout/connect_section_0", Integer.valueOf(R.layout.connect_section));
            keyToLayoutId.put("layout/connect_section_item_0", Integer.valueOf(R.layout.connect_section_item));
            keyToLayoutId.put("layout/connect_section_list_0", Integer.valueOf(R.layout.connect_section_list));
            keyToLayoutId.put("layout/customtiles_grid_wrapper_0", Integer.valueOf(R.layout.customtiles_grid_wrapper));
            keyToLayoutId.put("layout/delivered_products_grid_0", Integer.valueOf(R.layout.delivered_products_grid));
            keyToLayoutId.put("layout/delivered_products_layout_0", Integer.valueOf(R.layout.delivered_products_layout));
            keyToLayoutId.put("layout/department_page_activity_0", Integer.valueOf(R.layout.department_page_activity));
            keyToLayoutId.put("layout/department_search_list_item_0", Integer.valueOf(R.layout.department_search_list_item));
            keyToLayoutId.put("layout/doorstep_qc_dialog_know_more_0", Integer.valueOf(R.layout.doorstep_qc_dialog_know_more));
            keyToLayoutId.put("layout/edit_and_add_child_0", Integer.valueOf(R.layout.edit_and_add_child));
            keyToLayoutId.put("layout/empty_favourite_brands_header_0", Integer.valueOf(R.layout.empty_favourite_brands_header));
            keyToLayoutId.put("layout/exchange_add_address_item_layout_0", Integer.valueOf(R.layout.exchange_add_address_item_layout));
            keyToLayoutId.put("layout/exchange_address_item_layout_0", Integer.valueOf(R.layout.exchange_address_item_layout));
            keyToLayoutId.put("layout/exchange_confirmation_product_item_0", Integer.valueOf(R.layout.exchange_confirmation_product_item));
            keyToLayoutId.put("layout/exchange_error_screen_0", Integer.valueOf(R.layout.exchange_error_screen));
            keyToLayoutId.put("layout/exchange_items_address_header_0", Integer.valueOf(R.layout.exchange_items_address_header));
            keyToLayoutId.put("layout/exchange_items_quantity_header_0", Integer.valueOf(R.layout.exchange_items_quantity_header));
            keyToLayoutId.put("layout/exchange_items_summary_header_0", Integer.valueOf(R.layout.exchange_items_summary_header));
            keyToLayoutId.put("layout/exchange_product_item_image_layout_0", Integer.valueOf(R.layout.exchange_product_item_image_layout));
            keyToLayoutId.put("layout/exchange_quantity_item_layout_0", Integer.valueOf(R.layout.exchange_quantity_item_layout));
            keyToLayoutId.put("layout/exchange_reason_item_layout_0", Integer.valueOf(R.layout.exchange_reason_item_layout));
            keyToLayoutId.put("layout/exchange_select_item_quantity_message_bar_0", Integer.valueOf(R.layout.exchange_select_item_quantity_message_bar));
            keyToLayoutId.put("layout/exchange_size_bottom_button_0", Integer.valueOf(R.layout.exchange_size_bottom_button));
            keyToLayoutId.put("layout/exchange_size_item_layout_0", Integer.valueOf(R.layout.exchange_size_item_layout));
            keyToLayoutId.put("layout/exchange_summary_item_layout_0", Integer.valueOf(R.layout.exchange_summary_item_layout));
            keyToLayoutId.put("layout/exchange_summary_item_sub_header_0", Integer.valueOf(R.layout.exchange_summary_item_sub_header));
            keyToLayoutId.put("layout/exchangeable_item_layout_0", Integer.valueOf(R.layout.exchangeable_item_layout));
            keyToLayoutId.put("layout/exchangeable_items_header_0", Integer.valueOf(R.layout.exchangeable_items_header));
            keyToLayoutId.put("layout/exchangeable_items_size_chart_0", Integer.valueOf(R.layout.exchangeable_items_size_chart));
            keyToLayoutId.put("layout/favourite_brands_child_layout_0", Integer.valueOf(R.layout.favourite_brands_child_layout));
            keyToLayoutId.put("layout/favourite_brands_group_header_0", Integer.valueOf(R.layout.favourite_brands_group_header));
            keyToLayoutId.put("layout/force_update_dialog_layout_0", Integer.valueOf(R.layout.force_update_dialog_layout));
            keyToLayoutId.put("layout/fragment_delete_account_0", Integer.valueOf(R.layout.fragment_delete_account));
            keyToLayoutId.put("layout/fragment_email_login_0", Integer.valueOf(R.layout.fragment_email_login));
            keyToLayoutId.put("layout/fragment_enter_pin_code_0", Integer.valueOf(R.layout.fragment_enter_pin_code));
            keyToLayoutId.put("layout/fragment_enter_pin_code_new_0", Integer.valueOf(R.layout.fragment_enter_pin_code_new));
            keyToLayoutId.put("layout/fragment_exchange_address_listing_0", Integer.valueOf(R.layout.fragment_exchange_address_listing));
            keyToLayoutId.put("layout/fragment_exchange_confirmation_0", Integer.valueOf(R.layout.fragment_exchange_confirmation));
            // The key mirrors the layout resource name exactly, including "quanity", so keep the
            // two identical if either is renamed.
            keyToLayoutId.put("layout/fragment_exchange_item_quanity_selection_0", Integer.valueOf(R.layout.fragment_exchange_item_quanity_selection));
            keyToLayoutId.put("layout/fragment_exchange_item_reason_0", Integer.valueOf(R.layout.fragment_exchange_item_reason));
            keyToLayoutId.put("layout/fragment_exchange_item_size_selection_0", Integer.valueOf(R.layout.fragment_exchange_item_size_selection));
            keyToLayoutId.put("layout/fragment_exchange_items_listing_0", Integer.valueOf(R.layout.fragment_exchange_items_listing));
            keyToLayoutId.put("layout/fragment_exchange_submit_form_0", Integer.valueOf(R.layout.fragment_exchange_submit_form));
            keyToLayoutId.put("layout/fragment_home_page_0", Integer.valueOf(R.layout.fragment_home_page));
            keyToLayoutId.put("layout/fragment_mobile_login_0", Integer.valueOf(R.layout.fragment_mobile_login));
            keyToLayoutId.put("layout/fragment_pdp_attribute_list_0", Integer.valueOf(R.layout.fragment_pdp_attribute_list));
            keyToLayoutId.put("layout/fragment_product_details_0", Integer.valueOf(R.layout.fragment_product_details));
            keyToLayoutId.put("layout/fragment_product_info_0", Integer.valueOf(R.layout.fragment_product_info));
            keyToLayoutId.put("layout/fragment_profile_setting_mobile_0", Integer.valueOf(R.layout.fragment_profile_setting_mobile));
            keyToLayoutId.put("layout/fragment_profile_setting_name_0", Integer.valueOf(R.layout.fragment_profile_setting_name));
            keyToLayoutId.put("layout/fragment_prr_error_0", Integer.valueOf(R.layout.fragment_prr_error));
            keyToLayoutId.put("layout/fragment_rate_products_0", Integer.valueOf(R.layout.fragment_rate_products));
            keyToLayoutId.put("layout/fragment_recyclerview_0", Integer.valueOf(R.layout.fragment_recyclerview));
            keyToLayoutId.put("layout/fragment_register_0", Integer.valueOf(R.layout.fragment_register));
            keyToLayoutId.put("layout/fragment_review_products_0", Integer.valueOf(R.layout.fragment_review_products));
            keyToLayoutId.put("layout/fragment_shopping_bag_0", Integer.valueOf(R.layout.fragment_shopping_bag));
            keyToLayoutId.put("layout/heading_component_0", Integer.valueOf(R.layout.heading_component));
            keyToLayoutId.put("layout/item_account_footer_0", Integer.valueOf(R.layout.item_account_footer));
            keyToLayoutId.put("layout/item_account_list_0", Integer.valueOf(R.layout.item_account_list));
            keyToLayoutId.put("layout/item_address_0", Integer.valueOf(R.layout.item_address));
            keyToLayoutId.put("layout/item_address_new_0", Integer.valueOf(R.layout.item_address_new));
            keyToLayoutId.put("layout/item_age_group_0", Integer.valueOf(R.layout.item_age_group));
            keyToLayoutId.put("layout/item_age_size_picker_0", Integer.valueOf(R.layout.item_age_size_picker));
            keyToLayoutId.put("layout/item_age_size_picker_new_0", Integer.valueOf(R.layout.item_age_size_picker_new));
            keyToLayoutId.put("layout/item_delivery_message_0", Integer.valueOf(R.layout.item_delivery_message));
            keyToLayoutId.put("layout/item_itc_age_group_0", Integer.valueOf(R.layout.item_itc_age_group));
            keyToLayoutId.put("layout/item_itc_gender_0", Integer.valueOf(R.layout.item_itc_gender));
            keyToLayoutId.put("layout/item_milestone_0", Integer.valueOf(R.layout.item_milestone));
            keyToLayoutId.put("layout/item_page_carousel_0", Integer.valueOf(R.layout.item_page_carousel));
            // Same layout id as the plain key above, under a second qualified folder key. Both tag
            // strings resolve to R.layout.item_page_carousel, so the map holds two entries for one
            // id.
            keyToLayoutId.put("layout-sw370dp/item_page_carousel_0", Integer.valueOf(R.layout.item_page_carousel));
            keyToLayoutId.put("layout/item_plp_content_0", Integer.valueOf(R.layout.item_plp_content));
            keyToLayoutId.put("layout/item_plp_doorways_0", Integer.valueOf(R.layout.item_plp_doorways));
            keyToLayoutId.put("layout/item_plp_product_0", Integer.valueOf(R.layout.item_plp_product));
            keyToLayoutId.put("layout/item_plp_reco_0", Integer.valueOf(R.layout.item_plp_reco));
            keyToLayoutId.put("layout/item_plp_xl_tiles_0", Integer.valueOf(R.layout.item_plp_xl_tiles));
            keyToLayoutId.put("layout/item_recent_product_0", Integer.valueOf(R.layout.item_recent_product));
            keyToLayoutId.put("layout/item_size_picker_0", Integer.valueOf(R.layout.item_size_picker));
            keyToLayoutId.put("layout/item_sorting_tile_0", Integer.valueOf(R.layout.item_sorting_tile));
            keyToLayoutId.put("layout/item_timelogs_0", Integer.valueOf(R.layout.item_timelogs));
            keyToLayoutId.put("layout/item_video_0", Integer.valueOf(R.layout.item_video));
            keyToLayoutId.put("layout/item_xl_tile_carousel_0", Integer.valueOf(R.layout.item_xl_tile_carousel));
            keyToLayoutId.put("layout/layout_bottom_button_0", Integer.valueOf(R.layout.layout_bottom_button));
            keyToLayoutId.put("layout/layout_bottom_button_baseline_0", Integer.valueOf(R.layout.layout_bottom_button_baseline));
            keyToLayoutId.put("layout/layout_coach_marks_0", Integer.valueOf(R.layout.layout_coach_marks));
            keyToLayoutId.put("layout/layout_collection_tile_0", Integer.valueOf(R.layout.layout_collection_tile));
            keyToLayoutId.put("layout/layout_collections_carousel_0", Integer.valueOf(R.layout.layout_collections_carousel));
            keyToLayoutId.put("layout/layout_hero_carousel_0", Integer.valueOf(R.layout.layout_hero_carousel));
            keyToLayoutId.put("layout/layout_hero_carousel_container_0", Integer.valueOf(R.layout.layout_hero_carousel_container));
            keyToLayoutId.put("layout/layout_nps_ratings_0", Integer.valueOf(R.layout.layout_nps_ratings));
            keyToLayoutId.put("layout/layout_page_carousel_0", Integer.valueOf(R.layout.layout_page_carousel));
            keyToLayoutId.put("layout/layout_page_carousel_container_0", Integer.valueOf(R.layout.layout_page_carousel_container));
            keyToLayoutId.put("layout/layout_plp_collections_0", Integer.valueOf(R.layout.layout_plp_collections));
            keyToLayoutId.put("layout/layout_recently_selected_0", Integer.valueOf(R.layout.layout_recently_selected));
            keyToLayoutId.put("layout/layout_rfyc_carousel_0", Integer.valueOf(R.layout.layout_rfyc_carousel));
            keyToLayoutId.put("layout/layout_shopby_tile_0", Integer.valueOf(R.layout.layout_shopby_tile));
            keyToLayoutId.put("layout/layout_sort_bar_view_0", Integer.valueOf(R.layout.layout_sort_bar_view));
            keyToLayoutId.put("layout/layout_support_section_0", Integer.valueOf(R.layout.layout_support_section));
            keyToLayoutId.put("layout/layout_thank_screen_0", Integer.valueOf(R.layout.layout_thank_screen));
            keyToLayoutId.put("layout/layout_xltile_carousel_0", Integer.valueOf(R.layout.layout_xltile_carousel));
            keyToLayoutId.put("layout/list_row_pdp_grid_0", Integer.valueOf(R.layout.list_row_pdp_grid));
            keyToLayoutId.put("layout/list_row_plp_grid_0", Integer.valueOf(R.layout.list_row_plp_grid));
            keyToLayoutId.put("layout/list_view_0", Integer.valueOf(R.layout.list_view));
            keyToLayoutId.put("layout/message_bar_layout_0", Integer.valueOf(R.layout.message_bar_layout));
            keyToLayoutId.put("layout/message_bar_orders_listing_0", Integer.valueOf(R.layout.message_bar_orders_listing));
            keyToLayoutId.put("layout/message_layout_0", Integer.valueOf(R.layout.message_layout));
            keyToLayoutId.put("layout/moment_customer_item_0", Integer.valueOf(R.layout.moment_customer_item));
            keyToLayoutId.put("layout/moment_customer_like_activity_0", Integer.valueOf(R.layout.moment_customer_like_activity));
            keyToLayoutId.put("layout/moment_detail_kid_capsule_0", Integer.valueOf(R.layout.moment_detail_kid_capsule));
            keyToLayoutId.put("layout/moment_details_image_layout_0", Integer.valueOf(R.layout.moment_details_image_layout));
            keyToLayoutId.put("layout/moment_details_like_share_layout_0", Integer.valueOf(R.layout.moment_details_like_share_layout));
            keyToLayoutId.put("layout/moment_details_sale_product_items_0", Integer.valueOf(R.layout.moment_details_sale_product_items));
            keyToLayoutId.put("layout/moment_fragment_0", Integer.valueOf(R.layout.moment_fragment));
            keyToLayoutId.put("layout/moment_pending_rejected_layout_0", Integer.valueOf(R.layout.moment_pending_rejected_layout));
            keyToLayoutId.put("layout/moment_photo_details_layout_0", Integer.valueOf(R.layout.moment_photo_details_layout));
            keyToLayoutId.put("layout/moment_report_activity_0", Integer.valueOf(R.layout.moment_report_activity));
            // Like the boutique listing entry, only the "layout-v21" key is stored for this
            // layout. The unqualified "layout/moment_upload_layout_0" key is absent and looks up
            // as null.
            keyToLayoutId.put("layout-v21/moment_upload_layout_0", Integer.valueOf(R.layout.moment_upload_layout));
            keyToLayoutId.put("layout/moment_uploaded_by_popup_0", Integer.valueOf(R.layout.moment_uploaded_by_popup));
            keyToLayoutId.put("layout/moment_uploader_details_layout_0", Integer.valueOf(R.layout.moment_uploader_details_layout));
            keyToLayoutId.put("layout/moments_description_layout_0", Integer.valueOf(R.layout.moments_description_layout));
            keyToLayoutId.put("layout/moments_details_shopthelook_0", Integer.valueOf(R.layout.moments_details_shopthelook));
            keyToLayoutId.put("layout/moments_no_delivered_products_layout_0", Integer.valueOf(R.layout.moments_no_delivered_products_layout));
            keyToLayoutId.put("layout/my_kid_0", Integer.valueOf(R.layout.my_kid));
            keyToLayoutId.put("layout/my_kid_item_0", Integer.valueOf(R.layout.my_kid_item));
            keyToLayoutId.put("layout/notification_nudge_dialog_layout_0", Integer.valueOf(R.layout.notification_nudge_dialog_layout));
            keyToLayoutId.put("layout/offer_listing_item_0", Integer.valueOf(R.layout.offer_listing_item));
            keyToLayoutId.put("layout/order_cancel_footer_0", Integer.valueOf(R.layout.order_cancel_footer));
            keyToLayoutId.put("layout/order_cancel_header_0", Integer.valueOf(R.layout.order_cancel_header));
            keyToLayoutId.put("layout/order_cancel_list_item_0", Integer.valueOf(R.layout.order_cancel_list_item));
            keyToLayoutId.put("layout/order_cancel_reasons_list_item_0", Integer.valueOf(R.layout.order_cancel_reasons_list_item));
            keyToLayoutId.put("layout/order_return_add_new_address_header_0", Integer.valueOf(R.layout.order_return_add_new_address_header));
            // The key text must match the layout name character for character, including the
            // "adress" spelling, since the string is built from that name.
            keyToLayoutId.put("layout/order_return_add_new_adress_0", Integer.valueOf(R.layout.order_return_add_new_adress));
            keyToLayoutId.put("layout/order_return_courier_header_0", Integer.valueOf(R.layout.order_return_courier_header));
            keyToLayoutId.put("layout/order_return_courier_item_0", Integer.valueOf(R.layout.order_return_courier_item));
            keyToLayoutId.put("layout/order_return_list_item_0", Integer.valueOf(R.layout.order_return_list_item));
            keyToLayoutId.put("layout/order_return_save_new_address_0", Integer.valueOf(R.layout.order_return_save_new_address));
            keyToLayoutId.put("layout/order_return_select_another_address_0", Integer.valueOf(R.layout.order_return_select_another_address));
            keyToLayoutId.put("layout/order_return_shipment_address_item_0", Integer.valueOf(R.layout.order_return_shipment_address_item));
            keyToLayoutId.put("layout/order_tracking_milestone_footer_0", Integer.valueOf(R.layout.order_tracking_milestone_footer));
            keyToLayoutId.put("layout/order_tracking_milestone_header_0", Integer.valueOf(R.layout.order_tracking_milestone_header));
            keyToLayoutId.put("layout/other_item_shipment_0", Integer.valueOf(R.layout.other_item_shipment));
            keyToLayoutId.put("layout/payment_processing_fragment_0", Integer.valueOf(R.layout.payment_processing_fragment));
            keyToLayoutId.put("layout/payment_summary_item_layout_0", Integer.valueOf(R.layout.payment_summary_item_layout));
            keyToLayoutId.put("layout/pdp_collection_collapse_item_0", Integer.valueOf(R.layout.pdp_collection_collapse_item));
            keyToLayoutId.put("layout/pdp_collection_item_0", Integer.valueOf(R.layout.pdp_collection_item));
            keyToLayoutId.put("layout/pdp_collections_collapse_scene_0", Integer.valueOf(R.layout.pdp_collections_collapse_scene));
            keyToLayoutId.put("layout/pdp_collections_expand_scene_0", Integer.valueOf(R.layout.pdp_collections_expand_scene));
            keyToLayoutId.put("layout/pdp_footer_content_layout_0", Integer.valueOf(R.layout.pdp_footer_content_layout));
            keyToLayoutId.put("layout/pdp_footer_move_to_top_0", Integer.valueOf(R.layout.pdp_footer_move_to_top));
            keyToLayoutId.put("layout/pdp_footer_plp_0", Integer.valueOf(R.layout.pdp_footer_plp));
            keyToLayoutId.put("layout/pdp_footer_tab_layout_0", Integer.valueOf(R.layout.pdp_footer_tab_layout));
            keyToLayoutId.put("layout/pdp_pop_layout_0", Integer.valueOf(R.layout.pdp_pop_layout));
            keyToLayoutId.put("layout/photo_upload_layout_0", Integer.valueOf(R.layout.photo_upload_layout));
            keyToLayoutId.put("layout/plp_floating_filter_layout_0", Integer.valueOf(R.layout.plp_floating_filter_layout));
            keyToLayoutId.put("layout/plp_grid_left_0", Integer.valueOf(R.layout.plp_grid_left));
            keyToLayoutId.put("layout/plp_grid_right_0", Integer.valueOf(R.layout.plp_grid_right));
            keyToLayoutId.put("layout/plp_item_view_more_collections_0", Integer.valueOf(R.layout.plp_item_view_more_collections));
            keyToLayoutId.put("layout/plp_left_price_layout_0", Integer.valueOf(R.layout.plp_left_price_layout));
            keyToLayoutId.put("layout/plp_price_layout_0", Integer.valueOf(R.layout.plp_price_layout));
            keyToLayoutId.put("layout/plp_promo_message_bar_0", Integer.valueOf(R.layout.plp_promo_message_bar));
            keyToLayoutId.put("layout/plp_recommended_item_row_layout_0", Integer.valueOf(R.layout.plp_recommended_item_row_layout));
            keyToLayoutId.put("layout/plp_right_price_layout_0", Integer.valueOf(R.layout.plp_right_price_layout));
            keyToLayoutId.put("layout/plp_sort_view_container_0", Integer.valueOf(R.layout.plp_sort_view_container));
            keyToLayoutId.put("layout/plp_view_more_banner_0", Integer.valueOf(R.layout.plp_view_more_banner));
            keyToLayoutId.put("layout/product_carousel_item_0", Integer.valueOf(R.layout.product_carousel_item));
            keyToLayoutId.put("layout/product_item_component_0", Integer.valueOf(R.layout.product_item_component));
            keyToLayoutId.put("layout/prr_bottom_button_0", Integer.valueOf(R.layout.prr_bottom_button));
            keyToLayoutId.put("layout/prr_feedback_section_0", Integer.valueOf(R.layout.prr_feedback_section));
            keyToLayoutId.put("layout/prr_header_0", Integer.valueOf(R.layout.prr_header));
            keyToLayoutId.put("layout/prr_product_image_0", Integer.valueOf(R.layout.prr_product_image));
            keyToLayoutId.put("layout/prr_question_section_0", Integer.valueOf(R.layout.prr_question_section));
            keyToLayoutId.put("layout/prr_rating_star_0", Integer.valueOf(R.layout.prr_rating_star));
            keyToLayoutId.put("layout/prr_thank_you_0", Integer.valueOf(R.layout.prr_thank_you));
            keyToLayoutId.put("layout/rate_shopping_experience_fragment_0", Integer.valueOf(R.layout.rate_shopping_experience_fragment));
            keyToLayoutId.put("layout/return_options_0", Integer.valueOf(R.layout.return_options));
            keyToLayoutId.put("layout/return_options_qty_item_0", Integer.valueOf(R.layout.return_options_qty_item));
            keyToLayoutId.put("layout/return_reason_item_0", Integer.valueOf(R.layout.return_reason_item));
            keyToLayoutId.put("layout/return_refund_credit_breakup_item_0", Integer.valueOf(R.layout.return_refund_credit_breakup_item));
            keyToLayoutId.put("layout/return_refund_credit_header_item_0", Integer.valueOf(R.layout.return_refund_credit_header_item));
            keyToLayoutId.put("layout/return_refund_credit_info_0", Integer.valueOf(R.layout.return_refund_credit_info));
            keyToLayoutId.put("layout/return_step_item_0", Integer.valueOf(R.layout.return_step_item));
            keyToLayoutId.put("layout/returnable_item_policy_0", Integer.valueOf(R.layout.returnable_item_policy));
            keyToLayoutId.put("layout/returnable_items_listview_header_0", Integer.valueOf(R.layout.returnable_items_listview_header));
            keyToLayoutId.put("layout/review_guest_checkout_0", Integer.valueOf(R.layout.review_guest_checkout));
            keyToLayoutId.put("layout/search_activity_0", Integer.valueOf(R.layout.search_activity));
            keyToLayoutId.put("layout/select_returnable_item_layout_0", Integer.valueOf(R.layout.select_returnable_item_layout));
            keyToLayoutId.put("layout/select_shipment_address_header_0", Integer.valueOf(R.layout.select_shipment_address_header));
            keyToLayoutId.put("layout/shipment_child_item_layout_0", Integer.valueOf(R.layout.shipment_child_item_layout));
            keyToLayoutId.put("layout/shipment_group_item_layout_0", Integer.valueOf(R.layout.shipment_group_item_layout));
            keyToLayoutId.put("layout/shop_by_bottom_sheet_0", Integer.valueOf(R.layout.shop_by_bottom_sheet));
            keyToLayoutId.put("layout/shopthelook_layout_items_0", Integer.valueOf(R.layout.shopthelook_layout_items));
            keyToLayoutId.put("layout/size_chart_item_0", Integer.valueOf(R.layout.size_chart_item));
            keyToLayoutId.put("layout/smart_filter_layout_0", Integer.valueOf(R.layout.smart_filter_layout));
            keyToLayoutId.put("layout/sorting_view_0", Integer.valueOf(R.layout.sorting_view));
            keyToLayoutId.put("layout/stored_cards_item_0", Integer.valueOf(R.layout.stored_cards_item));
            keyToLayoutId.put("layout/stored_cards_layout_0", Integer.valueOf(R.layout.stored_cards_layout));
            keyToLayoutId.put("layout/tab_component_0", Integer.valueOf(R.layout.tab_component));
            keyToLayoutId.put("layout/tabbed_custom_tiles_0", Integer.valueOf(R.layout.tabbed_custom_tiles));
            keyToLayoutId.put("layout/testimonial_item_0", Integer.valueOf(R.layout.testimonial_item));
            keyToLayoutId.put("layout/testimonial_view_0", Integer.valueOf(R.layout.testimonial_view));
            keyToLayoutId.put("layout/three_product_component_0", Integer.valueOf(R.layout.three_product_component));
            keyToLayoutId.put("layout/top_filter_bar_0", Integer.valueOf(R.layout.top_filter_bar));
            keyToLayoutId.put("layout/top_filter_item_view_0", Integer.valueOf(R.layout.top_filter_item_view));
            keyToLayoutId.put("layout/two_product_component_0", Integer.valueOf(R.layout.two_product_component));
        }

        /**
         * Private constructor: the class only carries the static table and is never instantiated,
         * here or from outside.
         */
        private LayoutIdLookup() {
        }
    }
}
