/*
 * Wraps one list entry of a kind chosen by the constructor: a ProductPlp with an optional
 * CountDownTimer and SalePlanDetail, a PageCarousel, a ListItemFloatingFilter, a notification
 * flag, or a view-more count with a collection name. Each constructor sets only its own fields and
 * leaves the rest null, false or zero. The kind therefore shows only through which getter returns
 * a set value. Only showViewMoreData and the view height can change after construction.
 */
package in.zennobex.android.api.model;

import android.os.CountDownTimer;

import in.zennobex.android.domain.model.pagecarousel.PageCarousel;
import in.zennobex.android.hsplp.domain.model.main.ListItemFloatingFilter;

public class ProductPlpWrapper {

    /**
     * Position of the notification view in the list.
     */
    public static final int NOTIFICATION_INTENT_POSITION = 12;

    private boolean isNotificationIntentRequired;
    private int showViewMoreData;
    private CountDownTimer timer;
    private ProductPlp item;
    private String collectionName;
    private ListItemFloatingFilter filter;
    /**
     * Stays zero until setViewHeight is called, because no constructor sets it.
     */
    private int mViewHeight;
    private PageCarousel pageCarousel;
    private SalePlanDetail mRecommendedItem;

    public ProductPlpWrapper(ProductPlp item, CountDownTimer timer) {
        this.item = item;
        this.timer = timer;
    }

    /**
     * Leaves every field at its default, so getItem, getFilter and getPageCarousel all return
     * null.
     */
    public ProductPlpWrapper() {

    }

    public ProductPlpWrapper(PageCarousel pageCarousel) {
        this.pageCarousel = pageCarousel;
    }

    public ProductPlpWrapper(ProductPlp item) {
        this.item = item;
    }

    public ProductPlpWrapper(ListItemFloatingFilter filter) {
        this.filter = filter;
    }

    public ProductPlpWrapper(boolean isNotificationIntentRequired) {
        this.isNotificationIntentRequired = isNotificationIntentRequired;
    }

    /**
     * Makes a view-more entry; item, filter and carousel stay null.
     */
    public ProductPlpWrapper(int showViewMoreData, String collectionName) {
        this.showViewMoreData = showViewMoreData;
        this.collectionName = collectionName;
    }

    public int getShowViewMoreData() {
        return showViewMoreData;
    }

    public void setShowViewMoreData(int showViewMoreData) {
        this.showViewMoreData = showViewMoreData;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public ProductPlp getItem() {
        return item;
    }

    /**
     * Only constructor that sets the recommended item; with any other constructor
     * getRecommendedItem returns null.
     */
    public ProductPlpWrapper(ProductPlp item, CountDownTimer timer,
                             SalePlanDetail recommendedItem) {
        this.item = item;
        this.timer = timer;
        this.mRecommendedItem = recommendedItem;
    }

    public boolean isNotificationIntentRequired() {
        return isNotificationIntentRequired;
    }

    public ListItemFloatingFilter getFilter() {
        return filter;
    }

    public int getViewHeight() {
        return mViewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.mViewHeight = viewHeight;
    }

    public PageCarousel getPageCarousel() {
        return pageCarousel;
    }

    public SalePlanDetail getRecommendedItem() {
        return mRecommendedItem;
    }
}
