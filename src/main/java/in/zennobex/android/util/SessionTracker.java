/*
 * Keeps the start time of the current session in memory, with 0 meaning none. startSession stamps
 * the current wall-clock milliseconds and writes them as text under both stored keys. refresh
 * starts a session only when none is running, and resetSession just zeroes the time so the next
 * refresh starts a new one.
 */
package in.zennobex.android.util;

import in.zennobex.android.db.AppRecordData;

/**
 * The analytics session: a session starts with the first screen and again each time the app comes
 * back from the background. Its start time is stored as the session id that analytics events read
 * ("startSessionId").
 */
public final class SessionTracker {
    private static final String SESSION_ID = "sessionId";
    private static final String START_SESSION_ID = "startSessionId";

    private static SessionTracker instance;

    private long sessionStart;

    private SessionTracker() {
    }

    public static synchronized SessionTracker getInstance() {
        if (instance == null) {
            instance = new SessionTracker();
        }
        return instance;
    }

    /** Starts a new session now and stores its id. */
    public synchronized void startSession() {
        sessionStart = System.currentTimeMillis();
        String sessionId = String.valueOf(sessionStart);
        AppRecordData.getEditor().putString(SESSION_ID, sessionId);
        AppRecordData.getEditor().putString(START_SESSION_ID, sessionId);
        AppRecordData.getEditor().apply();
    }

    /** Ends the current session; the next start or refresh opens a new one. */
    public synchronized void resetSession() {
        sessionStart = 0;
    }

    /** Called as each screen is created: starts a session when none is running. */
    public synchronized void refresh() {
        // Any number of refresh calls between two resets therefore write the stored ids only once.
        if (sessionStart == 0) {
            startSession();
        }
    }
}
