package in.zennobex.android.activity.parent;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.appindexing.internal.zzc;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.AgeSizePickerAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.factory.ProductApiFactory;
import in.zennobex.android.api.model.PinCodeCheckResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.application.AppPreferences;
import in.zennobex.android.application.DeepLinkHandler;
import in.zennobex.android.databinding.ActivityPdpBaselineBinding;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.helper.AnalyticsHelper;
import in.zennobex.android.helper.ScrollEventDispatcher;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.DeliveryMessage;
import in.zennobex.android.model.ScrollEventDataModel;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageBaselineActivity extends BaseActivity implements View.OnClickListener, ClickActions.CarouselListener, CartActionListener, HorizontalScrollListener.HorizontalScrollCallback, ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener, RecyclerView.r {

    private static final TimeInterpolator sDecelerator;
    private Button atcButton;
    private ActivityPdpBaselineBinding binding;
    private TextView productName;
    private TextView retailPrice;
    private int pageComponentsCount;
    private boolean shouldATCBottomVisible;
    private boolean peopleAlsoLikeScrollEventStarted, showPeopleAlsoLikeCarousel, loggedInFromCart,
            fromLogin;
    private ProductDetailAdapter mAdapter;
    private int imageCount;
    private boolean scrollEventStarted;
    private ScrollEventDataModel peopleAlsoLikeScrollData;
    private ScrollHelper peopleAlsoLikeScrollHelper;
    private ScrollEventDataModel mHorizontalScrollData;
    private ScrollHelper mScrollHelper;
    private List<DeliveryMessage> deliveryMessages;
    private boolean eddChanged;
    private String localAddFromDetails;
    private String boutiqueId;
    private AgeSizePickerAdapter ageSizePickerAdapter;
    private int mProductId;

    public final void addProductToWishlist() {
        // Without a login the user is sent to the login screen instead. fromLogin is set and
        // loggedInFromCart is cleared, so the return path can tell the flow came from the wishlist
        // and not from the cart.
        if (!UserStatus.getInstance().getLoginStatus()) {
            fromLogin = true;
            loggedInFromCart = false;
            redirectToLogin("Product details", "Wishlist button", "REDIRECT_WISHLIST", null);
            return;
        }
        fromLogin = false;
        showLoader();
        HashMap<String, Object> param = new HashMap<>();
        param.put("productId", mProductId);
        if (selectedSku != null) {
            param.put("productName", selectedSku.productName);
            param.put("sku", selectedSku.skuId);
            param.put("skuName", selectedSku.productName);
        }
        param.put("wishCount", 1);
        param.put("boutiqueId", boutiqueId);
        HashMap<String, Object> requestMap = new HashMap<>();
        // Null values are dropped before the request is built. For example, boutiqueId is left out
        // when it is null, and productName, sku and skuName are left out when no SKU is selected.
        for (String key : param.keySet()) {
            if (param.get(key) != null) {
                requestMap.put(key, param.get(key));
            }
        }
        ProductApiFactory.getInstance().addToWishList(requestMap, new WishlistCallback(this));
    }

    public final void hideSizePicker(boolean fromSizePicker) {
        binding.atcBottomLayout.atcBottomContainer.setEnabled(true);
        atcButton.setEnabled(true);
        if (shouldATCBottomVisible) {
            binding.atcBottomLayout.atcBottomContainer.setVisibility(View.VISIBLE);
        } else {
            binding.atcBottomLayout.atcBottomContainer.setVisibility(View.GONE);
        }
        // The sticky bar is shown again only when both the size selector and the ATC row were on
        // screen, and only if the bar is currently gone.
        if (isSizeSelectorShown && isAtcRowShown && stickyBar.getVisibility() == View.GONE) {
            stickyBar.setVisibility(View.VISIBLE);
        }
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(
                sizePickerContainer.getParent(), "translationY", 0,
                bottomBar.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(moveUp);
        animatorSet.setDuration(350L);
        animatorSet.start();
        // The listener is added after start(). This still works because the animation's end
        // callback fires on a later frame.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ((ViewGroup) sizePickerContainer.getParent()).setVisibility(View.INVISIBLE);
                if (fromSizePicker) {
                    scrollToSection("Size picker", getRecoFilter(ProductDetailPageBaselineActivity.this), false);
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

    public final void slideAtcBottomBar(final boolean slideUp) {
        // The bottom bar is forced visible and the sticky bar hidden before animating, so the two
        // never show together. The button is enabled when the SKU can either be added to the cart
        // or used for a notify-me request.
        binding.atcBottomLayout.atcBottomContainer.setVisibility(View.VISIBLE);
        stickyBar.setVisibility(View.GONE);
        binding.atcBottomLayout.atcBottomContainer.setEnabled(canAddToCart || canNotifyMe);
        atcButton.setEnabled(canAddToCart || canNotifyMe);
        ObjectAnimator moveUp;
        if (slideUp) {
            // Sliding up moves the picker from the bottom bar's height to just above the ATC
            // container, using its negative height. Sliding down returns the picker to 0.
            moveUp = ObjectAnimator.ofFloat(
                    binding.sizePickerLayout.sizePickerRoot, "translationY", bottomBar.getHeight(),
                    -binding.atcBottomLayout.atcBottomContainer.getHeight());
        } else {
            moveUp = ObjectAnimator.ofFloat(
                    binding.sizePickerLayout.sizePickerRoot, "translationY", bottomBar.getHeight(), 0);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(moveUp);
        animatorSet.setDuration(350L);
        animatorSet.setInterpolator(sDecelerator);
        animatorSet.addListener(new SlideAnimatorListener(this, slideUp));
        animatorSet.start();
    }

    public final synchronized void onPageComponentReady() {
        ++pageComponentsCount;
        // The page counts as ready only when the second component reports in. The check is ==
        // rather than >=, so a third call does nothing. The method is synchronized so two
        // components reporting at once cannot both see the same count.
        if (pageComponentsCount == 2) {
            //all pdp content is ready
            if (mAdapter != null) {
                // When the adapter exists, showing the content is handed to PdpRunnable after a
                // 100 ms delay instead of being done inline here.
                binding.pdpContent.postDelayed(new PdpRunnable(this, 1), 100);
            } else {
                binding.pdpContent.setVisibility(View.VISIBLE);
                binding.pdpContent.setEnabled(true);
            }
        }
    }

    public final String getAttributeValue(String key) {
        // Only the names "size" and "colour" are matched, ignoring case. Any other key, or a SKU
        // with no matching attribute, gives an empty string. selectedSku must be non-null here.
        if (selectedSku.attrs != null && !selectedSku.attrs.isEmpty()) {
            for (int i = 0; i < selectedSku.attrs.size(); i++) {
                if (selectedSku.attrs.get(i).name != null) {
                    if (key.equalsIgnoreCase("size")) {
                        if (selectedSku.attrs.get(i).name.equalsIgnoreCase("size")) {
                            return selectedSku.attrs.get(i).value;
                        }
                    } else if (key.equalsIgnoreCase("colour") &&
                            selectedSku.attrs.get(i).name.equalsIgnoreCase("colour")) {
                        return selectedSku.attrs.get(i).value;
                    }
                }
            }
        }
        return "";
    }

    public final ArrayList<String> getSkuIds() {
        ArrayList<String> skuIds = new ArrayList<>();
        if (productResponse.simpleSkus != null && !productResponse.simpleSkus.isEmpty()) {
            for (int i = 0; i < productResponse.simpleSkus.size(); i++) {
                if (productResponse.simpleSkus.get(i) != null && !TextUtils.isEmpty(productResponse.simpleSkus.get(i).skuId)) {
                    skuIds.add(productResponse.simpleSkus.get(i).skuId);
                }
            }
        }
        return skuIds;
    }

    public final HashMap getAnalyticsParams() {
        HashMap<String, Object> params = new HashMap<>();

        if (!TextUtils.isEmpty(productResponse.id)) {
            params.put("product_id", productResponse.id);
        }

        if (!TextUtils.isEmpty(selectedSku.skuId)) {
            params.put("sku", selectedSku.skuId);
        }

        params.put("price", selectedSku.retailPrice);
        params.put("mrp", selectedSku.regularPrice);
        // discount is sent as text with a percent sign. For example, 20 is sent as "20%".
        params.put("discount_percentage", selectedSku.discount + "%");
        params.put("quantity", quantity);
        // subtotal is the unit retail price times quantity. For example, 499.0 × 2 gives 998.0.
        params.put("subtotal", selectedSku.retailPrice * quantity);

        if (selectedSku.deliveryDate != null) {
            // The pattern uses hh, a 12-hour clock without an AM/PM marker. So 14:05 is written as
            // 02:05. Locale.ENGLISH keeps the digits the same whatever the device locale is.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
            String deliveryDate = format.format(selectedSku.deliveryDate);
            params.put("delivery_date", deliveryDate);
        }

        params.put("delivery_days", selectedSku.maxDeliveryDays);

        if (!TextUtils.isEmpty(selectedSku.productName)) {
            params.put("name", selectedSku.productName);
        }

        if (!TextUtils.isEmpty(productResponse.categoryName)) {
            params.put("category", productResponse.categoryName);
        }

        if (!TextUtils.isEmpty(productResponse.subcategoryName)) {
            params.put("subcategory", productResponse.subcategoryName);
        }

        if (!TextUtils.isEmpty(productResponse.productTypeName)) {
            params.put("product_type", productResponse.productTypeName);
        }

        if (!TextUtils.isEmpty(productResponse.subProductTypeName)) {
            params.put("subproduct_type", productResponse.subProductTypeName);
        }

        if (!TextUtils.isEmpty(productResponse.brandName)) {
            params.put("brand", productResponse.brandName);
        }

        if (!TextUtils.isEmpty(selectedSku.gender)) {
            params.put("gender", selectedSku.gender);
        }

        if (!TextUtils.isEmpty(sizeSelection)) {
            params.put("size_selection", sizeSelection);
        }

        params.put("from_age", selectedSku.fromAge);
        params.put("to_age", selectedSku.toAge);

        if (selectedSku.isPresale == 1) {
            params.put("preorder", "Yes");
        }

        if (selectedSku.onSale == 1) {
            params.put("sale", "Yes");
        }

        params.put("size", getAttributeValue("size"));
        params.put("colour", getAttributeValue("colour"));
        
        params.put("add_from_details", localAddFromDetails);

        addAttributeFilters(params);

        // This null check comes after selectedSku has already been dereferenced many times above.
        // The method therefore needs selectedSku and productResponse to be non-null from the
        // start.
        if (selectedSku != null && !TextUtils.isEmpty(selectedSku.merchType)) {
            params.put("merch_type", selectedSku.merchType);
        }
        if (!TextUtils.isEmpty(productResponse.country)) {
            params.put("v_country", productResponse.country);
        }
        params.put("from_screen", "Product details");

        if (!TextUtils.isEmpty(PreferenceHelper.getAtcUser())) {
            params.put("atc_user", PreferenceHelper.getAtcUser());
        }
        if (imageCount > 0) {
            params.put("image_count", imageCount);
        }
        addImageUrl(productResponse, params);

        return params;
    }

    public final ProductDetailResponse.SimpleSku getCheapestAvailableSku() {
        float cheapestPrice = -1;
        ProductDetailResponse.SimpleSku cheapestSku = null;
        for (int i = 0; i < productResponse.simpleSkus.size(); i++) {
            float price = productResponse.simpleSkus.get(i).retailPrice;
            int quantity = productResponse.simpleSkus.get(i).availableQuantity;
            // The first SKU is always taken as the starting candidate whatever its stock, because
            // cheapestPrice starts at -1. A later SKU replaces it only when it is both cheaper and
            // has availableQuantity above zero. For example, with prices 500 (out of stock), 400
            // (in stock) and 300 (out of stock), the result is the 400 SKU. With one SKU, that SKU
            // is returned even if its quantity is 0. With an empty list, the result is null.
            if (cheapestPrice == -1 || cheapestPrice > price && quantity > 0) {
                cheapestPrice = price;
                cheapestSku = productResponse.simpleSkus.get(i);
            }
        }
        return cheapestSku;
    }

    @Override
    public final void onPinCodeChecked(PinCodeCheckResponse response, String pincode) {
        if (response.simpleSkus != null) {
            // Each pincode result is matched to a SKU by skuId, ignoring case. Only the delivery
            // fields are copied across. Blank keys and null entries are skipped.
            for (String key : response.simpleSkus.keySet()) {
                if (!TextUtils.isEmpty(key) && response.simpleSkus.get(key) != null) {
                    for (int i = 0; i < productResponse.simpleSkus.size(); i++) {
                        if (productResponse.simpleSkus.get(i) != null && !TextUtils.isEmpty(productResponse.simpleSkus.get(i).skuId) &&
                                productResponse.simpleSkus.get(i).skuId.equalsIgnoreCase(key)) {
                            productResponse.simpleSkus.get(i).deliveryMsg = response.simpleSkus.get(key).deliveryMsg;
                            productResponse.simpleSkus.get(i).maxDeliveryDays = response.simpleSkus.get(key).maxDeliveryDays;
                            productResponse.simpleSkus.get(i).highlightEDD = response.simpleSkus.get(key).highlightEDD;
                            productResponse.simpleSkus.get(i).eddSecondaryMsg = response.simpleSkus.get(key).eddSecondaryMsg;
                        }

                        // selectedSku may be a separate object from the list entries, so its
                        // delivery fields are refreshed on their own.
                        if (selectedSku != null && !TextUtils.isEmpty(selectedSku.skuId) && selectedSku.skuId.equalsIgnoreCase(key)) {
                            selectedSku.deliveryMsg = response.simpleSkus.get(key).deliveryMsg;
                            selectedSku.maxDeliveryDays = response.simpleSkus.get(key).maxDeliveryDays;
                            selectedSku.highlightEDD = response.simpleSkus.get(key).highlightEDD;
                            selectedSku.eddSecondaryMsg = response.simpleSkus.get(key).eddSecondaryMsg;
                        }
                    }
                }
            }
        }

        // The delivery messages are replaced only when the response carries them. The EDD fields
        // below are always overwritten, even with null.
        if (response.deliveryMessages != null) {
            productResponse.deliveryMessages = response.deliveryMessages;
        }

        productResponse.edd = response.edd;
        productResponse.eddPrefix = response.eddPrefix;
        productResponse.pinCode = pincode;
        productResponse.serviceable = response.serviceable;
        productResponse.eddColor = response.eddColor;
        productResponse.eddTextColor = response.eddTextColor;
        productResponse.noPinCodeMessage = response.noPinCodeMessage;
        productResponse.eddSuffix = response.eddSuffix;
        productResponse.eddSecondaryMsg = response.eddSecondaryMsg;
        productResponse.visualCues = response.visualCues;
        renderVisualCues(productResponse.visualCues);

        // SKU-specific delivery information is shown only after a size has been chosen. Otherwise
        // the product-level values are used.
        if (mAdapter != null && !TextUtils.isEmpty(mAdapter.getSelectedSize())) {
            updateDeliveryInfo(productResponse, selectedSku);
        } else {
            updateDeliveryInfo(productResponse, null);
        }
        eddChanged = true;
        // mAdapter is used here without a null check, so this callback needs the adapter to exist
        // already.
        mAdapter.notifyDataSetChanged();
        if (productAdapter != null) {
            productAdapter.setServiceable(response.serviceable);
            // ageSizePickerAdapter is updated only when productAdapter is non-null. The code
            // expects both adapters to exist together.
            ageSizePickerAdapter.setServiceable(response.serviceable);
        }
        if (serviceabilityView != null && !response.serviceable) {
            serviceabilityView.setVisibility(View.GONE);
        }
    }

    public final zzc getAppIndexingAction() {
        com.google.firebase.appindexing.a action = new com.google.firebase.appindexing.a("CommentAction");
        String note = productName.getText().toString().trim();
        String url = "https://www.shop.example/product/" + mProductId;
        action.c(note, url);
        com.google.firebase.appindexing.b builder = new com.google.firebase.appindexing.b();
        builder.a();
        action.b(builder);
        return action.a();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (resultCode) {
                // Under RESULT_OK, only request 2059 with a logged-in user records the login.
                // Every other RESULT_OK result is consumed without reaching super.
                case RESULT_OK:
                    if (requestCode == 2059
                            && UserStatus.getInstance().getLoginStatus()) {
                        AnalyticsHelper.trackLogin(ProductDetailPageBaselineActivity.this,
                                "Product details", "Wishlist button");
                    }
                    break;
                // This case matches the result code 2060, not the request code.
                case 2060:
                    toggleWishlist();
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    @Override
    public final void onBackPressed() {
        // While the size picker is open, back only closes the picker and clears an unavailable
        // selection. The activity stays open.
        if (binding.sizePickerLayout.sizePickerRoot.getVisibility() == View.VISIBLE) {
            clearUnavailableSelection();
            hideSizePicker(false);
        } else {
            Intent intent = new Intent();
            if (productResponse != null) {
                intent.putExtra("wishlistId", productResponse.wishlistId);
                intent.putExtra("productId", productResponse.id);
                intent.putExtra("isWishlisted", productResponse.isWishlisted);
            }
            if (getIntent() != null) {
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
            }
            // The wishlist state and list position are returned with RESULT_CANCELED. This lets
            // the caller refresh its row even though the result is not OK.
            setResult(RESULT_CANCELED, intent);
            if (!TextUtils.isEmpty(AppPreferences.getInstance().getPendingData())) {
                AppPreferences.getInstance().clearPendingData();
            }
            // All pending network requests are cancelled before leaving, so their callbacks do not
            // run against a finished activity.
            RetrofitApiBuilder.getInstance().cancelAllRequests();
            if (getIntent().getStringExtra("fromPLP") != null && !getIntent().getStringExtra("fromPLP").equalsIgnoreCase("boutique")) {
                finish();
            } else if ("Cart".equalsIgnoreCase(getIntent().getStringExtra("FROM_SCREEN"))) {
                finish();
            } else if (getIntent().getBooleanExtra("EXTERNAL_ACTION", false) && !getIntent().getBooleanExtra("TASK_STACK_BUILDER_EXISTS", false)) {
                finish();
                DeepLinkHandler.launchHome(this, getIntent());
            } else {
                finish();
            }
        }
        // The horizontal-scroll analytics are reported only if scrolling actually began. The data
        // is then cleared so the same back press cannot report it twice. This also runs when back
        // only closed the size picker.
        if (mHorizontalScrollData != null && scrollEventStarted) {
            trackUserBackPressed(mScrollHelper, mHorizontalScrollData, false);
            ScrollEventDispatcher.getInstance().reset();
            mHorizontalScrollData = null;
            mScrollHelper = null;
        }
        // The "people also like" carousel is tracked separately. It is reported only when the
        // carousel was shown and its scrolling had started.
        if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollEventStarted && showPeopleAlsoLikeCarousel) {
            trackUserBackPressed(peopleAlsoLikeScrollHelper, peopleAlsoLikeScrollData, true);
            ScrollEventDispatcher.getInstance().reset();
            peopleAlsoLikeScrollData = null;
            peopleAlsoLikeScrollHelper = null;
        }
    }
}
