/*
 * Shows an order's confirmation through data binding. onCreate binds the view model to the layout,
 * attaches the product and price adapters to two vertical lists, and registers the Back callback.
 * It then starts the observers and asks the view model to load the order whose id came in the
 * intent. Both adapters share BindingHolder and ItemDiff, and each fills a row by setting one
 * binding variable. launch builds the starting intent from the order and payment details.
 * launchWithDefaults calls it with no address or card, a PayU time of 0 and no payment failure.
 */
package `in`.zennobex.android.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hscheckout.R
import `in`.zennobex.android.hscheckout.data.model.PricingData
import `in`.zennobex.android.hscheckout.databinding.ActivityOrderConfirmationNewBinding
import `in`.zennobex.android.hscheckout.domain.model.ReviewCartItem
import `in`.zennobex.android.hscheckout.viewmodel.OrderConfirmationViewModel
import `in`.zennobex.android.ratings.AppRatingManager
import kotlinx.coroutines.launch

/**
 * The native thank-you page after an order is placed: loads the order's confirmation, lists the
 * ordered products and the price rows, and goes back to the home screen on Back.
 */
class OrderConfirmationActivityNew : OrderConfirmationNewBaseActivity() {
    val viewModel: OrderConfirmationViewModel by viewModels()
    lateinit var binding: ActivityOrderConfirmationNewBinding
    /**
     * Each activity instance gets its own adapters, created with the object, so they exist before
     * onCreate attaches them to the lists.
     */
    val productAdapter = ProductAdapter()
    val priceAdapter = PriceAdapter()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_confirmation_new)
        // Without a lifecycle owner, LiveData used in the layout's expressions would not update
        // the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setSupportActionBar(binding.toolbar)
        binding.productList.layoutManager = LinearLayoutManager(this)
        binding.productList.adapter = productAdapter
        binding.priceList.layoutManager = LinearLayoutManager(this)
        binding.priceList.adapter = priceAdapter
        // The callback is tied to this activity's lifecycle, so it is active only while the
        // activity is started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, OrderConfirmationBackCallback(this))
        // The observers run in lifecycleScope, so they stop when the activity is destroyed. They
        // are started before loadOrder so they are in place for the load's results.
        lifecycleScope.launch { SetObserversCoroutine(this@OrderConfirmationActivityNew)(this) }
        // A missing extra yields 0L, and that id is still passed to loadOrder.
        viewModel.loadOrder(intent.getLongExtra(EXTRA_ORDER_ID, 0L))
    }

    /** Offers the app rating once an order went through, when the shopping rating flag is on. */
    fun showAppRating() {
        AppRatingManager(supportFragmentManager, this).checkAndShowAppRating("Order Confirmation", true)
    }

    /**
     * Rows are inflated unattached (attachToParent false), as RecyclerView adds them itself.
     */
    class ProductAdapter : ListAdapter<ReviewCartItem, BindingHolder>(ItemDiff()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
            BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.confirm_product_item, parent, false))

        override fun onBindViewHolder(holder: BindingHolder, position: Int) {
            holder.binding.setVariable(ITEM_VARIABLE_ID, getItem(position))
            holder.binding.executePendingBindings()
        }
    }

    class PriceAdapter : ListAdapter<PricingData, BindingHolder>(ItemDiff()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
            BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.price_item, parent, false))

        override fun onBindViewHolder(holder: BindingHolder, position: Int) {
            // The row binding takes the item as its variable (the same id as the product rows) and
            // sets label, value, colour and sub text from it; the bindings run at once, so the row
            // shows this item before it is drawn.
            holder.binding.setVariable(ITEM_VARIABLE_ID, getItem(position))
            holder.binding.executePendingBindings()
        }
    }

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    class ItemDiff<T : Any> : DiffUtil.ItemCallback<T>() {
        /**
         * Rows match only when they are the same object. For example, a new list holding equal but
         * newly created items is diffed as removals and insertions, not as in-place changes.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem === newItem

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }

    companion object {
        const val EXTRA_ORDER_ID = "ORDER_ID"

        /** Variable id of the product row binding's item. */
        private const val ITEM_VARIABLE_ID = 50

        @JvmStatic
        fun launch(
            activity: Activity,
            orderId: Long,
            orderBarcode: String?,
            addressType: String?,
            cardType: String?,
            paymentRetryCount: Int,
            address: String?,
            card: String?,
            payuTime: Long,
            paymentFailed: Boolean,
            clearTask: Boolean,
        ) {
            val intent = Intent(activity, OrderConfirmationActivityNew::class.java)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            intent.putExtra("orderBarcode", orderBarcode)
            intent.putExtra("addressType", addressType)
            intent.putExtra("cardType", cardType)
            intent.putExtra("retryCount", paymentRetryCount)
            intent.putExtra("ADDRESS", address)
            intent.putExtra("CARD", card)
            intent.putExtra("payutime", payuTime)
            intent.putExtra("paymentFailed", paymentFailed)
            // With clearTask, NEW_TASK together with CLEAR_TASK empties the current task first, so
            // the confirmation becomes its only activity.
            if (clearTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            activity.startActivity(intent)
        }

        @JvmStatic
        fun launchWithDefaults(
            activity: Activity,
            orderId: Long,
            orderBarcode: String?,
            addressType: String?,
            cardType: String?,
            paymentRetryCount: Int,
            clearTask: Boolean,
        ) = launch(activity, orderId, orderBarcode, addressType, cardType, paymentRetryCount, null, null, 0L, false, clearTask)
    }
}
