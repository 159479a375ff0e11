/*
 * Empty marker interface with no methods to implement.
 */
package in.zennobex.android.interfaces;

public interface FilterMarkerCallback {
}
