/*
 * Forwards every pdpData emission from the section's view model to the section, passing the
 * door-ways parent collection, or null when the result or any link in that chain is null; run
 * suspends while the flow is collected.
 */
package `in`.zennobex.android.hspdp.ui.views

import `in`.zennobex.android.hspdp.ui.model.PdpDataResult
import kotlinx.coroutines.flow.FlowCollector

class ParentCollectionObserverCoroutine(
    private val section: ParentCollectionSection,
) {
    suspend fun run() {
        section.viewModel.pdpData.collect(
            object : FlowCollector<PdpDataResult?> {
                override suspend fun emit(value: PdpDataResult?) {
                    val parentCollection = value?.doorWays?.parentCollection
                    section.bindParentCollection(parentCollection)
                }
            },
        )
    }
}
