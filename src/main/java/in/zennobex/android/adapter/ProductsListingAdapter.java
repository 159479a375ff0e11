/*
 * Turns a list of listing wrappers into product listing rows: plain and XL product tiles,
 * recommended boutique banners, section headers and doorway carousels. getItemViewType reads each
 * wrapper's type string (and the product's XL flag) to pick a numeric view type,
 * onCreateViewHolder inflates the matching layout, and onBindItem fills it from the wrapper and
 * from boutique state that the setters store on the adapter. setMultiBrand also computes
 * tileHeight, which the product branch uses for viewHeight, so it has to run before product rows
 * bind. Wishlist taps go through onWishlistToggled or the XL tile callback to the listener, cast
 * to ProductsListingActivity. updateWishlistState writes the result back, rebinds the row and arms
 * a one-shot spring animation.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.ProductsListingActivity;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.analytics.CommonPropertiesHelper;
import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.api.model.SalePlanDetail;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.common.helper.FlowTracker;
import in.zennobex.android.common.media.TransformMode;
import in.zennobex.android.common.model.ColorVariant;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.components.ProductPlpCallback;
import in.zennobex.android.components.carousel.CarouselScrollListener;
import in.zennobex.android.components.carousel.PageCarouselClickListener;
import in.zennobex.android.components.carousel.PageCarouselView;
import in.zennobex.android.components.util.BundleFactory;
import in.zennobex.android.core.util.ViewUtils;
import in.zennobex.android.databinding.DoorwaysBinding;
import in.zennobex.android.databinding.PlpProductBinding;
import in.zennobex.android.databinding.RecoBinding;
import in.zennobex.android.databinding.XlTilesBinding;
import in.zennobex.android.domain.model.ColorVariants;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;
import in.zennobex.android.domain.model.tile.PageCarouselTile;
import in.zennobex.android.listener.TouchMarkerListener;
import in.zennobex.android.model.ProductsListingWrapper;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.DimensionUtil;
import in.zennobex.android.util.DeepLinkHelper;
import in.zennobex.android.viewmodel.BoutiqueTileViewModel;
import in.zennobex.android.viewmodel.ProductTileViewModel;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends the header/footer base adapter; positions the base reports as header or footer are
 * skipped in onBindItem, and types it does not inflate are created here.
 */
public final class ProductsListingAdapter extends HeaderFooterAdapter<ProductsListingWrapper> {

    /**
     * Null when the adapter is built with a null context; every vibrate call checks for that
     * first.
     */
    private Vibrator myVib;
    private final String plpScreenId;
    /**
     * Held weakly, so get() can return null once the context is gone; view models and navigation
     * receive whatever it returns.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Keyed by product id and read only for custom tiles (isTile == 1) to choose how much height
     * is added below the image; ids that are absent fall back to 1.8 times the column width.
     */
    public final HashMap<Integer, ProductLabelMode> productLabelModes = new HashMap<>();
    private long endTime;
    /**
     * Set only by setMultiBrand: 44dp plus half the screen width in pixels; it stays 0 until that
     * call, which makes product viewHeight 0.
     */
    private double tileHeight;
    private long restTime;
    private boolean isMultiBrand;
    private boolean isUpcoming;
    /**
     * One-shot flag set by updateWishlistState when an item becomes wishlisted and cleared by the
     * first wishlisted product row bound afterwards.
     */
    private boolean animateView;
    /**
     * Passed to each product view model and into the analytics and navigation bundles when a tile
     * is opened.
     */
    private int totalBoutiqueCount = 0;
    private int boutiqueId;
    private String boutiqueName;
    private CarouselScrollListener scrollListener;
    private PageCarouselClickListener pageCarouselClickListener;

    /**
     * Drops the doorway click listener; the carousel lambda set in onBindItem reads this field
     * when a tap happens, not when the row binds.
     */
    public void clearPageCarouselClickListener() {
        this.pageCarouselClickListener = null;
    }

    /**
     * Drops the doorway scroll listener; like the click listener, the bound lambda reads the field
     * at event time.
     */
    public void clearScrollListener() {
        this.scrollListener = null;
    }

    public void setBoutiqueId(int boutiqueId) {
        this.boutiqueId = boutiqueId;
    }

    public void setBoutiqueName(String boutiqueName) {
        this.boutiqueName = boutiqueName;
    }

    public void setPageCarouselClickListener(PageCarouselClickListener pageCarouselClickListener) {
        this.pageCarouselClickListener = pageCarouselClickListener;
    }


    public void setScrollListener(CarouselScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Plain holder for the recommended header layout and the fallback group layout; it carries no
     * binding.
     */
    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * For custom tiles, chooses the extra space under the aspect-scaled image: 60dp with a label,
     * 44dp without.
     */
    public enum ProductLabelMode {
        PRODUCT_WITH_LABEL,
        PRODUCT_WITHOUT_LABEL
    }

    /**
     * Stores the context weakly and asks it for the vibrator service only when it is non-null.
     */
    public ProductsListingAdapter(final Context context, String plpScreenId) {
        super(context);
        this.contextRef = new WeakReference<Context>(context);
        this.plpScreenId = plpScreenId;
        if (context != null) {
            myVib = (Vibrator) context
                    .getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    /**
     * Cast to ProductsListingActivity in the wishlist and XL swipe paths, so it must be that
     * activity before those callbacks fire.
     */
    private TouchMarkerListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base adapter gets the first chance to create the holder; the type switch below runs
        // only when it returns null.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            if (viewType == 10002) {
                PlpProductBinding plpProductBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_plp_product, parent, false);
                viewHolder = new PlpProductViewHolder(plpProductBinding);
            } else if(viewType == 10007) {
                XlTilesBinding xlTilesBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_plp_xl_tiles, parent, false);
                viewHolder = new XlTileViewHolder(xlTilesBinding);
            } else if (viewType == 10003) {
                RecoBinding recoBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_plp_reco, parent, false);
                viewHolder = new RecoViewHolder(recoBinding);
            } else if (viewType == 10004) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plp_group_recommended_layout, parent, false);
                viewHolder = new GroupViewHolder(view);
            } else if(viewType == 10006) {
                DoorwaysBinding doorwaysBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_plp_doorways, parent, false);
                viewHolder = new DoorwaysViewHolder(doorwaysBinding);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plp_group_item_layout, parent, false);
                viewHolder = new GroupViewHolder(view);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows get nothing from this method.
        if (isFooterPosition(position) || isHeaderPosition(position)) {
            return;
        } else if (getItemViewType(position) == 10007) {
            if (holder instanceof XlTileViewHolder) {
                XlTileViewHolder xlHolder = (XlTileViewHolder) holder;
                // Guards against positions past the item list, such as footer slots; the same
                // check is repeated in each branch.
                if (position < this.items.size()) {

                    xlHolder.getXlTilesBinding().xlTileView.setData(items.get(position).productPlp);
                    //wishlist and swipe callbacks of the xl tile
                    xlHolder.getXlTilesBinding().xlTileView.setXlTileListener(new ProductPlpCallback() {
                        @Override
                        public void onProductsLoaded(ProductPlp s, boolean clickOnFavicon) {
                            // A 1 ms vibration gives haptic feedback before the wishlist toggle
                            // goes to the activity.
                            if (myVib != null) {
                                myVib.vibrate(1L);
                            }
                            ((ProductsListingActivity) listener).toggleWishlist(items.get(position).productPlp, items.get(position).productPlp.isWishlisted, position);

                        }

                        @Override
                        public void onError(int cardIndex, @NonNull String swipeDir) {

                            ProductsListingActivity activity = (ProductsListingActivity) listener;
                            // The activity's boutique analytics map is copied into a new HashMap,
                            // so adding the card index and swipe direction leaves the original
                            // unchanged.
                            Map<String, Object> properties = new HashMap<>(activity.buildBoutiqueAnalyticsMap());
                            properties.put("card_index", cardIndex);
                            properties.put("swipe_direction", swipeDir);
                            AnalyticsHelper.getInstance().trackEvent("xl_product_card_scrolled", properties, true, true);
                        }
                    });
                    //onClick on tile
                    xlHolder.getXlTilesBinding().xlTileView.setTileCLickListener(new XlTileClickCallback(this, position));
                }
            }

        } else if (getItemViewType(position) == 10002) {
            if (holder instanceof PlpProductViewHolder) {
                PlpProductViewHolder plpHolder = (PlpProductViewHolder) holder;
                if (position < this.items.size()) {

                    PlpProductBinding plpProductBinding = plpHolder.getPlpProductBinding();

                    ProductPlp productPlp = this.items.get(position).productPlp;

                    // Two columns fill the screen, less 2dp. For example, on a 1080px-wide screen
                    // at density 3 this is 540 - 6 = 534px.
                    int colWidth = (ScreenMetrics.screenWidth / 2) - ViewUtils.dpToPx(2);

                    // A new view model is built on every bind from the adapter's current boutique,
                    // timing and multi-brand state; the position it gets is one-based.
                    ProductTileViewModel productTileViewModel = new ProductTileViewModel(contextRef.get(), productPlp, isMultiBrand, boutiqueId, boutiqueName, endTime, restTime, isUpcoming, plpScreenId);
                    productTileViewModel.setPosition(position + 1);
                    productTileViewModel.setTotalBoutiqueCount(totalBoutiqueCount);
                    plpProductBinding.setViewModel(productTileViewModel);

                    //image calculations
                    plpHolder.getPlpProductBinding().imageContainer.getLayoutParams().width = colWidth;
                    plpHolder.getPlpProductBinding().videoIcon.setVisibility(View.GONE);
                    // The tile height is scaled to a 375-unit-wide reference. With tileHeight 672
                    // (132px + 540px) on a 1080px screen this is ceil(672 * 375 / 1080) =
                    // ceil(233.3) = 234.
                    this.items.get(position).viewHeight = (int)
                            Math.ceil(tileHeight * 375 * 1.0 / ScreenMetrics.screenWidth);
                    if (productPlp.isTile == 1) {
                        this.items.get(position).viewHeight = (int)
                                Math.ceil(tileHeight * 375 * 1.0 / ScreenMetrics.screenWidth);
                        // On custom tiles the video icon is a square one third of tileHeight, for
                        // example 224px when tileHeight is 672. It is shown only when action_type
                        // equals "video", ignoring case.
                        plpHolder.getPlpProductBinding().videoIcon.getLayoutParams().height = ((int) tileHeight) / 3;
                        plpHolder.getPlpProductBinding().videoIcon.getLayoutParams().width = ((int) tileHeight) / 3;
                        plpHolder.getPlpProductBinding().videoIcon.setVisibility(!TextUtils.isEmpty(productPlp.action_type) && productPlp.action_type.equalsIgnoreCase("video") ? View.VISIBLE : View.GONE);
                    } else {
                        plpHolder.getPlpProductBinding().videoIcon.setVisibility(View.GONE);
                    }

                    //for reducing white padding in case of hdpi and mdpi
                    if (getDensityLabel(ScreenMetrics.dpi).equals("HDPI")) {
                        int widthDpInPx = AppUtils.dpToPx(1.0F, contextRef.get());
                        plpHolder.getPlpProductBinding().imageContainer.setPadding(widthDpInPx,widthDpInPx,widthDpInPx,widthDpInPx);
                        this.items.get(position).viewHeight += widthDpInPx;
                    } else if (getDensityLabel(ScreenMetrics.dpi).equals("MDPI")) {
                        int widthDpInPx = AppUtils.dpToPx(1.0F, contextRef.get());
                        plpHolder.getPlpProductBinding().imageContainer.setPadding(widthDpInPx,widthDpInPx,widthDpInPx,widthDpInPx);
                        this.items.get(position).viewHeight += widthDpInPx;
                    }

                    //spring animation
                    if (animateView && productPlp.isWishlisted) {
                        View viewSprings = plpHolder.getPlpProductBinding().arrowIcon;
                        Animation animSpring = null;

                        if (context != null && viewSprings != null) {
                            animSpring = AnimationUtils.loadAnimation(context, R.anim.spring);
                            viewSprings.startAnimation(animSpring);
                        }
                        animateView = false;
                    }

                    // The click listener gets the adapter, this row's view model, the product and
                    // the position, so it needs no lookup later.
                    plpHolder.getPlpProductBinding().arrowIcon.setOnClickListener(new AdapterClickListener(this, productTileViewModel, productPlp, position, 1));
                    // Custom tiles are center-cropped with no transform, and their height depends
                    // on the label mode. Regular products use the configured transform, stretched
                    // with FIT_XY to the aspect-scaled height of the column.
                    if (productPlp.isTile == 1) {
                        plpHolder.getPlpProductBinding().productImage.setARTransformation(TransformMode.NORMAL);
                        plpHolder.getPlpProductBinding().productImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        if (productLabelModes.containsKey(productPlp.id)) {
                            if (productLabelModes.get(productPlp.id) == ProductLabelMode.PRODUCT_WITH_LABEL) {
                                ViewUtils.setHeight(plpHolder.getPlpProductBinding().productImage, DimensionUtil.scaleByAspectRatio(colWidth) + ViewUtils.dpToPx(60));
                            } else if (productLabelModes.get(productPlp.id) == ProductLabelMode.PRODUCT_WITHOUT_LABEL) {
                                ViewUtils.setHeight(plpHolder.getPlpProductBinding().productImage, DimensionUtil.scaleByAspectRatio(colWidth) + ViewUtils.dpToPx(44));
                            } else {
                                // Reached when the map holds the id but its value is neither enum
                                // constant, such as null; height becomes 1.8 times colWidth, e.g.
                                // (int) (534 * 1.8) = 961.
                                ViewUtils.setHeight(plpHolder.getPlpProductBinding().productImage, (int) (colWidth * 1.8));
                            }
                        } else {
                            ViewUtils.setHeight(plpHolder.getPlpProductBinding().productImage, (int) (colWidth * 1.8));
                        }
                    } else {
                        plpHolder.getPlpProductBinding().productImage.setARTransformation(TransformMode.APP_CONFIG);
                        plpHolder.getPlpProductBinding().productImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        ViewUtils.setHeight(plpHolder.getPlpProductBinding().productImage, DimensionUtil.scaleByAspectRatio(colWidth));
                    }

                    plpProductBinding.productImage.setImageResource(productTileViewModel.getMediumImg());

                    // Runs on every bind so a recycled holder never keeps another product's
                    // variants.
                    plpHolder.bindColorVariants(productPlp);

                }

            }
        } else if (getItemViewType(position) == 10003) {
            if (holder instanceof RecoViewHolder) {
                if (position < this.items.size()) {
                    RecoViewHolder recoHolder = (RecoViewHolder) holder;
                    RecoBinding binding = recoHolder.binding;
                    // The placeholder background is set before loading because holders are
                    // recycled. Success clears it (resource 0 removes the background) and failure
                    // restores it.
                    binding.collectionImage.setBackgroundResource(R.drawable.collection_tile_background);
                    BoutiqueTileViewModel productTileViewModel =
                            new BoutiqueTileViewModel(contextRef.get(), items.get(position).recommendedBoutique, items.get(position).getPosition());
                    binding.setViewModel(productTileViewModel);
                    productTileViewModel.setBoutiqueName(boutiqueName);
                    // The banner spans the screen width less 32dp. At density 3 on a 1080px
                    // screen, left is 96 and width is 984.
                    int left = (int) (ScreenMetrics.density * 32);
                    int width = ScreenMetrics.screenWidth - left;

                    SalePlanDetail sale = items.get(position).recommendedBoutique;
                    String imageUrl = "";
                    int height;
                    // The image source is picked in order: flexi image (only with a non-zero
                    // width), then banner, then square. Height is width times that image's
                    // height/width ratio. For example, a 1000x500 flexi image gives 984 * 0.5 =
                    // 492.
                    if (!TextUtils.isEmpty(sale.flexiImageUrl) && sale.flexiImageWidth != 0) {
                        imageUrl = sale.flexiImageUrl;
                        double aspectRatio = sale.flexiImageHeight / (sale.flexiImageWidth * 1.0);
                        height = (int) (width * aspectRatio);
                    } else {
                        if (!TextUtils.isEmpty(sale.bannerImageUrl)) {
                            imageUrl = sale.bannerImageUrl;
                            // A banner with zero width falls back to a 0.5 ratio, and a square
                            // image with zero width to 1.0. With no URL at all, imageUrl stays
                            // empty and the height is half the width.
                            double aspectRatio = sale.bannerImageWidth != 0 ? sale.bannerImageHeight / (sale.bannerImageWidth * 1.0) : 0.5;
                            height = (int) (width * aspectRatio);
                        } else {
                            if (!TextUtils.isEmpty(sale.squareImageUrl)) {
                                imageUrl = sale.squareImageUrl;
                                double aspectRatio = sale.squareImageWidth != 0 ? sale.squareImageHeight / (sale.squareImageWidth * 1.0) : 1.0;
                                height = (int) (width * aspectRatio);
                            } else {
                                height = (int) (width * 0.5);
                            }
                        }
                    }

                    productTileViewModel.setImageUrl(imageUrl);
                    productTileViewModel.setCollectionImageWidth(width);
                    productTileViewModel.setCollectionImageHeight(height);
                    NetworkImageView networkImageView = binding.collectionImage;
                    productTileViewModel.setNetworkImageView(networkImageView);
                    // The computed height is written to the layout params and a layout is
                    // requested, so the view has its final size before the image loads.
                    networkImageView.getLayoutParams().height = height;
                    networkImageView.requestLayout();
                    // Rounds all four corners by 4dp with no margin.
                    RoundedCornersTransformation cornersTransformation =
                            new RoundedCornersTransformation((int) (ScreenMetrics.density * 4),
                                    0, RoundedCornersTransformation.CornerType.ALL);
                    NetworkImageView.LoadListener loadListener = new NetworkImageView.LoadListener() {
                        @Override
                        public void onSuccess() {
                            recoHolder.binding.collectionImage.setBackgroundResource(0);
                        }

                        @Override
                        public void onFailure() {
                            recoHolder.binding.collectionImage.setBackgroundResource(R.drawable.collection_tile_background);
                        }
                    };
                    binding.collectionImage.loadIfAllowed(imageUrl, false, -1, true, false, false, true, loadListener, cornersTransformation);

                    boolean hasPrice = !TextUtils.isEmpty(sale.priceDetail);
                    View tag = binding.tagView;
                    View bg = binding.badgeView;
                    View usp = binding.bottomCurveView;

                    //region collections ..

                    if (hasPrice) {
                        tag.setBackgroundResource(R.drawable.product_usp_text_background);
                        bg.setBackgroundColor(recoHolder.itemView.getContext().getResources().getColor(R.color.collection_badge));
                        usp.setBackgroundResource(R.drawable.usp_bottom);
                    } else if (!TextUtils.isEmpty(sale.region)) {
                        tag.setBackgroundResource(R.drawable.region_tag_background);
                        bg.setBackgroundColor(recoHolder.itemView.getContext().getResources().getColor(R.color.neutral_dark_500));
                        usp.setBackgroundResource(R.drawable.region_bottom_curve);
                    }
                }
            }
        } else if (getItemViewType(position) == 10006){
            if (holder instanceof DoorwaysViewHolder) {
                if (position < this.items.size()) {
                    DoorwaysViewHolder  doorwaysHolder = (DoorwaysViewHolder) holder;
                    DoorwaysBinding binding = doorwaysHolder.binding;
                    // The carousel is configured from the wrapper's pageCarousel with the OTHER
                    // screen type.
                    binding.pageCarouselView.configure(items.get(position).pageCarousel, null, null, PageCarouselView.ScreenType.OTHER, null);
                    // Both lambdas read the adapter's listener fields when the event fires, so a
                    // later setter call takes effect without rebinding.
                    binding.pageCarouselView.setPageCarouselClickListener((PageCarousel pageCarouselModel, PageCarouselTile pageCarouselTile, int i, PlayerView playerView) -> pageCarouselClickListener.onPageCarouselTileClick(pageCarouselModel, pageCarouselTile, i, playerView));
                    binding.pageCarouselView.setPageCarouselScrollListener((position1) -> scrollListener.onPageScrolled(position1));
                }
            }
        } else {
            if (position < this.items.size()) {
                // For header and fallback rows, viewHeight is 66dp scaled to the 375 reference
                // width, e.g. ceil(198 * 375 / 1080) = ceil(68.75) = 69 at density 3 on a 1080px
                // screen.
                items.get(position).viewHeight = (int) Math.ceil(AppUtils.dpToPx(66.0F, context) * 375 * 1.0 / ScreenMetrics.screenWidth);
            }
        }
    }

    // Maps a screen density in dpi to its density bucket label
    private static String getDensityLabel(int dpi) {
        // 213 and 240 both map to HDPI. Any dpi not listed, including 320, gets XHDPI.
        switch (dpi) {
            case 120:
                return "LDPI";
            case 160:
                return "MDPI";
            case 213:
            case 240:
                return "HDPI";
            case 340:
            case 360:
            case 400:
            case 420:
            case 440:
            case 480:
                return "XXHDPI";
            case 560:
            case 640:
                return "XXXHDPI";
            default:
                return "XHDPI";
        }
    }

    /**
     * A tap on the XL tile at a position (XlTileClickCallback, set on the tile in onBindViewHolder).
     */
    public static void onItemClicked(ProductsListingAdapter adapter, int position) {
        // Regular products open product detail with a search-style source bundle that carries the
        // boutique name, "xl", the boutique count and the position, and 1003 is passed as the
        // request code.
        ProductPlp tileProduct = adapter.items.get(position).productPlp;
        if (tileProduct.isTile != 1) {
            Bundle sourceBundle = BundleFactory.buildSearchBundle(
                    adapter.boutiqueName, "boutique", "xl",
                    adapter.totalBoutiqueCount,
                    position);
            IntentRouter.openProductDetailForResult(
                    adapter.contextRef.get(),
                    tileProduct.id,
                    sourceBundle,
                    1003);
        } else if (!TextUtils.isEmpty(tileProduct.tileAction)) {
            // Before the deep link opens, the flow counter is reset and "CPT" plus the product id
            // is recorded as a common analytics property and as attribution data.
            FlowTracker.resetFlowCounter();
            CommonPropertiesHelper.getInstance().addCommonProperty("CPT" + tileProduct.id);
            OrderAttributionHelper.getInstance()
                    .addAttributionData(null, null, 0, null, null, null, "CPT" + tileProduct.id, null, null, null);
            DeepLinkHelper.openCustomProductTile(adapter.contextRef.get(), tileProduct.tileAction, tileProduct.name,
                    tileProduct.action_type, "Custom product_" + tileProduct.id, tileProduct.id,
                    tileProduct.showFeatureVideo, position, adapter.boutiqueName, adapter.totalBoutiqueCount);
        }
    }

    /**
     * The view model gets the product's current wishlist flag, and that flag is what the
     * activity's toggleWishlist receives. The product itself is not changed here;
     * updateWishlistState writes the new value.
     */
    public static void onWishlistToggled(ProductsListingAdapter adapter, ProductTileViewModel productTileViewModel, ProductPlp productPlp, int position) {
        if (adapter.myVib != null) {
            adapter.myVib.vibrate(1L);
        }
        productTileViewModel.setWishlisted(productPlp.isWishlisted);
        ((ProductsListingActivity) adapter.listener).toggleWishlist(productPlp, productPlp.isWishlisted, position);
    }

    /**
     * Positions at or past the end of the list, and wrappers without a product, are ignored.
     */
    public void updateWishlistState(int position, int wishlistId, boolean isWishlisted) {
        ProductsListingWrapper productWrapper = position < items.size() ? items.get(position) : null;
        if (productWrapper != null && productWrapper.productPlp != null) {
            productWrapper.productPlp.isWishlisted = isWishlisted;
            // The wishlist id is stored only when the item becomes wishlisted; removing it leaves
            // the previous id in place. Setting animateView before notifyItemChanged lets the
            // rebind play the spring animation.
            if (isWishlisted) {
                this.animateView = true;
                productWrapper.productPlp.wishlistId = wishlistId;
            }
            notifyItemChanged(position);
        }
    }

    public void setListener(TouchMarkerListener listener) {
        this.listener = listener;
    }

    public void setMultiBrand(boolean isMultiBrand) {
        // The column width here is exactly half the screen, without the 2dp that onBindItem
        // subtracts. For example, at density 3 on a 1080px screen tileHeight is 132 + 540 = 672.
        this.isMultiBrand = isMultiBrand;
        int colWidth = ScreenMetrics.screenWidth / 2;
        tileHeight = AppUtils.dpToPx(44.0F, context) + colWidth;
    }

    public void setRestTime(long restTime) {
        this.restTime = restTime;
    }

    @Override
    public int getItemViewType(int position) {

        // Out-of-range positions and null wrappers go to the base adapter.
        if (position >= 0 && position < items.size() && items.get(position) != null) {
            // The type string is compared ignoring case, and the XL check comes first, so an XL
            // product returns 10007 and never 10002.
            if (items.get(position).type.equalsIgnoreCase("product") && ((items.get(position)).productPlp.isXLTile)){
                return 10007;
            }
            else if (items.get(position).type.equalsIgnoreCase("product")) {
                return 10002;
            }else if (items.get(position).type.equalsIgnoreCase("boutique_recommendation")) {
                return 10003;
            } else if (items.get(position).type.equalsIgnoreCase("reco_header")) {
                return 10004;
            } else if (items.get(position).type.equalsIgnoreCase("sold_out_header")) {
                return 10005;
            } else if (items.get(position).type.equalsIgnoreCase("doorways")) {
                return 10006;

            } else {
                return super.getItemViewType(position);
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    public void setTotalBoutiqueCount(int totalBoutiqueCount) {
        this.totalBoutiqueCount = totalBoutiqueCount;
    }

    public void setUpcoming(boolean upcoming) {
        isUpcoming = upcoming;
    }


    /**
     * Holds the product tile binding and one color variant adapter that is reused across binds.
     */
    public static final class PlpProductViewHolder extends RecyclerView.ViewHolder {
        private final LayoutInflater layoutInflater;
        @NonNull
        private final PlpProductBinding plpProductBinding;
        @NonNull
        private final in.zennobex.android.hsplp.ui.adapter.ColorVariantAdapter colorVariantsAdapter;

        public PlpProductViewHolder(@NonNull PlpProductBinding plpProductBinding) {
            super(plpProductBinding.getRoot());
            layoutInflater = LayoutInflater.from(itemView.getContext());
            colorVariantsAdapter = new in.zennobex.android.hsplp.ui.adapter.ColorVariantAdapter(layoutInflater);
            this.plpProductBinding = plpProductBinding;
            // The container starts at half the screen width; each bind narrows it to the column
            // width less 2dp.
            int pixels = ScreenMetrics.screenWidth / 2;
            plpProductBinding.imageContainer.getLayoutParams().width = pixels;
            // The sold-out text, quantity badge and brand label start hidden; the binding shows
            // them from the product once it is bound.
            plpProductBinding.footerText.setVisibility(View.GONE);
            plpProductBinding.subtitleText.setVisibility(View.GONE);
            plpProductBinding.titleText.setVisibility(View.GONE);

            // The touch listener on the variant list is given the whole product binding.
            plpProductBinding.colorVariantsLayout.colorVariantsList.setOnTouchListener(new ClickOnUpTouchListener(plpProductBinding));
        }

        @NonNull
        public PlpProductBinding getPlpProductBinding() {
            return plpProductBinding;
        }

        public void bindColorVariants(@NonNull final ProductPlp productModel) {
            ColorVariants colorVariants = productModel.colorVariants;
            if (colorVariants != null && colorVariants.getVariants() != null && !colorVariants.getVariants().isEmpty()) {
                List<ColorVariant> variants = colorVariants.getVariants();
                // Up to three variants show with no badge. With five variants the badge text is
                // the plus_number string formatted with 2.
                if (variants.size() > 3) {
                    int count = variants.size() - 3;
                    plpProductBinding.colorVariantsLayout.moreColorsCount
                            .setText(itemView.getContext().getString(R.string.plus_number, count));

                    plpProductBinding.colorVariantsLayout.moreColorsCount.setVisibility(View.VISIBLE);
                }else {
                    plpProductBinding.colorVariantsLayout.moreColorsCount.setVisibility(View.GONE);
                }

                // When there are no variants, or the list is null, the variant row is hidden,
                // which also clears a recycled holder's earlier variants.
                plpProductBinding.colorVariantsLayout.colorVariantsList.setAdapter(colorVariantsAdapter);
                colorVariantsAdapter.updateColorVariants(variants);
                plpProductBinding.colorVariantsLayout.colorVariantsLayout.setVisibility(View.VISIBLE);

            } else {
                plpProductBinding.colorVariantsLayout.colorVariantsLayout.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Exposes its reco binding directly; onBindItem reads the collection image, tag, badge and
     * curve views from it.
     */
    public static final class RecoViewHolder extends RecyclerView.ViewHolder {

        public final RecoBinding binding;

        public RecoViewHolder(RecoBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    /**
     * Wraps the XL tile binding; onBindItem sets the data, the swipe and wishlist callbacks, and
     * the click callback on its tile view.
     */
    public static final class XlTileViewHolder extends RecyclerView.ViewHolder {

        private final XlTilesBinding xlTilesBinding;

        public XlTileViewHolder(XlTilesBinding binding) {
            super(binding.getRoot());
            this.xlTilesBinding = binding;
        }

        public XlTilesBinding getXlTilesBinding() {
            return xlTilesBinding;
        }
    }

    /**
     * Exposes the doorway binding, whose page carousel view onBindItem configures and wires to the
     * adapter's listeners.
     */
    public static final class DoorwaysViewHolder extends RecyclerView.ViewHolder {

        public final DoorwaysBinding binding;

        public DoorwaysViewHolder(DoorwaysBinding b) {
            super(b.getRoot());
            binding = b;
        }

    }

}
