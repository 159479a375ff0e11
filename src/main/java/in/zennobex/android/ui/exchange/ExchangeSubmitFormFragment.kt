/*
 * Shows the final summary for one exchange order item and lets the user confirm it, or handle
 * dialogs, error screens and abort actions that the server sends. onCreateView registers observers
 * on ExchangeItemSummaryViewModel, reads orderItemId and orderId from the arguments, and requests
 * both the selected item and the saved abort data. The loaded item triggers the summary fetch, and
 * that response fills the adapter list and decides whether the continue button is enabled.
 * Continue sends a ConfirmationParams built from the item and the stored edd, or first shows the
 * summary's pending dialog once eddChanged is set. The companion handlers take the fragment as a
 * parameter and change its private state: mOrderItem, mEdd, eddChanged and mExchangeAbortedItem.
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
import `in`.zennobex.android.common.util.StringHelpers
import org.apache.commons.lang3.StringUtils
import `in`.zennobex.android.components.MessageDialog
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.databinding.ExchangeSubmitFormBinding
import `in`.zennobex.android.domain.model.exchange.ConfirmationParams
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.response.base.ActionLabel
import `in`.zennobex.android.domain.response.base.DialogDataItem
import `in`.zennobex.android.domain.response.exchange.ExchangeConfirmationResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeItemResponse
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import `in`.zennobex.android.presentation.viewmodel.exchange.ExchangeItemSummaryViewModel
import `in`.zennobex.android.ui.exchange.adapter.ExchangeSummaryAdapter
import `in`.zennobex.android.ui.exchange.listeners.ExchangeApiFailClickListener
import `in`.zennobex.android.ui.exchange.model.ExchangeSummaryItem
import `in`.zennobex.android.ui.util.NavigationUtil
import `in`.zennobex.android.util.DeepLinkHelper
import javax.inject.Inject

/**
 * All mutable state lives on this instance and is read and written by the companion handlers,
 * which are called from observers and click listeners that this fragment registers.
 */
class ExchangeSubmitFormFragment : ExchangeSubmitFormFragmentBase() {
    /**
     * Assigned in onCreateView; every UI helper below reads it, so calling any of them before the
     * view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ExchangeSubmitFormBinding

    /**
     * Set only by observeOrderItem. While it is null, submitExchangeRequest sends nothing and
     * every summary re-fetch is skipped.
     */
    private var mOrderItem: OrderItem? = null
    /**
     * Last successful summary response; showPendingDialogOrSubmit reads its dialog and edd from
     * here.
     */
    private var exchangeItemSummaryResponse: ExchangeItemResponse? = null
    private var mOrderItemId: String? = null
    private var orderId: String? = null
    private var exchangeSummaryAdapter: ExchangeSummaryAdapter? = null
    /**
     * Becomes true only when the user continues a dialog flagged as an edd change. It routes the
     * continue button and the saved-item deletion through showPendingDialogOrSubmit, and
     * observeExchangeCompletion resets it to false.
     */
    private var eddChanged = false
    /**
     * Starts empty, is replaced by the saved abort data in observeAbortedItem, and gets its error
     * text filled in before each fireExchangeAborted call.
     */
    private var mExchangeAbortedItem = ExchangeAbortedItem()

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var navigationUtil: NavigationUtil
    private var navController: NavController? = null
    /**
     * Stays 0 until a summary or a failed confirmation supplies edd. It is sent as
     * ConfirmationParams.edd, and a value above 0 marks a dialog as coming from an edd change.
     */
    private var mEdd: Long = 0

    /**
     * Taken from the host activity in onCreateView; the ERROR branches of the summary and submit
     * observers hand control to it.
     */
    lateinit var exchangeApiFailClickListener: ExchangeApiFailClickListener
    private val exchangeItemSummaryViewModel: ExchangeItemSummaryViewModel by viewModels()

    /**
     * Returns the fragment-scoped instance created by viewModels(), so callers share the same view
     * model as the observers below.
     */
    fun getExchangeViewModel() : ExchangeItemSummaryViewModel{
        return exchangeItemSummaryViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExchangeSubmitFormBinding.inflate(
            inflater,
            container,
            false,
        )

        // Shows the summary spinner and hides the bottom bar until the first summary result calls
        // setProgressVisible(false).
        setProgressVisible(true)

        // The cast throws ClassCastException if the host activity does not implement
        // ExchangeApiFailClickListener.
        exchangeApiFailClickListener = activity as ExchangeApiFailClickListener

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvExchangeSummary.layoutManager = layoutManager
        binding.rvExchangeSummary.setHasFixedSize(false)

        // The adapter is created only when a context is present. Otherwise exchangeSummaryAdapter
        // stays null, and the safe calls in observeSummary skip the list update.
        context?.let {
            exchangeSummaryAdapter = ExchangeSummaryAdapter(it)
            binding.rvExchangeSummary.adapter = exchangeSummaryAdapter
        }
        // end of recycler view setup
        exchangeItemSummaryViewModel.exchangeItemSummaryLiveData.observe(viewLifecycleOwner) { resource: Resource<*>? ->
            observeSummary(this, resource)
        }

        // Confirmation results drive the button's loading state, navigation on success and the
        // failure dialog.
        exchangeItemSummaryViewModel.exchangeItemConfirmationLiveData.observe(viewLifecycleOwner) { resource: Resource<*> ->
            observeSubmitState(this, resource)
        }

        // A loaded order item is stored and, when orderId is known, starts the first summary
        // fetch.
        exchangeItemSummaryViewModel.getOrderItemLiveData.observe(viewLifecycleOwner) { resource: Resource<*> ->
            observeOrderItem(this, resource)
        }

        // Once a dialog action (Continue or Cancel) is recorded, the summary is fetched again.
        exchangeItemSummaryViewModel.fireDialogActionEventLiveData.observe(viewLifecycleOwner) { actionEvent ->
            if (actionEvent?.status == LoadState.SUCCESS) {
                    // The summary is fetched again only when both the stored item and orderId are
                    // non-null; otherwise the event is ignored.
                    mOrderItem?.let { orderItem ->
                        orderId?.let { orderId ->
                            exchangeItemSummaryViewModel.fetchExchangeSummary(orderItem, orderId)
                        }
                    }
            }
        }

        // Saved abort data is stamped with this screen and saved back by observeAbortedItem.
        exchangeItemSummaryViewModel.getExchangeAbortedDataLiveData.observe(viewLifecycleOwner) { resource: Resource<*> ->
            observeAbortedItem(
                this,
                resource
            )
        }

        exchangeItemSummaryViewModel.saveExchangeAbortedDataLiveData.observe(viewLifecycleOwner) { _ -> }

        // Deleting the saved item either closes the activity or, after an edd change, resumes the
        // submit path.
        exchangeItemSummaryViewModel.deleteItemLiveData.observe(viewLifecycleOwner) { resource: Resource<*> ->
            observeExchangeCompletion(
                this,
                resource
            )
        }

        // A recorded abort clears the saved exchange item; its completion then closes the flow.
        exchangeItemSummaryViewModel.fireExchangeAbortedEventLiveData.observe(viewLifecycleOwner) { action ->
            if (action?.status == LoadState.SUCCESS) {
                    exchangeItemSummaryViewModel.deleteSavedItem()
            }
        }

        // A missing controller is only logged. The safe call in observeSubmitState then skips
        // navigation to the confirmation screen.
        navController = navigationUtil.findNavController(this)

        if (navController == null) {
            logger.logException(java.lang.IllegalStateException("Navigation controller not found"))
        }

        // Both ids stay null without arguments. Without orderItemId no item is fetched, so no
        // summary ever loads.
        if (arguments != null) {
            mOrderItemId = arguments?.getString("orderItemId")
            orderId = arguments?.getString("orderId")
        }

        // The button enters loading state before either path runs. When eddChanged is set, the
        // pending dialog from the last summary is shown again instead of submitting at once.
        binding.bottomLayout.continueButton.setOnClickListener {
            setLoadingState(true)
            if (eddChanged) {
                showPendingDialogOrSubmit()
            } else {
                submitExchangeRequest()
            }
        }
        // The button stays disabled until a successful summary enables it based on its message
        // bars.
        binding.bottomLayout.continueButton.isEnabled = false
        binding.bottomLayout.continueButton.text = getString(R.string.confirm_and_exchange)

        // StringUtils.isNotEmpty is false for both null and "", so an empty id fetches nothing.
        mOrderItemId?.let {
            if (StringUtils.isNotEmpty(it)) {
                exchangeItemSummaryViewModel.fetchSelectedItem(it)
            }
        }

        // The abort data request runs independently of the order item request; the two results can
        // arrive in either order.
        exchangeItemSummaryViewModel.fetchExchangeAbortedData()

        return binding.root
    }

    /**
     * The dialog is shown first, then sized to full width, and it cannot be closed by an outside
     * touch or by back, so only its two buttons act on it. isDialogFromEddChange is passed to both
     * handlers and selects between the Continue/Cancel flow and the action-type handling.
     */
    fun showCustomDialog(dialogItem: DialogDataItem, isDialogFromEddChange: Boolean) {
        val customDialogBox = MessageDialog(context)
        customDialogBox.show()
        val window = customDialogBox.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        customDialogBox.setCanceledOnTouchOutside(false)
        customDialogBox.setCancelable(false)
        customDialogBox.setTitle(dialogItem.title)
        customDialogBox.setMessage(dialogItem.description)
        customDialogBox.setLeftButtonText(dialogItem.leftAction?.label)
        customDialogBox.setRightButtonText(dialogItem.rightAction?.label)

        // The non-null assertion throws NullPointerException if the dialog's layout has no view
        // with this id.
        val leftButton = customDialogBox.findViewById<View>(R.id.left_button)!!
        val rightButton = customDialogBox.findViewById<View>(R.id.right_button)!!

        // The left button goes to the abort handler and the right button to the continue handler;
        // both receive the dialog so they can dismiss it.
        leftButton.setOnClickListener {
            onAbortDialogAction(
                isDialogFromEddChange,
                this,
                customDialogBox,
                dialogItem
            )
        }
        rightButton.setOnClickListener {
            onContinueDialogAction(
                isDialogFromEddChange,
                this,
                customDialogBox,
                dialogItem
            )
        }
    }

    /**
     * Loading clears the label and disables the button. Leaving loading re-enables it
     * unconditionally, whatever observeSummary decided from ERROR message bars.
     */
    fun setLoadingState(loadingState: Boolean) {
        if (loadingState) {
            binding.submitProgressBar.visibility = View.VISIBLE
            binding.bottomLayout.continueButton.isEnabled = false
            binding.bottomLayout.continueButton.text = ""
        } else {
            // INVISIBLE keeps the progress bar's layout space, while the summary spinner below
            // uses GONE.
            binding.submitProgressBar.visibility = View.INVISIBLE
            binding.bottomLayout.continueButton.isEnabled = true
            binding.bottomLayout.continueButton.text = getString(R.string.confirm_and_exchange)
        }
    }

    /**
     * The summary spinner and the bottom bar are never visible at the same time.
     */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.summaryProgressBar.visibility = View.VISIBLE
            binding.bottomLayout.bottomContainer.visibility = View.GONE
        } else {
            binding.summaryProgressBar.visibility = View.GONE
            binding.bottomLayout.bottomContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing until mOrderItem is loaded. orderId and mOrderItemId are passed as they are, so
     * either can be null. The reason comment and the exchanged SKU are set only when they are
     * non-empty, so otherwise ConfirmationParams keeps its own defaults.
     */
    fun submitExchangeRequest() {
        val orderItem = mOrderItem
        if (orderItem != null) {
            val confirmationParams = ConfirmationParams()
            confirmationParams.orderId = orderId
            confirmationParams.orderItemId = mOrderItemId
            confirmationParams.addressId = orderItem.selectedAddressId
            confirmationParams.reasonId = orderItem.selectedReasonId
            if (StringUtils.isNotEmpty(orderItem.writtenReasonText)) {
                confirmationParams.reasonComment = orderItem.writtenReasonText
            }
            if (StringUtils.isNotEmpty(orderItem.selectedExchangeSize?.sku)) {
                confirmationParams.exchangedSku = orderItem.selectedExchangeSize?.sku
            }
            confirmationParams.qty = orderItem.selectedProductQuantity
            // Comes from the last summary, or from a failed confirmation that carried a dialog; it
            // is 0 if neither has arrived.
            confirmationParams.edd = mEdd

            // submit exchange request
            exchangeItemSummaryViewModel.fetchExchangeConfirmation(
                confirmationParams
            )
        }
    }

    /**
     * If the last summary carried a dialog, it is shown with the edd-change flag taken from that
     * summary's edd. For example, edd 0 gives false, so the buttons follow the action-type path.
     * showCustomDialog returns Unit, so the run block executes only when there is no dialog, and
     * then it submits directly.
     */
    fun showPendingDialogOrSubmit() {
        binding.bottomLayout.continueButton.visibility = View.VISIBLE
        val pendingDialog = exchangeItemSummaryResponse?.dialog
        pendingDialog?.let {
            showCustomDialog(
                it,
                exchangeItemSummaryResponse?.edd!! > 0
            )
        } ?: run {
            setLoadingState(true)
            submitExchangeRequest()
        }
    }

    /**
     * Replaces the bottom bar with the error container. The title and the description are shown
     * only when they are non-blank, and the icon loads only for a non-blank URL.
     * isSummaryAPIFailure is passed on so that REFRESH retries the summary (true) or the submit
     * (false).
     */
    fun showErrorScreen(
        title: String?,
        description: String?,
        iconUrl: String?,
        actionText: List<ActionLabel>?,
        isSummaryAPIFailure: Boolean
    ) {
        binding.bottomLayout.bottomContainer.visibility = View.GONE
        binding.errorLayout.errorContainer.visibility = View.VISIBLE
        val txvExchangeSubmitErrorTitle = binding.errorLayout.errorTitle
        val txvExchangeSubmitErrorDescription = binding.errorLayout.errorSubtitle
        val txvExchangeSubmitRetry = binding.errorLayout.continueButton
        val nvExchangeSubmitError = binding.errorLayout.image

        if (StringHelpers.BlankChecker.isNotBlank(title)) {
            txvExchangeSubmitErrorTitle.text = title
            txvExchangeSubmitErrorTitle.visibility = View.VISIBLE
        }else{
            txvExchangeSubmitErrorTitle.visibility = View.GONE
        }

        if (StringHelpers.BlankChecker.isNotBlank(description)) {
            txvExchangeSubmitErrorDescription.text = description
            txvExchangeSubmitErrorDescription.visibility = View.VISIBLE
        }else{
            txvExchangeSubmitErrorDescription.visibility = View.GONE
        }

        if (StringHelpers.BlankChecker.isNotBlank(iconUrl)) {
            nvExchangeSubmitError.loadImage(iconUrl, true, false)
        }

        // Only the first action is used. If its label is blank, the button is hidden, but its
        // click listener is still attached.
        if (actionText != null && actionText.size > 0) {
            val buttonLabel: ActionLabel = actionText[0]
            if (StringHelpers.BlankChecker.isNotBlank(buttonLabel.label)) {
                txvExchangeSubmitRetry.text = buttonLabel.label
            }else{
                txvExchangeSubmitRetry.visibility = View.GONE
            }

            binding.bottomLayout.bottomContainer.visibility = View.GONE
            txvExchangeSubmitRetry.setOnClickListener {
                onActionLabelClicked(
                    buttonLabel,
                    isSummaryAPIFailure,
                    this,
                    title
                )
            }
        }
    }

    /**
     * For EXCHANGE_ABORT, the abort is recorded with the value as its error text, the deep link
     * opens if it resolves, and the activity finishes. DEEPLINK only opens the link. Any other
     * type does nothing.
     */
    fun handleDeepLinkAction(path: String?, value: String?, type: String?) {
        if (type == "EXCHANGE_ABORT") {
            mExchangeAbortedItem.error = value
            exchangeItemSummaryViewModel.fireExchangeAborted(mExchangeAbortedItem)
            DeepLinkHelper.getDeepLinkIntent(
                    activity,
                    path,
                    value,
                    null,
                    null,
                    null,
                    null,
                    null
                )?.let { startActivity(it) }
            // Finishes even when getDeepLinkIntent returns null and nothing was started.
            activity?.finish()
        } else if (type == "DEEPLINK") {
            DeepLinkHelper.getDeepLinkIntent(
                    activity,
                    path,
                    value,
                    null,
                    null,
                    null,
                    null,
                    null
                )?.let { startActivity(it) }
        }
    }

    /**
     * The handlers are static and take the fragment as a parameter, which lets them read and write
     * its private fields from observer and listener lambdas.
     */
    companion object {
        const val DEFAULT_STATE: Int = 0

        @JvmStatic
        fun observeSummary(
            instance: ExchangeSubmitFormFragment,
            resource: Resource<*>?
        ) {
            // The non-null assertion throws if a null resource is emitted. LOADING shows the
            // spinner, SUCCESS builds the screen, and ERROR hands control to the activity.
            when (resource!!.status) {
                LoadState.LOADING -> instance.setProgressVisible(true)
                LoadState.SUCCESS -> {
                    instance.setProgressVisible(false)
                    // The cast accepts null but throws ClassCastException for non-null data of
                    // another type.
                    val exchangeDataItemResource: ExchangeItemResponse? = resource.data as ExchangeItemResponse?

                    if (exchangeDataItemResource != null) {
                    // Success is matched case-insensitively here, while failure below must be
                    // exactly "failure" with a screenError. Any other action, such as "FAILURE",
                    // leaves the screen unchanged with the spinner hidden.
                    if ("success".equals(exchangeDataItemResource.action, ignoreCase = true)) {
                        instance.binding.errorLayout.errorContainer.visibility = View.GONE
                        // Rows are added in a fixed order: message bars, image, header, delivery
                        // message, quantity, reason, exchange size, address. The first
                        // ExchangeSummaryItem argument is the same for every row of a kind.
                        val exchangeSummaryItemList =
                            ArrayList<ExchangeSummaryItem>()
                        var isDisableButton = false
                        val messageBars = exchangeDataItemResource.messageBars
                        if (messageBars != null && !messageBars.isEmpty()) {
                            for (messageBar in messageBars) {
                                // A bar is listed only when both its message and its type are
                                // non-empty. For example, bars INFO and ERROR add two rows and
                                // disable the button. A bar of type ERROR with an empty message is
                                // skipped and does not disable it.
                                if (StringUtils.isNotEmpty(messageBar.message) && StringUtils.isNotEmpty(
                                        messageBar.messageType
                                    )
                                ) {
                                    exchangeSummaryItemList.add(
                                        ExchangeSummaryItem(
                                            0,
                                            messageBar,
                                            ""
                                        )
                                    )
                                    // Any qualifying bar of type ERROR disables the button,
                                    // whatever its position among the bars.
                                    isDisableButton = isDisableButton ||
                                        messageBar.messageType.equals("ERROR", ignoreCase = true)
                                }
                            }
                        }

                        if (StringUtils.isNotEmpty(exchangeDataItemResource.imageUrl)) {
                            exchangeSummaryItemList.add(
                                ExchangeSummaryItem(
                                    1,
                                    exchangeDataItemResource.imageUrl,
                                    ""
                                )
                            )
                        }

                        if (StringUtils.isNotEmpty(exchangeDataItemResource.headerText)) {
                            exchangeSummaryItemList.add(
                                ExchangeSummaryItem(
                                    2,
                                    exchangeDataItemResource.headerText,
                                    ""
                                )
                            )
                        }
                        // The delivery row is added only when both normalMsg and blackMsg are
                        // non-empty.
                        exchangeDataItemResource.deliveryMessage?.let {
                            if (StringUtils.isNotEmpty(it.normalMsg) && StringUtils.isNotEmpty(
                                    it.blackMsg
                                )
                            ) {
                                exchangeSummaryItemList.add(
                                    ExchangeSummaryItem(
                                        9,
                                        it,
                                        ""
                                    )
                                )
                            }
                        }

                        // The quantity row is always added, even when qty is 0.
                        exchangeSummaryItemList.add(
                            ExchangeSummaryItem(
                                10,
                                exchangeDataItemResource.qty,
                                "Quantity"
                            )
                        )

                        // When showSavedReasonComment is set, the user's written reason from
                        // mOrderItem is used instead of the server reason. If that text is empty
                        // or the item is not loaded, no Reason row appears and the server reason
                        // is not used.
                        if (exchangeDataItemResource.showSavedReasonComment) {
                            val orderItem = instance.mOrderItem
                            if (orderItem != null && StringUtils.isNotEmpty(orderItem.writtenReasonText)) {
                                exchangeSummaryItemList.add(
                                    ExchangeSummaryItem(
                                        10,
                                        orderItem.writtenReasonText,
                                        "Reason"
                                    )
                                )
                            }
                        } else if (StringUtils.isNotEmpty(exchangeDataItemResource.reason)) {
                            exchangeSummaryItemList.add(
                                ExchangeSummaryItem(
                                    10,
                                    exchangeDataItemResource.reason, "Reason"
                                )
                            )
                        }

                        if (StringUtils.isNotEmpty(exchangeDataItemResource.size)) {
                            exchangeSummaryItemList.add(
                                ExchangeSummaryItem(
                                    10,
                                    exchangeDataItemResource.size,
                                    "Exchange size"
                                )
                            )
                        }

                        if (exchangeDataItemResource.address != null) {
                            exchangeSummaryItemList.add(
                                ExchangeSummaryItem(
                                    10,
                                    exchangeDataItemResource.address, "Address"
                                )
                            )
                        }

                        // The whole list is replaced and fully redrawn. The quantity is also
                        // passed separately as text.
                        instance.exchangeSummaryAdapter?.setList(exchangeSummaryItemList)
                        instance.exchangeSummaryAdapter?.setQuantity(exchangeDataItemResource.qty.toString())
                        instance.exchangeSummaryAdapter?.notifyDataSetChanged()
                        // edd and the response are stored only on this success path, so a failure
                        // response keeps the previous values.
                        instance.mEdd = exchangeDataItemResource.edd
                        instance.exchangeItemSummaryResponse = exchangeDataItemResource
                        // The button is set only after all bars have been checked, so a single
                        // ERROR bar disables it.
                        instance.binding.bottomLayout.continueButton.isEnabled = !isDisableButton
                    } else if (exchangeDataItemResource.action == "failure" &&
                        exchangeDataItemResource.screenError != null
                    ) {
                        // Passing true makes a REFRESH action fetch the summary again instead of
                        // resubmitting.
                        instance.showErrorScreen(
                            exchangeDataItemResource.screenError?.title,
                            exchangeDataItemResource.screenError?.description,
                            exchangeDataItemResource.screenError?.iconUrl,
                            exchangeDataItemResource.screenError?.actions,
                            true
                        )
                    }
                    }
                }

                // Network-level errors go to the activity's listener; the fragment shows nothing
                // itself.
                LoadState.ERROR -> instance.exchangeApiFailClickListener.onApiFailClick()
                else -> {}
            }
        }

        @JvmStatic
        fun observeSubmitState(
            `object`: ExchangeSubmitFormFragment,
            resource: Resource<*>
        ) {
            when (resource.status) {
                LoadState.LOADING -> `object`.setLoadingState(true)
                // Loading state ends before the action is read, which re-enables the button for
                // both success and failure.
                LoadState.SUCCESS -> if (resource.status.name == "SUCCESS") {
                    `object`.setLoadingState(false)
                    val orderConfirmationResponse: ExchangeConfirmationResponse? =
                        resource.data as ExchangeConfirmationResponse?
                    if (orderConfirmationResponse != null) {
                        val action = orderConfirmationResponse.action
                        if (action == "success") {
                            // Navigation happens only if a controller was found in onCreateView.
                            `object`.navController?.navigate(SubmitToConfirmationAction())
                        } else if (action == "failure") {
                            // A failure with a dialog replaces mEdd with the confirmation's edd,
                            // so the next submit sends it. For example, edd 5 makes the dialog an
                            // edd-change dialog. A failure without a dialog changes nothing.
                            orderConfirmationResponse.dialog?.let {
                                `object`.mEdd = orderConfirmationResponse.edd
                                `object`.showCustomDialog(it, `object`.mEdd > 0)
                            }
                        }
                    }
                } else {
                    if (resource.data != null) {
                        if ((resource.data as ExchangeConfirmationResponse?)?.action != null &&
                            (resource.data as ExchangeConfirmationResponse?)?.action.equals(
                                "failure",
                                ignoreCase = false
                            ) && (resource.data as ExchangeConfirmationResponse?)?.screenError != null
                        ) {
                            val screenError = (resource.data as ExchangeConfirmationResponse?)?.screenError
                            `object`.showErrorScreen(
                                screenError?.title,
                                screenError?.description,
                                screenError?.iconUrl,
                                screenError?.actions,
                                false
                            )
                        }
                    }
                }

                // Matches the summary observer: errors are delegated to the host activity.
                LoadState.ERROR -> `object`.exchangeApiFailClickListener.onApiFailClick()
                else -> {}
            }
        }

        @JvmStatic
        fun observeOrderItem(
            fragment: ExchangeSubmitFormFragment,
            resource: Resource<*>
        ) {
            // Only SUCCESS with non-null data counts. Each such emission stores the item and
            // fetches the summary, provided orderId is set.
            if (resource.status == LoadState.SUCCESS) {
                val item: OrderItem? = resource.data as OrderItem?
                if (item != null) {
                    fragment.mOrderItem = item
                    fragment.orderId?.let {
                        fragment.exchangeItemSummaryViewModel.fetchExchangeSummary(
                            item,
                            it
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun observeExchangeCompletion(
            fragment: ExchangeSubmitFormFragment,
            resource: Resource<*>
        ) {
            // Runs after the saved item is deleted. After an edd change it re-enters
            // showPendingDialogOrSubmit; otherwise it closes the activity. The reset below runs as
            // soon as that call returns, before any dialog it shows is answered.
            if (LoadState.SUCCESS == resource.status) {
                if (fragment.eddChanged) {
                    fragment.showPendingDialogOrSubmit()
                } else {
                    fragment.activity?.finish()
                }
                fragment.eddChanged = false
            }
        }

        @JvmStatic
        fun observeAbortedItem(
            fragment: ExchangeSubmitFormFragment,
            resource: Resource<*>
        ) {
            // Stamps this screen on the saved data. For example, screenNumber 3 sets fromScreen to
            // "Summary", while 7 or 9 keeps the existing fromScreen. In every case screenNumber
            // then becomes 7 and the item is saved again.
            if (LoadState.SUCCESS == resource.status && resource.data != null) {
                val exchangeAbortedItem: ExchangeAbortedItem = resource.data as ExchangeAbortedItem
                fragment.mExchangeAbortedItem = exchangeAbortedItem
                // this summary is screen 7 of the exchange flow
                fragment.mExchangeAbortedItem.fromScreen =
                    if (7 > exchangeAbortedItem.screenNumber) {
                        "Summary"
                    } else {
                        fragment.mExchangeAbortedItem.fromScreen.toString()
                    }
                fragment.mExchangeAbortedItem.screenNumber = 7
                fragment.exchangeItemSummaryViewModel.saveExchangeAborted(
                    fragment.mExchangeAbortedItem
                )
            }
        }

        @JvmStatic
        fun onContinueDialogAction(clickedObject: Boolean, fragment: ExchangeSubmitFormFragment, dialog: MessageDialog, item: DialogDataItem) {
            // clickedObject is the edd-change flag. When true, it marks eddChanged, records
            // "Continue" (whose success re-fetches the summary) and dismisses the dialog.
            // Otherwise a non-blank right action type is passed to handleDeepLinkAction, which
            // does not dismiss the dialog itself. A blank type only dismisses it.
            if (clickedObject) {
                fragment.eddChanged = true
                fragment.exchangeItemSummaryViewModel.fireDialogAction("Continue")
                dialog.dismiss()
            } else {
                if (StringHelpers.BlankChecker.isNotBlank(
                        item.rightAction?.type
                    )
                ) {
                    fragment.handleDeepLinkAction(
                        item.rightAction?.action,
                        item.rightAction?.label,
                        item.rightAction?.type
                    )
                } else {
                    dialog.dismiss()
                }
            }
        }

        @JvmStatic
        fun onActionLabelClicked(actionLabel: ActionLabel, isSummaryAPI: Boolean, fragment: ExchangeSubmitFormFragment, title: String?) {
            // REFRESH retries either the summary or the submit, depending on which call failed.
            // DEEPLINK opens the link. EXCHANGE_ABORT records the screen title as the error,
            // unlike handleDeepLinkAction, which uses the label, then opens the link and finishes.
            // Other types do nothing.
            val key = actionLabel.type

            if (key == "REFRESH") {
                if (isSummaryAPI) {
                    fragment.mOrderItem?.let { orderItem ->
                        fragment.orderId?.let { orderId ->
                            fragment.exchangeItemSummaryViewModel.fetchExchangeSummary(orderItem, orderId)
                        }
                    }
                } else {
                    fragment.submitExchangeRequest()
                }
            } else if (key == "DEEPLINK") {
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
            } else if (key == "EXCHANGE_ABORT") {
                fragment.mExchangeAbortedItem.error = title
                fragment.exchangeItemSummaryViewModel.fireExchangeAborted(fragment.mExchangeAbortedItem)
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

        @JvmStatic
        fun onAbortDialogAction(clickedObject: Boolean, fragment: ExchangeSubmitFormFragment, dialog: MessageDialog, item: DialogDataItem) {
            // When the flag is true, it records "Cancel", dismisses the dialog and fires the abort
            // with the dialog title as error. A successful abort deletes the saved item, and
            // observeExchangeCompletion then finishes the activity unless eddChanged is set.
            // Otherwise it mirrors the continue handler using the left action.
            if (clickedObject) {
                fragment.exchangeItemSummaryViewModel.fireDialogAction("Cancel")
                dialog.dismiss()
                fragment.mExchangeAbortedItem.error = item.title
                fragment.exchangeItemSummaryViewModel.fireExchangeAborted(fragment.mExchangeAbortedItem)
            } else {
                if (StringHelpers.BlankChecker.isNotBlank(
                        item.leftAction?.type
                    )
                ) {
                    fragment.handleDeepLinkAction(
                        item.leftAction?.action,
                        item.leftAction?.label,
                        item.leftAction?.type
                    )
                } else {
                    dialog.dismiss()
                }
            }
        }
    }
}
