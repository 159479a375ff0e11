package in.zennobex.android.application.observers;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

import in.zennobex.android.analytics.AnalyticsHelper;

/**
 * Holds no state; it sends the analytics events AnalyticsEventObserver forwards. The single shared
 * instance is reachable only through INSTANCE because the constructor is private.
 */
public final class AppStateObserver {
    @NotNull
    public static final AppStateObserver INSTANCE = new AppStateObserver();

    private AppStateObserver() {
    }

    /**
     * Sends the event through the app's analytics; the map is copied because tracking adds keys.
     */
    public static void sendAnalyticsEvent(String event, Map<String, Object> map, boolean isAttributionDataRequired,
                                          boolean addUniversalProperties) {
        AnalyticsHelper.trackEvent(event, new HashMap<>(map), isAttributionDataRequired, addUniversalProperties);
    }

    public static void sendAnalyticsEventWithOptions(String event, Map<String, Object> map, boolean isAttributionDataRequired,
                                                     boolean addUniversalProperties, boolean useSavedAttribution) {
        AnalyticsHelper.trackEventWithOptions(event, new HashMap<>(map), isAttributionDataRequired,
                addUniversalProperties, useSavedAttribution);
    }
}
