package in.zennobex.android.hscart;

/**
 * View ids used by the cart module.
 */
@SuppressWarnings("unused")
public final class ViewIds {
	/**
	 * The class holds only static id constants, so the private constructor keeps it from being
	 * instantiated. Together with the final modifier, it also rules out subclasses. Code should
	 * read the fields statically, for example ViewIds.toolbar. Every field copies the R.id entry
	 * of the same name. Renaming or removing an id in the resources therefore breaks compilation
	 * here until the matching field is changed as well.
	 */
	private ViewIds() {
	}
	
	/** @see R.id#BOTTOM_END */
	public static final int BOTTOM_END = R.id.BOTTOM_END;
	
	/** @see R.id#BOTTOM_START */
	public static final int BOTTOM_START = R.id.BOTTOM_START;
	
	/** @see R.id#NO_DEBUG */
	public static final int NO_DEBUG = R.id.NO_DEBUG;
	
	/** @see R.id#SHOW_ALL */
	public static final int SHOW_ALL = R.id.SHOW_ALL;
	
	/** @see R.id#SHOW_PATH */
	public static final int SHOW_PATH = R.id.SHOW_PATH;
	
	/** @see R.id#SHOW_PROGRESS */
	public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
	
	/** @see R.id#TOP_END */
	public static final int TOP_END = R.id.TOP_END;
	
	/** @see R.id#TOP_START */
	public static final int TOP_START = R.id.TOP_START;
	
	/** @see R.id#above */
	public static final int above = R.id.above;
	
	/** @see R.id#accelerate */
	public static final int accelerate = R.id.accelerate;
	
	/** @see R.id#accessibility_action_clickable_span */
	public static final int accessibility_action_clickable_span =
			R.id.accessibility_action_clickable_span;
	
	/** @see R.id#accessibility_custom_action_0 */
	public static final int accessibility_custom_action_0 =
			R.id.accessibility_custom_action_0;
	
	/** @see R.id#accessibility_custom_action_1 */
	public static final int accessibility_custom_action_1 =
			R.id.accessibility_custom_action_1;
	
	/** @see R.id#accessibility_custom_action_10 */
	public static final int accessibility_custom_action_10 =
			R.id.accessibility_custom_action_10;
	
	/** @see R.id#accessibility_custom_action_11 */
	public static final int accessibility_custom_action_11 =
			R.id.accessibility_custom_action_11;
	
	/** @see R.id#accessibility_custom_action_12 */
	public static final int accessibility_custom_action_12 =
			R.id.accessibility_custom_action_12;
	
	/** @see R.id#accessibility_custom_action_13 */
	public static final int accessibility_custom_action_13 =
			R.id.accessibility_custom_action_13;
	
	/** @see R.id#accessibility_custom_action_14 */
	public static final int accessibility_custom_action_14 =
			R.id.accessibility_custom_action_14;
	
	/** @see R.id#accessibility_custom_action_15 */
	public static final int accessibility_custom_action_15 =
			R.id.accessibility_custom_action_15;
	
	/** @see R.id#accessibility_custom_action_16 */
	public static final int accessibility_custom_action_16 =
			R.id.accessibility_custom_action_16;
	
	/** @see R.id#accessibility_custom_action_17 */
	public static final int accessibility_custom_action_17 =
			R.id.accessibility_custom_action_17;
	
	/** @see R.id#accessibility_custom_action_18 */
	public static final int accessibility_custom_action_18 =
			R.id.accessibility_custom_action_18;
	
	/** @see R.id#accessibility_custom_action_19 */
	public static final int accessibility_custom_action_19 =
			R.id.accessibility_custom_action_19;
	
	/** @see R.id#accessibility_custom_action_2 */
	public static final int accessibility_custom_action_2 =
			R.id.accessibility_custom_action_2;
	
	/** @see R.id#accessibility_custom_action_20 */
	public static final int accessibility_custom_action_20 =
			R.id.accessibility_custom_action_20;
	
	/** @see R.id#accessibility_custom_action_21 */
	public static final int accessibility_custom_action_21 =
			R.id.accessibility_custom_action_21;
	
	/** @see R.id#accessibility_custom_action_22 */
	public static final int accessibility_custom_action_22 =
			R.id.accessibility_custom_action_22;
	
	/** @see R.id#accessibility_custom_action_23 */
	public static final int accessibility_custom_action_23 =
			R.id.accessibility_custom_action_23;
	
	/** @see R.id#accessibility_custom_action_24 */
	public static final int accessibility_custom_action_24 =
			R.id.accessibility_custom_action_24;
	
	/** @see R.id#accessibility_custom_action_25 */
	public static final int accessibility_custom_action_25 =
			R.id.accessibility_custom_action_25;
	
	/** @see R.id#accessibility_custom_action_26 */
	public static final int accessibility_custom_action_26 =
			R.id.accessibility_custom_action_26;
	
	/** @see R.id#accessibility_custom_action_27 */
	public static final int accessibility_custom_action_27 =
			R.id.accessibility_custom_action_27;
	
	/** @see R.id#accessibility_custom_action_28 */
	public static final int accessibility_custom_action_28 =
			R.id.accessibility_custom_action_28;
	
	/** @see R.id#accessibility_custom_action_29 */
	public static final int accessibility_custom_action_29 =
			R.id.accessibility_custom_action_29;
	
	/** @see R.id#accessibility_custom_action_3 */
	public static final int accessibility_custom_action_3 =
			R.id.accessibility_custom_action_3;
	
	/** @see R.id#accessibility_custom_action_30 */
	public static final int accessibility_custom_action_30 =
			R.id.accessibility_custom_action_30;
	
	/** @see R.id#accessibility_custom_action_31 */
	public static final int accessibility_custom_action_31 =
			R.id.accessibility_custom_action_31;
	
	/** @see R.id#accessibility_custom_action_4 */
	public static final int accessibility_custom_action_4 =
			R.id.accessibility_custom_action_4;
	
	/** @see R.id#accessibility_custom_action_5 */
	public static final int accessibility_custom_action_5 =
			R.id.accessibility_custom_action_5;
	
	/** @see R.id#accessibility_custom_action_6 */
	public static final int accessibility_custom_action_6 =
			R.id.accessibility_custom_action_6;
	
	/** @see R.id#accessibility_custom_action_7 */
	public static final int accessibility_custom_action_7 =
			R.id.accessibility_custom_action_7;
	
	/** @see R.id#accessibility_custom_action_8 */
	public static final int accessibility_custom_action_8 =
			R.id.accessibility_custom_action_8;
	
	/** @see R.id#accessibility_custom_action_9 */
	public static final int accessibility_custom_action_9 =
			R.id.accessibility_custom_action_9;
	
	/** @see R.id#action0 */
	public static final int action0 = R.id.action0;
	
	/** @see R.id#actionDown */
	public static final int actionDown = R.id.actionDown;
	
	/** @see R.id#actionDownUp */
	public static final int actionDownUp = R.id.actionDownUp;
	
	/** @see R.id#actionUp */
	public static final int actionUp = R.id.actionUp;
	
	/** @see R.id#action_bar */
	public static final int action_bar = R.id.action_bar;
	
	/** @see R.id#action_bar_activity_content */
	public static final int action_bar_activity_content =
			R.id.action_bar_activity_content;
	
	/** @see R.id#action_bar_container */
	public static final int action_bar_container = R.id.action_bar_container;
	
	/** @see R.id#action_bar_root */
	public static final int action_bar_root = R.id.action_bar_root;
	
	/** @see R.id#action_bar_spinner */
	public static final int action_bar_spinner = R.id.action_bar_spinner;
	
	/** @see R.id#action_bar_subtitle */
	public static final int action_bar_subtitle = R.id.action_bar_subtitle;
	
	/** @see R.id#action_bar_title */
	public static final int action_bar_title = R.id.action_bar_title;
	
	/** @see R.id#action_container */
	public static final int action_container = R.id.action_container;
	
	/** @see R.id#action_context_bar */
	public static final int action_context_bar = R.id.action_context_bar;
	
	/** @see R.id#action_divider */
	public static final int action_divider = R.id.action_divider;
	
	/** @see R.id#action_image */
	public static final int action_image = R.id.action_image;
	
	/** @see R.id#action_menu_divider */
	public static final int action_menu_divider = R.id.action_menu_divider;
	
	/** @see R.id#action_menu_presenter */
	public static final int action_menu_presenter = R.id.action_menu_presenter;
	
	/** @see R.id#action_mode_bar */
	public static final int action_mode_bar = R.id.action_mode_bar;
	
	/** @see R.id#action_mode_bar_stub */
	public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
	
	/** @see R.id#action_mode_close_button */
	public static final int action_mode_close_button =
			R.id.action_mode_close_button;
	
	/** @see R.id#action_text */
	public static final int action_text = R.id.action_text;
	
	/** @see R.id#actions */
	public static final int actions = R.id.actions;
	
	/** @see R.id#activity_chooser_view_content */
	public static final int activity_chooser_view_content =
			R.id.activity_chooser_view_content;
	
	/** @see R.id#actualPrice */
	public static final int actualPrice = R.id.actualPrice;
	
	/** @see R.id#actualPriceGroup */
	public static final int actualPriceGroup = R.id.actualPriceGroup;
	
	/** @see R.id#actualPriceSymbol */
	public static final int actualPriceSymbol = R.id.actualPriceSymbol;
	
	/** @see R.id#add */
	public static final int add = R.id.add;
	
	/** @see R.id#add_iocn */
	public static final int add_iocn = R.id.add_iocn;
	
	/** @see R.id#address1 */
	public static final int address1 = R.id.address1;
	
	/** @see R.id#address2 */
	public static final int address2 = R.id.address2;
	
	/** @see R.id#address_placeholder */
	public static final int address_placeholder = R.id.address_placeholder;
	
	/** @see R.id#adjust_height */
	public static final int adjust_height = R.id.adjust_height;
	
	/** @see R.id#adjust_width */
	public static final int adjust_width = R.id.adjust_width;
	
	/** @see R.id#alertTitle */
	public static final int alertTitle = R.id.alertTitle;
	
	/** @see R.id#aligned */
	public static final int aligned = R.id.aligned;
	
	/** @see R.id#all */
	public static final int all = R.id.all;
	
	/** @see R.id#allStates */
	public static final int allStates = R.id.allStates;
	
	/** @see R.id#always */
	public static final int always = R.id.always;
	
	/** @see R.id#animateToEnd */
	public static final int animateToEnd = R.id.animateToEnd;
	
	/** @see R.id#animateToStart */
	public static final int animateToStart = R.id.animateToStart;
	
	/** @see R.id#antiClockwise */
	public static final int antiClockwise = R.id.antiClockwise;
	
	/** @see R.id#anticipate */
	public static final int anticipate = R.id.anticipate;
	
	/** @see R.id#appCompatImageView */
	public static final int appCompatImageView = R.id.appCompatImageView;
	
	/** @see R.id#appConfig */
	public static final int appConfig = R.id.appConfig;
	
	/** @see R.id#app_name */
	public static final int app_name = R.id.app_name;
	
	/** @see R.id#appbar */
	public static final int appbar = R.id.appbar;
	
	/** @see R.id#apply_filter */
	public static final int apply_filter = R.id.apply_filter;
	
	/** @see R.id#apply_loader */
	public static final int apply_loader = R.id.apply_loader;
	
	/** @see R.id#arc */
	public static final int arc = R.id.arc;
	
	/** @see R.id#arrowIcon */
	public static final int arrowIcon = R.id.arrowIcon;
	
	/** @see R.id#arrowRight */
	public static final int arrowRight = R.id.arrowRight;
	
	/** @see R.id#asConfigured */
	public static final int asConfigured = R.id.asConfigured;
	
	/** @see R.id#async */
	public static final int async = R.id.async;
	
	/** @see R.id#auto */
	public static final int auto = R.id.auto;
	
	/** @see R.id#autoComplete */
	public static final int autoComplete = R.id.autoComplete;
	
	/** @see R.id#autoCompleteToEnd */
	public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;
	
	/** @see R.id#autoCompleteToStart */
	public static final int autoCompleteToStart = R.id.autoCompleteToStart;
	
	/** @see R.id#automatic */
	public static final int automatic = R.id.automatic;
	
	/** @see R.id#axisRelative */
	public static final int axisRelative = R.id.axisRelative;
	
	/** @see R.id#backgroundImage */
	public static final int backgroundImage = R.id.backgroundImage;
	
	/** @see R.id#barrier */
	public static final int barrier = R.id.barrier;
	
	/** @see R.id#baseDialogLayout */
	public static final int baseDialogLayout = R.id.baseDialogLayout;
	
	/** @see R.id#baseline */
	public static final int baseline = R.id.baseline;
	
	/** @see R.id#beginning */
	public static final int beginning = R.id.beginning;
	
	/** @see R.id#below */
	public static final int below = R.id.below;
	
	/** @see R.id#bestChoice */
	public static final int bestChoice = R.id.bestChoice;
	
	/** @see R.id#big_image */
	public static final int big_image = R.id.big_image;
	
	/** @see R.id#blackView */
	public static final int blackView = R.id.blackView;
	
	/** @see R.id#blocking */
	public static final int blocking = R.id.blocking;
	
	/** @see R.id#body_linear_layout */
	public static final int body_linear_layout = R.id.body_linear_layout;
	
	/** @see R.id#bottom */
	public static final int bottom = R.id.bottom;
	
	/** @see R.id#bounce */
	public static final int bounce = R.id.bounce;
	
	/** @see R.id#brandLabel */
	public static final int brandLabel = R.id.brandLabel;
	
	/** @see R.id#button */
	public static final int button = R.id.button;
	
	/** @see R.id#buttonPanel */
	public static final int buttonPanel = R.id.buttonPanel;
	
	/** @see R.id#buttonText */
	public static final int buttonText = R.id.buttonText;
	
	/** @see R.id#buy_price */
	public static final int buy_price = R.id.buy_price;
	
	/** @see R.id#callMeasure */
	public static final int callMeasure = R.id.callMeasure;
	
	/** @see R.id#cancelQuantityBtn */
	public static final int cancelQuantityBtn = R.id.cancelQuantityBtn;
	
	/** @see R.id#cancelRemoveBtn */
	public static final int cancelRemoveBtn = R.id.cancelRemoveBtn;
	
	/** @see R.id#cancel_action */
	public static final int cancel_action = R.id.cancel_action;
	
	/** @see R.id#cancel_button */
	public static final int cancel_button = R.id.cancel_button;
	
	/** @see R.id#carouselView */
	public static final int carouselView = R.id.carouselView;
	
	/** @see R.id#carousel_image */
	public static final int carousel_image = R.id.carousel_image;
	
	/** @see R.id#carousel_image_left */
	public static final int carousel_image_left = R.id.carousel_image_left;
	
	/** @see R.id#carousel_image_right */
	public static final int carousel_image_right = R.id.carousel_image_right;
	
	/** @see R.id#carousel_linear_layout */
	public static final int carousel_linear_layout = R.id.carousel_linear_layout;
	
	/** @see R.id#carousel_message_relative_layout */
	public static final int carousel_message_relative_layout =
			R.id.carousel_message_relative_layout;
	
	/** @see R.id#carousel_relative_layout */
	public static final int carousel_relative_layout =
			R.id.carousel_relative_layout;
	
	/** @see R.id#carousel_timestamp */
	public static final int carousel_timestamp = R.id.carousel_timestamp;
	
	/** @see R.id#carryVelocity */
	public static final int carryVelocity = R.id.carryVelocity;
	
	/** @see R.id#cartIcon */
	public static final int cartIcon = R.id.cartIcon;
	
	/** @see R.id#category_content_item */
	public static final int category_content_item = R.id.category_content_item;
	
	/** @see R.id#category_recyclerview */
	public static final int category_recyclerview = R.id.category_recyclerview;
	
	/** @see R.id#center */
	public static final int center = R.id.center;
	
	/** @see R.id#centerCrop */
	public static final int centerCrop = R.id.centerCrop;
	
	/** @see R.id#centerInside */
	public static final int centerInside = R.id.centerInside;
	
	/** @see R.id#chain */
	public static final int chain = R.id.chain;
	
	/** @see R.id#chain2 */
	public static final int chain2 = R.id.chain2;
	
	/** @see R.id#changeQuantity */
	public static final int changeQuantity = R.id.changeQuantity;
	
	/** @see R.id#changeQuantityContainer */
	public static final int changeQuantityContainer =
			R.id.changeQuantityContainer;
	
	/** @see R.id#changeQuantityImage */
	public static final int changeQuantityImage = R.id.changeQuantityImage;
	
	/** @see R.id#changeQuantityLayout */
	public static final int changeQuantityLayout = R.id.changeQuantityLayout;
	
	/** @see R.id#changeQuantityTitle */
	public static final int changeQuantityTitle = R.id.changeQuantityTitle;
	
	/** @see R.id#change_pincode_container */
	public static final int change_pincode_container =
			R.id.change_pincode_container;
	
	/** @see R.id#change_pincode_edittext */
	public static final int change_pincode_edittext =
			R.id.change_pincode_edittext;
	
	/** @see R.id#change_pincode_layout */
	public static final int change_pincode_layout = R.id.change_pincode_layout;
	
	/** @see R.id#checkbox */
	public static final int checkbox = R.id.checkbox;
	
	/** @see R.id#checkbox_layout */
	public static final int checkbox_layout = R.id.checkbox_layout;
	
	/** @see R.id#checked */
	public static final int checked = R.id.checked;
	
	/** @see R.id#checkout_data */
	public static final int checkout_data = R.id.checkout_data;
	
	/** @see R.id#checkout_view */
	public static final int checkout_view = R.id.checkout_view;
	
	/** @see R.id#chevron */
	public static final int chevron = R.id.chevron;
	
	/** @see R.id#chronometer */
	public static final int chronometer = R.id.chronometer;
	
	/** @see R.id#circle_center */
	public static final int circle_center = R.id.circle_center;
	
	/** @see R.id#clarity_fragment_tag */
	public static final int clarity_fragment_tag = R.id.clarity_fragment_tag;
	
	/** @see R.id#clarity_tag */
	public static final int clarity_tag = R.id.clarity_tag;
	
	/** @see R.id#clear_all_disabled */
	public static final int clear_all_disabled = R.id.clear_all_disabled;
	
	/** @see R.id#clear_all_enabled */
	public static final int clear_all_enabled = R.id.clear_all_enabled;
	
	/** @see R.id#clear_pincode */
	public static final int clear_pincode = R.id.clear_pincode;
	
	/** @see R.id#clear_text */
	public static final int clear_text = R.id.clear_text;
	
	/** @see R.id#click_relative_layout */
	public static final int click_relative_layout = R.id.click_relative_layout;
	
	/** @see R.id#clockwise */
	public static final int clockwise = R.id.clockwise;
	
	/** @see R.id#close */
	public static final int close = R.id.close;
	
	/** @see R.id#close_selection */
	public static final int close_selection = R.id.close_selection;
	
	/** @see R.id#close_text */
	public static final int close_text = R.id.close_text;
	
	/** @see R.id#closest */
	public static final int closest = R.id.closest;
	
	/** @see R.id#cloud_upload_icon */
	public static final int cloud_upload_icon = R.id.cloud_upload_icon;
	
	/** @see R.id#cod */
	public static final int cod = R.id.cod;
	
	/** @see R.id#cod_radio */
	public static final int cod_radio = R.id.cod_radio;
	
	/** @see R.id#cod_text */
	public static final int cod_text = R.id.cod_text;
	
	/** @see R.id#collapseActionView */
	public static final int collapseActionView = R.id.collapseActionView;
	
	/** @see R.id#collapsingToolbar */
	public static final int collapsingToolbar = R.id.collapsingToolbar;
	
	/** @see R.id#collectionName */
	public static final int collectionName = R.id.collectionName;
	
	/** @see R.id#colon_1 */
	public static final int colon_1 = R.id.colon_1;
	
	/** @see R.id#colon_2 */
	public static final int colon_2 = R.id.colon_2;
	
	/** @see R.id#colon_3 */
	public static final int colon_3 = R.id.colon_3;
	
	/** @see R.id#column */
	public static final int column = R.id.column;
	
	/** @see R.id#column_reverse */
	public static final int column_reverse = R.id.column_reverse;
	
	/** @see R.id#comp */
	public static final int comp = R.id.comp;
	
	/** @see R.id#compValue */
	public static final int compValue = R.id.compValue;
	
	/** @see R.id#compress */
	public static final int compress = R.id.compress;
	
	/** @see R.id#confirmQuantityBtn */
	public static final int confirmQuantityBtn = R.id.confirmQuantityBtn;
	
	/** @see R.id#confirmRemoveBtn */
	public static final int confirmRemoveBtn = R.id.confirmRemoveBtn;
	
	/** @see R.id#confirm_button */
	public static final int confirm_button = R.id.confirm_button;
	
	/** @see R.id#confirmedDesc */
	public static final int confirmedDesc = R.id.confirmedDesc;
	
	/** @see R.id#constraint */
	public static final int constraint = R.id.constraint;
	
	/** @see R.id#container */
	public static final int container = R.id.container;
	
	/** @see R.id#content */
	public static final int content = R.id.content;
	
	/** @see R.id#contentContainer */
	public static final int contentContainer = R.id.contentContainer;
	
	/** @see R.id#contentLayout */
	public static final int contentLayout = R.id.contentLayout;
	
	/** @see R.id#contentPanel */
	public static final int contentPanel = R.id.contentPanel;
	
	/** @see R.id#content_relative_layout */
	public static final int content_relative_layout = R.id.content_relative_layout;
	
	/** @see R.id#content_view_big */
	public static final int content_view_big = R.id.content_view_big;
	
	/** @see R.id#content_view_small */
	public static final int content_view_small = R.id.content_view_small;
	
	/** @see R.id#contents */
	public static final int contents = R.id.contents;
	
	/** @see R.id#contiguous */
	public static final int contiguous = R.id.contiguous;
	
	/** @see R.id#continueLayout */
	public static final int continueLayout = R.id.continueLayout;
	
	/** @see R.id#continueShopping */
	public static final int continueShopping = R.id.continueShopping;
	
	/** @see R.id#continue_button */
	public static final int continue_button = R.id.continue_button;
	
	/** @see R.id#continuousVelocity */
	public static final int continuousVelocity = R.id.continuousVelocity;
	
	/** @see R.id#coordinator */
	public static final int coordinator = R.id.coordinator;
	
	/** @see R.id#cos */
	public static final int cos = R.id.cos;
	
	/** @see R.id#countdown_title */
	public static final int countdown_title = R.id.countdown_title;
	
	/** @see R.id#counterclockwise */
	public static final int counterclockwise = R.id.counterclockwise;
	
	/** @see R.id#cover_button1 */
	public static final int cover_button1 = R.id.cover_button1;
	
	/** @see R.id#cover_button2 */
	public static final int cover_button2 = R.id.cover_button2;
	
	/** @see R.id#cover_image */
	public static final int cover_image = R.id.cover_image;
	
	/** @see R.id#cover_image_relative_layout */
	public static final int cover_image_relative_layout =
			R.id.cover_image_relative_layout;
	
	/** @see R.id#cover_linear_layout */
	public static final int cover_linear_layout = R.id.cover_linear_layout;
	
	/** @see R.id#cover_message */
	public static final int cover_message = R.id.cover_message;
	
	/** @see R.id#cover_relative_layout */
	public static final int cover_relative_layout = R.id.cover_relative_layout;
	
	/** @see R.id#cover_title */
	public static final int cover_title = R.id.cover_title;
	
	/** @see R.id#cradle */
	public static final int cradle = R.id.cradle;
	
	/** @see R.id#cta1 */
	public static final int cta1 = R.id.cta1;
	
	/** @see R.id#cta2 */
	public static final int cta2 = R.id.cta2;
	
	/** @see R.id#cta3 */
	public static final int cta3 = R.id.cta3;
	
	/** @see R.id#cta4 */
	public static final int cta4 = R.id.cta4;
	
	/** @see R.id#cta5 */
	public static final int cta5 = R.id.cta5;
	
	/** @see R.id#cta_button_1 */
	public static final int cta_button_1 = R.id.cta_button_1;
	
	/** @see R.id#cta_button_2 */
	public static final int cta_button_2 = R.id.cta_button_2;
	
	/** @see R.id#cta_button_3 */
	public static final int cta_button_3 = R.id.cta_button_3;
	
	/** @see R.id#cta_linear_layout */
	public static final int cta_linear_layout = R.id.cta_linear_layout;
	
	/** @see R.id#currentState */
	public static final int currentState = R.id.currentState;
	
	/** @see R.id#custom */
	public static final int custom = R.id.custom;
	
	/** @see R.id#customPanel */
	public static final int customPanel = R.id.customPanel;
	
	/** @see R.id#customTextView */
	public static final int customTextView = R.id.customTextView;
	
	/** @see R.id#customTextView2 */
	public static final int customTextView2 = R.id.customTextView2;
	
	/** @see R.id#cut */
	public static final int cut = R.id.cut;
	
	/** @see R.id#dark */
	public static final int dark = R.id.dark;
	
	/** @see R.id#data */
	public static final int data = R.id.data;
	
	/** @see R.id#dataBinding */
	public static final int dataBinding = R.id.dataBinding;
	
	/** @see R.id#date_picker_actions */
	public static final int date_picker_actions = R.id.date_picker_actions;
	
	/** @see R.id#day_1 */
	public static final int day_1 = R.id.day_1;
	
	/** @see R.id#day_2 */
	public static final int day_2 = R.id.day_2;
	
	/** @see R.id#days */
	public static final int days = R.id.days;
	
	/** @see R.id#days_colon */
	public static final int days_colon = R.id.days_colon;
	
	/** @see R.id#days_container */
	public static final int days_container = R.id.days_container;
	
	/** @see R.id#decelerate */
	public static final int decelerate = R.id.decelerate;
	
	/** @see R.id#decelerateAndComplete */
	public static final int decelerateAndComplete = R.id.decelerateAndComplete;
	
	/** @see R.id#decor_content_parent */
	public static final int decor_content_parent = R.id.decor_content_parent;
	
	/** @see R.id#default_activity_button */
	public static final int default_activity_button = R.id.default_activity_button;
	
	/** @see R.id#delivery_status_icon */
	public static final int delivery_status_icon = R.id.delivery_status_icon;
	
	/** @see R.id#deltaRelative */
	public static final int deltaRelative = R.id.deltaRelative;
	
	/** @see R.id#desc */
	public static final int desc = R.id.desc;
	
	/** @see R.id#design_bottom_sheet */
	public static final int design_bottom_sheet = R.id.design_bottom_sheet;
	
	/** @see R.id#design_menu_item_action_area */
	public static final int design_menu_item_action_area =
			R.id.design_menu_item_action_area;
	
	/** @see R.id#design_menu_item_action_area_stub */
	public static final int design_menu_item_action_area_stub =
			R.id.design_menu_item_action_area_stub;
	
	/** @see R.id#design_menu_item_text */
	public static final int design_menu_item_text = R.id.design_menu_item_text;
	
	/** @see R.id#design_navigation_view */
	public static final int design_navigation_view = R.id.design_navigation_view;
	
	/** @see R.id#dialog_button */
	public static final int dialog_button = R.id.dialog_button;
	
	/** @see R.id#dialog_message */
	public static final int dialog_message = R.id.dialog_message;
	
	/** @see R.id#dialog_title */
	public static final int dialog_title = R.id.dialog_title;
	
	/** @see R.id#disableHome */
	public static final int disableHome = R.id.disableHome;
	
	/** @see R.id#disabled */
	public static final int disabled = R.id.disabled;
	
	/** @see R.id#discount */
	public static final int discount = R.id.discount;
	
	/** @see R.id#discountPercent */
	public static final int discountPercent = R.id.discountPercent;
	
	/** @see R.id#discountedPrice */
	public static final int discountedPrice = R.id.discountedPrice;
	
	/** @see R.id#discountedPriceGroup */
	public static final int discountedPriceGroup = R.id.discountedPriceGroup;
	
	/** @see R.id#discountedPriceSymbol */
	public static final int discountedPriceSymbol = R.id.discountedPriceSymbol;
	
	/** @see R.id#disjoint */
	public static final int disjoint = R.id.disjoint;
	
	/** @see R.id#div_view */
	public static final int div_view = R.id.div_view;
	
	/** @see R.id#divider */
	public static final int divider = R.id.divider;
	
	/** @see R.id#divider1 */
	public static final int divider1 = R.id.divider1;
	
	/** @see R.id#divider2 */
	public static final int divider2 = R.id.divider2;
	
	/** @see R.id#dotLoader */
	public static final int dotLoader = R.id.dotLoader;
	
	/** @see R.id#dotProgressLoader */
	public static final int dotProgressLoader = R.id.dotProgressLoader;
	
	/** @see R.id#dottedDivider */
	public static final int dottedDivider = R.id.dottedDivider;
	
	/** @see R.id#dragAnticlockwise */
	public static final int dragAnticlockwise = R.id.dragAnticlockwise;
	
	/** @see R.id#dragClockwise */
	public static final int dragClockwise = R.id.dragClockwise;
	
	/** @see R.id#dragDown */
	public static final int dragDown = R.id.dragDown;
	
	/** @see R.id#dragEnd */
	public static final int dragEnd = R.id.dragEnd;
	
	/** @see R.id#dragLeft */
	public static final int dragLeft = R.id.dragLeft;
	
	/** @see R.id#dragRight */
	public static final int dragRight = R.id.dragRight;
	
	/** @see R.id#dragStart */
	public static final int dragStart = R.id.dragStart;
	
	/** @see R.id#dragUp */
	public static final int dragUp = R.id.dragUp;
	
	/** @see R.id#dropdown */
	public static final int dropdown = R.id.dropdown;
	
	/** @see R.id#dropdown_menu */
	public static final int dropdown_menu = R.id.dropdown_menu;
	
	/** @see R.id#easeIn */
	public static final int easeIn = R.id.easeIn;
	
	/** @see R.id#easeInOut */
	public static final int easeInOut = R.id.easeInOut;
	
	/** @see R.id#easeOut */
	public static final int easeOut = R.id.easeOut;
	
	/** @see R.id#east */
	public static final int east = R.id.east;
	
	/** @see R.id#edge */
	public static final int edge = R.id.edge;
	
	/** @see R.id#edit_query */
	public static final int edit_query = R.id.edit_query;
	
	/** @see R.id#edit_text_id */
	public static final int edit_text_id = R.id.edit_text_id;
	
	/** @see R.id#elastic */
	public static final int elastic = R.id.elastic;
	
	/** @see R.id#embed */
	public static final int embed = R.id.embed;
	
	/** @see R.id#emptyDesc */
	public static final int emptyDesc = R.id.emptyDesc;
	
	/** @see R.id#emptyDesc2 */
	public static final int emptyDesc2 = R.id.emptyDesc2;
	
	/** @see R.id#emptyImage */
	public static final int emptyImage = R.id.emptyImage;
	
	/** @see R.id#emptyLayout */
	public static final int emptyLayout = R.id.emptyLayout;
	
	/** @see R.id#enabled */
	public static final int enabled = R.id.enabled;
	
	/** @see R.id#end */
	public static final int end = R.id.end;
	
	/** @see R.id#endToStart */
	public static final int endToStart = R.id.endToStart;
	
	/** @see R.id#end_padder */
	public static final int end_padder = R.id.end_padder;
	
	/** @see R.id#error */
	public static final int error = R.id.error;
	
	/** @see R.id#errorContainer */
	public static final int errorContainer = R.id.errorContainer;
	
	/** @see R.id#errorImage */
	public static final int errorImage = R.id.errorImage;
	
	/** @see R.id#errorLayout */
	public static final int errorLayout = R.id.errorLayout;
	
	/** @see R.id#errorMessage */
	public static final int errorMessage = R.id.errorMessage;
	
	/** @see R.id#escape */
	public static final int escape = R.id.escape;
	
	/** @see R.id#exo_ad_overlay */
	public static final int exo_ad_overlay = R.id.exo_ad_overlay;
	
	/** @see R.id#exo_artwork */
	public static final int exo_artwork = R.id.exo_artwork;
	
	/** @see R.id#exo_audio_track */
	public static final int exo_audio_track = R.id.exo_audio_track;
	
	/** @see R.id#exo_basic_controls */
	public static final int exo_basic_controls = R.id.exo_basic_controls;
	
	/** @see R.id#exo_bottom_bar */
	public static final int exo_bottom_bar = R.id.exo_bottom_bar;
	
	/** @see R.id#exo_buffering */
	public static final int exo_buffering = R.id.exo_buffering;
	
	/** @see R.id#exo_center_controls */
	public static final int exo_center_controls = R.id.exo_center_controls;
	
	/** @see R.id#exo_check */
	public static final int exo_check = R.id.exo_check;
	
	/** @see R.id#exo_content_frame */
	public static final int exo_content_frame = R.id.exo_content_frame;
	
	/** @see R.id#exo_controller */
	public static final int exo_controller = R.id.exo_controller;
	
	/** @see R.id#exo_controller_placeholder */
	public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;
	
	/** @see R.id#exo_controls_background */
	public static final int exo_controls_background = R.id.exo_controls_background;
	
	/** @see R.id#exo_duration */
	public static final int exo_duration = R.id.exo_duration;
	
	/** @see R.id#exo_error_message */
	public static final int exo_error_message = R.id.exo_error_message;
	
	/** @see R.id#exo_extra_controls */
	public static final int exo_extra_controls = R.id.exo_extra_controls;
	
	/** @see R.id#exo_extra_controls_scroll_view */
	public static final int exo_extra_controls_scroll_view = R.id.exo_extra_controls_scroll_view;
	
	/** @see R.id#exo_ffwd */
	public static final int exo_ffwd = R.id.exo_ffwd;
	
	/** @see R.id#exo_ffwd_with_amount */
	public static final int exo_ffwd_with_amount = R.id.exo_ffwd_with_amount;
	
	/** @see R.id#exo_fullscreen */
	public static final int exo_fullscreen = R.id.exo_fullscreen;
	
	/** @see R.id#exo_icon */
	public static final int exo_icon = R.id.exo_icon;
	
	/** @see R.id#exo_main_text */
	public static final int exo_main_text = R.id.exo_main_text;
	
	/** @see R.id#exo_minimal_controls */
	public static final int exo_minimal_controls = R.id.exo_minimal_controls;
	
	/** @see R.id#exo_minimal_fullscreen */
	public static final int exo_minimal_fullscreen = R.id.exo_minimal_fullscreen;
	
	/** @see R.id#exo_next */
	public static final int exo_next = R.id.exo_next;
	
	/** @see R.id#exo_overflow_hide */
	public static final int exo_overflow_hide = R.id.exo_overflow_hide;
	
	/** @see R.id#exo_overflow_show */
	public static final int exo_overflow_show = R.id.exo_overflow_show;
	
	/** @see R.id#exo_overlay */
	public static final int exo_overlay = R.id.exo_overlay;
	
	/** @see R.id#exo_pause */
	public static final int exo_pause = R.id.exo_pause;
	
	/** @see R.id#exo_play */
	public static final int exo_play = R.id.exo_play;
	
	/** @see R.id#exo_play_pause */
	public static final int exo_play_pause = R.id.exo_play_pause;
	
	/** @see R.id#exo_playback_speed */
	public static final int exo_playback_speed = R.id.exo_playback_speed;
	
	/** @see R.id#exo_position */
	public static final int exo_position = R.id.exo_position;
	
	/** @see R.id#exo_prev */
	public static final int exo_prev = R.id.exo_prev;
	
	/** @see R.id#exo_progress */
	public static final int exo_progress = R.id.exo_progress;
	
	/** @see R.id#exo_progress_placeholder */
	public static final int exo_progress_placeholder = R.id.exo_progress_placeholder;
	
	/** @see R.id#exo_repeat_toggle */
	public static final int exo_repeat_toggle = R.id.exo_repeat_toggle;
	
	/** @see R.id#exo_rew */
	public static final int exo_rew = R.id.exo_rew;
	
	/** @see R.id#exo_rew_with_amount */
	public static final int exo_rew_with_amount = R.id.exo_rew_with_amount;
	
	/** @see R.id#exo_settings */
	public static final int exo_settings = R.id.exo_settings;
	
	/** @see R.id#exo_settings_listview */
	public static final int exo_settings_listview = R.id.exo_settings_listview;
	
	/** @see R.id#exo_shuffle */
	public static final int exo_shuffle = R.id.exo_shuffle;
	
	/** @see R.id#exo_shutter */
	public static final int exo_shutter = R.id.exo_shutter;
	
	/** @see R.id#exo_sub_text */
	public static final int exo_sub_text = R.id.exo_sub_text;
	
	/** @see R.id#exo_subtitle */
	public static final int exo_subtitle = R.id.exo_subtitle;
	
	/** @see R.id#exo_subtitles */
	public static final int exo_subtitles = R.id.exo_subtitles;
	
	/** @see R.id#exo_text */
	public static final int exo_text = R.id.exo_text;
	
	/** @see R.id#exo_time */
	public static final int exo_time = R.id.exo_time;
	
	/** @see R.id#exo_track_selection_view */
	public static final int exo_track_selection_view = R.id.exo_track_selection_view;
	
	/** @see R.id#exo_vr */
	public static final int exo_vr = R.id.exo_vr;
	
	/** @see R.id#expandListIcon */
	public static final int expandListIcon = R.id.expandListIcon;
	
	/** @see R.id#expand_activities_button */
	public static final int expand_activities_button = R.id.expand_activities_button;
	
	/** @see R.id#expanded_menu */
	public static final int expanded_menu = R.id.expanded_menu;
	
	/** @see R.id#expectedDelivery */
	public static final int expectedDelivery = R.id.expectedDelivery;
	
	/** @see R.id#fade */
	public static final int fade = R.id.fade;
	
	/** @see R.id#fill */
	public static final int fill = R.id.fill;
	
	/** @see R.id#filled */
	public static final int filled = R.id.filled;
	
	/** @see R.id#filterVisualClueImg */
	public static final int filterVisualClueImg = R.id.filterVisualClueImg;
	
	/** @see R.id#filter_apply */
	public static final int filter_apply = R.id.filter_apply;
	
	/** @see R.id#filter_clear */
	public static final int filter_clear = R.id.filter_clear;
	
	/** @see R.id#filter_container */
	public static final int filter_container = R.id.filter_container;
	
	/** @see R.id#filter_content_item_container */
	public static final int filter_content_item_container = R.id.filter_content_item_container;
	
	/** @see R.id#filter_item_header_name */
	public static final int filter_item_header_name = R.id.filter_item_header_name;
	
	/** @see R.id#filter_item_name */
	public static final int filter_item_name = R.id.filter_item_name;
	
	/** @see R.id#filter_item_qty */
	public static final int filter_item_qty = R.id.filter_item_qty;
	
	/** @see R.id#filter_search */
	public static final int filter_search = R.id.filter_search;
	
	/** @see R.id#filter_section_container */
	public static final int filter_section_container = R.id.filter_section_container;
	
	/** @see R.id#filter_section_title */
	public static final int filter_section_title = R.id.filter_section_title;
	
	/** @see R.id#filter_sections */
	public static final int filter_sections = R.id.filter_sections;
	
	/** @see R.id#filter_select_background */
	public static final int filter_select_background = R.id.filter_select_background;
	
	/** @see R.id#filter_select_checkbox */
	public static final int filter_select_checkbox = R.id.filter_select_checkbox;
	
	/** @see R.id#filter_toolbar */
	public static final int filter_toolbar = R.id.filter_toolbar;
	
	/** @see R.id#filters_content */
	public static final int filters_content = R.id.filters_content;
	
	/** @see R.id#filters_content_view */
	public static final int filters_content_view = R.id.filters_content_view;
	
	/** @see R.id#filters_tree_container */
	public static final int filters_tree_container = R.id.filters_tree_container;
	
	/** @see R.id#filters_tree_view */
	public static final int filters_tree_view = R.id.filters_tree_view;
	
	/** @see R.id#fimg */
	public static final int fimg = R.id.fimg;
	
	/** @see R.id#final_countdown_layout */
	public static final int final_countdown_layout = R.id.final_countdown_layout;
	
	/** @see R.id#fit */
	public static final int fit = R.id.fit;
	
	/** @see R.id#fitCenter */
	public static final int fitCenter = R.id.fitCenter;
	
	/** @see R.id#fitEnd */
	public static final int fitEnd = R.id.fitEnd;
	
	/** @see R.id#fitStart */
	public static final int fitStart = R.id.fitStart;
	
	/** @see R.id#fitXY */
	public static final int fitXY = R.id.fitXY;
	
	/** @see R.id#fixed */
	public static final int fixed = R.id.fixed;
	
	/** @see R.id#fixed_height */
	public static final int fixed_height = R.id.fixed_height;
	
	/** @see R.id#fixed_width */
	public static final int fixed_width = R.id.fixed_width;
	
	/** @see R.id#flSelectedIndicatorContainer */
	public static final int flSelectedIndicatorContainer = R.id.flSelectedIndicatorContainer;
	
	/** @see R.id#flexLayout */
	public static final int flexLayout = R.id.flexLayout;
	
	/** @see R.id#flex_end */
	public static final int flex_end = R.id.flex_end;
	
	/** @see R.id#flex_start */
	public static final int flex_start = R.id.flex_start;
	
	/** @see R.id#flip */
	public static final int flip = R.id.flip;
	
	/** @see R.id#flipper_img */
	public static final int flipper_img = R.id.flipper_img;
	
	/** @see R.id#floating */
	public static final int floating = R.id.floating;
	
	/** @see R.id#floatingButton1 */
	public static final int floatingButton1 = R.id.floatingButton1;
	
	/** @see R.id#footer_button_1 */
	public static final int footer_button_1 = R.id.footer_button_1;
	
	/** @see R.id#footer_button_2 */
	public static final int footer_button_2 = R.id.footer_button_2;
	
	/** @see R.id#footer_frame_layout */
	public static final int footer_frame_layout = R.id.footer_frame_layout;
	
	/** @see R.id#footer_icon */
	public static final int footer_icon = R.id.footer_icon;
	
	/** @see R.id#footer_linear_layout_1 */
	public static final int footer_linear_layout_1 = R.id.footer_linear_layout_1;
	
	/** @see R.id#footer_linear_layout_2 */
	public static final int footer_linear_layout_2 = R.id.footer_linear_layout_2;
	
	/** @see R.id#footer_linear_layout_3 */
	public static final int footer_linear_layout_3 = R.id.footer_linear_layout_3;
	
	/** @see R.id#footer_message */
	public static final int footer_message = R.id.footer_message;
	
	/** @see R.id#footer_relative_layout */
	public static final int footer_relative_layout = R.id.footer_relative_layout;
	
	/** @see R.id#footer_title */
	public static final int footer_title = R.id.footer_title;
	
	/** @see R.id#forever */
	public static final int forever = R.id.forever;
	
	/** @see R.id#fragment_container_view_tag */
	public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;
	
	/** @see R.id#frost */
	public static final int frost = R.id.frost;
	
	/** @see R.id#fullscreen_header */
	public static final int fullscreen_header = R.id.fullscreen_header;
	
	/** @see R.id#ghost_view */
	public static final int ghost_view = R.id.ghost_view;
	
	/** @see R.id#ghost_view_holder */
	public static final int ghost_view_holder = R.id.ghost_view_holder;
	
	/** @see R.id#gifImage */
	public static final int gifImage = R.id.gifImage;
	
	/** @see R.id#glide_custom_view_target_tag */
	public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
	
	/** @see R.id#go_back_button */
	public static final int go_back_button = R.id.go_back_button;
	
	/** @see R.id#gone */
	public static final int gone = R.id.gone;
	
	/** @see R.id#group_divider */
	public static final int group_divider = R.id.group_divider;
	
	/** @see R.id#gstMessage */
	public static final int gstMessage = R.id.gstMessage;
	
	/** @see R.id#guideline */
	public static final int guideline = R.id.guideline;
	
	/** @see R.id#half_interstitial_button1 */
	public static final int half_interstitial_button1 = R.id.half_interstitial_button1;
	
	/** @see R.id#half_interstitial_button2 */
	public static final int half_interstitial_button2 = R.id.half_interstitial_button2;
	
	/** @see R.id#half_interstitial_image */
	public static final int half_interstitial_image = R.id.half_interstitial_image;
	
	/** @see R.id#half_interstitial_image_relative_layout */
	public static final int half_interstitial_image_relative_layout = R.id.half_interstitial_image_relative_layout;
	
	/** @see R.id#half_interstitial_linear_layout */
	public static final int half_interstitial_linear_layout = R.id.half_interstitial_linear_layout;
	
	/** @see R.id#half_interstitial_message */
	public static final int half_interstitial_message = R.id.half_interstitial_message;
	
	/** @see R.id#half_interstitial_relative_layout */
	public static final int half_interstitial_relative_layout = R.id.half_interstitial_relative_layout;
	
	/** @see R.id#half_interstitial_title */
	public static final int half_interstitial_title = R.id.half_interstitial_title;
	
	/** @see R.id#hardware */
	public static final int hardware = R.id.hardware;
	
	/** @see R.id#headerLayout */
	public static final int headerLayout = R.id.headerLayout;
	
	/** @see R.id#header_button_1 */
	public static final int header_button_1 = R.id.header_button_1;
	
	/** @see R.id#header_button_2 */
	public static final int header_button_2 = R.id.header_button_2;
	
	/** @see R.id#header_frame_layout */
	public static final int header_frame_layout = R.id.header_frame_layout;
	
	/** @see R.id#header_icon */
	public static final int header_icon = R.id.header_icon;
	
	/** @see R.id#header_linear_layout_1 */
	public static final int header_linear_layout_1 = R.id.header_linear_layout_1;
	
	/** @see R.id#header_linear_layout_2 */
	public static final int header_linear_layout_2 = R.id.header_linear_layout_2;
	
	/** @see R.id#header_linear_layout_3 */
	public static final int header_linear_layout_3 = R.id.header_linear_layout_3;
	
	/** @see R.id#header_message */
	public static final int header_message = R.id.header_message;
	
	/** @see R.id#header_relative_layout */
	public static final int header_relative_layout = R.id.header_relative_layout;
	
	/** @see R.id#header_text */
	public static final int header_text = R.id.header_text;
	
	/** @see R.id#header_title */
	public static final int header_title = R.id.header_title;
	
	/** @see R.id#headingBarrier */
	public static final int headingBarrier = R.id.headingBarrier;
	
	/** @see R.id#hide_ime_id */
	public static final int hide_ime_id = R.id.hide_ime_id;
	
	/** @see R.id#home */
	public static final int home = R.id.home;
	
	/** @see R.id#homeAsUp */
	public static final int homeAsUp = R.id.homeAsUp;
	
	/** @see R.id#honorRequest */
	public static final int honorRequest = R.id.honorRequest;
	
	/** @see R.id#horizontal */
	public static final int horizontal = R.id.horizontal;
	
	/** @see R.id#horizontal_only */
	public static final int horizontal_only = R.id.horizontal_only;
	
	/** @see R.id#hour_1 */
	public static final int hour_1 = R.id.hour_1;
	
	/** @see R.id#hour_2 */
	public static final int hour_2 = R.id.hour_2;
	
	/** @see R.id#hours */
	public static final int hours = R.id.hours;
	
	/** @see R.id#hours_colon */
	public static final int hours_colon = R.id.hours_colon;
	
	/** @see R.id#hours_container */
	public static final int hours_container = R.id.hours_container;
	
	/** @see R.id#hsBrandLabel */
	public static final int hsBrandLabel = R.id.hsBrandLabel;
	
	/** @see R.id#icon */
	public static final int icon = R.id.icon;
	
	/** @see R.id#icon_container */
	public static final int icon_container = R.id.icon_container;
	
	/** @see R.id#icon_group */
	public static final int icon_group = R.id.icon_group;
	
	/** @see R.id#icon_message_frame_layout */
	public static final int icon_message_frame_layout = R.id.icon_message_frame_layout;
	
	/** @see R.id#icon_message_relative_layout */
	public static final int icon_message_relative_layout = R.id.icon_message_relative_layout;
	
	/** @see R.id#icon_only */
	public static final int icon_only = R.id.icon_only;
	
	/** @see R.id#icon_progress_frame_layout */
	public static final int icon_progress_frame_layout = R.id.icon_progress_frame_layout;
	
	/** @see R.id#ifRoom */
	public static final int ifRoom = R.id.ifRoom;
	
	/** @see R.id#ignore */
	public static final int ignore = R.id.ignore;
	
	/** @see R.id#ignoreRequest */
	public static final int ignoreRequest = R.id.ignoreRequest;
	
	/** @see R.id#image */
	public static final int image = R.id.image;
	
	/** @see R.id#imageHeading */
	public static final int imageHeading = R.id.imageHeading;
	
	/** @see R.id#imageItem */
	public static final int imageItem = R.id.imageItem;
	
	/** @see R.id#imageView */
	public static final int imageView = R.id.imageView;
	
	/** @see R.id#imageView2 */
	public static final int imageView2 = R.id.imageView2;
	
	/** @see R.id#image_carousel_viewpager */
	public static final int image_carousel_viewpager = R.id.image_carousel_viewpager;
	
	/** @see R.id#image_cod */
	public static final int image_cod = R.id.image_cod;
	
	/** @see R.id#image_icon */
	public static final int image_icon = R.id.image_icon;
	
	/** @see R.id#immediateStop */
	public static final int immediateStop = R.id.immediateStop;
	
	/** @see R.id#inapp_activity_content_container */
	public static final int inapp_activity_content_container = R.id.inapp_activity_content_container;
	
	/** @see R.id#inapp_activity_relative_layout */
	public static final int inapp_activity_relative_layout = R.id.inapp_activity_relative_layout;
	
	/** @see R.id#inapp_cover_frame_layout */
	public static final int inapp_cover_frame_layout = R.id.inapp_cover_frame_layout;
	
	/** @see R.id#inapp_cover_image_frame_layout */
	public static final int inapp_cover_image_frame_layout = R.id.inapp_cover_image_frame_layout;
	
	/** @see R.id#inapp_half_interstitial_frame_layout */
	public static final int inapp_half_interstitial_frame_layout = R.id.inapp_half_interstitial_frame_layout;
	
	/** @see R.id#inapp_half_interstitial_image_frame_layout */
	public static final int inapp_half_interstitial_image_frame_layout = R.id.inapp_half_interstitial_image_frame_layout;
	
	/** @see R.id#inapp_html_footer_frame_layout */
	public static final int inapp_html_footer_frame_layout = R.id.inapp_html_footer_frame_layout;
	
	/** @see R.id#inapp_html_full_relative_layout */
	public static final int inapp_html_full_relative_layout = R.id.inapp_html_full_relative_layout;
	
	/** @see R.id#inapp_html_header_frame_layout */
	public static final int inapp_html_header_frame_layout = R.id.inapp_html_header_frame_layout;
	
	/** @see R.id#inapp_interstitial_frame_layout */
	public static final int inapp_interstitial_frame_layout = R.id.inapp_interstitial_frame_layout;
	
	/** @see R.id#inapp_interstitial_image_frame_layout */
	public static final int inapp_interstitial_image_frame_layout = R.id.inapp_interstitial_image_frame_layout;
	
	/** @see R.id#inbox_linear_layout */
	public static final int inbox_linear_layout = R.id.inbox_linear_layout;
	
	/** @see R.id#included */
	public static final int included = R.id.included;
	
	/** @see R.id#indeterminate */
	public static final int indeterminate = R.id.indeterminate;
	
	/** @see R.id#indicator */
	public static final int indicator = R.id.indicator;
	
	/** @see R.id#info */
	public static final int info = R.id.info;
	
	/** @see R.id#info1 */
	public static final int info1 = R.id.info1;
	
	/** @see R.id#info2 */
	public static final int info2 = R.id.info2;
	
	/** @see R.id#instructionText */
	public static final int instructionText = R.id.instructionText;
	
	/** @see R.id#interstitial_button1 */
	public static final int interstitial_button1 = R.id.interstitial_button1;
	
	/** @see R.id#interstitial_button2 */
	public static final int interstitial_button2 = R.id.interstitial_button2;
	
	/** @see R.id#interstitial_image */
	public static final int interstitial_image = R.id.interstitial_image;
	
	/** @see R.id#interstitial_image_relative_layout */
	public static final int interstitial_image_relative_layout = R.id.interstitial_image_relative_layout;
	
	/** @see R.id#interstitial_linear_layout */
	public static final int interstitial_linear_layout = R.id.interstitial_linear_layout;
	
	/** @see R.id#interstitial_message */
	public static final int interstitial_message = R.id.interstitial_message;
	
	/** @see R.id#interstitial_relative_layout */
	public static final int interstitial_relative_layout = R.id.interstitial_relative_layout;
	
	/** @see R.id#interstitial_title */
	public static final int interstitial_title = R.id.interstitial_title;
	
	/** @see R.id#invisible */
	public static final int invisible = R.id.invisible;
	
	/** @see R.id#inward */
	public static final int inward = R.id.inward;
	
	/** @see R.id#italic */
	public static final int italic = R.id.italic;
	
	/** @see R.id#itemLeftText */
	public static final int itemLeftText = R.id.itemLeftText;
	
	/** @see R.id#item_plp_multifilter_content */
	public static final int item_plp_multifilter_content = R.id.item_plp_multifilter_content;
	
	/** @see R.id#item_plp_multifilter_header */
	public static final int item_plp_multifilter_header = R.id.item_plp_multifilter_header;
	
	/** @see R.id#item_plp_sort_container */
	public static final int item_plp_sort_container = R.id.item_plp_sort_container;
	
	/** @see R.id#item_touch_helper_previous_elevation */
	public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
	
	/** @see R.id#jumpToEnd */
	public static final int jumpToEnd = R.id.jumpToEnd;
	
	/** @see R.id#jumpToStart */
	public static final int jumpToStart = R.id.jumpToStart;
	
	/** @see R.id#dortarix_browser_view */
	public static final int dortarix_browser_view = R.id.dortarix_browser_view;
	
	/** @see R.id#labeled */
	public static final int labeled = R.id.labeled;
	
	/** @see R.id#large_icon */
	public static final int large_icon = R.id.large_icon;
	
	/** @see R.id#layout */
	public static final int layout = R.id.layout;
	
	/** @see R.id#left */
	public static final int left = R.id.left;
	
	/** @see R.id#leftArrowPos0 */
	public static final int leftArrowPos0 = R.id.leftArrowPos0;
	
	/** @see R.id#leftButton */
	public static final int leftButton = R.id.leftButton;
	
	/** @see R.id#leftToRight */
	public static final int leftToRight = R.id.leftToRight;
	
	/** @see R.id#left_button */
	public static final int left_button = R.id.left_button;
	
	/** @see R.id#legacy */
	public static final int legacy = R.id.legacy;
	
	/** @see R.id#light */
	public static final int light = R.id.light;
	
	/** @see R.id#line */
	public static final int line = R.id.line;
	
	/** @see R.id#line1 */
	public static final int line1 = R.id.line1;
	
	/** @see R.id#line3 */
	public static final int line3 = R.id.line3;
	
	/** @see R.id#linear */
	public static final int linear = R.id.linear;
	
	/** @see R.id#listMode */
	public static final int listMode = R.id.listMode;
	
	/** @see R.id#list_item */
	public static final int list_item = R.id.list_item;
	
	/** @see R.id#list_view_fragment */
	public static final int list_view_fragment = R.id.list_view_fragment;
	
	/** @see R.id#list_view_linear_layout */
	public static final int list_view_linear_layout = R.id.list_view_linear_layout;
	
	/** @see R.id#list_view_no_message_view */
	public static final int list_view_no_message_view = R.id.list_view_no_message_view;
	
	/** @see R.id#list_view_recycler_view */
	public static final int list_view_recycler_view = R.id.list_view_recycler_view;
	
	/** @see R.id#llUnselectedIndicators */
	public static final int llUnselectedIndicators = R.id.llUnselectedIndicators;
	
	/** @see R.id#loader */
	public static final int loader = R.id.loader;
	
	/** @see R.id#loaderContainer */
	public static final int loaderContainer = R.id.loaderContainer;
	
	/** @see R.id#loaderImageLayout */
	public static final int loaderImageLayout = R.id.loaderImageLayout;
	
	/** @see R.id#loaderLayout */
	public static final int loaderLayout = R.id.loaderLayout;
	
	/** @see R.id#loaderText */
	public static final int loaderText = R.id.loaderText;
	
	/** @see R.id#loading_button */
	public static final int loading_button = R.id.loading_button;
	
	/** @see R.id#locationImage */
	public static final int locationImage = R.id.locationImage;
	
	/** @see R.id#lottie_layer_name */
	public static final int lottie_layer_name = R.id.lottie_layer_name;
	
	/** @see R.id#lottie_view */
	public static final int lottie_view = R.id.lottie_view;
	
	/** @see R.id#lowInventoryDot */
	public static final int lowInventoryDot = R.id.lowInventoryDot;
	
	/** @see R.id#lowInventoryGroup */
	public static final int lowInventoryGroup = R.id.lowInventoryGroup;
	
	/** @see R.id#lowInventoryText */
	public static final int lowInventoryText = R.id.lowInventoryText;
	
	/** @see R.id#m3_side_sheet */
	public static final int m3_side_sheet = R.id.m3_side_sheet;
	
	/** @see R.id#main */
	public static final int main = R.id.main;
	
	/** @see R.id#marquee */
	public static final int marquee = R.id.marquee;
	
	/** @see R.id#masked */
	public static final int masked = R.id.masked;
	
	/** @see R.id#match_constraint */
	public static final int match_constraint = R.id.match_constraint;
	
	/** @see R.id#match_parent */
	public static final int match_parent = R.id.match_parent;
	
	/** @see R.id#material_clock_display */
	public static final int material_clock_display = R.id.material_clock_display;
	
	/** @see R.id#material_clock_display_and_toggle */
	public static final int material_clock_display_and_toggle = R.id.material_clock_display_and_toggle;
	
	/** @see R.id#material_clock_face */
	public static final int material_clock_face = R.id.material_clock_face;
	
	/** @see R.id#material_clock_hand */
	public static final int material_clock_hand = R.id.material_clock_hand;
	
	/** @see R.id#material_clock_level */
	public static final int material_clock_level = R.id.material_clock_level;
	
	/** @see R.id#material_clock_period_am_button */
	public static final int material_clock_period_am_button = R.id.material_clock_period_am_button;
	
	/** @see R.id#material_clock_period_pm_button */
	public static final int material_clock_period_pm_button = R.id.material_clock_period_pm_button;
	
	/** @see R.id#material_clock_period_toggle */
	public static final int material_clock_period_toggle = R.id.material_clock_period_toggle;
	
	/** @see R.id#material_hour_text_input */
	public static final int material_hour_text_input = R.id.material_hour_text_input;
	
	/** @see R.id#material_hour_tv */
	public static final int material_hour_tv = R.id.material_hour_tv;
	
	/** @see R.id#material_label */
	public static final int material_label = R.id.material_label;
	
	/** @see R.id#material_minute_text_input */
	public static final int material_minute_text_input = R.id.material_minute_text_input;
	
	/** @see R.id#material_minute_tv */
	public static final int material_minute_tv = R.id.material_minute_tv;
	
	/** @see R.id#material_textinput_timepicker */
	public static final int material_textinput_timepicker = R.id.material_textinput_timepicker;
	
	/** @see R.id#material_timepicker_cancel_button */
	public static final int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;
	
	/** @see R.id#material_timepicker_container */
	public static final int material_timepicker_container = R.id.material_timepicker_container;
	
	/** @see R.id#material_timepicker_mode_button */
	public static final int material_timepicker_mode_button = R.id.material_timepicker_mode_button;
	
	/** @see R.id#material_timepicker_ok_button */
	public static final int material_timepicker_ok_button = R.id.material_timepicker_ok_button;
	
	/** @see R.id#material_timepicker_view */
	public static final int material_timepicker_view = R.id.material_timepicker_view;
	
	/** @see R.id#material_value_index */
	public static final int material_value_index = R.id.material_value_index;
	
	/** @see R.id#matrix */
	public static final int matrix = R.id.matrix;
	
	/** @see R.id#media_actions */
	public static final int media_actions = R.id.media_actions;
	
	/** @see R.id#media_controller_compat_view_tag */
	public static final int media_controller_compat_view_tag = R.id.media_controller_compat_view_tag;
	
	/** @see R.id#media_image */
	public static final int media_image = R.id.media_image;
	
	/** @see R.id#media_layout */
	public static final int media_layout = R.id.media_layout;
	
	/** @see R.id#message */
	public static final int message = R.id.message;
	
	/** @see R.id#messageBar */
	public static final int messageBar = R.id.messageBar;
	
	/** @see R.id#messageBarContainer */
	public static final int messageBarContainer = R.id.messageBarContainer;
	
	/** @see R.id#messageBarIcon */
	public static final int messageBarIcon = R.id.messageBarIcon;
	
	/** @see R.id#messageBars */
	public static final int messageBars = R.id.messageBars;
	
	/** @see R.id#messageText */
	public static final int messageText = R.id.messageText;
	
	/** @see R.id#messageTitle */
	public static final int messageTitle = R.id.messageTitle;
	
	/** @see R.id#message_bar_container */
	public static final int message_bar_container = R.id.message_bar_container;
	
	/** @see R.id#metadata */
	public static final int metadata = R.id.metadata;
	
	/** @see R.id#middle */
	public static final int middle = R.id.middle;
	
	/** @see R.id#min_1 */
	public static final int min_1 = R.id.min_1;
	
	/** @see R.id#min_2 */
	public static final int min_2 = R.id.min_2;
	
	/** @see R.id#mini */
	public static final int mini = R.id.mini;
	
	/** @see R.id#mins_colon */
	public static final int mins_colon = R.id.mins_colon;
	
	/** @see R.id#mins_container */
	public static final int mins_container = R.id.mins_container;
	
	/** @see R.id#minusQuantity */
	public static final int minusQuantity = R.id.minusQuantity;
	
	/** @see R.id#minutes */
	public static final int minutes = R.id.minutes;
	
	/** @see R.id#month_grid */
	public static final int month_grid = R.id.month_grid;
	
	/** @see R.id#month_navigation_bar */
	public static final int month_navigation_bar = R.id.month_navigation_bar;
	
	/** @see R.id#month_navigation_fragment_toggle */
	public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
	
	/** @see R.id#month_navigation_next */
	public static final int month_navigation_next = R.id.month_navigation_next;
	
	/** @see R.id#month_navigation_previous */
	public static final int month_navigation_previous = R.id.month_navigation_previous;
	
	/** @see R.id#month_title */
	public static final int month_title = R.id.month_title;
	
	/** @see R.id#motion_base */
	public static final int motion_base = R.id.motion_base;
	
	/** @see R.id#moveFromCart */
	public static final int moveFromCart = R.id.moveFromCart;
	
	/** @see R.id#moveFromCartImage */
	public static final int moveFromCartImage = R.id.moveFromCartImage;
	
	/** @see R.id#moveFromCartTitle */
	public static final int moveFromCartTitle = R.id.moveFromCartTitle;
	
	/** @see R.id#moveToWishlist */
	public static final int moveToWishlist = R.id.moveToWishlist;
	
	/** @see R.id#moveToWishlistImage */
	public static final int moveToWishlistImage = R.id.moveToWishlistImage;
	
	/** @see R.id#moveToWishlistTitle */
	public static final int moveToWishlistTitle = R.id.moveToWishlistTitle;
	
	/** @see R.id#msg */
	public static final int msg = R.id.msg;
	
	/** @see R.id#msg_summary */
	public static final int msg_summary = R.id.msg_summary;
	
	/** @see R.id#mtrl_anchor_parent */
	public static final int mtrl_anchor_parent = R.id.mtrl_anchor_parent;
	
	/** @see R.id#mtrl_calendar_day_selector_frame */
	public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
	
	/** @see R.id#mtrl_calendar_days_of_week */
	public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
	
	/** @see R.id#mtrl_calendar_frame */
	public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
	
	/** @see R.id#mtrl_calendar_main_pane */
	public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
	
	/** @see R.id#mtrl_calendar_months */
	public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;
	
	/** @see R.id#mtrl_calendar_selection_frame */
	public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
	
	/** @see R.id#mtrl_calendar_text_input_frame */
	public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
	
	/** @see R.id#mtrl_calendar_year_selector_frame */
	public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
	
	/** @see R.id#mtrl_card_checked_layer_id */
	public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
	
	/** @see R.id#mtrl_child_content_container */
	public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
	
	/** @see R.id#mtrl_internal_children_alpha_tag */
	public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
	
	/** @see R.id#mtrl_motion_snapshot_view */
	public static final int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
	
	/** @see R.id#mtrl_picker_fullscreen */
	public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
	
	/** @see R.id#mtrl_picker_header */
	public static final int mtrl_picker_header = R.id.mtrl_picker_header;
	
	/** @see R.id#mtrl_picker_header_selection_text */
	public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
	
	/** @see R.id#mtrl_picker_header_title_and_selection */
	public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
	
	/** @see R.id#mtrl_picker_header_toggle */
	public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
	
	/** @see R.id#mtrl_picker_text_input_date */
	public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
	
	/** @see R.id#mtrl_picker_text_input_range_end */
	public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
	
	/** @see R.id#mtrl_picker_text_input_range_start */
	public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
	
	/** @see R.id#mtrl_picker_title_text */
	public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
	
	/** @see R.id#mtrl_view_tag_bottom_padding */
	public static final int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;
	
	/** @see R.id#multiply */
	public static final int multiply = R.id.multiply;
	
	/** @see R.id#name */
	public static final int name = R.id.name;
	
	/** @see R.id#navigation_bar_item_active_indicator_view */
	public static final int navigation_bar_item_active_indicator_view = R.id.navigation_bar_item_active_indicator_view;
	
	/** @see R.id#navigation_bar_item_icon_container */
	public static final int navigation_bar_item_icon_container = R.id.navigation_bar_item_icon_container;
	
	/** @see R.id#navigation_bar_item_icon_view */
	public static final int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;
	
	/** @see R.id#navigation_bar_item_labels_group */
	public static final int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;
	
	/** @see R.id#navigation_bar_item_large_label_view */
	public static final int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;
	
	/** @see R.id#navigation_bar_item_small_label_view */
	public static final int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;
	
	/** @see R.id#navigation_header_container */
	public static final int navigation_header_container = R.id.navigation_header_container;
	
	/** @see R.id#nddCard */
	public static final int nddCard = R.id.nddCard;
	
	/** @see R.id#negativeButton */
	public static final int negativeButton = R.id.negativeButton;
	
	/** @see R.id#never */
	public static final int never = R.id.never;
	
	/** @see R.id#neverCompleteToEnd */
	public static final int neverCompleteToEnd = R.id.neverCompleteToEnd;
	
	/** @see R.id#neverCompleteToStart */
	public static final int neverCompleteToStart = R.id.neverCompleteToStart;
	
	/** @see R.id#nfcCardDetail */
	public static final int nfcCardDetail = R.id.nfcCardDetail;
	
	/** @see R.id#nfcImage */
	public static final int nfcImage = R.id.nfcImage;
	
	/** @see R.id#nfcStatus */
	public static final int nfcStatus = R.id.nfcStatus;
	
	/** @see R.id#noOfItems */
	public static final int noOfItems = R.id.noOfItems;
	
	/** @see R.id#noState */
	public static final int noState = R.id.noState;
	
	/** @see R.id#no_message_view */
	public static final int no_message_view = R.id.no_message_view;
	
	/** @see R.id#no_result_textview */
	public static final int no_result_textview = R.id.no_result_textview;
	
	/** @see R.id#no_results_found_layout */
	public static final int no_results_found_layout = R.id.no_results_found_layout;
	
	/** @see R.id#none */
	public static final int none = R.id.none;
	
	/** @see R.id#normal */
	public static final int normal = R.id.normal;
	
	/** @see R.id#north */
	public static final int north = R.id.north;
	
	/** @see R.id#notificationDescription */
	public static final int notificationDescription = R.id.notificationDescription;
	
	/** @see R.id#notificationIntentLayout */
	public static final int notificationIntentLayout = R.id.notificationIntentLayout;
	
	/** @see R.id#notificationMessageBar */
	public static final int notificationMessageBar = R.id.notificationMessageBar;
	
	/** @see R.id#notificationTitle */
	public static final int notificationTitle = R.id.notificationTitle;
	
	/** @see R.id#notification_background */
	public static final int notification_background = R.id.notification_background;
	
	/** @see R.id#notification_info */
	public static final int notification_info = R.id.notification_info;
	
	/** @see R.id#notification_main */
	public static final int notification_main = R.id.notification_main;
	
	/** @see R.id#notification_main_column */
	public static final int notification_main_column = R.id.notification_main_column;
	
	/** @see R.id#notification_main_column_container */
	public static final int notification_main_column_container = R.id.notification_main_column_container;
	
	/** @see R.id#notifyMessage */
	public static final int notifyMessage = R.id.notifyMessage;
	
	/** @see R.id#nowrap */
	public static final int nowrap = R.id.nowrap;
	
	/** @see R.id#off */
	public static final int off = R.id.off;
	
	/** @see R.id#on */
	public static final int on = R.id.on;
	
	/** @see R.id#onAttachStateChangeListener */
	public static final int onAttachStateChangeListener = R.id.onAttachStateChangeListener;
	
	/** @see R.id#onDateChanged */
	public static final int onDateChanged = R.id.onDateChanged;
	
	/** @see R.id#open_search_bar_text_view */
	public static final int open_search_bar_text_view = R.id.open_search_bar_text_view;
	
	/** @see R.id#open_search_view_background */
	public static final int open_search_view_background = R.id.open_search_view_background;
	
	/** @see R.id#open_search_view_clear_button */
	public static final int open_search_view_clear_button = R.id.open_search_view_clear_button;
	
	/** @see R.id#open_search_view_content_container */
	public static final int open_search_view_content_container = R.id.open_search_view_content_container;
	
	/** @see R.id#open_search_view_divider */
	public static final int open_search_view_divider = R.id.open_search_view_divider;
	
	/** @see R.id#open_search_view_dummy_toolbar */
	public static final int open_search_view_dummy_toolbar = R.id.open_search_view_dummy_toolbar;
	
	/** @see R.id#open_search_view_edit_text */
	public static final int open_search_view_edit_text = R.id.open_search_view_edit_text;
	
	/** @see R.id#open_search_view_header_container */
	public static final int open_search_view_header_container = R.id.open_search_view_header_container;
	
	/** @see R.id#open_search_view_root */
	public static final int open_search_view_root = R.id.open_search_view_root;
	
	/** @see R.id#open_search_view_scrim */
	public static final int open_search_view_scrim = R.id.open_search_view_scrim;
	
	/** @see R.id#open_search_view_search_prefix */
	public static final int open_search_view_search_prefix = R.id.open_search_view_search_prefix;
	
	/** @see R.id#open_search_view_status_bar_spacer */
	public static final int open_search_view_status_bar_spacer = R.id.open_search_view_status_bar_spacer;
	
	/** @see R.id#open_search_view_toolbar */
	public static final int open_search_view_toolbar = R.id.open_search_view_toolbar;
	
	/** @see R.id#open_search_view_toolbar_container */
	public static final int open_search_view_toolbar_container = R.id.open_search_view_toolbar_container;
	
	/** @see R.id#options */
	public static final int options = R.id.options;
	
	/** @see R.id#optionsContainer */
	public static final int optionsContainer = R.id.optionsContainer;
	
	/** @see R.id#optionsImage */
	public static final int optionsImage = R.id.optionsImage;
	
	/** @see R.id#optionsLayout */
	public static final int optionsLayout = R.id.optionsLayout;
	
	/** @see R.id#orderNumber */
	public static final int orderNumber = R.id.orderNumber;
	
	/** @see R.id#outline */
	public static final int outline = R.id.outline;
	
	/** @see R.id#outward */
	public static final int outward = R.id.outward;
	
	/** @see R.id#overshoot */
	public static final int overshoot = R.id.overshoot;
	
	/** @see R.id#packed */
	public static final int packed = R.id.packed;
	
	/** @see R.id#parallax */
	public static final int parallax = R.id.parallax;
	
	/** @see R.id#parent */
	public static final int parent = R.id.parent;
	
	/** @see R.id#parentPanel */
	public static final int parentPanel = R.id.parentPanel;
	
	/** @see R.id#parentRelative */
	public static final int parentRelative = R.id.parentRelative;
	
	/** @see R.id#parent_matrix */
	public static final int parent_matrix = R.id.parent_matrix;
	
	/** @see R.id#password_toggle */
	public static final int password_toggle = R.id.password_toggle;
	
	/** @see R.id#path */
	public static final int path = R.id.path;
	
	/** @see R.id#pathRelative */
	public static final int pathRelative = R.id.pathRelative;
	
	/** @see R.id#pay */
	public static final int pay = R.id.pay;
	
	/** @see R.id#percent */
	public static final int percent = R.id.percent;
	
	/** @see R.id#pin */
	public static final int pin = R.id.pin;
	
	/** @see R.id#pincodeText */
	public static final int pincodeText = R.id.pincodeText;
	
	/** @see R.id#pincodeView */
	public static final int pincodeView = R.id.pincodeView;
	
	/** @see R.id#plusQuantity */
	public static final int plusQuantity = R.id.plusQuantity;
	
	/** @see R.id#pol */
	public static final int pol = R.id.pol;
	
	/** @see R.id#pol_radio */
	public static final int pol_radio = R.id.pol_radio;
	
	/** @see R.id#pol_text */
	public static final int pol_text = R.id.pol_text;
	
	/** @see R.id#position */
	public static final int position = R.id.position;
	
	/** @see R.id#positiveButton */
	public static final int positiveButton = R.id.positiveButton;
	
	/** @see R.id#postLayout */
	public static final int postLayout = R.id.postLayout;
	
	/** @see R.id#pressed */
	public static final int pressed = R.id.pressed;
	
	/** @see R.id#priceList */
	public static final int priceList = R.id.priceList;
	
	/** @see R.id#priceSummary */
	public static final int priceSummary = R.id.priceSummary;
	
	/** @see R.id#productImage */
	public static final int productImage = R.id.productImage;
	
	/** @see R.id#productImageLayout */
	public static final int productImageLayout = R.id.productImageLayout;
	
	/** @see R.id#productItemEndSpacing */
	public static final int productItemEndSpacing = R.id.productItemEndSpacing;
	
	/** @see R.id#productItemLayout */
	public static final int productItemLayout = R.id.productItemLayout;
	
	/** @see R.id#productItemStartSpacing */
	public static final int productItemStartSpacing = R.id.productItemStartSpacing;
	
	/** @see R.id#productList */
	public static final int productList = R.id.productList;
	
	/** @see R.id#productName */
	public static final int productName = R.id.productName;
	
	/** @see R.id#product_action */
	public static final int product_action = R.id.product_action;
	
	/** @see R.id#product_name */
	public static final int product_name = R.id.product_name;
	
	/** @see R.id#product_price */
	public static final int product_price = R.id.product_price;
	
	/** @see R.id#productclass_recyclerview */
	public static final int productclass_recyclerview = R.id.productclass_recyclerview;
	
	/** @see R.id#productsRv */
	public static final int productsRv = R.id.productsRv;
	
	/** @see R.id#progressBar */
	public static final int progressBar = R.id.progressBar;
	
	/** @see R.id#progress_bar */
	public static final int progress_bar = R.id.progress_bar;
	
	/** @see R.id#progress_circular */
	public static final int progress_circular = R.id.progress_circular;
	
	/** @see R.id#progress_container */
	public static final int progress_container = R.id.progress_container;
	
	/** @see R.id#progress_horizontal */
	public static final int progress_horizontal = R.id.progress_horizontal;
	
	/** @see R.id#promoAppliedCodeText */
	public static final int promoAppliedCodeText = R.id.promoAppliedCodeText;
	
	/** @see R.id#promoAppliedImage */
	public static final int promoAppliedImage = R.id.promoAppliedImage;
	
	/** @see R.id#promoAppliedText */
	public static final int promoAppliedText = R.id.promoAppliedText;
	
	/** @see R.id#promoImage */
	public static final int promoImage = R.id.promoImage;
	
	/** @see R.id#promoText */
	public static final int promoText = R.id.promoText;
	
	/** @see R.id#promoView */
	public static final int promoView = R.id.promoView;
	
	/** @see R.id#quantity */
	public static final int quantity = R.id.quantity;
	
	/** @see R.id#quantityCount */
	public static final int quantityCount = R.id.quantityCount;
	
	/** @see R.id#quantityText */
	public static final int quantityText = R.id.quantityText;
	
	/** @see R.id#radio */
	public static final int radio = R.id.radio;
	
	/** @see R.id#radioGroup */
	public static final int radioGroup = R.id.radioGroup;
	
	/** @see R.id#rating_lyt */
	public static final int rating_lyt = R.id.rating_lyt;
	
	/** @see R.id#read_circle */
	public static final int read_circle = R.id.read_circle;
	
	/** @see R.id#rectangles */
	public static final int rectangles = R.id.rectangles;
	
	/** @see R.id#recyclerView */
	public static final int recyclerView = R.id.recyclerView;
	
	/** @see R.id#regularPrice */
	public static final int regularPrice = R.id.regularPrice;
	
	/** @see R.id#rel_lyt */
	public static final int rel_lyt = R.id.rel_lyt;
	
	/** @see R.id#removeConfirmation */
	public static final int removeConfirmation = R.id.removeConfirmation;
	
	/** @see R.id#removeConfirmationContainer */
	public static final int removeConfirmationContainer = R.id.removeConfirmationContainer;
	
	/** @see R.id#removeImage */
	public static final int removeImage = R.id.removeImage;
	
	/** @see R.id#removeText */
	public static final int removeText = R.id.removeText;
	
	/** @see R.id#report_drawn */
	public static final int report_drawn = R.id.report_drawn;
	
	/** @see R.id#resource */
	public static final int resource = R.id.resource;
	
	/** @see R.id#restart */
	public static final int restart = R.id.restart;
	
	/** @see R.id#resultsOfText */
	public static final int resultsOfText = R.id.resultsOfText;
	
	/** @see R.id#reverse */
	public static final int reverse = R.id.reverse;
	
	/** @see R.id#reverseSawtooth */
	public static final int reverseSawtooth = R.id.reverseSawtooth;
	
	/** @see R.id#right */
	public static final int right = R.id.right;
	
	/** @see R.id#rightArrowPos0 */
	public static final int rightArrowPos0 = R.id.rightArrowPos0;
	
	/** @see R.id#rightButton */
	public static final int rightButton = R.id.rightButton;
	
	/** @see R.id#rightIcon */
	public static final int rightIcon = R.id.rightIcon;
	
	/** @see R.id#rightLoader */
	public static final int rightLoader = R.id.rightLoader;
	
	/** @see R.id#rightToLeft */
	public static final int rightToLeft = R.id.rightToLeft;
	
	/** @see R.id#right_button */
	public static final int right_button = R.id.right_button;
	
	/** @see R.id#right_icon */
	public static final int right_icon = R.id.right_icon;
	
	/** @see R.id#right_side */
	public static final int right_side = R.id.right_side;
	
	/** @see R.id#rippleView */
	public static final int rippleView = R.id.rippleView;
	
	/** @see R.id#root */
	public static final int root = R.id.root;
	
	/** @see R.id#rounded */
	public static final int rounded = R.id.rounded;
	
	/** @see R.id#row */
	public static final int row = R.id.row;
	
	/** @see R.id#row_index_key */
	public static final int row_index_key = R.id.row_index_key;
	
	/** @see R.id#row_reverse */
	public static final int row_reverse = R.id.row_reverse;
	
	/** @see R.id#save_non_transition_alpha */
	public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
	
	/** @see R.id#save_overlay_view */
	public static final int save_overlay_view = R.id.save_overlay_view;
	
	/** @see R.id#sawtooth */
	public static final int sawtooth = R.id.sawtooth;
	
	/** @see R.id#scale */
	public static final int scale = R.id.scale;
	
	/** @see R.id#screen */
	public static final int screen = R.id.screen;
	
	/** @see R.id#scrollIndicatorDown */
	public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
	
	/** @see R.id#scrollIndicatorUp */
	public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
	
	/** @see R.id#scrollView */
	public static final int scrollView = R.id.scrollView;
	
	/** @see R.id#scrollable */
	public static final int scrollable = R.id.scrollable;
	
	/** @see R.id#searchForText */
	public static final int searchForText = R.id.searchForText;
	
	/** @see R.id#search_badge */
	public static final int search_badge = R.id.search_badge;
	
	/** @see R.id#search_bar */
	public static final int search_bar = R.id.search_bar;
	
	/** @see R.id#search_button */
	public static final int search_button = R.id.search_button;
	
	/** @see R.id#search_close_btn */
	public static final int search_close_btn = R.id.search_close_btn;
	
	/** @see R.id#search_edit_frame */
	public static final int search_edit_frame = R.id.search_edit_frame;
	
	/** @see R.id#search_go_btn */
	public static final int search_go_btn = R.id.search_go_btn;
	
	/** @see R.id#search_mag_icon */
	public static final int search_mag_icon = R.id.search_mag_icon;
	
	/** @see R.id#search_plate */
	public static final int search_plate = R.id.search_plate;
	
	/** @see R.id#search_src_text */
	public static final int search_src_text = R.id.search_src_text;
	
	/** @see R.id#search_voice_btn */
	public static final int search_voice_btn = R.id.search_voice_btn;
	
	/** @see R.id#sec_1 */
	public static final int sec_1 = R.id.sec_1;
	
	/** @see R.id#sec_2 */
	public static final int sec_2 = R.id.sec_2;
	
	/** @see R.id#seconds */
	public static final int seconds = R.id.seconds;
	
	/** @see R.id#secs_container */
	public static final int secs_container = R.id.secs_container;
	
	/** @see R.id#section_content_list */
	public static final int section_content_list = R.id.section_content_list;
	
	/** @see R.id#sections_list */
	public static final int sections_list = R.id.sections_list;
	
	/** @see R.id#select_dialog_listview */
	public static final int select_dialog_listview = R.id.select_dialog_listview;
	
	/** @see R.id#selected */
	public static final int selected = R.id.selected;
	
	/** @see R.id#selected_dot */
	public static final int selected_dot = R.id.selected_dot;
	
	/** @see R.id#selection_box */
	public static final int selection_box = R.id.selection_box;
	
	/** @see R.id#selection_indicator */
	public static final int selection_indicator = R.id.selection_indicator;
	
	/** @see R.id#selection_type */
	public static final int selection_type = R.id.selection_type;
	
	/** @see R.id#sep */
	public static final int sep = R.id.sep;
	
	/** @see R.id#sep_subtitle */
	public static final int sep_subtitle = R.id.sep_subtitle;
	
	/** @see R.id#shadow_view */
	public static final int shadow_view = R.id.shadow_view;
	
	/** @see R.id#shape_bacground */
	public static final int shape_bacground = R.id.shape_bacground;
	
	/** @see R.id#sharedValueSet */
	public static final int sharedValueSet = R.id.sharedValueSet;
	
	/** @see R.id#sharedValueUnset */
	public static final int sharedValueUnset = R.id.sharedValueUnset;
	
	/** @see R.id#ship_to */
	public static final int ship_to = R.id.ship_to;
	
	/** @see R.id#shippingAddress */
	public static final int shippingAddress = R.id.shippingAddress;
	
	/** @see R.id#shopNow */
	public static final int shopNow = R.id.shopNow;
	
	/** @see R.id#shortcut */
	public static final int shortcut = R.id.shortcut;
	
	/** @see R.id#showCustom */
	public static final int showCustom = R.id.showCustom;
	
	/** @see R.id#showHome */
	public static final int showHome = R.id.showHome;
	
	/** @see R.id#showTitle */
	public static final int showTitle = R.id.showTitle;
	
	/** @see R.id#simple_message_frame_layout */
	public static final int simple_message_frame_layout = R.id.simple_message_frame_layout;
	
	/** @see R.id#simple_message_relative_layout */
	public static final int simple_message_relative_layout = R.id.simple_message_relative_layout;
	
	/** @see R.id#simple_progress_frame_layout */
	public static final int simple_progress_frame_layout = R.id.simple_progress_frame_layout;
	
	/** @see R.id#sin */
	public static final int sin = R.id.sin;
	
	/** @see R.id#skipped */
	public static final int skipped = R.id.skipped;
	
	/** @see R.id#slide */
	public static final int slide = R.id.slide;
	
	/** @see R.id#sliderDots */
	public static final int sliderDots = R.id.sliderDots;
	
	/** @see R.id#small_icon */
	public static final int small_icon = R.id.small_icon;
	
	/** @see R.id#small_image1 */
	public static final int small_image1 = R.id.small_image1;
	
	/** @see R.id#small_image1_collapsed */
	public static final int small_image1_collapsed = R.id.small_image1_collapsed;
	
	/** @see R.id#small_image2 */
	public static final int small_image2 = R.id.small_image2;
	
	/** @see R.id#small_image2_collapsed */
	public static final int small_image2_collapsed = R.id.small_image2_collapsed;
	
	/** @see R.id#small_image3 */
	public static final int small_image3 = R.id.small_image3;
	
	/** @see R.id#small_image3_collapsed */
	public static final int small_image3_collapsed = R.id.small_image3_collapsed;
	
	/** @see R.id#snackbar_action */
	public static final int snackbar_action = R.id.snackbar_action;
	
	/** @see R.id#snackbar_root */
	public static final int snackbar_root = R.id.snackbar_root;
	
	/** @see R.id#snackbar_text */
	public static final int snackbar_text = R.id.snackbar_text;
	
	/** @see R.id#software */
	public static final int software = R.id.software;
	
	/** @see R.id#sort_by_recycler_view */
	public static final int sort_by_recycler_view = R.id.sort_by_recycler_view;
	
	/** @see R.id#sort_by_text */
	public static final int sort_by_text = R.id.sort_by_text;
	
	/** @see R.id#south */
	public static final int south = R.id.south;
	
	/** @see R.id#space_around */
	public static final int space_around = R.id.space_around;
	
	/** @see R.id#space_between */
	public static final int space_between = R.id.space_between;
	
	/** @see R.id#space_evenly */
	public static final int space_evenly = R.id.space_evenly;
	
	/** @see R.id#spacer */
	public static final int spacer = R.id.spacer;
	
	/** @see R.id#special_effects_controller_view_tag */
	public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;
	
	/** @see R.id#spherical_gl_surface_view */
	public static final int spherical_gl_surface_view = R.id.spherical_gl_surface_view;
	
	/** @see R.id#spline */
	public static final int spline = R.id.spline;
	
	/** @see R.id#split_action_bar */
	public static final int split_action_bar = R.id.split_action_bar;
	
	/** @see R.id#spread */
	public static final int spread = R.id.spread;
	
	/** @see R.id#spread_inside */
	public static final int spread_inside = R.id.spread_inside;
	
	/** @see R.id#spring */
	public static final int spring = R.id.spring;
	
	/** @see R.id#square */
	public static final int square = R.id.square;
	
	/** @see R.id#squareImageView */
	public static final int squareImageView = R.id.squareImageView;
	
	/** @see R.id#square_media_image */
	public static final int square_media_image = R.id.square_media_image;
	
	/** @see R.id#src_atop */
	public static final int src_atop = R.id.src_atop;
	
	/** @see R.id#src_in */
	public static final int src_in = R.id.src_in;
	
	/** @see R.id#src_over */
	public static final int src_over = R.id.src_over;
	
	/** @see R.id#standard */
	public static final int standard = R.id.standard;
	
	/** @see R.id#star1 */
	public static final int star1 = R.id.star1;
	
	/** @see R.id#star2 */
	public static final int star2 = R.id.star2;
	
	/** @see R.id#star3 */
	public static final int star3 = R.id.star3;
	
	/** @see R.id#star4 */
	public static final int star4 = R.id.star4;
	
	/** @see R.id#star5 */
	public static final int star5 = R.id.star5;
	
	/** @see R.id#start */
	public static final int start = R.id.start;
	
	/** @see R.id#startHorizontal */
	public static final int startHorizontal = R.id.startHorizontal;
	
	/** @see R.id#startToEnd */
	public static final int startToEnd = R.id.startToEnd;
	
	/** @see R.id#startVertical */
	public static final int startVertical = R.id.startVertical;
	
	/** @see R.id#staticLayout */
	public static final int staticLayout = R.id.staticLayout;
	
	/** @see R.id#staticPostLayout */
	public static final int staticPostLayout = R.id.staticPostLayout;
	
	/** @see R.id#static_time */
	public static final int static_time = R.id.static_time;
	
	/** @see R.id#status_bar_latest_event_content */
	public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
	
	/** @see R.id#stop */
	public static final int stop = R.id.stop;
	
	/** @see R.id#stretch */
	public static final int stretch = R.id.stretch;
	
	/** @see R.id#subComp */
	public static final int subComp = R.id.subComp;
	
	/** @see R.id#subcategory_content_item */
	public static final int subcategory_content_item = R.id.subcategory_content_item;
	
	/** @see R.id#subcategory_recyclerview */
	public static final int subcategory_recyclerview = R.id.subcategory_recyclerview;
	
	/** @see R.id#submenuarrow */
	public static final int submenuarrow = R.id.submenuarrow;
	
	/** @see R.id#submit_area */
	public static final int submit_area = R.id.submit_area;
	
	/** @see R.id#subtitle */
	public static final int subtitle = R.id.subtitle;
	
	/** @see R.id#success */
	public static final int success = R.id.success;
	
	/** @see R.id#successGroup */
	public static final int successGroup = R.id.successGroup;
	
	/** @see R.id#surface_view */
	public static final int surface_view = R.id.surface_view;
	
	/** @see R.id#swipePager */
	public static final int swipePager = R.id.swipePager;
	
	/** @see R.id#tVRatingConfirmation */
	public static final int tVRatingConfirmation = R.id.tVRatingConfirmation;
	
	/** @see R.id#tabMode */
	public static final int tabMode = R.id.tabMode;
	
	/** @see R.id#tab_indicator */
	public static final int tab_indicator = R.id.tab_indicator;
	
	/** @see R.id#tab_layout */
	public static final int tab_layout = R.id.tab_layout;
	
	/** @see R.id#tab_text */
	public static final int tab_text = R.id.tab_text;
	
	/** @see R.id#tag_accessibility_actions */
	public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
	
	/** @see R.id#tag_accessibility_clickable_spans */
	public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
	
	/** @see R.id#tag_accessibility_heading */
	public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
	
	/** @see R.id#tag_accessibility_pane_title */
	public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
	
	/** @see R.id#tag_on_apply_window_listener */
	public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;
	
	/** @see R.id#tag_on_receive_content_listener */
	public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;
	
	/** @see R.id#tag_on_receive_content_mime_types */
	public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;
	
	/** @see R.id#tag_screen_reader_focusable */
	public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
	
	/** @see R.id#tag_state_description */
	public static final int tag_state_description = R.id.tag_state_description;
	
	/** @see R.id#tag_transition_group */
	public static final int tag_transition_group = R.id.tag_transition_group;
	
	/** @see R.id#tag_unhandled_key_event_manager */
	public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
	
	/** @see R.id#tag_unhandled_key_listeners */
	public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
	
	/** @see R.id#tag_window_insets_animation_callback */
	public static final int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;
	
	/** @see R.id#template_layout */
	public static final int template_layout = R.id.template_layout;
	
	/** @see R.id#tenPercentGuide */
	public static final int tenPercentGuide = R.id.tenPercentGuide;
	
	/** @see R.id#text */
	public static final int text = R.id.text;
	
	/** @see R.id#text2 */
	public static final int text2 = R.id.text2;
	
	/** @see R.id#textHeading */
	public static final int textHeading = R.id.textHeading;
	
	/** @see R.id#textItem */
	public static final int textItem = R.id.textItem;
	
	/** @see R.id#textSpacerNoButtons */
	public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
	
	/** @see R.id#textSpacerNoTitle */
	public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
	
	/** @see R.id#textWatcher */
	public static final int textWatcher = R.id.textWatcher;
	
	/** @see R.id#text_input_end_icon */
	public static final int text_input_end_icon = R.id.text_input_end_icon;
	
	/** @see R.id#text_input_error_icon */
	public static final int text_input_error_icon = R.id.text_input_error_icon;
	
	/** @see R.id#text_input_start_icon */
	public static final int text_input_start_icon = R.id.text_input_start_icon;
	
	/** @see R.id#textinput_counter */
	public static final int textinput_counter = R.id.textinput_counter;
	
	/** @see R.id#textinput_error */
	public static final int textinput_error = R.id.textinput_error;
	
	/** @see R.id#textinput_helper_text */
	public static final int textinput_helper_text = R.id.textinput_helper_text;
	
	/** @see R.id#textinput_placeholder */
	public static final int textinput_placeholder = R.id.textinput_placeholder;
	
	/** @see R.id#textinput_prefix_text */
	public static final int textinput_prefix_text = R.id.textinput_prefix_text;
	
	/** @see R.id#textinput_suffix_text */
	public static final int textinput_suffix_text = R.id.textinput_suffix_text;
	
	/** @see R.id#texture_view */
	public static final int texture_view = R.id.texture_view;
	
	/** @see R.id#tickLoader */
	public static final int tickLoader = R.id.tickLoader;
	
	/** @see R.id#time */
	public static final int time = R.id.time;
	
	/** @see R.id#timer_container */
	public static final int timer_container = R.id.timer_container;
	
	/** @see R.id#timer_icon */
	public static final int timer_icon = R.id.timer_icon;
	
	/** @see R.id#timer_layout */
	public static final int timer_layout = R.id.timer_layout;
	
	/** @see R.id#timer_text */
	public static final int timer_text = R.id.timer_text;
	
	/** @see R.id#timestamp */
	public static final int timestamp = R.id.timestamp;
	
	/** @see R.id#timestamp_linear_layout */
	public static final int timestamp_linear_layout = R.id.timestamp_linear_layout;
	
	/** @see R.id#timestamp_relative_layout */
	public static final int timestamp_relative_layout = R.id.timestamp_relative_layout;
	
	/** @see R.id#title */
	public static final int title = R.id.title;
	
	/** @see R.id#titleDividerNoCustom */
	public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
	
	/** @see R.id#titleImage */
	public static final int titleImage = R.id.titleImage;
	
	/** @see R.id#title_template */
	public static final int title_template = R.id.title_template;
	
	/** @see R.id#toolTipTitle */
	public static final int toolTipTitle = R.id.toolTipTitle;
	
	/** @see R.id#toolbar */
	public static final int toolbar = R.id.toolbar;
	
	/** @see R.id#toolbarContainer */
	public static final int toolbarContainer = R.id.toolbarContainer;
	
	/** @see R.id#toolbarTitle */
	public static final int toolbarTitle = R.id.toolbarTitle;
	
	/** @see R.id#toolbarTitleRight */
	public static final int toolbarTitleRight = R.id.toolbarTitleRight;
	
	/** @see R.id#top */
	public static final int top = R.id.top;
	
	/** @see R.id#topPanel */
	public static final int topPanel = R.id.topPanel;
	
	/** @see R.id#top_level_layout */
	public static final int top_level_layout = R.id.top_level_layout;
	
	/** @see R.id#total */
	public static final int total = R.id.total;
	
	/** @see R.id#totalPrice */
	public static final int totalPrice = R.id.totalPrice;
	
	/** @see R.id#total_price */
	public static final int total_price = R.id.total_price;
	
	/** @see R.id#touch_outside */
	public static final int touch_outside = R.id.touch_outside;
	
	/** @see R.id#transition_clip */
	public static final int transition_clip = R.id.transition_clip;
	
	/** @see R.id#transition_current_scene */
	public static final int transition_current_scene = R.id.transition_current_scene;
	
	/** @see R.id#transition_image_transform */
	public static final int transition_image_transform = R.id.transition_image_transform;
	
	/** @see R.id#transition_layout_save */
	public static final int transition_layout_save = R.id.transition_layout_save;
	
	/** @see R.id#transition_pause_alpha */
	public static final int transition_pause_alpha = R.id.transition_pause_alpha;
	
	/** @see R.id#transition_position */
	public static final int transition_position = R.id.transition_position;
	
	/** @see R.id#transition_scene_layoutid_cache */
	public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
	
	/** @see R.id#transition_transform */
	public static final int transition_transform = R.id.transition_transform;
	
	/** @see R.id#triangle */
	public static final int triangle = R.id.triangle;
	
	/** @see R.id#unchecked */
	public static final int unchecked = R.id.unchecked;
	
	/** @see R.id#uniform */
	public static final int uniform = R.id.uniform;
	
	/** @see R.id#unitPrice */
	public static final int unitPrice = R.id.unitPrice;
	
	/** @see R.id#unlabeled */
	public static final int unlabeled = R.id.unlabeled;
	
	/** @see R.id#up */
	public static final int up = R.id.up;
	
	/** @see R.id#useLogo */
	public static final int useLogo = R.id.useLogo;
	
	/** @see R.id#variant */
	public static final int variant = R.id.variant;
	
	/** @see R.id#variantValue */
	public static final int variantValue = R.id.variantValue;
	
	/** @see R.id#vertical */
	public static final int vertical = R.id.vertical;
	
	/** @see R.id#vertical_only */
	public static final int vertical_only = R.id.vertical_only;
	
	/** @see R.id#video_decoder_gl_surface_view */
	public static final int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;
	
	/** @see R.id#video_frame */
	public static final int video_frame = R.id.video_frame;
	
	/** @see R.id#viewStub */
	public static final int viewStub = R.id.viewStub;
	
	/** @see R.id#view_flipper */
	public static final int view_flipper = R.id.view_flipper;
	
	/** @see R.id#view_offset_helper */
	public static final int view_offset_helper = R.id.view_offset_helper;
	
	/** @see R.id#view_pager */
	public static final int view_pager = R.id.view_pager;
	
	/** @see R.id#view_transition */
	public static final int view_transition = R.id.view_transition;
	
	/** @see R.id#view_tree_lifecycle_owner */
	public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
	
	/** @see R.id#view_tree_on_back_pressed_dispatcher_owner */
	public static final int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;
	
	/** @see R.id#view_tree_saved_state_registry_owner */
	public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
	
	/** @see R.id#view_tree_view_model_store_owner */
	public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
	
	/** @see R.id#visible */
	public static final int visible = R.id.visible;
	
	/** @see R.id#visible_removing_fragment_view_tag */
	public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
	
	/** @see R.id#visualCue */
	public static final int visualCue = R.id.visualCue;
	
	/** @see R.id#visualCueText */
	public static final int visualCueText = R.id.visualCueText;
	
	/** @see R.id#warning */
	public static final int warning = R.id.warning;
	
	/** @see R.id#webView */
	public static final int webView = R.id.webView;
	
	/** @see R.id#west */
	public static final int west = R.id.west;
	
	/** @see R.id#when_playing */
	public static final int when_playing = R.id.when_playing;
	
	/** @see R.id#wide */
	public static final int wide = R.id.wide;
	
	/** @see R.id#wishList */
	public static final int wishList = R.id.wishList;
	
	/** @see R.id#wishListIcon */
	public static final int wishListIcon = R.id.wishListIcon;
	
	/** @see R.id#withText */
	public static final int withText = R.id.withText;
	
	/** @see R.id#with_icon */
	public static final int with_icon = R.id.with_icon;
	
	/** @see R.id#withinBounds */
	public static final int withinBounds = R.id.withinBounds;
	
	/** @see R.id#wrap */
	public static final int wrap = R.id.wrap;
	
	/** @see R.id#wrap_content */
	public static final int wrap_content = R.id.wrap_content;
	
	/** @see R.id#wrap_content_constrained */
	public static final int wrap_content_constrained = R.id.wrap_content_constrained;
	
	/** @see R.id#wrap_reverse */
	public static final int wrap_reverse = R.id.wrap_reverse;
	
	/** @see R.id#x_left */
	public static final int x_left = R.id.x_left;
	
	/** @see R.id#x_right */
	public static final int x_right = R.id.x_right;
	
	/** @see R.id#yellowDummyView */
	public static final int yellowDummyView = R.id.yellowDummyView;
	
	/** @see R.id#zoom */
	public static final int zoom = R.id.zoom;
}
