/*
 * A deferred action that applies a sort-filter event's sortParams to the fragment when invoked.
 */
package `in`.zennobex.android.fragment.homepage

import `in`.zennobex.android.components.observers.EventBus
import `in`.zennobex.android.components.observers.SortFilterChangedEvent

class CollectionsFragmentObserverEventAction(
    private val event: EventBus.Event,
    private val fragment: CollectionsFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.applyAllSortSelection(
            (event as SortFilterChangedEvent).sortParams
        )
    }
}
