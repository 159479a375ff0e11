package in.zennobex.android.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.appindexing.internal.zzc;
import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.AgeSizePickerAdapter;
import in.zennobex.android.adapter.ItemSpacingDecoration;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.api.factory.WishListApiFactory;
import in.zennobex.android.api.model.PinCodeCheckResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.databinding.ProductDetailBinding;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.ScrollEventDataModel;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;
import in.zennobex.android.util.ui.UiDimens;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageActivity extends BaseActivity implements View.OnClickListener, ClickActions.CarouselListener, CartActionListener, HorizontalScrollListener.HorizontalScrollCallback, ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener, RecyclerView.r {
    private ProductDetailAdapter mAdapter;
    private TextView productName;
    private TextView retailPrice;
    private int mProductId;
    private int imageCount;
    private ProductDetailBinding binding;

    private LinearLayout soldOutSizeMessageContainer;
    private RecommendedProductsAdapter mRecommendedProductsAdapter;
    private ScrollHelper mScrollHelper;
    private ScrollEventDataModel mHorizontalScrollData;
    private ScrollHelper peopleAlsoLikeScrollHelper;
    private ScrollEventDataModel peopleAlsoLikeScrollData;
    private RecyclerView mHorizontalScrollRecyclerView;
    private LinearLayout productRecommendationsContainerLayout;
    private LinearLayout recommendationsTitleContainer;
    private CardView recommendedBoutiqueContainer;
    private RecommendedProductsAdapter shopAlikeProductsAdapter;
    private RecyclerView shopAlikeProductsCarsousel;
    private TextView recommendationTitle;
    private TextView recommendedBoutiqueName;
    private NetworkImageView recommendedBoutiqueImage;
    private TextView shopCollection;
    private RecyclerView peopleAlsoLikeHorizontalScrollView;
    private RecommendedProductsAdapter peopleAlsoLikeRecommendedProductsAdapter;
    private LinearLayout peopleAlsoLikeRecommendationContainer;
    private LinearLayout peopleAlsoLikeRecommendationsLayout;
    private TextView peopleAlsoLikeRecommendationsTitle;
    private boolean showPeopleAlsoLikeCarousel;

    private AgeSizePickerAdapter ageSizePickerAdapter;
    private String localAddFromDetails;

    /**
     * Builds the analytics payload for the selected SKU. Text fields are added only when
     * non-empty, so absent keys mean no value. Price, mrp, quantity, subtotal, delivery days and
     * ages are always added.
     */
    public final HashMap buildProductDataMap() {
        HashMap<String, Object> data = new HashMap<>();
        ProductDetailResponse productDetailResponse1 = productDetailResponse;
        if (!TextUtils.isEmpty(productDetailResponse1.id)) {
            data.put("product_id", productDetailResponse1.id);
        }
        if (!TextUtils.isEmpty(selectedSku.skuId)) {
            data.put("sku", selectedSku.skuId);
        }
        data.put("price", selectedSku.retailPrice);
        data.put("mrp", selectedSku.regularPrice);
        // The discount is sent as text with a percent sign, e.g. 20 becomes "20%".
        data.put("discount_percentage",selectedSku.discount +"%");
        data.put("quantity", quantity);
        // The subtotal is unit retail price times quantity, e.g. 499.0 * 2 = 998.0.
        data.put("subtotal", selectedSku.retailPrice * quantity);
        if (selectedSku.deliveryDate != null) {
            // The pattern uses "hh", the 12-hour clock with no AM/PM field, so 14:05 is written as
            // 02:05.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
            data.put("delivery_date", formatter.format(selectedSku.deliveryDate));
        }
        data.put("delivery_days", selectedSku.maxDeliveryDays);
        if (!TextUtils.isEmpty(selectedSku.productName)) {
            data.put("name", selectedSku.productName);
        }
        if (!TextUtils.isEmpty(productDetailResponse1.categoryName)) {
            data.put("category", productDetailResponse1.categoryName);
        }
        if (!TextUtils.isEmpty(productDetailResponse1.subcategoryName)) {
            data.put("subcategory", productDetailResponse1.subcategoryName);
        }
        if (!TextUtils.isEmpty(productDetailResponse1.productTypeName)) {
            data.put("product_type", productDetailResponse1.productTypeName);
        }
        if (!TextUtils.isEmpty(productDetailResponse1.subProductTypeName)) {
            data.put("subproduct_type", productDetailResponse1.subProductTypeName);
        }
        if (!TextUtils.isEmpty(productDetailResponse1.brandName)) {
            data.put("brand", productDetailResponse1.brandName);
        }
        if (!TextUtils.isEmpty(selectedSku.gender)) {
            data.put("gender", selectedSku.gender);
        }
        if (!TextUtils.isEmpty(selectedSize)) {
            data.put("size_selection", selectedSize);
        }
        data.put("from_age", selectedSku.fromAge);
        data.put("to_age", selectedSku.toAge);
        // The preorder and sale keys are present only as "Yes" when the flag is 1. Otherwise they
        // are left out rather than set to "No".
        if (selectedSku.isPresale == 1) {
            data.put("preorder", "Yes");
        }
        if (selectedSku.onSale == 1) {
            data.put("sale", "Yes");
        }
        data.put("size", getOptionValue("size"));
        data.put("colour", getOptionValue("colour"));
        data.put("add_from_details",localAddFromDetails);
        // Optional fields go in before merch_type, country and the fields after them, so any of
        // those keys set here are overwritten by the later puts.
        addOptionalFields(data);
        if(selectedSku!=null){
            if(!TextUtils.isEmpty(selectedSku.merchType))data.put("merch_type",selectedSku.merchType);
        }

        if (!TextUtils.isEmpty(productDetailResponse1.country)) {
            data.put("v_country", productDetailResponse1.country);
        }
        data.put("from_screen", "Product details");
        if (!TextUtils.isEmpty(PreferenceHelper.getAtcUser())) {
            data.put("atc_user", PreferenceHelper.getAtcUser());
        }


        // image_count is sent only when at least one image is counted.
        if (imageCount > 0){
            data.put("image_count", imageCount);
        }
        putImageUrl(productDetailResponse1, data);

        return data;
    }

    /**
     * Returns null when the product has no SKUs. Ties keep the earlier SKU.
     */
    public final ProductDetailResponse.SimpleSku getCheapestSku() {
        ProductDetailResponse.SimpleSku cheapestSku = null;
        // -1 marks "nothing chosen yet". Because of this the first SKU is taken even when it has
        // no stock.
        float lowestPrice = -1.0F;
        // Takes the first SKU, then any cheaper one that is still in stock
        for (int i = 0; i < productDetailResponse.simpleSkus.size(); i++) {
            float skuPrice = productDetailResponse.simpleSkus.get(i).retailPrice;
            int availableQuantity = productDetailResponse.simpleSkus.get(i).availableQuantity;
            if (lowestPrice == -1.0F || lowestPrice > skuPrice && availableQuantity > 0) {
                cheapestSku = productDetailResponse.simpleSkus.get(i);
                lowestPrice = skuPrice;
            }
        }
        return cheapestSku;
    }

    public final View createSimilarProductsFooter() {
        // Inflate and configure the similar products footer
        View similarProductsFooter = getLayoutInflater().inflate(R.layout.pdp_footer_layout, binding.footerContainer, false);
        productRecommendationsContainerLayout = similarProductsFooter.findViewById(R.id.productRecommendationsContainerLayout);
        shopAlikeProductsCarsousel = similarProductsFooter.findViewById(R.id.shopAlikeProductsScrollView);
        recommendationsTitleContainer = similarProductsFooter.findViewById(R.id.recommendationsTitleContainer);
        recommendedBoutiqueContainer = similarProductsFooter.findViewById(R.id.recommendedBoutiqueContainer);
        // Both carousels in this footer use the same "RecoCarousel" source name, so their events
        // are not told apart by it.
        mRecommendedProductsAdapter = new RecommendedProductsAdapter(getApplicationContext(), this, "RecoCarousel");
        shopAlikeProductsAdapter = new RecommendedProductsAdapter(getApplicationContext(), this, "RecoCarousel");
        mHorizontalScrollRecyclerView = similarProductsFooter.findViewById(R.id.recommendedProductsScrollView);
        recommendationTitle = similarProductsFooter.findViewById(R.id.productRecommendationsProductsTitle);
        recommendedBoutiqueName = similarProductsFooter.findViewById(R.id.recommendedBoutiqueName);
        recommendedBoutiqueImage = similarProductsFooter.findViewById(R.id.recommendedBoutiqueImage);
        shopCollection = similarProductsFooter.findViewById(R.id.shopCollection);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mHorizontalScrollRecyclerView.setLayoutManager(layoutManager);
        // Spacing is given in dp and scaled to pixels, then truncated, e.g. density 2.75 gives 11
        // px and 38 px.
        mHorizontalScrollRecyclerView.addItemDecoration(new ItemSpacingDecoration((int) (4 * UiDimens.density), (int) (14 * UiDimens.density), false));
        mHorizontalScrollRecyclerView.setAdapter(mRecommendedProductsAdapter);
        LinearLayoutManager savedLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        shopAlikeProductsCarsousel.setLayoutManager(savedLayoutManager);
        shopAlikeProductsCarsousel.addItemDecoration(new ItemSpacingDecoration((int) (4 * UiDimens.density), (int) (14 * UiDimens.density), false));
        shopAlikeProductsCarsousel.setAdapter(shopAlikeProductsAdapter);
        // The tag marks this view as the similar-products footer so it can be found again among
        // the footers.
        similarProductsFooter.setTag(R.id.reco_similar_product, getString(R.string.reco_similar_product));
        return similarProductsFooter;
    }

    public final View createPeopleAlsoLikeFooter() {
        // Inflate and configure the people also like footer
        View peopleAlsoLikeFooter = getLayoutInflater().inflate(R.layout.pdp_footer_people_also_like_layout, binding.footerContainer, false);
        peopleAlsoLikeRecommendationsLayout = peopleAlsoLikeFooter.findViewById(R.id.productRecommendationsContainerLayout);
        peopleAlsoLikeRecommendationContainer = peopleAlsoLikeFooter.findViewById(R.id.recommendationsTitleContainer);
        peopleAlsoLikeRecommendedProductsAdapter = new RecommendedProductsAdapter(getApplicationContext(), this, "peopleAlsoLikeCarousel");
        peopleAlsoLikeHorizontalScrollView = peopleAlsoLikeFooter.findViewById(R.id.recommendedProductsScrollView);
        peopleAlsoLikeRecommendationsTitle = peopleAlsoLikeFooter.findViewById(R.id.productRecommendationsProductsTitle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        peopleAlsoLikeHorizontalScrollView.setLayoutManager(layoutManager);
        peopleAlsoLikeHorizontalScrollView.addItemDecoration(new ItemSpacingDecoration((int) (4 * UiDimens.density), (int) (14 * UiDimens.density), false));
        peopleAlsoLikeHorizontalScrollView.setAdapter(peopleAlsoLikeRecommendedProductsAdapter);
        // The tag marks this view as the people-also-like footer, separate from the
        // similar-products one.
        peopleAlsoLikeFooter.setTag(R.id.people_also_like_reco_similar_product, getString(R.string.people_also_like_reco_similar_product));
        return peopleAlsoLikeFooter;
    }

    /**
     * The title is the trimmed displayed product name. The URL ends with the numeric product id.
     */
    public final zzc buildIndexingAction() {
        String title = productName.getText().toString().trim();
        String url = "https://www.store.example/product/" + mProductId;
        com.google.firebase.appindexing.a builder = new com.google.firebase.appindexing.a("CommentAction");
        builder.c(title, url);
        com.google.firebase.appindexing.b metadata = new com.google.firebase.appindexing.b();
        metadata.a();
        builder.b(metadata);
        return builder.a();
    }

    /**
     * Walks the visible range from scrollPosition up to, but not including, endCount. productId
     * and brandNames read each item in range, so the range must lie inside productList. The other
     * names add the current product's value, so the set holds at most one entry for them. An
     * unknown name or an empty range gives an empty set.
     */
    public final HashSet collectProductAttributes(int scrollPosition, int endCount, String fromName, RecommendedProductsAdapter recommendedAdapter) {
        HashSet<String> productAttributeSet = new HashSet<>();
        for (int i = scrollPosition; i < endCount; i++) {
            switch (fromName) {
                case "productId":
                    // Id 0 is treated as no id and left out.
                    if (recommendedAdapter.productList.get(i).id != 0) {
                        productAttributeSet.add(String.valueOf(recommendedAdapter.productList.get(i).id));
                    }
                    break;

                case "productTypeName":
                    if (!TextUtils.isEmpty(productDetailResponse.productTypeName)) {
                        productAttributeSet.add(productDetailResponse.productTypeName);
                    }
                    break;

                case "subCategoryName":
                    if (!TextUtils.isEmpty(productDetailResponse.subcategoryName)) {
                        productAttributeSet.add(productDetailResponse.subcategoryName);
                    }
                    break;

                case "categoryName":
                    if (!TextUtils.isEmpty(productDetailResponse.categoryName)) {
                        productAttributeSet.add(productDetailResponse.categoryName);
                    }
                    break;

                case "subProductTypeName":
                    if (!TextUtils.isEmpty(productDetailResponse.subProductTypeName)) {
                        productAttributeSet.add(productDetailResponse.subProductTypeName);
                    }
                    break;

                case "brandNames":
                    if (recommendedAdapter.productList.get(i).brandName == null || TextUtils.isEmpty(recommendedAdapter.productList.get(i).brandName)) {
                        break;
                    } else {
                        productAttributeSet.add(recommendedAdapter.productList.get(i).brandName);
                    }
                    break;

                default:
                    break;
            }
        }
        return productAttributeSet;
    }

    /**
     * Only blankFrame is looked up in the given layout. The other views are found in the whole
     * activity layout, so they must exist there.
     */
    public final void bindSizeSelectViews(LinearLayout layout) {
        LinearLayout mLayout = layout;

        blankFrame = mLayout.findViewById(R.id.blank_frame);
        blankFrame.setOnClickListener(new com.facebook.d(this, 6));
        sizeSelectContainer = mLayout.findViewById(R.id.sizeSelectContainer);
        cueBarForNotifyMe = findViewById(R.id.cuebar_for_notifyme);
        soldOutSizeMessageContainer=findViewById(R.id.soldOutSizeMessageContainer);
        // The sold-out size message starts hidden on every bind.
        soldOutSizeMessageContainer.setVisibility(View.GONE);
        selectList = findViewById(R.id.select_list);
        selectList.setLayoutManager(new LinearLayoutManager(this));
        sizeText = findViewById(R.id.sizeText);
        TextView seeSimilarProducts = (TextView) findViewById(R.id.seeSimilarProductsText);
        seeSimilarProducts.setText(Html.fromHtml(getString(R.string.see_similar_products)));
        viewSizeChart = findViewById(R.id.viewSizeChart);
        selectSizeText = findViewById(R.id.selectSizeText);
        viewSizeChart.setOnClickListener(new com.facebook.login.widget.d(this, 7));
        sizeSelectLayout = findViewById(R.id.size_select_layout);
        // The size selector is hidden for sold-out products.
        sizeSelectLayout.setVisibility(soldOut ? View.GONE : View.VISIBLE);
        soldOutSizeMessageContainer.setOnClickListener(new com.clevertap.android.sdk.inapp.y(this, 4));
        preOrderDeliveryText = findViewById(R.id.preOrderDeliveryText);
    }

    /**
     * "standard" is sent when no product is loaded or no pin code has been entered.
     */
    public final void trackPincodeCheckClick() {
        HashMap data = android.support.v4.media.a.r("from_screen", "Product details");
        if (productDetailResponse != null && !TextUtils.isEmpty(productDetailResponse.pinCode)) {
            data.put("pincode", productDetailResponse.pinCode);
        } else {
            data.put("pincode", "standard");
        }
        android.support.v4.media.c.q("pincode_check_clicked", data, false, true);
    }

    /**
     * Logs only when the position is past the first visible item and inside the product count. The
     * current position is stored one past the given index. Errors while building event data are
     * logged and not rethrown, so scrolling goes on.
     */
    public final void trackPeopleAlsoLikeScroll(int scrollPosition) {
        if (peopleAlsoLikeScrollHelper != null && peopleAlsoLikeRecommendedProductsAdapter != null && scrollPosition > peopleAlsoLikeScrollHelper.getFirstVisiblePosition() && scrollPosition < peopleAlsoLikeRecommendedProductsAdapter.getProductCount()) {
            // Nothing is recorded unless the people-also-like carousel is meant to be shown.
            if (showPeopleAlsoLikeCarousel) {
                peopleAlsoLikeScrollHelper.setCurrentPosition(scrollPosition + 1);
                try {
                    peopleAlsoLikeScrollData.addAllExtraEventData(buildRecommendationEventData(peopleAlsoLikeScrollHelper.getFirstVisiblePosition(), peopleAlsoLikeScrollHelper.getLastVisiblePosition(), peopleAlsoLikeRecommendedProductsAdapter));
                } catch (Exception ex) {
                    ErrorLogger.log(ex);
                }
            }

        }
    }

    /**
     * Uses the same rules as the people-also-like tracker, but without the carousel-visibility
     * check.
     */
    public final void trackRecommendedScroll(int scrollPosition) {
        if (mScrollHelper != null && mRecommendedProductsAdapter != null && scrollPosition > mScrollHelper.getFirstVisiblePosition() && scrollPosition < mRecommendedProductsAdapter.getProductCount()) {
            mScrollHelper.setCurrentPosition(scrollPosition + 1);
            try {
                mHorizontalScrollData.addAllExtraEventData(buildRecommendationEventData(mScrollHelper.getFirstVisiblePosition(), mScrollHelper.getLastVisiblePosition(), mRecommendedProductsAdapter));
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
        }
    }

    /**
     * Copies per-SKU delivery data from a pin code check into the loaded product. SKU ids are
     * matched without regard to case. Keys that are empty or map to null are skipped, as are null
     * list entries.
     */
    @Override public final void onPinCodeChecked(PinCodeCheckResponse pinCodeCheckResponse, String pinCode) {

        if (pinCodeCheckResponse.simpleSkus != null) {
            for (String sku : pinCodeCheckResponse.simpleSkus.keySet()) {
                if (!TextUtils.isEmpty(sku) &&
                        pinCodeCheckResponse.simpleSkus.get(sku) != null) {

                    for (int i = 0; i < productDetailResponse.simpleSkus.size(); i++) {

                        if (productDetailResponse.simpleSkus.get(i) != null) {
                            if (!TextUtils.isEmpty(productDetailResponse.simpleSkus.get(i).skuId)) {
                                if (productDetailResponse.simpleSkus.get(i).skuId.equalsIgnoreCase(sku)) {
                                    productDetailResponse.simpleSkus.get(i).deliveryMsg = pinCodeCheckResponse.simpleSkus.get(sku).deliveryMsg;
                                    productDetailResponse.simpleSkus.get(i).maxDeliveryDays = pinCodeCheckResponse.simpleSkus.get(sku).maxDeliveryDays;
                                    productDetailResponse.simpleSkus.get(i).highlightEDD = pinCodeCheckResponse.simpleSkus.get(sku).highlightEDD;
                                }
                            }
                        }
                        // selectedSku is updated on its own as well as through the list, so it
                        // gets the new delivery data even when it is a separate object from the
                        // list entry. The check sits inside the list loop, so a match repeats for
                        // every list entry and writes the same values each time.
                        if (selectedSku != null) {
                            if (!TextUtils.isEmpty(selectedSku.skuId)) {
                                if (selectedSku.skuId.equalsIgnoreCase(sku)) {
                                    selectedSku.deliveryMsg = pinCodeCheckResponse.simpleSkus.get(sku).deliveryMsg;
                                    selectedSku.maxDeliveryDays = pinCodeCheckResponse.simpleSkus.get(sku).maxDeliveryDays;
                                    selectedSku.highlightEDD = pinCodeCheckResponse.simpleSkus.get(sku).highlightEDD;

                                }
                            }
                        }
                    }
                }
            }
        }
        // Earlier delivery messages are kept when the response has none. The EDD, serviceable and
        // message fields below are always overwritten, even with null or false.
        if (pinCodeCheckResponse.deliveryMessages != null) {
            productDetailResponse.deliveryMessages = pinCodeCheckResponse.deliveryMessages;
        }

        productDetailResponse.edd = pinCodeCheckResponse.edd;
        productDetailResponse.eddPrefix = pinCodeCheckResponse.eddPrefix;
        productDetailResponse.pinCode = pinCode;
        productDetailResponse.serviceable = pinCodeCheckResponse.serviceable;
        productDetailResponse.eddColor = pinCodeCheckResponse.eddColor;
        productDetailResponse.eddTextColor = pinCodeCheckResponse.eddTextColor;
        productDetailResponse.noPinCodeMessage = pinCodeCheckResponse.noPinCodeMessage;
        productDetailResponse.eddSuffix = pinCodeCheckResponse.eddSuffix;
        // The selected SKU is passed only when the adapter already shows pin code text. Otherwise
        // null is passed, so the rows show product-level data.
        if (mAdapter != null && !TextUtils.isEmpty(mAdapter.getPincodeText())) {
            mAdapter.updateProductData(productDetailResponse, selectedSku);
        } else {
            mAdapter.updateProductData(productDetailResponse, null);
        }
        mAdapter.refreshData();
        mAdapter.notifyDataSetChanged();
        // Serviceability reaches both size pickers only when productAdapterRef exists.
        if (productAdapterRef != null) {
            productAdapterRef.setServiceable(pinCodeCheckResponse.serviceable);
            ageSizePickerAdapter.setServiceable(pinCodeCheckResponse.serviceable);
        }

        // The pre-order delivery text is only hidden here, never shown again, so a later
        // serviceable result leaves it hidden.
        if (preOrderDeliveryText != null && !pinCodeCheckResponse.serviceable) {
            preOrderDeliveryText.setVisibility(View.GONE);
        }

    }

    /**
     * A logged-out user is sent to login with request code 2059 and nothing else happens. A
     * logged-in user adds the item when it is not wishlisted, or removes it by wishlistId
     * otherwise.
     */
    public final void toggleWishlist() {
        if (UserStatus.getInstance().getLoginStatus()) {
            if (productDetailResponse != null && !productDetailResponse.isWishlisted) {
                HashMap<String, Object> wishlistData = new HashMap<>();
                if (productDetailResponse != null) {
                    wishlistData.put("productId", productDetailResponse.id);
                }
                // The SKU and its price are sent only when a SKU is chosen and adding it to the
                // wishlist is enabled. Otherwise the product-level price is sent with no SKU.
                if (selectedSku != null && androidx.datastore.preferences.b.b(selectedSku.skuId) && isSkuSelected && isAddToWishlistEnabled) {
                    wishlistData.put("sku", selectedSku.skuId);
                    wishlistData.put("price", selectedSku.retailPrice);
                } else if (productDetailResponse != null) {
                    wishlistData.put("price", productDetailResponse.retailPrice);
                }

                WishListApiFactory.getInstance().moveToWishList(wishlistData, new WishlistAddCallback(this, productDetailResponse));
            } else if (productDetailResponse != null) {
                WishListApiFactory.getInstance().removeFromWishList(productDetailResponse.wishlistId, new WishlistRemoveCallback(this));
            }
        } else {
            startLoginFlow("Photo details","Like button", "REDIRECT_ADD_TO_WISHLIST_FROM_PLP", 2059);
        }
    }
}
