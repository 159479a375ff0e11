/*
 * Keeps the last hero carousel response as Gson JSON in shared preferences, next to a
 * "sortBar|sortBarGroup" key for the sort it was fetched with. Callers can check matchesSortKey
 * before trusting cachedResponse and store a new pair with saveResponse. Every method reads or
 * writes preferences when it is called and then wraps the result in an already-completed RxJava
 * Single or Completable, so subscribing triggers no further work.
 */
package `in`.zennobex.android.components.hero

import android.content.SharedPreferences
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.common.util.GsonProvider
import `in`.zennobex.android.domain.response.carousel.HeroCarouselResponse
import io.reactivex.Single

object HeroCarouselStore {
    private const val HERO_CAROUSEL_RESPONSE_KEY = "heroResponseKey"
    private const val HERO_CAROUSEL_SORT_KEY = "heroSortKey"
    private val sharedPreferences: SharedPreferences = HsApplication.getInstance().dbHelper.sharedPreferences
    private val editor: SharedPreferences.Editor = HsApplication.getInstance().dbHelper.editor

    /**
     * Parses the stored JSON on every read of this property, not once, and the parse happens at
     * access time rather than at subscription.
     */
    val cachedResponse: Single<HeroCarouselResponse?>
        get() {
            val json = sharedPreferences.getString(
                HERO_CAROUSEL_RESPONSE_KEY, null
            )
            val heroCarouselResponse: HeroCarouselResponse? =
                GsonProvider.getInstance().gson.fromJson(json, HeroCarouselResponse::class.java)
            return Single.just(heroCarouselResponse)
        }

    /**
     * Compares the joined pair with the stored key; for example, "price" and "asc" match only
     * "price|asc". It is false when nothing is stored.
     */
    fun matchesSortKey(sortBar: String, sortBarGroup: String): Single<Boolean> {
        return Single.just(
            "$sortBar|$sortBarGroup" == sharedPreferences.getString(
                HERO_CAROUSEL_SORT_KEY, null
            )
        )
    }

    /**
     * The sort key and the response are written with two separate apply calls, which update the
     * in-memory preferences at once and write to disk in the background.
     */
    fun saveResponse(
        heroCarouselResponse: HeroCarouselResponse, sortBar: String,
        sortBarGroup: String
    ): io.reactivex.Completable {
        val json = GsonProvider.getInstance().gson.toJson(heroCarouselResponse)
        editor.putString(
            HERO_CAROUSEL_SORT_KEY, "$sortBar|$sortBarGroup"
        ).apply()
        editor.putString(HERO_CAROUSEL_RESPONSE_KEY, json).apply()
        return io.reactivex.Completable.complete()
    }
}
