package in.zennobex.android.hsplp.domain.usecase;

import in.zennobex.android.hsplp.domain.model.genie.GenieFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

/**
 * Helper for converting filter maps to Genie format.
 */
public final class GenieFilterConverter {

    /**
     * Convert filter map to list of GenieFilter objects.
     *
     * Examples:
     * Input: mapOf("color" to "red", "size" to "M") → [GenieFilter("color","red"), GenieFilter("size","M")]
     * Input: mapOf() → []
     * Input: null → []
     */
    public static List<GenieFilter> toGenieFilters(Map<String, String> selectedFilters) {
        List<GenieFilter> kotlinResult;
        if (selectedFilters != null) {
            // Sized to the map so no resize happens; output order follows the map's own iteration
            // order.
            ArrayList<GenieFilter> result = new ArrayList<>(selectedFilters.size());
            for (Map.Entry<String, String> entry : selectedFilters.entrySet()) {
                result.add(new GenieFilter(entry.getKey(), entry.getValue()));
            }
            kotlinResult = result;
        } else {
            // A null map gives the shared empty list, which callers must not try to add to.
            kotlinResult = null;
        }

        // Non-null input returns a fresh mutable ArrayList, even when the map is empty.
        return kotlinResult == null ? EmptyList.INSTANCE : kotlinResult;
    }
}
