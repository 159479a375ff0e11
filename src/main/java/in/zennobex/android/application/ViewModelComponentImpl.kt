/*
 * Builds every Hilt-managed ViewModel for one ViewModel-scoped component, creating the ViewModel
 * and its dependencies on demand. The init block wires one provider for each ViewModel, each API
 * service and each repository. Service and repository providers are wrapped in DoubleCheck, so
 * each is built once per component and shared; ViewModel providers build a new object on each
 * call. A request goes from getHiltViewModelMap to a SwitchingProvider. Its get() branches on the
 * provider's id and calls this class's private helpers to assemble fresh use cases. Those helpers
 * reach the cached repository providers here, or ApplicationComponentImpl for wider-scoped
 * objects.
 */
package `in`.zennobex.android.application

import androidx.lifecycle.SavedStateHandle

import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider

import `in`.zennobex.android.cache.usecases.plp.GetAutoShowUseCase
import `in`.zennobex.android.cache.usecases.plp.SetAutoShowUseCase
import `in`.zennobex.android.components.usecases.UseCases
import `in`.zennobex.android.data.remote.CustomerInfoApiInterface
import `in`.zennobex.android.data.remote.HomeApiInterface
import `in`.zennobex.android.data.remote.ReturnsApiService
import `in`.zennobex.android.data.repository.CustomerInfoRepositoryImpl
import `in`.zennobex.android.data.repository.HomeRepositoryImpl
import `in`.zennobex.android.data.repository.ReturnsRepositoryImpl
import `in`.zennobex.android.data.repository.plp.PlpRepository
import `in`.zennobex.android.di.ProvideCustomerInfoApiFactory
import `in`.zennobex.android.di.HomeApiFactory
import `in`.zennobex.android.di.ProvideReturnsApiFactory
import `in`.zennobex.android.di.module.apprating.IsUserRatedUseCase
import `in`.zennobex.android.di.module.apprating.UserShownInterestToRateUseCase
import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.AccountRepository
import `in`.zennobex.android.domain.repository.HomeRepository
import `in`.zennobex.android.domain.repository.ReturnsRepository
import `in`.zennobex.android.domain.usecase.AccountMobileUseCase
import `in`.zennobex.android.domain.usecase.SelectAddressUseCase
import `in`.zennobex.android.domain.usecase.CheckPincodeExchangeUseCase
import `in`.zennobex.android.domain.usecase.SendOTPUseCase
import `in`.zennobex.android.domain.usecase.CheckPincodeUseCase
import `in`.zennobex.android.domain.usecase.UpdateAddressUseCase
import `in`.zennobex.android.domain.usecase.DeleteAddressUseCase
import `in`.zennobex.android.domain.usecase.UriPathOtpUseCase
import `in`.zennobex.android.domain.usecase.ValidateBasicUseCase
import `in`.zennobex.android.domain.usecase.DeleteVerifyUseCase
import `in`.zennobex.android.domain.usecase.ValidateEmailUseCase
import `in`.zennobex.android.domain.usecase.ValidateMobileUseCase
import `in`.zennobex.android.domain.usecase.GetAllAddressesUseCase
import `in`.zennobex.android.domain.usecase.ValidatePinCodeUseCase
import `in`.zennobex.android.domain.usecase.VerifyOtpUseCase
import `in`.zennobex.android.domain.usecase.GetComponentsUseCase
import `in`.zennobex.android.domain.usecase.LogoutUseCase
import `in`.zennobex.android.domain.usecase.ReturnsRepositoryHolder
import `in`.zennobex.android.domain.usecase.RegisterUseCase
import `in`.zennobex.android.domain.usecase.SampleInvoiceUseCase
import `in`.zennobex.android.domain.usecase.SaveNewAddressCartUseCase
import `in`.zennobex.android.domain.usecase.SaveNewAddressUseCase
import `in`.zennobex.android.domain.usecase.brands.GetBrandDetailUseCase
import `in`.zennobex.android.domain.usecase.brands.GetBrandPageUseCase
import `in`.zennobex.android.domain.usecase.brands.GetBrandProductsUseCase
import `in`.zennobex.android.domain.usecase.department.GetDepartmentUseCase
import `in`.zennobex.android.domain.usecase.exchange.ClearExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.ConfirmExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.CreateExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.SubmitExchangeItemUseCase
import `in`.zennobex.android.domain.usecase.exchange.UpdateExchangeActionUseCase
import `in`.zennobex.android.domain.usecase.exchange.AbortExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.CancelExchangeItemUseCase
import `in`.zennobex.android.domain.usecase.exchange.ProductExchangedAnalytics
import `in`.zennobex.android.domain.usecase.exchange.FetchExchangeOptions
import `in`.zennobex.android.domain.usecase.exchange.FetchExchangeSettings
import `in`.zennobex.android.domain.usecase.exchange.ExchangeDeliveryAction
import `in`.zennobex.android.domain.usecase.exchange.UpdateOrderExchange
import `in`.zennobex.android.domain.usecase.exchange.FetchExchangeInfo
import `in`.zennobex.android.domain.usecase.exchange.FetchOrderItemExchange
import `in`.zennobex.android.domain.usecase.exchange.AbortExchangeItem
import `in`.zennobex.android.domain.usecase.exchange.SubmitExchangeItem
import `in`.zennobex.android.domain.usecase.nps.GetNpsStatusUseCase
import `in`.zennobex.android.domain.usecase.nps.GetNpsConfigUseCase
import `in`.zennobex.android.domain.usecase.nps.SendNpsUseCase
import `in`.zennobex.android.domain.usecase.nps.ValidateNpsUseCase
import `in`.zennobex.android.domain.usecase.orders.listing.OrdersListingUseCase
import `in`.zennobex.android.domain.usecase.promos.GetPromosUseCase
import `in`.zennobex.android.domain.usecase.promos.GetPromosByLocationUseCase
import `in`.zennobex.android.domain.usecase.promos.ApplyPromoUseCase
import `in`.zennobex.android.domain.usecase.ratings.ClearRatingsUseCase
import `in`.zennobex.android.domain.usecase.ratings.GetRatingQuestionsUseCase
import `in`.zennobex.android.domain.usecase.ratings.GetRatingBySkuUseCase
import `in`.zennobex.android.domain.usecase.ratings.CheckLowRatingUseCase
import `in`.zennobex.android.domain.usecase.ratings.GetRatingsUseCase
import `in`.zennobex.android.domain.usecase.ratings.GetRatingsSummaryUseCase
import `in`.zennobex.android.domain.usecase.ratings.SubmitRatingUseCase
import `in`.zennobex.android.domain.usecase.ratings.SaveRatingsResponseUseCase
import `in`.zennobex.android.domain.usecase.ratings.SubmitReviewsUseCase
import `in`.zennobex.android.doorways.data.DoorwayAPIService
import `in`.zennobex.android.doorways.data.repository.DoorwaysRepositoryImpl
import `in`.zennobex.android.doorways.di.DoorwayServiceFactory
import `in`.zennobex.android.doorways.domain.repository.DoorWaysRepository
import `in`.zennobex.android.doorways.domain.usecase.GetDoorwaysUseCase
import `in`.zennobex.android.hscart.data.remote.ShoppingCartService
import `in`.zennobex.android.hscart.data.repository.CartRepositoryImpl
import `in`.zennobex.android.hscart.di.ShoppingCartServiceFactory
import `in`.zennobex.android.hscart.domain.repository.CartRepository
import `in`.zennobex.android.hscart.domain.usecase.CartMoveToWishlistUseCase
import `in`.zennobex.android.hscart.domain.usecase.GetCartUseCase
import `in`.zennobex.android.hscart.domain.usecase.MergeCartUseCase
import `in`.zennobex.android.hscart.domain.usecase.OrderNowUseCase
import `in`.zennobex.android.hscart.domain.usecase.RemoveItemUseCase
import `in`.zennobex.android.hscart.domain.usecase.RemovePromoCodeUseCase
import `in`.zennobex.android.hscart.domain.usecase.UpdateItemUseCase
import `in`.zennobex.android.hscart.domain.usecase.CartUseCase
import `in`.zennobex.android.hscart.domain.usecase.SelectAddressUseCase as CartSelectAddressUseCase
import `in`.zennobex.android.hscheckout.domain.repository.CheckoutRepository
import `in`.zennobex.android.hscheckout.domain.usecase.CheckPaymentStatusUseCase
import `in`.zennobex.android.hscheckout.domain.usecase.InitDortaRixUseCase
import `in`.zennobex.android.hscheckout.domain.usecase.MarkOrderFailUseCase
import `in`.zennobex.android.hscheckout.domain.usecase.OrderConfirmationUseCase
import `in`.zennobex.android.hscheckout.domain.usecase.PlaceOrderUseCase
import `in`.zennobex.android.hscheckout.domain.usecase.ShopfloCheckoutUseCase
import `in`.zennobex.android.hspdp.data.remote.ProductApiInterface
import `in`.zennobex.android.hspdp.data.repository.ProductRepository
import `in`.zennobex.android.hspdp.data.repository.ProductRepositoryImpl
import `in`.zennobex.android.hspdp.di.ProvideProductApiFactory
import `in`.zennobex.android.hspdp.domain.usecases.AddToCartUseCase
import `in`.zennobex.android.hspdp.domain.usecases.GetDefaultSkuUseCase
import `in`.zennobex.android.hspdp.domain.usecases.GetDoorWaysUseCase
import `in`.zennobex.android.hspdp.domain.usecases.ProductPageUseCases
import `in`.zennobex.android.hspdp.domain.usecases.GetProductRecommendationsUseCase
import `in`.zennobex.android.hspdp.domain.usecases.GetRecentlyViewedProductsUseCase
import `in`.zennobex.android.hspdp.domain.usecases.ProductDetailUseCase
import `in`.zennobex.android.hspdp.domain.usecases.ProductPromosUseCase
import `in`.zennobex.android.hspdp.domain.usecases.VerifyPinCodeUseCase
import `in`.zennobex.android.hsplp.domain.repository.GenieRepository
import `in`.zennobex.android.hsplp.domain.repository.ListingRepository
import `in`.zennobex.android.hsplp.domain.usecase.ListingUseCase
import `in`.zennobex.android.hsplp.domain.usecase.BoutiqueDataUseCase
import `in`.zennobex.android.hsplp.domain.usecase.GenieDataUseCase
import `in`.zennobex.android.hsplp.domain.usecase.GenieMetadataUseCase
import `in`.zennobex.android.hsplp.domain.usecase.FilterUseCase
import `in`.zennobex.android.hsplp.domain.usecase.PlpDataUseCase
import `in`.zennobex.android.hsplp.domain.usecase.PlpAndBoutiqueUseCases
import `in`.zennobex.android.hsplp.domain.usecase.FilterSummaryBuilder
import `in`.zennobex.android.hsplp.domain.usecase.SearchUseCase
import `in`.zennobex.android.hsplp.domain.usecase.GenieFilterConverter
import `in`.zennobex.android.plpfilters.domain.PlpFilterRepository
import `in`.zennobex.android.presentation.mapper.orders.listing.OrderListingMapper
import `in`.zennobex.android.remote.config.RetrofitProvider
import `in`.zennobex.android.wishlist.data.remote.WishListApiService
import `in`.zennobex.android.wishlist.data.repository.WishListRepositoryImpl
import `in`.zennobex.android.wishlist.di.WishListApiServiceFactory
import `in`.zennobex.android.wishlist.domain.repository.WishListRepository
import `in`.zennobex.android.wishlist.domain.usecase.RemoveWishListUseCase
import `in`.zennobex.android.wishlist.domain.usecase.WishListUseCase

/**
 * Keeps the application and activity-retained components. The helper methods and every
 * SwitchingProvider read application-level bindings through singletonCImpl: the UI-thread
 * scheduler, Retrofit, network modules and the repositories held by ApplicationComponentImpl. The
 * SavedStateHandle and lifecycle arguments are taken but not stored in any field.
 */
class ViewModelComponentImpl private constructor(
    private val singletonCImpl: ApplicationComponentImpl,
    private val activityRetainedCImpl: ActivityRetainedComponent, savedStateHandle: SavedStateHandle,
    savedStateHolder: dagger.hilt.android.ViewModelLifecycle
) :
    ViewModelBase()
{

    // Entry point for the enclosing components; the trailing argument is ignored.
    constructor(
        singletonCImpl: ApplicationComponentImpl,
        activityRetainedCImpl: ActivityRetainedComponent, savedStateHandle: SavedStateHandle,
        savedStateHolder: dagger.hilt.android.ViewModelLifecycle, marker: Int
    ) : this(singletonCImpl, activityRetainedCImpl, savedStateHandle, savedStateHolder)

    private val viewModelCImpl = this
    /**
     * Memoizing provider for the customer-info API service, built by id 2. The repository provider
     * below reads this field from inside its own get(), so this field must be assigned before any
     * request arrives.
     */
    private val provideCustomerInfoInterfaceProvider: Provider<CustomerInfoApiInterface>
    /**
     * The AccountRepository behind every customer-info use case here: OTP, addresses, login,
     * register and pincode checks. It is built by id 1 as CustomerInfoRepositoryImpl and cached,
     * so all those use cases, across all ViewModels from this component, talk to one instance.
     */
    private val provideCustomerInfoRepositoryProvider: Provider<AccountRepository>
    /**
     * From here on, fields typed with a ViewModel class hold bare SwitchingProviders. Each get()
     * returns a new ViewModel with new use-case objects, though those use cases may share the
     * cached repositories.
     */
    private val addressListingViewModelProvider: Provider<`in`.zennobex.android.viewmodel.customerinfo.AddressListingViewModel>
    private val appRatingViewModelProvider: Provider<`in`.zennobex.android.viewmodel.AppRatingViewModel>
    private val brandsViewModelProvider: Provider<`in`.zennobex.android.presentation.viewmodel.brands.BrandsViewModel>
    /**
     * Memoizing provider for ShoppingCartService (id 7), built with the cart network module rather
     * than the general one used by the customer-info, home and returns services.
     */
    private val provideCartApiInterfaceProvider: Provider<ShoppingCartService>
    /**
     * CartRepository built by id 6 and cached. All nine repository-backed use cases handed to
     * CartViewModel share it, including the cart's own select-address and move-to-wishlist use
     * cases.
     */
    private val provideCartRepositoryProvider: Provider<CartRepository>
    private val cartViewModelProvider: Provider<`in`.zennobex.android.hscart.ui.viewmodel.CartViewModel>
    /**
     * Memoizing provider for the home API (id 10). It is read only when the home repository
     * provider below runs for the first time.
     */
    private val provideHomeApiInterfaceProvider: Provider<HomeApiInterface>
    /**
     * HomeRepository built by id 9 and cached. CollectionViewModel and GetComponentsViewModel each
     * get their own GetComponentsUseCase over this one repository.
     */
    private val provideHomeRepositoryProvider: Provider<HomeRepository>
    private val collectionViewModelProvider: Provider<`in`.zennobex.android.viewmodel.homepage.CollectionViewModel>
    /**
     * Holds a provider of ExchangeViewModel despite its field name. The map key in
     * getHiltViewModelMap must match the built type, not the field name.
     */
    private val confirmationResponseViewModelProvider: Provider<`in`.zennobex.android.presentation.viewmodel.exchange.ExchangeViewModel>
    private val departmentCategoryViewModelProvider: Provider<`in`.zennobex.android.presentation.viewmodel.department.DepartmentViewModel>
    private val exchangeAddressesViewModelProvider: Provider<`in`.zennobex.android.presentation.viewmodel.exchange.ExchangeAddressesViewModel>
    private val exchangeItemSummaryViewModelProvider: Provider<`in`.zennobex.android.presentation.viewmodel.exchange.ExchangeItemSummaryViewModel>
    private val exchangeItemViewModelProvider: Provider<`in`.zennobex.android.presentation.viewmodel.exchange.ExchangeItemViewModel>
    private val fetchExchangeableSizeViewModelProvider: Provider<`in`.zennobex.android.presentation.viewmodel.exchange.FetchExchangeableSizeViewModel>
    /**
     * Builds PlpFilterViewModel (id 17) from a filter repository held by the application
     * component, not from any provider in this class.
     */
    private val filterViewModelProvider: Provider<`in`.zennobex.android.plpfilters.ui.viewmodels.PlpFilterViewModel>
    private val genieViewModelProvider: Provider<`in`.zennobex.android.hsplp.ui.viewmodel.GenieViewModel>
    private val hSCheckoutViewModelProvider: Provider<`in`.zennobex.android.hscheckout.viewmodel.HSCheckoutViewModel>
    private val hSPaymentViewModelProvider: Provider<`in`.zennobex.android.hscheckout.viewmodel.HSPaymentViewModel>
    private val hSShopFloViewModelProvider: Provider<`in`.zennobex.android.hscheckout.viewmodel.HSShopFloViewModel>
    private val loginChildViewModelProvider: Provider<`in`.zennobex.android.viewmodel.customerinfo.LoginChildViewModel>
    private val loginViewModelProvider: Provider<`in`.zennobex.android.viewmodel.customerinfo.LoginViewModel>
    private val manageAddressViewModelProvider: Provider<`in`.zennobex.android.viewmodel.customerinfo.ManageAddressViewModel>
    private val oTPVerificationViewModelProvider: Provider<`in`.zennobex.android.viewmodel.customerinfo.OtpVerificationViewModel>
    private val orderConfirmationViewModelProvider: Provider<`in`.zennobex.android.hscheckout.viewmodel.OrderConfirmationViewModel>
    /**
     * Builds ExchangeAbortedViewModel (id 27); the field name and the built type differ, and the
     * map key follows the type.
     */
    private val orderExchangeViewModelProvider: Provider<`in`.zennobex.android.presentation.viewmodel.exchange.ExchangeAbortedViewModel>
    /**
     * Builds OrdersViewModel (id 28) with a fresh OrderListingMapper on each request.
     */
    private val ordersListingViewModelProvider: Provider<`in`.zennobex.android.presentation.viewmodel.orders.listing.OrdersViewModel>
    private val pLPGenieViewModelProvider: Provider<`in`.zennobex.android.hsplp.ui.viewmodel.PLPGenieViewModel>
    /**
     * Memoizing provider for the product API (id 32), built with getNetworkModule2 rather than the
     * module used by the customer-info, home and returns services.
     */
    private val provideProductApiInterfaceProvider: Provider<ProductApiInterface>
    /**
     * ProductRepository built by id 31 and cached. The product-page use cases, recommendations,
     * pin-code verification and add-to-cart all read this one instance.
     */
    private val provideProductRepositoryProvider: Provider<ProductRepository>
    private val pinCodeSelectionViewModelProvider: Provider<`in`.zennobex.android.hspdp.ui.viewmodel.PinCodeSelectionViewModel>
    /**
     * Memoizing provider for WishListApiService (id 35), built with the wish-list module.
     */
    private val provideWishListApiInterfaceProvider: Provider<WishListApiService>
    /**
     * Holds a WishListRepository built by id 34, not a product repository. ProductDetailViewModel
     * and ProductListViewModel both reach it through wishListUseCase and removeWishListUseCase.
     */
    private val provideProductRepositoryProvider2: Provider<WishListRepository>
    private val productDetailViewModelProvider: Provider<`in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel>
    /**
     * Memoizing provider for the doorway API service (id 38), built with the doorways module.
     */
    private val getDoorwayAPIServiceProvider: Provider<DoorwayAPIService>
    /**
     * DoorWaysRepository built by id 37 and cached. Only getDoorwaysUseCase reads it, and only
     * ProductListViewModel (id 36) calls that helper. The product page's GetDoorWaysUseCase is a
     * different class and uses the product repository instead.
     */
    private val getDoorwaysRepositoryProvider: Provider<DoorWaysRepository>
    private val productListViewModelProvider: Provider<`in`.zennobex.android.hsplp.ui.viewmodel.ProductListViewModel>
    private val productListingViewModelProvider: Provider<`in`.zennobex.android.viewmodel.plp.ProductListingViewModel>
    private val promosViewModelProvider: Provider<`in`.zennobex.android.presentation.viewmodel.promos.PromoViewModel>
    private val ratingsViewModelProvider: Provider<`in`.zennobex.android.presentation.viewmodel.ratings.RatingsViewModel>
    private val registerViewModelProvider: Provider<`in`.zennobex.android.viewmodel.customerinfo.RegisterViewModel>
    /**
     * Memoizing provider for ReturnsApiService (id 45), built with the same network module as the
     * customer-info and home services.
     */
    private val provideReturnsApiServiceProvider: Provider<ReturnsApiService>
    /**
     * ReturnsRepository built by id 44 and cached; ReturnsVerifyViewModel and
     * SampleInvoiceViewModel both read it.
     */
    private val provideReturnsRepositoryProvider: Provider<ReturnsRepository>
    private val returnsVerifyViewModelProvider: Provider<`in`.zennobex.android.viewmodel.ReturnsVerifyViewModel>
    private val sampleInvoiceViewModelProvider: Provider<`in`.zennobex.android.viewmodel.SampleInvoiceViewModel>
    /**
     * Builds GetComponentsViewModel (id 47); the map key uses that class name, not the field's
     * search-result name.
     */
    private val searchResultViewModelProvider: Provider<`in`.zennobex.android.viewmodel.GetComponentsViewModel>
    /**
     * Builds OrderExchangeViewModel (id 48), while the field named orderExchange above builds
     * ExchangeAbortedViewModel.
     */
    private val selectQuantityViewModelProvider: Provider<`in`.zennobex.android.presentation.viewmodel.exchange.OrderExchangeViewModel>
    private val selectReasonViewModelProvider: Provider<`in`.zennobex.android.presentation.viewmodel.exchange.SelectReasonViewModel>

    /**
     * Nothing is constructed in this block. A SwitchingProvider only stores the components, this
     * instance and its id, and resolves sibling fields when get() runs. So the customer-info pair
     * can be assigned service-first (2 then 1) and the doorway pair likewise (38 then 37) without
     * effect. No provider may be called here, since later fields may not be assigned yet.
     */
    init {
        // API service and repository providers (ids 2/1, 7/6, 10/9, 32/31, 35/34, 38/37, 45/44) go
        // through DoubleCheck.provider, while ViewModel providers are stored bare, so each
        // ViewModel request builds a fresh instance.
        provideCustomerInfoInterfaceProvider =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 2))
        // The first get() on this wrapper runs case 1. Case 1 pulls the API service from the field
        // above, which itself runs case 2 once. Every later get() returns the same
        // CustomerInfoRepositoryImpl.
        provideCustomerInfoRepositoryProvider =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 1))
        // Bare provider: two AddressListingViewModel requests give two ViewModels, each with its
        // own three address use cases, all over the one cached AccountRepository.
        addressListingViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 0)
        appRatingViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 3)
        brandsViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 4)
        // Cart service and repository are wrapped like the other pairs, so CartViewModel instances
        // created at different times share one CartRepositoryImpl for the life of this component.
        provideCartApiInterfaceProvider =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 7))
        provideCartRepositoryProvider =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 6))
        // Id 5 builds the cart ViewModel; ids 6 and 7 belong to its repository and service, which
        // is why the numbering skips around here.
        cartViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 5)
        provideHomeApiInterfaceProvider =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 10))
        provideHomeRepositoryProvider =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 9))
        collectionViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 8)
        confirmationResponseViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 11)
        departmentCategoryViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 12)
        exchangeAddressesViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 13)
        exchangeItemSummaryViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 14)
        exchangeItemViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 15)
        fetchExchangeableSizeViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 16)
        filterViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 17)
        genieViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 18)
        hSCheckoutViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 19)
        hSPaymentViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 20)
        hSShopFloViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 21)
        loginChildViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 22)
        loginViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 23)
        manageAddressViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 24)
        oTPVerificationViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 25)
        orderConfirmationViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 26)
        orderExchangeViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 27)
        ordersListingViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 28)
        pLPGenieViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 29)
        // The product pair uses ids 32 and 31, and the ViewModels reading it use 30 and 33. A new
        // id must not reuse any of 0 to 49 already taken in this block.
        provideProductApiInterfaceProvider =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 32))
        provideProductRepositoryProvider =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 31))
        pinCodeSelectionViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 30)
        provideWishListApiInterfaceProvider =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 35))
        // Id 34 builds a wish-list repository, assigned to the field whose name ends in 2.
        provideProductRepositoryProvider2 =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 34))
        productDetailViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 33)
        getDoorwayAPIServiceProvider =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 38))
        getDoorwaysRepositoryProvider =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 37))
        productListViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 36)
        productListingViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 39)
        promosViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 40)
        ratingsViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 41)
        registerViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 42)
        provideReturnsApiServiceProvider =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 45))
        provideReturnsRepositoryProvider =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 44))
        returnsVerifyViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 43)
        sampleInvoiceViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 46)
        searchResultViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 47)
        selectQuantityViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 48)
        // Ids 0 to 49 are all used exactly once in this block. SwitchingProvider.get must have a
        // branch for every id assigned here, or the request ends in its AssertionError.
        selectReasonViewModelProvider =
            SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 49)
    }

    /**
     * Each call builds a new AbortExchangeUseCase from the UI-thread scheduler and the exchange
     * repository from ApplicationComponentImpl. The scheduler is cast to PostExecutionThread at
     * runtime. Ids 13, 14, 15, 16 and 27 each call this, so each of those ViewModels holds its own
     * instance.
     */
    private fun abortExchangeUseCase(): AbortExchangeUseCase {
        return AbortExchangeUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * Ratings-side helper used only by RatingsViewModel (id 41); like the other ratings helpers,
     * it pairs the UI-thread scheduler with the ratings repository from ApplicationComponentImpl.
     */
    private fun validateNpsUseCase(): ValidateNpsUseCase {
        return ValidateNpsUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createRatingsRepository(singletonCImpl))
    }

    /**
     * Used only by ExchangeItemViewModel (id 15), the one exchange ViewModel that can cancel a
     * single item.
     */
    private fun cancelExchangeItemUseCase(): CancelExchangeItemUseCase {
        return CancelExchangeItemUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * Reads the cached AccountRepository, so the SendOTPUseCase in LoginChildViewModel (id 22) and
     * the one in OtpVerificationViewModel (id 25) are distinct objects over the same repository.
     */
    private fun sendOTPUseCase(): SendOTPUseCase {
        return SendOTPUseCase(provideCustomerInfoRepositoryProvider.get())
    }

    /**
     * Used only by ExchangeViewModel (id 11); it takes the same scheduler and exchange repository
     * as the other exchange use cases.
     */
    private fun productExchangedAnalytics(): ProductExchangedAnalytics {
        return ProductExchangedAnalytics(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * One of thirteen ratings and NPS use cases that RatingsViewModel receives; all of them are
     * built by helpers with the same two arguments.
     */
    private fun submitReviewsUseCase(): SubmitReviewsUseCase {
        return SubmitReviewsUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createRatingsRepository(singletonCImpl))
    }

    /**
     * Used only by AddressListingViewModel (id 0), over the shared customer-info repository.
     */
    private fun getAllAddressesUseCase(): GetAllAddressesUseCase {
        return GetAllAddressesUseCase(provideCustomerInfoRepositoryProvider.get())
    }

    /**
     * Takes its repository from an application-level provider cast at runtime to PlpRepository,
     * not from any provider in this class. ProductListViewModel (id 36) and
     * ProductListingViewModel (id 39) each call it.
     */
    private fun setAutoShowUseCase(): SetAutoShowUseCase {
        return SetAutoShowUseCase(
            ApplicationComponentImpl.getProvideProvider(singletonCImpl).get() as PlpRepository)
    }

    /**
     * Paired with setAutoShowUseCase: both ViewModels that take one also take the other, and both
     * read the same application-level provider.
     */
    private fun getAutoShowUseCase(): GetAutoShowUseCase {
        return GetAutoShowUseCase(
            ApplicationComponentImpl.getProvideProvider(singletonCImpl).get() as PlpRepository)
    }

    /**
     * The checkout use cases take CheckoutRepository from the application component through
     * getProvide, unlike the cart, which uses a repository cached in this component. Used by
     * HSCheckoutViewModel (id 19).
     */
    private fun shopfloCheckoutUseCase(): ShopfloCheckoutUseCase {
        return ShopfloCheckoutUseCase(
            ApplicationComponentImpl.getProvide(singletonCImpl).get() as CheckoutRepository)
    }

    /**
     * Brands helpers pair the UI-thread scheduler with the brands repository from
     * ApplicationComponentImpl; this one and the two other brands helpers all go to
     * BrandsViewModel (id 4).
     */
    private fun getBrandPageUseCase(): GetBrandPageUseCase {
        return GetBrandPageUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createBrandsRepository(singletonCImpl))
    }

    /**
     * Used only by ManageAddressViewModel (id 24), which receives five use cases over the
     * customer-info repository plus three dependency-free validators.
     */
    private fun updateAddressUseCase(): UpdateAddressUseCase {
        return UpdateAddressUseCase(provideCustomerInfoRepositoryProvider.get())
    }

    /**
     * First of the cart use cases for CartViewModel (id 5); each reads the same cached
     * CartRepository.
     */
    private fun getCartUseCase(): GetCartUseCase {
        return GetCartUseCase(provideCartRepositoryProvider.get())
    }

    private fun updateItemUseCase(): UpdateItemUseCase {
        return UpdateItemUseCase(provideCartRepositoryProvider.get())
    }

    /**
     * Shared by CollectionViewModel (id 8) and GetComponentsViewModel (id 47); each receives its
     * own use case, but both wrap the one cached HomeRepository.
     */
    private fun getComponentsUseCase(): GetComponentsUseCase {
        return GetComponentsUseCase(provideHomeRepositoryProvider.get())
    }

    /**
     * Another CartViewModel-only use case over the cached cart repository.
     */
    private fun cartUseCase(): CartUseCase {
        return CartUseCase(provideCartRepositoryProvider.get())
    }

    /**
     * Used only by ExchangeViewModel (id 11), together with fetchExchangeInfo and
     * productExchangedAnalytics.
     */
    private fun fetchExchangeOptions(): FetchExchangeOptions {
        return FetchExchangeOptions(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * Used by both the login-child (id 22) and OTP-verification (id 25) ViewModels, alongside
     * sendOTPUseCase.
     */
    private fun uriPathOtpUseCase(): UriPathOtpUseCase {
        return UriPathOtpUseCase(provideCustomerInfoRepositoryProvider.get())
    }

    /**
     * Used only by DepartmentViewModel (id 12), with the department repository from
     * ApplicationComponentImpl.
     */
    private fun getDepartmentUseCase(): GetDepartmentUseCase {
        return GetDepartmentUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createDepartmentRepository(singletonCImpl))
    }

    /**
     * Used only by AppRatingViewModel (id 3), together with isUserRatedUseCase; both take the
     * app-rating repository from ApplicationComponentImpl.
     */
    private fun userShownInterestToRateUseCase(): UserShownInterestToRateUseCase {
        return UserShownInterestToRateUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createAppRatingRepository(singletonCImpl))
    }

    /**
     * The only reader of the doorway repository provider. Its first call triggers ids 37 and 38;
     * later calls reuse the cached repository.
     */
    private fun getDoorwaysUseCase(): GetDoorwaysUseCase {
        return GetDoorwaysUseCase(getDoorwaysRepositoryProvider.get())
    }

    /**
     * Used only by OtpVerificationViewModel (id 25), over the shared customer-info repository.
     */
    private fun verifyOtpUseCase(): VerifyOtpUseCase {
        return VerifyOtpUseCase(provideCustomerInfoRepositoryProvider.get())
    }

    /**
     * The most widely used exchange helper: ids 13, 14, 15, 16, 27, 48 and 49, seven ViewModels in
     * all, each get a separate FetchExchangeSettings.
     */
    private fun fetchExchangeSettings(): FetchExchangeSettings {
        return FetchExchangeSettings(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * Used only by PinCodeSelectionViewModel (id 30); it reads the same cached ProductRepository
     * as the product-detail use cases.
     */
    private fun verifyPinCodeUseCase(): VerifyPinCodeUseCase {
        return VerifyPinCodeUseCase(provideProductRepositoryProvider.get())
    }

    /**
     * Used only by ExchangeAddressesViewModel (id 13).
     */
    private fun exchangeDeliveryAction(): ExchangeDeliveryAction {
        return ExchangeDeliveryAction(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * Returns a ReturnsRepositoryHolder wrapping the cached ReturnsRepository, despite its
     * use-case name. ReturnsVerifyViewModel (id 43) is its only caller.
     */
    private fun returnsVerifyUseCase(): ReturnsRepositoryHolder {
        return ReturnsRepositoryHolder(provideReturnsRepositoryProvider.get())
    }

    /**
     * Used only by ExchangeItemViewModel (id 15).
     */
    private fun updateOrderExchange(): UpdateOrderExchange {
        return UpdateOrderExchange(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * Built over the cached wish-list repository (field provideProductRepositoryProvider2); called
     * by ProductDetailViewModel (id 33) and ProductListViewModel (id 36).
     */
    private fun wishListUseCase(): WishListUseCase {
        return WishListUseCase(provideProductRepositoryProvider2.get())
    }

    /**
     * Used only by ExchangeViewModel (id 11).
     */
    private fun fetchExchangeInfo(): FetchExchangeInfo {
        return FetchExchangeInfo(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * Takes its repository from an application-level provider cast at runtime to GenieRepository;
     * GenieViewModel (id 18) is the only caller.
     */
    private fun genieDataUseCase(): GenieDataUseCase {
        return GenieDataUseCase(
            ApplicationComponentImpl.getProvideShopBySheetRepositoryProvider(singletonCImpl).get() as GenieRepository)
    }

    /**
     * Uses the same application-level provider as genieDataUseCase; PLPGenieViewModel (id 29) is
     * the only caller.
     */
    private fun genieMetadataUseCase(): GenieMetadataUseCase {
        return GenieMetadataUseCase(
            ApplicationComponentImpl.getProvideShopBySheetRepositoryProvider(singletonCImpl).get() as GenieRepository)
    }

    /**
     * RatingsViewModel-only helper over the ratings repository.
     */
    private fun getRatingQuestionsUseCase(): GetRatingQuestionsUseCase {
        return GetRatingQuestionsUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createRatingsRepository(singletonCImpl))
    }

    /**
     * Trace on the first call: the first provideProductRepositoryProvider.get() runs case 31,
     * which calls the product API provider and so runs case 32 once. The next three get() calls
     * return that same repository. So all four page use cases, and the recommendations use case
     * built last, share one ProductRepositoryImpl.
     */
    private fun productPageUseCases(): ProductPageUseCases {
        return ProductPageUseCases(ProductDetailUseCase(provideProductRepositoryProvider.get()),
            ProductPromosUseCase(provideProductRepositoryProvider.get()),
            GetDoorWaysUseCase(provideProductRepositoryProvider.get()),
            GetRecentlyViewedProductsUseCase(provideProductRepositoryProvider.get()),
            getProductRecommendationsUseCase())
    }

    /**
     * RatingsViewModel-only helper over the ratings repository.
     */
    private fun getRatingBySkuUseCase(): GetRatingBySkuUseCase {
        return GetRatingBySkuUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createRatingsRepository(singletonCImpl))
    }

    /**
     * Both wrapped use cases read the application-level listing repository provider, cast at
     * runtime to ListingRepository. Only ProductListViewModel (id 36) calls this.
     */
    private fun plpAndBoutiqueUseCases(): PlpAndBoutiqueUseCases {
        return PlpAndBoutiqueUseCases(
            PlpDataUseCase(
                ApplicationComponentImpl.getProvideListingRepositoryProvider(singletonCImpl).get() as ListingRepository),
            BoutiqueDataUseCase(
                ApplicationComponentImpl.getProvideListingRepositoryProvider(singletonCImpl).get() as ListingRepository))
    }

    /**
     * One of three promo helpers passed to PromoViewModel (id 40); each takes the promos
     * repository from ApplicationComponentImpl.
     */
    private fun getPromosByLocationUseCase(): GetPromosByLocationUseCase {
        return GetPromosByLocationUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createPromosRepository(singletonCImpl))
    }

    /**
     * RatingsViewModel-only helper over the ratings repository.
     */
    private fun checkLowRatingUseCase(): CheckLowRatingUseCase {
        return CheckLowRatingUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createRatingsRepository(singletonCImpl))
    }

    /**
     * RatingsViewModel-only helper over the ratings repository.
     */
    private fun getRatingsUseCase(): GetRatingsUseCase {
        return GetRatingsUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createRatingsRepository(singletonCImpl))
    }

    /**
     * RatingsViewModel-only helper; it is the last of the thirteen arguments in case 41.
     */
    private fun getNpsConfigUseCase(): GetNpsConfigUseCase {
        return GetNpsConfigUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createRatingsRepository(singletonCImpl))
    }

    /**
     * Used by five exchange ViewModels (ids 13, 14, 16, 48 and 49); ExchangeItemViewModel (id 15)
     * is not among them.
     */
    private fun fetchOrderItemExchange(): FetchOrderItemExchange {
        return FetchOrderItemExchange(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * RatingsViewModel-only helper over the ratings repository.
     */
    private fun getRatingsSummaryUseCase(): GetRatingsSummaryUseCase {
        return GetRatingsSummaryUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createRatingsRepository(singletonCImpl))
    }

    /**
     * Used only by OrdersViewModel (id 28), with the orders-listing repository from
     * ApplicationComponentImpl.
     */
    private fun ordersListingUseCase(): OrdersListingUseCase {
        return OrdersListingUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createOrdersListingRepository(singletonCImpl))
    }

    /**
     * Reads the application-level CheckoutRepository; HSCheckoutViewModel (id 19) is its only
     * caller.
     */
    private fun initDortaRixUseCase(): InitDortaRixUseCase {
        return InitDortaRixUseCase(
            ApplicationComponentImpl.getProvide(singletonCImpl).get() as CheckoutRepository)
    }

    /**
     * The argument order here is repository first, then scheduler, the reverse of the other
     * scheduler-taking helpers. Keep this order if the constructor is touched.
     */
    private fun isUserRatedUseCase(): IsUserRatedUseCase {
        return IsUserRatedUseCase(
            ApplicationComponentImpl.createAppRatingRepository(singletonCImpl),
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread)
    }

    /**
     * Used only by LoginViewModel (id 23).
     */
    private fun logoutUseCase(): LogoutUseCase {
        return LogoutUseCase(provideCustomerInfoRepositoryProvider.get())
    }

    /**
     * One of three checkout use cases passed to HSPaymentViewModel (id 20), all over the
     * application-level CheckoutRepository.
     */
    private fun markOrderFailUseCase(): MarkOrderFailUseCase {
        return MarkOrderFailUseCase(
            ApplicationComponentImpl.getProvide(singletonCImpl).get() as CheckoutRepository)
    }

    /**
     * CartViewModel-only helper over the cached cart repository.
     */
    private fun mergeCartUseCase(): MergeCartUseCase {
        return MergeCartUseCase(provideCartRepositoryProvider.get())
    }

    /**
     * Shared by HSPaymentViewModel (id 20) and OrderConfirmationViewModel (id 26); each gets its
     * own instance.
     */
    private fun orderConfirmationUseCase(): OrderConfirmationUseCase {
        return OrderConfirmationUseCase(
            ApplicationComponentImpl.getProvide(singletonCImpl).get() as CheckoutRepository)
    }

    /**
     * CartViewModel-only helper over the cached cart repository.
     */
    private fun orderNowUseCase(): OrderNowUseCase {
        return OrderNowUseCase(provideCartRepositoryProvider.get())
    }

    /**
     * Used only by LoginChildViewModel (id 22).
     */
    private fun accountMobileUseCase(): AccountMobileUseCase {
        return AccountMobileUseCase(provideCustomerInfoRepositoryProvider.get())
    }

    /**
     * First argument of HSCheckoutViewModel (id 19); reads the application-level
     * CheckoutRepository like the other checkout helpers.
     */
    private fun placeOrderUseCase(): PlaceOrderUseCase {
        return PlaceOrderUseCase(
            ApplicationComponentImpl.getProvide(singletonCImpl).get() as CheckoutRepository)
    }

    /**
     * Brands helper for BrandsViewModel (id 4).
     */
    private fun getBrandDetailUseCase(): GetBrandDetailUseCase {
        return GetBrandDetailUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createBrandsRepository(singletonCImpl))
    }

    /**
     * Used only by RegisterViewModel (id 42), which also gets three validators built without
     * dependencies.
     */
    private fun registerUseCase(): RegisterUseCase {
        return RegisterUseCase(provideCustomerInfoRepositoryProvider.get())
    }

    /**
     * Besides the cached product repository, each call builds a new UseCases object for the
     * add-to-cart use case; ProductDetailViewModel (id 33) is the only caller.
     */
    private fun addToCartUseCase(): AddToCartUseCase {
        return AddToCartUseCase(provideProductRepositoryProvider.get(), UseCases())
    }

    /**
     * Brands helper for BrandsViewModel (id 4).
     */
    private fun getBrandProductsUseCase(): GetBrandProductsUseCase {
        return GetBrandProductsUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createBrandsRepository(singletonCImpl))
    }

    /**
     * Promo helper for PromoViewModel (id 40).
     */
    private fun getPromosUseCase(): GetPromosUseCase {
        return GetPromosUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createPromosRepository(singletonCImpl))
    }

    /**
     * CartViewModel-only helper over the cached cart repository.
     */
    private fun removeItemUseCase(): RemoveItemUseCase {
        return RemoveItemUseCase(provideCartRepositoryProvider.get())
    }

    /**
     * Moving an item to the wish list goes through the cart repository here, not the wish-list
     * repository used by the product screens.
     */
    private fun cartMoveToWishlistUseCase(): CartMoveToWishlistUseCase {
        return CartMoveToWishlistUseCase(provideCartRepositoryProvider.get())
    }

    /**
     * CartViewModel-only helper over the cached cart repository.
     */
    private fun removePromoCodeUseCase(): RemovePromoCodeUseCase {
        return RemovePromoCodeUseCase(provideCartRepositoryProvider.get())
    }

    /**
     * Payment-status check for HSPaymentViewModel (id 20), over the application-level
     * CheckoutRepository.
     */
    private fun checkPaymentStatusUseCase(): CheckPaymentStatusUseCase {
        return CheckPaymentStatusUseCase(
            ApplicationComponentImpl.getProvide(singletonCImpl).get() as CheckoutRepository)
    }

    /**
     * Promo helper for PromoViewModel (id 40).
     */
    private fun applyPromoUseCase(): ApplyPromoUseCase {
        return ApplyPromoUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createPromosRepository(singletonCImpl))
    }

    /**
     * Pincode checks for exchange run through the customer-info repository; ManageAddressViewModel
     * (id 24) is the only caller.
     */
    private fun checkPincodeExchangeUseCase(): CheckPincodeExchangeUseCase {
        return CheckPincodeExchangeUseCase(provideCustomerInfoRepositoryProvider.get())
    }

    /**
     * Over the cached wish-list repository; called by ids 33 and 36 alongside wishListUseCase.
     */
    private fun removeWishListUseCase(): RemoveWishListUseCase {
        return RemoveWishListUseCase(provideProductRepositoryProvider2.get())
    }

    /**
     * Used only by ManageAddressViewModel (id 24).
     */
    private fun checkPincodeUseCase(): CheckPincodeUseCase {
        return CheckPincodeUseCase(provideCustomerInfoRepositoryProvider.get())
    }

    /**
     * Reads the same cached ReturnsRepository as returnsVerifyUseCase; SampleInvoiceViewModel (id
     * 46) is its only caller.
     */
    private fun sampleInvoiceUseCase(): SampleInvoiceUseCase {
        return SampleInvoiceUseCase(provideReturnsRepositoryProvider.get())
    }

    /**
     * RatingsViewModel-only helper over the ratings repository.
     */
    private fun clearRatingsUseCase(): ClearRatingsUseCase {
        return ClearRatingsUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createRatingsRepository(singletonCImpl))
    }

    /**
     * Used by six exchange ViewModels (ids 13, 14, 15, 16, 48 and 49); ExchangeAbortedViewModel
     * (id 27) does not take it.
     */
    private fun abortExchangeItem(): AbortExchangeItem {
        return AbortExchangeItem(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * RatingsViewModel-only helper over the ratings repository.
     */
    private fun getNpsStatusUseCase(): GetNpsStatusUseCase {
        return GetNpsStatusUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createRatingsRepository(singletonCImpl))
    }

    /**
     * RatingsViewModel-only helper over the ratings repository.
     */
    private fun sendNpsUseCase(): SendNpsUseCase {
        return SendNpsUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createRatingsRepository(singletonCImpl))
    }

    /**
     * Despite its name, this returns a DeleteAddressUseCase; AddressListingViewModel (id 0)
     * receives it as its second use case.
     */
    private fun customerInfoUseCase(): DeleteAddressUseCase {
        return DeleteAddressUseCase(provideCustomerInfoRepositoryProvider.get())
    }

    /**
     * Used only by ManageAddressViewModel (id 24), as its last constructor argument.
     */
    private fun saveNewAddressCartUseCase(): SaveNewAddressCartUseCase {
        return SaveNewAddressCartUseCase(provideCustomerInfoRepositoryProvider.get())
    }

    /**
     * Used by ids 13, 14, 15, 16 and 27, always just before abortExchangeUseCase in the argument
     * list.
     */
    private fun clearExchangeUseCase(): ClearExchangeUseCase {
        return ClearExchangeUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * Used only by ManageAddressViewModel (id 24).
     */
    private fun saveNewAddressUseCase(): SaveNewAddressUseCase {
        return SaveNewAddressUseCase(provideCustomerInfoRepositoryProvider.get())
    }

    /**
     * Used only by OtpVerificationViewModel (id 25).
     */
    private fun deleteVerifyUseCase(): DeleteVerifyUseCase {
        return DeleteVerifyUseCase(provideCustomerInfoRepositoryProvider.get())
    }

    /**
     * SubmitExchangeItem goes to ids 13, 15, 16, 48 and 49. ExchangeItemSummaryViewModel (id 14)
     * instead takes the similarly named SubmitExchangeItemUseCase built further down.
     */
    private fun submitExchangeItem(): SubmitExchangeItem {
        return SubmitExchangeItem(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * Used only by ExchangeItemSummaryViewModel (id 14).
     */
    private fun confirmExchangeUseCase(): ConfirmExchangeUseCase {
        return ConfirmExchangeUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * RatingsViewModel-only helper over the ratings repository.
     */
    private fun submitRatingUseCase(): SubmitRatingUseCase {
        return SubmitRatingUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createRatingsRepository(singletonCImpl))
    }

    /**
     * Used by FetchExchangeableSizeViewModel (id 16) and SelectReasonViewModel (id 49).
     */
    private fun createExchangeUseCase(): CreateExchangeUseCase {
        return CreateExchangeUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * RatingsViewModel-only helper over the ratings repository.
     */
    private fun saveRatingsResponseUseCase(): SaveRatingsResponseUseCase {
        return SaveRatingsResponseUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createRatingsRepository(singletonCImpl))
    }

    /**
     * The SubmitExchangeItemUseCase variant, taken only by ExchangeItemSummaryViewModel (id 14).
     */
    private fun submitExchangeItemUseCase(): SubmitExchangeItemUseCase {
        return SubmitExchangeItemUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * The domain SelectAddressUseCase over the customer-info repository, used by ids 0 and 24. It
     * differs from the cart's SelectAddressUseCase, which is imported under an alias.
     */
    private fun selectAddressUseCase(): SelectAddressUseCase {
        return SelectAddressUseCase(provideCustomerInfoRepositoryProvider.get())
    }

    /**
     * Used by ExchangeItemSummaryViewModel (id 14) and FetchExchangeableSizeViewModel (id 16).
     */
    private fun updateExchangeActionUseCase(): UpdateExchangeActionUseCase {
        return UpdateExchangeActionUseCase(
            ApplicationComponentImpl.getUIThreadProvider(singletonCImpl).get() as PostExecutionThread,
            ApplicationComponentImpl.createExchangeRepository(singletonCImpl))
    }

    /**
     * Builds the cart package's SelectAddressUseCase over the cart repository; the alias keeps it
     * apart from the customer-info version above.
     */
    private fun cartSelectAddressUseCase(): CartSelectAddressUseCase {
        return CartSelectAddressUseCase(provideCartRepositoryProvider.get())
    }

    /**
     * Not private, unlike the other helpers. It is called inside productPageUseCases and again
     * directly in case 33, so ProductDetailViewModel holds two separate recommendation use cases
     * over one cached ProductRepository.
     */
    fun getProductRecommendationsUseCase(): GetProductRecommendationsUseCase {
        return GetProductRecommendationsUseCase(provideProductRepositoryProvider.get())
    }

    /**
     * Hilt looks up a ViewModel's provider here by class. The map is rebuilt on every call, but
     * the providers inside it are the fields assigned in init, so caching behaviour stays the same
     * across calls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
        // 37 is the number of entries added below, 36 from this component plus one from the
        // application component.
        val builder = ImmutableMap.builderWithExpectedSize<String, javax.inject.Provider<*>>(37)
        // Keys are full class-name strings. LazyClassKeyMap answers lookups by Class through these
        // names, so moving or renaming a ViewModel class without updating its string leaves that
        // class with no provider.
        builder.put("in.zennobex.android.viewmodel.customerinfo.AddressListingViewModel", addressListingViewModelProvider)
        builder.put("in.zennobex.android.viewmodel.AppRatingViewModel", appRatingViewModelProvider)
        builder.put("in.zennobex.android.presentation.viewmodel.brands.BrandsViewModel", brandsViewModelProvider)
        builder.put("in.zennobex.android.hscart.ui.viewmodel.CartViewModel", cartViewModelProvider)
        builder.put("in.zennobex.android.viewmodel.homepage.CollectionViewModel", collectionViewModelProvider)
        // Key and provider pair by the type the provider builds, so this ExchangeViewModel entry
        // uses the field named for confirmation responses.
        builder.put("in.zennobex.android.presentation.viewmodel.exchange.ExchangeViewModel", confirmationResponseViewModelProvider)
        builder.put("in.zennobex.android.presentation.viewmodel.department.DepartmentViewModel", departmentCategoryViewModelProvider)
        builder.put("in.zennobex.android.presentation.viewmodel.exchange.ExchangeAddressesViewModel", exchangeAddressesViewModelProvider)
        builder.put("in.zennobex.android.presentation.viewmodel.exchange.ExchangeItemSummaryViewModel", exchangeItemSummaryViewModelProvider)
        builder.put("in.zennobex.android.presentation.viewmodel.exchange.ExchangeItemViewModel", exchangeItemViewModelProvider)
        builder.put("in.zennobex.android.presentation.viewmodel.exchange.FetchExchangeableSizeViewModel", fetchExchangeableSizeViewModelProvider)
        // The only entry whose provider lives in the application component, so how often
        // FilterContentViewModel is rebuilt depends on that provider, not on this class.
        builder.put("in.zennobex.android.plpfilters.ui.viewmodels.FilterContentViewModel",
            ApplicationComponentImpl.getProvideFilterContentViewModelProvider(singletonCImpl))
        builder.put("in.zennobex.android.plpfilters.ui.viewmodels.PlpFilterViewModel", filterViewModelProvider)
        builder.put("in.zennobex.android.hsplp.ui.viewmodel.GenieViewModel", genieViewModelProvider)
        builder.put("in.zennobex.android.hscheckout.viewmodel.HSCheckoutViewModel", hSCheckoutViewModelProvider)
        builder.put("in.zennobex.android.hscheckout.viewmodel.HSPaymentViewModel", hSPaymentViewModelProvider)
        builder.put("in.zennobex.android.hscheckout.viewmodel.HSShopFloViewModel", hSShopFloViewModelProvider)
        builder.put("in.zennobex.android.viewmodel.customerinfo.LoginChildViewModel", loginChildViewModelProvider)
        builder.put("in.zennobex.android.viewmodel.customerinfo.LoginViewModel", loginViewModelProvider)
        builder.put("in.zennobex.android.viewmodel.customerinfo.ManageAddressViewModel", manageAddressViewModelProvider)
        builder.put("in.zennobex.android.viewmodel.customerinfo.OtpVerificationViewModel", oTPVerificationViewModelProvider)
        builder.put("in.zennobex.android.hscheckout.viewmodel.OrderConfirmationViewModel", orderConfirmationViewModelProvider)
        // ExchangeAbortedViewModel is served by the field named orderExchangeViewModelProvider;
        // the key must stay the class name.
        builder.put("in.zennobex.android.presentation.viewmodel.exchange.ExchangeAbortedViewModel", orderExchangeViewModelProvider)
        builder.put("in.zennobex.android.presentation.viewmodel.orders.listing.OrdersViewModel", ordersListingViewModelProvider)
        builder.put("in.zennobex.android.hsplp.ui.viewmodel.PLPGenieViewModel", pLPGenieViewModelProvider)
        builder.put("in.zennobex.android.hspdp.ui.viewmodel.PinCodeSelectionViewModel", pinCodeSelectionViewModelProvider)
        builder.put("in.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel", productDetailViewModelProvider)
        builder.put("in.zennobex.android.hsplp.ui.viewmodel.ProductListViewModel", productListViewModelProvider)
        builder.put("in.zennobex.android.viewmodel.plp.ProductListingViewModel", productListingViewModelProvider)
        builder.put("in.zennobex.android.presentation.viewmodel.promos.PromoViewModel", promosViewModelProvider)
        builder.put("in.zennobex.android.presentation.viewmodel.ratings.RatingsViewModel", ratingsViewModelProvider)
        builder.put("in.zennobex.android.viewmodel.customerinfo.RegisterViewModel", registerViewModelProvider)
        builder.put("in.zennobex.android.viewmodel.ReturnsVerifyViewModel", returnsVerifyViewModelProvider)
        builder.put("in.zennobex.android.viewmodel.SampleInvoiceViewModel", sampleInvoiceViewModelProvider)
        // GetComponentsViewModel is served by the field named for search results.
        builder.put("in.zennobex.android.viewmodel.GetComponentsViewModel", searchResultViewModelProvider)
        // OrderExchangeViewModel is served by the field named for quantity selection, and is not
        // the same as the ExchangeAbortedViewModel entry above.
        builder.put("in.zennobex.android.presentation.viewmodel.exchange.OrderExchangeViewModel", selectQuantityViewModelProvider)
        // Guava's buildOrThrow throws IllegalArgumentException if any key was put twice, so each
        // ViewModel class name may appear only once in this list.
        builder.put("in.zennobex.android.presentation.viewmodel.exchange.SelectReasonViewModel", selectReasonViewModelProvider)
        // Adding an entry means raising 37 above as well.
        return LazyClassKeyMap.of(builder.buildOrThrow()) as Map<Class<*>, javax.inject.Provider<ViewModel>>
    }

    /**
     * Returns the same empty map for every instance; no ViewModel here is assisted-injected.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
        // A lookup here returns null for every class, so an assisted-injected ViewModel cannot be
        // resolved through this component.
        return ImmutableMap.of()
    }

    // Creates the binding selected by id on each call.
    class SwitchingProvider<T>(
        private val singletonCImpl: ApplicationComponentImpl,
        private val activityRetainedCImpl: ActivityRetainedComponent,
        private val viewModelCImpl: ViewModelComponentImpl,
        private val id: Int,
    ) : Provider<T> {

        /**
         * Each call builds a new object for its id; only the DoubleCheck wrapper set in init makes
         * repeated calls return the same one. The cast to T is unchecked and erased, so a type
         * mismatch only shows up as a ClassCastException where the caller uses the result.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Every branch returns, so falling out of the when means the id matched none of 0 to
            // 49.
            when (id) {
                // ViewModels that need the Application get it from the application-context module
                // through Hilt's factory; the other three arguments are fresh address use cases.
                0 -> return `in`.zennobex.android.viewmodel.customerinfo.AddressListingViewModel(
                    dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)),
                    viewModelCImpl.getAllAddressesUseCase(), viewModelCImpl.customerInfoUseCase(),
                    viewModelCImpl.selectAddressUseCase()) as T

                // Runs only once per component behind DoubleCheck. The nested get() on the service
                // provider triggers case 2 if the service is not built yet.
                1 -> {
                    val apiService = viewModelCImpl.provideCustomerInfoInterfaceProvider.get()
                    return CustomerInfoRepositoryImpl(apiService) as T
                }

                // The service is created from the general network module and the application's
                // RetrofitProvider, cast at runtime.
                2 -> return ProvideCustomerInfoApiFactory.provideCustomerInfoApi(
                    ApplicationComponentImpl.getNetworkModule(singletonCImpl),
                    ApplicationComponentImpl.getRetrofitProvider(singletonCImpl).get() as RetrofitProvider) as T

                // Both arguments come from app-rating helpers, whose arguments are passed in
                // opposite orders.
                3 -> return `in`.zennobex.android.viewmodel.AppRatingViewModel(viewModelCImpl.isUserRatedUseCase(),
                    viewModelCImpl.userShownInterestToRateUseCase()) as T

                4 -> return `in`.zennobex.android.presentation.viewmodel.brands.BrandsViewModel(
                    viewModelCImpl.getBrandPageUseCase(),
                    viewModelCImpl.getBrandDetailUseCase(),
                    viewModelCImpl.getBrandProductsUseCase()) as T

                // The cart screen's ten arguments: the Application, then nine use cases that all
                // wrap the one cached CartRepository.
                5 -> return `in`.zennobex.android.hscart.ui.viewmodel.CartViewModel(
                    dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)),
                    viewModelCImpl.getCartUseCase(), viewModelCImpl.removeItemUseCase(),
                    viewModelCImpl.updateItemUseCase(), viewModelCImpl.cartMoveToWishlistUseCase(),
                    viewModelCImpl.mergeCartUseCase(), viewModelCImpl.cartUseCase(),
                    viewModelCImpl.removePromoCodeUseCase(),
                    viewModelCImpl.orderNowUseCase(), viewModelCImpl.cartSelectAddressUseCase()) as T

                // Like the other repository branches, this reads the cached service provider, so
                // the service is built once even if this branch ran again.
                6 -> {
                    val service = viewModelCImpl.provideCartApiInterfaceProvider.get()
                    return CartRepositoryImpl(service) as T
                }

                // The cart service uses its own cart network module with the shared
                // RetrofitProvider.
                7 -> return ShoppingCartServiceFactory.provideShoppingCartService(
                    ApplicationComponentImpl.getCartNetworkModule(singletonCImpl),
                    ApplicationComponentImpl.getRetrofitProvider(singletonCImpl).get() as RetrofitProvider) as T

                // Built over the cached home repository through getComponentsUseCase; case 47 is
                // built the same way.
                8 -> return `in`.zennobex.android.viewmodel.homepage.CollectionViewModel(viewModelCImpl.getComponentsUseCase()) as T

                // Home repository branch: the first call also builds the home API service through
                // case 10.
                9 -> {
                    val apiInterface = viewModelCImpl.provideHomeApiInterfaceProvider.get()
                    return HomeRepositoryImpl(apiInterface) as T
                }

                // The home API shares the general network module with cases 2 and 45.
                10 -> return HomeApiFactory.provideHomeApi(
                    ApplicationComponentImpl.getNetworkModule(singletonCImpl),
                    ApplicationComponentImpl.getRetrofitProvider(singletonCImpl).get() as RetrofitProvider) as T

                // Three exchange use cases, each a new object over the exchange repository from
                // ApplicationComponentImpl.
                11 -> return `in`.zennobex.android.presentation.viewmodel.exchange.ExchangeViewModel(
                    viewModelCImpl.fetchExchangeOptions(),
                    viewModelCImpl.fetchExchangeInfo(),
                    viewModelCImpl.productExchangedAnalytics()) as T

                12 -> return `in`.zennobex.android.presentation.viewmodel.department.DepartmentViewModel(
                    viewModelCImpl.getDepartmentUseCase()) as T

                // Seven exchange helpers; the last two, clear and abort, appear in this order in
                // cases 13 to 16.
                13 -> return `in`.zennobex.android.presentation.viewmodel.exchange.ExchangeAddressesViewModel(
                    viewModelCImpl.exchangeDeliveryAction(),
                    viewModelCImpl.submitExchangeItem(),
                    viewModelCImpl.fetchOrderItemExchange(),
                    viewModelCImpl.fetchExchangeSettings(),
                    viewModelCImpl.abortExchangeItem(),
                    viewModelCImpl.clearExchangeUseCase(),
                    viewModelCImpl.abortExchangeUseCase()) as T

                // Uses SubmitExchangeItemUseCase rather than SubmitExchangeItem, unlike the
                // neighbouring exchange branches.
                14 -> return `in`.zennobex.android.presentation.viewmodel.exchange.ExchangeItemSummaryViewModel(
                    viewModelCImpl.submitExchangeItemUseCase(),
                    viewModelCImpl.confirmExchangeUseCase(),
                    viewModelCImpl.updateExchangeActionUseCase(),
                    viewModelCImpl.fetchOrderItemExchange(),
                    viewModelCImpl.fetchExchangeSettings(),
                    viewModelCImpl.abortExchangeItem(),
                    viewModelCImpl.clearExchangeUseCase(),
                    viewModelCImpl.abortExchangeUseCase()) as T

                // The only branch that takes cancelExchangeItemUseCase and updateOrderExchange.
                15 -> return `in`.zennobex.android.presentation.viewmodel.exchange.ExchangeItemViewModel(
                    viewModelCImpl.updateOrderExchange(),
                    viewModelCImpl.fetchExchangeSettings(),
                    viewModelCImpl.abortExchangeItem(),
                    viewModelCImpl.submitExchangeItem(),
                    viewModelCImpl.cancelExchangeItemUseCase(),
                    viewModelCImpl.clearExchangeUseCase(),
                    viewModelCImpl.abortExchangeUseCase()) as T

                // Eight exchange use cases; createExchangeUseCase is shared only with case 49.
                16 -> return `in`.zennobex.android.presentation.viewmodel.exchange.FetchExchangeableSizeViewModel(
                    viewModelCImpl.createExchangeUseCase(),
                    viewModelCImpl.submitExchangeItem(),
                    viewModelCImpl.updateExchangeActionUseCase(),
                    viewModelCImpl.fetchOrderItemExchange(),
                    viewModelCImpl.fetchExchangeSettings(),
                    viewModelCImpl.abortExchangeItem(),
                    viewModelCImpl.clearExchangeUseCase(),
                    viewModelCImpl.abortExchangeUseCase()) as T

                // The filter repository comes straight from the application component and is cast
                // at runtime, with no helper method in between.
                17 -> return `in`.zennobex.android.plpfilters.ui.viewmodels.PlpFilterViewModel(
                    ApplicationComponentImpl.getProvideFilterRepositoryProvider(singletonCImpl)
                        .get() as PlpFilterRepository) as T

                // FilterSummaryBuilder is passed as a reference without construction, while
                // GenieFilterConverter is built anew for each ViewModel.
                18 -> return `in`.zennobex.android.hsplp.ui.viewmodel.GenieViewModel(viewModelCImpl.genieDataUseCase(),
                    GenieFilterConverter(), FilterSummaryBuilder) as T

                // All three checkout use cases read the application-level CheckoutRepository.
                19 -> return `in`.zennobex.android.hscheckout.viewmodel.HSCheckoutViewModel(viewModelCImpl.placeOrderUseCase(),
                    viewModelCImpl.initDortaRixUseCase(),
                    viewModelCImpl.shopfloCheckoutUseCase()) as T

                20 -> return `in`.zennobex.android.hscheckout.viewmodel.HSPaymentViewModel(viewModelCImpl.markOrderFailUseCase(),
                    viewModelCImpl.checkPaymentStatusUseCase(),
                    viewModelCImpl.orderConfirmationUseCase()) as T

                // Its single use case is created by ApplicationComponentImpl, not by a helper in
                // this class.
                21 -> return `in`.zennobex.android.hscheckout.viewmodel.HSShopFloViewModel(
                    ApplicationComponentImpl.createShopfloDoneUseCase(singletonCImpl)) as T

                // The two validators need no dependencies and are constructed inline; the OTP and
                // account use cases share the cached customer-info repository.
                22 -> return `in`.zennobex.android.viewmodel.customerinfo.LoginChildViewModel(
                    dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)),
                    viewModelCImpl.sendOTPUseCase(),
                    viewModelCImpl.uriPathOtpUseCase(),
                    ValidateEmailUseCase(),
                    ValidateMobileUseCase(),
                    viewModelCImpl.accountMobileUseCase()) as T

                // Needs only the Application and a logout use case.
                23 -> return `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel(
                    dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)),
                    viewModelCImpl.logoutUseCase()) as T

                // Ten arguments: the Application, three inline validators, and six use cases over
                // the customer-info repository, including the domain select-address use case.
                24 -> return `in`.zennobex.android.viewmodel.customerinfo.ManageAddressViewModel(
                    dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)),
                    viewModelCImpl.saveNewAddressUseCase(),
                    ValidateMobileUseCase(), ValidatePinCodeUseCase(), ValidateBasicUseCase(),
                    viewModelCImpl.checkPincodeUseCase(),
                    viewModelCImpl.checkPincodeExchangeUseCase(),
                    viewModelCImpl.updateAddressUseCase(),
                    viewModelCImpl.selectAddressUseCase(),
                    viewModelCImpl.saveNewAddressCartUseCase()) as T

                // Shares sendOTPUseCase and uriPathOtpUseCase with case 22, each as a new object.
                25 -> return `in`.zennobex.android.viewmodel.customerinfo.OtpVerificationViewModel(
                    dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)),
                    viewModelCImpl.sendOTPUseCase(),
                    viewModelCImpl.verifyOtpUseCase(),
                    viewModelCImpl.deleteVerifyUseCase(),
                    viewModelCImpl.uriPathOtpUseCase()) as T

                // Shares orderConfirmationUseCase with case 20.
                26 -> return `in`.zennobex.android.hscheckout.viewmodel.OrderConfirmationViewModel(
                    viewModelCImpl.orderConfirmationUseCase()) as T

                // The only exchange ViewModel that gets neither abortExchangeItem nor
                // fetchOrderItemExchange.
                27 -> return `in`.zennobex.android.presentation.viewmodel.exchange.ExchangeAbortedViewModel(
                    viewModelCImpl.clearExchangeUseCase(),
                    viewModelCImpl.abortExchangeUseCase(),
                    viewModelCImpl.fetchExchangeSettings()) as T

                // The mapper is built inline with no dependencies.
                28 -> return `in`.zennobex.android.presentation.viewmodel.orders.listing.OrdersViewModel(
                    viewModelCImpl.ordersListingUseCase(),
                    OrderListingMapper()) as T

                // Built from the genie metadata use case alone.
                29 -> return `in`.zennobex.android.hsplp.ui.viewmodel.PLPGenieViewModel(viewModelCImpl.genieMetadataUseCase()) as T

                // Shares the cached ProductRepository with case 33.
                30 -> return `in`.zennobex.android.hspdp.ui.viewmodel.PinCodeSelectionViewModel(viewModelCImpl.verifyPinCodeUseCase()) as T

                // Product repository branch: reading the product API provider builds the service
                // through case 32 on first use.
                31 -> {
                    val apiService = viewModelCImpl.provideProductApiInterfaceProvider.get()
                    return ProductRepositoryImpl(apiService) as T
                }

                // The product API uses getNetworkModule2 rather than the general network module.
                32 -> return ProvideProductApiFactory.provideProductApi(
                    ApplicationComponentImpl.getNetworkModule2(singletonCImpl),
                    ApplicationComponentImpl.getRetrofitProvider(singletonCImpl).get() as RetrofitProvider) as T

                // Trace: productPageUseCases builds five use cases over one ProductRepository,
                // getProductRecommendationsUseCase adds a sixth, GetDefaultSkuUseCase is inline,
                // the two wish-list use cases share the cached wish-list repository, and
                // add-to-cart reuses the product repository.
                33 -> return `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel(viewModelCImpl.productPageUseCases(),
                    viewModelCImpl.getProductRecommendationsUseCase(), GetDefaultSkuUseCase(),
                    viewModelCImpl.wishListUseCase(),
                    viewModelCImpl.removeWishListUseCase(),
                    viewModelCImpl.addToCartUseCase()) as T

                // Wish-list repository branch: the first call also builds the service through case
                // 35.
                34 -> {
                    val service = viewModelCImpl.provideWishListApiInterfaceProvider.get()
                    return WishListRepositoryImpl(service) as T
                }

                // The wish-list service is built from the wish-list module.
                35 -> return WishListApiServiceFactory.provideWishListApiService(
                    ApplicationComponentImpl.getWishListModule(singletonCImpl),
                    ApplicationComponentImpl.getRetrofitProvider(singletonCImpl).get() as RetrofitProvider) as T

                // Mixes sources: three use cases come from application-level providers, each cast
                // at runtime; the rest come from helpers over this component's cached wish-list
                // and doorway repositories and the application-level PLP repository.
                36 -> return `in`.zennobex.android.hsplp.ui.viewmodel.ProductListViewModel(
                    dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)),
                    viewModelCImpl.plpAndBoutiqueUseCases(),
                    ApplicationComponentImpl.getProvideGetListPageItemsUseCaseProvider(singletonCImpl)
                        .get() as FilterUseCase,
                    ApplicationComponentImpl.getProvideAppliedFiltersUseCaseProvider(singletonCImpl).get() as ListingUseCase,
                    ApplicationComponentImpl.getProvideGetStickyFiltersUseCaseProvider(singletonCImpl)
                        .get() as SearchUseCase,
                    viewModelCImpl.wishListUseCase(),
                    viewModelCImpl.removeWishListUseCase(),
                    viewModelCImpl.getDoorwaysUseCase(),
                    viewModelCImpl.getAutoShowUseCase(),
                    viewModelCImpl.setAutoShowUseCase()) as T

                // Doorway repository branch: the first call builds the service through case 38.
                37 -> {
                    val service = viewModelCImpl.getDoorwayAPIServiceProvider.get()
                    return DoorwaysRepositoryImpl(service) as T
                }

                // The doorway service is built from the doorways module.
                38 -> return DoorwayServiceFactory.provideDoorwayService(
                    ApplicationComponentImpl.getDoorwaysModule(singletonCImpl),
                    ApplicationComponentImpl.getRetrofitProvider(singletonCImpl).get() as RetrofitProvider) as T

                // Takes only the auto-show getter and setter, the same pair ProductListViewModel
                // receives.
                39 -> return `in`.zennobex.android.viewmodel.plp.ProductListingViewModel(viewModelCImpl.getAutoShowUseCase(),
                    viewModelCImpl.setAutoShowUseCase()) as T

                // Three promo use cases, each new and each built over the promos repository from
                // ApplicationComponentImpl.
                40 -> return `in`.zennobex.android.presentation.viewmodel.promos.PromoViewModel(
                    viewModelCImpl.getPromosByLocationUseCase(),
                    viewModelCImpl.applyPromoUseCase(),
                    viewModelCImpl.getPromosUseCase()) as T

                // Thirteen ratings and NPS use cases, each a new object with the UI-thread
                // scheduler and the ratings repository.
                41 -> return `in`.zennobex.android.presentation.viewmodel.ratings.RatingsViewModel(
                    viewModelCImpl.getRatingsUseCase(),
                    viewModelCImpl.getRatingBySkuUseCase(),
                    viewModelCImpl.checkLowRatingUseCase(),
                    viewModelCImpl.submitReviewsUseCase(),
                    viewModelCImpl.submitRatingUseCase(),
                    viewModelCImpl.validateNpsUseCase(),
                    viewModelCImpl.getNpsStatusUseCase(),
                    viewModelCImpl.clearRatingsUseCase(),
                    viewModelCImpl.saveRatingsResponseUseCase(),
                    viewModelCImpl.getRatingQuestionsUseCase(),
                    viewModelCImpl.getRatingsSummaryUseCase(),
                    viewModelCImpl.sendNpsUseCase(),
                    viewModelCImpl.getNpsConfigUseCase()) as T

                // Three validators are built inline; only registerUseCase touches the
                // customer-info repository.
                42 -> return `in`.zennobex.android.viewmodel.customerinfo.RegisterViewModel(
                    dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)),
                    viewModelCImpl.registerUseCase(),
                    ValidateBasicUseCase(),
                    ValidateEmailUseCase(),
                    ValidateMobileUseCase()) as T

                // Receives the holder from returnsVerifyUseCase, which wraps the cached
                // ReturnsRepository.
                43 -> return `in`.zennobex.android.viewmodel.ReturnsVerifyViewModel(viewModelCImpl.returnsVerifyUseCase()) as T

                // Returns repository branch: the first call builds the service through case 45.
                44 -> {
                    val service = viewModelCImpl.provideReturnsApiServiceProvider.get()
                    return ReturnsRepositoryImpl(service) as T
                }

                // The returns API reuses the general network module.
                45 -> return ProvideReturnsApiFactory.provideReturnsApi(
                    ApplicationComponentImpl.getNetworkModule(singletonCImpl),
                    ApplicationComponentImpl.getRetrofitProvider(singletonCImpl).get() as RetrofitProvider) as T

                // Shares the cached ReturnsRepository with case 43.
                46 -> return `in`.zennobex.android.viewmodel.SampleInvoiceViewModel(viewModelCImpl.sampleInvoiceUseCase()) as T

                // Built the same way as case 8, but registered under a different ViewModel class.
                47 -> return `in`.zennobex.android.viewmodel.GetComponentsViewModel(viewModelCImpl.getComponentsUseCase()) as T

                // Four exchange use cases; no create, clear or abort-exchange use case is passed
                // here.
                48 -> return `in`.zennobex.android.presentation.viewmodel.exchange.OrderExchangeViewModel(
                    viewModelCImpl.fetchOrderItemExchange(),
                    viewModelCImpl.submitExchangeItem(),
                    viewModelCImpl.fetchExchangeSettings(),
                    viewModelCImpl.abortExchangeItem()) as T

                // Like case 48, plus createExchangeUseCase at the front.
                49 -> return `in`.zennobex.android.presentation.viewmodel.exchange.SelectReasonViewModel(
                    viewModelCImpl.createExchangeUseCase(),
                    viewModelCImpl.fetchOrderItemExchange(),
                    viewModelCImpl.submitExchangeItem(),
                    viewModelCImpl.fetchExchangeSettings(),
                    viewModelCImpl.abortExchangeItem()) as T
            }
            // Reached only for an id no branch handles, for example 50; the error carries that id.
            throw AssertionError(id)
        }
    }

    /**
     * The private constructor blocks instances, so the class only serves as a holder for the
     * companion constant.
     */
    class ConstantsHolder private constructor() {

        companion object {
            /**
             * A const val is inlined into every place that reads it, so changing it requires
             * rebuilding those callers.
             */
            const val DEFAULT_ID: Int = 0
        }
    }

}
