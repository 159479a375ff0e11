/*
 * Holds the views of the address listing layout as final fields, which the constructor fills once
 * from the views the binding machinery finds. It also exposes a view model slot that a concrete
 * subclass implements. Five extra fields are second names for views already held, so both names
 * reach the same object. inflate() builds the binding from R.layout.activity_address_listing
 * without a parent. The getter and setter for the view model take different paths: the getter
 * reads customerInfo, and the setter forwards to the abstract setAddressViewModel().
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.R;
import in.zennobex.android.activity.customerinfo.AddressListingActivity;
import in.zennobex.android.components.messagebar.MessageBarNew;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.waveloader.WaveLoader;
import in.zennobex.android.viewmodel.customerinfo.AddressListingViewModel;

public abstract class ActivityAddressListingBinding extends ViewDataBinding {
  public static final int TAG_KEY = 0;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CustomTextView title;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CustomTextView subtitle;
    @NonNull
    public final CustomTextView infoText;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final MessageBarNew messageBar;
    @NonNull
    public final CustomTextView emptyView;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WaveLoader waveLoader;

    /**
     * getViewModel() returns this field as it stands; setViewModel() does not write it but hands
     * the model to setAddressViewModel().
     */
    public AddressListingViewModel customerInfo;

    // The views under the names the address listing screen reads them by.
    @NonNull
    public final FrameLayout footer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomTextView confirmButton;
    @NonNull
    public final CustomTextView actionButton;
    @NonNull
    public final CustomTextView addAddressButton;

    /** The screen that shows this binding; it sets its own click listeners. */
    public AddressListingActivity handler;

    /**
     * Stores each found view once, then points the five alias fields at the same objects, so a
     * caller that changes confirmButton also changes subtitle.
     */
    public ActivityAddressListingBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, CustomTextView title, RecyclerView itemList, AppBarLayout appBar, CoordinatorLayout coordinatorLayout, CustomTextView subtitle, CustomTextView infoText, CustomTextView bottomBarText, LinearLayout bottomBar, FrameLayout overlay, MessageBarNew messageBar, CustomTextView emptyView, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar, WaveLoader waveLoader) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.title = title;
        this.itemList = itemList;
        this.appBar = appBar;
        this.subtitle = subtitle;
        this.infoText = infoText;
        this.bottomBar = bottomBar;
        this.overlay = overlay;
        this.messageBar = messageBar;
        this.emptyView = emptyView;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.waveLoader = waveLoader;
        // footer is container, recyclerView is itemList, confirmButton is subtitle, actionButton
        // is emptyView and addAddressButton is title; none of these is a new view.
        this.footer = container;
        this.recyclerView = itemList;
        this.confirmButton = subtitle;
        this.actionButton = emptyView;
        this.addAddressButton = title;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root view comes back unattached
     * and the caller must place it, for example with setContentView(getRoot()).
     */
    public static ActivityAddressListingBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_listing, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public AddressListingViewModel getViewModel() {
        return customerInfo;
    }

    /**
     * Delegates to setAddressViewModel(), so the concrete subclass decides how the model is
     * registered and bound.
     */
    public void setViewModel(AddressListingViewModel viewModel) {
        setAddressViewModel(viewModel);
    }

    public abstract void setAddressViewModel(AddressListingViewModel addressViewModel);
}
