/*
 * Declares the view references for an order-confirmation screen, plus one view-model slot, and
 * leaves the observe-and-bind logic to a subclass. A subclass locates the views and passes them to
 * the constructor, which stores them in public final fields for callers to use. The subclass also
 * implements setViewModel, which feeds the model's data into those fields.
 */
package in.zennobex.android.hscheckout.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hscheckout.viewmodel.OrderConfirmationViewModel;
import in.zennobex.android.notificationnudge.ui.NotificationNudgeBar;

public abstract class ActivityOrderConfirmationNewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Group groupView;
    @NonNull
    public final FrameLayout continueLayout;
    @NonNull
    public final FrameLayout notificationFrame;
    @NonNull
    public final RecyclerView priceList;
    @NonNull
    public final RecyclerView productList;
    public OrderConfirmationViewModel viewModel;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CustomTextView continueShopping;
    @NonNull
    public final CustomTextView continueText;
    @NonNull
    public final CustomTextView priceText;
    @NonNull
    public final CustomTextView shippingText;
    @NonNull
    public final CustomTextView subtitleView;
    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final CustomTextView totalText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final NotificationNudgeBar notificationBar;
    @NonNull
    public final DotLoader progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Field names do not follow parameter names. For example, addressTitle lands in subtitleView,
     * continueText in priceText and confirmationContent in continueLayout. Trace a view through
     * the assignments below, not through its names.
     */
    public ActivityOrderConfirmationNewBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, CustomTextView addressTitle, CustomTextView addressSubtitle,
                                                  AppBarLayout appbar, CustomTextView continueText, FrameLayout continueLayout,
                                                  CustomTextView continueShopping, DotLoader dotProgressLoader,
                                                  CustomTextView orderPriceTitle, FrameLayout confirmationContent,
                                                  NotificationNudgeBar notificationBar, CustomTextView orderPriceSubtitle,
                                                  RecyclerView priceList, CustomTextView productListTitle,
                                                  RecyclerView productList, CustomTextView shippingAddressText, Group groupView,
                                                  CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar) {
        // _localFieldCount is the number of observable slots the subclass registers;
        // CheckoutLayoutBinding passes 2, one for each StateFlow it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = addressTitle;
        this.titleView = addressSubtitle;
        this.appBar = appbar;
        this.priceText = continueText;
        this.notificationFrame = continueLayout;
        this.continueShopping = continueShopping;
        this.shippingText = orderPriceTitle;
        this.continueText = orderPriceSubtitle;
        // shippingAddressText is accepted but not kept as a field.
        this.continueLayout = confirmationContent;
        this.notificationBar = notificationBar;
        this.progressBar = dotProgressLoader;
        this.totalText = productListTitle;
        this.productList = productList;
        this.priceList = priceList;
        this.groupView = groupView;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
    }

    /**
     * Subclasses store the model, mark it dirty and schedule a rebind, so the views fill on the
     * next pass rather than during this call.
     */
    public abstract void setViewModel(OrderConfirmationViewModel viewModel);
}
