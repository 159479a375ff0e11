/*
 * Lets the user choose how many units of an order item to exchange, using one RecyclerView whose
 * rows are built from the loaded item. When the view is created it observes the view model, asks
 * it to load the item named by the "orderItemId" argument, and asks it to load the
 * aborted-exchange record. Once the item arrives, the list is rebuilt as message bars, image,
 * header text and then quantity rows. Tapping a quantity row moves the selection, stores the
 * quantity in selectedQuantity, and saves both the aborted record and the order item. Continue
 * saves the item again and opens the reason screen, passing the order item id, order id and
 * barcode.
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
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.databinding.ExchangeItemQuantityBinding
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import `in`.zennobex.android.presentation.viewmodel.exchange.OrderExchangeViewModel
import `in`.zennobex.android.ui.exchange.adapter.ExchangeQuantityAdapter
import `in`.zennobex.android.ui.exchange.listeners.ValueListener
import `in`.zennobex.android.ui.exchange.model.ExchangeItemWrapper
import `in`.zennobex.android.ui.util.NavigationUtil
import javax.inject.Inject

class ExchangeItemQuantitySelectionFragment : HiltExchangeQuantityFragment(), ValueListener {
    private lateinit var binding: ExchangeItemQuantityBinding
    private var selectItemQuantityAdapter: ExchangeQuantityAdapter? = null
    /**
     * Holds the qty of the selected quantity row. It is set from a preselected row when the item
     * loads and again on each tap, and applySelectedQuantity copies it into the order item.
     */
    private var selectedQuantity = 0
    private var navController: NavController? = null
    private var mOrderItem: OrderItem? = null

    @Inject
    lateinit var navigationUtil: NavigationUtil

    val selectQuantityViewModel by viewModels<OrderExchangeViewModel>()

    @Inject
    lateinit var logger: AppLogger
    private val selectItemQuantityWrapperList = ArrayList<ExchangeItemWrapper>()
    /**
     * Stays a default instance until onAbortedItemLoaded replaces it, so a tap before that saves a
     * default record with only the quantity set.
     */
    private var mExchangeAbortedItem = ExchangeAbortedItem()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ExchangeItemQuantityBinding.inflate(inflater, container, false)
        val view = binding.root

        // Observers are tied to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed.
        selectQuantityViewModel.orderItemLiveData.observe(viewLifecycleOwner) {
            this.onOrderItemLoaded(it)
        }
        selectQuantityViewModel.saveOrderItemLiveData.observe(viewLifecycleOwner) {}
        selectQuantityViewModel.getExchangeAbortedDataLiveData.observe(viewLifecycleOwner) {
            this.onAbortedItemLoaded(it)
        }
        selectQuantityViewModel.saveExchangeAbortedDataLiveData.observe(viewLifecycleOwner) {}

        // When no controller is found the failure is only logged, and the later navigate call is
        // skipped by the safe call.
        navController = navigationUtil.findNavController(this)
        if (navController == null) {
            logger.logException(IllegalStateException("Navigation controller not found"))
        }

        binding.clReasonSubmit.continueButton.setOnClickListener {
            navigateToReason()
        }

        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvSelectQuantity.layoutManager = linearLayoutManager
        binding.rvSelectQuantity.setHasFixedSize(false)
        // Without an attached activity the adapter stays null, and every later setList or notify
        // call on it is skipped.
        selectItemQuantityAdapter = activity?.let {
            ExchangeQuantityAdapter(it, this)
        }
        binding.rvSelectQuantity.adapter = selectItemQuantityAdapter


        arguments?.let { bundle ->
            val orderId = bundle.getString("orderItemId")
            // With no "orderItemId" argument, this screen asks for no item load.
            if (orderId != null) {

                selectQuantityViewModel.loadSelectedItem(orderId)

            }
        }

        selectQuantityViewModel.loadExchangeAbortedData()


        return view

    }


    private fun navigateToReason() {
        // If the item has not loaded yet, mOrderItem is null, so nothing is saved and the action
        // carries no orderItemId.
        val orderItem = applySelectedQuantity()
        if (orderItem != null) {
            selectQuantityViewModel.saveOrderItem(orderItem)
        }
        val action = ExchangeItemQuantitySelectionFragmentDirections.quantityToReason()
        mOrderItem?.orderItemId?.let { action.setOrderItemId(it) }
        arguments?.let { bundle ->
            bundle.getString("orderId")?.let { action.setOrderId(it) }
            bundle.getString("orderBarcode")?.let { action.setOrderBarcode(it) }
        }
        navController?.navigate(action)
    }
private fun onOrderItemLoaded(orderItemResource: Resource<OrderItem>?) {
    // Only a SUCCESS result changes the screen; every other state is ignored.
    if (orderItemResource?.status == LoadState.SUCCESS) {
        orderItemResource?.data?.let { returningOrderItem ->
            binding.clReasonSubmit.continueButton.isEnabled =
                returningOrderItem.quantityDetail?.quantityList?.firstOrNull { it.isSelected }?.let {
                    // Continue is enabled only if a quantity row is already selected. For example,
                    // with rows 1, 2 and 3 where 2 is selected, selectedQuantity becomes 2 and the
                    // button is enabled.
                    selectedQuantity = it.qty
                    true
                } ?: false
            mOrderItem = orderItemResource.data
            // Clearing first keeps a repeated load from appending duplicate rows.
            if(selectItemQuantityWrapperList.isNotEmpty()){
                selectItemQuantityWrapperList.clear()
            }
            returningOrderItem.quantityDetail?.let { quantity ->
                quantity.messageBars?.let {
                    it.forEach {
                        // Type codes are 0 message bar, 1 image, 2 header and 3 quantity row.
                        // Quantity rows must stay last because onValueChanged counts their
                        // positions back from the end of the list.
                        selectItemQuantityWrapperList.add(ExchangeItemWrapper(0, it))
                    }
                }
            }
            returningOrderItem.imageUrl?.let {
                if (it.isNotEmpty() && returningOrderItem.imageUrl != null) {
                    selectItemQuantityWrapperList.add(ExchangeItemWrapper(1, it))
                }
            }
            returningOrderItem.quantityDetail?.let { detail ->
                detail.quantityHeaderText?.let { quantityText ->
                    if (quantityText.isNotBlank()) {
                        selectItemQuantityWrapperList.add(ExchangeItemWrapper(2, quantityText))
                    }
                }
            }
            returningOrderItem.quantityDetail?.let { detail ->
                detail.quantityList?.let {
                    it.forEach {
                        selectItemQuantityWrapperList.add(ExchangeItemWrapper(3, it))
                    }
                }
            }
            // The adapter receives this same list instance, which is then refreshed as a whole.
            selectItemQuantityAdapter?.setList(selectItemQuantityWrapperList)
            selectItemQuantityAdapter?.notifyDataSetChanged()
        }
    }
}

    private fun applySelectedQuantity(): OrderItem? {
        // Reasons are reset and the quantity is copied only when reasonDetail is non-null.
        // Otherwise the same item is returned unchanged.
        mOrderItem?.reasonDetail?.let { reasonDetail ->
            reasonDetail.reasons?.forEach {
                it.isSelected = false
                it.writtenReasonText = ""
            }
            mOrderItem?.selectedProductQuantity = selectedQuantity
        }
        return mOrderItem
    }
    fun onAbortedItemLoaded(itemResource: Resource<*>)
    {
        if(LoadState.SUCCESS == itemResource.status){
            itemResource.data?.let {
                // The cast requires the loaded data to be an ExchangeAbortedItem.
                mExchangeAbortedItem = it as ExchangeAbortedItem
                // A record from an earlier screen (screenNumber below 2) is marked as coming from
                // "Quantity". Otherwise fromScreen keeps its value. Either way screenNumber
                // becomes 2, so a record at 1 ends as "Quantity" with screenNumber 2.
                if (2 > mExchangeAbortedItem.screenNumber) {
                    mExchangeAbortedItem.fromScreen = "Quantity"
                } else {
                    mExchangeAbortedItem.fromScreen = "${mExchangeAbortedItem.fromScreen}"
                }
                mExchangeAbortedItem.screenNumber = 2
                selectQuantityViewModel.saveExchangeAbortedItem(mExchangeAbortedItem)
            }
        }

    }
    override fun onValueChanged(itemPosition: Int) {
        // Quantity rows are the last entries of the list
        val index = itemPosition - (selectItemQuantityWrapperList.size - mOrderItem!!.quantity!!)
        // Only quantity rows change the selection; taps on other rows still save the current
        // selectedQuantity below.
        if (selectItemQuantityWrapperList[itemPosition].type == 3) {
            mOrderItem?.quantityDetail?.quantityList?.let { quantityList ->
                if (quantityList.size > 0) {
                    // Clearing the old selection first keeps at most one row selected.
                    quantityList.firstOrNull { it.isSelected }?.isSelected = false
                    // An index past the end of the list leaves no row selected and keeps the
                    // previous quantity.
                    if (quantityList.size > index) {
                        quantityList[index].isSelected = true
                        selectedQuantity = quantityList[index].qty
                    }
                }
            }
            binding.clReasonSubmit.continueButton.isEnabled = true
            selectItemQuantityAdapter?.notifyDataSetChanged()
        }
        // Every tap stores the quantity in the aborted record and in the order item, so both stay
        // current even if the user never presses Continue.
        mExchangeAbortedItem.quantity = selectedQuantity
        selectQuantityViewModel.saveExchangeAbortedItem(mExchangeAbortedItem)
        val orderItem = applySelectedQuantity()
        orderItem?.let {
            selectQuantityViewModel.saveOrderItem(it) }
    }
}
