/*
 * Thread that downloads one asset for a page URL through its owner's remote source and hands the
 * result back to the owner. Calling run directly would do the work on the calling thread, so use
 * start.
 */
package in.zennobex.android.core.webapp.resources;

import in.zennobex.android.core.webapp.model.WebAppAssetFileData;
import in.zennobex.android.remote.impl.webapp.WebAppRemoteSource;

public final class WebAppLoaderThread extends Thread {
    
    public final in.zennobex.android.core.webapp.resources.WebAppResourcesDownloader owner;
    public final String pageUrl;

    public WebAppLoaderThread(in.zennobex.android.core.webapp.resources.WebAppResourcesDownloader webAppResourceLoader, String pageUrl) {
        this.owner = webAppResourceLoader;
        this.pageUrl = pageUrl;
    }

    public final void run() {
        // The owner's repository is cast to WebAppRemoteSource, so the owner must hold that type
        // or run throws.
        WebAppAssetFileData downloadWebAsset = ((WebAppRemoteSource) this.owner.getWebAppRemoteRepository()).downloadWebAsset(this.pageUrl);
        // A null result or a null stream ends the thread without calling back into the owner.
        if (downloadWebAsset != null && downloadWebAsset.getInputStream() != null) {
            this.owner.downloadAsset(downloadWebAsset, this.pageUrl);
        }
    }
}
