/*
 * A process-wide holder that lazily creates one analytics helper, one EventBus and one
 * CommonEvents, each on first access.
 */
package `in`.zennobex.android.components.observers

import `in`.zennobex.android.components.util.ModuleAnalyticsHelper

object EventHub {
    val analyticsHelper: ModuleAnalyticsHelper by lazy {
        ModuleAnalyticsHelper()
    }
    val eventBus: EventBus by lazy {
        EventBus()
    }
    val commonEvents: CommonEvents by lazy {
        CommonEvents()
    }
}
