/*
 * Keeps the comma-separated experiment cookie string in memory on a single instance and stores a
 * separate copy through AppPreferences. The field and the saved value are independent:
 * setExperimentCookies changes only the field, while saveCookies and loadCookies touch only
 * preferences. All methods synchronize on the instance.
 */
package in.zennobex.android.abtest;

import android.text.TextUtils;

import in.zennobex.android.db.AppPreferences;

import java.util.Arrays;
import java.util.List;

public final class ExperimentCookies {
    private static ExperimentCookies experimentsUtil;

    private String experimentCookies;

    private ExperimentCookies() {
    }

    public static synchronized ExperimentCookies getInstance() {
        if (experimentsUtil == null) {
            experimentsUtil = new ExperimentCookies();
        }

        return experimentsUtil;
    }

    public final synchronized String getExperimentCookies() {
        return experimentCookies;
    }

    public final synchronized List<String> getExperimentCookieList() {
        if (!TextUtils.isEmpty(experimentCookies)) {
            // For example, "a,b" gives [a, b]. Arrays.asList returns a fixed-size list backed by
            // the split array.
            return Arrays.asList(experimentCookies.split(","));
        } else {
            return null;
        }
    }

    public final synchronized String loadCookies() {
        return AppPreferences.getOldCookies();
    }

    public final synchronized void setExperimentCookies(String cookies) {
        experimentCookies = cookies;
    }

    public final synchronized void saveCookies(String cookies) {
        AppPreferences.setOldCookies(cookies);
    }
}
