/*
 * Keeps page carousel responses as JSON strings in private SharedPreferences, one entry per
 * enrichment id under a key such as "PC-12". Loading returns null for a null id or a missing
 * entry.
 */
package `in`.zennobex.android.components.carousel

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.common.util.GsonProvider
import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel

object PageCarouselCache {
    private val sharedPreferences: SharedPreferences =
        HsApplication.getInstance()
            .getSharedPreferences("in.zennobex.android.carousel.preferences", Context.MODE_PRIVATE)
    /**
     * One editor is reused for every write, and apply commits asynchronously.
     */
    private val editor = sharedPreferences.edit()
    private val gson: Gson = GsonProvider.getInstance().gson

    private const val PAGE_CAROUSEL_KEY = "PC"

    /**
     * Removes every stored carousel in this preferences file.
     */
    fun clearAll(): Unit = editor.clear().apply()

    fun loadPageCarousel(enrichmentId: Int?): PageCarousel? = enrichmentId?.run {
        sharedPreferences.getString(
            "$PAGE_CAROUSEL_KEY-$enrichmentId", null
        )?.let { gson.fromJson(it, PageCarousel::class.java) }
    }

    fun savePageCarousel(enrichmentId: Int, pageCarouselResponse: PageCarousel) = editor.run {
        gson.toJson(pageCarouselResponse).let {
            putString("$PAGE_CAROUSEL_KEY-$enrichmentId", it).apply()
        }
    }
}
