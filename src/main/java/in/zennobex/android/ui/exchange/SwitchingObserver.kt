/*
 * A LiveData observer whose behaviour is fixed by mode at construction. Mode 0 hands every update,
 * including null, to ExchangeSubmitFormFragment.observeSummary. Any other mode finishes the host
 * activity only on success, and a null value there does nothing.
 */
package `in`.zennobex.android.ui.exchange

import androidx.lifecycle.Observer
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource

class SwitchingObserver(
    private val fragment: ExchangeSubmitFormFragment,
    private val mode: Int
) : Observer<Resource<*>?> {

    override fun onChanged(value: Resource<*>?) {
        when (mode) {
            0 -> {
                ExchangeSubmitFormFragment.observeSummary(fragment, value)
            }

            else -> {
                if (LoadState.SUCCESS == value?.status) {
                    fragment.activity?.finish()
                }
            }
        }
    }
}
