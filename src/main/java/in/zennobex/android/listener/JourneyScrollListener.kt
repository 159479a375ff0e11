/*
 * Records a vertical scroll journey over a page's components as a list of JourneyEvent objects.
 * Tracking starts only after scroll callbacks with valid positions have been quiet for 500 ms;
 * that seeds the journey with the visible range. After that, each scroll extends the current event
 * while the direction holds. A direction change starts a new event, attaches the selected tab of
 * every tabbed component the event spans, and appends it. The list holds the same object as
 * currentScroll, so later target moves update the recorded entry.
 */
package `in`.zennobex.android.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.model.homepage.JourneyEvent
import `in`.zennobex.android.model.homepage.TabbedData

class JourneyScrollListener(private val pageComponents: () -> List<PageComponent>) : RecyclerView.OnScrollListener()  {

    enum class ScrollDirection {
        DIRECTION_UP, DIRECTION_DOWN, DIRECTION_NONE
    }

    /**
     * Positions seen by the previous tracked scroll; a repeated edge position means the list has
     * not moved far enough to record anything.
     */
    private var previousFirstVisibleItemPosition = 0
    private var previousLastVisibleItemPosition = 0

    private var firstTime: Boolean = true

    private var currentScroll = JourneyEvent(intArrayOf(0, 0))
    private var scrollJourney: MutableList<JourneyEvent> = ArrayList()
    private var previousDirection: ScrollDirection = ScrollDirection.DIRECTION_NONE
    private var gson: Gson? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager ?: return
        if (layoutManager.canScrollVertically() && layoutManager is LinearLayoutManager) {
            val itemCount = layoutManager.itemCount
            if (itemCount > 0 && pageComponents().isNotEmpty()) {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // Until onFirstLayout runs, each callback removes the pending runnable and posts
                // it again, so it fires only 500 ms after the last such scroll.
                if (firstTime) {
                    if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
                        // created once, so it keeps the first layout manager it saw
                        val runnable = firstTimeRunnable
                            ?: Runnable { onFirstLayout(layoutManager) }.also { firstTimeRunnable = it }
                        recyclerView.removeCallbacks(runnable)
                        recyclerView.postDelayed(runnable, 500)
                    }
                } else {
                    // A dy of 0 is ignored.
                    if (dy > 0) {
                        trackDirection(ScrollDirection.DIRECTION_DOWN, firstVisibleItem, lastVisibleItem, itemCount)
                    } else if (dy < 0) {
                        trackDirection(ScrollDirection.DIRECTION_UP, firstVisibleItem, lastVisibleItem, itemCount)
                    }
                }
            }
        }
    }

    fun trackTab(position:Int, itemTab: TabbedData) {
        val tabId = getSelectedTabId(itemTab)
        // Attaches the tab to whichever event is current, which may already sit in the journey
        // list.
        currentScroll.addTabTrack(position, tabId)
    }

    fun recordScroll(scroll: JourneyEvent) {
        scrollJourney.add(scroll)
    }

    /**
     * Returns the live list, so later scrolls and resetJourney change what the caller holds.
     */
    fun getScrollJourney(): List<JourneyEvent> {
        return scrollJourney
    }

    fun trackDirection(direction: ScrollDirection, firstVisibleItem: Int, lastVisibleItem: Int, itemCount: Int) {
        var lastScrollDirection = previousDirection
        // The last recorded event with eventType 2 sets the reference direction. Equal start and
        // target keep previousDirection, a start above the target means up, and anything else
        // means down. With no such event, a fresh zero-filled event is used.
        if (scrollJourney.isNotEmpty()) {
            var lastScroll: JourneyEvent? = null
            for (index in scrollJourney.lastIndex downTo 0) {
                val event = scrollJourney[index]
                if (event.eventType == 2) {
                    lastScroll = event
                    break
                }
            }
            lastScroll = lastScroll ?: JourneyEvent(intArrayOf(0, 0))
            lastScrollDirection = when {
                lastScroll.start == lastScroll.target -> previousDirection
                lastScroll.start > lastScroll.target -> ScrollDirection.DIRECTION_UP
                else -> ScrollDirection.DIRECTION_DOWN
            }
        }

        // Still moving the same way without passing currentScroll.target only updates the
        // remembered positions. Example: scrolling down with target 8 and last visible item 7
        // returns here.
        if (!firstTime && scrollJourney.isNotEmpty() && direction == lastScrollDirection) {
            if (direction == ScrollDirection.DIRECTION_UP && firstVisibleItem >= currentScroll.target) {
                previousDirection = direction
                previousFirstVisibleItemPosition = firstVisibleItem
                previousLastVisibleItemPosition = lastVisibleItem
                return
            } else if (direction == ScrollDirection.DIRECTION_DOWN && lastVisibleItem <= currentScroll.target) {
                previousDirection = direction
                previousFirstVisibleItemPosition = firstVisibleItem
                previousLastVisibleItemPosition = lastVisibleItem
                return
            }
        }

        if (direction == ScrollDirection.DIRECTION_UP) {
            if (firstVisibleItem == previousFirstVisibleItemPosition) {
                previousDirection = direction
                previousFirstVisibleItemPosition = firstVisibleItem
                previousLastVisibleItemPosition = lastVisibleItem
                return
            }
            // A new event starts one item above the first visible item, clamped at 0.
            val index = (firstVisibleItem - 1).let { if (it < 0) 0 else it }
            if (lastScrollDirection != ScrollDirection.DIRECTION_UP) {
                currentScroll = JourneyEvent(intArrayOf(index, index))
            } else {
                // In the same direction, the existing event grows in place.
                currentScroll.target = firstVisibleItem
            }
        } else if (direction == ScrollDirection.DIRECTION_DOWN) {
            if (lastVisibleItem == previousLastVisibleItemPosition) {
                previousDirection = direction
                previousFirstVisibleItemPosition = firstVisibleItem
                previousLastVisibleItemPosition = lastVisibleItem
                return
            }
            // One item past the last visible item, capped at the final index. Example: last
            // visible 9 with 10 items gives 9.
            val index = minOf(lastVisibleItem + 1, itemCount - 1)
            if (lastScrollDirection != ScrollDirection.DIRECTION_DOWN) {
                currentScroll = JourneyEvent(intArrayOf(index, index))
            } else {
                currentScroll.target = lastVisibleItem
            }
        }

        // Only a direction change appends currentScroll, so each entry covers one continuous run
        // in one direction.
        if (direction != lastScrollDirection) {
            // add tab track end scroll
            pageComponents().let { pageComponents ->
                if (pageComponents.isEmpty()) return@let

                // start and end are the event's bounds in ascending order, whichever way it ran;
                // getOrNull skips indices past the component list.
                val start = minOf(currentScroll.start, currentScroll.target)
                val end = if (start == currentScroll.start) currentScroll.target else currentScroll.start

                if (start < 0 || end < 0 || start > end) return@let

                for (idx in start..end) {
                    pageComponents.getOrNull(idx)?.takeIf {
                        it.type == "TABBED_CUSTOM_TILES"
                    }?.let { pageComponent ->
                        val itemTab = pageComponent.tabbedData
                        val tabId = getSelectedTabId(itemTab)
                        // A component with no selected tab (tabId -1) or no id adds nothing.
                        itemTab?.id?.takeIf { tabId >= 0 }?.let {
                            currentScroll.addTabTrack(it.toInt(), tabId)
                        }
                    }
                }
            }

            recordScroll(currentScroll)
        }

        previousDirection = direction
        previousFirstVisibleItemPosition = firstVisibleItem
        previousLastVisibleItemPosition = lastVisibleItem
    }

    /**
     * Holds the debounced first-layout callback so removeCallbacks can cancel the pending post
     * before reposting.
     */
    private var firstTimeRunnable: Runnable? = null

    /**
     * Drops all history and restarts with one event built from the currently visible first and
     * last positions.
     */
    fun resetJourney(layoutManager: LinearLayoutManager) {
        currentScroll = JourneyEvent(intArrayOf(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition()))

        scrollJourney.clear()
        recordScroll(currentScroll)
    }

    private fun onFirstLayout(layoutManager: LinearLayoutManager) {
        firstTime = false

        resetJourney(layoutManager)
    }

    companion object {

        /**
         * Returns the id of the first tab that is marked selected and has a non-null id, or -1 if
         * there is none. The return inside forEach leaves the function at that match. Example:
         * tabs (4, unselected) and (7, selected) give 7.
         */
        fun getSelectedTabId(data: TabbedData?): Int {
            var selectedTabId = -1
            data?.tabs?.forEach { item ->
                val itemId = item.id
                if (item.isSelected == true && itemId != null) {
                    selectedTabId = itemId
                    return selectedTabId
                }
            }
            return selectedTabId
        }
    }
}
