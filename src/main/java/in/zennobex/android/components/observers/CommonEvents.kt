/*
 * Wraps app-wide requests such as opening the cart, login, wish list or a product page, showing
 * dialogs and passing tile and attribution data into CommonEvent subtypes, and emits them on one
 * shared flow. Every sender goes through sendEvent, which launches a coroutine in the caller's
 * scope to emit, so senders never suspend. Because the flow lives in the companion, all
 * CommonEvents instances share it. Receivers subscribe through observeOnMain on the main
 * dispatcher. Events that carry callbacks rely on a collector to invoke them, because nothing here
 * calls them.
 */
package `in`.zennobex.android.components.observers

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Process-wide event bus. Senders push through the instance methods, and the single shared flow
 * carries every CommonEvent subtype.
 */
class CommonEvents {

    /**
     * Companion storage keeps one flow for the whole process, whatever number of CommonEvents
     * objects exist.
     */
    companion object {
        /**
         * Built with default arguments: no replay and no extra buffer. emit suspends until every
         * current subscriber has taken the event, and an event emitted while nobody is collecting
         * is lost.
         */
        private val eventFlow = MutableSharedFlow<CommonEvent>()
    }

        /**
         * Does nothing when context is null. Otherwise the event always carries a Bundle with
         * INTERNAL_ACTION set to true.
         */
        fun sendTileAction(
            scope: CoroutineScope,
            context: Context?,
            action: String,
            name: String,
            fromScreen: String?,
            fromLocation: String?,
            fromPage: String? = null,
            extras: Bundle? = null
        ) {
            context?.let {
                // With extras null, a new Bundle holding only INTERNAL_ACTION=true is sent. A
                // caller's own Bundle gets the flag written into it in place.
                var mExtras = extras
                if (mExtras == null) mExtras = Bundle()
                // Marks the action as coming from inside the app
                mExtras.putBoolean("INTERNAL_ACTION", true)
                sendEvent(
                    scope,
                    CommonEvent.TileAction(context, action, name, fromScreen, fromLocation, fromPage, mExtras)
                )
            }
        }

        /**
         * The result callback is only carried in the event; whichever collector handles UserStatus
         * must call it.
         */
        fun requestUserStatus(coroutineScope: LifecycleCoroutineScope, result: (status: Boolean) -> Unit) {
            sendEvent(coroutineScope, CommonEvent.UserStatus(result))
        }

        fun openLogin(
            scope: LifecycleCoroutineScope, context: Context?, loginLauncher: ActivityResultLauncher<Intent>,
            fromScreen: String,
            fromLocation: String,
            redirectTo: String,
            isPopUpWindow: Boolean)
        {
            context?.let {
                // Login always uses initialRouteName "LOGIN_WITH_OTP", isCheckoutFlow true and
                // userData null. Only redirectTo and isPopUpWindow vary per call.
                sendEvent(scope, CommonEvent.Login(context, loginLauncher, fromScreen, fromLocation, "LOGIN_WITH_OTP", redirectTo, true, isPopUpWindow, null))
            }
        }

        fun openWishList(coroutineScope: LifecycleCoroutineScope, context: Context?, fromScreen: String, fromLocation: String) {
            context?.let {
                sendEvent(coroutineScope, CommonEvent.WishListScreen(context, fromScreen, fromLocation))
            }
        }

        /**
         * Emission happens inside the launched coroutine, so an event is lost if scope is already
         * cancelled or is cancelled before a subscriber takes it.
         */
        fun sendEvent(scope: CoroutineScope, event: CommonEvent) {
            scope.launch {
                eventFlow.emit(event)
            }
        }

        /**
         * A null activity sends nothing, while a null quantity is passed through unchanged.
         */
        fun updateCartQuantity(scope: CoroutineScope, activity: Activity?, quantity: Int?) {
            activity?.let { sendEvent(scope, CommonEvent.SetCartQuantity(it, quantity)) }
        }

        fun openPDP(scope: CoroutineScope, context: Context?, productId: Int, brandName: String?) {
            context?.let { sendEvent(scope, CommonEvent.OpenPDP(it, productId, brandName)) }
        }

        /**
         * The same mutable map instance is put in the event, so any entries a collector writes are
         * visible to the caller afterward.
         */
        fun addOrderAttributionToParams(scope: CoroutineScope, params: MutableMap<String, String>, listener: () -> Unit) {
            sendEvent(scope, CommonEvent.AddOrderAttributionToParams(params, listener))
        }

        /**
         * The data object is already a CommonEvent subtype, so it is emitted without wrapping.
         */
        fun sendAddOrderAttributionData(scope: CoroutineScope, data: CommonEvent.AddOrderAttributionData) {
            sendEvent(scope, data)
        }

        /**
         * Unlike the other open methods, context is non-null, so this always emits.
         */
        fun openCart(scope: CoroutineScope, context: Context, fromScreen: String, fromLocation: String?) {
            sendEvent(scope, CommonEvent.OpenCart(context, fromScreen, fromLocation))
        }

        fun openCartForBuyNow(scope: CoroutineScope, context: Context, fromScreen: String, fromLocation: String?) {
            sendEvent(scope, CommonEvent.OpenCartForBuyNow(context, fromScreen, fromLocation))
        }

        /** The dialog can be dismissed (isDismissAvailable true); each button hands the dialog to its listener. */
        fun showTwoButtonDialog(
            scope: CoroutineScope, activity: Activity, leftLabel: String, rightLabel: String, desc: String,
            leftListener: (DialogInterface) -> Unit, rightListener: (DialogInterface) -> Unit
        ) {
            sendEvent(scope, CommonEvent.ShowTwoButtonDialog(activity, leftLabel, rightLabel, desc, true, leftListener, rightListener))
        }

    /** The companion's flow, read by the collector in ObserveOnMainContinuation.kt. */
    internal val eventFlow: MutableSharedFlow<CommonEvent> get() = CommonEvents.eventFlow

    /** Hands every event to listener on the main thread for as long as scope lives. */
    fun observeOnMain(scope: CoroutineScope, listener: (CommonEvent) -> Unit) {
        // Collection runs only while scope is active. Events emitted before this coroutine
        // subscribes are not delivered, because the flow replays nothing. The qualified name calls
        // the package-level observeOnMain, not this member.
        scope.launch(Dispatchers.Main) { `in`.zennobex.android.components.observers.observeOnMain(this@CommonEvents, listener) }
    }


    /**
     * Declaration of all different type of Common events that might be needed through out the Application.
     */
    sealed class CommonEvent {

        /**
         * fromPage has a default, but extras does not, so positional callers must still pass
         * extras or use named arguments.
         */
        data class TileAction(
            val context: Context, val action: String, val name: String,
            val fromScreen: String?, val fromLocation: String?, val fromPage: String? = null, val extras: Bundle?
        ) : CommonEvent()

        data class UserStatus(val result: (status: Boolean) -> Unit) : CommonEvent()

        /**
         * The listener accepts null, so a collector can report that no cart quantity is known.
         */
        data class GetCartQuantity(val listener: (result: Int?) -> Unit) : CommonEvent()

        data class SetCartQuantity(val activity: Activity, val quantity: Int?) : CommonEvent()

        data class OpenPDPForResult(
            val context: Context, val productId: Int, val fromScreen: String, val fromPage: String,
            val fromLocation: String, val requestCode: Int, val extras: Bundle?
        ) : CommonEvent()

        data class OpenPDP(val context: Context, val productId: Int, val brandName: String?) : CommonEvent()

        data class SelectHomeTab(val activity: Activity, val tabPosition: Int) : CommonEvent()

        data class OpenHome(val context: Context) : CommonEvent()

        data class OpenSearchActivity(val context: Context, val id: Int, val fromScreen: String, val fromLocation: String, val placeHolder: String) : CommonEvent()

        /**
         * The default listeners do nothing, so a button with no listener given leaves dismissal to
         * the dialog itself.
         */
        data class ShowTwoButtonDialog(
            val activity: Activity,
            val leftLabel: String,
            val rightLabel: String,
            val desc: String,
            val isDismissAvailable: Boolean,
            val leftListener: (DialogInterface) -> Unit = {},
            val rightListener: (DialogInterface) -> Unit = {}
        ) : CommonEvent()

        data class MessageDialog(val activity: Activity, val message: String?) : CommonEvent()

        data class SelectedAddressId(val result: (address: String) -> Unit) : CommonEvent()

        /**
         * funnelRow is the only field that cannot be null. All other attribution fields may be
         * null.
         */
        data class AddOrderAttributionData(
            val funnel: String?, val funnelTile: String?, val funnelRow: Int, val funnelSection: String?,
            val plp: String?, val section: String?, val subSection: String?, val sliceId: String?,
            val bannerName: String?, val propertyType: String?
        ) : CommonEvent()

        /**
         * params is shared by reference, so a collector's edits reach the sender.
         */
        data class AddOrderAttributionToParams(val params: MutableMap<String, String>, val listener: () -> Unit) : CommonEvent()

        data class OpenCart(val context: Context, val fromScreen: String, val fromLocation: String?) : CommonEvent()

        data class OpenCartForBuyNow(val context: Context, val fromScreen: String, val fromLocation: String?) : CommonEvent()

        data class WishListScreen(val context: Context, val fromScreen: String, val fromLocation: String) : CommonEvent()

        /**
         * Holds the caller's launcher, so the login result returns to the screen that registered
         * it, not to the collector.
         */
        data class Login(
            val context: Context,
            val loginLauncher: ActivityResultLauncher<Intent>,
            val fromScreen: String,
            val fromLocation: String,
            val initialRouteName: String,
            val redirectTo: String,
            val isPopUpWindow: Boolean,
            val isCheckoutFlow: Boolean,
            val userData: Bundle?
        ) : CommonEvent()
    }

}
