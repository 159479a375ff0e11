/*
 * Lazily builds each Retrofit service interface from the shared RetrofitProvider and caches it, so
 * repeated getter calls return the same instance. A getter returns null while the provider yields
 * no Retrofit, and since nothing is cached it tries again on the next call. clearServices drops
 * all ten cached services and resets the provider's Retrofit, so the next getter call builds
 * against the new one. resetRetrofit only resets cookies and keeps the cached services.
 */
package `in`.zennobex.android.remote.service

import `in`.zennobex.android.remote.config.RetrofitProvider

class ZennobexApiServiceFactory(private val retrofitProvider: RetrofitProvider) {

    /**
     * Each field stays null until its getter first receives a non-null Retrofit, and goes back to
     * null when clearServices runs.
     */
    private var brandsService: BrandsService? = null
    private var ratingsService: RatingsService? = null
    private var exchangeService: ExchangeService? = null
    private var promosService: PromosService? = null
    private var departmentService: DepartmentService? = null
    private var webAppService: WebAppService? = null
    private var ordersService: OrdersService? = null
    private var n7TokenApiService: N7ApiService? = null
    private var carouselApiService: CarouselApiService? = null
    private var appRatingsApiService: AppRatingApiService? = null



    /**
     * Every getter follows this pattern: it builds the service on the first call that finds the
     * field null, then returns the cached instance until clearServices runs.
     */
    fun getBrandsService(): BrandsService? {
        if (brandsService == null)
            brandsService = retrofitProvider.getRetrofit()?.create(BrandsService::class.java)
        return brandsService
    }

    fun getRatingsService(): RatingsService? {
        if (ratingsService == null)
            ratingsService = retrofitProvider.getRetrofit()?.create(RatingsService::class.java)
        return ratingsService
    }

    fun getExchangeService(): ExchangeService? {
        if (exchangeService == null)
            exchangeService =
                retrofitProvider.getRetrofit()?.create(ExchangeService::class.java)
        return exchangeService
    }

    fun getPromosService(): PromosService? {
        if (promosService == null)
            promosService = retrofitProvider.getRetrofit()?.create(PromosService::class.java)
        return promosService
    }

    fun getDepartmentService(): DepartmentService? {
        if (departmentService == null)
            departmentService =
                retrofitProvider.getRetrofit()?.create(DepartmentService::class.java)
        return departmentService
    }

    fun getWebAppService(): WebAppService? {
        if (webAppService == null)
            webAppService =
                retrofitProvider.getRetrofit()?.create(WebAppService::class.java)
        return webAppService
    }

    fun getOrdersService(): OrdersService? {
        if (ordersService == null)
            ordersService = retrofitProvider.getRetrofit()?.create(OrdersService::class.java)
        return ordersService
    }

    /**
     * time is used only when the service is first built: getN7ApiService(100) followed by
     * getN7ApiService(200) both return the service created from getN7Retrofit(100), until
     * clearServices runs.
     */
    fun getN7ApiService(time: Long): N7ApiService? {
        if (n7TokenApiService == null)
            n7TokenApiService =
                retrofitProvider.getN7Retrofit(time)?.create(N7ApiService::class.java)
        return n7TokenApiService
    }

    fun getCarouselApiService(): CarouselApiService? {
        if (carouselApiService == null)
            carouselApiService =
                retrofitProvider.getRetrofit()?.create(CarouselApiService::class.java)
        return carouselApiService
    }

    fun getAppRatingsApiService(): AppRatingApiService? {
        if (appRatingsApiService == null)
            appRatingsApiService =
                retrofitProvider.getRetrofit()?.create(AppRatingApiService::class.java)
        return appRatingsApiService
    }

    /**
     * Methods to reset the services and Retrofit.
     */
    @Synchronized
    fun clearServices(){
        brandsService = null
        ratingsService = null
        exchangeService = null
        promosService = null
        departmentService = null
        webAppService = null
        ordersService = null
        n7TokenApiService = null
        // carouselApiService is cleared here too, so it picks up the new Retrofit after a reset.
        carouselApiService = null
        appRatingsApiService =null
        // The services are dropped before the provider resets, so later getter calls create
        // services from the new Retrofit.
        retrofitProvider.resetRetrofit()
    }

    /**
     * Need to reset to reset the cookies on retrofit
     */
    @Synchronized
    fun resetRetrofit(){
        // Cached services are kept; only the provider's resetCookies runs.
        retrofitProvider.resetCookies()
    }
}
