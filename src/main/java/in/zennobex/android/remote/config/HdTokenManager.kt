/*
 * Gets a token from a response header of an N7 service call and stores it in the companion field
 * hdToken, which any code can read. When the Remote Config flag is on, runWithHdToken runs its
 * action only after a token arrives; otherwise it runs the action straight away.
 * scheduleTokenRefresh refetches every 8 minutes with no action. fetchHdToken retries its own
 * failures, and when it gives up it stops the periodic refresh.
 */
package `in`.zennobex.android.remote.config

import android.content.Context
import android.widget.Toast
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import `in`.zennobex.android.remote.service.ZennobexApiServiceFactory
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HdTokenManager(
    private val context: Context,
    private val zennobexApiServiceFactory: ZennobexApiServiceFactory,
) {

    private var disposable: Disposable? = null
    /**
     * Counts consecutive failed attempts across recursive calls and the periodic refresh; it is
     * reset only when a token is received.
     */
    private var retryCount = 0
    private val TAG = "javaClass"

    companion object {
        private const val HD_TOKEN_HEADER = "x-nv-hd-token"
        @JvmStatic
        var hdToken: String? = null
        /**
         * Read once when the companion is initialised, so a later Remote Config fetch does not
         * change it for the rest of the process.
         */
        val isN7HumanDetectorFeatureEnabled =
            FirebaseRemoteConfig.getInstance().getBoolean(N7_HD_FEATURE_KEY)

        /** Remote Config key names. */
        private const val N7_HD_FEATURE_KEY = "n7_human_detector_enabled"
        private const val N7_TIMEOUT_KEY = "n7_timeout_seconds"
    }

    fun fetchHdToken(runnable: Runnable?) {
        // If the factory returns null, no request is sent and the runnable is never run.
        val service = zennobexApiServiceFactory.getN7ApiService(
            FirebaseRemoteConfig.getInstance().getLong(N7_TIMEOUT_KEY)
        )
        service?.getLatestHDToken()?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // Overwrites the shared token, even with null when the header is absent.
                hdToken = response.headers()[HD_TOKEN_HEADER]
                if (hdToken != null) {
                    retryCount = 0
                    runnable?.run()
                } else {
                    // With retryCount 0, 1 and 2 a new request is sent, so there are at most four
                    // attempts; on the fourth failure retryCount is 3 and the manager gives up.
                    if (retryCount < 3) {
                        retryCount++
                        fetchHdToken(runnable)
                    } else {
                        cancelTokenRefresh()
                        // The toast is shown only for calls that carry an action, so the periodic
                        // refresh, which passes null, fails silently.
                        runnable?.let {
                            Toast.makeText(
                                context,
                                "Our systems are acting up..!!! Please try after some time",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (retryCount < 3) {
                    retryCount++
                    fetchHdToken(runnable)
                } else {
                    cancelTokenRefresh()
                    runnable?.let {
                        Toast.makeText(
                            context,
                            "Our systems are acting up..!!! Please try after some time",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        })
    }

    fun runWithHdToken(runnable: Runnable) {
        if (isN7HumanDetectorFeatureEnabled) {
            fetchHdToken(runnable)
        } else {
            runnable.run()
        }
    }

    fun scheduleTokenRefresh() {
        // The null check stops a second call from starting another interval while one is active.
        if (isN7HumanDetectorFeatureEnabled && disposable == null) {
            // Refresh the token every 8 minutes
            disposable = Observable
                .interval(TimeUnit.MINUTES.toMillis(8), TimeUnit.MINUTES.toMillis(8), TimeUnit.MILLISECONDS)
                .repeat()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    fetchHdToken(null)
                }
        }
    }

    fun cancelTokenRefresh() {
        disposable?.dispose()
        // Clearing the field lets scheduleTokenRefresh start a new interval later.
        disposable = null
    }

}
