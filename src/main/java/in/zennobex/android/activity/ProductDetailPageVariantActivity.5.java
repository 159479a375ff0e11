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
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;
import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.AgeSizePickerAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.api.factory.BoutiquePLPApiFactory;
import in.zennobex.android.api.factory.ProductApiFactory;
import in.zennobex.android.api.factory.ShoppingCartApiFactory;
import in.zennobex.android.api.model.PinCodeCheckResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.application.AppPreferences;
import in.zennobex.android.databinding.PdpLayoutBinding;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.DeliveryMessage;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;
import in.zennobex.android.util.ui.UiDimens;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageVariantActivity extends BaseActivity implements View.OnClickListener, ClickActions.CarouselListener,
        CartActionListener, HorizontalScrollListener.HorizontalScrollCallback, ScrollHelper.OnSizeSelectedListener,
        GestureDetector.OnGestureListener,
        RecyclerView.OnItemTouchListener
{

    private static final TimeInterpolator sDecelerator;
    private PdpLayoutBinding binding;
    private AgeSizePickerAdapter ageSizePickerAdapter;
    private ConstraintLayout ageSizePickerLayout;
    private TextView productName;
    private TextView regularPrice;
    private TextView soldOutPrompt;
    private TextView wishlistTextView;
    private List<ProductDetailResponse.SimpleSku> mSkus;
    private int pageComponentsCount;
    private Button buyNowButton;
    private Button atcButton;
    private ProductDetailAdapter mAdapter;
    private boolean fromPicker;
    private CardView remainingTime;
    private String bottomButtonText;
    private boolean isFromUpcoming;
    private boolean isFromBuyNowBtn;
    private boolean fromLogin;
    private int canWishListFromIntent;
    private String boutiqueId;
    private String localAddFrom;
    private String localAddFromDetails;
    private List<DeliveryMessage> deliveryMessages;
    private GestureDetectorCompat gestureDetectorCompat;
    private boolean eddChanged;
    private String getAddToCartUserType;
    private boolean loggedInFromCart;
    private boolean fromLoginForReminder;
    private int quantity;
    private int mProductId;
    private boolean shouldATCBottomVisible;

    public final HashMap<String, Object> buildFilterMap(int from, int to, RecommendedProductsAdapter adapter) {
        HashMap<String, Object> map = new HashMap<>();

        if (adapter != null) {
            try {
                // Requires a non-empty item list and an end index within it. Otherwise the map
                // comes back empty, without even "from_row". Any exception while collecting is
                // logged and whatever was added so far is returned.
                if (!adapter.items.isEmpty() && to <= adapter.items.size()) {
                    // Each tracking field is gathered into a set, so duplicates across the row
                    // range collapse. A field is put in the map only when at least one value was
                    // found.
                    HashSet<String> brandNames = collectTrackingValues(from, to, "brandNames", adapter);
                    if (!brandNames.isEmpty()) {
                        map.put("brand", new ArrayList<>(brandNames));
                    }

                    HashSet<String> productIds = collectTrackingValues(from, to, "productId", adapter);
                    if (!productIds.isEmpty()) {
                        map.put("product_id", new ArrayList<>(productIds));
                    }

                    HashSet<String> categoryNames = collectTrackingValues(from, to, "categoryName", adapter);
                    if (!categoryNames.isEmpty()) {
                        map.put("category", new ArrayList<>(categoryNames));
                    }

                    HashSet<String> subCategoryNames = collectTrackingValues(from, to, "subCategoryName", adapter);
                    if (!subCategoryNames.isEmpty()) {
                        map.put("subcategory", new ArrayList<>(subCategoryNames));
                    }

                    HashSet<String> productTypeNames = collectTrackingValues(from, to, "productTypeName", adapter);
                    if (!productTypeNames.isEmpty()) {
                        map.put("product_type", new ArrayList<>(productTypeNames));
                    }

                    HashSet<String> subProductTypeNames = collectTrackingValues(from, to, "subProductTypeName", adapter);
                    if (!subProductTypeNames.isEmpty()) {
                        map.put("subproduct_type", new ArrayList<>(subProductTypeNames));
                    }

                    map.put("from_row", from);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }

        return map;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Every touch is fed to the gesture detector for observation. Returning false never
        // intercepts, so the list keeps handling scrolling.
        GestureDetectorCompat gestureDetectorCompat = this.gestureDetectorCompat;
        if (gestureDetectorCompat != null) {
            gestureDetectorCompat.onTouchEvent(motionEvent);
        }

        return false;
    }

    public final void showRemainingTime(long time, TextView timeTextView, boolean reductionText) {
        // Starts as GONE, so the card stays hidden whenever the reduction text is shown, the
        // product is out of stock or wish-listing came from the intent.
        int visibility = View.GONE;

        // With any of these conditions failing, the time text view is left as it was and only the
        // card is hidden.
        if (!reductionText && !isOutOfStock && canWishListFromIntent != 1) {
            // Shows the countdown only for a positive remaining time of at most six whole days.
            // For example, 600000 seconds is 6 days (truncated), so it shows; 604800 seconds is 7
            // days, so it stays hidden.
            if (time > 0 && ((int) TimeUnit.SECONDS.toDays(time)) <= 6) {
                visibility = View.VISIBLE;
                startCountdown(time, timeTextView, reductionText, remainingTime);
            } else {
                timeTextView.setVisibility(View.GONE);
            }
        }

        remainingTime.setVisibility(visibility);
    }

    public final void bindProductDetails() {

        if (selectedSku.productName != null)
            productName.setText(selectedSku.productName);
        else if (getIntent().getStringExtra("PLP_PRODUCT_NAME") != null)
            productName.setText(getIntent().getStringExtra("PLP_PRODUCT_NAME"));

        priceLayout.setVisibility(isFromUpcoming ? View.GONE : View.VISIBLE);

        // If special price is being show we ignore this
        if (TextUtils.isEmpty(specialPrice)) {
            retailPriceText.setText(AppUtils.formatPrice(productDetail.retailPrice));
        } else {
            retailPriceText.setText(AppUtils.formatPrice(selectedSku.retailPrice));
        }

        // Show pricemax if we have valid pricemax and special price is not being shown
        retailPriceMaxContainer.setVisibility((productDetail.retailPriceMax > 0) && TextUtils.isEmpty(specialPrice) ? View.VISIBLE : View.GONE);
        retailPriceMaxText.setText(AppUtils.formatPrice(productDetail.retailPriceMax));

        // Hide price max row if we have valid pricemax and special price is not being shown
        retailPriceMaxRow.setVisibility((productDetail.retailPriceMax > 0) && TextUtils.isEmpty(specialPrice) ? View.GONE : View.VISIBLE);
        // Strike-through and discount appear only when no price range is shown, that is, when
        // there is no valid max price or a special price is present.
        strikeThroughRow.setVisibility(((selectedSku.retailPrice != selectedSku.regularPrice) && ((productDetail.retailPriceMax <= 0) || !TextUtils.isEmpty(specialPrice))) ? View.VISIBLE : View.GONE);
        regularPrice.setText(AppUtils.formatPrice(selectedSku.regularPrice));

        discountText.setVisibility((selectedSku.discount > 0) && ((productDetail.retailPriceMax <= 0) || !TextUtils.isEmpty(specialPrice)) ? View.VISIBLE : View.GONE);
        discountText.setText(getString(R.string.productDiscount, ("%" + selectedSku.discount)));

        // Exactly when a strike-through price is visible, the main symbol gets the MRP label.
        // Otherwise the MRP symbol switches to the plain rupee sign when a price range is shown.
        if ((!TextUtils.isEmpty(specialPrice) || (productDetail.retailPriceMax <= 0)) && selectedSku.retailPrice != selectedSku.regularPrice) {
            rupeeSymbolText.setText(getString(R.string.mrp_rupee_symbol));
        } else {
            rupeeSymbolText.setText(getString(R.string.rupee_symbol));
            mrpSymbolText.setText(getString(R.string.mrp_rupee_symbol));
            if ((productDetail.retailPriceMax > 0) && TextUtils.isEmpty(specialPrice)) {
                mrpSymbolText.setText(getString(R.string.rupee_symbol));
            } else {
                mrpSymbolText.setText(getString(R.string.mrp_rupee_symbol));
            }
        }

        // Stops at the first SKU that is out of stock yet wish-listable. The flag is only ever set
        // to true here, never cleared.
        for (ProductDetailResponse.SimpleSku simpleSku : mSkus) {
            if (simpleSku.availableQuantity < 1 && simpleSku.canWishList == 1) {
                hasWishListableSku = true;
                break;
            }
        }

        // A selected quantity of 1 is set only for an in-stock SKU. Otherwise the previous value
        // is kept.
        if (selectedSku.availableQuantity > 0) {
            selectedQuantity = 1;
        }

        // Disables both sets of buy buttons only when quantity is zero and wish-listing was not
        // enabled by the intent.
        if (quantity == 0 && canWishListFromIntent == 0) {
            binding.bottomActionLayout.addToCartButton.setEnabled(false);
            binding.bottomActionLayout.buyNowButton.setEnabled(false);
            atcButton.setEnabled(false);
            buyNowButton.setEnabled(false);
        }
    }

    public final void setSoldOutState(boolean disableButtons) {

        // True means the wishlist state: the bottom and inline buttons become enabled "add to wish
        // list" actions and buy-now is hidden. The bottom button shows only when the bottom bar is
        // allowed or the picker is open.
        if (disableButtons) {
            soldOutPrompt.setVisibility(View.GONE);
            soldOutPrompt.setText(getString(R.string.still_want_it));
            binding.bottomActionLayout.addToCartButton.setText(getString(R.string.add_to_wish_list));

            binding.bottomActionLayout.addToCartButton.setVisibility((shouldATCBottomVisible || fromPicker) ? View.VISIBLE : View.GONE);

            binding.bottomActionLayout.addToCartButton.setEnabled(true);
            binding.bottomActionLayout.buyNowButton.setVisibility(View.GONE);

            atcButton.setText(getString(R.string.add_to_wish_list));
            atcButton.setVisibility(View.VISIBLE);
            atcButton.setEnabled(true);

            buyNowButton.setVisibility(View.GONE);

            wishlistTextView.setVisibility(View.GONE);

            resetBottomPadding();
        } else {
            // False hides and disables every purchase control, including the size picker.
            binding.bottomActionLayout.addToCartButton.setEnabled(false);
            binding.bottomActionLayout.buyNowButton.setEnabled(false);

            resetBottomPadding();

            binding.bottomActionLayout.addToCartButton.setVisibility(View.GONE);
            binding.bottomActionLayout.buyNowButton.setVisibility(View.GONE);

            soldOutPrompt.setVisibility(View.GONE);
            binding.bottomActionLayout.addToCartButton.setText(bottomButtonText);
            binding.bottomActionLayout.addToCartButton.setTextColor(getResources().getColor(R.color.divider_pink));

            atcButton.setEnabled(false);
            atcButton.setVisibility(View.GONE);
            atcButton.setText(bottomButtonText);
            atcButton.setTextColor(getResources().getColor(R.color.divider_pink));

            buyNowButton.setVisibility(View.GONE);

            wishlistTextView.setVisibility(View.GONE);
            ageSizePickerLayout.setVisibility(View.GONE);
        }
    }

    public final void openSizeChart(String fromOfferProductsList) {
        Intent i = new Intent(this, SizeChartActivity.class);
        // The title and name are taken from the displayed product name, so this reflects whatever
        // was bound last.
        i.putExtra("INTENT_EXTRA_TITLE", getString(R.string.size_chart_for, productName.getText()));
        i.putExtra("TITLE_TEXT_COLOR", "WHITE");
        i.putExtra("INTENT_EXTRA_ID", mProductId);
        i.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
        i.putExtra("from_location", fromOfferProductsList);
        i.putExtra("name", productName.getText());
        i.putExtra("SIZE_CHART_VALUES", productDetail);
        startActivity(i);
    }

    public final void collectAttributes(HashMap map) {
        // Attribute names are lowercased and empty names or values are skipped, so the copies
        // below match regardless of how names were cased in the response.
        if (selectedSku != null && selectedSku.attrs != null && !selectedSku.attrs.isEmpty()) {
            HashMap<String, Object> attrs = new HashMap<>();
            for (int i = 0; i < selectedSku.attrs.size(); i++) {
                ProductDetailResponse.Attribute attribute = selectedSku.attrs.get(i);
                if (attribute != null) {
                    String key = attribute.name;
                    String value = attribute.value;
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        attrs.put(key.toLowerCase(), value);
                    }
                }
            }

            copyMapValue(map, attrs, "hbt", "hbt");
            copyMapValue(map, attrs, "taste", "taste");
            copyMapValue(map, attrs, "style", "style");
            copyMapValue(map, attrs, "season", "season");
            copyMapValue(map, attrs, "pattern", "pattern");
            copyMapValue(map, attrs, "character", "character");
            copyMapValue(map, attrs, "weave", "weave");
        }
    }

    public final void setProductReminder() {
        // Logged-out users are sent to login with flags set so that the reminder can be resumed
        // after login. No request is made in that case.
        if (!UserStatus.getInstance().getLoginStatus()) {
            fromLogin = true;
            fromLoginForReminder = true;
            loggedInFromCart = false;
            redirectToLogin("Product details", "Reminder button", "REDIRECT_PRODUCT_REMINDER", null);
            return;
        }

        fromLogin = false;
        fromLoginForReminder = false;
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("boutiqueId", boutiqueId);
        params.put("productId", mProductId);
        BoutiquePLPApiFactory.getInstance().setBoutiqueReminder(params, new BoutiqueReminderCallback(this));
    }

    public final void resetBottomPadding() {
        // Multiplying by zero always yields zero bottom padding.
        binding.productDetailList.setPadding(0, 0, 0, (int) (UiDimens.density * 0));
        binding.productDetailList.requestLayout();
    }

    public final void addToCart3(boolean buyNow) {

        // A user type carried by this screen takes precedence over the stored one.
        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            PreferenceHelper.setAtcUserType(getAddToCartUserType);
        } else {
            String atcUserType = PreferenceHelper.getUserType();
            // When the stored user type is empty, it becomes "unknown". When logged in, any guest
            // type ("GU", "GUNB", "GURB") or a "NULL"/"NONE" value also becomes "unknown". When
            // logged out, only "NULL"/"NONE" are replaced and guest types are kept. Comparison
            // ignores case.
            if (TextUtils.isEmpty(atcUserType) || (UserStatus.getInstance().getLoginStatus()
                    ? (atcUserType.equalsIgnoreCase("GU")
                    || atcUserType.equalsIgnoreCase("GUNB")
                    || atcUserType.equalsIgnoreCase("GURB")
                    || atcUserType.equalsIgnoreCase("NULL")
                    || atcUserType.equalsIgnoreCase("NONE"))
                    : (atcUserType.equalsIgnoreCase("NULL")
                    || atcUserType.equalsIgnoreCase("NONE")))) {
                atcUserType = "unknown";
            }

            PreferenceHelper.setAtcUserType(atcUserType);
        }

        fromLogin = false;
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("sku", selectedSku.skuId);
        params.put("quantity", selectedQuantity);

        // The origin defaults to this product only when none was set and a delivery pin code is
        // stored. Otherwise it stays null and is dropped from the request below.
        if (localAddFrom == null) {
            if (!TextUtils.isEmpty(AppPreferences.getInstance().getDeliveryPinCode())) {
                localAddFrom = "Product_" + productDetail.id;
            }
        }

        // A null detail string is logged as an error but does not stop the request. A "Cart"
        // detail always overrides the origin with this product.
        if (localAddFromDetails == null) {
            ErrorLogger.log(new NullPointerException());
        } else if (localAddFromDetails.equals("Cart")) {
            localAddFrom = "Product_" + productDetail.id;
        }

        params.put("addFrom", localAddFrom);
        params.put("addFromDetails", localAddFromDetails);

        // Copies only non-null values, so absent fields are omitted from the request rather than
        // sent as null.
        HashMap<String, Object> filtered = new HashMap<>();
        for (String key : params.keySet()) {
            if (params.get(key) != null)
                filtered.put(key, params.get(key));
        }

        // "atc_user" comes from this screen first, then from preferences. It is left out when both
        // are empty.
        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            filtered.put("atc_user", getAddToCartUserType);
        } else if (!TextUtils.isEmpty(PreferenceHelper.getAtcUser())) {
            filtered.put("atc_user", PreferenceHelper.getAtcUser());
        }

        ShoppingCartApiFactory.getInstance().addToCart(filtered, buyNow).enqueue(new AddToCartCallback(this, buyNow));
    }

    public final void addToWishList2() {
        // Same login redirect as the reminder, without the reminder flag.
        if (!UserStatus.getInstance().getLoginStatus()) {
            fromLogin = true;
            loggedInFromCart = false;
            redirectToLogin("Product details", "Wishlist button", "REDIRECT_WISHLIST", null);
            return;
        }

        fromLogin = false;
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", mProductId);
        if (selectedSku != null) {
            params.put("productName", selectedSku.productName);
            params.put("sku", selectedSku.skuId);
            params.put("skuName", selectedSku.productName);
        }
        params.put("wishCount", 1);
        params.put("boutiqueId", boutiqueId);
        HashMap<String, Object> filtered = new HashMap<>();
        for (String key : params.keySet()) {
            if (params.get(key) != null)
                filtered.put(key, params.get(key));
        }
        ProductApiFactory.getInstance().addToWishList(filtered, new AddToWishListCallback(this));
    }

    public final void hideSizePicker(boolean recommendProducts) {
        if (!isPurchasable) {
            binding.bottomActionLayout.addToCartButton.setText(getString(R.string.add_to_cart));
            binding.bottomActionLayout.buyNowButton.setText(getString(R.string.buy_now));
        }

        if (shouldATCBottomVisible) {
            binding.bottomActionLayout.addToCartButton.setVisibility(View.VISIBLE);
            binding.bottomActionLayout.buyNowButton.setVisibility(View.VISIBLE);
        } else {
            binding.bottomActionLayout.addToCartButton.setVisibility(View.GONE);
            binding.bottomActionLayout.buyNowButton.setVisibility(View.GONE);
        }

        isFromBuyNowBtn = false;
        fromPicker = false;
        binding.bottomActionLayout.addToCartButton.setEnabled(true);
        binding.bottomActionLayout.buyNowButton.setEnabled(true);
        atcButton.setEnabled(true);
        buyNowButton.setEnabled(true);

        // The size picker header, hidden while the picker was open, is restored for out-of-stock
        // purchasable products.
        if (isOutOfStock && isPurchasable && sizePickerHeader.getVisibility() == View.GONE) {
            sizePickerHeader.setVisibility(View.VISIBLE);
        }

        // Slides the picker's parent down by the full content height. It becomes INVISIBLE only
        // when the animation ends, and recommendation scrolling waits until then too.
        ObjectAnimator outAnimation = ObjectAnimator.ofFloat(sizePickerContainer.getParent(), "translationY", 0, contentView.getHeight());
        AnimatorSet openSet = new AnimatorSet();
        openSet.play(outAnimation);
        openSet.setDuration(350);
        openSet.start();
        // The listener is added after start(). Setting it in the same call still catches the end
        // event, because the animation ends asynchronously.
        openSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ((ViewGroup) sizePickerContainer.getParent()).setVisibility(View.INVISIBLE);

                if (recommendProducts) {
                    trackAndScrollToItem("Size picker",
                            getRecoFilter(ProductDetailPageVariantActivity.this),
                            false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public final void showSizePicker(boolean recommendProducts) {
        fromPicker = true;
        sizePickerHeader.setVisibility(View.GONE);
        // Buttons are enabled if either the selected SKU or any SKU has stock.
        atcButton.setEnabled((hasSelectedSkuStock || hasAnyStock));
        buyNowButton.setEnabled((hasSelectedSkuStock || hasAnyStock));
        binding.bottomActionLayout.addToCartButton.setEnabled((hasSelectedSkuStock || hasAnyStock));
        binding.bottomActionLayout.addToCartButton.setVisibility(View.GONE);
        binding.bottomActionLayout.buyNowButton.setVisibility(View.VISIBLE);
        binding.bottomActionLayout.buyNowButton.setEnabled((hasSelectedSkuStock || hasAnyStock));

        // One bottom button is reused for both actions, and its label follows which button opened
        // the picker.
        if (isFromBuyNowBtn) {
            binding.bottomActionLayout.buyNowButton.setText(getString(R.string.buy_now));
        } else {
            binding.bottomActionLayout.buyNowButton.setText(getString(R.string.add_to_cart));
        }

        ObjectAnimator inAnimator;
        // With recommendations, the picker stops one buy-now button height above the bottom so
        // that it clears that button.
        if (recommendProducts) {
            inAnimator = ObjectAnimator.ofFloat(binding.sizePickerLayout.sizePickerRoot, "translationY", contentView.getHeight(), -binding.bottomActionLayout.buyNowButton.getHeight());
        } else {
            inAnimator = ObjectAnimator.ofFloat(binding.sizePickerLayout.sizePickerRoot, "translationY", contentView.getHeight(), 0);
        }

        AnimatorSet enter = new AnimatorSet();
        enter.play(inAnimator);
        enter.setDuration(350);
        enter.setInterpolator(sDecelerator);

        enter.addListener(new SizePickerAnimatorListener(this, recommendProducts));
        enter.start();

    }

    public final synchronized void onPageComponentReady() {
        // Runs its body only on the second call: two page components must both report ready before
        // the list is shown. A third or later call increments past 2 and does nothing. The method
        // is synchronized so two components reporting at once cannot both read the same count.
        if (++pageComponentsCount == 2) {
            if (mAdapter != null) {
                // With an adapter, reveal of the list is deferred by 100 ms through a posted
                // runnable. Without one, the list is made visible and enabled at once.
                binding.productDetailList.postDelayed(new ProductDetailRunnable(this, 0), 100);
            } else {
                binding.productDetailList.setVisibility(View.VISIBLE);
                binding.productDetailList.setEnabled(true);
            }
        }
    }

    /**
     * Only "size" and "colour" keys are looked up, ignoring case. Any other key, or a missing
     * match, returns an empty string. The first matching attribute wins.
     */
    public final String getAttributeValue(String key) {
        if (selectedSku.attrs != null && !selectedSku.attrs.isEmpty()) {
            for (int i = 0; i < selectedSku.attrs.size(); i++) {
                if (selectedSku.attrs.get(i).name != null) {
                    if (key.equalsIgnoreCase("size")) {
                        if (selectedSku.attrs.get(i).name.equalsIgnoreCase("size")) {

                            return selectedSku.attrs.get(i).value;
                        }
                    } else if (key.equalsIgnoreCase("colour")) {
                        if (selectedSku.attrs.get(i).name.equalsIgnoreCase("colour")) {

                            return selectedSku.attrs.get(i).value;
                        }
                    }
                }
            }
        }

        return "";
    }

    @Override
    public final void onPinCodeChecked(PinCodeCheckResponse pinCodeCheckResponse, String pinCode) {
        if (pinCodeCheckResponse.simpleSkus != null) {
            for (String keyset : pinCodeCheckResponse.simpleSkus.keySet()) {
                if (!TextUtils.isEmpty(keyset) && pinCodeCheckResponse.simpleSkus.get(keyset) != null) {
                    // For every returned SKU id, the matching product SKU entries and the selected
                    // SKU get that SKU's delivery message, max days and highlight flag. Matching
                    // ignores case.
                    for (int i = 0; i < productDetail.simpleSkus.size(); i++) {
                        if (productDetail.simpleSkus.get(i) != null && !TextUtils.isEmpty(productDetail.simpleSkus.get(i).skuId)) {
                            if (productDetail.simpleSkus.get(i).skuId.equalsIgnoreCase(keyset)) {
                                productDetail.simpleSkus.get(i).deliveryMsg = pinCodeCheckResponse.simpleSkus.get(keyset).deliveryMsg;
                                productDetail.simpleSkus.get(i).maxDeliveryDays = pinCodeCheckResponse.simpleSkus.get(keyset).maxDeliveryDays;
                                productDetail.simpleSkus.get(i).highlightEDD = pinCodeCheckResponse.simpleSkus.get(keyset).highlightEDD;
                            }
                        }

                        if (selectedSku != null) {
                            if (!TextUtils.isEmpty(selectedSku.skuId)) {
                                if (selectedSku.skuId.equalsIgnoreCase(keyset)) {
                                    selectedSku.deliveryMsg = pinCodeCheckResponse.simpleSkus.get(keyset).deliveryMsg;
                                    selectedSku.maxDeliveryDays = pinCodeCheckResponse.simpleSkus.get(keyset).maxDeliveryDays;
                                    selectedSku.highlightEDD = pinCodeCheckResponse.simpleSkus.get(keyset).highlightEDD;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Delivery messages are kept when the response has none, but every edd field below is
        // overwritten even if null.
        if (pinCodeCheckResponse.deliveryMessages != null) {
            productDetail.deliveryMessages = pinCodeCheckResponse.deliveryMessages;
        }
        productDetail.edd = pinCodeCheckResponse.edd;
        productDetail.eddPrefix = pinCodeCheckResponse.eddPrefix;
        productDetail.pinCode = pinCode;
        productDetail.serviceable = pinCodeCheckResponse.serviceable;
        productDetail.eddColor = pinCodeCheckResponse.eddColor;
        productDetail.eddTextColor = pinCodeCheckResponse.eddTextColor;
        productDetail.noPinCodeMessage = pinCodeCheckResponse.noPinCodeMessage;
        productDetail.eddSuffix = pinCodeCheckResponse.eddSuffix;
        // The selected SKU is passed only when the adapter already holds a pin code. Otherwise the
        // delivery info is updated without a SKU.
        if (mAdapter != null && !TextUtils.isEmpty(mAdapter.getPinCode())) {
            updateDeliveryInfo(productDetail, selectedSku);
        } else {
            updateDeliveryInfo(productDetail, null);
        }

        eddChanged = true;
        // Dereferences the adapter unconditionally, unlike the guarded check above.
        mAdapter.notifyDataSetChanged();

        // The picker adapter is updated only inside the product adapter check.
        if (productAdapter != null) {
            productAdapter.setServiceable(pinCodeCheckResponse.serviceable);
            ageSizePickerAdapter.setServiceable(pinCodeCheckResponse.serviceable);
        }

        // The badge is hidden for an unserviceable pin code but never re-shown here when the code
        // is serviceable.
        if (deliveryBadge != null && !pinCodeCheckResponse.serviceable) {
            deliveryBadge.setVisibility(View.GONE);
        }
    }

}
