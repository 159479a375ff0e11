/*
 * EventBus event for opening the promo page. It carries the launcher to start the page with, the
 * cart amounts, the shopping bag response as text and the source screen; every field except
 * promoLauncher and fromScreen may be null.
 */
package `in`.zennobex.android.components.observers

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

data class OpenPromoPageEvent(
    val context: Context?,
    val promoLauncher: ActivityResultLauncher<Intent>,
    val totalCartAmount: Int?,
    val fromShipping: Double?,
    val fromNetAmount: Double?,
    val shoppingBagResponse: String?,
    val fromScreen: String,
    val productId: Int?
) : EventBus.Event
