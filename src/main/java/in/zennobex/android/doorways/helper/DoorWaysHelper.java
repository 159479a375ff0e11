/*
 * Builds analytics events for doorway listings (clicked, scrolled and loaded) and sends each one
 * through EventHub's analytics helper as a named event with a key-value map. Click tracking takes
 * two steps: getDoorwayData gathers the fields into a DoorwayData, then trackDoorwayClick turns
 * that object into the map. The scroll and load events build their maps straight from their
 * arguments. getMeta, used for click and scroll, bounds-checks a lookup into the carousel's
 * tracking meta list. putIfNotNull, used by every tracking method, leaves out keys whose value is
 * null, and each map is a LinkedHashMap, so keys reach the event in insertion order.
 */
package in.zennobex.android.doorways.helper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import in.zennobex.android.components.observers.EventHub;
import in.zennobex.android.components.util.AnalyticsEvent;
import in.zennobex.android.components.util.DoorwayData;
import in.zennobex.android.doorways.ui.model.DoorWayTrackingMeta;
import in.zennobex.android.doorways.ui.model.DoorWaysCarousel;

import org.jetbrains.annotations.NotNull;

public final class DoorWaysHelper {

    /**
     * The one shared instance; the private constructor below keeps any other from being made.
     */
    @NotNull
    public final static DoorWaysHelper instance = new DoorWaysHelper();

    private DoorWaysHelper() {
    }

    /**
     * Tracking data of one clicked slice: the listing id and name stand for the doorway, the slice
     * position picks the collection.
     */
    public DoorwayData getDoorwayData(DoorWaysCarousel doorways, int position, String plpId, String name) {
        DoorwayData data = new DoorwayData();
        data.setDoorwayId(plpId);
        data.setPlpId(plpId);
        data.setDoorwayName(name);
        data.setFromDoorway(true);
        // The slice count is the number of carousel items, falling back to 0 if the carousel, its
        // inner carousel or its item list is null; the scroll event counts tracking metas instead,
        // so the two counts can differ.
        data.setDoorWaySlices(doorways != null && doorways.getCarousel() != null && doorways.getCarousel().getItems() != null
                ? doorways.getCarousel().getItems().size() : 0);
        // position is used zero-based: it is stored as the slice id and also indexes the meta
        // list, so position 2 reads the third meta.
        data.setDoorWaySliceId(position);
        DoorWayTrackingMeta collection = getMeta(doorways, position);
        // A position outside the meta list, or a missing list, leaves the collection fields unset
        // rather than failing.
        if (collection != null) {
            data.setCollectionId(collection.getId());
            data.setCollectionName(collection.getName());
            // Product types are joined with commas, so [a, b] becomes a,b; a null pts list gives
            // an empty string rather than an exception.
            data.setDominantPT(TextUtils.join(",", collection.getPts() != null ? collection.getPts() : new ArrayList<String>()));
        }
        return data;
    }

    /**
     * data must not be null, since its getters run without a guard; any field that is null is
     * simply absent from the event.
     */
    public void trackDoorwayClick(DoorwayData data) {
        Map<String, Object> map = new LinkedHashMap<>();
        putIfNotNull(map, "doorway_id", data.getDoorwayId());
        putIfNotNull(map, "doorway_name", data.getDoorwayName());
        putIfNotNull(map, "doorway_slice_count", data.getDoorWaySlices());
        putIfNotNull(map, "doorway_slice_id", data.getDoorWaySliceId());
        putIfNotNull(map, "collection_id", data.getCollectionId());
        putIfNotNull(map, "collection_name", data.getCollectionName());
        putIfNotNull(map, "dominant_pt", data.getDominantPT());
        EventHub.INSTANCE.getAnalyticsHelper().send(new AnalyticsEvent.SendEvent("doorway_clicked", map, true, true));
    }

    /**
     * Sent when the listing goes away: how many slices were scrolled and the last collection seen.
     */
    public void trackDoorwayScrolled(String plpId, String name, int uniqueImagesScrolled, DoorWaysCarousel doorways) {
        Map<String, Object> map = new LinkedHashMap<>();
        putIfNotNull(map, "doorway_id", plpId);
        putIfNotNull(map, "doorway_name", name);
        putIfNotNull(map, "doorway_slice_count", doorways != null && doorways.getTrackingMetaList() != null
                ? doorways.getTrackingMetaList().size() : 0);
        // Put directly because an int can never be null; a count of 0 is still sent.
        map.put("doorway_scroll_count", uniqueImagesScrolled);
        // The scrolled count is one-based, so the last collection seen is at count minus one.
        DoorWayTrackingMeta last = getMeta(doorways, uniqueImagesScrolled - 1);
        // With uniqueImagesScrolled at 0 the index is -1, getMeta returns null, and no collection
        // keys are sent.
        if (last != null) {
            putIfNotNull(map, "collection_id", last.getId());
            putIfNotNull(map, "collection_name", last.getName());
            // Unlike getDoorwayData, pts goes in as the list itself, not as a comma-joined string.
            putIfNotNull(map, "dominant_pt", last.getPts());
        }
        EventHub.INSTANCE.getAnalyticsHelper().send(new AnalyticsEvent.SendEvent("doorways_scrolled", map, true, true));
    }

    /**
     * doorWaysCarousel is dereferenced without a null check, so callers must pass one; only the
     * inner carousel and its item list fall back to a count of 0.
     */
    public void trackDoorwayLoadedEvent(DoorWaysCarousel doorWaysCarousel, String sourceId, String sourceName) {
        Map<String, Object> map = new LinkedHashMap<>();
        putIfNotNull(map, "doorway_id", sourceId);
        putIfNotNull(map, "doorway_name", sourceName);
        putIfNotNull(map, "doorway_slice_count", doorWaysCarousel.getCarousel() != null && doorWaysCarousel.getCarousel().getItems() != null
                ? doorWaysCarousel.getCarousel().getItems().size() : 0);
        EventHub.INSTANCE.getAnalyticsHelper().send(new AnalyticsEvent.SendEvent("doorways_loaded", map, true, true));
    }

    private static DoorWayTrackingMeta getMeta(DoorWaysCarousel doorways, int index) {
        List<DoorWayTrackingMeta> metas = doorways != null ? doorways.getTrackingMetaList() : null;
        // With three metas, index 3 and index -1 both return null instead of throwing.
        return metas != null && index >= 0 && index < metas.size() ? metas.get(index) : null;
    }

    /**
     * Keeps absent fields out of every tracking map instead of sending them as null.
     */
    private static void putIfNotNull(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
