package in.zennobex.android.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.AgeSizePickerAdapter;
import in.zennobex.android.adapter.PdpImageHeaderLoopingAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.animhelper.AnimationHelper;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.components.carousel.AutoScrollPager;
import in.zennobex.android.databinding.ProductDetailBinding;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ScreenDimens;
import in.zennobex.android.util.ui.UiDimens;
import java.util.ArrayList;
import java.util.List;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageActivity extends BaseActivity implements
		android.view.View.OnClickListener, ClickActions.CarouselListener, CartActionListener,
		HorizontalScrollListener.HorizontalScrollCallback,
		ScrollHelper.OnSizeSelectedListener,GestureDetector.OnGestureListener,RecyclerView.OnItemTouchListener{
	private RadioGroup mPoints;
	private AutoScrollPager autoScrollPager;
	private PdpImageHeaderLoopingAdapter pdpImageHeaderLoopingAdapter;

	private TextView wishlistTextView;
	private ImageView wishListIcon;
	private TextView soldOutPrompt;
	private RelativeLayout promoLayout;

	private ProductDetailAdapter mAdapter;
	private List<ProductDetailResponse.SimpleSku> mSkus;
	private ConstraintLayout ageSizePickerLayout;
	private TextView sizeChartTextAgePicker;

	private RecyclerView ageSizePickerView;

	private AgeSizePickerAdapter ageSizePickerAdapter;
	private LinearLayout soldOutSizeMessageContainer;
	private ProductDetailBinding binding;

	private static final TimeInterpolator sDecelerator = new DecelerateInterpolator();
	private ColorDrawable transitionWrapperBackground;
	private String bottomButtonText;
	private TextView seeAllPromo;
	private long boutiqueRestTime;
	private String mBoutiqueNameForReminder;
	private int canWishListFromIntent;
	private String pdpTitle;
	private boolean isFromUpcoming;
	private boolean hasSelectedSizeFilter;
	private boolean showingProductRecommendation;

	private int imageCount;


	public static void refreshSkuLayout(ProductDetailPageActivity activity, boolean refreshProductReviews) {
		//shows the sold out size message when the product recommendation header is shown and one of several skus is sold out
		if(activity.isOutOfStock || activity.mSkus == null){
			// Out of stock or missing skus always hide the sold out size message, whatever the
			// recommendation state.
			activity.soldOutSizeMessageContainer.setVisibility(View.GONE);
		}
		else if (activity.mSkus.size() > 1 && activity.showingProductRecommendation) {

			// A single sku with zero quantity counts; null entries in the list are skipped.
			boolean hasOutOfStockSku = false;
			for (int i = 0; i < activity.mSkus.size(); i++) {
				if (activity.mSkus.get(i) != null && activity.mSkus.get(i).availableQuantity == 0) {
					hasOutOfStockSku = true;
					break;
				}
			}
			activity.soldOutSizeMessageContainer.setVisibility(hasOutOfStockSku ? View.VISIBLE : View.GONE);
		} else {
			activity.soldOutSizeMessageContainer.setVisibility(View.GONE);
		}

		activity.skuLayout.setVisibility(View.VISIBLE);


		if (activity.productDetail != null && activity.productDetail.simpleSkus != null &&
				!activity.productDetail.simpleSkus.isEmpty()) {
			final int DEFAULT_SIZE_HEIGHT = 48;
			final int MAX_SIZE_LAYOUT_HEIGHT = 264;
			final int MAX_SIZE_LAYOUT_HEIGHT_WITH_ADS = 168;
			int skuSize = activity.productDetail.simpleSkus.size();
			if (!refreshProductReviews) {
				// Height in dp is 48 per sku row, capped at 264 (5 skus give 240, 6 or more give
				// 264); it is converted to pixels with density further below.
				activity.skuLayoutHeight = skuSize * DEFAULT_SIZE_HEIGHT;
				if (activity.skuLayoutHeight >= MAX_SIZE_LAYOUT_HEIGHT) {
					activity.skuLayoutHeight = MAX_SIZE_LAYOUT_HEIGHT;
				}
			} else {
				// With product reviews refreshed the cap is lower, 168 dp, so 4 skus give 168 (the
				// cap is reached exactly at 3.5 rows).
				activity.skuLayoutHeight = skuSize * DEFAULT_SIZE_HEIGHT;
				if (activity.skuLayoutHeight >= MAX_SIZE_LAYOUT_HEIGHT_WITH_ADS) {
					activity.skuLayoutHeight = MAX_SIZE_LAYOUT_HEIGHT_WITH_ADS;
				}
			}
		}
		// When productDetail has no skus, skuLayoutHeight keeps whatever value it had before, so
		// the layout keeps its previous height.
		activity.skuLayout.getLayoutParams().height = (int)(activity.skuLayoutHeight * UiDimens.density);
		activity.skuLayout.requestLayout();

		if (activity.hasSizeChart) {
			activity.sizeChartLayout.setVisibility(View.VISIBLE);
		} else {
			activity.sizeChartLayout.setVisibility(View.GONE);
		}

		// Delivery info is hidden first and shown again by updateDeliveryInfo only when pin code,
		// delivery message and prefix are all present.
		activity.deliveryInfoLayout.setVisibility(View.GONE);
		if(activity.productDetail != null && activity.selectedSku != null && activity.productDetail.pinCode != null && activity.selectedSku.deliveryMsg != null && activity.selectedSku.eddPrefix != null)
		activity.updateDeliveryInfo(activity.productDetail.pinCode, activity.selectedSku.deliveryMsg, activity.selectedSku.eddPrefix,false);
	}
	public static boolean isNonHeaderGroup(ProductDetailPageActivity activity, int groupPosition) {
		// Group type 1 is treated as a header group; every other type counts as non-header.
		return activity.mAdapter.getGroupType(groupPosition) != 1;
	}


	public static void animateScaleAndLoadImage(ProductDetailPageActivity activity, int direction, View plpView) {
		int scaleDuration = 350;
		// Direction -1 triples the scale duration to 1050 ms instead of 350 ms.
		if (-1 == direction) {
			scaleDuration *= 3;
		}

		ObjectAnimator scaleY = ObjectAnimator.ofFloat(plpView, "scaleY",
				1, 0.6f);
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(plpView, "scaleX",
				1, 0.6f);
		AnimatorSet greenAnim = new AnimatorSet();

		greenAnim.playTogether(scaleX, scaleY);
		greenAnim.setInterpolator(sDecelerator);

		greenAnim.setDuration(scaleDuration);
		// The listener receives the same direction and view, so work after the scale-out can
		// depend on them.
		greenAnim.addListener(new ScaleOutListener(activity, direction, plpView));

		NetworkImageView imageView = plpView.findViewById(R.id.plpForeGroundTransitionImage);
		imageView.getLayoutParams().height = ScreenDimens.size;
		imageView.getLayoutParams().width = ScreenDimens.size;
		// Only the first image URL is loaded, so imgurls must be non-empty when this runs.
		imageView.loadImage(activity.productDetail.imgurls.get(0).imgUrl);
		greenAnim.start();
	}



	public static ProductDetailBinding getBinding(ProductDetailPageActivity activity) {
		return activity.binding;
	}

	public static void setupImagePager(ProductDetailPageActivity activity, final List<ProductDetailResponse.ImgUrl> imgUrlList) {
		//a single image gets a placeholder page for similar products as its second page
		if (imgUrlList.size() == 1) {
			ProductDetailResponse.ImgUrl imgUrl = new ProductDetailResponse.ImgUrl();
			imgUrl.isSimilar = true;
			imgUrlList.add(1, imgUrl);
		}

		// Indicator dots from an earlier call are removed so dots never pile up when this runs
		// again.
		if (activity.mPoints.getChildCount() > 0) {
			activity.mPoints.removeAllViews();
		}
		activity.mPoints.setVisibility(View.VISIBLE);
		for (int i = 0; i < imgUrlList.size(); i++) {
			// Dots are only built for two or more pages; after the placeholder above, that is
			// every non-empty list.
			if (imgUrlList.size() > 1) {
				// Dot size 6 dp with 14 dp top margin and 6 dp spacing between dots; at density 2
				// this is 12 px dots, 28 px margin, 12 px gap.
				int rbSize = (int) (6 * UiDimens.density);
				RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(rbSize, rbSize);
				lp.topMargin = (int) (14 * UiDimens.density);
				if (i > 0) {
					lp.leftMargin = (int) (6 * UiDimens.density);
				}
				RadioButton rb = new RadioButton(activity);
				rb.setClickable(false);
				rb.setFocusable(false);
				rb.setButtonDrawable(activity.getResources()
						.getDrawable(R.drawable.point_selector));
				activity.mPoints.addView(rb, lp);
			}
		}
		// The first dot starts checked to match setCurrentItem(0) below.
		if (imgUrlList.size() > 1) {
			((RadioButton) activity.mPoints.getChildAt(0)).setChecked(true);
		}
		activity.pdpImageHeaderLoopingAdapter = new PdpImageHeaderLoopingAdapter(activity, imgUrlList, true);
		activity.pdpImageHeaderLoopingAdapter.setClickCallback(activity);
		activity.autoScrollPager.setCurrentItem(0);

		// The pager is square, with ScreenDimens.size on both sides, like the transition image.
		activity.autoScrollPager.getLayoutParams().height = (ScreenDimens.size);
		activity.autoScrollPager.getLayoutParams().width = ScreenDimens.size;
		activity.autoScrollPager.setAdapter(activity.pdpImageHeaderLoopingAdapter);
		activity.autoScrollPager.setOnIndicatorProgress(new ImageIndicatorProgressListener(activity));
	}

	public static String getBottomButtonText(ProductDetailPageActivity activity) {
		return activity.bottomButtonText;
	}

	public static void showPromo(ProductDetailPageActivity activity) {
		// Nothing is shown or hidden unless cardCount is positive, so the promo layout keeps its
		// previous visibility otherwise.
		if (activity.promoDetail != null && activity.promoDetail.cardCount > 0) {
			TextView promoTitle = activity.promoLayout.findViewById(R.id.row_title);
			TextView promoDescription = activity.promoLayout.findViewById(R.id.promo_description);
			activity.seeAllPromo = activity.promoLayout.findViewById(R.id.see_all_promo);

			// An empty title or action text keeps the layout's existing text rather than clearing
			// it.
			if (!TextUtils.isEmpty(activity.promoDetail.title)) {
				promoTitle.setText(activity.promoDetail.title);
			}
			if (!TextUtils.isEmpty(activity.promoDetail.promoDetails)) {
				promoDescription.setVisibility(View.VISIBLE);
				promoDescription.setText(activity.promoDetail.promoDetails);
			} else {
				promoDescription.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(activity.promoDetail.actionText)) {
				activity.seeAllPromo.setText(activity.promoDetail.actionText);
			}

			activity.seeAllPromo.setOnClickListener(activity);

			activity.promoLayout.setVisibility(View.VISIBLE);

		}
	}

	public static long getBoutiqueRestTime(ProductDetailPageActivity activity) {
		return activity.boutiqueRestTime;
	}

	public static void refreshSkuSelection(ProductDetailPageActivity activity) {
		if (!activity.isOutOfStock) {
			//the cheapest available sku is selected, unless a saved preferred size matches one of the skus
			final ProductDetailResponse productDetail = activity.productDetail;
			// The saved size is looked up by category, slug and productTypeId.
			final String savedSize = PreferenceHelper.getSavedSize(activity.productCategory, activity.productSlug,
					String.valueOf(productDetail.productTypeId));
			// This result is discarded and has no effect.
			String.valueOf(productDetail.subProductTypeId);
			ProductDetailResponse.SimpleSku savedSku = null;
			// The last sku whose "size" attribute matches wins, since break only leaves the inner
			// attribute loop. Attribute name and value are compared case-insensitively.
			if (savedSize != null && savedSize.trim().length() > 0) {
				for (int i = 0; i < productDetail.simpleSkus.size(); i++) {
					ProductDetailResponse.SimpleSku simpleSku = productDetail.simpleSkus.get(i);
					for (int j = 0; j < simpleSku.attrs.size(); j++) {
						final ProductDetailResponse.Attribute attr = simpleSku.attrs.get(j);
						if (attr.name.equalsIgnoreCase("size")) {
							if (savedSize.equalsIgnoreCase(attr.value)) {
								savedSku = simpleSku;
								break;
							}
						}
					}
				}
			}
			if (savedSku != null) {
				// A saved size that is sold out falls back to the cheapest available sku and marks
				// isSkuAvailable false; updateSkuState runs only for an available saved sku.
				if (savedSku.availableQuantity == 0) {
					activity.isSkuAvailable = false;
					activity.selectedSku = activity.findCheapestAvailableSku();
				} else {
					activity.selectedSku = savedSku;
					activity.isSkuAvailable = true;
					activity.updateSkuState();
				}
			} else {
				activity.selectedSku = activity.findCheapestAvailableSku();
			}
		}

		activity.bindProductDetails();
		if (activity.loadingView != null) {
			activity.loadingView.setVisibility(View.GONE);
		}

		// When out of stock, selectedSku is not set here and must already be non-null from
		// earlier, or this line throws.
		if (activity.selectedSku.availableQuantity > 0 && activity.productDetail != null) {
			activity.updateDeliveryInfo(activity.productDetail.pinCode, activity.selectedSku.deliveryMsg,
					activity.selectedSku.eddPrefix,false);
		}

		if (activity.isOutOfStock) {
			activity.sizeChartTextAgePicker.setVisibility(View.GONE);
			activity.skuLayout.setVisibility(View.GONE);
			if (activity.promptLayout != null) {
				activity.promptLayout.setVisibility(View.GONE);
			}

			if (activity.hasWishListOption) {
				// For out of stock products the wishlist state comes from the selected sku's
				// canWishList flag (1 means wishlisted).
				activity.isWishListed = activity.selectedSku.canWishList == 1;
				activity.updateWishListButton(activity.isWishListed);
			} else {
				activity.soldOutPrompt.setVisibility(View.GONE);
			}
		} else {
			if (!activity.hasSizeChart) {
				activity.sizeChartTextAgePicker.setVisibility(View.GONE);
			} else {
				activity.sizeChartTextAgePicker.setVisibility(View.VISIBLE);
			}

			if (activity.hasWishListOption) {
				// A forced wishlist only sets the flag to true, never back to false.
				if (activity.isWishListForced) {
					activity.isWishListed = true;
				}
				activity.updateWishListButton(activity.isWishListed);

			} else {
				activity.soldOutPrompt.setVisibility(View.GONE);
			}


		}

		// The upcoming flow runs last so its bottom bar settings override those set by the stock
		// branches above.
		if (activity.isFromUpcoming) {
			activity.binding.bottomBar.actionButton.setEnabled(true);
			activity.binding.bottomBar.secondaryActionView.setVisibility(View.GONE);
			activity.setBottomBarHeight(48);
			activity.soldOutPrompt.setVisibility(View.GONE);
			// The prompt names the boutique, or the page title when no boutique name is set; the
			// text is set while the prompt stays hidden.
			activity.soldOutPrompt.setText((Html.fromHtml(String.format(activity.getString(R.string.sold_out_prompt_text), (TextUtils.isEmpty(
					activity.mBoutiqueNameForReminder) ? activity.pdpTitle : activity.mBoutiqueNameForReminder).trim()))));
			activity.binding.bottomBar.actionButton.setText(activity.getString(R.string.notify_me));
			activity.binding.bottomBar.actionButton.setVisibility(View.VISIBLE);
			activity.binding.bottomBar.actionButton.setTextColor(activity.getResources().getColor(R.color.white));
			activity.wishlistTextView.setVisibility(View.GONE);
		}

	}

	public static int getCanWishListFromIntent(ProductDetailPageActivity activity) {
		return activity.canWishListFromIntent;
	}


	public static void updateWishlistIcon(ProductDetailPageActivity activity, boolean isWishListed) {
		// Without loaded product details neither icon nor flag changes.
		if (activity.productDetail != null) {
			if (isWishListed) {
				// Only the selected state plays the icon animation; deselecting swaps the drawable
				// silently.
				activity.wishListIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_wishlist_selected_24));
				AnimationHelper.play(activity.wishListIcon, v -> {
				});
				activity.productDetail.isWishlisted = true;
			} else {
				activity.wishListIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_wishlist_unselected_24));
				activity.productDetail.isWishlisted = false;
			}
		}
	}

	public static boolean getHasSelectedSizeFilter(ProductDetailPageActivity activity) {
		return activity.hasSelectedSizeFilter;
	}

	public static void setupAgeSizePicker(ProductDetailPageActivity activity, final ProductDetailResponse productDetail) {
		// The adapter is built only once; later calls do nothing, even with new product details.
		if (activity.ageSizePickerAdapter == null) {
			// With no skus the picker layout keeps its current visibility and no adapter is
			// created, so a later call tries again.
			if (productDetail.simpleSkus == null || productDetail.simpleSkus.isEmpty()) {
				return;
			}
			activity.ageSizePickerLayout.setVisibility(View.VISIBLE);
			activity.ageSizePickerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
			activity.ageSizePickerAdapter = new AgeSizePickerAdapter(activity, activity.sizeSelectedListener);
			activity.ageSizePickerAdapter.setBeSpoke(productDetail.serviceable);
			//available sizes first, sold out sizes after them
			ArrayList<ProductDetailResponse.SimpleSku> soldOutSkus = new ArrayList<>();
			ArrayList<ProductDetailResponse.SimpleSku> sortedSkus = new ArrayList<>();
			for (int i = 0; i < productDetail.simpleSkus.size(); i++) {
				// Quantities of zero or less count as sold out; order within each group follows
				// the response.
				if (productDetail.simpleSkus.get(i).availableQuantity <= 0) {
					soldOutSkus.add(productDetail.simpleSkus.get(i));
				} else {
					sortedSkus.add(productDetail.simpleSkus.get(i));
				}
			}
			sortedSkus.addAll(soldOutSkus);
			activity.ageSizePickerAdapter.setItems(sortedSkus);
			activity.ageSizePickerView.setAdapter(activity.ageSizePickerAdapter);
		}
	}
	public static int getImageCount(ProductDetailPageActivity activity) {
		return activity.imageCount;
	}

	public static void animateTransitionOut(ProductDetailPageActivity activity, final int direction, View container) {

		// Both scale and translation animate from their current values to the targets.
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(container, "scaleX", 0.0f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(container, "scaleY", 0.0f);

		float top = container.getTop();
		// Translating by minus the container's centre Y moves its centre to the top edge; a 400 px
		// view at top 100 moves up 300 px.
		float currentContainerYPos = top + (float) container.getHeight() / 2;
		ObjectAnimator transX = ObjectAnimator.ofFloat(container, "translationX", container
				.getWidth() / 3f);
		ObjectAnimator transY = ObjectAnimator.ofFloat(container, "translationY",
				-currentContainerYPos);
		// Direction -1 drifts a fifth of the width sideways instead of a third; the vertical move
		// is the same.
		if (-1 == direction) {
			transX = ObjectAnimator.ofFloat(container, "translationX", container
					.getWidth() / 5f);
			transY = ObjectAnimator.ofFloat(container, "translationY",
					-currentContainerYPos);
		}

		// Fading the shared background drawable to alpha 0 affects every view that draws it.
		ObjectAnimator alphaBgAnim = ObjectAnimator.ofInt(activity.transitionWrapperBackground,
				"alpha", 0);

		AnimatorSet transitionSet = new AnimatorSet();
		transitionSet.playTogether(scaleX, scaleY, transX, transY, alphaBgAnim);
		transitionSet.addListener(new TransitionEndListener(activity,
				container, direction));

		transitionSet.start();

	}

	public static boolean isFromUpcoming(ProductDetailPageActivity activity) {
		return activity.isFromUpcoming;
	}

}
