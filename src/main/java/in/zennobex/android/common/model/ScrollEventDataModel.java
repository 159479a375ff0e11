/*
 * Holds one scroll event: a name and helper fixed at construction, plus optional extra data kept
 * in a map.
 */
package in.zennobex.android.common.model;

import in.zennobex.android.common.helper.ScrollTrackingHelper;

import java.util.HashMap;

public class ScrollEventDataModel {

    private ScrollTrackingHelper mHelper;
    private String mEventName;
    private HashMap<String, Object> mEventData;

    public ScrollEventDataModel(String eventName, ScrollTrackingHelper helper) {
        this.mEventName = eventName;
        this.mHelper = helper;
    }

    public void appendExtraEventData(String key, String value) {
        // Created lazily, so getExtraEventData returns null until the first append or addAll call.
        if(mEventData == null) {
            mEventData = new HashMap<>();
        }
        mEventData.put(key, value);
    }

    /**
     * Replaces the map instead of merging, so later appends write into the caller's map.
     */
    public void addAllExtraEventData(HashMap<String, Object> eventData) {
        this.mEventData = eventData;
    }

    public String getEventName() {
        return mEventName;
    }

    public HashMap<String, Object> getExtraEventData() {
        return this.mEventData;
    }

    public ScrollTrackingHelper getTrackingHelper() {
        return this.mHelper;
    }
}
