/*
 * On dismissal, opens the dialog item's left action through DeepLinkHelper.openCustomProductTile,
 * with null, zero or false for all other arguments; a missing action passes null.
 */
package `in`.zennobex.android.ui.promos.ui

import android.content.DialogInterface
import `in`.zennobex.android.domain.response.base.DialogDataItem
import `in`.zennobex.android.util.DeepLinkHelper

class DialogDismissListener(val activity: PromosActivity, val dialogDataItem: DialogDataItem) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        DeepLinkHelper.openCustomProductTile(activity, dialogDataItem.leftAction?.action, null, null, null, 0, false, 0, null, 0)
    }
}
