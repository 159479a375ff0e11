/*
 * Loads the app config and customer info together for the splash screen and reports both to one
 * callback. run opens a supervisorScope and hands it to the loader, which starts both fetches as
 * IO coroutines and then awaits them in turn. Each fetcher logs any exception and returns null
 * instead. One failure therefore does not stop the other fetch, and the callback gets null in
 * place of the failed value.
 */
package `in`.zennobex.android.viewmodel

import `in`.zennobex.android.api.factory.CustomerInfoApiFactory
import `in`.zennobex.android.api.factory.HomePageApiFactory
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.awaitSingle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

class SplashDataCoroutine (private val callback: SplashViewModel.ConfigLoginCallback){
    suspend fun run() {

        supervisorScope {
            val loader = SplashDataLoader(callback)
            loader.load(this)
        }
    }


     class SplashDataLoader(private val callback: SplashViewModel.ConfigLoginCallback) {

suspend fun load(scope: CoroutineScope) {
    val appConfig = scope.async(Dispatchers.IO) {
        AppConfigFetcher().fetch()
    }

    val customerInfo = scope.async(Dispatchers.IO) {
        CustomerInfoFetcher().fetch()
    }

    // Called only after both awaits finish, and either argument may be null.
    callback.onConfigAndLogin(
        appConfig.await(),
        customerInfo.await()
    )
}


    class AppConfigFetcher{
        suspend fun fetch() = try {
            HomePageApiFactory.getInstance().hardUpdate.awaitSingle()
        } catch (e: Exception) {
            CrashLogger.logException(e)
            null
        }
    }

    class CustomerInfoFetcher{
        suspend fun fetch() = try {
            CustomerInfoApiFactory.getInstance().customerInfoApi.customerInfoSingle.awaitSingle()
        } catch (e: Exception) {
            CrashLogger.logException(e)
            null
        }
    }
    }
}
