/*
 * Feeds the moment detail RecyclerView with an image row, a like/share row, an uploader row, a
 * pending or rejected status row, a shop-the-look header and product cards. getLayoutMode derives
 * a mode from the status message and whether products are loaded, and that mode drives
 * getItemCount, getItemViewType and part of onCreateViewHolder. onCreateViewHolder keeps the
 * latest image, uploader and like/share bindings in public fields. showUploadedByPopup,
 * showMenuPopup, setupKidNames and setItemsVisible later reach the views through those fields, so
 * those methods need the rows to have been created first. setProductInfos and refreshDetails
 * change the counting state and send the matching notify calls.
 */
package in.zennobex.android.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.MomentDetailActivity;
import in.zennobex.android.api.model.ProductInfos;
import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.common.media.ImageRequestManager;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.databinding.MomentUploaderBinding;
import in.zennobex.android.databinding.MomentShopTheLookBinding;
import in.zennobex.android.databinding.MomentDetailImageBinding;
import in.zennobex.android.databinding.MomentItemBinding;
import in.zennobex.android.databinding.MomentPendingRejectedBinding;
import in.zennobex.android.databinding.MomentUploadedByBinding;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public final class MomentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "u";

    /**
     * Number of product rows; only setProductInfos writes it, and getItemCount and
     * onBindViewHolder read it to size the list and offset product positions.
     */
    public int productCount;
    private MomentDetailActivity mContext;
    private List<ProductInfos> mProductInfos;
    private MomentPhotoDetailViewModel mViewModel;
    /**
     * Holds the most recently created image binding; it is null until the image row is created,
     * and setupKidNames, showUploadedByPopup and the kid name decoration's host list depend on it.
     */
    public MomentDetailImageBinding imageBinding;
    public MomentUploaderBinding uploaderBinding;
    private View.OnClickListener onClickListener;

    private KidCapsuleAdapter kidNameAdapter;
    private KidNameSpacingDecoration kidNameDecoration;

    /**
     * Set when the like/share row is created; showMenuPopup anchors its menu on this binding's
     * moreButton without a null check.
     */
    public MomentItemBinding likeShareBinding;
    /**
     * Status message from the view model; while it is non-null the layout mode is 5 and the list
     * has exactly three rows, whatever products are loaded.
     */
    public String categoryTag;
    public PopupWindow uploadedByPopup;
    /**
     * Starts from the view model's hasProducts() and is set true by setProductInfos; it chooses
     * between mode 15 (false) and mode 10 (true).
     */
    public boolean productsLoaded;
    /**
     * Becomes true once setupKidNames has created the kid name adapter, after which setupKidNames
     * returns at once.
     */
    public boolean kidNameInitialized = false;

    public MomentDetailAdapter(MomentDetailActivity context, MomentPhotoDetailViewModel viewModel, View.OnClickListener onClickListener) {
        productCount = 0;
        mContext = context;
        mViewModel = viewModel;
        this.onClickListener = onClickListener;
        // The returned status is not kept; the call comes before the status message is read, in
        // the same order refreshDetails uses.
        mViewModel.getStatus();
        categoryTag = mViewModel.getStatusMessage();
        productsLoaded = mViewModel.hasProducts();
    }

    /**
     * Static accessor that the inner listener and decoration use to reach the activity.
     */
    public static MomentDetailActivity getContext(MomentDetailAdapter adapter) {
        return adapter.mContext;
    }

    public static MomentPhotoDetailViewModel getViewModel(MomentDetailAdapter adapter) {
        return adapter.mViewModel;
    }

    /**
     * Each holder only carries its binding; onBindViewHolder chooses what to bind by the holder's
     * class.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final MomentDetailImageBinding binding;

        public ImageViewHolder(MomentDetailImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final class LikeShareViewHolder extends RecyclerView.ViewHolder {
        public final MomentItemBinding binding;

        public LikeShareViewHolder(MomentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final class UploaderViewHolder extends RecyclerView.ViewHolder {
        public final MomentUploaderBinding binding;

        public UploaderViewHolder(MomentUploaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Wraps the same shop-the-look layout as ShopTheLookProductViewHolder; only the holder class
     * tells onBindViewHolder to show the header instead of a product card.
     */
    public final class ShopTheLookEmptyViewHolder extends RecyclerView.ViewHolder {
        public final MomentShopTheLookBinding binding;

        public ShopTheLookEmptyViewHolder(MomentShopTheLookBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final class ShopTheLookProductViewHolder extends RecyclerView.ViewHolder {

        public final MomentShopTheLookBinding binding;

        public ShopTheLookProductViewHolder(MomentShopTheLookBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final class PendingRejectedViewHolder extends RecyclerView.ViewHolder {
        public final MomentPendingRejectedBinding binding;

        public PendingRejectedViewHolder(MomentPendingRejectedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 image, 1 like/share, 2 uploader, 3 product, 4
        // pending/rejected, 5 shop-the-look header.
        switch (viewType) {
            case 0: // image item
                // getLayoutMode only returns 5, 10 or 15, so each image case returns from inside
                // this switch.
                switch (getLayoutMode()) {
                    case 5:
                    case 10: {
                        MomentDetailImageBinding imageBinding = (MomentDetailImageBinding) androidx.databinding.DataBindingUtil.inflate(
                                LayoutInflater.from(mContext), R.layout.moment_details_image_layout, null, false,
                                androidx.databinding.DataBindingUtil.getDefaultComponent());
                        this.imageBinding = imageBinding;
                        return new ImageViewHolder(imageBinding);
                    }
                    case 15: {

                        // In mode 15 an uploader binding is also built and stored in the
                        // uploaderBinding field, but only the image holder is returned for this
                        // row.
                        MomentUploaderBinding uploaderBinding = createUploaderBinding();

                        if(mViewModel.getDescription() != null) {
                            uploaderBinding.description.setText(mViewModel.getDescription());
                            uploaderBinding.description.setVisibility(View.VISIBLE);
                        }

                        // Measuring at most the screen width with an unspecified height gives the
                        // uploader view a measured size without attaching it to the list.
                        uploaderBinding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(ScreenMetrics.screenWidth, View.MeasureSpec.AT_MOST),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));


                        MomentDetailImageBinding imageBinding = (MomentDetailImageBinding) androidx.databinding.DataBindingUtil.inflate(
                                LayoutInflater.from(mContext), R.layout.moment_details_image_layout, null, false,
                                androidx.databinding.DataBindingUtil.getDefaultComponent());
                        this.imageBinding = imageBinding;
                        return new ImageViewHolder(imageBinding);
                    }
                }
                // Leaves the switch and falls to the like/share inflation below, the same path
                // view type 1 takes.
                break;

            case 1: // like_share item
                break;

            case 2: // uploader item
                MomentUploaderBinding uploaderBinding = createUploaderBinding();
                return new UploaderViewHolder(uploaderBinding);

            case 4: { // pending or rejected status item
                MomentPendingRejectedBinding binding = (MomentPendingRejectedBinding) androidx.databinding.DataBindingUtil.inflate(
                        LayoutInflater.from(mContext), R.layout.moment_pending_rejected_layout, null, false,
                        androidx.databinding.DataBindingUtil.getDefaultComponent());
                return new PendingRejectedViewHolder(binding);
            }

            case 5: { // shop the look header item
                MomentShopTheLookBinding shopTheLookBinding = (MomentShopTheLookBinding) androidx.databinding.DataBindingUtil.inflate(
                        LayoutInflater.from(mContext), R.layout.moments_details_shopthelook, null, false,
                        androidx.databinding.DataBindingUtil.getDefaultComponent());
                return new ShopTheLookEmptyViewHolder(shopTheLookBinding);
            }

            // Reached by view type 3, which getItemViewType gives to every position from 4 up in
            // modes 10 and 15.
            default: { // product item
                MomentShopTheLookBinding shopTheLookBinding = (MomentShopTheLookBinding) androidx.databinding.DataBindingUtil.inflate(
                        LayoutInflater.from(mContext), R.layout.moments_details_shopthelook, null, false,
                        androidx.databinding.DataBindingUtil.getDefaultComponent());
                return new ShopTheLookProductViewHolder(shopTheLookBinding);
            }
        }

        // The stored binding lets showMenuPopup and setItemsVisible reach this row after it is
        // created.
        MomentItemBinding likeShareBinding = (MomentItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.moment_details_like_share_layout, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
        this.likeShareBinding = likeShareBinding;
        return new LikeShareViewHolder(likeShareBinding);
    }

    /**
     * Each call inflates a new uploader layout and replaces the public uploaderBinding field; in
     * mode 5 the card's elevation is set to zero.
     */
    public MomentUploaderBinding createUploaderBinding() {
        uploaderBinding = (MomentUploaderBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.moment_uploader_details_layout, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());

        if(5 == getLayoutMode()){
            uploaderBinding.card.setCardElevation(0f);
        }
        return uploaderBinding;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            MomentDetailImageBinding binding = ((ImageViewHolder) holder).binding;
            binding.setMomentsViewModel(mViewModel);
            // Placeholder first, then no memory caching, then a load listener that ignores its
            // result, before the image URL is set.
            binding.ownerImage.setPlaceHolder(androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.moment_image_placeholder_background));
            binding.ownerImage.setMemoryCacheType(HSImageView.CacheType.NONE);
            binding.ownerImage.setImageLoadListener((kotlin.jvm.functions.Function2<Boolean, android.graphics.drawable.Drawable, kotlin.Unit>) (isFirstResource, drawable) -> kotlin.Unit.INSTANCE);
            binding.ownerImage.setImageResource(mViewModel.getImageUrl());
            // Runs the one-time kid name setup against the imageBinding field, which is the last
            // image binding created.
            setupKidNames();
            // Instagram gets its small icon; Facebook gets its icon at 32dp square; any other
            // non-null source clears the badge; a null source leaves the badge untouched.
            if(mViewModel.getSource() != null) {
                if (mViewModel.getSource().equalsIgnoreCase("Instagram"))
                    binding.overlayImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_instagram_small));
                else if(mViewModel.getSource().equalsIgnoreCase("Facebook")) {
                    binding.overlayImage.getLayoutParams().height = AppUtils.dpToPx(32, mContext);
                    binding.overlayImage.getLayoutParams().width = AppUtils.dpToPx(32, mContext);
                    binding.overlayImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_facebook));
                }
                else
                    binding.overlayImage.setImageDrawable(null);
            }
        } else if (holder instanceof LikeShareViewHolder) {
            LikeShareViewHolder vh = (LikeShareViewHolder) holder;
            vh.binding.setMoment(mViewModel);
            vh.binding.actionButton.setOnClickListener(onClickListener);

        } else if (holder instanceof UploaderViewHolder) {
            UploaderViewHolder vh = (UploaderViewHolder) holder;
            vh.binding.avatar.setDefaultImage(R.drawable.ic_account_avatar);

            // With an empty or null profile URL the avatar keeps the default image set just above.
            if(!TextUtils.isEmpty(mViewModel.getCustomerProfileImageUrl())) {

                // Loads the avatar through Glide with full disk caching; any exception is logged
                // and the avatar view's own loadImage is used instead.
                try {
                    ((ImageRequestManager) com.bumptech.glide.Glide.with(mContext))
                            .loadDrawable(AppUtils.resolveImageUrl(mViewModel.getCustomerProfileImageUrl()))
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(((UploaderViewHolder) holder).binding.avatar);
                } catch (Exception e) {
                    CrashLogger.logException(e);
                    vh.binding.avatar.loadImage(mViewModel.getCustomerProfileImageUrl(), true, false);
                }
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vh.binding.uploaderInfoLayout.getLayoutParams();
            // An 8dp gap is left under the uploader info only when there is a description;
            // otherwise the margin is reset to 0.
            if(mViewModel.hasDescription()){
                layoutParams.bottomMargin = AppUtils.dpToPx(8, mContext);
            }
            else{
                layoutParams.bottomMargin = AppUtils.dpToPx(0, mContext);
            }

            vh.binding.uploaderInfoLayout.setLayoutParams(layoutParams);

            vh.binding.setMoment(mViewModel);
        } else if (holder instanceof ShopTheLookProductViewHolder) {
            if (mProductInfos != null) {
                int finalPosition;
                // The product index is the position minus the three top rows, minus one more for
                // the header when there are products. Example: productCount 4 gives 8 rows, and
                // positions 4 to 7 map to indexes 0 to 3.
                finalPosition = productCount == 0 ? 0 : 1;
                finalPosition = position - 3 - finalPosition;
                ShopTheLookProductViewHolder vh = (ShopTheLookProductViewHolder) holder;

                ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) vh.binding.cardContainer.getLayoutParams());

                // Even indexes get a 12dp left and 6dp right margin; odd indexes get the mirror
                // image.
                if(finalPosition % 2 == 0){
                    layoutParams.leftMargin = AppUtils.dpToPx(12, mContext);
                    layoutParams.rightMargin = AppUtils.dpToPx(6, mContext);
                }
                else{
                    layoutParams.leftMargin = AppUtils.dpToPx(6, mContext);
                    layoutParams.rightMargin = AppUtils.dpToPx(12, mContext);
                }

                layoutParams.topMargin = AppUtils.dpToPx(6, mContext);

                // Only the last product card gets a 24dp bottom margin; every other card gets 6dp.
                if(finalPosition == mProductInfos.size() - 1){
                    layoutParams.bottomMargin = AppUtils.dpToPx(24, mContext);
                }
                else{
                    layoutParams.bottomMargin = AppUtils.dpToPx(6, mContext);
                }

                vh.binding.cardContainer.setLayoutParams(layoutParams);

                vh.binding.productImage.setPlaceHolder(androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.box_drawable));
                vh.binding.productImage.setImageResource(mProductInfos.get(finalPosition).imageUrl);
                vh.binding.productImage.setVisibility(View.VISIBLE);
                vh.binding.headerView.setVisibility(View.GONE);

                // Quantity 0 shows the out-of-stock overlay and label and binds the caption; any
                // other quantity hides both and clears the caption. The quantity is bound in both
                // cases.
                if (mProductInfos.get(finalPosition).qty == 0) {
                    vh.binding.outOfStockOverlay.setVisibility(View.VISIBLE);
                    vh.binding.outOfStockLabel.setVisibility(View.VISIBLE);
                    vh.binding.setCaption(mProductInfos.get(finalPosition).caption);
                    vh.binding.setQuantity(mProductInfos.get(finalPosition).qty);
                } else {
                    vh.binding.outOfStockOverlay.setVisibility(View.GONE);
                    vh.binding.outOfStockLabel.setVisibility(View.GONE);
                    vh.binding.setCaption("");
                    vh.binding.setQuantity(mProductInfos.get(finalPosition).qty);
                }

                vh.binding.setMoment(mViewModel);
                vh.binding.setProduct(mProductInfos.get(finalPosition));
            }
        } else if (holder instanceof PendingRejectedViewHolder) {
            PendingRejectedViewHolder vh = (PendingRejectedViewHolder) holder;
            vh.binding.setViewModel(mViewModel);
            vh.binding.statusMessageText.setMovementMethod(LinkMovementMethod.getInstance());
            // A rejected status gets an 8dp bottom margin under the status container; any other
            // status resets it to 0.
            if (mViewModel.isRejected(mViewModel.getStatus())) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vh.binding.statusContainer.getLayoutParams();
                layoutParams.bottomMargin = AppUtils.dpToPx(8, mContext);
                vh.binding.statusContainer.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vh.binding.statusContainer.getLayoutParams();
                layoutParams.bottomMargin = AppUtils.dpToPx(0, mContext);
                vh.binding.statusContainer.setLayoutParams(layoutParams);
            }
        } else if (holder instanceof ShopTheLookEmptyViewHolder) {
            ShopTheLookEmptyViewHolder vh = (ShopTheLookEmptyViewHolder) holder;
            // The header reuses the product layout, so it hides the image and card, shows the
            // header view and binds quantity -1 with an empty caption.
            vh.binding.productImage.setVisibility(View.GONE);
            vh.binding.cardContainer.setVisibility(View.GONE);
            vh.binding.setMoment(mViewModel);
            vh.binding.headerView.setVisibility(View.VISIBLE);

            vh.binding.outOfStockOverlay.setVisibility(View.GONE);
            vh.binding.outOfStockLabel.setVisibility(View.GONE);
            vh.binding.setCaption("");
            vh.binding.setQuantity(-1);
        }
    }

    @Override
    public int getItemCount() {
        //first three items uploader,image, and like_share.
        int productCount = 0;

        // A status message or unloaded products both give three rows. Otherwise it is the products
        // plus three, plus one header row when there is any product; for example 0 products gives
        // 3 rows and 5 products gives 9. The local variable shadows the field.
        if (categoryTag != null) {
            productCount = 3;
        } else if (!productsLoaded) {
            productCount = 3;   //products not loaded
        } else {
            productCount = this.productCount;
            // 1 for the shop the look header item.
            productCount = productCount + 3 + ((productCount == 0) ? 0 : 1);
        }
        return productCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Mode 5 maps row 0 to image, row 1 to uploader and row 2 to the status row. Modes 10 and
        // 15 map 0 to image, 1 to like/share, 2 to uploader, 3 to header and 4 up to products.
        // Mode 15 has only three rows, so it stops at the uploader.
        switch (getLayoutMode()) {
            case 5: {
                switch (position) {
                    case 0: //image item
                        return 0;
                    case 1: //uploader item
                        return 2;
                    default: //pending or rejected status item
                        return 4;
                }
            }
            case 15:
            case 10: {
                switch (position) {
                    case 0:
                        return 0;
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    case 3:
                        return 5;
                    default:
                        return 3;
                }
            }
        }
        // Only reached for a mode other than 5, 10 or 15, which getLayoutMode never returns.
        return 3;
    }

    // 5: status message shown, 15: products not loaded, 10: products loaded
    public int getLayoutMode() {
        // The status message is checked first, so mode 5 wins even when products are loaded.
        if (categoryTag != null) {
            return 5;
        }
        if (!productsLoaded) {
            return 15;
        } else {
            return 10;
        }
    }

    /**
     * Changes the view model's like count by exactly one per call, up or down, with no bound
     * applied.
     */
    public void adjustLikeCount(boolean isLiked) {
        if (isLiked) {
            mViewModel.setLikes(mViewModel.getLikes() + 1);
        } else {
            mViewModel.setLikes(mViewModel.getLikes() - 1);
        }
    }

    /**
     * Sets the liked flag before changing the count, so both stay in step for a single toggle.
     */
    public void updateLike(boolean isLiked) {
        mViewModel.setLiked(isLiked);
        adjustLikeCount(isLiked);
    }

    public void showMenuPopup() {
        // Needs likeShareBinding, so the like/share row must have been created before this is
        // called.
        androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(mContext, likeShareBinding.moreButton, Gravity.END,
                0, R.style.PopupMenuWithOffset);
        popupMenu.inflate(R.menu.moment_photo_options);

        // In edit mode, delete is shown and report hidden; otherwise report is shown and delete
        // hidden.
        if (mViewModel.isEdit()) {
            popupMenu.getMenu().findItem(R.id.report_photo).setVisible(false);
            popupMenu.getMenu().findItem(R.id.delete_photo).setVisible(true);
        } else {
            popupMenu.getMenu().findItem(R.id.report_photo).setVisible(true);
            popupMenu.getMenu().findItem(R.id.delete_photo).setVisible(false);
        }
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(item -> handleMenuItem(this, item));
    }

    /**
     * Delete opens the view model's delete confirmation and report opens showMoreOptions. Both
     * return true, and any other item returns false so it is not treated as handled.
     */
    public static boolean handleMenuItem(MomentDetailAdapter adapter, MenuItem item) {
        final boolean result = true;
        switch (item.getItemId()) {
            case R.id.delete_photo:
                adapter.mViewModel.showDeleteConfirmation();
                break;
            case R.id.report_photo:
                adapter.mViewModel.showMoreOptions();
                break;
            default:
                return false;
        }
        return result;
    }

    public void showUploadedByPopup() {

        final MomentUploadedByBinding binding = (MomentUploadedByBinding) androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.moment_uploaded_by_popup, null, false,
                androidx.databinding.DataBindingUtil.getDefaultComponent());

        // The "Uploaded by" text is only set for Instagram or Facebook sources; other sources keep
        // the layout's own text.
        if (!TextUtils.isEmpty(mViewModel.getSource()) && (mViewModel.getSource().equalsIgnoreCase("Instagram") || mViewModel.getSource().equalsIgnoreCase("Facebook")))
            binding.textView.setText("Uploaded by " + mViewModel.getUploaderId());

        // Measuring with unspecified specs gives the text's natural size, which the popup position
        // uses.
        binding.textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.uploadedByPopup = new PopupWindow(binding.getRoot());
        this.uploadedByPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.uploadedByPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // A transparent background together with outside touchability lets a touch outside the
        // popup dismiss it.
        this.uploadedByPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.uploadedByPopup.setClippingEnabled(false);
        this.uploadedByPopup.setOutsideTouchable(true);
        // x is the image row's width minus the text width minus 24dp; y is the row's top plus its
        // height, minus the badge height and the text height. This puts the bubble right-aligned
        // just above the badge, and it needs imageBinding to exist and be measured.
        this.uploadedByPopup.showAtLocation(imageBinding.getRoot(), Gravity.NO_GRAVITY,
                imageBinding.getRoot().getMeasuredWidth() -
                        binding.textView.getMeasuredWidth() - AppUtils.dpToPx(24, mContext),
                imageBinding.getRoot().getTop() + imageBinding.getRoot().getMeasuredHeight()
                        - imageBinding.overlayImage.getMeasuredHeight()
                        - binding.textView.getMeasuredHeight());
        // The text stays invisible until the pre-draw pass. The listener removes itself first so
        // it runs only once. Returning false cancels that draw, so a frame with the first position
        // is not drawn.
        binding.textView.setVisibility(View.INVISIBLE);
        binding.textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.textView.getViewTreeObserver().removeOnPreDrawListener(this);
                // show again once the text has its final measured size
                uploadedByPopup.showAtLocation(imageBinding.getRoot(), Gravity.NO_GRAVITY,
                        imageBinding.getRoot().getMeasuredWidth() -
                                binding.textView.getMeasuredWidth() - AppUtils.dpToPx(24, getContext(MomentDetailAdapter.this)),
                        imageBinding.getRoot().getTop() + imageBinding.getRoot().getMeasuredHeight()
                                - imageBinding.overlayImage.getMeasuredHeight()
                                - binding.textView.getMeasuredHeight());
                binding.textView.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }


    /** Shows or hides the like/share row. */
    public void setItemsVisible(boolean visible) {
        if (likeShareBinding != null) {
            likeShareBinding.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Re-reads the status message and picks between a full refresh and a refresh of row 2 only.
     */
    public void refreshDetails() {
        mViewModel.getStatus();
        // Captured before categoryTag is reassigned; reading it afterwards would always equal the
        // new mode.
        int layoutMode = getLayoutMode();
        categoryTag = mViewModel.getStatusMessage();
        // Only position 2 is refreshed after the status is re-read, unless the status message was
        // set or cleared: that changes the layout mode and row count, so every row is refreshed.
        if (getLayoutMode() != layoutMode) notifyDataSetChanged(); else notifyItemChanged(2);
    }

    public void setupKidNames() {
        // Setup is retried on each image bind until it succeeds. If kid names are null or the
        // image binding is missing, nothing is set and the flag stays false.
        if(kidNameInitialized) return;

        if (mViewModel.getKidNames() != null && imageBinding != null) {
            // The adapter, decoration and flag are created together, so the decoration is added to
            // the list only once.
            if (kidNameAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                imageBinding.itemsList.setLayoutManager(layoutManager);
                kidNameAdapter = new KidCapsuleAdapter(mContext, mViewModel.getKidNames());
                kidNameDecoration = new KidNameSpacingDecoration();
                kidNameInitialized = true;
            }

            imageBinding.itemsList.setAdapter(kidNameAdapter);
            imageBinding.itemsList.addItemDecoration(kidNameDecoration);

            // On the next pre-draw the listener removes itself and installs a layout animation. It
            // fades children in over 300ms with a decelerating curve, and each child starts half a
            // duration, 150ms, after the previous one.
            imageBinding.itemsList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    imageBinding.itemsList.getViewTreeObserver().removeOnPreDrawListener(this);
                    ViewGroup kidNamesList = imageBinding.itemsList;
                    // fade the kid name items in
                    AnimationSet set = new AnimationSet(false);
                    DecelerateInterpolator interpolator = new DecelerateInterpolator();
                    Animation animation = new AlphaAnimation(0.0F, 1.0F);
                    animation.setInterpolator(interpolator);
                    set.setInterpolator(interpolator);
                    set.addAnimation(animation);
                    set.setDuration(300L);
                    kidNamesList.setLayoutAnimation(new LayoutAnimationController(set, 0.5F));
                    return false;
                }
            });

        }
    }

    public void markAsSeen() {
        // Sets only the liked flag; unlike updateLike, it leaves the like count unchanged.
        mViewModel.setLiked(true);
    }

    public void setProductInfos(List<ProductInfos> infos) {
        // A null or empty list is ignored, so productsLoaded and the row count stay as they were.
        if (infos == null || infos.size() == 0)
            return;
        if (mProductInfos == null)
            mProductInfos = new ArrayList<>(infos.size());
        // The incoming items are copied into the adapter's own list, replacing any earlier
        // products.
        mProductInfos.clear();
        mProductInfos.addAll(infos);
        // getItemCount() is read before productCount and productsLoaded change, so the insert
        // range starts at the old row count.
        int startpos = getItemCount();
        productCount = infos.size();
        productsLoaded = true;
        // Example: in mode 15 with 3 rows, loading 4 products makes 8 rows and inserts 5 rows at
        // position 3, the header plus 4 cards. Reloading 6 over 4 inserts 2 rows at position 8
        // without rebinding the rows already shown. With a status message the count stays 3 and
        // the insert range is empty.
        notifyItemRangeInserted(startpos, getItemCount() - startpos);
    }

    public final class KidNameSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (mViewModel == null || mViewModel.getKidNames() == null)
                return;

            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.set(AppUtils.dpToPx(12, getContext(MomentDetailAdapter.this)), 0, 0, 0);
            }
            else if(position == getViewModel(MomentDetailAdapter.this).getKidNames().size() - 1){
                outRect.set(0, 0, AppUtils.dpToPx(16, getContext(MomentDetailAdapter.this)), 0);
            }
            else {
                super.getItemOffsets(outRect, view, parent, state);
            }
        }
    }
}
