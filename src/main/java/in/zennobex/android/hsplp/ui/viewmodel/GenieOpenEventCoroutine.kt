/*
 * Builds and sends the "plp_genie_opened" analytics event. The event carries the mode, the page
 * type of the last page as "first_screen", and the preselected defaults of the first three pages.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import `in`.zennobex.android.components.util.AnalyticsEvent
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import `in`.zennobex.android.components.observers.EventHub
import kotlinx.coroutines.launch

internal fun GenieViewModel.sendGenieOpenEvent() {
    viewModelScope.launch {
        val defaultCTAs = getQueryParamsUseCase.buildFilterSummary(
            pageStates, pages.value.first
        ).second
        val destination = getPageAt(pages.value.first.size - 1)?.pageType
        val params = linkedMapOf<String, String?>(
            "mode" to mode.value,
            "first_screen" to destination.toString()
        )

        pages.value.first.forEachIndexed { index, geniePage ->
            val key = geniePage.pageType
            // Defaults are looked up by the page type's string form in the second part of
            // buildFilterSummary, and are written as Gson JSON, or "NA" when null or empty.
            val value = defaultCTAs[key.toString()]
            val jsonValue = if (value == null || value.isEmpty()) "NA" else Gson().toJson(value)
            // Only indexes 0 to 2 map to keys, so later pages are ignored.
            when (index) {
                0 -> params["preselected_sort"] = jsonValue
                1 -> params["preselected_sub_cat"] = jsonValue
                2 -> params["preselected_PT"] = jsonValue
            }
        }

        val requiredKeys = listOf(
            "preselected_sort",
            "preselected_sub_cat",
            "preselected_PT"
        )
        // Both branches add "NA" only for missing keys, so the event always carries all three.
        requiredKeys.forEach { key ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                params.putIfAbsent(key, "NA")
            } else {
                if (!params.containsKey(key)) {
                    params[key] = "NA"
                }
            }
        }

        EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("plp_genie_opened", params.mapValues { it.value ?: "NA" }, true, false))
    }
}
