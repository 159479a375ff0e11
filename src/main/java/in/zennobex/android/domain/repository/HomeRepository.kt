/*
 * Data source contract for the home page: callers pass request parameters and get the response
 * wrapped in a UiResult.
 */
package `in`.zennobex.android.domain.repository

import `in`.zennobex.android.api.response.HomePageResponse
import `in`.zennobex.android.components.base.UiResult

/**
 * getComponents is a suspend function; params feed the home page request.
 */
interface HomeRepository {
    suspend fun getComponents(params: Map<String, String>): UiResult<HomePageResponse>
}
