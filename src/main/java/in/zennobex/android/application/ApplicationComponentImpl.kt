/*
 * Builds and holds the application-wide object graph. Each field is a memoizing provider created
 * in init, and the id given to its SwitchingProvider decides what that provider constructs on
 * first use. Nothing is built at construction time: the first get() on a provider builds its
 * object and, through the companion accessors, any dependency not yet built, and DoubleCheck then
 * returns that same instance on later calls. initialize() pulls the app's top-level objects, which
 * builds the shared Retrofit, OkHttp, header and cookie chain that later services reuse. The
 * create* functions instead assemble new repositories on every call, wiring new cache and store
 * objects around the shared singletons.
 */
package `in`.zennobex.android.application

import android.app.Application
import com.google.common.collect.ImmutableSet
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.analytics.facebook.FacebookEventLogger
import `in`.zennobex.android.analytics.impl.exchange.ExchangeAnalyticsImpl
import `in`.zennobex.android.analytics.impl.orders.listing.OrdersListingAnalytics
import `in`.zennobex.android.analytics.impl.ratings.RatingsAnalyticsImpl
import `in`.zennobex.android.analytics.impl.webapp.WebAppAnalytics
import `in`.zennobex.android.cache.di.CacheModule
import `in`.zennobex.android.cache.impl.brands.BrandsCacheImpl
import `in`.zennobex.android.cache.impl.department.DepartmentCacheImpl
import `in`.zennobex.android.cache.impl.exchange.ExchangeCacheImpl
import `in`.zennobex.android.cache.impl.plp.GenieCache
import `in`.zennobex.android.cache.impl.orders.listing.OrdersListingCache
import `in`.zennobex.android.cache.impl.ratings.RatingsCacheImpl
import `in`.zennobex.android.cache.sharedpreferences.CacheSharedPreferences
import `in`.zennobex.android.cache.sharedpreferences.department.DepartmentSharedPreferences
import `in`.zennobex.android.cache.sharedpreferences.exchange.ExchangeSharedPreferences
import `in`.zennobex.android.cache.sharedpreferences.orders.OrdersPageStore
import `in`.zennobex.android.cache.sharedpreferences.plp.AutoShowPreferences
import `in`.zennobex.android.cache.sharedpreferences.ratings.RatingsCache
import `in`.zennobex.android.core.providers.BuildTypeProvider
import `in`.zennobex.android.core.providers.DeviceIdProvider
import `in`.zennobex.android.core.providers.GsonProvider
import `in`.zennobex.android.core.providers.SharedPreferencesProvider
import `in`.zennobex.android.core.repository.OrderAttributionRepository
import `in`.zennobex.android.core.repository.UtmHeadersRepository
import `in`.zennobex.android.core.store.CookiesStore
import `in`.zennobex.android.core.store.DeviceIdentityDB
import `in`.zennobex.android.core.store.SessionStore
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.core.webapp.repository.WebAppDataProvider
import `in`.zennobex.android.data.impl.brands.BrandsRepositoryImpl
import `in`.zennobex.android.data.impl.department.DepartmentRepositoryImpl
import `in`.zennobex.android.data.impl.exchange.ExchangeRepository
import `in`.zennobex.android.data.impl.orders.listing.OrdersListingRepositoryImpl
import `in`.zennobex.android.data.impl.promos.PromosRepositoryImpl
import `in`.zennobex.android.data.impl.ratings.RatingsRepositoryImpl
import `in`.zennobex.android.data.repository.plp.PlpRepository
import `in`.zennobex.android.data.store.brands.BrandsCacheStore
import `in`.zennobex.android.data.store.brands.BrandsDataStores
import `in`.zennobex.android.data.store.brands.BrandsRemoteStore
import `in`.zennobex.android.data.store.department.DepartmentCacheDataStore
import `in`.zennobex.android.data.store.department.DepartmentDataStoreSelector
import `in`.zennobex.android.data.store.department.DepartmentRemoteDataStore
import `in`.zennobex.android.data.store.exchange.ExchangeAnalyticsDataStore
import `in`.zennobex.android.data.store.exchange.ExchangeDataStores
import `in`.zennobex.android.data.store.exchange.ExchangeableItemCacheDataStore
import `in`.zennobex.android.data.store.exchange.ExchangeableItemRemoteDataStore
import `in`.zennobex.android.data.store.orders.listing.OrdersListingCacheDataStore
import `in`.zennobex.android.data.store.orders.listing.OrdersListingDataStoreFactory
import `in`.zennobex.android.data.store.orders.listing.OrdersListingRemoteDataStore
import `in`.zennobex.android.data.store.promos.PromosDataStoreFactory
import `in`.zennobex.android.data.store.promos.PromosRemoteDataStore
import `in`.zennobex.android.data.store.ratings.RatingsAnalyticsStore
import `in`.zennobex.android.data.store.ratings.RatingsCacheStore
import `in`.zennobex.android.data.store.ratings.RatingsDataStores
import `in`.zennobex.android.data.store.ratings.RatingsRemoteStore
import `in`.zennobex.android.db.PreferenceStore
import `in`.zennobex.android.di.Injector
import `in`.zennobex.android.di.module.ActivityModule
import `in`.zennobex.android.di.module.NetworkModule
import `in`.zennobex.android.di.module.StorageModule
import `in`.zennobex.android.doorways.di.DoorWaysDi
import `in`.zennobex.android.hscart.di.CartNetworkModule
import `in`.zennobex.android.hscheckout.data.repository.CheckoutRepositoryImpl
import `in`.zennobex.android.hscheckout.di.CheckoutModule
import `in`.zennobex.android.hscheckout.di.CheckoutServiceFactory
import `in`.zennobex.android.hscheckout.di.CustomerInfoServiceFactory
import `in`.zennobex.android.hscheckout.di.PaymentStatusServiceFactory
import `in`.zennobex.android.hscheckout.di.ShopFloDoneViewModelFactory
import `in`.zennobex.android.hscheckout.domain.repository.CheckoutRepository
import `in`.zennobex.android.hscheckout.domain.usecase.ShopfloDoneUseCase
import `in`.zennobex.android.hscheckout.worker.CheckoutWorkerFactory
import `in`.zennobex.android.hspdp.di.DiModule as PdpDiModule
import `in`.zennobex.android.hsplp.data.repository.GenieRepositoryImpl
import `in`.zennobex.android.hsplp.data.repository.ListingRepositoryImpl
import `in`.zennobex.android.hsplp.di.DiModule
import `in`.zennobex.android.hsplp.di.GenieApiFactory
import `in`.zennobex.android.hsplp.di.ListingApiFactory
import `in`.zennobex.android.hsplp.domain.repository.GenieRepository
import `in`.zennobex.android.hsplp.domain.repository.ListingRepository
import `in`.zennobex.android.hsplp.domain.usecase.FilterUseCase
import `in`.zennobex.android.hsplp.domain.usecase.ListingUseCase
import `in`.zennobex.android.hsplp.domain.usecase.SearchUseCase
import `in`.zennobex.android.plpfilters.data.repository.FilterRepositoryImpl
import `in`.zennobex.android.plpfilters.data.remote.FilterAPIInterface
import `in`.zennobex.android.plpfilters.di.PlpModule
import `in`.zennobex.android.plpfilters.di.ProvideFilterApiFactory
import `in`.zennobex.android.plpfilters.domain.PlpFilterRepository
import `in`.zennobex.android.plpfilters.ui.viewmodels.FilterContentViewModel
import `in`.zennobex.android.platform.DeviceTokenSender
import `in`.zennobex.android.platform.SmsRetrieverManager
import `in`.zennobex.android.remote.config.ApiHeaderValues
import `in`.zennobex.android.remote.config.ApiHeadersBuilder
import `in`.zennobex.android.remote.config.ErrorBodyParser
import `in`.zennobex.android.remote.config.HdTokenManager
import `in`.zennobex.android.remote.config.HeadersProvider
import `in`.zennobex.android.remote.config.OkHttpProvider
import `in`.zennobex.android.remote.config.RetrofitProvider
import `in`.zennobex.android.remote.cookies.CookieClearer
import `in`.zennobex.android.remote.cookies.CookieHeaderInterceptor
import `in`.zennobex.android.remote.cookies.CookieStore
import `in`.zennobex.android.remote.cookies.SetCookieInterceptor
import `in`.zennobex.android.remote.impl.apprating.AppRatingRepositoryImpl
import `in`.zennobex.android.remote.impl.brands.BrandsRemoteRepository
import `in`.zennobex.android.remote.impl.department.DepartmentRepositoryImpl as DepartmentRemoteImpl
import `in`.zennobex.android.remote.impl.exchange.ExchangeRepositoryImpl
import `in`.zennobex.android.remote.impl.orders.listing.OrdersRemoteSource
import `in`.zennobex.android.remote.impl.promos.PromosRemoteSource
import `in`.zennobex.android.remote.impl.ratings.RatingsRemoteSource
import `in`.zennobex.android.remote.impl.webapp.WebAppRemoteSource
import `in`.zennobex.android.remote.service.ZennobexApiServiceFactory
import `in`.zennobex.android.ui.util.NavigationUtil
import `in`.zennobex.android.ui.webapp.WebAppCookieManager
import `in`.zennobex.android.util.UtmHeaderUtil
import `in`.zennobex.android.util.CookieEventsUtil
import `in`.zennobex.android.util.ExceptionLogger
import `in`.zennobex.android.util.RootChecker
import `in`.zennobex.android.wishlist.di.WishListModule
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import `in`.zennobex.android.core.util.KeysProvider
import `in`.zennobex.android.hscheckout.data.remote.CheckoutService
import `in`.zennobex.android.hscheckout.data.remote.CustomerInfoService
import `in`.zennobex.android.hscheckout.data.remote.PaymentStatusService
import `in`.zennobex.android.hsplp.data.remote.GenieApiInterface
import `in`.zennobex.android.hsplp.data.remote.ListingApiInterface

/**
 * Holds the thirteen modules the graph reads from. The primary constructor is private, so outside
 * callers go through the secondary constructor. SwitchingProvider passes the application context,
 * checkout, filter and listing modules to factory calls; the other modules are reachable only
 * through the companion getters.
 */
class ApplicationComponentImpl private constructor(private val analyticsProvider: ActivityModule,
                                                   internal val applicationContextModule: ApplicationContextModule,
                                                   private val cacheModule: CacheModule,
                                                   private val cartNetworkModule: CartNetworkModule,
                                                   private val coreProvider: NetworkModule,
                                                   private val doorwaysModule: DoorWaysDi,
                                                   private val filterNetworkModule: PlpModule,
                                                   private val hSCheckoutNetworkModule: CheckoutModule,
                                                   internal val networkModule: Injector,
                                                   private val networkModule2: PdpDiModule,
                                                   private val pLPNetworkModule: DiModule,
                                                   private val remoteProvider: StorageModule,
                                                   private val wishListModule: WishListModule) : SingletonComponentBase() {
  /**
   * Alias for this, handed to the service and activity-retained component builders so their
   * bindings can reach the singleton providers below.
   */
  private val singletonCImpl: ApplicationComponentImpl = this

  /**
   * Each lateinit provider is assigned once in init, and reading one earlier throws
   * UninitializedPropertyAccessException. All are wrapped in DoubleCheck except
   * webAppHeaderCookiesRepositoryProvider.
   */
  private lateinit var rootProvider: Provider<RootChecker>

  private lateinit var buildTypeProvider: Provider<BuildTypeProvider>

  private lateinit var exceptionLoggerProvider: Provider<ExceptionLogger>

  /**
   * Internal, unlike most fields. Id 2 builds the AppLogger from BuildTypeProvider (id 3) and
   * ExceptionLogger (id 4).
   */
  internal lateinit var loggerProvider: Provider<AppLogger>

  private lateinit var keysProvider: Provider<KeysProvider>

  private lateinit var facebookAppEventsHelperProvider: Provider<FacebookEventLogger>

  private lateinit var sharedPreferencesProvider: Provider<SharedPreferencesProvider>

  private lateinit var deviceIdentityDBProvider: Provider<DeviceIdentityDB>

  private lateinit var deviceIdentityProvider: Provider<DeviceIdProvider>

  /**
   * Id 9 combines the device id provider (id 10) with KeysProvider (id 1); only the header builder
   * (id 8) reads it.
   */
  private lateinit var apiHeadersProvider: Provider<ApiHeaderValues>

  private lateinit var apiPreferencesDBProvider: Provider<SessionStore>

  private lateinit var utmHeadersRepositoryProvider: Provider<UtmHeadersRepository>

  private lateinit var orderAttributionDataRepositoryProvider: Provider<OrderAttributionRepository>

  private lateinit var gsonProvider: Provider<GsonProvider>

  /**
   * Id 19, built from the Application alone; CookieStore (id 17) wraps it.
   */
  private lateinit var cookieStoreDBProvider: Provider<CookiesStore>

  /**
   * Id 17, one instance shared by both cookie interceptors, RetrofitProvider and
   * WebAppCookieManager.
   */
  private lateinit var cookiesStoreProvider: Provider<CookieStore>

  private lateinit var cookiesAddInterceptorProvider: Provider<CookieHeaderInterceptor>

  private lateinit var cookiesBasedEventsRepositoryProvider: Provider<CookieClearer>

  private lateinit var cookiesReceiverInterceptorProvider: Provider<SetCookieInterceptor>

  /**
   * Id 8, a single ApiHeadersBuilder shared by OkHttpProvider (id 22), RetrofitProvider (id 7) and
   * HeadersProvider (id 36).
   */
  private lateinit var apiConfigProvider: Provider<ApiHeadersBuilder>

  private lateinit var okHttpProvider: Provider<OkHttpProvider>

  /**
   * Id 7. The API service factory and the payment, checkout, customer, filter, genie and listing
   * services are all made from this one instance.
   */
  internal lateinit var retrofitProvider: Provider<RetrofitProvider>

  private lateinit var zennobexApiServiceFactoryProvider: Provider<ZennobexApiServiceFactory>

  private lateinit var platformSmsManagerProvider: Provider<SmsRetrieverManager>

  private lateinit var platformPushManagerProvider: Provider<DeviceTokenSender>

  /**
   * Id 25, built from the Application and the shared API service factory.
   */
  private lateinit var n7TokenManagerProvider: Provider<HdTokenManager>

  private lateinit var sharedPreferencesCoreProvider: Provider<PreferenceStore>

  private lateinit var providePaymentApiInterfaceProvider: Provider<PaymentStatusService>

  private lateinit var provideCheckoutApiInterfaceProvider: Provider<CheckoutService>

  private lateinit var provideCustomerApiInterfaceProvider: Provider<CustomerInfoService>

  private lateinit var errorParserProvider: Provider<ErrorBodyParser>

  /**
   * Id 29, a CheckoutRepositoryImpl over the checkout and customer services and the error parser;
   * createShopfloDoneUseCase reads it.
   */
  private lateinit var provide: Provider<CheckoutRepository>

  private lateinit var hSShopFloViewModelFactoryProvider: Provider<ShopFloDoneViewModelFactory>

  private lateinit var analyticsHelperProvider: Provider<AnalyticsHelper>

  private lateinit var webAppAnalyticsRepositoryImplProvider: Provider<WebAppAnalytics>

  /**
   * A bare SwitchingProvider(36) with no DoubleCheck, so each get() on this field alone builds a
   * new HeadersProvider.
   */
  private lateinit var webAppHeaderCookiesRepositoryProvider: Provider<HeadersProvider>

  /**
   * Wraps the same id-36 provider in DoubleCheck, so through this field the HeadersProvider is
   * built only once.
   */
  private lateinit var bindsWebAppHeaderCookiesProvider: Provider<WebAppDataProvider>

  private lateinit var webAppCookieHandlerProvider: Provider<WebAppCookieManager>

  private lateinit var provideFilterApiInterfaceProvider: Provider<FilterAPIInterface>

  private lateinit var provideFilterRepositoryProvider: Provider<PlpFilterRepository>

  /**
   * Internal; id 37 builds FilterContentViewModel over the filter repository (id 38).
   */
  internal lateinit var provideFilterContentViewModelProvider: Provider<FilterContentViewModel>

  internal lateinit var navigationUtilProvider: Provider<NavigationUtil>

  internal lateinit var ordersListingAnalyticsImplProvider: Provider<OrdersListingAnalytics>

  /**
   * Id 42, an AndroidSchedulerProvider with no dependencies; it is reachable only through
   * getUIThreadProvider.
   */
  private lateinit var uIThreadProvider: Provider<AndroidSchedulerProvider>

  /**
   * Id 43. It backs AutoShowPreferences (id 53) and the cache chains that the companion create*
   * functions build.
   */
  private lateinit var cacheSharedPreferencesProvider: Provider<CacheSharedPreferences>

  private lateinit var exchangeAnalyticsImplProvider: Provider<ExchangeAnalyticsImpl>

  private lateinit var provideShopBySheetInterfaceProvider: Provider<GenieApiInterface>

  private lateinit var provideShopBySheetRepositoryProvider: Provider<GenieRepository>

  private lateinit var provideListingPageInterfaceProvider: Provider<ListingApiInterface>

  private lateinit var provideListingRepositoryProvider: Provider<ListingRepository>

  /**
   * Id 49, which builds a FilterUseCase with no arguments.
   */
  private lateinit var provideGetListPageItemsUseCaseProvider: Provider<FilterUseCase>

  /**
   * Id 50, which builds a ListingUseCase with no arguments.
   */
  private lateinit var provideAppliedFiltersUseCaseProvider: Provider<ListingUseCase>

  /**
   * Id 51, which builds a SearchUseCase with no arguments.
   */
  private lateinit var provideGetStickyFiltersUseCaseProvider: Provider<SearchUseCase>

  private lateinit var geniePreferencesProvider: Provider<AutoShowPreferences>

  /**
   * Id 52, which builds a GenieCache over AutoShowPreferences (id 53).
   */
  private lateinit var provideProvider: Provider<PlpRepository>

  private lateinit var ratingsAnalyticsImplProvider: Provider<RatingsAnalyticsImpl>

  /**
   * Public entry point that forwards the thirteen modules, in the same order, to the private
   * primary constructor; marker is not passed on.
   */
  constructor(
    analyticsProvider: ActivityModule,
    applicationContextModule: ApplicationContextModule,
    cacheModule: CacheModule,
    cartNetworkModule: CartNetworkModule,
    coreProvider: NetworkModule,
    doorwaysModule: DoorWaysDi,
    filterNetworkModule: PlpModule,
    hSCheckoutNetworkModule: CheckoutModule,
    networkModule: Injector,
    networkModule2: PdpDiModule,
    pLPNetworkModule: DiModule,
    remoteProvider: StorageModule,
    wishListModule: WishListModule,
    marker: Int
  ) : this(analyticsProvider, applicationContextModule, cacheModule, cartNetworkModule, coreProvider,
      doorwaysModule, filterNetworkModule, hSCheckoutNetworkModule, networkModule, networkModule2,
      pLPNetworkModule, remoteProvider, wishListModule)

  /**
   * DoubleCheck.provider only wraps the SwitchingProvider and does not call get(), so no object is
   * built here. For that reason assignment order need not follow dependency order. For example,
   * RetrofitProvider (id 7) reads the field assigned just after it,
   * zennobexApiServiceFactoryProvider reads it in turn, and both are in place before any get()
   * runs.
   */
  init {
    this.rootProvider = DoubleCheck.provider(SwitchingProvider(this, 0))
    this.buildTypeProvider = DoubleCheck.provider(SwitchingProvider(this, 3))
    this.exceptionLoggerProvider = DoubleCheck.provider(SwitchingProvider(this, 4))
    this.loggerProvider = DoubleCheck.provider(SwitchingProvider(this, 2))
    this.keysProvider = DoubleCheck.provider(SwitchingProvider(this, 1))
    this.facebookAppEventsHelperProvider = DoubleCheck.provider(SwitchingProvider(this, 5))
    this.sharedPreferencesProvider = DoubleCheck.provider(SwitchingProvider(this, 12))
    this.deviceIdentityDBProvider = DoubleCheck.provider(SwitchingProvider(this, 11))
    this.deviceIdentityProvider = DoubleCheck.provider(SwitchingProvider(this, 10))
    this.apiHeadersProvider = DoubleCheck.provider(SwitchingProvider(this, 9))
    this.apiPreferencesDBProvider = DoubleCheck.provider(SwitchingProvider(this, 13))
    this.utmHeadersRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 14))
    this.orderAttributionDataRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 15))
    this.gsonProvider = DoubleCheck.provider(SwitchingProvider(this, 18))
    this.cookieStoreDBProvider = DoubleCheck.provider(SwitchingProvider(this, 19))
    this.cookiesStoreProvider = DoubleCheck.provider(SwitchingProvider(this, 17))
    this.cookiesAddInterceptorProvider = DoubleCheck.provider(SwitchingProvider(this, 16))
    this.cookiesBasedEventsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 21))
    this.cookiesReceiverInterceptorProvider = DoubleCheck.provider(SwitchingProvider(this, 20))
    this.apiConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 8))
    this.okHttpProvider = DoubleCheck.provider(SwitchingProvider(this, 22))
    this.retrofitProvider = DoubleCheck.provider(SwitchingProvider(this, 7))
    this.zennobexApiServiceFactoryProvider = DoubleCheck.provider(SwitchingProvider(this, 6))
    this.platformSmsManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 23))
    this.platformPushManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 24))
    this.n7TokenManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 25))
    this.sharedPreferencesCoreProvider = DoubleCheck.provider(SwitchingProvider(this, 26))
    this.providePaymentApiInterfaceProvider = DoubleCheck.provider(SwitchingProvider(this, 27))
    this.provideCheckoutApiInterfaceProvider = DoubleCheck.provider(SwitchingProvider(this, 30))
    this.provideCustomerApiInterfaceProvider = DoubleCheck.provider(SwitchingProvider(this, 31))
    this.errorParserProvider = DoubleCheck.provider(SwitchingProvider(this, 32))
    this.provide = DoubleCheck.provider(SwitchingProvider(this, 29))
    this.hSShopFloViewModelFactoryProvider = DoubleCheck.provider(SwitchingProvider(this, 28))
    this.analyticsHelperProvider = DoubleCheck.provider(SwitchingProvider(this, 34))
    this.webAppAnalyticsRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider(this, 33))
    this.webAppHeaderCookiesRepositoryProvider = SwitchingProvider(this, 36)
    // The raw id-36 provider is cast to the WebAppDataProvider type and memoized here.
    // WebAppCookieManager (id 35) receives this wrapper, so it shares one HeadersProvider.
    this.bindsWebAppHeaderCookiesProvider = DoubleCheck.provider(webAppHeaderCookiesRepositoryProvider as Provider<WebAppDataProvider>)
    // Id 35 reads bindsWebAppHeaderCookiesProvider, which the line above has already assigned.
    this.webAppCookieHandlerProvider = DoubleCheck.provider(SwitchingProvider<WebAppCookieManager>(this, 35))
    this.provideFilterApiInterfaceProvider = DoubleCheck.provider(SwitchingProvider(this, 39))
    this.provideFilterRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 38))
    this.provideFilterContentViewModelProvider = DoubleCheck.provider(SwitchingProvider(this, 37))
    this.navigationUtilProvider = DoubleCheck.provider(SwitchingProvider(this, 40))
    this.ordersListingAnalyticsImplProvider = DoubleCheck.provider(SwitchingProvider(this, 41))
    this.uIThreadProvider = DoubleCheck.provider(SwitchingProvider(this, 42))
    this.cacheSharedPreferencesProvider = DoubleCheck.provider(SwitchingProvider(this, 43))
    this.exchangeAnalyticsImplProvider = DoubleCheck.provider(SwitchingProvider(this, 44))
    this.provideShopBySheetInterfaceProvider = DoubleCheck.provider(SwitchingProvider(this, 46))
    this.provideShopBySheetRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 45))
    this.provideListingPageInterfaceProvider = DoubleCheck.provider(SwitchingProvider(this, 48))
    this.provideListingRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 47))
    this.provideGetListPageItemsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 49))
    this.provideAppliedFiltersUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 50))
    this.provideGetStickyFiltersUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 51))
    this.geniePreferencesProvider = DoubleCheck.provider(SwitchingProvider(this, 53))
    this.provideProvider = DoubleCheck.provider(SwitchingProvider(this, 52))
    this.ratingsAnalyticsImplProvider = DoubleCheck.provider(SwitchingProvider(this, 54))
  }

  /**
   * Child service components get this component so their bindings can use the singleton providers.
   */
  override fun serviceComponentBuilder(): ServiceComponentBuilder {
    return ServiceComponentBuilder(singletonCImpl, 0)
  }

  /**
   * Returns an empty immutable set on every call; no values are contributed for this option.
   */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> {
    return ImmutableSet.of()
  }

  /**
   * Assigns the application's fields from the graph. The first get() on
   * zennobexApiServiceFactoryProvider builds the whole network chain: Retrofit (7), the header
   * builder (8), OkHttp (22), the cookie store (17) and their own dependencies.
   */
  override fun initialize(application: HsApplication) {

    // RootChecker needs only the Application, so no other binding is built here.
    application.rootChecker = rootProvider.get()

    // KeysProvider (id 1) first builds AppLogger (id 2), which builds BuildTypeProvider (id 3) and
    // ExceptionLogger (id 4).
    application.keysProvider = keysProvider.get()

    // Id 5, built from the Application only.
    application.facebookAnalytics = facebookAppEventsHelperProvider.get()

    // Returns the AppLogger already built for keysProvider; no second logger is created.
    application.coreUtil = loggerProvider.get()

    // Trace of the first get(): id 6 asks for Retrofit (id 7). That builds ApiHeadersBuilder (id
    // 8) with its device id, keys, session, UTM, attribution, cookie interceptor and build-type
    // inputs. Next comes OkHttpProvider (id 22), which reuses that builder, and then the
    // CookieStore (id 17) that the interceptors already created.
    application.remoteService = zennobexApiServiceFactoryProvider.get()

    // Id 23, built from the Application only.
    application.smsRetrieverManager = platformSmsManagerProvider.get()

    // Id 24 builds DeviceTokenSender from the Application and the cached KeysProvider, then runs
    // injectDeviceTokenSender on it.
    application.deviceTokenSender = platformPushManagerProvider.get()

    // HdTokenManager (id 25) takes the API service factory built just above, so it adds no new
    // network objects.
    application.sessionTracker = n7TokenManagerProvider.get()

    // Id 26, a PreferenceStore built from the Application.
    application.dbHelper = sharedPreferencesCoreProvider.get()

    // Asks for the payment status service (id 27), which is built from the checkout module and the
    // Retrofit instance already cached.
    application.workerFactory = createWorker()
    // DeviceIdProvider (id 10) was already built inside the header chain (id 8 → 9 → 10) when
    // remoteService was resolved, so this returns the cached instance and drops it.
    deviceIdentityProvider.get()

  }

  /**
   * Same pattern as serviceComponentBuilder, for the activity-retained child component.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
    return ActivityRetainedComponentBuilder(singletonCImpl, 0)
  }

  /**
   * Creates a new CheckoutWorkerFactory on every call. Only the payment service comes from a
   * provider.
   */
  fun createWorker(): CheckoutWorkerFactory {
    // providePaymentApiInterfaceProvider memoizes, so every factory created here shares one
    // PaymentStatusService.
    return CheckoutWorkerFactory(providePaymentApiInterfaceProvider.get())
  }

  /**
   * Builds a new RatingsCacheStore → RatingsCacheImpl → RatingsCache chain on each call; only
   * CacheSharedPreferences (id 43) and GsonProvider (id 18) underneath are shared.
   */
  fun createRatingsStore(): RatingsCacheStore {
    return RatingsCacheStore(RatingsCacheImpl(RatingsCache(cacheSharedPreferencesProvider.get(),
        gsonProvider.get())))
  }

  /**
   * Static accessors through which SwitchingProvider reads the component's fields, plus functions
   * that assemble objects no provider caches. Each getter returns the stored Provider or module
   * itself, so get() on it reaches the same memoized instance.
   */
  companion object {
    /**
     * Read by id 33, which pairs it with AnalyticsHelper in WebAppAnalytics.
     */
    @JvmStatic
    fun getFacebookAppEventsHelperProvider(component: ApplicationComponentImpl): Provider<FacebookEventLogger> {
      return component.facebookAppEventsHelperProvider
    }

    /**
     * The module handed to ProvideFilterApiFactory by id 39.
     */
    @JvmStatic
    fun getFilterNetworkModule(component: ApplicationComponentImpl): PlpModule {
      return component.filterNetworkModule
    }

    /**
     * Read by id 52 when building GenieCache.
     */
    @JvmStatic
    fun getGeniePreferencesProvider(component: ApplicationComponentImpl): Provider<AutoShowPreferences> {
      return component.geniePreferencesProvider
    }

    /**
     * One GsonProvider shared by CookieStore (id 17), ErrorBodyParser (id 32), WebAppCookieManager
     * (id 35) and the create* cache chains.
     */
    @JvmStatic
    fun getGsonProvider(component: ApplicationComponentImpl): Provider<GsonProvider> {
      return component.gsonProvider
    }

    /**
     * The module passed to the payment, checkout and customer service factories (ids 27, 30 and
     * 31).
     */
    @JvmStatic
    fun getHSCheckoutNetworkModule(component: ApplicationComponentImpl): CheckoutModule {
      return component.hSCheckoutNetworkModule
    }

    /**
     * Id 28; its single use case wraps the memoized CheckoutRepository.
     */
    @JvmStatic
    fun getHSShopFloViewModelFactoryProvider(component: ApplicationComponentImpl): Provider<ShopFloDoneViewModelFactory> {
      return component.hSShopFloViewModelFactoryProvider
    }

    /**
     * Read by HdTokenManager (id 25) and by each create* function that talks to the remote API;
     * whichever get() comes first builds the whole network chain.
     */
    @JvmStatic
    fun getZennobexApiServiceFactoryProvider(component: ApplicationComponentImpl): Provider<ZennobexApiServiceFactory> {
      return component.zennobexApiServiceFactoryProvider
    }

    /**
     * Read by ApiHeaderValues (id 9) and DeviceTokenSender (id 24).
     */
    @JvmStatic
    fun getKeysProvider(component: ApplicationComponentImpl): Provider<KeysProvider> {
      return component.keysProvider
    }

    /**
     * Read by ids 1, 17, 22 and 35, by both inject functions and by createWebAppRemoteSource, all
     * of which receive the one AppLogger.
     */
    @JvmStatic
    fun getLoggerProvider(component: ApplicationComponentImpl): Provider<AppLogger> {
      return component.loggerProvider
    }

    /**
     * Id 40, a NavigationUtil with no dependencies.
     */
    @JvmStatic
    fun getNavigationUtilProvider(component: ApplicationComponentImpl): Provider<NavigationUtil> {
      return component.navigationUtilProvider
    }

    /**
     * Returns the stored module.
     */
    @JvmStatic
    fun getNetworkModule(component: ApplicationComponentImpl): Injector {
      return component.networkModule
    }

    /**
     * Returns the stored module that was imported under the PdpDiModule alias.
     */
    @JvmStatic
    fun getNetworkModule2(component: ApplicationComponentImpl): PdpDiModule {
      return component.networkModule2
    }

    /**
     * Id 22, read only by RetrofitProvider (id 7).
     */
    @JvmStatic
    fun getOkHttpProvider(component: ApplicationComponentImpl): Provider<OkHttpProvider> {
      return component.okHttpProvider
    }

    /**
     * Id 15, read by the header builder (id 8) and WebAppCookieManager (id 35), which share one
     * instance.
     */
    @JvmStatic
    fun getOrderAttributionDataRepositoryProvider(component: ApplicationComponentImpl): Provider<OrderAttributionRepository> {
      return component.orderAttributionDataRepositoryProvider
    }

    /**
     * Id 41, an OrdersListingAnalytics over the shared AnalyticsHelper.
     */
    @JvmStatic
    fun getOrdersListingAnalyticsImplProvider(component: ApplicationComponentImpl): Provider<OrdersListingAnalytics> {
      return component.ordersListingAnalyticsImplProvider
    }

    /**
     * The module passed to GenieApiFactory (id 46) and ListingApiFactory (id 48).
     */
    @JvmStatic
    fun getPLPNetworkModule(component: ApplicationComponentImpl): DiModule {
      return component.pLPNetworkModule
    }

    /**
     * Id 29, read by createShopfloDoneUseCase.
     */
    @JvmStatic
    fun getProvide(component: ApplicationComponentImpl): Provider<CheckoutRepository> {
      return component.provide
    }

    /**
     * Id 50.
     */
    @JvmStatic
    fun getProvideAppliedFiltersUseCaseProvider(component: ApplicationComponentImpl): Provider<ListingUseCase> {
      return component.provideAppliedFiltersUseCaseProvider
    }

    /**
     * Id 30, read by the checkout repository (id 29).
     */
    @JvmStatic
    internal fun getProvideCheckoutApiInterfaceProvider(component: ApplicationComponentImpl): Provider<CheckoutService> {
      return component.provideCheckoutApiInterfaceProvider
    }

    /**
     * Id 31, read by the checkout repository (id 29).
     */
    @JvmStatic
    internal fun getProvideCustomerApiInterfaceProvider(component: ApplicationComponentImpl): Provider<CustomerInfoService> {
      return component.provideCustomerApiInterfaceProvider
    }

    /**
     * Id 39, read by FilterRepositoryImpl (id 38).
     */
    @JvmStatic
    fun getProvideFilterApiInterfaceProvider(component: ApplicationComponentImpl): Provider<FilterAPIInterface> {
      return component.provideFilterApiInterfaceProvider
    }

    /**
     * Id 37.
     */
    @JvmStatic
    fun getProvideFilterContentViewModelProvider(component: ApplicationComponentImpl): Provider<FilterContentViewModel> {
      return component.provideFilterContentViewModelProvider
    }

    /**
     * Id 38, read by FilterContentViewModel (id 37).
     */
    @JvmStatic
    fun getProvideFilterRepositoryProvider(component: ApplicationComponentImpl): Provider<PlpFilterRepository> {
      return component.provideFilterRepositoryProvider
    }

    /**
     * Id 49.
     */
    @JvmStatic
    fun getProvideGetListPageItemsUseCaseProvider(component: ApplicationComponentImpl): Provider<FilterUseCase> {
      return component.provideGetListPageItemsUseCaseProvider
    }

    /**
     * Id 51.
     */
    @JvmStatic
    fun getProvideGetStickyFiltersUseCaseProvider(component: ApplicationComponentImpl): Provider<SearchUseCase> {
      return component.provideGetStickyFiltersUseCaseProvider
    }

    /**
     * Id 48, read by ListingRepositoryImpl (id 47).
     */
    @JvmStatic
    internal fun getProvideListingPageInterfaceProvider(component: ApplicationComponentImpl): Provider<ListingApiInterface> {
      return component.provideListingPageInterfaceProvider
    }

    /**
     * Id 47.
     */
    @JvmStatic
    fun getProvideListingRepositoryProvider(component: ApplicationComponentImpl): Provider<ListingRepository> {
      return component.provideListingRepositoryProvider
    }

    /**
     * Id 52.
     */
    @JvmStatic
    fun getProvideProvider(component: ApplicationComponentImpl): Provider<PlpRepository> {
      return component.provideProvider
    }

    /**
     * Id 46, read by GenieRepositoryImpl (id 45).
     */
    @JvmStatic
    internal fun getProvideShopBySheetInterfaceProvider(component: ApplicationComponentImpl): Provider<GenieApiInterface> {
      return component.provideShopBySheetInterfaceProvider
    }

    /**
     * Id 45.
     */
    @JvmStatic
    fun getProvideShopBySheetRepositoryProvider(component: ApplicationComponentImpl): Provider<GenieRepository> {
      return component.provideShopBySheetRepositoryProvider
    }

    /**
     * Id 34, one AnalyticsHelper shared by ids 33, 41, 44 and 54.
     */
    @JvmStatic
    fun getAnalyticsHelperProvider(component: ApplicationComponentImpl): Provider<AnalyticsHelper> {
      return component.analyticsHelperProvider
    }

    /**
     * Returns the stored StorageModule.
     */
    @JvmStatic
    fun getRemoteProvider(component: ApplicationComponentImpl): StorageModule {
      return component.remoteProvider
    }

    /**
     * Returns the stored ActivityModule.
     */
    @JvmStatic
    fun getAnalyticsProvider(component: ApplicationComponentImpl): ActivityModule {
      return component.analyticsProvider
    }

    /**
     * Read by ids 6, 27, 30, 31, 39, 46 and 48, so all of those services come from one
     * RetrofitProvider.
     */
    @JvmStatic
    fun getRetrofitProvider(component: ApplicationComponentImpl): Provider<RetrofitProvider> {
      return component.retrofitProvider
    }

    /**
     * Id 8, read by RetrofitProvider (id 7), OkHttpProvider (id 22) and HeadersProvider (id 36).
     */
    @JvmStatic
    internal fun getApiConfigProvider(component: ApplicationComponentImpl): Provider<ApiHeadersBuilder> {
      return component.apiConfigProvider
    }

    /**
     * Id 12, read by DeviceIdentityDB (id 11) and SessionStore (id 13), so both sit on one
     * SharedPreferencesProvider.
     */
    @JvmStatic
    fun getSharedPreferencesProvider(component: ApplicationComponentImpl): Provider<SharedPreferencesProvider> {
      return component.sharedPreferencesProvider
    }

    /**
     * Id 9, read only by the header builder (id 8).
     */
    @JvmStatic
    fun getApiHeadersProvider(component: ApplicationComponentImpl): Provider<ApiHeaderValues> {
      return component.apiHeadersProvider
    }

    /**
     * Id 42.
     */
    @JvmStatic
    fun getUIThreadProvider(component: ApplicationComponentImpl): Provider<AndroidSchedulerProvider> {
      return component.uIThreadProvider
    }

    /**
     * Id 13, read by the header builder (id 8).
     */
    @JvmStatic
    fun getApiPreferencesDBProvider(component: ApplicationComponentImpl): Provider<SessionStore> {
      return component.apiPreferencesDBProvider
    }

    /**
     * Id 14, read by the header builder (id 8).
     */
    @JvmStatic
    fun getUtmHeadersRepositoryProvider(component: ApplicationComponentImpl): Provider<UtmHeadersRepository> {
      return component.utmHeadersRepositoryProvider
    }

    /**
     * Each id that needs the Application passes this module to
     * ApplicationContextModule_ProvideApplicationFactory.provideApplication.
     */
    @JvmStatic
    fun getApplicationContextModule(component: ApplicationComponentImpl): ApplicationContextModule {
      return component.applicationContextModule
    }

    /**
     * Id 33.
     */
    @JvmStatic
    fun getWebAppAnalyticsRepositoryImplProvider(component: ApplicationComponentImpl): Provider<WebAppAnalytics> {
      return component.webAppAnalyticsRepositoryImplProvider
    }

    /**
     * The memoized wrapper around the id-36 provider, read by WebAppCookieManager (id 35).
     */
    @JvmStatic
    fun getBindsWebAppHeaderCookiesProvider(component: ApplicationComponentImpl): Provider<WebAppDataProvider> {
      return component.bindsWebAppHeaderCookiesProvider
    }

    /**
     * Id 35.
     */
    @JvmStatic
    fun getWebAppCookieHandlerProvider(component: ApplicationComponentImpl): Provider<WebAppCookieManager> {
      return component.webAppCookieHandlerProvider
    }

    /**
     * Read by AppLogger (id 2), the header builder (id 8), CookieStore (id 17) and OkHttpProvider
     * (id 22), all of which see the same debuggable flag.
     */
    @JvmStatic
    fun getBuildTypeProvider(component: ApplicationComponentImpl): Provider<BuildTypeProvider> {
      return component.buildTypeProvider
    }

    /**
     * Returns the stored WishListModule.
     */
    @JvmStatic
    fun getWishListModule(component: ApplicationComponentImpl): WishListModule {
      return component.wishListModule
    }

    /**
     * Returns the stored CacheModule.
     */
    @JvmStatic
    fun getCacheModule(component: ApplicationComponentImpl): CacheModule {
      return component.cacheModule
    }

    /**
     * A new repository on each call, over the shared API service factory.
     */
    @JvmStatic
    fun createAppRatingRepository(component: ApplicationComponentImpl): AppRatingRepositoryImpl {
      return AppRatingRepositoryImpl(component.zennobexApiServiceFactoryProvider.get())
    }

    /**
     * Id 43, read by AutoShowPreferences (id 53) and the create* cache chains.
     */
    @JvmStatic
    fun getCacheSharedPreferencesProvider(component: ApplicationComponentImpl): Provider<CacheSharedPreferences> {
      return component.cacheSharedPreferencesProvider
    }

    /**
     * A new BrandsCacheImpl is created on each call, so two repositories from this function do not
     * share cached brand data. Their remote side shares the API service factory.
     */
    @JvmStatic
    fun createBrandsRepository(component: ApplicationComponentImpl): BrandsRepositoryImpl {
      return BrandsRepositoryImpl(BrandsDataStores(BrandsCacheStore(BrandsCacheImpl()),
          BrandsRemoteStore(BrandsRemoteRepository(component.zennobexApiServiceFactoryProvider.get()))))
    }

    /**
     * Returns the stored CartNetworkModule.
     */
    @JvmStatic
    fun getCartNetworkModule(component: ApplicationComponentImpl): CartNetworkModule {
      return component.cartNetworkModule
    }

    /**
     * The repository receives a department cache and a DepartmentDataStoreSelector built from a
     * cache data store and a remote data store. The remote store wraps the department remote
     * implementation over the shared API service factory.
     */
    @JvmStatic
    fun createDepartmentRepository(component: ApplicationComponentImpl): DepartmentRepositoryImpl {
      // Two separate DepartmentSharedPreferences/DepartmentCacheImpl chains are built: one passed to the
      // repository directly and one wrapped in DepartmentCacheDataStore. Both read the same
      // cacheSharedPreferencesProvider and gsonProvider.
      return DepartmentRepositoryImpl(DepartmentCacheImpl(DepartmentSharedPreferences(component.cacheSharedPreferencesProvider.get(),
          component.gsonProvider.get())),
          DepartmentDataStoreSelector(DepartmentCacheDataStore(DepartmentCacheImpl(DepartmentSharedPreferences(component.cacheSharedPreferencesProvider.get(),
              component.gsonProvider.get()))),
              DepartmentRemoteDataStore(DepartmentRemoteImpl(component.zennobexApiServiceFactoryProvider.get()))))
    }

    /**
     * Id 19, read by CookieStore (id 17).
     */
    @JvmStatic
    fun getCookieStoreDBProvider(component: ApplicationComponentImpl): Provider<CookiesStore> {
      return component.cookieStoreDBProvider
    }

    /**
     * ExchangeDataStores receives a cache store, a remote store and an analytics store. The cache
     * and remote layers are new on each call, while ExchangeAnalyticsImpl (id 44) is memoized and
     * shared across repositories.
     */
    @JvmStatic
    fun createExchangeRepository(component: ApplicationComponentImpl): ExchangeRepository {
      return ExchangeRepository(ExchangeDataStores(ExchangeableItemCacheDataStore(ExchangeCacheImpl(ExchangeSharedPreferences(component.cacheSharedPreferencesProvider.get(),
          component.gsonProvider.get()))),
          ExchangeableItemRemoteDataStore(ExchangeRepositoryImpl(component.zennobexApiServiceFactoryProvider.get())),
          ExchangeAnalyticsDataStore(component.exchangeAnalyticsImplProvider.get())))
    }

    /**
     * Id 16, read by the header builder (id 8).
     */
    @JvmStatic
    fun getCookiesAddInterceptorProvider(component: ApplicationComponentImpl): Provider<CookieHeaderInterceptor> {
      return component.cookiesAddInterceptorProvider
    }

    /**
     * Id 8 calls this after construction and before returning, so the memoized ApiHeadersBuilder
     * carries the logger from its first use.
     */
    @JvmStatic
    internal fun injectApiHeadersBuilder(component: ApplicationComponentImpl, apiHeadersBuilder: ApiHeadersBuilder) {
      apiHeadersBuilder.logger = component.loggerProvider.get()
    }

    /**
     * Id 21, read by SetCookieInterceptor (id 20).
     */
    @JvmStatic
    fun getCookiesBasedEventsRepositoryProvider(component: ApplicationComponentImpl): Provider<CookieClearer> {
      return component.cookiesBasedEventsRepositoryProvider
    }

    /**
     * Id 24 calls this after constructing the sender; here the shared logger is fetched and
     * nothing is assigned on the sender.
     */
    @JvmStatic
    fun injectDeviceTokenSender(component: ApplicationComponentImpl, deviceTokenSender: DeviceTokenSender) {
      component.loggerProvider.get()
    }

    /**
     * Id 20, read by the header builder (id 8).
     */
    @JvmStatic
    fun getCookiesReceiverInterceptorProvider(component: ApplicationComponentImpl): Provider<SetCookieInterceptor> {
      return component.cookiesReceiverInterceptorProvider
    }

    /**
     * The cache side uses OrdersPageStore over CacheSharedPreferences without Gson. The remote
     * side uses the API service factory and the shared ErrorBodyParser (id 32).
     */
    @JvmStatic
    fun createOrdersListingRepository(component: ApplicationComponentImpl): OrdersListingRepositoryImpl {
      return OrdersListingRepositoryImpl(OrdersListingDataStoreFactory(OrdersListingCacheDataStore(OrdersListingCache(OrdersPageStore(component.cacheSharedPreferencesProvider.get()))),
          OrdersListingRemoteDataStore(OrdersRemoteSource(component.zennobexApiServiceFactoryProvider.get(),
              component.errorParserProvider.get()))))
    }

    /**
     * Id 17, read by ids 7, 16, 20 and 35.
     */
    @JvmStatic
    fun getCookiesStoreProvider(component: ApplicationComponentImpl): Provider<CookieStore> {
      return component.cookiesStoreProvider
    }

    /**
     * Only a remote path is wired: PromosDataStoreFactory receives just the remote data store.
     */
    @JvmStatic
    fun createPromosRepository(component: ApplicationComponentImpl): PromosRepositoryImpl {
      return PromosRepositoryImpl(PromosDataStoreFactory(PromosRemoteDataStore(PromosRemoteSource(component.zennobexApiServiceFactoryProvider.get()))))
    }

    /**
     * Returns the stored NetworkModule.
     */
    @JvmStatic
    fun getCoreProvider(component: ApplicationComponentImpl): NetworkModule {
      return component.coreProvider
    }

    /**
     * createRatingsStore runs twice here, giving two distinct RatingsCacheStore instances: one
     * inside RatingsDataStores and one passed to the repository directly. Both sit on the same
     * CacheSharedPreferences and Gson, while RatingsAnalyticsImpl (id 54) is shared.
     */
    @JvmStatic
    fun createRatingsRepository(component: ApplicationComponentImpl): RatingsRepositoryImpl {
      return RatingsRepositoryImpl(RatingsDataStores(component.createRatingsStore(),
          RatingsRemoteStore(RatingsRemoteSource(component.zennobexApiServiceFactoryProvider.get())),
          RatingsAnalyticsStore(component.ratingsAnalyticsImplProvider.get())), component.createRatingsStore())
    }

    /**
     * Id 11, read by DeviceIdProvider (id 10).
     */
    @JvmStatic
    fun getDeviceIdentityDBProvider(component: ApplicationComponentImpl): Provider<DeviceIdentityDB> {
      return component.deviceIdentityDBProvider
    }

    /**
     * A new use case on each call over the memoized CheckoutRepository. Id 28 calls it, and
     * because its factory is memoized, that path builds only one use case.
     */
    @JvmStatic
    fun createShopfloDoneUseCase(component: ApplicationComponentImpl): ShopfloDoneUseCase {
      return ShopfloDoneUseCase(component.provide.get())
    }

    /**
     * Id 10, read by ApiHeaderValues (id 9) and by initialize.
     */
    @JvmStatic
    fun getDeviceIdentityProvider(component: ApplicationComponentImpl): Provider<DeviceIdProvider> {
      return component.deviceIdentityProvider
    }

    /**
     * The logger is set as a property after construction and before the source is returned, so
     * callers never see it without one.
     */
    @JvmStatic
    fun createWebAppRemoteSource(component: ApplicationComponentImpl): WebAppRemoteSource {
      val apiServiceFactory = component.zennobexApiServiceFactoryProvider.get()
      val webAppRemoteSource = WebAppRemoteSource(apiServiceFactory)
      webAppRemoteSource.logger = component.loggerProvider.get()
      return webAppRemoteSource
    }

    /**
     * Returns the stored DoorWaysDi module.
     */
    @JvmStatic
    fun getDoorwaysModule(component: ApplicationComponentImpl): DoorWaysDi {
      return component.doorwaysModule
    }

    /**
     * Id 32, read by the checkout repository (id 29) and createOrdersListingRepository.
     */
    @JvmStatic
    fun getErrorParserProvider(component: ApplicationComponentImpl): Provider<ErrorBodyParser> {
      return component.errorParserProvider
    }

    /**
     * Id 4, read only by AppLogger (id 2).
     */
    @JvmStatic
    fun getExceptionLoggerProvider(component: ApplicationComponentImpl): Provider<ExceptionLogger> {
      return component.exceptionLoggerProvider
    }
  }

  // Builds the binding that belongs to the given id.
  class SwitchingProvider<T>(private val singletonCImpl: ApplicationComponentImpl, private
  val id: Int) : Provider<T> {
    /**
     * get() builds a new object on each call; sharing comes only from the DoubleCheck wrapper
     * around it. The cast to T is unchecked, so the id at each construction site must match the
     * field's declared type. An id outside 0–54 reaches the else branch and throws an
     * AssertionError carrying the id.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // Each branch fetches its dependencies through the companion getters, so a dependency not
      // yet built is built recursively before this object.
      when (id) {
        // Id 0: RootChecker from the Application only.
        0 -> return RootChecker(ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl))) as T

        // Id 1: KeysProvider from the Application and the cached logger, which builds ids 2, 3 and
        // 4 if they are not built yet.
        1 -> return KeysProvider(ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)),
            ApplicationComponentImpl.getLoggerProvider(singletonCImpl).get()) as T

        // Id 2: the argument order is build type first, then exception logger.
        2 -> return AppLogger(ApplicationComponentImpl.getBuildTypeProvider(singletonCImpl).get(),
            ApplicationComponentImpl.getExceptionLoggerProvider(singletonCImpl).get()) as T

        // The build type is the app's debuggable flag, as the debug build's manifest sets it;
        // only a debug build reads the environment host.
        3 -> return BuildTypeProvider((ApplicationContextModule_ProvideApplicationFactory.provideApplication(
            ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)).applicationInfo.flags and
            android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0, "www.store.example/api") as T

        // Id 4 has no dependencies and is first built as part of AppLogger.
        4 -> return ExceptionLogger() as T

        // Id 5: FacebookEventLogger from the Application only.
        5 -> return FacebookEventLogger(ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl))) as T

        // Id 6 wraps the shared RetrofitProvider; the first call builds the whole network chain.
        6 -> return ZennobexApiServiceFactory(ApplicationComponentImpl.getRetrofitProvider(singletonCImpl).get()) as T

        // Id 7 passes header builder, OkHttp and cookie store in that order. OkHttp (id 22) itself
        // reads id 8, so both receive the one ApiHeadersBuilder.
        7 -> return RetrofitProvider(ApplicationComponentImpl.getApiConfigProvider(singletonCImpl).get(),
            ApplicationComponentImpl.getOkHttpProvider(singletonCImpl).get(),
            ApplicationComponentImpl.getCookiesStoreProvider(singletonCImpl).get()) as T

        // Id 8: dependencies are fetched one by one before construction, then the logger is
        // injected.
        8 -> {
          // Local copy of the same component reference the class holds.
          val singletonCImpl = this.singletonCImpl
          val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl))
          // ApiHeaderValues (id 9) builds DeviceIdProvider (id 10) → DeviceIdentityDB (id 11) →
          // SharedPreferencesProvider (id 12), plus KeysProvider (id 1).
          val apiHeaderValues = ApplicationComponentImpl.getApiHeadersProvider(this.singletonCImpl).get()
          // SessionStore (id 13) reuses the SharedPreferencesProvider built for id 11.
          val sessionStore = ApplicationComponentImpl.getApiPreferencesDBProvider(this.singletonCImpl).get()
          val utmHeadersRepository = ApplicationComponentImpl.getUtmHeadersRepositoryProvider(this.singletonCImpl).get()
          val orderAttributionRepository = ApplicationComponentImpl.getOrderAttributionDataRepositoryProvider(this.singletonCImpl).get()
          // CookieHeaderInterceptor (id 16) builds CookieStore (id 17), and SetCookieInterceptor
          // on the next line reuses it.
          val cookieHeaderInterceptor = ApplicationComponentImpl.getCookiesAddInterceptorProvider(this.singletonCImpl).get()
          val setCookieInterceptor = ApplicationComponentImpl.getCookiesReceiverInterceptorProvider(this.singletonCImpl).get()
          val buildType = ApplicationComponentImpl.getBuildTypeProvider(this.singletonCImpl).get()
          val apiHeadersBuilder = ApiHeadersBuilder(application, apiHeaderValues, sessionStore,
              utmHeadersRepository, orderAttributionRepository, cookieHeaderInterceptor,
              setCookieInterceptor, buildType)
          // The logger is set before the return, so DoubleCheck caches a builder that already has
          // it.
          ApplicationComponentImpl.injectApiHeadersBuilder(singletonCImpl, apiHeadersBuilder)
          return apiHeadersBuilder as T
        }

        // Id 9: device id first, then keys.
        9 -> return ApiHeaderValues(ApplicationComponentImpl.getDeviceIdentityProvider(singletonCImpl).get(),
            ApplicationComponentImpl.getKeysProvider(singletonCImpl).get()) as T

        // Id 10: the Application plus the device identity store (id 11).
        10 -> return DeviceIdProvider(ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)),
            ApplicationComponentImpl.getDeviceIdentityDBProvider(singletonCImpl).get()) as T

        // Id 11 sits on the shared SharedPreferencesProvider (id 12).
        11 -> return DeviceIdentityDB(ApplicationComponentImpl.getSharedPreferencesProvider(singletonCImpl).get()) as T

        // Id 12: one SharedPreferencesProvider from the Application.
        12 -> return SharedPreferencesProvider(ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl))) as T

        // Id 13 shares SharedPreferencesProvider (id 12) with id 11.
        13 -> return SessionStore(ApplicationComponentImpl.getSharedPreferencesProvider(singletonCImpl).get()) as T

        // Id 14 returns the process-wide UtmHeaderUtil instance instead of constructing one.
        14 -> {
          val campaignTracker = UtmHeaderUtil.getInstance()
          // Throws a NullPointerException if getInstance returned null, so DoubleCheck never
          // caches null.
          dagger.internal.Preconditions.checkNotNullFromProvides(campaignTracker)
          return campaignTracker as T
        }

        // Id 15 returns the process-wide OrderAttributionHelper instance, with the same null
        // check.
        15 -> {
          val orderAttributionHelper = OrderAttributionHelper.getInstance()
          dagger.internal.Preconditions.checkNotNullFromProvides(orderAttributionHelper)
          return orderAttributionHelper as T
        }

        // Id 16 shares CookieStore (id 17) with SetCookieInterceptor (id 20).
        16 -> return CookieHeaderInterceptor(ApplicationComponentImpl.getCookiesStoreProvider(singletonCImpl).get()) as T

        // Id 17: Gson (id 18), the cookie database (id 19), the build type (id 3) and the logger
        // (id 2).
        17 -> return CookieStore(ApplicationComponentImpl.getGsonProvider(singletonCImpl).get(),
            ApplicationComponentImpl.getCookieStoreDBProvider(singletonCImpl).get(),
            ApplicationComponentImpl.getBuildTypeProvider(singletonCImpl).get(),
            ApplicationComponentImpl.getLoggerProvider(singletonCImpl).get()) as T

        // Id 18 has no dependencies and is shared by every Gson consumer in the graph.
        18 -> return GsonProvider() as T

        // Id 19 is built from the Application only.
        19 -> return CookiesStore(ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl))) as T

        // Id 20: the shared CookieStore plus CookieEventsUtil (id 21).
        20 -> return SetCookieInterceptor(ApplicationComponentImpl.getCookiesStoreProvider(singletonCImpl).get(),
            ApplicationComponentImpl.getCookiesBasedEventsRepositoryProvider(singletonCImpl).get()) as T

        // Id 21 returns the process-wide CookieEventsUtil instance, with the same null check.
        21 -> {
          val cookieEventsUtil = CookieEventsUtil.getInstance()
          dagger.internal.Preconditions.checkNotNullFromProvides(cookieEventsUtil)
          return cookieEventsUtil as T
        }

        // Id 22 takes the header builder (id 8), logger and build type; by the time id 7 asks for
        // it, id 8 is already cached.
        22 -> return OkHttpProvider(ApplicationComponentImpl.getApiConfigProvider(singletonCImpl).get(),
            ApplicationComponentImpl.getLoggerProvider(singletonCImpl).get(),
            ApplicationComponentImpl.getBuildTypeProvider(singletonCImpl).get()) as T

        // Id 23 is built from the Application only.
        23 -> return SmsRetrieverManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl))) as T

        // Id 24: constructed, then passed to injectDeviceTokenSender before being returned.
        24 -> {
          val singletonCImpl = this.singletonCImpl
          val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl))
          val provider = ApplicationComponentImpl.getKeysProvider(this.singletonCImpl).get()
          val deviceTokenSender = DeviceTokenSender(application, provider)
          ApplicationComponentImpl.injectDeviceTokenSender(singletonCImpl, deviceTokenSender)
          return deviceTokenSender as T
        }

        // Id 25 reads the API service factory, so if this runs first it builds the network chain.
        25 -> return HdTokenManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)),
            ApplicationComponentImpl.getZennobexApiServiceFactoryProvider(singletonCImpl).get()) as T

        // Id 26 is built from the Application only.
        26 -> return PreferenceStore(ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl))) as T

        // Id 27: the checkout module's factory turns the shared Retrofit into the payment status
        // service.
        27 -> return PaymentStatusServiceFactory.providePaymentStatusService(
        ApplicationComponentImpl.getHSCheckoutNetworkModule(singletonCImpl),
        ApplicationComponentImpl.getRetrofitProvider(singletonCImpl).get()) as T

        // Id 28: its use case comes from createShopfloDoneUseCase over the memoized checkout
        // repository.
        28 -> return ShopFloDoneViewModelFactory(ApplicationComponentImpl.createShopfloDoneUseCase(singletonCImpl)) as T

        // Id 29: checkout service (id 30), customer service (id 31) and error parser (id 32),
        // fetched in that order.
        29 -> {
          val checkoutService = ApplicationComponentImpl.getProvideCheckoutApiInterfaceProvider(singletonCImpl).get()
          val customerInfoService = ApplicationComponentImpl.getProvideCustomerApiInterfaceProvider(singletonCImpl).get()
          val errorBodyParser = ApplicationComponentImpl.getErrorParserProvider(singletonCImpl).get()
          return CheckoutRepositoryImpl(checkoutService, customerInfoService, errorBodyParser) as T
        }

        // Id 30: from the checkout module and the shared Retrofit.
        30 -> return CheckoutServiceFactory.provideCheckoutService(ApplicationComponentImpl.getHSCheckoutNetworkModule(singletonCImpl),
        ApplicationComponentImpl.getRetrofitProvider(singletonCImpl).get()) as T

        // Id 31: from the checkout module and the shared Retrofit.
        31 -> return CustomerInfoServiceFactory.provideCustomerInfoService(ApplicationComponentImpl.getHSCheckoutNetworkModule(singletonCImpl),
            ApplicationComponentImpl.getRetrofitProvider(singletonCImpl).get()) as T

        // Id 32 uses the shared Gson.
        32 -> return ErrorBodyParser(ApplicationComponentImpl.getGsonProvider(singletonCImpl).get()) as T

        // Id 33: AnalyticsHelper (id 34) and the Facebook logger (id 5).
        33 -> return WebAppAnalytics(ApplicationComponentImpl.getAnalyticsHelperProvider(singletonCImpl).get(),
            ApplicationComponentImpl.getFacebookAppEventsHelperProvider(singletonCImpl).get()) as T

        // Id 34 returns the process-wide AnalyticsHelper instance, with the same null check.
        34 -> {
          val analyticsHelper = AnalyticsHelper.getInstance()
          dagger.internal.Preconditions.checkNotNullFromProvides(analyticsHelper)
          return analyticsHelper as T
        }

        // Id 35: CookieStore, the memoized HeadersProvider, Gson, the logger and the order
        // attribution helper, all shared.
        35 -> return WebAppCookieManager(ApplicationComponentImpl.getCookiesStoreProvider(singletonCImpl).get(),
            ApplicationComponentImpl.getBindsWebAppHeaderCookiesProvider(singletonCImpl).get(),
            ApplicationComponentImpl.getGsonProvider(singletonCImpl).get(),
            ApplicationComponentImpl.getLoggerProvider(singletonCImpl).get(),
            ApplicationComponentImpl.getOrderAttributionDataRepositoryProvider(singletonCImpl).get()) as T

        // Id 36 wraps the shared header builder. It is reached through the unwrapped field, and
        // memoized only through bindsWebAppHeaderCookiesProvider.
        36 -> return HeadersProvider(ApplicationComponentImpl.getApiConfigProvider(singletonCImpl).get()) as T

        // Id 37 → id 38 → id 39, a three-step chain ending in Retrofit.
        37 -> return FilterContentViewModel(ApplicationComponentImpl.getProvideFilterRepositoryProvider(singletonCImpl).get()) as T

        // Id 38 wraps the filter API (id 39).
        38 -> return FilterRepositoryImpl(ApplicationComponentImpl.getProvideFilterApiInterfaceProvider(singletonCImpl).get()) as T

        // Id 39: the filter module's factory turns the shared Retrofit into the filter API.
        39 -> return ProvideFilterApiFactory.provideFilterApiInterface(ApplicationComponentImpl.getFilterNetworkModule(singletonCImpl),
        ApplicationComponentImpl.getRetrofitProvider(singletonCImpl).get()) as T

        // Id 40 has no dependencies.
        40 -> return NavigationUtil() as T

        // Id 41 uses the shared AnalyticsHelper.
        41 -> return OrdersListingAnalytics(ApplicationComponentImpl.getAnalyticsHelperProvider(singletonCImpl).get()) as T

        // Id 42 has no dependencies.
        42 -> return AndroidSchedulerProvider() as T

        // Id 43 is built from the Application only.
        43 -> return CacheSharedPreferences(ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl))) as T

        // Id 44 uses the shared AnalyticsHelper; createExchangeRepository reads it.
        44 -> return ExchangeAnalyticsImpl(ApplicationComponentImpl.getAnalyticsHelperProvider(singletonCImpl).get()) as T

        // Id 45 wraps the genie API (id 46).
        45 -> return GenieRepositoryImpl(ApplicationComponentImpl.getProvideShopBySheetInterfaceProvider(singletonCImpl).get()) as T

        // Id 46: the listing module's factory turns the shared Retrofit into the genie API.
        46 -> return GenieApiFactory.provideGenieApi(ApplicationComponentImpl.getPLPNetworkModule(singletonCImpl),
        ApplicationComponentImpl.getRetrofitProvider(singletonCImpl).get()) as T

        // Id 47 wraps the listing API (id 48).
        47 -> return ListingRepositoryImpl(ApplicationComponentImpl.getProvideListingPageInterfaceProvider(singletonCImpl).get()) as T

        // Id 48: the listing module's factory turns the shared Retrofit into the listing API.
        48 -> return ListingApiFactory.provideListingApi(ApplicationComponentImpl.getPLPNetworkModule(singletonCImpl),
        ApplicationComponentImpl.getRetrofitProvider(singletonCImpl).get()) as T

        // Ids 49 to 51 take no arguments; each is built once through its memoized field.
        49 -> return FilterUseCase() as T

        50 -> return ListingUseCase() as T

        51 -> return SearchUseCase() as T

        // Id 52: GenieCache over AutoShowPreferences (id 53).
        52 -> return GenieCache(ApplicationComponentImpl.getGeniePreferencesProvider(singletonCImpl).get()) as T

        // Id 53 sits on the shared CacheSharedPreferences (id 43).
        53 -> return AutoShowPreferences(ApplicationComponentImpl.getCacheSharedPreferencesProvider(singletonCImpl).get()) as T

        // Id 54 uses the shared AnalyticsHelper; createRatingsRepository reads it.
        54 -> return RatingsAnalyticsImpl(ApplicationComponentImpl.getAnalyticsHelperProvider(singletonCImpl).get()) as T

        else -> throw AssertionError(id)
      }
    }
  }
}
