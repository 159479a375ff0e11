package in.zennobex.android.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.AgeSizePickerAdapter;
import in.zennobex.android.adapter.AttributeListPagerAdapter;
import in.zennobex.android.adapter.PdpImageHeaderLoopingAdapter;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.analytics.AnalyticsTracker;
import in.zennobex.android.analytics.facebook.FacebookEventsHelper;
import in.zennobex.android.api.response.AddToCartResponse;
import in.zennobex.android.api.response.ProductAttributes;
import in.zennobex.android.api.response.ProductAttributesListResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.application.CartCountNotifier;
import in.zennobex.android.components.carousel.AutoScrollPager;
import in.zennobex.android.databinding.PdpLayoutBinding;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.helper.ScrollEventDispatcher;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.ScrollEventDataModel;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.ui.util.CartUiUtils;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CartSessionManager;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;
import in.zennobex.android.util.ScreenDimens;
import in.zennobex.android.util.ui.UiDimens;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Product details page
 */
@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageVariantActivity extends BaseActivity implements View.OnClickListener,
        ClickActions.CarouselListener, CartActionListener, HorizontalScrollListener.HorizontalScrollCallback,
        ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {

    private static final TimeInterpolator sDecelerator;
    private AgeSizePickerAdapter ageSizePickerAdapter;
    private RecyclerView ageSizePickerView;
    private Button atcButton;
    private AttributeListPagerAdapter attributeListPagerAdapter;
    private AutoScrollPager autoScrollPager;
    private PdpLayoutBinding binding;
    private String bottomButtonText;
    private long boutiqueRestTime;
    private Button buyNowButton;
    private String eddPrefix;
    private ScrollEventDataModel mHorizontalScrollData;
    private RadioGroup mPoints;
    private ProductAttributesListResponse mProductAttributesResponse;
    private int mProductId;
    private ProductRecommendationResponse mProductRecommendationResponse;
    private RecommendedProductsAdapter mRecommendedProductsAdapter;
    private ScrollHelper mScrollHelper;
    private List<ProductDetailResponse.SimpleSku> mSkus;
    private PdpImageHeaderLoopingAdapter pdpImageHeaderLoopingAdapter;
    private String pinCode;
    private TextView productName;
    private TextView retailPrice;
    private TextView seeSimilarTextView;
    private RelativeLayout similarTag;
    private LinearLayout soldOutSizeMessageContainer;
    private ColorDrawable transitionWrapperBackground;
    private boolean showingProductAttributes;
    private boolean showingProductRecommendation;
    private FacebookEventsHelper facebookAppEventsHelper;

    /**
     * Sets up the scroll tracking of the recommended products carousel
     */
    public static void setupRecommendationCarousel(ProductDetailPageVariantActivity activity) {
        // Locks on the activity so the scroll helper and scroll data are not set up twice at once.
        synchronized (activity) {
            ProductRecommendationResponse recommendationResponse = activity.mProductRecommendationResponse;
            // Scroll tracking is registered only when there is at least one recommended product.
            if (recommendationResponse != null && recommendationResponse.recommendProductDetailList != null
                    && !recommendationResponse.recommendProductDetailList.isEmpty()) {

                activity.mScrollHelper = new ScrollHelper(activity);
                activity.mHorizontalScrollData = new ScrollEventDataModel("reco_products_carousel_scrolled", activity.mScrollHelper);
                ScrollEventDispatcher.getInstance().register(activity.mHorizontalScrollData);

                if (activity.mHorizontalScrollData != null && activity.mRecommendedProductsAdapter != null) {
                    HashMap<String, Object> extraEvents = new HashMap<>();
                    // Records the carousel's tile count with every scroll event sent.
                    extraEvents.put("total_tiles", activity.mRecommendedProductsAdapter.getItemCount());
                    activity.mHorizontalScrollData.addAllExtraEventData(extraEvents);
                }

                // Reports the first page as seen straight away, before any scroll.
                activity.onRecommendedPageScrolled(1);
            }
        }
    }

    /**
     * Fades in the view which has SIMILAR PRODUCTS tag based on an animation
     */
    public static void fadeInSimilarTag(ProductDetailPageVariantActivity activity) {
        // Alpha starts at 0 so the tag does not flash fully visible before the animation begins.
        activity.similarTag.setAlpha(0);
        activity.similarTag.setVisibility(View.VISIBLE);
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(250);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        // Fill-after keeps the end alpha once the 250 ms animation finishes instead of snapping
        // back.
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setAnimationListener(new SimilarTagFadeInListener(activity, fadeInAnimation));
        activity.similarTag.startAnimation(fadeInAnimation);
    }

    public static void logFacebookSkuEvent(ProductDetailPageVariantActivity activity) {
        try {
            ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            ProductDetailResponse productDetails = activity.productDetail;
            if (sku != null && productDetails != null) {
                activity.facebookAppEventsHelper.logSkuViewed(sku.skuId, sku.retailPrice, productDetails.brandName, sku.gender, sku.productName);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void fadeOutSeeSimilarText(ProductDetailPageVariantActivity activity) {
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(250);
        fadeOutAnimation.setInterpolator(new DecelerateInterpolator());
        // Keeps the text faded out after the animation rather than restoring it.
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setAnimationListener(new SeeSimilarFadeOutListener(activity, fadeOutAnimation));
        activity.seeSimilarTextView.startAnimation(fadeOutAnimation);
    }

    /**
     * Track user click on product attribute tab in pdp page
     */
    public static void trackProductAttributeTabClick(ProductDetailPageVariantActivity activity, ProductAttributes productAttributes) {
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("product_id", activity.mProductId);
        attributes.put("from_location", "Product Attribute");
        attributes.put("from_screen", "Product details");

        // Assumes productDetail is set; only the product type name may be empty.
        if (!TextUtils.isEmpty(activity.productDetail.productTypeName)) {
            attributes.put("product_type", activity.productDetail.productTypeName);
        }

        ProductDetailResponse.SimpleSku sku = activity.selectedSku;
        if (sku != null && !TextUtils.isEmpty(sku.gender)) {
            attributes.put("gender", activity.selectedSku.gender);
        }

        if (productAttributes != null) {
            attributes.put("product_attribute_name", productAttributes.getAttributeName());
            attributes.put("product_attribute_value", productAttributes.getAttributeValue());
        }

        AnalyticsTracker.getInstance().trackEvent("product_attribute_tab_clicked", attributes, true, true);
    }

    /**
     * Select the point indicator
     */
    public static void selectPointIndicator(ProductDetailPageVariantActivity activity, Integer position) {
        // A position beyond the indicator count is ignored.
        if (activity.mPoints.getChildAt(position) != null) {
            RadioButton radioButton = (RadioButton) activity.mPoints.getChildAt(position);
            radioButton.setChecked(true);
        }
    }

    public static void onAddToCartSuccess(ProductDetailPageVariantActivity activity, AddToCartResponse response, boolean fromBuyNowButton) {
        // save cart item size in cache
        ProductDetailResponse.SimpleSku selectedSku = activity.selectedSku;
        // Saves the size of the added sku as the preferred size for this category, group, product
        // type and sub type; only the first attribute named "size", in any case, is used.
        if (selectedSku != null && selectedSku.attrs != null) {
            for (ProductDetailResponse.Attribute attribute : selectedSku.attrs) {
                if (attribute.name.equalsIgnoreCase("size")) {
                    PreferenceHelper.saveSizePreference(activity.prefCategory, activity.prefGroup, String.valueOf(activity.productDetail.productTypeId), String.valueOf(activity.productDetail.subProductTypeId), attribute.value);
                    break;
                }
            }
        }

        // Each analytics step has its own try so a failure in one does not stop the cart update
        // that follows.
        try {
            ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            ProductDetailResponse productDetails = activity.productDetail;
            if (sku != null && productDetails != null) {
                activity.facebookAppEventsHelper.logAddedToCart(sku.skuId, sku.retailPrice, productDetails.brandName, sku.gender, sku.productName);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        try {
            // Runs if either value is present, but the next line reads productDetail directly, so
            // a failure here is caught and only logged.
            if (activity.productDetail != null || activity.selectedSku != null) {
                HashMap<String, Object> attributes = activity.buildAnalyticsMap();
                attributes.put("default_edd", activity.productDetail.maxDeliveryDays);
                if (activity.productDetail != null && !TextUtils.isEmpty(activity.productDetail.pinCode)) {
                    attributes.put("pincode", activity.productDetail.pinCode);
                } else {
                    // Events without a pin code are tagged "standard".
                    attributes.put("pincode", "standard");
                }
                if (fromBuyNowButton) {
                    attributes.put("source", "Buy now");
                } else {
                    attributes.put("source", "Add to cart");
                }

                AnalyticsTracker.getInstance().trackEvent("product_added_to_cart", attributes, true, true);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        CartSessionManager.onCartUpdated();

        // The global cart change notice is skipped when the page was opened from the listing or an
        // external action; with no intent it is always sent.
        if (activity.getIntent() == null || (!activity.getIntent().getBooleanExtra("IS_FROM_PLP", false) && !activity.getIntent().getBooleanExtra("EXTERNAL_ACTION", false))) {
            CartUiUtils.notifyCartChanged();
        }

        // update the count
        CartCountNotifier.updateCartCount(response.cartItemQty, activity);

        String addedToCart = activity.getString(R.string.add_to_cart_transition_added_to_cart_text);
        int cartCount = response.cartItemQty;

        // show the transitioning layout
        LinearLayout foregroundWrapper = (LinearLayout) activity.findViewById(R.id.plpForegroundTransitionWrapper);

        // set the background color
        activity.transitionWrapperBackground = new ColorDrawable(0x70000000);
        foregroundWrapper.setBackgroundDrawable(activity.transitionWrapperBackground);

        // show our wrapper layout
        foregroundWrapper.setVisibility(View.VISIBLE);

        // load the foreground transition layout
        View foreGroundCartView = activity.getLayoutInflater().inflate(R.layout.plp_add_to_cart_transition_layout, foregroundWrapper, false);
        foregroundWrapper.addView(foreGroundCartView);

        ((TextView) (activity.findViewById(R.id.plpAddedToText))).setText(addedToCart);

        // The transition is started before the next draw, once the inflated view has been laid
        // out.
        activity.rootView.getViewTreeObserver().addOnPreDrawListener(new AddToCartPreDrawListener(activity, cartCount, foreGroundCartView));

        int skuPosition = activity.ageSizePickerAdapter.getSkuPosition(activity.selectedSku);
        // Scrolls the size picker back to the added sku and marks it selected; -1 means the sku is
        // not in the picker.
        if (skuPosition != -1) {
            if (activity.ageSizePickerView.getLayoutManager() != null) {
                activity.ageSizePickerView.getLayoutManager().J0(skuPosition);
                activity.ageSizePickerAdapter.setSelectedPosition(skuPosition);
            }
        }

        // Buy now goes straight to the cart; otherwise both buy now buttons are relabelled.
        if (fromBuyNowButton) {
            activity.startActivity(AppUtils.getCartIntent(activity, activity.getResources().getString(R.string.buy_now)));
        } else {
            activity.buyNowButton.setText(activity.getString(R.string.buy_now));
            activity.binding.bottomBar.buyNowButton.setText(activity.getString(R.string.buy_now));
        }
        activity.binding.bottomBar.addToCartButton.setText(activity.getString(R.string.go_to_cart));
        activity.atcButton.setText(activity.getString(R.string.go_to_cart));
        // Remembers the added sku; assumes selectedSku is non-null here.
        activity.addedSkuIds.add(activity.selectedSku.skuId);
    }

    /**
     * Gets the add to cart button
     */
    public static Button getAtcButton(ProductDetailPageVariantActivity activity) {
        return activity.atcButton;
    }

    /**
     * Shows the size container, sized by the number of skus
     */
    public static void showSizeContainer(ProductDetailPageVariantActivity activity, boolean compactHeight) {
        // the sold out message is shown only when one of several sizes is sold out
        if (!activity.isOutOfStock && activity.mSkus != null && activity.mSkus.size() > 1 && activity.showingProductRecommendation) {
            boolean hasSoldOutSize = false;
            for (int i = 0; i < activity.mSkus.size(); i++) {
                if (activity.mSkus.get(i) != null && activity.mSkus.get(i).availableQuantity == 0) {
                    hasSoldOutSize = true;
                    break;
                }
            }
            activity.soldOutSizeMessageContainer.setVisibility(hasSoldOutSize ? View.VISIBLE : View.GONE);
        } else {
            activity.soldOutSizeMessageContainer.setVisibility(View.GONE);
        }

        activity.sizeContainer.setVisibility(View.VISIBLE);
        ProductDetailResponse productDetails = activity.productDetail;
        if (productDetails != null && productDetails.simpleSkus != null && !productDetails.simpleSkus.isEmpty()) {
            // Each sku row is 48 dp tall, capped at 168 dp (compact) or 264 dp; e.g. 4 skus give
            // 192 dp, capped to 168 dp when compact. With no skus the previous sizeContainerHeight
            // is kept.
            int height = activity.productDetail.simpleSkus.size() * 48;
            activity.sizeContainerHeight = Math.min(height, compactHeight ? 168 : 264);
        }
        // The height is stored in dp and converted to pixels here.
        activity.sizeContainer.getLayoutParams().height = (int) (UiDimens.density * activity.sizeContainerHeight);
        activity.sizeContainer.requestLayout();

        if (activity.showSizeChart) {
            activity.sizeChartView.setVisibility(View.VISIBLE);
        } else {
            activity.sizeChartView.setVisibility(View.GONE);
        }
        activity.sizeHintView.setVisibility(View.GONE);

        ProductDetailResponse.SimpleSku sku = activity.selectedSku;
        // The delivery estimate is shown only when the pin code, delivery message and prefix are
        // all present.
        if (productDetails != null && sku != null && productDetails.pinCode != null && sku.deliveryMsg != null && sku.eddPrefix != null) {
            activity.showDeliveryEstimate(productDetails.pinCode, sku.deliveryMsg, sku.eddPrefix, false);
        }
    }

    public static PdpLayoutBinding getBinding(ProductDetailPageVariantActivity activity) {
        return activity.binding;
    }

    /**
     * Populates the product attributes from the product attributes response
     */
    public static void populateProductAttributes(ProductDetailPageVariantActivity activity) {
        try {
            // With no attributes response the section is hidden but the page is still told this
            // component is ready.
            if (activity.mProductAttributesResponse == null) {
                activity.binding.productAttributesLayout.attributesContainer.setVisibility(View.GONE);
                activity.onPageComponentReady();
            } else {
                ArrayList<ProductAttributes> attributesList = new ArrayList<>();

                if (activity.mProductAttributesResponse != null) {
                    activity.binding.productAttributesLayout.attributesHeader.headerTitle.setText(activity.mProductAttributesResponse.getHeader());
                    activity.binding.stickyAttributesHeader.headerTitle.setText(activity.mProductAttributesResponse.getHeader());
                    if (activity.mProductAttributesResponse.getRecommendationAttribute() != null && activity.mProductAttributesResponse.getRecommendationAttribute().getRecommendationTitle() != null) {
                        // The recommendation title, when present, becomes the first tab ahead of
                        // the attribute tabs.
                        attributesList.add(new ProductAttributes(null, activity.mProductAttributesResponse.getRecommendationAttribute().getRecommendationTitle(), null));
                        activity.attributeListPagerAdapter.setRecommendationAttribute(activity.mProductAttributesResponse.getRecommendationAttribute());
                    }
                    // With attribute tabs the header has no bottom margin; without them it gets a
                    // 14 dp margin.
                    if (activity.mProductAttributesResponse.getProductRecommendAttributeList() != null && activity.mProductAttributesResponse.getProductRecommendAttributeList().size() > 0) {
                        activity.binding.stickyAttributesHeader.tabsContainer.setVisibility(View.VISIBLE);
                        activity.binding.productAttributesLayout.attributesHeader.tabsContainer.setVisibility(View.VISIBLE);
                        attributesList.addAll(activity.mProductAttributesResponse.getProductRecommendAttributeList());
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params2.bottomMargin = AppUtils.dpToPx(0, activity);
                        activity.binding.stickyAttributesHeader.headerTitle.setLayoutParams(params2);
                        activity.binding.productAttributesLayout.attributesHeader.headerTitle.setLayoutParams(params2);
                    } else {
                        activity.binding.stickyAttributesHeader.tabsContainer.setVisibility(View.GONE);
                        activity.binding.productAttributesLayout.attributesHeader.tabsContainer.setVisibility(View.GONE);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params2.bottomMargin = AppUtils.dpToPx(14, activity);
                        activity.binding.stickyAttributesHeader.headerTitle.setLayoutParams(params2);
                        activity.binding.productAttributesLayout.attributesHeader.headerTitle.setLayoutParams(params2);
                    }
                }

                if (!attributesList.isEmpty()) {
                    // Each attribute gets a tab in both the sticky header and the inline header,
                    // so the two tab rows keep the same order and indexes.
                    for (ProductAttributes attributes : attributesList) {
                        TabLayout stickyTabs = activity.binding.stickyAttributesHeader.attributeTabs;
                        TabLayout.Tab stickyTab = stickyTabs.r();
                        stickyTab.t(attributes.getAttributeValue());
                        stickyTab.s(attributes.getAttributeValue());
                        stickyTabs.h(stickyTab);

                        TabLayout attributeTabs = activity.binding.productAttributesLayout.attributesHeader.attributeTabs;
                        TabLayout.Tab tab = attributeTabs.r();
                        tab.t(attributes.getAttributeValue());
                        tab.s(attributes.getAttributeValue());
                        attributeTabs.h(tab);
                    }
                    // Each tab row gets its own listener over the same pager adapter and response.
                    activity.binding.stickyAttributesHeader.attributeTabs.g(new AttributeTabListener(activity, activity.attributeListPagerAdapter, activity.mProductAttributesResponse));
                    activity.binding.productAttributesLayout.attributesHeader.attributeTabs.g(new AttributeTabListener(activity, activity.attributeListPagerAdapter, activity.mProductAttributesResponse));

                    activity.attributeListPagerAdapter.setAttributes(attributesList);

                    // The first tab is selected in both rows.
                    TabLayout.Tab tab = activity.binding.productAttributesLayout.attributesHeader.attributeTabs.q(0);
                    activity.binding.productAttributesLayout.attributesHeader.attributeTabs.u(tab, true);

                    TabLayout.Tab tab2 = activity.binding.stickyAttributesHeader.attributeTabs.q(0);
                    activity.binding.stickyAttributesHeader.attributeTabs.u(tab2, true);

                    TabLayout.Tab tab3 = activity.binding.productAttributesLayout.attributesHeader.attributeTabs.q(0);
                    activity.binding.productAttributesLayout.attributesHeader.attributeTabs.u(tab3, true);

                    TabLayout.Tab tab4 = activity.binding.stickyAttributesHeader.attributeTabs.q(0);
                    activity.binding.stickyAttributesHeader.attributeTabs.u(tab4, true);

                    // Only the first page's fragment is added here, tagged "f0"; state loss is
                    // allowed so the commit does not fail after state is saved.
                    Fragment f = activity.attributeListPagerAdapter.getItem(0);
                    FragmentManager fm = activity.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.pdp_product_attributes_container, f, "f" + 0);
                    ft.commitAllowingStateLoss();
                }
                activity.binding.productAttributesLayout.attributesContainer.setVisibility(View.VISIBLE);
                // Attributes count as showing only if at least one tab was built, though the
                // container is made visible either way.
                activity.showingProductAttributes = !attributesList.isEmpty();
                activity.onPageComponentReady();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            activity.binding.productAttributesLayout.attributesContainer.setVisibility(View.GONE);
            activity.onPageComponentReady();
        }
    }

    public static String getBottomButtonText(ProductDetailPageVariantActivity activity) {
        return activity.bottomButtonText;
    }

    /**
     * Animates the add to cart transition
     *
     * @param cartCount            integer as num of items in a cart
     * @param foreGroundCartLayout view that has layout
     */
    public static void animateAddToCartTransition(ProductDetailPageVariantActivity activity, int cartCount, View foreGroundCartLayout) {

        // prepare the animation stuff
        final float startScale = 1.0f;
        final float endScale = 0.6f;

        // a cart count of -1 animates three times longer
        long addToCartAnimationTime = (long) ((-1 == cartCount ? 3.0f : 1.0f) * 350.0f);

        // create AnimatorSet and apply the decelerate interpolator
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(foreGroundCartLayout, "scaleY", startScale, endScale);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(foreGroundCartLayout, "scaleX", startScale, endScale);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setInterpolator(sDecelerator);
        animatorSet.setDuration(addToCartAnimationTime);
        animatorSet.addListener(new AddToCartAnimatorListener(activity, cartCount, foreGroundCartLayout));

        NetworkImageView iconImage = (NetworkImageView) foreGroundCartLayout.findViewById(R.id.plpForeGroundTransitionImage);
        // The transition image is a square as wide as the screen, filled from the first product
        // image.
        iconImage.getLayoutParams().height = ScreenDimens.screenWidth;
        iconImage.getLayoutParams().width = ScreenDimens.screenWidth;
        iconImage.setImageUrl(activity.productDetail.imgurls.get(0).imgUrl);
        animatorSet.start();
    }

    public static long getBoutiqueRestTime(ProductDetailPageVariantActivity activity) {
        return activity.boutiqueRestTime;
    }

    /**
     * Sets up the product images pager and its point indicators
     */
    public static void setupImagePager(ProductDetailPageVariantActivity activity, List<ProductDetailResponse.ImgUrl> imageUrls) {
        // a single image is followed by a similar products page
        if (imageUrls.size() == 1) {
            ProductDetailResponse.ImgUrl similarUrl = new ProductDetailResponse.ImgUrl();
            similarUrl.isSimilar = true;
            imageUrls.add(1, similarUrl);
        }
        // Clears indicators from any earlier call so repeated setup does not stack extra points.
        if (activity.mPoints.getChildCount() > 0) {
            activity.mPoints.removeAllViews();
        }
        activity.mPoints.setVisibility(View.VISIBLE);
        for (int i = 0; i < imageUrls.size(); i++) {
            // Point indicators are only built when there are two or more pages; after the
            // single-image padding above, only an empty list leaves the group empty.
            if (imageUrls.size() > 1) {
                // Point size and gaps are in dp scaled by density, e.g. 6 dp at density 3.0 gives
                // 18 px.
                int pointSize = (int) (UiDimens.density * 6.0);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(pointSize, pointSize);
                double density = UiDimens.density;
                params.topMargin = (int) (14.0 * density);
                if (i > 0) {
                    params.leftMargin = (int) (density * 6.0);
                }
                RadioButton button = new RadioButton(activity);
                button.setClickable(false);
                button.setFocusable(false);
                button.setButtonDrawable(activity.getResources().getDrawable(R.drawable.point_selector));
                activity.mPoints.addView(button, params);
            }
        }
        // Checks the first point only when points were added; with zero or one page there is no
        // child at index 0 and the cast would fail.
        if (imageUrls.size() > 1) {
            ((RadioButton) activity.mPoints.getChildAt(0)).setChecked(true);
        }
        activity.pdpImageHeaderLoopingAdapter = new PdpImageHeaderLoopingAdapter(activity, imageUrls, true);
        activity.pdpImageHeaderLoopingAdapter.setCarouselListener(activity);
        // The position is reset before the new adapter is attached so the pager starts at the
        // first image.
        activity.autoScrollPager.setCurrentItem(0);
        activity.autoScrollPager.getLayoutParams().height = ScreenDimens.screenWidth;
        activity.autoScrollPager.getLayoutParams().width = ScreenDimens.screenWidth;
        activity.autoScrollPager.setAdapter(activity.pdpImageHeaderLoopingAdapter);
        activity.autoScrollPager.setOnIndicatorProgress(new PointIndicatorProgressListener(activity));
    }

    public static Button getBuyNowButton(ProductDetailPageVariantActivity activity) {
        return activity.buyNowButton;
    }
}
