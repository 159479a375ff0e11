/*
 * Creates its Hilt component lazily, injects the downloader in onCreate, and starts one sync
 * thread per start request. Each thread stops the service with its own start id, so the service
 * ends once the thread for the latest start finishes.
 */
package in.zennobex.android.ui.webapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import in.zennobex.android.core.webapp.resources.WebAppResourcesDownloader;

/**
 * Hilt service that brings the web app's downloaded assets in line with the remote set: each start
 * runs WebAppResourcesDownloader.syncAssets off the main thread, then stops the service.
 */
public class WebAppAssetService extends Service implements GeneratedComponentManagerHolder {

    /**
     * volatile lets the double-checked creation in componentManager() publish a fully built
     * manager to other threads.
     */
    private volatile ServiceComponentManager componentManager;

    public WebAppResourcesDownloader webAppResourcesDownloader;

    @Override
    public ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        ((WebAppServiceInjector) generatedComponent()).inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new Thread(() -> {
            try {
                webAppResourcesDownloader.syncAssets();
            } finally {
                // In finally so a throwing sync still stops the service; stopSelf(startId) does
                // nothing if a newer start has arrived since.
                stopSelf(startId);
            }
        }).start();
        // A process killed mid-sync does not get the service restarted; the next explicit start
        // syncs again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
