/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package in.zennobex.android.util.CoachMark;

public interface CoachMarkCallback {
}
