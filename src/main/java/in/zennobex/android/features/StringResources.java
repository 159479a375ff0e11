/*
 * Gives names to a long list of int values as public static final fields of one class that can't
 * be instantiated, so other code reads them as StringResources.name. The class has no methods and
 * no mutable state. Nearly every field is set from an int literal on its own line, which makes it
 * a compile-time constant. Two fields are declared without a value and are assigned in the static
 * block at the end. That difference changes how the Java compiler treats those two fields wherever
 * they are used.
 */
package in.zennobex.android.features;

/**
 * Declared final with only a private constructor, so the class can't be subclassed or instantiated
 * from outside. Its fields are reached only through the class name.
 */
public final class StringResources {
    /**
     * The only constructor is private and empty, so code outside the class can't create an
     * instance. Nothing in the class needs one, because every member is static.
     */
    private StringResources() {
    }

    /**
     * A static final int set from a literal is a constant variable, and javac copies its value
     * into each class that reads it. After a value here is edited, callers keep the old number
     * until they are recompiled. Every literal in this table is below Integer.MAX_VALUE
     * (2147483647); for example, 2132019518 on zero_text fits, so none needs a long suffix.
     */
    public final static int cart_icon_property = 2132017383;
    /**
     * add_to_bag_txt (2132017266) and buy_now_txt (2132017361) are separate values. Nothing in
     * this class links the two.
     */
    public final static int add_to_bag_txt = 2132017266;
    public final static int buy_now_txt = 2132017361;
    public final static int leave = 2132018238;
    /**
     * un_wishlist_not_done (2132019370) and wishlist_not_done (2132019500) differ, so code that
     * picks one by a flag gets two different ints. Swapping them still compiles, because both are
     * plain ints.
     */
    public final static int un_wishlist_not_done = 2132019370;
    public final static int wishlist_not_done = 2132019500;
    public final static int myOrders = 2132018449;
    /**
     * search_instead_for, did_you_mean and showing_result_for are three unrelated literals. Any
     * rule that uses them together lives in the code that reads them.
     */
    public final static int search_instead_for = 2132019014;
    public final static int did_you_mean = 2132017813;
    public final static int showing_result_for = 2132019149;
    public final static int searchNoResultsMessage = 2132019000;
    /**
     * Eight share_*_url fields follow, each with its own literal. Their order here doesn't follow
     * their values: share_dev2_url (2132019117) comes before share_dev_url (2132019118), and
     * share_qa_url (2132019126) before share_qa2_url (2132019125). So don't get one value by
     * adding an offset to a neighbour.
     */
    public final static int share_dev2_url = 2132019117;
    public final static int share_dev_url = 2132019118;
    public final static int share_uat_url = 2132019128;
    public final static int share_staging_url = 2132019127;
    public final static int share_qa_url = 2132019126;
    public final static int share_qa2_url = 2132019125;
    public final static int share_prod_url = 2132019121;
    public final static int share_beta_url = 2132019116;
    /**
     * no_internet (2132018507) is a different field from no_internet_alert_toast (2132018509)
     * further down. The two names are close but the values are not the same.
     */
    public final static int no_internet = 2132018507;
    public final static int size_chart_for = 2132019173;
    public final static int notification_permission_settings_message = 2132018531;
    public final static int notification_permission_name_for_title = 2132018530;
    /**
     * rs_format and rupee_symbol (2132018980, further down) sit one apart in value. Their names
     * differ entirely, so callers must name the one they mean.
     */
    public final static int rs_format = 2132018979;
    public final static int zero_text = 2132019518;
    public final static int slide_to_pay = 2132019185;
    /**
     * deeplinkWishlist (2132017772) and deeplinkSizeChart (2132017771) are written with a
     * lowercase l. The deepLink* block further down uses an uppercase L. Java names are
     * case-sensitive, so a reference must match the exact spelling.
     */
    public final static int deeplinkWishlist = 2132017772;
    public final static int deeplinkSizeChart = 2132017771;
    public final static int refresh = 2132018892;
    public final static int waiting = 2132019467;
    public final static int total_colon = 2132019309;
    public final static int confirm = 2132017653;
    public final static int order_total = 2132018630;
    public final static int apply = 2132017302;
    public final static int sort_by = 2132019194;
    public final static int plp_filter = 2132018754;
    public final static int product_discount = 2132018792;
    /**
     * Declared with no initializer, so this is a blank final that the static block assigns once.
     * It is not a constant expression. It can't be a switch case label or an annotation element
     * value, and it isn't inlined into callers. A read from another class makes the JVM initialize
     * StringResources and read the current field.
     */
    public final static int enter_valid_pincode;
    public final static int inclusive_of_all_taxes = 2132018183;
    /**
     * item_counts (2132018211) and item_count (2132018210) differ by one letter in name and by one
     * in value. A typo between them compiles and silently uses the other value.
     */
    public final static int item_counts = 2132018211;
    public final static int item_count = 2132018210;
    public final static int plus_number = 2132018759;
    public final static int shop_now = 2132019144;
    public final static int no = 2132018499;
    public final static int segment_product_details = 2132019052;
    public final static int pincode = 2132018734;
    public final static int order = 2132018567;
    public final static int no_results = 2132018517;
    public final static int no_results_for = 2132018518;
    public final static int no_results_try_later = 2132018519;
    /**
     * The fields from here on use name prefixes that differ from those above. They are still plain
     * int constants, with no behaviour attached in this class.
     */
    public final static int appbar_scrolling_view_behavior = 2132017301;
    public final static int bottom_sheet_behavior = 2132017336;
    public final static int character_counter_content_description = 2132017570;
    public final static int character_counter_overflowed_content_description = 2132017571;
    public final static int character_counter_pattern = 2132017572;
    /**
     * The four path_password_* fields after this one hold 2132018669 to 2132018672, one apart in
     * declaration order. password_toggle_content_description (2132018666) is not part of that run.
     */
    public final static int password_toggle_content_description = 2132018666;
    public final static int path_password_eye = 2132018669;
    public final static int path_password_eye_mask_strike_through = 2132018670;
    public final static int path_password_eye_mask_visible = 2132018671;
    public final static int path_password_strike_through = 2132018672;
    /**
     * proceedToCheckoutDeeplink, reviewCartDeeplink and reviewCartBackDeeplink are separate
     * constants. reviewCartDeeplink (2132018974) is declared before reviewCartBackDeeplink
     * (2132018973), so declaration order and numeric order disagree here too.
     */
    public final static int proceedToCheckoutDeeplink = 2132018778;
    public final static int reviewCartDeeplink = 2132018974;
    public final static int reviewCartBackDeeplink = 2132018973;
    public final static int search_menu_title = 2132019015;
    /**
     * The 27 abc_* fields through abc_toolbar_collapse_description run from 2132017167 to
     * 2132017193 in steps of one. Each line holds the previous value plus one.
     */
    public final static int abc_action_bar_home_description = 2132017167;
    public final static int abc_action_bar_up_description = 2132017168;
    public final static int abc_action_menu_overflow_description = 2132017169;
    public final static int abc_action_mode_done = 2132017170;
    public final static int abc_activity_chooser_view_see_all = 2132017171;
    public final static int abc_activitychooserview_choose_application = 2132017172;
    public final static int abc_capital_off = 2132017173;
    public final static int abc_capital_on = 2132017174;
    public final static int abc_menu_alt_shortcut_label = 2132017175;
    public final static int abc_menu_ctrl_shortcut_label = 2132017176;
    public final static int abc_menu_delete_shortcut_label = 2132017177;
    public final static int abc_menu_enter_shortcut_label = 2132017178;
    public final static int abc_menu_function_shortcut_label = 2132017179;
    public final static int abc_menu_meta_shortcut_label = 2132017180;
    public final static int abc_menu_shift_shortcut_label = 2132017181;
    public final static int abc_menu_space_shortcut_label = 2132017182;
    public final static int abc_menu_sym_shortcut_label = 2132017183;
    public final static int abc_prepend_shortcut_label = 2132017184;
    public final static int abc_search_hint = 2132017185;
    public final static int abc_searchview_description_clear = 2132017186;
    public final static int abc_searchview_description_query = 2132017187;
    public final static int abc_searchview_description_search = 2132017188;
    public final static int abc_searchview_description_submit = 2132017189;
    public final static int abc_searchview_description_voice = 2132017190;
    public final static int abc_shareactionprovider_share_with = 2132017191;
    public final static int abc_shareactionprovider_share_with_application = 2132017192;
    public final static int abc_toolbar_collapse_description = 2132017193;
    /**
     * androidx_startup and app_name are ordinary literals, like their neighbours. Nothing in this
     * class reads them.
     */
    public final static int androidx_startup = 2132017296;
    public final static int app_name = 2132017300;
    /**
     * averta_bold (2132017308), averta_light (2132017309) and averta_regular (2132017310) are
     * literals. The fourth member of the group, averta_semibold, gets its value only in the static
     * block.
     */
    public final static int averta_bold = 2132017308;
    public final static int averta_light = 2132017309;
    public final static int averta_regular = 2132017310;
    /**
     * Blank final like enter_valid_pincode. The static block gives it 2132017311, one above
     * averta_regular. Because it isn't a constant variable, it can't appear in a switch case or an
     * annotation. Reading it also runs this class's static initializer if that hasn't happened
     * yet.
     */
    public final static int averta_semibold;
    public final static int bottomSheet = 2132017335;
    public final static int bottomsheet_action_collapse = 2132017337;
    public final static int bottomsheet_action_expand = 2132017338;
    public final static int bottomsheet_action_expand_halfway = 2132017339;
    public final static int bottomsheet_drag_handle_clicked = 2132017340;
    public final static int bottomsheet_drag_handle_content_description = 2132017341;
    /**
     * The seven call_notification_* fields run from 2132017362 to 2132017368 in order. cancel
     * (2132017370) comes right after them but skips 2132017369.
     */
    public final static int call_notification_answer_action = 2132017362;
    public final static int call_notification_answer_video_action = 2132017363;
    public final static int call_notification_decline_action = 2132017364;
    public final static int call_notification_hang_up_action = 2132017365;
    public final static int call_notification_incoming_text = 2132017366;
    public final static int call_notification_ongoing_text = 2132017367;
    public final static int call_notification_screening_text = 2132017368;
    public final static int cancel = 2132017370;
    public final static int clear_all = 2132017586;
    public final static int clear_text_end_icon_content_description = 2132017587;
    public final static int close_sheet = 2132017597;
    public final static int colon = 2132017600;
    /**
     * The 18 common_google_play_services_* fields and the two common_signin_button_text* fields
     * after them together cover 2132017633 to 2132017650 without gaps. common_open_on_phone
     * (2132017648) falls inside that run.
     */
    public final static int common_google_play_services_enable_button = 2132017633;
    public final static int common_google_play_services_enable_text = 2132017634;
    public final static int common_google_play_services_enable_title = 2132017635;
    public final static int common_google_play_services_install_button = 2132017636;
    public final static int common_google_play_services_install_text = 2132017637;
    public final static int common_google_play_services_install_title = 2132017638;
    public final static int common_google_play_services_notification_channel_name = 2132017639;
    public final static int common_google_play_services_notification_ticker = 2132017640;
    public final static int common_google_play_services_unknown_issue = 2132017641;
    public final static int common_google_play_services_unsupported_text = 2132017642;
    public final static int common_google_play_services_update_button = 2132017643;
    public final static int common_google_play_services_update_text = 2132017644;
    public final static int common_google_play_services_update_title = 2132017645;
    public final static int common_google_play_services_updating_text = 2132017646;
    public final static int common_google_play_services_wear_update_text = 2132017647;
    public final static int common_open_on_phone = 2132017648;
    public final static int common_signin_button_text = 2132017649;
    public final static int common_signin_button_text_long = 2132017650;
    public final static int continue_next = 2132017665;
    /**
     * The four ct_* fields here span 2132017690 to 2132017693.
     * ct_fcm_fallback_notification_channel_label (2132017689) is declared a few lines later, not
     * beside them.
     */
    public final static int ct_permission_not_available_message = 2132017690;
    public final static int ct_permission_not_available_open_settings_option = 2132017691;
    public final static int ct_permission_not_available_title = 2132017692;
    public final static int ct_txt_cancel = 2132017693;
    /**
     * days_label (2132017697) is declared before createDeepLinkHomePage (2132017678) and
     * ct_fcm_fallback_notification_channel_label (2132017689). The values in this stretch are out
     * of numeric order.
     */
    public final static int days_label = 2132017697;
    public final static int createDeepLinkHomePage = 2132017678;
    public final static int ct_fcm_fallback_notification_channel_label = 2132017689;
    /**
     * The deepLink* fields mostly rise by one down the list, with these exceptions.
     * deepLinkCredits (2132017713) is followed by deepLinkDiscoverPage (2132017715), and the
     * 2132017714 between them belongs to deepLinkCustomTiles, declared much later. The Order*,
     * SignIn* and SetPassword entries below are also out of order.
     */
    public final static int deepLinkAboutKids = 2132017700;
    public final static int deepLinkAccountPage = 2132017701;
    public final static int deepLinkAddKids = 2132017702;
    public final static int deepLinkAddMobile = 2132017703;
    public final static int deepLinkAddress = 2132017704;
    public final static int deepLinkBestsellersPage = 2132017705;
    public final static int deepLinkBoutique = 2132017706;
    public final static int deepLinkBoutiquesListing = 2132017707;
    public final static int deepLinkBrand = 2132017708;
    public final static int deepLinkCategories = 2132017709;
    public final static int deepLinkChangeSortBar = 2132017710;
    public final static int deepLinkCollectionsCarousel = 2132017711;
    public final static int deepLinkContactUs = 2132017712;
    public final static int deepLinkCredits = 2132017713;
    public final static int deepLinkDiscoverPage = 2132017715;
    public final static int deepLinkEmail = 2132017716;
    public final static int deepLinkEndingSoon = 2132017717;
    public final static int deepLinkFacebook = 2132017718;
    public final static int deepLinkFavoriteBrands = 2132017719;
    public final static int deepLinkForOfferListing = 2132017720;
    public final static int deepLinkForOfferListingFromPDP = 2132017721;
    public final static int deepLinkForgotPassword = 2132017722;
    public final static int deepLinkHelpCenter = 2132017723;
    public final static int deepLinkHomePage = 2132017724;
    public final static int deepLinkInviteFriends = 2132017725;
    public final static int deepLinkJoin = 2132017726;
    public final static int deepLinkLegal = 2132017727;
    public final static int deepLinkMeTab = 2132017728;
    public final static int deepLinkMobile = 2132017729;
    public final static int deepLinkMobileVerify = 2132017730;
    public final static int deepLinkMomentPage = 2132017731;
    public final static int deepLinkMomentUpload = 2132017732;
    /**
     * deepLinkMomentUpload2 (2132017733) is its own field, not derived from deepLinkMomentUpload
     * (2132017732). Both names must be referenced as written.
     */
    public final static int deepLinkMomentUpload2 = 2132017733;
    public final static int deepLinkMyMoment = 2132017734;
    public final static int deepLinkName = 2132017735;
    public final static int deepLinkNewPage = 2132017736;
    public final static int deepLinkNotificationPermission = 2132017737;
    public final static int deepLinkOTP = 2132017738;
    public final static int deepLinkOrderDetails = 2132017739;
    /**
     * deepLinkOrdersListing holds 2132017741 and deepLinkOrderTracking holds 2132017740. Their
     * declaration order is the reverse of their values.
     */
    public final static int deepLinkOrdersListing = 2132017741;
    public final static int deepLinkOrderTracking = 2132017740;
    public final static int deepLinkPassword = 2132017742;
    public final static int deepLinkPhoto = 2132017743;
    public final static int deepLinkProductPage = 2132017744;
    public final static int deepLinkProductRating = 2132017745;
    public final static int deepLinkProductRatings = 2132017746;
    public final static int deepLinkProductsCarousel = 2132017747;
    public final static int deepLinkProductsListing = 2132017748;
    public final static int deepLinkRateApp = 2132017749;
    public final static int deepLinkRecentCollections = 2132017750;
    public final static int deepLinkRecentProducts = 2132017751;
    public final static int deepLinkSalePage = 2132017752;
    public final static int deepLinkSearchPage = 2132017753;
    public final static int deepLinkShoppingCart = 2132017755;
    /**
     * deepLinkSignInPage (2132017758) comes before deepLinkSignInEmail (2132017756) and
     * deepLinkSignInMobile (2132017757). deepLinkSetPassword (2132017754) comes after
     * deepLinkSignUp (2132017759).
     */
    public final static int deepLinkSignInPage = 2132017758;
    public final static int deepLinkSignInEmail = 2132017756;
    public final static int deepLinkSignInMobile = 2132017757;
    public final static int deepLinkSignUp = 2132017759;
    public final static int deepLinkSetPassword = 2132017754;
    public final static int deepLinkSpecialPage = 2132017760;
    /**
     * deepLinkUpdateApp (2132017762) and deepLinkUpdateApp2 (2132017763) are two separate
     * constants, in the same way as the MomentUpload pair above.
     */
    public final static int deepLinkUpdateApp = 2132017762;
    public final static int deepLinkUpdateApp2 = 2132017763;
    public final static int deepLinkCustomTiles = 2132017714;
    public final static int deepLinkUpcomingPage = 2132017761;
    public final static int deepLinkVerifyEmail = 2132017764;
    public final static int deepLinkWebPage = 2132017765;
    public final static int deepLinkWelcomeCredits = 2132017766;
    /**
     * deeplink (2132017767), deeplinkForReturn (2132017770), deeplinkCartMerge (2132017768) and
     * deeplinkDismiss (2132017769) are declared out of value order. Together with
     * deeplinkSizeChart and deeplinkWishlist near the top, they fill 2132017767 to 2132017772.
     */
    public final static int deeplink = 2132017767;
    public final static int deeplinkForReturn = 2132017770;
    public final static int deeplinkCartMerge = 2132017768;
    public final static int deeplinkDismiss = 2132017769;
    public final static int default_content_description = 2132017774;
    public final static int demo_max_label = 2132017797;
    public final static int demo_min_label = 2132017798;
    public final static int dismiss = 2132017826;
    public final static int dot = 2132017831;
    public final static int error_a11y_label = 2132017903;
    public final static int error_icon_content_description = 2132017905;
    /**
     * The 51 exo_* fields through exo_track_unknown hold 2132017944 to 2132017994, one apart in
     * declaration order. exo_controls_vr_description at 2132017969 is followed by
     * exo_download_completed at 2132017970.
     */
    public final static int exo_controls_cc_disabled_description = 2132017944;
    public final static int exo_controls_cc_enabled_description = 2132017945;
    public final static int exo_controls_custom_playback_speed = 2132017946;
    public final static int exo_controls_fastforward_description = 2132017947;
    public final static int exo_controls_fullscreen_enter_description = 2132017948;
    public final static int exo_controls_fullscreen_exit_description = 2132017949;
    public final static int exo_controls_hide = 2132017950;
    public final static int exo_controls_next_description = 2132017951;
    public final static int exo_controls_overflow_hide_description = 2132017952;
    public final static int exo_controls_overflow_show_description = 2132017953;
    public final static int exo_controls_pause_description = 2132017954;
    public final static int exo_controls_play_description = 2132017955;
    public final static int exo_controls_playback_speed = 2132017956;
    public final static int exo_controls_previous_description = 2132017957;
    public final static int exo_controls_repeat_all_description = 2132017958;
    public final static int exo_controls_repeat_off_description = 2132017959;
    public final static int exo_controls_repeat_one_description = 2132017960;
    public final static int exo_controls_rewind_description = 2132017961;
    public final static int exo_controls_seek_bar_description = 2132017962;
    public final static int exo_controls_settings_description = 2132017963;
    public final static int exo_controls_show = 2132017964;
    public final static int exo_controls_shuffle_off_description = 2132017965;
    public final static int exo_controls_shuffle_on_description = 2132017966;
    public final static int exo_controls_stop_description = 2132017967;
    public final static int exo_controls_time_placeholder = 2132017968;
    public final static int exo_controls_vr_description = 2132017969;
    public final static int exo_download_completed = 2132017970;
    public final static int exo_download_description = 2132017971;
    public final static int exo_download_downloading = 2132017972;
    public final static int exo_download_failed = 2132017973;
    public final static int exo_download_notification_channel_name = 2132017974;
    public final static int exo_download_paused = 2132017975;
    public final static int exo_download_paused_for_network = 2132017976;
    public final static int exo_download_paused_for_wifi = 2132017977;
    public final static int exo_download_removing = 2132017978;
    public final static int exo_item_list = 2132017979;
    public final static int exo_track_bitrate = 2132017980;
    public final static int exo_track_mono = 2132017981;
    public final static int exo_track_resolution = 2132017982;
    public final static int exo_track_role_alternate = 2132017983;
    public final static int exo_track_role_closed_captions = 2132017984;
    public final static int exo_track_role_commentary = 2132017985;
    public final static int exo_track_role_supplementary = 2132017986;
    public final static int exo_track_selection_auto = 2132017987;
    public final static int exo_track_selection_none = 2132017988;
    public final static int exo_track_selection_title_audio = 2132017989;
    public final static int exo_track_stereo = 2132017990;
    public final static int exo_track_surround = 2132017991;
    public final static int exo_track_surround_5_point_1 = 2132017992;
    public final static int exo_track_surround_7_point_1 = 2132017993;
    public final static int exo_track_unknown = 2132017994;
    /**
     * exposed_dropdown_menu_content_description through item_view_role_description are standalone
     * literals with gaps between them. They are not one consecutive run.
     */
    public final static int exposed_dropdown_menu_content_description = 2132018006;
    public final static int express_delivery = 2132018007;
    public final static int fab_transformation_scrim_behavior = 2132018008;
    public final static int fab_transformation_sheet_behavior = 2132018009;
    public final static int fcm_fallback_notification_channel_label = 2132018030;
    public final static int generic_error = 2132018081;
    public final static int hide_bottom_view_on_scroll_behavior = 2132018140;
    public final static int hours_label = 2132018152;
    public final static int icon_content_description = 2132018176;
    public final static int item_view_role_description = 2132018215;
    /**
     * The 16 m3_* fields through m3_sys_motion_easing_standard_decelerate hold 2132018253 to
     * 2132018268 in steps of one.
     */
    public final static int m3_exceed_max_badge_text_suffix = 2132018253;
    public final static int m3_ref_typeface_brand_medium = 2132018254;
    public final static int m3_ref_typeface_brand_regular = 2132018255;
    public final static int m3_ref_typeface_plain_medium = 2132018256;
    public final static int m3_ref_typeface_plain_regular = 2132018257;
    public final static int m3_sys_motion_easing_emphasized = 2132018258;
    public final static int m3_sys_motion_easing_emphasized_accelerate = 2132018259;
    public final static int m3_sys_motion_easing_emphasized_decelerate = 2132018260;
    public final static int m3_sys_motion_easing_emphasized_path_data = 2132018261;
    public final static int m3_sys_motion_easing_legacy = 2132018262;
    public final static int m3_sys_motion_easing_legacy_accelerate = 2132018263;
    public final static int m3_sys_motion_easing_legacy_decelerate = 2132018264;
    public final static int m3_sys_motion_easing_linear = 2132018265;
    public final static int m3_sys_motion_easing_standard = 2132018266;
    public final static int m3_sys_motion_easing_standard_accelerate = 2132018267;
    public final static int m3_sys_motion_easing_standard_decelerate = 2132018268;
    /**
     * The 22 material_* fields through material_timepicker_text_input_mode_description cover
     * 2132018334 to 2132018355 without gaps. mins_label (2132018361) after them is separate.
     */
    public final static int material_clock_display_divider = 2132018334;
    public final static int material_clock_toggle_content_description = 2132018335;
    public final static int material_hour_24h_suffix = 2132018336;
    public final static int material_hour_selection = 2132018337;
    public final static int material_hour_suffix = 2132018338;
    public final static int material_minute_selection = 2132018339;
    public final static int material_minute_suffix = 2132018340;
    public final static int material_motion_easing_accelerated = 2132018341;
    public final static int material_motion_easing_decelerated = 2132018342;
    public final static int material_motion_easing_emphasized = 2132018343;
    public final static int material_motion_easing_linear = 2132018344;
    public final static int material_motion_easing_standard = 2132018345;
    public final static int material_slider_range_end = 2132018346;
    public final static int material_slider_range_start = 2132018347;
    public final static int material_slider_value = 2132018348;
    public final static int material_timepicker_am = 2132018349;
    public final static int material_timepicker_clock_mode_description = 2132018350;
    public final static int material_timepicker_hour = 2132018351;
    public final static int material_timepicker_minute = 2132018352;
    public final static int material_timepicker_pm = 2132018353;
    public final static int material_timepicker_select_time = 2132018354;
    public final static int material_timepicker_text_input_mode_description = 2132018355;
    public final static int mins_label = 2132018361;
    /**
     * The 62 mtrl_* fields through mtrl_timepicker_confirm hold 2132018387 to 2132018448, each one
     * more than the line before.
     */
    public final static int mtrl_badge_numberless_content_description = 2132018387;
    public final static int mtrl_checkbox_button_icon_path_checked = 2132018388;
    public final static int mtrl_checkbox_button_icon_path_group_name = 2132018389;
    public final static int mtrl_checkbox_button_icon_path_indeterminate = 2132018390;
    public final static int mtrl_checkbox_button_icon_path_name = 2132018391;
    public final static int mtrl_checkbox_button_path_checked = 2132018392;
    public final static int mtrl_checkbox_button_path_group_name = 2132018393;
    public final static int mtrl_checkbox_button_path_name = 2132018394;
    public final static int mtrl_checkbox_button_path_unchecked = 2132018395;
    public final static int mtrl_checkbox_state_description_checked = 2132018396;
    public final static int mtrl_checkbox_state_description_indeterminate = 2132018397;
    public final static int mtrl_checkbox_state_description_unchecked = 2132018398;
    public final static int mtrl_chip_close_icon_content_description = 2132018399;
    public final static int mtrl_exceed_max_badge_number_content_description = 2132018400;
    public final static int mtrl_exceed_max_badge_number_suffix = 2132018401;
    public final static int mtrl_picker_a11y_next_month = 2132018402;
    public final static int mtrl_picker_a11y_prev_month = 2132018403;
    public final static int mtrl_picker_announce_current_range_selection = 2132018404;
    public final static int mtrl_picker_announce_current_selection = 2132018405;
    public final static int mtrl_picker_announce_current_selection_none = 2132018406;
    public final static int mtrl_picker_cancel = 2132018407;
    public final static int mtrl_picker_confirm = 2132018408;
    public final static int mtrl_picker_date_header_selected = 2132018409;
    public final static int mtrl_picker_date_header_title = 2132018410;
    public final static int mtrl_picker_date_header_unselected = 2132018411;
    public final static int mtrl_picker_day_of_week_column_header = 2132018412;
    public final static int mtrl_picker_end_date_description = 2132018413;
    public final static int mtrl_picker_invalid_format = 2132018414;
    public final static int mtrl_picker_invalid_format_example = 2132018415;
    public final static int mtrl_picker_invalid_format_use = 2132018416;
    public final static int mtrl_picker_invalid_range = 2132018417;
    public final static int mtrl_picker_navigate_to_current_year_description = 2132018418;
    public final static int mtrl_picker_navigate_to_year_description = 2132018419;
    public final static int mtrl_picker_out_of_range = 2132018420;
    public final static int mtrl_picker_range_header_only_end_selected = 2132018421;
    public final static int mtrl_picker_range_header_only_start_selected = 2132018422;
    public final static int mtrl_picker_range_header_selected = 2132018423;
    public final static int mtrl_picker_range_header_title = 2132018424;
    public final static int mtrl_picker_range_header_unselected = 2132018425;
    public final static int mtrl_picker_save = 2132018426;
    public final static int mtrl_picker_start_date_description = 2132018427;
    public final static int mtrl_picker_text_input_date_hint = 2132018428;
    public final static int mtrl_picker_text_input_date_range_end_hint = 2132018429;
    public final static int mtrl_picker_text_input_date_range_start_hint = 2132018430;
    public final static int mtrl_picker_text_input_day_abbr = 2132018431;
    public final static int mtrl_picker_text_input_month_abbr = 2132018432;
    public final static int mtrl_picker_text_input_year_abbr = 2132018433;
    public final static int mtrl_picker_today_description = 2132018434;
    public final static int mtrl_picker_toggle_to_calendar_input_mode = 2132018435;
    public final static int mtrl_picker_toggle_to_day_selection = 2132018436;
    public final static int mtrl_picker_toggle_to_text_input_mode = 2132018437;
    public final static int mtrl_picker_toggle_to_year_selection = 2132018438;
    public final static int mtrl_switch_thumb_group_name = 2132018439;
    public final static int mtrl_switch_thumb_path_checked = 2132018440;
    public final static int mtrl_switch_thumb_path_morphing = 2132018441;
    public final static int mtrl_switch_thumb_path_name = 2132018442;
    public final static int mtrl_switch_thumb_path_pressed = 2132018443;
    public final static int mtrl_switch_thumb_path_unchecked = 2132018444;
    public final static int mtrl_switch_track_decoration_path = 2132018445;
    public final static int mtrl_switch_track_path = 2132018446;
    public final static int mtrl_timepicker_cancel = 2132018447;
    public final static int mtrl_timepicker_confirm = 2132018448;
    public final static int no_internet_alert_toast = 2132018509;
    public final static int no_messages_to_show = 2132018510;
    /**
     * openAddressDeeplink uses yet another naming pattern for a deeplink-style name. It is still
     * just an int, unrelated in this class to the deepLink* or deeplink* groups.
     */
    public final static int openAddressDeeplink = 2132018557;
    public final static int pdp = 2132018713;
    public final static int rupee_symbol = 2132018980;
    public final static int searchbar_scrolling_view_behavior = 2132019017;
    public final static int searchview_clear_text_content_description = 2132019018;
    public final static int searchview_navigation_content_description = 2132019019;
    public final static int secs_label = 2132019020;
    public final static int side_sheet_accessibility_pane_title = 2132019150;
    public final static int side_sheet_behavior = 2132019151;
    /**
     * signInForProductRating (2132019153) and ship_to (2132019129) are declared in an order
     * opposite to their values. Like the rest, they have no behaviour here.
     */
    public final static int signInForProductRating = 2132019153;
    public final static int ship_to = 2132019129;
    public final static int sold_out = 2132019188;
    public final static int status_bar_notification_info_overflow = 2132019213;
    /**
     * typeShopByAge (2132019327) and typeShopByCategory (2132019328) are the last literal fields.
     * The class ends with the static block that sets the two blank finals.
     */
    public final static int typeShopByAge = 2132019327;
    public final static int typeShopByCategory = 2132019328;

    static {
        // The static initializer runs once when the class is initialized, before any code can read
        // either field. Java requires each blank static final to be assigned exactly once here.
        // Deleting a line fails compilation with a "might not have been initialized" error, and
        // adding a second assignment also fails. Neither assignment reads the other field, so
        // their order doesn't matter.
        averta_semibold = 2132017311;
        enter_valid_pincode = 2132017893;
    }
}
