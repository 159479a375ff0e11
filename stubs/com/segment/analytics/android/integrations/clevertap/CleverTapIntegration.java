// Stand-in for com.segment.analytics.android.integrations.clevertap.CleverTapIntegration (the
// CleverTap Segment integration is not served): forwards Segment identify and track calls to the
// default CleverTap instance.
package com.segment.analytics.android.integrations.clevertap;

import com.clevertap.android.sdk.CleverTapAPI;
import com.segment.analytics.Analytics;
import com.segment.analytics.ValueMap;
import com.segment.analytics.integrations.IdentifyPayload;
import com.segment.analytics.integrations.Integration;
import com.segment.analytics.integrations.TrackPayload;

import java.util.HashMap;
import java.util.Map;

public class CleverTapIntegration extends Integration<CleverTapAPI> {

    private static final String CLEVERTAP_KEY = "CleverTap";

    public static final Factory FACTORY = new Factory() {
        @Override
        public Integration<?> create(ValueMap settings, Analytics analytics) {
            // Settings go unread here; the public factory takes the CleverTap account id and token
            // from them.
            CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(analytics.getApplication());
            // Without a CleverTap instance the integration is not created.
            return cleverTap == null ? null : new CleverTapIntegration(cleverTap);
        }

        @Override
        public String key() {
            return CLEVERTAP_KEY;
        }
    };

    private final CleverTapAPI cleverTap;

    CleverTapIntegration(CleverTapAPI cleverTap) {
        this.cleverTap = cleverTap;
    }

    @Override
    public void identify(IdentifyPayload identify) {
        Map<String, Object> profile = new HashMap<>(identify.traits());
        if (identify.userId() != null) {
            profile.put("Identity", identify.userId());
        }
        cleverTap.pushProfile(profile);
    }

    @Override
    public void track(TrackPayload track) {
        if (track.event() == null) {
            return;
        }
        // Every event goes to pushEvent here; the public integration sends Order Completed to
        // pushChargedEvent.
        cleverTap.pushEvent(track.event(), new HashMap<>(track.properties()));
    }

    @Override
    public CleverTapAPI getUnderlyingInstance() {
        return cleverTap;
    }
}
