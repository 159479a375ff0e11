/*
 * Binds a tabbed homepage section: a title image, a tab strip, the custom tiles of the initially
 * selected tab, and a CTA button. Selecting a tab only forwards a TabItemClicked event to the
 * adapter listener; bind does not rebind tiles on a tab change. A CTA click records order
 * attribution (plus landing-page attribution off the home page), tracks cta_button_clicked with a
 * property map, and then forwards OnButtonClick with a bundle naming the selected tab. Every
 * listener is reset on each bind and captures that bind's data.
 */
package `in`.zennobex.android.viewholders.homepage

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.adapter.homepage.HomeEvent
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.attribution.LPAttributionHelper
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.databinding.TabbedBinding
import `in`.zennobex.android.listener.HomepageItemListener
import `in`.zennobex.android.listener.homepage.TileActionListener
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.model.homepage.ExtraData
import `in`.zennobex.android.util.AppUtils
import java.util.LinkedHashMap

class TabbedViewHolder(
    private val binding: TabbedBinding,
    private val adapterListener: HomepageItemListener?,
    listener: TileActionListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created once per holder for the customTiles view and reused across binds.
     */
    private var customTileHelper = CustomTileHelper(binding.customTiles, listener)

    companion object {
        // @JvmField exposes this as a plain static field to Java callers.
        @JvmField
        val DEFAULT_TAB = 0
    }

    fun bind(pageComponent: PageComponent, sectionPosition: Int, extraData: ExtraData) {
        val tabbedData = pageComponent.tabbedData
        // With no tabbed data, nothing is rebound and the views keep their previous content and
        // listeners.
        if (tabbedData == null) return

        with(binding) {
            // Set up title image
            titleImage.setData(tabbedData.titleImage)

            // Set up tabs
            val tabComponent = tabs
            tabComponent.setData(tabbedData.tabs)
            // The lambda captures this bind's tabbedData, so the selected id is looked up in the
            // tabs that were last bound.
            tabComponent.setOnTabSelectedListener { selectedTabId ->
                // Find the newly selected tab data
                val newTabData = tabbedData.tabs?.find { it.id == selectedTabId }

                // An id that matches no tab sends no event.
                newTabData?.let { safeTabData ->
                    // Notify the adapter listener of the click event
                    adapterListener?.onHomepageItemClick(
                        HomeEvent.TabItemClicked(tabItem = safeTabData, position = this@TabbedViewHolder.getBindingAdapterPosition())
                    )
                }
            }

            // Set up initial content (custom tiles)
            val initialSelectedTab = tabbedData.tabs?.find { it.isSelected == true }
            // Only the first tab flagged isSelected has its tiles bound. If no tab is flagged,
            // tiles from an earlier bind stay as they are.
            initialSelectedTab?.let {
                customTileHelper.bind(pageComponent, it.customTiles, sectionPosition, extraData.fromHomePage)
            }

            // Set up CTA button
            ctaButtonContainer.apply {
                // Both margins are given in dp and converted to pixels before they are applied.
                setButtonMargins(ViewUtils.dpToPx(16), ViewUtils.dpToPx(8))
                setData(tabbedData.ctaButton)
                setButtonClickListener {
                    // A click does nothing when the section has no CTA button data.
                    tabbedData.ctaButton?.let { ctaButton ->
                        val tabName = tabbedData.name
                        val tabPosition = pageComponent.position
                        val selectedTabIndex = DEFAULT_TAB
                        val tracking = ctaButton.tracking

                        // A tracking value of "T" at position 4 gives "T-4", which serves as both
                        // the funnel key and the dynamic tracking value.
                        val funnelTracking = "$tracking-$tabPosition"

                        // --- Attribution Logic ---
                        if (extraData.fromHomePage) {
                            OrderAttributionHelper.getInstance().addAttributionData(
                                null,
                                tracking,
                                tabPosition,
                                funnelTracking,
                                null,
                                funnelTracking,
                                null,
                                null,
                                null,
                                null,
                                "CTA Button"
                            )
                        } else {
                            OrderAttributionHelper.getInstance().addAttributionData(
                                null,
                                null,
                                0,
                                null,
                                null,
                                extraData.funnelSection,
                                funnelTracking,
                                null,
                                null,
                                null,
                                "CTA Button"
                            )
                            // Landing-page attribution uses 1-based values: position 4 gives
                            // getSlicePosition(1, 5) and the position string "5".
                            LPAttributionHelper.addLPAttributionData(
                                AppUtils.getSlicePosition(1, tabPosition + 1),
                                ctaButton.type,
                                tabName,
                                (tabPosition + 1).toString(),
                                tracking,
                                extraData.landingPageName,
                                extraData.landingPageId
                            )
                        }

                        // --- Analytics Properties ---
                        val analyticsProperties: LinkedHashMap<String, Any?> = LinkedHashMap()
                        // Each key is added only when its value is non-null, so absent CTA fields
                        // are left out of the event.
                        ctaButton.actionType?.let { analyticsProperties["action"] = it }
                        ctaButton.actionUri?.let { analyticsProperties["action_uri"] = it }
                        ctaButton.actionValue?.let { analyticsProperties["tile_grid_id"] = it }
                        ctaButton.title?.let { analyticsProperties["cta_button_name"] = it }
                        // A negative position, such as one from an unset value, is left out.
                        if (tabPosition >= 0) analyticsProperties["position"] = tabPosition
                        if (!extraData.sortBar.isNullOrEmpty()) analyticsProperties["selected_sortbar"] = extraData.sortBar
                        if (!extraData.sortBarGroup.isNullOrEmpty()) analyticsProperties["selected_sortbar_group"] = extraData.sortBarGroup
                        // Unlike the keys above, selected_sort_by is always present, even when its
                        // value is null.
                        analyticsProperties["selected_sort_by"] = extraData.isSystemSelectedSort

                        AnalyticsHelper.trackEvent(
                            "cta_button_clicked", analyticsProperties, true, false
                        )

                        // --- Listener Logic ---
                        val selectedTabName = tabbedData.tabs?.find { it.isSelected == true }?.title
                        val eventBundle = Bundle().apply {
                            putString("SELECTED_TAB_NAME", selectedTabName)
                            putSerializable("EXTRA_DATA", extraData)
                        }
                        // The position is the binding adapter position at click time, not the
                        // value captured at bind time.
                        adapterListener?.onHomepageItemClick(
                            HomeEvent.OnButtonClick(
                                ctaButton = ctaButton,
                                position = this@TabbedViewHolder.getBindingAdapterPosition(),
                                data = eventBundle
                            )
                        )
                    }
                }
            }
        }
    }
}
