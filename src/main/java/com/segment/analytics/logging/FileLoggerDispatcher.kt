/*
 * Lazily creates a dispatcher backed by one thread, so coroutines launched on it run one at a time
 * in submission order.
 */
package com.segment.analytics.logging

import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object FileLoggerDispatcher {

    val dispatcher: ExecutorCoroutineDispatcher by lazy {
        val executorService = Executors.newFixedThreadPool(1)
        executorService.asCoroutineDispatcher()
    }
}
