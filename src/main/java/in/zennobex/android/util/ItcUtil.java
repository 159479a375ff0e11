/*
 * A single lazily created instance holds a map that addItcParams merges into and clear() empties.
 * getItcParams returns the map itself, not a copy, so callers that change it change the stored
 * params.
 */
package in.zennobex.android.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder of the gender and age query params picked in the onboarding video; the next
 * home page request sends them once and clears them.
 */
public final class ItcUtil {
    private static ItcUtil instance;

    /**
     * A plain HashMap with no locking; only getInstance is synchronized.
     */
    private final HashMap<String, Object> itcParams = new HashMap<>();

    private ItcUtil() {
    }

    public static synchronized ItcUtil getInstance() {
        if (instance == null) {
            instance = new ItcUtil();
        }
        return instance;
    }

    /**
     * Later params overwrite earlier ones with the same key; null adds nothing.
     */
    public void addItcParams(Map<String, Object> params) {
        if (params != null) {
            itcParams.putAll(params);
        }
    }

    public HashMap<String, Object> getItcParams() {
        return itcParams;
    }

    public void clear() {
        itcParams.clear();
    }
}
