/*
 * Shows the exchange reasons for one order item, lets the user pick one, and then picks the next
 * screen. A loaded OrderItem is flattened into an adapter list of image, header and reason rows.
 * Tapping a reason row marks it as the only selected reason and saves the aborted-exchange
 * progress. Continue writes the reason onto the item, saves it and asks the view model for
 * exchange sizes. The size response then opens either the size screen or the address step, and
 * fetchSizeResponseReceived makes sure each submit acts on at most one response.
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
import `in`.zennobex.android.R
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.databinding.FragmentExchangeItemReasonBinding
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.ExchangeSize
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.response.exchange.ExchangeSizeResponse
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import `in`.zennobex.android.presentation.viewmodel.exchange.SelectReasonViewModel
import `in`.zennobex.android.ui.exchange.adapter.ExchangeReasonAdapter
import `in`.zennobex.android.ui.exchange.listeners.ItemIndexListener
import `in`.zennobex.android.ui.exchange.model.ExchangeReasonListItem
import `in`.zennobex.android.ui.util.NavigationUtil

class ExchangeItemReasonFragment : ExchangeItemReasonFragmentBase(), ItemIndexListener {

    /**
     * Assigned in onCreateView; setLoading and the companion extensions read it, so they may only
     * run once the view exists.
     */
    private lateinit var binding: FragmentExchangeItemReasonBinding

    /**
     * Index into reasonDetail.reasons, not into the adapter list; it stays 0 until
     * onItemIndexChanged converts a tapped adapter position.
     */
    private var selectedReasonIndex: Int = 0

    /**
     * Replaced on each successful load, then changed in place by row taps and by
     * submitReasonSelection.
     */
    private var mOrderItem: OrderItem? = null

    private val selectReasonViewModel: SelectReasonViewModel by viewModels()

    /**
     * Reason rows are always added last, which lets onItemIndexChanged turn an adapter position
     * into a reason index by subtracting the leading rows.
     */
    private val selectReasonWrapperList = arrayListOf<ExchangeReasonListItem>()

    lateinit var logger: AppLogger

    lateinit var navigationUtil: NavigationUtil

    private var navController: NavController? = null

    private var selectReasonAdapter: ExchangeReasonAdapter? = null

    /**
     * Stays -1 until a reason row is tapped; navigateToSize forwards it only when it is not -1.
     */
    private var selectedReasonId: Int = -1

    /**
     * Local copy of the progress saved for an abandoned exchange; load results and save results
     * both replace it.
     */
    private var mExchangeAbortedItem: ExchangeAbortedItem = ExchangeAbortedItem()

    /**
     * Reset on each submit and set once a size response has been acted on, so repeated LiveData
     * emissions don't navigate twice.
     */
    private var fetchSizeResponseReceived: Boolean = false

    /**
     * Taken from the selected entry of the loaded quantityList and passed to the adapter and to
     * the address action.
     */
    private var selectedQuantity: Int = ZERO_VALUE

    private var selectedExchangeSize: ExchangeSize? = null

    companion object {


        const val ZERO_VALUE: Int = 0

        /**
         * Exposes the private extension to Java callers under the name onSizeResponseOf.
         */
        @JvmStatic
        @JvmName("onSizeResponseOf")
        fun onSizeResponse(fragment: ExchangeItemReasonFragment, resource: Resource<*>?) =
            fragment.onSizeResponse(resource)

        @JvmStatic
        fun ExchangeItemReasonFragment.submitReasonSelection() {
            // Cleared first so that the response triggered by this submit is handled.
            fetchSizeResponseReceived = false
            mOrderItem?.let { orderItem ->
                orderItem.reasonDetail?.reasons?.let { reasonList ->
                    if (reasonList.size > selectedReasonIndex) {
                        orderItem.selectedReasonId = reasonList[selectedReasonIndex].id
                        orderItem.selectedReasonText = reasonList[selectedReasonIndex].name
                        // Free text from the adapter is copied only for reasons that show an input
                        // box.
                        if (reasonList[selectedReasonIndex].showInputBox) {
                            reasonList[selectedReasonIndex].writtenReasonText = selectReasonAdapter?.reasonFeedbackText
                            orderItem.writtenReasonText = selectReasonAdapter?.reasonFeedbackText
                        }
                        selectReasonViewModel.saveOrderItem(orderItem)
                    }
                }
                mOrderItem = orderItem
            }
            // The size fetch runs only when a product quantity above zero is set and a reason
            // flagged isSelected has the chosen id. Otherwise the click ends here with no loading
            // state.
            mOrderItem?.let { orderItem ->
                if (orderItem.selectedProductQuantity > ZERO_VALUE) {
                    val selectedReasonId = orderItem.selectedReasonId
                    val orderItemId = orderItem.orderItemId
                    val reasonText = orderItem.reasonDetail?.reasons?.lastOrNull {
                        it.isSelected && it.id == selectedReasonId
                    }?.name

                    if (reasonText != null && orderItemId != null) {
                        // Disables and blanks the button until a SUCCESS response with data calls
                        // setLoading(false).
                        setLoading(true)
                        selectReasonViewModel.fetchExchangeSize(
                            selectedReasonId,
                            orderItem.selectedProductQuantity,
                            orderItemId,
                            reasonText
                        )
                    }
                }
            }
        }

        private fun ExchangeItemReasonFragment.navigateToSize() {
            // The action starts with 0 and is filled in from the item, the fragment arguments and
            // the tapped reason.
            val action = ReasonToSizeAction(0).apply {
                mOrderItem?.orderItemId?.let {
                    orderItemId = it
                }
                if (selectedReasonId != -1)
                    this@apply.reasonId = selectedReasonId
                enableMakeRemoteRequest()
                val args = this@navigateToSize.arguments
                if (args != null) {
                    // A missing orderId or orderBarcode argument is sent as an empty string.
                    this.orderId = args.getString("orderId") ?: ""
                    this.orderBarcode = args.getString("orderBarcode") ?: ""
                }
                mOrderItem?.let {
                    // Quantity is forwarded only when positive; otherwise the action keeps its own
                    // value.
                    if (it.quantity > 0) {
                        this.setQuantity(it.quantity)
                    }
                }
                // Looks up the reason text the same way as submitReasonSelection: the last
                // selected reason whose id matches.
                mOrderItem?.selectedReasonId?.let { selectedReasonId ->
                    mOrderItem?.reasonDetail?.reasons?.lastOrNull {
                        it.isSelected && it.id == selectedReasonId
                    }?.name?.let {
                        this.selectedReasonText = it
                    }
                }
            }
            // With no navController this does nothing; onCreateView already logged that case.
            navController?.navigate(action)
        }

        private fun ExchangeItemReasonFragment.onReasonItemLoaded(resource: Resource<*>?) {
            var shouldEnableButton = false
            // Status is matched by its enum name, so only a SUCCESS with non-null data rebuilds
            // the list.
            if (resource != null && resource.status.name == "SUCCESS" && resource.data != null) {
                val item = resource.data as OrderItem?
                val layoutManager = LinearLayoutManager(
                    activity,
                    RecyclerView.VERTICAL, false
                )
                binding.recyclerView.let {
                    it.layoutManager = layoutManager
                    it.setHasFixedSize(false)
                }
                // The adapter and layout manager are recreated on every successful load; the
                // adapter stays null if the fragment has no activity.
                selectReasonAdapter = activity?.let { ExchangeReasonAdapter(it, this) }
                binding.recyclerView.adapter = selectReasonAdapter
                // Reads mOrderItem before it is replaced at the assignment below. On the first
                // load it is therefore null, and the button stays disabled.
                if (mOrderItem?.reasonDetail != null) {
                    mOrderItem?.reasonDetail?.reasons?.let {
                        if (it.size > 0)
                            shouldEnableButton = it.any { reason ->
                                reason.isSelected
                            }
                    }
                }
                binding.buttonLayout.continueButton.isEnabled = shouldEnableButton
                item?.let {
                    mOrderItem = it
                    // The list is rebuilt from scratch, so stale rows from an earlier load never
                    // remain.
                    if (selectReasonWrapperList.isNotEmpty()) {
                        selectReasonWrapperList.clear()
                    }
                    // List item types: 1 product image, 2 reason header, 4 reason row
                    if (!it.imageUrl.isNullOrEmpty() && it.imageUrl != null) {
                        selectReasonWrapperList.add(
                            ExchangeReasonListItem(
                                1,
                                it.imageUrl!!
                            )
                        )
                    }
                    // The header row is added only when reasonHeaderText is not blank.
                    if (it.reasonDetail != null) {
                        it.reasonDetail?.let { detail ->
                            val reasonTextString = detail.reasonHeaderText
                            if (!reasonTextString.isNullOrBlank())
                                selectReasonWrapperList.add(
                                    ExchangeReasonListItem(
                                        2,
                                        reasonTextString
                                    )
                                )
                        }
                    }
                    if (it.reasonDetail != null) {
                        val reasonList = it.reasonDetail?.reasons
                        reasonList?.let {
                            if (reasonList.size > 0) {
                                // Each reason becomes a type 4 row in list order, keeping reason
                                // index i at adapter position (leading rows + i).
                                for (reason in reasonList) {
                                    selectReasonWrapperList.add(
                                        ExchangeReasonListItem(
                                            4,
                                            reason
                                        )
                                    )
                                }
                            }
                        }
                    }
                    if (it.quantityDetail != null) {
                        val quantityDetail = it.quantityDetail
                        quantityDetail?.quantityList?.let { quantityList ->
                            if (quantityList.size > 0) {
                                // If several entries are selected, the last one wins; if none are,
                                // selectedQuantity keeps its previous value.
                                for (quantityItem in quantityList) {
                                    if (quantityItem.isSelected) {
                                        selectedQuantity = quantityItem.qty
                                    }
                                }
                            }
                        }

                    }
                    // The list and quantity are set before a single notifyDataSetChanged redraws
                    // everything.
                    selectReasonAdapter?.let { adapter ->
                        adapter.setList(selectReasonWrapperList)
                    }
                    selectReasonAdapter?.let { adapter ->
                        adapter.quantity = selectedQuantity
                    }
                    selectReasonAdapter?.notifyDataSetChanged()
                }
            }
        }

        private fun ExchangeItemReasonFragment.onSizeResponse(resource: Resource<*>?) {
            when {
                resource != null && resource.status.name == "SUCCESS" -> {
                    resource.data?.let {
                        // Loading is cleared only here, on SUCCESS with data; the ERROR branch
                        // navigates without resetting the button.
                        setLoading(false)
                        // Navigate to next fragment
                        (it as ExchangeSizeResponse)?.run {
                            // Both action checks pass false for ignoreCase, so "Success" matches
                            // neither branch and nothing happens.
                            if (this.action.equals("success", false)) {
                                if (!it.sizes.isNullOrEmpty() && !fetchSizeResponseReceived) {
                                    it.sizes?.let { sizes ->
                                        if (sizes.isNotEmpty() && sizes.size < 3) {
                                            mOrderItem?.selectedProductQuantity?.let {
                                                val matchedSize = sizes.firstOrNull { item ->
                                                    item.sku.equals(mOrderItem?.sku) && it <= item.remainingQty
                                                }
                                                if (matchedSize == null) {
                                                    navigateToSize()
                                                } else {
                                                    // The matched size is stored on the item and saved
                                                    // so later screens can read it.
                                                    selectedExchangeSize = matchedSize
                                                    mOrderItem?.selectedExchangeSize = matchedSize
                                                    mOrderItem?.let { order ->
                                                        selectReasonViewModel.saveOrderItem(order)
                                                    }
                                                    // Goes straight to the address step; the quantity
                                                    // sent is selectedQuantity from the quantity list,
                                                    // not selectedProductQuantity.
                                                    val action = ReasonToAddressArgs(0)
                                                    mOrderItem?.orderItemId?.let { orderItemId ->
                                                        action.orderItemId = orderItemId
                                                    }
                                                    action.setQuantity(selectedQuantity)
                                                    arguments?.getString("orderId")?.let { orderId ->
                                                        action.orderId = orderId
                                                    }
                                                    mOrderItem?.imageUrl?.let { url ->
                                                        action.setImageURL(url)
                                                    }
                                                    navController?.navigate(action)
                                                }
                                            }
                                        } else {
                                            navigateToSize()
                                        }
                                    }
                                    // Set only when sizes were present. An empty size list leaves
                                    // the flag false and does not navigate.
                                    fetchSizeResponseReceived = true
                                }
                            } else if (this.action.equals("failure", false)) {
                                // A failure opens the size screen only when it carries a
                                // screenError.
                                if ((resource.data as ExchangeSizeResponse?)?.screenError != null && !fetchSizeResponseReceived) {
                                    navigateToSize()
                                    fetchSizeResponseReceived = true
                                }
                            }
                        }
                    }
                }
                (resource != null && resource.status.name == "ERROR") -> {
                    // A request error falls back to the size screen, once per submit.
                    if (!fetchSizeResponseReceived) {
                        navigateToSize()
                        fetchSizeResponseReceived = true;
                    }
                }
                (resource != null && resource.status.name == "LOADING") -> {
                }
                else -> {
                }
            }
        }

        private fun ExchangeItemReasonFragment.onAbortedItemResult(
            resource: Resource<ExchangeAbortedItem>
        ) {
            when {
                LoadState.SUCCESS == resource.status && resource.data != null -> {
                    mExchangeAbortedItem = resource.data as ExchangeAbortedItem
                    // Example: with screenNumber 2, fromScreen becomes "Reason"; with screenNumber
                    // 4, fromScreen is kept. In both cases screenNumber is then set to 3 and
                    // saved.
                    mExchangeAbortedItem.fromScreen = if (3 > mExchangeAbortedItem.screenNumber)
                        "Reason"
                    else
                        mExchangeAbortedItem.fromScreen.toString()
                    mExchangeAbortedItem.run {
                        screenNumber = 3
                    }
                    selectReasonViewModel.saveExchangeAbortedItem(mExchangeAbortedItem)
                }
            }
        }
    }

    /**
     * Shows the progress bar and disables the button while a request runs; restores the button
     * text afterwards.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.buttonLayout.continueButton.apply {
                isEnabled = false
                text = ""
            }
        } else {
            binding.progressBar.visibility = View.INVISIBLE
            binding.buttonLayout.continueButton.apply {
                isEnabled = true
                text = getString(R.string.continue_text)
            }
        }
    }

    override fun onItemIndexChanged(position: Int) {
        mOrderItem?.let {
            // Taps on image or header rows are ignored; only type 4 rows change the selection.
            if (selectReasonWrapperList[position].type == 4) {
                mOrderItem?.run {
                    reasonDetail?.reasons?.let { reasonList ->
                        if (!reasonList.isNullOrEmpty()) {
                            // Example: image, header and three reasons make five rows; tapping
                            // position 3 gives 3 - (5 - 3) = 1, the second reason.
                            this@ExchangeItemReasonFragment.selectedReasonIndex =
                                position - (selectReasonWrapperList.size - reasonList.size)
                            // Updating reason checked state
                            for (key in reasonList) {
                                if (key.isSelected)
                                    key.isSelected = false
                            }
                            // If the index falls outside the list, the empty reason is still saved
                            // and the button is still enabled.
                            var reason: String = ""

                            if (reasonList.size > selectedReasonIndex) {
                                reasonList[selectedReasonIndex].isSelected = true
                                this@ExchangeItemReasonFragment.selectedReasonId =
                                    reasonList[selectedReasonIndex].id
                                reason = "${reasonList[selectedReasonIndex].name}"
                                // Switching to a reason without an input box drops any typed
                                // feedback, so it can't be submitted with that reason.
                                if (!reasonList[selectedReasonIndex].showInputBox)
                                    selectReasonAdapter?.reasonFeedbackText = ""
                            }
                            binding.buttonLayout.continueButton.isEnabled = true
                            selectReasonAdapter?.notifyDataSetChanged()

                            // Store user Reason choice
                            mExchangeAbortedItem.reason = reason
                            // Screen number 3 records this screen as the last one reached.
                            mExchangeAbortedItem.screenNumber = 3
                            selectReasonViewModel.saveExchangeAbortedItem(mExchangeAbortedItem)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the returned root view.
        binding = FragmentExchangeItemReasonBinding.inflate(
            inflater,
            container,
            false
        )
        // Observers
        selectReasonViewModel.orderItemLiveData.observe(viewLifecycleOwner) {
            onReasonItemLoaded(it)
        }

        // Save results for the order item are observed but not acted on.
        selectReasonViewModel.saveOrderItemLiveData.observe(viewLifecycleOwner) {
        }

        selectReasonViewModel.exchangeFetchSizeResponseLiveData.observe(viewLifecycleOwner) {
            onSizeResponse(it)
        }

        selectReasonViewModel.getExchangeAbortedDataLiveData.observe(viewLifecycleOwner) {
            onAbortedItemResult(it)
        }

        selectReasonViewModel.saveExchangeAbortedDataLiveData.observe(viewLifecycleOwner)
        { result ->
            when (result.status) {
                LoadState.SUCCESS -> {
                    // A successful save replaces the local copy; null data resets it to a new
                    // empty item.
                    mExchangeAbortedItem = result.data ?: ExchangeAbortedItem()
                }
                LoadState.LOADING -> {
                }
                LoadState.ERROR -> {
                }
                else -> {}
            }
        }

        // A missing controller is logged rather than thrown, which makes later navigate calls
        // no-ops.
        navController = navigationUtil.findNavController(this)
        if (navController == null) {
            logger.logException(
                IllegalStateException(
                    "Navigation controller not found"
                )
            )
        }

        // Stays disabled until a reason row is tapped or a reloaded item already has a selected
        // reason.
        binding.buttonLayout.continueButton.isEnabled = false
        binding.buttonLayout.continueButton.setOnClickListener {
            submitReasonSelection()
        }

        // Observers are registered above, before these loads start. Without an orderItemId
        // argument no item is loaded and the list stays empty.
        arguments?.getString("orderItemId")?.let {
            selectReasonViewModel.loadSelectedItem(it)
        }
        // Loads the saved progress, which onAbortedItemResult then stamps with screen number 3.
        selectReasonViewModel.loadExchangeAbortedData()
        return binding.root
    }
}
