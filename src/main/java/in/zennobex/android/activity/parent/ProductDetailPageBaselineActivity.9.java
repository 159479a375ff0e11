package in.zennobex.android.activity.parent;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.appindexing.FirebaseUserActions;
import in.zennobex.android.R;
import in.zennobex.android.activity.CartDialogListener;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.api.response.RecommendationSectionResponse;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.ConfigUtils;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.databinding.ActivityPdpBaselineBinding;
import in.zennobex.android.helper.AnalyticsHelper;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.ScrollEventDataModel;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.DialogUtils;
import in.zennobex.android.util.ErrorLogger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageBaselineActivity extends BaseActivity implements
    View.OnClickListener, ClickActions.CarouselListener, CartActionListener,
    HorizontalScrollListener.HorizontalScrollCallback,
    ScrollHelper.OnSizeSelectedListener,
    GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {

  private int mProductId;
  private AttributionData localAttributionData;
  private int canWishListFromIntent;
  private boolean fromLogin;
  private boolean loggedInFromCart;
  private String screenId;

  private ScrollEventDataModel mHorizontalScrollData;
  private ProductRecommendationResponse mProductRecommendationResponse;
  private RecommendedProductsAdapter mRecommendedProductsAdapter;
  private ScrollHelper mScrollHelper;
  private RecyclerView mHorizontalScrollRecyclerView;
  private ActivityPdpBaselineBinding binding;
  private boolean showPeopleAlsoLikeCarousel;
  private ScrollEventDataModel peopleAlsoLikeScrollData;
  private ScrollHelper peopleAlsoLikeScrollHelper;
  private RecyclerView peopleAlsoLikeHorizontalScrollView;
  private RecommendedProductsAdapter peopleAlsoLikeRecommendedProductsAdapter;
  private ProductRecommendationResponse peopleAlsoLikeProductRecommendationResponse;
  private RecommendationSectionResponse recommendationSectionResponse;
  private boolean isFromUpcoming;
  private TextView productName;
  private LinearLayout soldOutSizeMessageContainer;
  private boolean fromLoginForReminder;

  /**
   * Builds a set of distinct values for one tracking field over the adapter range [startPosition,
   * endPosition). Only "productId" and "brandNames" read per-item data. The four category-style
   * keys read the current page's productDetailResponse, so they add at most one value however wide
   * the range is. An unknown field name gives an empty set. endPosition must not exceed
   * productList size, or get(i) throws.
   */
  public final HashSet collectFieldValues(int startPosition, int endPosition,
      String fieldValue, RecommendedProductsAdapter productsAdapter) {
    HashSet set = new HashSet();
    for (int i = startPosition; i < endPosition; i++) {
      switch (fieldValue) {
        case "productId":
          // Ids of 0 are skipped, so a range where every id is 0 gives an empty set.
          if (productsAdapter.productList.get(i).id != 0) {
            set.add(String.valueOf(productsAdapter.productList.get(i).id));
          }
          break;
        case "productTypeName":
          // These cases dereference productDetailResponse without a null check, so they throw if
          // the page response has not loaded yet.
          if (!TextUtils.isEmpty(productDetailResponse.productTypeName)) {
            set.add(productDetailResponse.productTypeName);
          }
          break;
        case "subCategoryName":
          if (!TextUtils.isEmpty(productDetailResponse.subcategoryName)) {
            set.add(productDetailResponse.subcategoryName);
          }
          break;
        case "categoryName":
          if (!TextUtils.isEmpty(productDetailResponse.categoryName)) {
            set.add(productDetailResponse.categoryName);
          }
          break;
        case "subProductTypeName":
          if (!TextUtils.isEmpty(productDetailResponse.subProductTypeName)) {
            set.add(productDetailResponse.subProductTypeName);
          }
          break;
        case "brandNames":
          if (productsAdapter.productList.get(i).brandName != null && !TextUtils
              .isEmpty(productsAdapter.productList.get(i).brandName)) {
            set.add(productsAdapter.productList.get(i).brandName);
          }
          break;
        default:
          break;
      }
    }
    return set;
  }

  @Override
  public final boolean onOptionsItemSelected(android.view.MenuItem item) {

    switch (item.getItemId()) {
      case R.id.actionbar_share:
        HashMap<String, Object> params = new HashMap<>();
        params.put("from_screen", "Product details");
        params.put("from_location", "Share icon");
        params.put("product_id", mProductId);
        if (productDetailResponse != null) {
          if (!TextUtils.isEmpty(productDetailResponse.categoryName)) {
            params.put("category", productDetailResponse.categoryName);
          }
          if (!TextUtils.isEmpty(productDetailResponse.subcategoryName)) {
            params.put("subcategory", productDetailResponse.subcategoryName);
          }
          if (!TextUtils.isEmpty(productDetailResponse.productTypeName)) {
            params.put("product_type", productDetailResponse.productTypeName);
          }
          if (!TextUtils.isEmpty(productDetailResponse.subProductTypeName)) {
            params.put("subproduct_type", productDetailResponse.subProductTypeName);
          }
        }
        // The two flags differ from the pincode event, which passes false for the first one.
        android.support.v4.media.c.q("product_share_clicked", params, true, true);

        // Sharing needs the rendered product name. With no name, only the analytics event is sent
        // and no share sheet opens.
        if (productName != null && !TextUtils.isEmpty(productName.getText())) {
          shareMessage = getString(R.string.share_product_message,
              productName.getText().toString(), AppUtils.buildShareUrl("product/" + mProductId, "product_shared", true));
          shareTitle = getString(R.string.share_product_title);
          shareSubject = getString(R.string.share_product_subject);
          // The share image is set only when the first image has a large URL. Otherwise
          // shareImageUrl keeps any earlier value.
          if (productDetailResponse != null && productDetailResponse.imgurls != null
              && !productDetailResponse.imgurls.isEmpty() &&
              productDetailResponse.imgurls.get(0) != null &&
              !TextUtils.isEmpty(productDetailResponse.imgurls.get(0).imgUrlLarge)) {
            shareImageUrl = productDetailResponse.imgurls.get(0).imgUrlLarge;
          }
          shareProduct();
        }
        break;
      case R.id.actionbar_wishlist:
        AnalyticsHelper.openScreen(this, "Product details", "REDIRECT_WISHLIST_SCREEN", 2059);
        break;
    }
    // Falls through to the superclass for every item, including the two handled here, so
    // base-class handling still runs.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onPause() {
    // Unregisters before the superclass pause so carousel clicks stop reaching this activity while
    // it is in the background.
    ClickActions.getInstance().unregister();
    super.onPause();
    // Scroll data is flushed only when the activity pauses without finishing. The trailing flag
    // tells the helper which carousel the data belongs to. The people-also-like carousel is
    // flushed only while that carousel is shown.
    if (mHorizontalScrollData != null && mScrollHelper != null && !this.isFinishing()) {
      addScrollEventData(mScrollHelper, mHorizontalScrollData, false);
    }
    if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollHelper != null && !this.isFinishing() && showPeopleAlsoLikeCarousel){
      addScrollEventData(peopleAlsoLikeScrollHelper, peopleAlsoLikeScrollData,true);
    }
  }

  @Override
  public final boolean onPrepareOptionsMenu(android.view.Menu menu) {
    if (menu != null) {
      android.view.MenuItem shareMenuItem = menu.findItem(R.id.actionbar_share);
      android.view.MenuItem searchMenuItem = menu.findItem(R.id.actionbar_search);
      if (shareMenuItem != null) {
        shareMenuItem.setVisible(true);
      }
      if (searchMenuItem != null) {
        searchMenuItem.setVisible(false);
      }
    }
    // Always returns true so the menu is shown, with share forced visible and search hidden.
    return true;
  }

  @Override
  public final void onResume() {
    // Re-registers on every resume, pairing with the unregister in onPause, and clears any click
    // state left from before.
    ClickActions.getInstance().register(this);
    ClickActions.getInstance().reset();
    // Resumes the action that sent the user to log in. Cart takes priority, then reminder, and
    // wishlist is the fallback. This runs on every resume while fromLogin stays true and the user
    // is logged in.
    if (fromLogin && UserStatus.getInstance().getLoginStatus()) {
      if (loggedInFromCart) {
        addToCart();
      } else if (fromLoginForReminder) {
        setProductReminder();
      } else {
        addProductToWishlist();
      }
    }

    AppUtils.setSecureWindow(getWindow(), this);
    // Restores this page's attribution, since another product page opened from a carousel may have
    // replaced the shared current value.
    OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(localAttributionData);
    super.onResume();
  }

  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    // Stops the parents from taking over horizontal drags so the carousels can scroll. Returning
    // false leaves the gesture unconsumed.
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
    FirebaseUserActions.getInstance(this).start(getAppIndexingAction());
  }

  @Override
  public final void onStop() {
    FirebaseUserActions.getInstance(this).end(getAppIndexingAction());

    super.onStop();
  }

  @Override
  public final int trackRecommendedItemScroll(int position) {
    try {
      // The incoming position is 1-based. Decrementing turns 1 into index 0, and anything 0 or
      // below fails the range check.
      position--;
      if (mRecommendedProductsAdapter != null && mScrollHelper != null && position >= 0
          && position < mRecommendedProductsAdapter.getItemCount()) {

        if (mHorizontalScrollData != null && mHorizontalScrollData.getTrackingHelper() != null
            && mHorizontalScrollData.getTrackingHelper().getParams() != null) {
          // Renames the vertical-list keys to carousel terms. scrolled_height is dropped and
          // scrolled_row becomes scrolled_tiles. The params map is edited in place, and a second
          // call is harmless because scrolled_row is already gone.
          HashMap<String, Object> currentParams = mHorizontalScrollData.getTrackingHelper().getParams();
          currentParams.remove("scrolled_height");
          if (currentParams.containsKey("scrolled_row")) {
            currentParams.put("scrolled_tiles", currentParams.get("scrolled_row"));
            currentParams.remove("scrolled_row");
          }

        }

      }
      // Uses the same adjusted position, bounded by this carousel's own item count.
      if (showPeopleAlsoLikeCarousel) {
        if (peopleAlsoLikeRecommendedProductsAdapter != null && peopleAlsoLikeScrollHelper != null
            && position >= 0
            && position < peopleAlsoLikeRecommendedProductsAdapter.getItemCount()) {

          if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollData.getTrackingHelper() != null
              && peopleAlsoLikeScrollData.getTrackingHelper().getParams() != null) {
            HashMap<String, Object> currentParams = peopleAlsoLikeScrollData.getTrackingHelper().getParams();
            currentParams.remove("scrolled_height");
            if (currentParams.containsKey("scrolled_row")) {
              currentParams.put("scrolled_tiles", currentParams.get("scrolled_row"));
              currentParams.remove("scrolled_row");
            }

          }

        }
      }
    } catch (Exception e) {
      ErrorLogger.logException(e);
    }
    // Always returns 0, whatever path runs.
    return 0;
  }


  public void pdpBottomButtonClicked(View view) {
    // Check if item is already in cart
    if (isInCart(selectedSku)) {
      startActivity(AppUtils.createGoToCartIntent(this,
          "Product details",
          getResources().getString(R.string.go_to_cart)));
    } else if (isFromUpcoming) {
      setProductReminder();
    } else if (hasSizes && isWishlistEnabled) {
      addProductToWishlist();
    } else if (binding.sizeSelectInclude.sizeSelectContainer.getVisibility() == View.VISIBLE
        || selectedSku == null || selectedSku.isSelected) {
      if (selectedSku != null) {
        // A sold-out size goes to the wishlist only when both the size allows it and the
        // page-level flag is on.
        if (selectedSku.availableQuantity < 1 && selectedSku.canWishList == 1 && canWishList) {
          hideSizePicker(false);
          addProductToWishlist();
        } else if (selectedSku.availableQuantity >= 1) {
          // The && binds before ||, so this reads as (!hasSizes && !canWishList) || no size
          // chosen, where -1 means no size is chosen.
          if (!hasSizes && !canWishList || selectedSizeIndex == -1) {
            // Show alert no size
            DialogUtils.showAlert(ProductDetailPageBaselineActivity.this,
                getString(R.string.query_alert),
                getString(R.string.no_size_title));
          } else {
            hideSizePicker(false);
            // A non-serviceable pincode asks for confirmation before the item is added.
            if (productDetailResponse.serviceable) {
              addToCart();
            } else {
              DialogUtils.showConfirm(ProductDetailPageBaselineActivity.this, "",
                  getString(R.string.non_serrviceable_message,
                      productDetailResponse.pinCode), new com.facebook.login.b(this, 2),
                  getString(R.string.continue_cart), new CartDialogListener(1),
                  getString(R.string.cancel), true);
            }
          }
        } else if (!canWishList) {
          DialogUtils.showAlert(ProductDetailPageBaselineActivity.this,
              canWishListFromIntent == 1 ? getString(R.string.query_alert_wishlist)
                  : getString(R.string.query_alert),
              getString(R.string.no_size_title));
        }
      }
    } else if (!selectedSku.isSelected) {
      if (productAdapter != null) {
        productAdapter.updateSelection(true);
      }

      slideAtcBottomBar(true);
    }
  }

  /**
   * Some views are looked up in parentView and others in the whole activity, so the layout must
   * hold the activity-level ids too. The size layout is visible exactly when hasSizes is false.
   */
  public final void bindSizeSelectViews(LinearLayout parentView) {
    blankFrame = parentView.findViewById(R.id.blank_frame);
    blankFrame.setOnClickListener(new com.payu.custombrowser.p(this, 10));
    sizeSelectContainer = (RelativeLayout) parentView.findViewById(R.id.sizeSelectContainer);
    notifyMeCueBar = (CustomTextView) findViewById(R.id.cuebar_for_notifyme);
    soldOutSizeMessageContainer = (LinearLayout) findViewById(R.id.soldOutSizeMessageContainer);
    soldOutSizeMessageContainer.setVisibility(View.GONE);
    sizeSelectList = (RecyclerView) findViewById(R.id.select_list);
    sizeSelectList.setLayoutManager(new LinearLayoutManager(ProductDetailPageBaselineActivity.this));
    sizeText = (TextView) findViewById(R.id.sizeText);
    ((TextView) findViewById(R.id.seeSimilarProductsText))
        .setText(Html.fromHtml(getString(R.string.see_similar_products)));
    viewSizeChart = (TextView) findViewById(R.id.viewSizeChart);
    selectSizeText = (TextView) findViewById(R.id.selectSizeText);
    viewSizeChart.setOnClickListener(new com.facebook.internal.g(this, 14));
    sizeSelectLayout = (RelativeLayout) findViewById(R.id.size_select_layout);
    sizeSelectLayout.setVisibility(!hasSizes ? View.VISIBLE : View.GONE);
    soldOutSizeMessageContainer.setOnClickListener(new com.facebook.d(this, 13));
    preOrderDeliveryText = (TextView) findViewById(R.id.preOrderDeliveryText);
  }

  public final void sendPincodeCheckEvent() {
    HashMap<String, Object> params = new HashMap<>();
    params.put("from_screen", "Product details");
    if (productDetailResponse != null && !TextUtils.isEmpty(productDetailResponse.pinCode)) {
      params.put("from_pincode", productDetailResponse.pinCode);
    } else {
      // Sends "standard" when no pincode is known, so the parameter is always present.
      params.put("from_pincode", "standard");
    }
    android.support.v4.media.c.q("pincode_check_clicked", params, false, true);
  }

  public void startPDP(View view) {
    try {

      // Both tags must be set on the clicked view. A missing position tag makes the unboxing
      // throw, and the catch below logs it.
      String carouselType = (String) view.getTag(R.id.carousel_reco_type_tag);
      int itempos = (Integer) view.getTag(R.id.carousel_position_tag);
      Intent mPdpIntent = new Intent(this, ProductDetailPageBaselineActivity.class);

      ProductRecommendationResponse.RecommendProductDetail recommendProduct = null;
      // Only the people-also-like tag reads that list. Every other tag, including non-carousel
      // ones, reads the main recommendation list.
      if (ConfigUtils.CarouselConfig.isCarouselTag(carouselType) && carouselType
          .equalsIgnoreCase("peopleAlsoLikeCarousel")) {
        if (peopleAlsoLikeProductRecommendationResponse != null &&
            peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList != null
            && peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.size() > itempos
            && peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.get(itempos)
            != null) {
          recommendProduct = peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.get(itempos);
        }
      } else {
        if (mProductRecommendationResponse != null &&
            mProductRecommendationResponse.recommendProductDetailList != null
            && mProductRecommendationResponse.recommendProductDetailList.size() > itempos
            && mProductRecommendationResponse.recommendProductDetailList.get(itempos)
            != null) {
          recommendProduct = mProductRecommendationResponse.recommendProductDetailList.get(itempos);
        }
      }
      // An index out of range or a null entry ends silently without navigating.
      if (recommendProduct == null) {
        return;
      }

      mPdpIntent.putExtra("INTENT_EXTRA_ID", recommendProduct.id);
      mPdpIntent.putExtra("INTENT_EXTRA_TITLE", recommendProduct.brandName);
      mPdpIntent.putExtra("IS_FROM_PLP", false);
      mPdpIntent.putExtra("PRODUCT_LISTING_PRICE", recommendProduct.salePrice);
      mPdpIntent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM", "Product_" + recommendProduct.id);

      mPdpIntent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS",
          getString(R.string.addToCartFromRecommendationDetails));
      mPdpIntent.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products));
      mPdpIntent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
      mPdpIntent.putExtra("screenId", screenId);
      mPdpIntent.putExtra("clickType", "RFYP CTR");

      // Generic recommendation attribution is recorded first. If a matching section is found
      // below, a second call adds section-specific attribution.
      OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null,
          "UserRecoPDP", "Collection", null, null, null);

      if (recommendationSectionResponse != null && recommendationSectionResponse.data != null) {
        for(int i=0;i<recommendationSectionResponse.data.size();i++){
          // Only the first section whose deeplink matches either pattern is used. A null deeplink
          // throws and cancels the navigation.
          if(recommendationSectionResponse.data.get(i).deeplink.contains("collaborative")){
            OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null,
                recommendationSectionResponse.data.get(i).section, recommendationSectionResponse.data.get(i).subsection,
                null, null,null);
            break;
          }
          else if(recommendationSectionResponse.data.get(i).deeplink.contains("/product/carousel/")){
            OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null,
                recommendationSectionResponse.data.get(i).section, recommendationSectionResponse.data.get(i).subsection,
                null, null,null);
            break;
          }
        }
      }

      startActivity(mPdpIntent);
    } catch (Exception e) {
      ErrorLogger.logException(e);
    }
  }

  @Override
  public final void onTouchEvent(RecyclerView view, MotionEvent event) {

  }

  public final void onPeopleAlsoLikeScrolled(int scrollPosition) {
    int position = scrollPosition;
    // Only positions strictly past the window start and inside the list extend the window. The end
    // is set to position + 1, so it stays an exclusive bound.
    if (peopleAlsoLikeScrollHelper != null && peopleAlsoLikeRecommendedProductsAdapter != null
        && position > peopleAlsoLikeScrollHelper.getStartPosition()
        && position < peopleAlsoLikeRecommendedProductsAdapter.getItemCount() && showPeopleAlsoLikeCarousel) {
      peopleAlsoLikeScrollHelper.setPosition(position + 1);
      try {
        peopleAlsoLikeScrollData.addAllExtraEventData(buildFilterParams(peopleAlsoLikeScrollHelper.getStartPosition(),
            peopleAlsoLikeScrollHelper.getEndPosition(), peopleAlsoLikeRecommendedProductsAdapter));
      } catch (Exception e) {
        ErrorLogger.logException(e);
      }
    }
  }

  public final void onRecommendedProductsScrolled(int scrollPosition) {
    int position = scrollPosition;
    // Same window rule as the people-also-like carousel. If mHorizontalScrollData is null, the
    // call below throws and is logged.
    if (mScrollHelper != null && mRecommendedProductsAdapter != null
        && position > mScrollHelper.getStartPosition()
        && position < mRecommendedProductsAdapter.getItemCount()) {
      mScrollHelper.setPosition(position + 1);
      try {
        mHorizontalScrollData.addAllExtraEventData(buildFilterParams(mScrollHelper.getStartPosition(),
            mScrollHelper.getEndPosition(), mRecommendedProductsAdapter));
      } catch (Exception e) {
        ErrorLogger.logException(e);
      }
    }
  }
}
