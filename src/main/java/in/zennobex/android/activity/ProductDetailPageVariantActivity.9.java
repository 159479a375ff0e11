package in.zennobex.android.activity;

import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.adapter.AttributePagerAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.analytics.AnalyticsTracker;
import in.zennobex.android.api.factory.WishListApiFactory;
import in.zennobex.android.api.response.ProductAttributes;
import in.zennobex.android.api.response.ProductAttributesListResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.databinding.PdpLayoutBinding;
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

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageVariantActivity extends BaseActivity implements View.OnClickListener,
        ClickActions.CarouselListener,
        CartActionListener,
        HorizontalScrollListener.HorizontalScrollCallback,
        ScrollHelper.OnSizeSelectedListener,
        GestureDetector.OnGestureListener,
        RecyclerView.r {

    private static final String PRODUCT_ID = "productId";
    private static final String PRICE = "price";
    private static final String REDIRECT_ADD_TO_WISHLIST_FROM_PLP = "REDIRECT_ADD_TO_WISHLIST_FROM_PLP";
    private PdpLayoutBinding binding;
    private boolean showSizePicker;
    private int mProductId;
    private ProductDetailAdapter mAdapter;
    private boolean isFromUpcoming;
    private ScrollEventDataModel mHorizontalScrollData;
    private RecommendedProductsAdapter mRecommendedProductsAdapter;
    private ScrollHelper mScrollHelper;
    private String productShippingInfo;
    private String selectedSize;
    private boolean isFromBuyNowBtn;
    private int canWishListFromIntent;
    public final HashMap<String, Boolean> booleanFlagMap;

    public final void onRecommendedPageScrolled(final int position) {
        // Runs only when the page moves past the furthest index seen so far and is still inside
        // the recommended list, so scrolling back never lowers the stored index.
        if (mScrollHelper != null && mRecommendedProductsAdapter != null && position > mScrollHelper.getCurrentIndex()
                && position < mRecommendedProductsAdapter.getRecommendedCount()) {
            // The index is stored one past the position.
            mScrollHelper.setCurrentIndex(position + 1);
            try {
                // A failure building the scroll event data is logged and dropped, so scrolling
                // keeps working.
                mHorizontalScrollData.addAllExtraEventData(
                        buildFilterMap(mScrollHelper.getCurrentIndex(), mScrollHelper.getItemCount(),
                                mRecommendedProductsAdapter));
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
    }

    @Override
    public final void refreshSkuDetails() {
        // Copied once so the null check and the delivery-info call read the same response.
        ProductDetailResponse productDetailResponse = productResponse;
        if (mAdapter != null) {
            // Shipping info is updated only when the response asks for it; selectedSku is read
            // without a null check here.
            if (productDetailResponse != null && productDetailResponse.showShippingInfo)
                mAdapter.updateShippingInfo(this.productShippingInfo,
                        selectedSku.shippingReturnInfoForSku);
            mAdapter.setLoading(false);
            // Choosing a SKU closes the size picker, and the selected size comes from that SKU.
            showSizePicker = false;
            selectedSize = getSizeFromSku(selectedSku);
            updateDeliveryInfo(productDetailResponse, selectedSku);
            mAdapter.setSelectedSize(getSizeFromSku(selectedSku));
            trackSizeSelectionClicked(false, true);
        }
    }

    public final void toggleWishlist() {
        // Logged-out users are sent to login with a request code and the wishlist redirect type,
        // so the like can resume after login.
        if (!UserStatus.getInstance().getLoginStatus()) {
            redirectToLogin("Photo details", "Like button",
                    REDIRECT_ADD_TO_WISHLIST_FROM_PLP, 2059);
        } else {
            if (productResponse != null) {
                // The like button toggles: add when the product is not wishlisted, otherwise
                // remove it by its wishlist id.
                if (!productResponse.isWishlisted) {
                    HashMap<String, Object> map = new HashMap<>();
                    if (productResponse != null) {
                        map.put(PRODUCT_ID, productResponse.id);
                    }

                    // The SKU and its price are sent only when a SKU is chosen, its id passes the
                    // check and SKU-level wishlisting is allowed; otherwise the product-level
                    // price is used.
                    if (selectedSku != null && androidx.datastore.preferences.b.b(selectedSku.skuId)
                            && canAddToWishList && isSkuSelectionAllowed) {
                        map.put("sku", selectedSku.skuId);
                        map.put(PRICE, selectedSku.retailPrice);
                    } else if (productResponse != null) {
                        map.put(PRICE, productResponse.retailPrice);
                    }
                    WishListApiFactory.getInstance().moveToWishList(map, new MoveToWishListCallback(this, productResponse));
                } else {
                    WishListApiFactory.getInstance().removeFromWishList(productResponse.wishlistId,
                            new RemoveFromWishListCallback(this));
                }
            }
        }
    }

    public final void handleBuyNowClick(final Boolean isFromBuyNowButtonClick) {
        // Only for the go-to-cart path, when a size is still needed, an intent is opened instead;
        // the string choice below therefore always gives go_to_cart.
        if (isSizeSelectionRequired(selectedSku) && !isFromBuyNowButtonClick) {
            startActivity(AppUtils.buildIntent(this,
                    "Product details",
                    getResources().getString(isFromBuyNowButtonClick ? R.string.buy_now : R.string.go_to_cart)));
        } else {
            if (isFromBuyNowButtonClick) {
                HashMap mp = new HashMap();
                mp.put("from_screen", "Product details");
                mp.put("product_id", mProductId);
                AnalyticsTracker.getInstance().trackEvent("buynow_clicked", mp, true, true);
            }

            // Stored before any action so later callbacks know whether this began as buy now.
            isFromBuyNowBtn = isFromBuyNowButtonClick;
            if (isFromUpcoming) {
                setProductReminder();
            } else {
                // Products with both size options and variants go to the wishlist, not the cart.
                if (hasSizeOptions && hasVariants) {
                    addToWishList();
                } else {
                    // Goes on only if the size picker is visible, no SKU exists or the SKU is
                    // selected; otherwise the size error and picker are shown.
                    if (binding.sizeSelectionLayout.sizeSelectionView.getVisibility() == View.VISIBLE
                            || (selectedSku == null || selectedSku.isSelected)) {
                        if (selectedSku != null) {
                            // Out-of-stock SKUs go to the wishlist only when both the SKU and the
                            // product allow it.
                            if (selectedSku.availableQuantity < 1 && selectedSku.canWishList == 1 && canAddToWishList) {
                                hideSizePicker(false);
                                addToWishList();
                            } else if (selectedSku.availableQuantity >= 1) {
                                // A sizeIndex of -1 means no size is chosen, which brings up the
                                // no-size alert.
                                if ((hasSizeOptions || canAddToWishList) && sizeIndex != -1) {
                                    // For an unserviceable pin code the user confirms before the
                                    // cart add goes ahead.
                                    if (!productResponse.serviceable) {
                                        hideSizePicker(false);
                                        DialogUtils.showConfirmationDialog(ProductDetailPageVariantActivity.this, "", getString(R.string.non_serrviceable_message, productResponse.pinCode), new ContinueCartCallback(ProductDetailPageVariantActivity.this,
                                                        isFromBuyNowButtonClick), getString(R.string.continue_cart), new CancelCartCallback(),
                                                getString(R.string.cancel), true);
                                    } else {
                                        hideSizePicker(false);
                                        addToCart(isFromBuyNowButtonClick);
                                    }
                                } else {
                                    DialogUtils.showAlertDialog(this, getString(R.string.query_alert), getString(R.string.no_size_title));
                                }
                            } else if (!canAddToWishList) {
                                DialogUtils.showAlertDialog(this, canWishListFromIntent == 1
                                                ? getString(R.string.query_alert_wishlist)
                                                : getString(R.string.query_alert),
                                        getString(R.string.no_size_title));
                            }
                        }
                    } else {
                        if (productAdapter != null) {
                            productAdapter.setSizeError(true);
                        }
                        showSizePicker(true);
                    }
                }
            }
        }
    }

    public final void redirectToLogin(String itemType, String categoryName, String type, Integer productId) {
        // A null productId starts plain login; otherwise login starts for a result carrying the
        // product id.
        if (productId == null)
            LoginActivity.Companion.startLogin(this, itemType, categoryName, "MOBILE_LOGIN", type, false, null);
        else
            LoginActivity.Companion.startLoginForResult(this, itemType, categoryName, "MOBILE_LOGIN", type, null, productId);
    }

    @Override
    public final boolean onDown(final MotionEvent e) {
        return false;
    }

    @Override
    public final void onLongPress(final MotionEvent e) {
    }

    @Override
    public final void onShowPress(final MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent e) {
        return false;
    }

    public static final class AttributeTabListener
            implements TabLayout.d {

        public final AttributePagerAdapter pagerAdapter;
        public final FragmentActivity host;
        public final ProductAttributesListResponse attributesResponse;


        public AttributeTabListener(FragmentActivity host, AttributePagerAdapter pagerAdapter, ProductAttributesListResponse attributesResponse) {
            this.pagerAdapter = pagerAdapter;
            this.host = host;
            this.attributesResponse = attributesResponse;
        }

        @Override
        public final void a(TabLayout.g selectedTabView) {
            // Tracking and layout sync need the activity's binding and flag map; other hosts only
            // get the fragment swap below.
            if (host instanceof ProductDetailPageVariantActivity) {
                ProductDetailPageVariantActivity activity = (ProductDetailPageVariantActivity) host;
                ProductDetailPageVariantActivity.setSelectedTabPosition(activity, selectedTabView.g());
                // Both the inline and the sticky tab layouts are set to the same tab so they stay
                // in step.
                ProductDetailPageVariantActivity.getBinding(activity).productAttributesLayout.attributesContent.attributesTabLayout.u(selectedTabView, true);
                ProductDetailPageVariantActivity.getBinding(activity).stickyAttributesLayout.attributesTabLayout.u(selectedTabView, true);
                if (ProductDetailPageVariantActivity.getBinding(activity).stickyHeaderLayout.stickyHeaderView.getVisibility() == View.VISIBLE) {
                    // Scrolls over 250 ms to the list height, and only while the sticky header is
                    // showing.
                    ProductDetailPageVariantActivity.getBinding(activity).pdpScrollView
                            .w(ProductDetailPageVariantActivity.getListViewHeight(activity), 250, false);
                }
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                // Screen height in dp: for example 1920 px at density 3.0 gives 640 dp, which is
                // converted back to pixels as the container's minimum height so short attribute
                // content still fills the screen.
                final float dpHeight = displayMetrics.heightPixels / displayMetrics.density;
                ProductDetailPageVariantActivity.getBinding(activity).productAttributesLayout.attributesContent.attributesContainer
                        .setMinimumHeight(AppUtils.toPixels(dpHeight, activity));
                if (selectedTabView.g() > 0) {
                    if (attributesResponse != null && attributesResponse.getProductRecommendAttributeList() != null) {
                        // A tab flagged false is only unflagged on its next selection, not tracked again
                        if (!activity.booleanFlagMap.containsKey(selectedTabView.i().toString())
                                || activity.booleanFlagMap.get(selectedTabView.i().toString()).booleanValue()) {
                            ProductDetailPageVariantActivity.trackProductAttributeTabClick(activity,
                                    (ProductAttributes) attributesResponse.getProductRecommendAttributeList().get(selectedTabView.g() - 1));
                            activity.booleanFlagMap.put(selectedTabView.i().toString(), false);
                        } else {
                            activity.booleanFlagMap.remove(selectedTabView.i().toString());
                        }
                    }
                }
            }

            // The fragment is swapped for every host, and the tag "f" plus the position names it
            // per tab.
            Fragment fragment = pagerAdapter.getItem(selectedTabView.g());
            FragmentManager fm = host.getSupportFragmentManager();
            androidx.fragment.app.a transaction = android.support.v4.media.session.e.k(fm, fm);
            transaction.n(R.anim.fade_in, R.anim.fade_out, 0, 0);
            transaction.m(R.id.pdp_product_attributes_container, fragment, "f" + selectedTabView.g());
            transaction.q(true);
        }

        @Override
        public final void b(TabLayout.g selectedTabView) {

        }
    }
}
