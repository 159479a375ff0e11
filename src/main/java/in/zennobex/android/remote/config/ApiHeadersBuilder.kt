/*
 * Assembles the OkHttp header set sent with API calls, resolves the API base URL and builds a
 * Chucker network-inspection interceptor. buildHeaders adds headers in layers: static client and
 * device headers, the persistent ticket, UTM headers, order attribution headers, and then QA and
 * human-detector headers. Each value is read fresh from the stores and repositories on every call.
 * Values go through addHeaderIfValid, which drops null or blank values and logs rejected ones
 * instead of throwing. The baseUrl getter is re-evaluated on every read, including inside
 * buildHeaders, so a changed stored environment takes effect on the next build.
 */
package `in`.zennobex.android.remote.config

import android.content.Context
import android.os.Build
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.core.providers.BuildTypeProvider
import `in`.zennobex.android.core.repository.OrderAttributionRepository
import `in`.zennobex.android.core.repository.UtmHeadersRepository
import `in`.zennobex.android.core.store.SessionStore
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.remote.cookies.CookieHeaderInterceptor
import `in`.zennobex.android.remote.cookies.SetCookieInterceptor
import okhttp3.Headers
import java.util.UUID
import javax.inject.Inject

class ApiHeadersBuilder(
    private val context: Context,
    private val apiHeaders: ApiHeaderValues,
    private val apiPreferencesDB: SessionStore?,
    private val utmHeadersRepository: UtmHeadersRepository?,
    private val orderAttributionDataRepository: OrderAttributionRepository?,
    val cookiesAddInterceptor: CookieHeaderInterceptor,
    val cookiesReceiverInterceptor: SetCookieInterceptor,
    private val buildTypeProvider: BuildTypeProvider,
) {

    /**
     * Every catch block below uses this logger, so as a lateinit field it must be set before
     * buildHeaders or addHeaderIfValid reach an exception path.
     */
    @Inject
    lateinit var logger: AppLogger

    /**
     * Base URL of the API; debug builds may use the stored environment host instead.
     */
    val baseUrl: String
        get() {
            // Debug builds with a non-blank stored environment override this default; release
            // builds, a null store or a blank value keep it.
            var baseUrl = "https://www.shop.example/api"
            if (buildTypeProvider.isDebug() &&
                apiPreferencesDB != null &&
                StringUtils2.isNotBlank(apiPreferencesDB.getEnvironment())
            ) {
                // The environment is read a second time here, and the non-null assertion relies on
                // the isNotBlank check above; a stored "qa.host" gets an https scheme put in front
                // of it.
                val environment = apiPreferencesDB.getEnvironment()!!
                // A stored host without a scheme is reached over https.
                baseUrl = if (environment.contains("://")) environment else "https://$environment"
            }
            return baseUrl
        }

    fun createChuckerInterceptor(): ChuckerInterceptor {
        // Collected traffic is kept for one hour and shown through a notification; each call
        // builds a new interceptor with its own collector.
        val chuckerCollector = ChuckerCollector(
            context = context,
            // Toggles visibility of the push notification
            showNotification = true,
            // Allows to customize the retention period of collected data
            retentionPeriod = RetentionManager.Period.ONE_HOUR,
        )
        return ChuckerInterceptor.Builder(context = context)
            .collector(collector = chuckerCollector)
            .build()
    }

    /**
     * Returns a new Headers object per call; AuthHeaderInterceptor calls it for each request, so
     * the request id, ticket, UTM and attribution values reflect their stores at that moment.
     */
    fun buildHeaders(): Headers {
        val headersBuilder = Headers.Builder()

        if (apiHeaders != null) {
            addHeaderIfValid(headersBuilder, "client-id", "android-client/9.7.1")
            addHeaderIfValid(headersBuilder, "client-auth-method", "v1")
            addHeaderIfValid(headersBuilder, "secret-key", apiHeaders.getSecretKey())
            addHeaderIfValid(headersBuilder, "api-version", "v2.0")
            addHeaderIfValid(headersBuilder, "device-id", apiHeaders.deviceId)
            addHeaderIfValid(headersBuilder, "install-id", apiHeaders.installId)
            addHeaderIfValid(
                headersBuilder,
                "os",
                "android_" + Build.VERSION.RELEASE,
            )
            addHeaderIfValid(headersBuilder, "appBuild", 2025071113.toString())
            addHeaderIfValid(headersBuilder, "appVersion", "9.7.1")
            addHeaderIfValid(headersBuilder, "Accept", apiHeaders.acceptHeader)
            try {
                addHeaderIfValid(
                    headersBuilder,
                    "device-type",
                    apiHeaders.deviceId,
                )
            } catch (exception: Exception) {
                logger.logException(exception)
            }
            // System.getProperty can return null, and in that case addHeaderIfValid leaves
            // User-Agent unset.
            addHeaderIfValid(headersBuilder, "User-Agent", System.getProperty("http.agent"))
            addHeaderIfValid(headersBuilder, "device-profile", apiHeaders.deviceProfile)

            // Each build gets a fresh random UUID, so no two requests share an X-Request-ID.
            addHeaderIfValid(headersBuilder, "X-Request-ID", UUID.randomUUID().toString())
        }

        // The ticket is set directly instead of through addHeaderIfValid, so a value that OkHttp
        // rejects throws out of buildHeaders instead of being logged.
        val ticket = apiPreferencesDB?.getPersistentTicket()
        if (ticket != null && StringUtils2.isNotBlank(ticket)) {
            headersBuilder.set("hs-persistent-ticket", ticket)
        }

        val utmHeaders = utmHeadersRepository

        if (utmHeaders != null) {
            var prefix = ""
            // Once the store reports that the first call has passed, every UTM header name gets a
            // "last-" prefix, so "utm-source" becomes "last-utm-source"; with no store the plain
            // names are used.
            if (apiPreferencesDB != null && !apiPreferencesDB.isHeaderFirstCall()) {
                prefix = "last-"
            }

            // Strip the scheme part of the deep link, keeping the original value on failure.
            var deepLink = utmHeaders.deeplink
            if (deepLink != null) {
                try {
                    deepLink = (
                        deepLink.split(
                            Regex("//"),
                        ).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        )[1]
                } catch (exception: Exception) {
                    logger.logException(exception)
                }
            }
            addHeaderIfValid(headersBuilder, prefix + HEADER_UTM_SOURCE_KEY, utmHeaders.utmSource)
            addHeaderIfValid(headersBuilder, prefix + HEADER_UTM_MEDIUM_KEY, utmHeaders.utmMedium)
            addHeaderIfValid(
                headersBuilder,
                prefix + HEADER_UTM_CAMPAIGN_KEY,
                utmHeaders.utmCampaign,
            )
            addHeaderIfValid(
                headersBuilder,
                prefix + HEADER_UTM_SECTION_KEY,
                utmHeaders.utmSection,
            )
            addHeaderIfValid(
                headersBuilder,
                prefix + HEADER_UTM_CONTENT_KEY,
                utmHeaders.utmContent,
            )
            addHeaderIfValid(headersBuilder, prefix + HEADER_DEEP_LINK_KEY, deepLink)
            addHeaderIfValid(headersBuilder, prefix + HEADER_UTM_PROMO_KEY, utmHeaders.utmPromo)
            addHeaderIfValid(
                headersBuilder,
                prefix + HEADER_UTM_PRODUCT_KEY,
                utmHeaders.utmProduct,
            )
            addHeaderIfValid(headersBuilder, prefix + HEADER_UTM_TERM_KEY, utmHeaders.utmTerm)
            addHeaderIfValid(headersBuilder, prefix + HEADER_UTM_GENDER_KEY, utmHeaders.utmGender)
        }

        // set order attribution data
        val orderAttributionRepository = orderAttributionDataRepository
        if (orderAttributionRepository != null) {
            // A null attribution result skips all seven attribution headers.
            val attributionData = orderAttributionRepository.getAttributionData()
            if (attributionData != null) {
                addHeaderIfValid(
                    headersBuilder,
                    "funnel",
                    attributionData.funnel,
                )
                addHeaderIfValid(
                    headersBuilder,
                    "funnel-section",
                    attributionData.funnelSection,
                )
                addHeaderIfValid(
                    headersBuilder,
                    "section",
                    attributionData.section,
                )
                addHeaderIfValid(
                    headersBuilder,
                    "gender",
                    attributionData.sortBar,
                )
                addHeaderIfValid(
                    headersBuilder,
                    "age-group",
                    attributionData.sortBarGroup,
                )
                addHeaderIfValid(
                    headersBuilder,
                    "funnel-tile",
                    attributionData.funnelTile,
                )

                var jointSubsection: String? = ""
                val delimiter = "~"
                if (delimiter.isNotBlank()) {
                    // Subsections are joined with "~", so ["a", "b"] is sent as "a~b"; a null list
                    // yields null and an empty list yields a blank string, and both leave
                    // sub-section unset.
                    jointSubsection = attributionData.subsections?.joinToString(delimiter)
                }

                addHeaderIfValid(
                    headersBuilder,
                    "sub-section",
                    jointSubsection,
                )
            }
        }

        // This reads the baseUrl getter, so the QA headers appear only when the resolved URL
        // contains "qa.", which the default URL does not.
        if (baseUrl.contains("qa.")) {
            addHeaderIfValid(headersBuilder, "x-nv", "true")
            addHeaderIfValid(
                headersBuilder,
                "x-nv-security-magic",
                apiHeaders.debugMagicSecurityKey,
            )
        }
        // The token is read once into a local so the null check and the header use the same value;
        // the two key headers are added whether or not a token is present.
        if (HdTokenManager.isN7HumanDetectorFeatureEnabled) {
            addHeaderIfValid(headersBuilder, "x-nv-hd-hl-key", apiHeaders.hdHlKey)
            addHeaderIfValid(headersBuilder, "x-nv-security-key", apiHeaders.getSecurityKey())
            val hdToken: String? = HdTokenManager.hdToken
            if (hdToken != null) {
                addHeaderIfValid(headersBuilder, "x-nv-hd-token", hdToken)
            }
        }

        return headersBuilder.build()
    }

    /**
     * Headers.Builder.set replaces any earlier value under the same name. Null or blank values are
     * skipped, and an exception from OkHttp for invalid name or value characters is logged, so
     * that header is simply left out.
     */
    fun addHeaderIfValid(headersBuilder: Headers.Builder, key: String, value: String?) {
        try {
            if (value != null && StringUtils2.isNotBlank(value)) {
                headersBuilder[key] = value
            }
        } catch (exception: Exception) {
            logger.logException(exception)
        }
    }

    companion object {
        private const val HEADER_DEEP_LINK_KEY = "deeplink"
        private const val HEADER_UTM_SOURCE_KEY = "utm-source"
        private const val HEADER_UTM_MEDIUM_KEY = "utm-medium"
        private const val HEADER_UTM_CAMPAIGN_KEY = "utm-campaign"
        private const val HEADER_UTM_SECTION_KEY = "utm-section"
        private const val HEADER_UTM_CONTENT_KEY = "utm-content"
        private const val HEADER_UTM_PRODUCT_KEY = "utm-product"
        private const val HEADER_UTM_PROMO_KEY = "utm-promo"
        private const val HEADER_UTM_GENDER_KEY = "utm-gender"
        private const val HEADER_UTM_TERM_KEY = "utm-term"
    }
}
