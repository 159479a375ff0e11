/*
 * Persists cookies for the current host as a JSON object that maps each cookie name to its
 * serialized cookie string, kept in the injected CookiesStore under the host key. saveCookies
 * merges incoming Set-Cookie values into that map and writes it back. cookieHeaders and cookies
 * read the map back, drop expired entries and reparse them against the host URL. Every read and
 * write looks up the mutable host property at call time, and all public members except
 * loadStoredCookies are synchronized on the instance.
 */
package `in`.zennobex.android.remote.cookies

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.core.providers.BuildTypeProvider
import `in`.zennobex.android.core.providers.GsonProvider
import `in`.zennobex.android.core.store.CookiesStore
import `in`.zennobex.android.core.util.AppLogger
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.lang.reflect.Type
import java.util.Collections

/**
 * Serializes and deserializes the cookies of the current host, stored through [CookiesStore],
 * to be transmitted in the outgoing & incoming headers.
 */
class CookieStore(
    private val gsonProvider: GsonProvider,
    private val cookieStoreDB: CookiesStore,
    buildTypeProvider: BuildTypeProvider,
    private val logger: AppLogger
) {
    /**
     * Nullable and mutable; when it is null or not a parseable URL, reads return empty results and
     * saveCookies writes nothing.
     */
    var host: String? = buildTypeProvider.getHost()

    /**
     * This will clear all the existing cookies.
     */
    @Synchronized
    fun clear() {
        cookieStoreDB.clearCookies()
    }

    /**
     * Each element is an unexpired cookie re-serialized by Cookie.toString(), so it still carries
     * attributes such as path and expiry after the first semicolon.
     */
    val cookieHeaders: HashSet<String>
        @Synchronized
        get() = parseCookies(loadStoredCookies())

    val cookies: List<Cookie>
        @Synchronized
        get() {
            val headers: HashSet<String> = cookieHeaders
            val cookies: MutableList<Cookie> = mutableListOf()

            val baseUrl = host ?: return cookies
            val httpUrl: HttpUrl = baseUrl.toHttpUrlOrNull() ?: return Collections.unmodifiableList(cookies)
            for (header: String in headers) {
                // Double quotes are stripped before reparsing, so a stored value "abc" is parsed
                // as abc.
                val cookieString = header.replace("\"", "")
                val cookie: Cookie = Cookie.parse(httpUrl, cookieString) ?: continue
                cookies.add(cookie)
            }

            return Collections.unmodifiableList(cookies)
        }

    fun loadStoredCookies(): MutableMap<String, Any> {
        // The anonymous TypeToken subclass keeps the generic map type that erasure would otherwise
        // hide from Gson.
        val type: Type = object : TypeToken<MutableMap<String, Any>>() {}.type

        // Both the host and the stored JSON must pass StringUtils2.isValid; otherwise an empty map
        // is returned.
        if (host != null && StringUtils2.isValid(host)) {
            val cookies = cookieStoreDB.getCookies(host!!)
            if (StringUtils2.isValid(cookies))
                return gsonProvider.getGson().fromJson(cookies, type)
        }

        return HashMap()
    }

    @Synchronized
    fun parseCookies(cookies: Map<String, Any>): HashSet<String> {
        val cookieSet: HashSet<String> = HashSet()
        try {
            val baseUrl = host ?: return cookieSet
            val set: Set<Map.Entry<String, Any>> = cookies.entries
            val httpUrl: HttpUrl =
                baseUrl.toHttpUrlOrNull() ?: return cookieSet
            // A value that Cookie.parse rejects is skipped; any exception thrown here ends the
            // loop and is logged, and the entries gathered so far are returned.
            for (entry: Map.Entry<String, Any> in set) {
                val cookie: Cookie =
                    Cookie.parse(httpUrl, entry.value as String) ?: continue
                if (cookie.expiresAt > System.currentTimeMillis()) {
                    cookieSet.add(cookie.toString())
                }
            }
        } catch (e: Exception) {
            logger.logException(e)
        }
        return cookieSet
    }

    @Synchronized
    fun mergeCookies(cookies: HashSet<String>): LinkedHashMap<String, Any> {
        // The copy keeps the stored insertion order, and the incoming cookies are then applied
        // over it, keyed by cookie name.
        val storedMap: MutableMap<String, Any> = LinkedHashMap(loadStoredCookies())
        try {
            val baseUrl: String = host ?: return storedMap as LinkedHashMap<String, Any>
            val httpUrl: HttpUrl =
                baseUrl.toHttpUrlOrNull() ?: return storedMap as LinkedHashMap<String, Any>

            for (cookieStr: String in cookies) {
                val cookie: Cookie =
                    Cookie.parse(httpUrl, cookieStr) ?: continue
                cookie.name?.let { cookieName ->
                    if (StringUtils2.isValid(cookieName)) {
                        // Example: with a=1 stored, an incoming a=2; Max-Age=0 has an expiry that
                        // is not after now, so a is removed rather than replaced.
                        if (cookie.expiresAt > System.currentTimeMillis()) {
                            storedMap[cookieName] = cookie.toString()
                        } else {
                            storedMap.remove(cookieName)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logger.logException(e)
        }
        return storedMap as LinkedHashMap<String, Any>
    }

    @Synchronized
    fun saveCookies(cookies: HashSet<String>) {
        // Merging happens even without a valid host, but the result is stored only when the host
        // passes the check below.
        val map = mergeCookies(cookies)
        val json: String = gsonProvider.getGson().toJson(map)
        if (host != null && StringUtils2.isValid(host!!)) {
            cookieStoreDB.setCookies(host!!, json)
        }
    }

}
