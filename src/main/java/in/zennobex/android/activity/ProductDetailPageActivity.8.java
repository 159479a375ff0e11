package in.zennobex.android.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.databinding.ProductDetailBinding;
import in.zennobex.android.helper.AnalyticsHelper;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.ScrollEventDataModel;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;
import in.zennobex.android.util.ScreenDimens;
import in.zennobex.android.util.ui.UiDimens;
import java.util.HashMap;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageActivity extends BaseActivity implements
        View.OnClickListener,
        ClickActions.CarouselListener,
        CartActionListener,
        HorizontalScrollListener.HorizontalScrollCallback,
        ScrollHelper.OnSizeSelectedListener,
        GestureDetector.OnGestureListener,
        RecyclerView.r {

    private ProductRecommendationResponse mProductRecommendationResponse;
    private RecyclerView mHorizontalScrollRecyclerView;
    private ProductRecommendationResponse listItemsRecommendationResponse;
    private RecommendedProductsAdapter mRecommendedProductsAdapter;
    private int mProductId;
    private HorizontalScrollListener recyclerItemScrollListener;

    /**
     * Keeps either recommendation carousel's parent from intercepting a fling, so the horizontal
     * gesture stays with the carousel. Returning false leaves the fling for other handlers to
     * consume.
     */
    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        View hrv = mHorizontalScrollRecyclerView;
        if (hrv != null && hrv.getParent() != null) {
            hrv.getParent().requestDisallowInterceptTouchEvent(true);
        }

        View prv = peopleAlsoLikeHorizontalScrollView;
        if (prv != null && prv.getParent() != null) {
            prv.getParent().requestDisallowInterceptTouchEvent(true);
        }

        return false;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents flagged as an external link or as a move from one product page to another
        // rebuild the screen. setIntent must come before recreate so the rebuilt activity reads
        // the new extras instead of the old intent.
        boolean isUriRequest = intent.getBooleanExtra("EXTERNAL_ACTION", false);
        boolean internalNavigationBetweenPDP = intent.getBooleanExtra("INTERNAL_ACTION", false);
        if (isUriRequest || internalNavigationBetweenPDP) {
            setIntent(intent);
            recreate();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.actionbar_wishlist) {
            AnalyticsHelper.trackEvent(this, "Product details", "REDIRECT_WISHLIST_SCREEN", 2059);
        } else if (itemId == R.id.actionbar_share) {
            // The event map starts with the screen and location keys. Category fields are added
            // only when they are non-empty.
            HashMap dictionaryShareProductPDP
                    = android.support.v4.media.session.e.s(
                    "from_screen", "Product details",
                    "from_location", "Share icon");
            dictionaryShareProductPDP.put("product_id", mProductId);
            if (productDetailResponse != null) {
                if (!TextUtils.isEmpty(productDetailResponse.categoryName)) {
                    dictionaryShareProductPDP.put("category", productDetailResponse.categoryName);
                }
                if (!TextUtils.isEmpty(productDetailResponse.subcategoryName)) {
                    dictionaryShareProductPDP.put("subcategory", productDetailResponse.subcategoryName);
                }
                if (!TextUtils.isEmpty(productDetailResponse.productTypeName)) {
                    dictionaryShareProductPDP.put("product_type", productDetailResponse.productTypeName);
                }
                if (!TextUtils.isEmpty(productDetailResponse.subProductTypeName)) {
                    dictionaryShareProductPDP.put("subproduct_type", productDetailResponse.subProductTypeName);
                }
            }
            android.support.v4.media.c.q("product_share_clicked", dictionaryShareProductPDP, true, true);
            // Sharing needs a visible product name. Without one, only the analytics event is sent
            // and no share sheet opens.
            if (productName != null && !TextUtils.isEmpty(productName.getText())) {
                String url = AppUtils.buildDeepLink("product/" + mProductId, "product_shared", true);
                shareMessage = getString(R.string.share_product_message, productName.getText().toString(), url);
                shareTitle = getString(R.string.share_product_title);
                shareSubject = getString(R.string.share_product_subject);
                // The first image is used only when it exists and has a non-empty large URL.
                // Otherwise shareImageUrl keeps whatever value it already had.
                if (productDetailResponse != null
                        && productDetailResponse.imgurls != null
                        && !productDetailResponse.imgurls.isEmpty()
                        && productDetailResponse.imgurls.get(0) != null
                        && !TextUtils.isEmpty(productDetailResponse.imgurls.get(0).imgUrlLarge)) {
                    shareImageUrl = productDetailResponse.imgurls.get(0).imgUrlLarge;
                }

                shareProduct();

            }
        }

        // Both branches fall through to the superclass, so the base handling still runs for these
        // items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Click handling is paused before the superclass pause, so no carousel click is delivered
        // while the screen is going away.
        ClickActions.getInstance().pause();
        super.onPause();
        // Scroll data is only recorded when the activity is paused but not finishing, so leaving
        // the screen for good records nothing here. The second block also requires the
        // people-also-like carousel to be shown.
        if (mHorizontalScrollData != null && mScrollHelper != null && !isFinishing()) {
            addScrollEventData(mScrollHelper, mHorizontalScrollData, false);
        }
        if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollHelper != null && !isFinishing() && showPeopleAlsoLikeCarousel) {
            addScrollEventData(peopleAlsoLikeScrollHelper, peopleAlsoLikeScrollData, true);
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(final Menu menu) {
        if (menu != null) {
            MenuItem shareIcon = menu.findItem(R.id.actionbar_share);
            // The item looked up by the search id is the one hidden here, while the share icon is
            // forced visible.
            MenuItem cartIcon = menu.findItem(R.id.actionbar_search);
            if (shareIcon != null) {
                shareIcon.setVisible(true);
            }
            if (cartIcon != null) {
                cartIcon.setVisible(false);
            }
        }
        return true;
    }

    @Override
    public final void onResume() {
        // The listener is registered and click handling resumed before the login checks, because
        // those handlers may act on clicks again.
        ClickActions.getInstance().addListener(this);
        ClickActions.getInstance().resume();
        // Only one pending post-login action runs, in this order of priority: cart, then reminder,
        // then the default.
        if (fromLogin && UserStatus.getInstance().getLoginStatus()) {
            if (loggedInFromCart) {
                handleCartLogin(false);
            } else if (fromLoginForReminder) {
                handleReminderLogin();
            } else {
                handleDefaultLogin();
            }
        }

        AppUtils.applyWindowSettings(getWindow(), this);

        // Sets this page's attribution data as the current order attribution each time the page
        // comes back to the front, so orders placed from here are credited to it.
        OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(localAttributionData);

        super.onResume();
    }

    /**
     * Same as onFling: during a scroll both carousels ask their parents not to intercept, so the
     * outer list does not steal horizontal drags. Returning false leaves the event unconsumed.
     */
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        View hrv = mHorizontalScrollRecyclerView;
        if (hrv != null && hrv.getParent() != null) {
            hrv.getParent().requestDisallowInterceptTouchEvent(true);
        }

        View prv = peopleAlsoLikeHorizontalScrollView;
        if (prv != null && prv.getParent() != null) {
            prv.getParent().requestDisallowInterceptTouchEvent(true);
        }

        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The indexing action started here is ended in onStop with an action built the same way.
        // The two calls must stay paired.
        com.google.firebase.appindexing.c.b(this).c(buildIndexingAction());
    }

    @Override
    public final void onStop() {
        com.google.firebase.appindexing.c.b(this).a(buildIndexingAction());
        super.onStop();
    }

    @Override
    public final int onScrolledPosition(final int position) {

        try {
            if (mRecommendedProductsAdapter != null && mScrollHelper != null) {
                // Position is treated as 1-based. For example, position 1 is adapter index 0, and
                // position 0 is skipped by the range check.
                int index = position - 1;
                if (0 <= index && index < mRecommendedProductsAdapter.getItemCount() && mHorizontalScrollData != null) {
                    if (mHorizontalScrollData.getTrackingHelper() != null && mHorizontalScrollData.getTrackingHelper().getTrackingParams() != null) {
                        // This edits the tracking map in place. "scrolled_height" is dropped and
                        // "scrolled_row" is renamed to "scrolled_tiles", carrying its value over.
                        // Running it again does nothing more, because "scrolled_row" is already
                        // gone.
                        HashMap trackingParams = mHorizontalScrollData.getTrackingHelper().getTrackingParams();
                        trackingParams.remove("scrolled_height");

                        if (trackingParams.containsKey("scrolled_row")) {
                            Object scrolledRowValue = trackingParams.get("scrolled_row");
                            trackingParams.put("scrolled_tiles", scrolledRowValue);
                            trackingParams.remove("scrolled_row");
                        }
                    }
                }
            }

            // The people-also-like carousel gets the same rename, but only while that carousel is
            // shown.
            if (showPeopleAlsoLikeCarousel && peopleAlsoLikeRecommendedProductsAdapter != null && peopleAlsoLikeScrollHelper != null) {
                int index = position - 1;
                if (0 <= index && index < peopleAlsoLikeRecommendedProductsAdapter.getItemCount() && peopleAlsoLikeScrollData != null) {
                    if (peopleAlsoLikeScrollData.getTrackingHelper() != null && peopleAlsoLikeScrollData.getTrackingHelper().getTrackingParams() != null) {
                        HashMap trackingParams = peopleAlsoLikeScrollData.getTrackingHelper().getTrackingParams();
                        trackingParams.remove("scrolled_height");

                        if (trackingParams.containsKey("scrolled_row")) {
                            Object scrolledRowValue = trackingParams.get("scrolled_row");
                            trackingParams.put("scrolled_tiles", scrolledRowValue);
                            trackingParams.remove("scrolled_row");
                        }
                    }
                }
            }

        } catch (Exception exception) {
            ErrorLogger.log(exception);
        }
        return 0;
    }

    private boolean showingProductRecommendation;

    //Methods for binding people also like carousel
    public final void bindPeopleAlsoLikeCarousel() {
        try {
            // A missing response still hides the loader, so the spinner never stays up. The catch
            // block does the same.
            if (peopleAlsoLikeProductRecommendationResponse == null) {
                hideLoader();
                return;
            }
            // Tile width is two fifths of the screen width minus 38dp, using integer division. For
            // example, a 1080px screen where 38dp is 114px gives (1080 - 114) / 5 * 2 = 193 * 2 =
            // 386px. The carousel height adds 30dp to that.
            int width = (ScreenDimens.screenWidth - AppUtils.dpToPx(38f, this)) / 5 * 2;

            LinearLayout.LayoutParams layoutParams = new
                    LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (width + AppUtils.dpToPx(30f, this)));
            // The top margin is 12 units scaled by UiDimens.scale and truncated to an int.
            layoutParams.topMargin = (int) (UiDimens.scale * 12.0);
            me.everything.android.ui.overscroll.e.a(peopleAlsoLikeHorizontalScrollView);
            peopleAlsoLikeHorizontalScrollView.setLayoutParams(layoutParams);
            peopleAlsoLikeRecommendedProductsAdapter.setRecoType("peopleAlsoLikeCarousel");

            boolean isRecommendationAvailable = false;

            if (peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList != null && !peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.isEmpty()) {
                isRecommendationAvailable = true;
                peopleAlsoLikeHorizontalScrollView.setVisibility(View.VISIBLE);
                peopleAlsoLikeRecommendedProductsAdapter.setItems(peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList);
                // A new scroll listener is added on every bind, and none is removed first. Calling
                // this twice leaves two listeners on the same view.
                peopleAlsoLikeRecyclerItemScrollListener = new HorizontalScrollListener(this, "peopleAlsoLikeCarousel");
                peopleAlsoLikeHorizontalScrollView.addOnScrollListener(peopleAlsoLikeRecyclerItemScrollListener);
                // The title container is shown only when the title is non-empty. An empty title
                // leaves the container's visibility as it was.
                if (!TextUtils.isEmpty(peopleAlsoLikeProductRecommendationResponse.recommendationTitle)) {
                    peopleAlsoLikeRecommendationsTitle.setText(peopleAlsoLikeProductRecommendationResponse.recommendationTitle);
                    peopleAlsoLikeRecommendationContainer.setVisibility(View.VISIBLE);
                }
            }

            // showingProductRecommendation is shared with the similar-products carousel, so
            // whichever carousel binds last sets its value.
            showingProductRecommendation = isRecommendationAvailable;
            peopleAlsoLikeRecommendationsLayout.setVisibility(isRecommendationAvailable ? View.VISIBLE : View.GONE);
            hideLoader();
        } catch (Exception exception) {
            ErrorLogger.log(exception);
            hideLoader();
        }
    }

    //Methods for binding "Similar" carousel
    public final void bindSimilarProductsCarousel() {
        try {
            if (mProductRecommendationResponse == null) {
                hideLoader();
                return;
            }
            int width = (ScreenDimens.screenWidth - AppUtils.dpToPx(38f, this)) / 5 * 2;

            LinearLayout.LayoutParams layoutParams = new
                    LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (width + AppUtils.dpToPx(30f, this)));
            layoutParams.topMargin = (int) (UiDimens.scale * 12.0);
            me.everything.android.ui.overscroll.e.a(mHorizontalScrollRecyclerView);
            mHorizontalScrollRecyclerView.setLayoutParams(layoutParams);
            mRecommendedProductsAdapter.setRecoType(similarRecoType);

            boolean isRecommendationAvailable = false;

            // Here an empty list counts the same as null, so the carousel stays hidden.
            if (mProductRecommendationResponse.recommendProductDetailList != null && mProductRecommendationResponse.recommendProductDetailList.size() > 0) {
                isRecommendationAvailable = true;
                mHorizontalScrollRecyclerView.setVisibility(View.VISIBLE);
                mRecommendedProductsAdapter.setItems(mProductRecommendationResponse.recommendProductDetailList);
                recyclerItemScrollListener = new HorizontalScrollListener(this, "RecoCarousel");
                mHorizontalScrollRecyclerView.addOnScrollListener(recyclerItemScrollListener);
                if (!TextUtils.isEmpty(mProductRecommendationResponse.recommendationTitle)) {
                    recommendationTitle.setText(mProductRecommendationResponse.recommendationTitle);
                    recommendationsTitleContainer.setVisibility(View.VISIBLE);
                }
            }

            // createRecommendationContainerView reads this field, so it must be assigned before
            // the footer is built.
            listItemsRecommendationResponse = mProductRecommendationResponse;

            // Each call adds another footer to the list. This is why rebindSimilarProductsCarousel
            // leaves this step out, so that rebinding does not add the footer twice.
            binding.productDetailList.addFooterView(createRecommendationContainerView());
            showingProductRecommendation = isRecommendationAvailable;
            productRecommendationsContainerLayout.setVisibility(isRecommendationAvailable ? View.VISIBLE : View.GONE);
            hideLoader();
        } catch (Exception exception) {
            ErrorLogger.log(exception);
            hideLoader();
        }
    }

    //Rebind Methods for binding "Similar" carousel
    public final void rebindSimilarProductsCarousel() {
        try {
            if (mProductRecommendationResponse == null) {
                hideLoader();
                return;
            }
            int width = (ScreenDimens.screenWidth - AppUtils.dpToPx(38f, this)) / 5 * 2;

            LinearLayout.LayoutParams layoutParams = new
                    LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (width + AppUtils.dpToPx(30f, this)));
            layoutParams.topMargin = (int) (UiDimens.scale * 12.0);
            me.everything.android.ui.overscroll.e.a(mHorizontalScrollRecyclerView);
            mHorizontalScrollRecyclerView.setLayoutParams(layoutParams);
            mRecommendedProductsAdapter.setRecoType(similarRecoType);

            boolean isRecommendationAvailable = false;

            if (mProductRecommendationResponse.recommendProductDetailList != null && !mProductRecommendationResponse.recommendProductDetailList.isEmpty()) {
                isRecommendationAvailable = true;
                mHorizontalScrollRecyclerView.setVisibility(View.VISIBLE);
                mRecommendedProductsAdapter.setItems(mProductRecommendationResponse.recommendProductDetailList);
                recyclerItemScrollListener = new HorizontalScrollListener(this, "RecoCarousel");
                mHorizontalScrollRecyclerView.addOnScrollListener(recyclerItemScrollListener);
                if (!TextUtils.isEmpty(mProductRecommendationResponse.recommendationTitle)) {
                    recommendationTitle.setText(mProductRecommendationResponse.recommendationTitle);
                    recommendationsTitleContainer.setVisibility(View.VISIBLE);
                }
            }

            showingProductRecommendation = isRecommendationAvailable;
            productRecommendationsContainerLayout.setVisibility(isRecommendationAvailable ? View.VISIBLE : View.GONE);
            hideLoader();
        } catch (Exception exception) {
            ErrorLogger.log(exception);
            hideLoader();
        }
    }

    public final View createRecommendationContainerView() {
        View recommendationContainerView = getLayoutInflater().inflate(R.layout.layout_recommendation_listitem_container, binding.productDetailList, false);
        // With no matching categories, an empty container is returned and
        // recommendedCategoryLayout is left unchanged.
        if (listItemsRecommendationResponse.recommendMatchingDetailList == null || listItemsRecommendationResponse.recommendMatchingDetailList.isEmpty()) {
            return recommendationContainerView;
        }
        recommendedCategoryLayout = recommendationContainerView.findViewById(R.id.recommendationCategoryContainer);

        for (int i = 0; i < listItemsRecommendationResponse.recommendMatchingDetailList.size(); i++) {
            View view = View.inflate(this, R.layout.recommended_category_item, null);
            TextView title = view.findViewById(R.id.recommendedCategoryName);
            title.setText(listItemsRecommendationResponse.recommendMatchingDetailList.get(i).name);

            RelativeLayout categoryContainer = view.findViewById(R.id.recommendedCategoryItemContainer);
            // Each category row is tagged with its list index, so the shared onClick handler can
            // find which category was tapped.
            categoryContainer.setTag(i);
            categoryContainer.setOnClickListener(this);
            recommendedCategoryLayout.addView(view);
        }

        recommendedCategoryLayout.setVisibility(View.VISIBLE);
        return recommendationContainerView;
    }

    private String similarRecoType;
    private boolean fromLogin;
    private boolean loggedInFromCart;
    private AttributionData localAttributionData;
    private boolean showPeopleAlsoLikeCarousel;
    private RecyclerView peopleAlsoLikeHorizontalScrollView;
    private TextView peopleAlsoLikeRecommendationsTitle;
    private LinearLayout peopleAlsoLikeRecommendationsLayout;
    private LinearLayout peopleAlsoLikeRecommendationContainer;
    private RecommendedProductsAdapter peopleAlsoLikeRecommendedProductsAdapter;
    private HorizontalScrollListener peopleAlsoLikeRecyclerItemScrollListener;
    private TextView productName;
    private ProductRecommendationResponse peopleAlsoLikeProductRecommendationResponse;
    private ScrollHelper peopleAlsoLikeScrollHelper;
    private ScrollHelper mScrollHelper;
    private ScrollEventDataModel mHorizontalScrollData;
    private ScrollEventDataModel peopleAlsoLikeScrollData;
    private boolean fromLoginForReminder;
    private ProductDetailBinding binding;
    private LinearLayout productRecommendationsContainerLayout;
    private LinearLayout recommendedCategoryLayout;
    private LinearLayout recommendationsTitleContainer;
    private TextView recommendationTitle;
}
