package in.zennobex.android.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;
import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.analytics.AnalyticsTracker;
import in.zennobex.android.api.factory.BoutiquePLPApiFactory;
import in.zennobex.android.api.factory.ProductApiFactory;
import in.zennobex.android.api.factory.ShoppingCartApiFactory;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.AddToCartResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.application.AppPreferences;
import in.zennobex.android.components.toast.ToastHelper;
import in.zennobex.android.databinding.ProductDetailBinding;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.service.applaunch.CustomerInfoWorker;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.DialogUtils;
import in.zennobex.android.util.ErrorLogger;
import in.zennobex.android.util.ui.UiDimens;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageActivity extends BaseActivity implements
        View.OnClickListener,
        ClickActions.CarouselListener,
        CartActionListener,
        HorizontalScrollListener.HorizontalScrollCallback, ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {
    public static final int NO_POSITION;

    private static final TimeInterpolator sDecelerator;
    private GestureDetectorCompat gestureDetectorCompat;

    private ProductDetailBinding binding;

    private TextView productName;
    private TextView wishlistTextView;
    private TextView soldOutPrompt;
    private ConstraintLayout ageSizePickerLayout;
    private ProductDetailAdapter mAdapter;

    private String boutiqueId;

    private int mProductId;
    private boolean fromLogin;
    private boolean loggedInFromCart;
    private boolean fromLoginForReminder;

    private int pageComponentsCount;

    private boolean isFromBuyNowBtn;

    /**
     * This variable sets the value of atc_user
     */
    private String getAddToCartUserType;

    private String bottomButtonText;

    private String localAddFrom;
    private String localAddFromDetails;

    public final void updateAvailability(boolean sizeSelected) {
        if (sizeSelected) {
            soldOutPrompt.setVisibility(View.GONE);
            soldOutPrompt.setText(getString(R.string.still_want_it));

            binding.bottomBar.addToCartButton.setText(getString(R.string.add_to_wish_list));
            binding.bottomBar.addToCartButton.setTextColor(getResources().getColor(R.color.white));
            binding.bottomBar.addToCartButton.setVisibility(View.VISIBLE);
            binding.bottomBar.addToCartButton.setEnabled(true);

            binding.bottomBar.buyNowButton.setText(getString(R.string.add_to_wish_list));
            binding.bottomBar.buyNowButton.setTextColor(getResources().getColor(R.color.white));
            binding.bottomBar.buyNowButton.setVisibility(View.VISIBLE);
            binding.bottomBar.buyNowButton.setEnabled(true);

            wishlistTextView.setVisibility(View.GONE);
            setBottomPadding(48);
        } else {

            // Common
            binding.bottomBar.addToCartButton.setEnabled(false);
            binding.bottomBar.buyNowButton.setEnabled(false);
            setBottomPadding(0);

            // Hide bottom options' UI
            binding.bottomBar.addToCartButton.setVisibility(View.GONE);
            binding.bottomBar.buyNowButton.setVisibility(View.GONE);

            soldOutPrompt.setVisibility(View.GONE);
            binding.bottomBar.addToCartButton.setText(bottomButtonText);
            binding.bottomBar.addToCartButton.setTextColor(getResources().getColor(R.color.translucent_white));

            // Hide
            wishlistTextView.setVisibility(View.GONE);
            ageSizePickerLayout.setVisibility(View.GONE);
        }
    }

    public final void openSizeChart(String pageName) {
        Intent intent = new Intent(this, SizeChartActivity.class);

        intent.putExtra(
                "INTENT_EXTRA_TITLE",
                getString(R.string.size_chart_for, productName.getText())
        );
        intent.putExtra("TITLE_TEXT_COLOR", "WHITE");
        intent.putExtra("INTENT_EXTRA_ID", mProductId);
        intent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
        intent.putExtra("from_location", pageName);
        intent.putExtra("name", productName.getText());
        intent.putExtra("SIZE_CHART_VALUES", productDetail);

        startActivity(intent);
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (this.gestureDetectorCompat != null) {
            this.gestureDetectorCompat.onTouchEvent(motionEvent);
        }
        return false;
    }

    public final void populateAttributeFilters(HashMap hashMap) {
        if (this.selectedSku != null) {
            final ArrayList<ProductDetailResponse.Attribute> attributes = this.selectedSku.attrs;
            if (attributes == null || attributes.isEmpty()) return;
            final HashMap<String, String> recommendationAttribute = new HashMap<>();

            for (int i = 0; i < this.selectedSku.attrs.size(); i++) {
                final ProductDetailResponse.Attribute attribute = this.selectedSku.attrs.get(i);
                if (attribute == null) {
                    continue;
                }
                String key = attribute.name;
                String value = attribute.value;
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                    continue;
                }
                recommendationAttribute.put(key.toLowerCase(), value);

            }

            copyIfPresent(hashMap, recommendationAttribute, "hbt", "hbt");
            copyIfPresent(hashMap, recommendationAttribute, "taste", "taste");
            copyIfPresent(hashMap, recommendationAttribute, "style", "style");
            copyIfPresent(hashMap, recommendationAttribute, "season", "season");
            copyIfPresent(hashMap, recommendationAttribute, "pattern", "pattern");
            copyIfPresent(hashMap, recommendationAttribute, "character", "character");
            copyIfPresent(hashMap, recommendationAttribute, "weave", "weave");
        }
    }

    public final void onReminderClicked() {
        if (!UserStatus.getInstance().getLoginStatus()) {
            fromLogin = true;
            loggedInFromCart = false;
            fromLoginForReminder = true;
            startLoginFlow("Product details", "Reminder button", "REDIRECT_PRODUCT_REMINDER", null);
            return;
        }
        fromLogin = false;
        fromLoginForReminder = false;
        showProgress();
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("boutiqueId", boutiqueId);
        requestParams.put("productId", mProductId);
        BoutiquePLPApiFactory.getInstance().setBoutiqueReminder(requestParams, new HSRetrofitCallback<ActionResponse>() {
            @Override
            public void onFailure(Throwable t) {
                hideProgress();
                setResult(1002);
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onResponse(Response<ActionResponse> response) {
                hideProgress();
                if (response != null && response.isSuccessful()) {
                    if (response.body() != null) {
                        if ("success".equalsIgnoreCase(response.body().action)) {
                            final Intent intent = new Intent();
                            final String pdpTitle = getPdpTitle(ProductDetailPageActivity.this);
                            intent.putExtra("PRODUCT_ADDED_FOR_NOTIFICATION", pdpTitle);
                            intent.putExtra("CART_QTY", -1);
                            setResult(1004, intent);
                            finish();
                            overridePendingTransition(0, 0);
                            return;
                        }
                    }
                    AppUtils.handleErrorResponse(ProductDetailPageActivity.this, response.body(), null);
                } else {
                    hideProgress();
                    setResult(1002);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });
    }

    public final void setBottomPadding(int paddingDP) {
        binding.productList.setPadding(
                0, 0, 0,
                (int) ((UiDimens.density) * paddingDP)
        );
        binding.productList.requestLayout();
    }

    public final void addToCart(boolean isSizePicker) {
        //ATC user
        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            PreferenceHelper.setAtcUserType(getAddToCartUserType);
        } else {
            String userType = PreferenceHelper.getUserType();
            PreferenceHelper.setAtcUserType(TextUtils.isEmpty(userType)
                    || ((UserStatus.getInstance().getLoginStatus()) ?
                    (userType.equalsIgnoreCase("GU") || userType.equalsIgnoreCase("GUNB")
                    || userType.equalsIgnoreCase("GURB") || userType.equalsIgnoreCase("NULL") || userType.equalsIgnoreCase("NONE"))
                    : (userType.equalsIgnoreCase("NULL") || userType.equalsIgnoreCase("NONE"))) ? "unknown" : userType);
        }

        fromLogin = false;
        showProgress();
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("sku", selectedSku.skuId);
        requestParams.put("quantity", quantity);
        if (localAddFrom == null && !TextUtils.isEmpty(AppPreferences.getInstance().getLaunchSource())) {
            localAddFrom = "Product_" + productDetail.id;
        }
        if (localAddFromDetails == null) {
            ErrorLogger.logException(new NullPointerException());
        } else if (localAddFromDetails.equals("Cart")) {
            localAddFrom = "Product_" + productDetail.id;
        }
        requestParams.put("addFrom", localAddFrom);
        requestParams.put("addFromDetails", localAddFromDetails);

        //Filter out all null values
        final HashMap<String, Object> filteredRequestParams = new HashMap<>();
        for (String key : requestParams.keySet()) {
            if (requestParams.get(key) != null)
                filteredRequestParams.put(key, requestParams.get(key));
        }

        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            filteredRequestParams.put("atc_user", getAddToCartUserType);
        } else if (!TextUtils.isEmpty(PreferenceHelper.getAtcUserType())) {
            filteredRequestParams.put("atc_user", PreferenceHelper.getAtcUserType());
        }

        ShoppingCartApiFactory.getInstance().addToCart(
                filteredRequestParams,
                new HSRetrofitCallback<AddToCartResponse>() {
                    @Override
                    public void onFailure(Throwable t) {
                        clearAddToCartUserType(ProductDetailPageActivity.this);
                        hideProgress();
                        displayFailureMessage(ProductDetailPageActivity.this, null);
                    }

                    @Override
                    public void onResponse(Response<AddToCartResponse> response) {
                        clearAddToCartUserType(ProductDetailPageActivity.this);
                        hideProgress();
                        if (response == null || !response.isSuccessful()) {
                            displayFailureMessage(ProductDetailPageActivity.this, response);
                            return;
                        }

                        final AddToCartResponse data = response.body();
                        if ((data != null) && ("success".equalsIgnoreCase(data.action))) {
                            onAddToCartSuccess(ProductDetailPageActivity.this, data, isSizePicker);

                            if (!PreferenceHelper.isCustomerInfoFetched() && !UserStatus.getInstance().getLoginStatus()) {
                                try {
                                    CustomerInfoWorker.Companion.start(ProductDetailPageActivity.this, false);
                                } catch (Exception e) {
                                    ErrorLogger.logException(e);
                                }
                            }
                        } else {
                            if (data != null && data.dialog != null) {
                                AppUtils.showDialog(data.dialog, ProductDetailPageActivity.this);
                            } else {
                                AppUtils.handleErrorResponse(ProductDetailPageActivity.this, data, null);
                            }
                        }
                    }
                }
        );
    }

    public final void onWishlistClicked() {
        if (!UserStatus.getInstance().getLoginStatus()) {
            fromLogin = true;
            loggedInFromCart = false;
            startLoginFlow("Product details", "Wishlist button", "REDIRECT_WISHLIST", null);
            return;
        }
        fromLogin = false;
        showProgress();
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("productId", mProductId);
        if (selectedSku != null) {
            requestParams.put("productName", selectedSku.productName);
            requestParams.put("sku", selectedSku.skuId);
            requestParams.put("skuName", selectedSku.productName);
        }
        requestParams.put("wishCount", 1);
        requestParams.put("boutiqueId", boutiqueId);

        //Filter out all null values
        final HashMap<String, Object> filteredRequestParams = new HashMap<>();
        for (String key : requestParams.keySet()) {
            if (requestParams.get(key) != null)
                filteredRequestParams.put(key, requestParams.get(key));
        }
        ProductApiFactory.getInstance().addToWishList(
                filteredRequestParams,
                new HSRetrofitCallback<ActionResponse>() {
                    @Override
                    public void onFailure(Throwable t) {
                        hideProgress();
                        setResult(1002);
                        finish();
                        overridePendingTransition(0, 0);
                    }

                    @Override
                    public void onResponse(Response<ActionResponse> response) {
                        hideProgress();
                        if (response == null || !response.isSuccessful()) {
                            hideProgress();
                            setResult(1002);
                            finish();
                            overridePendingTransition(0, 0);
                            return;
                        }
                        if ((response.body() != null) && ("success".equalsIgnoreCase(response.body().action))) {
                            ToastHelper.show(getApplicationContext(), 2, getString(R.string.added_to_wishlist_text));
                            setResult(1002);
                            try {
                                if (productDetail != null || selectedSku != null) {
                                    final HashMap<String, Object> productData = buildProductDataMap();
                                    AnalyticsTracker.getInstance().trackEvent("product_added_to_notifylist", productData, true, true);
                                }
                            } catch (Exception e) {
                                ErrorLogger.logException(e);
                            }
                            finish();
                        } else {
                            if (response.body() != null) {
                                DialogUtils.showMessageDialog(ProductDetailPageActivity.this, response.body().message, dialog -> {
                                });
                            }
                        }
                        resetUnavailableSelection();
                    }
                }
        );
    }

    public final void hideSizePicker(boolean shouldScroll) {
        binding.bottomBar.addToCartButton.setVisibility(View.VISIBLE);
        binding.bottomBar.buyNowButton.setVisibility(View.VISIBLE);
        binding.bottomBar.addToCartButton.setText(getString(R.string.add_to_cart));
        binding.bottomBar.buyNowButton.setText(getString(R.string.buy_now));
        isFromBuyNowBtn = false;
        binding.bottomBar.addToCartButton.setEnabled(true);
        binding.bottomBar.buyNowButton.setEnabled(true);
        if (hasSizes && hasSizeOptions && sizeLabelLayout.getVisibility() == View.GONE) {
            sizeLabelLayout.setVisibility(View.VISIBLE);
        }

        ObjectAnimator exitAnim = ObjectAnimator.ofFloat(
                sizePickerContainer.getParent(),
                "translationY",
                new float[]{0, rootLayout.getHeight()}
        );
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(exitAnim);
        animatorSet.setDuration(350);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                ((ViewGroup) sizePickerContainer.getParent()).setVisibility(View.INVISIBLE);
                if (shouldScroll) {
                    scrollToRecommendations("Size picker", getRecoFilter(ProductDetailPageActivity.this), false);
                }
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationStart(Animator arg0) {
            }
        });
    }

    public final void animateBottomBar(final boolean toSizeSelector) {
        sizeLabelLayout.setVisibility(View.GONE);

        binding.bottomBar.addToCartButton.setEnabled(inStock || preOrder);
        binding.bottomBar.addToCartButton.setVisibility(View.GONE);

        binding.bottomBar.buyNowButton.setEnabled(inStock || preOrder);
        int startY = binding.bottomBar.buyNowButton.getHeight();

        //Change the text of buy-solo button
        if (isFromBuyNowBtn) {
            binding.bottomBar.buyNowButton.setText(getString(R.string.buy_now));
        } else {
            binding.bottomBar.buyNowButton.setText(getString(R.string.add_to_cart));
        }

        ObjectAnimator anim = toSizeSelector
                ? ObjectAnimator.ofFloat(
                binding.sizeSelector.sizeSelectorContainer
                , "translationY",
                new float[]{rootLayout.getHeight(), -startY}
        )
                : ObjectAnimator.ofFloat(
                binding.sizeSelector.sizeSelectorContainer,
                "translationY",
                new float[]{rootLayout.getHeight(), 0}
        );
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim);
        animatorSet.setDuration(350);
        animatorSet.setInterpolator(sDecelerator);
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {

                // Check if the SKU value is being locked
                if (!isSizeLocked) {
                    if (getAdapter(ProductDetailPageActivity.this) != null && TextUtils.isEmpty(getAdapter(ProductDetailPageActivity.this).getSelectedSize())) {
                        refreshSkuLayout(ProductDetailPageActivity.this, toSizeSelector);
                    }
                }

                //Change the title of size selector
                if (toSizeSelector) {
                    sizeTitle.setText(R.string.size);
                } else {
                    resetSizePicker(ProductDetailPageActivity.this);
                }

                binding.sizeSelector.sizeSelectorContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                if (!ProductDetailPageActivity.getHasSelectedSizeFilter(ProductDetailPageActivity.this)) {
                    ProductDetailPageActivity.setHasSelectedSizeFilter(ProductDetailPageActivity.this);
                    trackSelectSizeClicked(toSizeSelector, false);

                }
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }
        });

        animatorSet.start();
    }

    public final synchronized void onComponentLoaded() {
        pageComponentsCount++;
        if (pageComponentsCount == 2) {
            // Both page components have loaded
            if (mAdapter != null) {
                // Show the list on a later pass instead of inside this callback
                binding.productList.postDelayed(() -> {
                    binding.productList.setVisibility(View.VISIBLE);
                    binding.productList.setEnabled(true);
                }, 100);
            } else {
                binding.productList.setVisibility(View.VISIBLE);
                binding.productList.setEnabled(true);
            }
            return;
        }
    }

    public final String getAttributeValue(String attributeType) {
        final ArrayList<ProductDetailResponse.Attribute> attributes = selectedSku.attrs;
        if (attributes == null || attributes.isEmpty()) return "";

        for (int i = 0; i < selectedSku.attrs.size(); i++) {
            if (selectedSku.attrs.get(i).name != null) {
                if (attributeType.equalsIgnoreCase("size")) {
                    if (selectedSku.attrs.get(i).name.equalsIgnoreCase("size"))
                        return selectedSku.attrs.get(i).value;
                } else if (attributeType.equalsIgnoreCase("colour")) {
                    if (selectedSku.attrs.get(i).name.equalsIgnoreCase("colour"))
                        return selectedSku.attrs.get(i).value;
                }
            }
        }
        return "";
    }

    public final ArrayList getSimpleSkuIds() {
        ArrayList skuIds = new ArrayList<>();

        final ArrayList<ProductDetailResponse.SimpleSku> simpleSkus = productDetail.simpleSkus;
        if (simpleSkus == null || simpleSkus.isEmpty()) return skuIds;

        for (int i = 0; i < productDetail.simpleSkus.size(); i++) {
            if (productDetail.simpleSkus.get(i) != null && !TextUtils.isEmpty(productDetail.simpleSkus.get(i).skuId)) {
                skuIds.add(productDetail.simpleSkus.get(i).skuId);
            }
        }
        return skuIds;
    }
}
