/*
 * Routes a click to one of several screens, adapters or dialogs, chosen by an integer kind given
 * at construction. The target and dataHolder are stored as Any and cast to the types each kind
 * expects only inside onClick. A mismatched pair is therefore accepted when built and throws
 * ClassCastException on the first click. Each branch forwards to a method of the cast object, and
 * the else branch, which takes every unmatched kind, opens the phone dialer for a return message.
 */
package `in`.zennobex.android.activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import `in`.zennobex.android.activity.customerinfo.AddressListingActivity
import `in`.zennobex.android.activity.customerinfo.AddressSuccessListener
import `in`.zennobex.android.adapter.ProductPlpAdapter
import `in`.zennobex.android.api.model.AllAddressItem
import `in`.zennobex.android.api.model.ProductPlp
import `in`.zennobex.android.components.MessageDialog
import `in`.zennobex.android.databinding.CheckoutFormBinding
import `in`.zennobex.android.domain.model.orders.listing.ReturnInfoMessage
import `in`.zennobex.android.hsplp.domain.model.main.ListItemProduct
import `in`.zennobex.android.hsplp.ui.adapter.viewholders.ProductViewHolder
import `in`.zennobex.android.plpfilters.domain.model.Filter
import `in`.zennobex.android.plpfilters.ui.adapters.FilterItemAdapter
import `in`.zennobex.android.ui.orders.listing.OrdersListingAdapter
import `in`.zennobex.android.util.CrashLogger

class ClickHandler(
    private val handlerType: Int,
    private val target: Any,
    private val dataHolder: Any,
) : View.OnClickListener {
    /**
     * Fixes the kind at 0, which pairs a CreditTransferActivity with its checkout form binding for
     * refund submission.
     */
    constructor(target: CreditTransferActivity, binding: CheckoutFormBinding) : this(0, target, binding)

    override fun onClick(v: View) {
        when (handlerType) {
            0 -> {
                val activity = target as CreditTransferActivity
                val binding = dataHolder as CheckoutFormBinding
                CreditTransferActivity.submitRefund(activity, binding)
            }
            // Hands the menu item to the activity's own options handler, so the click acts as if
            // the item were chosen from the menu.
            1 -> {
                val activity = target as MomentUploadActivity
                val item = dataHolder as MenuItem
                activity.onOptionsItemSelected(item)
            }
            2 -> {
                val activity = target as OrderCancelActivity
                val dialog = dataHolder as Dialog
                OrderCancelActivity.resetSwipeAndDismiss(activity, dialog)
            }
            // Here the roles are swapped: target holds the dialog and dataHolder the activity. The
            // dialog is dismissed before the activity finishes.
            3 -> {
                val dialog = target as MessageDialog
                val activity = dataHolder as ProfileDetailsActivity
                dialog.dismiss()
                activity.finish()
            }
            4 -> {
                val activity = target as AddressListingActivity
                val address = dataHolder as AllAddressItem
                activity.viewModel.deleteAddress(
                    address.id.toString(),
                    AddressSuccessListener(activity, address),
                )
                // The dialog closes right after the delete request is issued, not after it
                // completes; the outcome is reported through AddressSuccessListener.
                activity.dismissRemoveDialog()
            }
            5 -> {
                val adapter = target as ProductPlpAdapter
                val data = dataHolder as ProductPlp
                ProductPlpAdapter.trackProductClick(adapter, data)
            }
            6 -> {
                // The cast checks only that target is a one-argument function. The parameter type
                // is erased, so a function expecting another type fails only when it is called.
                @Suppress("UNCHECKED_CAST")
                val leftListener = target as (MessageDialog) -> Unit
                val dialog = dataHolder as MessageDialog
                leftListener(dialog)
            }
            // Kinds 7 and 8 have no branch of their own and reach the else branch below.
            9 -> {
                val holder = target as ProductViewHolder
                val product = dataHolder as ListItemProduct
                with(ProductViewHolder) { holder.dispatchProductClick(product) }
            }
            10 -> {
                val viewHolder = target as FilterItemAdapter.FilterItemViewHolder
                val filterItem = dataHolder as Filter
                viewHolder.notifyItemClicked(viewHolder, filterItem)
            }
            else -> {
                val infoMsg = target as ReturnInfoMessage
                // The cast result is not kept; it only makes the click throw ClassCastException
                // when dataHolder is not an OrdersListingAdapter.
                dataHolder as OrdersListingAdapter
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                val intent =
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + infoMsg.mobileNumber),
                    ).apply {
                        // NEW_TASK lets startActivity work when v.context is not an Activity, such
                        // as an application context.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                // SecurityException and ActivityNotFoundException are logged and swallowed; any
                // other failure to start the dialer still propagates.
                try {
                    v.context.startActivity(intent)
                } catch (e: SecurityException) {
                    CrashLogger.logException(e)
                } catch (e: ActivityNotFoundException) {
                    CrashLogger.logException(e)
                }
            }
        }
    }
}
