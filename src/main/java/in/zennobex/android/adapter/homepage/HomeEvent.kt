/*
 * Defines the closed set of events the home page views send out, each a data class carrying the
 * tapped or changed model. Every event except TabComponentAttached also carries a position.
 * Because the class is sealed, a when over HomeEvent can cover every case without an else branch,
 * and data classes make events with equal fields compare equal.
 */
package `in`.zennobex.android.adapter.homepage

import android.os.Bundle
import `in`.zennobex.android.api.model.TileImage
import `in`.zennobex.android.model.CustomTiles
import `in`.zennobex.android.model.SegmentDataModel
import `in`.zennobex.android.model.homepage.ComponentItem
import `in`.zennobex.android.model.homepage.Cta
import `in`.zennobex.android.model.homepage.CtaButton
import `in`.zennobex.android.model.homepage.TabItem
import `in`.zennobex.android.model.homepage.TabbedData

sealed class HomeEvent {
    /**
     * data defaults to null, so callers with no extra arguments can omit it.
     */
    data class OnButtonClick(val ctaButton: CtaButton, val position: Int, val data: Bundle? = null): HomeEvent()

    data class OnCTAClick(val ctaButton: Cta, val position: Int): HomeEvent()

    data class TabItemClicked(val tabItem: TabItem, val position: Int): HomeEvent()

    data class TabComponentAttached(val tabbedData: TabbedData) : HomeEvent()

    data class OnProductClicked(val item: ComponentItem?, val position: Int): HomeEvent()

    data class MomentsClicked(val segmentDataModel: SegmentDataModel, val position: Int, val tileImage: TileImage, val customTiles: CustomTiles): HomeEvent()

    data class OnItemUpdate(val position: Int): HomeEvent()
}
