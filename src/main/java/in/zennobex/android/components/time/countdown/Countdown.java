/*
 * Interface with no members; CountdownLayout implements it as a marker type.
 */
package in.zennobex.android.components.time.countdown;

public interface Countdown {
}
