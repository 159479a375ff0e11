/*
 * Declares the activity-scoped Hilt component type as an abstract class that collects, by
 * inheritance, every entry point and injector interface its concrete subclass must implement. It
 * combines Hilt's own contracts, for default view-model factories and for building fragment
 * components, with the app's per-screen injector interfaces, so that one component object can
 * serve each screen. The class has no body: each method comes from an interface and is written by
 * the concrete subclass. Adding or dropping a screen's injector means editing this list, and the
 * subclass must then add or remove the matching inject methods.
 */
package in.zennobex.android.application;

import in.zennobex.android.activity.SearchResultsShowingBoutiquesActivityInjector;
import in.zennobex.android.activity.ActivityMarker2;
import in.zennobex.android.activity.ActivityMarkerInterface;
import in.zennobex.android.activity.ActivityMarkerOne;
import in.zennobex.android.activity.ProductListPageActivityInjector;
import in.zennobex.android.activity.ActivityMarkerTwo;
import in.zennobex.android.activity.HomePageActivityInjector;
import in.zennobex.android.activity.FavouriteBrandsActivityInjector;
import in.zennobex.android.activity.ProductFullScreenViewActivityInjector;
import in.zennobex.android.activity.OnBoardingInjector;
import in.zennobex.android.activity.OrderConfirmationActivityNewInjector;
import in.zennobex.android.activity.ReturnVerifyActivityInjector;
import in.zennobex.android.activity.base.ActivityInjector;
import in.zennobex.android.activity.customerinfo.AddressListingEntryPoint;
import in.zennobex.android.activity.customerinfo.LoginEntryPoint;
import in.zennobex.android.activity.customerinfo.ManageAddressEntryPoint;
import in.zennobex.android.activity.parent.BottomBarEntryPoint;
import in.zennobex.android.hscheckout.ui.PaymentStateInjector;
import in.zennobex.android.hscheckout.ui.ShopfloActivityInjector;
import in.zennobex.android.hspdp.ui.activity.PdpActivityEntryPoint;
import in.zennobex.android.hsplp.ui.activity.ActivityDependencies;
import in.zennobex.android.plpfilters.ui.activity.FiltersEntryPoint;
import in.zennobex.android.ui.autocomplete.SearchAutocompleteInjector;
import in.zennobex.android.ui.base.BaseActivityInjector;
import in.zennobex.android.ui.department.DepartmentActivityInjector;
import in.zennobex.android.ui.exchange.OrderExchangeActivityCallback;
import in.zennobex.android.ui.legal.LegalPageInjector;
import in.zennobex.android.ui.orders.OrdersMainInjector;
import in.zennobex.android.ui.promos.ui.PromosInjector;
import in.zennobex.android.ui.ratings.ThankYouMarker;
import in.zennobex.android.ui.webapp.WebAppActivityInjector;

/**
 * The last interface is written with its full package path because the imported
 * in.zennobex.android.activity.base.ActivityInjector already uses the simple name
 * ActivityInjector, and the two would clash without the qualifier. Through
 * FragmentComponentBuilderEntryPoint, the same object also hands out the builder that creates
 * fragment components below this activity.
 */
public abstract class ActivityBase implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent,
    dagger.hilt.android.components.ActivityComponent,
    FavouriteBrandsActivityInjector,
    SearchResultsShowingBoutiquesActivityInjector,
    HomePageActivityInjector,
    OnBoardingInjector,
    ActivityMarkerInterface,
    ActivityMarkerOne,
    ActivityMarkerTwo,
    ProductFullScreenViewActivityInjector,
    ProductListPageActivityInjector,
    ActivityMarker2,
    ActivityInjector,
    AddressListingEntryPoint,
    ManageAddressEntryPoint,
    LoginEntryPoint,
    BottomBarEntryPoint,
    ShopfloActivityInjector,
    PaymentStateInjector,
    PdpActivityEntryPoint,
    ActivityDependencies,
    FiltersEntryPoint,
    SearchAutocompleteInjector,
    BaseActivityInjector,
    DepartmentActivityInjector,
    OrderExchangeActivityCallback,
    LegalPageInjector,
    OrdersMainInjector,
    PromosInjector,
    ThankYouMarker,
    WebAppActivityInjector,
    ReturnVerifyActivityInjector,
    OrderConfirmationActivityNewInjector,
    in.zennobex.android.hspdp.ui.activity.ActivityInjector {
}
