/*
 * Backs one boutique or collection tile with a data-binding view model built around a
 * SalePlanDetail, and turns a tap on the tile into an activity launch. The five-argument
 * constructor builds a countdown label from restTime through getTimeLeftText or getUpcomingText
 * and formatTimeLeft, then sets the timer and colour flags that the bindable getters return. The
 * delivery, price and name getters read salePlanDetail fresh on each call. The screen, section,
 * funnel, image and listener setters must run before a click, because the static handlers
 * onBoutiqueClicked and onRfyTileClicked copy those fields into intent extras and attribution
 * calls. Launches that open the product listing go through startBoutiqueActivity, which tries a
 * shared-element transition on networkImageView.
 */
package in.zennobex.android.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityOptionsCompat;

import in.zennobex.android.R;
import in.zennobex.android.activity.ProductListPageActivity;
import in.zennobex.android.activity.ProductsListingActivity;
import in.zennobex.android.activity.SearchResultsShowingBoutiquesActivity;
import in.zennobex.android.activity.parent.BottombarNavigationActivity;
import in.zennobex.android.analytics.CommonPropertiesHelper;
import in.zennobex.android.api.model.SalePlanDetail;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.helper.FlowTracker;
import in.zennobex.android.listener.homepage.PositionListener;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.BoutiqueAnimator;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.DeepLinkHelper;
import in.zennobex.android.util.TransitionUtil;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Keeps click and display state for one tile. The Context is held through a WeakReference, so
 * every context.get() call can return null once the screen is gone.
 */
public final class BoutiqueTileViewModel extends BaseImageViewModel {
    /**
     * Marks a delivery-day count as unset. getDeliveryText shows no day-based text when
     * deliveryDays equals this value.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Zero-based index of the tile in its list. Click handlers add one before reporting it, so
     * index 0 is sent as row or position 1.
     */
    private final int position;
    private final WeakReference<Context> context;
    private NetworkImageView networkImageView;
    /**
     * Index of the segment that holds the tile. It is passed as the "position" extra on
     * non-carousel launches.
     */
    private int segmentPosition;
    /**
     * Row index used instead of position for attribution when fromCarousel is true.
     */
    private int rowPosition;
    private boolean fromCarousel;
    private int totalCount;
    private String fromScreen;
    private String sortby;
    private String sortbar;
    private String sortbarGroup;
    private PositionListener collectionClickedListener;
    private String section;
    private int collectionImageWidth ;
    private int collectionImageHeight ;
    private String imageUrl;
    private boolean fromHomePage;
    private String boutiqueName;
    private boolean timerVisibility = false;
    private String remainingTime;
    private boolean colorStatus = false;
    private String funnelSection;
    private String subSection;
    private String addFromDetails;
    private String collectionPLPImageUrl;
    private boolean deliveryInformationVisibility = false;
    private SalePlanDetail salePlanDetail;

    public void setCollectionClickedListener(PositionListener collectionClickedListener) {
        this.collectionClickedListener = collectionClickedListener;
    }

    public void setSortbar(String sortbar) {
        this.sortbar = sortbar;
    }

    public void setSortbarGroup(String sortbarGroup) {
        this.sortbarGroup = sortbarGroup;
    }

    public void setSortby(String sortby) {
        this.sortby = sortby;
    }

    public boolean isCollectionTagOnTop() {
        return salePlanDetail != null && salePlanDetail.collectionTagOnTop;
    }

    /**
     * Full constructor for tiles that show a timer. It also updates the delivery-information flag.
     * No countdown is set up when salePlanDetail is null.
     */
    public BoutiqueTileViewModel(
            final Context context, final SalePlanDetail salePlanDetail, final int position, NetworkImageView networkImageView,
            int segmentPosition) {
        this.position = position;
        this.context = new WeakReference<>(context);
        this.salePlanDetail = salePlanDetail;
        this.networkImageView = networkImageView;
        this.segmentPosition = segmentPosition;
        if (this.salePlanDetail != null) {
            updateDeliveryInformationVisibility();
            // A sale counts as upcoming when the server flag says so, or when its startDate is
            // later than the current time.
            boolean isUpcoming = false;
            if(this.salePlanDetail.isUpcoming){
                isUpcoming = true;
            } else if (this.salePlanDetail.startDate != null && this.salePlanDetail.startDate.after(new Date())) {
                isUpcoming = true;
            }

            // restTime is treated as seconds and scaled to milliseconds. A timer appears only when
            // the time left is positive and below seven whole days. For example, 600000 s is about
            // 6.9 days, so toDays gives 6 and the timer shows; 604800 s gives 7 and no timer is
            // shown.
            long remainingTime = this.salePlanDetail.restTime * 1000L;
            if (remainingTime > 0 && (int) TimeUnit.MILLISECONDS.toDays(remainingTime) <= 6) {
                try {
                    // getUpcomingText and getTimeLeftText return null when the context is gone,
                    // which skips all flag updates below.
                    String time = isUpcoming ? getUpcomingText(remainingTime) : getTimeLeftText(remainingTime);
                    if(time != null) {
                        if(!isUpcoming){
                            time = formatTimeLeft(time);
                        }

                        // After formatTimeLeft, a day count ends in "d left", which has no h, m or
                        // s. So "3d left" keeps colorStatus false, while "5h left" or "12 min
                        // left" sets it true. Upcoming texts never set it.
                        if((time.contains("h") || time.contains("m") || time.contains("s")) && !isUpcoming){
                            colorStatus = true;
                            notifyPropertyChanged(18);
                        }
                        else {
                            colorStatus = false;
                            notifyPropertyChanged(18);
                        }
                        if(true != timerVisibility){
                            timerVisibility = true;
                            notifyPropertyChanged(148);
                        }
                        this.remainingTime = time;
                        notifyPropertyChanged(113);
                    }
                } catch (Exception ex) {
                    CrashLogger.logException(ex);
                }
            }
        }
    }

    // Shortens a time-left text to its leading unit, e.g. "5h left".
    public static String formatTimeLeft(String remainingTime){
        // A leading '0' is dropped before parsing, and the remaining branches then look at the
        // part before the first ":". For example, "12 min : 30 sec left" gives "12 min left". "5
        // hours left" has no ":", so the text before "hour" gives "5h left". An empty input throws
        // StringIndexOutOfBoundsException.
        if(Character.valueOf(remainingTime.charAt(0)).equals('0')){
            String strWithoutZero = remainingTime.substring(1).trim();
            if(strWithoutZero.contains(":")){
                if(strWithoutZero.split(":")[0].contains("hour")){
                    return strWithoutZero.split(":")[0].substring(0, strWithoutZero.split(":")[0].indexOf("hour")).trim() + "h left";
                } else {
                    return strWithoutZero.split(":")[0].trim() + " left";
                }
            } else if(strWithoutZero.contains("hour")){
                return strWithoutZero.substring(0, strWithoutZero.indexOf("hour")).trim() + "h left";
            }  else if(remainingTime.contains("day")){
                return remainingTime.split("day")[0].trim() + "d left";
            } else if(remainingTime.contains("s")) {
                return remainingTime.split("s")[0].trim() + "s left";
            } else {
                return strWithoutZero.split(":")[0].trim() + " left";
            }
        } else {
            if(remainingTime.contains(":")){
                if(remainingTime.split(":")[0].contains("hour")){
                    return  (remainingTime.split(":")[0].substring(0, remainingTime.split(":")[0].indexOf("hour")).trim() + "h left");
                } else {
                    return remainingTime.split(":")[0].trim() + " left";
                }
            } else if(remainingTime.contains("hour")){
                return remainingTime.substring(0, remainingTime.indexOf("hour")).trim() + "h left";
            }  else if(remainingTime.contains("day")){
                return remainingTime.split("day")[0].trim() + "d left";
            }  else if(remainingTime.contains("s")){
                return remainingTime.split("s")[0].trim() + "s left";
            } else {
                return remainingTime.split(":")[0].trim() + " left";
            }
        }
    }
    /**
     * Light constructor with no image view, no timer and no delivery-flag update. timerVisibility
     * and deliveryInformationVisibility stay false.
     */
    public BoutiqueTileViewModel(Context context, SalePlanDetail salePlanDetail, int position) {
        this.position = position;
        this.context = new WeakReference<>(context);
        this.salePlanDetail = salePlanDetail;
    }

    /**
     * Constructor for carousel rows. rowPosition is used for attribution only when fromCarousel is
     * true.
     */
    public BoutiqueTileViewModel(Context context, SalePlanDetail salePlanDetail, int position, int rowPosition, boolean fromCarousel) {
        this.position = position;
        this.context = new WeakReference<>(context);
        this.salePlanDetail = salePlanDetail;
        this.rowPosition = rowPosition;
        this.fromCarousel = fromCarousel;
    }


    /**
     * Chooses one of three launches in order: a custom tile with a tileAction opens a deep link; a
     * tile with showInBoutiqueSetting opens the boutique search results; any other tile with a
     * non-zero id opens the product listing with a transition. A tile that matches none of these
     * does nothing.
     */
    public static void onBoutiqueClicked(BoutiqueTileViewModel viewModel, View boutiqueContainer) {
        if(viewModel.salePlanDetail != null) {
            // A custom tile is any tile whose isTile is non-zero. The launch target comes entirely
            // from the tileAction deep link.
            if (viewModel.salePlanDetail.isTile != 0 && !TextUtils.isEmpty(viewModel.salePlanDetail.tileAction)) {
                Intent intent = DeepLinkHelper.getDeepLinkIntent(viewModel.context.get(), viewModel.salePlanDetail.tileAction, viewModel.salePlanDetail.name, "", "", viewModel.fromScreen,null,null);
                intent.putExtra("fromPLP","boutique");
                intent.putExtra("IS_FROM_PLP",false);
                intent.putExtra("DO_PLP_TRANSITION",false);
                intent.putExtra("fromNonSearchPage",true);
                // The name and custom tile id are added only when the deep link resolves to the
                // product list page. custom_tile_id is added only when isTile equals 1.
                if(intent.getComponent().getClassName().equalsIgnoreCase(ProductListPageActivity.class.getCanonicalName())){
                    if(!TextUtils.isEmpty(viewModel.salePlanDetail.name)){
                        intent.putExtra("plp_name", viewModel.salePlanDetail.name);
                    }
                    if(viewModel.salePlanDetail.isTile ==1)
                        intent.putExtra("custom_tile_id", viewModel.salePlanDetail.id);
                }
                // Home-page clicks record the full attribution with the tile id prefixed "CT" and
                // a one-based position. When subSection is empty, the "CT" id fills the subSection
                // slot instead. A non-home click records only that id.
                if (viewModel.fromHomePage) {
                    if(!TextUtils.isEmpty(viewModel.subSection)){
                        OrderAttributionHelper.getInstance().addAttributionData(null, "CT" + viewModel.salePlanDetail.id, viewModel.position + 1, viewModel.funnelSection, null, viewModel.section, viewModel.subSection, null, null,null);
                        OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null, null, "CT"+viewModel.salePlanDetail.id, null, null,null);
                    } else{
                        OrderAttributionHelper.getInstance().addAttributionData(null, "CT" + viewModel.salePlanDetail.id, viewModel.position + 1, viewModel.funnelSection, null, viewModel.section, "CT"+viewModel.salePlanDetail.id, null, null,null);
                    }
                } else {
                    OrderAttributionHelper.getInstance().addAttributionData(null,null,0,null,null,null,"CT"+viewModel.salePlanDetail.id,null,null,null);
                }
                CommonPropertiesHelper.getInstance().addCommonProperty("CT"+viewModel.salePlanDetail.id);
                viewModel.context.get().startActivity(intent);
            } else if (viewModel.salePlanDetail != null && viewModel.salePlanDetail.showInBoutiqueSetting) {
                // Builds the boutique search launch. The page name travels inside a HashMap extra,
                // and the one-based row sits beside the segment position.
                Context context = viewModel.context.get();
                Intent intent = new Intent(context, SearchResultsShowingBoutiquesActivity.class);
                HashMap<String, String> intentParams = new HashMap<>();
                intentParams.put("pageName", viewModel.salePlanDetail.pageName);
                intent.putExtra("INTENT_EXTRA_PARAM", intentParams);
                intent.putExtra("INTENT_EXTRA_TITLE", viewModel.salePlanDetail.name);
                intent.putExtra("FROM_SCREEN", viewModel.fromScreen);
                intent.putExtra("id", viewModel.salePlanDetail.pageId);
                intent.putExtra("row", viewModel.position + 1);
                intent.putExtra("position", viewModel.segmentPosition);
                intent.putExtra("name", viewModel.salePlanDetail.name);
                intent.putExtra("IMAGE_URL", viewModel.salePlanDetail.flexiImageUrl);
                if (viewModel.fromHomePage) {
                    FlowTracker.setAddFromDetails(viewModel.fromScreen);
                    // The "SP" page id is attributed with rowPosition for carousel tiles and
                    // position otherwise, plus one. For example, carousel rowPosition 2 is
                    // reported as 3.
                    OrderAttributionHelper.getInstance().addAttributionData(null, "SP" + String.valueOf(viewModel.salePlanDetail.pageId), (viewModel.fromCarousel ? viewModel.rowPosition : viewModel.position) + 1, viewModel.funnelSection, null, viewModel.section, viewModel.subSection, null, null,null);
                } else {
                    FlowTracker.setAddFromDetails(viewModel.salePlanDetail.name);
                }
                FlowTracker.lastScreenName = "Custom boutique_" + viewModel.salePlanDetail.id;
                viewModel.context.get().startActivity(intent);
            } else if (viewModel.salePlanDetail.id != 0) {
                // The product-listing launch passes the whole SalePlanDetail, its id as a string,
                // and context flags that describe where the tap came from.
                Intent intent = new Intent(viewModel.context.get(), ProductsListingActivity.class);
                intent.putExtra("INTENT_EXTRA_ID", String.valueOf(viewModel.salePlanDetail.id));
                intent.putExtra("SALE_PLAN_DETAIL", viewModel.salePlanDetail);
                intent.putExtra("IS_FROM_PLP", false);
                intent.putExtra("FROM_SCREEN", viewModel.fromScreen);
                intent.putExtra("FROM_CAROUSEL", viewModel.fromCarousel);
                intent.putExtra("mIsFromHomePage", viewModel.fromHomePage);
                intent.putExtra("VIA_SPECIAL_PAGE", !viewModel.fromHomePage);
                intent.putExtra("FROM_FEED_SIZE", viewModel.totalCount);
                intent.putExtra("FROM_SECTION", viewModel.section);
                // Carousel tiles send only a one-based position. Grid tiles send a one-based row
                // plus the segment index as position.
                if (viewModel.fromCarousel) {
                    intent.putExtra("position", viewModel.position + 1);
                } else {
                    intent.putExtra("row", viewModel.position + 1);
                    intent.putExtra("position", viewModel.segmentPosition);
                }
                // Image extras are sent only when an image view was supplied. They carry imageUrl
                // and the collection image size, which the callers must set before the click.
                if (viewModel.networkImageView != null) {
                    intent.putExtra("IMAGE_URL", viewModel.imageUrl);
                    intent.putExtra("IMAGE_WIDTH", viewModel.collectionImageWidth);
                    intent.putExtra("IMAGE_HEIGHT", viewModel.collectionImageHeight);
                }
                // The listener is told the clicked sale-plan id before any attribution or launch
                // happens.
                if (viewModel.collectionClickedListener != null) {
                    viewModel.collectionClickedListener.onPositionChanged(viewModel.salePlanDetail.id);
                }
                if (viewModel.fromHomePage) {
                    OrderAttributionHelper.getInstance().addAttributionData(null, "B" + viewModel.salePlanDetail.id, (viewModel.fromCarousel ? viewModel.rowPosition : viewModel.position) + 1, viewModel.funnelSection, null, viewModel.section, viewModel.subSection, null, null,null);
                    FlowTracker.lastScreenName = "Boutique_" + viewModel.salePlanDetail.id;
                    FlowTracker.setAddFromDetails(viewModel.fromScreen);
                } else {
                    FlowTracker.lastScreenName = "Boutique_" + viewModel.salePlanDetail.id;
                    FlowTracker.setAddFromDetails(viewModel.addFromDetails);
                }
                // The container lets startBoutiqueActivity register the brand-logo and
                // collection-tag views for animation before the transition starts.
                viewModel.startBoutiqueActivity(intent, boutiqueContainer);
            }
        }
    }

    /**
     * Handles a tap on a recommended-for-you tile. A custom tile with a tileAction opens its deep
     * link and is marked IS_FROM_RECO; any other tile opens the product listing with
     * DO_PLP_TRANSITION set. Both paths record attribution under section "RFYC".
     */
    public static void onRfyTileClicked(BoutiqueTileViewModel viewModel) {
        if (viewModel.salePlanDetail != null && viewModel.salePlanDetail.isTile != 0 && !TextUtils.isEmpty(viewModel.salePlanDetail.tileAction)) {
            Intent intent = DeepLinkHelper.getDeepLinkIntent(viewModel.context.get(), viewModel.salePlanDetail.tileAction, viewModel.salePlanDetail.name, "", "", viewModel.salePlanDetail.name, viewModel.context.get().getString(R.string.from_custom_tile), null);
            intent.putExtra("fromPLP","boutique");
            intent.putExtra("SALE_PLAN_DETAIL", viewModel.salePlanDetail);
            intent.putExtra("IS_FROM_PLP", true);
            intent.putExtra("DO_PLP_TRANSITION", false);
            intent.putExtra("fromNonSearchPage",true);
            // This compares against the class reference, as in onBoutiqueClicked.
            if(intent.getComponent().getClassName().equalsIgnoreCase(ProductListPageActivity.class.getCanonicalName())){
                intent.putExtra("IS_FROM_RECO", true);
                intent.putExtra("FROM_SCREEN", viewModel.salePlanDetail.name);
                intent.putExtra("FROM_SECTION", viewModel.context.get().getString(R.string.segment_rfy_collections));
                intent.putExtra("from_location",viewModel.context.get().getString(R.string.from_custom_tile));
                intent.putExtra("RECO_TYPE", viewModel.context.get().getString(R.string.segment_similar_products));
                if(!TextUtils.isEmpty(viewModel.salePlanDetail.name)){
                    intent.putExtra("plp_name", viewModel.salePlanDetail.name);
                }
                if(viewModel.salePlanDetail.isTile ==1)
                    intent.putExtra("custom_tile_id", viewModel.salePlanDetail.id);
            }
            // Attribution and flow tracking both use the zero-based position, unlike the one-based
            // row extra.
            FlowTracker.setAddFromDetails("RFY boutique_" + viewModel.position);
            FlowTracker.lastScreenName = "Custom boutique_" + viewModel.salePlanDetail.id;
            OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null, "RFYC", "CT"+viewModel.salePlanDetail.id, null, null,null);
            CommonPropertiesHelper.getInstance().addCommonProperty("CT"+viewModel.salePlanDetail.id);
            viewModel.context.get().startActivity(intent);
        } else {
            // The fallback reads salePlanDetail.id before any null check, so it expects a non-null
            // salePlanDetail.
            Intent intent = new Intent(viewModel.context.get(), ProductsListingActivity.class);
            intent.putExtra("INTENT_EXTRA_ID", String.valueOf(viewModel.salePlanDetail.id));
            intent.putExtra("fromPLP","boutique");
            intent.putExtra("SALE_PLAN_DETAIL", viewModel.salePlanDetail);
            intent.putExtra("IS_FROM_PLP", true);
            intent.putExtra("DO_PLP_TRANSITION", true);
            intent.putExtra("FROM_SCREEN", viewModel.salePlanDetail.name);
            intent.putExtra("FROM_SECTION", viewModel.context.get().getString(R.string.segment_rfy_collections));
            intent.putExtra("RECO_TYPE", viewModel.context.get().getString(R.string.segment_similar_boutique));
            intent.putExtra("row", viewModel.position + 1);
            intent.putExtra("position", viewModel.segmentPosition);
            String url = null;
            if (viewModel.salePlanDetail != null) {
                // Inside a BottombarNavigationActivity the image URL is chosen in order: flexi,
                // then banner, then square. Elsewhere only banner and then imageUrl are tried. The
                // URL stays null when all of them are empty.
                if ((viewModel.context.get() instanceof BottombarNavigationActivity) && !TextUtils.isEmpty(viewModel.salePlanDetail.flexiImageUrl)) {
                    url = viewModel.salePlanDetail.flexiImageUrl;
                } else if ((viewModel.context.get() instanceof BottombarNavigationActivity) && !TextUtils.isEmpty(viewModel.salePlanDetail.bannerImageUrl)) {
                    url = viewModel.salePlanDetail.bannerImageUrl;
                } else if ((viewModel.context.get() instanceof BottombarNavigationActivity) && !TextUtils.isEmpty(viewModel.salePlanDetail.squareImageUrl)) {
                    url = viewModel.salePlanDetail.squareImageUrl;
                } else if (!TextUtils.isEmpty(viewModel.salePlanDetail.bannerImageUrl)) {
                    url = viewModel.salePlanDetail.bannerImageUrl;
                } else if (!TextUtils.isEmpty(viewModel.salePlanDetail.imageUrl)) {
                    url = viewModel.salePlanDetail.imageUrl;
                }
            }
            intent.putExtra("IMAGE_URL", url);
            // When an image view is set, the IMAGE_URL chosen above is replaced with the imageUrl
            // field, and the size extras are added.
            if (viewModel.networkImageView != null) {
                intent.putExtra("IMAGE_URL", viewModel.imageUrl);
                intent.putExtra("IMAGE_WIDTH", viewModel.collectionImageWidth);
                intent.putExtra("IMAGE_HEIGHT", viewModel.collectionImageHeight);
            }
            FlowTracker.lastScreenName = "Boutique_" + viewModel.salePlanDetail.id;
            FlowTracker.setAddFromDetails("RFY boutique_" + viewModel.position);
            OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null, "RFYC", null, null, null,null);
            // A null container means no brand-logo or collection-tag views are registered with
            // BoutiqueAnimator for this launch.
            viewModel.startBoutiqueActivity(intent, null);
        }

    }

    /**
     * Uses the truck icon only for more than seven delivery days. Seven days or fewer, and a
     * missing salePlanDetail, get the fast-delivery icon. The call needs a live context.
     */
    public Drawable getDeliveryIcon() {
        if (salePlanDetail != null && salePlanDetail.deliveryDays > 7) {
            return context.get().getResources().getDrawable(R.drawable.ic_truck);
        }
        return context.get().getResources().getDrawable(R.drawable.ic_delivery_fast);
    }

    /**
     * A non-empty edd text always wins. Otherwise deliveryDays is turned into words: 1 gives one
     * day; 2 to 6 give a day count; 7 gives one week; a multiple of 7 gives a week count (14 gives
     * 2 weeks); anything else gives a week range (10 gives 1 to 2 weeks). Zero or a null
     * salePlanDetail gives an empty string.
     */
    public String getDeliveryText() {
        if (salePlanDetail != null && !TextUtils.isEmpty(salePlanDetail.edd)) {
            return salePlanDetail.edd;
        }
        if (salePlanDetail != null && salePlanDetail.deliveryDays != DEFAULT_VALUE) {
            if (salePlanDetail.deliveryDays == 1) {
                return context.get().getString(R.string.delivery_one_day);
            } else if (salePlanDetail.deliveryDays < 7) {
                return context.get().getString(R.string.delivery_days, salePlanDetail.deliveryDays);
            } else if (salePlanDetail.deliveryDays == 7) {
                return context.get().getString(R.string.delivery_one_week);
            } else if (salePlanDetail.deliveryDays % 7 == 0) {
                return context.get().getString(R.string.delivery_weeks, salePlanDetail.deliveryDays / 7);
            } else {
                int lowerWeek = salePlanDetail.deliveryDays / 7;
                int upperWeek = lowerWeek + 1;
                return context.get().getString(R.string.delivery_weeks_range, lowerWeek, upperWeek);

            }
        }
        return "";
    }

    public boolean isDeliveryInformationVisible() {
        return deliveryInformationVisibility;
    }

    /**
     * Picks the largest non-zero unit, and the result is trimmed. Returns null when the context is
     * gone, and an empty string when less than one second remains.
     */
    public String getTimeLeftText(long remaining) {
        if (context != null && context.get() != null) {
            String timetext;
            long days = TimeUnit.MILLISECONDS.toDays(remaining);
            int intDays = (int) days;
            if (intDays > 0) {
                timetext = intDays == 1 ? context.get().getString(R.string.day_left, intDays) : context.get().getString(R.string.days_left, intDays);
            } else {
                long hours = (int) TimeUnit.MILLISECONDS.toHours(remaining);
                if (hours > 0) {
                    timetext = hours == 1 ? context.get().getString(R.string.hour_left, hours) : context.get().getString(R.string.hours_left, hours);
                } else {
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(remaining);
                    if (minutes > 0) {
                        // Seconds are what is left after whole minutes. For example, 125000 ms
                        // gives 2 minutes and toSeconds(5000) = 5, so the text reads "2 min : 5
                        // sec" plus the label, in whatever form the string resources give.
                        long leftseconds = TimeUnit.MILLISECONDS.toSeconds(remaining - (minutes * 60 * 1000));
                        String timeLeftLabel = context.get().getString(R.string.time_left_label);
                        timetext = context.get().getString(R.string.rest_minute, minutes) + " : " + context.get().getString(R.string.rest_seconds, leftseconds) + " " + timeLeftLabel;
                    } else {
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(remaining);
                        if (seconds > 0) {
                            String timeLeftLabel = context.get().getString(R.string.time_left_label);
                            timetext = context.get().getString(R.string.rest_seconds, seconds) + " " + timeLeftLabel;
                        } else {
                            timetext = "";
                        }
                    }
                }
            }
            return timetext.trim();
        }
        return null;
    }


    /**
     * Returns true exactly when salePlanDetail exists and its name is non-empty, whatever the tile
     * flags say.
     */
    public boolean hasName() {
        if (salePlanDetail == null) {
            return false;
        }

        if (salePlanDetail.isTile == 1 && salePlanDetail.showTileName && !TextUtils.isEmpty(salePlanDetail.name)) {
            return true;
        }

        return !TextUtils.isEmpty(salePlanDetail.name);
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getName() {
        return salePlanDetail != null && !TextUtils.isEmpty(salePlanDetail.name) ? salePlanDetail.name : "";
    }

    /**
     * Non-tiles always show their name. Tiles show it only when showTileName is set. The name is
     * hidden when there is no detail at all.
     */
    public int getTileNameVisibility() {
        return salePlanDetail == null ? View.GONE : ( salePlanDetail.isTile == 0 || salePlanDetail.showTileName ) ? View.VISIBLE : View.GONE;
    }

    /**
     * Returns null, not an empty string, when there is no detail or no name. This differs from
     * getName, which returns "".
     */
    public String getDisplayName() {
        if (salePlanDetail == null) {
            return null;
        }

        if (salePlanDetail.isTile == 1 && salePlanDetail.showTileName && !TextUtils.isEmpty(salePlanDetail.name)) {
            return  salePlanDetail.name;
        }

        if (!TextUtils.isEmpty(salePlanDetail.name)) {
            return salePlanDetail.name ;
        }

        return null;
    }

    public boolean hasPriceInfo() {
        return salePlanDetail != null && (!TextUtils.isEmpty(salePlanDetail.priceDetail) || !TextUtils.isEmpty(salePlanDetail.region));
    }

    public boolean isTimerVisible() {
        return timerVisibility;
    }

    /**
     * Unlike getTimeLeftText, whole days use a single string for any count, and the hours, minutes
     * and seconds are taken from the same second total. For example, 930000 ms gives 930 s, so h =
     * 0, m = 15 and s = 30, and up_coming is formatted with the arguments 0, 0, 15, 30.
     */
    public String getUpcomingText(long remaining) {
        if (context != null && context.get() != null) {
            final String upcomingText;
            long days = TimeUnit.MILLISECONDS.toDays(remaining);
            int intDays = (int) days;
            if (intDays > 0) {
                upcomingText = context.get().getString(R.string.days_to_go, intDays);
            } else {
                long seconds = remaining / 1000;
                int h = (int) (seconds / 3600);
                seconds = seconds - (h * 3600);
                int m = (int) (seconds / 60);
                seconds = seconds - (m * 60);
                int s = (int) seconds;
                // With one hour or more, only the hour count is shown. 5430000 ms gives h = 1, and
                // the 30 min 30 s remainder is dropped.
                if (h > 0) {
                    upcomingText = context.get().getString(R.string.hours_to_go, h);
                } else {
                    upcomingText = MessageFormat.format(context.get().getString(R.string.up_coming), 0, 0, m, s);
                }
            }
            return upcomingText.trim();
        }
        return null;
    }


    public void setAddFromDetails(String addFromDetails) {
        this.addFromDetails = addFromDetails;
    }

    /**
     * priceDetail takes priority over region. Region text also needs a live context, or an empty
     * string comes back.
     */
    public String getPriceText() {
        if (salePlanDetail == null) {
            return "";
        }
        if (!TextUtils.isEmpty(salePlanDetail.priceDetail)) {
            return salePlanDetail.priceDetail;
        } else if (!TextUtils.isEmpty(salePlanDetail.region) && context != null && context.get() != null) {
            return context.get().getString(R.string.from_country, salePlanDetail.region);
        }
        return "";
    }

    public void setBoutiqueName(String boutiqueName) {
        this.boutiqueName = boutiqueName;
    }

    public boolean isColorStatus() {
        return colorStatus;
    }

    public void setFunnelSection(String funnelSection) {
        this.funnelSection = funnelSection;
    }

    public void setSubSection(String subSection) {
        this.subSection = subSection;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setCollectionImageWidth(int collectionImageWidth) {
        this.collectionImageWidth = collectionImageWidth;
    }

    public void setCollectionImageHeight(int collectionImageHeight) {
        this.collectionImageHeight = collectionImageHeight;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getCollectionPLPImageUrl() {
        return collectionPLPImageUrl;
    }

    public void setCollectionPLPImageUrl(String collectionPLPImageUrl) {
        this.collectionPLPImageUrl = collectionPLPImageUrl;
        // Setting the listing image notifies bindings at once. The other plain setters send no
        // change notice.
        notifyPropertyChanged(14);
    }

    public void setNetworkImageView(NetworkImageView networkImageView) {
        this.networkImageView = networkImageView;
    }

    public void setSalePlanDetail(SalePlanDetail salePlanDetail) {
        this.salePlanDetail = salePlanDetail;
    }

    /**
     * Any exception, including a ClassCastException when the context is not an Activity, is
     * logged, and the intent is then started without transition options.
     */
    public void startBoutiqueActivity(Intent intent, View boutiqueContainer) {
        try {
            if (boutiqueContainer != null) {
                // Registers the logo and tag containers with the shared BoutiqueAnimator so the
                // listing screen can animate them. A layout that lacks a container simply skips
                // it.
                if (boutiqueContainer.findViewById(R.id.brand_logo_container) != null) {
                    LinearLayout brandLogoContainer = (LinearLayout) boutiqueContainer.findViewById(R.id.brand_logo_container);
                    BoutiqueAnimator.getInstance().setBrandLogo(brandLogoContainer);
                }
                if (boutiqueContainer.findViewById(R.id.collectionTagContainer) != null) {
                    LinearLayout collectionTagContainer = (LinearLayout) boutiqueContainer.findViewById(R.id.collectionTagContainer);
                    BoutiqueAnimator.getInstance().setCollectionTag(collectionTagContainer);
                }
            }
            ActivityOptionsCompat compat = TransitionUtil.makeSceneTransitionAnimation((Activity) context.get(), context.get().getString(R.string.boutique_transition), networkImageView);
            // When transition options exist, the views are faded and DO_PLP_TRANSITION is forced
            // to true, overriding any earlier value. Without options, the intent starts with its
            // extras unchanged.
            if (compat != null) {
                BoutiqueAnimator.getInstance().fadeViews(true);
                intent.putExtra("DO_PLP_TRANSITION", true);
                context.get().startActivity(intent, compat.toBundle());
            } else {
                context.get().startActivity(intent);
            }
        } catch (Exception ex) {
            CrashLogger.logException(ex);
            context.get().startActivity(intent);
        }
    }

    /**
     * The delivery line is visible only when an edd text is present. Only the full constructor
     * calls this on its own, so callers of the other constructors must call it to refresh the
     * flag.
     */
    public void updateDeliveryInformationVisibility() {
        deliveryInformationVisibility = salePlanDetail != null && !TextUtils.isEmpty(salePlanDetail.edd);
        notifyPropertyChanged(31);
    }

    /**
     * Writes straight into salePlanDetail, so it needs a non-null detail, and the change is seen
     * by everyone who shares that object.
     */
    public void setDeliveryDays(int deliveryDays) {
        salePlanDetail.deliveryDays = deliveryDays;
        notifyPropertyChanged(29);
    }

    /**
     * Decides whether the click handlers record full home-page attribution or only the tile id.
     */
    public void setFromHomePage(boolean fromHomePage) {
        this.fromHomePage = fromHomePage;
    }
}
