/*
 * Keeps cookies in a private SharedPreferences file, with one entry per host whose key is the
 * current host string and whose value is a JSON map from cookie name to cookie string. setHost has
 * to run first, because every read and write uses host both as the preference key and as the URL
 * that OkHttp parses cookies against. setCookies merges new Set-Cookie values into the stored map
 * by name, and getCookies and getCookiesList re-parse the stored entries and leave out expired
 * ones. Every public method locks on the class, and getDefaultPreferences is reached only from
 * those locked paths.
 */
package in.zennobex.android.api.cookies;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.zennobex.android.application.HsApplication;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class HSCookieStore {
    /**
     * Chooses the preference entry and the base URL for Cookie.parse; if it does not parse as a
     * URL, reads return nothing and setCookies writes the stored map back unchanged.
     */
    private static String host;
    private static SharedPreferences sharedPreferences;

    private static final String COOKIES_STORE_NAME = "hs_cookies_manager";

    /**
     * Clears the entries for every host, not just the current one, and commit writes them
     * synchronously.
     */
    public static synchronized void clearCookies() {
        SharedPreferences.Editor editor = getDefaultPreferences().edit();
        editor.clear().commit();
    }

    public static synchronized Set<String> getCookies() {
        Map<String, Object> cookiesMap = getCookiesMap();
        return getUnExpiredCookies(cookiesMap);
    }

    public static synchronized List<Cookie> getCookiesList() {
        ArrayList<Cookie> cookieArrayList = new ArrayList<>();
        Set<String> cookies = getCookies();
        // The unexpired cookie strings are parsed a second time, here into OkHttp Cookie objects.
        HttpUrl url = HttpUrl.parse(host);
        if (url == null) {
            return Collections.unmodifiableList(cookieArrayList);
        }

        for (String cookie : cookies) {
            // Every double quote is removed before parsing, so id="abc"; Path=/ becomes id=abc;
            // Path=/.
            cookie = cookie.replace("\"", "");
            Cookie parseCookie = Cookie.parse(url, cookie);
            if (parseCookie == null) {
                continue;
            }
            cookieArrayList.add(parseCookie);
        }
        return Collections.unmodifiableList(cookieArrayList);
    }

    @NonNull
    private static Map<String, Object> getCookiesMap() {
        Map<String, Object> cookiesMap;
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        SharedPreferences defaultPreferences = getDefaultPreferences();
        // A missing or empty entry for this host gives an empty, mutable map, so callers can put
        // into it.
        String cookiesJson = defaultPreferences.getString(host, null);
        if (!TextUtils.isEmpty(cookiesJson)) {
            Gson gson = GsonProvider.getInstance().getGson();
            // Values are typed Object, but setCookies only ever stores cookie strings, which is
            // what the later String cast relies on.
            cookiesMap = gson.fromJson(cookiesJson, type);
        } else {
            cookiesMap = new HashMap<>();
        }
        return cookiesMap;
    }

    private static SharedPreferences getDefaultPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = HsApplication.getInstance().getSharedPreferences(COOKIES_STORE_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    private synchronized static Set<String> getUnExpiredCookies(Map<String, Object> cookiesMap) {
        Set<String> unexpiredCookies = new HashSet<>();
        try {
            HttpUrl url = HttpUrl.parse(host);
            if (url == null) {
                return unexpiredCookies;
            }
            for (String cookieKey : cookiesMap.keySet()) {
                // The cast assumes each value is a string; any exception is caught below, logged,
                // and the cookies collected so far are returned.
                Cookie cookie = Cookie.parse(url, (String) cookiesMap.get(cookieKey));
                // A cookie with no Expires or Max-Age gets OkHttp's far-future expiry, so it is
                // kept.
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                    unexpiredCookies.add(cookie.toString());
                }
            }
        } catch (Exception ex) {
            CrashLogger.logException(ex);
        }
        return unexpiredCookies;
    }

    private synchronized static Map<String, Object> setAndGetUnExpiredCookies(Set<String> cookies) {
        // Starts from the stored map, so cookies that are not in the new set stay as they were.
        Map<String, Object> unExpiredCookiesMap = getCookiesMap();
        try {
            HttpUrl url = HttpUrl.parse(host);
            if (url == null) {
                return unExpiredCookiesMap;
            }
            for (String s: cookies) {
                Cookie cookie = Cookie.parse(url, s);
                // Strings that will not parse, or that have no name, are skipped without touching
                // the map.
                if (cookie == null || TextUtils.isEmpty(cookie.name())) {
                    continue;
                }
                // Merging is by name: a new sid=2 replaces a stored sid=1, and a sid whose expiry
                // has already passed removes the stored sid.
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    unExpiredCookiesMap.put(cookie.name(), cookie.toString());
                } else {
                    unExpiredCookiesMap.remove(cookie.name());
                }
            }
        } catch (Exception ex) {
            CrashLogger.logException(ex);
        }
        return unExpiredCookiesMap;
    }

    public synchronized static void setCookies(Set<String> cookies) {
        Map<String, Object> cookiesMap = setAndGetUnExpiredCookies(cookies);
        Gson gson = GsonProvider.getInstance().getGson();
        String cookiesJson = gson.toJson(cookiesMap);
        SharedPreferences.Editor editor = getDefaultPreferences().edit();
        // apply saves in the background, but later reads through the same SharedPreferences object
        // already see the new JSON.
        editor.putString(host, cookiesJson).apply();
    }

    public static synchronized void setHost(String host) {
        // Cookies saved under the previous host stay in the file but are no longer read until that
        // host is set again.
        HSCookieStore.host = host;
    }
}
