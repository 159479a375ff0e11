package in.zennobex.android;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Binding mapper that pairs each data-bound layout resource with a small dense integer code. The
 * table is filled once in the static initializer when the class loads, so every instance reads the
 * same mapping. Nothing in the shown code changes it after that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource IDs to the integer codes used internally for lookups.
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(249);

    static {
        // Codes start at 1, not 0, because SparseIntArray.get(key) returns 0 for a key that was
        // never put. That makes 0 mean "layout not registered" and no real layout can be confused
        // with it. Keep 0 unused if entries are added or renumbered.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_card_guest_user_header, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_card_sign_in_header, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_card_sign_out_header, 3);
        // Fragments, activities, list items and dialog layouts all share one code space. The code
        // carries no information about what kind of view the layout inflates. Only the position in
        // this sorted list decides the number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_cards_fragment, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_section_list, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_listing, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boutique_products_listing, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_details, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_transfer, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_info, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_brands, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feature_card, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_webview, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_address, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_detail, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_moments, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nudge, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_cancel, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirmation, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_return, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_return_address, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_returns_refund, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_tracking, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_verification, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_state, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_success, 30);
        // Layout names are not grouped by prefix in the codes beyond what alphabetical order
        // gives. For example, "activity_splash" gets 42 and "address_view" gets 43 only because
        // they sort next to each other.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdp, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdp_baseline, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdp_new, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdp_variant, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plp, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_details, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_item_base, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promos, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ratings, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_return_confirmation, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_returns, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_view, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_names_layout, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.boutique_information_header, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_component, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_collection_tile, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_section, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_section_item, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_section_list, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customtiles_grid_wrapper, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivered_products_grid, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivered_products_layout, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.department_page_activity, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.department_search_list_item, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorstep_qc_dialog_know_more, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_and_add_child, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_favourite_brands_header, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_add_address_item_layout, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_address_item_layout, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_confirmation_product_item, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_error_screen, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_items_address_header, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_items_quantity_header, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_items_summary_header, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_product_item_image_layout, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_quantity_item_layout, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_reason_item_layout, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_select_item_quantity_message_bar, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_size_bottom_button, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_size_item_layout, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_summary_item_layout, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_summary_item_sub_header, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchangeable_item_layout, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchangeable_items_header, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchangeable_items_size_chart, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favourite_brands_child_layout, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favourite_brands_group_header, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.force_update_dialog_layout, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_login, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_pin_code, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_pin_code_new, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_address_listing, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_confirmation, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_item_quanity_selection, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_item_reason, 87);
        // The code values are plain ordinals. Here 100 is simply the hundredth layout in sorted
        // order and has no meaning of its own.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_item_size_selection, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_items_listing, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_submit_form, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_login, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdp_attribute_list, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_info, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_setting_mobile, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_setting_name, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prr_error, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate_products, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_products, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_bag, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heading_component, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_footer, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_list, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_new, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_age_group, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_age_size_picker, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_age_size_picker_new, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_message, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itc_age_group, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itc_gender, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_milestone, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_carousel, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_content, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_doorways, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_product, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_reco, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_xl_tiles, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_product, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_size_picker, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sorting_tile, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timelogs, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xl_tile_carousel, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_button, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_button_baseline, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coach_marks, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collection_tile, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collections_carousel, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hero_carousel, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hero_carousel_container, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nps_ratings, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_carousel, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_carousel_container, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_plp_collections, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recently_selected, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rfyc_carousel, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopby_tile, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sort_bar_view, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_support_section, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_thank_screen, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_xltile_carousel, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_pdp_grid, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_plp_grid, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_bar_layout, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_bar_orders_listing, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_layout, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_customer_item, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_customer_like_activity, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_detail_kid_capsule, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_details_image_layout, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_details_like_share_layout, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_details_sale_product_items, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_fragment, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_pending_rejected_layout, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_photo_details_layout, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_report_activity, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_upload_layout, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_uploaded_by_popup, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_uploader_details_layout, 164);
        // The key spelling must match the generated R.layout field exactly. Renaming the layout
        // file changes the field name and this line stops compiling until it is updated to the new
        // name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_description_layout, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_details_shopthelook, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_no_delivered_products_layout, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_kid, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_kid_item, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_nudge_dialog_layout, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_listing_item, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_cancel_footer, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_cancel_header, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_cancel_list_item, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_cancel_reasons_list_item, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_add_new_address_header, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_add_new_adress, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_courier_header, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_courier_item, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_list_item, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_save_new_address, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_select_another_address, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_shipment_address_item, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_tracking_milestone_footer, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_tracking_milestone_header, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_item_shipment, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_processing_fragment, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_summary_item_layout, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_collection_collapse_item, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_collection_item, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_collections_collapse_scene, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_collections_expand_scene, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_footer_content_layout, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_footer_move_to_top, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_footer_plp, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_footer_tab_layout, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_pop_layout, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_upload_layout, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_floating_filter_layout, 199);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_grid_left, 200);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_grid_right, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_item_view_more_collections, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_left_price_layout, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_price_layout, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_promo_message_bar, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_recommended_item_row_layout, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_right_price_layout, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_sort_view_container, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_view_more_banner, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_carousel_item, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_component, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prr_bottom_button, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prr_feedback_section, 213);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prr_header, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prr_product_image, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prr_question_section, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prr_rating_star, 217);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prr_thank_you, 218);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_shopping_experience_fragment, 219);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_options, 220);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_options_qty_item, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_reason_item, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_refund_credit_breakup_item, 223);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_refund_credit_header_item, 224);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_refund_credit_info, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_step_item, 226);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.returnable_item_policy, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.returnable_items_listview_header, 228);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_guest_checkout, 229);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, 230);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_returnable_item_layout, 231);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_shipment_address_header, 232);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shipment_child_item_layout, 233);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shipment_group_item_layout, 234);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_by_bottom_sheet, 235);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopthelook_layout_items, 236);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.size_chart_item, 237);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_filter_layout, 238);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sorting_view, 239);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stored_cards_item, 240);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stored_cards_layout, 241);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_component, 242);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tabbed_custom_tiles, 243);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.testimonial_item, 244);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.testimonial_view, 245);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_product_component, 246);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_filter_bar, 247);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_filter_item_view, 248);
        // This is the last entry, and its code equals the initial capacity passed to the
        // SparseIntArray (249). Sizing the array to the entry count lets all puts fit without
        // growing the backing arrays. Adding more layouts still works because SparseIntArray grows
        // as needed, but the constant should be raised with the count to keep that property. With
        // codes 1 through 249 and capacity 249, the entry count, the highest code and the capacity
        // are all the same number, which is a quick check that no line was dropped or duplicated.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_product_component, 249);
    }
}
