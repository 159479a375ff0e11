package `in`.zennobex.android.activity

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import `in`.zennobex.android.util.DeepLinkHelper

/**
 * Routes a dialog button press by kind; the pressed button index is not consulted.
 */
class DialogClickDispatcher(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> (target as ProductDetailPageActivityNew).addProductToCart(argument as Boolean)
            else -> {
                // For every kind other than 0, target is the link and argument the Activity; an
                // empty or null link opens nothing.
                val link = target as String
                if (!TextUtils.isEmpty(link)) {
                    DeepLinkHelper.openCustomProductTile(
                        (argument as Activity).applicationContext,
                        link,
                        "",
                        null,
                        null,
                        0,
                        false,
                        0,
                        null,
                        0,
                    )
                }
            }
        }
    }
}
