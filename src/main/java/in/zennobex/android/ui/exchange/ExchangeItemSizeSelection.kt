/*
 * Drives the exchange step where the user picks a replacement size for one order item and may
 * confirm a smaller quantity. onCreateView sets up the list, registers observers on the view
 * model's live data, then requests the stored order item and the aborted-exchange record;
 * handleOrderItemState stores the item and calls fetchExchangeableSizes, and a SUCCESS result
 * reaches handleFetchSizeState, which calls bindFetchSizeResponse to flatten the response into
 * typed rows for the adapter. Row taps return through onQuantityChanged, and onSizeConfirmed then
 * records an aborted exchange, shows a quantity dialog, or navigates to the address step. The
 * companion's static handlers read and write the fragment's private state directly, so they share
 * mOrderItem, mExchangeAbortedItem, selectedQuantity and selectedExchangeSize with the instance
 * methods.
 */
package `in`.zennobex.android.ui.exchange

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.SizeChartActivity
import `in`.zennobex.android.activity.ObserverDispatcher
import `in`.zennobex.android.adapter.OrderItemClickListener
import `in`.zennobex.android.adapter.DispatchClickListener
import `in`.zennobex.android.activity.ViewClickDispatcher
import `in`.zennobex.android.common.util.StringHelpers
import `in`.zennobex.android.components.MessageDialog
import `in`.zennobex.android.databinding.ExchangeItemSizeSelectionBinding
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.ExchangeDialogAction
import `in`.zennobex.android.domain.model.exchange.ExchangeSize
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.response.base.ActionLabel
import `in`.zennobex.android.domain.response.exchange.ExchangeSizeResponse
import `in`.zennobex.android.hsplp.ui.activity.ClickDispatcher
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import `in`.zennobex.android.presentation.viewmodel.exchange.FetchExchangeableSizeViewModel
import `in`.zennobex.android.ui.exchange.listeners.ExchangeApiFailClickListener
import `in`.zennobex.android.ui.exchange.listeners.QuantityListener
import `in`.zennobex.android.ui.exchange.model.ExchangeSizeListItem
import `in`.zennobex.android.ui.exchange.adapter.ExchangeSizeAdapter
import `in`.zennobex.android.ui.util.NavigationUtil
import `in`.zennobex.android.util.DeepLinkHelper
import `in`.zennobex.android.core.util.AppLogger

/**
 * Size-selection screen. It receives row callbacks from ExchangeSizeAdapter as a QuantityListener,
 * and its state is mutated both by its own methods and by the static handlers in the companion
 * object.
 */
@AndroidEntryPoint
class ExchangeItemSizeSelection :
    ExchangeItemSizeSelectionFragmentBase(),
    QuantityListener {
    /**
     * Assigned in onCreateView. The companion handlers read it too, so they must not run before
     * the view is created.
     */
    private lateinit var binding: ExchangeItemSizeSelectionBinding
    /**
     * Stays null if the fragment had no activity when onCreateView ran, so every adapter call
     * below uses a safe call.
     */
    private var selectSizeAdapter: ExchangeSizeAdapter? = null
    /**
     * Last response passed to bindFetchSizeResponse, or null until the first bind. Its
     * orderItemIdParam decides whether fetchExchangeableSizes sends another request.
     */
    private var mExchangeFetchSizeResponse: ExchangeSizeResponse? = null
    private val fetchExchangeableSizeViewModel: FetchExchangeableSizeViewModel by viewModels()
    /**
     * Flat row list handed to the adapter through setList. Row positions in this list are what
     * onQuantityChanged receives, so the row order built in bindFetchSizeResponse matters.
     */
    private var selectSizeWrappers: ArrayList<ExchangeSizeListItem> = ArrayList()
    private var navController: NavController? = null

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var navigationUtil: NavigationUtil
    /**
     * Set in onCreateView by casting the host activity. handleFetchSizeState calls it when a fetch
     * ends in ERROR.
     */
    lateinit var exchangeApiFailClickListener: ExchangeApiFailClickListener
    /**
     * Item id read from the "orderItemId" argument. It is compared case-insensitively with the
     * order item and with the bound response.
     */
    private var mOrderItemId: String? = null
    private var mOrderItem: OrderItem? = null
    /**
     * Starts as an empty record and is replaced in handleAbortedItemState once stored data
     * arrives.
     */
    private var mExchangeAbortedItem: ExchangeAbortedItem = ExchangeAbortedItem()
    private var selectedExchangeSize: ExchangeSize? = null

    /**
     * Set to true by onQuantityConfirmClick and cleared by handleQuantityUpdateState, so only a
     * save that follows a confirmed quantity triggers onSizeConfirmed.
     */
    private var quantityUpdated: Boolean? = false

    private var fetchSizeScreenSkipped = false

    /**
     * Starts at 0. It is set from the response's qty, then from the order item's selected quantity
     * entry, and finally by the quantity dialog.
     */
    private var selectedQuantity = 0

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun handleFetchSizeState(
            fragment: ExchangeItemSizeSelection,
            resource: Resource<*>?
        ) {
            // A null resource is ignored. Status is compared by enum name, so only SUCCESS,
            // LOADING and ERROR are handled, and any other status does nothing.
            if(resource != null) {
                if(resource.status.name == "SUCCESS") {
                    if (resource.data != null) {
                        // Runs before the failure branch, which hides the bottom bar again after
                        // showLoading(false) has made it visible.
                        fragment.showLoading(false)
                        val response = resource.data as ExchangeSizeResponse?
                        if (response != null) {
                            // The match is case-sensitive: "Success" falls into neither branch,
                            // and the screen is left with the loader hidden and nothing bound.
                            if (response.action.equals("success", ignoreCase = false)) {
                                fragment.binding.errorLayout.errorContainer.visibility = View.GONE
                                val sizes = response.sizes
                                // With a null or empty size list, the list is neither shown nor
                                // rebound, so any earlier rows stay in place.
                                if (sizes != null && sizes.size > 0) {
                                    fragment.binding.rvSelectSize.visibility = View.VISIBLE
                                    fragment.bindFetchSizeResponse(response)
                                }
                            }
                            if (response.action.equals("failure", ignoreCase = false)) {
                                // A failure without screenError changes nothing except hiding the
                                // loader.
                                if ((resource.data as ExchangeSizeResponse?)?.screenError != null) {
                                    val screenError = (resource.data as ExchangeSizeResponse?)?.screenError
                                    val title = screenError?.title
                                    val description = screenError?.description
                                    val iconUrl = screenError?.iconUrl
                                    val actions = screenError?.actions
                                    fragment.binding.bottomLayout.bottomContainer.visibility = View.GONE
                                    fragment.binding.errorLayout.errorContainer.visibility = View.VISIBLE

                                    val ivError = fragment.binding.errorLayout.errorTitle
                                    val tvMessage = fragment.binding.errorLayout.errorSubtitle
                                    val btnSet = fragment.binding.errorLayout.continueButton
                                    val networkImageViewError = fragment.binding.errorLayout.image

                                    // Title, description and icon are each shown only when
                                    // present. A blank title or description hides its view instead
                                    // of leaving old text visible.
                                    if (StringHelpers.BlankChecker.isNotBlank(title)) {
                                        ivError.text = title
                                        ivError.visibility = View.VISIBLE
                                    } else {
                                        ivError.visibility = View.GONE
                                    }

                                    if (StringHelpers.BlankChecker.isNotBlank(description)) {
                                        tvMessage.text = description
                                        tvMessage.visibility = View.VISIBLE
                                    } else {
                                        tvMessage.visibility = View.GONE
                                    }

                                    if (StringHelpers.BlankChecker.isNotBlank(iconUrl)) {
                                        networkImageViewError.loadUrlWithOptions(iconUrl, true, false)
                                    }

                                    // Only the first action is used. Its title is passed to the
                                    // listener so that an EXCHANGE_ABORT action can record it as
                                    // the error message.
                                    if (actions != null && actions.isNotEmpty()) {
                                        val actionLabel = actions[0]
                                        if (StringHelpers.BlankChecker.isNotBlank(actionLabel.label)) {
                                            btnSet.text = actionLabel.label
                                        } else {
                                            // With a blank label the button is hidden, but its
                                            // click listener is still set below.
                                            btnSet.visibility = View.GONE
                                        }
                                        fragment.binding.bottomLayout.bottomContainer.visibility = View.GONE
                                        btnSet.setOnClickListener(OrderItemClickListener(actionLabel, fragment, title, 5))
                                    }
                                }
                            }
                        }
                    }
                } else if (resource.status.name == "LOADING") {
                    fragment.showLoading(true)
                } else if (resource.status.name == "ERROR") {
                    // Failures at the request level go to the host activity rather than being
                    // shown in the error layout.
                    fragment.exchangeApiFailClickListener.onApiFailClick()
                    return
                }
            }
        }

        @JvmStatic
        fun handleAbortedItemState(fragment: ExchangeItemSizeSelection, resource: Resource<*>) {
            // Runs only for a SUCCESS result that carries data. It marks the record as having
            // reached screen 4 and saves it back.
            if ((LoadState.SUCCESS == resource.status) && (resource.data != null)) {

                fragment.mExchangeAbortedItem = resource.data as ExchangeAbortedItem

                // fromScreen is overwritten only when the stored screen number is below 4. For
                // example, screenNumber 2 gives "Size", while screenNumber 5 keeps the stored
                // fromScreen; in both cases screenNumber then becomes 4.
                fragment.mExchangeAbortedItem.fromScreen =
                    if (4 > fragment.mExchangeAbortedItem.screenNumber) {
                        "Size"
                    } else {
                        fragment.mExchangeAbortedItem.fromScreen.toString()
                    }

                fragment.mExchangeAbortedItem.screenNumber = 4

                fragment.getExchangeViewModel().saveExchangeAbortedData(fragment.mExchangeAbortedItem)
            }
        }

        @JvmStatic
        fun handleOrderItemState(fragment: ExchangeItemSizeSelection, resource: Resource<*>) {
            // Storing the item must happen before fetchExchangeableSizes, because that method
            // reads the reason id, the reasons and the quantity from mOrderItem.
            if (LoadState.SUCCESS == resource.status && resource.data != null) {
                fragment.mOrderItem = resource.data as OrderItem?
                fragment.fetchExchangeableSizes()
            }
        }

        @JvmStatic
        fun onCancelQuantityClick(fragment: ExchangeItemSizeSelection, customDialogBox: MessageDialog) {
            // Records a "Cancel" dialog action on the order item and persists it. The selected
            // quantity is left unchanged.
            val action = ExchangeDialogAction().apply {
                this.type = "quantity"
                this.action = "Cancel"
            }
            fragment.mOrderItem?.exchangeDialogAction = action
            customDialogBox.dismiss()
            fragment.mOrderItem?.let { fragment.getExchangeViewModel().saveOrderItem(it) }
        }

        @JvmStatic
        fun restoreSelection(fragment: ExchangeItemSizeSelection) {
            // Copies the fragment's chosen size onto the order item and saves it. It then rebuilds
            // the rows from the cached response and runs onSizeConfirmed again with the current
            // selections.
            fragment.mOrderItem?.let {
                it.selectedExchangeSize = fragment.selectedExchangeSize
                fragment.getExchangeViewModel().saveOrderItem(it)
                fragment.mOrderItem = it
            }
            fragment.mExchangeFetchSizeResponse?.let {
                fragment.bindFetchSizeResponse(it)
            }
            fragment.onSizeConfirmed()
        }

        @JvmStatic
        fun onQuantityConfirmClick(
            fragment: ExchangeItemSizeSelection,
            selectedQuantity: Int,
            customDialogBox: MessageDialog
        ) {
            val orderItemId = fragment.mOrderItem?.orderItemId
            if (orderItemId != null) {
                // Quantity flags are updated only when the loaded item matches the screen's
                // argument id (ignoring case). Otherwise the "Continue" action is still recorded
                // and saved with the previous selectedQuantity.
                if (orderItemId.equals(fragment.mOrderItemId, ignoreCase = true)) {
                    fragment.mOrderItem?.quantityDetail?.quantityList?.let { list ->
                        for (i in list.indices) {
                            // Exactly the entries whose qty equals the chosen value are flagged.
                            // For example, with a list of 1, 2 and 3 and a choice of 2, only 2
                            // stays selected and selectedQuantity becomes 2.
                            if (list[i].qty == selectedQuantity) {
                                list[i].isSelected = true
                                fragment.selectedQuantity = selectedQuantity
                                continue
                            }
                            list[i].isSelected = false
                        }
                    }
                }
                val action = ExchangeDialogAction().apply {
                    this.type = "quantity"
                    this.action = "Continue"
                }
                fragment.mOrderItem?.exchangeDialogAction = action
                customDialogBox.dismiss()
                // Arms handleQuantityUpdateState so that the next successful save continues the
                // flow through onSizeConfirmed.
                fragment.quantityUpdated = true
                fragment.mOrderItem?.selectedProductQuantity = fragment.selectedQuantity
                fragment.mOrderItem?.let { fragment.getExchangeViewModel().saveOrderItem(it) }
            }
        }

        @JvmStatic
        fun handleQuantityUpdateState(fragment: ExchangeItemSizeSelection, resource: Resource<*>) {
            // Any SUCCESS clears the flag, whether or not it was set. Non-success results leave
            // the flag set for a later success.
            if (LoadState.SUCCESS == resource.status) {
                if (fragment.quantityUpdated == true) {
                    fragment.onSizeConfirmed()
                }
                fragment.quantityUpdated = false
            }
        }

        @JvmStatic
        fun handleActionLabelClick(
            actionLabel: ActionLabel,
            fragment: ExchangeItemSizeSelection,
            errorMessage: String?
        ) {
            // Type matching is case-sensitive, and types other than these three are ignored.
            if (actionLabel.type.equals("REFRESH", ignoreCase = false)) {
                // Goes through the same guard as the first fetch, so no request is sent when the
                // bound response already belongs to this order item id.
                fragment.fetchExchangeableSizes()
            } else if (actionLabel.type.equals("DEEPLINK", ignoreCase = false)) {
                // Start Deeplink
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
            } else if (actionLabel.type.equals("EXCHANGE_ABORT", ignoreCase = false)) {
                // The error text is recorded on the aborted-exchange record before the event
                // fires. The deep link then opens, if an intent is produced, and the host activity
                // finishes either way.
                fragment.mExchangeAbortedItem.error = errorMessage

                fragment.getExchangeViewModel().fireExchangeAbortedEvent(fragment.mExchangeAbortedItem)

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
                fragment.activity?.finish()
            }
        }
    }

    /**
     * Receives a position in the flat row list. The header rows come before the sizes, so the
     * position is shifted back by the number of non-size rows. For example, with an image, a
     * header and a divider plus 3 sizes, there are 6 rows, and position 4 maps to size index 1.
     */
    override fun onQuantityChanged(position: Int) {
        val sizeListSize = mExchangeFetchSizeResponse?.sizes?.size ?: 0
        val actualSizePosition = position - (selectSizeWrappers.size - sizeListSize)
        // The position must be a valid row index. Rows of any type other than 6 are ignored.
        val listItem: ExchangeSizeListItem = selectSizeWrappers[position]
        if (listItem.type == 6) {
            if (mExchangeFetchSizeResponse != null) {
                val exchangeSizes = mExchangeFetchSizeResponse?.sizes
                if (exchangeSizes != null && exchangeSizes.isNotEmpty()) {
                    // Clears only the first selected size found, which keeps the rule of at most
                    // one selected size when selection happens only here.
                    for (exchangeSize in exchangeSizes) {
                        if (exchangeSize.isSelected) {
                            exchangeSize.isSelected = false
                            break
                        }
                    }
                    // An out-of-range index leaves nothing selected, but the continue button is
                    // still enabled and the order item is still saved.
                    if (exchangeSizes.size > actualSizePosition) {
                        exchangeSizes[actualSizePosition].isSelected = true
                        selectedExchangeSize = exchangeSizes[actualSizePosition]
                        mOrderItem?.selectedExchangeSize = selectedExchangeSize
                    }
                    binding.bottomLayout.continueButton.isEnabled = true
                    selectSizeAdapter?.notifyDataSetChanged()
                    // Persists the newly chosen size on the order item each time a size row is
                    // tapped.
                    mOrderItem?.let { getExchangeViewModel().saveOrderItem(it) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExchangeItemSizeSelectionBinding.inflate(
            inflater,
            container,
            false
        )
        // The loader shows until handleFetchSizeState receives a SUCCESS, ERROR-free result.
        showLoading(true)
        // A fresh list on every view creation, so rows from a previous view are not reused until
        // the cached response is bound again.
        selectSizeWrappers = ArrayList<ExchangeSizeListItem>()
        val linearLayoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL, false
        )
        val sizesRecyclerView = binding.rvSelectSize
        sizesRecyclerView.layoutManager = linearLayoutManager
        sizesRecyclerView.setHasFixedSize(false)
        selectSizeAdapter = activity?.let {
            ExchangeSizeAdapter(it, this)
        }
        binding.rvSelectSize.adapter = selectSizeAdapter
        selectSizeAdapter?.setList(selectSizeWrappers)
        selectSizeAdapter?.notifyDataSetChanged()
        val btnContinue = binding.bottomLayout.continueButton
        // On a new instance the response is null, so the button starts disabled until a size is
        // tapped.
        btnContinue.isEnabled = mExchangeFetchSizeResponse?.sizes?.any { it.isSelected } ?: false

        arguments?.let {
            mOrderItemId = it.getString("orderItemId")
        }

        // The host activity must implement ExchangeApiFailClickListener; otherwise this cast
        // throws.
        exchangeApiFailClickListener = activity as ExchangeApiFailClickListener

        // Every observer is tied to the view lifecycle, so the handlers stop receiving results
        // once the view is destroyed.
        getExchangeViewModel().exchangeFetchSizeResponseLiveData.observe(viewLifecycleOwner) { handleFetchSizeState(this, it) }
        getExchangeViewModel().saveOrderItemLiveData.observe(viewLifecycleOwner, SizeSelectionObserver(this, 1))
        getExchangeViewModel().getOrderItemLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 3))
        getExchangeViewModel().deleteItemLiveData.observe(viewLifecycleOwner, ExchangeSizeStateObserver())

        getExchangeViewModel()
            .getExchangeAbortedDataLiveData.observe(viewLifecycleOwner, OrderReturnObserver(this, 1))
        getExchangeViewModel().saveExchangeAbortedDataLiveData.observe(viewLifecycleOwner, ExchangeStateObserver(1))
        getExchangeViewModel().fireExchangeAbortedEventLiveData.observe(
            viewLifecycleOwner, OrderReturnObserver(this, 0)
        )
        getExchangeViewModel()
            .fireDialogActionEventLiveData.observe(viewLifecycleOwner, SizeSelectionObserver(this, 0))

        // A missing controller is only logged, and the navigation in onSizeConfirmed then does
        // nothing.
        navController = navigationUtil.findNavController(this)
        if (navController == null) {
            logger.logException(IllegalStateException("Navigation controller not found"))
        }

        binding.bottomLayout.continueButton.setOnClickListener(ClickDispatcher(this, 5))

        val orderItemId = mOrderItemId
        // Without an "orderItemId" argument the order item is never requested, so no size fetch
        // starts from this path.
        if (orderItemId != null) {
            getExchangeViewModel().fetchSelectedItem(orderItemId)
        }

        getExchangeViewModel().fetchExchangeAbortedData()

        return binding.root
    }

    fun bindFetchSizeResponse(data: ExchangeSizeResponse?) {
        // Stores the response, stamps it with the item id, the reason id (0 when none) and the
        // response's qty, then rebuilds the rows. quantityParam takes the response's qty before
        // the order item's selected quantity overrides selectedQuantity below.
        if (data == null) return
        selectedQuantity = data.qty
        mExchangeFetchSizeResponse = data
        mExchangeFetchSizeResponse?.orderItemIdParam = mOrderItemId
        mOrderItem?.let {
            val reasonIdSelected: Int? = it.selectedReasonId
            mExchangeFetchSizeResponse?.reasonIdParam = reasonIdSelected ?: 0
        }
        mExchangeFetchSizeResponse?.quantityParam = selectedQuantity

        // Clearing the selectSizeWrappers before adding new data
        if (selectSizeWrappers.isNotEmpty()) {
            selectSizeWrappers.clear()
        }

        // Adding image url
        val imageUrl = data.imageUrl
        // Row type 1 holds the image URL and row type 2 the header text. Each is added only when
        // present, so the offset in onQuantityChanged varies from 1 to 3.
        if (imageUrl != null) {
            selectSizeWrappers.add(
                ExchangeSizeListItem(
                    1,
                    imageUrl
                )
            )
        }

        // Adding size selection description text
        val fetchSizeHeaderText = data.fetchSizeHeaderText
        if (fetchSizeHeaderText != null) {
            selectSizeWrappers.add(
                ExchangeSizeListItem(
                    2,
                    fetchSizeHeaderText
                )
            )
        }

        // Adding line
        selectSizeWrappers.add(
            ExchangeSizeListItem(
                5,
                ""
            )
        )

        // Adding sizes
        val exchangeSizes = data.sizes
        if (exchangeSizes != null) {
            for (exchangeSize in exchangeSizes) {
                // One type-6 row per size, in response order. onQuantityChanged relies on this
                // order to map a row back to its size.
                selectSizeWrappers.add(
                    ExchangeSizeListItem(
                        6,
                        exchangeSize
                    )
                )
            }
        }

        // Prefer the quantity already selected on the order item
        mOrderItem
            ?.quantityDetail?.quantityList?.forEach {
                // If several entries are flagged, the last one wins. If none are flagged, the
                // response's qty is kept.
                if (it.isSelected) { selectedQuantity = it.qty }
            }

        // Set data to adapter
        selectSizeAdapter?.setList(selectSizeWrappers)
        selectSizeAdapter?.setQuantity(selectedQuantity.toString())
        selectSizeAdapter?.notifyDataSetChanged()
    }

    override fun onQuantityReset() {
        // Opens the size chart only when a response is bound, its productId is non-zero and its
        // productName is not blank.
        if (mExchangeFetchSizeResponse != null && mExchangeFetchSizeResponse!!.productId != 0 && StringHelpers.BlankChecker.isNotBlank(
                mExchangeFetchSizeResponse!!.productName
            )
        ) {
            val productName = mExchangeFetchSizeResponse?.productName
            if (mExchangeFetchSizeResponse != null) {
                val productId = mExchangeFetchSizeResponse!!.productId
                startActivity(
                    Intent(
                        activity,
                        SizeChartActivity::class.java
                    ).apply {
                        // The title is built from the size_chart_for string with the product name,
                        // and the product id goes in as INTENT_EXTRA_ID.
                        putExtra(
                            "INTENT_EXTRA_TITLE",
                            getString(
                                R.string.size_chart_for,
                                productName
                            )
                        )
                        putExtra("TITLE_TEXT_COLOR", "WHITE")
                        putExtra("INTENT_EXTRA_ID", productId)
                        putExtra(
                            "FROM_SCREEN",
                            getString(R.string.segment_exchange_fetch_size)
                        )
                        putExtra("from_location", "Select Size")
                        putExtra("name", productName)
                    }
                )
            }
        }
    }

    fun fetchExchangeableSizes() {
        // Resolved from the order item's reasons. It stays null when no selected reason matches,
        // and then no request is sent.
        var reason: String? = null

        // Before the first bind, the loader is shown and any rows are cleared so that stale rows
        // do not show while loading.
        if (mExchangeFetchSizeResponse == null) {
            showLoading(true)
            binding.rvSelectSize.visibility = View.VISIBLE
            if (selectSizeAdapter != null) {
                if (selectSizeWrappers.isNotEmpty()) {
                    selectSizeWrappers.clear()
                }
                selectSizeAdapter?.setList(selectSizeWrappers)
                selectSizeAdapter?.notifyDataSetChanged()
            }
        }
        val reasonId = mOrderItem?.selectedReasonId

        val reasons = mOrderItem?.reasonDetail?.reasons
        if (reasons != null) {
            for (item in reasons) {
                // A reason counts only if it is both flagged as selected and matches
                // selectedReasonId. If several match, the last one wins.
                if (item.isSelected && reasonId == item.id) {
                    reason = item.name
                }
            }
        }

        val fetchedOrderItemId = mExchangeFetchSizeResponse?.orderItemIdParam
        val orderItemId = mOrderItemId
        val quantity = mOrderItem?.selectedProductQuantity
        // A request goes out only when all four inputs exist and the bound response is for a
        // different item id. A null fetchedOrderItemId never equals a non-null id, so the first
        // fetch always passes this check.
        if (!fetchedOrderItemId.equals(orderItemId, ignoreCase = true) && orderItemId != null && reasonId != null && quantity != null && reason != null)
            getExchangeViewModel().fetchExchangeSize(
                reasonId,
                quantity,
                orderItemId,
                reason
            )
    }

    fun getExchangeViewModel(): FetchExchangeableSizeViewModel {
        return fetchExchangeableSizeViewModel
    }

    /**
     * Decides the next step. A returnable size records an aborted exchange with its size. A
     * quantity above the size's remaining stock opens a dialog, for example quantity 3 with
     * remainingQty 2. Otherwise the flow navigates to the address step.
     */
    fun onSizeConfirmed() {
        if (selectedExchangeSize != null && selectedExchangeSize!!.returnable) {
            mExchangeAbortedItem.sizeAvailability = selectedExchangeSize?.size
            // Saves and then fires the aborted-exchange record with the size availability filled
            // in. No navigation happens on this branch.
            getExchangeViewModel().saveExchangeAbortedData(mExchangeAbortedItem)
            getExchangeViewModel()
                .fireExchangeAbortedEvent(mExchangeAbortedItem)
        } else if (selectedExchangeSize != null && selectedQuantity > selectedExchangeSize!!.remainingQty) {
            val remainingQty = selectedExchangeSize!!.remainingQty
            // No dialog is shown until a response has been bound.
            if (mExchangeFetchSizeResponse != null) {

                val customDialogBox = MessageDialog(context)
                customDialogBox.show()
                val window = customDialogBox.window
                window?.setLayout(
                    WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
                )
                customDialogBox.setCanceledOnTouchOutside(false)
                // The dialog can only be closed through its buttons, so a choice is always made.
                customDialogBox.setCancelable(false)
                customDialogBox.setTitle(getString(R.string.quantity_dialog_header))
                customDialogBox.setMessage(
                    getString(
                        R.string.quantity_dialog_message,
                        selectedExchangeSize?.remainingQty,
                        selectedExchangeSize?.remainingQty
                    )
                )
                customDialogBox.setLeftButtonText("CANCEL")
                customDialogBox.setRightButtonText("CONTINUE")

                val optionCancel = customDialogBox.findViewById<View>(R.id.left_button)
                val optionContinue = customDialogBox.findViewById<View>(R.id.right_button)

                optionCancel?.setOnClickListener(ViewClickDispatcher(10, this, customDialogBox))
                // The confirm listener receives remainingQty, the largest quantity this size
                // allows.
                optionContinue?.setOnClickListener(DispatchClickListener(this, remainingQty, customDialogBox, 4))
            }
        } else {
            val action = ExchangeItemSizeSelectionDirections.sizeToAddress()
            mOrderItem?.let {
                val orderItemId = it.orderItemId
                if (orderItemId != null) {
                    action.setOrderItemId(orderItemId)
                }
            }
            // Order item id, order id and image URL are passed only when present. The quantity is
            // always passed, as text.
            action.setQuantity(selectedQuantity.toString())
            arguments?.getString("orderId")?.let {
                action.setOrderId(it)
            }
            mOrderItem?.imageUrl?.let {
                action.setImageURL(it)
            }
            navController?.navigate(action)
        }
    }

    fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            // The progress layout and the bottom bar are shown as opposites, so the continue
            // button is hidden while loading.
            binding.progressLayout.visibility = View.VISIBLE
            binding.bottomLayout.bottomContainer.visibility = View.GONE
        } else {
            binding.progressLayout.visibility = View.GONE
            binding.bottomLayout.bottomContainer.visibility = View.VISIBLE
        }
    }
}
