/*
 * Sets a MutableStateFlow's value from a coroutine launched in a given scope and returns that
 * coroutine's Job.
 */
package `in`.zennobex.android.hscheckout.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal fun <T> MutableStateFlow<T>.update(
    scope: CoroutineScope,
    lambda: T.() -> T
): Job {
    // value is read when the launched coroutine runs, not when update is called, so the lambda
    // sees whatever is current at that moment.
    return scope.launch { emit(lambda(value)) }
}

/** Emits transform(current value) from a coroutine in scope; the Job lets callers wait or cancel. */
fun <T> MutableStateFlow<T>.updateState(scope: CoroutineScope, transform: (T) -> T): Job =
    update(scope) { transform(this) }

fun <T> MutableStateFlow<T>.updateState(scope: CoroutineScope, newValue: T): Job =
    update(scope) { newValue }

/**
 * Without its own JVM name, this top-level function and the transform extension above would
 * compile to the same JVM signature of (flow, scope, function).
 */
@JvmName("updateStateOf")
fun <T> updateState(flow: MutableStateFlow<T>, scope: CoroutineScope, transform: (T) -> T): Job =
    flow.updateState(scope, transform)
