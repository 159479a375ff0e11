/*
 * Hosts the multi-screen exchange flow in a navigation graph, passing the intent extras to it as
 * default graph arguments. A destination listener updates a completion percentage in the toolbar
 * and records whether the last step has been reached. Back and Up then take one of three paths:
 * delete the item on the last step, fetch aborted-exchange data when leaving the landing screen,
 * or navigate normally. The outcomes of the delete and the fetch come back through view-model
 * LiveData and end in the companion handlers, which finish the activity or restart the orders
 * listing.
 */
package `in`.zennobex.android.ui.exchange

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import `in`.zennobex.android.R
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.databinding.ExchangeActivityBinding
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import `in`.zennobex.android.presentation.viewmodel.exchange.ExchangeAbortedViewModel
import `in`.zennobex.android.ui.exchange.listeners.ExchangeApiFailClickListener
import `in`.zennobex.android.ui.orders.OrdersMainActivity
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.NetUtil
class OrderExchangeActivity : OrderExchangeActivityBase(), ExchangeApiFailClickListener {

    private lateinit var binding: ExchangeActivityBinding
    private var exchangeNavigationController: NavController? = null
    /**
     * Set only by the destination listener from the "isLastStep" argument, and read by the Back,
     * Up and exit handlers.
     */
    private var hasReachedLastStep = false
    /**
     * One of "LISTING", "QUANTITY" or "REASON" as compared below; it marks the screen where the
     * flow starts.
     */
    private var landingScreenName: String? = null

    private val orderExchangeViewModel: ExchangeAbortedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExchangeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        // Observers are registered before the graph is set, so any result posted while the first
        // screen loads is already handled.
        observeViewModelStates()
        setupNavigationController()
    }

    override fun onBackPressed() {
        // On the last step, Back does not pop; deleteItem's result reaches handleSuccessExit,
        // which closes the flow.
        if (hasReachedLastStep) {
            orderExchangeViewModel.deleteItem()
        } else {
            landingScreenName?.let { landingScreen ->
                exchangeNavigationController?.let { navController ->
                    val currentDestination = navController.currentDestination
                    // Detects Back on the screen the flow started on. For example, with
                    // landingScreen "QUANTITY" and the quantity-selection screen showing, aborted
                    // data is fetched instead of popping, and handleExchangeState finishes the
                    // activity.
                    if (currentDestination != null &&
                        ((currentDestination.label == getString(R.string.exchange_list_item_label) && landingScreen == "LISTING") ||
                                (currentDestination.label == getString(R.string.exchange_select_quantity_label) && landingScreen == "QUANTITY") ||
                                (currentDestination.label == getString(R.string.exchange_select_reason) && landingScreen == "REASON"))
                    ) {
                        orderExchangeViewModel.fetchExchangeAbortedData()
                        return
                    }
                }
            }
            super.onBackPressed()
        }
    }

    /**
     * Mirrors onBackPressed for the toolbar Up arrow.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (hasReachedLastStep) {
            orderExchangeViewModel.deleteItem()
            // Returns false after starting the delete or the fetch, because the exit happens later
            // when the LiveData result arrives.
            return false
        } else {
            landingScreenName?.let { landingScreen ->
                exchangeNavigationController?.let { navController ->
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null &&
                        ((currentDestination.label == getString(R.string.exchange_list_item_label) && landingScreen == "LISTING") ||
                                (currentDestination.label == getString(R.string.exchange_select_quantity_label) && landingScreen == "QUANTITY") ||
                                (currentDestination.label == getString(R.string.exchange_select_reason) && landingScreen == "REASON"))
                    ) {
                        orderExchangeViewModel.fetchExchangeAbortedData()
                        return false
                    }
                    return navController.navigateUp()
                }
            }

        }
        // Reached only when there is no landing screen name or no nav controller, and then no
        // navigation is done.
        return true
    }

    /**
     * All three observers are tied to this activity's lifecycle and stop when it is destroyed.
     */
    private fun observeViewModelStates() {
        orderExchangeViewModel.deleteItemLiveData.observe(
            this,
            Observer { resource: Resource<Void> ->
                handleSuccessExit(this, resource)
            }
        )

        orderExchangeViewModel.getExchangeAbortedDataLiveData.observe(
            this,
            Observer { resource: Resource<ExchangeAbortedItem> ->
                handleExchangeState(
                    this,
                    resource
                )
            }
        )

        // Registered so the fire-event LiveData has an active observer, though its value is
        // ignored.
        orderExchangeViewModel.fireExchangeAbortedEventLiveData.observe(
            this,
            Observer {
                // no state handling is required here
                // response is unused
            }
        )
    }

    private fun setupNavigationController() {
        val navController = findNavController(R.id.exchange_navigation_container)
        exchangeNavigationController = navController
        // The graph is inflated by hand so that arguments can be attached before it is assigned.
        val graph = navController.navInflater
            .inflate(R.navigation.exchange_navigation)

        val extras = intent.extras
        val orderItemId = extras?.getString("ORDER_ID")
        // False when there are no extras, matching getBoolean's default for a missing key.
        val makeRemoteRequest = extras?.getBoolean("makeRemoteRequest") ?: false
        landingScreenName = extras?.getString("exchangeLandingScreen")

        // Strings are nullable so a missing extra becomes a null default instead of failing the
        // build.
        val orderIdArg = NavArgument.Builder().setType(NavType.StringType)
            .setIsNullable(true)
            .setDefaultValue(orderItemId)
            .build()
        val makeRemoteRequestArg = NavArgument.Builder().setType(NavType.BoolType)
            .setDefaultValue(makeRemoteRequest)
            .build()
        val landingScreenNameArg = NavArgument.Builder().setType(NavType.StringType)
            .setIsNullable(true)
            .setDefaultValue(landingScreenName)
            .build()

        // These defaults must be added before the graph is assigned on the next step, so that the
        // start destination receives them.
        graph.addArgument("orderId", orderIdArg)
        graph.addArgument("makeRemoteRequest", makeRemoteRequestArg)
        graph.addArgument("landingScreenName", landingScreenNameArg)

        navController.graph = graph
        val headingTextView = findViewById<TextView>(R.id.toolbarTitle)
        headingTextView.text = getString(R.string.exchange_title)

        // Maps each destination label to a completion percentage for the right-hand toolbar title.
        // For example, the reason screen gives 40, and an unrecognised label gives 100.
        exchangeNavigationController?.addOnDestinationChangedListener(
            OnDestinationChangedListener { _: NavController, destination: NavDestination, arguments: Bundle? ->
                var stepCount = 0
                if (destination.label != null) {
                    stepCount = if (destination.label!! == getString(R.string.exchange_list_item_label)) {
                        0
                    } else if (destination.label!! == getString(R.string.exchange_select_quantity_label)) {
                        20
                    } else if (destination.label!! == getString(R.string.exchange_select_reason)) {
                        40
                    } else if (destination.label!! == getString(R.string.exchange_select_size)) {
                        60
                    } else if (destination.label!! == getString(R.string.exchange_select_address)) {
                        80
                    } else if (destination.label!! == getString(R.string.exchange_summary)) {
                        90
                    } else {
                        100
                    }
                    // The listing screen maps to 0, so its right-hand title is cleared instead of
                    // showing "0".
                    if (stepCount > 0) {
                        findViewById<TextView>(R.id.toolbarTitleRight).text =
                            getString(R.string.exchange_percentage_completion, stepCount)
                    } else {
                        findViewById<TextView>(R.id.toolbarTitleRight).text = ""
                    }
                }
                // With no arguments, hasReachedLastStep keeps its previous value and the action
                // bar is left as it was.
                if (arguments != null) {
                    hasReachedLastStep = if (arguments["isLastStep"] != null) {
                        arguments["isLastStep"] as Boolean
                    } else {
                        false
                    }
                    // The action bar is hidden on the last step and shown again on every other
                    // step that has arguments.
                    supportActionBar?.run {
                        if (hasReachedLastStep) {
                            hide()
                        } else {
                            show()
                        }
                    }
                }
            }
        )

        // Built with no top-level destinations, so the Up arrow is shown even on the start screen,
        // and onSupportNavigateUp handles exits from there.
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        setupActionBarWithNavController(
            findNavController(R.id.exchange_navigation_container),
            appBarConfiguration
        )
    }

    companion object {

        /**
         * A successful fetch fires the aborted event and finishes; any error ends the flow,
         * returning to the order listing if the last step was reached.
         */
        private fun handleExchangeState(activity: OrderExchangeActivity, resource: Resource<*>) {
            when (resource.status) {
                LoadState.SUCCESS -> {
                    val item = resource.data as ExchangeAbortedItem?
                    if (item != null) {
                        activity.orderExchangeViewModel.fireExchangeAbortedEvent(item)
                    }
                    activity.finish()
                }
                // Any other state, such as loading, is ignored.
                LoadState.ERROR -> if (activity.hasReachedLastStep) {
                    val intent = OrdersMainActivity.newIntent(
                        activity,
                        "Order exchange",
                        false,
                        OrdersMainActivity.OpenScreen.LISTING
                    )
                    // These flags clear the existing task, so the orders listing becomes the only
                    // screen and the exchange flow cannot be reached with Back.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("fromExchange", true)
                    activity.startActivity(intent)
                    activity.finish()
                } else activity.finish()
                else -> {}
            }
        }

        /**
         * Reacts only to a successful delete. On failure nothing happens, and the user stays on
         * the current step.
         */
        private fun handleSuccessExit(activity: OrderExchangeActivity, resource: Resource<*>) {
            if (LoadState.SUCCESS == resource.status) {
                if (activity.hasReachedLastStep) {
                    val intent = OrdersMainActivity.newIntent(
                        activity,
                        "Order exchange",
                        false,
                        OrdersMainActivity.OpenScreen.LISTING
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("fromExchange", true)
                    activity.startActivity(intent)
                    activity.finish()
                } else activity.finish()
            }
        }
    }

    /**
     * Offline, the shared no-internet handling is shown; online, a snackbar shows the alert string
     * instead.
     */
    override fun onApiFailClick() {
        if (!AppUtils.isNetworkAvailable(applicationContext)) {
            NetUtil.showNoInternetIfOffline(this@OrderExchangeActivity)
        } else {
            ToastUtils.showSnackbarIfAllowed(
                applicationContext,
                2,
                resources.getString(R.string.no_internet_alert_toast)
            )
        }
    }
}
