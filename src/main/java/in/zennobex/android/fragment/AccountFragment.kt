/*
 * Shows the account screen: a RecyclerView of menu rows, with a header that changes between a
 * logged-in user, a guest with stored data and a plain guest. onViewCreated builds the row list
 * once and calls setupAccountScreen. onResume and every image-URL LiveData emission call it again,
 * and each call rebuilds the adapter and the header. Row taps go by numeric position to the
 * companion's handleAccountClick, and footer taps go to handleHelpClick, which compares the tapped
 * title with string resources. When the in-app-update feature flag is on, AppUpdateHelper's status
 * LiveData inserts, refreshes or removes an update row at index 0 of accountSectionRows. The
 * AppUpdateListener callbacks start the flexible download, complete the install or record a
 * "later" click.
 */
package `in`.zennobex.android.fragment

import `in`.zennobex.android.analytics.AnalyticsHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.CreditDetailsActivity
import `in`.zennobex.android.activity.FavouriteBrandsActivity
import `in`.zennobex.android.activity.MyKidsActivity
import `in`.zennobex.android.activity.MyMomentActivity
import `in`.zennobex.android.activity.NudgeActivity
import `in`.zennobex.android.activity.ProfileDetailsActivity
import `in`.zennobex.android.activity.StoredCardsActivity
import `in`.zennobex.android.activity.customerinfo.AddressListingActivity
import `in`.zennobex.android.activity.customerinfo.LoginActivity
import `in`.zennobex.android.activity.parent.BottombarNavigationActivity
import `in`.zennobex.android.activity.parent.DialogClickListener
import `in`.zennobex.android.activity.parent.SignOutCallback
import `in`.zennobex.android.adapter.AccountAdapter
import `in`.zennobex.android.adapter.AccountAdapter.AccountRow
import `in`.zennobex.android.adapter.AccountAdapter.AccountSectionItemRow
import `in`.zennobex.android.adapter.AccountAdapter.FooterRow
import `in`.zennobex.android.adapter.AccountAdapter.HelpHeaderRow
import `in`.zennobex.android.adapter.AccountAdapter.InAppUpdateItemRow
import `in`.zennobex.android.api.factory.AccountCardApiFactory
import `in`.zennobex.android.api.factory.CustomerInfoApiFactory
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.appupdate.AppUpdateHelper
import `in`.zennobex.android.appupdate.AppUpdateStatus
import `in`.zennobex.android.cache.sharedpreferences.CacheSharedPreferences
import `in`.zennobex.android.cache.sharedpreferences.inappupdate.InAppUpdateCache
import `in`.zennobex.android.common.util.CommonPreferences
import `in`.zennobex.android.common.util.StringHelpers
import `in`.zennobex.android.databinding.AccountFragmentBinding
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.helper.ActivityHelper
import `in`.zennobex.android.model.FromAccount
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.ui.legal.LegalPageActivity
import `in`.zennobex.android.ui.orders.OrdersMainActivity
import `in`.zennobex.android.ui.util.ImageUrlHolder
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.ContactTicketCallback
import `in`.zennobex.android.util.DeepLinkHelper
import `in`.zennobex.android.util.DialogUtil
import `in`.zennobex.android.util.HelpCenterUtil
import `in`.zennobex.android.util.NudgeDetailHolder
import `in`.zennobex.android.util.UserCreditsUtil
import `in`.zennobex.android.util.findAppCompatActivity
import `in`.zennobex.android.viewholders.homepage.AppUpdateViewHolder
import `in`.zennobex.android.widget.ControllableAppBarLayout
import java.util.ArrayList
import java.util.HashMap

/**
 * Also acts as the AppUpdateListener for the update row, so the row's download, install and later
 * buttons call back into this fragment.
 */
class AccountFragment : Fragment(), AppUpdateViewHolder.AppUpdateListener {
    /**
     * Assigned in onCreateView, and the companion helpers read it through the fragment they are
     * given, so none of them may run before the view exists.
     */
    lateinit var binding: AccountFragmentBinding
    /**
     * Created in onViewCreated from requireActivity(), so the update callbacks only work once the
     * view has been created.
     */
    private lateinit var appUpdateHelper: AppUpdateHelper

    /**
     * Stores the "update later" click count, which handleAppUpdateState compares against 3 before
     * it shows the update row.
     */
    private val inAppUpdatePreferences: InAppUpdateCache =
        InAppUpdateCache(CacheSharedPreferences(HsApplication.getInstance()))


    /**
     * A new instance is built on every setupAccountScreen call, which is why removeInAppUpdateRow
     * checks isInitialized first.
     */
    lateinit var accountAdapter: AccountAdapter
    /**
     * Stays 0.0 until setCredit stores a value, and while it is 0.0 a tap on the credits row
     * (position 6) is ignored.
     */
    private var credit = 0.0
    /**
     * Acts as a one-shot guard: help, feedback, share and rate each clear it after acting, so only
     * the first of those taps works until onResume or onViewCreated sets it back to true. Legal,
     * forget-me, sign-in and sign-out ignore it.
     */
    private var helpSectionButton = true
    /**
     * Captured when the fragment is constructed and recorded again by onResume, which rebuilds the
     * screen on every resume.
     */
    private var isLoggedIn = UserStatus.getInstance().getLoginStatus()

    /**
     * Built when the fragment is constructed; only handleAppUpdateState reads it, to get the first
     * completely visible position.
     */
    private var accountLayoutManager = LinearLayoutManager(activity)

    /**
     * Stays empty until onViewCreated fills it with nine menu rows, a help header and a footer;
     * index 0 may later hold an InAppUpdateItemRow.
     */
    private var accountSectionRows: MutableList<AccountRow> = ArrayList()

    /**
     * Compares the title with localized string resources, so the fragment must be attached. For
     * example, the saved-cards title gives "REDIRECT_CARDS", and any title with no match, such as
     * a help item, gives "REDIRECT_ACCOUNT".
     */
    fun getRedirectTarget(rowTitle: String): String {
        return when (rowTitle) {
            getString(R.string.account_item_text_orders) -> "REDIRECT_ORDERS"
            getString(R.string.account_item_text_wish_list) -> "REDIRECT_WISHLIST_SCREEN_FROM_ACCOUNT"
            getString(R.string.account_item_text_profile_details) -> "REDIRECT_ACCOUNT_SETTINGS"
            getString(R.string.account_item_text_saved_addresses) -> "REDIRECT_ADDRESSES"
            getString(R.string.account_item_text_saved_cards) -> "REDIRECT_CARDS"
            getString(R.string.account_item_text_credits) -> "REDIRECT_CREDITS"
            getString(R.string.account_item_text_my_kids) -> "REDIRECT_KIDS"
            getString(R.string.account_item_text_my_moments) -> "REDIRECT_MOMENT_UPLOAD"
            getString(R.string.account_item_text_favourite_brands) -> "REDIRECT_FAV_BRANDS"
            else -> "REDIRECT_ACCOUNT"
        }
    }

    /**
     * Called on view creation, on every resume and on every image-URL change. It requests credits,
     * installs a new adapter over accountSectionRows with both click handlers, fills the header
     * from UserStatus, and finally makes exactly one of three header groups visible.
     */
    fun setupAccountScreen() {
        // Credits are requested again on each rebuild, so the credits row gate in
        // handleAccountClick sees a current value once it arrives.
        UserCreditsUtil.getInstance().fetchUserCredits(CreditValueListener(this))
        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))

        accountAdapter = AccountAdapter(accountSectionRows, this).apply {
            setAccountItemClicked { position, rowTitle ->
                handleAccountClick(
                    this@AccountFragment,
                    position,
                    rowTitle
                )
            }
            setFooterItemClicked { handleHelpClick(this@AccountFragment, it) }
            // The cast throws if the fragment is detached, because activity is then null.
            context = activity as Context
        }
        binding.recyclerView.setAdapter(accountAdapter)
        accountAdapter.notifyDataSetChanged()

        // Only the EXPANDED state does anything here: it hides userNameView, and nothing in this
        // file shows it again.
        binding.appBar.setOnStateChangeListener { appBarState: ControllableAppBarLayout.AppBarState? ->
            onAppBarStateChanged(
                this,
                appBarState
            )
        }

        binding.recyclerView.addOnScrollListener(AppBarStateListener(this))
        // The name is filled only for logged-in users; guests keep the layout's own text.
        if (UserStatus.getInstance().getLoginStatus()) {
            binding.headerLayout.nameText.setText(UserStatus.getInstance().getFirstName())
        }
        // Gives an empty string unless the user is logged in and has a non-blank photo, so Glide
        // only loads a trimmed, non-blank URL and only while an activity is attached.
        val profilePhoto =
            if (UserStatus.getInstance().getLoginStatus() && StringHelpers.isNotBlank(
                    UserStatus.getInstance().getUserProfilePhoto()
                )
            ) {
                UserStatus.getInstance().getUserProfilePhoto().trim()
            } else {
                ""
            }
        if (StringHelpers.isNotBlank(profilePhoto)) {
            activity?.let {
                Glide.with(it)
                    .load(profilePhoto)
                    .into(binding.headerLayout.avatarImage)
            }
        }
        // A phone number takes priority over email. A 10-character phone such as "9876543210"
        // shows as "+91 98765 43210", and any other length falls back to "Do more with your
        // account".
        if (UserStatus.getInstance().getLoginStatus()) {
            if (StringHelpers.isNotBlank(UserStatus.getInstance().getPhone())) {
                binding.headerLayout.iconImage.setImageResource(R.drawable.ic_mobile)
                binding.headerLayout.subtitleText.text =
                    if (StringHelpers.isNotBlank(UserStatus.getInstance().getPhone())) {
                        val phone = UserStatus.getInstance().getPhone()
                        if (phone.length == 10) {
                            val firstPart = phone.substring(0, 5)
                            val secondPart = phone.substring(5, 10)
                            "+91 $firstPart $secondPart"
                        } else {
                            "Do more with your account"
                        }
                    } else {
                        "Do more with your account"
                    }
            } else {
                // The email branch is used only when the phone is blank, and it pairs the subtitle
                // with the ic_at icon instead of ic_mobile.
                binding.headerLayout.subtitleText.text =
                    if (StringHelpers.isNotBlank(UserStatus.getInstance().getUserEmail())) {
                        UserStatus.getInstance().getUserEmail()
                    } else {
                        "Do more with your account"
                    }

                binding.headerLayout.iconImage.setImageResource(R.drawable.ic_at)
            }
        }

        // Sign In / Sign Up actions
        binding.guestSignInLayout.signInRow.setOnClickListener {
            // All three guest buttons share handleGuestAction and differ only in the key they
            // pass.
            handleGuestAction(GO_TO_SIGN_IN)
        }

        binding.guestSignInLayout.signUpButton.setOnClickListener {
            handleGuestAction(GO_TO_SIGN_UP)
        }
        binding.guestCardLayout.actionButton.setOnClickListener {
            handleGuestAction(GUEST_ACTION)
        }
        // The guest card's text is filled only when the user is logged out; the card itself is
        // shown only if guest data exists.
        if (!UserStatus.getInstance().getLoginStatus()) {

            // Only the first ten characters are shown, as two groups of five. For example,
            // "98765432109" becomes "98765" and "43210" in the user_mobile_number format, and the
            // eleventh character is dropped.
            if (AppPreferences.hasGuestData() && StringHelpers.isNotBlank(
                    UserStatus.getInstance().getPhone()
                ) && UserStatus.getInstance().getPhone().length >= 10
            ) {
                // Only a phone number of at least 10 characters reaches this split.
                val phone = UserStatus.getInstance().getPhone()
                binding.guestCardLayout.titleText.text = getString(
                    R.string.user_mobile_number,
                    phone.substring(0, 5),
                    phone.substring(5, 10)
                )
                binding.guestCardLayout.subtitleIcon.visibility = View.VISIBLE
            } else {
                binding.guestCardLayout.titleText.text =
                    getString(R.string.do_more_with_your_account)
                binding.guestCardLayout.subtitleIcon.visibility = View.GONE
            }


            // Uses the server-provided action label when one exists, otherwise the plain sign-in
            // text.
            if (StringHelpers.isNotBlank(UserStatus.getInstance().getUserActionText())) {
                binding.guestCardLayout.actionButton.text =
                    UserStatus.getInstance().getUserActionText()
            } else {
                binding.guestCardLayout.actionButton.text =
                    getString(R.string.sign_in)
            }
        }
        binding.headerLayout.editButton.setOnClickListener {
            context?.let { ProfileDetailsActivity.start(it, FROM_ACCOUNTS_SCREEN, "Header Edit") }
        }

        // The three groups are mutually exclusive: logged in shows the profile header, a guest
        // with stored data shows the guest card, and anyone else gets the sign-in group.
        if (UserStatus.getInstance().getLoginStatus()) {
            binding.headerLayout.headerContainer.visibility = View.VISIBLE
            binding.guestSignInLayout.guestGroup.visibility = View.GONE
            binding.guestCardLayout.cardGroup.visibility = View.GONE
        } else if (AppPreferences.hasGuestData() && !UserStatus.getInstance().getLoginStatus()) {
            binding.guestCardLayout.cardGroup.visibility = View.VISIBLE
            binding.guestSignInLayout.guestGroup.visibility = View.GONE
            binding.headerLayout.headerContainer.visibility = View.GONE
        } else {
            binding.guestSignInLayout.guestGroup.visibility = View.VISIBLE
            binding.guestCardLayout.cardGroup.visibility = View.GONE
            binding.headerLayout.headerContainer.visibility = View.GONE
        }
    }

    /**
     * Sign-in and sign-up both open the popup login with the same "REDIRECT_ACCOUNT_CARDS" target
     * and differ only in label and mode. The guest action follows the user's deep link if there is
     * one. A key not listed here does nothing.
     */
    fun handleGuestAction(type: String) {
        when (type) {
            GO_TO_SIGN_IN -> {
                // FROM_SCREEN is a shared companion var, so its value here is whatever
                // setFromScreenName last set.
                LoginActivity.startPopupLogin(
                    context,
                    FROM_SCREEN,
                    "Sign in button",
                    "MOBILE_LOGIN",
                    "REDIRECT_ACCOUNT_CARDS",
                    null
                )
            }


            GO_TO_SIGN_UP -> {
                LoginActivity.startPopupLogin(
                    context,
                    FROM_SCREEN,
                    "Join button",
                    "SIGN_UP",
                    "REDIRECT_ACCOUNT_CARDS",
                    null
                )
            }

            GUEST_ACTION -> {
                val userAction = UserStatus.getInstance().getUserAction()
                if (StringHelpers.isNotBlank(userAction)) {
                    activity?.let {
                        // The blank strings and the "Account" source are passed through unchanged
                        // to DeepLinkHelper, along with the sign-action extra that tells the
                        // target to redirect to the cards.
                        val intent = DeepLinkHelper.getDeepLinkIntent(
                            it,
                            userAction,
                            "",
                            "",
                            "",
                            "Account",
                            null,
                            bundleOf("INTENT_FLAG_SIGN_ACTION" to "REDIRECT_ACCOUNT_CARDS")
                        )
                        // The !! means that a null intent from DeepLinkHelper throws
                        // NullPointerException here.
                        startActivity(intent!!)
                    }
                } else {
                    // Fallback: redirect to login with cards redirect
                    LoginActivity.startPopupLogin(
                        context,
                        FROM_ACCOUNTS_SCREEN,
                        "",
                        "MOBILE_LOGIN",
                        "REDIRECT_ACCOUNT_CARDS",
                        null
                    )
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates and stores the binding; rows, listeners and observers are set up in
        // onViewCreated.
        binding = AccountFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-arms the footer guard after the user comes back from a help, feedback, share or rate
        // screen.
        helpSectionButton = true
        // Rebuilds on every resume so a login state changed elsewhere is reflected, then records
        // the current state.
        setupAccountScreen()
        isLoggedIn = UserStatus.getInstance().getLoginStatus()
    }

    /**
     * The order matters: appUpdateHelper and accountSectionRows must exist before
     * setupAccountScreen hands the rows to the adapter and before the update observer can add a
     * row at index 0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helpSectionButton = true
        appUpdateHelper = AppUpdateHelper(requireActivity())


        accountSectionRows = ArrayList<AccountRow>().apply {

            // The ids 1 to 9 are the position values that the when branches in handleAccountClick
            // match on, so reordering or renumbering these rows must change both places.
            add(AccountSectionItemRow(1, getString(R.string.account_item_text_orders)))
            add(AccountSectionItemRow(2, getString(R.string.account_item_text_wish_list)))

            add(AccountSectionItemRow(3, getString(R.string.account_item_text_profile_details)))
            add(AccountSectionItemRow(4, getString(R.string.account_item_text_saved_addresses)))
            add(AccountSectionItemRow(5, getString(R.string.account_item_text_saved_cards)))
            add(AccountSectionItemRow(6, getString(R.string.account_item_text_credits)))
            add(AccountSectionItemRow(7, getString(R.string.account_item_text_my_kids)))
            add(AccountSectionItemRow(8, getString(R.string.account_item_text_my_moments)))
            add(
                AccountSectionItemRow(9, getString(R.string.account_item_text_favourite_brands))
            )

            // The help header and footer have no id, so they never reach the position branches.
            add(HelpHeaderRow(getString(R.string.account_item_text_help_section)))
            add(FooterRow(getString(R.string.account_item_text_footer_section)))
        }
        setupAccountScreen()

        activity?.let {
            // The update status is observed only when the feature flag is on and the activity is
            // not finishing. The observer is tied to viewLifecycleOwner, so it stops when the view
            // is destroyed. The fetch runs after the observer is registered, so the first status
            // reaches it. A null status throws at the !!.
            if (CommonPreferences.isFeatureFlagInAppUpdate() && !it.isFinishing()) {
                appUpdateHelper.appUpdateStatusObservable.observe(
                    viewLifecycleOwner,
                    FunctionObserver<AppUpdateStatus?> { appUpdateStatus: AppUpdateStatus? ->
                        handleAppUpdateState(this, appUpdateStatus!!)
                    })

                appUpdateHelper.fetchAppUpdateStatus()
            }
        }

        // The nudge is one-shot: the holder is cleared before the launch, so a later view creation
        // won't show it again. If context is null, the nudge is dropped but still cleared.
        val nudgeDetails = NudgeDetailHolder.getInstance().getNudgeDetail()
        if (nudgeDetails != null) {
            val bundle = Bundle()
            bundle.putBoolean("nudgeData", true)
            bundle.putSerializable("nudgeDetails", nudgeDetails)
            NudgeDetailHolder.getInstance().setNudgeDetail(null)
            val context = context
            context?.let {
                it.startActivity(
                    NudgeActivity.createIntent(
                        it,
                        FROM_SCREEN,
                        bundle
                    )
                )
            }
        }
        // LiveData also delivers its current value when the observer becomes active, so an image
        // URL that is already set triggers one more rebuild right away.
        ImageUrlHolder.getImageUrlLiveData().observe(
            viewLifecycleOwner,
            FunctionObserver<Any?> {
                setupAccountScreen()
            })
    }

    /**
     * Starts the FLEXIBLE update flow through appUpdateLauncher, whose result goes to
     * onAppUpdateResult; the flow is skipped while the activity is finishing.
     */
    override fun onDownloadClicked() {
        trackAppUpdateEvent("in_app_update_download_clicked")
        activity?.let {
            if (!it.isFinishing()) {
                appUpdateHelper.startUpdateFlow(
                    appUpdateLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                )
            }
        }
    }

    /**
     * Removes index 0 only when the adapter exists, has items and its first row is an
     * InAppUpdateItemRow. Repeated calls are no-ops once that row is gone.
     */
    fun removeInAppUpdateRow() {
        if (::accountAdapter.isInitialized && accountAdapter.itemCount > 0) {
            if (accountAdapter.accountRows.isNotEmpty() && accountAdapter.accountRows
                    .get(0) is InAppUpdateItemRow
            ) {
                accountSectionRows.removeAt(0)
                accountAdapter.notifyItemRemoved(0)
            }
        }
    }

    private fun onAppUpdateResult(result: ActivityResult) {
        // Only cancellation and code 1 are tracked; any other result code, including RESULT_OK,
        // sends no event.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            trackAppUpdateEvent("in_app_update_user_cancel")
        } else if (result.resultCode == 1) {
            // Result code 1: the in-app update failed
            trackAppUpdateEvent("in_app_update_installed_failed")
        }
    }

    /**
     * It is registered in a property initializer so that registration happens when the fragment is
     * constructed, before it is created, which registerForActivityResult requires.
     */
    private val appUpdateLauncher =
        registerForActivityResult<IntentSenderRequest, ActivityResult>(
            ActivityResultContracts.StartIntentSenderForResult(),
            ::onAppUpdateResult
        )


    override fun onInstallClicked() {
        trackAppUpdateEvent("in_app_update_install_clicked")
        // Installs the already-downloaded flexible update.
        appUpdateHelper.completeUpdate()
    }

    override fun onUpdateLaterClicked() {
        // The click is recorded before the row is removed; that count is what handleAppUpdateState
        // checks against 3.
        inAppUpdatePreferences.recordUpdateLaterClick()

        removeInAppUpdateRow()
        trackAppUpdateEvent("in_app_update_later_clicked")
    }

    companion object {
        /**
         * This is a mutable companion value, so setFromScreenName changes the source label that
         * every instance later passes to login and nudge screens.
         */
        private var FROM_SCREEN: String = "fromScreen"

        /**
         * These keys are matched in handleGuestAction. "Account" is also the from_screen value in
         * every analytics event and screen launch sent from this file.
         */
        private const val GO_TO_SIGN_IN = "signIn"
        private const val GO_TO_SIGN_UP = "signUp"
        private const val FROM_ACCOUNTS_SCREEN = "Account"

        private const val GUEST_ACTION = "guestAction"

        fun setFromScreenName(fromScreenName: String) {
            FROM_SCREEN = fromScreenName
        }

        private fun onAppBarStateChanged(
            fragment: AccountFragment,
            state: ControllableAppBarLayout.AppBarState?
        ) {
            // The null state and states other than EXPANDED are ignored.
            if (ControllableAppBarLayout.AppBarState.EXPANDED == state) {
                fragment.binding.userNameView.setVisibility(View.GONE)
            }
        }

        fun scrollToTop(fragment: AccountFragment) {
            // Animates the scroll, unlike the immediate scrollToPosition that handleAppUpdateState
            // calls just before posting this.
            fragment.binding.recyclerView.smoothScrollToPosition(0)
        }

        /**
         * Reading it before onCreateView throws UninitializedPropertyAccessException, because
         * binding is lateinit.
         */
        fun getBinding(fragment: AccountFragment) = fragment.binding


        /**
         * Acts only when an update is pending. A failed install resets the stored state and
         * removes the row. Otherwise the row is shown only after the later count reaches 3: counts
         * 0 to 2 show nothing, and at 3 an existing row at index 0 is refreshed or a new one is
         * inserted.
         */
        private fun handleAppUpdateState(
            fragment: AccountFragment,
            appUpdateStatus: AppUpdateStatus
        ) {
            if (appUpdateStatus.hasPendingUpdate()) {
                if (!appUpdateStatus.isInstallFailed()) {
                    if (!appUpdateStatus.isInstallFailed() &&
                        fragment.inAppUpdatePreferences.getUpdateLaterClickCount() >= 3
                    ) {
                        if (appUpdateStatus.isDownloaded()) {
                            // This event fires each time the downloaded state is delivered while
                            // the row is allowed.
                            trackAppUpdateEvent("in_app_update_install_shown")
                        } else if (appUpdateStatus.isInstallFailed()) {
                            trackAppUpdateEvent("in_app_update_installed_success")
                        }

                        // An empty adapter gets no update row, so the status is dropped until a
                        // later emission.
                        if (fragment.accountAdapter.itemCount > 0) {
                            if (fragment.accountAdapter.accountRows.get(0) is InAppUpdateItemRow) {
                                // The existing row is updated in place and rebound with
                                // notifyItemChanged, so repeated emissions never stack duplicate
                                // rows.
                                val row = fragment.accountSectionRows.get(0) as InAppUpdateItemRow
                                row.appUpdateStatus = appUpdateStatus
                                fragment.accountAdapter.notifyItemChanged(0)
                            } else {
                                fragment.accountSectionRows.add(
                                    0,
                                    InAppUpdateItemRow(appUpdateStatus)
                                )
                                fragment.accountAdapter.notifyItemInserted(0)
                            }
                        }
                    }

                    // Scroll to the top when the first row is fully visible
                    val firstVisibleItemPosition =
                        fragment.accountLayoutManager.findFirstCompletelyVisibleItemPosition()

                    if (firstVisibleItemPosition == 0) {
                        fragment.binding.recyclerView.scrollToPosition(0)
                        // The zero-delay post runs the smooth scroll on a later main-thread
                        // message, after the immediate jump has been handled.
                        fragment.binding.recyclerView.postDelayed(
                            {
                                scrollToTop(fragment)
                            },
                            0.toLong()
                        )
                    }
                } else {
                    fragment.inAppUpdatePreferences.resetUpdateState(2025071113)
                    // If no update row is present, the removal does nothing.
                    fragment.removeInAppUpdateRow()
                }
            }
        }


        /**
         * Every app-update event carries from_screen="Account" and passes the same two boolean
         * flags as the share event in handleHelpClick.
         */
        fun trackAppUpdateEvent(evenName: String) {
            val attributes = hashMapOf<String, Any>(
                "from_screen" to FROM_ACCOUNTS_SCREEN
            )
            if (!attributes.isEmpty()) {
                AnalyticsHelper.trackEvent(evenName, attributes, false, true)
            }
        }


        internal fun handleAccountClick(
            fragment: AccountFragment,
            position: Int,
            _rowTitle: String?
        ) {
            // Orders (position 1) are open to logged-in users and to guests with stored data.
            // Every other position needs a login, and a logged-out tap on any row opens the popup
            // login instead.
            if (position == 1 && (UserStatus.getInstance()
                    .getLoginStatus() || AppPreferences.hasGuestData())
            ) {
                val context = fragment.context
                if (context != null) {
                    val intent = OrdersMainActivity.newIntent(
                        context,
                        FROM_ACCOUNTS_SCREEN, true, OrdersMainActivity.OpenScreen.LISTING
                    )
                    // The came-from-account flag is set on every navigation out of this method
                    // except the wishlist, profile details and addresses rows.
                    FromAccount.getInstance().setCameFromAccount(true)
                    context.startActivity(intent)
                }
            } else if (UserStatus.getInstance().getLoginStatus()) {
                // Position values outside 1 to 9 do nothing for a logged-in user.
                when (position) {
                    1 -> {
                        val context = fragment.context
                        if (context != null) {
                            val intent = OrdersMainActivity.newIntent(
                                context,
                                FROM_ACCOUNTS_SCREEN,
                                true, OrdersMainActivity.OpenScreen.LISTING
                            )
                            FromAccount.getInstance().setCameFromAccount(true)
                            context.startActivity(intent)
                        }
                    }

                    2 -> {
                        val activity = fragment.activity
                        if (activity != null) {
                            ActivityHelper.openWishlist(
                                activity,
                                FROM_ACCOUNTS_SCREEN, "Wishlist option"
                            )
                        }
                    }

                    3 -> {
                        ProfileDetailsActivity.start(fragment.context, FROM_ACCOUNTS_SCREEN, "Profile details")
                    }

                   4 -> {
                       val activity: Context? = fragment.context
                       // The title is resolved before the null-context check, so a null title
                       // throws even when the method would have returned early.
                       val redirectTarget = fragment.getRedirectTarget(_rowTitle!!)

                       if (activity == null) return

                       val intent = AddressListingActivity.createIntent(
                           activity,
                           FROM_ACCOUNTS_SCREEN,
                           _rowTitle,
                           redirectTarget,
                           false
                       )

                       activity.startActivity(intent)
                       activity.findAppCompatActivity()
                   }

                    5 -> {
                        val activity = fragment.activity
                        if (activity != null) {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    StoredCardsActivity::class.java
                                )
                            )
                            FromAccount.getInstance().setCameFromAccount(true)
                        }
                    }

                    6 -> {
                        // A zero balance, or one that has not arrived yet, makes this row a no-op.
                        if (fragment.credit == 0.0) return
                        val activity = fragment.activity
                        if (activity != null) {
                            val intent =
                                Intent(activity, CreditDetailsActivity::class.java)
                            intent.putExtra("credit", fragment.credit)
                            activity.startActivity(intent)
                            FromAccount.getInstance().setCameFromAccount(true)
                        }
                    }

                    7 -> {
                        val activity = fragment.activity
                        if (activity != null) {
                            activity.startActivity(Intent(activity, MyKidsActivity::class.java))
                            FromAccount.getInstance().setCameFromAccount(true)
                        }
                    }

                    8 -> {
                        val activity =
                            fragment.activity
                        if (activity != null) {
                            val intent =
                                Intent(activity, MyMomentActivity::class.java)
                            // The extra's key is the text of the from_account string resource,
                            // with the value true.
                            intent.putExtra(fragment.getString(R.string.from_account), true)
                            activity.startActivity(intent)
                            FromAccount.getInstance().setCameFromAccount(true)
                        }
                    }

                    9 -> {
                        val activity = fragment.activity
                        if (activity != null) {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    FavouriteBrandsActivity::class.java
                                )
                            )
                            FromAccount.getInstance().setCameFromAccount(true)
                        }
                    }
                }
            } else {
                // The login is told where to redirect by the row title. For example, tapping saved
                // addresses while logged out passes "REDIRECT_ADDRESSES", and a null title throws
                // at the !!.
                LoginActivity.startPopupLogin(
                    fragment.context,
                    FROM_ACCOUNTS_SCREEN,
                    _rowTitle,
                    "MOBILE_LOGIN", fragment.getRedirectTarget(_rowTitle!!),
                    null
                )
                FromAccount.getInstance().setCameFromAccount(true)
            }
        }

        @JvmStatic
        fun setCredit(fragment: AccountFragment, credit: Double) {
            fragment.credit = credit
        }

        /**
         * Compares menuItem with localized string resources, and the first match wins. Help,
         * feedback, share and rate run only while helpSectionButton is true, and they clear it
         * after acting. A title with no match does nothing.
         */
        fun handleHelpClick(
            fragment: AccountFragment,
            menuItem: String
        ) {
            if (menuItem == fragment.getString(R.string.account_text_help)) {
                if (fragment.helpSectionButton) {
                    HelpCenterUtil.getInstance()
                        .openHelpCenterWithLogin(fragment.activity)
                    fragment.helpSectionButton = false
                }
            } else if (menuItem == fragment.getString(R.string.account_text_feedback)) {
                if (fragment.helpSectionButton) {
                    val helpCenterUtil = HelpCenterUtil.getInstance()
                    val activity = fragment.activity

                    // Logged-in users get a login ticket request handled by ContactTicketCallback,
                    // and guests go straight to the contact-us screen.
                    if (UserStatus.getInstance().getLoginStatus()) {
                        AccountCardApiFactory.getInstance().generateLoginTicketCall(
                            ContactTicketCallback(helpCenterUtil, false, activity)
                        )
                    } else {
                        HelpCenterUtil.openContactUs(activity, null)
                    }

                    fragment.helpSectionButton = false
                }
            } else if (menuItem == fragment.getString(R.string.account_text_share)) {
                if (fragment.helpSectionButton) {
                    AppUtils.shareApp(
                        fragment.activity,
                        fragment.getString(R.string.share_app_message),
                        fragment.getString(R.string.share_app_title), null, null
                    )
                    val attributes = HashMap<String, Any>()
                    attributes["from_screen"] = FROM_ACCOUNTS_SCREEN
                    AnalyticsHelper.trackEvent("app_share_clicked", attributes, false, true)
                    fragment.helpSectionButton = false
                }
            } else if (menuItem == fragment.getString(R.string.account_text_rate)) {
                if (fragment.helpSectionButton) {
                    val url = "market://details?id=" + if (fragment.activity != null) {
                        requireNotNull(fragment.activity).getPackageName()
                    } else {
                        null
                    }
                    var uri = Uri.parse(url)
                    val list = if (fragment.activity != null) {
                        requireNotNull(fragment.activity).getPackageManager()
                            ?.queryIntentActivities(
                                Intent(Intent.ACTION_VIEW, uri),
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                    } else {
                        null
                    }
                    if (list != null && list.isEmpty()) {
                        uri =
                            Uri.parse("https://play.google.com/store/apps/details?id=" + if (fragment.activity != null) {
                                requireNotNull(fragment.activity).getPackageName()
                            } else {
                                null
                            })
                    }
                    if (fragment.activity != null) {
                        requireNotNull(fragment.activity)
                            .startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                    fragment.helpSectionButton = false
                }
            } else if (menuItem == fragment.getString(R.string.legal)) {
                // Legal ignores the guard, so it opens on every tap.
                fragment.startActivity(Intent(fragment.activity, LegalPageActivity::class.java))
            } else if (menuItem == fragment.getString(R.string.forget_me)) {
                if (fragment.activity != null) {
                    // The cast throws ClassCastException if the host is not a
                    // BottombarNavigationActivity. The dialog's cancel button uses
                    // DialogClickListener(0), and its forget button uses ForgetGuestClickListener
                    // for this fragment.
                    val activity = fragment.activity as BottombarNavigationActivity
                    DialogUtil.showTwoButtonDialog(
                        activity,
                        activity.getString(R.string.confirm_delete_title),
                        activity.getString(R.string.confirm_delete_guest),
                        DialogClickListener(0),
                        activity.getString(R.string.cancel),
                        ForgetGuestClickListener(fragment), activity.getString(R.string.forget),
                        false
                    )
                }
            } else if (menuItem == fragment.getString(R.string.sign_in)) {
                // Sign-in from the footer takes the same path as the guest sign-in row.
                fragment.handleGuestAction(GO_TO_SIGN_IN)
            } else if (menuItem == fragment.getString(R.string.sign_out)) {
                if (fragment.activity != null) {
                    // Shows the activity's progress indicator before the logout call, and
                    // SignOutCallback receives that same activity.
                    val bottombarNavigationActivity = fragment.activity as BottombarNavigationActivity
                    bottombarNavigationActivity.showProgress()
                    CustomerInfoApiFactory.getInstance()
                        .logout(SignOutCallback(bottombarNavigationActivity))
                }
            }
        }
    }
}
