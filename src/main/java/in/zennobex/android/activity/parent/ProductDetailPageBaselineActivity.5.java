package in.zennobex.android.activity.parent;

import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;
import in.zennobex.android.R;
import in.zennobex.android.activity.SizeChartActivity;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.api.factory.BoutiquePLPApiFactory;
import in.zennobex.android.api.factory.ShoppingCartApiFactory;
import in.zennobex.android.api.response.AddToCartResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.databinding.ActivityPdpBaselineBinding;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.application.AppPreferences;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.model.VisualCues;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.service.applaunch.CustomerInfoWorker;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;
import in.zennobex.android.util.ImageUtils;
import in.zennobex.android.util.VisualCueViews;
import in.zennobex.android.util.ui.UiDimens;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageBaselineActivity extends BaseActivity
        implements View.OnClickListener,
        ClickActions.CarouselListener,
        CartActionListener,
        HorizontalScrollListener.HorizontalScrollCallback,
        ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener,
        RecyclerView.OnItemTouchListener {

    private boolean shouldATCBottomVisible;
    private TextView soldOutPrompt;
    private Button atcButton;
    private TextView wishlistTextView;
    private String bottomButtonText;
    private int quantity;
    private TextView productName;
    private TextView regularPrice;
    private ConstraintLayout ageSizePickerLayout;
    private boolean loggedInFromCart;
    private int canWishListFromIntent;


    private List<ProductDetailResponse.SimpleSku> mSkus;

    private ActivityPdpBaselineBinding binding;

    private GestureDetectorCompat gestureDetectorCompat;

    private boolean isFromUpcoming;

    private int mProductId;

    private boolean fromLogin, fromLoginForReminder;
    private String boutiqueId;


    private String localAddFrom;
    private String localAddFromDetails;
    private String getAddToCartUserType;
    private RelativeLayout rlVisualClues;

    /**
     * Refreshes the name, price, MRP, discount and currency labels from selectedSku and
     * productDetail. Both must be set and mSkus must not be null before this is called.
     */
    public final void updatePriceViews() {
        if (selectedSku.productName != null) {
            // Falls back to the name passed from the listing page when the SKU has none. If
            // neither is present, the current text is left unchanged.
            productName.setText(selectedSku.productName);
        } else if (getIntent().getStringExtra("PLP_PRODUCT_NAME")!=null) {
            productName.setText(getIntent().getStringExtra("PLP_PRODUCT_NAME"));

        }

        priceSection.setVisibility(isFromUpcoming ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(retailPriceSource)) {
            retailPriceView.setText(AppUtils.formatPrice(productDetail.retailPrice));
        } else {
            retailPriceView.setText(AppUtils.formatPrice(selectedSku.retailPrice));
        }
        // A price range is shown only when retailPriceMax is positive and no retail price source
        // is set. In that case the base retail price and max price are shown with a separator, and
        // the suffix, MRP block and discount are hidden. With a source set, the selected SKU's
        // single price is used instead.
        maxPriceSeparator.setVisibility(productDetail.retailPriceMax > 0 && TextUtils.isEmpty(retailPriceSource) ? View.VISIBLE : View.GONE);
        maxPriceView.setText(AppUtils.formatPrice(productDetail.retailPriceMax));
        maxPriceSuffix.setVisibility(productDetail.retailPriceMax > 0 && TextUtils.isEmpty(retailPriceSource) ? View.GONE : View.VISIBLE);

        // The MRP block appears only when the SKU is discounted (retail differs from regular) and
        // no range is being shown. For example, retail 499 with regular 999 and retailPriceMax 0
        // shows MRP 999.
        mrpContainer.setVisibility((selectedSku.retailPrice != selectedSku.regularPrice)
                && (productDetail.retailPriceMax <= 0 || !TextUtils.isEmpty(retailPriceSource))
                ? View.VISIBLE : View.GONE);

        regularPrice.setText(AppUtils.formatPrice(selectedSku.regularPrice));
        discountView.setVisibility(selectedSku.discount > 0 && (productDetail.retailPriceMax <= 0 || !TextUtils.isEmpty(retailPriceSource))
                ? View.VISIBLE : View.GONE);
        discountView.setText(getString(R.string.productDiscount, "%" + selectedSku.discount));

        // The plain rupee label is used for a range or an undiscounted SKU. Otherwise the main
        // price carries the MRP-style label.
        if ((TextUtils.isEmpty(retailPriceSource) && productDetail.retailPriceMax > 0) || selectedSku.retailPrice == selectedSku.regularPrice) {
            currencyLabel.setText(getString(R.string.rupee_symbol));
            mrpCurrencyLabel.setText(getString(R.string.mrp_rupee_symbol));
            if (productDetail.retailPriceMax > 0 && TextUtils.isEmpty(retailPriceSource)) {
                mrpCurrencyLabel.setText(getString(R.string.rupee_symbol));
            } else {
                mrpCurrencyLabel.setText(getString(R.string.mrp_rupee_symbol));
            }
        } else {
            currencyLabel.setText(getString(R.string.mrp_rupee_symbol));
        }
        // Scanning stops at the first SKU that is sold out yet can be wishlisted. The flag is only
        // ever set here, never cleared.
        for (ProductDetailResponse.SimpleSku sku : mSkus) {
            if (sku.availableQuantity < 1 && sku.canWishList == 1) {
                hasWishListableSoldOut = true;
                break;
            }
        }
        // The quantity starts at 1 only when the selected SKU has stock. Otherwise the earlier
        // value is kept.
        if (selectedSku.availableQuantity > 0) {
            selectedQuantity = 1;
        }

        // Both add-to-cart buttons are disabled only when the quantity is zero and the intent did
        // not allow wishlisting.
        if (quantity == 0 && canWishListFromIntent == 0) {
            binding.bottomBar.addToCartButton.setEnabled(false);
            atcButton.setEnabled(false);
        }
    }

    /**
     * Switches both add-to-cart buttons between the wishlist mode (true) and a hidden, disabled
     * state (false). The bottom bar copy is shown only when shouldATCBottomVisible is set. Content
     * padding follows, at 48 or 0 units, so the bar does not cover the content.
     */
    public final void updateAddToCartState(boolean isVisible) {
        if (isVisible) {
            soldOutPrompt.setVisibility(View.GONE);
            soldOutPrompt.setText(getString(R.string.still_want_it));
            binding.bottomBar.addToCartButton.setText(getString(R.string.add_to_wish_list));
            binding.bottomBar.addToCartButton.setTextColor(getResources().getColor(R.color.white));
            if (shouldATCBottomVisible) {
                binding.bottomBar.addToCartButton.setVisibility(View.VISIBLE);
            }else {
                binding.bottomBar.addToCartButton.setVisibility(View.GONE);
            }
            binding.bottomBar.addToCartButton.setEnabled(true);

            atcButton.setText(getString(R.string.add_to_wish_list));
            atcButton.setTextColor(getResources().getColor(R.color.white));
            atcButton.setVisibility(View.VISIBLE);
            atcButton.setEnabled(true);



            wishlistTextView.setVisibility(View.GONE);
            setBottomBarPadding(48);

        } else {
            binding.bottomBar.addToCartButton.setEnabled(false);
            setBottomBarPadding(0);
            binding.bottomBar.addToCartButton.setVisibility(View.GONE);
            soldOutPrompt.setVisibility(View.GONE);
            // The normal button text is restored even while hidden, so it is ready if the buttons
            // are shown again.
            binding.bottomBar.addToCartButton.setText(bottomButtonText);
            binding.bottomBar.addToCartButton.setTextColor(getResources().getColor(R.color.translucent_white));

            atcButton.setEnabled(false);
            atcButton.setVisibility(View.GONE);

            atcButton.setText(bottomButtonText);
            atcButton.setTextColor(getResources().getColor(R.color.translucent_white));



            wishlistTextView.setVisibility(View.GONE);
            ageSizePickerLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetectorCompat != null) {
            gestureDetectorCompat.onTouchEvent(e);
        }
        return false;
    }

    /**
     * Adds one overlay view per cue to rlVisualClues. A null or empty list hides the container.
     * Existing children are not removed here, so calling this again adds to the views already
     * there.
     */
    public final void renderVisualCues(List<VisualCues> visualCues) {
        if (visualCues == null || visualCues.isEmpty()) {
            rlVisualClues.setVisibility(View.GONE);
            return;
        } else {
            rlVisualClues.setVisibility(View.VISIBLE);

        }
        for (int i = 0; i < visualCues.size(); i++) {
            // TEXT cues become a coloured box with text, and TIMER cues add a clock icon and a
            // countdown. Any other type is loaded as an image 26dp tall. An unknown location lands
            // top-right for text and timer cues, and bottom-right for images.
            if (visualCues.get(i).getUiType().equals("TEXT")) {
                LinearLayout child;
                RelativeLayout.LayoutParams params;

                switch (visualCues.get(i).getLocation()) {
                    case "BottomLeft":
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                        // The bottom-left text cue uses an 8dp inset, while the other corners use
                        // 12dp.
                        params.bottomMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);

                        params.leftMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);

                        child = VisualCueViews.createContainer(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getBackgroundColor());
                        child.setLayoutParams(params);
                        rlVisualClues.addView(child);
                        CustomTextView text = VisualCueViews.createText(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        child.addView(text);
                        break;

                    case "BottomRight":

                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.bottomMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        params.rightMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);
                        child = VisualCueViews.createContainer(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getBackgroundColor());
                        child.setLayoutParams(params);
                        rlVisualClues.addView(child);
                        text = VisualCueViews.createText(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        child.addView(text);
                        break;

                    case "TopLeft":

                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                        params.topMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        params.leftMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);


                        child = VisualCueViews.createContainer(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getBackgroundColor());
                        child.setLayoutParams(params);
                        rlVisualClues.addView(child);
                        text = VisualCueViews.createText(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        child.addView(text);
                        break;

                    default:
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.topMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        params.rightMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        child = VisualCueViews.createContainer(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getBackgroundColor());
                        child.setLayoutParams(params);
                        rlVisualClues.addView(child);
                        text = VisualCueViews.createText(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        child.addView(text);
                        break;

                }
            } else if (visualCues.get(i).getUiType().equals("TIMER")) {
                RelativeLayout.LayoutParams params;


                switch (visualCues.get(i).getLocation()) {
                    case "BottomLeft":
                        LinearLayout linearLayout = VisualCueViews.createContainer(this,
                                visualCues.get(i).getBackgroundColor());
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                        params.bottomMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);

                        params.leftMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);

                        linearLayout.setLayoutParams(params);
                        rlVisualClues.addView(linearLayout);

                        linearLayout.addView(VisualCueViews.createTimerIcon(this));

                        CustomTextView txtTimer = VisualCueViews.createText(this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        linearLayout.addView(txtTimer);

                        // For a TIMER cue, the text must hold a whole number, since it is parsed
                        // as a long to start the countdown. Any other text throws
                        // NumberFormatException.
                        showDeliveryCountdown(Long.parseLong(visualCues.get(i).getText()), txtTimer, isFromUpcoming, linearLayout);
                        break;

                    case "BottomRight":


                        linearLayout = VisualCueViews.createContainer(this,
                                visualCues.get(i).getBackgroundColor());
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.bottomMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        params.rightMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        linearLayout.setLayoutParams(params);
                        rlVisualClues.addView(linearLayout);

                        linearLayout.addView(VisualCueViews.createTimerIcon(this));

                        txtTimer = VisualCueViews.createText(this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        linearLayout.addView(txtTimer);

                        showDeliveryCountdown(Long.parseLong(visualCues.get(i).getText()), txtTimer, isFromUpcoming, linearLayout);


                        break;

                    case "TopLeft":
                        linearLayout = VisualCueViews.createContainer(this,
                                visualCues.get(i).getBackgroundColor());
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                        params.topMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        params.leftMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        linearLayout.setLayoutParams(params);
                        rlVisualClues.addView(linearLayout);

                        linearLayout.addView(VisualCueViews.createTimerIcon(this));

                        txtTimer = VisualCueViews.createText(this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        linearLayout.addView(txtTimer);

                        showDeliveryCountdown(Long.parseLong(visualCues.get(i).getText()), txtTimer, isFromUpcoming, linearLayout);

                        break;

                    default:
                        linearLayout = VisualCueViews.createContainer(this,
                                visualCues.get(i).getBackgroundColor());
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.topMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        params.rightMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        linearLayout.setLayoutParams(params);
                        rlVisualClues.addView(linearLayout);

                        linearLayout.addView(VisualCueViews.createTimerIcon(this));

                        txtTimer = VisualCueViews.createText(this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        linearLayout.addView(txtTimer);

                        showDeliveryCountdown(Long.parseLong(visualCues.get(i).getText()), txtTimer, isFromUpcoming, linearLayout);

                        break;

                }
            } else {
                NetworkImageView imageView = null;
                RelativeLayout.LayoutParams params;

                switch (visualCues.get(i).getLocation()) {
                    case "TopRight":
                        // Image cues share a 26dp height with wrap-content width, so the image
                        // scales to that height.
                        imageView = new NetworkImageView(this);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.topMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.rightMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.height = AppUtils.dpToPx(26, ProductDetailPageBaselineActivity.this);
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        imageView.setLayoutParams(params);
                        rlVisualClues.addView(imageView);
                        ImageUtils.loadImage(this, imageView, visualCues.get(i).getImageUrl());

                        break;
                    case "BottomLeft":
                        imageView = new NetworkImageView(this);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                        params.bottomMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.leftMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.height = AppUtils.dpToPx(26, ProductDetailPageBaselineActivity.this);
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        imageView.setLayoutParams(params);
                        ImageUtils.loadImage(this, imageView, visualCues.get(i).getImageUrl());
                        rlVisualClues.addView(imageView);
                        break;
                    case "TopLeft":
                        imageView = new NetworkImageView(this);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                        params.topMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.leftMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.height = AppUtils.dpToPx(26, ProductDetailPageBaselineActivity.this);
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        imageView.setLayoutParams(params);
                        rlVisualClues.addView(imageView);
                        ImageUtils.loadImage(this, imageView, visualCues.get(i).getImageUrl());
                        break;

                    default:
                        imageView = new NetworkImageView(this);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.bottomMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.rightMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.height = AppUtils.dpToPx(26, ProductDetailPageBaselineActivity.this);
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        imageView.setLayoutParams(params);
                        ImageUtils.loadImage(this, imageView, visualCues.get(i).getImageUrl());
                        rlVisualClues.addView(imageView);
                        break;
                }
            }
        }
    }

    /**
     * Opens the size chart, passing the product id, name, source location and the whole product
     * detail, so the chart can use the detail values.
     */
    public final void openSizeChart(String fromLocation) {
        Intent i = new Intent(this, SizeChartActivity.class);
        i.putExtra("INTENT_EXTRA_TITLE", getString(R.string.size_chart_for, productName.getText()));
        i.putExtra("TITLE_TEXT_COLOR", "WHITE");
        i.putExtra("INTENT_EXTRA_ID", mProductId);
        i.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
        i.putExtra("from_location",fromLocation);
        i.putExtra("name", productName.getText());
        i.putExtra("SIZE_CHART_VALUES", productDetail);
        startActivity(i);
    }

    /**
     * Copies selected attributes of the current SKU into map. Names are lower-cased, and entries
     * with an empty name or value are skipped. With no SKU or no attributes, the map is left
     * unchanged.
     */
    public final void addAttributeFilters(HashMap<String, Object> map) {
        if (selectedSku == null)
            return;
        ArrayList<ProductDetailResponse.Attribute> attrs = selectedSku.attrs;
        if (attrs == null || attrs.isEmpty())
            return;

        HashMap<String, String> attributes = new HashMap<>();
        for (int i = 0; i < selectedSku.attrs.size(); i++) {
            ProductDetailResponse.Attribute attribute = selectedSku.attrs.get(i);
            if (attribute != null) {
                String name = attribute.name;
                String value = attribute.value;
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                    attributes.put(name.toLowerCase(), value);
                }
            }
        }
        // Only these seven attribute names are copied, each under the same key.
        copyIfPresent(map, attributes, "hbt", "hbt");
        copyIfPresent(map, attributes, "taste", "taste");
        copyIfPresent(map, attributes, "style", "style");
        copyIfPresent(map, attributes, "season", "season");
        copyIfPresent(map, attributes, "pattern", "pattern");
        copyIfPresent(map, attributes, "character", "character");
        copyIfPresent(map, attributes, "weave", "weave");
    }

    /**
     * When logged out, the flags are set so the reminder can be resumed after login, and the user
     * is sent to login. Otherwise the flags are cleared and the reminder request is sent with the
     * boutique and product ids.
     */
    public final void setProductReminder() {
        if (!UserStatus.getInstance().getLoginStatus()) {
            fromLogin = true;
            fromLoginForReminder = true;
            loggedInFromCart = false;
            redirectToLogin("Product details", "Reminder button", "REDIRECT_PRODUCT_REMINDER", null);
            return;
        }

        fromLogin = false;
        fromLoginForReminder = false;
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("boutiqueId", boutiqueId);
        map.put("productId", mProductId);
        BoutiquePLPApiFactory.getInstance().setBoutiqueReminder(map, new BoutiqueReminderCallback(this));

    }

    public final void setBottomBarPadding(int valueInDp) {
        // The dp value is converted by UiDimens.dpPerUnit and truncated to whole pixels. It is
        // applied only as bottom padding, and the other sides are set to 0.
        binding.contentLayout.setPadding(0, 0, 0, (int) (valueInDp * UiDimens.dpPerUnit));
        binding.contentLayout.requestLayout();
    }

    /**
     * Sends the add-to-cart request for selectedSku and selectedQuantity. selectedSku and
     * productDetail must be set. A progress dialog stays up until either callback hides it.
     */
    public final void addToCart4() {

        // A user type passed in for this add-to-cart takes priority and is saved as it is. Only
        // when none was given is the stored value checked and normalised below.
        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            PreferenceHelper.saveUserType(getAddToCartUserType);
        } else {
            String savedType = PreferenceHelper.getSavedUserType();

            boolean isLoggedIn = UserStatus.getInstance().getLoginStatus();

            String userType = savedType;

            // A saved user type is replaced with "unknown" when it is empty or is "NULL" or "NONE"
            // (any case). For a logged-in user, the guest codes "GU", "GUNB" and "GURB" are also
            // replaced, because a guest type no longer fits once the user has signed in. For
            // example, a saved "gunb" stays as it is while logged out but becomes "unknown" after
            // login.
            if (TextUtils.isEmpty(savedType) ||
                    (isLoggedIn
                            ? savedType.equalsIgnoreCase("GU")
                            || savedType.equalsIgnoreCase("GUNB")
                            || savedType.equalsIgnoreCase("GURB")
                            || savedType.equalsIgnoreCase("NULL")
                            || savedType.equalsIgnoreCase("NONE")
                            : savedType.equalsIgnoreCase("NULL")
                            || savedType.equalsIgnoreCase("NONE"))) {
                userType = "unknown";
            }
            PreferenceHelper.saveUserType(userType);
        }

        fromLogin = false;
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("sku", selectedSku.skuId);
        map.put("quantity", selectedQuantity);
        // With no source set and a customer token present, the source falls back to this product,
        // e.g. "Product_123" for product id 123.
        if (localAddFrom == null && !TextUtils.isEmpty(AppPreferences.getInstance().getCustomerToken())){
            localAddFrom = "Product_"+productDetail.id;
        }

        // A missing details value is logged but does not stop the request. A "Cart" value always
        // overrides the source with this product's id, even if one was already set.
        if (localAddFromDetails == null) {
            ErrorLogger.logError(new NullPointerException());
        }else if (localAddFromDetails.equals("Cart")){
            localAddFrom = "Product_"+productDetail.id;
        }

        map.put("addFrom",localAddFrom);
        map.put("addFromDetails",localAddFromDetails);

        HashMap<String, Object> map2 = new HashMap<>();

        // Only non-null entries are copied into the request map, so "addFrom" or "addFromDetails"
        // left null are dropped from the request rather than sent as null.
        Set<String> keySet = map.keySet();
        for (String key: keySet) {
            Object value = map.get(key);

            if(value != null){
                map2.put(key,value);
            }
        }


        // The user type passed in for this add-to-cart wins over the stored ATC user. If neither
        // is set, "atc_user" is left out of the request.
        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            map2.put("atc_user", getAddToCartUserType);
        } else if (!TextUtils.isEmpty(PreferenceHelper.getAtcUser())) {
            map2.put("atc_user", PreferenceHelper.getAtcUser());
        }

        ShoppingCartApiFactory.getInstance().addToCart(map2, new HSRetrofitCallback<AddToCartResponse>() {
            @Override
            public final void onResponse(Response<AddToCartResponse> response) {
                // The passed-in user type is reset on both success and failure, so it applies to
                // one request only.
                resetAddToCartUserType(ProductDetailPageBaselineActivity.this);
                hideProgressDialog();
                if (response != null && response.isSuccessful()) {
                    AddToCartResponse addToCartResponse = response.body();
                    if (addToCartResponse != null) {
                        String action = addToCartResponse.action;
                        String defaultMessage = AppUtils.defaultMessage;
                        if ("success".equalsIgnoreCase(action)) {
                            onAddToCartSuccess(ProductDetailPageBaselineActivity.this, addToCartResponse);
                            // The customer-info worker is queued only for a logged-out user whose
                            // info is not yet saved. An error while queuing is logged so it cannot
                            // break the success path.
                            if (!PreferenceHelper.isCustomerInfoSaved()) {
                                if (!UserStatus.getInstance().getLoginStatus()) {
                                    try {
                                        CustomerInfoWorker.Companion.enqueue(ProductDetailPageBaselineActivity.this, false);
                                    } catch (Exception e) {
                                        ErrorLogger.logError(e);
                                    }
                                }
                            }
                        } else {
                            // A non-success action shows the server's dialog when one is given,
                            // and otherwise falls back to the generic unknown-response handling.
                            if (addToCartResponse != null && addToCartResponse.dialog != null) {
                                AppUtils.showDialog(addToCartResponse.dialog,ProductDetailPageBaselineActivity.this);
                            } else {
                                AppUtils.handleUnknownResponse(ProductDetailPageBaselineActivity.this, addToCartResponse, null);
                            }
                        }
                    } else {
                        AppUtils.handleUnknownResponse(ProductDetailPageBaselineActivity.this, addToCartResponse, null);
                    }
                } else {
                    displayFailureMessage(ProductDetailPageBaselineActivity.this, response);
                }
            }

            @Override
            public final void onFailure(Throwable t) {
                resetAddToCartUserType(ProductDetailPageBaselineActivity.this);
                hideProgressDialog();
                displayFailureMessage(ProductDetailPageBaselineActivity.this, null);
            }
        });
    }





}
