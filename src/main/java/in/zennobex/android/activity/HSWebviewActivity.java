/*
 * Shows a web page passed in the WEB_URL extra inside an in-app WebView, or hands image and PDF
 * links to another app and closes. WebClient decides for each link whether the WebView loads it,
 * reloads it with extra headers, or passes it to an outside app. JsBridge lets page script start
 * the app's login, and the result comes back through onActivityResult, which requests a login
 * ticket. Back presses walk the WebView history first, then fall back to notification or
 * external-action routing, and all cookies are wiped when the activity is destroyed.
 */
package in.zennobex.android.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.zennobex.android.R;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.activity.parent.BaseNavigationActivity;
import in.zennobex.android.api.factory.AccountCardApiFactory;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.databinding.ActivityHsWebviewBinding;
import in.zennobex.android.interfaces.FilterMarkerCallback;
import in.zennobex.android.util.DeepLinkHelper;

import java.util.HashMap;

public class HSWebviewActivity extends BaseNavigationActivity implements FilterMarkerCallback {

    /**
     * Name under which JsBridge is exposed to page script, so the page calls
     * WebViewInterface.login(url).
     */
    private static final String WEB_VIEW_INTERFACE = "WebViewInterface";
    /**
     * Request code that ties the login screen's result back to onActivityResult.
     */
    private static final int GO_TO_JOIN_SCREEN = 10009;
    /**
     * Set by openLoginForRedirect before login starts and read from outside through
     * getUrlForRedirect.
     */
    private String urlForRedirect;
    private ActivityHsWebviewBinding binding;
    /**
     * True when the screen was opened from a notification; handleExternalIntent then sends back
     * presses to the home screen.
     */
    private boolean fromNotification;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", this.getClass().getName());

        binding = ActivityHsWebviewBinding.inflate(getLayoutInflater(), mainLayout, true);

        drawerToggle.setDrawerIndicatorEnabled(false);

        // The drawer is locked shut and its toggle icon is disabled, so the home arrow acts as
        // back instead.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);

        String intentUrl = getIntent().getStringExtra("WEB_URL");
        fromNotification = getIntent().getBooleanExtra("FROM_NOTIFICATION", false);

        if (!TextUtils.isEmpty(intentUrl)) {
            // Media links bypass the WebView: another app gets the URL and this screen finishes,
            // so nothing from the WebView setup below runs.
            if (isPdfUrl(intentUrl)) {
                binding.webView.setVisibility(View.GONE);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl)));
                finish();
            } else {
                binding.webView.clearHistory();
                // This will clear cache
                binding.webView.clearCache(true);
                binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                binding.webView.setWebViewClient(new WebClient());
                binding.webView.addJavascriptInterface(new JsBridge(HSWebviewActivity.this), WEB_VIEW_INTERFACE);

                WebSettings settings = binding.webView.getSettings();
                settings.setDomStorageEnabled(true);
                // With history, cache and cache mode all cleared, each visit fetches the page
                // fresh from the network.
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                // Both window settings are enabled together so script calls such as window.open
                // can open windows without a user gesture.
                settings.setSupportMultipleWindows(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setJavaScriptEnabled(true);

                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(true);
                settings.setSupportZoom(true);

                // Only the first load gets the extra headers here; later links on QA hosts get
                // them from WebClient.
                if(isQaHost(intentUrl)) {
                    // Header map pre-filled with the x-nv entry
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("x-nv", "true");
                    extraHeaders.put("x-nv-security-magic",
                            HsApplication.getInstance().keysProvider.getN7DebugMagicSecurityKey());
                    binding.webView.loadUrl(intentUrl, extraHeaders);
                } else {
                    binding.webView.loadUrl(intentUrl);
                }
            }
        }

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        // Registered against this activity's lifecycle, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true));
    }

    /**
     * The check is a substring test anywhere in the URL, including query strings, and only
     * all-lower or all-upper extensions match: "a.pdf?x=1" is true, "a.Pdf" is false.
     */
    private boolean isPdfUrl(String url) {
        return url.contains(".pdf") || url.contains(".PDF") ||
                url.contains(".jpg") || url.contains(".JPG") ||
                url.contains(".jpeg") || url.contains(".JPEG") ||
                url.contains(".png") || url.contains(".PNG") ||
                url.contains(".gif") || url.contains(".GIF") ||
                url.contains(".bmp") || url.contains(".BMP") ||
                url.contains(".tiff") || url.contains(".TIFF") ||
                url.contains(".webp") || url.contains(".WEBP");
    }

    private static boolean isQaHost(String url) {
        String host = Uri.parse(url).getHost();
        // Both conditions must hold: "qa.x.shop.example" matches, while "qa.shop.example" does
        // not, because its host lacks the dot before shop.example.
        return host != null && host.startsWith("qa.") && (host.endsWith(".storefront.example") || host.endsWith(".shop.example"));
    }

    private static boolean isAppHost(String host) {
        // The exact domain and any subdomain both count, so "shop.example" and "m.shop.example"
        // are app hosts and "myshop.example" is not.
        return host != null && (host.equals("shop.example") || host.endsWith(".shop.example")
                || host.equals("store.example") || host.endsWith(".store.example"));
    }

    private static final class BackPressCallback extends OnBackPressedCallback {

        private final HSWebviewActivity activity;

        BackPressCallback(HSWebviewActivity activity, boolean enabled) {
            super(enabled);
            this.activity = activity;
        }

        @Override
        public void handleOnBackPressed() {
            if (activity.binding.webView.canGoBack()) {
                activity.binding.webView.goBack();
            } else if (!activity.handleExternalIntent()) {
                // Disabling itself before re-dispatching lets the next callback or the default
                // finish run; left enabled, the dispatcher would call this method again.
                setEnabled(false);
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Removal is asynchronous; the callback is required by the API but its result is ignored.
        CookieManager.getInstance().removeAllCookies(new WebValueCallback());
        super.onDestroy();
    }

    private static final class WebValueCallback implements ValueCallback<Boolean> {

        WebValueCallback() {}

        @Override
        public void onReceiveValue(Boolean value) {
            // Nothing to do once the cookies are removed
        }
    }

    /**
     * Returns true when it has handled the back press itself, so BackPressCallback does not also
     * pass it on.
     */
    private boolean handleExternalIntent() {
        if (fromNotification) {
            Intent intent = DeepLinkHelper.getHomeIntent(this);
            startActivity(intent);
            finish();
            return true;
        } else if (getIntent() != null && getIntent().getBooleanExtra("EXTERNAL_ACTION", false)) {
            IntentRouter.redirectToHomeIfNeeded(this, getIntent());
            return true;
        }
        return false;
    }

    public static final class JsBridge {

        private final FilterMarkerCallback hsWebViewEventHandler;

        public JsBridge(FilterMarkerCallback hsWebViewEventHandler) {
            this.hsWebViewEventHandler = hsWebViewEventHandler;
        }

        /**
         * Runs when page script calls the bridge, on a WebView thread rather than the main thread.
         */
        @JavascriptInterface
        public void login(String urlRedirect) {
            // The handler is cast to HSWebviewActivity, so a JsBridge built with any other
            // FilterMarkerCallback would throw here.
            if (hsWebViewEventHandler != null) {
                ((HSWebviewActivity) hsWebViewEventHandler).openLoginForRedirect(urlRedirect);
            }
        }
    }

    public final class WebClient extends WebViewClient {

        public WebClient() {
            // Progress is shown once when the client is built, and every later onPageFinished
            // dismisses it.
            showProgress();
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissProgress();
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            String host = Uri.parse(url).getHost();
            // Links are routed in order: dialer and mail intents, storefront hosts loaded by the
            // WebView itself, Facebook profile links dropped, other non-app hosts sent to an
            // outside app, and app hosts reloaded here.
            Context context = HSWebviewActivity.this;

            if (url == null) {
                return true;
            } else if (url.startsWith("tel:")) {
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            } else if (url.startsWith("mailto:")) {
                context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
            } else if (!TextUtils.isEmpty(host) && (host.equals("storefront.example") || host.endsWith(".storefront.example"))) {
                // Returning false lets the WebView load the link itself, so storefront pages, QA
                // ones included, go without the extra headers.
                return false;
            } else if (!TextUtils.isEmpty(host) && url.startsWith("fb://") && host.contains("profile")) {
                return true;
            } else if (!isAppHost(host)) {
                // Another site's page opens outside the app, away from the login bridge
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // No app on the device opens it: the page stays as it is
                }
            } else {
                if(isQaHost(url)) {
                    // Header map pre-filled with the x-nv entry
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("x-nv", "true");
                    extraHeaders.put("x-nv-security-magic",
                            HsApplication.getInstance().keysProvider.getN7DebugMagicSecurityKey());
                    view.loadUrl(url, extraHeaders);
                } else {
                    view.loadUrl(url);
                }
            }
            // True tells the WebView the link has been handled, so it does not also load the
            // original request.
            return true;
        }
    }

    public static String getUrlForRedirect(HSWebviewActivity activity) {
        return activity.urlForRedirect;
    }

    public static ActivityHsWebviewBinding getBinding(HSWebviewActivity activity) {
        return activity.binding;
    }

    public final void openLoginForRedirect(String urlRedirect) {
        // Stored before login starts so the page to return to survives until the login result
        // arrives.
        this.urlForRedirect = urlRedirect;
        LoginActivity.Companion.startMobileLogin(this, "Webview", "", "REDIRECT_WEBVIEW", false, null, GO_TO_JOIN_SCREEN);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed login leaves the page as it is; only a successful one requests a
        // ticket, with progress shown while it runs.
        if (requestCode == GO_TO_JOIN_SCREEN && resultCode == RESULT_OK) {
            showProgress();
            AccountCardApiFactory.getInstance().generateLoginTicketCall(new LoginTicketCallback(this));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routed through the back-press dispatcher, so the toolbar arrow also steps back
            // through WebView history first.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
