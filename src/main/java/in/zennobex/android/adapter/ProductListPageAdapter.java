/*
 * Binds the product listing page as an expandable list: groups 0 and 2 pack two wrappers per row,
 * group 1 shows one recommended sale per row, and every row reuses one PlpRowBinding whose
 * sections are shown or hidden per wrapper kind. getChildView picks the wrapper kind and calls a
 * bind method that hides the other sections before showing its own. Clicks on cards, XL tiles and
 * recommended rows go through onClick to the GridItemClickListener, while wishlist, nudge, XL
 * analytics and floating filter actions cast that listener to ProductListPageActivity. Countdowns
 * live on the holder and in a caller's list; wishlist animation state lives in fields set by
 * updateWishlistState.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.zennobex.android.R;
import in.zennobex.android.hsplp.ui.listeners.DebouncedClickListener;
import in.zennobex.android.activity.ProductListPageActivity;
import in.zennobex.android.adapter.base.GroupedExpandableAdapterBase;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.animhelper.ViewAnimations;
import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.api.model.ProductPlpWrapper;
import in.zennobex.android.api.model.SalePlanDetail;
import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.common.media.ImageRequestManager;
import in.zennobex.android.common.media.TransformMode;
import in.zennobex.android.common.model.ColorVariant;
import in.zennobex.android.components.ProductPlpCallback;
import in.zennobex.android.components.ProductTileBinder;
import in.zennobex.android.components.carousel.CarouselScrollListener;
import in.zennobex.android.components.carousel.PageCarouselClickListener;
import in.zennobex.android.components.carousel.PageCarouselView;
import in.zennobex.android.components.floatingFilters.FloatingFilterAdapter;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.util.ViewFactory;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.databinding.FloatingFilterBinding;
import in.zennobex.android.databinding.PlpRowBinding;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;
import in.zennobex.android.domain.model.tile.PageCarouselTile;
import in.zennobex.android.hsplp.databinding.ColorVariantsBinding;
import in.zennobex.android.hsplp.domain.model.main.ListItemFloatingFilter;
import in.zennobex.android.hsplp.ui.adapter.ColorVariantAdapter;
import in.zennobex.android.listener.GridItemClickListener;
import in.zennobex.android.model.SaleType;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.notificationnudge.model.NotificationNudge;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.DimensionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the click listener of every product card, XL tile and recommended row it binds, and as
 * the selection listener of the shared floating filter adapter. Each clicked view carries its
 * wrapper as tag and, for cards and XL tiles, its item index under R.id.positionTag.
 */
public final class ProductListPageAdapter extends GroupedExpandableAdapterBase<SaleType, ProductPlpWrapper> implements View.OnClickListener, FloatingFilterAdapter.OnFloatingFilterListener {

    public static final int ROW_TYPE_PRODUCT = 0;
    /**
     * Image height for a half-width card, computed once in the constructor; bindProductCard uses
     * it to split each card between the image area and the info strip.
     */
    private final int heightDimension;
    /**
     * Set from outside; bindNotificationNudge reads it and does nothing while it is null or any of
     * its five texts is empty.
     */
    public NotificationNudge notificationNudge;
    /**
     * Both carousel listener fields are read only when a carousel reports a tap or scroll, so they
     * can be set after rows are bound; the clear methods set them to null.
     */
    private CarouselScrollListener scrollListener;
    private PageCarouselClickListener pageCarouselClickListener;
    /**
     * Receives every grid click; it is also cast to ProductListPageActivity for wishlist toggles,
     * nudge dismissal, XL tile analytics and floating filters, so those paths need that activity
     * as the listener.
     */
    private GridItemClickListener mListener;
    /**
     * isSearch and isBrowse only go from false to true, through setSearchMode and setBrowseMode;
     * either one turns on the countdown labels for non-promo products.
     */
    private boolean isSearch;
    private boolean isUpcoming;
    private boolean isMultiBrand;
    private boolean isBrowse;
    /**
     * With the two positions below, these name the one card that gets the heart-beat animation:
     * updateWishlistState sets all four and bindProductCard compares them with the card it binds.
     */
    private boolean isLeftView;
    private boolean animateView;
    /**
     * Replaced by a new binder each time an XL tile is bound; bindXlTile uses whichever instance
     * is current.
     */
    private ProductTileBinder xlTilesViewHolder;
    /**
     * -1 means no card has been wishlisted yet, so the animation check fails until
     * updateWishlistState runs.
     */
    private int wishlistedGroupPosition = -1;
    private int wishlistedChildPosition = -1;
    /**
     * Half the screen width in pixels, e.g. 540 on a 1080 px screen.
     */
    private int imageDimension;
    /**
     * When true, wrappers that ask for the notification prompt skip that branch and fall through
     * to the later checks in getChildView.
     */
    public boolean notificationSuppressed  = false;
    /**
     * One FloatingFilterAdapter shared by every floating filter row; bindFloatingFilter refills it
     * on each bind.
     */
    private FloatingFilterAdapter adapter;

    /**
     * Null when the adapter is built with a null context, since the lookup is skipped then.
     */
    private Vibrator myVib;

    /**
     * Starts true and turns false the first time the notification prompt is shown, so the shown
     * event and its preference writes happen once per adapter instance.
     */
    private boolean logEvent = true;
    /**
     * Stored as the row view's tag so a recycled convertView gives back its bindings and timers.
     * Only one of the two bindings is set, depending on the constructor used; getChildView always
     * builds it from the row binding.
     */
    public static final class ViewHolder {
        /**
         * The countdowns writing into the left and right title labels; getChildView cancels them
         * before reusing the row.
         */
        public CountdownLabelTimer leftTimer, rightTimer;
        private PlpRowBinding plpBinding;
        private FloatingFilterBinding floatingFilterLayoutBinding;

        public ViewHolder(PlpRowBinding plpBinding) {
            this.plpBinding = plpBinding;
        }

        public ViewHolder(FloatingFilterBinding floatingFilterLayoutBinding) {
            this.floatingFilterLayoutBinding = floatingFilterLayoutBinding;
        }
    }

    /**
     * Owned by the caller; every countdown started for a card is added here so the caller can
     * cancel them all.
     */
    private List<CountDownTimer> holderTimerReferences;
    /**
     * Field initialisers run after super(context) returns, so this reads the inherited context as
     * the base constructor left it; it feeds the colour swatch adapters.
     */
    private final LayoutInflater layoutInflater = LayoutInflater.from(context);

    /**
     * Sizes are fixed here from ScreenMetrics.screenWidth, so an existing adapter doesn't pick up
     * a later width change: a 1080 px screen gives imageDimension 540 and heightDimension scaled
     * from 540 by DimensionUtil.
     */
    public ProductListPageAdapter(Context context, List<CountDownTimer> timerReferences) {
        super(context);
        holderTimerReferences = timerReferences;
        adapter = new FloatingFilterAdapter(LayoutInflater.from(context));
        int screenWidth = ScreenMetrics.screenWidth;
        imageDimension = screenWidth / 2;
        heightDimension = DimensionUtil.scaleByAspectRatio(imageDimension);
        if (context != null) {
            myVib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    public void setMultiBrand(boolean isMultiBrand) {
        this.isMultiBrand = isMultiBrand;
    }

    public void setListener(GridItemClickListener gridItemClickListener) {
        mListener = gridItemClickListener;
    }

    /**
     * Fills the nudge view and its two buttons; bindNotificationPermission, called right after it,
     * makes the view visible in the row. The negative button hides the nudge through the activity,
     * and the positive button gets a PushPermissionClickListener.
     */
    public void bindNotificationNudge(ViewHolder gridItemHolder) {

        if (notificationNudge != null) {
            if (TextUtils.isEmpty(notificationNudge.getTitle()) || TextUtils.isEmpty(notificationNudge.getDescription()) ||
                    TextUtils.isEmpty(notificationNudge.getTitleImage()) || TextUtils.isEmpty(notificationNudge.getNegativeButtonText()) ||
                    TextUtils.isEmpty(notificationNudge.getPositiveButtonText())) {
                return;
            }
            // The nudge is bound only when all five text and image fields are present; if any one
            // is empty, nothing here gets data.
            gridItemHolder.plpBinding.notificationNudgeView.setData(notificationNudge);
            gridItemHolder.plpBinding.notificationNudgeView.setNegativeButtonListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick() {
                    ((ProductListPageActivity)mListener).hideNotificationNudge();
                }
            });

            gridItemHolder.plpBinding.notificationNudgeView.setPositiveButtonListener(new PushPermissionClickListener()
            );

            gridItemHolder.plpBinding.notificationNudgeView.setupViews();
            gridItemHolder.plpBinding.notificationNudgeView.show();
        }

    }


    /**
     * Returns the row view for one child. A new row inflates list_row_plp_grid and stores its
     * ViewHolder as the tag; a recycled row takes the holder back from the tag. One row layout
     * serves every group, so which sections show depends only on the branch taken below.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder gridItemHolder;
        View view = convertView;

        // A recycled row can still carry countdowns started for the products it showed before;
        // they are cancelled here so they stop writing into the labels of the new products.
        if (convertView == null) {
            final PlpRowBinding plpRowBinding = androidx.databinding.DataBindingUtil.inflate(
                    inflater, R.layout.list_row_plp_grid, parent, false, DataBindingUtil.getDefaultComponent()
            );
            view = plpRowBinding.getRoot();
            gridItemHolder = new ViewHolder(plpRowBinding);
            // The else branch depends on this tag being present on every row this method returns.
            view.setTag(gridItemHolder);
        } else {
            // The tag is cast straight to ViewHolder, so convertView must be a row this method
            // created.
            gridItemHolder = (ViewHolder) convertView.getTag();

            // The timers are also set to null so the checks further down never cancel a timer that
            // already belongs to another row.
            if (gridItemHolder.leftTimer != null) {
                gridItemHolder.leftTimer.cancel();
                gridItemHolder.leftTimer = null;
            }
            if (gridItemHolder.rightTimer != null) {
                gridItemHolder.rightTimer.cancel();
                gridItemHolder.rightTimer = null;
            }
        }

        final Context context = this.context;
        // Groups 0 and 2 are the two-per-row product grids, group 1 is the one-per-row recommended
        // list, and any other group returns the row without rebinding it.
        switch (groupPosition) {
            // product grid rows, two products per row
            case 0:
            case 2:
                // Every row layout shares one binding, so each branch first sets the visibility of
                // every section; a section left out here would keep whatever a recycled row last
                // showed.
                gridItemHolder.plpBinding.leftProduct.getRoot().setVisibility(View.VISIBLE); gridItemHolder.plpBinding.rightProduct.getRoot().setVisibility(View.VISIBLE);
                gridItemHolder.plpBinding.productRowDivider.setVisibility(View.VISIBLE);
                gridItemHolder.plpBinding.leftProduct.frameLayout.setVisibility(View.VISIBLE);
                gridItemHolder.plpBinding.rightProduct.frameContainer.setVisibility(View.VISIBLE);
                gridItemHolder.plpBinding.notificationNudgeView.setVisibility(View.GONE);
                gridItemHolder.plpBinding.recommendedRow.rootLayout.setVisibility(View.GONE);
                gridItemHolder.plpBinding.floatingFilter.container.setVisibility(View.GONE);
                gridItemHolder.plpBinding.noMoreItems.getRoot().setVisibility(View.GONE);
                gridItemHolder.plpBinding.noMoreItems.topLayout.setVisibility(View.GONE);
                gridItemHolder.plpBinding.viewMoreBanner.container.setVisibility(View.GONE);
                gridItemHolder.plpBinding.pageCarousel.setVisibility(View.GONE);
                gridItemHolder.plpBinding.xlTile.getRoot().setVisibility((View.GONE));
                gridItemHolder.plpBinding.leftProduct.includedBinding.colorVariantsLayout.setVisibility(View.GONE);
                gridItemHolder.plpBinding.rightProduct.plpCard.colorVariantsLayout.setVisibility(View.GONE);


                // Only the first row of group 0 gets no top padding; every later row gets a 0.5 dp
                // gap that acts as a separator between cards.
                if (childPosition == 0 && groupPosition == 0) {
                    gridItemHolder.plpBinding.leftProduct.frameLayout.setPadding(0, 0, 0, 0);
                    gridItemHolder.plpBinding.rightProduct.frameContainer.setPadding(0, 0, 0, 0);
                } else {
                    int margin = AppUtils.dpToPx(0.5f, context);
                    gridItemHolder.plpBinding.leftProduct.frameLayout.setPadding(0, margin, 0, 0);
                    gridItemHolder.plpBinding.rightProduct.frameContainer.setPadding(0, margin, 0, 0);
                }

                // Both cards get half the screen width so they split the row evenly, 540 px each
                // on a 1080 px screen.
                gridItemHolder.plpBinding.leftProduct.badgeLayout.getLayoutParams().width = ScreenMetrics.screenWidth / 2;
                gridItemHolder.plpBinding.rightProduct.topRelativeLayout.getLayoutParams().width = ScreenMetrics.screenWidth / 2;

                ProductPlpWrapper leftChild = null;
                ProductPlpWrapper rightChild = null;
                // Each visible row holds two underlying items, so row N reads children 2N and
                // 2N+1; row 3 shows items 6 and 7.
                int position = childPosition * 2;

                // With an odd item count the last row has no right item, so the second lookup can
                // throw; it is logged and rightChild stays null, which leaves the right card
                // unbound.
                try {
                    leftChild = getChild(groupPosition, position);
                    rightChild = getChild(groupPosition, position + 1);
                } catch (Exception exception) {
                    CrashLogger.logException(exception);
                }

                // The wrapper kinds are tried in a fixed order: product, floating filter,
                // notification nudge, end-of-list message, view-more banner, page carousel. The
                // first match wins, so a wrapper that has both a filter and a carousel is shown as
                // a filter.
                if (leftChild != null) {
                    if (leftChild.getItem() != null) {
                        // An XL tile takes the whole row and hides both product cards. A fresh
                        // binder is created for every XL row, and the field always keeps only the
                        // last one created.
                        if (leftChild.getItem().isXLTile) {
                            xlTilesViewHolder = new ProductTileBinder();
                            // The binder is created just before this call because bindXlTile reads
                            // the xlTilesViewHolder field; true marks the tile as the left half
                            // for wishlist toggles.
                            bindXlTile(gridItemHolder, leftChild, childPosition, groupPosition, true);
                        } else {
                            // The frame carries the wrapper and its item index as tags; onClick
                            // hands the frame itself to the grid listener.
                            gridItemHolder.plpBinding.leftProduct.frameLayout.setTag(leftChild);
                            gridItemHolder.plpBinding.leftProduct.frameLayout.setTag(R.id.positionTag, position);
                            gridItemHolder.plpBinding.leftProduct.frameLayout.setOnClickListener(this);

                            // Passing null on the right makes bindRowItems hide the right card
                            // with INVISIBLE; if the row has a right product, the right binding
                            // below makes it visible again, so a last row with one product keeps
                            // an empty right half.
                            bindRowItems(leftChild, null, gridItemHolder, groupPosition, childPosition);

                            // A countdown is shown only on search and browse screens and never on
                            // promo tiles (isTile == 1).
                            if((isSearch || isBrowse) && (leftChild.getItem().isTile != 1)){
                                    // restTime is in seconds and only a remaining time under one
                                    // day gets a ticking label; 86399 s converts to 0 days and
                                    // shows, 86400 s converts to 1 day and hides. INVISIBLE keeps
                                    // the label's space so both cards stay the same height.
                                    if ((leftChild.getItem().restTime > 0) && ((int) TimeUnit.SECONDS.toDays(leftChild.getItem().restTime) < 1)) {
                                        gridItemHolder.plpBinding.leftProduct.titleText.setVisibility(View.VISIBLE);
                                        // Any timer still on the holder is cancelled before a new
                                        // one replaces it, so two timers never write into one
                                        // label.
                                        if(gridItemHolder.leftTimer != null){
                                            gridItemHolder.leftTimer.cancel();
                                        }
                                        // restTime * 1000 turns seconds into milliseconds with a
                                        // tick every second, e.g. 3600 s gives 3,600,000 ms and
                                        // 3600 ticks. The timer is also added to the shared list
                                        // so the owner of that list can cancel it.
                                        gridItemHolder.leftTimer = new CountdownLabelTimer(this, leftChild.getItem().restTime * 1000, 1000,gridItemHolder.plpBinding.leftProduct.titleText);
                                        holderTimerReferences.add(gridItemHolder.leftTimer);
                                        gridItemHolder.leftTimer.start();
                                    } else {
                                        gridItemHolder.plpBinding.leftProduct.titleText.setVisibility(View.INVISIBLE);
                                   }

                            }
                        }
                    } else if(leftChild.getFilter() != null){
                        // Filter, nudge, end-of-list, view-more and carousel rows each take over
                        // the whole row and hide the product cards, and the right wrapper is
                        // handled after the left, so when both halves pick such a kind the right
                        // one decides what shows.
                        bindFloatingFilter(gridItemHolder,leftChild);
                    } else if (leftChild.isNotificationIntentRequired() && !notificationSuppressed) {
                            // The nudge is filled first; bindNotificationPermission then shows it
                            // and logs its first showing.
                            bindNotificationNudge(gridItemHolder);
                            bindNotificationPermission(gridItemHolder);
                    }  else if(leftChild.getShowViewMoreData()==0 && leftChild.getCollectionName()!=null){
                        hideAllViews(gridItemHolder);
                    } else if(leftChild.getShowViewMoreData()>0 && leftChild.getCollectionName()!=null) {
                        bindViewMore(gridItemHolder, leftChild);
                    } else if (leftChild.getPageCarousel() != null && leftChild.getPageCarousel().getTiles() != null) {
                        bindPageCarousel(gridItemHolder, leftChild);
                    }
                }

                // The right wrapper goes through the same checks in the same order as the left
                // one.
                if (rightChild != null) {
                    if (rightChild.getItem() != null) {
                        if (rightChild.getItem().isXLTile) {
                            xlTilesViewHolder = new ProductTileBinder();
                            bindXlTile(gridItemHolder, rightChild, childPosition, groupPosition, false);
                        } else {
                            gridItemHolder.plpBinding.rightProduct.frameContainer.setTag(rightChild);
                            // The pre-increment makes the right card's position tag 2N+1, one past
                            // the left card.
                            gridItemHolder.plpBinding.rightProduct.frameContainer.setTag(R.id.positionTag, ++position);
                            gridItemHolder.plpBinding.rightProduct.frameContainer.setOnClickListener(this);
                            bindRowItems(null, rightChild, gridItemHolder, groupPosition, childPosition);

                            if((isSearch || isBrowse) && (rightChild.getItem().isTile != 1)){
                                if ((rightChild.getItem().restTime > 0) && ((int) TimeUnit.SECONDS.toDays(rightChild.getItem().restTime) < 1)) {
                                    gridItemHolder.plpBinding.rightProduct.titleText.setVisibility(View.VISIBLE);
                                    if(gridItemHolder.rightTimer != null){
                                        gridItemHolder.rightTimer.cancel();
                                    }
                                    // Only restTime under 86400 s reaches this line, so restTime *
                                    // 1000 stays below 86,400,000 and fits an int.
                                    gridItemHolder.rightTimer = new CountdownLabelTimer(this, rightChild.getItem().restTime * 1000, 1000,gridItemHolder.plpBinding.rightProduct.titleText);
                                    holderTimerReferences.add(gridItemHolder.rightTimer);
                                    gridItemHolder.rightTimer.start();
                                } else {
                                    gridItemHolder.plpBinding.rightProduct.titleText.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    } else if(rightChild.getFilter() != null){
                        bindFloatingFilter(gridItemHolder,rightChild);
                    } else if (rightChild.isNotificationIntentRequired() && !notificationSuppressed) {
                        bindNotificationNudge(gridItemHolder);
                        bindNotificationPermission(gridItemHolder);
                    } else if(rightChild.getShowViewMoreData()==0 && rightChild.getCollectionName()!=null){
                        hideAllViews(gridItemHolder);
                    }else if(rightChild.getShowViewMoreData()>0 && rightChild.getCollectionName()!=null){
                        bindViewMore(gridItemHolder,rightChild);
                    } else if (rightChild.getPageCarousel() != null && rightChild.getPageCarousel().getTiles() != null) {
                        bindPageCarousel(gridItemHolder, rightChild);
                    }
                }
                // A promo tile next to an ordinary product has its sizing posted to run after
                // layout, so it can match the product card's measured height. With no product
                // beside it, it gets a fixed height of 1.8 times its width: on a 1080 px screen
                // that is 540 px wide and 972 px tall.
                if (leftChild != null && leftChild.getItem() != null) {
                    if (leftChild.getItem().isTile == 1) {
                        final ProductPlp product = leftChild.getItem();
                        if (rightChild != null && rightChild.getItem() != null && rightChild.getItem().isTile != 1) {
                            gridItemHolder.plpBinding.rightProduct.getRoot().post(() -> {
                                // The card beside it is measured by now; the tile's image and its
                                // frame both take that height.
                                int availableHeight = gridItemHolder.plpBinding.rightProduct.getRoot().getMeasuredHeight();
                                gridItemHolder.plpBinding.leftProduct.productImage.getLayoutParams().height = availableHeight;
                                gridItemHolder.plpBinding.leftProduct.badgeLayout.getLayoutParams().height = availableHeight;
                                // The promo image is set only after its height is fixed, so it is
                                // drawn at the final size.
                                gridItemHolder.plpBinding.leftProduct.productImage.setImageResource(product.mediumImg);
                            });
                        } else {
                            int imageWidth = ScreenMetrics.screenWidth / 2;
                            int imageHeight = (int) (imageWidth * 1.8);
                            gridItemHolder.plpBinding.leftProduct.productImage.getLayoutParams().height = imageHeight;
                            gridItemHolder.plpBinding.leftProduct.badgeLayout.getLayoutParams().height = imageHeight;
                            gridItemHolder.plpBinding.leftProduct.productImage.setImageResource(product.mediumImg);
                        }
                    }
                }
                // Same sizing for a promo tile on the right, measured against the left card.
                if (rightChild != null && rightChild.getItem() != null) {
                    if (rightChild.getItem().isTile == 1) {
                        final ProductPlp product = rightChild.getItem();
                        if (leftChild != null && leftChild.getItem() != null && leftChild.getItem().isTile != 1) {
                            gridItemHolder.plpBinding.leftProduct.getRoot().post(() -> {
                                int availableHeight = gridItemHolder.plpBinding.leftProduct.getRoot().getMeasuredHeight();
                                gridItemHolder.plpBinding.rightProduct.productImage.getLayoutParams().height = availableHeight;
                                gridItemHolder.plpBinding.rightProduct.topRelativeLayout.getLayoutParams().height = availableHeight;
                                gridItemHolder.plpBinding.rightProduct.productImage.setImageResource(product.mediumImg);
                            });
                        } else {
                            int imageWidth = ScreenMetrics.screenWidth / 2;
                            int imageHeight = (int) (imageWidth * 1.8);
                            gridItemHolder.plpBinding.rightProduct.productImage.getLayoutParams().height = imageHeight;
                            gridItemHolder.plpBinding.rightProduct.topRelativeLayout.getLayoutParams().height = imageHeight;
                            gridItemHolder.plpBinding.rightProduct.productImage.setImageResource(product.mediumImg);
                        }
                    }
                }
                break;
            // Group 1 hides every grid section and shows only the recommended row, which is itself
            // the click target and carries the wrapper as tag but no position tag.
            case 1:
                gridItemHolder.plpBinding.xlTile.getRoot().setVisibility(View.GONE);
                gridItemHolder.plpBinding.pageCarousel.setVisibility(View.GONE);
                gridItemHolder.plpBinding.leftProduct.getRoot().setVisibility(View.GONE); gridItemHolder.plpBinding.rightProduct.getRoot().setVisibility(View.GONE);
                gridItemHolder.plpBinding.productRowDivider.setVisibility(View.GONE);
                gridItemHolder.plpBinding.leftProduct.frameLayout.setVisibility(View.GONE);
                gridItemHolder.plpBinding.rightProduct.frameContainer.setVisibility(View.GONE);
                gridItemHolder.plpBinding.leftProduct.includedBinding.colorVariantsLayout.setVisibility(View.GONE);
                gridItemHolder.plpBinding.rightProduct.plpCard.colorVariantsLayout.setVisibility(View.GONE);
                gridItemHolder.plpBinding.floatingFilter.container.setVisibility(View.GONE);
                gridItemHolder.plpBinding.notificationNudgeView.setVisibility(View.GONE);
                gridItemHolder.plpBinding.viewMoreBanner.container.setVisibility(View.GONE);
                gridItemHolder.plpBinding.noMoreItems.getRoot().setVisibility(View.GONE);
                gridItemHolder.plpBinding.noMoreItems.topLayout.setVisibility(View.GONE);
                gridItemHolder.plpBinding.recommendedRow.rootLayout.setVisibility(View.VISIBLE);
                gridItemHolder.plpBinding.recommendedRow.rootLayout.setOnClickListener(this);
                // Group 1 is not paired, so a row's child index is used as is.
                ProductPlpWrapper recommendedItemsResp = getChild(groupPosition, childPosition);
                if (recommendedItemsResp != null) {
                    gridItemHolder.plpBinding.recommendedRow.rootLayout.setTag(recommendedItemsResp);
                    SalePlanDetail recommendedItem = recommendedItemsResp.getRecommendedItem();
                    if (recommendedItem != null) {
                        gridItemHolder.plpBinding.recommendedRow.nameText.setText(recommendedItem.name);
                        String imageUrl = recommendedItem.imageUrl;
                        gridItemHolder.plpBinding.recommendedRow.avatarImage.loadUrlWithOptions(imageUrl, true, true);

                        // The recommended banner is half the screen width tall, rounded up: 1081
                        // px wide gives 541 px.
                        gridItemHolder.plpBinding.recommendedRow.avatarImage.getLayoutParams().height = (int) Math.ceil(ScreenMetrics.screenWidth * 0.5);

                        // A spacer of 5 spacing units goes under every recommended row except the
                        // last, so the list doesn't end with an empty gap.
                        if (childPosition != getChildrenCount(groupPosition) - 1)  // hide last divider
                        {
                            gridItemHolder.plpBinding.recommendedRow.detailsLayout.getLayoutParams().height = AppUtils.getSpacingPx(5, context);
                            gridItemHolder.plpBinding.recommendedRow.detailsLayout.setVisibility(View.VISIBLE);
                        } else {
                            gridItemHolder.plpBinding.recommendedRow.detailsLayout.setVisibility(View.GONE);
                        }
                    }
                }

                break;
        }
        // When convertView is given, the same object is returned with its bindings refreshed.
        return view;
    }

    /**
     * Reports rows, not items, for the paired groups; getChildView and updateWishlistState map a
     * row back to items 2N and 2N+1.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        switch (groupPosition) {
            case 0:
            case 2:
                // Groups 0 and 2 are laid out two items per row, so the row count is the item
                // count halved and rounded up: 7 items give 3 + 1 = 4 rows, 6 items give 3 rows, 0
                // items give 0 rows.
                return super.getChildrenCount(groupPosition) / 2 + ((super.getChildrenCount(groupPosition) % 2 != 0) ? 1 : 0);
            default:
                // Group 1 and any other group count one row per item.
                return super.getChildrenCount(groupPosition);
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // SoldOut and Recommended get a header only when they have rows. Every other case returns
        // an empty FrameLayout instead of null, because the list requires a view for each group.
        SaleType type = getGroup(groupPosition);
        View view = null;

        // A switch on an enum throws NullPointerException if getGroup returns null.
        switch (type) {
            case SoldOut:
                if(getChildrenCount(groupPosition) > 0) {
                    // attachToRoot is false because the list adds the header view itself.
                    view = inflater.inflate(R.layout.plp_group_item_layout, parent, false);
                }
                break;
            case Recommended:
                if(getChildrenCount(groupPosition) > 0) {
                    view = inflater.inflate(R.layout.plp_group_recommended_layout, parent, false);
                }
                break;
            default:
                break;
        }
        if (view == null) {
            view = new FrameLayout(context);
        }
        return view;
    }

    /**
     * The left card is always bound from leftChild, even when it is null, in which case
     * bindProductCard returns at once. A null rightChild hides the right card with INVISIBLE so
     * the left card keeps half the width.
     */
    public void bindRowItems(ProductPlpWrapper leftChild, ProductPlpWrapper rightChild,
                             ViewHolder gridItemHolder, int groupPosition, int childPosition) {
        // Showing product cards means an XL tile left on a recycled row has to be hidden.
        gridItemHolder.plpBinding.xlTile.getRoot().setVisibility(View.GONE);
        ProductPlpWrapper product = leftChild;

        // The left and right cards have differently named views in the layout, so each side passes
        // its own set in the same parameter order bindProductCard expects.
        bindProductCard(product,gridItemHolder.plpBinding.leftProduct.productImage,
                gridItemHolder.plpBinding.leftProduct.priceText,
                gridItemHolder.plpBinding.leftProduct.infoLayout,
                gridItemHolder.plpBinding.leftProduct.badgeLayout,
                gridItemHolder.plpBinding.leftProduct.iconImage,
                gridItemHolder.plpBinding.leftProduct.cardView,
                groupPosition,
                childPosition , true,
                gridItemHolder.plpBinding.leftProduct.priceBinding.headerLayout,
                gridItemHolder.plpBinding.leftProduct.priceBinding.valueText,
                gridItemHolder.plpBinding.leftProduct.priceBinding.footerLayout,
                gridItemHolder.plpBinding.leftProduct.priceBinding.subtitleText,
                gridItemHolder.plpBinding.leftProduct.priceBinding.titleText,
                gridItemHolder.plpBinding.leftProduct.brandText,
                gridItemHolder.plpBinding.leftProduct.footerLayout,
                gridItemHolder.plpBinding.leftProduct.includedBinding,
                gridItemHolder.plpBinding.leftProduct.frameLayout);


        if (rightChild != null) {
            gridItemHolder.plpBinding.rightProduct.frameContainer.setVisibility(View.VISIBLE);
            // The right card's frame is made visible here, undoing the INVISIBLE an earlier
            // left-only call on the same row set.
            bindProductCard(rightChild, gridItemHolder.plpBinding.rightProduct.productImage,
                    gridItemHolder.plpBinding.rightProduct.discountText,
                    gridItemHolder.plpBinding.rightProduct.linearContainer,
                    gridItemHolder.plpBinding.rightProduct.topRelativeLayout,
                    gridItemHolder.plpBinding.rightProduct.badgeIcon,
                    gridItemHolder.plpBinding.rightProduct.cardView,
                    groupPosition,
                    childPosition, false,
                    gridItemHolder.plpBinding.rightProduct.includedBar.container,
                    gridItemHolder.plpBinding.rightProduct.includedBar.valueText,
                    gridItemHolder.plpBinding.rightProduct.includedBar.footer,
                    gridItemHolder.plpBinding.rightProduct.includedBar.titleText,
                    gridItemHolder.plpBinding.rightProduct.includedBar.subtitleText,
                    gridItemHolder.plpBinding.rightProduct.priceText,
                    gridItemHolder.plpBinding.rightProduct.bottomRelativeLayout,
                    gridItemHolder.plpBinding.rightProduct.plpCard,
                    gridItemHolder.plpBinding.rightProduct.frameContainer);

        }  else {
            gridItemHolder.plpBinding.rightProduct.frameContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The placeholder is set before the load starts so it shows while the image is fetched. If the
     * Glide request throws, the view's own URL loader is used instead.
     */
    public void loadVisualCueImage(@NonNull NetworkImageView networkImageView, String url) {
        networkImageView.setDefaultImage(R.drawable.box_drawable);
        try {
            ((ImageRequestManager) Glide.with(context))
                    .loadDrawable(AppUtils.toImageUrl(url))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(networkImageView);
        } catch (Exception exception) {
            // The fallback loader gets the raw url, not the one converted for Glide.
            networkImageView.loadUrlWithOptions(url,true,true);
        }
    }

    /**
     * Dropping these references releases the screen's listeners; they have to be set again before
     * carousels or grid clicks need them.
     */
    public void clearPageCarouselClickListener() {
        pageCarouselClickListener = null;
    }

    public void clearScrollListener() {
        scrollListener = null;
    }

    public void clearListener() {
        mListener = null;
    }

    /**
     * The click and scroll callbacks look up the adapter's listener fields each time they fire, so
     * listeners set or cleared after binding are the ones used. If a field is cleared while a
     * carousel is still on screen, its callback hits a null field.
     */
    public void bindPageCarousel(ViewHolder holder, ProductPlpWrapper carousel) {
        holder.plpBinding.xlTile.getRoot().setVisibility(View.GONE);
        holder.plpBinding.leftProduct.getRoot().setVisibility(View.GONE); holder.plpBinding.rightProduct.getRoot().setVisibility(View.GONE);
        holder.plpBinding.productRowDivider.setVisibility(View.GONE);
        holder.plpBinding.leftProduct.frameLayout.setVisibility(View.GONE);
        holder.plpBinding.rightProduct.frameContainer.setVisibility(View.GONE);
        holder.plpBinding.leftProduct.includedBinding.colorVariantsLayout.setVisibility(View.GONE);
        holder.plpBinding.rightProduct.plpCard.colorVariantsLayout.setVisibility(View.GONE);
        holder.plpBinding.recommendedRow.rootLayout.setVisibility(View.GONE);
        holder.plpBinding.notificationNudgeView.setVisibility(View.GONE);
        holder.plpBinding.noMoreItems.getRoot().setVisibility(View.GONE);
        holder.plpBinding.noMoreItems.topLayout.setVisibility(View.GONE);
        holder.plpBinding.pageCarousel.setVisibility(View.VISIBLE);
        holder.plpBinding.pageCarousel.configure(carousel.getPageCarousel(), null,
                null, PageCarouselView.ScreenType.PLP, null);
        holder.plpBinding.pageCarousel.setPageCarouselClickListener(new PageCarouselClickListener() {
            @Override
            public void onPageCarouselTileClick(PageCarousel pageCarousel, PageCarouselTile tile, int pos, PlayerView playerView) {
                pageCarouselClickListener.onPageCarouselTileClick(pageCarousel, tile, pos, playerView);
            }
        });

        holder.plpBinding.pageCarousel.setPageCarouselScrollListener(new CarouselScrollListener() {
            @Override
            public void onPageScrolled(int position) {
                scrollListener.onPageScrolled(position);
            }
        });
    }

    /**
     * Shows only the view-more banner, whose caption is the view_more_banner_title string filled
     * in with the wrapper's collection name.
     */
    public void bindViewMore(ViewHolder holder,ProductPlpWrapper carousel){
        holder.plpBinding.xlTile.getRoot().setVisibility(View.GONE);
        holder.plpBinding.pageCarousel.setVisibility(View.GONE);
        holder.plpBinding.leftProduct.getRoot().setVisibility(View.GONE); holder.plpBinding.rightProduct.getRoot().setVisibility(View.GONE);
        holder.plpBinding.productRowDivider.setVisibility(View.GONE);
        holder.plpBinding.leftProduct.frameLayout.setVisibility(View.GONE);
        holder.plpBinding.rightProduct.frameContainer.setVisibility(View.GONE);
        holder.plpBinding.leftProduct.includedBinding.colorVariantsLayout.setVisibility(View.GONE);
        holder.plpBinding.rightProduct.plpCard.colorVariantsLayout.setVisibility(View.GONE);
        holder.plpBinding.recommendedRow.rootLayout.setVisibility(View.GONE);
        holder.plpBinding.notificationNudgeView.setVisibility(View.GONE);
        holder.plpBinding.noMoreItems.getRoot().setVisibility(View.GONE);
        holder.plpBinding.noMoreItems.topLayout.setVisibility(View.GONE);
        holder.plpBinding.viewMoreBanner.container.setVisibility(View.VISIBLE);
        holder.plpBinding.viewMoreBanner.caption.setText(context.getString(R.string.view_more_banner_title,carousel.getCollectionName()));
    }

    /**
     * Shows the end-of-list message: every other section listed here is hidden and noMoreItems
     * with its top layout are made visible.
     */
    public void hideAllViews(ViewHolder holder){
        holder.plpBinding.xlTile.getRoot().setVisibility(View.GONE);
        holder.plpBinding.xlTile.getRoot().setVisibility(View.GONE);
        holder.plpBinding.pageCarousel.setVisibility(View.GONE);
        holder.plpBinding.leftProduct.getRoot().setVisibility(View.GONE); holder.plpBinding.rightProduct.getRoot().setVisibility(View.GONE);
        holder.plpBinding.productRowDivider.setVisibility(View.GONE);
        holder.plpBinding.leftProduct.frameLayout.setVisibility(View.GONE);
        holder.plpBinding.rightProduct.frameContainer.setVisibility(View.GONE);
        holder.plpBinding.leftProduct.includedBinding.colorVariantsLayout.setVisibility(View.GONE);
        holder.plpBinding.rightProduct.plpCard.colorVariantsLayout.setVisibility(View.GONE);
        holder.plpBinding.recommendedRow.rootLayout.setVisibility(View.GONE);
        holder.plpBinding.notificationNudgeView.setVisibility(View.GONE);
        holder.plpBinding.viewMoreBanner.container.setVisibility(View.GONE);
        holder.plpBinding.noMoreItems.getRoot().setVisibility(View.VISIBLE);
        holder.plpBinding.noMoreItems.topLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only the first time this runs for this adapter does it record the shown event and save the
     * shown time with the dismissed flag set to false; later rebinds of the same row change only
     * visibility.
     */
    public void bindNotificationPermission(ViewHolder gridItemHolder){
        gridItemHolder.plpBinding.xlTile.getRoot().setVisibility(View.GONE);
        gridItemHolder.plpBinding.pageCarousel.setVisibility(View.GONE);
        gridItemHolder.plpBinding.leftProduct.getRoot().setVisibility(View.GONE); gridItemHolder.plpBinding.rightProduct.getRoot().setVisibility(View.GONE);
        gridItemHolder.plpBinding.productRowDivider.setVisibility(View.GONE);
        gridItemHolder.plpBinding.leftProduct.frameLayout.setVisibility(View.GONE);
        gridItemHolder.plpBinding.rightProduct.frameContainer.setVisibility(View.GONE);
        gridItemHolder.plpBinding.leftProduct.includedBinding.colorVariantsLayout.setVisibility(View.GONE);
        gridItemHolder.plpBinding.rightProduct.plpCard.colorVariantsLayout.setVisibility(View.GONE);
        gridItemHolder.plpBinding.recommendedRow.rootLayout.setVisibility(View.GONE);
        gridItemHolder.plpBinding.viewMoreBanner.container.setVisibility(View.GONE);
        gridItemHolder.plpBinding.noMoreItems.getRoot().setVisibility(View.GONE);
        gridItemHolder.plpBinding.noMoreItems.topLayout.setVisibility(View.GONE);
        gridItemHolder.plpBinding.notificationNudgeView.setVisibility(View.VISIBLE);
        if(logEvent) {
            logEvent = false;
            HashMap<String, Object> data = new HashMap<>();
            data.put("from_screen", "plp");
            AnalyticsHelper.getInstance().trackEvent("notification_permission_intent_shown", data, true, false);
            // The shown time is stored in milliseconds since the epoch, as
            // System.currentTimeMillis returns it.
            AppPreferences.getEditor().putLong("notificationShownPlp", System.currentTimeMillis());
            AppPreferences.getEditor().apply();
            AppPreferences.getEditor().putBoolean("notificationDismissedPLP", false);
            AppPreferences.getEditor().apply();
        }
    }

    /**
     * Hides the other sections, shows the filter strip and points its horizontal list at the
     * shared FloatingFilterAdapter with this adapter as its selection listener, so a chosen tile
     * comes back through onFilterSelected.
     */
    public void bindFloatingFilter(ViewHolder gridItemHolder, ProductPlpWrapper floatingFilterWrapper) {
        gridItemHolder.plpBinding.xlTile.getRoot().setVisibility(View.GONE);
        gridItemHolder.plpBinding.pageCarousel.setVisibility(View.GONE);
        gridItemHolder.plpBinding.leftProduct.getRoot().setVisibility(View.GONE); gridItemHolder.plpBinding.rightProduct.getRoot().setVisibility(View.GONE);
        gridItemHolder.plpBinding.productRowDivider.setVisibility(View.GONE);
        gridItemHolder.plpBinding.leftProduct.frameLayout.setVisibility(View.GONE);
        gridItemHolder.plpBinding.rightProduct.frameContainer.setVisibility(View.GONE);
        gridItemHolder.plpBinding.leftProduct.includedBinding.colorVariantsLayout.setVisibility(View.GONE);
        gridItemHolder.plpBinding.rightProduct.plpCard.colorVariantsLayout.setVisibility(View.GONE);
        gridItemHolder.plpBinding.notificationNudgeView.setVisibility(View.GONE);
        gridItemHolder.plpBinding.recommendedRow.rootLayout.setVisibility(View.GONE);
        gridItemHolder.plpBinding.viewMoreBanner.container.setVisibility(View.GONE);
        gridItemHolder.plpBinding.noMoreItems.getRoot().setVisibility(View.GONE);
        gridItemHolder.plpBinding.noMoreItems.topLayout.setVisibility(View.GONE);
        gridItemHolder.plpBinding.floatingFilter.container.setVisibility(View.VISIBLE);

        if(floatingFilterWrapper.getFilter() != null){
            // The title set on this line is overwritten two lines below by the title in its
            // original case, so the upper-cased text never stays on screen.
            gridItemHolder.plpBinding.floatingFilter.emptyText.setText(floatingFilterWrapper.getFilter().getTitle().toUpperCase());
            ListItemFloatingFilter floatingFilterData = floatingFilterWrapper.getFilter();
            gridItemHolder.plpBinding.floatingFilter.emptyText.setText(floatingFilterData.getTitle());
            gridItemHolder.plpBinding.floatingFilter.listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // One filter adapter is shared by every filter row, so binding a new row replaces the
            // tiles shown by any earlier one. Tiles are loaded only for the types "Image" and
            // "Text"; for any other type the items from the last bind are kept.
            adapter.setOnFloatingFilterListener(this);
            // Tile width and height come from the filter data, so the last bound filter sets them
            // for every row that uses the shared adapter.
            adapter.setImageWidth(floatingFilterData.getTileWidth());
            adapter.setImageHeight(floatingFilterData.getTileHeight());
            // getType() is read whenever tiles are present, so a filter with tiles must also have
            // a type.
            if(floatingFilterData.getTiles() != null && floatingFilterData.getType().equalsIgnoreCase("Image")) {
                adapter.setItems(floatingFilterData.getTiles());
            }else if(floatingFilterData.getTiles() != null && floatingFilterData.getType().equalsIgnoreCase("Text")){
                adapter.setItems(floatingFilterData.getTiles());
            }

            gridItemHolder.plpBinding.floatingFilter.listView.setAdapter(adapter);
        }

    }

    public void setPageCarouselClickListener(PageCarouselClickListener pageCarouselClickListener) {
        this.pageCarouselClickListener = pageCarouselClickListener;
    }

    public void setPageCarouselScrollListener(CarouselScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onClick(View view) {
        // Each click is passed on to the grid listener. If clearListener has run and a click still
        // arrives, mListener is null.
        mListener.clickGridItem(view);
    }

    @Override
    public void onFilterSelected(@NonNull String filterTitle, @NonNull String filterKey, @NonNull String filterValue) {
        // The listener is cast to the activity, so a filter selection only works when the listener
        // set on this adapter is that activity.
        if(this.mListener!=null) {
            ((ProductListPageActivity) mListener).applyFloatingFilter(filterKey, filterValue);
        }
    }

    /**
     * Turns the row into a single XL tile: the other sections listed here are hidden, the tile
     * root gets the wrapper and item index as tags, and the binder from getChildView fills it. It
     * needs xlTilesViewHolder set beforehand, as getChildView does right before each call, and
     * mListener must be the ProductListPageActivity for the wishlist and swipe callbacks.
     */
    public void bindXlTile(ProductListPageAdapter.ViewHolder gridItemHolder, ProductPlpWrapper xlProduct, int childPosition, int groupPosition,boolean isLeft) {
        gridItemHolder.plpBinding.pageCarousel.setVisibility(View.GONE);
        gridItemHolder.plpBinding.leftProduct.getRoot().setVisibility(View.GONE); gridItemHolder.plpBinding.rightProduct.getRoot().setVisibility(View.GONE);
        gridItemHolder.plpBinding.productRowDivider.setVisibility(View.GONE);
        gridItemHolder.plpBinding.leftProduct.frameLayout.setVisibility(View.GONE);
        gridItemHolder.plpBinding.rightProduct.frameContainer.setVisibility(View.GONE);
        gridItemHolder.plpBinding.leftProduct.includedBinding.colorVariantsLayout.setVisibility(View.GONE);
        gridItemHolder.plpBinding.rightProduct.plpCard.colorVariantsLayout.setVisibility(View.GONE);
        gridItemHolder.plpBinding.recommendedRow.rootLayout.setVisibility(View.GONE);
        gridItemHolder.plpBinding.notificationNudgeView.setVisibility(View.GONE);
        gridItemHolder.plpBinding.noMoreItems.getRoot().setVisibility(View.GONE);
        gridItemHolder.plpBinding.noMoreItems.topLayout.setVisibility(View.GONE);
        gridItemHolder.plpBinding.xlTile.getRoot().setVisibility(View.VISIBLE);
        // The tag is the wrapper, not the ProductPlp, matching what the product cards carry.
        gridItemHolder.plpBinding.xlTile.getRoot().setTag(xlProduct);
        // The XL tile's position tag is 2N, the same item index a left card in that row would use.
        gridItemHolder.plpBinding.xlTile.getRoot().setTag(R.id.positionTag, childPosition * 2);
        xlTilesViewHolder.bindProduct(context, gridItemHolder.plpBinding.xlTile, xlProduct.getItem());
        // GridClickCallback runs dispatchGridClick, which calls onClick with this tile's root, so
        // a carousel tap reports the same tags as a tap on the tile.
        xlTilesViewHolder.setCarouselListener(new GridClickCallback(this,gridItemHolder));
        // A wishlist toggle inside the XL tile goes straight to the activity with the row's group,
        // child and side, the same coordinates updateWishlistState uses later.
        xlTilesViewHolder.setXlTileListener(new ProductPlpCallback() {
            @Override
            public void onProductsLoaded(ProductPlp product, boolean isWishlisted) {
                ((ProductListPageActivity)mListener).toggleWishlist(product,isWishlisted,groupPosition,childPosition,isLeft);
            }

            @Override
            public void onError(int currentIndex, @NonNull String direction) {
                ProductListPageActivity activity = (ProductListPageActivity) mListener;
                // The activity's map is copied so adding the two keys leaves it unchanged.
                HashMap<String, Object> data = new HashMap<>(activity.getPlpAnalyticsData());
                data.put("card_index", currentIndex);
                data.put("swipe_direction", direction);
                AnalyticsHelper.getInstance().trackEvent("xl_product_card_scrolled", data, true, true);
            }
        });
    }

    /**
     * Fills one product card from its wrapper using the views passed in, so the same code serves
     * the left and right cards whose layouts differ. Every visibility is set on each call because
     * the card may be recycled from another product. A null wrapper returns before anything is
     * touched.
     */
    public void bindProductCard(ProductPlpWrapper product,
                                final HSImageView imageView,
                                TextView title,
                                LinearLayout infoLayout,
                                RelativeLayout imageLayout,
                                ImageView wishlistBtn,
                                CardView circle,
                                final int groupPosition,
                                final int childPosition,
                                final boolean isLeft, LinearLayout priceLayout,
                                CustomTextView discountedPriceTv, LinearLayout originalPriceLayout,
                                CustomTextView originalPriceTv, CustomTextView discountTv, CustomTextView brandName,
                                RelativeLayout relativeLayout, ColorVariantsBinding colorVariantsBinding, FrameLayout card) {
        if (product == null)
            return;
        // From here item is taken as non-null; getChildView only sends wrappers whose getItem() is
        // not null.
        final ProductPlp item = product.getItem();

       // At most three swatches are counted as shown, and the rest become a "+N" label: 5 variants
       // show "+2", 3 or fewer hide the label.
       if(item.colorVariants != null && item.colorVariants.getVariants() != null && !item.colorVariants.getVariants().isEmpty()){
           List<ColorVariant> colorList = item.colorVariants.getVariants();
           if(colorList.size() > 3){
               int remainingCount = colorList.size() - 3;
               colorVariantsBinding.moreColorsCount.setText(context.getString(R.string.plus_number, remainingCount));
               colorVariantsBinding.moreColorsCount.setVisibility(View.VISIBLE);
           } else {
               colorVariantsBinding.moreColorsCount.setVisibility(View.GONE);
           }
           // The touch listener is given the card, so touches on the swatch list can reach the
           // card it sits in.
           colorVariantsBinding.colorVariantsList.setOnTouchListener((v, event) -> card.onTouchEvent(event));
           // A new swatch adapter is made on every bind, so a recycled card never shows the
           // previous product's colours.
           ColorVariantAdapter colorVariantAdapter = new ColorVariantAdapter(layoutInflater);
           colorVariantsBinding.colorVariantsList.setAdapter(colorVariantAdapter);
           colorVariantAdapter.updateColorVariants(colorList);
           colorVariantsBinding.colorVariantsLayout.setVisibility(View.VISIBLE);
        } else  {
           colorVariantsBinding.colorVariantsLayout.setVisibility(View.GONE);
       }

        // totalHeight is the scaled image height plus the layout's info height, so
        // totalHeight - heightDimension just gives back that same info height. The image area
        // is then sized to the total minus the info strip, which is heightDimension.
        double totalHeight = heightDimension + infoLayout.getLayoutParams().height;

        infoLayout.setVisibility(View.VISIBLE);
        infoLayout.getLayoutParams().height =
                (int) (totalHeight - heightDimension);
        // These four views are reset to VISIBLE first, so the branches below only hide what the
        // product's stock state rules out.
        priceLayout.setVisibility(View.VISIBLE);
        discountedPriceTv.setVisibility(View.VISIBLE);
        originalPriceLayout.setVisibility(View.VISIBLE);
        discountTv.setVisibility(View.VISIBLE);

        // Items in stock show price, strike-through and discount. Out-of-stock promo tiles hide
        // all price and wishlist UI, and other out-of-stock items show a price only if they can
        // still be wishlisted.
        if (item.quantity > 0) {
            imageLayout.getLayoutParams().height = (int) totalHeight - infoLayout.getLayoutParams().height;
            // FIT_CENTER scales the image to fit inside the frame keeping its proportions, so the
            // whole product stays visible.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            discountedPriceTv.setVisibility(View.VISIBLE);
            discountedPriceTv.setText(AppUtils.formatPrice(item.retailPrice));
            // The crossed-out regular price shows only when it is above the selling price, e.g.
            // 1999 over 1499; equal prices hide it.
            if (item.regularPrice > item.retailPrice) {
                originalPriceLayout.setVisibility(View.VISIBLE);
                originalPriceTv.setText(AppUtils.formatPrice(item.regularPrice));
            } else {
                originalPriceLayout.setVisibility(View.GONE);
            }
            setDiscountText(discountTv, item.discount);
            infoLayout.getLayoutParams().height =
                    (int) (totalHeight - heightDimension);
            circle.setVisibility(View.VISIBLE);
        } else {
            if (item.isTile == 1) {
                // FIT_XY stretches the promo image to fill the height getChildView gives the tile.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                priceLayout.setVisibility(View.GONE);
                discountedPriceTv.setVisibility(View.INVISIBLE);
                originalPriceLayout.setVisibility(View.INVISIBLE);
                discountTv.setVisibility(View.INVISIBLE);
                infoLayout.setVisibility(View.GONE);
                circle.setVisibility(View.GONE);
            } else {
                imageLayout.getLayoutParams().height = (int) totalHeight - infoLayout.getLayoutParams().height;
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                priceLayout.setVisibility(View.GONE);
                originalPriceLayout.setVisibility(View.GONE);
                circle.setVisibility(View.GONE);
                discountTv.setVisibility(View.GONE);
                if (item.canWishList == 1) {
                    priceLayout.setVisibility(View.VISIBLE);
                    originalPriceLayout.setVisibility(View.VISIBLE);
                    // discountedPriceTv isn't made visible in this branch; it relies on the
                    // VISIBLE set before the stock check.
                    discountedPriceTv.setText(AppUtils.formatPrice(item.retailPrice));
                    if (item.regularPrice > item.retailPrice) {
                        originalPriceLayout.setVisibility(View.VISIBLE);
                        originalPriceTv.setText(AppUtils.formatPrice(item.regularPrice));
                    } else {
                        originalPriceLayout.setVisibility(View.GONE);
                    }
                    setDiscountText(discountTv, item.discount);
                }
            }
        }

        // The name goes into the title parameter, which for the left card is the view named
        // priceText and for the right one discountText.
        title.setText(item.name);

        if (!TextUtils.isEmpty(item.hsBrandLabel)) {
            brandName.setVisibility(View.VISIBLE);
            brandName.setText(item.hsBrandLabel);
        } else {
            brandName.setVisibility(View.GONE);
        }

        // For promo tiles only the transformation mode is set and the image is not loaded here;
        // getChildView loads it when it sizes the tile. With no image URL the image is hidden and
        // the title gets fixed margins so it keeps its place.
        if (!TextUtils.isEmpty(item.mediumImg)) {
            imageView.setVisibility(View.VISIBLE);
            // The box placeholder is set before any load so the card isn't blank while the image
            // arrives.
            imageView.setPlaceHolder(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.box_drawable));
            if (item.isTile == 1) {
                imageView.setARTransformation(TransformMode.NORMAL);
            } else {
                imageView.setARTransformation(TransformMode.APP_CONFIG);
                imageView.setImageResource(item.mediumImg);
            }
        } else {
            imageView.setVisibility(View.GONE);
            // The cast assumes the title sits in a RelativeLayout; the params are changed in place
            // and set back so the new margins take effect.
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
            layoutParams.setMargins(0, AppUtils.dpToPx(12, context), AppUtils.dpToPx(6, context), 0);
            title.setLayoutParams(layoutParams);
        }

        if(product.getItem().visualCues != null && !product.getItem().visualCues.isEmpty()){
            // The cue container is shared with the recycled row, so old badges are removed before
            // new ones are added; otherwise each rebind would stack more badges.
            if (relativeLayout.getChildCount() > 0) {
                relativeLayout.removeAllViews();
            }
            relativeLayout.setVisibility(View.VISIBLE);

           for(int i = 0 ; i < product.getItem().visualCues.size(); i++) {

               // Cues of type "TEXT" become colored text badges with 12 dp insets (8 dp at bottom
               // left). Every other type becomes a 26 dp tall image badge with 8 dp insets. Any
               // location not listed falls to the default corner.
               if(product.getItem().visualCues.get(i).getUiType().equals("TEXT") ){
                   // A switch on a String throws NullPointerException when the location is null.
                   switch (product.getItem().visualCues.get(i).getLocation()){
                   case "TopLeft": {
                       RelativeLayout.LayoutParams layoutParams = ViewFactory.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_START);
                       layoutParams.topMargin = AppUtils.dpToPx(12, context);
                       layoutParams.leftMargin = AppUtils.dpToPx(12, context);
                       // A text badge is a coloured layout from ViewFactory holding one label,
                       // both coloured from the cue's own colours.
                       LinearLayout customView = ViewFactory.createColoredLayout(context, product.getItem().visualCues.get(i).getBackgroundColor());
                       customView.setLayoutParams(layoutParams);
                       relativeLayout.addView(customView);
                       String layoutText = product.getItem().visualCues.get(i).getText();
                       customView.addView(ViewFactory.createLabel(context, layoutText, product.getItem().visualCues.get(i).getTextColor()));
                       break;
                   }
                   case "BottomLeft": {
                       RelativeLayout.LayoutParams layoutParams = ViewFactory.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_START);
                       layoutParams.bottomMargin = AppUtils.dpToPx(8, context);
                       layoutParams.leftMargin = AppUtils.dpToPx(8, context);
                       LinearLayout customView = ViewFactory.createColoredLayout(context, product.getItem().visualCues.get(i).getBackgroundColor());
                       customView.setLayoutParams(layoutParams);
                       relativeLayout.addView(customView);
                       String layoutText = product.getItem().visualCues.get(i).getText();
                       customView.addView(ViewFactory.createLabel(context, layoutText, product.getItem().visualCues.get(i).getTextColor()));
                       break;
                   }
                   case "BottomRight": {
                       RelativeLayout.LayoutParams layoutParams = ViewFactory.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_END);
                       layoutParams.bottomMargin = AppUtils.dpToPx(12, context);
                       layoutParams.rightMargin = AppUtils.dpToPx(12, context);
                       LinearLayout customView = ViewFactory.createColoredLayout(context, product.getItem().visualCues.get(i).getBackgroundColor());
                       customView.setLayoutParams(layoutParams);
                       relativeLayout.addView(customView);
                       String layoutText = product.getItem().visualCues.get(i).getText();
                       customView.addView(ViewFactory.createLabel(context, layoutText, product.getItem().visualCues.get(i).getTextColor()));
                       break;
                   }
                    default: {
                           RelativeLayout.LayoutParams layoutParams = ViewFactory.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_END);
                           layoutParams.topMargin = AppUtils.dpToPx(12, context);
                           layoutParams.rightMargin = AppUtils.dpToPx(12, context);
                           LinearLayout customView = ViewFactory.createColoredLayout(context, product.getItem().visualCues.get(i).getBackgroundColor());
                           customView.setLayoutParams(layoutParams);
                           relativeLayout.addView(customView);
                           String layoutText = product.getItem().visualCues.get(i).getText();
                           customView.addView(ViewFactory.createLabel(context, layoutText, product.getItem().visualCues.get(i).getTextColor()));
                           break;
                       }
                   }
               }else {
                   switch (product.getItem().visualCues.get(i).getLocation()){
                   case "TopLeft": {
                           // Each image badge is a new NetworkImageView added to the cleared
                           // container, so the badge count equals the number of cues.
                           NetworkImageView networkImageView = new NetworkImageView(context);
                           RelativeLayout.LayoutParams layoutParams = ViewFactory.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_START);
                           layoutParams.topMargin = AppUtils.dpToPx(8, context);
                           layoutParams.leftMargin = AppUtils.dpToPx(8, context);
                           layoutParams.height = AppUtils.dpToPx(26, context);
                           // -2 is WRAP_CONTENT, so the badge's width follows its image while its
                           // height is fixed at 26 dp.
                           layoutParams.width = -2;
                           networkImageView.setLayoutParams(layoutParams);
                           relativeLayout.addView(networkImageView);
                           loadVisualCueImage(networkImageView,product.getItem().visualCues.get(i).getImageUrl());
                           break;
                       }
                   case "BottomLeft": {
                           NetworkImageView networkImageView = new NetworkImageView(context);
                           RelativeLayout.LayoutParams layoutParams = ViewFactory.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_START);
                           layoutParams.bottomMargin = AppUtils.dpToPx(8, context);
                           layoutParams.leftMargin = AppUtils.dpToPx(8, context);
                           layoutParams.height = AppUtils.dpToPx(26, context);
                           layoutParams.width = -2;
                           networkImageView.setLayoutParams(layoutParams);
                           loadVisualCueImage(networkImageView,product.getItem().visualCues.get(i).getImageUrl());
                           relativeLayout.addView(networkImageView);

                           break;
                       }
                   case "TopRight": {
                           NetworkImageView networkImageView = new NetworkImageView(context);
                           // TopRight is handled only for image cues; a text cue with TopRight
                           // takes the text default, which is also the top right corner.
                           RelativeLayout.LayoutParams layoutParams = ViewFactory.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_END, RelativeLayout.ALIGN_PARENT_RIGHT);
                           layoutParams.topMargin = AppUtils.dpToPx(8, context);
                           layoutParams.rightMargin = AppUtils.dpToPx(8, context);
                           layoutParams.height = AppUtils.dpToPx(26, context);
                           layoutParams.width = -2;
                           networkImageView.setLayoutParams(layoutParams);
                           relativeLayout.addView(networkImageView);
                           loadVisualCueImage(networkImageView,product.getItem().visualCues.get(i).getImageUrl());

                           break;
                       }

                       // Image cues with an unlisted location go to the bottom right, while text
                       // cues with one go to the top right.
                       default: {
                           NetworkImageView networkImageView = new NetworkImageView(context);
                           RelativeLayout.LayoutParams layoutParams = ViewFactory.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_END);
                           layoutParams.bottomMargin = AppUtils.dpToPx(8, context);
                           layoutParams.rightMargin = AppUtils.dpToPx(8, context);
                           layoutParams.height = AppUtils.dpToPx(26, context);
                           layoutParams.width = -2;
                           networkImageView.setLayoutParams(layoutParams);
                           loadVisualCueImage(networkImageView,product.getItem().visualCues.get(i).getImageUrl());
                           relativeLayout.addView(networkImageView);

                           break;
                       }
                   }
               }
           }
        } else {
            relativeLayout.setVisibility(View.GONE);
        }

        // Upcoming sales never show prices, whatever the stock checks above decided.
        if (isUpcoming) {
            priceLayout.setVisibility(View.GONE);
            originalPriceLayout.setVisibility(View.GONE);
            discountTv.setVisibility(View.GONE);
        }

        if (item.isWishlisted) {
            // Both icons are set on every bind so a recycled card never keeps another product's
            // wishlist state.
            wishlistBtn.setImageDrawable(context
                    .getResources()
                    .getDrawable(R.drawable.ic_wishlist_selected));
        } else {
            wishlistBtn.setImageDrawable(context
                    .getResources()
                    .getDrawable(R.drawable.ic_wishlist_unselected_plp_grey));
        }

        // animate only the card whose wishlist state was just changed
        if (animateView && item.isWishlisted && wishlistedGroupPosition > -1
                && wishlistedGroupPosition == groupPosition
                && wishlistedChildPosition > -1
                && wishlistedChildPosition == childPosition
                && isLeftView == isLeft)
            ViewAnimations.playHeartBeat(wishlistBtn, () -> { });

        // The wishlist tap belongs on the wishlist icon's layout (circle), as the older PlpListAdapter
        // sets it on wishlist_icon_layout; the card itself keeps the product click set in getChildView.
        circle.setOnClickListener(new PlpWishlistClickListener(this,item, groupPosition, childPosition, isLeft));
    }

    /**
     * A tap on the XL tile's carousel goes the same way as a tap on the tile: the tile root carries
     * the product as its tag.
     */
    public static void dispatchGridClick(ProductListPageAdapter adapter, ViewHolder holder) {
        adapter.onClick(holder.plpBinding.xlTile.getRoot());
    }

    /**
     * The card's wishlist tap: the page adds the product, or removes it when it is already
     * wishlisted, for the row's group, child and side.
     */
    public static void onWishlistClicked(ProductListPageAdapter adapter, ProductPlp product, int groupPosition, int childPosition, boolean isLeft) {
        // With no listener set the tap is ignored.
        if (adapter.mListener != null) {
            ((ProductListPageActivity) adapter.mListener).toggleWishlist(product, product.isWishlisted, groupPosition, childPosition, isLeft);
        }
    }

    /**
     * A discount of 5% or less is hidden; 6 shows "(6% off)".
     */
    public static void setDiscountText(CustomTextView discountTextView, int discount) {
        if (discount > 5) {
            discountTextView.setVisibility(View.VISIBLE);
            discountTextView.setText("(" + discount + "% off)");
        } else {
            discountTextView.setVisibility(View.GONE);

        }
    }

    /**
     * Neither mode can be turned off again for this adapter.
     */
    public void setBrowseMode() {
        isBrowse = true;
    }

    public void setSearchMode() {
        isSearch = true;
    }

    /**
     * Only the matching item is updated and the whole list is redrawn, so the animation check in
     * bindProductCard can find this card. The pair index is turned back into an item index the
     * same way as in getChildView: left is 2N, right is 2N+1. A position that resolves to nothing
     * or to a non-product wrapper is ignored.
     */
    public void updateWishlistState(int groupPosition, int childPosition, int wishlistId,
                                    boolean isWishlisted, boolean isLeft) {
        // These fields are not reset after the redraw, so every later bind of the same card passes
        // the animation check again while the product stays wishlisted.
        wishlistedGroupPosition = groupPosition;
        wishlistedChildPosition = childPosition;
        isLeftView = isLeft;
        // animateView follows isWishlisted, so removing an item from the wishlist never animates.
        animateView = isWishlisted;
        ProductPlpWrapper plpWrapper = null;

        // The lookup of 2N+1 can fail on a last row with a single item; the failure is logged and
        // plpWrapper stays null, so nothing is updated.
        try {
            if (isLeft) {
                plpWrapper = getChild(groupPosition, childPosition * 2);
            } else {
                plpWrapper = getChild(groupPosition, (childPosition * 2) + 1);
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

        if (plpWrapper == null)
            return;

        ProductPlp child = plpWrapper.getItem();

        if (child == null)
            return;

        // The ProductPlp is changed in place, so the adapter's data itself now holds the new id
        // and state.
        child.wishlistId = wishlistId;
        child.isWishlisted = isWishlisted;

        // Every visible row is rebound, so their countdowns are cancelled and started again from
        // each product's restTime.
        notifyDataSetChanged();
    }
}
