/*
 * Null values are skipped, and each non-null value is handled in order, one at a time.
 */
package `in`.zennobex.android.util

import kotlinx.coroutines.flow.Flow

/** Collects the flow, handing only non-null values to action. */
suspend fun <T> Flow<T?>.collectIfNotNull(action: suspend (T) -> Unit) {
    collect { value -> if (value != null) action(value) }
}
