package in.zennobex.android.components.time.countdown;

/**
 * CountdownListener is a simple marker interface for countdown timer event callbacks.
 */
public interface CountdownListener {
    // Marker interface for countdown timer listeners
}
