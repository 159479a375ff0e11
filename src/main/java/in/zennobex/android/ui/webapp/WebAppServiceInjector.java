/*
 * WebAppAssetService.onCreate casts its generated component to this type.
 */
package in.zennobex.android.ui.webapp;

/**
 * Implemented by the service component for WebAppAssetService.
 */
public interface WebAppServiceInjector {

    void inject(WebAppAssetService service);
}
