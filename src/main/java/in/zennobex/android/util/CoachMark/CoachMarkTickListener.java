/*
 * Defines a single callback that receives a millisecond value on each tick.
 */
package in.zennobex.android.util.CoachMark;

public interface CoachMarkTickListener {
    void onTick(long millis);
}
