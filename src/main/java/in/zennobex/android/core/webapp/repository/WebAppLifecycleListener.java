package in.zennobex.android.core.webapp.repository;

/**
 * Listener for start, resume, pause and stop callbacks, invoked in whatever order the caller
 * issues them.
 */
public interface WebAppLifecycleListener {

    void onPause();

    void onResume();

    void onStart();

    void onStop();
}
