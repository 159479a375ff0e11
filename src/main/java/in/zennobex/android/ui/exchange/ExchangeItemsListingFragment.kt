/*
 * Shows the exchangeable items of one order in a list and sends the user from a tapped row, or
 * straight from a landing-screen argument, to a quantity or a reason screen. onCreateView
 * subscribes to the view model's live data, then loadExchangeItems asks the view model for the
 * items of the order id found in the arguments. The companion handlers take the fragment and a
 * result. A successful item response is cached in mExchangeableItemResponse and either rendered as
 * rows or used to navigate at once. Row taps arrive through onPositionChanged.
 * mExchangeAbortedItem is the shared progress record (screen number, from-screen, quantity,
 * error), and it is saved back to the view model after each change.
 */
package `in`.zennobex.android.ui.exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.activity.ActivityStateObserver
import `in`.zennobex.android.adapter.ActionLabelClickListener
import `in`.zennobex.android.common.util.StringHelpers
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.databinding.FragmentExchangeItemsListingBinding
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.response.base.ActionLabel
import `in`.zennobex.android.domain.response.exchange.ExchangeOrderResponse
import `in`.zennobex.android.plpfilters.ui.activity.CaseObserver
import `in`.zennobex.android.plpfilters.ui.activity.RoutingObserver
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import `in`.zennobex.android.presentation.viewmodel.exchange.ExchangeItemViewModel
import `in`.zennobex.android.ui.exchange.adapter.ExchangeableItemAdapter
import `in`.zennobex.android.ui.exchange.listeners.ExchangeApiFailClickListener
import `in`.zennobex.android.ui.exchange.listeners.PositionListener
import `in`.zennobex.android.ui.exchange.model.ExchangeEntry
import `in`.zennobex.android.ui.util.NavigationUtil
import `in`.zennobex.android.util.DeepLinkHelper
import javax.inject.Inject

/**
 * Implements PositionListener so the adapter, which is built with this fragment, can report tapped
 * rows through onPositionChanged.
 */
class ExchangeItemsListingFragment : ExchangeItemsListingFragmentBase(),
    PositionListener {

    /**
     * Assigned first in onCreateView; setProgressVisible and the error-layout code in the
     * companion handlers throw UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var binding: FragmentExchangeItemsListingBinding
    /**
     * The hosting activity must implement ExchangeApiFailClickListener, or the cast in
     * onCreateView throws ClassCastException.
     */
    private lateinit var exchangeApiFailClickListener: ExchangeApiFailClickListener
    /**
     * Stays null if the fragment has no activity when the view is created; every use goes through
     * a safe call.
     */
    private var exchangeableItemAdapter: ExchangeableItemAdapter? = null

    /**
     * Read from the arguments; selects the LISTING, REASON or QUANTITY route once the items
     * arrive.
     */
    private var landingScreenName: String? = null
    /**
     * Last successful response whose item list was not empty. It lets loadExchangeItems skip a
     * repeat request and lets onPositionChanged map rows back to items.
     */
    private var mExchangeableItemResponse: ExchangeOrderResponse? = null
    /**
     * May be null. Every navigate call is made through a safe call, so navigation then does
     * nothing.
     */
    private var navController: NavController? = null

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var navigationUtil: NavigationUtil

    /**
     * Scoped to this fragment through the viewModels delegate.
     */
    private val exchangeItemViewModel: ExchangeItemViewModel by viewModels()

    /**
     * Replaced by the stored copy in onAbortedItemState. Every change to it is followed by
     * saveExchangeAbortedData.
     */
    private var mExchangeAbortedItem = ExchangeAbortedItem()

    /**
     * Builds the list, subscribes to the view model, then starts loading. The subscriptions come
     * before loadExchangeItems and getExchangeAbortedData, so the results of those requests have
     * observers waiting.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExchangeItemsListingBinding.inflate(inflater, container, false)
        // Kept so an ERROR item response can be passed back to the activity.
        exchangeApiFailClickListener = activity as ExchangeApiFailClickListener

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // Row heights vary because the header and item rows are different view types.
        binding.recyclerView.setHasFixedSize(false)

        exchangeableItemAdapter = activity?.let {
            ExchangeableItemAdapter(it, this)
        }
        binding.recyclerView.adapter = exchangeableItemAdapter

        exchangeItemViewModel.getExchangeableItemResponseLiveData()
            .observe(viewLifecycleOwner, ActivityStateObserver(this, 2))

        exchangeItemViewModel.getOrderItemLiveData().observe(viewLifecycleOwner, ExchangeStateObserver(2))

        exchangeItemViewModel.getExchangeAbortedDataLiveData()
            .observe(viewLifecycleOwner, CaseObserver(this, 1))

        exchangeItemViewModel.saveExchangeAbortedDataLiveData()
            .observe(viewLifecycleOwner, ExchangeStateObserver(0))

        exchangeItemViewModel.fireExchangeItemClickedEventLiveData()
            .observe(viewLifecycleOwner, QuantityAndListingStateObserver(1))

        exchangeItemViewModel.getDeleteItemLiveData()
            .observe(viewLifecycleOwner) { }

        exchangeItemViewModel.getFireExchangeAbortedEventLiveData()
            .observe(viewLifecycleOwner, RoutingObserver(this, 4))

        // A missing controller is only logged; the fragment keeps working, but no tap or landing
        // route can navigate.
        navController = navigationUtil.findNavController(this)
        if (navController == null) {
            logger.logException(IllegalStateException("Navigation controller not found"))
        }

        loadExchangeItems()
        exchangeItemViewModel.getExchangeAbortedData()

        if (arguments != null) {
            logger.logJson("Bundle : $arguments")
            landingScreenName = arguments?.getString(KEY_LANDING_SCREEN_NAME)
        }
        // The spinner is hidden only in handleExchangeableItemState, when a SUCCESS resource
        // carries non-null data.
        setProgressVisible(true)
        return binding.root
    }

    /**
     * Requests the order's items unless the cached response already belongs to the same order.
     */
    private fun loadExchangeItems() {
        // With no cached response, any old rows are cleared and the spinner shown while the
        // request runs.
        if (mExchangeableItemResponse == null) {
            setProgressVisible(true)
            if (exchangeableItemAdapter != null) {
                exchangeableItemAdapter?.setList(ArrayList<ExchangeEntry>())
                exchangeableItemAdapter?.notifyDataSetChanged()
            }
        }

        val args = arguments
        // Stays 0 when there are no arguments or no order id string.
        var orderId: Long = 0
        var makeRemoteRequest = false
        if (args != null) {
            val orderIdStr = args.getString(KEY_ORDER_ID)
            // A string that is not a number makes toLong throw NumberFormatException.
            if (orderIdStr != null) orderId = orderIdStr.toLong()
            // getBoolean gives false when the key is absent.
            makeRemoteRequest = args.getBoolean(KEY_MAKE_REMOTE_REQUEST)
        }
        // Example: with a cached response for order 42 and argument "42", the method returns
        // without a request; with "43", a new request is made.
        if (mExchangeableItemResponse != null && mExchangeableItemResponse?.orderItems != null) {
            if (mExchangeableItemResponse?.orderId == orderId) {
                return
            }
        }
        // The id goes back as a string, so a missing argument sends "0".
        exchangeItemViewModel.getExchangeableItems("" + orderId, makeRemoteRequest)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
     */
    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Builds one header entry followed by one entry per order item, so adapter position n shows
     * orderItems[n - 1]. A null response or a null item list still yields the header row alone,
     * with null text.
     */
    fun showExchangeableItems(exchangeOrderResponse: ExchangeOrderResponse?) {

        // view type 0 is the header row, 1 an order item row
        val exchangeEntries: MutableList<ExchangeEntry> = ArrayList()
        exchangeEntries.add(ExchangeEntry(0, exchangeOrderResponse?.exchangeHeaderText))
        for (item in exchangeOrderResponse?.orderItems ?: emptyList<OrderItem>()) {
            exchangeEntries.add(ExchangeEntry(1, item))
        }

        exchangeableItemAdapter?.setList(exchangeEntries)
        exchangeableItemAdapter?.notifyDataSetChanged()

        // DEFAULT_INDEX + 1 is 1, the listing's screen number. Example: screenNumber 0 gives
        // fromScreen "Listing"; screenNumber 2 keeps the existing fromScreen.
        mExchangeAbortedItem.fromScreen = if (DEFAULT_INDEX + 1 > mExchangeAbortedItem.screenNumber) {
            "Listing"
        } else {
            mExchangeAbortedItem.fromScreen.toString()
        }
        // Marks the listing as the current screen, then persists the record.
        mExchangeAbortedItem.screenNumber = DEFAULT_INDEX + 1
        exchangeItemViewModel.saveExchangeAbortedData(mExchangeAbortedItem)

    }

    /**
     * Handles a tapped row. Items with more than one quantity option go to the quantity screen.
     * Items with exactly one option go to the reason screen with that option preselected. Items
     * with no quantity detail or an empty quantity list do not navigate. Nothing happens until a
     * response has been cached.
     */
    override fun onPositionChanged(selectedPosition: Int) {
        if (mExchangeableItemResponse != null) {
            val orderItems = mExchangeableItemResponse?.orderItems
            if (orderItems != null && (orderItems.size >= selectedPosition)) {
                // position 0 is the header row
                val orderItem = orderItems[selectedPosition - 1]
                // The item is saved in the view model before any branch runs, including the
                // branches that do not navigate.
                exchangeItemViewModel.saveOrderItem(orderItem)
                val quantityDetail = orderItem.quantityDetail

                if (quantityDetail != null) {
                    val quantityList = quantityDetail.quantityList
                    val messageBars = quantityDetail.messageBars
                    val orderItemId = orderItem.orderItemId

                    // The click event needs a non-null id; without one the event is skipped but
                    // navigation still goes ahead.
                    if (orderItemId != null) {
                        exchangeItemViewModel.fireExchangeItemClickedEvent(orderItemId)
                    }

                    // Example: a quantity list of 3 options goes here; a list of 1 takes the next
                    // branch.
                    if (!quantityList.isNullOrEmpty() && quantityList.size > 1) {
                        val action = ListFragmentDirections.listToQuantity()
                        action.selectedPosition = selectedPosition

                        if (orderItem.orderItemId != null) {
                            action.orderItemId = orderItem.orderItemId.toString()
                        }
                        // An order id of 0 is treated as absent, and the argument keeps its
                        // default.
                        if (mExchangeableItemResponse?.orderId != 0L) {
                            action.orderId = "${mExchangeableItemResponse?.orderId}"
                        }
                        val orderBarCode = mExchangeableItemResponse?.orderBarCode
                        // The barcode is passed only when PaymentGatewayChecker accepts it.
                        if (orderBarCode != null && StringUtils2.PaymentGatewayChecker.isValid(orderBarCode)) {
                            action.orderBarcode = orderBarCode
                        }
                        navController?.navigate(action)

                    } else if (!quantityList.isNullOrEmpty() && quantityList.size == 1) {
                        val action = ListFragmentDirections.listToReason()
                        action.selectedPosition = selectedPosition

                        if (orderItem.orderItemId != null) {
                            action.orderItemId = orderItem.orderItemId.toString()
                        }
                        if (mExchangeableItemResponse?.orderId != 0L) {
                            action.orderId = "${mExchangeableItemResponse?.orderId}"
                        }
                        val orderBarCode = mExchangeableItemResponse?.orderBarCode
                        if (orderBarCode != null && StringUtils2.PaymentGatewayChecker.isValid(orderBarCode)) {
                            action.orderBarcode = orderBarCode
                        }

                        action.selectedPosition = selectedPosition
                        // Sets the navigation argument for a quantity of one, matching the
                        // preselected option below.
                        action.setSelectedQuantityToOne()

                        // The single option is marked selected and a quantity of 1 is stored in
                        // both the order item and the aborted-exchange record before navigating.
                        val quantityList1 = orderItem.quantityDetail?.quantityList
                        if (!quantityList1.isNullOrEmpty()) {
                            quantityList1[0].isSelected = true
                            orderItem.selectedProductQuantity = 1
                            exchangeItemViewModel.saveOrderItem(orderItem)
                            mExchangeAbortedItem.quantity = 1
                            exchangeItemViewModel.saveExchangeAbortedData(mExchangeAbortedItem)
                        }

                        navController?.navigate(action)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Used as the first index into lists and, plus one, as the listing's screen number 1.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Acts on an action label by its type, compared case-sensitively against REFRESH, DEEPLINK
         * and EXCHANGE_ABORT. Any other type does nothing.
         */
        @JvmStatic
        fun handleActionLabelClick(
            actionLabel: ActionLabel,
            fragment: ExchangeItemsListingFragment,
            error: String?
        ) {
            if (actionLabel.type.equals(REFRESH, ignoreCase = false)) {
                // Reloads through loadExchangeItems, which makes no request if a response for the
                // same order is already cached.
                fragment.loadExchangeItems()
            } else if (actionLabel.type.equals(DEEPLINK, ignoreCase = false)) {
                // The intent is started only when the helper returns one.
                DeepLinkHelper.getDeepLinkIntent(
                        fragment.activity,
                        actionLabel.action,
                        actionLabel.label,
                        null,
                        null,
                        null,
                        null,
                        null
                    )?.let { fragment.startActivity(it) }
            } else if (actionLabel.type.equals(EXCHANGE_ABORT, ignoreCase = false)) {
                // The error text is stored in the record before the aborted event is fired, so the
                // event carries it. The activity is finished last, after the deep link has been
                // started.
                fragment.mExchangeAbortedItem.error = error
                fragment.exchangeItemViewModel.fireExchangeAbortedEvent(fragment.mExchangeAbortedItem)
                DeepLinkHelper.getDeepLinkIntent(
                        fragment.activity,
                        actionLabel.action,
                        actionLabel.label,
                        null, null, null, null, null
                    )?.let { fragment.startActivity(it) }
                fragment.activity?.finish()
            }
        }

        /**
         * Handles the stored aborted-exchange record. Only a SUCCESS with data is used: the record
         * is adopted, given the same fromScreen rule and screen number 1 as showExchangeableItems,
         * and saved back. Any other status is ignored.
         */
        @JvmStatic
        fun onAbortedItemState(fragment: ExchangeItemsListingFragment, abortedItemState: Resource<ExchangeAbortedItem>) {
            if ((abortedItemState.status == LoadState.SUCCESS) && (abortedItemState.data != null)) {
                abortedItemState.data?.let {
                    fragment.mExchangeAbortedItem = it
                    fragment.mExchangeAbortedItem.fromScreen =
                        if (DEFAULT_INDEX + 1 > fragment.mExchangeAbortedItem.screenNumber) {
                            "Listing"
                        } else {
                            fragment.mExchangeAbortedItem.fromScreen.toString()
                        }
                    fragment.mExchangeAbortedItem.screenNumber = DEFAULT_INDEX + 1
                    fragment.exchangeItemViewModel.saveExchangeAbortedData(fragment.mExchangeAbortedItem)
                }
            }
        }

        /**
         * Handles the item response. On SUCCESS with data it either renders the order, or
         * navigates past the listing, or shows the server's error screen, depending on
         * data.action. On ERROR it hands off to the activity. A null resource or any other status
         * changes nothing.
         */
        @JvmStatic
        fun handleExchangeableItemState(
            fragment: ExchangeItemsListingFragment,
            exchangeableItem: Resource<ExchangeOrderResponse>?
        ) {
            if (exchangeableItem != null) {
                // Statuses are compared by enum name.
                if (exchangeableItem.status.name == "SUCCESS") {

                    if (exchangeableItem.data != null) {
                        // Hidden as soon as data exists, even when the action is blank and nothing
                        // else is drawn.
                        fragment.setProgressVisible(false)
                        if (StringHelpers.BlankChecker.isNotBlank(exchangeableItem.data?.action)) {
                            // The action text must match "success" exactly, in lower case.
                            if (exchangeableItem.data?.action.equals(SUCCESS, ignoreCase = false)) {
                                fragment.binding.errorLayout.errorContainer.visibility = View.GONE
                                // An order with no items returns before caching. The error layout
                                // is hidden, the rows stay as they were, and the next load
                                // requests the order again. A null item list is not equal to 0, so
                                // it passes on and is cached.
                                if ((exchangeableItem.data?.orderItems?.size == 0)) {
                                    return
                                }

                                // Caching here is what lets onPositionChanged and
                                // loadExchangeItems rely on this response later.
                                fragment.mExchangeableItemResponse = exchangeableItem.data

                                // A blank landing screen name shows the plain listing.
                                if (fragment.mExchangeableItemResponse != null) {
                                    // Landing names are compared case-sensitively. Any unknown
                                    // or blank name falls through to the plain listing.
                                    when {
                                        fragment.landingScreenName.equals(LISTING_STATE, ignoreCase = false) -> {
                                            fragment.showExchangeableItems(fragment.mExchangeableItemResponse)
                                        }
                                        fragment.landingScreenName.equals(REASON_STATE, ignoreCase = false) -> {
                                            val orderItems = fragment.mExchangeableItemResponse?.orderItems
                                            // The REASON shortcut only fires for an order with
                                            // exactly one item whose quantity list has exactly one
                                            // entry. An order with several items shows the listing;
                                            // other cases display nothing on this path.
                                            if (!orderItems.isNullOrEmpty() && orderItems.size == 1) {
                                                // Only the single item is used, and its click event
                                                // is fired as if its row had been tapped.
                                                val orderItem = orderItems[DEFAULT_INDEX]
                                                val orderItemId = orderItem.orderItemId
                                                if (orderItemId != null) {
                                                    fragment.exchangeItemViewModel.fireExchangeItemClickedEvent(
                                                        orderItemId
                                                    )
                                                }

                                                val quantityDetail = orderItem.quantityDetail
                                                val reasonDetail = orderItem.reasonDetail
                                                // Both quantity and reason details are required.
                                                // Without either, nothing is shown and nothing
                                                // navigates.
                                                if (quantityDetail != null && reasonDetail != null) {
                                                    val quantityList = quantityDetail.quantityList
                                                    if (!quantityList.isNullOrEmpty() && quantityList.size == 1) {

                                                        val list = quantityDetail.quantityList
                                                        if (list != null) {
                                                            if (list.size == 1) {
                                                                list[DEFAULT_INDEX].isSelected = true
                                                            }
                                                            quantityDetail.quantityList = list
                                                        }
                                                        orderItem.quantityDetail = quantityDetail

                                                        val action = ListFragmentDirections.listToReason()
                                                        // Position 1 is the single item's row, right after
                                                        // the header.
                                                        action.selectedPosition = 1

                                                        if (orderItem.orderItemId != null) {
                                                            action.orderItemId = orderItem.orderItemId.toString()
                                                        }
                                                        if (fragment.mExchangeableItemResponse?.orderId != 0L) {
                                                            action.orderId =
                                                                "${fragment.mExchangeableItemResponse?.orderId}"
                                                        }
                                                        val orderBarCode = fragment.mExchangeableItemResponse?.orderBarCode
                                                        if (orderBarCode != null && StringUtils2.PaymentGatewayChecker.isValid(
                                                                orderBarCode
                                                            )) {
                                                            action.orderBarcode = orderBarCode
                                                        }

                                                        action.setSelectedQuantityToOne()
                                                        action.selectedPosition = 1

                                                        // Navigation is requested before the quantity of 1
                                                        // is saved to the item and the record. In
                                                        // onPositionChanged the saves come first.
                                                        fragment.navController?.navigate(action)

                                                        orderItem.selectedProductQuantity = 1
                                                        fragment.exchangeItemViewModel.saveOrderItem(orderItem)
                                                        fragment.mExchangeAbortedItem.quantity = 1
                                                        fragment.exchangeItemViewModel.saveExchangeAbortedData(
                                                            fragment.mExchangeAbortedItem
                                                        )
                                                    }
                                                }
                                            } else {
                                                fragment.showExchangeableItems(fragment.mExchangeableItemResponse)
                                            }
                                        }
                                        // Jumps to the quantity screen only for a one-item order
                                        // with a non-empty quantity list. This branch has no
                                        // listing fallback, so other orders leave the list as it
                                        // was.
                                        fragment.landingScreenName.equals(QUANTITY_STATE, ignoreCase = false) -> {
                                            val orderItems = fragment.mExchangeableItemResponse?.orderItems
                                            if (!orderItems.isNullOrEmpty() && orderItems.size == 1) {
                                                val orderItem = orderItems[DEFAULT_INDEX]
                                                val orderItemId = orderItem.orderItemId
                                                if (orderItemId != null) {
                                                    fragment.exchangeItemViewModel.fireExchangeItemClickedEvent(
                                                        orderItemId
                                                    )
                                                }
                                                val quantityDetail = orderItem.quantityDetail
                                                if (quantityDetail != null) {
                                                    val quantityList = quantityDetail.quantityList
                                                    if (!quantityList.isNullOrEmpty()) {
                                                        // The item is saved before navigation, with no
                                                        // quantity preselected.
                                                        fragment.exchangeItemViewModel.saveOrderItem(orderItem)
                                                        val action = ListFragmentDirections.listToQuantity()
                                                        action.selectedPosition = 1

                                                        // A blank check decides here, where the other routes
                                                        // use a null check.
                                                        if (StringHelpers.BlankChecker.isNotBlank(orderItem.orderItemId)) {
                                                            action.orderItemId = orderItem.orderItemId.toString()
                                                        }
                                                        if (fragment.mExchangeableItemResponse?.orderId != 0L) {
                                                            action.orderId =
                                                                "${fragment.mExchangeableItemResponse?.orderId}"
                                                        }
                                                        // Here the barcode needs only to be non-blank;
                                                        // PaymentGatewayChecker is not applied.
                                                        if (StringHelpers.BlankChecker.isNotBlank(
                                                                fragment.mExchangeableItemResponse?.orderBarCode
                                                            )
                                                        ) {
                                                            action.orderBarcode =
                                                                fragment.mExchangeableItemResponse?.orderBarCode.toString()
                                                        }
                                                        // Set directly, without the screen-number rule used
                                                        // elsewhere.
                                                        fragment.mExchangeAbortedItem.fromScreen = "Quantity"
                                                        fragment.exchangeItemViewModel.saveExchangeAbortedData(
                                                            fragment.mExchangeAbortedItem
                                                        )
                                                        fragment.navController?.navigate(action)
                                                    }
                                                }
                                            }
                                        }
                                        else -> {
                                            // Covers LISTING and any other landing name.
                                            fragment.showExchangeableItems(fragment.mExchangeableItemResponse)
                                        }
                                    }
                                }

                            } else if (exchangeableItem.data?.action.equals(FAILURE, ignoreCase = false)) {
                                if (exchangeableItem.data?.screenError != null) {
                                    val responseDetails = exchangeableItem.data?.screenError
                                    val errorTitle = responseDetails?.title
                                    val errorDescription = responseDetails?.description
                                    val iconUrl = responseDetails?.iconUrl
                                    val actions = responseDetails?.actions

                                    val layout = fragment.binding.errorLayout
                                    // A later successful response hides the error layout again,
                                    // and title or subtitle views are shown again when their
                                    // text is present.
                                    layout.errorContainer.visibility = View.VISIBLE
                                    val title = layout.errorTitle
                                    val subTitle = layout.errorSubtitle
                                    val continueButton = layout.continueButton
                                    val imageView = layout.image

                                    if (StringHelpers.BlankChecker.isNotBlank(errorTitle)) {
                                        title.text = errorTitle
                                        title.visibility = View.VISIBLE
                                    } else {
                                        title.visibility = View.GONE
                                    }

                                    if (StringHelpers.BlankChecker.isNotBlank(errorDescription)) {
                                        subTitle.text = errorDescription
                                        subTitle.visibility = View.VISIBLE
                                    } else {
                                        subTitle.visibility = View.GONE
                                    }

                                    // With a blank URL no image is loaded, and the view keeps
                                    // whatever it already shows.
                                    if (StringHelpers.BlankChecker.isNotBlank(iconUrl)) {
                                        imageView.loadUrlWithOptions(iconUrl, true, false)
                                    }

                                    // Only the first action is used.
                                    if (actions != null && actions.size > 0) {
                                        val firstAction = actions[DEFAULT_INDEX]
                                        if (StringHelpers.BlankChecker.isNotBlank(firstAction.label)) {
                                            continueButton.text = firstAction.label
                                        } else {
                                            // A blank label hides the button, but the click
                                            // listener below is still attached.
                                            continueButton.visibility = View.GONE
                                        }
                                        // Binds the button to the first action; the error title is
                                        // passed along with it.
                                        continueButton.setOnClickListener(ActionLabelClickListener(firstAction, fragment, errorTitle, 1))
                                    }
                                }
                            }
                        }
                    }

                } else if (exchangeableItem.status.name == "ERROR") {
                    // Retry or recovery on an ERROR status is left to the host activity.
                    fragment.exchangeApiFailClickListener.onApiFailClick()
                }
            }
        }

        /**
         * Argument keys read in onCreateView and loadExchangeItems.
         */
        private const val KEY_LANDING_SCREEN_NAME = "landingScreenName"
        private const val KEY_ORDER_ID = "orderId"
        private const val KEY_MAKE_REMOTE_REQUEST = "makeRemoteRequest"

        /**
         * Landing screen names; equals with ignoreCase = false means they must match exactly.
         */
        private const val LISTING_STATE = "LISTING"
        private const val REASON_STATE = "REASON"
        private const val QUANTITY_STATE = "QUANTITY"

        /**
         * Action label types handled by handleActionLabelClick.
         */
        private const val EXCHANGE_ABORT = "EXCHANGE_ABORT"
        private const val DEEPLINK = "DEEPLINK"
        private const val REFRESH = "REFRESH"
        /**
         * Values of the response's action field, compared case-sensitively in lower case.
         */
        private const val SUCCESS = "success"
        private const val FAILURE = "failure"
    }
}
