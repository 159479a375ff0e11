/*
 * Backs the PLP repository with one stored auto-show flag, so updatePlp writes that flag and
 * isPlpEnabled returns its current value.
 */
package `in`.zennobex.android.cache.impl.plp

import `in`.zennobex.android.cache.sharedpreferences.plp.AutoShowPreferences
import `in`.zennobex.android.data.repository.plp.PlpRepository

class GenieCache(private val geniePreferences: AutoShowPreferences
) : PlpRepository {

    override suspend fun updatePlp(showGenie: Boolean) {
        geniePreferences.setAutoShow(showGenie)
    }

    override suspend fun isPlpEnabled(): Boolean {
        return geniePreferences.getAutoShow()!!
    }
}
