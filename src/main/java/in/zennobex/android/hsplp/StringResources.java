/*
 * Holds a flat table of named int constants that other code reads by name instead of writing the
 * raw numbers. The class has no methods and no mutable state, only public static final int fields.
 * Most fields are set inline with a literal, while thirteen are declared blank and filled in by
 * the static initializer at the end. The inline fields are constant variables that javac copies
 * into every class that reads them. The blank ones are loaded from this class at run time and
 * cause it to be initialized on first access, after which no value ever changes, so the order of
 * reads never matters.
 */
package in.zennobex.android.hsplp;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated. Every member is static and is reached as StringResources.name; for example,
 * StringResources.cancel yields 2132017370.
 */
public final class StringResources {
    /**
     * This private no-argument constructor replaces the implicit public one, so no code outside
     * the class can create an instance, which would carry no state anyway. Nothing inside the
     * class calls it either.
     */
    private StringResources() {}

    /**
     * A field initialized with an int literal, like this one, is a constant variable. javac writes
     * 2132017166 directly into any class that reads _shipping_address, so a changed number here
     * reaches those classes only after they are recompiled too. The leading underscore is part of
     * the name and must be written exactly so. Every literal stays below Integer.MAX_VALUE
     * (2147483647), which is why each compiles as an int without an L suffix; a larger number
     * would be a compile error, not a silent overflow.
     */
    public static final int _shipping_address = 2132017166;
    /**
     * The abc_ run starting here takes the consecutive values 2132017167 through 2132017193, one
     * apart, so its 27 fields fill that range with no gap. The next field, add, jumps to
     * 2132017228, and the numbers in between belong to no field in this class.
     */
    public static final int abc_action_bar_home_description = 2132017167;
    public static final int abc_action_bar_up_description = 2132017168;
    public static final int abc_action_menu_overflow_description = 2132017169;
    public static final int abc_action_mode_done = 2132017170;
    public static final int abc_activity_chooser_view_see_all = 2132017171;
    public static final int abc_activitychooserview_choose_application = 2132017172;
    public static final int abc_capital_off = 2132017173;
    public static final int abc_capital_on = 2132017174;
    public static final int abc_menu_alt_shortcut_label = 2132017175;
    public static final int abc_menu_ctrl_shortcut_label = 2132017176;
    public static final int abc_menu_delete_shortcut_label = 2132017177;
    public static final int abc_menu_enter_shortcut_label = 2132017178;
    public static final int abc_menu_function_shortcut_label = 2132017179;
    public static final int abc_menu_meta_shortcut_label = 2132017180;
    public static final int abc_menu_shift_shortcut_label = 2132017181;
    public static final int abc_menu_space_shortcut_label = 2132017182;
    public static final int abc_menu_sym_shortcut_label = 2132017183;
    public static final int abc_prepend_shortcut_label = 2132017184;
    public static final int abc_search_hint = 2132017185;
    public static final int abc_searchview_description_clear = 2132017186;
    public static final int abc_searchview_description_query = 2132017187;
    public static final int abc_searchview_description_search = 2132017188;
    public static final int abc_searchview_description_submit = 2132017189;
    public static final int abc_searchview_description_voice = 2132017190;
    public static final int abc_shareactionprovider_share_with = 2132017191;
    public static final int abc_shareactionprovider_share_with_application = 2132017192;
    public static final int abc_toolbar_collapse_description = 2132017193;
    public static final int add = 2132017228;
    public static final int add_shipping_address = 2132017265;
    public static final int add_to_bag_txt = 2132017266;
    public static final int address_text = 2132017278;
    public static final int address_text_placeholder = 2132017279;
    /**
     * This is a blank final, declared without a value and assigned exactly once in the static
     * initializer, where it receives 2132017283. That value does not come from a constant
     * expression, so javac does not inline it: each reader loads the field at run time. Unlike its
     * neighbours, it therefore cannot serve as a switch case label or an annotation element. Its
     * number sits between address_text_placeholder at 2132017279 and all_done_ at 2132017287.
     */
    public static final int alert_dialog_title;
    public static final int all_done_ = 2132017287;
    public static final int allow = 2132017289;
    public static final int androidx_startup = 2132017296;
    public static final int app_name = 2132017300;
    public static final int appbar_scrolling_view_behavior = 2132017301;
    public static final int apply = 2132017302;
    public static final int apply_promo_code = 2132017303;
    /**
     * Despite the version-like names of this field and the one below, they hold ordinary ints like
     * every other field, 2132017304 and 2132017305. No version text or number is stored in this
     * class.
     */
    public static final int asset_aar_version = 2132017304;
    public static final int asset_aar_version_zennobex = 2132017305;
    public static final int assistant_title = 2132017306;
    /**
     * The four averta_ fields run consecutively from 2132017308 to 2132017311. The value
     * 2132017307, between assistant_title and averta_bold, is taken by no field here.
     */
    public static final int averta_bold = 2132017308;
    public static final int averta_light = 2132017309;
    public static final int averta_regular = 2132017310;
    public static final int averta_semibold = 2132017311;
    public static final int bag = 2132017321;
    public static final int beckn_version = 2132017326;
    public static final int beta_assets = 2132017328;
    public static final int bottomSheet = 2132017335;
    public static final int bottom_sheet_behavior = 2132017336;
    public static final int bottomsheet_action_collapse = 2132017337;
    public static final int bottomsheet_action_expand = 2132017338;
    public static final int bottomsheet_action_expand_halfway = 2132017339;
    public static final int bottomsheet_drag_handle_clicked = 2132017340;
    public static final int bottomsheet_drag_handle_content_description = 2132017341;
    public static final int build_version = 2132017358;
    public static final int buy_now_txt = 2132017361;
    /**
     * The seven call_notification_ fields use 2132017362 through 2132017368 in declaration order,
     * and cancel follows at 2132017370.
     */
    public static final int call_notification_answer_action = 2132017362;
    public static final int call_notification_answer_video_action = 2132017363;
    public static final int call_notification_decline_action = 2132017364;
    public static final int call_notification_hang_up_action = 2132017365;
    public static final int call_notification_incoming_text = 2132017366;
    public static final int call_notification_ongoing_text = 2132017367;
    public static final int call_notification_screening_text = 2132017368;
    public static final int cancel = 2132017370;
    public static final int cart = 2132017380;
    public static final int cart_icon_property = 2132017383;
    public static final int cart_message1 = 2132017384;
    public static final int cart_message2 = 2132017385;
    /**
     * The three character_counter_ fields, 2132017570 to 2132017572, come 185 above cart_message2
     * at 2132017385. Gaps like this are simply unassigned within this class, so nothing should
     * rely on values being contiguous across different name prefixes.
     */
    public static final int character_counter_content_description = 2132017570;
    public static final int character_counter_overflowed_content_description = 2132017571;
    public static final int character_counter_pattern = 2132017572;
    public static final int checkout = 2132017576;
    public static final int checkout_remotes_version = 2132017580;
    public static final int clear_all = 2132017586;
    public static final int clear_text_end_icon_content_description = 2132017587;
    public static final int close_sheet = 2132017597;
    public static final int colon = 2132017600;
    /**
     * The common_google_play_services_ run covers 2132017633 through 2132017647, fifteen
     * consecutive fields. It is followed directly by common_open_on_phone and the two
     * common_signin_ fields at 2132017648 to 2132017650.
     */
    public static final int common_google_play_services_enable_button = 2132017633;
    public static final int common_google_play_services_enable_text = 2132017634;
    public static final int common_google_play_services_enable_title = 2132017635;
    public static final int common_google_play_services_install_button = 2132017636;
    public static final int common_google_play_services_install_text = 2132017637;
    public static final int common_google_play_services_install_title = 2132017638;
    public static final int common_google_play_services_notification_channel_name = 2132017639;
    public static final int common_google_play_services_notification_ticker = 2132017640;
    public static final int common_google_play_services_unknown_issue = 2132017641;
    public static final int common_google_play_services_unsupported_text = 2132017642;
    public static final int common_google_play_services_update_button = 2132017643;
    public static final int common_google_play_services_update_text = 2132017644;
    public static final int common_google_play_services_update_title = 2132017645;
    public static final int common_google_play_services_updating_text = 2132017646;
    public static final int common_google_play_services_wear_update_text = 2132017647;
    public static final int common_open_on_phone = 2132017648;
    public static final int common_signin_button_text = 2132017649;
    public static final int common_signin_button_text_long = 2132017650;
    public static final int config_location = 2132017652;
    public static final int confirm = 2132017653;
    public static final int continue_next = 2132017665;
    public static final int continue_shopping = 2132017666;
    /**
     * Field names are case-sensitive. createDeepLinkHomePage (2132017678) and deepLinkHomePage
     * (2132017724) are separate constants, and lower-case deeplink (2132017767) is unrelated to
     * the deepLink fields. A slip in case either picks a different number or fails to compile.
     */
    public static final int createDeepLinkHomePage = 2132017678;
    public static final int credits = 2132017683;
    public static final int ct_fcm_fallback_notification_channel_label = 2132017689;
    public static final int ct_permission_not_available_message = 2132017690;
    public static final int ct_permission_not_available_open_settings_option = 2132017691;
    public static final int ct_permission_not_available_title = 2132017692;
    public static final int ct_txt_cancel = 2132017693;
    public static final int days_label = 2132017697;
    /**
     * The deepLink run from deepLinkAboutKids to deepLinkWelcomeCredits covers 2132017700 through
     * 2132017766, each value one above the previous, for 67 fields in all.
     */
    public static final int deepLinkAboutKids = 2132017700;
    public static final int deepLinkAccountPage = 2132017701;
    public static final int deepLinkAddKids = 2132017702;
    public static final int deepLinkAddMobile = 2132017703;
    public static final int deepLinkAddress = 2132017704;
    public static final int deepLinkBestsellersPage = 2132017705;
    public static final int deepLinkBoutique = 2132017706;
    public static final int deepLinkBoutiquesListing = 2132017707;
    public static final int deepLinkBrand = 2132017708;
    public static final int deepLinkCategories = 2132017709;
    public static final int deepLinkChangeSortBar = 2132017710;
    public static final int deepLinkCollectionsCarousel = 2132017711;
    public static final int deepLinkContactUs = 2132017712;
    public static final int deepLinkCredits = 2132017713;
    public static final int deepLinkCustomTiles = 2132017714;
    public static final int deepLinkDiscoverPage = 2132017715;
    public static final int deepLinkEmail = 2132017716;
    public static final int deepLinkEndingSoon = 2132017717;
    public static final int deepLinkFacebook = 2132017718;
    public static final int deepLinkFavoriteBrands = 2132017719;
    public static final int deepLinkForOfferListing = 2132017720;
    public static final int deepLinkForOfferListingFromPDP = 2132017721;
    public static final int deepLinkForgotPassword = 2132017722;
    public static final int deepLinkHelpCenter = 2132017723;
    public static final int deepLinkHomePage = 2132017724;
    public static final int deepLinkInviteFriends = 2132017725;
    public static final int deepLinkJoin = 2132017726;
    public static final int deepLinkLegal = 2132017727;
    public static final int deepLinkMeTab = 2132017728;
    public static final int deepLinkMobile = 2132017729;
    public static final int deepLinkMobileVerify = 2132017730;
    public static final int deepLinkMomentPage = 2132017731;
    /**
     * Near-identical names here, deepLinkMomentUpload and deepLinkMomentUpload2, carry different
     * numbers (2132017732 and 2132017733). The same holds for deepLinkProductRating and
     * deepLinkProductRatings (2132017745 and 2132017746), and for deepLinkUpdateApp and
     * deepLinkUpdateApp2 (2132017762 and 2132017763). Picking the wrong one compiles without
     * complaint.
     */
    public static final int deepLinkMomentUpload = 2132017732;
    public static final int deepLinkMomentUpload2 = 2132017733;
    public static final int deepLinkMyMoment = 2132017734;
    public static final int deepLinkName = 2132017735;
    public static final int deepLinkNewPage = 2132017736;
    public static final int deepLinkNotificationPermission = 2132017737;
    public static final int deepLinkOTP = 2132017738;
    public static final int deepLinkOrderDetails = 2132017739;
    public static final int deepLinkOrderTracking = 2132017740;
    public static final int deepLinkOrdersListing = 2132017741;
    public static final int deepLinkPassword = 2132017742;
    public static final int deepLinkPhoto = 2132017743;
    public static final int deepLinkProductPage = 2132017744;
    public static final int deepLinkProductRating = 2132017745;
    public static final int deepLinkProductRatings = 2132017746;
    public static final int deepLinkProductsCarousel = 2132017747;
    public static final int deepLinkProductsListing = 2132017748;
    public static final int deepLinkRateApp = 2132017749;
    public static final int deepLinkRecentCollections = 2132017750;
    public static final int deepLinkRecentProducts = 2132017751;
    public static final int deepLinkSalePage = 2132017752;
    public static final int deepLinkSearchPage = 2132017753;
    public static final int deepLinkSetPassword = 2132017754;
    public static final int deepLinkShoppingCart = 2132017755;
    public static final int deepLinkSignInEmail = 2132017756;
    public static final int deepLinkSignInMobile = 2132017757;
    public static final int deepLinkSignInPage = 2132017758;
    public static final int deepLinkSignUp = 2132017759;
    public static final int deepLinkSpecialPage = 2132017760;
    public static final int deepLinkUpcomingPage = 2132017761;
    public static final int deepLinkUpdateApp = 2132017762;
    public static final int deepLinkUpdateApp2 = 2132017763;
    public static final int deepLinkVerifyEmail = 2132017764;
    public static final int deepLinkWebPage = 2132017765;
    public static final int deepLinkWelcomeCredits = 2132017766;
    /**
     * The six lower-case deeplink fields continue the deepLink numbering without a break, running
     * from 2132017767 to 2132017772 right after deepLinkWelcomeCredits at 2132017766.
     */
    public static final int deeplink = 2132017767;
    public static final int deeplinkCartMerge = 2132017768;
    public static final int deeplinkDismiss = 2132017769;
    public static final int deeplinkForReturn = 2132017770;
    public static final int deeplinkSizeChart = 2132017771;
    public static final int deeplinkWishlist = 2132017772;
    public static final int default_content_description = 2132017774;
    public static final int demo_max_label = 2132017797;
    public static final int demo_min_label = 2132017798;
    public static final int did_you_mean = 2132017813;
    public static final int discount_percent_off = 2132017820;
    public static final int dismiss = 2132017826;
    public static final int dot = 2132017831;
    public static final int dot_checkout = 2132017832;
    public static final int dui_build_version = 2132017845;
    public static final int dui_version = 2132017846;
    public static final int ec_remotes_version = 2132017847;
    public static final int enter_pincode_for_delivery = 2132017886;
    public static final int enter_valid_pincode = 2132017893;
    public static final int error = 2132017902;
    public static final int error_a11y_label = 2132017903;
    public static final int error_icon_content_description = 2132017905;
    /**
     * The exo_ run holds 51 fields with consecutive values from 2132017944 to 2132017994. For
     * example, exo_controls_play_description is 2132017955, eleven above the first.
     */
    public static final int exo_controls_cc_disabled_description = 2132017944;
    public static final int exo_controls_cc_enabled_description = 2132017945;
    public static final int exo_controls_custom_playback_speed = 2132017946;
    public static final int exo_controls_fastforward_description = 2132017947;
    public static final int exo_controls_fullscreen_enter_description = 2132017948;
    public static final int exo_controls_fullscreen_exit_description = 2132017949;
    public static final int exo_controls_hide = 2132017950;
    public static final int exo_controls_next_description = 2132017951;
    public static final int exo_controls_overflow_hide_description = 2132017952;
    public static final int exo_controls_overflow_show_description = 2132017953;
    public static final int exo_controls_pause_description = 2132017954;
    public static final int exo_controls_play_description = 2132017955;
    public static final int exo_controls_playback_speed = 2132017956;
    public static final int exo_controls_previous_description = 2132017957;
    public static final int exo_controls_repeat_all_description = 2132017958;
    public static final int exo_controls_repeat_off_description = 2132017959;
    public static final int exo_controls_repeat_one_description = 2132017960;
    public static final int exo_controls_rewind_description = 2132017961;
    public static final int exo_controls_seek_bar_description = 2132017962;
    public static final int exo_controls_settings_description = 2132017963;
    public static final int exo_controls_show = 2132017964;
    public static final int exo_controls_shuffle_off_description = 2132017965;
    public static final int exo_controls_shuffle_on_description = 2132017966;
    public static final int exo_controls_stop_description = 2132017967;
    public static final int exo_controls_time_placeholder = 2132017968;
    public static final int exo_controls_vr_description = 2132017969;
    public static final int exo_download_completed = 2132017970;
    public static final int exo_download_description = 2132017971;
    public static final int exo_download_downloading = 2132017972;
    public static final int exo_download_failed = 2132017973;
    public static final int exo_download_notification_channel_name = 2132017974;
    public static final int exo_download_paused = 2132017975;
    public static final int exo_download_paused_for_network = 2132017976;
    public static final int exo_download_paused_for_wifi = 2132017977;
    public static final int exo_download_removing = 2132017978;
    public static final int exo_item_list = 2132017979;
    public static final int exo_track_bitrate = 2132017980;
    public static final int exo_track_mono = 2132017981;
    public static final int exo_track_resolution = 2132017982;
    public static final int exo_track_role_alternate = 2132017983;
    public static final int exo_track_role_closed_captions = 2132017984;
    public static final int exo_track_role_commentary = 2132017985;
    public static final int exo_track_role_supplementary = 2132017986;
    public static final int exo_track_selection_auto = 2132017987;
    public static final int exo_track_selection_none = 2132017988;
    public static final int exo_track_selection_title_audio = 2132017989;
    public static final int exo_track_stereo = 2132017990;
    public static final int exo_track_surround = 2132017991;
    public static final int exo_track_surround_5_point_1 = 2132017992;
    public static final int exo_track_surround_7_point_1 = 2132017993;
    public static final int exo_track_unknown = 2132017994;
    public static final int exposed_dropdown_menu_content_description = 2132018006;
    public static final int express_delivery = 2132018007;
    public static final int fab_transformation_scrim_behavior = 2132018008;
    public static final int fab_transformation_sheet_behavior = 2132018009;
    public static final int fcm_fallback_notification_channel_label = 2132018030;
    /**
     * This is another blank final, set to 2132018036 in the static initializer. It falls between
     * fcm_fallback_notification_channel_label at 2132018030 and generic_error at 2132018081, and
     * like every blank field here it is read at run time rather than inlined.
     */
    public static final int fewer_options;
    public static final int generic_error = 2132018081;
    public static final int go_back = 2132018109;
    public static final int godel_app_name = 2132018115;
    public static final int godel_build_version = 2132018116;
    public static final int godel_remotes_version = 2132018117;
    public static final int godel_version = 2132018118;
    public static final int gst_message = 2132018124;
    public static final int hello = 2132018132;
    public static final int hello_blank_fragment = 2132018133;
    public static final int hide_bottom_view_on_scroll_behavior = 2132018140;
    public static final int hours_label = 2132018152;
    /**
     * The nine hyper_ fields take 2132018165 through 2132018173 without gaps. Each is a plain int,
     * whatever its name says about versions.
     */
    public static final int hyper_build_version = 2132018165;
    public static final int hyper_integ_build_version = 2132018166;
    public static final int hyper_integ_version = 2132018167;
    public static final int hyper_lottie_build_version = 2132018168;
    public static final int hyper_lottie_version = 2132018169;
    public static final int hyper_nfc_build_version = 2132018170;
    public static final int hyper_nfc_version = 2132018171;
    public static final int hyper_remotes_version = 2132018172;
    public static final int hyper_version = 2132018173;
    public static final int icon_content_description = 2132018176;
    public static final int inclusive_of_all_taxes = 2132018183;
    /**
     * Although the name reads like a yes-or-no question, is_packaged holds the int 2132018209, not
     * a boolean, and cannot be used directly as a condition. The same applies to using_androidx
     * further down.
     */
    public static final int is_packaged = 2132018209;
    /**
     * item_count (2132018210) and item_counts (2132018211) differ by one letter in name and one in
     * value, so a typo silently selects the neighbouring constant.
     */
    public static final int item_count = 2132018210;
    public static final int item_counts = 2132018211;
    public static final int item_discount = 2132018212;
    public static final int item_view_role_description = 2132018215;
    public static final int jp_android_lib_app_name = 2132018222;
    public static final int jp_android_lib_version = 2132018223;
    public static final int jp_merchant = 2132018224;
    /**
     * The three dortarix_ fields, 2132018225 to 2132018227, follow jp_merchant (2132018224) by
     * value even though their names sort earlier. At this point, field order follows the numbers
     * rather than the alphabet.
     */
    public static final int dortarix_analytics_endpoint = 2132018225;
    public static final int dortarix_analytics_endpoint_sandbox = 2132018226;
    public static final int dortarix_encryption_version = 2132018227;
    public static final int leave = 2132018238;
    public static final int loader_screen = 2132018248;
    public static final int log_version = 2132018250;
    /**
     * The sixteen m3_ fields use 2132018253 to 2132018268 consecutively. master_image then resumes
     * at 2132018333, leaving a range that no field here uses.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2132018253;
    public static final int m3_ref_typeface_brand_medium = 2132018254;
    public static final int m3_ref_typeface_brand_regular = 2132018255;
    public static final int m3_ref_typeface_plain_medium = 2132018256;
    public static final int m3_ref_typeface_plain_regular = 2132018257;
    public static final int m3_sys_motion_easing_emphasized = 2132018258;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018259;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018260;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2132018261;
    public static final int m3_sys_motion_easing_legacy = 2132018262;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2132018263;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2132018264;
    public static final int m3_sys_motion_easing_linear = 2132018265;
    public static final int m3_sys_motion_easing_standard = 2132018266;
    public static final int m3_sys_motion_easing_standard_accelerate = 2132018267;
    public static final int m3_sys_motion_easing_standard_decelerate = 2132018268;
    public static final int master_image = 2132018333;
    /**
     * The material_ run spans 22 consecutive values, 2132018334 to 2132018355, from
     * material_clock_display_divider to material_timepicker_text_input_mode_description.
     */
    public static final int material_clock_display_divider = 2132018334;
    public static final int material_clock_toggle_content_description = 2132018335;
    public static final int material_hour_24h_suffix = 2132018336;
    public static final int material_hour_selection = 2132018337;
    public static final int material_hour_suffix = 2132018338;
    public static final int material_minute_selection = 2132018339;
    public static final int material_minute_suffix = 2132018340;
    public static final int material_motion_easing_accelerated = 2132018341;
    public static final int material_motion_easing_decelerated = 2132018342;
    public static final int material_motion_easing_emphasized = 2132018343;
    public static final int material_motion_easing_linear = 2132018344;
    public static final int material_motion_easing_standard = 2132018345;
    public static final int material_slider_range_end = 2132018346;
    public static final int material_slider_range_start = 2132018347;
    public static final int material_slider_value = 2132018348;
    public static final int material_timepicker_am = 2132018349;
    public static final int material_timepicker_clock_mode_description = 2132018350;
    public static final int material_timepicker_hour = 2132018351;
    public static final int material_timepicker_minute = 2132018352;
    public static final int material_timepicker_pm = 2132018353;
    public static final int material_timepicker_select_time = 2132018354;
    public static final int material_timepicker_text_input_mode_description = 2132018355;
    public static final int mins_label = 2132018361;
    /**
     * The mtrl_ run is the longest continuous block: 62 fields from 2132018387 to 2132018448. It
     * ends one below myOrders at 2132018449.
     */
    public static final int mtrl_badge_numberless_content_description = 2132018387;
    public static final int mtrl_checkbox_button_icon_path_checked = 2132018388;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2132018389;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132018390;
    public static final int mtrl_checkbox_button_icon_path_name = 2132018391;
    public static final int mtrl_checkbox_button_path_checked = 2132018392;
    public static final int mtrl_checkbox_button_path_group_name = 2132018393;
    public static final int mtrl_checkbox_button_path_name = 2132018394;
    public static final int mtrl_checkbox_button_path_unchecked = 2132018395;
    public static final int mtrl_checkbox_state_description_checked = 2132018396;
    public static final int mtrl_checkbox_state_description_indeterminate = 2132018397;
    public static final int mtrl_checkbox_state_description_unchecked = 2132018398;
    public static final int mtrl_chip_close_icon_content_description = 2132018399;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132018400;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132018401;
    public static final int mtrl_picker_a11y_next_month = 2132018402;
    public static final int mtrl_picker_a11y_prev_month = 2132018403;
    public static final int mtrl_picker_announce_current_range_selection = 2132018404;
    public static final int mtrl_picker_announce_current_selection = 2132018405;
    public static final int mtrl_picker_announce_current_selection_none = 2132018406;
    public static final int mtrl_picker_cancel = 2132018407;
    public static final int mtrl_picker_confirm = 2132018408;
    public static final int mtrl_picker_date_header_selected = 2132018409;
    public static final int mtrl_picker_date_header_title = 2132018410;
    public static final int mtrl_picker_date_header_unselected = 2132018411;
    public static final int mtrl_picker_day_of_week_column_header = 2132018412;
    public static final int mtrl_picker_end_date_description = 2132018413;
    public static final int mtrl_picker_invalid_format = 2132018414;
    public static final int mtrl_picker_invalid_format_example = 2132018415;
    public static final int mtrl_picker_invalid_format_use = 2132018416;
    public static final int mtrl_picker_invalid_range = 2132018417;
    public static final int mtrl_picker_navigate_to_current_year_description = 2132018418;
    public static final int mtrl_picker_navigate_to_year_description = 2132018419;
    public static final int mtrl_picker_out_of_range = 2132018420;
    public static final int mtrl_picker_range_header_only_end_selected = 2132018421;
    public static final int mtrl_picker_range_header_only_start_selected = 2132018422;
    public static final int mtrl_picker_range_header_selected = 2132018423;
    public static final int mtrl_picker_range_header_title = 2132018424;
    public static final int mtrl_picker_range_header_unselected = 2132018425;
    public static final int mtrl_picker_save = 2132018426;
    public static final int mtrl_picker_start_date_description = 2132018427;
    public static final int mtrl_picker_text_input_date_hint = 2132018428;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018429;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018430;
    public static final int mtrl_picker_text_input_day_abbr = 2132018431;
    public static final int mtrl_picker_text_input_month_abbr = 2132018432;
    public static final int mtrl_picker_text_input_year_abbr = 2132018433;
    public static final int mtrl_picker_today_description = 2132018434;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018435;
    public static final int mtrl_picker_toggle_to_day_selection = 2132018436;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018437;
    public static final int mtrl_picker_toggle_to_year_selection = 2132018438;
    public static final int mtrl_switch_thumb_group_name = 2132018439;
    public static final int mtrl_switch_thumb_path_checked = 2132018440;
    public static final int mtrl_switch_thumb_path_morphing = 2132018441;
    public static final int mtrl_switch_thumb_path_name = 2132018442;
    public static final int mtrl_switch_thumb_path_pressed = 2132018443;
    public static final int mtrl_switch_thumb_path_unchecked = 2132018444;
    public static final int mtrl_switch_track_decoration_path = 2132018445;
    public static final int mtrl_switch_track_path = 2132018446;
    public static final int mtrl_timepicker_cancel = 2132018447;
    public static final int mtrl_timepicker_confirm = 2132018448;
    public static final int myOrders = 2132018449;
    /**
     * This blank final gets 2132018490 in the static initializer, exactly one below
     * nfc_card_detail at 2132018491. The numbering is contiguous across the inline and blank
     * declarations.
     */
    public static final int next;
    /**
     * The seven nfc_ fields follow at 2132018491 through 2132018497.
     */
    public static final int nfc_card_detail = 2132018491;
    public static final int nfc_dialog_message = 2132018492;
    public static final int nfc_dialog_neg = 2132018493;
    public static final int nfc_dialog_pos = 2132018494;
    public static final int nfc_dialog_title = 2132018495;
    public static final int nfc_instructions = 2132018496;
    public static final int nfc_status = 2132018497;
    public static final int no = 2132018499;
    public static final int no_card_detected = 2132018502;
    public static final int no_internet = 2132018507;
    public static final int no_internet_alert_toast = 2132018509;
    public static final int no_messages_to_show = 2132018510;
    /**
     * This is a blank final assigned 2132018515. Reading it, or any other blank field, before the
     * class is initialized triggers the static initializer first, so the value seen is always the
     * assigned one, never the default 0.
     */
    public static final int no_product_item_text;
    public static final int no_results = 2132018517;
    public static final int no_results_for = 2132018518;
    /**
     * This is a blank final assigned 2132018519, one above no_results_for at 2132018518. It keeps
     * the no_results_ names consecutive in value.
     */
    public static final int no_results_try_later;
    public static final int notification_permission_name_for_title = 2132018530;
    public static final int notification_permission_settings_message = 2132018531;
    public static final int notify_message = 2132018537;
    public static final int openAddressDeeplink = 2132018557;
    public static final int order = 2132018567;
    public static final int order_confirmed_msg = 2132018612;
    public static final int order_number_placeholder = 2132018622;
    public static final int order_placed_successfully = 2132018624;
    public static final int order_total = 2132018630;
    public static final int password_toggle_content_description = 2132018666;
    public static final int path = 2132018668;
    public static final int path_password_eye = 2132018669;
    public static final int path_password_eye_mask_strike_through = 2132018670;
    public static final int path_password_eye_mask_visible = 2132018671;
    public static final int path_password_strike_through = 2132018672;
    public static final int pay_by = 2132018674;
    public static final int pay_checkout = 2132018675;
    public static final int payment_processing = 2132018679;
    public static final int payment_processing_left_button = 2132018680;
    public static final int payment_processing_right_button = 2132018681;
    public static final int payment_processing_text = 2132018682;
    public static final int pdp = 2132018713;
    public static final int pincode = 2132018734;
    public static final int place_order_checkout = 2132018742;
    public static final int place_order_plain = 2132018743;
    public static final int please_wait_this_may_take_a_while = 2132018753;
    public static final int plp_filter = 2132018754;
    /**
     * This is a blank final assigned 2132018759. It is not a constant expression, so it cannot be
     * used where Java requires one, such as a case label.
     */
    public static final int plus_number;
    public static final int pre_render_version = 2132018766;
    public static final int prev = 2132018768;
    public static final int price_summary = 2132018774;
    public static final int proceedToCheckoutDeeplink = 2132018778;
    public static final int proceed_to_checkout = 2132018779;
    public static final int processing_your_payment = 2132018783;
    public static final int product_discount = 2132018792;
    public static final int quantity_colon = 2132018862;
    public static final int rc_version = 2132018877;
    public static final int refresh = 2132018892;
    public static final int remotes_version = 2132018919;
    public static final int reviewCartBackDeeplink = 2132018973;
    public static final int reviewCartDeeplink = 2132018974;
    public static final int rs_format = 2132018979;
    public static final int rupee_symbol = 2132018980;
    public static final int scan_failed = 2132018993;
    public static final int scan_successful = 2132018994;
    /**
     * This is a blank final assigned 2132019000. The camel-case name sits alongside snake_case
     * neighbours and must be written exactly as declared.
     */
    public static final int searchNoResultsMessage;
    public static final int search_instead_for = 2132019014;
    public static final int search_menu_title = 2132019015;
    public static final int searchbar_scrolling_view_behavior = 2132019017;
    public static final int searchview_clear_text_content_description = 2132019018;
    public static final int searchview_navigation_content_description = 2132019019;
    public static final int secs_label = 2132019020;
    /**
     * The three see_number_ fields, here and on the next two lines, are all blank finals. The
     * static initializer assigns them the consecutive values 2132019025, 2132019026 and
     * 2132019027.
     */
    public static final int see_number_all;
    public static final int see_number_all_not_selected;
    public static final int see_number_one;
    public static final int segment_product_details = 2132019052;
    /**
     * The eight share_*_url fields lie between 2132019116 and 2132019128 in declaration order. The
     * values 2132019119, 2132019120 and 2132019122 to 2132019124 belong to no field in this class,
     * so the list is not contiguous here.
     */
    public static final int share_beta_url = 2132019116;
    public static final int share_dev2_url = 2132019117;
    public static final int share_dev_url = 2132019118;
    public static final int share_prod_url = 2132019121;
    public static final int share_qa2_url = 2132019125;
    public static final int share_qa_url = 2132019126;
    public static final int share_staging_url = 2132019127;
    public static final int share_uat_url = 2132019128;
    public static final int ship_to = 2132019129;
    public static final int shipment_address = 2132019131;
    public static final int shipping_fee = 2132019138;
    public static final int shop_now = 2132019144;
    public static final int show_all_products = 2132019148;
    public static final int showing_result_for = 2132019149;
    public static final int side_sheet_accessibility_pane_title = 2132019150;
    public static final int side_sheet_behavior = 2132019151;
    public static final int signInForProductRating = 2132019153;
    public static final int size_chart_for = 2132019173;
    public static final int size_data = 2132019175;
    public static final int size_semicolon = 2132019178;
    /**
     * This is a blank final assigned 2132019180, two above size_semicolon at 2132019178.
     */
    public static final int skip;
    public static final int slide_to_pay = 2132019185;
    public static final int sold_out = 2132019188;
    public static final int something_went_wrong = 2132019191;
    public static final int sort_by = 2132019194;
    public static final int status_bar_notification_info_overflow = 2132019213;
    public static final int thank_you = 2132019286;
    public static final int ticket_text = 2132019290;
    public static final int timeout_msg = 2132019293;
    /**
     * The three title_genie_ fields are numbered 2132019302 to 2132019304, in the same order as
     * their suffixes 1 to 3.
     */
    public static final int title_genie_1 = 2132019302;
    public static final int title_genie_2 = 2132019303;
    public static final int title_genie_3 = 2132019304;
    public static final int total_colon = 2132019309;
    public static final int total_item_price = 2132019310;
    public static final int try_again = 2132019320;
    public static final int typeShopByAge = 2132019327;
    public static final int typeShopByCategory = 2132019328;
    /**
     * This is a blank final assigned 2132019370. Its counterpart wishlist_not_done is also blank
     * and gets 2132019500, 130 higher, so the two are not adjacent despite their related names.
     */
    public static final int un_wishlist_not_done;
    public static final int upi_remotes_version = 2132019406;
    public static final int using_androidx = 2132019435;
    public static final int vies_remotes_version = 2132019454;
    public static final int waiting = 2132019467;
    public static final int wishlist_not_done;
    /**
     * zero_text carries the largest value in the class, 2132019518, against the smallest,
     * 2132017166, on _shipping_address. The name says zero, but the field holds that large int.
     */
    public static final int zero_text = 2132019518;

    static {
        // The static initializer runs once, when the class is first actively used, for example on
        // a read of any blank field. A read of an inline constant does not trigger it, because
        // javac has already copied that number into the reader. Each of the thirteen blank finals
        // must be definitely assigned exactly once here; dropping a line or assigning a field
        // twice is a compile error. Class initialization by the JVM makes these values visible to
        // every thread once it completes.
        alert_dialog_title = 2132017283;
        fewer_options = 2132018036;
        next = 2132018490;
        no_product_item_text = 2132018515;
        no_results_try_later = 2132018519;
        plus_number = 2132018759;
        // None of these assignments reads another field, so their order here does not change any
        // result. They simply follow declaration order.
        searchNoResultsMessage = 2132019000;
        see_number_all = 2132019025;
        see_number_all_not_selected = 2132019026;
        see_number_one = 2132019027;
        skip = 2132019180;
        // This assignment and the next complete the set of blank finals. Any new blank field
        // declared above needs its own single assignment in this block, or the class will not
        // compile.
        un_wishlist_not_done = 2132019370;
        wishlist_not_done = 2132019500;
    }
}
