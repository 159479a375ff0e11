/*
 * Compares the experiment cookie now in the cookie store with the value saved last time. Only when
 * they differ does it reparse the experiments from the full cookie list and store the new value
 * twice: once with each "$$" turned into "," for the experiment cookies, and once raw as the saved
 * copy. clear() runs the same check under the instance lock.
 */
package in.zennobex.android.util;

import android.text.TextUtils;

import in.zennobex.android.abtest.ExperimentCookies;
import in.zennobex.android.abtest.ExperimentParser;
import in.zennobex.android.api.cookies.HSCookieStore;
import in.zennobex.android.remote.cookies.CookieClearer;

import java.util.List;

import okhttp3.Cookie;

/**
 * Watches the stored cookies after each response: when the experiment cookie differs from the one
 * last seen, the A/B experiments are parsed again and the new value is kept.
 */
public final class CookieEventsUtil implements CookieClearer {
    private static CookieEventsUtil instance;

    private CookieEventsUtil() {
    }

    public static synchronized CookieEventsUtil getInstance() {
        if (instance == null) {
            instance = new CookieEventsUtil();
        }
        return instance;
    }

    public void trackSessionChanges() {
        List<Cookie> cookies = HSCookieStore.getCookiesList();
        ExperimentParser parser = ExperimentParser.getInstance();
        String experiments = parser.findCookieValue("EXPERIMENT_INFO_CLIENT", cookies);
        ExperimentCookies experimentCookies = ExperimentCookies.getInstance();
        // TextUtils.equals treats two nulls as equal, so a missing cookie with nothing saved
        // returns here. A cookie that vanishes after one was saved counts as a change.
        if (TextUtils.equals(experiments, experimentCookies.loadCookies())) {
            return;
        }
        parser.loadExperiments(cookies);
        experimentCookies.setExperimentCookies(experiments == null ? null : experiments.replace("$$", ","));
        experimentCookies.saveCookies(experiments);
    }

    @Override
    public synchronized void clear() {
        trackSessionChanges();
    }
}
