package in.zennobex.android.activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.adapter.AgeSizePickerAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.analytics.AnalyticsTracker;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.response.ProductDetailResponse.SimpleSku;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.api.response.ProductRecommendationResponse.RecommendProductDetail;
import in.zennobex.android.api.response.RecommendationSectionResponse;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.ConfigUtils;
import in.zennobex.android.databinding.ProductDetailBinding;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.ScrollEventDataModel;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageActivity extends BaseActivity implements View.OnClickListener,
	ClickActions.CarouselListener, CartActionListener, HorizontalScrollListener.HorizontalScrollCallback, ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener,
	RecyclerView.OnItemTouchListener
{
	private ProductDetailBinding binding;
	private TextView soldOutPrompt;
	private TextView wishlistTextView;
	private String bottomButtonText;
	private boolean isFromBuyNowBtn;

	private ProductRecommendationResponse mProductRecommendationResponse, peopleAlsoLikeProductRecommendationResponse;


	private List<SimpleSku> mSkus;
	private ProductDetailAdapter mAdapter;

	private String productShippingInfo;
	private int mProductId;
	private AgeSizePickerAdapter ageSizePickerAdapter;

	private int imageCount;


	private RecommendedProductsAdapter mRecommendedProductsAdapter, peopleAlsoLikeRecommendedProductsAdapter;
	private RecommendationSectionResponse recommendationSectionResponse;
	private String screenId;
	private String plpNameForScrollEvent;
    private Map<String, Object> localAttributionDataForScroll;

	@Override
	public final void updateButtonState()
	{
		bindProductDetails();
		// Button labels are updated only once loading has finished. While loading, only
		// bindProductDetails runs.
		if (!isLoading)
		{
			// In case sold out
			if (selectedSku.availableQuantity < 1)
			{
				showOutOfStockState(selectedSku.canWishList == 1);
			}
			else
			{
				wishlistTextView.setVisibility(View.GONE);
				binding.bottomBar.primaryButton.setEnabled(true);
				binding.bottomBar.secondaryButton.setEnabled(true);
				soldOutPrompt.setVisibility(View.GONE);

				// When the sku is already in the cart or no size has been picked, the primary
				// button sends the user to the cart. The add-to-cart label is shown only for a
				// selected sku that is not yet in the cart.
				if (isSkuInCart(selectedSku) || !selectedSku.isSelected)
				{
					binding.bottomBar.primaryButton.setText(getString(R.string.go_to_cart));
					binding.bottomBar.secondaryButton.setText(getString(R.string.buy_now));
				}
				else
				{
					if (isFromBuyNowBtn)
					{
						binding.bottomBar.secondaryButton.setText(getString(R.string.buy_now));
					}
					else if (binding.bottomBar.primaryButton.getVisibility() != View.VISIBLE)
					{
						binding.bottomBar.secondaryButton.setText(getString(R.string.add_to_cart));
					}
					else
					{
						binding.bottomBar.secondaryButton.setText(getString(R.string.buy_now));
					}
					binding.bottomBar.primaryButton.setText(getString(R.string.add_to_cart));
				}
			}
		}
	}

	// Clears the selection when the selected sku is sold out but can be wishlisted
	public final void resetUnavailableSelection()
	{
		// Runs only for a selected sku with no stock left. A sold-out sku that cannot be
		// wishlisted keeps its selection.
		if (selectedSku != null && selectedSku.availableQuantity <= 0 && selectedSku.isSelected)
		{
			if (selectedSku.canWishList == 1)
			{
				for (SimpleSku sku : mSkus)
				{
					sku.isSelected = false;
				}

				// Both size lists read the isSelected flags cleared above, so both are notified
				// before selectedSku is dropped.
				sizeSelectionHelper.notifyDataSetChanged();

				ageSizePickerAdapter.notifyDataSetChanged();

				selectedSku = null;

				updateSelectedSku(null);
				binding.bottomBar.primaryButton.setText(bottomButtonText);
				binding.bottomBar.primaryButton.setTextColor(getResources().getColor(R.color.white));
				binding.bottomBar.secondaryButton.setText(getString(R.string.buy_now));
				binding.bottomBar.secondaryButton.setTextColor(getResources().getColor(R.color.white));
				hasSelectedSize = false;
			}
		}
		// The notify-me view is shown whenever showNotifyMe is set, whether or not the selection
		// was reset.
		if (showNotifyMe)
		{
			notifyMeView.setVisibility(View.VISIBLE);
		}
	}

	public final void startLoginFlow(String from_screen, String from_section, String clientDeepLink, Integer requestCode)
	{
		// A null requestCode starts login without expecting a result. Any value starts it for a
		// result under that code.
		if (requestCode == null)
		{
			LoginActivity.loginFlow.startLogin(this, from_screen, from_section, "MOBILE_LOGIN", clientDeepLink, false, null);
		}
		else
		{
			LoginActivity.loginFlow.startLoginForResult(this, from_screen, from_section, "MOBILE_LOGIN", clientDeepLink, null, requestCode);
		}
	}

	public void startPDP(View view)
	{
		try
		{
			String recoType = (String) view.getTag(R.id.carousel_reco_type_tag);
			// The view must carry both the reco-type and position tags. A missing position tag
			// makes the cast throw, and the catch below only logs it.
			int position = (int) view.getTag(R.id.carousel_position_tag);
			Intent productDetailIntent = new Intent(this, ProductDetailPageActivity.class);
			RecommendProductDetail recommendProductDetail = null;

			// Only a configured carousel tag equal to "peopleAlsoLikeCarousel" (case-insensitive)
			// reads from the people-also-like list. Every other tag uses the main recommendation
			// list.
			if (ConfigUtils.carouselConfig.isCarouselTag(recoType) && recoType.equalsIgnoreCase("peopleAlsoLikeCarousel"))
			{
				if (peopleAlsoLikeProductRecommendationResponse != null)
				{
					if (peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList != null
						&& peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.size() > position
						&& peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.get(position) != null)
					{
						recommendProductDetail = peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.get(position);
					}
				}
			}
			else
			{
				if (mProductRecommendationResponse != null)
				{
					if (mProductRecommendationResponse.recommendProductDetailList != null
						&& mProductRecommendationResponse.recommendProductDetailList.size() > position
						&& mProductRecommendationResponse.recommendProductDetailList.get(position) != null)
					{
						recommendProductDetail = mProductRecommendationResponse.recommendProductDetailList.get(position);
					}
				}
			}


			// An out-of-range position or a null entry leaves nothing to open, so no activity is
			// started.
			if (recommendProductDetail == null)
				return;

			productDetailIntent.putExtra("INTENT_EXTRA_ID", recommendProductDetail.id);
			productDetailIntent.putExtra("INTENT_EXTRA_TITLE", recommendProductDetail.brandName);
			productDetailIntent.putExtra("IS_FROM_PLP", false);
			productDetailIntent.putExtra("PRODUCT_LISTING_PRICE", recommendProductDetail.salePrice);
			productDetailIntent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM", "Product_" + recommendProductDetail.id);
			productDetailIntent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS", getString(R.string.addToCartFromRecommendationDetails));
			productDetailIntent.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products));
			productDetailIntent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
			productDetailIntent.putExtra("screenId", screenId);
			productDetailIntent.putExtra("clickType", "RFYP CTR");

			// A default attribution is recorded first. The loop below may record a
			// section-specific one for the first matching recommendation section.
			OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null,
				"UserRecoPDP",
				"Collection", null, null, null);

			if (recommendationSectionResponse != null && recommendationSectionResponse.data != null)
			{
				for (int i = 0; i < recommendationSectionResponse.data.size(); i++)
				{
					// Only the first section whose deeplink contains "collaborative" or
					// "/product/carousel/" is used. The break stops the search after one match.
					if (recommendationSectionResponse.data.get(i).deeplink.contains("collaborative"))
					{
						OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null,
							recommendationSectionResponse.data.get(i).section, recommendationSectionResponse.data.get(i).subsection , null, null, null);
						break;
					}
					else if (recommendationSectionResponse.data.get(i).deeplink.contains("/product/carousel/"))
					{
						OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null,
							recommendationSectionResponse.data.get(i).section, recommendationSectionResponse.data.get(i).subsection , null, null, null);
						break;
					}
				}
			}

			startActivity(productDetailIntent);
		}
		catch (Exception e)
		{
			ErrorLogger.logException(e);
		}
	}

	/**
	 * Merges the common scroll-event fields into the model's extra data. The model's own existing
	 * extra data is applied last, so its values win over the defaults and the attribution fields.
	 */
	public final void addScrollEventData(ScrollHelper scrollHelper, ScrollEventDataModel model, boolean isPeopleAlsoLike)
	{
		if (model == null || scrollHelper == null)
			return;

		HashMap<String, Object> scrollEventData = new HashMap<>();
		scrollEventData.put("from_screen", getString(R.string.reco_products_from_screen));
		scrollEventData.put("from_section", getString(R.string.rfy_products));
		scrollEventData.put("reco_type", getString(R.string.reco_products_reco_type));

		if (!TextUtils.isEmpty(plpNameForScrollEvent))
			scrollEventData.put("plp_name", plpNameForScrollEvent);

		// total_tiles comes from the people-also-like adapter only if that adapter has items.
		// Otherwise it falls back to the main adapter, even when isPeopleAlsoLike is true.
		if (isPeopleAlsoLike && peopleAlsoLikeRecommendedProductsAdapter != null
			&& !AppUtils.isEmptyList(peopleAlsoLikeRecommendedProductsAdapter.items))
		{

			scrollEventData.put("total_tiles", peopleAlsoLikeRecommendedProductsAdapter.items.size());
		}
		else if (mRecommendedProductsAdapter != null && !AppUtils.isEmptyList(mRecommendedProductsAdapter.items))
		{
			scrollEventData.put("total_tiles", mRecommendedProductsAdapter.items.size());
		}

		// scrolled_tiles is left out when no tiles were scrolled.
		if (scrollHelper.getScrolledTiles() > 0)
			scrollEventData.put("scrolled_tiles", scrollHelper.getScrolledTiles());

        if (localAttributionDataForScroll != null && localAttributionDataForScroll.size() > 0)
        	scrollEventData.putAll(localAttributionDataForScroll);

		if (model.getExtraEventData() != null)
			scrollEventData.putAll(model.getExtraEventData());

		model.addAllExtraEventData(scrollEventData);
	}

	@Override
	public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent)
	{

	}

	/**
	 * Sends one scroll event on back press, tagged with a trigger, and then resets the helper. If
	 * the helper has no event data, nothing is sent and nothing is reset.
	 */
	public final void sendBackPressedScrollEvent(ScrollHelper scrollHelper, ScrollEventDataModel model, boolean isPeopleAlsoLike)
	{
		if (scrollHelper == null || model == null) return;

		HashMap<String, Object> scrollEventData = scrollHelper.getScrollEventData();
		if (scrollEventData != null)
		{
			// Fills the model's extra data first, so the putAll below copies those fields into the
			// event map.
			addScrollEventData(scrollHelper, model, isPeopleAlsoLike);
			HashMap<String, Object> closeScrollEventData = new HashMap<>();
			closeScrollEventData.put("trigger", getString(R.string.user_back_pressed));
    		scrollEventData.putAll(closeScrollEventData);

			if (model.getExtraEventData() != null)
				scrollEventData.putAll(model.getExtraEventData());

			AnalyticsTracker.getInstance().trackCustomEvent(model.getEventName(), scrollEventData, false, false);
			scrollHelper.reset();
		}
	}

	public final void scrollToRecommendations(String eventSource, String actionSource, boolean incrementalScroll)
	{
		// Tracks the scroll to the recommendations
		AnalyticsTracker.getInstance().trackRecommendationScroll(imageCount, eventSource, String.valueOf(mProductId), actionSource);

		if (mAdapter != null)
		{
			// Targets two rows past the adapter's item count, so the scroll lands on the
			// recommendation rows that follow the product rows. A 750 ms scroll is used for a full
			// jump and 500 ms for an incremental one.
			int position = mAdapter.getItemCount() + 2;
			binding.productRecyclerView.requestLayout();
			binding.productRecyclerView.smoothScrollToPositionFromTop(position, 0, incrementalScroll ? 500 : 750);
			// The smooth scroll is requested twice with the same target right after requestLayout.
			// Removing the second call changes how the list reaches the recommendations.
			binding.productRecyclerView.smoothScrollToPositionFromTop(position, 0, incrementalScroll ? 500 : 750);
		}
	}

	public final void trackSelectSizeClicked(boolean isAddToCartClick, boolean isFromSizeChip)
	{
		try
		{
			// Without a product and a selected sku there is nothing to describe, so no event is
			// sent.
			if (productDetail == null || selectedSku == null)
			{
				return;
			}

			HashMap<String, Object> data = new HashMap<>();

			if (!TextUtils.isEmpty(productDetail.id))
			{
				data.put("product_id", productDetail.id);
			}

			data.put("price", selectedSku.retailPrice);
			data.put("mrp", selectedSku.regularPrice);
			// The discount is sent as text with a percent sign. For example, a discount of 20 is
			// sent as "20%".
			data.put("discount_percentage", selectedSku.discount + "%");

			if (selectedSku.deliveryDate != null)
			{
				// The "hh" pattern gives a 12-hour clock with no AM/PM marker. Locale.ENGLISH
				// keeps the digits the same on every device locale.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
				data.put("delivery_date", simpleDateFormat.format(selectedSku.deliveryDate));
			}
			data.put("delivery_days", selectedSku.maxDeliveryDays);

			if (!TextUtils.isEmpty(selectedSku.productName))
			{
				data.put("name", selectedSku.productName);
			}

			if (!TextUtils.isEmpty(productDetail.categoryName))
			{
				data.put("category", productDetail.categoryName);
			}

			if (!TextUtils.isEmpty(productDetail.subcategoryName))
			{
				data.put("subcategory", productDetail.subcategoryName);
			}

			if (!TextUtils.isEmpty(productDetail.productTypeName))
			{
				data.put("product_type", productDetail.productTypeName);
			}

			if (!TextUtils.isEmpty(productDetail.subProductTypeName))
			{
				data.put("subproduct_type", productDetail.subProductTypeName);
			}

			if (!TextUtils.isEmpty(productDetail.brandName))
			{
				data.put("brand", productDetail.brandName);
			}

			if (!TextUtils.isEmpty(selectedSku.gender))
			{
				data.put("gender", selectedSku.gender);
			}

			data.put("colour", getAttributeValue("colour"));

			appendDetailAttributes(data);

			if((selectedSku != null) && !TextUtils.isEmpty(selectedSku.merchType)){
				data.put("merch_type", selectedSku.merchType);
			}

			if(selectedSku!=null && selectedSku.availableQuantity<=0 && selectedSku.canWishList==1){
				data.put("is_notifiable","Yes");
			}else{
				data.put("is_notifiable","No");
			}

			data.put("default_edd", productDetail.maxDeliveryDays);

			if (!TextUtils.isEmpty(productDetail.country))
			{
				data.put("v_country", productDetail.country);
			}

			// A missing pincode is reported as "standard" rather than left out.
			if (productDetail != null && !TextUtils.isEmpty(productDetail.pinCode))
			{
				data.put("from_pincode", productDetail.pinCode);
			}
			else
			{
				data.put("from_pincode", "standard");
			}

			// The add-to-cart click takes precedence over the size chip. Only when neither applies
			// is a nudge location chosen. If no nudge flag is set either, from_location is
			// omitted.
			if (isAddToCartClick)
			{
				data.put("from_location", getResources().getString(R.string.add_to_cart_button));
			}
			else if (isFromSizeChip)
			{
				data.put("from_location", getResources().getString(R.string.size_chips_selection));
			}
			else
			{
				if(productDetail.isReturnInfoDifferentForSKUs && productDetail.isEddDifferentForSKUs)
				{
					data.put("from_location", getResources().getString(R.string.diff_edd_return_nudge));
				}
				else if (productDetail.isReturnInfoDifferentForSKUs)
				{
					data.put("from_location", getResources().getString(R.string.diff_return_nudge));
				}
				else if (productDetail.isEddDifferentForSKUs)
				{
					data.put("from_location", getResources().getString(R.string.diff_edd_nudge));
				}
			}

			AnalyticsTracker.getInstance().trackActionEvent("select_size_clicked", data, true, true);
		}
		catch (Exception e)
		{
			ErrorLogger.logException(e);
		}
	}

	/**
	 * Builds de-duplicated attribute lists for the visible recommendation rows. An empty map is
	 * returned when the adapter is empty or when more rows are visible than it holds. from_row is
	 * added only when that check passes.
	 */
	public final HashMap<String, Object> buildRecommendationEventData(int startIndex, int noOfRowsVisible, RecommendedProductsAdapter adapter)
	{
		HashMap<String, Object> argsMap = new HashMap<>();

		try
		{
			if (adapter == null || adapter.items.isEmpty())
			{
				return argsMap;
			}

			if (noOfRowsVisible > adapter.items.size())
			{
				return argsMap;
			}

			HashSet<String> tempBrandList = collectProductAttributes(startIndex, noOfRowsVisible, "brandNames", adapter);

			if (!tempBrandList.isEmpty())
			{
				// The sets are copied into lists, so values are unique but their order is not
				// fixed.
				argsMap.put("brand", new ArrayList<>(tempBrandList));
			}

			HashSet<String> tempProductIdList = collectProductAttributes(startIndex, noOfRowsVisible, "productId", adapter);

			if (!tempProductIdList.isEmpty())
			{
				argsMap.put("product_id", new ArrayList<>(tempProductIdList));
			}

			HashSet<String> tempCategoryList = collectProductAttributes(startIndex, noOfRowsVisible, "categoryName", adapter);

			if (!tempCategoryList.isEmpty())
			{
				argsMap.put("category", new ArrayList<>(tempCategoryList));
			}

			HashSet<String> tempSubCategoryList = collectProductAttributes(startIndex, noOfRowsVisible, "subCategoryName", adapter);

			if (!tempSubCategoryList.isEmpty())
			{
				argsMap.put("subcategory", new ArrayList<>(tempSubCategoryList));
			}

			HashSet<String> tempProductTypeList = collectProductAttributes(startIndex, noOfRowsVisible, "productTypeName", adapter);

			if (!tempProductTypeList.isEmpty())
			{
				argsMap.put("product_type", new ArrayList<>(tempProductTypeList));
			}

			HashSet<String> tempSubProductTypeList = collectProductAttributes(startIndex, noOfRowsVisible, "subProductTypeName", adapter);

			if (!tempSubProductTypeList.isEmpty())
			{
				argsMap.put("subproduct_type", new ArrayList<>(tempSubProductTypeList));
			}

			argsMap.put("from_row", startIndex);

			return argsMap;
		}
		catch (Exception e)
		{
			ErrorLogger.logException(e);
			return argsMap;
		}
	}

	@Override
	public final void updateAdapterWithProduct()
	{
		if (mAdapter != null)
		{
			// selectedSku is dereferenced here without a check whenever shipping info is shown.
			if (productDetail != null && productDetail.showShippingInfo)
			{
				mAdapter.setShippingInfo(productShippingInfo, selectedSku.shippingReturnInfoForSku);
			}
			mAdapter.setShowFooter(false);
			mAdapter.setProductData(productDetail, selectedSku);

			// Value of the selected sku's "size" attribute, if any
			String selectedSize = null;
			if (selectedSku != null && selectedSku.attrs != null)
			{
				for (int i = 0; i < selectedSku.attrs.size(); i++)
				{
					if (selectedSku.attrs.get(i) != null && !TextUtils.isEmpty(selectedSku.attrs.get(i).name)
						&& selectedSku.attrs.get(i).name.equalsIgnoreCase("size"))
					{
						selectedSize = selectedSku.attrs.get(i).value;
						break;
					}
				}
			}
			mAdapter.setSelectedSize(selectedSize);
			// Each product update is reported as a size-chip selection.
			trackSelectSizeClicked(false, true);
		}
	}

	@Override
	public final boolean onDown(MotionEvent event)
	{
		// Returning false does not consume the down event, so the gesture is left to other
		// handlers.
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent event)
	{
		// Do nothing
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent event)
	{
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent event)
	{
		// Do nothing
	}
}
