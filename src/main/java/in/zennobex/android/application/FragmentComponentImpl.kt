/*
 * Fills the fields of a set of fragments with dependencies. Most fields are copied straight from
 * providers on the application component. The shop-by sheet instead gets a chain built in this
 * component: SwitchingProvider id 1 builds the API interface from the network module and the
 * Retrofit provider, and id 0 wraps that API in a repository. Both links are memoized with
 * DoubleCheck, so each component instance builds each of them at most once. View model factory
 * lookup is delegated to the activity component.
 */
package `in`.zennobex.android.application

import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.internal.Provider
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.data.remote.ShopBySheetApiInterface
import `in`.zennobex.android.data.repository.ShopByRepository
import `in`.zennobex.android.data.repository.ShopBySheetRepositoryImpl
import `in`.zennobex.android.di.ShopBySheetApiFactory
import `in`.zennobex.android.fragment.homepage.HomepageShopBySheetFragment
import `in`.zennobex.android.plpfilters.ui.fragments.FilterContentFragment
import `in`.zennobex.android.remote.config.RetrofitProvider
import `in`.zennobex.android.ui.exchange.ExchangeAddressListingFragment
import `in`.zennobex.android.ui.exchange.ExchangeConfirmationFragment
import `in`.zennobex.android.ui.exchange.ExchangeItemQuantitySelectionFragment
import `in`.zennobex.android.ui.exchange.ExchangeItemReasonFragment
import `in`.zennobex.android.ui.exchange.ExchangeItemSizeSelection
import `in`.zennobex.android.ui.exchange.ExchangeItemsListingFragment
import `in`.zennobex.android.ui.exchange.ExchangeSubmitFormFragment
import `in`.zennobex.android.ui.orders.listing.OrdersListingAdapter
import `in`.zennobex.android.ui.orders.listing.OrdersListingFragment
import `in`.zennobex.android.ui.orders.listing.ShipmentItemMapper
import `in`.zennobex.android.ui.util.NavigationUtil
import `in`.zennobex.android.usecase.GetShopByDataUseCase
import `in`.zennobex.android.viewmodel.homepage.factory.ShopByDataViewModelFactory

/**
 * Holds the application, activity-retained and activity components so its inject methods and
 * providers can reach providers in those wider scopes; the fragment argument is accepted but not
 * stored as a property.
 */
class FragmentComponentImpl(
    private val singletonCImpl: ApplicationComponentImpl,
    private val activityRetainedCImpl: ActivityRetainedComponent,
    private val activityCImpl: ActivityComponent,
    fragment: Fragment,
) : FragmentBase() {
    /**
     * Property initializers run in declaration order, so this self-reference must stay above the
     * provider fields that pass it to SwitchingProvider; moved below them, those providers would
     * receive null.
     */
    private val fragmentCImpl: FragmentComponentImpl = this@FragmentComponentImpl
    /**
     * Wrapped by DoubleCheck.provider, so the API interface is built at most once per fragment component and shared
     * by every later get().
     */
    private val provideShopBySheetInterfaceProvider: Provider<ShopBySheetApiInterface> =
        dagger.internal.DoubleCheck.provider(
            SwitchingProvider<ShopBySheetApiInterface>(
                singletonCImpl,
                activityRetainedCImpl,
                activityCImpl,
                fragmentCImpl,
                1,
            )
        )

    /**
     * The repository is memoized the same way. It reads the API provider only when get() is first
     * called, not at construction, so the declaration order of these two fields does not matter.
     */
    private val provideShopBySheetRepositoryProvider: Provider<ShopByRepository> =
        dagger.internal.DoubleCheck.provider(
            SwitchingProvider<ShopByRepository>(
                singletonCImpl,
                activityRetainedCImpl,
                activityCImpl,
                fragmentCImpl,
                0,
            )
        )

    /**
     * Fragments resolve view models through the same factory as their host activity.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    /**
     * Each call builds a new use case and view model factory. Within one component they all wrap
     * the same memoized repository instance.
     */
    override fun inject(homepageFragment: HomepageShopBySheetFragment) {
        homepageFragment.shopByVMFactory =
            ShopByDataViewModelFactory(GetShopByDataUseCase(provideShopBySheetRepositoryProvider.get()))
    }

    override fun injectQuantitySelection(exchangeItemQuantitySelectionFragment: ExchangeItemQuantitySelectionFragment) {
        // The casts throw ClassCastException if the application providers ever return another
        // type.
        exchangeItemQuantitySelectionFragment.logger = singletonCImpl.loggerProvider.get() as AppLogger
        exchangeItemQuantitySelectionFragment.navigationUtil = singletonCImpl.navigationUtilProvider.get() as NavigationUtil
    }

    override fun injectExchangeAddressListingFragment(exchangeAddressListingFragment: ExchangeAddressListingFragment) {
        exchangeAddressListingFragment.logger = singletonCImpl.loggerProvider.get() as AppLogger
        exchangeAddressListingFragment.navigationUtil = singletonCImpl.navigationUtilProvider.get() as NavigationUtil
    }

    override fun injectSubmitFormFragment(exchangeSubmitFormFragment: ExchangeSubmitFormFragment) {
        exchangeSubmitFormFragment.logger = singletonCImpl.loggerProvider.get() as AppLogger
        exchangeSubmitFormFragment.navigationUtil = singletonCImpl.navigationUtilProvider.get() as NavigationUtil
    }

    override fun injectOrdersListing(ordersListingFragment: OrdersListingFragment) {
        // A new adapter bound to the application context is created on each injection, along with
        // a new ShipmentItemMapper; nothing here is shared between fragments.
        ordersListingFragment.ordersListingAdapter =
            OrdersListingAdapter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
        ordersListingFragment.shipmentItemMapper = ShipmentItemMapper()
        ordersListingFragment.ordersListingAnalytics =
            singletonCImpl.ordersListingAnalyticsImplProvider.get()
        ordersListingFragment.logger = singletonCImpl.loggerProvider.get()
    }

    override fun inject(plpFiltersFragment: FilterContentFragment) {
        // The view model comes from the application component's provider. Whether fragments share
        // one instance depends on that provider, not on this component.
        plpFiltersFragment.viewModel = singletonCImpl.provideFilterContentViewModelProvider.get()
    }

    override fun onExchangeItemSizeSelection(exchangeItemSizeSelection: ExchangeItemSizeSelection) {
        exchangeItemSizeSelection.logger = singletonCImpl.loggerProvider.get()
        exchangeItemSizeSelection.navigationUtil = singletonCImpl.navigationUtilProvider.get()
    }

    override fun injectItemsFragment(exchangeItemsListingFragment: ExchangeItemsListingFragment) {
        exchangeItemsListingFragment.logger = singletonCImpl.loggerProvider.get()
        exchangeItemsListingFragment.navigationUtil = singletonCImpl.navigationUtilProvider.get()
    }

    override fun onExchangeItemReasonFragment(exchangeItemReasonFragment: ExchangeItemReasonFragment) {
        exchangeItemReasonFragment.logger = singletonCImpl.loggerProvider.get()
        exchangeItemReasonFragment.navigationUtil = singletonCImpl.navigationUtilProvider.get()
    }

    override fun injectExchangeConfirmationFragment(exchangeConfirmationFragment: ExchangeConfirmationFragment) {
        exchangeConfirmationFragment.logger = singletonCImpl.loggerProvider.get() as AppLogger
        exchangeConfirmationFragment.navigationUtil = singletonCImpl.navigationUtilProvider.get() as NavigationUtil
    }

    /**
     * Maps an integer id to the construction code for one binding. This lets both memoized
     * providers above use a single class, with each instance fixed to one id.
     */
    class SwitchingProvider<T>(
        private val singletonCImpl: ApplicationComponentImpl,
        private val activityRetainedCImpl: ActivityRetainedComponent,
        private val activityCImpl: ActivityComponent,
        private val fragmentCImpl: FragmentComponentImpl,
        private val id: Int,
    ) : Provider<T> {
        // id 0 builds the repository, id 1 the API interface
        override fun get(): T = @Suppress("UNCHECKED_CAST") when (id) {
            // Goes back through the component's memoized API provider, so the repository and any
            // later caller share one API instance.
            0 -> ShopBySheetRepositoryImpl(fragmentCImpl.provideShopBySheetInterfaceProvider.get()) as T
            // Builds the API interface from the application component's network module and its
            // Retrofit provider.
            1 -> ShopBySheetApiFactory.provideShopBySheetApi(
                singletonCImpl.networkModule,
                singletonCImpl.retrofitProvider.get() as RetrofitProvider
            ) as T
            else -> throw AssertionError(id)
        }
    }
}
