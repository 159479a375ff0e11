package in.zennobex.android.activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.analytics.AnalyticsTracker;
import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.model.SearchParameters;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.api.response.RecommendationSectionResponse;
import in.zennobex.android.application.AppPreferences;
import in.zennobex.android.application.DeepLinkHandler;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.ConfigUtils;
import in.zennobex.android.databinding.PdpLayoutBinding;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.fragment.EnterPinCodeFragment;
import in.zennobex.android.fragment.ProductDetailsBottomSheetFragment;
import in.zennobex.android.helper.AnalyticsHelper;
import in.zennobex.android.helper.ScrollEventDispatcher;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.ProductDes;
import in.zennobex.android.model.ScrollEventDataModel;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;
import in.zennobex.android.util.IntentResolver;
import in.zennobex.android.ui.promos.ui.PromosActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * This activity loads the PDP page.
 */
@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageVariantActivity extends BaseActivity
        implements View.OnClickListener,
        ClickActions.CarouselListener,
        CartActionListener, HorizontalScrollListener.HorizontalScrollCallback,
        ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener, RecyclerView.r {
    private ProductRecommendationResponse listItemsRecommendationResponse;
    private boolean scrollEventStarted;
    private ScrollEventDataModel mHorizontalScrollData;
    private ProductDetailsBottomSheetFragment productDetailsFragment;
    private Vibrator myVib;
    private ScrollHelper mScrollHelper;
    private boolean peopleAlsoLikeScrollEventStarted;
    private boolean showPeopleAlsoLikeCarousel;
    private EnterPinCodeFragment enterPinCodeFragment;
    private ScrollEventDataModel peopleAlsoLikeScrollData;
    private ScrollHelper peopleAlsoLikeScrollHelper;
    private String localAddFromDetails;
    private String recoFilter;

    private PdpLayoutBinding binding;

    private ProductRecommendationResponse mProductRecommendationResponse;
    private boolean fromPicker;
    private boolean isFromBuyNowBtn;
    private int imageCount;
    private RecommendationSectionResponse recommendationSectionResponse;
    private int mProductId;

    /**
     * Collects the non-empty SKU ids of the product.
     */
    public final ArrayList<String> getSkuIds() {
        ArrayList<String> skuIds = new ArrayList<>();
        // A null list or an empty list returns an empty list, never null. Null SKUs and SKUs with
        // empty ids are skipped, and the original order is kept.
        if (productDetail.simpleSkus != null && !productDetail.simpleSkus.isEmpty()) {
            for (int i = 0; i < productDetail.simpleSkus.size(); i++) {
                if (productDetail.simpleSkus.get(i) != null && !TextUtils.isEmpty(productDetail.simpleSkus.get(i).skuId)) {
                    skuIds.add(productDetail.simpleSkus.get(i).skuId);
                }

            }
        }
        return skuIds;
    }

    /**
     * Build a HashMap of all the analytics parameters for this product.
     *
     * @return A HashMap of analytics parameters for this product.
     */
    public final HashMap buildAnalyticsMap() {
        // Optional text fields are added only when they are non-empty. Numeric fields are always
        // added, even when they are zero.
        HashMap mappedValues = new HashMap();

        if (!TextUtils.isEmpty(this.productDetail.id))
            mappedValues.put("product_id", this.productDetail.id);

        // selectedSku is used from here on without a null check, so it must be set before this map
        // is built. The later null check cannot guard these lines.
        if (!TextUtils.isEmpty(this.selectedSku.skuId))
            mappedValues.put("sku", this.selectedSku.skuId);

        mappedValues.put("price", this.selectedSku.retailPrice);
        mappedValues.put("mrp", this.selectedSku.regularPrice);
        mappedValues.put("discount_percentage", this.selectedSku.discount + "%");
        mappedValues.put("quantity", this.quantity);
        // The subtotal is the unit retail price times the quantity. For example, 499 × 2 gives
        // 998.
        mappedValues.put("subtotal", this.selectedSku.retailPrice * this.quantity);

        // The English locale keeps the date digits in ASCII. "hh" is the 12-hour clock and no
        // AM/PM marker is written.
        if (this.selectedSku.deliveryDate != null)
            mappedValues.put("delivery_date",
                    new SimpleDateFormat("yyyy-MM-dd hh:mm:ss",
                            Locale.ENGLISH).format(this.selectedSku.deliveryDate));
        mappedValues.put("delivery_days", this.selectedSku.maxDeliveryDays);

        if (!TextUtils.isEmpty(this.selectedSku.productName))
            mappedValues.put("name", this.selectedSku.productName);
        if (!TextUtils.isEmpty(productDetail.categoryName)) {
            mappedValues.put("category", productDetail.categoryName);
        }

        if (!TextUtils.isEmpty(productDetail.subcategoryName)) {
            mappedValues.put("subcategory", productDetail.subcategoryName);
        }

        if (!TextUtils.isEmpty(productDetail.productTypeName)) {
            mappedValues.put("product_type", productDetail.productTypeName);
        }

        if (!TextUtils.isEmpty(productDetail.subProductTypeName)) {
            mappedValues.put("subproduct_type", productDetail.subProductTypeName);
        }

        if (!TextUtils.isEmpty(productDetail.brandName))
            mappedValues.put("brand", productDetail.brandName);

        if (!TextUtils.isEmpty(selectedSku.gender))
            mappedValues.put("gender", selectedSku.gender);

        if (!TextUtils.isEmpty(selectedSize))
            mappedValues.put("size_selection", selectedSize);
        mappedValues.put("from_age", selectedSku.fromAge);
        mappedValues.put("to_age", selectedSku.toAge);
        if (selectedSku.isPresale == 1)
            mappedValues.put("preorder", "Yes");

        if (selectedSku.onSale == 1)
            mappedValues.put("sale", "Yes");

        // The size and colour entries are always present, even when their value is null.
        mappedValues.put("size", getAttributeValue("size"));
        mappedValues.put("colour", getAttributeValue("colour"));
        mappedValues.put("add_from_details", localAddFromDetails);
        // Extra attributes are merged into the map here and may overwrite keys set above.
        collectAttributes(mappedValues);
        if (selectedSku != null) {

            if (!TextUtils.isEmpty(selectedSku.merchType))
                mappedValues.put("merch_type", selectedSku.merchType);
        }

        if (!TextUtils.isEmpty(productDetail.country))
            mappedValues.put("v_country", productDetail.country);

        mappedValues.put("from_screen", "Product details");
        if (!TextUtils.isEmpty(PreferenceHelper.getUserIdentifier()))
            mappedValues.put("atc_user", PreferenceHelper.getUserIdentifier());

        // The image count is reported only after at least one image has been counted.
        if (imageCount > 0)
            mappedValues.put("image_count", imageCount);

        addImageUrlToMap(productDetail, mappedValues);
        return mappedValues;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // This switch is on resultCode, so case 2060 matches a result code, not a request
            // code. Any result other than RESULT_OK or 2060 goes to the base class.
            switch (resultCode) {

                case RESULT_OK:

                    // A wishlist click is tracked only after the 2059 request returns OK and the
                    // user is now logged in.
                    if (requestCode == 2059) {


                        if (UserStatus.getInstance().getLoginStatus())
                            AnalyticsHelper.Companion.trackButtonClick(this, "Product details", "Wishlist button");
                    }
                    break;
                case 2060: {

                    toggleWishlist();
                    break;
                }
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;

            }
        } catch (Exception exception) {
            // Exceptions from result handling are logged and swallowed so the activity keeps
            // running.
            ErrorLogger.log(exception);
        }
    }

    @Override
    public final void onBackPressed() {
        // While the size picker is open, back only closes the picker and clears any unavailable
        // selection. The screen stays open.
        if(binding.pdpDynamicOverlay.sizePicker.getVisibility() == View.VISIBLE) {
            clearUnavailableSelection();
            hideSizePicker(false);
        } else {
            // The result carries the product's wishlist state and its list position back to the
            // caller, so the caller can update that row. It is RESULT_CANCELED even when these
            // extras are set.
            Intent returnIntent = new Intent();
            if (productDetail != null) {
                returnIntent.putExtra("wishlistId", productDetail.wishlistId);
                returnIntent.putExtra("productId", productDetail.id);
                returnIntent.putExtra("isWishlisted", productDetail.isWishlisted);
            }
            if (getIntent() != null) {
                returnIntent.putExtra("position", getIntent().getIntExtra("position", 0));
            }
            setResult(RESULT_CANCELED, returnIntent);
            if (!TextUtils.isEmpty(AppPreferences.getInstance().getAuthToken()))
                AppPreferences.getInstance().clearSession();
            // Pending network requests are cancelled before leaving the screen.
            RetrofitApiBuilder.getInstance().cancelAllRequests();
            // The "boutique" source takes the same branches as an intent with no "fromPLP" extra;
            // any other value just finishes.
            if (getIntent().getStringExtra("fromPLP") == null || getIntent().getStringExtra("fromPLP").equalsIgnoreCase("boutique")) {
                if ("Cart".equalsIgnoreCase(getIntent().getStringExtra("FROM_SCREEN"))) {
                    this.finish();
                } else if (getIntent().getBooleanExtra("EXTERNAL_ACTION", false) &&
                        !getIntent().getBooleanExtra("TASK_STACK_BUILDER_EXISTS", false)) {
                    this.finish();
                    DeepLinkHandler.handle(this, getIntent());
                } else {
                    this.finish();
                }
            } else {
                this.finish();
            }
        }
        // Pending carousel scroll events are flushed after the finish call, so they still get sent
        // while the activity is closing. The fields are cleared so the same event is never sent
        // twice.
        if (mHorizontalScrollData != null && scrollEventStarted) {
            sendScrollEvent(mScrollHelper, mHorizontalScrollData, false);
            ScrollEventDispatcher.getInstance().clear();
            mHorizontalScrollData = null;
            mScrollHelper = null;
        }
        // The people-also-like scroll event is sent only when that carousel was shown and
        // scrolled. The last argument tells sendScrollEvent that this is that carousel.
        if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollEventStarted && showPeopleAlsoLikeCarousel) {
            sendScrollEvent(peopleAlsoLikeScrollHelper, peopleAlsoLikeScrollData, true);
            ScrollEventDispatcher.getInstance().clear();
            peopleAlsoLikeScrollData = null;
            peopleAlsoLikeScrollHelper = null;
        }

    }

        @Override
        public void onClick ( View view){
            switch (view.getId()) {
                case R.id.pdp_group_item_arrow_layout:


                    try {

                        if (productDetail == null) {
                            return;
                        }
                        if (productDetailsFragment != null) productDetailsFragment = null;
                        productDetailsFragment = new ProductDetailsBottomSheetFragment();
                        Bundle b = new Bundle();
                        // The description sheet takes gender and attributes from the first SKU. An
                        // empty simpleSkus list throws here, and the catch below logs it.
                        b.putSerializable("arg_product_details_bottom_sheet", new ProductDes(productDetail.productDesc, productDetail.moreInfo, productDetail.simpleSkus.get(0).gender, productDetail.colour, productDetail.simpleSkus.get(0).attrs, productDetail.productLevelAttrList));
                        b.putString("product_id", productDetail.id);
                        productDetailsFragment.setArguments(b);
                        productDetailsFragment.show(getSupportFragmentManager(), "product_details_bottom_sheet");

                        // A failure in analytics is caught on its own so it cannot undo the sheet
                        // that was already shown.
                        try {
                            if (productDetail != null || selectedSku != null) {
                                HashMap analyticsProperties = buildAnalyticsMap();
                                AnalyticsTracker.getInstance().trackEvent("product_view_more_clicked", analyticsProperties, true, true);

                            }
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }

                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                    return;
                case R.id.wish_list_icon_layout:
                    if (myVib != null)
                        myVib.vibrate(1L);

                    toggleWishlist();

                    return;
                case R.id.see_all_promo:
                    if (FirebaseRemoteConfig.getInstance().getBoolean("coupon_new_flow")) {
                        // When the remote flag is on, promos open in the new screen for this
                        // product. Otherwise the offer's action URI is resolved into an intent.
                        startActivityForResult(PromosActivity.launcher.create(this, null, null, null, null, "Product details", mProductId), 20577);
                    } else {
                        Intent intent = IntentResolver.resolve(this, offerInfo.actionURI, "", null, "", getResources().getString(R.string.segment_product_details), offerInfo.actionText,null);
                        if (intent != null) {
                            String intentClass = null;
                            if (intent.getComponent() != null) {
                                intentClass = intent.getComponent().getClassName();
                            }
                            // Pass the product and its offer details on to the offers web page
                            if (androidx.datastore.preferences.b.b(intentClass) && intentClass.equalsIgnoreCase("in.zennobex.android.ui.webapp.WebAppActivity")) {
                                String offersUrl = intent.getStringExtra("WEB_URL");
                                if (androidx.datastore.preferences.b.b(offersUrl)) {
                                    final Uri uri = Uri.parse(offersUrl);
                                    String param = uri.getQueryParameter("productId");
                                    boolean productIdMissing = ConfigUtils.Companion.isNullOrEmpty(param);
                                    if (productIdMissing) {
                                        // The productId parameter is appended with "&", which
                                        // assumes the web URL already has a query string. For
                                        // example, ".../offers?x=1" becomes
                                        // ".../offers?x=1&productId=42".
                                        param = "productId" + "=" + mProductId;
                                        offersUrl = offersUrl + "&" + param;
                                    }

                                    intent.putExtra("WEB_URL", offerInfo != null ? offersUrl + "&bestPrice=" + offerInfo.bestPrice
                                            + "&saving=" + offerInfo.saving + "&offerCardsCount=" + offerInfo.cardCount : offersUrl);
                                }
                            }
                            startActivity(intent);
                        }
                    }
                    return;
                case R.id.bottomButton:
                    // After a size is picked, the button that opened the picker decides the flow.
                    // Otherwise this button always means add to cart and not buy now.
                    if (fromPicker) handleBuyNowClick(isFromBuyNowBtn);
                    else handleBuyNowClick(false);
                    return;
                case R.id.buyNowBottomButton:
                    if (fromPicker) handleBuyNowClick(isFromBuyNowBtn);
                    else handleBuyNowClick(true);
                    return;
                case R.id.recommendedBoutiqueContainer:
                    try {
                        if (mProductRecommendationResponse != null && mProductRecommendationResponse.recommendBoutiqueDetail != null) {
                            Intent intent = new Intent(this, ProductsListingActivity.class);
                            String boutiqueId = String.valueOf(mProductRecommendationResponse.recommendBoutiqueDetail.id);
                            intent.putExtra("INTENT_EXTRA_ID", String.valueOf(mProductRecommendationResponse.recommendBoutiqueDetail.id));
                            intent.putExtra("INTENT_EXTRA_TITLE", mProductRecommendationResponse.recommendBoutiqueDetail.name);
                            intent.putExtra("EXTERNAL_ACTION", false);
                            intent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
                            intent.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products));
                            intent.putExtra("reco_type", getString(R.string.segment_similar_products));
                            AppPreferences.getInstance().setAddToCartFrom(getString(R.string.addToCartFromRecommendationDetails));
                            String source =  getString(R.string.addToCartSourceBoutique) + "_" + boutiqueId;
                            AppPreferences.getInstance().setAddToCartSource(source);
                            OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null, "RFYP", "Collection", null, null, null);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                    return;
                case R.id.recommendedCategoryItemContainer:
                    // The view tag must hold an Integer index into recommendMatchingDetailList.
                    // The list is used at this index before the bounds check below.
                    int position = (int) view.getTag();

                    SearchParameters searchParams = new SearchParameters();
                    searchParams.type = SearchParameters.TYPE.SUBCATEGORIES;
                    searchParams.id = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).searchParams.subCategorys;

                    searchParams.brandId = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).searchParams.brandId;

                    searchParams.colour = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).searchParams.colour;
                    // Names of the filters that are pre-applied on the listing page
                    String smartFilters = "";
                    // Each filter that is applied adds its name and a "::" separator. For example,
                    // a brand with a colour gives "brandIds::colour::".
                    if (searchParams.brandId > 0)
                        smartFilters = smartFilters + "brandIds" + "::";
                    if (searchParams.colour != null)
                        smartFilters = smartFilters + "colour" + "::";
                    if (searchParams.id != 0)
                        smartFilters = smartFilters + "subCategorys" + "::";
                    final Intent intentTShirt = new Intent(this, ProductListPageActivity.class);
                    intentTShirt.putExtra("fromNonSearchPage", true);
                    intentTShirt.putExtra("SEARCH_PARAM", searchParams);
                    intentTShirt.putExtra("IS_FROM_SEARCH", true);
                    String titleTest = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).name;
                    String trimmed = "";
                    try {
                        titleTest = titleTest.trim();
                        // The first five characters of the trimmed title are dropped. A title
                        // shorter than five characters throws, which is logged, and the title
                        // stays empty.
                        trimmed = titleTest.substring(5, titleTest.length());
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                    intentTShirt.putExtra("PLP_ON_SEARCH_TITLE", trimmed);
                    intentTShirt.putExtra("smartFilterSequence", smartFilters);
                    intentTShirt.putExtra("IS_FROM_RECO", true);
                    intentTShirt.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
                    intentTShirt.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products));
                    intentTShirt.putExtra("reco_type", getString(R.string.segment_more_recommendations));
                    if (listItemsRecommendationResponse.recommendMatchingDetailList.size() > position) {
                        intentTShirt.putExtra("plp_name", listItemsRecommendationResponse.recommendMatchingDetailList.get(position).name);
                    }
                    String source = getString(R.string.category);
                    // A colour takes priority over a brand when picking the add-to-cart source. A
                    // brand counts as present whenever brandId is not -1.
                    if (!TextUtils.isEmpty(searchParams.colour)) {
                        source = source + " " + getString(R.string.addToCartSourceBrandColour);
                    } else if (searchParams.brandId != -1)
                        source = source + " " + getString(R.string.addToCartSourceBrand);
                    AppPreferences.getInstance().setAddToCartSource(source);
                    AppPreferences.getInstance().setAddToCartFrom(getString(R.string.addToCartFromRecommendationDetails));
                    if (recommendationSectionResponse != null && recommendationSectionResponse.data != null) {
                        for (int i = 0; i < recommendationSectionResponse.data.size(); i++) {
                            // Attribution comes from the first section whose component type is
                            // "ListItems". Later sections of that type are ignored.
                            if (recommendationSectionResponse.data.get(i).componentType.equalsIgnoreCase("ListItems")) {
                                OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null, recommendationSectionResponse.data.get(i).section, recommendationSectionResponse.data.get(i).subsection, null, null, null);
                                break;
                            }
                        }
                    }
                    startActivity(intentTShirt);

                    return;
                case R.id.recommendedProductItemContainer:
                    startPDP(view);
                    return;
                case R.id.checkPinCode:
                    try {
                        if (productDetail == null) {
                            return;
                        }
                        if (enterPinCodeFragment != null) enterPinCodeFragment = null;
                        enterPinCodeFragment = new EnterPinCodeFragment();
                        enterPinCodeFragment.setCallback(this);
                        enterPinCodeFragment.setShowKeyboard(false);
                        enterPinCodeFragment.setProductId(mProductId);
                        enterPinCodeFragment.setPinCode(productDetail.pinCode);
                        String title = getString(R.string.deliver_to);
                        enterPinCodeFragment.setTitle(title);
                        trackPincodeCheck();
                        enterPinCodeFragment.show(getSupportFragmentManager(), "bottom sheet");
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                    return;
                case R.id.see_similar_container:
                    trackAndScrollToItem("Image carousel", recoFilter, true);
                    break;
                case R.id.eddDropdown:
                    // The delivery dropdown does nothing while the size picker is already open.
                    // Otherwise it collapses the product adapter before opening the picker.
                    if (binding.pdpDynamicOverlay.sizePicker.getVisibility() == View.VISIBLE) return;
                    if (productAdapter != null)
                        productAdapter.setExpanded(false);
                    showSizePicker(false);
                    return;
                case R.id.see_similar_tag:
                    trackAndScrollToItem("Overlay", recoFilter, true);
                    break;

            }
        }

    }
