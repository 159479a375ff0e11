package in.zennobex.android.core.webapp.repository;

import in.zennobex.android.core.webapp.model.WebAppAssetFileData;
import in.zennobex.android.core.webapp.model.WebAppAssetsData;

/**
 * The web app's remote source: the list of asset URLs with its hash, and one asset's download.
 */
public interface WebAppTag {

    WebAppAssetsData fetchWebAppAssets();

    WebAppAssetFileData downloadWebAsset(String downloadUrl);
}
