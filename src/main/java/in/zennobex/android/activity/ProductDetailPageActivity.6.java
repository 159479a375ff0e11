package in.zennobex.android.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.model.SearchParameters;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.api.response.RecommendationSectionResponse;
import in.zennobex.android.application.AppPreferences;
import in.zennobex.android.application.DeepLinkHandler;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.ConfigUtils;
import in.zennobex.android.databinding.ProductDetailBinding;
import in.zennobex.android.fragment.EnterPinCodeFragment;
import in.zennobex.android.helper.AnalyticsHelper;
import in.zennobex.android.helper.ScrollEventDispatcher;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.ScrollEventDataModel;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.ui.promos.ui.PromosActivity;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.DialogHelper;
import in.zennobex.android.util.ErrorLogger;
import in.zennobex.android.util.IntentResolver;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageActivity extends BaseActivity implements View.OnClickListener, ClickActions.CarouselListener, CartActionListener, HorizontalScrollListener.HorizontalScrollCallback, ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener, RecyclerView.r {
    private ScrollEventDataModel mHorizontalScrollData;
    private ProductDetailBinding binding;
    private int canWishListFromIntent;
    private boolean isFromBuyNowBtn;
    private boolean isFromUpcoming;
    private ProductRecommendationResponse listItemsRecommendationResponse;
    private int mProductId;
    private ProductRecommendationResponse mProductRecommendationResponse;
    private ScrollHelper mScrollHelper;
    private Vibrator myVib;
    private boolean scrollEventStarted;
    private boolean peopleAlsoLikeScrollEventStarted;
    private boolean showPeopleAlsoLikeCarousel;

    private ScrollEventDataModel peopleAlsoLikeScrollData;
    private ScrollHelper peopleAlsoLikeScrollHelper;
    private RecommendationSectionResponse recommendationSectionResponse;
    private String recoFilter;
    private EnterPinCodeFragment enterPinCodeFragment;

    /**
     * Routes an add-to-cart or buy-now tap. If the selected SKU is already in the cart, it opens
     * the cart instead of adding it again. Otherwise it records isBuyNow for later handling and
     * then checks, in order, upcoming state, variant choice, size selection, stock and
     * serviceability.
     */
    public final void addToCart2(Boolean isBuyNow) {
        if (isSkuInCart(selectedSku)) {
            startActivity(AppUtils.getCartIntent(this, "Product details", getResources().getString(R.string.go_to_cart)));
        } else {
            isFromBuyNowBtn = isBuyNow;
            if (isFromUpcoming) {
                handleUpcomingProduct();
            } else {
                // When both size and colour options exist, the sheet is shown first so a variant
                // is picked before any stock check runs.
                if (hasSizeOptions && hasColourOptions){
                    // need to show product sheet to select variant
                    showProductSheet();
                } else {
                    // The bottom bar container is the open size selector. While it is closed and
                    // the SKU is not yet selected, the size error is flagged and the selector is
                    // opened, instead of adding an unselected size.
                    if ((binding.bottomBar.container.getVisibility() != View.VISIBLE) && selectedSku != null && !selectedSku.isSelected) {
                        if (adapter != null) {
                            adapter.setSizeErrorVisible(true);
                        }
                        openSizeSelector(true);
                    } else if (selectedSku != null) {
                        int availableQuantity = selectedSku.availableQuantity;
                        // An out-of-stock SKU that can be wishlisted goes to the product sheet
                        // with the selector closed. With wishlist off, an alert is shown instead.
                        // With wishlist on but the SKU not wishlistable, nothing happens.
                        if(availableQuantity < 1 && selectedSku.canWishList == 1 && isWishlistAllowed){
                            updateSizeSelectorState(false);
                            showProductSheet();
                        } else if (availableQuantity < 1) {
                            if (!isWishlistAllowed) {
                                // The alert text depends on the canWishList value that came in
                                // with the intent, not on the SKU's own flag.
                                DialogHelper.showAlert(this, canWishListFromIntent == 1 ? getString(R.string.query_alert_wishlist) : getString(R.string.query_alert), getString(R.string.no_size_title));
                            }
                        } else {
                            // selectedSizeIndex of -1 means no size has been chosen. In that case
                            // the alert is shown even though the item is in stock.
                            if((hasSizeOptions || isWishlistAllowed) && selectedSizeIndex != -1){
                                updateSizeSelectorState(false);
                                if (!productDetail.serviceable) {
                                    // For a non-serviceable pin code the user must confirm before
                                    // addProductToCart runs. Continuing passes the same isBuyNow
                                    // flag through.
                                    DialogHelper.showConfirmationDialog(this, "", getString(R.string.non_serrviceable_message, productDetail.pinCode), (dialog, which) -> addProductToCart(isBuyNow), getString(R.string.continue_cart), (dialog, which) -> dialog.dismiss(), getString(R.string.cancel), true);
                                } else {
                                    addProductToCart(isBuyNow);
                                }
                            } else {
                                DialogHelper.showAlert(this, getString(R.string.query_alert), getString(R.string.no_size_title));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            if (resultCode != RESULT_OK) {
                // Result code 2060 is checked before falling through to super. It toggles the
                // wishlist here and is never passed on to the base class.
                if (resultCode != 2060) {
                    super.onActivityResult(requestCode, resultCode, intent);
                    return;
                } else {
                    toggleWishlist();
                    return;
                }
            }
            // The wishlist analytics event for request 2059 is sent only when the result is OK and
            // the user is now logged in.
            if (requestCode == 2059 && UserStatus.getInstance().getLoginStatus()) {
                AnalyticsHelper.trackEvent(this, "Product details", "Wishlist button");
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public final void onBackPressed() {
        // While the size selector is open, back only closes it and clears any unavailable
        // selection. The activity stays open, but the scroll events below are still sent.
        if (binding.bottomBar.container.getVisibility() == View.VISIBLE){
            resetUnavailableSelection();
            updateSizeSelectorState(false);
        } else {
            // The result intent carries the wishlist state and list position back to the caller.
            // That way the caller can update its row without reloading. Position defaults to 0
            // when absent.
            Intent intent = new Intent();
            if (productDetail != null) {
                intent.putExtra("wishlistId", productDetail.wishlistId);
                intent.putExtra("productId", productDetail.id);
                intent.putExtra("isWishlisted", productDetail.isWishlisted);
            }
            if (getIntent() != null) {
                int p = getIntent().getIntExtra("position", 0);
                intent.putExtra("position", p);
            }
            setResult(RESULT_CANCELED, intent);
            // A stored session token is cleared on every exit through back.
            if (!TextUtils.isEmpty(AppPreferences.getInstance().getSessionToken())) {
                AppPreferences.getInstance().clearSession();
            }
            // Pending network calls are cancelled before finishing, so their callbacks do not run
            // against a finished activity.
            RetrofitApiBuilder.getInstance().cancelAllRequests();
            if (getIntent().getStringExtra("fromPLP") != null && !getIntent().getStringExtra("fromPLP").equalsIgnoreCase("boutique")) {
                finish();
            } else if ("Cart".equalsIgnoreCase(getIntent().getStringExtra("FROM_SCREEN"))) {
                finish();
            } else if (getIntent().getBooleanExtra("EXTERNAL_ACTION", false) && !getIntent().getBooleanExtra("TASK_STACK_BUILDER_EXISTS", false)) {
                finish();
                DeepLinkHandler.handle(this, getIntent());
            } else {
                finish();
            }
        }
        /*Horizontal*/
        if (mHorizontalScrollData != null && scrollEventStarted) {
            sendBackPressedScrollEvent(mScrollHelper, mHorizontalScrollData, false);
            ScrollEventDispatcher.getInstance().flush();
            mHorizontalScrollData = null;
            mScrollHelper = null;
        }
        /*similar look*/
        if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollEventStarted && showPeopleAlsoLikeCarousel) {
            sendBackPressedScrollEvent(peopleAlsoLikeScrollHelper, peopleAlsoLikeScrollData, true);
            ScrollEventDispatcher.getInstance().flush();
            peopleAlsoLikeScrollData = null;
            peopleAlsoLikeScrollHelper = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottomButton:
                addToCart2(Boolean.FALSE);
                return;

            case R.id.buyNowBottomButton:
                addToCart2(Boolean.TRUE);
                return;

            case R.id.checkPinCode:
                try {
                    if (productDetail != null) {

                        // Any earlier instance is dropped so each click shows a fresh sheet
                        // holding the current pin code.
                        if (enterPinCodeFragment != null) {
                            enterPinCodeFragment = null;
                        }

                        enterPinCodeFragment = new EnterPinCodeFragment();
                        enterPinCodeFragment.setListener(this);
                        // The sheet is not cancelable, so it closes only through its own listener
                        // actions.
                        enterPinCodeFragment.setCancelable(false);
                        enterPinCodeFragment.setProductId(mProductId);
                        enterPinCodeFragment.setPinCode(productDetail.pinCode);
                        String labelText = getString(R.string.deliver_to);
                        enterPinCodeFragment.setTitle(labelText);

                        trackPincodeCheckClick();

                        enterPinCodeFragment.show(getSupportFragmentManager(), "bottom sheet");
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                return;

            case R.id.eddDropdown:
                if (binding.bottomBar.container.getVisibility() != View.VISIBLE) {
                    if (adapter != null) {
                        adapter.setSizeErrorVisible(false);
                    }
                    openSizeSelector(false);
                }
                break;

            case R.id.see_similar_tag:
                // Both the overlay tag and the image carousel container jump to the same
                // recommendations. Only the source label sent along differs.
                scrollToRecommendations("Overlay",recoFilter,true);
                break;

            case R.id.see_similar_container:
                scrollToRecommendations("Image carousel",recoFilter,true);
                break;

            case R.id.wish_list_icon_layout:
                if (myVib != null) {
                    // Gives a 1 ms haptic tap as feedback on the wishlist toggle.
                    myVib.vibrate(1);
                }
                toggleWishlist();
                break;

            case R.id.recommendedProductItemContainer:
                startPDP(view);
                break;

            case R.id.recommendedBoutiqueContainer:
                try {
                    if (mProductRecommendationResponse != null && mProductRecommendationResponse.recommendBoutiqueDetail != null) {
                        Intent intent = new Intent(ProductDetailPageActivity.this, ProductsListingActivity.class);
                        String boutiqueId = String.valueOf(mProductRecommendationResponse.recommendBoutiqueDetail.id);
                        intent.putExtra("INTENT_EXTRA_ID", String.valueOf(mProductRecommendationResponse.recommendBoutiqueDetail.id));
                        intent.putExtra("INTENT_EXTRA_TITLE", mProductRecommendationResponse.recommendBoutiqueDetail.name);
                        intent.putExtra("EXTERNAL_ACTION", false);
                        intent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
                        intent.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products));
                        intent.putExtra("reco_type", getString(R.string.segment_similar_products));
                        AppPreferences.getInstance().setAddToCartSource(getString(R.string.addToCartFromRecommendationDetails));
                        AppPreferences.getInstance().setAddToCartSourceDetail(getString(R.string.addToCartSourceBoutique) + "_" + boutiqueId);
                        OrderAttributionHelper.getInstance().addAttributionData(null,null,0,null,null,"RFYP","Collection",null,null,null);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                break;

            case R.id.recommendedCategoryItemContainer:
                String title = "";
                // The view tag must hold the row's Integer index. A missing tag throws, because
                // this cast is not guarded.
                final int position = (int) view.getTag();
                SearchParameters searchParam = new SearchParameters();
                searchParam.type = SearchParameters.TYPE.SUBCATEGORIES;
                searchParam.id = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).searchParams.subCategorys;
                searchParam.brandId = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).searchParams.brandId;
                searchParam.colour = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).searchParams.colour;
                // Sequence of the filters applied on the listing page
                String appliedFilter = "";
                // The filters are appended in a fixed order: brand, then colour, then subcategory.
                // For example, brand 12 with colour set and subcategory 5 gives
                // "brandIds::colour::subCategorys::".
                if (searchParam.brandId > 0) {
                    appliedFilter = "brandIds::";
                }
                if (searchParam.colour != null) {
                    appliedFilter = appliedFilter.concat("colour::");
                }
                if (searchParam.id != 0) {
                    appliedFilter = appliedFilter + "subCategorys::";
                }
                Intent intent = new Intent(ProductDetailPageActivity.this, ProductListPageActivity.class);
                intent.putExtra("fromNonSearchPage", true);
                intent.putExtra("SEARCH_PARAM", searchParam);
                intent.putExtra("IS_FROM_SEARCH", true);
                String rawTitle = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).name;
                try {
                    // The first five characters of the trimmed name are dropped to form the title.
                    // Names shorter than five characters throw, and the exception is logged,
                    // leaving the title empty.
                    title = rawTitle.trim().substring(5, rawTitle.trim().length());
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                intent.putExtra("PLP_ON_SEARCH_TITLE", title);
                intent.putExtra("smartFilterSequence", appliedFilter);
                intent.putExtra("IS_FROM_RECO", true);
                intent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
                intent.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products));
                intent.putExtra("reco_type", getString(R.string.segment_more_recommendations));
                if (listItemsRecommendationResponse.recommendMatchingDetailList.size() > position) {
                    intent.putExtra("plp_name", listItemsRecommendationResponse.recommendMatchingDetailList.get(position).name);
                }
                String addToCartSourceBrand = getString(R.string.category);
                // Colour takes priority over brand for the source label. Brand is tested against
                // -1 here but against > 0 above, so a brand id of 0 adds the brand label without
                // adding a brand filter.
                if (!TextUtils.isEmpty(searchParam.colour)) {
                    addToCartSourceBrand = addToCartSourceBrand + " " + getString(R.string.addToCartSourceBrandColour);
                } else if (searchParam.brandId != -1) {
                    addToCartSourceBrand = addToCartSourceBrand + " " + getString(R.string.addToCartSourceBrand);

                }
                AppPreferences.getInstance().setAddToCartSourceDetail(addToCartSourceBrand);
                AppPreferences.getInstance().setAddToCartSource(getString(R.string.addToCartFromRecommendationDetails));
                if(recommendationSectionResponse != null && recommendationSectionResponse.data != null){
                    // Only the first section whose component type is "ListItems" is used for
                    // attribution.
                    for(int i = 0;i < recommendationSectionResponse.data.size();i++){
                        if(recommendationSectionResponse.data.get(i).componentType.equalsIgnoreCase("ListItems")){
                            OrderAttributionHelper.getInstance().addAttributionData(null,null,0,null,null,recommendationSectionResponse.data.get(i).section,recommendationSectionResponse.data.get(i).subsection,null,null,null);
                            break;
                        }
                    }
                }
                startActivity(intent);
                break;

            case R.id.see_all_promo:
                // When the remote-config flag is on, the new promos screen is opened for a result
                // and the legacy URI route below is skipped.
                if(FirebaseRemoteConfig.getInstance().getBoolean("coupon_new_flow")){
                    Integer productId = mProductId;
                    startActivityForResult(PromosActivity.Launcher.create(this, null, null, null, null, "Product details", productId), 20577);
                    return;
                }

                Intent promosIntent = IntentResolver.resolve(this, promoOffer.actionURI, "", null, "", getResources().getString(R.string.segment_product_details), promoOffer.actionText, null);
                if (promosIntent != null) {
                    String className = null;
                    ComponentName componentName = promosIntent.getComponent();
                    if (componentName != null) {
                        className = componentName.getClassName();
                    }

                    // Only a web-app target gets extra query data appended to its URL. Other
                    // resolved intents start unchanged.
                    if (androidx.datastore.preferences.b.b(className) && className.equalsIgnoreCase("in.zennobex.android.ui.webapp.WebAppActivity")) {
                        String url = promosIntent.getStringExtra("WEB_URL");
                        if (androidx.datastore.preferences.b.b(url)) {
                            Uri uri = Uri.parse(url);
                            String productId = uri.getQueryParameter("productId");
                            // A productId is added only when the URL lacks one. The string
                            // concatenation assumes the URL already has a query part, since it
                            // uses "&".
                            if (ConfigUtils.CarouselConfig.isNullOrEmpty(productId)) {
                                url += ("&productId=" + mProductId);
                            }
                            // The price, saving and card count are added only when promoOffer is
                            // non-null. Otherwise the URL is passed through with at most the
                            // productId added.
                            promosIntent.putExtra("WEB_URL", promoOffer != null ? (url + "&bestPrice=" + promoOffer.bestPrice + "&saving=" + promoOffer.saving + "&offerCardsCount=" + promoOffer.cardCount) : url);
                        }
                    }
                    startActivity(promosIntent);
                }

                break;

            default:
                break;
        }
    }
}
