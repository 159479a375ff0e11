/*
 * Abstract service-scoped Hilt component type, adding the web-app service injector to Hilt's
 * service component contract.
 */
package in.zennobex.android.application;

import in.zennobex.android.ui.webapp.WebAppServiceInjector;

public abstract class ServiceBase implements dagger.hilt.internal.GeneratedComponent,
    dagger.hilt.android.components.ServiceComponent,
    WebAppServiceInjector {
}
