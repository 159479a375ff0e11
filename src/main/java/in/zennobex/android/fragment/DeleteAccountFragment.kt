/*
 * Shows an account-deletion page in a WebView and lets the user confirm through a checkbox and an
 * agree button. The loader appears when the view is created and stays until the eligibility
 * request answers or fails. A successful response with a non-empty link loads the page. Agree
 * opens OTP verification with the name passed in the arguments, and cancel finishes the host
 * activity.
 */
package `in`.zennobex.android.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.OTPVerificationActivity
import `in`.zennobex.android.api.factory.CustomerInfoApiFactory
import `in`.zennobex.android.api.response.AccountDeleteWebLink
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.databinding.FragmentDeleteAccountBinding
import retrofit2.Response

class DeleteAccountFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentDeleteAccountBinding
    /**
     * Comes from the fragment arguments and is forwarded unchanged to the OTP screen. It is empty
     * when nothing was passed.
     */
    private var nameValue = ""

    private fun setLoadingVisible(visible: Boolean) {
        binding.loader.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_button -> requireActivity().finish()
            R.id.agree_button -> {
                // The purpose string tells the OTP screen which flow it is confirming.
                requireContext().startActivity(
                    OTPVerificationActivity.createIntent(requireContext(), nameValue, "DELETE_ACCOUNT", null, null, null)
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_delete_account, container, false)
        return binding.root
    }

    /**
     * Lint is silenced because each newer-API call below sits behind its own SDK_INT check.
     */
    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoadingVisible(true)
        // The default covers a missing key, and orEmpty covers missing arguments, so the value is
        // never null.
        nameValue = arguments?.getString("INTENT_EXTRA_VALUE", "").orEmpty()
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion >= Build.VERSION_CODES.O) {
            // Renderer priority policy needs API 26. With the second argument true, the renderer's
            // priority is waived while the WebView is not visible.
            binding.webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true)
        }

        val webSettings = binding.webView.settings
        webSettings.domStorageEnabled = true
        // Page scripts and DOM storage are enabled, and wide viewport plus overview mode fit the
        // page to the screen width.
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(false)
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.setGeolocationEnabled(false)

        if (sdkVersion >= Build.VERSION_CODES.O) {
            // The per-WebView setting exists from API 26 and the global start call from API 27, so
            // each has its own guard.
            webSettings.safeBrowsingEnabled = true
        }
        if (sdkVersion >= Build.VERSION_CODES.O_MR1) {
            WebView.startSafeBrowsing(requireActivity(), null)
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        binding.webView.webViewClient = WebViewClient()

        binding.checkbox.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)

        // The agree button stays disabled until the checkbox is ticked
        binding.agreeButton.apply {
            setOnClickListener(this@DeleteAccountFragment)
            isEnabled = false
            isClickable = false
        }
        binding.checkbox.setOnClickListener {
            // A CheckedTextView does not tick itself on a tap.
            binding.checkbox.toggle()
            // The button state follows the checkbox both ways, so unticking disables agree again.
            if (binding.checkbox.isChecked) {
                binding.agreeButton.isEnabled = true
                binding.agreeButton.isClickable = true
            }
            else {
                binding.agreeButton.isEnabled = false
                binding.agreeButton.isClickable = false
            }
        }

        // Both outcomes hide the loader. A null or unsuccessful response leaves the WebView empty
        // with no message.
        CustomerInfoApiFactory.getInstance().checkDeleteEligibility(object : HSRetrofitCallback<AccountDeleteWebLink?>() {
            override fun onResponse(response: Response<AccountDeleteWebLink?>?) {
                setLoadingVisible(false)
                if (response != null && response.isSuccessful) {
                    // The page loads only when the response body carries a non-empty webViewLink.
                    if (!TextUtils.isEmpty(response.body()?.webViewLink) && response.body()?.webViewLink?.length!! > 0) {
                        binding.webView.loadUrl("https://www.store.example/delete-policy")
                    }
                }
            }

            override fun onFailure(error: Throwable) {
                setLoadingVisible(false)
                // A failure is only logged, and the screen stays without content.
                Log.i("TAG", error.toString())
            }

        })
    }
}
