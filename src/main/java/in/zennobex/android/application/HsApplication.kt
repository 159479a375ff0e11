/*
 * Sets up the process at startup. onCreate initializes the analytics, attribution, push and
 * remote-config SDKs, registers event-bus observers, fills app-wide singletons such as
 * preferences, screen metrics, WorkManager and Retrofit, and counts launches. The class registers
 * itself as its own activity lifecycle callback and keeps a list of live activities. It uses the
 * callbacks to dismiss the notification that opened a screen, to schedule token refresh on each
 * resume, and to release the video player and cancel token refresh once the last activity is
 * destroyed. The companion getters dereference the instance stored in onCreate, so they throw if
 * called before that point.
 */
package `in`.zennobex.android.application

import `in`.zennobex.android.db.AppPreferences
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings.Secure
import android.text.TextUtils
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.segment.analytics.Analytics
import com.segment.analytics.android.integrations.clevertap.CleverTapIntegration
import com.segment.analytics.logging.FileLogger
import `in`.zennobex.android.analytics.facebook.FacebookEventLogger
import `in`.zennobex.android.api.RetrofitApiBuilder
import `in`.zennobex.android.application.observers.AnalyticsEventObserver
import `in`.zennobex.android.application.observers.CartEventHandler
import `in`.zennobex.android.application.observers.ObserverEventDispatcher
import `in`.zennobex.android.common.helper.CleverTapHelpers.CleverTapManager
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.util.CommonPreferences
import `in`.zennobex.android.common.util.Constants
import `in`.zennobex.android.communication.CheckoutEventHandler
import `in`.zennobex.android.components.observers.CheckoutClickedEvent
import `in`.zennobex.android.components.observers.CheckoutEvent
import `in`.zennobex.android.components.observers.CartResponseEvent
import `in`.zennobex.android.components.observers.ContextBundleEvent
import `in`.zennobex.android.components.observers.EnterPincodeEvent
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.observers.OpenPromoPageEvent
import `in`.zennobex.android.components.observers.ProductWishListedEvent
import `in`.zennobex.android.components.observers.SendCartViewedEvent
import `in`.zennobex.android.components.observers.SpanClickEvent
import `in`.zennobex.android.components.time.TrueTimeClock
import `in`.zennobex.android.core.providers.UpiRefundPrefs
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.core.util.KeysProvider
import `in`.zennobex.android.db.PreferenceStore
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator
import `in`.zennobex.android.hscheckout.worker.CheckoutWorkerFactory
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.platform.DeviceTokenSender
import `in`.zennobex.android.platform.SmsRetrieverManager
import `in`.zennobex.android.remote.config.HdTokenManager
import `in`.zennobex.android.remote.service.ZennobexApiServiceFactory
import `in`.zennobex.android.util.AbiResolver
import `in`.zennobex.android.util.AppForegroundTracker
import `in`.zennobex.android.util.Foreground
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.NetUtil
import `in`.zennobex.android.util.RootChecker
import `in`.zennobex.android.widget.homepage.videoplayer.ExoPlayerManager
import `in`.zennobex.android.widget.homepage.videoplayer.VideoAnalytics
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope

class HsApplication : ApplicationBase(), Application.ActivityLifecycleCallbacks {
    /**
     * The injected fields read in the shown code (dbHelper, workerFactory, keysProvider,
     * rootChecker) are read only after super.onCreate() in onCreate; sessionTracker is read only
     * in lifecycle callbacks. Reading a lateinit field before injection fills it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var rootChecker: RootChecker

    @Inject
    lateinit var keysProvider: KeysProvider

    @Inject
    lateinit var facebookAnalytics: FacebookEventLogger

    @Inject
    lateinit var coreUtil: AppLogger

    @Inject
    lateinit var remoteService: ZennobexApiServiceFactory

    @Inject
    lateinit var smsRetrieverManager: SmsRetrieverManager

    @Inject
    lateinit var deviceTokenSender: DeviceTokenSender

    /**
     * Paired across callbacks: a refresh is scheduled on every activity resume and cancelled when
     * the last activity is destroyed.
     */
    @Inject
    lateinit var sessionTracker: HdTokenManager

    @Inject
    lateinit var dbHelper: PreferenceStore

    @Inject
    lateinit var workerFactory: CheckoutWorkerFactory

    /**
     * MultiDex has to be installed here, before classes from secondary dex files are loaded. Any
     * exception is logged and swallowed so startup continues.
     */
    override fun attachBaseContext(base: Context) {
        try {
            super.attachBaseContext(base)
            androidx.multidex.MultiDex.install(this)
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }

    /**
     * Holds activities that have been created and not yet destroyed. onActivityDestroyed treats an
     * empty list as "no screens left".
     */
    private val currentActivities = mutableListOf<Activity?>()

    companion object {
        // Assigned in onCreate. Every companion getter applies !! to it, so each one throws
        // NullPointerException if called before then.
        private var mApplication: HsApplication? = null
        @JvmStatic
        val androidId: String?
            get() = Secure.getString(mApplication!!.contentResolver, Secure.ANDROID_ID)
        @JvmStatic
        fun getInstance(): HsApplication = mApplication!!

        /**
         * The version name the package was installed with (the manifest's versionName).
         */
        @JvmStatic
        fun getAppVersion(): String? =
            mApplication!!.packageManager.getPackageInfo(mApplication!!.packageName, 0).versionName

        /**
         * The application id the app is installed under.
         */
        @JvmStatic
        fun getAppIdentifier(): String = mApplication!!.packageName

        /**
         * The value analytics properties carry when they have none, as AnalyticsDefaults.valueOrNone sends.
         */
        @JvmStatic
        fun getAnalyticsDefaultValue(): String = "none"
        // Lazily creates the install id. When the stored id is null or empty, this getter flags
        // the user as a new visitor, writes a marker key, then stores a random UUID. Later calls
        // return that stored UUID. apply() updates the in-memory preferences at once, so the read
        // on the return line already sees the new id.
        @JvmStatic
        val installId: String?
            get() {
                if (TextUtils.isEmpty(AppPreferences.getPreferences()!!.getString("installId", null))) {
                    AppPreferences.getEditor()!!.putBoolean("isNewVisitor", true)
                    AppPreferences.getEditor()!!.apply()
                    AppPreferences.getEditor()!!.putString("usersOn1_3AndHigher", "userFROM1_3AndAbove")
                    AppPreferences.getEditor()!!.apply()
                    AppPreferences.getEditor().putString("installId", UUID.randomUUID().toString()).apply()
                }
                return AppPreferences.getPreferences()!!.getString("installId", null)
            }
        // Default for the launch counter when it has never been stored.
        const val ZERO = 0
    }

    /**
     * Tracks the activity and, on Android 12 and later, cancels the notification that launched it.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivities.add(activity)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = activity.getIntent()
            if (null != intent && null != intent.extras) {
                val extras = intent.extras
                // -1 means "no notification". autoCancel and notificationId are only read when an
                // actionId extra exists, so intents without one never cancel anything.
                var notificationId = -1
                var autoCancel = true
                val actionId = extras!!.getString("actionId")
                if (actionId != null) {
                    autoCancel = extras.getBoolean("autoCancel", true)
                    notificationId = extras.getInt("notificationId", -1)
                }
                val dismissOnClick = intent.extras!!.getString("pt_dismiss_on_click", "")

                /*
                logic to dismiss notification systematically
                */
                if (autoCancel && notificationId > -1 && (null == dismissOnClick || dismissOnClick.length == 0)) {
                    val notificationManager =
                        applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(notificationId)
                }
            }
        }
    }

    /**
     * When this removal empties the list, the shared video player is released and token refresh
     * stops until an activity resumes again.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivities.remove(activity)
        if (currentActivities.isEmpty()) {
            ExoPlayerManager.release()
            sessionTracker.cancelTokenRefresh()
        }
    }

    /**
     * Clears video analytics on every pause. The CleverTap call is wrapped so any Throwable it
     * raises is ignored.
     */
    override fun onActivityPaused(activity: Activity) {
        VideoAnalytics.clearAll()
        try {
            com.clevertap.android.sdk.CleverTapAPI.onActivityPaused()
        } catch (ignored: Throwable) {
        } // Just need to ensure this can't crash
    }

    /**
     * Removes the tray notification for the pt_rating and pt_product_display push templates, using
     * the notificationId extra (getInt gives 0 when it is missing). An intent without extras
     * throws inside the try and skips this step.
     */
    override fun onActivityResumed(activity: Activity) {
        try {
            val extras = activity.intent.extras
            val notificationIdPushTemplate = extras!!.getInt("notificationId")
            if (extras != null && extras.containsKey("pt_id") && extras.getString("pt_id") == "pt_rating") {
                (activity.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(
                    notificationIdPushTemplate
                )
            }
            if (extras != null && extras.containsKey("pt_id") && extras.getString("pt_id") == "pt_product_display") {
                (activity.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(
                    notificationIdPushTemplate
                )
            }
        } catch (ignored: Throwable) {
        } // That's fine
        // Sits outside the try, so it runs on every resume even when the notification handling
        // throws.
        sessionTracker.scheduleTokenRefresh()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    /**
     * Order matters here. The Facebook, Firebase and CleverTap SDKs start before super.onCreate().
     * Injected fields are only used after super.onCreate(). mApplication is set partway through,
     * so companion getters only work from that line onward.
     */
    override fun onCreate() {
        AbiResolver.resolveCpuArch(applicationContext)
        com.clevertap.android.sdk.ActivityLifecycleCallback.register(this)
        // Guards against initializing the Facebook SDK twice.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(applicationContext)
        }
        FirebaseApp.initializeApp(this)
        CleverTapManager.initialize(this)
        super.onCreate()
        CommonPreferences.initialize(dbHelper.sharedPreferences)
        FileLogger.deleteLogFile()
        mApplication = this
        AppEventsLogger.activateApp(this)

        // All observers are tied to GlobalScope, so they live as long as the process.
        EventHub.analyticsHelper.observe(AnalyticsEventObserver)

        // Cart, checkout, pincode, promo and wishlist events all go to a single handler.
        EventHub.eventBus.observe(
            GlobalScope, listOf(
                SpanClickEvent::class.java,
                CartResponseEvent::class.java,
                EnterPincodeEvent::class.java,
                SendCartViewedEvent::class.java,
                OpenPromoPageEvent::class.java,
                CheckoutClickedEvent::class.java,
                ProductWishListedEvent::class.java,
                CheckoutEvent::class.java
            )
        ) {
            CartEventHandler.handleEvent(it)
        }

        // The cast cannot fail because the filter lists only ContextBundleEvent.
        EventHub.eventBus.observe(
            GlobalScope, listOf(
                ContextBundleEvent::class.java
            )
        ) {
            (it as ContextBundleEvent).let { event -> ProductViewedPager.onContextBundleEvent(event.context, event.bundle) }
        }

        // Common events are delivered on the main thread.
        EventHub.commonEvents.observeOnMain(GlobalScope, ObserverEventDispatcher)

        // Setup Analytics
        Analytics.setSingletonInstance(
            Analytics.Builder(this, keysProvider.getAnalyticsKey(false))
                .defaultApiHost("segment.storefront.example/batch")
                .use(CleverTapIntegration.FACTORY)
                .build()
        )
        // Remote config for the "firebase" namespace with default settings. fetch takes a cache
        // expiry in seconds: 30 minutes gives 1800, so a fetch within 1800 seconds of the last one
        // is served from cache. activate() then applies whatever values have already been fetched.
        val firebaseRemoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase")
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.ensureInitialized()
        firebaseRemoteConfig.fetch(TimeUnit.MINUTES.toSeconds(30))
        firebaseRemoteConfig.activate()

        // The CleverTap id becomes the Firebase Analytics user id once CleverTap has one.
        CleverTapManager.clevertapAPI?.getCleverTapID { cleverTapId: String? ->
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(this@HsApplication).setUserId(cleverTapId)
        }
        // Registered only here, so activities created earlier in startup are not added to
        // currentActivities.
        registerActivityLifecycleCallbacks(this)
        CartQuantityManager.initialize(this)
        // Starts syncing a network-based clock.
        TrueTimeClock.getInstance().syncTrueTime()

        // Reads the raw key rather than installId, because the getter would create the id and make
        // every launch look like a repeat. A missing id therefore marks this as a first install.
        AppPreferences.setFirstInstallStatus(TextUtils.isEmpty(AppPreferences.getPreferences()!!.getString("installId", null)))
        AppUtils.init(applicationContext)
        // Screen metrics are read app-wide from here on.
        val displayMetrics = resources.displayMetrics
        ScreenMetrics.screenWidth = displayMetrics.widthPixels
        ScreenMetrics.screenHeight = displayMetrics.heightPixels
        ScreenMetrics.density = displayMetrics.density
        ScreenMetrics.dpi = displayMetrics.densityDpi
        // Later network and refund helpers read their context and preferences from these static
        // setters.
        NetUtil.setAppContext(applicationContext)
        UpiRefundPrefs.setSharedPreferences(dbHelper.sharedPreferences)
        // WorkManager is initialized by hand so workers are built by the injected factory.
        // WorkManager.initialize throws IllegalStateException if WorkManager was already
        // initialized in this process.
        val conf = androidx.work.Configuration.Builder()
        conf.setWorkerFactory(workerFactory)
        androidx.work.WorkManager.initialize(this, conf.build())
        RetrofitApiBuilder.getInstance().configRetrofitClient()

        // Restores the login flag and username from preferences, defaulting to false and "".
        val userStatus = UserStatus.getInstance()
        userStatus.setLoginStatus(AppPreferences.getPreferences()!!.getBoolean("isLogin", false))
        userStatus.setUserName(AppPreferences.getPreferences()!!.getString("username", ""))
        // AppsFlyer starts without a conversion listener. Deep-link results are only logged.
        AppsFlyerLib.getInstance().init(keysProvider.getAppsFlyerKey(), null, this)
        AppsFlyerLib.getInstance().subscribeForDeepLink {
            Log.d("AppsFlyerDeepLink", "Deep link clicked: " + it.toString())
        }
        AppsFlyerLib.getInstance().start(this)
        // Failures while registering foreground tracking are logged and do not abort startup.
        try {
            AppForegroundTracker.register(this)
            // Restarts from the splash after a long time in the background.
            Foreground.getInstance(this)
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
        // Incremented once per process start. On the first launch the stored value is missing, so
        // 0 + 1 = 1 is saved.
        val appLaunchCount = AppPreferences.getPreferences()!!.getInt("app_launch_count", ZERO) + 1
        AppPreferences.getEditor()!!.putInt("app_launch_count", appLaunchCount)
        AppPreferences.getEditor()!!.apply()
        // The root check runs once at startup and its result is stored in preferences for later
        // reads.
        val rooted = rootChecker.isRooted()
        AppPreferences.setRooted(rooted)
        ReactApplicationManager.getInstance().initReactInstanceManager(this)
        CheckoutEventsCommunicator.observeCheckoutEvents(GlobalScope, CheckoutEventHandler())
        CleverTapManager.resetCallbacks()
    }
}
