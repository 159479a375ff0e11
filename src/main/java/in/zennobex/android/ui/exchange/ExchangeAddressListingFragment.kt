/*
 * Shows the addresses a user can pick for an exchange, lets them select one or add a new one, and
 * then moves on to the submit screen. onCreateView inflates the binding, attaches observers to the
 * view model's LiveData and builds the RecyclerView adapter. Only after that does it start loading
 * the addresses, the order item and the aborted-exchange record, because setLoading and
 * loadAddresses touch the binding and the adapter. populateAddresses turns a response into a typed
 * list (0 message bar, 1 image, 2 header, 7 address, 8 trailing item), and onActionAt maps
 * positions in that list back to address indices. selectedAddressId, mOrderItem and
 * mExchangeAbortedItem are shared by these paths: a selection is written into the order item and
 * saved, and screen progress is written into the aborted record and saved, both through the view
 * model.
 */
package `in`.zennobex.android.ui.exchange

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.customerinfo.ManageAddressActivity
import `in`.zennobex.android.common.util.StringHelpers
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.databinding.ExchangeAddressBinding
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.ExchangeAddressItem
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.response.base.ActionLabel
import `in`.zennobex.android.domain.response.exchange.ExchangeAddressResponse
import `in`.zennobex.android.network.widget.NetworkImageView
import `in`.zennobex.android.presentation.viewmodel.exchange.ExchangeAddressesViewModel
import `in`.zennobex.android.ui.exchange.adapter.ExchangeAddressAdapter
import `in`.zennobex.android.ui.exchange.listeners.ExchangeActionListener
import `in`.zennobex.android.ui.exchange.listeners.ExchangeApiFailClickListener
import `in`.zennobex.android.ui.exchange.model.ExchangeAddressListItem
import `in`.zennobex.android.ui.util.NavigationUtil
import `in`.zennobex.android.util.DeepLinkHelper
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import javax.inject.Inject

/**
 * Implements ExchangeActionListener so the adapter can report row taps through onActionAt and the
 * add-address action through onAction.
 */
class ExchangeAddressListingFragment : HiltExchangeAddressFragment(), ExchangeActionListener {

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var navigationUtil: NavigationUtil

    /**
     * Assigned only in onCreateView; setLoading, showErrorState and loadAddresses read it and
     * would throw if called earlier.
     */
    internal lateinit var binding: ExchangeAddressBinding
    val exchangeAddressesViewModel: ExchangeAddressesViewModel by viewModels()
    /**
     * Set by casting the host activity in onCreateView, so the host must implement
     * ExchangeApiFailClickListener or that cast throws.
     */
    internal var exchangeApiFailClickListener: ExchangeApiFailClickListener? = null

    /**
     * The last fetched response; reused so that the addresses are not loaded again needlessly
     */
    private var mExchangeAddressResponse: ExchangeAddressResponse? = null

    /**
     * Whether any of the fetched addresses is serviceable
     */
    internal var hasServiceableAddress = false

    /**
     * Stays null if the fragment had no activity when the view was created; every use goes through
     * ?. so list updates are then skipped.
     */
    private var selectAddressAdapter: ExchangeAddressAdapter? = null

    /**
     * Used for the navigation actions of this screen
     */
    private var navController: NavController? = null

    /**
     * A list used by the [RecyclerView] of this fragment to display message bar & addresses
     */
    private var selectAddressWrapperList: List<ExchangeAddressListItem>? = null

    // The order item ID passed in the arguments
    private var selectedOrderItemId: String? = null

    /**
     * The order item previously fetched
     */
    internal var mOrderItem: OrderItem? = null

    /**
     * Whenever a new address gets added, we prefer to fetch addresses through API call
     * When the state of this variable is true, we can fetch the addresses
     */
    private var newAddressAdded: Boolean = false

    /**
     * The ID of the currently selected address, or -1 if none is selected
     */
    internal var selectedAddressId: Int = -1

    /**
     * Saves the current order item so that it survives configuration changes like screen rotation
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Only the order item is kept across recreation; the address response and the selection
        // are not written to the bundle.
        outState.putSerializable(ORDER_ITEM, mOrderItem)
        super.onSaveInstanceState(outState)
    }

    /**
     * Number of saved addresses; when it is zero, cancelling the address creation leaves this screen
     */
    internal var savedAddressListSize: Int = -1

    /**
     * Tracks the exchange aborted state that is saved through the view model
     */
    internal var mExchangeAbortedItem: ExchangeAbortedItem = ExchangeAbortedItem()

    /**
     * Mirrors the continue button's behaviour: with a serviceable address it continues, otherwise
     * it offers to add an address.
     */
    internal val continueButtonText: String
        get() = if (hasServiceableAddress)
            getString(R.string.continue_text)
        else
            getString(R.string.add_a_new_address)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ExchangeAddressBinding.inflate(
            inflater,
            container,
            false,
        )

        // Restores the order item saved in onSaveInstanceState; the result is null when the key is
        // absent or the stored value is not an OrderItem.
        if (savedInstanceState != null) {
            mOrderItem = (if (savedInstanceState.containsKey(ORDER_ITEM)) {
                // From API 33 the typed getSerializable overload is used; older versions use the
                // untyped call and a safe cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable(ORDER_ITEM, OrderItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable(ORDER_ITEM) as? OrderItem
                }
            } else {
                null
            }) as? OrderItem
        }

        // The loader stays visible until a response observer calls setLoading(false); it also
        // hides the bottom container.
        setLoading(true)

        exchangeApiFailClickListener = activity as ExchangeApiFailClickListener
        // Success fills the list (header, image, quantity from the order item), failure shows the
        // screen error, a load error goes to the host's retry handler.
        exchangeAddressesViewModel.exchangeAddressResponseLiveData.observe(viewLifecycleOwner, AddressListingObserver(this)::invoke)
        // Only the first successful result is kept: an order item restored from the bundle, or one
        // already fetched, is never replaced.
        exchangeAddressesViewModel.getOrderItemLiveData.observe(
            viewLifecycleOwner,
        ) { response ->
            if (response.isSuccess &&
                mOrderItem == null
            ) {
                mOrderItem = response.data
            }
        }
        // Saving the order item only prints its outcome to standard output and does not change the
        // UI.
        exchangeAddressesViewModel.savedOrderItemLiveData.observe(
            viewLifecycleOwner,
        ) { response ->
            if (response.isSuccess) {
                println("Saved Successfully")
            } else {
                println("Saved Unsuccessfully!")
            }
        }

        // The stored aborted-exchange record is marked as having reached the address screen (5).
        exchangeAddressesViewModel.getExchangeAbortedDataLiveData.observe(viewLifecycleOwner, ExchangeAbortedItemHandler(this)::invoke)

        // Both branches print the same text; the result of saving the aborted record has no other
        // effect here.
        exchangeAddressesViewModel.saveExchangeAbortedDataLiveData.observe(
            viewLifecycleOwner,
        ) { response ->
            if (!response.isSuccess) {
                println("Manually Saved Successfully!")
            } else {
                println("Manually Saved Successfully!")
            }
        }
        // After a successful delete, the current aborted record is written again through the view
        // model.
        exchangeAddressesViewModel.deleteItemLiveData.observe(
            viewLifecycleOwner,
        ) { response ->
            if (response.isSuccess) {
                exchangeAddressesViewModel.saveExchangeAborted(mExchangeAbortedItem)
            }
        }

        // The value is not used; the observer only prints a line.
        exchangeAddressesViewModel.fireExchangeAbortedEventLiveData.observe(
            viewLifecycleOwner
        ) { response ->
            println("Value Refreshed")
        }

        // to determine the NavController that has been used to navigate to this screen
        navController = navigationUtil.findNavController(this)

        // The screen still loads without a controller; every later navigation call uses ?. and
        // then does nothing.
        if (navController == null) {
            logger.logException(IllegalStateException("Navigation controller not found"))
        }

        if (arguments != null) {
            val arguments = arguments

            // The order item ID comes from the "orderItemId" argument and is used below to load
            // the order item.
            selectedOrderItemId = arguments?.getString("orderItemId")
        }

        with(binding) {
            // With a serviceable address this goes to the submit screen, which still requires a
            // selection; otherwise it opens the add-address flow. The same rule is in
            // handleContinueClick.
            cartEnableNetworkLayout.continueButton.setOnClickListener {
                if (hasServiceableAddress) {
                    navigateToAddressSubmit()
                } else {
                    openAddAddress()
                }
            }
            val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            summaryRecycler.layoutManager = linearLayoutManager
            summaryRecycler.setHasFixedSize(false)
            // The adapter receives this fragment as its ExchangeActionListener, so row taps come
            // back to onActionAt.
            selectAddressAdapter = activity?.let {
                ExchangeAddressAdapter(
                    it,
                    this@ExchangeAddressListingFragment,
                )
            }
            summaryRecycler.adapter = selectAddressAdapter
        }

        // Runs after the adapter is attached so the list can be cleared before the fetch. The
        // first call always fetches because no response is cached yet.
        loadAddresses()

        val selectedOrderItemId = selectedOrderItemId
        // The order item is requested only for a non-null ID that passes StringUtils2.isValid;
        // otherwise mOrderItem can come only from the saved state.
        if (selectedOrderItemId != null &&
            StringUtils2.isValid(
                selectedOrderItemId,
            )
        ) {
            exchangeAddressesViewModel.loadOrderItem(selectedOrderItemId)
        }

        // Its result is handled by ExchangeAbortedItemHandler, attached above.
        exchangeAddressesViewModel.loadExchangeAborted()

        return binding.root
    }

    /**
     * Handles the result of adding a new address
     */
    private val createAddressLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK &&
            result.data != null
        ) {
            // getIntExtra falls back to -1 when the extra is missing. The type is nullable only
            // because of the ?. on result.data.
            val addressId: Int? = result.data?.getIntExtra("addressId", -1)

            // Only positive IDs are accepted. A missing extra (-1) or 0 leaves the selection and
            // the screen unchanged.
            if (addressId != null && addressId > 0) {
                // The new address becomes the order item's selection and is saved before leaving
                // the screen.
                mOrderItem?.let {
                    it.selectedAddressId = addressId
                    exchangeAddressesViewModel.saveOrderItem(it)
                }

                // Makes the next loadAddresses call fetch again so the new address appears.
                // Navigation happens at once, because selectedAddressId is no longer -1.
                newAddressAdded = true
                selectedAddressId = addressId
                navigateToAddressSubmit()
            }
        } else if (result.resultCode == Activity.RESULT_CANCELED &&
            result.data == null
        ) {
            // When the user cancels with no saved address to fall back on, the screen is popped.
            // With the initial value of -1 the screen stays.
            if (savedAddressListSize == 0) {
                navController?.popBackStack()
            }
        }
    }

    /**
     * Maps an adapter position to an address index and moves the single selection to that address,
     * then saves it on the order item.
     */
    override fun onActionAt(position: Int) {
        val addressList = mExchangeAddressResponse?.allAddressItems
        val selectAddressWrapperList = selectAddressWrapperList
        if (addressList == null || selectAddressWrapperList == null) return
        // Number of list items that are not addresses, used to map the list position to the address index
        val offset = (selectAddressWrapperList.size - addressList.size - selectAddressWrapperList.count { it.type == 8 })
        val actualPosition = position - offset
        // Only address rows (type 7) change the selection; taps on other rows are ignored.
        if (selectAddressWrapperList[position]
                .type == 7 &&
            addressList.isNotEmpty()
        ) {
            // Clears the previous selection. selectedAddressId briefly holds the old ID and keeps
            // it if the mapped index below is out of range.
            for (address: ExchangeAddressItem in addressList) {
                if (address.isSelected) {
                    address.isSelected = false
                    selectedAddressId = address.id
                }
            }
            if (addressList.size > actualPosition) {
                addressList[actualPosition].isSelected = true
                selectedAddressId = addressList[actualPosition].id
            }
            // A selection exists now, so the continue button is enabled before the adapter
            // redraws.
            binding.cartEnableNetworkLayout.continueButton.isEnabled = true
            selectAddressAdapter?.notifyDataSetChanged()
            mOrderItem?.let {
                it.selectedAddressId = selectedAddressId
                exchangeAddressesViewModel.saveOrderItem(it)
            }
        }
    }

    /**
     * Checks whether the current address selection allows continuing
     */
    internal fun isAddressSelectionValid(response: ExchangeAddressResponse): Boolean {
        // Without any serviceable address, continuing means adding a new one, so no selection is
        // needed. Otherwise at least one address must be marked selected; a null or empty list
        // fails.
        val addressList = response.allAddressItems
        return if (hasServiceableAddress) {
            when {
                addressList.isNullOrEmpty() -> false
                else -> addressList.any { it.isSelected }
            }
        } else {
            true
        }
    }

    /**
     * Builds the list shown by the adapter from the response
     */
    internal fun populateAddresses(response: ExchangeAddressResponse) {
        // Cached so that onActionAt and loadAddresses work on the same response the adapter shows.
        mExchangeAddressResponse = response
        // A fresh list replaces the previous one on each call; the adapter receives this same
        // instance below.
        selectAddressWrapperList = ArrayList()
        val messageBars = response.messageBars
        val allAddress = response.allAddressItems
        // Message bars are added only when the address list itself is non-null, and only bars with
        // both a non-blank type and a non-blank message.
        if (allAddress != null) when {
            messageBars != null && messageBars.isNotEmpty() -> {
                for (messageBar in messageBars) {
                    if (StringHelpers.BlankChecker.isNotBlank(messageBar.messageType) &&
                        StringHelpers.BlankChecker
                            .isNotBlank(messageBar.message)
                    ) {
                        // view type 0: message bar
                        (selectAddressWrapperList as ArrayList<ExchangeAddressListItem>).add(
                            ExchangeAddressListItem(
                                0,
                                messageBar,
                            ),
                        )
                    }
                }
            }
        }
        val addressTop = response.imageUrl
        if (addressTop != null) {
            (selectAddressWrapperList as ArrayList<ExchangeAddressListItem>).add(ExchangeAddressListItem(1, addressTop))
        }
        val pincodeServiceInfo = response.addressHeaderText
        if (pincodeServiceInfo != null) {
            (selectAddressWrapperList as ArrayList<ExchangeAddressListItem>).add(
                ExchangeAddressListItem(
                    2,
                    pincodeServiceInfo,
                ),
            )
        }

        if (allAddress != null) {
            // Auto-selects when there is exactly one address and nothing is chosen yet. For
            // example, one serviceable address with ID 42 gives selectedAddressId 42, which is
            // saved on the order item. A single non-serviceable address stays unselected.
            if (allAddress.size == 1 &&
                selectedAddressId == -1
            ) {
                val exchangeAddressItem = allAddress[0]
                if (exchangeAddressItem.isServicable) {
                    exchangeAddressItem.isSelected = true
                    selectedAddressId = allAddress[0].id

                    mOrderItem?.let {
                        it.selectedAddressId = selectedAddressId
                        exchangeAddressesViewModel.saveOrderItem(it)
                    }
                }
            }

            // Marks the remembered selection again when it is still serviceable. Flags already set
            // on other addresses are not cleared here.
            for (address in allAddress) {
                if (selectedAddressId != -1 &&
                    address.id == selectedAddressId &&
                    address.isServicable
                ) {
                    address.isSelected = true
                }
                // view type 7: address
                (selectAddressWrapperList as ArrayList<ExchangeAddressListItem>).add(
                    ExchangeAddressListItem(
                        7,
                        address,
                    ),
                )
            }

            // Records "Yes" if at least one address is serviceable, else "No", then saves the
            // aborted record.
            if (allAddress.any { it.isServicable }) {
                mExchangeAbortedItem.hasAddressServiceable = "Yes"
            } else {
                mExchangeAbortedItem.hasAddressServiceable = "No"
            }

            exchangeAddressesViewModel.saveExchangeAborted(mExchangeAbortedItem)
        }

        // This trailing row is added only when hasServiceableAddress is already true; this method
        // reads the flag and never sets it.
        if (hasServiceableAddress) {
            (selectAddressWrapperList as ArrayList<ExchangeAddressListItem>).add(ExchangeAddressListItem(8, ""))
        }
        selectAddressAdapter?.setList(selectAddressWrapperList as ArrayList<ExchangeAddressListItem>)
        // The adapter gets the response quantity as text, or "0" when it is blank.
        selectAddressAdapter?.setQuantity(
            if (StringHelpers.BlankChecker.isNotBlank(response.qty)) response.qty.toString() else "0",
        )
        selectAddressAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows the error layout with the given texts, image and action
     */
    internal fun showErrorState(
        pageTitle: String?,
        pageSubTitle: String?,
        imageUrl: String?,
        actionLabels: List<ActionLabel?>?,
    ) {
        // The normal bottom container is hidden and the error container shown before its views are
        // filled in.
        binding.cartEnableNetworkLayout.bottomContainer.visibility = View.GONE
        binding.cartNetworkError.errorContainer.visibility = View.VISIBLE

        val pageTitleTextView: CustomTextView = binding.cartNetworkError.errorTitle
        val pageSubTitleTextView: CustomTextView = binding.cartNetworkError.errorSubtitle
        val actionTextView: CustomTextView = binding.cartNetworkError.continueButton
        val imageView: NetworkImageView = binding.cartNetworkError.image

        // A blank title or subtitle hides its view instead of showing empty text.
        if (StringHelpers.BlankChecker.isNotBlank(pageTitle)) {
            pageTitleTextView.text = pageTitle
            pageTitleTextView.visibility = View.VISIBLE
        } else {
            pageTitleTextView.visibility = View.GONE
        }
        if (StringHelpers.BlankChecker.isNotBlank(pageSubTitle)) {
            pageSubTitleTextView.text = pageSubTitle
            pageSubTitleTextView.visibility = View.VISIBLE
        } else {
            pageSubTitleTextView.visibility = View.GONE
        }
        // A blank URL leaves the image view as it is.
        if (StringHelpers.BlankChecker.isNotBlank(imageUrl)) {
            imageView.loadImage(
                imageUrl,
                true,
                false,
            )
        }

        // Only the first action label is used. It must be non-null, because the !! below throws on
        // null. A blank label hides the button but still gets a click handler.
        if (!actionLabels.isNullOrEmpty()) {
            val actionLabel = actionLabels[0]

            if (StringHelpers.BlankChecker.isNotBlank(actionLabel!!.label)) {
                actionTextView.text = actionLabel.label
            } else {
                actionTextView.visibility = View.GONE
            }

            binding.cartEnableNetworkLayout.bottomContainer.visibility = View.GONE

            // The page title goes along so that an EXCHANGE_ABORT action can record it as the
            // error.
            actionTextView.setOnClickListener {
                handleActionLabel(actionLabel, pageTitle)
            }
        }
    }

    /**
     * Navigates to the address submission screen if an address is selected
     */
    fun navigateToAddressSubmit() {
        // Builds the submit action. Its order item ID comes from mOrderItem and its order ID from
        // the "orderId" argument. Neither is set when the fragment has no arguments.
        val action = ExchangeAddressListingFragmentDirections.addressToSubmit()

        val args = arguments

        args?.let {
            val orderItemId = mOrderItem?.orderItemId
            if (orderItemId != null) {
                action.setOrderItemId(orderItemId)
            }

            val orderId = it.getString("orderId")

            if (orderId != null) {
                action.setOrderId(orderId)
            }
        }

        // With nothing selected (-1) this returns silently, so callers can invoke it
        // unconditionally.
        if (selectedAddressId != -1) navController?.navigate(action)
    }

    /**
     * Toggles between the loader and the content layout
     *
     * @param visible
     */
    fun setLoading(visible: Boolean) {
        // The loader and the bottom container are shown in turn, never together.
        if (visible) {
            binding.cartLoader.visibility = View.VISIBLE
            binding.cartEnableNetworkLayout.bottomContainer.visibility = View.GONE
        } else {
            binding.cartLoader.visibility = View.GONE
            binding.cartEnableNetworkLayout.bottomContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the screen label for the given screen number
     *
     * @param screenNumber
     */
    fun getScreenLabel(
        screenNumber: Int,
    ): String {
        // Returns "New Address" for screen 6, "Address" for any screen beyond the highest one
        // recorded, and otherwise the recorded fromScreen. For example, with a recorded maximum of
        // 5, screen 7 gives "Address" and screen 3 gives the stored fromScreen text.
        val maxScreenNumberReached = mExchangeAbortedItem.screenNumber

        return when {
            screenNumber == 6 -> "New Address"

            screenNumber > maxScreenNumberReached -> "Address"

            else -> mExchangeAbortedItem.fromScreen.toString()
        }
    }

    /**
     * Handles a click on the action button of the error layout
     */
    private fun handleActionLabel(actionLabel: ActionLabel, pageTitle: Any?) {
        // The type strings are compared case-sensitively; unknown types do nothing. REFRESH goes
        // through loadAddresses, which fetches only when no response is cached, the cached one has
        // no addresses, or a new address was added.
        if (actionLabel.type.equals("REFRESH", false)) {
            loadAddresses()
        } else if (actionLabel.type.equals("DEEPLINK", false)) {
            // The activity starts only when DeepLinkHelper returns an intent for the label's
            // action.
            DeepLinkHelper.getDeepLinkIntent(
                    activity,
                    actionLabel.action,
                    actionLabel.label,
                    null, null, null,
                    null,
                    null,
                )?.let { startActivity(it) }
        } else if (actionLabel.type.equals("EXCHANGE_ABORT", false)) {
            // The aborted record takes the page title as its error and is fired as an event before
            // the deep link opens.
            mExchangeAbortedItem.error = pageTitle as String?
            exchangeAddressesViewModel.fireExchangeAbortedEvent(mExchangeAbortedItem)
            DeepLinkHelper.getDeepLinkIntent(
                    activity,
                    actionLabel.action,
                    actionLabel.label,
                    null, null, null,
                    null,
                    null,
                )?.let { startActivity(it) }
        }
    }

    /**
     * Loads addresses when none are available yet or when [newAddressAdded] is true
     */
    fun loadAddresses() {
        // Four cases. No cache: clear the list, show the loader and fetch. A cache with addresses
        // plus a new address: clear, fetch and reset the flag. A cache with addresses and no new
        // address: do nothing. A cache with no addresses: fetch and return early, so
        // newAddressAdded keeps its value.
        val exchangeAddressResponse: ExchangeAddressResponse? = mExchangeAddressResponse
        var addresses: List<ExchangeAddressItem>? = null
        if (exchangeAddressResponse == null || newAddressAdded) {
            setLoading(true)
            // Clearing the adapter first keeps stale rows from showing while the loader runs.
            binding.summaryRecycler.visibility = View.VISIBLE
            selectAddressAdapter?.setList(ArrayList())
            selectAddressAdapter?.notifyDataSetChanged()
        }
        if (exchangeAddressResponse != null) {
            addresses = exchangeAddressResponse.allAddressItems
        }
        if (exchangeAddressResponse == null || addresses.isNullOrEmpty()) {
            exchangeAddressesViewModel.loadExchangeAddress()
            return
        }
        if (newAddressAdded) {
            newAddressAdded = false
            exchangeAddressesViewModel.loadExchangeAddress()
        }
    }

    /**
     * Performs navigation to the [ManageAddressActivity] activity
     */
    override fun onAction() = openAddAddress()

    /**
     * Because getScreenLabel(6) always yields "New Address", the aborted record is saved with that
     * label and screen 6 before the add-address activity opens. Its result arrives in
     * createAddressLauncher.
     */
    fun openAddAddress() {
        mExchangeAbortedItem.fromScreen = getScreenLabel(6)
        mExchangeAbortedItem.screenNumber = 6
        exchangeAddressesViewModel.saveExchangeAborted(mExchangeAbortedItem)
        // The context is cast to ContextWrapper, and the flow is tagged "EXCHANGE_FLOW" /
        // "Exchange" for the launched activity.
        ManageAddressActivity.launchAddAddress(
            context as ContextWrapper?,
            createAddressLauncher,
            "EXCHANGE_FLOW",
            "Exchange",
        )
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and the restore in onCreateView.
         */
        private const val ORDER_ITEM = "orderItem"
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun handleContinueClick(fragment: ExchangeAddressListingFragment) {
            // Applies the same rule as the continue button listener to a given fragment instance.
            if (fragment.hasServiceableAddress) fragment.navigateToAddressSubmit() else fragment.openAddAddress()
        }
    }
}

/** A load that finished with SUCCESS. */
private val Resource<*>.isSuccess: Boolean
    get() = status == LoadState.SUCCESS
