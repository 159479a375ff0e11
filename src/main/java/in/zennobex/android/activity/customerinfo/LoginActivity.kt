/*
 * Hosts login as a pager of sign-in and sign-up pages that the user cannot swipe between. onCreate
 * copies intent extras into LoginViewModel first, because the popup styling and the starting page
 * both read those fields. The companion builds launch intents: with
 * AppPreferences.featureFlagLogin on they target this activity, and with it off they target
 * CustomerInfoActivity using translated screen names. startIntent then picks a request code, a
 * result launcher or a plain start. exitWithResult hides the keyboard, routes home when needed,
 * sets a result only for callers waiting on one, and finishes.
 */
package `in`.zennobex.android.activity.customerinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.CustomerInfoActivity
import `in`.zennobex.android.adapter.customerinfo.CustomerInfoPagerAdapter
import `in`.zennobex.android.application.IntentRouter
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.databinding.ActivityLoginBinding
import `in`.zennobex.android.helper.RedirectMessages
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.LaunchTimer
import `in`.zennobex.android.util.findAppCompatActivity
import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel
import kotlinx.coroutines.launch

class LoginActivity : LoginHiltActivity() {

    /**
     * Scoped to this activity by viewModels, so the values copied from the intent outlive
     * configuration changes.
     */
    val viewModel: LoginViewModel by viewModels()
    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLoginBinding
    private lateinit var pagerAdapter: CustomerInfoPagerAdapter

    /**
     * Pairs the slide-down exit with popup launches; the transition override is applied straight
     * after super.finish so it replaces the default close animation.
     */
    override fun finish() {
        super.finish()
        if (viewModel.isPopUpStyle) {
            overridePendingTransition(R.anim.slide_down_out, R.anim.no_animation)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pans the window so the focused field stays above the keyboard instead of resizing the
        // layout.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        LaunchTimer.getInstance().recordTtl()

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Every launch option is read here; a missing string extra becomes null and a missing
        // boolean becomes false.
        intent.let { it ->
            viewModel.fromScreen = it.getStringExtra("FROM_SCREEN")
            viewModel.fromLocation = it.getStringExtra("from_location")
            viewModel.fromRedirect = it.getStringExtra("fromRedirect")
            viewModel.redirectType = it.getStringExtra("INTENT_FLAG_SIGN_ACTION")
            // from param or defalt param
            viewModel.redirectMessage = it.getStringExtra("redirectMessage")
                .takeUnless { message -> message.isNullOrEmpty() }
                ?: RedirectMessages.getRedirectMessage(viewModel.redirectType)
            // otpReason and loginId replace the view model's values only when the extra is present
            // and non-empty; an empty extra keeps the existing value.
            it.getStringExtra("otpReason")?.takeIf { reason -> reason.isNotEmpty() }?.also {
                viewModel.otpReason = it
            }
            it.getStringExtra("loginId")?.takeIf { loginId -> loginId.isNotEmpty() }?.also {
                viewModel.prefilledLoginId = it
            }
            viewModel.goBackOnFinish = it.getBooleanExtra("goBackOnFinish", false)
            viewModel.initialScreen = it.getStringExtra("initialRouteName")
            viewModel.logoutUserForPRR = it.getBooleanExtra("signOutRequestForPRR", false)
            viewModel.isPopUpStyle = it.getBooleanExtra("IS_POPUP_WINDOW", false)
            viewModel.showOnlyMobileUI = it.getBooleanExtra("verifyMobileForCart", false)
            viewModel.isCheckoutFlow = it.getBooleanExtra("IS_CHECKOUT_FLOW", false)
            // Checkout flow forces the mobile-only UI, so verifyMobileForCart=false with
            // IS_CHECKOUT_FLOW=true gives true, and verifyMobileForCart=true stays true whatever
            // the checkout flag is.
            if (!viewModel.showOnlyMobileUI) viewModel.showOnlyMobileUI = viewModel.isCheckoutFlow
        }

        // Popup style clears the window background so the screen underneath shows through any area
        // the layout leaves uncovered.
        if (viewModel.isPopUpStyle) {
            window?.setBackgroundDrawable(ColorDrawable().apply {
                color = Color.TRANSPARENT
            })
        }

        pagerAdapter = CustomerInfoPagerAdapter(this@LoginActivity)
        binding.viewPager.adapter = pagerAdapter
        // Swiping is off, so pages change only through selectPage.
        binding.viewPager.isUserInputEnabled = false
        // Registered before the starting page is chosen, so a jump to a different page just below
        // also reaches the listener.
        binding.viewPager.registerOnPageChangeCallback(LoginPageChangeListener(this@LoginActivity))

        // MOBILE_LOGIN goes to page 0 and EMAIL_LOGIN to page 1, both animated; SIGN_UP jumps to
        // page 2 without animation. A null or unknown name stays on page 0.
        when (viewModel.initialScreen) {
            "MOBILE_LOGIN" -> selectPage(SIGN_IN_MOBILE_POSITION, true)
            "EMAIL_LOGIN" -> selectPage(SIGN_IN_EMAIL_POSITION, true)
            "SIGN_UP" -> selectPage(SIGN_UP_POSITION, false)
        }

        // Back presses go to LoginBackPressCallback instead of the default finish.
        onBackPressedDispatcher.addCallback(LoginBackPressCallback(this@LoginActivity))
        // The collector runs in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            collectLoginState()
        }
    }

    fun exitWithResult(resultCode: Int) {
        AppUtils.hideKeyboard(currentFocus)

        // As the task root, the activity starts home so that finishing does not leave an empty
        // task. Otherwise IntentRouter decides from the launch intent whether home is needed.
        if (isTaskRoot) {
            startActivity(IntentRouter.homeIntent(this))
        } else {
            IntentRouter.redirectToHomeIfNeeded(this, intent)
        }

        // The result is set only when a caller started this screen for a result.
        if (callingActivity != null) setResult(resultCode)

        finish()
    }

    fun selectPage(position: Int, smoothScroll: Boolean) {
        // Records the page being left, so moving from page 1 to page 2 stores 1.
        viewModel.lastPagePosition = binding.viewPager.currentItem
        binding.viewPager.setCurrentItem(position, smoothScroll)
    }

    companion object {

        /**
         * Pager positions used by the initial-screen mapping in onCreate.
         */
        private const val SIGN_IN_EMAIL_POSITION = 1
        private const val SIGN_IN_MOBILE_POSITION = 0
        private const val SIGN_UP_POSITION = 2

        /**
         * Does nothing for a null activity. A request code takes precedence over a launcher, and a
         * launcher over a plain start. With animate set, no_animation and slide_up_in are passed
         * as the custom enter and exit animations.
         */
        fun startIntent(activity: Activity?, intent: Intent, animate: Boolean, requestCode: Int? = null, launcher: ActivityResultLauncher<Intent>? = null) {
            activity?.let {
                if (animate) {
                    val option =
                        ActivityOptionsCompat.makeCustomAnimation(
                            activity,
                            R.anim.no_animation, R.anim.slide_up_in
                        )
                    if (requestCode != null) activity.startActivityForResult(intent, requestCode, option.toBundle())
                    else if (launcher != null) launcher.launch(intent, option)
                    else it.startActivity(intent, option.toBundle())
                } else {
                    if (requestCode != null) activity.startActivityForResult(intent, requestCode)
                    else if (launcher != null) launcher.launch(intent, null)
                    else it.startActivity(intent)
                }
            }
        }

        fun createIntent(
            context: Context,
            fromScreen: String?,
            fromLocation: String?,
            initialScreenName: String,
            redirectTo: String,
            showAsPopUp: Boolean,
            showOnlyMobileUI: Boolean,
            bundle: Bundle?,
        ): Intent {

            // Only with the flag off are the legacy screen names translated, for example
            // "EMAIL_LOGIN" becomes "LOGIN_WITH_EMAIL"; unknown names pass through unchanged.
            val screenName =
                if (!AppPreferences.featureFlagLogin) {
                    when (initialScreenName) {
                        "SIGN_UP" -> "SIGN_UP"
                        "EMAIL_LOGIN" -> "LOGIN_WITH_EMAIL"
                        "MOBILE_LOGIN" -> "LOGIN_WITH_OTP"
                        else -> initialScreenName
                    }
                } else initialScreenName

            // showOnlyMobileUI travels as IS_CHECKOUT_FLOW, which onCreate turns into the
            // mobile-only UI. The CustomerInfoActivity branch does not receive it.
            val intent =
                if (AppPreferences.featureFlagLogin) {
                    Intent(context, LoginActivity::class.java).apply {
                        putExtra("FROM_SCREEN", fromScreen)
                        putExtra("from_location", fromLocation)
                        putExtra("initialRouteName", initialScreenName)
                        putExtra("INTENT_FLAG_SIGN_ACTION", redirectTo)
                        putExtra("IS_POPUP_WINDOW", showAsPopUp)
                        putExtra("IS_CHECKOUT_FLOW", showOnlyMobileUI)

                        // The bundle is merged after the explicit extras, so any of its keys with
                        // the same name overwrite them.
                        if(bundle != null && !bundle.isEmpty) {
                            putExtras(bundle)
                        }
                    }
                } else {
                    // The non-null assertion turns a null from newInstance into a
                    // NullPointerException.
                    CustomerInfoActivity.newInstance(
                        context, fromScreen, fromLocation, screenName, redirectTo, showAsPopUp, bundle
                    )!!
                }
            return intent
        }

        /**
         * Delivers the login result to the given launcher and animates only for popup style; a
         * null context returns without launching.
         */
        fun launchLogin(
            mContext: Context?,
            launcher: ActivityResultLauncher<Intent>,
            fromScreen: String,
            fromLocation: String,
            initialScreenName: String,
            redirectTo: String,
            showAsPopUp: Boolean,
            showOnlyMobileUI: Boolean,
            bundle: Bundle?
        ) {
            if (null == mContext) return

            val intent: Intent = createIntent(
                mContext, fromScreen, fromLocation,
                initialScreenName,
                redirectTo,
                showAsPopUp,
                showOnlyMobileUI,
                bundle
            )
            // If no activity is found from the context, startIntent receives null and launches
            // nothing.
            startIntent(mContext.findAppCompatActivity(), intent, showAsPopUp, launcher = launcher)
        }

        /**
         * Always opens as a popup without the mobile-only UI, and with no result delivered to the
         * caller.
         */
        fun startPopupLogin(
            mContext: Context?,
            fromScreen: String?,
            fromLocation: String?,
            initialScreenName: String,
            redirectTo: String,
            bundle: Bundle?
        ) {
            if (null == mContext) return

            val intent: Intent = createIntent(
                mContext, fromScreen, fromLocation,
                initialScreenName,
                redirectTo,
                true,
                false,
                bundle
            )
            startIntent(mContext.findAppCompatActivity(), intent, true)
        }

        /**
         * Opens as a popup on the mobile sign-in page and returns its result through the request
         * code to the activity's onActivityResult.
         */
        fun startMobileLogin(
            activityContext: Activity?,
            fromScreen: String?,
            fromLocation: String?,
            redirectTo: String,
            showOnlyMobileUI: Boolean,
            bundle: Bundle?,
            requestCode: Int
        ) {
            if (null == activityContext) return

            val intent: Intent = createIntent(
                activityContext, fromScreen, fromLocation,
                "MOBILE_LOGIN",
                redirectTo,
                true,
                showOnlyMobileUI,
                bundle
            )
            startIntent(activityContext, intent, true, requestCode)
        }
    }
}
