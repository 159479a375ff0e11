/*
 * Holds one nullable string behind a lazily created instance, with its getter and setter
 * synchronized on that instance. Reading does not clear the value. Consuming it means calling
 * setPendingSource(null), and a read followed by that call is two separate locked steps.
 */
package in.zennobex.android.util;

/**
 * In-memory store for the current session. It holds the "pending source" of the next listing
 * request: whoever opens a listing may set it, and the listing response consumes it (sets it back
 * to null) so that it is never applied to a later request.
 */
public final class SessionStore {

    private static SessionStore instance;

    private String pendingSource;

    private SessionStore() {
    }

    public static synchronized SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    public synchronized String getPendingSource() {
        return pendingSource;
    }

    public synchronized void setPendingSource(String pendingSource) {
        this.pendingSource = pendingSource;
    }
}
