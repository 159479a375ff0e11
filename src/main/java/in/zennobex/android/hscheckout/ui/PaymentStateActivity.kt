/*
 * Runs the payment step of checkout. onCreate reads the order id, barcode and init response from
 * the launching intent, starts the payment-status and order-status watchers, creates the payment
 * SDK holder, initiates it if needed and then runs the move-to-payment job on the IO dispatcher.
 * Outcomes come back through handlePaymentResult, which either finishes with error data or emits
 * checkout events and shows the result screen, and schedulePayStatusWork queues PaymentWorker
 * polling that is observed by PaymentWorkObserver. orderId and the exitedFromDortarix flag are
 * shared by all these paths, and the flag decides what a declined back press does.
 */
package `in`.zennobex.android.hscheckout.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator.CheckoutEvent
import `in`.zennobex.android.hscheckout.data.model.ErrorInfo
import `in`.zennobex.android.hscheckout.data.model.PaymentStatus
import `in`.zennobex.android.hscheckout.databinding.ActivityPaymentStateBinding
import `in`.zennobex.android.hscheckout.domain.model.InitDortaRixResponse
import `in`.zennobex.android.hscheckout.ui.ProcessingBottomSheetFragment.DismissListener
import `in`.zennobex.android.hscheckout.viewmodel.HSPaymentViewModel
import `in`.zennobex.android.hscheckout.worker.PaymentWorker
import `in`.dortarix.hyperinteg.HyperServiceHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.UUID
import `in`.zennobex.android.hscheckout.viewmodel.orderConfirmationCoroutine
import `in`.zennobex.android.hscheckout.viewmodel.checkPaymentStatus

class PaymentStateActivity : PaymentStateBaseActivity(), DismissListener {
    lateinit var binding: ActivityPaymentStateBinding
    /**
     * Reassigned on every schedulePayStatusWork call, so it only holds the most recently enqueued
     * request.
     */
    private lateinit var payStatusWork: WorkRequest
    internal val paymentViewModel: HSPaymentViewModel by viewModels()

    private var paymentFragment: ProcessingBottomSheetFragment? = null
    internal var dortaRixResponse: InitDortaRixResponse? = null
    /**
     * Zero means no order id was passed; loadPaymentStatus reports that case as an error.
     */
    internal var orderId: Long = 0
    internal var orderBarCode: String = ""
    /**
     * Set by onDismissRequested and loadPaymentStatus; until it is true, a back press the SDK
     * declines does nothing.
     */
    internal var exitedFromDortarix = false
    internal var hyperServicesHolder: HyperServiceHolder? = null
    /**
     * Resolved on first use, once the activity exists as a Context, and reused after that.
     */
    internal val workManager by lazy {
        WorkManager.getInstance(this@PaymentStateActivity)
    }

    /**
     * Enabled from construction, so it intercepts every back press sent through the dispatcher,
     * including the toolbar up arrow.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The Dortarix SDK gets the first chance to consume back; only when it declines does
            // this activity act.
            if (!(hyperServicesHolder?.onBackPressed() == true)) {
                if (exitedFromDortarix.not()) {
                    return
                }
                // Prevents showing a sheet on an activity that is already closing.
                if (!isFinishing) {
                    // Each press creates a new sheet and replaces the reference, so
                    // onDismissRequested dismisses only the latest one.
                    paymentFragment = ProcessingBottomSheetFragment().also {
                        it.show(
                            supportFragmentManager,
                            ProcessingBottomSheetFragment::class.java.name
                        )
                    }
                }
            }
        }
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }

    /**
     * Called by the processing sheet. It returns the order id under the cancellation result code,
     * and sets the exit flag before finishing.
     */
    override fun onDismissRequested() {
        paymentFragment?.dismissAllowingStateLoss()
        // cancelAllWork cancels every unfinished request in this app's WorkManager, not only
        // payStatusWork.
        workManager.cancelAllWork()
        exitedFromDortarix = true
        Intent().apply {
            putExtra("ORDER_ID", orderId)
        }.also {
            // Result code for a payment cancelled outside the payment sheet
            setResult(2000520, it)
            finish()
        }
    }

    /**
     * All checkout events from this activity go through here, with lifecycleScope handed to the
     * communicator.
     */
    private fun emitCheckoutEvent(event: CheckoutEvent) {
        CheckoutEventsCommunicator.emitCheckoutEvent(lifecycleScope, event)
    }

    internal fun refreshPaymentStatus() {
        // Launched in the view model's scope rather than lifecycleScope, so its lifetime follows
        // the view model.
        paymentViewModel.viewModelScope.launch { paymentViewModel.orderConfirmationCoroutine(orderId) }
    }

    internal fun loadPaymentStatus() {
        exitedFromDortarix = true
        // Handles a missing order id: it reports the error, emits a failure whose ErrorInfo
        // carries the message only in its third field, and dismisses with the cancellation result.
        if (orderId == 0L) {
            val error = "Order is zero"
            reportError(error)
            emitCheckoutEvent(
                CheckoutEvent.OrderFailedEvent(ErrorInfo("", "", error, ""), null)
            )
            onDismissRequested()
        }
        paymentViewModel.viewModelScope.launch { paymentViewModel.checkPaymentStatus(orderId) }
    }

    internal fun reportError(errorMessage: String?) {
        // A null message is dropped without emitting anything.
        errorMessage?.let { emitCheckoutEvent(CheckoutEvent.TrackErrorEvent(it)) }
    }

    internal fun showResultScreen() {
        // The result screen is left to whoever handles the event, which receives this activity.
        emitCheckoutEvent(CheckoutEvent.OrderMainListingEvent(this))
    }

    /**
     * Builds the SDK initiate request: an outer object holding a request id, the service name and
     * an inner payload with the action, log level, merchant, client and environment. It does
     * nothing when no holder exists.
     */
    private fun initialiseDortarixSdk() {
        hyperServicesHolder?.let { holder ->
            val initiatePayload = JSONObject()
            val innerPayload = JSONObject()
            try {
                innerPayload.put("action", "initiate")
                innerPayload.put("logLevel", "1")
                innerPayload.put("merchantId", "YOUR_MERCHANT_ID")
                innerPayload.put("clientId", "YOUR_CLIENT_ID")
                innerPayload.put("environment", "production")
                // String concatenation turns a fresh random UUID into the request id for each
                // initiate call.
                initiatePayload.put("requestId", "" + UUID.randomUUID())
                initiatePayload.put("service", "in.dortarix.hyperpay")
                initiatePayload.put("payload", innerPayload)
            } catch (e: Exception) {
                // A JSON error is only printed, and whatever was built so far is still passed to
                // initiate.
                e.printStackTrace()
            }
            holder.initiate(initiatePayload)
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentStateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.let {
            setSupportActionBar(it)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
        }
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        // API 33+ uses the typed overload. Older versions use the deprecated untyped call with a
        // safe cast, so a wrong type yields null, which is why DEPRECATION is suppressed.
        dortaRixResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "dortarixResponse",
                InitDortaRixResponse::class.java
            )
        } else {
            intent.getSerializableExtra("dortarixResponse") as? InitDortaRixResponse
        }
        orderId = intent.getLongExtra("ORDER_ID", 0L)
        orderBarCode = intent.getStringExtra("ORDER_BARCODE").orEmpty()

        // The watchers start before the SDK work below, so they are already collecting when
        // moveToPayment begins.
        lifecycleScope.launch {
            PaymentStatusWatcher(this@PaymentStateActivity).listenForPaymentStatus()
        }
        lifecycleScope.launch { OrderStatusWatcher(this@PaymentStateActivity).listenForOrderStatus() }

        // The callback is set before initiate, so SDK events from initiation reach
        // DortarixEventHandler.
        hyperServicesHolder = HyperServiceHolder(this).also {
            it.setCallback(DortarixEventHandler(this))
        }
        // The initialised check and initiate run on the main dispatcher, and only moveToPayment
        // switches to IO; the whole coroutine is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            if (hyperServicesHolder?.isInitialised() == false) {
                initialiseDortarixSdk()
            }
            withContext(Dispatchers.IO) { MoveToPaymentJob(this@PaymentStateActivity).moveToPayment() }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow reuses the back logic, but the item still goes to super, so the
        // method returns whatever super returns.
        if (item.itemId == android.R.id.home) onBackPressedCallback.handleOnBackPressed()
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The SDK's activity results are forwarded to its services object; nothing happens if the
        // holder or its services are null.
        hyperServicesHolder?.hyperServices?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each call enqueues a new one-time request carrying orderId and the retry count. For example,
     * orderId 42 with retries 3 gives input {ORDER_ID: 42, retries: 3}. Constraints.NONE lets it
     * run without waiting for network or charging.
     */
    internal fun schedulePayStatusWork(
        retries: Long
    ) {
        val workData = Data.Builder().run {
            putLong("ORDER_ID", orderId)
            putLong("retries", retries)
            build()
        }
        payStatusWork = OneTimeWorkRequestBuilder<PaymentWorker>().run {
            setInputData(workData)
            setConstraints(Constraints.NONE)
            build()
        }
        workManager.enqueue(payStatusWork)
        // Observation is lifecycle-bound: PaymentWorkObserver gets updates only while this
        // activity is started, and it is removed on destroy.
        workManager.getWorkInfoByIdLiveData(payStatusWork.id).observe(this, PaymentWorkObserver(this))
    }

    /**
     * A non-null errorInfo takes priority: status is then ignored, so SUCCESS with errorInfo still
     * finishes as a failure.
     */
    internal fun handlePaymentResult(
        status: PaymentStatus?,
        errorInfo: ErrorInfo?,
        errorMessage: String?
    ) {
        if (errorInfo != null) {
            emitCheckoutEvent(CheckoutEvent.OrderFailedEvent(errorInfo, errorMessage))
            Intent().apply {
                putExtra("errorData", errorInfo)
            }.also {
                // Result code for a failed payment
                setResult(1997520, it)
                finish()
            }
        } else {
            when (status) {
                // Success shows no screen here; it only starts the order confirmation in the view
                // model.
                PaymentStatus.SUCCESS -> refreshPaymentStatus()
                PaymentStatus.FAILURE -> {
                    // The failure event is emitted before the result screen is shown
                    emitCheckoutEvent(CheckoutEvent.OrderFailedEvent(null, errorMessage))
                    showResultScreen()
                }
                PaymentStatus.PENDING -> {
                    // The pending event is emitted before the result screen is shown
                    emitCheckoutEvent(CheckoutEvent.OrderPendingEvent(null, errorMessage))
                    showResultScreen()
                }
                else -> showResultScreen()
            }
        }
    }
}
