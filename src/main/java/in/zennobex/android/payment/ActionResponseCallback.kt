/*
 * Provides an HSRetrofitCallback for ActionResponse requests in which both the response and the
 * failure handler take no action.
 */
package `in`.zennobex.android.payment

import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import retrofit2.Response

class ActionResponseCallback : HSRetrofitCallback<ActionResponse>() {

    override fun onResponse(response: Response<ActionResponse>?) {
    }

    override fun onFailure(t: Throwable) {
    }
}
