/*
 * Routes two kinds of callback into CollectionsFragment. Scroll-visibility requests go straight to
 * showControls. Bus events are narrowed to SortFilterChangedEvent and then applied through the
 * view model's runWithLifecycle with an action bound to the fragment.
 */
package `in`.zennobex.android.fragment.homepage

import `in`.zennobex.android.components.observers.EventBus
import `in`.zennobex.android.components.observers.SortFilterChangedEvent
import `in`.zennobex.android.listener.ScrollVisibilityListener

class CollectionsFragmentObserverBridge(
    private val fragment: CollectionsFragment
) : ScrollVisibilityListener, EventBus.Listener {
    override fun showControls() {
        fragment.showControls()
    }

    override fun onEvent(event: EventBus.Event) {
        // Events of any other type are ignored.
        if (event !is SortFilterChangedEvent)
            return
        // The sort is not applied here; it is wrapped in an action so the view model runs it
        // against the fragment's lifecycle.
        this.fragment.viewModel.runWithLifecycle(
            fragment,
            CollectionsFragmentObserverEventAction(event, fragment)
        )
    }
}
