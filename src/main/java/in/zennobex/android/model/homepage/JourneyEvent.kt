/*
 * Stores a journey as an int array whose first two slots are read and written as start and target.
 * It also records a selected tab index for each layout, and tags the event as a click or a scroll.
 * Equality and hashing compare the array contents, the tab map and the type, so two events built
 * from equal arrays can match.
 */
package `in`.zennobex.android.model.homepage

class JourneyEvent private constructor(
    val journey: IntArray,
    /**Map to track if there are any tabbed behaviour(click) associated with tabLayout
     * Key: layoutId,
     * Value: selectedTabIndex */
    private val tabbedTrack: MutableMap<Int, Int>,
    val eventType: Int = TYPE_SCROLL
) {
    /**
     * The public constructor starts the event with an empty, insertion-ordered tab map.
     */
    constructor(journey: IntArray, eventType: Int = TYPE_SCROLL) : this(journey, LinkedHashMap(), eventType)

    companion object {
        const val TYPE_CLICK  = 1
        const val TYPE_SCROLL = 2
    }

    /**
     * Reads and writes slot 0 of the array passed in. An empty array throws on access.
     */
    var start: Int
        get() {
            return journey.get(0)
        }
        set(value) {
            journey[0] = value
        }

    /**
     * Uses slot 1, so an array shorter than two elements throws here.
     */
    var target: Int
        get() {
            return journey.get(1)
        }
        set(value) {
            journey[1] = value
        }

    /**
     * Keeps the first index recorded for each layout. For example, addTabTrack(5, 2) followed by
     * addTabTrack(5, 0) leaves 2.
     */
    fun addTabTrack(layoutId: Int, tabIndex: Int) {
        if (!tabbedTrack.containsKey(layoutId))
            tabbedTrack[layoutId] = tabIndex
    }

    /**
     * Returns null for a null layoutId or for a layout with no recorded tab.
     */
    fun getSelectedTabId(layoutId: Int?) = tabbedTrack.get(layoutId)

    fun maxOrNull(): Int? = journey.maxOrNull()

    fun minOrNull(): Int? = journey.minOrNull()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != javaClass) return false

        other as JourneyEvent

        if (!journey.contentEquals(other.journey)) return false
        if (tabbedTrack != other.tabbedTrack) return false
        if (eventType != other.eventType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = journey.contentHashCode()
        result = 31 * result + tabbedTrack.hashCode()
        result = 31 * result + eventType
        return result
    }
}
