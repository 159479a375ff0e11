package in.zennobex.android.activity.parent;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import in.zennobex.android.R;
import in.zennobex.android.activity.ProductListPageActivity;
import in.zennobex.android.activity.ProductsListingActivity;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.analytics.AnalyticsTracker;
import in.zennobex.android.api.model.SearchParameters;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.api.response.RecommendationSectionResponse;
import in.zennobex.android.application.AppPreferences;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.ConfigUtils;
import in.zennobex.android.databinding.ActivityPdpBaselineBinding;
import in.zennobex.android.fragment.EnterPinCodeFragment;
import in.zennobex.android.fragment.ProductDetailsBottomSheetFragment;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.ProductDes;
import in.zennobex.android.ui.promos.ui.PromosActivity;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;
import in.zennobex.android.util.IntentResolver;
import java.util.HashMap;

@Deprecated(
    since = "Old PDP flow and needs to be removed after final testing"
  )
public class ProductDetailPageBaselineActivity
  extends BaseActivity
  implements
    View.OnClickListener,
    ClickActions.CarouselListener,
    CartActionListener,
    HorizontalScrollListener.HorizontalScrollCallback,
    ScrollHelper.OnSizeSelectedListener,
    GestureDetector.OnGestureListener,
    RecyclerView.r {

  private int mProductId;
  private RecommendationSectionResponse recommendationSectionResponse;
  private ProductRecommendationResponse mProductRecommendationResponse;
  private Vibrator myVib;
  public RelativeLayout relativeLayout;
  private ProductDetailsBottomSheetFragment productDetailsFragment;

  private ProductRecommendationResponse listItemsRecommendationResponse;
  private EnterPinCodeFragment enterPinCodeFragment;
  private String recoFilter;
  private ActivityPdpBaselineBinding binding;

  @Override
  public void onClick(View v) {
    // Each branch is chosen by the id of the clicked view, so one listener serves the pin code
    // check, wishlist, see-similar, details sheet, bottom button, recommendation, EDD and promo
    // views.
    switch (v.getId()) {
      case R.id.checkPinCode:
        try {
          // Both bottom-sheet branches return early, without showing anything, until product
          // details have loaded.
          if (productDetail == null) return;
          if (enterPinCodeFragment != null) {
            enterPinCodeFragment = null;
          }
          // A fresh pin code sheet is built on every click and holds no state from an earlier one.
          // It keeps the product's current pin code as its starting value.
          enterPinCodeFragment = new EnterPinCodeFragment();
          enterPinCodeFragment.setPinCodeListener(this);
          // With dismiss-on-select off, the sheet stays open after a pin code is chosen, and this
          // activity receives the result as its listener.
          enterPinCodeFragment.setDismissOnSelect(false);
          enterPinCodeFragment.setProductId(mProductId);
          enterPinCodeFragment.setPinCode(productDetail.pinCode);
          enterPinCodeFragment.setTitle(getString(R.string.deliver_to));
          // The check event is sent before the sheet is shown. If showing it throws, the event has
          // already been recorded and the exception is only logged.
          sendPincodeCheckEvent();
          enterPinCodeFragment.show(
            getSupportFragmentManager(),
            "bottom sheet"
          );
        } catch (Exception e) {
          ErrorLogger.log(e);
        }
        break;
      case R.id.wish_list_icon_layout:
        // A 1 ms vibration gives tactile feedback only when a vibrator was obtained. The wishlist
        // still toggles without one.
        if (myVib != null) {
          myVib.vibrate(1);
        }
        toggleWishlist();
        break;
      case R.id.see_similar_tag:
        // Both see-similar views scroll to the same recommendation filter. Only the source label
        // differs, "Overlay" or "Image carousel".
        scrollToSection("Overlay", recoFilter, true);
        break;
      case R.id.see_similar_container:
        scrollToSection("Image carousel", recoFilter, true);
        break;
      case R.id.pdp_group_item_arrow_layout:
        try {
          if (productDetail == null) return;
          if (productDetailsFragment != null) {
            productDetailsFragment = null;
          }
          productDetailsFragment = new ProductDetailsBottomSheetFragment();
          Bundle bundle = new Bundle();
          // Gender and attributes are read from the first simple SKU, so the SKU list must have at
          // least one entry. An empty list throws and is caught and logged without showing the
          // sheet.
          bundle.putSerializable(
            "arg_product_details_bottom_sheet",
            new ProductDes(
              productDetail.productDesc,
              productDetail.moreInfo,
              productDetail.simpleSkus.get(0).gender,
              productDetail.colour,
              productDetail.simpleSkus.get(0).attrs,
              productDetail.productLevelAttrList
            )
          );
          bundle.putString("product_id", productDetail.id);
          productDetailsFragment.setArguments(bundle);
          productDetailsFragment.show(
            getSupportFragmentManager(),
            "product_details_bottom_sheet"
          );
          // The analytics event has its own try, so a tracking failure cannot undo the sheet that
          // is already showing.
          try {
            if (productDetail != null || productDetailsData != null) {
              HashMap eventDetails = getAnalyticsParams();
              AnalyticsTracker.getInstance()
                .trackEvent(
                  "product_view_more_clicked",
                  eventDetails,
                  true,
                  true
                );
            }
          } catch (Exception e) {
            ErrorLogger.log(e);
          }
        } catch (Exception e) {
          ErrorLogger.log(e);
        }
        break;
      case R.id.bottomButton:
        pdpBottomButtonClicked(v);
        break;
      case R.id.recommendedBoutiqueContainer:
        try {
          // The boutique link does nothing until recommendations with a boutique detail have
          // loaded.
          if (
            mProductRecommendationResponse != null &&
            mProductRecommendationResponse.recommendBoutiqueDetail != null
          ) {
            Intent intentBoutique = new Intent(
              this,
              ProductsListingActivity.class
            );
            String boutiqueId = String.valueOf(
              mProductRecommendationResponse.recommendBoutiqueDetail.id
            );
            intentBoutique.putExtra(
              "INTENT_EXTRA_ID",
              String.valueOf(
                mProductRecommendationResponse.recommendBoutiqueDetail.id
              )
            );
            intentBoutique.putExtra(
              "INTENT_EXTRA_TITLE",
              mProductRecommendationResponse.recommendBoutiqueDetail.name
            );
            intentBoutique.putExtra("EXTERNAL_ACTION", false);
            intentBoutique.putExtra(
              "FROM_SCREEN",
              getString(R.string.segment_product_details)
            );
            intentBoutique.putExtra(
              "FROM_SECTION",
              getString(R.string.segment_rfy_products)
            );
            intentBoutique.putExtra(
              "reco_type",
              getString(R.string.segment_similar_products)
            );
            // The add-to-cart recommendation origin and source, "boutique label_id", are stored
            // before launch. Adding to cart later on the listing screen can then be attributed to
            // this boutique.
            AppPreferences
              .getInstance()
              .setAddToCartFromRecommendation(
                getString(R.string.addToCartFromRecommendationDetails)
              );
            AppPreferences
              .getInstance()
              .setAddToCartSource(
                getString(R.string.addToCartSourceBoutique) + "_" + boutiqueId
              );
            // Attribution is recorded as section "RFYP", subsection "Collection", and every other
            // field empty or zero.
            OrderAttributionHelper
              .getInstance()
              .addAttributionData(
                null,
                null,
                0,
                null,
                null,
                "RFYP",
                "Collection",
                null,
                null,
                null
              );
            this.startActivity(intentBoutique);
          }
        } catch (Exception e) {
          ErrorLogger.log(e);
        }
        break;
      case R.id.recommendedCategoryItemContainer:
        // The view tag must hold an Integer index into recommendMatchingDetailList. Unboxing a
        // missing tag throws here, because this branch has no surrounding try.
        int position = (int) v.getTag();
        SearchParameters mSearchParams = new SearchParameters();
        mSearchParams.type = SearchParameters.TYPE.SUBCATEGORIES;
        mSearchParams.id =
          listItemsRecommendationResponse
            .recommendMatchingDetailList.get(position)
            .searchParams.subCategorys;
        mSearchParams.brandId =
          listItemsRecommendationResponse
            .recommendMatchingDetailList.get(position)
            .searchParams.brandId;
        mSearchParams.colour = listItemsRecommendationResponse
          .recommendMatchingDetailList.get(position)
          .searchParams.colour;

        // Each filter name is appended with a trailing "::" in a fixed order (brand, colour,
        // subcategory). A brand id of 12, a colour and a subcategory of 40 give
        // "brandIds::colour::subCategorys::". No filter gives an empty string.
        String smartFilterSeq = "";
        // A brand id of zero or less adds no brand filter, and a subcategory id of 0 adds no
        // subcategory filter.
        if (mSearchParams.brandId > 0) {
          smartFilterSeq = smartFilterSeq + "brandIds::";
        }

        if (mSearchParams.colour != null) {
          smartFilterSeq = smartFilterSeq + "colour::";
        }

        if (mSearchParams.id != 0) {
          smartFilterSeq = smartFilterSeq + "subCategorys::";
        }
        Intent intent = new Intent(this, ProductListPageActivity.class);
        intent.putExtra("fromNonSearchPage", true);
        intent.putExtra("SEARCH_PARAM", mSearchParams);
        intent.putExtra("IS_FROM_SEARCH", true);
        String name =
          listItemsRecommendationResponse
            .recommendMatchingDetailList.get(position)
            .name;
        String title = "";
        try {
          // Title is the trimmed name without its first five characters
          title = name.trim().substring(5, name.trim().length());
        } catch (Exception e) {
          ErrorLogger.log(e);
        }
        intent.putExtra("PLP_ON_SEARCH_TITLE", title);
        intent.putExtra("smartFilterSequence", smartFilterSeq);
        intent.putExtra("IS_FROM_RECO", true);
        intent.putExtra(
          "FROM_SCREEN",
          getString(R.string.segment_product_details)
        );
        intent.putExtra(
          "FROM_SECTION",
          getString(R.string.segment_rfy_products)
        );
        intent.putExtra(
          "reco_type",
          getString(R.string.segment_more_recommendations)
        );
        if (
          listItemsRecommendationResponse.recommendMatchingDetailList.size() >
          position
        ) {
          intent.putExtra(
            "plp_name",
            listItemsRecommendationResponse
              .recommendMatchingDetailList.get(position)
              .name
          );
        }
        String source = getString(R.string.category);
        // A non-empty colour takes precedence over brand when labelling the add-to-cart source.
        // The result is the category label, a space, and then the brand-colour or brand label.
        if (!TextUtils.isEmpty(mSearchParams.colour)) {
          source =
            source + " " + getString(R.string.addToCartSourceBrandColour);
        } else if (mSearchParams.brandId != -1) {
          source = source + " " + getString(R.string.addToCartSourceBrand);
        }
        AppPreferences.getInstance().setAddToCartSource(source);
        AppPreferences
          .getInstance()
          .setAddToCartFromRecommendation(
            getString(R.string.addToCartFromRecommendationDetails)
          );
        if (
          this.recommendationSectionResponse != null &&
          this.recommendationSectionResponse.data != null
        ) {
          // Only the first section whose component type is "ListItems" (case-insensitive) supplies
          // the attribution section and subsection. The loop stops there, so later matching
          // sections are ignored.
          for (
            int i = 0;
            i < this.recommendationSectionResponse.data.size();
            i++
          ) {
            if (
              this.recommendationSectionResponse.data
                .get(i)
                .componentType.equalsIgnoreCase("ListItems")
            ) {
              OrderAttributionHelper
                .getInstance()
                .addAttributionData(
                  null,
                  null,
                  0,
                  null,
                  null,
                  this.recommendationSectionResponse.data.get(i).section,
                  this.recommendationSectionResponse.data.get(i).subsection,
                  null,
                  null,
                  null
                );
              break;
            }
          }
        }
        startActivity(intent);
        break;
      case R.id.recommendedProductItemContainer:
        startPDP(v);
        break;
      case R.id.eddDropdown:
        // The EDD panel is collapsed only while it is not visible. The adapter's expanded flag is
        // reset first, then the add-to-cart bar slides.
        if (binding.bottomLayout.eddLayout.getVisibility() != View.VISIBLE) {
          if (productAdapter != null) {
            productAdapter.setEddExpanded(false);
          }
          slideAtcBottomBar(false);
        }
        break;
      case R.id.see_all_promo:
        // A remote config flag chooses between the native promos screen, which is started for a
        // result, and the intent resolved from the carousel item's action URI.
        if (
          FirebaseRemoteConfig
            .getInstance()
            .getBoolean("coupon_new_flow")
        ) {
          var activity = PromosActivity.Companion;
          var pid = mProductId;
          startActivityForResult(
            activity.createIntent(this, null, null, null, null, "Product details", pid),
            20577
          );
        } else {
          Intent intentRateAndReview = IntentResolver.resolveIntent(
            this,
            carouselItem.actionURI,
            "",
            null,
            "",
            getResources().getString(R.string.segment_product_details),
            carouselItem.actionText,
            null
          );
          if (intentRateAndReview != null) {
            final ComponentName cn = intentRateAndReview.getComponent();
            String className = null;
            if (cn != null) className = cn.getClassName();
            if (
              androidx.datastore.preferences.b.b(className) &&
              className.equalsIgnoreCase(
                "in.zennobex.android.ui.webapp.WebAppActivity"
              )
            ) {
              // This step applies only when the resolved intent targets the web app activity and
              // carries a "WEB_URL" extra. The rewritten URL replaces that extra before launch.
              String url = intentRateAndReview.getStringExtra("WEB_URL");
              if (androidx.datastore.preferences.b.b(url)) {
                Uri uri = Uri.parse(url);
                String productIdInUrl = uri.getQueryParameter("productId");
                if (ConfigUtils.carouselConfig.isValid(productIdInUrl)) {
                  // The product id is appended with "&", so the URL is assumed to already contain
                  // a query string. For example, "...?a=1" becomes "...?a=1&productId=123".
                  url = url + "&productId=" + mProductId;
                }
                // The price, saving and card count come from the same carousel item that supplied
                // the action URI and text when the intent was resolved.
                if (carouselItem != null) {
                  url =
                    url +
                    "&bestPrice=" +
                    carouselItem.bestPrice +
                    "&saving=" +
                    carouselItem.saving +
                    "&offerCardsCount=" +
                    carouselItem.cardCount;
                }
                intentRateAndReview.putExtra("WEB_URL", url);
              }
            }
            startActivity(intentRateAndReview);
          }
        }
        break;
    }
  }
}
