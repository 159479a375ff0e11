/*
 * Suspends in run() and invokes the callback each time the owner reaches RESUMED; run() returns
 * only once the owner is destroyed.
 */
package `in`.zennobex.android.viewmodel.homepage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class SortFilterChangedJob(
    private val lifecycleOwner: LifecycleOwner,
    private val callback: () -> Unit
) {
    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            callback()
        }
    }
}
