/*
 * Typed access to the cart screen's views and its CartViewModel. inflate asks the data binding
 * library to build the fragment_cart layout and returns the binding it creates for that layout,
 * cast to this type. The constructor then stores the chosen views in final fields. After inflation
 * a caller hands the model to setViewModel, which a subclass implements, and getViewModel reads
 * back whatever mViewModel holds.
 */
package in.zennobex.android.hscart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.components.button.HSLoadingButton;
import in.zennobex.android.components.messagebar.MessageBarNew;
import in.zennobex.android.hscart.R;
import in.zennobex.android.hscart.ui.viewmodel.CartViewModel;

/**
 * Abstract base for the cart screen binding. A subclass implements setViewModel and does the
 * binding work.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
    @NonNull
    public final ImageView promoActionIcon;

    /**
     * Not final and not annotated. It stays null until assigned, and this class never assigns it.
     */
    public CartViewModel mViewModel;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ConstraintLayout promoCodeView;

    @NonNull
    public final ImageView promoAppliedIcon;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout emptyView;

    @NonNull
    public final FrameLayout loaderView;

    @NonNull
    public final HSLoadingButton btnProceedToCheckout;

    @NonNull
    public final RecyclerView rvCartProducts;

    @NonNull
    public final RecyclerView rvPriceDetails;

    @NonNull
    public final TextView orderTotalText;

    @NonNull
    public final TextView summaryHeaderText;

    @NonNull
    public final TextView pincodeText;

    @NonNull
    public final TextView promoCodeText;

    @NonNull
    public final TextView savedAmountText;

    @NonNull
    public final ConstraintLayout cartDetailsLayout;

    @NonNull
    public final ConstraintLayout summaryContainer;

    @NonNull
    public final TextView summaryTitleText;

    @NonNull
    public final RecyclerView rvMessageBars;

    @NonNull
    public final TextView applyPromoText;

    @NonNull
    public final MessageBarNew secureCheckoutMessage;

    @NonNull
    public final TextView deliveryText;

    @NonNull
    public final TextView itemCountText;

    /** The empty cart's second line (emptyDesc2), which opens login. */
    @NonNull
    public final TextView loginButton;

    /** The top message bar (info1), which merges the guest cart into the user's cart. */
    @NonNull
    public final MessageBarNew mergeCartButton;

    /**
     * A compile-time constant, so any class that reads it has the literal 0 copied in at compile
     * time.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * All arguments are positional and many share a type, so a swapped pair still compiles. The
     * stored promoActionIcon is the fifth argument and the stored closeIcon is the last; backIcon2 and
     * closeIcon2 sit elsewhere in the list.
     */
    public FragmentCartBinding(Object bindingComponent, View root,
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
        // Fields are filled from parameters whose names differ from theirs, so the match is by
        // position. For example, emptyView takes headerContainer, cartDetailsLayout takes
        // footerContainer, rvMessageBars takes addressList, rvPriceDetails takes offerList,
        // rvCartProducts takes itemList and pincodeText takes priceText. Moving a parameter in the
        // list changes which view a field gets.
        this.promoActionIcon = backIcon;
        this.collapsingToolbar = collapsingToolbar;
        this.emptyView = headerContainer;
        this.btnProceedToCheckout = loadingButton;
        this.cartDetailsLayout = footerContainer;
        this.summaryTitleText = titleText;
        this.secureCheckoutMessage = messageBar;
        this.divider = divider;
        this.loaderView = progressContainer;
        this.rvMessageBars = addressList;
        this.summaryHeaderText = subtitleText;
        this.pincodeText = priceText;
        this.summaryContainer = summaryContainer;
        this.rvPriceDetails = offerList;
        // applyPromoText is set from the discountText parameter, and itemCountText, further down,
        // from checkoutText.
        this.applyPromoText = discountText;
        this.rvCartProducts = itemList;
        this.orderTotalText = totalText;
        this.promoAppliedIcon = infoIcon;
        this.savedAmountText = savingsText;
        this.promoCodeText = couponText;
        this.promoCodeView = bottomContainer;
        this.deliveryText = deliveryText;
        this.itemCountText = checkoutText;
        // Each final field must be assigned exactly once in this constructor or javac rejects the
        // class, so a new view field needs both a parameter and an assignment here.
        this.closeIcon = closeIcon;
        // loginButton and mergeCartButton are set last, from headerSubtitle and topMessageBar.
        // Each writes its own field, so their place in this sequence changes nothing.
        this.loginButton = headerSubtitle;
        this.mergeCartButton = topMessageBar;
    }

    /**
     * Returns the field as it stands, with no fallback, so a caller that reads it before
     * setViewModel has stored a model gets null.
     */
    public CartViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations are expected to store the model and request a rebind.
     */
    public abstract void setViewModel(CartViewModel viewModel);

    /**
     * root may be null, as it carries no annotation. With attachToRoot true, the inflated
     * hierarchy is added to root, as with LayoutInflater. The default component from
     * DataBindingUtil is passed as the binding component, and the generic return of
     * inflateInternal supplies the cast to FragmentCartBinding.
     */
    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
