/*
 * Assembles the application component. It takes a required application-context module, creates
 * default instances of the twelve other modules, and passes all thirteen to
 * ApplicationComponentImpl. Only the context module has a setter, so every other module is a
 * freshly constructed default on the first build.
 */
package in.zennobex.android.application;

import dagger.internal.Preconditions;
import in.zennobex.android.cache.di.CacheModule;
import in.zennobex.android.di.Injector;
import in.zennobex.android.di.module.ActivityModule;
import in.zennobex.android.di.module.NetworkModule;
import in.zennobex.android.di.module.StorageModule;
import in.zennobex.android.doorways.di.DoorWaysDi;
import in.zennobex.android.hscart.di.CartNetworkModule;
import in.zennobex.android.hscheckout.di.CheckoutModule;
import in.zennobex.android.hspdp.di.DiModule;
import in.zennobex.android.plpfilters.di.PlpModule;
import in.zennobex.android.wishlist.di.WishListModule;

@SuppressWarnings("ALL")
public final class AppComponentBuilder {
    /**
     * These fields stay null until build() fills them and keep those instances afterwards, so a
     * second build() reuses the module objects created by the first.
     */
    private ActivityModule analyticsProvider;
    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;
    private CacheModule cacheModule;
    private CartNetworkModule cartNetworkModule;
    private NetworkModule coreProvider;
    private DoorWaysDi doorwaysModule;
    private PlpModule filterNetworkModule;
    private CheckoutModule hSCheckoutNetworkModule;
    private Injector networkModule;
    private DiModule networkModule2;
    private in.zennobex.android.hsplp.di.DiModule pLPNetworkModule;
    private StorageModule remoteProvider;
    private WishListModule wishListModule;

    public AppComponentBuilder(final int unused) {
        this();
    }

    private AppComponentBuilder() {
    }

    /**
     * Must be called before build(), because this is the only module without a default. The value
     * is stored without a null check.
     */
    public final void applicationContextModule(final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    @SuppressWarnings("deprecation")
    public final ApplicationComponentImpl build() {
        if (analyticsProvider == null)
            this.analyticsProvider = new ActivityModule();
        // Throws if applicationContextModule is null. This check comes after analyticsProvider is
        // assigned, so a failed build still leaves that default in place.
        Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
        if (cacheModule == null)
            this.cacheModule = new CacheModule();
        if (cartNetworkModule == null)
            this.cartNetworkModule = new CartNetworkModule();
        if (coreProvider == null)
            this.coreProvider = new NetworkModule();
        if (doorwaysModule == null)
            this.doorwaysModule = new DoorWaysDi();
        if (filterNetworkModule == null)
            this.filterNetworkModule = new PlpModule();
        if (hSCheckoutNetworkModule == null)
            this.hSCheckoutNetworkModule = new CheckoutModule();
        if (networkModule == null)
            this.networkModule = new Injector();
        if (networkModule2 == null)
            this.networkModule2 = new DiModule();
        if (pLPNetworkModule == null)
            this.pLPNetworkModule = new in.zennobex.android.hsplp.di.DiModule();
        if (remoteProvider == null)
            this.remoteProvider = new StorageModule();
        if (wishListModule == null)
            this.wishListModule = new WishListModule();
        // The arguments are positional and must follow the ApplicationComponentImpl constructor's
        // order; the trailing 0 only selects that constructor's overload.
        return new ApplicationComponentImpl(analyticsProvider, applicationContextModule, cacheModule, cartNetworkModule, coreProvider, doorwaysModule, filterNetworkModule, hSCheckoutNetworkModule, networkModule, networkModule2, pLPNetworkModule, remoteProvider, wishListModule, 0);
    }
}
