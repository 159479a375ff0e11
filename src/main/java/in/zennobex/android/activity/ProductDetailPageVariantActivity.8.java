package in.zennobex.android.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.appindexing.internal.zzc;
import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.api.response.RecommendationSectionResponse;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.ConfigUtils;
import in.zennobex.android.databinding.PdpLayoutBinding;
import in.zennobex.android.helper.LoginRedirectHelper;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.ScrollEventDataModel;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;
import java.util.HashMap;
import java.util.HashSet;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageVariantActivity  extends BaseActivity
    implements
            View.OnClickListener,
            ClickActions.CarouselListener,
            CartActionListener,
            HorizontalScrollListener.HorizontalScrollCallback,
            ScrollHelper.OnSizeSelectedListener,
            GestureDetector.OnGestureListener,
            RecyclerView.OnItemTouchListener {


    private boolean fromLogin;
    private boolean loggedInFromCart;
    private boolean fromLoginForReminder;
    private Button atcButton;
    private Button buyNowButton;
    private AttributionData localAttributionData;
    private ProductRecommendationResponse mProductRecommendationResponse;
    private RecommendationSectionResponse recommendationSectionResponse;

    private boolean shouldATCBottomVisible;

    private boolean showPeopleAlsoLikeCarousel;
    private ProductRecommendationResponse peopleAlsoLikeProductRecommendationResponse;
    private RecommendedProductsAdapter peopleAlsoLikeRecommendedProductsAdapter;
    private ScrollEventDataModel peopleAlsoLikeScrollData;
    private ScrollHelper peopleAlsoLikeScrollHelper;
    private String screenId;

    private int mProductId;
    private ScrollHelper mScrollHelper;
    private ScrollEventDataModel mHorizontalScrollData;
    private RecyclerView peopleAlsoLikeHorizontalScrollView;
    private RecommendedProductsAdapter mRecommendedProductsAdapter;
    private RecyclerView mHorizontalScrollRecyclerView;
    private TextView wishlistTextView;
    private TextView soldOutPrompt;

    private LinearLayout soldOutSizeMessageContainer;


    private TextView retailPrice;

    private TextView productName;

    private boolean isFromBuyNowBtn;

    private PdpLayoutBinding binding;

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            case R.id.actionbar_share:
                // The share event always carries the screen, the location and the product id.
                // Category fields are added only when they are non-empty.
                HashMap<String, Object> map = android.support.v4.media.session.e.s("from_screen", "Product details",
                        "from_location", "Share icon");
                map.put("product_id", mProductId);
                if (productDetail!=null) {
                    if(!TextUtils.isEmpty(productDetail.categoryName))
                        map.put("category", productDetail.categoryName);
                    if(!TextUtils.isEmpty(productDetail.subcategoryName))
                        map.put("subcategory", productDetail.subcategoryName);
                    if(!TextUtils.isEmpty(productDetail.productTypeName))
                        map.put("product_type", productDetail.productTypeName);
                    if(!TextUtils.isEmpty(productDetail.subProductTypeName))
                        map.put("subproduct_type", productDetail.subProductTypeName);
                }
                android.support.v4.media.c.q("product_share_clicked", map, true, true);

                // Sharing needs a product name. When the name is not yet bound, the event is
                // logged but no chooser opens.
                if(productName != null && !TextUtils.isEmpty(productName.getText())) {
                    shareMessage = getString(R.string.share_product_message, productName.getText().toString(), AppUtils.getDeepLink("product/" + mProductId, "product_shared", true));
                    shareTitle = getString(R.string.share_product_title);
                    shareSubject = getString(R.string.share_product_subject);
                    // The first image's large URL is used only when present. Otherwise any earlier
                    // shareImageUrl is kept.
                    if (productDetail != null && productDetail.imgurls != null && !productDetail.imgurls.isEmpty()
                            && productDetail.imgurls.get(0) != null && !TextUtils.isEmpty(productDetail.imgurls.get(0).imgUrlLarge)) {
                        shareImageUrl = productDetail.imgurls.get(0).imgUrlLarge;
                    }

                    openShareChooser();
                }
                break;

            case R.id.actionbar_wishlist:

                // 2059 is passed as the request code for the wishlist login redirect.
                LoginRedirectHelper.startRedirect(this, "Product details", "REDIRECT_WISHLIST_SCREEN", 2059);
                break;
        }


        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // The click listener is unregistered before the pause, so taps on shared carousels are not
        // delivered to a paused page.
        ClickActions.getInstance().unregister();
        super.onPause();

        // Scroll events are sent on a pause that is not a finish. Each carousel is sent only if
        // its helper and data exist, and the second only when it is shown.
        if (mHorizontalScrollData != null && mScrollHelper != null && !isFinishing()) {
            addScrollEventData(mScrollHelper, mHorizontalScrollData, false);
        }

        if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollHelper != null && !isFinishing() && showPeopleAlsoLikeCarousel) {
            addScrollEventData(peopleAlsoLikeScrollHelper, peopleAlsoLikeScrollData, true);
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem itemSearch = null;
        MenuItem itemShare = null;
        if(menu!=null){
            itemShare = menu.findItem(R.id.actionbar_share);
            itemSearch = menu.findItem(R.id.actionbar_search);
        }
        // Share is forced visible and search hidden on this screen. Returning true always shows
        // the menu.
        if(itemShare!=null){
            itemShare.setVisible(true);
        }
        if(itemSearch!=null) {
            itemSearch.setVisible(false);
        }
        return true;
    }


    @Override
    public final void onResume() {
        ClickActions.getInstance().register(this);
        ClickActions.getInstance().refresh();
        // Resumes the action that sent the user to login. This happens only on return with a
        // logged-in status, and at most one of cart, reminder or wishlist runs.
        if(fromLogin && UserStatus.getInstance().getLoginStatus()){
            if(loggedInFromCart){
                addToCartAfterLogin(false);
            } else {
                if (fromLoginForReminder) {
                    setProductReminder();
                } else {
                    addToWishlistAfterLogin();
                }
            }
        }
        AppUtils.applyWindowSettings(getWindow(), this);
        // The attribution is re-applied on every resume, so this page's data is current again
        // after coming back from a page that set its own.
        OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(localAttributionData);
        super.onResume();
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Stops parent views from taking over a horizontal drag, so the carousels keep the
        // gesture. Returning false leaves the event unconsumed.
        if (mHorizontalScrollRecyclerView != null && mHorizontalScrollRecyclerView.getParent() != null) {
            mHorizontalScrollRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (peopleAlsoLikeHorizontalScrollView != null && peopleAlsoLikeHorizontalScrollView.getParent() != null) {
            peopleAlsoLikeHorizontalScrollView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The app index action is started here and ended in onStop with the same product name and
        // URL. productName must already be bound by this point.
        com.google.firebase.appindexing.c.b(this).c(getAppIndexAction());
    }

    @Override
    public final void onStop() {
        com.google.firebase.appindexing.c.b(this).a(getAppIndexAction());
        super.onStop();
    }

    @Override
    public final int trackScrollPosition(int position) {
        try {
            // Horizontal carousels report scrolled tiles instead of rows and drop the scrolled height
            if (mRecommendedProductsAdapter != null && mScrollHelper != null && (position - 1) >= 0 && (position - 1) < mRecommendedProductsAdapter.getItemCount()){
                if (mHorizontalScrollData != null && mHorizontalScrollData.getTrackingHelper() != null
                        && mHorizontalScrollData.getTrackingHelper().getTrackingMap() != null) {
                    HashMap<String, Object> map = mHorizontalScrollData.getTrackingHelper().getTrackingMap();
                    map.remove("scrolled_height");
                    if (map.containsKey("scrolled_row")) {
                        // The rename runs only while "scrolled_row" is still present, so repeat
                        // calls leave the already-renamed "scrolled_tiles" value alone.
                        map.put("scrolled_tiles", map.get("scrolled_row"));
                        map.remove("scrolled_row");
                    }
                }
            }
            if (showPeopleAlsoLikeCarousel && peopleAlsoLikeRecommendedProductsAdapter != null && peopleAlsoLikeScrollHelper != null && (position - 1) >= 0 && (position - 1) < peopleAlsoLikeRecommendedProductsAdapter.getItemCount()){
                if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollData.getTrackingHelper() != null
                        && peopleAlsoLikeScrollData.getTrackingHelper().getTrackingMap() != null) {
                    HashMap<String, Object> map = peopleAlsoLikeScrollData.getTrackingHelper().getTrackingMap();
                    map.remove("scrolled_height");
                    if (map.containsKey("scrolled_row")) {
                        map.put("scrolled_tiles", map.get("scrolled_row"));
                        map.remove("scrolled_row");
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // The return value is always 0 whether or not a map was rewritten. Any exception while
        // touching the maps is logged and swallowed.
        return 0;
    }
    /**
     * Returns the in-stock simple sku with the lowest retail price, starting from the first sku
     */
    public final ProductDetailResponse.SimpleSku getLowestPricedSku() {
        // Returns null only when simpleSkus is empty. The first sku is always taken as the seed,
        // even when it is out of stock.
        ProductDetailResponse.SimpleSku skuLow = null;
        float skuPriceLow = -1;
        for (int i = 0; i< productDetail.simpleSkus.size(); i++) {
            float price = productDetail.simpleSkus.get(i).retailPrice;
            int quantity = productDetail.simpleSkus.get(i).availableQuantity;
            // The first sku is accepted regardless of stock. After it, a sku replaces the current
            // pick only when it is strictly cheaper and in stock. For example, with prices 500
            // (qty 0), 300 (qty 2) and 300 (qty 5), the result is the second sku, because an equal
            // price never replaces the pick.
            if(skuPriceLow == -1 || ((skuPriceLow > price) && quantity>0) ) {
                skuLow = productDetail.simpleSkus.get(i);
                skuPriceLow = price;
            }
        }
        return skuLow;
    }

    public final zzc getAppIndexAction() {
        com.google.firebase.appindexing.a action = new com.google.firebase.appindexing.a("CommentAction");
        // The product name text is trimmed and used as the action title, so productName must not
        // be null.
        action.c(productName.getText().toString().trim(), "https://www.zennobex.in/product/"+mProductId);
        com.google.firebase.appindexing.b metadata = new com.google.firebase.appindexing.b();
        metadata.a();
        action.b(metadata);
        return action.a();
    }

    /**
     * Collects distinct non-empty values for keyName over the adapter items from start up to, but
     * not including, end. The sets are deduplicated, so repeated brands or categories count once.
     */
    public final HashSet collectTrackingValues(int start, int end, String keyName, RecommendedProductsAdapter recommendedProductsAdapter){
        HashSet<String> events = new HashSet<>();

        // An end at or below start gives an empty set. The brand and id keys read products.get(i),
        // so end must not exceed the product list size.
        for (int i = start; i<end; i++){
            switch (keyName) {
                // The four product-level keys read only productDetail, so the loop adds the same
                // single value on every pass. The loop bounds matter only for "brandNames" and
                // "productId".
                case "categoryName":
                    if (!TextUtils.isEmpty(productDetail.categoryName)) {
                        events.add(productDetail.categoryName);
                    }
                    break;
                case "subCategoryName":
                    if (!TextUtils.isEmpty(productDetail.subcategoryName)) {
                        events.add(productDetail.subcategoryName);
                    }
                    break;
                case "productTypeName":
                    if (!TextUtils.isEmpty(productDetail.productTypeName)) {
                        events.add(productDetail.productTypeName);
                    }
                    break;
                case "subProductTypeName":
                    if (!TextUtils.isEmpty(productDetail.subProductTypeName)) {
                        events.add(productDetail.subProductTypeName);
                    }
                    break;
                case "brandNames":
                    if (recommendedProductsAdapter.products.get(i).brandName != null && !TextUtils.isEmpty(recommendedProductsAdapter.products.get(i).brandName)){
                        events.add(recommendedProductsAdapter.products.get(i).brandName);
                    }
                    break;
                case "productId":
                    // An id of 0 is treated as absent and is left out of the set.
                    if(recommendedProductsAdapter.products.get(i).id != 0){
                        events.add(String.valueOf(recommendedProductsAdapter.products.get(i).id));
                    }
                    break;
            }
        }
        return events;
    }

    public void startPDP(View view) {
        try {
            String collectionType = (String) view.getTag(R.id.carousel_reco_type_tag);
            int childPosition = (int) view.getTag(R.id.carousel_position_tag);
            Intent intent = new Intent(ProductDetailPageVariantActivity.this, ProductDetailPageVariantActivity.class);
            ProductRecommendationResponse.RecommendProductDetail recommendProductDetail = null;
            // Only the "peopleAlsoLikeCarousel" tag reads the second recommendation list. Every
            // other tag, including non-carousel tags, falls back to the main list.
            if (ConfigUtils.Companion.isCarouselTag(collectionType) && collectionType.equalsIgnoreCase("peopleAlsoLikeCarousel")) {
                // The position comes from the view tag and is checked against the list size, so a
                // stale tag left over after a list change opens nothing.
                if (peopleAlsoLikeProductRecommendationResponse != null && peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList != null && peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.size() > childPosition && peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.get(childPosition) != null) {
                    recommendProductDetail = peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.get(childPosition);
                }
            } else {
                if (mProductRecommendationResponse != null && mProductRecommendationResponse.recommendProductDetailList != null && mProductRecommendationResponse.recommendProductDetailList.size() > childPosition && mProductRecommendationResponse.recommendProductDetailList.get(childPosition) != null) {
                    recommendProductDetail = mProductRecommendationResponse.recommendProductDetailList.get(childPosition);
                }

            }
            // Without a matching product, no intent is launched and no attribution is recorded.
            if(recommendProductDetail==null)
                return;
            intent.putExtra("INTENT_EXTRA_ID", recommendProductDetail.id);
            intent.putExtra("INTENT_EXTRA_TITLE", recommendProductDetail.brandName);
            intent.putExtra("IS_FROM_PLP", false);
            intent.putExtra("PRODUCT_LISTING_PRICE", recommendProductDetail.salePrice);
            intent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM", "Product_" + recommendProductDetail.id);
            intent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS", getString(R.string.addToCartFromRecommendationDetails));
            intent.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products));
            intent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
            intent.putExtra("screenId", screenId);
            intent.putExtra("clickType", "RFYP CTR");
            // A generic attribution is set first. When a section with a recognised deeplink is
            // found, it is overwritten by that section's values.
            OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null,
                    null, "UserRecoPDP", "Collection", null, null, null);
            if (recommendationSectionResponse != null && recommendationSectionResponse.data != null) {
                // Only the first section whose deeplink matches either pattern is used. The loop
                // stops there.
                for (int i = 0; i < recommendationSectionResponse.data.size(); i++) {
                    // The deeplink is dereferenced without a null check, so a null deeplink
                    // throws. The outer catch then logs it, and no activity is started.
                    if (recommendationSectionResponse.data.get(i).deeplink.contains("collaborative")) {
                        OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null,
                                null, recommendationSectionResponse.data.get(i).section, recommendationSectionResponse.data.get(i).subsection, null, null, null);

                        break;
                    } else if (recommendationSectionResponse.data.get(i).deeplink.contains("/product/carousel/")) {
                        OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null,
                                null, recommendationSectionResponse.data.get(i).section, recommendationSectionResponse.data.get(i).subsection, null, null, null);

                        break;
                    }
                }
            }
            startActivity(intent);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }



    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    public final void initSizeViews(LinearLayout parent) {
        blankFrame = parent.findViewById(R.id.blank_frame);
        blankFrame.setOnClickListener(new com.payu.custombrowser.p(this, 5));
        sizeSelectContainer = parent.findViewById(R.id.sizeSelectContainer);
        notifyMeText = findViewById(R.id.cuebar_for_notifyme);
        soldOutSizeMessageContainer = findViewById(R.id.soldOutSizeMessageContainer);
        // The sold-out size message starts hidden. The sold-out flow shows it later.
        soldOutSizeMessageContainer.setVisibility(View.GONE);
        sizeList = findViewById(R.id.select_list);
        sizeList.setLayoutManager(new LinearLayoutManager(this));
        sizeText = findViewById(R.id.sizeText);
        ((TextView)findViewById(R.id.seeSimilarProductsText)).setText(Html.fromHtml(getString(R.string.see_similar_products)));
        viewSizeChartText = findViewById(R.id.viewSizeChart);
        selectSizeText = findViewById(R.id.selectSizeText);
        viewSizeChartText.setOnClickListener(new com.facebook.internal.g(this, 9));
        sizeSelectLayout = findViewById(R.id.size_select_layout);
        // Size selection is hidden on start when hideSizeSelect is already set.
        sizeSelectLayout.setVisibility(hideSizeSelect ? View.GONE : View.VISIBLE);
        soldOutSizeMessageContainer.setOnClickListener(new com.clevertap.android.sdk.inapp.y(this, 5));
        preOrderDeliveryText = findViewById(R.id.preOrderDeliveryText);
    }

    public final void trackPincodeCheck() {
        HashMap<String, Object> map = android.support.v4.media.a.r("from_screen", "Product details");
        // Without a pincode on the product, "standard" is reported in its place.
        if (productDetail!=null && !TextUtils.isEmpty(productDetail.pinCode)){
            map.put("from_pincode", productDetail.pinCode);
        }
        else
            map.put("from_pincode", "standard");

        android.support.v4.media.c.q("pincode_check_clicked", map, false, true);
    }


    @Override
    public final void updateButtonStates(){
        bindProductDetails();

        // Nothing changes when size selection is hidden. selectedSku must be set otherwise.
        if(!hideSizeSelect){
            int q = selectedSku.availableQuantity;
            // Stock below 1 switches to the sold-out state. Wishlisting is offered only when
            // canWishList equals 1.
            if (q < 1) {
                wishListAvailable = (selectedSku.canWishList == 1);
                setSoldOutState(wishListAvailable);
            } else {
                wishlistTextView.setVisibility(View.GONE);
                binding.bottomActionBar.addToCartButton.setEnabled(true);
                binding.bottomActionBar.buyNowButton.setEnabled(true);
                atcButton.setEnabled(true);
                buyNowButton.setEnabled(true);
                soldOutPrompt.setVisibility(View.GONE);
                // The bottom-sheet layout shows only buy-now in the bottom bar. Otherwise the
                // bottom buy-now follows shouldATCBottomVisible.
                if(atcLayoutType.equalsIgnoreCase("bottom_sheet")){
                    binding.bottomActionBar.buyNowButton.setVisibility(View.VISIBLE);
                    binding.bottomActionBar.addToCartButton.setVisibility(View.GONE);
                }else{
                    if(shouldATCBottomVisible){
                        binding.bottomActionBar.buyNowButton.setVisibility(View.VISIBLE);
                    }else{
                        binding.bottomActionBar.buyNowButton.setVisibility(View.GONE);
                    }
                }
                atcButton.setVisibility(View.VISIBLE);
                buyNowButton.setVisibility(View.VISIBLE);
                // The add-to-cart labels are used only for a selected sku not yet in the cart.
                // Otherwise the buttons offer going to the cart.
                if (!isSkuInCart(selectedSku)&& selectedSku.isSelected) {
                    if(isFromBuyNowBtn){
                        binding.bottomActionBar.buyNowButton.setText(getString(R.string.buy_now));
                        buyNowButton.setText(getString(R.string.buy_now));
                    }else if(binding.bottomActionBar.addToCartButton.getVisibility()!=View.VISIBLE)
                        binding.bottomActionBar.buyNowButton.setText(getString(R.string.add_to_cart));
                    else
                        binding.bottomActionBar.buyNowButton.setText(getString(R.string.buy_now));
                    binding.bottomActionBar.addToCartButton.setText(getString(R.string.add_to_cart));
                    atcButton.setText(getString(R.string.add_to_cart));
                } else {
                    binding.bottomActionBar.addToCartButton.setText(getString(R.string.go_to_cart));
                    binding.bottomActionBar.buyNowButton.setText(getString(R.string.buy_now));
                    atcButton.setText(getString(R.string.go_to_cart));
                    buyNowButton.setText(getString(R.string.buy_now));
                }
            }
        }
    }

    public final void trackPeopleAlsoLikeScroll(int position) {
        // Only positions past the current scroll start and inside the adapter are recorded. This
        // keeps the tracked range from shrinking or running beyond the item list.
        if (peopleAlsoLikeScrollHelper != null && peopleAlsoLikeRecommendedProductsAdapter != null
                && position > peopleAlsoLikeScrollHelper.getScrollStart() && position < peopleAlsoLikeRecommendedProductsAdapter.getItemCount() && showPeopleAlsoLikeCarousel) {

            // The stored end is one past the item index, so it can be used as an exclusive bound.
            // For example, position 4 stores 5, which covers items 0 to 4.
            peopleAlsoLikeScrollHelper.setScrollPosition(position + 1);

            try {
                // Filter data is rebuilt from the whole range seen so far, from the scroll start
                // to the scroll end, rather than only from the newest item. A failure here is
                // logged and does not stop scrolling.
                peopleAlsoLikeScrollData.addAllExtraEventData(buildFilterMap(peopleAlsoLikeScrollHelper.getScrollStart(), peopleAlsoLikeScrollHelper.getScrollEnd(), peopleAlsoLikeRecommendedProductsAdapter));
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }

        }
    }



}
