/*
 * Hosts a checkout page in a WebView. It reads a CheckoutResponse from the launching intent,
 * configures the WebView and its injected client in onCreate, and loads the response's URL on the
 * first onResume. Back presses, client errors and taps on the title go through setExitState.
 * setExitState stores an exit code, shows the loader and asks the view model to finish checkout,
 * and observers launched in onCreate react to the answer. Analytics events are emitted on entry,
 * on load problems and on exit.
 */
package `in`.zennobex.android.hscheckout.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `in`.zennobex.android.common.helper.isValidUrl
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator.CheckoutEvent
import `in`.zennobex.android.hscheckout.communicator.CheckoutWebViewClient
import `in`.zennobex.android.hscheckout.databinding.ShopfloBinding
import `in`.zennobex.android.hscheckout.di.ShopFloDoneViewModelFactory
import `in`.zennobex.android.hscheckout.domain.model.CheckoutResponse
import `in`.zennobex.android.hscheckout.listener.ErrorListener
import `in`.zennobex.android.hscheckout.viewmodel.HSShopFloViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HSShopfloActivity: ShopfloBaseActivity(), ErrorListener {

    /**
     * Assigned in onCreate; any callback that runs before that would throw
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ShopfloBinding

    @Inject
    lateinit var webAppClient: CheckoutWebViewClient

    @Inject
    lateinit var viewModelFactory: ShopFloDoneViewModelFactory

    /**
     * Set true only at the end of onCreate and cleared by the first onResume, so the URL loads
     * once per activity instance rather than on every return to the foreground.
     */
    private var firstLoad = false

    private var shopFloResponse: CheckoutResponse? = null

    /**
     * The factory lambda is only read on first access, after Hilt has injected viewModelFactory
     * during super.onCreate.
     */
    internal val viewModel: HSShopFloViewModel by viewModels<HSShopFloViewModel>  {
        viewModelFactory
    }

    /**
     * Stays -1 until an exit path stores a code; getExitState reads it back.
     */
    private var exitState = -1

    /**
     * Enabled from creation, so this callback intercepts every back press.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Navigates back only when the page has history and the WebView holds focus; otherwise
            // the flow closes with exit code 102090, which shows the loader rather than finishing
            // at once.
            if(binding.webView.canGoBack() && binding.webView.isFocused){
                binding.webView.goBack()
            }else{
                onErrorCode(102090, "action=FAILURE")
            }
        }
    }

    override fun onUrlLoaded(s: String?) {
        // Reports the message s as an analytics event, then swaps the loader and WebView for the
        // no-results layout.
        val event = CheckoutEvent.SegmentEvent(
            "shopflo_error",
            mutableMapOf(
                "message" to s
            )
        )
        CheckoutEventsCommunicator.emitCheckoutEvent(lifecycleScope, event)
        // The view changes are posted with runOnUiThread so they run on the main thread whichever
        // thread the client calls from.
        runOnUiThread {
            ViewUtils.hide(binding.dotProgressLoader)
            ViewUtils.hide(binding.webView)
            ViewUtils.show(binding.noResultsFoundLayout)
        }
    }

    /**
     * The parameter shadows the field of the same name; setExitState is what writes it into the
     * field.
     */
    override fun onErrorCode(exitState: Int, message: String?) {
        runOnUiThread {
            setExitState(this, exitState, message)
        }
    }

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sdkVersion = Build.VERSION.SDK_INT
        binding = ShopfloBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // The typed getSerializableExtra overload exists from API 33. On older versions the safe
        // cast yields null for a missing or wrong-typed extra, and then onResume loads nothing.
        shopFloResponse = if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("shopFloResponse", CheckoutResponse::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("shopFloResponse") as? CheckoutResponse
        }

        supportActionBar?.apply {
            hide()
            setDisplayUseLogoEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowCustomEnabled(false)
        }

        // Keeps the renderer at bound priority, waived while the WebView is not visible.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            binding.webView.setRendererPriorityPolicy(
                WebView.RENDERER_PRIORITY_BOUND,
                true
            )
        }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(false)
            loadWithOverviewMode = true
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            setGeolocationEnabled(false)
            if (sdkVersion >= Build.VERSION_CODES.O) {
                setSafeBrowsingEnabled(true)
            }
        }

        // startSafeBrowsing requires API 27; the null callback ignores the initialization result.
        if (sdkVersion >= Build.VERSION_CODES.O_MR1) {
            WebView.startSafeBrowsing(this, null)
        }

        // The listener and response are handed over before the client is attached, so its
        // callbacks can already use them.
        webAppClient.setListener(this)
        webAppClient.setShopFloResponse(shopFloResponse)
        binding.webView.webViewClient = webAppClient

        // Result is set from exitState once the checkout-done answer (buy-now response) arrives,
        // so setExitState must run before shopFloCheckoutDone fires.
        lifecycleScope.launch { ShopfloBuyNowObserver(this@HSShopfloActivity).observe() }

        // A failed checkout-done call closes the flow with result 102190 and its error.
        lifecycleScope.launch { ShopfloErrorObserver(this@HSShopfloActivity).observe() }

        // onResume always follows onCreate, so setting the flag here triggers the first page load.
        firstLoad = true

        val event = CheckoutEvent.SegmentEvent(
            "shopflo_entered",
            mutableMapOf()
        )
        CheckoutEventsCommunicator.emitCheckoutEvent(lifecycleScope, event)

        // A title tap records "back_button" as the last step, then closes with code 102090 and the
        // message "Success".
        binding.title.setOnClickListener {
            sendExitAnalytics(this, "back_button")
            setExitState(this, 102090, "Success")
        }

    }

    override fun onDestroy() {
        // The history and cache are cleared and about:blank is loaded before destroy, so the page
        // is released before the WebView is torn down.
        binding.apply {
            webView.removeAllViews()
            webView.clearHistory()
            webView.clearCache(false)
            webView.loadUrl("about:blank")
            webView.destroy()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (firstLoad) {
            firstLoad = false
            ViewUtils.show(binding.dotProgressLoader)
            ViewUtils.hide(binding.webView)
            // If the response or its webViewUrl is null, nothing loads and the loader stays
            // visible.
            shopFloResponse?.apply {
                webViewUrl?.let { url ->
                    if (isValidUrl(url)) {
                        binding.webView.loadUrl(url)
                    }else{
                        // An invalid URL only records 102090; it neither changes the views nor
                        // calls the view model.
                        runOnUiThread { setExitStateFailure(this@HSShopfloActivity) }
                    }
                }
            }
        }
    }

    override fun onReload() {
        // Only makes the WebView visible again; it does not reload any URL.
        ViewUtils.show(binding.webView)
    }

    companion object {

        /**
         * These companion functions take the activity explicitly and can reach its private fields
         * because they are nested in the class.
         */
        fun setExitState(context: HSShopfloActivity, exitState: Int, message: String?) {
            context.exitState = exitState
            ViewUtils.hide(context.binding.webView)
            ViewUtils.hide(context.binding.noResultsFoundLayout)
            ViewUtils.show(context.binding.dotProgressLoader)
            context.viewModel.shopFloCheckoutDone(message)

        }

        fun getExitState(context: HSShopfloActivity) : Int {
            return context.exitState
        }

        /**
         * The checkout token is null when no response came with the intent.
         */
        fun sendExitAnalytics(context: HSShopfloActivity, lastStep: String?) {
            val event = CheckoutEvent.SegmentEvent(
                "shopflo_exited",
                mutableMapOf(
                    "last_step" to lastStep,
                    "sf_checkout_token" to context.shopFloResponse?.checkoutToken,
                    "flow" to "shopflo"
                )
            )
            CheckoutEventsCommunicator.emitCheckoutEvent(context.lifecycleScope, event)
        }

        fun setExitStateFailure(context: HSShopfloActivity) {
            context.exitState = 102090
        }

    }
}
