/*
 * Service-scoped Hilt component that injects WebAppAssetService with a WebAppResourcesDownloader.
 * The constructor wires three memoized providers. Each goes through SwitchingProvider, which calls
 * back into this component's factory methods, and those read shared SharedPreferences, Gson,
 * logger and application-context bindings from the application component. The downloader uses the
 * database and mapper providers, and the mapper uses the database provider, so within one
 * component each object is created at most once and then shared.
 */
package in.zennobex.android.application;

import android.app.Service;

import in.zennobex.android.core.webapp.resources.WebAppResourcesDownloader;
import in.zennobex.android.core.webapp.resources.WebAppResourcesMapper;
import in.zennobex.android.core.webapp.store.WebAppAssetsDB;
import in.zennobex.android.ui.webapp.WebAppAssetService;

public final class ServiceCImpl extends ServiceBase {
  private final ApplicationComponentImpl singletonCImpl;

  /**
   * This self-reference is handed to each SwitchingProvider so that its get() can reach this
   * component's private factory methods.
   */
  private final ServiceCImpl serviceCImpl = this;

  private dagger.internal.Provider<WebAppAssetsDB> webAppAssetsDBProvider;

  private dagger.internal.Provider<WebAppResourcesMapper> webAppResourcesMapperProvider;

  private dagger.internal.Provider<WebAppResourcesDownloader> webAppResourcesDownloaderProvider;

  // The int argument is ignored.
  public ServiceCImpl(ApplicationComponentImpl singletonCImpl, Service serviceParam, int ignored) {
    this(singletonCImpl, serviceParam);
  }

  private ServiceCImpl(ApplicationComponentImpl singletonCImpl, Service serviceParam) {
    this.singletonCImpl = singletonCImpl;


    // singletonCImpl must already be assigned here, because the providers created in initialize
    // capture it.
    initialize(serviceParam);

  }

  /**
   * Creates a new database object on every call; only the DoubleCheck wrapper in initialize makes
   * one instance shared.
   */
  private WebAppAssetsDB getWebAppAssetsDB() {
    return new WebAppAssetsDB(ApplicationComponentImpl.getSharedPreferencesProvider(singletonCImpl).get(), ApplicationComponentImpl.getGsonProvider(singletonCImpl).get());
  }

  private WebAppResourcesMapper getWebAppResourcesMapper() {
    return new WebAppResourcesMapper(webAppAssetsDBProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)), ApplicationComponentImpl.getLoggerProvider(singletonCImpl).get());
  }

  private WebAppResourcesDownloader getWebAppResourcesDownloader() {
    // On first injection, asking for the downloader builds the database and then the mapper. The
    // mapper's own request for the database returns that same memoized instance.
    return new WebAppResourcesDownloader(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationContextModule(singletonCImpl)), ApplicationComponentImpl.createWebAppRemoteSource(singletonCImpl), webAppAssetsDBProvider.get(), webAppResourcesMapperProvider.get(), ApplicationComponentImpl.getLoggerProvider(singletonCImpl).get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Service serviceParam) {
    // Each provider is wrapped by DoubleCheck.provider, and the id picks the factory method in
    // SwitchingProvider.get(): 0 is the downloader, 1 the database, 2 the mapper.
    this.webAppAssetsDBProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WebAppAssetsDB>(singletonCImpl, serviceCImpl, 1));
    this.webAppResourcesMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WebAppResourcesMapper>(singletonCImpl, serviceCImpl, 2));
    this.webAppResourcesDownloaderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WebAppResourcesDownloader>(singletonCImpl, serviceCImpl, 0));
  }

  @Override
  public void inject(WebAppAssetService webAppAssetService) {
    injectWebAppAssetService(webAppAssetService);
  }

  /**
   * Sets the public field directly and returns the same instance it was given.
   */
  private WebAppAssetService injectWebAppAssetService(WebAppAssetService instance) {
    instance.webAppResourcesDownloader = webAppResourcesDownloaderProvider.get();
    return instance;
  }

  /**
   * Maps an integer id to one factory call, so that one class backs every provider. An id outside
   * 0 to 2 throws AssertionError only when get() runs, not at construction.
   */
  public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
    private final ApplicationComponentImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl;

    private final int id;

    public SwitchingProvider(ApplicationComponentImpl singletonCImpl, ServiceCImpl serviceCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.serviceCImpl = serviceCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // in.zennobex.android.core.webapp.resources.WebAppResourcesDownloader
        return (T) serviceCImpl.getWebAppResourcesDownloader();

        case 1: // in.zennobex.android.core.webapp.store.WebAppAssetsDB
        return (T) serviceCImpl.getWebAppAssetsDB();

        case 2: // in.zennobex.android.core.webapp.resources.WebAppResourcesMapper
        return (T) serviceCImpl.getWebAppResourcesMapper();

        default: throw new AssertionError(id);
      }
    }
  }
}
