/*
 * Process-wide, lazily created holder of a list of distinct property strings; callers add entries,
 * clear them, or read a copy.
 */
package in.zennobex.android.analytics;

import java.util.ArrayList;
import java.util.List;

public final class CommonPropertiesHelper {
    private static CommonPropertiesHelper analyticsCommonPropertiesHelper;

    private List<String> commonProperties;

    private CommonPropertiesHelper() {

    }

    /**
     * Synchronized so two first calls cannot create two instances.
     */
    public static synchronized CommonPropertiesHelper getInstance() {
        if (analyticsCommonPropertiesHelper == null) {
            analyticsCommonPropertiesHelper = new CommonPropertiesHelper();
        }
        return analyticsCommonPropertiesHelper;
    }

    /**
     * Duplicates, judged by equals, are ignored, so entries keep the order in which they first
     * appeared.
     */
    public synchronized void addCommonProperty(String property) {
        if (this.commonProperties == null) {
            this.commonProperties = new ArrayList<>();
        }
        if (!this.commonProperties.contains(property)) {
            this.commonProperties.add(property);
        }
    }

    public void clearCommonProperties() {
        if (this.commonProperties != null) {
            this.commonProperties.clear();
        }
    }

    /**
     * Returns a new list on each call, empty if nothing was added, so callers can change it
     * without touching the held entries.
     */
    public ArrayList getCommonProperties() {
        ArrayList properties = new ArrayList();

        if (this.commonProperties != null) {
            properties.addAll(this.commonProperties);
        }

        return properties;
    }
}
