/*
 * Declares the fragment-scoped Hilt component type as an abstract class that inherits every
 * fragment entry point and injector interface its concrete subclass must implement. It merges
 * Hilt's own fragment contracts, such as the default view-model factory entry point, with the
 * app's per-fragment injectors, so that one component object serves the injection of each
 * fragment. The class has no body: every inject or accessor method comes from an interface and is
 * written by the concrete subclass. Changing a fragment's injector means editing this list and the
 * matching methods in that subclass.
 */
package in.zennobex.android.application;

import in.zennobex.android.fragment.homepage.CollectionsComponent;
import in.zennobex.android.fragment.FragmentMarker;
import in.zennobex.android.fragment.MarkerInterface;
import in.zennobex.android.fragment.RecentlyFragmentInjector;
import in.zennobex.android.fragment.VerifyFragmentInjector;
import in.zennobex.android.fragment.SharedFragmentSignal;
import in.zennobex.android.fragment.base.TabsFragmentComponent;
import in.zennobex.android.fragment.customeinfo.CustomInfoComponent;
import in.zennobex.android.fragment.customeinfo.CustomInfoDetailComponent;
import in.zennobex.android.fragment.customeinfo.CustomInfoListComponent;
import in.zennobex.android.fragment.homepage.HomepageEntryPoint;
import in.zennobex.android.fragment.homepage.HomepageInjector;
import in.zennobex.android.hscart.ui.fragment.CartFragmentInjector;
import in.zennobex.android.hscart.ui.fragment.FragmentComponent;
import in.zennobex.android.hscheckout.ui.ActivityEntryPoint;
import in.zennobex.android.hspdp.ui.dialog.DialogComponent;
import in.zennobex.android.hsplp.ui.fragments.FragmentDependencies;
import in.zennobex.android.plpfilters.ui.fragments.FragmentInjector;
import in.zennobex.android.ui.exchange.ExchangeAddressInjector;
import in.zennobex.android.ui.exchange.ExchangeConfirmationInjector;
import in.zennobex.android.ui.exchange.ExchangeItemReasonCallback;
import in.zennobex.android.ui.exchange.ExchangeItemSizeSelectionCallback;
import in.zennobex.android.ui.exchange.ExchangeItemsInjector;
import in.zennobex.android.ui.exchange.ExchangeQuantitySelectionInjector;
import in.zennobex.android.ui.exchange.ExchangeSubmitFormInjector;
import in.zennobex.android.ui.orders.listing.OrdersListingInjector;
import in.zennobex.android.ui.ratings.RateProductsEntryPoint;
import in.zennobex.android.ui.ratings.RatingsContract;
import in.zennobex.android.ui.ratings.RatingsMarker;
import in.zennobex.android.ui.ratings.ThankYouEntryPoint;

/**
 * The last interface is fully qualified because the imported plpfilters FragmentInjector already
 * uses that simple name. In the same way, the unqualified FragmentComponent in this list is the
 * imported cart type, so Hilt's component of the same name has to be written with its full path.
 */
public abstract class FragmentBase implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.internal.GeneratedComponent,
    dagger.hilt.android.components.FragmentComponent,
    CollectionsComponent,
    FragmentMarker,
    SharedFragmentSignal,
    TabsFragmentComponent,
    CustomInfoListComponent,
    CustomInfoDetailComponent,
    CustomInfoComponent,
    HomepageInjector,
    HomepageEntryPoint,
    FragmentComponent,
    ActivityEntryPoint,
    DialogComponent,
    FragmentDependencies,
    FragmentInjector,
    ExchangeConfirmationInjector,
    ExchangeItemSizeSelectionCallback,
    ExchangeItemReasonCallback,
    ExchangeQuantitySelectionInjector,
    ExchangeSubmitFormInjector,
    ExchangeAddressInjector,
    ExchangeItemsInjector,
    OrdersListingInjector,
    ThankYouEntryPoint,
    RatingsContract,
    RateProductsEntryPoint,
    RatingsMarker,
    CartFragmentInjector,
    MarkerInterface,
    RecentlyFragmentInjector,
    VerifyFragmentInjector,
    in.zennobex.android.fragment.homepage.FragmentInjector {
}
