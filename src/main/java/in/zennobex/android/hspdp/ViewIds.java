/*
 * Holds a flat table of named int constants and has no methods, state or call order. Each field is
 * declared final static and given an integer literal, so it is a compile-time constant: javac
 * copies its value into every class that reads it instead of loading it from this class at run
 * time. Changing a value here only reaches code that is recompiled against the new value. It also
 * means any field can serve as a case label in a switch. Declaration order does not follow numeric
 * order, so the value of one field cannot be worked out from where it sits in the file.
 */
package in.zennobex.android.hspdp;

/**
 * The class is final and its only constructor is private, so it can neither be subclassed nor
 * instantiated; the fields are reached only through the class name.
 */
final public class ViewIds {

  /**
   * Because this is a constant variable, code such as switch (id) { case ViewIds.action_container:
   * ... } compiles, and the literal 2131361888 is copied into that code. If two constants used in
   * the same switch had equal values, that switch would fail to compile as a duplicate case label,
   * so each new value must differ from every other constant it may share a switch with.
   */
  final public static int action_container = 2131361888;

  final public static int action_divider = 2131361890;

  final public static int action_image = 2131361891;

  final public static int action_text = 2131361898;

  final public static int actions = 2131361912;

  final public static int aPlusImage = 2131361810;

  final public static int aPlusMain = 2131361811;

  final public static int arrowIcon = 2131362017;

  final public static int async = 2131362021;

  final public static int blocking = 2131362072;

  final public static int bottom = 2131362075;

  final public static int brandLabel = 2131362126;

  final public static int brandPriceLayout = 2131362129;

  final public static int brandPriceView = 2131362130;

  final public static int cancel_action = 2131362185;

  final public static int carouselView = 2131362196;

  final public static int chain = 2131362247;

  final public static int checkbox = 2131362260;

  final public static int chronometer = 2131362279;

  final public static int clarity_fragment_tag = 2131362285;

  final public static int clarity_tag = 2131362286;

  final public static int column = 2131362358;

  final public static int column_reverse = 2131362359;

  final public static int confirm_button = 2131362377;

  final public static int constraint = 2131362384;

  final public static int dark = 2131362464;

  final public static int data = 2131362465;

  final public static int dataBinding = 2131362466;

  final public static int discount = 2131362556;

  final public static int discountPercent = 2131362557;

  final public static int dividerBottom = 2131362573;

  final public static int dividerTop = 2131362574;

  final public static int doorWaysCarousel = 2131362579;

  final public static int dropDownImage = 2131362603;

  final public static int edTitle = 2131362613;

  final public static int eddInfoView = 2131362617;

  final public static int enterPinCodeBtn = 2131362672;

  final public static int errorLayout = 2131362676;

  final public static int errorMessage = 2131362677;

  final public static int exo_ad_overlay = 2131362739;

  final public static int exo_artwork = 2131362740;

  final public static int exo_audio_track = 2131362741;

  final public static int exo_basic_controls = 2131362742;

  final public static int exo_bottom_bar = 2131362743;

  final public static int exo_buffering = 2131362744;

  final public static int exo_center_controls = 2131362745;

  final public static int exo_check = 2131362746;

  final public static int exo_content_frame = 2131362747;

  final public static int exo_controller = 2131362748;

  final public static int exo_controller_placeholder = 2131362749;

  final public static int exo_controls_background = 2131362750;

  final public static int exo_duration = 2131362751;

  final public static int exo_error_message = 2131362752;

  final public static int exo_extra_controls = 2131362753;

  final public static int exo_extra_controls_scroll_view = 2131362754;

  final public static int exo_ffwd_with_amount = 2131362756;

  final public static int exo_fullscreen = 2131362757;

  final public static int exo_icon = 2131362758;

  final public static int exo_main_text = 2131362760;

  final public static int exo_minimal_controls = 2131362761;

  final public static int exo_minimal_fullscreen = 2131362762;

  final public static int exo_next = 2131362764;

  final public static int exo_overflow_hide = 2131362765;

  final public static int exo_overflow_show = 2131362766;

  final public static int exo_overlay = 2131362767;

  final public static int exo_pause = 2131362768;

  final public static int exo_play = 2131362769;

  final public static int exo_play_pause = 2131362770;

  final public static int exo_playback_speed = 2131362771;

  final public static int exo_position = 2131362772;

  final public static int exo_prev = 2131362773;

  final public static int exo_progress = 2131362774;

  final public static int exo_progress_placeholder = 2131362775;

  final public static int exo_repeat_toggle = 2131362776;

  final public static int exo_rew_with_amount = 2131362778;

  final public static int exo_settings = 2131362779;

  final public static int exo_settings_listview = 2131362780;

  final public static int exo_shuffle = 2131362781;

  final public static int exo_shutter = 2131362782;

  final public static int exo_sub_text = 2131362783;

  final public static int exo_subtitle = 2131362784;

  final public static int exo_subtitles = 2131362785;

  final public static int exo_text = 2131362786;

  final public static int exo_time = 2131362787;

  final public static int exo_track_selection_view = 2131362788;

  final public static int fimg = 2131362879;

  final public static int fragmentContainerView = 2131362930;

  final public static int goToWishlist = 2131362962;

  final public static int horizontal = 2131363069;

  final public static int icon = 2131363092;

  /**
   * imageView and imageView2 are consecutive (2131363117 and 2131363118), but imageCarousel,
   * declared just after them, is lower at 2131363106; moving or adding declarations never changes
   * any value.
   */
  final public static int imageView = 2131363117;

  final public static int imageView2 = 2131363118;

  final public static int imageCarousel = 2131363106;

  final public static int imagesRv = 2131363146;

  final public static int indicator = 2131363172;

  final public static int item_plp_multifilter_header = 2131363229;

  final public static int key = 2131363255;

  final public static int left = 2131363282;

  final public static int listMode = 2131363312;

  final public static int main = 2131363369;

  final public static int match_parent = 2131363385;

  final public static int media = 2131363411;

  /**
   * message1 to message3 run from 2131363420 to 2131363422 and sit directly above message
   * (2131363419, declared much further down), so message + n equals messageN for n from 1 to 3;
   * messageBar is the next value after them at 2131363423.
   */
  final public static int message1 = 2131363420;

  final public static int message2 = 2131363421;

  final public static int message3 = 2131363422;

  final public static int minusButton = 2131363458;

  final public static int multiply = 2131363519;

  final public static int name = 2131363529;

  final public static int navigation_bar_item_icon_view = 2131363542;

  final public static int noState = 2131363566;

  final public static int none = 2131363588;

  final public static int off = 2131363622;

  final public static int or = 2131363677;

  final public static int packed = 2131363895;

  final public static int parent = 2131363907;

  final public static int parentCollectionLayout = 2131363909;

  final public static int parentCollectionView = 2131363910;

  final public static int parentRelative = 2131363912;

  final public static int password_toggle = 2131363919;

  final public static int pdDropDown = 2131363943;

  final public static int pdpSheet = 2131363952;

  final public static int pickSizeLabel = 2131363979;

  final public static int pidCarousel = 2131363980;

  final public static int pinCodeEd = 2131363988;

  final public static int plusButton = 2131364046;

  final public static int pointsRv = 2131364048;

  final public static int productDetailsLabel = 2131364084;

  final public static int productDetailsLayout = 2131364085;

  final public static int productDetailsSection = 2131364086;

  final public static int productDetailsView = 2131364087;

  final public static int productImageRecyclerImageView = 2131364095;

  final public static int productName = 2131364105;

  final public static int promoView = 2131364169;

  final public static int promosRv = 2131364179;

  final public static int recentlyViewedProductsLayout = 2131364255;

  final public static int recentlyViewedProductsView = 2131364256;

  final public static int recyclerView = 2131364290;

  final public static int rel_lyt = 2131364317;

  final public static int right = 2131364429;

  final public static int row = 2131364484;

  final public static int scrollToTop = 2131364514;

  final public static int search_close_btn = 2131364540;

  final public static int search_edit_frame = 2131364542;

  final public static int search_go_btn = 2131364543;

  final public static int search_mag_icon = 2131364544;

  final public static int search_plate = 2131364546;

  final public static int search_src_text = 2131364547;

  final public static int sellingPrice = 2131364602;

  final public static int sharedValueUnset = 2131364615;

  final public static int shoppingBag = 2131364644;

  final public static int sin = 2131364670;

  final public static int sizeChartLabel = 2131364675;

  final public static int sizeRv = 2131364686;

  final public static int sizeSelectionView = 2131364689;

  final public static int sizeValue = 2131364693;

  final public static int soldOutCue = 2131364730;

  final public static int sort_by_text = 2131364747;

  final public static int squareImageView = 2131364772;

  /**
   * star1 to star5 are consecutive, 2131364779 to 2131364783, so star1 + (n - 1) gives starN for n
   * from 1 to 5; for example star1 + 3 is 2131364782, which is star4. For any other n the result
   * is not a star constant.
   */
  final public static int star1 = 2131364779;

  final public static int star2 = 2131364780;

  final public static int star3 = 2131364781;

  final public static int star4 = 2131364782;

  final public static int star5 = 2131364783;

  final public static int startingPoint = 2131364789;

  final public static int surface_view = 2131364843;

  final public static int tabLayout = 2131364855;

  final public static int text = 2131364885;

  final public static int textGroup = 2131364891;

  final public static int tick = 2131364944;

  final public static int title = 2131364973;

  final public static int toolbar = 2131364986;

  final public static int toolbarDivider = 2131364989;

  final public static int top = 2131364997;

  final public static int topBanner = 2131364998;

  final public static int upperSpacer = 2131365127;

  final public static int valuesLayout = 2131365144;

  final public static int vertical = 2131365155;

  final public static int view_pager = 2131365174;

  final public static int visualCue = 2131365184;

  final public static int warning = 2131365189;

  /**
   * wishlist (2131365222) and wishList, declared further down (2131365213), differ only in letter
   * case. Java identifiers are case-sensitive, so they are separate fields with different values,
   * and one mistyped letter silently selects the other one.
   */
  final public static int wishlist = 2131365222;

  /**
   * This upper-case group starts at 2131361793, below the fields declared above it; together with
   * the reordering noted elsewhere, this shows that a value's size says nothing about where its
   * field is declared.
   */
  final public static int BOTTOM_END = 2131361793;

  final public static int BOTTOM_START = 2131361794;

  final public static int NO_DEBUG = 2131361798;

  final public static int SHOW_ALL = 2131361800;

  final public static int SHOW_PATH = 2131361801;

  final public static int SHOW_PROGRESS = 2131361802;

  final public static int TOP_END = 2131361806;

  final public static int TOP_START = 2131361807;

  final public static int action0 = 2131361871;

  final public static int actionDown = 2131361875;

  final public static int actionDownUp = 2131361876;

  final public static int actionUp = 2131361879;

  final public static int action_bar_activity_content = 2131361881;

  final public static int action_bar_container = 2131361882;

  final public static int action_bar_root = 2131361883;

  final public static int action_bar_spinner = 2131361884;

  final public static int action_bar_subtitle = 2131361885;

  final public static int action_bar_title = 2131361886;

  final public static int action_context_bar = 2131361889;

  final public static int action_menu_divider = 2131361892;

  final public static int action_menu_presenter = 2131361893;

  final public static int action_mode_bar = 2131361894;

  final public static int action_mode_bar_stub = 2131361895;

  final public static int action_mode_close_button = 2131361896;

  final public static int activity_chooser_view_content = 2131361913;

  final public static int add = 2131361918;

  final public static int add_iocn = 2131361931;

  final public static int addressView = 2131361952;

  final public static int adjust_height = 2131361957;

  final public static int adjust_width = 2131361958;

  final public static int alertTitle = 2131361982;

  final public static int aligned = 2131361984;

  final public static int all = 2131361985;

  final public static int allStates = 2131361986;

  final public static int always = 2131361989;

  final public static int animateToEnd = 2131361994;

  final public static int animateToStart = 2131361995;

  final public static int antiClockwise = 2131361996;

  final public static int anticipate = 2131361997;

  final public static int appConfig = 2131362001;

  final public static int apply_filter = 2131362012;

  final public static int apply_loader = 2131362013;

  final public static int arc = 2131362015;

  final public static int asConfigured = 2131362019;

  final public static int auto = 2131362023;

  final public static int autoComplete = 2131362024;

  final public static int autoCompleteToEnd = 2131362025;

  final public static int autoCompleteToStart = 2131362026;

  final public static int automatic = 2131362027;

  final public static int axisRelative = 2131362028;

  final public static int backButton = 2131362033;

  final public static int backgroundImage = 2131362036;

  final public static int barrier = 2131362059;

  final public static int baseDialogLayout = 2131362060;

  final public static int baseline = 2131362061;

  final public static int beginning = 2131362063;

  final public static int below = 2131362064;

  final public static int bestChoice = 2131362065;

  final public static int big_image = 2131362066;

  final public static int body_linear_layout = 2131362074;

  final public static int bottomLayout = 2131362078;

  final public static int bottomLayoutDivider = 2131362079;

  final public static int bounce = 2131362105;

  final public static int buttonIcon = 2131362161;

  final public static int buttonText = 2131362164;

  final public static int buyNowBtn = 2131362174;

  final public static int buy_price = 2131362175;

  final public static int callMeasure = 2131362177;

  final public static int callOut = 2131362178;

  final public static int callOutIcon = 2131362179;

  final public static int carousel_image = 2131362199;

  final public static int carousel_image_left = 2131362201;

  final public static int carousel_image_right = 2131362202;

  final public static int carousel_linear_layout = 2131362204;

  final public static int carousel_message_relative_layout = 2131362205;

  final public static int carousel_relative_layout = 2131362208;

  final public static int carousel_timestamp = 2131362210;

  final public static int carryVelocity = 2131362213;

  final public static int cartIcon = 2131362215;

  final public static int cartQuantity = 2131362216;

  final public static int category_content_item = 2131362233;

  final public static int category_recyclerview = 2131362240;

  final public static int center = 2131362242;

  final public static int centerCrop = 2131362243;

  final public static int centerInside = 2131362244;

  final public static int chain2 = 2131362248;

  final public static int change_pincode_container = 2131362255;

  final public static int change_pincode_edittext = 2131362256;

  final public static int change_pincode_layout = 2131362257;

  final public static int checkbox_layout = 2131362263;

  final public static int checked = 2131362264;

  final public static int chevron = 2131362268;

  final public static int circle_center = 2131362280;

  final public static int clear_all_disabled = 2131362288;

  final public static int clear_all_enabled = 2131362289;

  final public static int clear_pincode = 2131362290;

  final public static int clear_text = 2131362291;

  final public static int click_relative_layout = 2131362293;

  final public static int clockwise = 2131362301;

  final public static int close = 2131362302;

  final public static int close_selection = 2131362309;

  final public static int close_text = 2131362310;

  final public static int closest = 2131362311;

  final public static int cloud_upload_icon = 2131362312;

  final public static int collapseActionView = 2131362321;

  final public static int collectionName = 2131362328;

  final public static int colon_1 = 2131362348;

  final public static int colon_2 = 2131362349;

  final public static int colon_3 = 2131362350;

  final public static int colorWaysHeading = 2131362354;

  final public static int colorWaysView = 2131362355;

  final public static int colorsWaysLayout = 2131362356;

  final public static int colorsWaysRv = 2131362357;

  final public static int compress = 2131362374;

  final public static int content = 2131362391;

  final public static int contentPanel = 2131362394;

  final public static int content_relative_layout = 2131362398;

  final public static int content_view_big = 2131362399;

  final public static int content_view_small = 2131362400;

  final public static int contiguous = 2131362402;

  final public static int continueBtn = 2131362403;

  final public static int continueBtnLoader = 2131362404;

  final public static int continueBtnText = 2131362405;

  final public static int continuousVelocity = 2131362411;

  final public static int copy = 2131362413;

  final public static int cos = 2131362414;

  final public static int cover_button1 = 2131362423;

  final public static int cover_button2 = 2131362424;

  final public static int cover_image = 2131362425;

  final public static int cover_image_relative_layout = 2131362426;

  final public static int cover_linear_layout = 2131362427;

  final public static int cover_message = 2131362428;

  final public static int cover_relative_layout = 2131362430;

  final public static int cover_title = 2131362431;

  final public static int cradle = 2131362432;

  /**
   * cta1 to cta5 run from 2131362436 to 2131362440 in steps of one, and cta_button_1 to
   * cta_button_3 follow at 2131362442 to 2131362444, so the two families do not overlap: cta1 + 5
   * is 2131362441, which is neither cta5 nor cta_button_1.
   */
  final public static int cta1 = 2131362436;

  final public static int cta2 = 2131362437;

  final public static int cta3 = 2131362438;

  final public static int cta4 = 2131362439;

  final public static int cta5 = 2131362440;

  final public static int cta_button_1 = 2131362442;

  final public static int cta_button_2 = 2131362443;

  final public static int cta_button_3 = 2131362444;

  final public static int cta_linear_layout = 2131362445;

  final public static int currentState = 2131362448;

  final public static int custom = 2131362449;

  final public static int customPanel = 2131362450;

  final public static int cut = 2131362462;

  /**
   * day_1 and day_2 (2131362471, 2131362472) sit just below days, days_colon and days_container
   * (2131362474 to 2131362476), declared further down. The hour, minute and second groups follow
   * the same pattern of two digit fields, then the unit, colon and container fields.
   */
  final public static int day_1 = 2131362471;

  final public static int day_2 = 2131362472;

  final public static int days = 2131362474;

  final public static int days_colon = 2131362475;

  final public static int days_container = 2131362476;

  final public static int decelerate = 2131362477;

  final public static int decelerateAndComplete = 2131362478;

  final public static int decor_content_parent = 2131362479;

  final public static int default_activity_button = 2131362483;

  final public static int deliveryInfoLayout = 2131362494;

  final public static int deliveryInfoView = 2131362495;

  final public static int deltaRelative = 2131362514;

  final public static int description = 2131362529;

  final public static int design_bottom_sheet = 2131362531;

  final public static int design_menu_item_action_area = 2131362532;

  final public static int design_menu_item_action_area_stub = 2131362533;

  final public static int design_menu_item_text = 2131362534;

  final public static int design_navigation_view = 2131362535;

  final public static int dialog_button = 2131362543;

  final public static int dialog_message = 2131362545;

  final public static int dialog_title = 2131362547;

  final public static int disableHome = 2131362550;

  final public static int discountedPrice = 2131362558;

  final public static int disjoint = 2131362564;

  final public static int div_view = 2131362569;

  final public static int divider = 2131362570;

  final public static int dragAnticlockwise = 2131362588;

  final public static int dragClockwise = 2131362589;

  final public static int dragDown = 2131362590;

  final public static int dragEnd = 2131362591;

  final public static int dragHandle = 2131362592;

  final public static int dragLeft = 2131362593;

  final public static int dragRight = 2131362594;

  final public static int dragStart = 2131362595;

  final public static int dragUp = 2131362596;

  final public static int dropdown_menu = 2131362605;

  final public static int easeIn = 2131362609;

  final public static int easeInOut = 2131362610;

  final public static int easeOut = 2131362611;

  final public static int east = 2131362612;

  final public static int edge = 2131362620;

  final public static int edit_query = 2131362639;

  final public static int edit_text_id = 2131362643;

  final public static int elastic = 2131362646;

  final public static int embed = 2131362652;

  final public static int end = 2131362666;

  final public static int endToStart = 2131362668;

  final public static int end_padder = 2131362669;

  final public static int error = 2131362673;

  final public static int escape = 2131362693;

  final public static int expandListIcon = 2131362791;

  final public static int expand_activities_button = 2131362792;

  final public static int expanded_menu = 2131362793;

  final public static int expandingLayout = 2131362794;

  final public static int exploreCollections = 2131362800;

  final public static int fade = 2131362809;

  final public static int fill = 2131362833;

  final public static int filled = 2131362836;

  final public static int filterVisualClueImg = 2131362849;

  final public static int filter_apply = 2131362850;

  final public static int filter_clear = 2131362852;

  final public static int filter_container = 2131362853;

  final public static int filter_content_item_container = 2131362854;

  final public static int filter_item_header_name = 2131362859;

  final public static int filter_item_name = 2131362860;

  final public static int filter_item_qty = 2131362861;

  final public static int filter_search = 2131362864;

  final public static int filter_section_container = 2131362865;

  final public static int filter_section_title = 2131362866;

  final public static int filter_sections = 2131362867;

  final public static int filter_select_background = 2131362868;

  final public static int filter_select_checkbox = 2131362869;

  final public static int filter_toolbar = 2131362873;

  final public static int filters_content = 2131362875;

  final public static int filters_content_view = 2131362876;

  final public static int filters_tree_container = 2131362877;

  final public static int filters_tree_view = 2131362878;

  final public static int fit = 2131362883;

  final public static int fitCenter = 2131362885;

  final public static int fitEnd = 2131362886;

  final public static int fitStart = 2131362887;

  final public static int fitXY = 2131362889;

  final public static int fixed = 2131362890;

  final public static int fixed_height = 2131362891;

  final public static int fixed_width = 2131362892;

  final public static int flSelectedIndicatorContainer = 2131362894;

  final public static int flex_end = 2131362896;

  final public static int flex_start = 2131362897;

  final public static int flip = 2131362898;

  final public static int flipper_img = 2131362899;

  final public static int floating = 2131362900;

  final public static int floatingButton1 = 2131362902;

  final public static int forever = 2131362925;

  final public static int ghost_view = 2131362948;

  final public static int ghost_view_holder = 2131362949;

  final public static int gifImage = 2131362950;

  final public static int gone = 2131362967;

  final public static int group_divider = 2131362986;

  final public static int guideline = 2131362993;

  final public static int header_button_1 = 2131363014;

  final public static int header_button_2 = 2131363015;

  final public static int heading = 2131363026;

  final public static int headingBarrier = 2131363027;

  final public static int hide_ime_id = 2131363045;

  final public static int home = 2131363048;

  final public static int homeAsUp = 2131363049;

  final public static int honorRequest = 2131363066;

  final public static int horizontal_only = 2131363074;

  final public static int hours = 2131363077;

  final public static int hours_colon = 2131363078;

  final public static int hours_container = 2131363079;

  final public static int icon_group = 2131363094;

  final public static int icon_only = 2131363097;

  final public static int ifRoom = 2131363100;

  final public static int ignore = 2131363102;

  final public static int ignoreRequest = 2131363103;

  final public static int imageHeading = 2131363109;

  final public static int imageItem = 2131363110;

  final public static int inapp_cover_frame_layout = 2131363158;

  final public static int inapp_cover_image_frame_layout = 2131363159;

  final public static int inapp_half_interstitial_frame_layout = 2131363160;

  final public static int inapp_half_interstitial_image_frame_layout = 2131363161;

  final public static int inapp_interstitial_frame_layout = 2131363165;

  final public static int inapp_interstitial_image_frame_layout = 2131363166;

  final public static int indeterminate = 2131363170;

  final public static int info = 2131363174;

  final public static int interstitial_button1 = 2131363200;

  final public static int interstitial_button2 = 2131363201;

  final public static int interstitial_image = 2131363202;

  final public static int interstitial_relative_layout = 2131363206;

  final public static int interstitial_title = 2131363207;

  final public static int invisible = 2131363208;

  final public static int inward = 2131363209;

  final public static int italic = 2131363212;

  final public static int itemLayout = 2131363216;

  final public static int item_plp_multifilter_content = 2131363228;

  final public static int item_plp_sort_container = 2131363230;

  final public static int item_touch_helper_previous_elevation = 2131363239;

  final public static int jumpToEnd = 2131363252;

  final public static int jumpToStart = 2131363253;

  final public static int labeled = 2131363268;

  final public static int leftArrowPos0 = 2131363283;

  /**
   * leftButton (2131363284) and left_button (2131363287) are distinct constants with different
   * values, as are rightButton (2131364431) and right_button (2131364436); a call site must name
   * the exact spelling it means, because the two styles are not interchangeable.
   */
  final public static int leftButton = 2131363284;

  final public static int left_button = 2131363287;

  final public static int line1 = 2131363302;

  final public static int line3 = 2131363303;

  final public static int list_item = 2131363316;

  final public static int list_view_linear_layout = 2131363318;

  final public static int list_view_no_message_view = 2131363319;

  final public static int list_view_recycler_view = 2131363320;

  final public static int llUnselectedIndicators = 2131363332;

  final public static int m3_side_sheet = 2131363367;

  final public static int marquee = 2131363381;

  final public static int masked = 2131363382;

  final public static int match_constraint = 2131363383;

  final public static int material_clock_display = 2131363386;

  final public static int material_clock_display_and_toggle = 2131363387;

  final public static int material_clock_face = 2131363388;

  final public static int material_clock_hand = 2131363389;

  final public static int material_clock_level = 2131363390;

  final public static int material_clock_period_am_button = 2131363391;

  final public static int material_clock_period_pm_button = 2131363392;

  final public static int material_clock_period_toggle = 2131363393;

  final public static int material_hour_text_input = 2131363394;

  final public static int material_hour_tv = 2131363395;

  final public static int material_label = 2131363396;

  final public static int material_minute_text_input = 2131363397;

  final public static int material_minute_tv = 2131363398;

  final public static int material_textinput_timepicker = 2131363399;

  final public static int material_timepicker_cancel_button = 2131363400;

  final public static int material_timepicker_container = 2131363401;

  final public static int material_timepicker_mode_button = 2131363402;

  final public static int material_timepicker_ok_button = 2131363403;

  final public static int material_timepicker_view = 2131363404;

  final public static int material_value_index = 2131363405;

  final public static int matrix = 2131363406;

  final public static int media_actions = 2131363412;

  final public static int media_image = 2131363414;

  final public static int media_layout = 2131363415;

  final public static int message = 2131363419;

  final public static int messageBar = 2131363423;

  final public static int messageBarContainer = 2131363424;

  final public static int messageBarIcon = 2131363425;

  final public static int messageText = 2131363430;

  final public static int messageTitle = 2131363431;

  final public static int metadata = 2131363440;

  final public static int middle = 2131363441;

  /**
   * min_1 and min_2 are 2131363453 and 2131363454, mins_colon and mins_container follow at
   * 2131363456 and 2131363457, and minutes is 2131363460, so min_2 + 1 (2131363455) is neither the
   * colon nor the container constant.
   */
  final public static int min_1 = 2131363453;

  final public static int min_2 = 2131363454;

  final public static int mini = 2131363455;

  final public static int mins_colon = 2131363456;

  final public static int mins_container = 2131363457;

  final public static int minutes = 2131363460;

  final public static int month_grid = 2131363475;

  final public static int month_navigation_bar = 2131363477;

  final public static int month_navigation_fragment_toggle = 2131363478;

  final public static int month_navigation_next = 2131363479;

  final public static int month_navigation_previous = 2131363480;

  final public static int month_title = 2131363481;

  final public static int motion_base = 2131363485;

  final public static int msg_summary = 2131363494;

  final public static int mtrl_anchor_parent = 2131363496;

  final public static int mtrl_calendar_day_selector_frame = 2131363497;

  final public static int mtrl_calendar_days_of_week = 2131363498;

  final public static int mtrl_calendar_frame = 2131363499;

  final public static int mtrl_calendar_main_pane = 2131363500;

  final public static int mtrl_calendar_months = 2131363501;

  final public static int mtrl_calendar_selection_frame = 2131363502;

  final public static int mtrl_calendar_text_input_frame = 2131363503;

  final public static int mtrl_calendar_year_selector_frame = 2131363504;

  final public static int mtrl_child_content_container = 2131363506;

  final public static int mtrl_motion_snapshot_view = 2131363508;

  final public static int mtrl_picker_fullscreen = 2131363509;

  final public static int mtrl_picker_header = 2131363510;

  final public static int mtrl_picker_header_toggle = 2131363513;

  final public static int mtrl_picker_text_input_date = 2131363514;

  final public static int mtrl_picker_text_input_range_end = 2131363515;

  final public static int mtrl_picker_text_input_range_start = 2131363516;

  final public static int mtrl_picker_title_text = 2131363517;

  final public static int navigation_bar_item_active_indicator_view = 2131363540;

  final public static int navigation_bar_item_icon_container = 2131363541;

  final public static int navigation_bar_item_labels_group = 2131363543;

  final public static int navigation_bar_item_large_label_view = 2131363544;

  final public static int navigation_bar_item_small_label_view = 2131363545;

  final public static int navigation_header_container = 2131363546;

  final public static int negativeButton = 2131363549;

  final public static int never = 2131363551;

  final public static int neverCompleteToEnd = 2131363552;

  final public static int neverCompleteToStart = 2131363553;

  final public static int no_message_view = 2131363573;

  final public static int normal = 2131363589;

  final public static int north = 2131363591;

  final public static int notificationDescription = 2131363597;

  final public static int notificationTitle = 2131363601;

  final public static int notifyMessage = 2131363615;

  final public static int nowrap = 2131363616;

  final public static int on = 2131363645;

  final public static int onAttachStateChangeListener = 2131363646;

  final public static int onDateChanged = 2131363648;

  final public static int open_search_bar_text_view = 2131363658;

  final public static int open_search_view_background = 2131363659;

  final public static int open_search_view_clear_button = 2131363660;

  final public static int open_search_view_edit_text = 2131363664;

  final public static int open_search_view_header_container = 2131363665;

  final public static int open_search_view_root = 2131363666;

  final public static int open_search_view_scrim = 2131363667;

  final public static int open_search_view_search_prefix = 2131363668;

  final public static int open_search_view_toolbar_container = 2131363671;

  final public static int outline = 2131363891;

  final public static int parallax = 2131363906;

  final public static int parentPanel = 2131363911;

  final public static int pathRelative = 2131363921;

  final public static int progress_horizontal = 2131364158;

  final public static int radio = 2131364206;

  final public static int rating_lyt = 2131364230;

  final public static int rectangles = 2131364289;

  final public static int regularPrice = 2131364309;

  final public static int report_drawn = 2131364333;

  final public static int resultsOfText = 2131364348;

  final public static int rightArrowPos0 = 2131364430;

  final public static int rightButton = 2131364431;

  final public static int rightToLeft = 2131364435;

  final public static int right_button = 2131364436;

  final public static int right_icon = 2131364438;

  final public static int root = 2131364479;

  final public static int rounded = 2131364483;

  final public static int row_reverse = 2131364497;

  final public static int save_non_transition_alpha = 2131364504;

  final public static int save_overlay_view = 2131364505;

  final public static int sawtooth = 2131364506;

  final public static int scale = 2131364507;

  final public static int screen = 2131364508;

  final public static int scrollIndicatorDown = 2131364511;

  final public static int scrollIndicatorUp = 2131364512;

  final public static int scrollView = 2131364515;

  final public static int scrollable = 2131364518;

  final public static int searchForText = 2131364526;

  final public static int search_badge = 2131364537;

  final public static int search_bar = 2131364538;

  final public static int search_button = 2131364539;

  final public static int search_voice_btn = 2131364552;

  /**
   * sec_1 and sec_2 are 2131364553 and 2131364554, while seconds and secs_container are 2131364557
   * and 2131364558; code that steps from a digit constant to its unit or container by a fixed
   * offset gets a different result for each unit group.
   */
  final public static int sec_1 = 2131364553;

  final public static int sec_2 = 2131364554;

  final public static int seconds = 2131364557;

  final public static int secs_container = 2131364558;

  final public static int section_content_list = 2131364561;

  final public static int sections_list = 2131364562;

  final public static int select_dialog_listview = 2131364578;

  final public static int selected = 2131364586;

  final public static int selected_dot = 2131364595;

  final public static int selection_box = 2131364597;

  final public static int selection_indicator = 2131364599;

  final public static int selection_type = 2131364601;

  final public static int sep = 2131364603;

  final public static int sep_subtitle = 2131364604;

  final public static int shadow_view = 2131364607;

  final public static int shape_bacground = 2131364608;

  final public static int shareBtn = 2131364609;

  final public static int showCustom = 2131364652;

  final public static int showHome = 2131364653;

  final public static int showTitle = 2131364654;

  final public static int simple_message_relative_layout = 2131364668;

  final public static int sliderDots = 2131364704;

  final public static int small_icon = 2131364710;

  /**
   * small_image1, small_image1_collapsed, small_image2, small_image2_collapsed, small_image3 and
   * small_image3_collapsed take the consecutive values 2131364711 to 2131364716 even though they
   * are declared in two separate places. Each plain constant is therefore two above the previous
   * one: small_image2 - small_image1 is 2, not 1, and small_image1 + 1 is small_image1_collapsed.
   */
  final public static int small_image1 = 2131364711;

  final public static int small_image1_collapsed = 2131364712;

  final public static int small_image2 = 2131364713;

  final public static int small_image3 = 2131364715;

  final public static int snackbar_action = 2131364720;

  final public static int snackbar_text = 2131364723;

  final public static int south = 2131364758;

  final public static int space_around = 2131364759;

  final public static int space_between = 2131364760;

  final public static int space_evenly = 2131364761;

  final public static int spacer = 2131364762;

  final public static int spherical_gl_surface_view = 2131364764;

  final public static int spline = 2131364765;

  final public static int spread = 2131364767;

  final public static int spread_inside = 2131364768;

  final public static int spring = 2131364769;

  final public static int square = 2131364771;

  final public static int src_in = 2131364775;

  final public static int standard = 2131364778;

  final public static int start = 2131364785;

  final public static int startHorizontal = 2131364786;

  final public static int startToEnd = 2131364787;

  final public static int startVertical = 2131364788;

  final public static int static_time = 2131364798;

  final public static int status_bar_latest_event_content = 2131364799;

  final public static int stop = 2131364808;

  final public static int stretch = 2131364811;

  final public static int subcategory_content_item = 2131364828;

  final public static int subcategory_recyclerview = 2131364829;

  final public static int submenuarrow = 2131364830;

  final public static int subtitle = 2131364836;

  final public static int success = 2131364837;

  final public static int swipePager = 2131364846;

  final public static int tabMode = 2131364856;

  final public static int tab_layout = 2131364860;

  final public static int tab_text = 2131364862;

  final public static int tag_transition_group = 2131364873;

  final public static int text2 = 2131364887;

  final public static int textHeading = 2131364892;

  final public static int textItem = 2131364895;

  final public static int textSpacerNoButtons = 2131364897;

  final public static int textSpacerNoTitle = 2131364898;

  final public static int textWatcher = 2131364908;

  final public static int textinput_counter = 2131364927;

  final public static int textinput_error = 2131364928;

  final public static int textinput_helper_text = 2131364929;

  final public static int textinput_prefix_text = 2131364931;

  final public static int textinput_suffix_text = 2131364932;

  final public static int texture_view = 2131364933;

  final public static int time = 2131364950;

  final public static int timer_container = 2131364955;

  final public static int timer_icon = 2131364956;

  final public static int timer_layout = 2131364958;

  final public static int timer_text = 2131364959;

  final public static int timestamp = 2131364969;

  final public static int timestamp_linear_layout = 2131364970;

  final public static int timestamp_relative_layout = 2131364971;

  final public static int titleDividerNoCustom = 2131364975;

  final public static int titleImage = 2131364976;

  final public static int titleLayout = 2131364977;

  final public static int title_template = 2131364982;

  final public static int toolbarContainer = 2131364988;

  final public static int toolbarTitle = 2131364992;

  final public static int toolbarTitleRight = 2131364993;

  final public static int topPanel = 2131365002;

  final public static int top_level_layout = 2131365010;

  final public static int touch_outside = 2131365022;

  final public static int transition_current_scene = 2131365036;

  final public static int triangle = 2131365053;

  final public static int unchecked = 2131365104;

  final public static int uniform = 2131365105;

  final public static int unlabeled = 2131365108;

  final public static int up = 2131365109;

  final public static int useLogo = 2131365129;

  final public static int vertical_only = 2131365156;

  final public static int video_decoder_gl_surface_view = 2131365160;

  final public static int view_offset_helper = 2131365172;

  final public static int view_transition = 2131365177;

  final public static int visible = 2131365182;

  final public static int west = 2131365203;

  final public static int when_playing = 2131365204;

  final public static int wide = 2131365206;

  final public static int wishList = 2131365213;

  final public static int withText = 2131365226;

  final public static int with_icon = 2131365227;

  final public static int withinBounds = 2131365228;

  final public static int wrap = 2131365230;

  final public static int wrap_content = 2131365231;

  final public static int wrap_content_constrained = 2131365232;

  final public static int wrap_reverse = 2131365233;

  final public static int x_left = 2131365238;

  final public static int x_right = 2131365239;

  final public static int zoom = 2131365246;

  /**
   * The accessibility_custom_action_N values follow the textual order of the suffix, not its
   * numeric order: 0, 1, 10, 11 to 19, then 2, 20 to 29, then 3, 30, 31, then 4 to 9. So
   * accessibility_custom_action_0 + n matches index n only for n of 0 or 1. For example,
   * accessibility_custom_action_0 + 2 is 2131361820, which is accessibility_custom_action_10,
   * while accessibility_custom_action_2 is 2131361830. Look an index up through the named fields
   * rather than by adding an offset.
   */
  final public static int accessibility_custom_action_0 = 2131361818;

  final public static int accessibility_custom_action_1 = 2131361819;

  final public static int accessibility_custom_action_10 = 2131361820;

  final public static int accessibility_custom_action_11 = 2131361821;

  final public static int accessibility_custom_action_12 = 2131361822;

  final public static int accessibility_custom_action_13 = 2131361823;

  final public static int accessibility_custom_action_14 = 2131361824;

  final public static int accessibility_custom_action_15 = 2131361825;

  final public static int accessibility_custom_action_16 = 2131361826;

  final public static int accessibility_custom_action_17 = 2131361827;

  final public static int accessibility_custom_action_18 = 2131361828;

  final public static int accessibility_custom_action_19 = 2131361829;

  final public static int accessibility_custom_action_2 = 2131361830;

  final public static int accessibility_custom_action_20 = 2131361831;

  final public static int accessibility_custom_action_21 = 2131361832;

  final public static int accessibility_custom_action_22 = 2131361833;

  final public static int accessibility_custom_action_23 = 2131361834;

  final public static int accessibility_custom_action_24 = 2131361835;

  final public static int accessibility_custom_action_25 = 2131361836;

  final public static int accessibility_custom_action_26 = 2131361837;

  final public static int accessibility_custom_action_27 = 2131361838;

  final public static int accessibility_custom_action_28 = 2131361839;

  final public static int accessibility_custom_action_29 = 2131361840;

  final public static int accessibility_custom_action_3 = 2131361841;

  final public static int accessibility_custom_action_30 = 2131361842;

  final public static int accessibility_custom_action_31 = 2131361843;

  final public static int accessibility_custom_action_4 = 2131361844;

  final public static int accessibility_custom_action_5 = 2131361845;

  final public static int accessibility_custom_action_6 = 2131361846;

  final public static int accessibility_custom_action_7 = 2131361847;

  final public static int accessibility_custom_action_8 = 2131361848;

  final public static int accessibility_custom_action_9 = 2131361849;

  final public static int accessibility_action_clickable_span = 2131361817;

  final public static int action_bar = 2131361880;

  final public static int app_name = 2131362003;

  final public static int glide_custom_view_target_tag = 2131362960;

  final public static int mtrl_card_checked_layer_id = 2131363505;

  final public static int pdpContent = 2131363944;

  final public static int pdpContentRv = 2131363945;

  final public static int productItemEndSpacing = 2131364099;

  final public static int productItemLayout = 2131364100;

  final public static int productItemStartSpacing = 2131364101;

  final public static int special_effects_controller_view_tag = 2131364763;

  final public static int tag_accessibility_actions = 2131364864;

  final public static int tag_accessibility_clickable_spans = 2131364865;

  final public static int tag_accessibility_heading = 2131364866;

  final public static int tag_accessibility_pane_title = 2131364867;

  final public static int text_input_end_icon = 2131364913;

  final public static int aPlusContentRv = 2131361808;

  final public static int aPlusContentView = 2131361809;

  final public static int above = 2131361815;

  final public static int accelerate = 2131361816;

  final public static int action = 2131361870;

  final public static int actionBtn = 2131361872;

  final public static int actionIcon = 2131361877;

  final public static int actualPrice = 2131361915;

  final public static int addToBagBtn = 2131361921;

  final public static int addToCartAnimationImage = 2131361923;

  final public static int addToCartAnimationText = 2131361924;

  final public static int address = 2131361942;

  final public static int addressLayout = 2131361947;

  final public static int addressRecyclerView = 2131361949;

  final public static int button = 2131362154;

  final public static int buttonPanel = 2131362163;

  final public static int cancel_button = 2131362186;

  final public static int codeFrame = 2131362320;

  final public static int container = 2131362387;

  final public static int contents = 2131362401;

  final public static int continue_button = 2131362408;

  final public static int coordinator = 2131362412;

  final public static int countdown_title = 2131362417;

  final public static int counterclockwise = 2131362418;

  final public static int date_picker_actions = 2131362470;

  /**
   * exo_ffwd (2131362755) is one below exo_ffwd_with_amount (2131362756), and exo_rew (2131362777)
   * is one below exo_rew_with_amount (2131362778), although each pair is split across distant
   * declarations.
   */
  final public static int exo_ffwd = 2131362755;

  final public static int exo_rew = 2131362777;

  final public static int exo_vr = 2131362789;

  final public static int final_countdown_layout = 2131362880;

  final public static int flexLayout = 2131362895;

  final public static int footer_button_1 = 2131362914;

  final public static int footer_button_2 = 2131362915;

  final public static int footer_frame_layout = 2131362917;

  final public static int footer_icon = 2131362918;

  final public static int footer_linear_layout_1 = 2131362919;

  final public static int footer_linear_layout_2 = 2131362920;

  final public static int footer_linear_layout_3 = 2131362921;

  final public static int footer_message = 2131362922;

  final public static int footer_relative_layout = 2131362923;

  final public static int footer_title = 2131362924;

  final public static int fragment_container_view_tag = 2131362935;

  final public static int frost = 2131362938;

  final public static int fullscreen_header = 2131362943;

  final public static int half_interstitial_button1 = 2131362998;

  final public static int half_interstitial_button2 = 2131362999;

  final public static int half_interstitial_image = 2131363000;

  final public static int half_interstitial_image_relative_layout = 2131363001;

  final public static int half_interstitial_linear_layout = 2131363002;

  final public static int half_interstitial_message = 2131363003;

  final public static int half_interstitial_relative_layout = 2131363004;

  final public static int half_interstitial_title = 2131363005;

  final public static int header = 2131363008;

  final public static int headerLayout = 2131363013;

  final public static int header_frame_layout = 2131363017;

  final public static int header_icon = 2131363018;

  final public static int header_linear_layout_1 = 2131363019;

  final public static int header_linear_layout_2 = 2131363020;

  final public static int header_linear_layout_3 = 2131363021;

  final public static int header_message = 2131363022;

  final public static int header_relative_layout = 2131363023;

  final public static int header_text = 2131363024;

  final public static int header_title = 2131363025;

  /**
   * hour_1 and hour_2 (2131363075, 2131363076) come directly before hours, hours_colon and
   * hours_container (2131363077 to 2131363079), so in this group, unlike the minute and second
   * groups, the digit, unit, colon and container values are contiguous.
   */
  final public static int hour_1 = 2131363075;

  final public static int hour_2 = 2131363076;

  final public static int icon_container = 2131363093;

  final public static int icon_message_frame_layout = 2131363095;

  final public static int icon_message_relative_layout = 2131363096;

  final public static int icon_progress_frame_layout = 2131363098;

  final public static int image = 2131363105;

  final public static int image_carousel_viewpager = 2131363121;

  final public static int image_cod = 2131363122;

  final public static int image_icon = 2131363126;

  final public static int immediateStop = 2131363152;

  final public static int inapp_activity_content_container = 2131363156;

  final public static int inapp_activity_relative_layout = 2131363157;

  final public static int inapp_html_footer_frame_layout = 2131363162;

  final public static int inapp_html_full_relative_layout = 2131363163;

  final public static int inapp_html_header_frame_layout = 2131363164;

  final public static int inbox_linear_layout = 2131363167;

  final public static int included = 2131363168;

  /**
   * info1 to info3 (2131363175 to 2131363177) follow info (2131363174, declared earlier), so info
   * + n gives infoN for n from 1 to 3.
   */
  final public static int info1 = 2131363175;

  final public static int info2 = 2131363176;

  final public static int info3 = 2131363177;

  final public static int interstitial_image_relative_layout = 2131363203;

  final public static int interstitial_linear_layout = 2131363204;

  final public static int interstitial_message = 2131363205;

  final public static int large_icon = 2131363274;

  final public static int layout = 2131363277;

  final public static int leftToRight = 2131363286;

  final public static int legacy = 2131363289;

  final public static int light = 2131363297;

  final public static int linear = 2131363306;

  final public static int list_view_fragment = 2131363317;

  final public static int loader = 2131363347;

  final public static int media_controller_compat_view_tag = 2131363413;

  final public static int msg = 2131363492;

  final public static int mtrl_internal_children_alpha_tag = 2131363507;

  final public static int mtrl_picker_header_selection_text = 2131363511;

  final public static int mtrl_picker_header_title_and_selection = 2131363512;

  final public static int mtrl_view_tag_bottom_padding = 2131363518;

  final public static int nddCard = 2131363547;

  final public static int notificationIntentLayout = 2131363599;

  final public static int notification_background = 2131363602;

  final public static int notification_info = 2131363606;

  final public static int notification_main = 2131363610;

  final public static int notification_main_column = 2131363611;

  final public static int notification_main_column_container = 2131363612;

  final public static int open_search_view_content_container = 2131363661;

  final public static int open_search_view_divider = 2131363662;

  final public static int open_search_view_dummy_toolbar = 2131363663;

  final public static int open_search_view_status_bar_spacer = 2131363669;

  final public static int open_search_view_toolbar = 2131363670;

  final public static int outward = 2131363892;

  final public static int overshoot = 2131363894;

  final public static int parent_matrix = 2131363914;

  final public static int path = 2131363920;

  final public static int percent = 2131363970;

  final public static int pin = 2131363985;

  final public static int pinCodeLayout = 2131363992;

  final public static int plpForegroundTransitionWrapper = 2131364005;

  final public static int position = 2131364054;

  final public static int positiveButton = 2131364056;

  final public static int postLayout = 2131364057;

  final public static int pressed = 2131364066;

  final public static int product_action = 2131364119;

  final public static int product_name = 2131364133;

  final public static int product_price = 2131364136;

  final public static int productclass_recyclerview = 2131364141;

  final public static int progress_bar = 2131364151;

  final public static int progress_circular = 2131364155;

  final public static int progress_container = 2131364156;

  final public static int promoCode = 2131364163;

  final public static int promoViewLayout = 2131364170;

  final public static int read_circle = 2131364238;

  final public static int resource = 2131364345;

  final public static int reverseSawtooth = 2131364422;

  final public static int right_side = 2131364439;

  final public static int row_index_key = 2131364496;

  final public static int sharedValueSet = 2131364614;

  final public static int shortcut = 2131364650;

  final public static int simple_message_frame_layout = 2131364667;

  final public static int simple_progress_frame_layout = 2131364669;

  final public static int sizeSelectionLayout = 2131364688;

  final public static int skipped = 2131364701;

  final public static int slide = 2131364703;

  final public static int small_image2_collapsed = 2131364714;

  final public static int small_image3_collapsed = 2131364716;

  final public static int snackbar_root = 2131364722;

  final public static int sort_by_recycler_view = 2131364746;

  final public static int split_action_bar = 2131364766;

  final public static int square_media_image = 2131364773;

  final public static int src_atop = 2131364774;

  final public static int src_over = 2131364776;

  final public static int staticLayout = 2131364796;

  final public static int staticPostLayout = 2131364797;

  final public static int sttDivider = 2131364812;

  final public static int sttGoToTopText = 2131364813;

  final public static int sttProductImage = 2131364814;

  final public static int sttProductName = 2131364815;

  final public static int sttTopIcon = 2131364816;

  final public static int submit_area = 2131364833;

  final public static int tVRatingConfirmation = 2131364849;

  final public static int tab_indicator = 2131364859;

  final public static int tag_on_apply_window_listener = 2131364868;

  final public static int tag_on_receive_content_listener = 2131364869;

  final public static int tag_on_receive_content_mime_types = 2131364870;

  final public static int tag_screen_reader_focusable = 2131364871;

  final public static int tag_state_description = 2131364872;

  final public static int tag_unhandled_key_event_manager = 2131364874;

  final public static int tag_unhandled_key_listeners = 2131364875;

  final public static int tag_window_insets_animation_callback = 2131364876;

  final public static int template_layout = 2131364878;

  final public static int text_input_error_icon = 2131364914;

  final public static int text_input_start_icon = 2131364916;

  final public static int textinput_placeholder = 2131364930;

  final public static int transition_clip = 2131365035;

  final public static int transition_image_transform = 2131365037;

  final public static int transition_layout_save = 2131365038;

  final public static int transition_pause_alpha = 2131365039;

  final public static int transition_position = 2131365040;

  final public static int transition_scene_layoutid_cache = 2131365041;

  final public static int transition_transform = 2131365042;

  final public static int video_frame = 2131365161;

  final public static int viewStub = 2131365167;

  final public static int view_flipper = 2131365170;

  final public static int view_tree_lifecycle_owner = 2131365178;

  final public static int view_tree_on_back_pressed_dispatcher_owner = 2131365179;

  final public static int view_tree_saved_state_registry_owner = 2131365180;

  final public static int view_tree_view_model_store_owner = 2131365181;

  final public static int visible_removing_fragment_view_tag = 2131365183;

  /**
   * Declaring this constructor private suppresses the public no-argument constructor Java would
   * otherwise add, so no code outside this class can create an instance.
   */
  private ViewIds() {}
}
