/*
 * A single Observer that routes each update by key to a static handler. Key 0 sends a Boolean to
 * BaseActivity.onConnectionChanged, and key 7 sends a Resource to
 * RatingsActivity.onReviewStateChanged.
 */
package `in`.zennobex.android.ui.base

import androidx.lifecycle.Observer
import `in`.zennobex.android.domain.response.ratings.RatingsThankYouResponse
import `in`.zennobex.android.presentation.state.Resource
import `in`.zennobex.android.ui.ratings.RatingsActivity

class ObserverDispatcher(private val target : Any, private val key : Int) :
    Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(key) {
            // The casts are not checked against the key, so a mismatched target or value throws,
            // as does a null value for key 0.
            0 -> BaseActivity.onConnectionChanged(
                target as BaseActivity,
                t as Boolean
            )
            // Keys 1 to 6 and any other key not listed do nothing.
            7 -> RatingsActivity.onReviewStateChanged(
                target as RatingsActivity,
                t as Resource<RatingsThankYouResponse>?
            )
        }
    }
}
