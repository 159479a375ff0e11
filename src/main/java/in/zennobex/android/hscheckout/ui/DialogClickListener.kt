/*
 * Routes a dialog button tap to one of three actions chosen by kind, casting target and payload to
 * the types that action needs.
 */
package `in`.zennobex.android.hscheckout.ui

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils

import `in`.zennobex.android.domain.response.base.DialogDataItem
import `in`.zennobex.android.ui.promos.ui.PromosActivity
import `in`.zennobex.android.util.DeepLinkHelper

class DialogClickListener(private val kind: Int,
                          private val target: Any,
                          private val payload: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            // Kind 0 hands the tap to the checkout sheet; a target or payload of another type
            // throws ClassCastException here.
            0 -> CheckoutBottomSheet.onPrimaryButtonClick(target as CheckoutBottomSheet, payload as DialogDataItem)
            1 -> {
                val activity = target as PromosActivity
                val item = payload as DialogDataItem
                DeepLinkHelper.openCustomProductTile(activity, item.rightAction?.action, null, null, null, 0, false, 0, null, 0)
            }
            else -> if (!TextUtils.isEmpty(target as String)) {
                DeepLinkHelper.openCustomProductTile((payload as Activity).applicationContext, target, "", null, null, 0, false, 0, null, 0)
            }
        }
    }
}
