/*
 * Builds one shared OkHttp client and a Retrofit client on top of it, aimed at either the default
 * API host or a host stored in preferences. Every call passes through an interceptor that replaces
 * its headers with a freshly built set (client identity, device data, tokens, utm and attribution
 * values). For GET requests it may append a one-shot tile query parameter; otherwise it fires a
 * separate latency probe whose reply sets the stored device profile. Several values are consumed
 * once: preference flags and tile ids are cleared after the first request that uses them. After a
 * host switch, environmentChanged calls makeNull on each API factory, and createRetrofitClient
 * must run again to rebuild the Retrofit client for the new base URL.
 */
package in.zennobex.android.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import in.zennobex.android.api.cookies.CookiesAddInterceptor;
import in.zennobex.android.api.cookies.CookiesReceiverInterceptor;
import in.zennobex.android.api.cookies.HSCookieStore;
import in.zennobex.android.api.factory.AccountCardApiFactory;
import in.zennobex.android.api.factory.AutocompleteApiFactory;
import in.zennobex.android.api.factory.BoutiquePLPApiFactory;
import in.zennobex.android.api.factory.BoutiquesApiFactory;
import in.zennobex.android.api.factory.CarouselApiFactory;
import in.zennobex.android.api.factory.CheckoutApiFactory;
import in.zennobex.android.api.factory.CollectionsApiFactory;
import in.zennobex.android.api.factory.CustomerInfoApiFactory;
import in.zennobex.android.api.factory.DepartmentSearchApiFactory;
import in.zennobex.android.api.factory.FilterApiFactory;
import in.zennobex.android.api.factory.HomePageApiFactory;
import in.zennobex.android.api.factory.ITCApiFactory;
import in.zennobex.android.api.factory.KidsApiFactory;
import in.zennobex.android.api.factory.LatencyApiFactory;
import in.zennobex.android.api.factory.LoadDepartmentApiFactory;
import in.zennobex.android.api.factory.MomentsApiFactory;
import in.zennobex.android.api.factory.OrderReturnApiFactory;
import in.zennobex.android.api.factory.OrderTrackingApiFactory;
import in.zennobex.android.api.factory.OrdersApiFactory;
import in.zennobex.android.api.factory.PayUApiFactory;
import in.zennobex.android.api.factory.ProductApiFactory;
import in.zennobex.android.api.factory.RecommendationApiFactory;
import in.zennobex.android.api.factory.ResetPasswordApiFactory;
import in.zennobex.android.api.factory.ResourcesApiFactory;
import in.zennobex.android.api.factory.ReturnsApiFactory;
import in.zennobex.android.api.factory.SearchApiFactory;
import in.zennobex.android.api.factory.ShoppingCartApiFactory;
import in.zennobex.android.api.factory.TrackingApiFactory;
import in.zennobex.android.api.factory.UserAccountApiFactory;
import in.zennobex.android.api.factory.VerificationApiFactory;
import in.zennobex.android.api.factory.WishListApiFactory;
import in.zennobex.android.api.response.LatencyCheckResponse;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.CommonPreferences;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.remote.config.HdTokenManager;
import in.zennobex.android.util.AppConstants;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.LatencyTracker;
import in.zennobex.android.util.UtmHeaderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSession;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Invocation;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the shared Retrofit and OkHttp clients and builds the headers that every request carries;
 * configRetrofitClient must run before getRetrofitClient, cancelAllRequests or cancelRequests are used.
 */
public class RetrofitApiBuilder {

    private static final String TAG = "RetrofitApiBuilder";

    public static final String SUB_URL = "Hs_SubUrl";

    /**
     * Created lazily by getInstance and never replaced, so all callers share the clients held
     * below.
     */
    private static RetrofitApiBuilder mRetrofitApiBuilder = null;
    /**
     * Set by createRetrofitClient or createRetrofitClientForCMS; stays null until
     * configRetrofitClient has run without an exception.
     */
    private Retrofit mRetrofitClient;

    private static RetrofitApiBuilder mockRetrofitApiBuilder;
    private Retrofit mockRetrofitClient;

    /**
     * Built in configRetrofitClient and reused by every rebuild of the Retrofit client, so a host
     * change keeps the same interceptors, timeouts and connection pool.
     */
    private OkHttpClient okHttpClient;
    private OkHttpClient mockOkHttpClient;


    private RetrofitApiBuilder() {
    }

    /**
     * Builds a fresh header set on each call, so X-Request-ID, the human-detector token and the
     * utm fields reflect their state when the request leaves. Headers.Builder.set replaces any
     * earlier value with the same name and rejects null values, which is why optional values are
     * checked before being set.
     */
    private Headers addHeaders() {
        Headers.Builder builder = new Headers.Builder();
        builder.set("client-id", "android-client/9.7.1");
        builder.set("client-auth-method", "v1");
        builder.set("secret-key", AppConstants.SECRET_KEY);
        builder.set("api-version", "v2.0");
        builder.set("device-id", AppConstants.DEVICE_ID);
        builder.set("install-id", AppConstants.INSTALL_ID);
        builder.set("os", AppConstants.OS_VERSION);
        builder.set("appBuild", "2025071113");
        builder.set("appVersion", "9.7.1");
        // This is super important, use this header to indicate return response in json
        builder.set("Accept", "application/json");

        // The two key headers go out whenever the feature is on; the token header is added only
        // once a token exists, so earlier requests carry no token.
        if (HdTokenManager.Companion.isN7HumanDetectorFeatureEnabled()) {
            builder.set("x-nv-hd-hl-key", HsApplication.getInstance().keysProvider.getN7HdHlKey());
            builder.set("x-nv-security-key", HsApplication.getInstance().keysProvider.getN7securityKey());
            if (HdTokenManager.getHdToken() != null) {
                builder.set("x-nv-hd-token", HdTokenManager.getHdToken());
            }
        }

        // extra headers for the staging (qa) environment
        if (getBaseUrl().contains("qa.")) {
            // Any base URL containing qa., default or stored, gets these two extra headers; the
            // check runs on each request, so it follows a host switch at once.
            builder.set("x-nv", "true");
            builder.set("x-nv-security-magic", HsApplication.getInstance().keysProvider.getN7DebugMagicSecurityKey());
        }

        // OkHttp rejects a null header value and http.agent can be unset, so a failure here is
        // logged instead of aborting the request; if device-type fails, User-Agent is left out
        // too.
        try {
            builder.set("device-type", AppConstants.DEVICE_MODEL);
            builder.set("User-Agent", System.getProperty("http.agent"));
        } catch (Exception ex) {
            CrashLogger.logException(ex);
        }
        builder.set("device-profile", AppPreferences.getDeviceProfile());
        // A new random UUID is drawn for each request, so no two requests built here share an
        // X-Request-ID.
        String xRequest = UUID.randomUUID().toString();
        builder.set("X-Request-ID", xRequest);
        // The stored persistent ticket is sent only when present and non-empty; doAutoLogin posts
        // the same value in a request body.
        if (!TextUtils.isEmpty(AppPreferences.getPreferences().getString("persistentTicket", null)))
            builder.set("hs-persistent-ticket", AppPreferences.getPreferences().getString("persistentTicket", null));
        try {

            // While header_first_call is true or unset, utm headers keep their plain names; once
            // it is false each name gains the last- prefix, e.g. utm-source becomes
            // last-utm-source. The funnel and section headers below keep fixed names either way.
            String header_str = "";
            if (!AppPreferences.getPreferences().getBoolean("header_first_call", true)) {
                header_str = "last-";
            }
            String link = "";
            if (!TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentDeeplink())) {
                link = UtmHeaderUtil.getInstance().getCurrentDeeplink().split("//")[1];
            }
            if (!TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmSource())) {
                builder.set(header_str + "utm-source", UtmHeaderUtil.getInstance().getCurrentUtmSource());
            }
            if (!TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmMedium())) {
                builder.set(header_str + "utm-medium", UtmHeaderUtil.getInstance().getCurrentUtmMedium());
            }
            if (!TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmCampaign())) {
                builder.set(header_str + "utm-campaign", UtmHeaderUtil.getInstance().getCurrentUtmCampaign());
            }
            if (!TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmSection())) {
                builder.set(header_str + "utm-section", UtmHeaderUtil.getInstance().getCurrentUtmSection());
            }
            if (!TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmContent())) {
                builder.set(header_str + "utm-content", UtmHeaderUtil.getInstance().getCurrentUtmContent());
            }
            if (!TextUtils.isEmpty(link)) {
                builder.set(header_str + "deeplink", link);
            }
            if (!TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmPromo())) {
                builder.set(header_str + "utm-promo", UtmHeaderUtil.getInstance().getCurrentUtmPromo());
            }
            if (!TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmProduct())) {
                builder.set(header_str + "utm-product", UtmHeaderUtil.getInstance().getCurrentUtmProduct());
            }
            if (!TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmTerm())) {
                builder.set(header_str + "utm-term", UtmHeaderUtil.getInstance().getCurrentUtmTerm());
            }
            if (!TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmGender())) {
                builder.set(header_str + "utm-gender", UtmHeaderUtil.getInstance().getCurrentUtmGender());
            }

            // Attribution values map onto fixed header names; the sort bar fills gender and the
            // sort bar group fills age-group.
            AttributionData attributionData = OrderAttributionHelper.getInstance().getCurrentAttributionData();
            if (attributionData != null) {
                if (!TextUtils.isEmpty(attributionData.getFunnel()))
                    builder.set("funnel", attributionData.getFunnel());

                if (!TextUtils.isEmpty(attributionData.getFunnelSection()))
                    builder.set("funnel-section", attributionData.getFunnelSection());

                if (!TextUtils.isEmpty(attributionData.getSection()))
                    builder.set("section", attributionData.getSection());

                if (!TextUtils.isEmpty(attributionData.getSortBar()))
                    builder.set("gender", attributionData.getSortBar());

                if (!TextUtils.isEmpty(attributionData.getSortBarGroup()))
                    builder.set("age-group", attributionData.getSortBarGroup());

                if (!TextUtils.isEmpty(attributionData.getFunnelTile()))
                    builder.set("funnel-tile", attributionData.getFunnelTile());

                // Subsections are sent as one header joined by ~, e.g. [men, shoes] becomes
                // men~shoes; a null or empty list sends nothing.
                if (attributionData.getSubsections() != null && attributionData.getSubsections().size() > 0)
                    builder.set("sub-section", TextUtils.join("~", attributionData.getSubsections()));
            }

        } catch (Exception ex) {
            CrashLogger.logException(ex);
        }
        // Sends firstHomePage at most once: usersOn1_3AndHigher must equal userFROM1_3AndAbove,
        // the trigger must be set and the sent flag still false; the trigger is then cleared and
        // the sent flag set, so later requests skip this branch. Both writes go through apply,
        // which stores them asynchronously.
        if (AppPreferences.getPreferences().getString("usersOn1_3AndHigher", "").equals("userFROM1_3AndAbove")
                && !AppPreferences.getPreferences().getBoolean("ab_test_first_call_request_sent", false)) {
            if (AppPreferences.getPreferences().getBoolean("ab_test_first_call_trigger", false)) {
                builder.set("firstHomePage", "true");
                AppPreferences.getEditor().putBoolean("ab_test_first_call_trigger", false);
                AppPreferences.getEditor().apply();
                AppPreferences.getEditor().putBoolean("ab_test_first_call_request_sent", true);
                AppPreferences.getEditor().apply();
            }
        }
        return builder.build();
    }

    private String getBaseUrl() {
        return environmentUrl("https://www.storefront.example/api");
    }

    /**
     * Resolves exactly as getBaseUrl does, so both methods return the same host.
     */
    private String getCMSBaseUrl() {
        return environmentUrl("https://www.storefront.example/api");
    }

    /**
     * The environment stored by the host pickers (ApiEnvironment) replaces the default URL; a
     * stored host without a scheme is reached over https.
     */
    private static String environmentUrl(String defaultUrl) {
        String environment = AppPreferences.getEnvironment();
        if (TextUtils.isEmpty(environment)) {
            return defaultUrl;
        }
        return environment.contains("://") ? environment : "https://" + environment;
    }

    /**
     * The lock ensures concurrent first calls create a single instance; the field goes from null
     * to an instance once and is never reassigned.
     */
    public static RetrofitApiBuilder getInstance() {
        synchronized (RetrofitApiBuilder.class) {
            if (mRetrofitApiBuilder == null) {
                mRetrofitApiBuilder = new RetrofitApiBuilder();
            }
        }
        return mRetrofitApiBuilder;
    }

    @NonNull
    private Interceptor getInterceptor() {
        // A GET request may carry a one-shot tile marker: a stored customTileId is appended as
        // from, otherwise a nonzero custom product tile id is appended as cptId, and the stored
        // value is then cleared so only that one request carries it. Both branches return early
        // and skip the latency probe.
        return chain -> {
            Request request = chain.request();
            try {
                if (request.method().equalsIgnoreCase("get")) {
                    if (AppPreferences.getPreferences().getString("customTileId", null) != null) {
                        HttpUrl url = request.url().newBuilder().addQueryParameter("from", AppPreferences.getPreferences().getString("customTileId", null)).build();
                        // headers(...) replaces every header of the original request, including
                        // any declared on the Retrofit interface method, with the set built by
                        // addHeaders.
                        Request newRequest = request.newBuilder().url(url).headers(addHeaders()).build();
                        // Putting null removes the key, so the next GET finds no customTileId and
                        // takes the cptId or plain path.
                        AppPreferences.getEditor().putString("customTileId", null);
                        AppPreferences.getEditor().apply();
                        return chain.proceed(newRequest);
                    } else if (CommonPreferences.getCustomProductTileId() != 0) {
                        HttpUrl url = request.url().newBuilder().addQueryParameter("cptId", String.valueOf(CommonPreferences.getCustomProductTileId())).build();
                        Request newRequest = request.newBuilder().url(url).headers(addHeaders()).build();
                        CommonPreferences.setCustomProductTileId(0);
                        return chain.proceed(newRequest);
                    }
                }
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
            // Every request that took no tile branch, including all non-GET requests, gets the
            // same header replacement here.
            Request newRequest = chain.request().newBuilder()
                    .headers(addHeaders())
                    .build();
            try {
                // URLs containing latencycheck are skipped, so the probe's own request, if it
                // passes through this interceptor, does not start another probe.
                if (request != null && (request.url() != null && !TextUtils.isEmpty(request.url().toString()) && !request.url().toString().contains("latencycheck"))) {
                    // The duration measured later runs from this moment to the probe's reply, not
                    // to the reply of the request being intercepted.
                    long startTime = System.nanoTime();
                    latencyCheck(startTime);
                }
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
            // Failures in the probe are only logged and never stop the intercepted request from
            // proceeding.
            return chain.proceed(newRequest);
        };
    }

    public static RetrofitApiBuilder getMockRetrofitInstance() {
        return mockRetrofitApiBuilder;
    }

    /**
     * Sends the current average latency and times the reply against a threshold in milliseconds
     * returned by the server. A device whose profile is empty or low is never probed, and the
     * probe only writes medium or normal, so a low profile stays low here. Example: a 900 ms reply
     * against a threshold of 500 sets medium; a 300 ms reply sets normal.
     */
    private void latencyCheck(long startTime) {
        if (!TextUtils.isEmpty(AppPreferences.getDeviceProfile()) && !AppPreferences.getDeviceProfile().equalsIgnoreCase("low")) {
            HashMap<String, Object> hashMap = new HashMap<>();
            // The average sent is the value before this probe's result is added.
            hashMap.put("param", LatencyTracker.getInstance().getAverageLatency());
            LatencyApiFactory.getInstance().latencyCheck(hashMap, new Callback<LatencyCheckResponse>() {
                @Override
                public void onResponse(Call<LatencyCheckResponse> call, retrofit2.Response<LatencyCheckResponse> response) {

                    // Unsuccessful responses, empty bodies and any action other than success leave
                    // both the tracker and the profile untouched.
                    if (response == null || !response.isSuccessful()) {
                        return;
                    }

                    LatencyCheckResponse latencyCheckResponse = response.body();

                    if (latencyCheckResponse == null) {
                        return;
                    }

                    if ("success".equalsIgnoreCase(latencyCheckResponse.action)) {
                        long endTime = System.nanoTime();
                        long singleLatencyDuration = endTime - startTime;

                        long singleLatencyDurationInMs = TimeUnit.NANOSECONDS.toMillis(singleLatencyDuration);

                        LatencyTracker.getInstance().incrementCounter();
                        LatencyTracker.getInstance().updateAverageLatency(singleLatencyDurationInMs);
                        long averageLatency = LatencyTracker.getInstance().getAverageLatency();

                        // The single measurement decides the profile, not the running average
                        // computed just above.
                        if (singleLatencyDurationInMs > latencyCheckResponse.threshold) {
                            AppPreferences.setDeviceProfile("medium");
                        } else {
                            AppPreferences.setDeviceProfile("normal");
                        }
                    }
                }

                // A failed probe is dropped without logging; the profile keeps its previous value.
                @Override
                public void onFailure(Call<LatencyCheckResponse> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Requires configRetrofitClient to have built okHttpClient; cancels every queued and running
     * call on it, whatever API interface made it.
     */
    public void cancelAllRequests() {
        okHttpClient.dispatcher().cancelAll();
    }

    /**
     * Cancels only the queued and running calls made through the given API interface, found by the
     * Invocation tag Retrofit puts on each request; other calls go on.
     */
    public void cancelRequests(Class<?> api) {
        // queuedCalls returns an unmodifiable list, so it is copied before the running calls are
        // appended.
        List<okhttp3.Call> calls = new ArrayList<>(okHttpClient.dispatcher().queuedCalls());
        calls.addAll(okHttpClient.dispatcher().runningCalls());
        for (okhttp3.Call call : calls) {
            Invocation invocation = call.request().tag(Invocation.class);
            // Declaring classes are compared by identity: a method inherited from a parent
            // interface reports the parent, so passing the child interface leaves those calls
            // running. Requests without a Retrofit Invocation tag are never cancelled here.
            if (invocation != null && invocation.method().getDeclaringClass() == api) {
                call.cancel();
            }
        }
    }

    public void configRetrofitClient() {
        try {

            // Application interceptors run in the order added; the header interceptor runs first
            // and replaces every header, so whatever the two cookie interceptors then do to the
            // request is not overwritten.
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder().addInterceptor(getInterceptor()).addInterceptor(new CookiesAddInterceptor()).addInterceptor(new CookiesReceiverInterceptor());
            // Both connecting and reading wait up to 60 seconds before a call fails.
            okHttpClient = okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
            createRetrofitClient();

        } catch (Exception e) {
            // A failure may leave the clients null, in which case getRetrofitClient returns null.
            CrashLogger.logException(e);
        }
    }

    /**
     * Reads the base URL each time it runs, so calling it after a host switch aims a new Retrofit
     * client at the new host while reusing the same OkHttp client. Retrofit requires a base URL
     * ending in /, hence the appended slash; the cookie store gets the URL without it.
     * okHttpClient must already exist, as Retrofit rejects a null client.
     */
    public void createRetrofitClient() {
        HSCookieStore.setHost(getBaseUrl());
        mRetrofitClient = new Retrofit.Builder()
                .baseUrl(getBaseUrl() + "/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Builds the same client as createRetrofitClient from getBaseUrl and likewise replaces
     * mRetrofitClient.
     */
    public void createRetrofitClientForCMS() {
        HSCookieStore.setHost(getBaseUrl());
        mRetrofitClient = new Retrofit.Builder()
                .baseUrl(getBaseUrl() + "/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public void createMockRetrofitClient() {

    }

    /**
     * Returns whichever client was built last; null before configRetrofitClient succeeds.
     */
    public Retrofit getRetrofitClient() {
        return mRetrofitClient;
    }

    public Retrofit getMockRetrofitClient() {
        return null;
    }

    private static boolean acceptAnyHostname(String hostname, SSLSession s) {
        return true;
    }

    /**
     * Sends the stored persistent ticket through CustomerInfoApiFactory.autoLogin and hands the
     * result to the caller's callback; a missing ticket is put in the map as null.
     */
    public void doAutoLogin(Callback<LoginResponse> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("persistentTicket", AppPreferences.getPreferences().getString("persistentTicket", null));
        CustomerInfoApiFactory.getInstance().autoLogin(hashMap, callback);
    }

    /**
     * After a host switch: every API factory drops its client, so each is built again on the new host.
     */
    public synchronized void environmentChanged() {
        AccountCardApiFactory.makeNull();
        AutocompleteApiFactory.INSTANCE.makeNull();
        BoutiquePLPApiFactory.makeNull();
        BoutiquesApiFactory.makeNull();
        CarouselApiFactory.makeNull();
        CheckoutApiFactory.makeNull();
        CollectionsApiFactory.INSTANCE.makeNull();
        CustomerInfoApiFactory.makeNull();
        DepartmentSearchApiFactory.makeNull();
        FilterApiFactory.makeNull();
        HomePageApiFactory.makeNull();
        ITCApiFactory.makeNull();
        KidsApiFactory.makeNull();
        LatencyApiFactory.makeNull();
        LoadDepartmentApiFactory.INSTANCE.makeNull();
        MomentsApiFactory.makeNull();
        OrderReturnApiFactory.makeNull();
        OrderTrackingApiFactory.makeNull();
        OrdersApiFactory.makeNull();
        PayUApiFactory.makeNull();
        ProductApiFactory.makeNull();
        RecommendationApiFactory.makeNull();
        ResetPasswordApiFactory.makeNull();
        ResourcesApiFactory.makeNull();
        ReturnsApiFactory.makeNull();
        SearchApiFactory.makeNull();
        ShoppingCartApiFactory.makeNull();
        TrackingApiFactory.makeNull();
        UserAccountApiFactory.makeNull();
        VerificationApiFactory.makeNull();
        WishListApiFactory.makeNull();
    }

}
