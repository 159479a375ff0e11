/*
 * Declares one no-argument clear operation that implementations supply.
 */
package in.zennobex.android.remote.cookies;

public interface CookieClearer {
    void clear();
}
