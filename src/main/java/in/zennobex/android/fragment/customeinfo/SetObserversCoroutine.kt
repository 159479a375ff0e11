/*
 * Starts two child coroutines in this scope so the fragment collects login results and UI events
 * at the same time.
 */
package `in`.zennobex.android.fragment.customeinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.setObserversCoroutine(fragment: EmailLoginFragment) {
    launch {
        fragment.sharedFlowCollectCoroutine()
    }
    launch {
        fragment.flowCollectCoroutine()
    }
}
