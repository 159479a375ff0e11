package in.zennobex.android.activity.parent;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Range;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.h1;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import in.zennobex.android.R;
import in.zennobex.android.activity.IndicatorProgressCallback;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.AgeSizePickerAdapter;
import in.zennobex.android.adapter.AttributeListPagerAdapter;
import in.zennobex.android.adapter.PdpImageHeaderLoopingAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.analytics.AnalyticsTracker;
import in.zennobex.android.analytics.facebook.FacebookEventsHelper;
import in.zennobex.android.api.response.AddToCartResponse;
import in.zennobex.android.api.response.ProductAttributes;
import in.zennobex.android.api.response.ProductAttributesListResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.application.CartCountNotifier;
import in.zennobex.android.components.carousel.AutoScrollPager;
import in.zennobex.android.core.util.ViewUtils;
import in.zennobex.android.databinding.ActivityPdpBaselineBinding;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.fragment.ProductAttributeFragment;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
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

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageBaselineActivity extends BaseActivity implements View.OnClickListener,
        ClickActions.CarouselListener,
        CartActionListener, HorizontalScrollListener.HorizontalScrollCallback,
        ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener,
        RecyclerView.r {

    private static final TimeInterpolator sDecelerator;

    private AutoScrollPager autoScrollPager;
    private RadioGroup mPoints;

    private RecyclerView ageSizePickerView;
    private AgeSizePickerAdapter ageSizePickerAdapter;
    private ProductAttributesListResponse mProductAttributesResponse;

    private PdpImageHeaderLoopingAdapter pdpImageHeaderLoopingAdapter;
    private Button atcButton;

    private AttributeListPagerAdapter attributeListPagerAdapter;
    private boolean showingProductAttributes;

    private String pinCode, eddPrefix;

    private ActivityPdpBaselineBinding binding;

    private ProductDetailAdapter mAdapter;
    private int mProductId;
    private TextView retailPrice;
    private TextView productName;

    private ColorDrawable transitionWrapperBackground;

    private LinearLayout soldOutSizeMessageContainer;
    private boolean shouldATCBottomVisible;

    private List<ProductDetailResponse.SimpleSku> mSkus;
    private int listViewHeight, footerViewHeight;
    private View header;

    private int selectedTabPosition;

    private String recoFilter;
    private boolean showingProductRecommendation;
    private boolean productRecoViewed;

    private FacebookEventsHelper facebookAppEventsHelper;

    public static void setupImageCarousel(ProductDetailPageBaselineActivity activity, List<ProductDetailResponse.ImgUrl> imageUrlsOriginal) {
        // Add a "similar products" item at the second position
        if (imageUrlsOriginal.size() == 1) {
            ProductDetailResponse.ImgUrl similarImage = new ProductDetailResponse.ImgUrl();
            similarImage.isSimilar = true;
            imageUrlsOriginal.add(1, similarImage);
        }

        // Dots are rebuilt from scratch on every call, so calling this again for a new image list
        // never leaves stale indicators.
        if (activity.mPoints.getChildCount() > 0)
            activity.mPoints.removeAllViews();//Remove all views before adding more to avoid duplication

        activity.mPoints.setVisibility(View.VISIBLE);
        for (int i = 0; i < imageUrlsOriginal.size(); i++) {
            // Adding points
            if (imageUrlsOriginal.size() > 1) {
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                        (int) (6 * UiDimens.density), (int) (6 * UiDimens.density));
                params.topMargin = (int) (14 * UiDimens.density);
                if (i > 0) {
                    params.leftMargin = (int) (6 * UiDimens.density);
                }
                RadioButton rb = new RadioButton(activity);
                rb.setClickable(false);
                rb.setFocusable(false);
                rb.setButtonDrawable(activity.getResources().getDrawable(
                        R.drawable.point_selector));
                activity.mPoints.addView(rb, params);
            }
        }
        // The first dot is checked to match setCurrentItem(0) below. This is only done when dots
        // were actually created.
        if (imageUrlsOriginal.size() > 1) {
            RadioButton current = (RadioButton) activity.mPoints.getChildAt(0);
            current.setChecked(true);
        }

        activity.pdpImageHeaderLoopingAdapter = new PdpImageHeaderLoopingAdapter(activity, imageUrlsOriginal, true);
        activity.pdpImageHeaderLoopingAdapter.attachTo(activity);
        activity.autoScrollPager.setCurrentItem(0);

        // The pager is forced to a square that uses the screen size as its side.
        activity.autoScrollPager.getLayoutParams().height = ScreenDimens.screenSize;
        activity.autoScrollPager.getLayoutParams().width = ScreenDimens.screenSize;
        activity.autoScrollPager.setAdapter(activity.pdpImageHeaderLoopingAdapter);

        activity.autoScrollPager.setOnIndicatorProgress(new IndicatorProgressCallback(activity, 1));
    }

    public static void populateProductAttributes(ProductDetailPageBaselineActivity activity) {
        try {
            // With no attributes response, the container is hidden but onPageComponentReady is
            // still called, so page readiness is signalled on every path, including the exception
            // path.
            if (activity.mProductAttributesResponse == null) {
                activity.binding.attributesSection.attributesContainer.setVisibility(View.GONE);
                activity.onPageComponentReady();
                return;
            }

            ArrayList<ProductAttributes> productAttributesArrayList = new ArrayList<>();
            if (activity.mProductAttributesResponse != null) {

                activity.binding.attributesSection.attributesContent.attributesHeader.setText(activity.mProductAttributesResponse.getHeader());
                activity.binding.recoSection.recoHeader.setText(activity.mProductAttributesResponse.getHeader());


                // The recommendation tab, when present, is always placed first, ahead of the
                // attribute tabs.
                if (activity.mProductAttributesResponse.getRecommendationAttribute() != null) {
                    if (activity.mProductAttributesResponse.getRecommendationAttribute().getRecommendationTitle() != null) {
                        ProductAttributes productAttributesRecommendations = new ProductAttributes(
                                null,
                                activity.mProductAttributesResponse.getRecommendationAttribute().getRecommendationTitle(),
                                null
                        );
                        productAttributesArrayList.add(productAttributesRecommendations);

                        activity.attributeListPagerAdapter.setRecommendation(activity.mProductAttributesResponse.getRecommendationAttribute());
                    }
                }
                // Dividers and a zero bottom margin are used only when there are attribute tabs.
                // Otherwise the headers get a 14 dp bottom margin instead.
                if (activity.mProductAttributesResponse.getProductRecommendAttributeList() != null
                        && activity.mProductAttributesResponse.getProductRecommendAttributeList().size() > 0) {
                    activity.binding.recoSection.recoDivider.setVisibility(View.VISIBLE);
                    activity.binding.attributesSection.attributesContent.attributesDivider.setVisibility(View.VISIBLE);
                    productAttributesArrayList.addAll(activity.mProductAttributesResponse.getProductRecommendAttributeList());

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );

                    layoutParams.bottomMargin = AppUtils.dpToPx(0.0F, activity);

                    activity.binding.recoSection.recoHeader.setLayoutParams(layoutParams);
                    activity.binding.attributesSection.attributesContent.attributesHeader.setLayoutParams(layoutParams);
                } else {
                    activity.binding.recoSection.recoDivider.setVisibility(View.GONE);
                    activity.binding.attributesSection.attributesContent.attributesDivider.setVisibility(View.GONE);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.bottomMargin = AppUtils.dpToPx(14.0F, activity);

                    activity.binding.recoSection.recoHeader.setLayoutParams(layoutParams);
                    activity.binding.attributesSection.attributesContent.attributesHeader.setLayoutParams(layoutParams);
                }
            }

            boolean isEmpty = productAttributesArrayList.isEmpty();
            if (!isEmpty) {
                // Both tab strips get an identical tab for each entry, in the same order, so a
                // position means the same thing in either strip.
                for (ProductAttributes productAttributes : productAttributesArrayList) {

                    TabLayout.g newTab = activity.binding.recoSection.recoTabs.r();
                    newTab.t(productAttributes.getAttributeValue());
                    newTab.s(productAttributes.getAttributeValue());
                    activity.binding.recoSection.recoTabs.h(newTab);

                    TabLayout.g newTab1 = activity.binding.attributesSection.attributesContent.attributesTabs.r();
                    newTab1.t(productAttributes.getAttributeValue());
                    newTab1.s(productAttributes.getAttributeValue());
                    activity.binding.attributesSection.attributesContent.attributesTabs.h(newTab1);
                }

                activity.binding.recoSection.recoTabs.g(new TabSelectionListener(
                        activity,
                        activity.attributeListPagerAdapter,
                        activity.mProductAttributesResponse
                ));

                activity.binding.attributesSection.attributesContent.attributesTabs.g(new TabSelectionListener(
                        activity,
                        activity.attributeListPagerAdapter,
                        activity.mProductAttributesResponse
                ));
                // The adapter receives the list before tab 0 is selected and its fragment is
                // requested, so getFragment(0) sees the current attributes.
                activity.attributeListPagerAdapter.setAttributes(productAttributesArrayList);
                activity.binding.attributesSection.attributesContent.attributesTabs.u(activity.binding.attributesSection.attributesContent.attributesTabs.q(0), true);
                activity.binding.recoSection.recoTabs.u(activity.binding.recoSection.recoTabs.q(0), true);
                activity.binding.attributesSection.attributesContent.attributesTabs.u(activity.binding.attributesSection.attributesContent.attributesTabs.q(0), true);
                activity.binding.recoSection.recoTabs.u(activity.binding.recoSection.recoTabs.q(0), true);


                Fragment nextFragment = activity.attributeListPagerAdapter.getFragment(0);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                // The tag "f0" matches the "f" + position lookup used in onPdpScrolled.
                transaction.k(R.id.pdp_product_attributes_container, nextFragment, "f0", 1);
                transaction.q(true);
            }

            activity.binding.attributesSection.attributesContainer.setVisibility(View.VISIBLE);
            // The container is made visible even when the list is empty. In that case the flag
            // records that no attribute tabs are showing.
            activity.showingProductAttributes = !isEmpty;
            activity.onPageComponentReady();

        } catch (Exception e) {
            ErrorLogger.logException(e);

            activity.binding.attributesSection.attributesContainer.setVisibility(View.GONE);
            activity.onPageComponentReady();
        }
    }

    public static void onPdpScrolled(ProductDetailPageBaselineActivity activity, NestedScrollView nestedScrollView, int scrollY, int oldScrollY) {

        // This expects the scroll view's only child to be a LinearLayout holding the list first
        // and the footer second. Heights are measured again on every scroll event.
        activity.listViewHeight = ((LinearLayout) nestedScrollView.getChildAt(0)).getChildAt(0).getMeasuredHeight();
        activity.footerViewHeight = ((LinearLayout) nestedScrollView.getChildAt(0)).getChildAt(1).getMeasuredHeight();
        Log.e("SCROLL", "" + scrollY + " - " + activity.listViewHeight + " " + activity.footerViewHeight);

        // Once the scroll passes the measured height of the first child (the main list), the
        // sticky header and the recommendation section are shown; above it they are hidden again.
        if (scrollY >= activity.listViewHeight) {
            final CharSequence title = activity.productName != null && !TextUtils.isEmpty(activity.productName.getText()) ? activity.productName.getText() : "";
            activity.binding.stickyHeader.stickyTitle.setText(title);

            if (activity.productDetail != null) {
                if (activity.productDetail.imgurls != null &&
                        !activity.productDetail.imgurls.isEmpty() &&
                        activity.productDetail.imgurls.get(0) != null &&
                        !TextUtils.isEmpty(activity.productDetail.imgurls.get(0).imgUrlThumbnail)) {
                    activity.binding.stickyHeader.stickyImage.loadImage(activity.productDetail.imgurls.get(0).imgUrlThumbnail, true, false);
                }
            }

            // The recommendation view event is sent only once per activity instance. The flag is
            // set after tracking, so it must be reset to report the event again.
            if (!activity.productRecoViewed) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("product_id", activity.mProductId);
                if (activity.mProductAttributesResponse != null && activity.mProductAttributesResponse.getProductRecommendAttributeList() != null && !activity.mProductAttributesResponse.getProductRecommendAttributeList().isEmpty()) {
                    params.put("product_attribute_available", Boolean.TRUE);
                    params.put("total_product_attributes", activity.mProductAttributesResponse.getProductRecommendAttributeList().size());
                } else {
                    params.put("product_attribute_available", Boolean.FALSE);
                    params.put("total_product_attributes", 0);
                }

                params.put("reco_filter", !TextUtils.isEmpty(activity.recoFilter) ? activity.recoFilter : "none");

                AnalyticsTracker.getInstance().trackEvent("product_reco_viewed", params, true, true);

                activity.productRecoViewed = true;
            }

            activity.binding.recoSection.recoContainer.setVisibility(View.VISIBLE);
            activity.binding.stickyHeader.stickyContainer.setVisibility(View.VISIBLE);
        } else {
            activity.binding.recoSection.recoContainer.setVisibility(View.GONE);
            activity.binding.stickyHeader.stickyContainer.setVisibility(View.GONE);
        }

        // While the in-header add-to-cart button overlaps the scroll view, or the sticky header is
        // showing, the bottom button stays hidden so only one add-to-cart control is visible.
        if (ViewUtils.isViewOverlapping(nestedScrollView, activity.header.findViewById(R.id.pdp_atc_button))) {
            activity.shouldATCBottomVisible = false;
            activity.binding.atcBottomBar.atcBottomButton.setVisibility(View.GONE);
        } else if (activity.binding.stickyHeader.stickyContainer.getVisibility() == View.VISIBLE) {
            activity.shouldATCBottomVisible = false;
            activity.binding.atcBottomBar.atcBottomButton.setVisibility(View.GONE);
        } else {
            // Scrolling up: reveal the bottom add-to-cart button after a short delay
            if ((scrollY - oldScrollY) < 0) {
                activity.shouldATCBottomVisible = true;
                new Handler(Looper.getMainLooper()).postDelayed(
                        new AtcRevealRunnable(activity, 0),
                        300L
                );
            }
        }

        Log.e("SCROLL", "" + scrollY + " " + activity.listViewHeight + " " + activity.footerViewHeight);
        // The zone covers the 200 units up to footerViewHeight inclusive. For example, a footer of
        // 1200 triggers for scrollY from 1000 to 1200. Range rejects a lower bound above the
        // upper, so footerViewHeight must be at least -200 here.
        Range<Integer> triggerZone = new Range<>(activity.footerViewHeight - 200, activity.footerViewHeight);

        // Tab 0's fragment is added under the tag "f0" in populateProductAttributes, so the lookup
        // uses the same "f" + position scheme. The first tab never receives onFooterReached.
        if (triggerZone.contains(scrollY) && activity.selectedTabPosition > 0) {
            ProductAttributeFragment attributeFragment = (ProductAttributeFragment) activity.getSupportFragmentManager()
                    .R("f" + activity.selectedTabPosition);
            if (attributeFragment != null) {
                attributeFragment.onFooterReached();
            }
        }
    }

    public static void trackAttributeTabClick(ProductDetailPageBaselineActivity activity, ProductAttributes productAttribute) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("product_id", activity.mProductId);
        params.put("from_location", "Product Attribute");
        params.put("from_screen", "Product details");

        if (!TextUtils.isEmpty(activity.productDetail.productTypeName)) {
            params.put("product_type", activity.productDetail.productTypeName);
        }

        if (activity.selectedSku != null && !TextUtils.isEmpty(activity.selectedSku.gender)) {
            params.put("gender", activity.selectedSku.gender);
        }
        if (productAttribute != null) {
            params.put("product_attribute_name", productAttribute.getAttributeName());
            params.put("product_attribute_value",
                    productAttribute.getAttributeValue());
        }

        android.support.v4.media.c.q("product_attribute_tab_clicked", params, true, true);
    }

    public static void showAtcBottomButton(ProductDetailPageBaselineActivity productDetailPageActivity) {
        productDetailPageActivity.binding.atcBottomBar.atcBottomButton.setVisibility(View.VISIBLE);
    }

    public static void onAddToCartSuccess(ProductDetailPageBaselineActivity activity, AddToCartResponse addToCartResponse) {
        List<ProductDetailResponse.Attribute> skuAttrs = new ArrayList<>();
        // The size attribute is matched case-insensitively, and only the first match is saved as
        // the preferred size for this product type and subtype.
        if (activity.selectedSku != null && activity.selectedSku.attrs != null) {
            skuAttrs = activity.selectedSku.attrs;
        }
        for (int i = 0; i < skuAttrs.size(); i++) {
            ProductDetailResponse.Attribute attribute = skuAttrs.get(i);
            if (attribute.name.equalsIgnoreCase("size")) {
                PreferenceHelper.saveSelectedSize(activity.prefContext, activity.prefGroup,
                        String.valueOf(activity.productDetail.productTypeId), String.valueOf(activity.productDetail.subProductTypeId),
                        attribute.value);
                break;
            }
        }

        // To save PDP add to cart event to Facebook analytics
        try {
            ProductDetailResponse.SimpleSku selectedSku = activity.selectedSku;
            ProductDetailResponse productDetail = activity.productDetail;

            if (selectedSku != null && productDetail != null) {
                activity.facebookAppEventsHelper.logAddToCart(
                        selectedSku.skuId,
                        selectedSku.retailPrice,
                        productDetail.brandName,
                        selectedSku.gender,
                        selectedSku.productName
                );
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            // This block runs when either productDetail or selectedSku is set, yet the next lines
            // read productDetail directly; when only selectedSku is set the read throws and the
            // catch below logs it.
            if (activity.productDetail != null || activity.selectedSku != null) {
                HashMap<String, Object> paramsMap = activity.getAnalyticsParams();

                paramsMap.put("default_edd", activity.productDetail.maxDeliveryDays);
                if (activity.productDetail != null && !TextUtils.isEmpty(activity.productDetail.pinCode)) {
                    paramsMap.put("pincode", activity.productDetail.pinCode);
                } else {
                    paramsMap.put("pincode", "standard");
                }
                AnalyticsTracker.getInstance().trackEvent("product_added_to_cart", paramsMap, true, true);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }


        CartSessionManager.clear();
        // The cart UI is refreshed when there is no intent, or when the intent has neither
        // IS_FROM_PLP nor EXTERNAL_ACTION set.
        if ((activity.getIntent() == null ||
                (!activity.getIntent().getBooleanExtra("IS_FROM_PLP", false)) &&
                        !activity.getIntent().getBooleanExtra("EXTERNAL_ACTION", false))) {
            CartUiUtils.refresh();
        }


        CartCountNotifier.updateCount(addToCartResponse.cartItemQty, activity);

        //SHOW TRANSITION
        String text = activity.getString(R.string.add_to_cart_transition_added_to_cart_text);
        int totalCartItemsCount = addToCartResponse.cartItemQty;

        final LinearLayout wrapper = activity.findViewById(R.id.plpForegroundTransitionWrapper);
        // This is a translucent black overlay shown behind the add-to-cart transition view.
        ColorDrawable background = new ColorDrawable(0x70000000);
        activity.transitionWrapperBackground = background;
        wrapper.setBackgroundDrawable(background);
        wrapper.setVisibility(View.VISIBLE);

        final View transitionView = activity.getLayoutInflater().inflate(R.layout.plp_add_to_cart_transition_layout, wrapper, false);
        wrapper.addView(transitionView);

        TextView addedToText = activity.findViewById(R.id.plpAddedToText);
        addedToText.setText(text);

        // The transition animation is started from a pre-draw listener, so the view has been laid
        // out before it scales.
        activity.contentView.getViewTreeObserver().addOnPreDrawListener(
                new CartTransitionPreDrawListener(activity, totalCartItemsCount, transitionView));

        int selectedPosition = activity.ageSizePickerAdapter.findPosition(activity.selectedSku);
        // findPosition returns -1 when the SKU is not in the picker, and in that case the picker
        // is left unchanged.
        if (selectedPosition != -1) {
            if (activity.ageSizePickerView.getLayoutManager() != null) {
                activity.ageSizePickerView.getLayoutManager().J0(selectedPosition);

                activity.ageSizePickerAdapter.setSelected(selectedPosition);
            }
        }

        activity.binding.atcBottomBar.atcBottomButton.setText(activity.getString(R.string.go_to_cart));
        activity.atcButton.setText(activity.getString(R.string.go_to_cart));
        // This throws if selectedSku is null, after the cart count and the transition have already
        // been updated.
        activity.cartSkuIds.add(activity.selectedSku.skuId);
    }

    public static void setPointsScrollX(ProductDetailPageBaselineActivity activity, int scrollX) {
        activity.binding.attributesSection.attributesContent.attributesTabs.setScrollX(scrollX);
    }

    public static void animateAddToCartImage(

            final ProductDetailPageBaselineActivity activity, int limit, final View transitionView) {

        // A count of -1 plays the animation three times slower
        final long ANIMATION_DURATION = (long) (350 *
                (-1 == limit ? 3f : 1f));

        ObjectAnimator scaleDown1 = ObjectAnimator.ofFloat(
                transitionView,
                "scaleY",
                1f,
                0.6f
        );

        ObjectAnimator scaleDown2 = ObjectAnimator.ofFloat(
                transitionView,
                "scaleX",
                1f,
                0.6f
        );

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(scaleDown2, scaleDown1);
        scaleDown.setInterpolator(sDecelerator);
        scaleDown.setDuration(ANIMATION_DURATION);
        scaleDown.addListener(
                new CartAnimatorListener(
                        activity,
                        limit,
                        transitionView
                )
        );

        NetworkImageView plpForegroundImage =
                transitionView.findViewById(R.id.plpForeGroundTransitionImage);
        plpForegroundImage.getLayoutParams().height = ScreenDimens.screenSize;
        plpForegroundImage.getLayoutParams().width = ScreenDimens.screenSize;
        // This needs at least one image URL; an empty imgurls list throws here.
        plpForegroundImage.setImageUrl(activity.productDetail.imgurls.get(0).imgUrl);

        scaleDown.start();
    }

    public static void scrollToTop(ProductDetailPageBaselineActivity activity) {
        activity.binding.scrollView.w(0, 500, false);
    }

    public static void showSoldOutMessage(ProductDetailPageBaselineActivity activity, boolean showingAttributes) {
        if (!activity.isProductSoldOut) {
            if (activity.mSkus != null) {
                int SKUSize = activity.mSkus.size();
                // The sold-out size message is considered only when the product is not sold out,
                // there are at least two SKUs, and a recommendation is showing. It appears if any
                // SKU has zero available quantity.
                if (SKUSize > 1 && activity.showingProductRecommendation) {

                    boolean shouldShowSoldoutMessage = false;
                    for (int i = 0; i < activity.mSkus.size(); i++) {
                        if (activity.mSkus.get(i) != null && activity.mSkus.get(i).availableQuantity == 0) {
                            shouldShowSoldoutMessage = true;
                            break;
                        }
                    }

                    activity.soldOutSizeMessageContainer.setVisibility(shouldShowSoldoutMessage ? View.VISIBLE : View.GONE);
                } else {
                    activity.soldOutSizeMessageContainer.setVisibility(View.GONE);
                }
            } else {
                activity.soldOutSizeMessageContainer.setVisibility(View.GONE);
            }
        } else {
            activity.soldOutSizeMessageContainer.setVisibility(View.GONE);
        }

        activity.skuSectionView.setVisibility(View.VISIBLE);

        if (activity.productDetail != null && activity.productDetail.simpleSkus != null && !activity.productDetail.simpleSkus.isEmpty()) {
            int simpleSkusSize = activity.productDetail.simpleSkus.size();
            // 48 units per size row, capped at a maximum section height
            int sectionHeight = simpleSkusSize * 48;
            if (!showingAttributes) {
                // Without attributes the section caps at 264 units; with attributes it caps at
                // 168. For example, 4 SKUs give 4 * 48 = 192, which stays 192 here but is cut to
                // 168 when attributes show.
                activity.skuSectionHeight = sectionHeight >= 264 ? 264 : sectionHeight;
            } else {
                activity.skuSectionHeight = sectionHeight >= 168 ? 168 : sectionHeight;
            }
        }
        // skuSectionHeight is kept in density-independent units and scaled here. For example, 168
        // at a density of 2.0 gives 336 pixels. If there are no SKUs, the previous
        // skuSectionHeight is reused.
        activity.skuSectionView.getLayoutParams().height = (int) (UiDimens.density * activity.skuSectionHeight);
        activity.skuSectionView.requestLayout();

        if (activity.hasExtraContent) {
            activity.extraContentView.setVisibility(View.VISIBLE);
        } else {
            activity.extraContentView.setVisibility(View.GONE);
        }

        activity.secondaryView.setVisibility(View.GONE);
        if (activity.productDetail != null && activity.selectedSku != null && activity.productDetail.pinCode != null && activity.selectedSku.deliveryMsg != null && activity.selectedSku.eddPrefix != null) {
            activity.updatePinCodeInfo(activity.productDetail.pinCode, activity.selectedSku.deliveryMsg, activity.selectedSku.eddPrefix, false);
        }
    }

    public static Button getAtcButton(ProductDetailPageBaselineActivity activity) {
        return activity.atcButton;
    }

    public static void scrollToRecommendations(ProductDetailPageBaselineActivity activity) {
        // The target position is two rows past the adapter's item count. The delayed post runs 100
        // ms later, matching the scroll duration.
        int position = 2 + activity.mAdapter.getItemCount();
        activity.binding.recyclerView.smoothScrollToPositionFromTop(position, 0, 100);
        activity.binding.recyclerView.postDelayed(new h1(activity, 15), 100L);
    }
}
