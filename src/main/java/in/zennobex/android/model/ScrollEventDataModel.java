/*
 * Carries one scroll-tracking event: its name, the ScrollTrackingHelper that handles it, and an
 * optional map of extra event data.
 */
package in.zennobex.android.model;

import in.zennobex.android.common.helper.ScrollTrackingHelper;

import java.util.HashMap;

public class ScrollEventDataModel {

    private ScrollTrackingHelper mHelper;
    private HashMap<String, Object> mEventData;
    private String mEventName;

    public ScrollEventDataModel(String eventName, ScrollTrackingHelper helper) {
        mEventName = eventName;
        mHelper = helper;
    }

    public void addAllExtraEventData(HashMap<String, Object> extraData) {
        // Keeps the caller's map itself, not a copy, so later changes the caller makes to it show
        // up in getExtraEventData.
        mEventData = extraData;
    }

    public void appendExtraEventData(String key, String name) {
        if (mEventData == null) {
            mEventData = new HashMap<>();
        }
    }

    public HashMap<String , Object> getExtraEventData() {
        return mEventData;
    }

    public String getEventName() {
        return mEventName;
    }

    public ScrollTrackingHelper getTrackingHelper() {
        return mHelper;
    }
}
