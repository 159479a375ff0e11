/*
 * Shows a two-column grid of products, loaded page by page from a search request built from the
 * PRODUCT_ATTRIBUTE argument. When a RECOMMENDATION argument is present, its items are shown at
 * once. onViewCreated resets paging and calls loadProducts. loadNextPageIfNeeded uses pageNo,
 * totalRecords, stopScrolling and fullyLoaded to decide whether another page is due and whether no
 * request is in flight. Failed loads go through retryOrShowError, which reloads the same page from
 * a shared retry budget. Heart taps reach toggleWishlist through AttributeItemListener, which
 * flips the adapter state first and lets the add or remove callback confirm or undo it.
 */
package in.zennobex.android.fragment;

import kotlin.Unit;
import in.zennobex.android.api.response.WishListResponse;
import in.zennobex.android.api.response.ActionResponse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.adapter.ProductPlpAdapter;

import com.google.gson.Gson;

import in.zennobex.android.activity.CustomerInfoActivity;
import in.zennobex.android.api.factory.SearchApiFactory;
import in.zennobex.android.api.factory.WishListApiFactory;
import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.api.model.ProductPlpWrapper;
import in.zennobex.android.api.response.ProductAttributes;
import in.zennobex.android.api.response.ProductListResponse;
import in.zennobex.android.api.response.Recommendation;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.model.UserStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;


import in.zennobex.android.util.UtilExtensionsKtKt;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import in.zennobex.android.databinding.FragmentPdpAttributeListBinding;

public final class PDPAttributeListFragment extends Fragment {

    /**
     * Argument keys read by loadProducts: RECOMMENDATION holds a Recommendation and
     * PRODUCT_ATTRIBUTE a ProductAttributes, both stored as Serializable.
     */
    private static final String RECOMMENDATION = "RECOMMENDATION";
    private static final String PRODUCT_ATTRIBUTE = "PRODUCT_ATTRIBUTE";

    private static final int NUM_COLUMNS = 2;
    private static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * Starting budget for retryOrShowError; retryCount is only ever decremented here, so it counts
     * failed loads over all pages, not per request.
     */
    private static final int RETRY_COUNT = 3;

    static {
        new Companion();
        // reading this field makes the delegate class initialise before the flag below is set
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private FragmentPdpAttributeListBinding pdpListFragmentBinding;

    private ProductPlpAdapter attributesAdapter;

    private int pageNo = 1;
    /**
     * Starts at the page size so the first check in loadNextPageIfNeeded can pass before any
     * response; the first non-empty response replaces it with the server's total.
     */
    private int totalRecords = DEFAULT_PAGE_SIZE;
    /**
     * Set once a successful response brings no records, or an unsuccessful one comes with no retry
     * left; after that no further page is requested.
     */
    private boolean fullyLoaded;
    /**
     * True while a page request is pending, so loadNextPageIfNeeded won't start a second one; both
     * response callbacks clear it.
     */
    private boolean stopScrolling;
    private int retryCount = RETRY_COUNT;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public PDPAttributeListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        pdpListFragmentBinding = androidx.databinding.DataBindingUtil.inflate(inflater, in.zennobex.android.R.layout.fragment_pdp_attribute_list, container, false);

        return pdpListFragmentBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialize variables
        pageNo = 1;
        // Resetting these lets a recreated view start again from page 1; retryCount and
        // totalRecords keep their earlier values.
        stopScrolling = false;
        fullyLoaded = false;

        // The listener holds this fragment so that heart taps can reach toggleWishlist and this
        // adapter.
        attributesAdapter = new ProductPlpAdapter(requireContext(), new AttributeItemListener(this));
        RecyclerView rv = pdpListFragmentBinding.list;
        rv.setHasFixedSize(false);
        rv.setNestedScrollingEnabled(false);
        Context context = rv.getContext();
        rv.setLayoutManager(new GridLayoutManager(context, NUM_COLUMNS));
        rv.setAdapter(attributesAdapter);

        // First load; it also shows the recommendation items straight away when that argument is
        // present.
        loadProducts();
    }

    /**
     * Reloads the current pageNo while the budget lasts, setting stopScrolling so no next page
     * starts during the retry. With no retry left, only a first-page failure swaps the list for
     * leftPanel; on later pages the rows already loaded stay.
     */
    private void retryOrShowError() {
        if (retryCount > 0) {
            retryCount--;
            stopScrolling = true;
            loadProducts();
        } else if (pageNo == 1) { // fail quietly in the case of pagination
            pdpListFragmentBinding.list.setVisibility(View.GONE);
            pdpListFragmentBinding.leftPanel.setVisibility(View.VISIBLE);
        }
    }

    // region wishlist stuff
    public static void toggleWishlist(PDPAttributeListFragment fragment, ProductPlp productPlp, int position) {
        // A tap on an item without product data does nothing.
        if (productPlp == null) return;
        if (UserStatus.getInstance().getLoginStatus()) {
            if (!productPlp.isWishlisted) {
                // The heart is changed before the request, so it updates at once;
                // WishlistAddCallback and WishlistRemoveCallback put the old state back if the
                // request fails.
                fragment.attributesAdapter.updateWishlistState(position, productPlp.wishlistId, true);

                HashMap<String, Object> retrofitRequestObject = new HashMap<>();

                // The add request body carries the product id and its retail price.
                retrofitRequestObject.put("productId", productPlp.id);
                retrofitRequestObject.put("price", productPlp.retailPrice);

                WishListApiFactory.getInstance().moveToWishList(retrofitRequestObject,
                        new WishlistAddCallback(fragment, position, productPlp));
            } else {
                fragment.attributesAdapter.updateWishlistState(position, productPlp.wishlistId, false);
                WishListApiFactory.getInstance().removeFromWishList(productPlp.wishlistId,
                        new WishlistRemoveCallback(fragment, position, productPlp));
            }
        } else {
            // Guests are sent to the login screen, started for a result with request code 2059,
            // and the wishlist is left unchanged.
            Intent intent = CustomerInfoActivity.newInstance(
                    fragment.requireActivity(), "Photo details", "Like button", "LOGIN_WITH_OTP",
                    "REDIRECT_ADD_TO_WISHLIST_FROM_PLP",
                    true, null
            );
            fragment.startActivityForResult(intent, 2059);
        }
    }
    // endregion

    // region paging stuff
    public void loadNextPageIfNeeded() {
        // Example: 20 rows shown, totalRecords 45, rightPanel gone, no request pending and not
        // fully loaded, so pageNo goes from 1 to 2 and page 2 is requested. rightPanel is visible
        // only while the first page loads, so paging cannot start before it ends. Rows filtered
        // out in onResponse can keep the count below totalRecords; an empty page then sets
        // fullyLoaded and ends paging.
        if (attributesAdapter.getItemCount() < totalRecords &&
                pdpListFragmentBinding.rightPanel.getVisibility() == View.GONE &&
                !stopScrolling && !fullyLoaded) {
            stopScrolling = true;
            pageNo++;
            loadProducts();
        } else if (fullyLoaded) {
            // Once paging has ended no request is pending; otherwise the request callbacks clear it.
            stopScrolling = false;
        }
    }

    public void loadProducts() {
        // check that this fragment is created only with proper arguments
        Bundle extras = getArguments();

        // Without an arguments bundle nothing is loaded and no loader is shown.
        if (extras == null) return;

        final Map<String, Object> searchMap = new HashMap<>();
        Recommendation recommendation = (Recommendation) extras.getSerializable(RECOMMENDATION);
        // Recommended items are shown only for the first page and without waiting for the network;
        // if PRODUCT_ATTRIBUTE is present, its first-page response replaces them through setItems.
        if (recommendation != null && pageNo == 1) {
            attributesAdapter.setFromRecommendation(true);
            attributesAdapter.setItems(Optional.ofNullable(recommendation.getRecommendProductDetailList())
                    .map(list -> list.stream().map(pp -> new ProductPlpWrapper(pp, null)).collect(Collectors.toList())).orElse(new ArrayList<>()));
        }

        ProductAttributes productAttributes = (ProductAttributes) extras.getSerializable(PRODUCT_ATTRIBUTE);
        // Without search attributes the grid shows only the recommendation list, if there is one.
        if (productAttributes == null) return;

        if (pageNo == 1) {
            this.pdpListFragmentBinding.rightPanel.setVisibility(View.VISIBLE);
        } else {
            this.pdpListFragmentBinding.loaderGroup.setVisibility(View.VISIBLE);
        }

        attributesAdapter.setFromRecommendation(false);

        Object searchParams = productAttributes.getSearchParams();
        if (searchParams != null) {
            try {
                // The search params object is serialised by Gson to a JSON string, parsed back as
                // a JSONObject and converted with toMap, so its fields become entries of the
                // request map.
                Map<String, Object> params = UtilExtensionsKtKt.toMap(new JSONObject(new Gson().toJson(searchParams)));
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    searchMap.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                // The JSONException itself is rethrown unwrapped; sneakyThrow never returns, and
                // the throw keyword only tells the compiler this path ends.
                throw sneakyThrow(e);
            }
        }

        // Put after the copied params, so these paging values replace any pageNo or pageSize keys
        // they held.
        searchMap.put("pageNo", pageNo);
        searchMap.put("pageSize", DEFAULT_PAGE_SIZE);

        SearchApiFactory.getInstance().getProducts(searchMap, RETRY_COUNT, new HSRetrofitCallback<ProductListResponse>() {
            @Override
            public void onFailure(Throwable t) {
                // stopScrolling is cleared first so that retryOrShowError can set it again when it
                // starts a retry.
                stopScrolling = false;
                retryOrShowError();
                pdpListFragmentBinding.loaderGroup.setVisibility(View.GONE);
                pdpListFragmentBinding.rightPanel.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Response<ProductListResponse> response) {
                stopScrolling = false;
                pdpListFragmentBinding.loaderGroup.setVisibility(View.GONE);
                pdpListFragmentBinding.rightPanel.setVisibility(View.GONE);

                // A successful response with records fills the list and returns; one with no body
                // or an empty record list marks paging finished.
                if (response != null && response.isSuccessful()) {
                    if (response.body() != null && response.body().records != null
                            && !response.body().records.isEmpty()) {
                        List<ProductPlpWrapper> products = new ArrayList<>();
                        // From here on, loadNextPageIfNeeded compares the adapter's row count
                        // against the server's total.
                        totalRecords = response.body() != null ? response.body().totalRecords : 0;
                        if (response.body() != null)
                            for (ProductPlp pp : response.body().records) {
                                // Only in-stock products or tiles are kept: quantity 0 with isTile
                                // 0 is dropped, and quantity 0 with isTile 1 is kept.
                                if(pp.quantity > 0 || pp.isTile == 1) {
                                    products.add(new ProductPlpWrapper(pp, null));
                                }
                            }

                        // Page 1 replaces whatever the adapter held, recommendation items
                        // included; later pages are added to the end as a new list.
                        if (pageNo == 1) {
                            attributesAdapter.setItems(products);
                        } else {
                            attributesAdapter.appendItems(new ArrayList<>(products));
                        }
                        return;
                    }
                    fullyLoaded = true;
                } else {
                    // An unsuccessful response stops paging once no retry is left.
                    if (retryCount == 0) fullyLoaded = true;
                    retryOrShowError();
                }
            }
        });
    }
    // endregion

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Has no members; its only instance is the one built when the outer class loads.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    /** Heart tap on a grid item: toggles the wishlist state of that product. */
    public static final class AttributeItemListener implements kotlin.jvm.functions.Function2<ProductPlp, Integer, Unit> {
        private final PDPAttributeListFragment fragment;

        public AttributeItemListener(PDPAttributeListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Unit invoke(ProductPlp productPlp, Integer position) {
            // Passes the tapped product and its adapter position on with this listener's fragment.
            toggleWishlist(fragment, productPlp, position);
            return Unit.INSTANCE;
        }
    }

    /** Result of a wishlist add (as the Kotlin twin's WishListAddCallback); a failure puts the heart back. */
    public static final class WishlistAddCallback extends HSRetrofitCallback<WishListResponse> {
        private final PDPAttributeListFragment fragment;
        private final int position;
        private final ProductPlp product;

        public WishlistAddCallback(PDPAttributeListFragment fragment, int position, ProductPlp product) {
            this.fragment = fragment;
            this.position = position;
            this.product = product;
        }

        @Override
        public void onResponse(Response<WishListResponse> response) {
            // Success needs a body as well as a successful status; anything else goes through
            // onFailure(null), which undoes the heart change.
            if (response != null && response.body() != null && response.isSuccessful()) {
                // Confirms the state already shown, then increments the shared wishlist counter
                // and records the add event.
                fragment.attributesAdapter.updateWishlistState(position, product.wishlistId, true);
                in.zennobex.android.components.util.WishlistCounter.increment();
                in.zennobex.android.analytics.AnalyticsHelper.trackProductAddedToWishlist("PDP", product.id, product.sku,
                        product.retailPrice, product.regularPrice, null, 0, 0.0, null, 0, product.name,
                        product.categoryName, product.subCategoryName, product.productTypeName, product.brandName, null,
                        0, 0, product.isPresale == 1, product.onSale == 1, null, null, null, null, null, product.merchType,
                        null, 0, null, in.zennobex.android.db.AppPreferences.getUserType(), 0, false, "Wishlist button",
                        product.largeImg, null, null, null, null, null, null, false, "", null, null);
            } else {
                onFailure(null);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // Reverts to not wishlisted; the snackbar is shown only while the fragment is still
            // attached, since getString and the activity need that.
            fragment.attributesAdapter.updateWishlistState(position, product.wishlistId, false);
            if (fragment.getActivity() != null && fragment.isAdded()) {
                in.zennobex.android.components.toast.ToastUtils.showSnackbarIfAllowed(fragment.getActivity(), 2,
                        fragment.getString(in.zennobex.android.R.string.wishlist_not_done));
            }
        }
    }

    /** Result of a wishlist remove (as the Kotlin twin's WishListRemoveCallback); a failure shows it wishlisted again. */
    public static final class WishlistRemoveCallback extends HSRetrofitCallback<ActionResponse> {
        private final PDPAttributeListFragment fragment;
        private final int position;
        private final ProductPlp product;

        public WishlistRemoveCallback(PDPAttributeListFragment fragment, int position, ProductPlp product) {
            this.fragment = fragment;
            this.position = position;
            this.product = product;
        }

        @Override
        public void onResponse(Response<ActionResponse> response) {
            // Unlike the add callback, a successful status is enough here and the body is not
            // checked.
            if (response != null && response.isSuccessful()) {
                fragment.attributesAdapter.updateWishlistState(position, product.wishlistId, false);
                in.zennobex.android.components.util.WishlistCounter.decrement();
                // The low-stock field is "Yes" for a quantity of 1 to 3: a quantity of 2 gives
                // "Yes", while 0 or 4 give "No".
                in.zennobex.android.analytics.AnalyticsHelper.trackProductRemovedFromWishlist("PDP", product.id,
                        product.categoryName, product.subCategoryName, product.brandName,
                        product.quantity >= 1 && product.quantity <= 3 ? "Yes" : "No", null);
            } else {
                onFailure(null);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // Reverts to wishlisted, undoing the change made before the remove request.
            fragment.attributesAdapter.updateWishlistState(position, product.wishlistId, true);
            if (fragment.getActivity() != null && fragment.isAdded()) {
                in.zennobex.android.components.toast.ToastUtils.showSnackbarIfAllowed(fragment.getActivity(), 2,
                        "Item not removed from Wishlist. Please try again.");
            }
        }
    }
}
