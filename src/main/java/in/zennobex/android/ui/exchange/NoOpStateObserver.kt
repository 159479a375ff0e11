/*
 * Receives resource updates and leaves the screen unchanged for every status, including success.
 */
package `in`.zennobex.android.ui.exchange

import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource

object NoOpStateObserver : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        if (LoadState.SUCCESS == resource.status) {
            resource.status.name
        }
    }
}
