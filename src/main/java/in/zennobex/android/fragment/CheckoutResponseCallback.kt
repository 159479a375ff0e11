/*
 * Handles the reply to a checkout request made from the cart screen. A usable reply whose action
 * is "success" opens the checkout bottom sheet as a child of the cart fragment. A usable reply
 * with any other action shows the server's dialog. Every other outcome ends in the same fallback,
 * fetchBuyNowResponse on the fragment. The progressDialog bridge callback is handed on to
 * CartFragment helpers so the React Native caller gets an answer on each path.
 */
package `in`.zennobex.android.fragment

import androidx.fragment.app.commit
import `in`.zennobex.android.api.model.DialogDataItem
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.hscheckout.domain.model.CheckoutResponse
import `in`.zennobex.android.hscheckout.ui.CheckoutBottomSheet
import `in`.zennobex.android.util.CrashLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.Response

class CheckoutResponseCallback(
    val listener: CartFragment,
    val requestData: Map<String?, Any?>?,
    val progressDialog: net.mischneider.MSREventBridgeReceiverCallback,
) : HSRetrofitCallback<CheckoutResponse>() {

    override fun onResponse(response: Response<CheckoutResponse?>?) {
        // Every condition must hold before the fragment's child fragment manager is touched: a
        // reply that exists and succeeded, a fragment that is added and is neither removing nor
        // detached, and a non-null action. The lifecycle checks appear twice, so the repeat
        // changes nothing. If any condition fails, control goes to the fallback at the bottom.
        if (response != null
            && response.isSuccessful
            && listener.isAdded
            && !listener.isRemoving
            && !listener.isDetached
            && response.body()?.action != null
            && listener.isAdded
            && !listener.isDetached
            && !listener.isRemoving
        ) {
            val responseBody = response.body()
            val action: String? = responseBody?.action
            // The match ignores case, so "SUCCESS" also opens the sheet. Any other value,
            // including an unknown one, goes to the dialog branch.
            if ("success".equals(action, ignoreCase = true)) {
                val childFragmentManager = listener.getChildFragmentManager()
                responseBody?.let {
                    // The sheet gets the original request map and the whole reply body as JSON
                    // strings, so it can rebuild both on its own.
                    CheckoutBottomSheet.newInstance(
                        Gson().toJson(requestData),
                        listener.isFromBuyNow(),
                        Gson().toJson(responseBody)
                    )
                        .apply {
                            this.setListener(listener)
                        }.also {
                            // allowStateLoss lets the sheet be added even after the fragment's
                            // state has been saved. If the fragment is then restored, this add can
                            // be lost.
                            childFragmentManager.commit(allowStateLoss = true) {
                                add(it, "checkout")
                            }
                        }
                    // The React Native side is told of success, with null data, only after the
                    // sheet's commit has been scheduled.
                    CartFragment.handleApiResponseForRN(progressDialog, null, true)
                }

            } else {
                // The dialog is serialised to JSON and parsed back as DialogDataItem, whatever its
                // declared type. If that parse throws JsonSyntaxException, the error is logged and
                // the fallback runs. A null dialog goes straight to the run block below.
                responseBody?.dialog?.let {
                    try {
                        val gson: Gson = Gson()
                        val jsonString: String = gson.toJson(it)
                        listener.showCheckoutDialog(
                            gson.fromJson(
                                jsonString,
                                DialogDataItem::class.java
                            )
                        )
                    } catch (e: JsonSyntaxException) {
                        CrashLogger.logException(e)
                        listener.apply {
                            fetchBuyNowResponse(
                                progressDialog,
                                CartFragment.isFallBackEnabled(),
                                null,
                                null,
                            )
                        }
                    }

                } ?: run {
                    listener.apply {
                        fetchBuyNowResponse(
                            progressDialog,
                            CartFragment.isFallBackEnabled(),
                            null,
                            null,
                        )
                    }
                }
            }
        } else {
            listener.apply {
                fetchBuyNowResponse(
                    progressDialog,
                    CartFragment.isFallBackEnabled(),
                    null,
                    null,
                )
            }
        }
    }

    /**
     * A network or conversion failure takes the same fallback as an unusable reply.
     */
    override fun onFailure(t: Throwable?) {
        listener.fetchBuyNowResponse(progressDialog, CartFragment.isFallBackEnabled(), null, null)
    }
}
