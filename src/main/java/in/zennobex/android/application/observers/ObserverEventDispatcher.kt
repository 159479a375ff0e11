/*
 * Maps each CommonEvent a caller raises to one app action. invoke tests the event's type in order
 * and runs the first branch that matches; an event that matches no branch does nothing. Query
 * events (login status, selected address, cart quantity) carry a callback that gets the answer
 * within the same call. The other events start activities, show dialogs or pass data to shared
 * singletons such as CartQuantityManager and OrderAttributionHelper.
 */
package `in`.zennobex.android.application.observers

import `in`.zennobex.android.activity.customerinfo.LoginActivity
import `in`.zennobex.android.activity.parent.BottombarNavigationActivity
import `in`.zennobex.android.application.CartQuantityManager
import `in`.zennobex.android.application.IntentRouter
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.common.helper.toStringMap
import `in`.zennobex.android.components.observers.CommonEvents.CommonEvent
import `in`.zennobex.android.components.util.BundleFactory
import `in`.zennobex.android.helper.ActivityHelper
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.ui.autocomplete.SearchAutocompleteActivity
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.DeepLinkHelper
import `in`.zennobex.android.util.DialogUtil
import `in`.zennobex.android.util.SelectedAddressUtil

/**
 * Handles each [CommonEvent] by running the matching app action.
 */
object ObserverEventDispatcher : (CommonEvent)->Unit{

    /**
     * Because the object implements the function type, it can be passed wherever a (CommonEvent)
     * -> Unit handler is expected and called as ObserverEventDispatcher(event).
     */
    override fun invoke(event: CommonEvent) {
        when {
            // invoke returns Unit, so the answer goes back through the event's result callback. It
            // is read from the UserStatus singleton at the moment of the call.
            event is CommonEvent.UserStatus -> {
                event.result.invoke(UserStatus.getInstance()
                        .loginStatus)
            }
            // Same callback pattern as above, here reading the selected address id from
            // SelectedAddressUtil.
            event is CommonEvent.SelectedAddressId -> {
                event.result.invoke(SelectedAddressUtil.getInstance()
                        .selectedAddressId)
            }
            event is CommonEvent.Login -> {

              // Every field of the event is forwarded unchanged to launchLogin, in this order; the
              // dispatcher adds no defaults of its own.
              LoginActivity.launchLogin(
                  event.context,
                  event.loginLauncher,
                  event.fromScreen,
                  event.fromLocation,
                  event.initialRouteName,
                  event.redirectTo,
                  event.isPopUpWindow,
                  event.isCheckoutFlow,
                  event.userData
              )

            }
            // The safe cast makes this a no-op when the event's activity is not a
            // BottombarNavigationActivity; false is always passed as selectTab's second argument.
            event is CommonEvent.SelectHomeTab -> {
                (event.activity as? BottombarNavigationActivity)?.selectTab(event.tabPosition,false)
            }
            event is CommonEvent.TileAction -> {
                // When extras is null the safe call skips this, so FROM_PAGE is recorded only when
                // the caller supplied a bundle; a null extras is still passed on below.
                event.extras?.putString("FROM_PAGE", event.fromPage)
                // Only the action, name, screen, location and extras come from the event; the
                // other positional arguments are fixed as empty strings and zeros.
                DeepLinkHelper.startDeepLink(
                    event.context,
                    event.action, event.name, "", "", event.fromScreen,
                    event.fromLocation, "", 0, 0,
                    event.extras)
            }
            event is CommonEvent.AddOrderAttributionToParams -> {
                val orderTrackingParams = OrderAttributionHelper.getInstance()
                    .orderAttributionRequestParams
                // Null or empty attribution params add nothing. Otherwise putAll overwrites any
                // key the caller already set in params that has the same name.
                if (!orderTrackingParams.isNullOrEmpty()) {
                    event.params.putAll(orderTrackingParams.toStringMap())
                }
                // Runs whether or not params were added, so a caller waiting on the listener is
                // released in both cases.
                event.listener.invoke()
            }
            event is CommonEvent.AddOrderAttributionData -> {
                // Hands the event's ten funnel and placement fields, in this order, to the
                // OrderAttributionHelper singleton; no callback is invoked.
                OrderAttributionHelper.getInstance().addAttributionData(
                    event.funnel,
                    event.funnelTile,
                    event.funnelRow,
                    event.funnelSection,
                    event.plp,
                    event.section,
                    event.subSection,
                    event.sliceId,
                    event.bannerName,
                    event.propertyType
                )
            }
            event is CommonEvent.WishListScreen -> {
                ActivityHelper.openWishlist(
                    event.context,
                    event.fromScreen, event.fromLocation
                )
            }
            // The left label is passed both as the title argument and as the left button text; the
            // two click handlers call the event's left or right listener with the dialog.
            event is CommonEvent.ShowTwoButtonDialog -> {
                DialogUtil.showTwoButtonDialog(
                    event.activity,
                    event.leftLabel,
                    event.desc,
                    { dialog, _ -> event.leftListener.invoke(dialog) },
                    event.leftLabel,
                    { dialog, _ -> event.rightListener.invoke(dialog) },
                    event.rightLabel,
                    event.isDismissAvailable
                )
            }
            event is CommonEvent.MessageDialog -> {
                AppUtils.showMessageDialog(
                    event.activity, event.message
                )
            }
            event is CommonEvent.OpenPDP -> {
                // The click bundle is built with fixed "Cart" and "cart" labels, the event's brand
                // name and null. Every product opened through this event therefore carries the
                // same cart labels, whichever screen raised it.
                IntentRouter.openProductDetail(event.productId,
                        event.context
                        , BundleFactory.buildClickBundle(
                        "Cart", "cart", event.brandName, null))

            }
            // Unlike OpenPDP, the caller supplies its own extras and a request code, which are
            // passed to IntentRouter with the product id.
            event is CommonEvent.OpenPDPForResult ->
                IntentRouter.openProductDetailForResult(event.context, event.productId,
                        event.extras, event.requestCode)

            // A null quantity leaves the cart count untouched. Otherwise the value is converted
            // with toInt() before being passed to CartQuantityManager.
            event is CommonEvent.SetCartQuantity ->
                event.quantity?.let { CartQuantityManager.setCartQuantity(it.toInt(), event.activity) }

            // Reads the count from CartQuantityManager and hands it to the listener straight away.
            event is CommonEvent.GetCartQuantity ->
                event.listener.invoke(CartQuantityManager.getCartQuantity())

            // OpenCart and OpenCartForBuyNow differ only in which AppUtils intent builder they
            // use; both start the activity from the event's own context.
            event is CommonEvent.OpenCart ->
                event.context.startActivity(AppUtils.getCartIntent(event.context,event.fromScreen,event.fromLocation))

            event is CommonEvent.OpenCartForBuyNow ->
                event.context.startActivity(AppUtils.getBuyNowCartIntent(event.context,event.fromScreen,event.fromLocation))

            event is CommonEvent.OpenHome ->
                event.context.startActivity(IntentRouter.homeIntent(event.context))

            // The id, screen, location and placeholder text are passed to the search screen's
            // intent factory.
            event is CommonEvent.OpenSearchActivity ->
                event.context.startActivity(SearchAutocompleteActivity.createIntent(event.context,event.id,event.fromScreen,
                    event.fromLocation,event.placeHolder))
        }
    }
}
