/*
 * Acts as the Hilt activity-scoped dependency graph. It builds providers for the web-app and
 * checkout web-view objects, injects fields into specific activities, and hands out fragment and
 * view-model builders. The constructor creates seven cached providers, each wrapping a
 * SwitchingProvider whose integer id selects what to construct. Several of those recipes read
 * sibling providers through static accessors, so every field must be assigned before any get()
 * runs. Shared objects come from ApplicationComponentImpl, while monitors, adapters and helpers
 * are built anew at each injection.
 */
package in.zennobex.android.application;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import in.zennobex.android.activity.OnBoardingActivity;
import in.zennobex.android.core.providers.GsonProvider;
import in.zennobex.android.core.providers.SharedPreferencesProvider;
import in.zennobex.android.core.repository.OrderAttributionRepository;
import in.zennobex.android.core.util.AppLogger;
import in.zennobex.android.core.util.DisplayMetricsHelper;
import in.zennobex.android.core.webapp.WebAppWebViewClient;
import in.zennobex.android.core.webapp.js.WebAppEventParser;
import in.zennobex.android.core.webapp.js.WebAppJsBridge;
import in.zennobex.android.core.webapp.repository.WebAppEventSender;
import in.zennobex.android.core.webapp.repository.WebAppLifecycleListener;
import in.zennobex.android.core.webapp.resources.WebAppResourcesMapper;
import in.zennobex.android.core.webapp.store.WebAppAssetsDB;
import in.zennobex.android.core.webapp.store.WebAppViewDataStore;
import in.zennobex.android.hscheckout.communicator.CheckoutWebViewClient;
import in.zennobex.android.hscheckout.di.ShopFloDoneViewModelFactory;
import in.zennobex.android.hscheckout.ui.HSShopfloActivity;
import in.zennobex.android.hscheckout.ui.PaymentStateActivity;
import in.zennobex.android.remote.service.ZennobexApiServiceFactory;
import in.zennobex.android.ui.autocomplete.SearchAutocompleteActivity;
import in.zennobex.android.ui.base.BaseActivity;
import in.zennobex.android.ui.department.DepartmentCategoriesListingActivity;
import in.zennobex.android.ui.department.ShopByAgeAdapter;
import in.zennobex.android.ui.exchange.OrderExchangeActivity;
import in.zennobex.android.ui.legal.LegalFragment;
import in.zennobex.android.ui.legal.LegalPageActivity;
import in.zennobex.android.ui.orders.OrdersMainActivity;
import in.zennobex.android.ui.util.ConnectionStateMonitor;
import in.zennobex.android.ui.webapp.WebAppActivity;

import java.util.Map;

/**
 * Holds references to the application component, the activity-retained component and itself, and
 * passes all three into every SwitchingProvider and child builder so lower scopes can resolve
 * objects from higher ones.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ActivityComponent extends ActivityBase {
    // The application-scope component, which supplies loggers, Gson, shared preferences, the
    // application context and other shared providers.
    private final ApplicationComponentImpl singletonCImpl;

    // The parent retained component; here it is only passed along to child builders and providers.
    private final ActivityRetainedComponent activityRetainedCImpl;

    // A field initializer assigns this self reference, so it is already set when the constructor
    // body passes it to each SwitchingProvider.
    private final ActivityComponent activityCImpl = this;

    // Cached CheckoutWebViewClient (switch id 0), handed to HSShopfloActivity.
    private dagger.internal.Provider<CheckoutWebViewClient> hSShopFloWebClientProvider;

    // These provider fields are assigned in the constructor. Each DoubleCheck wrapper creates its
    // object on the first get() and returns that same instance for the rest of this component's
    // life.
    private dagger.internal.Provider<WebAppEventParser> webAppEventProcessorProvider;

    private dagger.internal.Provider<WebAppViewDataStore> webAppPreferencesDBProvider;

    private dagger.internal.Provider<WebAppJsBridge> webAppJavascriptInterfaceProvider;

    private dagger.internal.Provider<WebAppAssetsDB> webAppAssetsDBProvider;

    private dagger.internal.Provider<WebAppResourcesMapper> webAppResourcesMapperProvider;

    // Id 4 builds WebAppWebViewClient, which depends on the resources mapper (id 5), which in turn
    // depends on the assets store (id 6).
    private dagger.internal.Provider<WebAppWebViewClient> webAppClientProvider;

    // Public entry point used by builders. The trailing int is ignored and only tells this
    // overload apart from the private constructor.
    public ActivityComponent(final ApplicationComponentImpl singletonCImpl, final ActivityRetainedComponent activityRetainedCImpl, final Activity activityParam, final int unused) {
        this(singletonCImpl, activityRetainedCImpl, activityParam);
    }

    private ActivityComponent(final ApplicationComponentImpl singletonCImpl, final ActivityRetainedComponent activityRetainedCImpl, final Activity activityParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;

        // SwitchingProvider.get() maps each id to a type; for example, id 1 builds WebAppJsBridge
        // from the objects of ids 2 and 3. The order of these assignments does not matter, because
        // nothing calls get() until construction has finished.
        hSShopFloWebClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CheckoutWebViewClient>(singletonCImpl, activityRetainedCImpl,
                activityCImpl, 0));

        this.webAppEventProcessorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WebAppEventParser>(singletonCImpl, activityRetainedCImpl,
                activityCImpl, 2));
        this.webAppPreferencesDBProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WebAppViewDataStore>(singletonCImpl, activityRetainedCImpl,
                activityCImpl, 3));
        this.webAppJavascriptInterfaceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WebAppJsBridge>(singletonCImpl, activityRetainedCImpl,
                activityCImpl, 1));
        this.webAppAssetsDBProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WebAppAssetsDB>(singletonCImpl, activityRetainedCImpl,
                activityCImpl, 6));
        this.webAppResourcesMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WebAppResourcesMapper>(singletonCImpl, activityRetainedCImpl,
                activityCImpl, 5));
        this.webAppClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WebAppWebViewClient>(singletonCImpl, activityRetainedCImpl,
                activityCImpl, 4));
    }

    // These static accessors expose the private provider fields to SwitchingProvider. A recipe
    // such as id 5 therefore receives the same cached WebAppAssetsDB instance that any other
    // caller of that provider gets, not a new one.
    public static dagger.internal.Provider getWebAppAssetsDBProvider(final ActivityComponent activityComponent) {
        return activityComponent.webAppAssetsDBProvider;
    }

    public static dagger.internal.Provider getWebAppEventProcessorProvider(final ActivityComponent activityComponent) {
        return activityComponent.webAppEventProcessorProvider;
    }

    public static dagger.internal.Provider getWebAppPreferencesDBProvider(final ActivityComponent activityComponent) {
        return activityComponent.webAppPreferencesDBProvider;
    }

    public static dagger.internal.Provider getWebAppResourcesMapperProvider(final ActivityComponent activityComponent) {
        return activityComponent.webAppResourcesMapperProvider;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Registers the fully qualified names of the view models Hilt may create. The expected
        // size of 37 matches the number of put calls, and buildOrThrow fails if any name is put
        // twice.
        final ImmutableMap.Builder<String, Boolean> viewModelKeys = ImmutableMap.builderWithExpectedSize(37);
        final Boolean enabled = Boolean.TRUE;
        viewModelKeys.put("in.zennobex.android.viewmodel.customerinfo.AddressListingViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.viewmodel.AppRatingViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.presentation.viewmodel.brands.BrandsViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.hscart.ui.viewmodel.CartViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.viewmodel.homepage.CollectionViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.presentation.viewmodel.exchange.ExchangeViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.presentation.viewmodel.department.DepartmentViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.presentation.viewmodel.exchange.ExchangeAddressesViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.presentation.viewmodel.exchange.ExchangeItemSummaryViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.presentation.viewmodel.exchange.ExchangeItemViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.presentation.viewmodel.exchange.FetchExchangeableSizeViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.plpfilters.ui.viewmodels.FilterContentViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.plpfilters.ui.viewmodels.PlpFilterViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.hsplp.ui.viewmodel.GenieViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.hscheckout.viewmodel.HSCheckoutViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.hscheckout.viewmodel.HSPaymentViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.hscheckout.viewmodel.HSShopFloViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.viewmodel.customerinfo.LoginChildViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.viewmodel.customerinfo.LoginViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.viewmodel.customerinfo.ManageAddressViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.viewmodel.customerinfo.OtpVerificationViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.hscheckout.viewmodel.OrderConfirmationViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.presentation.viewmodel.exchange.ExchangeAbortedViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.presentation.viewmodel.orders.listing.OrdersViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.hsplp.ui.viewmodel.PLPGenieViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.hspdp.ui.viewmodel.PinCodeSelectionViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.hsplp.ui.viewmodel.ProductListViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.viewmodel.plp.ProductListingViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.presentation.viewmodel.promos.PromoViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.presentation.viewmodel.ratings.RatingsViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.viewmodel.customerinfo.RegisterViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.viewmodel.ReturnsVerifyViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.viewmodel.SampleInvoiceViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.viewmodel.GetComponentsViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.presentation.viewmodel.exchange.OrderExchangeViewModel", enabled);
        viewModelKeys.put("in.zennobex.android.presentation.viewmodel.exchange.SelectReasonViewModel", enabled);
        // LazyClassKeyMap lets the factory look entries up by Class while the keys stay strings,
        // so the listed classes need not be loaded here.
        final Map<Class<?>, Boolean> lazyViewModelKeys = LazyClassKeyMap.of(viewModelKeys.buildOrThrow());
        // Each call builds a fresh ViewModelComponentBuilder tied to the same application and
        // retained components, so view models resolve against this activity's retained scope.
        final ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl, 0);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(lazyViewModelKeys, viewModelComponentBuilder);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Returns a new builder on every call. The fragment components it creates are linked to
        // this activity component and so reach its cached providers.
        return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
    }

    @Override
    public final void onOrderExchangeActivity(final OrderExchangeActivity orderExchangeActivity) {
        final AppLogger logger = (AppLogger) ApplicationComponentImpl.getLoggerProvider(singletonCImpl).get();
    }

    @Override
    public final void injectBaseActivity(final BaseActivity activity) {
        // A new ConnectionStateMonitor is created on every injection; it is not shared.
        activity.connectionStateMonitor = getConnectionStateMonitor();
    }

    @Override
    public final void injectDepartmentCategoriesListingActivity(final DepartmentCategoriesListingActivity instance) {
        // Uses the same per-call monitor as injectBaseActivity, plus the application-level logger.
        instance.connectionStateMonitor = getConnectionStateMonitor();
        instance.logger = (AppLogger) ApplicationComponentImpl.getLoggerProvider(singletonCImpl).get();
        // The adapter and the metrics helper are new objects on each injection. The helper
        // receives the application context, not the activity.
        instance.ageSectionAdapter = new ShopByAgeAdapter();
        instance.displayMetricsHelper = new DisplayMetricsHelper(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)));
    }

    @Override
    public final void injectLegalPage(final LegalPageActivity instance) {
        instance.connectionStateMonitor = getConnectionStateMonitor();
        // Constructs a new LegalFragment with the application context on each injection.
        instance.legalListAdapter = new LegalFragment(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)));
    }

    @Override
    public final void injectOnBoardingActivity(final OnBoardingActivity instance) {
        // Application-level providers return raw types, so the result is cast here; a mismatched
        // binding would surface as a ClassCastException at this point.
        instance.remoteService = (ZennobexApiServiceFactory) ApplicationComponentImpl.getZennobexApiServiceFactoryProvider(singletonCImpl).get();
    }

    @Override
    public final void injectSearchAutocompleteActivity(final SearchAutocompleteActivity instance) {
        instance.connectionStateMonitor = getConnectionStateMonitor();
        instance.logger = (AppLogger) ApplicationComponentImpl.getLoggerProvider(singletonCImpl).get();
    }

    @Override
    public final void inject(final PaymentStateActivity instance) {
        singletonCImpl.createWorker();
    }

    @Override
    public final void inject(final HSShopfloActivity instance) {
        // The web client comes from this component's cached provider, so repeated injections
        // within one component get the same CheckoutWebViewClient. The view-model factory comes
        // from the application component.
        instance.webAppClient = hSShopFloWebClientProvider.get();
        instance.viewModelFactory = (ShopFloDoneViewModelFactory) ApplicationComponentImpl.getHSShopFloViewModelFactoryProvider(singletonCImpl).get();
    }

    @Override
    public final void injectOrdersMain(final OrdersMainActivity instance) {
        instance.connectionStateMonitor = getConnectionStateMonitor();
    }

    @Override
    public final void injectWebAppActivity(final WebAppActivity instance) {
        // The JS bridge, web client and preferences store come from this component's cached
        // providers. Because the bridge was built from providers 2 and 3, webAppPreferencesDB
        // below is the same WebAppViewDataStore instance that the bridge holds.
        instance.webAppJavascriptInterface = webAppJavascriptInterfaceProvider.get();
        // The remaining members come from application-level providers, each cast from the raw
        // provider type.
        instance.webAppAnalyticsRepository = (WebAppEventSender) ApplicationComponentImpl.getWebAppAnalyticsRepositoryImplProvider(singletonCImpl).get();
        instance.webAppClient = webAppClientProvider.get();
        instance.webAppCookieRepository = (WebAppLifecycleListener) ApplicationComponentImpl.getWebAppCookieHandlerProvider(singletonCImpl).get();
        instance.orderAttributionDataRepository = (OrderAttributionRepository) ApplicationComponentImpl.getOrderAttributionDataRepositoryProvider(singletonCImpl).get();
        instance.webAppPreferencesDB = webAppPreferencesDBProvider.get();
        instance.gsonProvider = (GsonProvider) ApplicationComponentImpl.getGsonProvider(singletonCImpl).get();
        instance.logger = (AppLogger) ApplicationComponentImpl.getLoggerProvider(singletonCImpl).get();
    }

    // Builds a new monitor from the application context on every call; a caller that needs one
    // shared instance must keep the reference itself.
    public final ConnectionStateMonitor getConnectionStateMonitor() {
        return new ConnectionStateMonitor(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)));
    }

    // Cannot be instantiated: the private constructor leaves only static use of DEFAULT_ID.
    public static final class ActivityConstants {
        public static final int DEFAULT_ID = 0;

        private ActivityConstants() {
        }
    }

    // Resolves one binding per instance, chosen by its id. The id is fixed at construction, so
    // each DoubleCheck wrapper always produces the same kind of object.
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
        private final ApplicationComponentImpl singletonCImpl;

        private final ActivityRetainedComponent activityRetainedCImpl;

        private final ActivityComponent activityCImpl;

        private final int id;

        public SwitchingProvider(final ApplicationComponentImpl singletonCImpl, final ActivityRetainedComponent activityRetainedCImpl, final ActivityComponent activityCImpl, final int id) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Cases 1, 4 and 5 reach back into this activity component's providers, forming the
            // chains 1 to 2 and 3, and 4 to 5 to 6. The other cases use only application-level
            // providers. Any id outside 0 to 6 throws an AssertionError carrying that id.
            switch (id) {
                case 0: {
                    return (T) new CheckoutWebViewClient((AppLogger) ApplicationComponentImpl.getLoggerProvider(singletonCImpl).get());
                }
                case 1: {
                    // Going through the cached providers means the bridge shares its parser and
                    // data store with anything else injected from the same component.
                    return (T) new WebAppJsBridge((WebAppEventParser) ActivityComponent.getWebAppEventProcessorProvider(activityCImpl).get(), (WebAppViewDataStore) ActivityComponent.getWebAppPreferencesDBProvider(activityCImpl).get(), (AppLogger) ApplicationComponentImpl.getLoggerProvider(singletonCImpl).get());
                }
                case 2: {
                    return (T) new WebAppEventParser((GsonProvider) ApplicationComponentImpl.getGsonProvider(singletonCImpl).get());
                }
                case 3: {
                    return (T) new WebAppViewDataStore((SharedPreferencesProvider) ApplicationComponentImpl.getSharedPreferencesProvider(singletonCImpl).get(), (GsonProvider) ApplicationComponentImpl.getGsonProvider(singletonCImpl).get());
                }
                case 4: {
                    return (T) new WebAppWebViewClient((WebAppResourcesMapper) ActivityComponent.getWebAppResourcesMapperProvider(activityCImpl).get(), (AppLogger) ApplicationComponentImpl.getLoggerProvider(singletonCImpl).get());
                }
                case 5: {
                    // Takes the application context from ApplicationContextModule rather than from
                    // the activity.
                    return (T) new WebAppResourcesMapper((WebAppAssetsDB) ActivityComponent.getWebAppAssetsDBProvider(activityCImpl).get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)), (AppLogger) ApplicationComponentImpl.getLoggerProvider(singletonCImpl).get());
                }
                case 6: {
                    // Uses the same constructor arguments as the data store in case 3: the
                    // shared-preferences provider and Gson.
                    return (T) new WebAppAssetsDB((SharedPreferencesProvider) ApplicationComponentImpl.getSharedPreferencesProvider(singletonCImpl).get(), (GsonProvider) ApplicationComponentImpl.getGsonProvider(singletonCImpl).get());
                }
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
