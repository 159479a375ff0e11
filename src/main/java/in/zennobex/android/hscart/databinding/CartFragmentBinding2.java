package in.zennobex.android.hscart.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.components.button.HSLoadingButton;
import in.zennobex.android.components.messagebar.MessageBarNew;
import in.zennobex.android.hscart.ui.viewmodel.CartViewModel;

/**
 * Abstract base for the cart screen binding. A subclass implements setViewModel and does the
 * binding work.
 */
public abstract class CartFragmentBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;

    /**
     * Not final and not annotated. It stays null until assigned, and this class never assigns it.
     */
    public CartViewModel viewModel;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final HSLoadingButton loadingButton;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final RecyclerView offerList;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView couponText;

    @NonNull
    public final TextView savingsText;

    @NonNull
    public final ConstraintLayout footerContainer;

    @NonNull
    public final ConstraintLayout summaryContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView addressList;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final MessageBarNew messageBar;

    @NonNull
    public final TextView deliveryText;

    @NonNull
    public final TextView checkoutText;

    public static final int DEFAULT_INDEX = 0;
    /**
     * All arguments are positional and many share a type, so a swapped pair still compiles. The
     * stored backIcon is the fifth argument and the stored closeIcon is the last; backIcon2 and
     * closeIcon2 sit elsewhere in the list.
     */
    public CartFragmentBinding2(Object bindingComponent, View root,
                                   int localFieldCount, AppBarLayout appBar, ImageView backIcon,
                                   CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
                                   ConstraintLayout headerContainer, HSLoadingButton loadingButton,
                                   ImageView backIcon2, TextView headerTitle, TextView headerSubtitle,
                                   ImageView headerIcon, ConstraintLayout footerContainer, TextView titleText,
                                   MessageBarNew topMessageBar, MessageBarNew messageBar, View divider,
                                   FrameLayout progressContainer, ImageView progressIcon, RecyclerView addressList,
                                   TextView subtitleText, TextView priceText, ConstraintLayout summaryContainer,
                                   RecyclerView offerList, TextView discountText, RecyclerView itemList,
                                   ProgressBar progressBar, TextView totalText, ImageView infoIcon,
                                   TextView savingsText, ImageView closeIcon2, TextView couponText,
                                   ConstraintLayout bottomContainer, TextView deliveryText, Guideline contentLayout,
                                   Toolbar toolbar, TextView checkoutText, ImageView closeIcon) {
        // localFieldCount sizes the observed-field slots that ViewDataBinding keeps for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.collapsingToolbar = collapsingToolbar;
        this.headerContainer = headerContainer;
        this.loadingButton = loadingButton;
        this.footerContainer = footerContainer;
        this.titleText = titleText;
        this.messageBar = messageBar;
        this.divider = divider;
        this.progressContainer = progressContainer;
        this.addressList = addressList;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.summaryContainer = summaryContainer;
        this.offerList = offerList;
        this.discountText = discountText;
        this.itemList = itemList;
        this.totalText = totalText;
        this.infoIcon = infoIcon;
        this.savingsText = savingsText;
        this.couponText = couponText;
        this.bottomContainer = bottomContainer;
        this.deliveryText = deliveryText;
        this.checkoutText = checkoutText;
        this.closeIcon = closeIcon;
    }

    /**
     * Implementations are expected to store the model and request a rebind.
     */
    public abstract void setViewModel(CartViewModel viewModel);
}
