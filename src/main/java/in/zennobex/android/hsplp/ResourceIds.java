/*
 * Holds 968 named int constants and no logic, so every read of them happens in code that refers to
 * a name here. Each field is a static final int set from a literal, which makes it a compile-time
 * constant: Java copies the number into any class that uses it, so a changed value only reaches
 * callers that are compiled again. Read from top to bottom, the values rise strictly, from
 * 2131361793 to 2131365246, with numbers skipped along the way. As a result no two names share a
 * value, and a lookup from number back to name finds at most one name.
 */
package in.zennobex.android.hsplp;

/**
 * Being final, and with only a private constructor, the class can be neither extended nor
 * instantiated, so its fields are reached through the class name alone. Because the fields are
 * compile-time constants with distinct values, they can serve as case labels in a switch without
 * two labels colliding.
 */
public final class ResourceIds {
  /**
   * Smallest value in the table. Every later field is larger, so 2131361793 is the lower bound of
   * the whole set, and BOTTOM_START follows it at exactly one higher.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  /**
   * Three numbers, 2131361795 to 2131361797, are skipped between BOTTOM_START and this field. A
   * field's position in the list therefore cannot be turned into its value by counting from the
   * first one.
   */
  public static final int NO_DEBUG = 2131361798;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS form an unbroken run from 2131361800 to 2131361802. A
   * check such as value >= SHOW_ALL && value <= SHOW_PROGRESS matches exactly these three only as
   * long as no other field takes 2131361801.
   */
  public static final int SHOW_ALL = 2131361800;

  public static final int SHOW_PATH = 2131361801;

  public static final int SHOW_PROGRESS = 2131361802;

  /**
   * Within this opening block the upper-case names come first. The lower-case names that follow
   * keep rising in value, starting 8 above TOP_START at 2131361815.
   */
  public static final int TOP_END = 2131361806;

  public static final int TOP_START = 2131361807;

  public static final int above = 2131361815;

  public static final int accelerate = 2131361816;

  public static final int accessibility_action_clickable_span = 2131361817;

  /**
   * The 32 numbered custom-action fields, with suffixes 0 to 31, fill the unbroken run 2131361818
   * to 2131361849. They are ordered by the text of their names, not by number: _0, _1, _10 to _19,
   * _2, _20 to _29, _3, _30, _31, then _4 to _9.
   */
  public static final int accessibility_custom_action_0 = 2131361818;

  public static final int accessibility_custom_action_1 = 2131361819;

  /**
   * Because of that text order, a value cannot be found by adding the suffix to _0. For example,
   * _10 is _0 + 2 (2131361820), while _2 is _0 + 12 (2131361830).
   */
  public static final int accessibility_custom_action_10 = 2131361820;

  public static final int accessibility_custom_action_11 = 2131361821;

  public static final int accessibility_custom_action_12 = 2131361822;

  public static final int accessibility_custom_action_13 = 2131361823;

  public static final int accessibility_custom_action_14 = 2131361824;

  public static final int accessibility_custom_action_15 = 2131361825;

  public static final int accessibility_custom_action_16 = 2131361826;

  public static final int accessibility_custom_action_17 = 2131361827;

  public static final int accessibility_custom_action_18 = 2131361828;

  public static final int accessibility_custom_action_19 = 2131361829;

  public static final int accessibility_custom_action_2 = 2131361830;

  public static final int accessibility_custom_action_20 = 2131361831;

  public static final int accessibility_custom_action_21 = 2131361832;

  public static final int accessibility_custom_action_22 = 2131361833;

  public static final int accessibility_custom_action_23 = 2131361834;

  public static final int accessibility_custom_action_24 = 2131361835;

  public static final int accessibility_custom_action_25 = 2131361836;

  public static final int accessibility_custom_action_26 = 2131361837;

  public static final int accessibility_custom_action_27 = 2131361838;

  public static final int accessibility_custom_action_28 = 2131361839;

  public static final int accessibility_custom_action_29 = 2131361840;

  public static final int accessibility_custom_action_3 = 2131361841;

  public static final int accessibility_custom_action_30 = 2131361842;

  /**
   * _31 sits at _0 + 25 (2131361843), while _9 closes the run at _0 + 31 (2131361849). Suffix and
   * offset agree only for _0 and _1.
   */
  public static final int accessibility_custom_action_31 = 2131361843;

  public static final int accessibility_custom_action_4 = 2131361844;

  public static final int accessibility_custom_action_5 = 2131361845;

  public static final int accessibility_custom_action_6 = 2131361846;

  public static final int accessibility_custom_action_7 = 2131361847;

  public static final int accessibility_custom_action_8 = 2131361848;

  public static final int accessibility_custom_action_9 = 2131361849;

  /**
   * This value lies 22 above accessibility_custom_action_9 (2131361849). No field takes the 21
   * numbers in between.
   */
  public static final int action0 = 2131361871;

  public static final int actionDown = 2131361875;

  public static final int actionDownUp = 2131361876;

  /**
   * actionLayout sits between actionDownUp (2131361876) and actionUp (2131361879), and 2131361877
   * is unused. So the four action-prefixed fields here do not form a contiguous run.
   */
  public static final int actionLayout = 2131361878;

  public static final int actionUp = 2131361879;

  /**
   * action_bar through action_bar_title take 2131361880 to 2131361886 with no break. Then
   * 2131361887 is skipped before action_container, and 2131361897 is skipped before action_text.
   */
  public static final int action_bar = 2131361880;

  public static final int action_bar_activity_content = 2131361881;

  public static final int action_bar_container = 2131361882;

  public static final int action_bar_root = 2131361883;

  public static final int action_bar_spinner = 2131361884;

  public static final int action_bar_subtitle = 2131361885;

  public static final int action_bar_title = 2131361886;

  public static final int action_container = 2131361888;

  public static final int action_context_bar = 2131361889;

  public static final int action_divider = 2131361890;

  public static final int action_image = 2131361891;

  public static final int action_menu_divider = 2131361892;

  public static final int action_menu_presenter = 2131361893;

  public static final int action_mode_bar = 2131361894;

  public static final int action_mode_bar_stub = 2131361895;

  public static final int action_mode_close_button = 2131361896;

  public static final int action_text = 2131361898;

  /**
   * actions lies 14 above action_text (2131361898), so the action_ group ends well before this
   * field begins.
   */
  public static final int actions = 2131361912;

  public static final int activity_chooser_view_content = 2131361913;

  public static final int actualPrice = 2131361915;

  public static final int actualPriceGroup = 2131361916;

  public static final int actualPriceSymbol = 2131361917;

  public static final int add = 2131361918;

  public static final int add_iocn = 2131361931;

  public static final int address1 = 2131361943;

  public static final int address2 = 2131361944;

  public static final int address_placeholder = 2131361955;

  public static final int adjust_height = 2131361957;

  public static final int adjust_width = 2131361958;

  public static final int alertTitle = 2131361982;

  public static final int aligned = 2131361984;

  public static final int all = 2131361985;

  public static final int allStates = 2131361986;

  public static final int always = 2131361989;

  public static final int animateToEnd = 2131361994;

  public static final int animateToStart = 2131361995;

  public static final int antiClockwise = 2131361996;

  public static final int anticipate = 2131361997;

  public static final int appBar = 2131361998;

  public static final int appCompatImageView = 2131362000;

  public static final int appConfig = 2131362001;

  public static final int app_name = 2131362003;

  /**
   * appbar and appBar (2131361998) differ only in letter case. Java names are case-sensitive, so
   * both exist side by side and hold values 7 apart; swapping one for the other compiles fine but
   * yields a different number.
   */
  public static final int appbar = 2131362005;

  public static final int appliedFiltersDivider = 2131362007;

  public static final int appliedFiltersRV = 2131362008;

  public static final int apply_filter = 2131362012;

  public static final int apply_loader = 2131362013;

  public static final int arc = 2131362015;

  public static final int arrowIcon = 2131362017;

  public static final int asConfigured = 2131362019;

  public static final int assistantTitle = 2131362020;

  public static final int async = 2131362021;

  public static final int auto = 2131362023;

  public static final int autoComplete = 2131362024;

  public static final int autoCompleteToEnd = 2131362025;

  public static final int autoCompleteToStart = 2131362026;

  public static final int automatic = 2131362027;

  public static final int axisRelative = 2131362028;

  public static final int backButton = 2131362033;

  public static final int backgroundImage = 2131362036;

  public static final int barrier = 2131362059;

  public static final int baseDialogLayout = 2131362060;

  public static final int baseline = 2131362061;

  public static final int beginning = 2131362063;

  public static final int below = 2131362064;

  public static final int bestChoice = 2131362065;

  public static final int big_image = 2131362066;

  public static final int blocking = 2131362072;

  public static final int body_linear_layout = 2131362074;

  public static final int bottom = 2131362075;

  public static final int bottomRVContainer = 2131362081;

  public static final int bounce = 2131362105;

  /**
   * This value is 49 above bounce (2131362105), one of the wider jumps between neighbouring
   * fields.
   */
  public static final int button = 2131362154;

  public static final int buttonPanel = 2131362163;

  public static final int buy_price = 2131362175;

  public static final int callMeasure = 2131362177;

  public static final int cancel_action = 2131362185;

  public static final int cancel_button = 2131362186;

  public static final int carousel = 2131362195;

  public static final int carouselView = 2131362196;

  public static final int carousel_image = 2131362199;

  public static final int carousel_image_left = 2131362201;

  public static final int carousel_image_right = 2131362202;

  public static final int carousel_linear_layout = 2131362204;

  public static final int carousel_message_relative_layout = 2131362205;

  public static final int carousel_relative_layout = 2131362208;

  public static final int carousel_timestamp = 2131362210;

  public static final int carryVelocity = 2131362213;

  public static final int cartIcon = 2131362215;

  public static final int cartQuantity = 2131362216;

  public static final int category_content_item = 2131362233;

  public static final int category_recyclerview = 2131362240;

  public static final int center = 2131362242;

  public static final int centerCrop = 2131362243;

  public static final int centerInside = 2131362244;

  public static final int chain = 2131362247;

  public static final int chain2 = 2131362248;

  public static final int change_pincode_container = 2131362255;

  public static final int change_pincode_edittext = 2131362256;

  public static final int change_pincode_layout = 2131362257;

  public static final int checkbox = 2131362260;

  public static final int checkbox_layout = 2131362263;

  public static final int checked = 2131362264;

  public static final int checkout_data = 2131362266;

  public static final int checkout_view = 2131362267;

  public static final int chevron = 2131362268;

  public static final int chronometer = 2131362279;

  public static final int circle_center = 2131362280;

  public static final int clarity_fragment_tag = 2131362285;

  public static final int clarity_tag = 2131362286;

  public static final int clear_all_disabled = 2131362288;

  public static final int clear_all_enabled = 2131362289;

  public static final int clear_pincode = 2131362290;

  public static final int clear_text = 2131362291;

  public static final int click_relative_layout = 2131362293;

  public static final int clockwise = 2131362301;

  public static final int close = 2131362302;

  public static final int close_selection = 2131362309;

  public static final int close_text = 2131362310;

  public static final int closest = 2131362311;

  public static final int cloud_upload_icon = 2131362312;

  public static final int cod = 2131362317;

  public static final int cod_radio = 2131362318;

  public static final int cod_text = 2131362319;

  public static final int collapseActionView = 2131362321;

  public static final int collapsingToolbar = 2131362323;

  public static final int collectionName = 2131362328;

  /**
   * colon_1 to colon_3 are consecutive, so colon_n equals 2131362347 + n for n from 1 to 3. For
   * example, colon_3 is 2131362347 + 3 = 2131362350.
   */
  public static final int colon_1 = 2131362348;

  public static final int colon_2 = 2131362349;

  public static final int colon_3 = 2131362350;

  public static final int colorVarsLayout = 2131362351;

  public static final int colorVarsRv = 2131362352;

  public static final int colorVarsView = 2131362353;

  public static final int column = 2131362358;

  public static final int column_reverse = 2131362359;

  public static final int comp = 2131362371;

  public static final int compValue = 2131362372;

  public static final int compress = 2131362374;

  public static final int confirm_button = 2131362377;

  public static final int confirmedDesc = 2131362382;

  public static final int constraint = 2131362384;

  public static final int container = 2131362387;

  public static final int content = 2131362391;

  public static final int contentPanel = 2131362394;

  public static final int content_relative_layout = 2131362398;

  public static final int content_view_big = 2131362399;

  public static final int content_view_small = 2131362400;

  public static final int contents = 2131362401;

  public static final int contiguous = 2131362402;

  public static final int continueLayout = 2131362406;

  public static final int continueShopping = 2131362407;

  public static final int continue_button = 2131362408;

  public static final int continuousVelocity = 2131362411;

  public static final int coordinator = 2131362412;

  public static final int cos = 2131362414;

  public static final int countdown_title = 2131362417;

  public static final int counterclockwise = 2131362418;

  /**
   * The cover_ fields mirror the half_interstitial_ ones but not at one fixed distance.
   * cover_button1 to cover_message sit 575 below their half_interstitial_ partners, for example
   * 2131362998 − 2131362423 = 575. Because 2131362429 is skipped before cover_relative_layout, the
   * last two differ by 574.
   */
  public static final int cover_button1 = 2131362423;

  public static final int cover_button2 = 2131362424;

  public static final int cover_image = 2131362425;

  public static final int cover_image_relative_layout = 2131362426;

  public static final int cover_linear_layout = 2131362427;

  public static final int cover_message = 2131362428;

  public static final int cover_relative_layout = 2131362430;

  public static final int cover_title = 2131362431;

  public static final int cradle = 2131362432;

  /**
   * cta1 to cta5 are consecutive, so ctaN equals 2131362435 + N. cta3, for example, is 2131362438.
   */
  public static final int cta1 = 2131362436;

  public static final int cta2 = 2131362437;

  public static final int cta3 = 2131362438;

  public static final int cta4 = 2131362439;

  public static final int cta5 = 2131362440;

  /**
   * 2131362441 is skipped after cta5. cta_button_1 to cta_button_3 then run unbroken into
   * cta_linear_layout at 2131362445.
   */
  public static final int cta_button_1 = 2131362442;

  public static final int cta_button_2 = 2131362443;

  public static final int cta_button_3 = 2131362444;

  public static final int cta_linear_layout = 2131362445;

  public static final int currentState = 2131362448;

  public static final int custom = 2131362449;

  public static final int customPanel = 2131362450;

  public static final int customTextView = 2131362451;

  public static final int customTextView2 = 2131362452;

  public static final int cut = 2131362462;

  public static final int dark = 2131362464;

  public static final int data = 2131362465;

  public static final int dataBinding = 2131362466;

  public static final int date_picker_actions = 2131362470;

  /**
   * day_1 and day_2 are consecutive, but 2131362473 is skipped before days. So days_colon is day_1
   * + 4 (2131362475), whereas in the hour_ group the colon field is only 3 above hour_1.
   */
  public static final int day_1 = 2131362471;

  public static final int day_2 = 2131362472;

  public static final int days = 2131362474;

  public static final int days_colon = 2131362475;

  public static final int days_container = 2131362476;

  public static final int decelerate = 2131362477;

  public static final int decelerateAndComplete = 2131362478;

  public static final int decor_content_parent = 2131362479;

  public static final int default_activity_button = 2131362483;

  public static final int delivery_status_icon = 2131362511;

  public static final int deltaRelative = 2131362514;

  public static final int design_bottom_sheet = 2131362531;

  public static final int design_menu_item_action_area = 2131362532;

  public static final int design_menu_item_action_area_stub = 2131362533;

  public static final int design_menu_item_text = 2131362534;

  public static final int design_navigation_view = 2131362535;

  public static final int dialog_button = 2131362543;

  public static final int dialog_message = 2131362545;

  public static final int dialog_title = 2131362547;

  public static final int disableHome = 2131362550;

  public static final int disabled = 2131362554;

  public static final int discount = 2131362556;

  public static final int discountPercent = 2131362557;

  public static final int discountedPrice = 2131362558;

  public static final int discountedPriceGroup = 2131362559;

  public static final int discountedPriceSymbol = 2131362560;

  public static final int disjoint = 2131362564;

  public static final int div_view = 2131362569;

  public static final int divider = 2131362570;

  public static final int dotLoader = 2131362583;

  public static final int dotProgressLoader = 2131362584;

  public static final int dottedDivider = 2131362585;

  public static final int dragAnticlockwise = 2131362588;

  public static final int dragClockwise = 2131362589;

  public static final int dragDown = 2131362590;

  public static final int dragEnd = 2131362591;

  public static final int dragLeft = 2131362593;

  public static final int dragRight = 2131362594;

  public static final int dragStart = 2131362595;

  public static final int dragUp = 2131362596;

  public static final int dropdown_menu = 2131362605;

  public static final int easeIn = 2131362609;

  public static final int easeInOut = 2131362610;

  public static final int easeOut = 2131362611;

  public static final int east = 2131362612;

  public static final int edge = 2131362620;

  public static final int edit_query = 2131362639;

  public static final int edit_text_id = 2131362643;

  public static final int elastic = 2131362646;

  public static final int embed = 2131362652;

  public static final int enabled = 2131362665;

  public static final int end = 2131362666;

  public static final int endBarrier = 2131362667;

  public static final int endToStart = 2131362668;

  public static final int end_padder = 2131362669;

  public static final int error = 2131362673;

  public static final int errorMessage = 2131362677;

  public static final int errorView = 2131362679;

  public static final int escape = 2131362693;

  /**
   * The 49 exo_ fields span 2131362739 to 2131362789. That range holds 51 numbers, and exactly two
   * of them are skipped.
   */
  public static final int exo_ad_overlay = 2131362739;

  public static final int exo_artwork = 2131362740;

  public static final int exo_audio_track = 2131362741;

  public static final int exo_basic_controls = 2131362742;

  public static final int exo_bottom_bar = 2131362743;

  public static final int exo_buffering = 2131362744;

  public static final int exo_center_controls = 2131362745;

  public static final int exo_check = 2131362746;

  public static final int exo_content_frame = 2131362747;

  public static final int exo_controller = 2131362748;

  public static final int exo_controller_placeholder = 2131362749;

  public static final int exo_controls_background = 2131362750;

  public static final int exo_duration = 2131362751;

  public static final int exo_error_message = 2131362752;

  public static final int exo_extra_controls = 2131362753;

  public static final int exo_extra_controls_scroll_view = 2131362754;

  public static final int exo_ffwd = 2131362755;

  public static final int exo_ffwd_with_amount = 2131362756;

  public static final int exo_fullscreen = 2131362757;

  public static final int exo_icon = 2131362758;

  /**
   * The first of the two skipped numbers, 2131362759, lies just below exo_main_text, after
   * exo_icon at 2131362758.
   */
  public static final int exo_main_text = 2131362760;

  public static final int exo_minimal_controls = 2131362761;

  public static final int exo_minimal_fullscreen = 2131362762;

  /**
   * The second skipped number, 2131362763, lies just below exo_next. From here to exo_vr the
   * values run unbroken.
   */
  public static final int exo_next = 2131362764;

  public static final int exo_overflow_hide = 2131362765;

  public static final int exo_overflow_show = 2131362766;

  public static final int exo_overlay = 2131362767;

  public static final int exo_pause = 2131362768;

  public static final int exo_play = 2131362769;

  public static final int exo_play_pause = 2131362770;

  public static final int exo_playback_speed = 2131362771;

  public static final int exo_position = 2131362772;

  public static final int exo_prev = 2131362773;

  public static final int exo_progress = 2131362774;

  public static final int exo_progress_placeholder = 2131362775;

  public static final int exo_repeat_toggle = 2131362776;

  public static final int exo_rew = 2131362777;

  public static final int exo_rew_with_amount = 2131362778;

  public static final int exo_settings = 2131362779;

  public static final int exo_settings_listview = 2131362780;

  public static final int exo_shuffle = 2131362781;

  public static final int exo_shutter = 2131362782;

  public static final int exo_sub_text = 2131362783;

  public static final int exo_subtitle = 2131362784;

  public static final int exo_subtitles = 2131362785;

  public static final int exo_text = 2131362786;

  public static final int exo_time = 2131362787;

  public static final int exo_track_selection_view = 2131362788;

  public static final int exo_vr = 2131362789;

  public static final int expandListIcon = 2131362791;

  public static final int expand_activities_button = 2131362792;

  public static final int expanded_menu = 2131362793;

  public static final int expectedDelivery = 2131362795;

  public static final int fade = 2131362809;

  public static final int fifteenPercentHorizontalGuide = 2131362831;

  public static final int fill = 2131362833;

  public static final int filled = 2131362836;

  public static final int filterButton = 2131362838;

  public static final int filterIcon = 2131362839;

  public static final int filterLabel = 2131362840;

  /**
   * filterText is 8 above filterLabel (2131362840). The camel-case and underscore filter names
   * share one rising sequence: filterVisualClueImg at 2131362849 is followed directly by
   * filter_apply at 2131362850.
   */
  public static final int filterText = 2131362848;

  public static final int filterVisualClueImg = 2131362849;

  public static final int filter_apply = 2131362850;

  public static final int filter_clear = 2131362852;

  public static final int filter_container = 2131362853;

  public static final int filter_content_item_container = 2131362854;

  public static final int filter_item_header_name = 2131362859;

  public static final int filter_item_name = 2131362860;

  public static final int filter_item_qty = 2131362861;

  public static final int filter_search = 2131362864;

  public static final int filter_section_container = 2131362865;

  public static final int filter_section_title = 2131362866;

  public static final int filter_sections = 2131362867;

  public static final int filter_select_background = 2131362868;

  public static final int filter_select_checkbox = 2131362869;

  public static final int filter_toolbar = 2131362873;

  public static final int filters_content = 2131362875;

  public static final int filters_content_view = 2131362876;

  public static final int filters_tree_container = 2131362877;

  public static final int filters_tree_view = 2131362878;

  public static final int fimg = 2131362879;

  public static final int final_countdown_layout = 2131362880;

  public static final int fit = 2131362883;

  public static final int fitCenter = 2131362885;

  public static final int fitEnd = 2131362886;

  public static final int fitStart = 2131362887;

  public static final int fitXY = 2131362889;

  public static final int fixed = 2131362890;

  public static final int fixed_height = 2131362891;

  public static final int fixed_width = 2131362892;

  public static final int flSelectedIndicatorContainer = 2131362894;

  public static final int flexLayout = 2131362895;

  public static final int flex_end = 2131362896;

  public static final int flex_start = 2131362897;

  public static final int flip = 2131362898;

  public static final int flipper_img = 2131362899;

  public static final int floating = 2131362900;

  public static final int floatingButton1 = 2131362902;

  /**
   * From footer_button_1 to footer_relative_layout, each footer_ field is exactly 100 below its
   * header_ partner, for example 2131363014 − 2131362914 = 100. header_title is 101 above
   * footer_title, because header_text sits between header_relative_layout and header_title.
   */
  public static final int footer_button_1 = 2131362914;

  public static final int footer_button_2 = 2131362915;

  public static final int footer_frame_layout = 2131362917;

  public static final int footer_icon = 2131362918;

  /**
   * footer_linear_layout_1 to _3 are consecutive, so _N equals 2131362918 + N. The header_
   * counterparts follow the same form with 2131363018.
   */
  public static final int footer_linear_layout_1 = 2131362919;

  public static final int footer_linear_layout_2 = 2131362920;

  public static final int footer_linear_layout_3 = 2131362921;

  public static final int footer_message = 2131362922;

  public static final int footer_relative_layout = 2131362923;

  public static final int footer_title = 2131362924;

  public static final int forever = 2131362925;

  public static final int fragment_container_view_tag = 2131362935;

  public static final int frost = 2131362938;

  public static final int fullscreen_header = 2131362943;

  public static final int genie = 2131362947;

  public static final int ghost_view = 2131362948;

  public static final int ghost_view_holder = 2131362949;

  public static final int gifImage = 2131362950;

  public static final int glide_custom_view_target_tag = 2131362960;

  public static final int go_back_button = 2131362965;

  public static final int gone = 2131362967;

  public static final int gradientOverlay = 2131362968;

  public static final int group_divider = 2131362986;

  public static final int gstMessage = 2131362989;

  public static final int guideline = 2131362993;

  public static final int h2s4Title = 2131362997;

  /**
   * Each of the eight half_interstitial_ fields is exactly 202 below the interstitial_ field with
   * the same suffix. For example, half_interstitial_title is 2131363005 and interstitial_title is
   * 2131363207.
   */
  public static final int half_interstitial_button1 = 2131362998;

  public static final int half_interstitial_button2 = 2131362999;

  public static final int half_interstitial_image = 2131363000;

  public static final int half_interstitial_image_relative_layout = 2131363001;

  public static final int half_interstitial_linear_layout = 2131363002;

  public static final int half_interstitial_message = 2131363003;

  public static final int half_interstitial_relative_layout = 2131363004;

  public static final int half_interstitial_title = 2131363005;

  public static final int hardware = 2131363006;

  public static final int headerImage = 2131363012;

  public static final int headerLayout = 2131363013;

  /**
   * 2131363016 is skipped before header_frame_layout, matching the skip of 2131362916 before
   * footer_frame_layout. This keeps the 100 offset for that pair.
   */
  public static final int header_button_1 = 2131363014;

  public static final int header_button_2 = 2131363015;

  public static final int header_frame_layout = 2131363017;

  public static final int header_icon = 2131363018;

  public static final int header_linear_layout_1 = 2131363019;

  public static final int header_linear_layout_2 = 2131363020;

  public static final int header_linear_layout_3 = 2131363021;

  public static final int header_message = 2131363022;

  public static final int header_relative_layout = 2131363023;

  public static final int header_text = 2131363024;

  public static final int header_title = 2131363025;

  public static final int headingBarrier = 2131363027;

  public static final int hide_ime_id = 2131363045;

  public static final int home = 2131363048;

  public static final int homeAsUp = 2131363049;

  public static final int honorRequest = 2131363066;

  public static final int horizontal = 2131363069;

  public static final int horizontal_only = 2131363074;

  /**
   * hour_1, hour_2, hours, hours_colon and hours_container take five consecutive values,
   * 2131363075 to 2131363079. hours_container is therefore hour_1 + 4.
   */
  public static final int hour_1 = 2131363075;

  public static final int hour_2 = 2131363076;

  public static final int hours = 2131363077;

  public static final int hours_colon = 2131363078;

  public static final int hours_container = 2131363079;

  public static final int hsBrandLabel = 2131363080;

  public static final int icon = 2131363092;

  public static final int icon_container = 2131363093;

  public static final int icon_group = 2131363094;

  public static final int icon_message_frame_layout = 2131363095;

  public static final int icon_message_relative_layout = 2131363096;

  public static final int icon_only = 2131363097;

  public static final int icon_progress_frame_layout = 2131363098;

  public static final int ifRoom = 2131363100;

  public static final int ignore = 2131363102;

  public static final int ignoreRequest = 2131363103;

  public static final int image = 2131363105;

  public static final int imageHeading = 2131363109;

  public static final int imageItem = 2131363110;

  public static final int imageSpecsContainer = 2131363116;

  public static final int imageView = 2131363117;

  public static final int imageView2 = 2131363118;

  public static final int image_carousel_viewpager = 2131363121;

  public static final int image_cod = 2131363122;

  public static final int image_icon = 2131363126;

  public static final int imagesRV = 2131363145;

  public static final int immediateStop = 2131363152;

  /**
   * The eleven inapp_ fields fill 2131363156 to 2131363166 without a break. inbox_linear_layout
   * and included continue the run to 2131363168.
   */
  public static final int inapp_activity_content_container = 2131363156;

  public static final int inapp_activity_relative_layout = 2131363157;

  public static final int inapp_cover_frame_layout = 2131363158;

  public static final int inapp_cover_image_frame_layout = 2131363159;

  public static final int inapp_half_interstitial_frame_layout = 2131363160;

  public static final int inapp_half_interstitial_image_frame_layout = 2131363161;

  public static final int inapp_html_footer_frame_layout = 2131363162;

  public static final int inapp_html_full_relative_layout = 2131363163;

  public static final int inapp_html_header_frame_layout = 2131363164;

  public static final int inapp_interstitial_frame_layout = 2131363165;

  public static final int inapp_interstitial_image_frame_layout = 2131363166;

  public static final int inbox_linear_layout = 2131363167;

  public static final int included = 2131363168;

  public static final int indeterminate = 2131363170;

  public static final int indicator = 2131363172;

  public static final int info = 2131363174;

  public static final int instructionText = 2131363194;

  public static final int interstitial_button1 = 2131363200;

  public static final int interstitial_button2 = 2131363201;

  public static final int interstitial_image = 2131363202;

  public static final int interstitial_image_relative_layout = 2131363203;

  public static final int interstitial_linear_layout = 2131363204;

  public static final int interstitial_message = 2131363205;

  public static final int interstitial_relative_layout = 2131363206;

  public static final int interstitial_title = 2131363207;

  public static final int invisible = 2131363208;

  public static final int inward = 2131363209;

  public static final int italic = 2131363212;

  public static final int item_plp_multifilter_content = 2131363228;

  public static final int item_plp_multifilter_header = 2131363229;

  public static final int item_plp_sort_container = 2131363230;

  public static final int item_touch_helper_previous_elevation = 2131363239;

  public static final int jumpToEnd = 2131363252;

  public static final int jumpToStart = 2131363253;

  public static final int dortarix_browser_view = 2131363254;

  public static final int labeled = 2131363268;

  public static final int large_icon = 2131363274;

  public static final int layout = 2131363277;

  public static final int left = 2131363282;

  public static final int leftArrowPos0 = 2131363283;

  public static final int leftButton = 2131363284;

  public static final int leftToRight = 2131363286;

  public static final int left_button = 2131363287;

  public static final int legacy = 2131363289;

  public static final int light = 2131363297;

  public static final int line1 = 2131363302;

  public static final int line3 = 2131363303;

  public static final int linear = 2131363306;

  public static final int listMode = 2131363312;

  public static final int list_item = 2131363316;

  public static final int list_view_fragment = 2131363317;

  public static final int list_view_linear_layout = 2131363318;

  public static final int list_view_no_message_view = 2131363319;

  public static final int list_view_recycler_view = 2131363320;

  public static final int llUnselectedIndicators = 2131363332;

  public static final int loader = 2131363347;

  public static final int loading_button = 2131363355;

  public static final int lottie_layer_name = 2131363360;

  public static final int lottie_view = 2131363361;

  public static final int m3_side_sheet = 2131363367;

  public static final int main = 2131363369;

  public static final int mainContentContainer = 2131363371;

  public static final int mainContentRV = 2131363372;

  public static final int mainImage = 2131363373;

  public static final int mainTitle = 2131363377;

  public static final int marquee = 2131363381;

  public static final int masked = 2131363382;

  public static final int match_constraint = 2131363383;

  public static final int match_parent = 2131363385;

  /**
   * The twenty material_ fields fill 2131363386 to 2131363405 without a break, and matrix follows
   * at 2131363406.
   */
  public static final int material_clock_display = 2131363386;

  public static final int material_clock_display_and_toggle = 2131363387;

  public static final int material_clock_face = 2131363388;

  public static final int material_clock_hand = 2131363389;

  public static final int material_clock_level = 2131363390;

  public static final int material_clock_period_am_button = 2131363391;

  public static final int material_clock_period_pm_button = 2131363392;

  public static final int material_clock_period_toggle = 2131363393;

  public static final int material_hour_text_input = 2131363394;

  public static final int material_hour_tv = 2131363395;

  public static final int material_label = 2131363396;

  public static final int material_minute_text_input = 2131363397;

  public static final int material_minute_tv = 2131363398;

  public static final int material_textinput_timepicker = 2131363399;

  public static final int material_timepicker_cancel_button = 2131363400;

  public static final int material_timepicker_container = 2131363401;

  public static final int material_timepicker_mode_button = 2131363402;

  public static final int material_timepicker_ok_button = 2131363403;

  public static final int material_timepicker_view = 2131363404;

  public static final int material_value_index = 2131363405;

  public static final int matrix = 2131363406;

  public static final int media_actions = 2131363412;

  public static final int media_controller_compat_view_tag = 2131363413;

  public static final int media_image = 2131363414;

  public static final int media_layout = 2131363415;

  public static final int message = 2131363419;

  public static final int messageBar = 2131363423;

  public static final int messageBarContainer = 2131363424;

  public static final int messageBarIcon = 2131363425;

  public static final int messageText = 2131363430;

  public static final int messageTitle = 2131363431;

  public static final int message_bar_container = 2131363432;

  public static final int metadata = 2131363440;

  public static final int middle = 2131363441;

  /**
   * Unlike the hour_ group, the minute group has mini at 2131363455 between min_2 and mins_colon.
   * mins_colon is still min_1 + 3, but minutes is 2131363460, seven above min_1.
   */
  public static final int min_1 = 2131363453;

  public static final int min_2 = 2131363454;

  public static final int mini = 2131363455;

  public static final int mins_colon = 2131363456;

  public static final int mins_container = 2131363457;

  public static final int minutes = 2131363460;

  public static final int month_grid = 2131363475;

  public static final int month_navigation_bar = 2131363477;

  public static final int month_navigation_fragment_toggle = 2131363478;

  public static final int month_navigation_next = 2131363479;

  public static final int month_navigation_previous = 2131363480;

  public static final int month_title = 2131363481;

  public static final int motion_base = 2131363485;

  public static final int msg = 2131363492;

  public static final int msg_summary = 2131363494;

  /**
   * The 23 mtrl_ fields run unbroken from 2131363496 to 2131363518, and multiply follows at
   * 2131363519.
   */
  public static final int mtrl_anchor_parent = 2131363496;

  public static final int mtrl_calendar_day_selector_frame = 2131363497;

  public static final int mtrl_calendar_days_of_week = 2131363498;

  public static final int mtrl_calendar_frame = 2131363499;

  public static final int mtrl_calendar_main_pane = 2131363500;

  public static final int mtrl_calendar_months = 2131363501;

  public static final int mtrl_calendar_selection_frame = 2131363502;

  public static final int mtrl_calendar_text_input_frame = 2131363503;

  public static final int mtrl_calendar_year_selector_frame = 2131363504;

  public static final int mtrl_card_checked_layer_id = 2131363505;

  public static final int mtrl_child_content_container = 2131363506;

  public static final int mtrl_internal_children_alpha_tag = 2131363507;

  public static final int mtrl_motion_snapshot_view = 2131363508;

  public static final int mtrl_picker_fullscreen = 2131363509;

  public static final int mtrl_picker_header = 2131363510;

  public static final int mtrl_picker_header_selection_text = 2131363511;

  public static final int mtrl_picker_header_title_and_selection = 2131363512;

  public static final int mtrl_picker_header_toggle = 2131363513;

  public static final int mtrl_picker_text_input_date = 2131363514;

  public static final int mtrl_picker_text_input_range_end = 2131363515;

  public static final int mtrl_picker_text_input_range_start = 2131363516;

  public static final int mtrl_picker_title_text = 2131363517;

  public static final int mtrl_view_tag_bottom_padding = 2131363518;

  public static final int multiply = 2131363519;

  public static final int name = 2131363529;

  public static final int navigation_bar_item_active_indicator_view = 2131363540;

  public static final int navigation_bar_item_icon_container = 2131363541;

  public static final int navigation_bar_item_icon_view = 2131363542;

  public static final int navigation_bar_item_labels_group = 2131363543;

  public static final int navigation_bar_item_large_label_view = 2131363544;

  public static final int navigation_bar_item_small_label_view = 2131363545;

  public static final int navigation_header_container = 2131363546;

  public static final int nddCard = 2131363547;

  public static final int negativeButton = 2131363549;

  public static final int never = 2131363551;

  public static final int neverCompleteToEnd = 2131363552;

  public static final int neverCompleteToStart = 2131363553;

  public static final int nfcCardDetail = 2131363559;

  public static final int nfcImage = 2131363560;

  public static final int nfcStatus = 2131363561;

  public static final int noResultLayout = 2131363564;

  public static final int noState = 2131363566;

  public static final int no_message_view = 2131363573;

  public static final int no_result_textview = 2131363585;

  public static final int no_results_found_layout = 2131363586;

  public static final int none = 2131363588;

  public static final int normal = 2131363589;

  public static final int north = 2131363591;

  public static final int notificationDescription = 2131363597;

  public static final int notificationIntentLayout = 2131363599;

  public static final int notificationMessageBar = 2131363600;

  public static final int notificationTitle = 2131363601;

  public static final int notification_background = 2131363602;

  public static final int notification_info = 2131363606;

  public static final int notification_main = 2131363610;

  public static final int notification_main_column = 2131363611;

  public static final int notification_main_column_container = 2131363612;

  public static final int notifyMessage = 2131363615;

  public static final int nowrap = 2131363616;

  public static final int off = 2131363622;

  public static final int on = 2131363645;

  public static final int onAttachStateChangeListener = 2131363646;

  public static final int onDateChanged = 2131363648;

  /**
   * The fourteen open_search_ fields take 2131363658 to 2131363671 in name order with no break,
   * and options follows at 2131363672.
   */
  public static final int open_search_bar_text_view = 2131363658;

  public static final int open_search_view_background = 2131363659;

  public static final int open_search_view_clear_button = 2131363660;

  public static final int open_search_view_content_container = 2131363661;

  public static final int open_search_view_divider = 2131363662;

  public static final int open_search_view_dummy_toolbar = 2131363663;

  public static final int open_search_view_edit_text = 2131363664;

  public static final int open_search_view_header_container = 2131363665;

  public static final int open_search_view_root = 2131363666;

  public static final int open_search_view_scrim = 2131363667;

  public static final int open_search_view_search_prefix = 2131363668;

  public static final int open_search_view_status_bar_spacer = 2131363669;

  public static final int open_search_view_toolbar = 2131363670;

  public static final int open_search_view_toolbar_container = 2131363671;

  public static final int options = 2131363672;

  /**
   * This value is 136 above options (2131363672), and outline comes 83 further on at 2131363891.
   * The numbers in between belong to no field here.
   */
  public static final int orderNumber = 2131363808;

  public static final int outline = 2131363891;

  public static final int outward = 2131363892;

  public static final int overlay = 2131363893;

  public static final int overshoot = 2131363894;

  public static final int packed = 2131363895;

  public static final int parallax = 2131363906;

  public static final int parent = 2131363907;

  public static final int parentPanel = 2131363911;

  public static final int parentRelative = 2131363912;

  public static final int parent_matrix = 2131363914;

  public static final int password_toggle = 2131363919;

  public static final int path = 2131363920;

  public static final int pathRelative = 2131363921;

  public static final int pay = 2131363922;

  public static final int percent = 2131363970;

  public static final int pin = 2131363985;

  public static final int pol = 2131364049;

  public static final int pol_radio = 2131364050;

  public static final int pol_text = 2131364051;

  public static final int position = 2131364054;

  public static final int positiveButton = 2131364056;

  public static final int postLayout = 2131364057;

  public static final int pressed = 2131364066;

  public static final int priceList = 2131364071;

  public static final int priceSummary = 2131364073;

  public static final int productCountTicker = 2131364081;

  public static final int productCountTickerContainer = 2131364082;

  public static final int productImage = 2131364091;

  public static final int productImageLayout = 2131364094;

  public static final int productItemEndSpacing = 2131364099;

  public static final int productItemLayout = 2131364100;

  public static final int productItemStartSpacing = 2131364101;

  public static final int productLabel = 2131364102;

  public static final int productList = 2131364104;

  public static final int productName = 2131364105;

  public static final int product_action = 2131364119;

  /**
   * product_name is 28 above productName (2131364105). The two names differ only by underscore and
   * case, so mixing them up still compiles but gives a different number.
   */
  public static final int product_name = 2131364133;

  public static final int product_price = 2131364136;

  public static final int productclass_recyclerview = 2131364141;

  /**
   * progressBar and progress_bar are separate fields, 2131364147 and 2131364151. Which one code
   * names decides the number it gets.
   */
  public static final int progressBar = 2131364147;

  public static final int progress_bar = 2131364151;

  public static final int progress_circular = 2131364155;

  public static final int progress_container = 2131364156;

  public static final int progress_horizontal = 2131364158;

  public static final int quantity = 2131364195;

  public static final int radio = 2131364206;

  public static final int radioGroup = 2131364212;

  public static final int rating_lyt = 2131364230;

  public static final int read_circle = 2131364238;

  public static final int rectangles = 2131364289;

  public static final int recyclerView = 2131364290;

  public static final int refreshButton = 2131364294;

  public static final int regularPrice = 2131364309;

  public static final int rel_lyt = 2131364317;

  public static final int remainingColorVariants = 2131364320;

  public static final int removeIcon = 2131364326;

  public static final int report_drawn = 2131364333;

  public static final int resource = 2131364345;

  public static final int restart = 2131364347;

  public static final int resultsOfText = 2131364348;

  /**
   * This value is 73 above resultsOfText (2131364348).
   */
  public static final int reverse = 2131364421;

  public static final int reverseSawtooth = 2131364422;

  public static final int right = 2131364429;

  public static final int rightArrowPos0 = 2131364430;

  public static final int rightButton = 2131364431;

  public static final int rightIcon = 2131364432;

  public static final int rightLoader = 2131364434;

  public static final int rightToLeft = 2131364435;

  /**
   * right_button (2131364436) is 5 above rightButton. Likewise left_button (2131363287) is 3 above
   * leftButton, so the underscore and camel-case spellings never share a value.
   */
  public static final int right_button = 2131364436;

  /**
   * right_icon is 6 above rightIcon (2131364432). rightLoader and rightToLeft sit between them.
   */
  public static final int right_icon = 2131364438;

  public static final int right_side = 2131364439;

  public static final int rippleView = 2131364440;

  public static final int root = 2131364479;

  public static final int rounded = 2131364483;

  public static final int row = 2131364484;

  public static final int row_index_key = 2131364496;

  public static final int row_reverse = 2131364497;

  public static final int save_non_transition_alpha = 2131364504;

  public static final int save_overlay_view = 2131364505;

  public static final int sawtooth = 2131364506;

  public static final int scale = 2131364507;

  public static final int screen = 2131364508;

  public static final int scrollIndicatorDown = 2131364511;

  public static final int scrollIndicatorUp = 2131364512;

  public static final int scrollView = 2131364515;

  public static final int scrollable = 2131364518;

  public static final int searchForText = 2131364526;

  public static final int searchIcon = 2131364529;

  public static final int search_badge = 2131364537;

  public static final int search_bar = 2131364538;

  public static final int search_button = 2131364539;

  public static final int search_close_btn = 2131364540;

  public static final int search_edit_frame = 2131364542;

  public static final int search_go_btn = 2131364543;

  public static final int search_mag_icon = 2131364544;

  public static final int search_plate = 2131364546;

  public static final int search_src_text = 2131364547;

  public static final int search_voice_btn = 2131364552;

  /**
   * sec_1 and sec_2 are consecutive, but 2131364555 and 2131364556 are skipped before seconds. The
   * group also has no colon field, so offsets taken from the hour_ or min_ groups do not carry
   * over.
   */
  public static final int sec_1 = 2131364553;

  public static final int sec_2 = 2131364554;

  public static final int seconds = 2131364557;

  public static final int secs_container = 2131364558;

  public static final int section_content_list = 2131364561;

  public static final int sections_list = 2131364562;

  public static final int select_dialog_listview = 2131364578;

  public static final int selected = 2131364586;

  public static final int selected_dot = 2131364595;

  public static final int selection_box = 2131364597;

  public static final int selection_indicator = 2131364599;

  public static final int selection_type = 2131364601;

  public static final int sep = 2131364603;

  public static final int sep_subtitle = 2131364604;

  public static final int shadow_view = 2131364607;

  public static final int shape_bacground = 2131364608;

  public static final int sharedValueSet = 2131364614;

  public static final int sharedValueUnset = 2131364615;

  public static final int ship_to = 2131364619;

  public static final int shippingAddress = 2131364625;

  public static final int shoppingBagIcon = 2131364646;

  public static final int shortcut = 2131364650;

  public static final int showAllProducts = 2131364651;

  public static final int showCustom = 2131364652;

  public static final int showHome = 2131364653;

  public static final int showTitle = 2131364654;

  public static final int simple_message_frame_layout = 2131364667;

  public static final int simple_message_relative_layout = 2131364668;

  public static final int simple_progress_frame_layout = 2131364669;

  public static final int sin = 2131364670;

  public static final int skipped = 2131364701;

  public static final int slide = 2131364703;

  public static final int sliderDots = 2131364704;

  public static final int small_icon = 2131364710;

  /**
   * The six small_image fields alternate plain and collapsed. small_imageN equals 2131364709 + 2N,
   * and its collapsed partner is one more; for N = 3 that gives 2131364715 and 2131364716.
   */
  public static final int small_image1 = 2131364711;

  public static final int small_image1_collapsed = 2131364712;

  public static final int small_image2 = 2131364713;

  public static final int small_image2_collapsed = 2131364714;

  public static final int small_image3 = 2131364715;

  public static final int small_image3_collapsed = 2131364716;

  public static final int snackbar_action = 2131364720;

  public static final int snackbar_root = 2131364722;

  public static final int snackbar_text = 2131364723;

  public static final int software = 2131364729;

  public static final int sort_by_recycler_view = 2131364746;

  public static final int sort_by_text = 2131364747;

  public static final int south = 2131364758;

  public static final int space_around = 2131364759;

  public static final int space_between = 2131364760;

  public static final int space_evenly = 2131364761;

  public static final int spacer = 2131364762;

  public static final int special_effects_controller_view_tag = 2131364763;

  public static final int spherical_gl_surface_view = 2131364764;

  public static final int spline = 2131364765;

  public static final int split_action_bar = 2131364766;

  public static final int spread = 2131364767;

  public static final int spread_inside = 2131364768;

  public static final int spring = 2131364769;

  public static final int square = 2131364771;

  public static final int squareImageView = 2131364772;

  public static final int square_media_image = 2131364773;

  public static final int src_atop = 2131364774;

  public static final int src_in = 2131364775;

  public static final int src_over = 2131364776;

  public static final int standard = 2131364778;

  /**
   * star1 to star5 are consecutive right after standard (2131364778), so starN equals 2131364778 +
   * N. 2131364784 is then skipped before start.
   */
  public static final int star1 = 2131364779;

  public static final int star2 = 2131364780;

  public static final int star3 = 2131364781;

  public static final int star4 = 2131364782;

  public static final int star5 = 2131364783;

  public static final int start = 2131364785;

  public static final int startHorizontal = 2131364786;

  public static final int startToEnd = 2131364787;

  public static final int startVertical = 2131364788;

  public static final int staticLayout = 2131364796;

  public static final int staticPostLayout = 2131364797;

  public static final int static_time = 2131364798;

  public static final int status_bar_latest_event_content = 2131364799;

  public static final int stickyFilterRV = 2131364806;

  public static final int stop = 2131364808;

  public static final int stretch = 2131364811;

  public static final int subComp = 2131364819;

  public static final int subTitle = 2131364820;

  public static final int subcategory_content_item = 2131364828;

  public static final int subcategory_recyclerview = 2131364829;

  public static final int submenuarrow = 2131364830;

  public static final int submit_area = 2131364833;

  /**
   * subtitle and subTitle (2131364820) differ only in the case of one letter, yet their values are
   * 16 apart.
   */
  public static final int subtitle = 2131364836;

  public static final int success = 2131364837;

  public static final int successGroup = 2131364838;

  public static final int surface_view = 2131364843;

  public static final int swipePager = 2131364846;

  public static final int tVRatingConfirmation = 2131364849;

  public static final int tabMode = 2131364856;

  public static final int tab_indicator = 2131364859;

  public static final int tab_layout = 2131364860;

  public static final int tab_text = 2131364862;

  /**
   * The thirteen tag_ fields fill 2131364864 to 2131364876 without a break.
   */
  public static final int tag_accessibility_actions = 2131364864;

  public static final int tag_accessibility_clickable_spans = 2131364865;

  public static final int tag_accessibility_heading = 2131364866;

  public static final int tag_accessibility_pane_title = 2131364867;

  public static final int tag_on_apply_window_listener = 2131364868;

  public static final int tag_on_receive_content_listener = 2131364869;

  public static final int tag_on_receive_content_mime_types = 2131364870;

  public static final int tag_screen_reader_focusable = 2131364871;

  public static final int tag_state_description = 2131364872;

  public static final int tag_transition_group = 2131364873;

  public static final int tag_unhandled_key_event_manager = 2131364874;

  public static final int tag_unhandled_key_listeners = 2131364875;

  public static final int tag_window_insets_animation_callback = 2131364876;

  public static final int template_layout = 2131364878;

  public static final int text = 2131364885;

  /**
   * text2 is two above text (2131364885). 2131364886 is assigned to no field here.
   */
  public static final int text2 = 2131364887;

  public static final int textDotIndicator = 2131364889;

  public static final int textHeading = 2131364892;

  public static final int textItem = 2131364895;

  public static final int textSpacerNoButtons = 2131364897;

  public static final int textSpacerNoTitle = 2131364898;

  public static final int textWatcher = 2131364908;

  public static final int text_input_end_icon = 2131364913;

  public static final int text_input_error_icon = 2131364914;

  public static final int text_input_start_icon = 2131364916;

  public static final int textinput_counter = 2131364927;

  public static final int textinput_error = 2131364928;

  public static final int textinput_helper_text = 2131364929;

  public static final int textinput_placeholder = 2131364930;

  public static final int textinput_prefix_text = 2131364931;

  public static final int textinput_suffix_text = 2131364932;

  public static final int texture_view = 2131364933;

  public static final int time = 2131364950;

  public static final int timer_container = 2131364955;

  public static final int timer_icon = 2131364956;

  public static final int timer_layout = 2131364958;

  public static final int timer_text = 2131364959;

  public static final int timestamp = 2131364969;

  public static final int timestamp_linear_layout = 2131364970;

  public static final int timestamp_relative_layout = 2131364971;

  public static final int title = 2131364973;

  public static final int titleDividerNoCustom = 2131364975;

  public static final int titleImage = 2131364976;

  public static final int title_template = 2131364982;

  public static final int toolbar = 2131364986;

  public static final int toolbarContainer = 2131364988;

  public static final int toolbarTitle = 2131364992;

  public static final int toolbarTitleRight = 2131364993;

  public static final int top = 2131364997;

  public static final int topPanel = 2131365002;

  public static final int top_level_layout = 2131365010;

  public static final int total = 2131365014;

  public static final int total_price = 2131365018;

  public static final int touch_outside = 2131365022;

  /**
   * The eight transition_ fields fill 2131365035 to 2131365042 without a break.
   */
  public static final int transition_clip = 2131365035;

  public static final int transition_current_scene = 2131365036;

  public static final int transition_image_transform = 2131365037;

  public static final int transition_layout_save = 2131365038;

  public static final int transition_pause_alpha = 2131365039;

  public static final int transition_position = 2131365040;

  public static final int transition_scene_layoutid_cache = 2131365041;

  public static final int transition_transform = 2131365042;

  public static final int triangle = 2131365053;

  public static final int txtTitle = 2131365088;

  public static final int unchecked = 2131365104;

  public static final int uniform = 2131365105;

  public static final int unlabeled = 2131365108;

  public static final int up = 2131365109;

  public static final int useLogo = 2131365129;

  public static final int variant = 2131365145;

  public static final int vertical = 2131365155;

  public static final int vertical_only = 2131365156;

  public static final int video_decoder_gl_surface_view = 2131365160;

  public static final int video_frame = 2131365161;

  public static final int viewPager = 2131365165;

  public static final int viewStub = 2131365167;

  public static final int view_flipper = 2131365170;

  public static final int view_offset_helper = 2131365172;

  /**
   * view_pager is 9 above viewPager (2131365165), so code using these two spellings gets different
   * numbers.
   */
  public static final int view_pager = 2131365174;

  public static final int view_transition = 2131365177;

  /**
   * view_transition, the four view_tree_ fields, visible and visible_removing_fragment_view_tag
   * together take seven consecutive values, 2131365177 to 2131365183.
   */
  public static final int view_tree_lifecycle_owner = 2131365178;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131365179;

  public static final int view_tree_saved_state_registry_owner = 2131365180;

  public static final int view_tree_view_model_store_owner = 2131365181;

  public static final int visible = 2131365182;

  public static final int visible_removing_fragment_view_tag = 2131365183;

  public static final int visualCues = 2131365186;

  public static final int warning = 2131365189;

  public static final int webView = 2131365192;

  public static final int west = 2131365203;

  public static final int when_playing = 2131365204;

  public static final int wide = 2131365206;

  public static final int wishList = 2131365213;

  public static final int wishListIcon = 2131365214;

  public static final int withText = 2131365226;

  public static final int with_icon = 2131365227;

  public static final int withinBounds = 2131365228;

  public static final int wrap = 2131365230;

  public static final int wrap_content = 2131365231;

  public static final int wrap_content_constrained = 2131365232;

  public static final int wrap_reverse = 2131365233;

  public static final int x_left = 2131365238;

  public static final int x_right = 2131365239;

  /**
   * Largest value in the table. The 968 fields lie within 2131361793 to 2131365246, a span of 3454
   * numbers, so about 28 percent of that range is used. This value is 16118401 below
   * Integer.MAX_VALUE, so adding any larger offset to it in int arithmetic wraps around to a
   * negative number.
   */
  public static final int zoom = 2131365246;

  /**
   * Private and empty, so no instance can be created from outside. Since every field is static, an
   * instance would carry no state of its own.
   */
  private ResourceIds() {}
}
