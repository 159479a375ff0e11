/*
 * Empty marker interface that declares no methods for implementers.
 */
package in.zennobex.android.platform;

public interface PlatformMarker {
}
