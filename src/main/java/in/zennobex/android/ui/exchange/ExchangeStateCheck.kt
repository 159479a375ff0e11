/*
 * Takes a nullable Resource and reads its status name when it equals "SUCCESS", returning nothing
 * and changing no state.
 */
package `in`.zennobex.android.ui.exchange

import `in`.zennobex.android.presentation.state.Resource

object ExchangeStateCheck : (Resource<*>?) -> Unit {
    override fun invoke(state: Resource<*>?) {
        if (state != null) {
            if (state.status.name == "SUCCESS") {
                state.status.name
            }
        }
    }
}
