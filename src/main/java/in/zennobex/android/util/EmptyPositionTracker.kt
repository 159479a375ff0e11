/*
 * Keeps one process-wide sorted set of positions. shiftPosition maps a position to its doubled
 * index minus the count of tracked positions below that index. The set starts empty and changes
 * only through add, remove and clear.
 */
package `in`.zennobex.android.util

import java.util.TreeSet

object EmptyPositionTracker {
    private val emptyPositionTracker: TreeSet<Int> = TreeSet<Int>().apply {
        this.addAll(emptyArray<Int>().toList())
    }

    @JvmStatic
    fun addPosition(position: Int) {
        emptyPositionTracker.add(position)
    }

    @JvmStatic
    fun clearPositions() {
        emptyPositionTracker.clear()
    }

    @JvmStatic
    fun shiftPosition(currentPosition: Int): Int {
        var shifted: Int = currentPosition * 2
        var i = 0
        val it = emptyPositionTracker.iterator()
        while (it.hasNext()) {
            val value = it.next()
            // TreeSet iterates in ascending order, so this stops at the first tracked value at or
            // above the doubled index. For example, the set {1, 4} and position 3 give 6 - 2 = 4.
            if (value >= shifted) {
                return shifted - i
            }
            ++i
        }

        return shifted - i
    }

    @JvmStatic
    fun removePosition(position: Int) {
        emptyPositionTracker.remove(position)
    }
}
