/*
 * Empty marker interface with no methods to implement.
 */
package in.zennobex.android.listener;

public interface TouchMarkerListener {
}
