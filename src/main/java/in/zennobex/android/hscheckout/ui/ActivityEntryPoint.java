/*
 * Marker interface with no methods; the bottom sheet casts its component to it.
 */
package in.zennobex.android.hscheckout.ui;

public interface ActivityEntryPoint {
}
