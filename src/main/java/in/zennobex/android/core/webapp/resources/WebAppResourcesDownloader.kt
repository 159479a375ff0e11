/*
 * Keeps web app assets on external storage in step with the remote. syncAssets waits for
 * fetchWebAppAssets and compares its hash with the one in WebAppAssetsDB. On a mismatch it saves
 * the new hash, empties the asset directory and starts one WebAppLoaderThread per URL.
 * downloadAsset writes a single asset's stream into that directory. The stored hash and the files
 * on disk are the shared state, and the downloads run after syncAssets has returned.
 */
package `in`.zennobex.android.core.webapp.resources

import android.content.Context
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.core.webapp.model.WebAppAssetFileData
import `in`.zennobex.android.core.webapp.model.WebAppAssetsData
import `in`.zennobex.android.core.webapp.repository.WebAppTag
import `in`.zennobex.android.core.webapp.store.WebAppAssetsDB
import `in`.zennobex.android.remote.impl.webapp.WebAppRemoteSource
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * syncAssets casts webAppRemoteRepository to WebAppRemoteSource, so the WebAppTag passed in must
 * be that class or a subclass of it.
 */
class WebAppResourcesDownloader(
        private val context: Context,
        private val webAppRemoteRepository: WebAppTag,
        private val webAppAssetsDB: WebAppAssetsDB,
        private val webAppResourcesMapper: WebAppResourcesMapper,
        private val logger: AppLogger
) {

    fun getWebAppRemoteRepository(): WebAppTag {
        return webAppRemoteRepository
    }

    /**
     * Copies the asset's input stream into external files under webapp/assets, named after the
     * last path segment of fileUrl; an existing file of that name is overwritten.
     */
    fun downloadAsset(assetFile: WebAppAssetFileData, fileUrl: String) {
        try {
            val fileName = WebAppResourcesMapper.getFileName(fileUrl)
            assetFile.run {
                var input: InputStream? = null
                var output: OutputStream? = null
                try {
                    // Same directory that syncAssets clears and
                    // WebAppResourcesMapper.getAssetFilePath reads from, so the three paths must
                    // stay in step.
                    val assetDir = File(context.getExternalFilesDir(null), "webapp/assets/")
                    // If the directory is still missing after mkdirs, opening the output throws an
                    // IOException, which the inner catch logs.
                    assetDir.mkdirs()
                    val created = File(assetDir.absolutePath, fileName)
                    // A 10,000-byte asset is copied as 4096, 4096 and 1808 bytes, after which read
                    // returns -1. A stream may also return fewer bytes per read.
                    val buffer = ByteArray(4096)
                    input = inputStream
                    output = FileOutputStream(created)
                    while (true) {
                        // A null stream yields a null read, which ends the copy just as a -1
                        // from a real stream does.
                        val read = input?.read(buffer)
                        if (read == null || read == -1) {
                            break
                        }
                        output.write(buffer, 0, read ?: 0)
                    }
                    output.flush()
                } catch (e: IOException) {
                    logger.logException(e)
                } finally {
                    // Streams are closed here whether or not the copy failed; an IOException from
                    // the read loop is only logged, leaving a partial file behind.
                    input?.close()
                    output?.close()
                }
            }
        } catch (e: IOException) {
            // Reached when a close in the finally block throws, since the inner catch has already
            // finished by then.
            logger.logException(e)
        }
    }

    /**
     * Will try to sync downloaded assets with the remote.
     * For that will request remote assets versions hash
     * Will compare it with the local assets hash
     * If remote assets hash equals to local assets hash will not sync else sync.
     */
    fun syncAssets() {
        // Ends the sync when the remote returns no assets, leaving the stored hash and files
        // untouched.
        var remoteAssets: WebAppAssetsData? = (webAppRemoteRepository as WebAppRemoteSource).fetchWebAppAssets()
                ?: return


        val localAssetsHash = webAppAssetsDB.getAssetsHash()
        // A stored hash of 0 means nothing was ever saved, so it never counts as a match and
        // always forces a full sync.
        if (localAssetsHash != 0L && localAssetsHash ==
                remoteAssets?.assetsHash) {
            return
        }

        // The new hash is stored before the downloads start, so a later failed download is not
        // retried until the remote hash changes.
        remoteAssets?.assetsHash?.let {
            // A null remote hash leaves the stored hash unchanged, yet the directory is still
            // cleared and every URL is downloaded again.
            webAppAssetsDB.setAssetsHash(it)
        }
        // Every file in the asset directory is deleted before new downloads begin, so stale assets
        // from an older hash do not remain.
        val assetDir = File(context.getExternalFilesDir(null), "webapp/assets/")
        if (assetDir.exists() && assetDir.isDirectory) {
            // listFiles returns null when the directory cannot be read, and then nothing is
            // deleted. Only top-level entries are removed, and the results of delete are ignored.
            val children: Array<out File?>? = assetDir.listFiles()
            children?.forEach { file ->
                if (file != null && file.exists()) {
                    file.delete()
                }
            }
        }

        //Start thread for the asset that we need to download locally.
        remoteAssets?.urls?.let { urls ->
            if (urls.isNotEmpty()) {
                // A null or empty URL list still leaves the new hash saved and the directory
                // empty.
                urls.forEach { url ->
                    try {
                        // Each URL gets its own thread; start returns at once, so syncAssets
                        // finishes before the downloads do.
                        WebAppLoaderThread(this, url).start()
                    } catch (ex: Exception) {
                        // Only a failure to start a thread lands here; errors inside a running
                        // download do not.
                        logger.logException(ex)
                    }
                }
            }
        }
    }
}
