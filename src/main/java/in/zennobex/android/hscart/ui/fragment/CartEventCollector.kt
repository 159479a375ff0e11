/*
 * Turns the cart view model's UI events into screen feedback. A message event becomes a snackbar,
 * a message dialog sent through the shared event hub, or a two-button dialog whose buttons route
 * their actions through the fragment's deeplink handling. Loading events toggle the fragment's
 * loading state. Events are handled one by one as the view model's event flow delivers them.
 */
package `in`.zennobex.android.hscart.ui.fragment

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.components.observers.CommonEvents
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.components.util.DialogUtils
import `in`.zennobex.android.domain.response.base.DialogDataItem
import `in`.zennobex.android.hscart.ui.viewmodel.CartViewModel
import kotlinx.coroutines.flow.FlowCollector

class CartEventCollector(private val fragment: CartFragment) : FlowCollector<CartViewModel.UiEvent> {

    override suspend fun emit(value: CartViewModel.UiEvent) {
        when(value) {
            is CartViewModel.UiEvent.ShowMessage -> {
                value.apply {
                    // The branch is chosen by the message's runtime type. An empty string shows
                    // nothing, and any value that is neither a String nor a DialogDataItem matches
                    // no branch and is ignored.
                    when (val message = message) {
                        is String -> {
                            if (message.isNotEmpty()) {
                                // isToast selects the snackbar; otherwise the text is posted as a
                                // message dialog event on the fragment's lifecycle scope.
                                if(value.isToast) {
                                    ToastUtils.showSnackbar(
                                        fragment.context,
                                        2,
                                        message
                                    )
                                } else {
                                    // If the fragment has no activity, the elvis return exits emit
                                    // and no event is sent.
                                    EventHub.commonEvents.sendEvent(
                                        fragment.lifecycleScope,
                                        CommonEvents.CommonEvent.MessageDialog(
                                            fragment.activity ?: return,
                                            message
                                        )
                                    )
                                }
                            }
                        }
                        is DialogDataItem -> fragment.apply {
                            // Each button passes its own action, or null when that action is
                            // absent, to handleDeeplink with a null first argument, then dismisses
                            // the dialog.
                            val rightClick = { dialog: DialogInterface ->
                                handleDeeplink(
                                    null,
                                    message.rightAction?.action
                                )
                                dialog.dismiss()
                            }

                            val leftClick = { dialog: DialogInterface ->
                                handleDeeplink(
                                    null,
                                    message.leftAction?.action
                                )
                                dialog.dismiss()
                            }

                            DialogUtils.showDialog(
                                this@apply.context,
                                message,
                                rightClick,
                                leftClick
                            )
                        }
                    }
                }
            }

            is CartViewModel.UiEvent.ButtonLoading -> fragment.setLoading(value.isLoading)
        }
    }
}
