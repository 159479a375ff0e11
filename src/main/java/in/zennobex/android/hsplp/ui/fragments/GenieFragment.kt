/*
 * Shows one page of filter icons in a grid, built from a GeniePage read from the fragment
 * arguments and optionally split into titled sections. onViewCreated sets up the grid and adapter,
 * then flattens the sections into iconList. Clicks reach toggleIcon through
 * GenieIconClickListener, which flips selection on those shared items, refreshes changed rows,
 * notifies the parent's GenieViewModel and sends an analytics event. toggleIcon needs
 * filterAdapter, so it works only after onViewCreated.
 */
package `in`.zennobex.android.hsplp.ui.fragments

import `in`.zennobex.android.components.util.AnalyticsEvent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.hsplp.R
import androidx.databinding.DataBindingUtil
import `in`.zennobex.android.hsplp.databinding.HeaderListBinding
import `in`.zennobex.android.hsplp.ui.viewmodel.onFilterItemClick
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GenieHeader
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GenieIcon
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GenieItem
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GeniePage
import `in`.zennobex.android.hsplp.ui.adapter.GenieAdapter
import `in`.zennobex.android.hsplp.ui.enums.SelectionMode
import `in`.zennobex.android.hsplp.ui.helpers.GridSpacingItemDecoration
import `in`.zennobex.android.hsplp.ui.viewmodel.GenieViewModel

internal class GenieFragment : Fragment() {

    /**
     * Scoped to the parent fragment, so every page under one parent shares a GenieViewModel;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val parentViewModel: GenieViewModel
            by viewModels(ownerProducer = { requireParentFragment() })

    private lateinit var binding: HeaderListBinding

    private var geniePage: GeniePage? = null

    private val iconList: MutableList<GenieItem> = mutableListOf() //Either header or icon
    internal lateinit var filterAdapter: GenieAdapter

    companion object {
        private const val GENIE_PAGE = "GENIE_PAGE"

        internal fun toggleIcon(
            genieFragment: GenieFragment,
            icon: GenieIcon,
            position: Int
        ) {
            // Compared as text against enum names; a null config gives "null", which matches
            // neither name.
            val selectionType =
                genieFragment.geniePage?.uiConfig?.selectionType.toString()

            // Headers are skipped, and index is used as the row to refresh, relying on the adapter
            // listing items in iconList order.
            genieFragment.iconList.forEachIndexed { index, item ->
                if (item is GenieIcon) {
                    // Single select flips the tapped icon, so a second tap clears it, and clears
                    // any other selected icon, refreshing only rows whose flag changed.
                    if (selectionType == SelectionMode.SINGLE_SELECT.name) {
                        if (item.id == icon.id) {
                            item.isSelected =
                                !(item.isSelected ?: false)
                            genieFragment.filterAdapter.notifyItemChanged(index)
                        } else {
                            if (item.isSelected == true) {
                                item.isSelected = false
                                genieFragment.filterAdapter.notifyItemChanged(index)
                            }
                        }
                    } else { //Multi-Select
                        // Multi-select flips only the tapped icon and leaves the rest unchanged.
                        if (item.id == icon.id) {
                            item.isSelected =
                                !(item.isSelected ?: false)
                            genieFragment.filterAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }

            // Only an exact MULTI_SELECT match is reported as multi-select; any other value, null
            // included, is sent as SINGLE_SELECT.
            genieFragment.parentViewModel.onFilterItemClick(
                position = position,
                item = icon,
                filterType =
                    if (selectionType == SelectionMode.MULTI_SELECT.name) {
                        SelectionMode.MULTI_SELECT
                    } else {
                        SelectionMode.SINGLE_SELECT
                    }
            )

            EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("plp_genie_filter_clicked", mapOf(
                    "category" to genieFragment.geniePage?.pageType.toString(),
                    "filter_name" to icon.iconTitle.toString()
                ), true, false))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no key, geniePage stays null, giving an empty three-column grid
        // with the header hidden.
        arguments?.let {
            geniePage = if (it.containsKey(GENIE_PAGE)) {
                // The typed getParcelable overload exists from TIRAMISU on; older releases use the
                // deprecated untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(GENIE_PAGE, GeniePage::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(GENIE_PAGE)
                }
            } else null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_genie_page,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null page number becomes 0, so the header shows only when the page number is exactly
        // 1.
        val pageNumber = geniePage?.pageNumber.unboxOrZero()

        if (pageNumber == 1) {
            binding.headerLayout.isVisible = true
        } else {
            binding.headerLayout.isVisible = false
        }

        val columns = geniePage?.uiConfig?.columns ?: 3

        val gridLayoutManager = GridLayoutManager(context, columns, RecyclerView.VERTICAL, false)
        // Headers take the full row width so each section title sits on its own line.
        gridLayoutManager.spanSizeLookup = GenieSpanSizeLookup(this, columns)

        // Up to three columns get wider gaps, e.g. 3 columns use dp28 spacing and a dp16 top
        // margin, while 4 or more use dp18 and dp6.
        val itemDecoration = if (columns < 4) {
            GridSpacingItemDecoration(
                spacing = resources.getDimensionPixelSize(R.dimen.dp28),
                topFirstRowMargin = resources.getDimensionPixelSize(R.dimen.dp16)
            )
        } else {
            GridSpacingItemDecoration(
                spacing = resources.getDimensionPixelSize(R.dimen.dp18),
                topFirstRowMargin = resources.getDimensionPixelSize(R.dimen.dp6)
            )
        }

        filterAdapter = GenieAdapter(
            itemListener = GenieIconClickListener(
                this,
                pageNumber
            )
        )

        binding.recyclerView.apply {
            addItemDecoration(itemDecoration)
            setHasFixedSize(true)
            // With no animator, rows refreshed by toggleIcon redraw without a change animation.
            itemAnimator = null
            layoutManager = gridLayoutManager
            adapter = filterAdapter
        }

        // iconList outlives the view, so it is emptied in case onViewCreated runs again, which
        // would otherwise duplicate entries.
        iconList.clear()
        geniePage?.sections?.let { sectionList ->
            //Repeat Sections
            if (sectionList.size > 1) {
                // Each section gets a header before its icons, e.g. sections of 3 and 2 icons give
                // 7 entries.
                sectionList.forEach { section ->
                    val genieHeader = GenieHeader(title = section.sectionTitle.toString())
                    iconList.add(genieHeader)

                    val icons = section.icons ?: listOf()
                    iconList.addAll(icons)
                }

            } else if (sectionList.isNotEmpty()) {
                // A single section shows its icons with no header; an empty list adds nothing.
                val icons = sectionList[0].icons ?: listOf()
                iconList.addAll(icons)
            }
        }

        filterAdapter.updateItems(iconList)
        binding.title.text = geniePage?.pageTitle
    }
}
