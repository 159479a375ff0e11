/*
 * Fills MyKidsActivity's kids list from the kids response, switching between the list view and the
 * container. On a network failure or a non-success action it shows a message instead. A successful
 * reply whose filtered list is empty shows the container and hides the secondary button.
 */
package `in`.zennobex.android.activity

import android.view.View
import `in`.zennobex.android.api.model.KidInfo
import `in`.zennobex.android.api.response.KidsResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.util.AppUtils
import retrofit2.Response

class MyKidsResponseCallback(private val activity: MyKidsActivity) :
    HSRetrofitCallback<KidsResponse?>() {
    override fun onFailure(t: Throwable) {
        activity.dismissProgress()
        activity.binding.listView.visibility = View.GONE
        activity.binding.container.visibility = View.VISIBLE
        displayFailureMessage(activity, null)
    }

    override fun onResponse(response: Response<KidsResponse?>?) {
        activity.dismissProgress()
        if (response != null && response.isSuccessful) {
            if (response.body() != null && "success".equals(
                    response.body()?.action,
                    ignoreCase = true
                )
            ) {
                // kidsList stays null when the response carries no list, which ends in the same
                // empty state as a list with no usable entries.
                var kidsList: MutableList<KidInfo>? = null
                val kidsInfoArrayList = response.body()?.questionnaireApiList
                if (kidsInfoArrayList != null) {
                    kidsList = ArrayList<KidInfo>()
                    for (kidInfo in kidsInfoArrayList) {
                        // Entries with a null or empty gender are dropped, so a reply of three
                        // kids where one lacks a gender shows two rows.
                        if (!kidInfo.gender.isNullOrEmpty()) {
                            kidsList.add(kidInfo)
                        }
                    }
                }
                if (kidsList != null && !kidsList.isEmpty()) {
                    activity.binding.container.visibility = View.GONE
                    activity.binding.listView.visibility = View.VISIBLE
                    activity.binding.secondaryButton.visibility = View.VISIBLE
                    activity.mAdapter.setItems(kidsList)
                } else {
                    activity.binding.listView.visibility = View.GONE
                    activity.binding.secondaryButton.visibility = View.GONE
                    activity.binding.container.visibility = View.VISIBLE
                }
            } else {
                AppUtils.showResponseMessage(activity, response.body(), null)
            }
        } else {
            // Reached for a null response or a non-2xx status; the list views are left as they
            // were.
            displayFailureMessage(activity, response)
        }
    }
}
