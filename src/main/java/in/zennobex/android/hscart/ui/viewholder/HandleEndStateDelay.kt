package `in`.zennobex.android.hscart.ui.viewholder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Coroutine block used when handling the end state: waits one second.
internal class HandleEndStateDelay : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope and only suspends for 1000 ms, so the caller resumes one second later
     * unless the coroutine is cancelled first.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
    }
}
