// Stand-in for the Amazon Pay UPI SDK's prefetch connection listener (the SDK is not served; its code
// imports it as prefetch.ConnectionListener): told when the Amazon Shopping app's prefetch service goes
// away, or answered a bind with no service (an invalid attempt).
package prefetch;

public interface ConnectionListener {
    void onDisconnected(boolean invalidAttempt);
}
