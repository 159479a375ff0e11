/*
 * Drops null values without calling the action; every other value reaches it as Any?, in emission
 * order.
 */
package `in`.zennobex.android.util

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector behind StateFlow.collectIfNotNull: hands each non-null value to the action.
 */
class ActionCollector(private val action: (Any?) -> Unit) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		if (value != null) {
			action(value)
		}
	}
}
