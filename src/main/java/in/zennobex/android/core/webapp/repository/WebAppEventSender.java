package in.zennobex.android.core.webapp.repository;

import java.util.Map;

/**
 * Sends a named event with its property map plus two boolean flags whose meaning each
 * implementation defines.
 */
public interface WebAppEventSender {

    void sendEvent(String eventName, Map<String, ? extends Object> properties, boolean firstFlag, boolean secondFlag);
}
