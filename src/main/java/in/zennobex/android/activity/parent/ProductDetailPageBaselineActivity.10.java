package in.zennobex.android.activity.parent;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.adapter.AgeSizePickerAdapter;
import in.zennobex.android.adapter.ProductAttributesPagerAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.analytics.AnalyticsTracker;
import in.zennobex.android.api.factory.WishListApiFactory;
import in.zennobex.android.api.response.ProductAttributes;
import in.zennobex.android.api.response.ProductAttributesListResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.databinding.ActivityPdpBaselineBinding;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.ScrollEventDataModel;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.ClickActions;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageBaselineActivity extends BaseActivity implements View.OnClickListener, ClickActions.CarouselListener, CartActionListener, HorizontalScrollListener.HorizontalScrollCallback, ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener, RecyclerView.r {
    public final HashMap<String, Boolean> tabAttributeStates = new HashMap<>();
    private int mProductId;
    private ProductDetailAdapter mAdapter;

    private RecommendedProductsAdapter mRecommendedProductsAdapter;
    private RecommendedProductsAdapter peopleAlsoLikeRecommendedProductsAdapter;
    private TextView soldOutPrompt;
    private TextView wishlistTextView;
    private String selectedSize;
    private AgeSizePickerAdapter ageSizePickerAdapter;
    private List<ProductDetailResponse.SimpleSku> mSkus;
    private String productShippingInfo;
    private String bottomButtonText;
    private boolean showSizePicker;
    private int imageCount;
    private Map<String, Object> localAttributionDataForScroll;
    private String plpNameForScrollEvent;
    private Button atcButton;
    private ActivityPdpBaselineBinding binding;

    @Override
    public final void updateBottomButton() {
        updatePriceViews();

        // Price views are refreshed before this check, so they still update when
        // skipBottomButtonUpdate suppresses the button changes.
        if (!skipBottomButtonUpdate) {
            // An available quantity below 1 counts as out of stock, so a quantity of 0 or any
            // negative value takes the sold-out path.
            if (selectedSku.availableQuantity < 1) {
                // SKU is out of stock
                updateAddToCartState(selectedSku.canWishList == 1);
            } else {
                wishlistTextView.setVisibility(View.GONE);

                // Both the bottom action bar button and atcButton get the same enabled state, text
                // and colour, so they always show matching labels.
                binding.bottomActionBar.addToCartButton.setEnabled(true);
                atcButton.setEnabled(true);
                soldOutPrompt.setVisibility(View.GONE);

                // "Add to cart" shows only for a selected SKU that is not yet in the cart; any
                // other case shows "Go to cart".
                if (!isSkuInCart(selectedSku) && selectedSku.isSelected) {
                    binding.bottomActionBar.addToCartButton.setText(getString(R.string.add_to_cart));
                    atcButton.setText(getString(R.string.add_to_cart));
                } else {
                    binding.bottomActionBar.addToCartButton.setText(getString(R.string.go_to_cart));
                    atcButton.setText(getString(R.string.go_to_cart));
                }

                binding.bottomActionBar.addToCartButton.setTextColor(getResources().getColor(R.color.white));
                atcButton.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    public final void toggleWishlist() {
        if (UserStatus.getInstance().getLoginStatus()) {
            // A product that is not yet wishlisted is added; an already wishlisted one is removed
            // by its wishlistId.
            if (null != productDetailResponse && !productDetailResponse.isWishlisted) {
                HashMap<String, Object> properties = new HashMap<>();
                if (null != productDetailResponse) {
                    properties.put("productId", productDetailResponse.id);
                }
                // The SKU id and SKU price are sent only when a size is both selected and
                // confirmed; otherwise the product-level retail price is used.
                if (null != selectedSku && androidx.datastore.preferences.b.b(selectedSku.skuId) && isSizeSelected && isSkuSelectionConfirmed) {
                    properties.put("sku", selectedSku.skuId);
                    properties.put("price", selectedSku.retailPrice);
                } else if (null != productDetailResponse) {
                    properties.put("price", productDetailResponse.retailPrice);
                }
                WishListApiFactory.getInstance().moveToWishList(properties, new AddToWishlistCallback(this, productDetailResponse));
            } else if (productDetailResponse != null) {
                WishListApiFactory.getInstance().removeFromWishList(productDetailResponse.wishlistId, new RemoveFromWishlistCallback(this));
            }
        } else {
            String pageNameForTech = "Photo details";
            String loginSource = "Like button";
            String redirectAction = "REDIRECT_ADD_TO_WISHLIST_FROM_PLP";
            // A request code is always passed here, so login starts for a result with code 2059
            // and the redirect action.
            redirectToLogin(pageNameForTech, loginSource, redirectAction, 2059);
        }
    }

    /**
     * Redirect user to login activity
     */
    public final void redirectToLogin(String pageNameForTech, String loginSource, String redirectAction, Integer loginRequestCode) {
        // A null request code starts login without waiting for a result.
        if (loginRequestCode == null) {
            LoginActivity.Companion.startLogin(this, pageNameForTech, loginSource, "MOBILE_LOGIN", redirectAction, false, null);
        } else {
            LoginActivity.Companion.startLoginForResult(this, pageNameForTech, loginSource, "MOBILE_LOGIN", redirectAction, null, loginRequestCode);
        }
    }

    @Override
    public final void refreshSkuDetails() {
        // selectedSku is read without a null check, so it must be set whenever the adapter exists.
        if (null != mAdapter) {
            if (null != productDetailResponse && productDetailResponse.showShippingInfo) {
                mAdapter.setShippingInfo(productShippingInfo, selectedSku.shippingReturnInfoForSku);
            }
            mAdapter.setLoading(false);
            showSizePicker = false;
            selectedSize = getSizeValue(selectedSku);

            updateDeliveryInfo(productDetailResponse, selectedSku);

            mAdapter.setSelectedSize(getSizeValue(selectedSku));
            trackSelectSizeClicked(false, true);
        }
    }

    public final void clearUnavailableSelection() {
        // The selection is cleared only when the selected SKU is out of stock but can be
        // wishlisted, and mSkus must then be non-null. Every SKU is deselected and both adapters
        // are refreshed so that no size stays highlighted.
        if (selectedSku != null && selectedSku.availableQuantity <= 0 && selectedSku.isSelected && selectedSku.canWishList == 1) {
            for (ProductDetailResponse.SimpleSku sku : mSkus) {
                sku.isSelected = false;
            }
            skuAdapter.notifyDataSetChanged();
            ageSizePickerAdapter.notifyDataSetChanged();
            selectedSku = null;
            updateSelectedSku(null);
            binding.bottomActionBar.addToCartButton.setText(bottomButtonText);
            binding.bottomActionBar.addToCartButton.setTextColor(getResources().getColor(R.color.white));
            atcButton.setText(bottomButtonText);
            atcButton.setTextColor(getResources().getColor(R.color.white));
            isSizeSelected = false;
        }

        // The size selection view is shown whenever it is enabled, whether or not a selection was
        // cleared.
        if (isSizeSelectionViewEnabled) {
            sizeSelectionView.setVisibility(View.VISIBLE);
        }
    }

    public final void addScrollEventData(ScrollHelper scrollHelper, ScrollEventDataModel scrollEventDataModel, boolean isProductWidgetEvent) {

        if (scrollEventDataModel != null && scrollHelper != null) {
            HashMap<String, Object> scrollData = new HashMap<>();

            scrollData.put("from_screen", getString(R.string.reco_products_from_screen));
            scrollData.put("from_section", getString(R.string.rfy_products));
            // adding reco_type
            scrollData.put("reco_type", getString(R.string.reco_products_reco_type));

            if (!TextUtils.isEmpty(plpNameForScrollEvent)) {
                scrollData.put("plp_name", plpNameForScrollEvent);
            }

            // For a product widget event the tile count comes from "People also like". If that
            // list is empty or this is not a widget event, the recommended products count is used,
            // and it is omitted when that list is also empty.
            if (isProductWidgetEvent && peopleAlsoLikeRecommendedProductsAdapter != null && !AppUtils.isEmpty(peopleAlsoLikeRecommendedProductsAdapter.productList)) {
                // adding total tiles for 'People also like' horizontal scroll
                scrollData.put("total_tiles", peopleAlsoLikeRecommendedProductsAdapter.productList.size());
            } else {
                if (mRecommendedProductsAdapter != null && !AppUtils.isEmpty(mRecommendedProductsAdapter.productList)) {
                    // adding total tiles for the recommended products horizontal scroll
                    scrollData.put("total_tiles", mRecommendedProductsAdapter.productList.size());
                }
            }

            // scrolled_tiles is added only for a positive count, so an event with no scroll leaves
            // the key out.
            if (scrollHelper.getScrolledTiles() > 0) {
                scrollData.put("scrolled_tiles", scrollHelper.getScrolledTiles());
            }

            // Later putAll calls overwrite earlier keys. Extra event data therefore wins over
            // attribution data, and attribution data wins over the fixed keys above.
            if (null != localAttributionDataForScroll && localAttributionDataForScroll.size() > 0) {
                scrollData.putAll(localAttributionDataForScroll);
            }

            if (scrollEventDataModel.getExtraEventData() != null) {
                scrollData.putAll(scrollEventDataModel.getExtraEventData());
            }

            // The merged map is written back into the model, which keeps any keys it already had.
            scrollEventDataModel.addAllExtraEventData(scrollData);
        }
    }

    public final void scrollToSection(String name, String type, boolean instant) {
        AnalyticsTracker.getInstance().trackImageScroll(imageCount, name, String.valueOf(mProductId), type);

        if (null != mAdapter) {
            int position = mAdapter.getPositionOfSection();
            // The target row is two past the section position, so a section at 5 scrolls to row 7.
            position = position + 2;

            binding.productDetailListView.requestLayout();
            // The instant variant scrolls in 500 ms instead of 750 ms.
            binding.productDetailListView.smoothScrollToPositionFromTop(position, 0, instant ? 500 : 750);
            binding.productDetailListView.smoothScrollToPositionFromTop(position, 0, instant ? 500 : 750);
        }
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning false leaves the touch unconsumed by this gesture listener.
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {

    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Returning false leaves the tap unconsumed.
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {

    }

    /**
     * Handles an attribute tab being selected. On the product page it syncs both tab strips,
     * tracks the click and swaps in the tab's fragment; any other host only gets the fragment
     * swap.
     */
    public static final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
        public final ProductAttributesPagerAdapter pagerAdapter;
        public final FragmentActivity host;
        public final ProductAttributesListResponse attributesList;

        public TabSelectionListener(FragmentActivity host, ProductAttributesPagerAdapter pagerAdapter, ProductAttributesListResponse attributesList) {
            this.pagerAdapter = pagerAdapter;
            this.host = host;
            this.attributesList = attributesList;
        }

        @Override
        public final void onTabSelected(TabLayout.Tab tab) {

            if (host instanceof ProductDetailPageBaselineActivity) {
                ProductDetailPageBaselineActivity pdpActivity = (ProductDetailPageBaselineActivity) host;
                ProductDetailPageBaselineActivity.setSelectedTabPosition(pdpActivity, tab.getPosition());
                // Both the inline and the sticky tab layouts select the same tab, so the two
                // strips stay in step.
                ProductDetailPageBaselineActivity.getBinding(pdpActivity).productAttributesSection.attributesLayout.attributesTabLayout.selectTab(tab, true);
                ProductDetailPageBaselineActivity.getBinding(pdpActivity).stickyAttributesHeader.attributesTabLayout.selectTab(tab, true);
                // The list is scrolled back only while the sticky tabs are showing.
                if (ProductDetailPageBaselineActivity.getBinding(pdpActivity).stickyHeaderLayout.stickyTabsContainer.getVisibility() == View.VISIBLE)
                    ProductDetailPageBaselineActivity.getBinding(pdpActivity).productScrollView.w(ProductDetailPageBaselineActivity.getListViewHeight(pdpActivity), 250, false);
                DisplayMetrics displayMetrics = pdpActivity.getResources().getDisplayMetrics();
                // The screen height is converted to dp and then back to pixels, so the container's
                // minimum height is about one screen. For example, 2400 px at density 3 gives 800
                // dp.
                float heightInDp = displayMetrics.heightPixels / displayMetrics.density;
                ProductDetailPageBaselineActivity.getBinding(pdpActivity).productAttributesSection.attributesLayout.attributesContainer.setMinimumHeight(AppUtils.dpToPx(heightInDp, pdpActivity));
                // Tab 0 is never tracked, and tracking needs a non-null attribute list.
                if (tab.getPosition() > 0 && attributesList != null && attributesList.getProductRecommendAttributeList() != null) {
                    // An unseen tab, or one stored as true, is tracked and stored as false, while
                    // a tab stored as false is removed instead. Selecting "Fabric" three times
                    // therefore tracks on the first and third selections only.
                    if ((pdpActivity.tabAttributeStates.containsKey(tab.getText().toString()) && pdpActivity.tabAttributeStates.get(tab.getText().toString())) || !pdpActivity.tabAttributeStates.containsKey(tab.getText().toString())) {
                        // Tab positions are offset by one from the list, so tab 2 maps to list
                        // index 1.
                        ProductDetailPageBaselineActivity.trackAttributeTabClick(pdpActivity, (ProductAttributes) attributesList.getProductRecommendAttributeList().get(tab.getPosition() - 1));
                        pdpActivity.tabAttributeStates.put(tab.getText().toString(), false);
                    } else {
                        pdpActivity.tabAttributeStates.remove(tab.getText().toString());
                    }
                }
            }

            Fragment fragment = pagerAdapter.getItem(tab.getPosition());
            FragmentTransaction fragmentTransaction = host.getSupportFragmentManager().beginTransaction();
            // Only the enter and exit animations fade; pop animations are disabled.
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
            // The fragment is tagged "f" plus the tab position, for example "f3".
            fragmentTransaction.replace(R.id.pdp_product_attributes_container, fragment, "f" + tab.getPosition());
            // commitAllowingStateLoss lets the transaction run even after state has been saved, at
            // the cost of losing it on restore.
            fragmentTransaction.commitAllowingStateLoss();
        }

        @Override
        public final void onTabUnselected(TabLayout.Tab tab) {
        }
    }

}
