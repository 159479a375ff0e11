/*
 * Shows sale products in an expandable list: groups 0 and 2 as rows of two grid cells, left and
 * right, and group 1 as one recommended banner per child. getChildrenCount reports rows for the
 * grid groups. getChildView maps each row to the flat product indexes 2*row and 2*row+1 and draws
 * each cell via bindGridRow and bindGridCell. In search or browse mode it also starts countdowns
 * kept on the reused holder. A wishlist tap reaches the listener activity. updateWishlistState
 * updates the product, records the cell to animate and refreshes the list, so the next bind plays
 * the animation once.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.activity.ProductListPageActivity;
import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.api.model.ProductPlpWrapper;
import in.zennobex.android.api.model.SalePlanDetail;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.model.SaleType;
import in.zennobex.android.network.widget.NetworkImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import m.i.a.d.d.l.s.a;

import app.core.shared.listener.PlpListener;
import app.core.shared.adapter.expandable.ExpandableBaseAdapter;
import app.core.shared.util.CurrencyUtils;
import in.zennobex.android.util.CrashLogger;

/**
 * The adapter registers itself as the click listener of grid image containers and banner rows.
 * onClick hands the tapped view to mListener, and the product travels in that view's tag.
 */
public class PlpListAdapter extends ExpandableBaseAdapter<SaleType, ProductPlpWrapper> implements View.OnClickListener {

    public static class PlpListHolder {

        @BindView(R.id.item_plp)
        public TextView mItemPlp;

        @BindView(R.id.grid_left)
        public FrameLayout mGridLeft;

        @BindView(R.id.grid_right)
        public FrameLayout mGridRight;

        @BindView(R.id.recommendedGroupLayout)
        public RelativeLayout mRecommendedLayout;

        @BindView(R.id.item_rest_qty)
        public TextView mGridLeftRestQty;

        @BindView(R.id.item_time_left)
        public TextView mGridLeftTimeLeft;

        @BindView(R.id.productIcon)
        public NetworkImageView mGridLeftProductIcon;

        @BindView(R.id.productName)
        public TextView mGridLeftProductName;

        @BindView(R.id.sold_out_icon)
        public ImageView mGridLeftSoldOutStamp;

        @BindView(R.id.preOrderIcon)
        public ImageView mGridLeftPreOrderIcon;

        @BindView(R.id.product_brand_container)
        public LinearLayout mGridLeftProductBrandContainer;

        @BindView(R.id.item_rest_qty1)
        public TextView mGridRightRestQty;

        @BindView(R.id.item_time_left1)
        public TextView mGridRightTimeLeft;

        @BindView(R.id.product_brand_container1)
        public LinearLayout mGridRightProductBrandContainer;

        @BindView(R.id.productIcon1)
        public NetworkImageView mGridRightProductIcon;

        @BindView(R.id.productName1)
        public TextView mGridRightProductName;

        @BindView(R.id.sold_out_icon1)
        public ImageView mGridRightsoldOutStamp;

        @BindView(R.id.preOrderIcon1)
        public ImageView mGridRightPreOrderIcon;

        @BindView(R.id.leftImageContainer)
        public RelativeLayout mGridLeftImageContainer;

        @BindView(R.id.rightImageContainer)
        public RelativeLayout mGridRightImageContainer;

        @BindView(R.id.plp_left_item_price_container)
        public LinearLayout plpLeftItemPriceContainer;

        @BindView(R.id.plp_right_item_price_container)
        public LinearLayout plpRightItemPriceContainer;

        @BindView(R.id.plp_left_item_retail_price)
        public CustomTextView plpLeftItemRetailPrice;

        @BindView(R.id.regularLeftPriceContainer)
        public LinearLayout regularLeftPriceContainer;

        @BindView(R.id.plp_left_item_regularPrice)
        public CustomTextView plpLeftItemRegularPrice;

        @BindView(R.id.plp_left_item_productDiscount)
        public CustomTextView plpLeftItemProductDiscount;


        @BindView(R.id.plp_right_item_retail_price)
        public CustomTextView plpRightItemRetailPrice;

        @BindView(R.id.regularRightPriceContainer)
        public LinearLayout regularRightPriceContainer;


        @BindView(R.id.plp_right_item_regularPrice)
        public CustomTextView plpRightItemRegularPrice;

        @BindView(R.id.plp_right_item_productDiscount)
        public CustomTextView plpRightItemProductDiscount;


        @BindView(R.id.topDivider)
        public View mTopDivider;

        @BindView(R.id.bottomDivider)
        public View mBottomDivider;

        @BindView(R.id.banner_name)
        public TextView mBrandName;

        @BindView(R.id.banner_image)
        public NetworkImageView mRecommendedBannerImage;

        @BindView(R.id.bottomPadding)
        public LinearLayout mBottomPadding;

        @BindView(R.id.wish_list_icon_left)
        public ImageView wishListIconLeft;

        @BindView(R.id.wish_list_icon_layout_left)
        public LinearLayout wishListIconLayoutLeft;

        @BindView(R.id.wish_list_icon_right)
        public ImageView wishListIconRight;

        @BindView(R.id.wish_list_icon_layout_right)
        public LinearLayout wishListIconLayoutRight;

        /**
         * The countdowns currently writing into the left and right time-left views. getChildView
         * cancels and clears them before a reused row is rebound, so an old product's timer cannot
         * overwrite the new product's text.
         */
        public CountDownTimer leftTimer;
        public CountDownTimer rightTimer;

        public PlpListHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Width and height passed to every product image load. It is set once, from a.c_3 halved and
     * truncated to int.
     */
    public int imageDimension;
    public PlpListener mListener;
    /**
     * List supplied by the constructor's caller. It receives every timer started here, in addition
     * to the holder fields, so the caller can reach timers of rows no longer on screen.
     */
    public List<CountDownTimer> holderTimerReferences;

    /**
     * Mode flags read during binding. isSearch or isBrowse enables countdowns in getChildView, and
     * isUpcoming makes bindGridCell hide stock labels and prices whatever the quantity.
     */
    public boolean isSearch, isUpcoming, isMultiBrand, isBrowse;

    /**
     * A value of -1 means no wishlist change is pending. updateWishlistState sets these to the row
     * that changed, and the animation check in bindGridCell requires both to be above -1.
     */
    public int wishlistedGroupPosition = -1;
    public int wishlistedChildPosition = -1;
    /**
     * Set to true when updateWishlistState marks a product as wishlisted. bindGridCell clears it
     * after playing the animation once, so later rebinds of the same cell do not animate again.
     */
    public boolean animateView;
    /**
     * Side of the changed cell. It is compared with bindGridCell's isNotRight, which is true for
     * the left cell.
     */
    public boolean isLeftView;

    /**
     * Can be null when the system returns no vibrator service. The wishlist click checks for that
     * before vibrating.
     */
    public Vibrator myVib;

    public PlpListAdapter(Context context, List<CountDownTimer> listReferences) {
        super(context);
        holderTimerReferences = listReferences;
        // This is the same truncated half of a.c_3 that getChildView uses for both sides of the
        // image container, so the requested size matches the square the image is shown in.
        imageDimension = (int) (a.c_3 / 2.0);

        myVib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

    }

    /**
     * Builds, but does not start, a countdown for the product's restTime, read as seconds and
     * converted to milliseconds, ticking once per second. getChildView calls it only when restTime
     * is above 0 and under one day, so the duration stays below 86,400,000 ms.
     */
    public final CountDownTimer createCountDownTimer(TextView timerTextView,
                                                     ProductPlpWrapper productPlpWrapper) {

        CountDownTimer timer = new CountDownTimer(productPlpWrapper.getItem().restTime * 1000, 1000) {


            public void onTick(long millisUntilFinished) {
                // Each tick rewrites the remaining time into the same text view. The timer keeps a
                // reference to that view, which is why a reused row must cancel its old timer
                // first.
                CurrencyUtils.showTimeLeft(millisUntilFinished, timerTextView, timerTextView.getContext(), Boolean.FALSE);
            }

            public void onFinish() {
                // INVISIBLE rather than GONE keeps the view's space, so the cell layout does not
                // shift when the countdown ends.
                timerTextView.setVisibility(View.INVISIBLE);
            }
        };

        return timer;
    }

    /**
     * Binds the left cell when leftWrapper is non-null, and sets the right cell from rightWrapper.
     * getChildView calls it once per side, passing null for the other side, and bindGridCell
     * ignores a null wrapper.
     */
    public void bindGridRow(ProductPlpWrapper leftWrapper, ProductPlpWrapper rightWrapper, PlpListHolder holder, int groupPosition, int childPosition) {
        bindGridCell(leftWrapper, holder.mGridLeftProductIcon, holder.mGridLeftProductName,
                holder.mGridLeftRestQty, holder.mGridLeftSoldOutStamp, holder.mGridLeftPreOrderIcon,
                holder.mGridLeftProductBrandContainer, holder.mGridLeftImageContainer,
                holder.wishListIconLeft, holder.wishListIconLayoutLeft, groupPosition, childPosition, true, holder.plpLeftItemPriceContainer,
                holder.plpLeftItemRetailPrice,
                holder.regularLeftPriceContainer,
                holder.plpLeftItemRegularPrice, holder.plpLeftItemProductDiscount);

        // A null right wrapper hides the right cell but keeps its space. The left-only call hides
        // mGridRight, and the right-only call makes it visible again. A row without a right
        // product therefore ends with an empty right half.
        if (rightWrapper != null) {
            holder.mGridRight.setVisibility(View.VISIBLE);
            bindGridCell(rightWrapper, holder.mGridRightProductIcon, holder.mGridRightProductName,
                    holder.mGridRightRestQty, holder.mGridRightsoldOutStamp, holder.mGridRightPreOrderIcon,
                    holder.mGridRightProductBrandContainer, holder.mGridRightImageContainer, holder.wishListIconRight, holder.wishListIconLayoutRight, groupPosition, childPosition, false, holder.plpRightItemPriceContainer,
                    holder.plpRightItemRetailPrice,
                    holder.regularRightPriceContainer,
                    holder.plpRightItemRegularPrice,
                    holder.plpRightItemProductDiscount);
        } else {
            holder.mGridRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets one cell from its product. Sizes and visibilities are reset first because cells are
     * reused. Then exactly one state wins: in stock (quantity above 0), out-of-stock tile, out of
     * stock but wishlistable, or sold out. A null item falls through to sold out, with an empty
     * name and a hidden image. The price parameters are named for the left cell but receive the
     * right cell's views on right-side calls.
     */
    public void bindGridCell(
            ProductPlpWrapper productPlpWrapper, NetworkImageView productImage, TextView productName,
            TextView gridRestQty, ImageView gridSoldOut, ImageView gridPreorder,
            LinearLayout brandContainer,
            RelativeLayout imageContainer,
            ImageView wishListIcon,
            LinearLayout wishlist_icon_layout, int groupPosition, int childPosition,
            boolean isNotRight,
            LinearLayout plpLeftItemPriceContainer,
            CustomTextView plpLeftItemRetailPrice
            , LinearLayout regularLeftPriceContainer,
            CustomTextView plpLeftItemRegularPrice, CustomTextView plpLeftItemProductDiscount) {

        if (productPlpWrapper == null) {
            return;
        }

        ProductPlp productPlp = productPlpWrapper.getItem();

        // Worked example: if a.c_3 / 2 (integer division) is 540 and the brand container is 120
        // high, extra is 660. The next lines keep the brand at 660 - 540 = 120 and give the image
        // container 660 - 120 = 540. The tile branch below gives the image all 660.
        double extra = (a.c_3 / 2) + brandContainer.getLayoutParams().height;


        productImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        brandContainer.setVisibility(View.VISIBLE);
        brandContainer.getLayoutParams().height = (int) (extra - (a.c_3 / 2));
        imageContainer.getLayoutParams().height = (int) (extra - brandContainer.getLayoutParams().height);

        // These are restored here because a product previously bound to this reused cell may have
        // hidden them. The branches below hide again whatever each state does not need.
        plpLeftItemPriceContainer.setVisibility(View.VISIBLE);
        plpLeftItemRetailPrice.setVisibility(View.VISIBLE);
        regularLeftPriceContainer.setVisibility(View.VISIBLE);
        plpLeftItemProductDiscount.setVisibility(View.VISIBLE);

        // A null productPlp skips this branch and ends in the sold-out path below.
        if (productPlp != null && productPlp.quantity > 0) {
            plpLeftItemRetailPrice.setVisibility(View.VISIBLE);
            gridSoldOut.setVisibility(View.INVISIBLE);
            plpLeftItemRetailPrice.setText(CurrencyUtils.formatPrice(productPlp.retailPrice));
            setRegularPrice(regularLeftPriceContainer, plpLeftItemRegularPrice, productPlp.regularPrice, productPlp.retailPrice);
            setDiscountLabel(plpLeftItemProductDiscount, productPlp.discount);
            brandContainer.getLayoutParams().height = (int) (extra - (a.c_3 / 2));
            // Quantities above 3 show no label. Quantities of 1 to 3 show the remaining count on a
            // coral background; for example, quantity 2 formats R.string.rest_qty with 2.
            if (productPlp.quantity > 3) {
                gridRestQty.setVisibility(View.INVISIBLE);
            } else {
                gridRestQty.setVisibility(View.VISIBLE);
                gridRestQty.setText(context.getString(R.string.rest_qty, productPlpWrapper.getItem().quantity));
                gridRestQty.setBackgroundColor(context.getResources().getColor(R.color.coral_red));
            }
        } else {

            // A tile fills the whole cell. The image container also takes the brand area's height,
            // the image stretches with FIT_XY, and prices, stamps and the brand area are hidden.
            if (productPlp != null && productPlp.isTile == 1) {
                imageContainer.getLayoutParams().height = (int) extra;
                productImage.setScaleType(ImageView.ScaleType.FIT_XY);
                plpLeftItemPriceContainer.setVisibility(View.GONE);
                plpLeftItemRetailPrice.setVisibility(View.INVISIBLE);

                regularLeftPriceContainer.setVisibility(View.INVISIBLE);
                plpLeftItemProductDiscount.setVisibility(View.INVISIBLE);

                gridSoldOut.setVisibility(View.INVISIBLE);
                gridRestQty.setVisibility(View.INVISIBLE);
                brandContainer.setVisibility(View.GONE);

            } else {
                // Prices are hidden first and shown again only if the product can still be
                // wishlisted.
                plpLeftItemPriceContainer.setVisibility(View.GONE);

                regularLeftPriceContainer.setVisibility(View.GONE);
                plpLeftItemProductDiscount.setVisibility(View.GONE);

                // Out of stock but wishlistable: prices stay visible, and the label reads the
                // Wishlist string on gray instead of showing a sold-out stamp.
                if (productPlp != null && productPlp.canWishList == 1) {
                    plpLeftItemPriceContainer.setVisibility(View.VISIBLE);
                    regularLeftPriceContainer.setVisibility(View.VISIBLE);
                    plpLeftItemRetailPrice.setText(CurrencyUtils.formatPrice(productPlp.retailPrice));
                    setRegularPrice(regularLeftPriceContainer, plpLeftItemRegularPrice, productPlp.regularPrice, productPlp.retailPrice);
                    setDiscountLabel(plpLeftItemProductDiscount, productPlp.discount);
                    gridSoldOut.setVisibility(View.INVISIBLE);
                    gridRestQty.setVisibility(View.VISIBLE);
                    gridRestQty.setText(context.getString(R.string.Wishlist));
                    gridRestQty.setBackgroundColor(context.getResources().getColor(R.color.blackish_gray));
                } else {
                    gridRestQty.setVisibility(View.INVISIBLE);
                    gridSoldOut.setVisibility(View.VISIBLE);
                }
            }

        }
        // Without a medium image URL the image view is made INVISIBLE, which also hides any image
        // left from the product previously bound to this cell.
        if (productPlp != null && !TextUtils.isEmpty(productPlp.mediumImg)) {
            productImage.setVisibility(View.VISIBLE);
            productImage.setDefaultImage(R.drawable.box_drawable);
            // The value passed after the two dimensions is a.M1() times 180, clamped to the range
            // 360 to 720. A factor of 3 gives 540, 1.5 gives 270 raised to 360, and 4.5 gives 810
            // lowered to 720.
            int wPixels = (int) (a.M1() * 180);

            if (wPixels < 360) {
                wPixels = 360;
            } else if (wPixels > 720) {
                wPixels = 720;
            }
            productImage.loadImage(productPlp.mediumImg, imageDimension, imageDimension, wPixels, true, false);
        } else {
            productImage.setVisibility(View.INVISIBLE);
        }
        productName.setText(productPlp != null ? productPlp.name : "");

        if (productPlp != null && productPlp.isPresale != 0) {
            gridPreorder.setVisibility(View.VISIBLE);
        } else {
            gridPreorder.setVisibility(View.GONE);
        }

        // Upcoming mode runs after the stock branches, so it overrides them: stamps, the stock
        // label and prices are hidden for every product.
        if (isUpcoming) {
            gridSoldOut.setVisibility(View.GONE);
            gridRestQty.setVisibility(View.GONE);
            plpLeftItemPriceContainer.setVisibility(View.GONE);
            regularLeftPriceContainer.setVisibility(View.GONE);
            plpLeftItemProductDiscount.setVisibility(View.GONE);
        }

        if (productPlp != null) {
            // Icon and tint always follow the product's current isWishlisted flag, so a reused
            // cell never keeps the previous product's state.
            if (productPlp.isWishlisted) {
                wishListIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wishlist_selected));
                h.a.b.b.g.e.w0(wishListIcon, ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
            } else {
                wishListIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wishlist_unselected_plp));
                h.a.b.b.g.e.w0(wishListIcon, ColorStateList.valueOf(context.getResources().getColor(R.color.black_36)));
            }

            // The animation plays only for the one cell recorded by updateWishlistState, and only
            // if that product is now wishlisted. The cell must match on group, row and side;
            // isLeftView true matches isNotRight true, which is the left cell.
            if (animateView && productPlp.isWishlisted &&
                    (wishlistedGroupPosition > -1 && wishlistedGroupPosition == groupPosition) &&
                    (wishlistedChildPosition > -1 && wishlistedChildPosition == childPosition && isLeftView == isNotRight)) {
                a.E0(context, wishListIcon, R.anim.spring);
                // Cleared at once, so the refresh of other cells and later scrolling do not replay
                // it.
                animateView = false;
            }

            // A new listener is set on every bind, so it captures this product and position rather
            // than whatever the reused view showed before. mListener must be a
            // ProductListPageActivity, because it is cast here and the call would fail otherwise.
            wishlist_icon_layout.setOnClickListener(view ->
            {
                // A 1 ms vibration on each tap, skipped when no vibrator was found.
                if(myVib != null)
                    myVib.vibrate(1);

                ((ProductListPageActivity) mListener).onWishlistClicked(productPlp, productPlp.isWishlisted, groupPosition, childPosition, isNotRight);
            }
            );

            wishlist_icon_layout.setVisibility(View.VISIBLE);
        } else
            wishListIcon.setVisibility(View.GONE);

    }

    /**
     * Handles a wishlist change for the cell at row childPosition of groupPosition on the given
     * side. It records that cell for the one-time animation and finds the product by its flat
     * index. It then updates the product's wishlist id and flag and refreshes the list, so
     * bindGridCell redraws the icon.
     */
    public void updateWishlistState(boolean isWishlist, int groupPosition, int childPosition, boolean isLeftView, int wishListId) {
        wishlistedGroupPosition = groupPosition;
        wishlistedChildPosition = childPosition;
        this.isLeftView = isLeftView;
        animateView = isWishlist;
        ProductPlpWrapper productPlpWrapper = null;
        ProductPlp productPlp = null;
        try {
            // Converts row and side to the flat product index. For example, row 3 gives 6 on the
            // left and 7 on the right.
            if (isLeftView)
                productPlpWrapper = getChild(groupPosition, 2 * childPosition);
            else
                productPlpWrapper = getChild(groupPosition, 2 * childPosition + 1);
        } catch (Exception ex) {
            // A failed lookup is logged and leaves the wrapper null, so no product is updated and
            // no refresh happens.
            CrashLogger.logException(ex);
        }

        if (productPlpWrapper != null)
            productPlp = productPlpWrapper.getItem();

        if (productPlp != null) {
            productPlp.wishlistId = wishListId;
            productPlp.isWishlisted = isWishlist;
            // The refresh rebinds the visible rows, which is when the animation conditions set
            // above are checked.
            notifyDataSetChanged();
        }
    }

    /**
     * Labels only discounts above 5 percent. For example, 20 shows "(20% off)", while 5 or less
     * hides the label.
     */
    public final void setDiscountLabel(CustomTextView discountLabel, int discount) {
        if (discount > 5) {
            discountLabel.setVisibility(View.VISIBLE);
            discountLabel.setText("(" + discount + "% off)");
        } else {
            discountLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the regular price only when it is strictly above the retail price. An equal or lower
     * value hides its container; for example, 999 against 799 shows 999.
     */
    public final void setRegularPrice(LinearLayout linearLayout, CustomTextView textView, float regularPrice, float retailPrice) {
        if (regularPrice > retailPrice) {
            linearLayout.setVisibility(View.VISIBLE);
            textView.setText(CurrencyUtils.formatPrice(regularPrice));

        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The tapped view carries the product wrapper as its tag. Grid image containers also carry
        // the flat index under R.id.positionTag.
        mListener.clickGridItem(view);
    }

    /**
     * Inflates list_row_plp_grid once per row view and reuses it afterwards, then configures it by
     * group. Groups 0 and 2 become product grid rows and group 1 a recommended banner; any other
     * group's row is returned without changes.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View
            view, ViewGroup parent) {
        PlpListHolder plpListHolder;
        View plpListView;
        if (view == null) {
            plpListView = layoutInflater.inflate(R.layout.list_row_plp_grid, parent, false);
            plpListHolder = new PlpListHolder(plpListView);
            plpListView.setTag(plpListHolder);
        } else {
            plpListView = view;
            plpListHolder = (PlpListHolder) view.getTag();
            // Timers from the row's previous binding are stopped before anything is rebound, so
            // they cannot keep updating views that now belong to another product.
            if (plpListHolder.leftTimer != null) {
                plpListHolder.leftTimer.cancel();
                plpListHolder.leftTimer = null;
            }
            if (plpListHolder.rightTimer != null) {
                plpListHolder.rightTimer.cancel();
                plpListHolder.rightTimer = null;
            }
        }

        switch (groupPosition) {
            case 0:
            case 2:
                plpListHolder.mTopDivider.setVisibility(View.VISIBLE);
                plpListHolder.mBottomDivider.setVisibility(View.VISIBLE);
                plpListHolder.mGridLeft.setVisibility(View.VISIBLE);
                plpListHolder.mGridRight.setVisibility(View.VISIBLE);
                plpListHolder.mRecommendedLayout.setVisibility(View.GONE);
                // Only the very first row of group 0 has no top padding. Every other grid row gets
                // a 0.5 dp top gap.
                if (childPosition == 0 && groupPosition == 0) {
                    plpListHolder.mGridLeft.setPadding(0, 0, 0, 0);
                    plpListHolder.mGridRight.setPadding(0, 0, 0, 0);
                } else {
                    int padding = CurrencyUtils.dpToPx(context, .5f);
                    plpListHolder.mGridLeft.setPadding(0, padding, 0, 0);
                    plpListHolder.mGridRight.setPadding(0, padding, 0, 0);
                }

                // Each image container becomes a square whose side is a.c_3 halved, the same value
                // as imageDimension used for image loads.
                plpListHolder.mGridLeftImageContainer.getLayoutParams().height =
                        (int) (a.c_3 / 2.0);
                plpListHolder.mGridRightImageContainer.getLayoutParams().height =
                        (int) (a.c_3 / 2.0);
                plpListHolder.mGridLeftImageContainer.getLayoutParams().width =
                        (int) (a.c_3 / 2.0);
                plpListHolder.mGridRightImageContainer.getLayoutParams().width =
                        (int) (a.c_3 / 2.0);


                RelativeLayout.LayoutParams names = (RelativeLayout.LayoutParams)
                        plpListHolder.mGridLeftProductName.getLayoutParams();
                // Both product names get 12 dp top and 40 dp right margins, and both price
                // containers get a 12 dp bottom margin. setLayoutParams is called after each
                // change so the layout picks it up.
                names.setMargins(0, CurrencyUtils.dpToPx(context, 12), CurrencyUtils.dpToPx(context, 40), 0);
                plpListHolder.mGridLeftProductName.setLayoutParams(names);

                names = (RelativeLayout.LayoutParams)
                        plpListHolder.mGridRightProductName.getLayoutParams();
                names.setMargins(0, CurrencyUtils.dpToPx(context, 12), CurrencyUtils.dpToPx(context, 40), 0);
                plpListHolder.mGridRightProductName.setLayoutParams(names);


                RelativeLayout.LayoutParams prices = (RelativeLayout.LayoutParams)
                        plpListHolder.plpLeftItemPriceContainer.getLayoutParams();
                prices.setMargins(0, 0, 0, CurrencyUtils.dpToPx(context, 12));
                plpListHolder.plpLeftItemPriceContainer.setLayoutParams(prices);

                prices = (RelativeLayout.LayoutParams)
                        plpListHolder.plpRightItemPriceContainer.getLayoutParams();
                prices.setMargins(0, 0, 0, CurrencyUtils.dpToPx(context, 12));
                plpListHolder.plpRightItemPriceContainer.setLayoutParams(prices);


                // each row holds two products: the left at 2 * childPosition, the right one after it
                ProductPlpWrapper leftWrapper = null, rightWrapper = null;
                // If either lookup throws, the exception is logged and any wrapper not yet
                // assigned stays null, so that cell is skipped below.
                try {
                    leftWrapper = getChild(groupPosition, childPosition * 2);
                    rightWrapper = getChild(groupPosition, childPosition * 2 + 1);
                } catch (Exception e) {
                    CrashLogger.logException(e);
                }

                if (leftWrapper != null) {
                    plpListHolder.mGridLeftImageContainer.setTag(leftWrapper);
                    plpListHolder.mGridLeftImageContainer.setTag(R.id.positionTag, childPosition * 2);
                    plpListHolder.mGridLeftImageContainer.setOnClickListener(this);

                    // Left-only call: it binds the left cell and hides the right cell until the
                    // right-side call below shows it again.
                    bindGridRow(leftWrapper, null, plpListHolder, groupPosition, childPosition);
                    // Worked example: with a.c_3 at 1080 and textHeight at 100, (1080 / 2 + 100) *
                    // 375 / 1080 = 222.2, rounded up to 223. Halving screenWidth is integer
                    // division, so an odd width drops its half pixel first.
                    int textHeight = CurrencyUtils.dpToPx(context, 12.0F) + (int) m.b.b.a.a.m(context, 2, 24.0F);
                    int screenWidth = a.c_3;
                    int childHeight = (int) Math.ceil((screenWidth / 2 + textHeight) * 375 * 1.0 / screenWidth);
                    leftWrapper.setViewHeight(childHeight);

                    // A countdown appears only in search or browse mode, for a non-tile product
                    // whose restTime is above 0 and under one day. A restTime of 3600 seconds
                    // starts a one-hour timer; 90000 seconds counts as one day and hides the time
                    // view instead.
                    if ((isSearch || isBrowse) && leftWrapper.getItem().isTile != 1) {
                        if (leftWrapper.getItem().restTime > 0 && ((int) TimeUnit.SECONDS.toDays(leftWrapper.getItem().restTime) < 1)) {
                            plpListHolder.mGridLeftTimeLeft.setVisibility(View.VISIBLE);
                            // On this path the countdown replaces the remaining-quantity label in
                            // the cell.
                            plpListHolder
                                    .mGridLeftRestQty
                                    .setVisibility(View.INVISIBLE);

                            if (plpListHolder.leftTimer != null)
                                plpListHolder.leftTimer.cancel();

                            plpListHolder.leftTimer = createCountDownTimer(plpListHolder
                                    .mGridLeftTimeLeft, leftWrapper);

                            // Kept both on the holder, for cancellation on reuse, and in the
                            // caller's list.
                            holderTimerReferences.add(plpListHolder.leftTimer);
                            plpListHolder.leftTimer.start();
                        } else {
                            plpListHolder.mGridLeftTimeLeft.setVisibility(View.INVISIBLE);
                        }
                    } else if (isSearch || isBrowse) {
                        plpListHolder.mGridLeftTimeLeft.setVisibility(View.INVISIBLE);
                    }

                }
                if (rightWrapper != null) {
                    plpListHolder.mGridRightImageContainer.setTag(rightWrapper);
                    plpListHolder.mGridRightImageContainer.setTag(R.id.positionTag, childPosition * 2 + 1);
                    plpListHolder.mGridRightImageContainer.setOnClickListener(this);
                    // Right-only call: the null left wrapper is ignored, and mGridRight is made
                    // visible before the right cell is bound.
                    bindGridRow(null, rightWrapper, plpListHolder, groupPosition, childPosition);

                    // Same countdown rule as the left cell, written as nested checks.
                    if (isBrowse || isSearch) {
                        if (rightWrapper.getItem().isTile != 1) {
                            if (rightWrapper.getItem().restTime > 0
                                    && ((int) TimeUnit.SECONDS
                                    .toDays(rightWrapper.getItem().restTime) < 1)) {
                                plpListHolder.mGridRightTimeLeft.setVisibility(View.VISIBLE);
                                plpListHolder.mGridRightRestQty.setVisibility(View.INVISIBLE);

                                if (plpListHolder.rightTimer != null)
                                    plpListHolder.rightTimer.cancel();

                                plpListHolder.rightTimer = createCountDownTimer(plpListHolder
                                        .mGridRightTimeLeft,
                                        rightWrapper);
                                holderTimerReferences.add(plpListHolder.rightTimer);
                                plpListHolder.rightTimer.start();
                            } else {
                                plpListHolder.mGridRightTimeLeft.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            plpListHolder.mGridRightTimeLeft.setVisibility(View.INVISIBLE);
                        }

                    }
                }

                break;
            // Recommendation rows hide the grid cells and dividers and show one banner per child.
            // The child index is used as it is, without halving.
            case 1:
                plpListHolder.mTopDivider.setVisibility(View.GONE);
                plpListHolder.mBottomDivider.setVisibility(View.GONE);
                plpListHolder.mGridLeft.setVisibility(View.GONE);
                plpListHolder.mGridRight.setVisibility(View.GONE);
                plpListHolder.mRecommendedLayout.setVisibility(View.VISIBLE);
                plpListHolder.mRecommendedLayout.setOnClickListener(PlpListAdapter.this);

                // Unlike the grid branch, this lookup is not wrapped in try/catch, so an exception
                // from getChild leaves the method.
                final ProductPlpWrapper productPlpWrapper = getChild(groupPosition, childPosition);

                if (productPlpWrapper != null) {
                    plpListHolder.mRecommendedLayout.setTag(productPlpWrapper);

                    SalePlanDetail recommendedItem = productPlpWrapper.getRecommendedItem();
                    if (recommendedItem != null) {
                        plpListHolder.mBrandName.setText(recommendedItem.name);
                        String imageUrl = recommendedItem.imageUrl;
                        plpListHolder.mRecommendedBannerImage.loadBannerImage(imageUrl, true, true);
                        // Banner height is half of a.c_3 rounded up; for example, 1081 gives 541.
                        plpListHolder.mRecommendedBannerImage.getLayoutParams().height = (int)
                                Math.ceil(a.c_3 * 0.5);

                        // A bottom gap of CurrencyUtils.toPixels(5, context) separates banners,
                        // and it is dropped after the last child of the group.
                        if (childPosition != getChildrenCount(groupPosition) - 1) {
                            plpListHolder.mBottomPadding.getLayoutParams().height = CurrencyUtils.toPixels(5, context);
                            plpListHolder.mBottomPadding.setVisibility(View.VISIBLE);
                        } else {
                            plpListHolder.mBottomPadding.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            default:
                break;

        }

        return plpListView;
    }

    /**
     * Grid groups report rows of two, rounded up: 5 products give 5/2 + 5%2 = 3 rows, 4 give 2,
     * and 0 give 0. getChild is still called with flat product indexes.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition == 0 || groupPosition == 2) {
            int actualCount = super.getChildrenCount(groupPosition);
            return (actualCount / 2 + actualCount % 2);
        }
        return super.getChildrenCount(groupPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // ordinal 1 uses the product header, ordinal 2 the recommendation header
        switch (getGroup(groupPosition).ordinal()) {
            case 1:
                // A header is inflated only for groups that have rows, so empty sections show no
                // title.
                if (getChildrenCount(groupPosition) > 0) {
                    return layoutInflater.inflate(R.layout.plp_group_item_layout, parent, false);
                }
                break;
            case 2:
                if (getChildrenCount(groupPosition) > 0) {
                    return layoutInflater.inflate(R.layout
                            .plp_group_recommended_layout, parent, false);
                }
                break;
            default:
                break;
        }
        // Every other case gets an empty FrameLayout, so the group still has a view but shows
        // nothing.
        return new FrameLayout(context);
    }
}
