/*
 * Shows the product-list filter screen: a section list beside the content of the selected section,
 * with actions to apply or clear filters. onCreate takes the PlpFilter and the base query
 * parameters from the intent, restores any passed selections into the shared FilterSelectionHelper
 * singleton and builds both fragments on the first section. Switching sections with pending
 * changes, or a position change, calls fetchFilteredProducts, which merges the helper's query
 * parameters with the base parameters and starts viewModel.loadFilters. The filters and uiState
 * LiveData then route back to applyFilterData and applyLoadedState, which reselect a section using
 * the positions fetchFilteredProducts stored and push the new lists into the fragments. Apply,
 * home and back each clear the helper's selections.
 */
package `in`.zennobex.android.plpfilters.ui.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import `in`.zennobex.android.plpfilters.ui.viewmodels.loadFilters
import `in`.zennobex.android.common.listeners.LoadCallback
import `in`.zennobex.android.components.R as ComponentsR
import `in`.zennobex.android.components.base.BaseUiState
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.components.util.AnimatorEndListener
import `in`.zennobex.android.components.util.AppUtils
import `in`.zennobex.android.components.util.ConnectionChangeReceiver
import `in`.zennobex.android.features.R
import `in`.zennobex.android.features.databinding.FiltersActivityBinding
import `in`.zennobex.android.plpfilters.domain.model.PlpFilter
import `in`.zennobex.android.plpfilters.ui.fragments.FilterContentFragment
import `in`.zennobex.android.plpfilters.ui.fragments.FilterSectionsFragment
import `in`.zennobex.android.plpfilters.ui.helpers.FilterSelectionHelper
import `in`.zennobex.android.plpfilters.ui.listeners.PositionListener
import `in`.zennobex.android.plpfilters.ui.listeners.SectionSelectionListener
import `in`.zennobex.android.plpfilters.ui.viewmodels.PlpFilterViewModel

/**
 * Listens to both fragments' section and position events, to connection changes and to the
 * selection helper. The static companion functions do the observer work on an activity passed in.
 */
class FiltersActivity : BaseFiltersActivity(), SectionSelectionListener, PositionListener, LoadCallback,
    FilterSelectionHelper.FilterSelectionListener {

    /**
     * Both fragments stay null when the intent carries no sections, because onCreate creates them
     * only when there is at least one.
     */
    private var mSectionFragment: FilterSectionsFragment? = null
    private var mContentFragment: FilterContentFragment? = null

    private lateinit var binding: FiltersActivityBinding
    /**
     * The filter tree on screen. It is set from the intent and then replaced by each loaded
     * PlpFilter in applyFilterData.
     */
    private var filterSectionData: PlpFilter? = null

    private lateinit var viewModel: PlpFilterViewModel

    private var clearAllItem: MenuItem? = null
    private lateinit var clearAllEnabled: TextView
    private lateinit var clearAllDisabled: TextView
    /**
     * Rebuilt on each clear-all from the helper's lists and counts. It is returned under
     * CLEAR_PARAMS when applying with nothing selected.
     */
    private var filterSegment: HashMap<String, Any?> = HashMap()
    /**
     * Remembers the clear-all state, so a menu created after setClearAllEnabled still shows it.
     */
    private var isClearAllEnabled: Boolean = false
    /**
     * True when the caller passed at least one selected filter. It decides whether an empty apply
     * still sets a result.
     */
    private var hasSelectedFilters: Boolean = false

    /**
     * -1 means no section. fetchFilteredProducts stores both positions before a load; when results
     * arrive, applyLoadedState reads the old one and applyFilterData the new one.
     */
    private var oldAdapterPosition: Int = -1
    private var newAdapterPosition: Int = -1

    /**
     * Query parameters from the caller, added to every filter request beneath the selected
     * filters.
     */
    private var baseParams: Map<String, Any?> = emptyMap()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.filters_activity)


        // Pad the container by the status bar height
        val statusBarHeight: Int = `in`.zennobex.android.util.AppUtils.getStatusBarHeight(this)
        binding.container.setPadding(0, statusBarHeight, 0, 0)


        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setTitle("Filter")

        viewModel = ViewModelProvider(this).get(PlpFilterViewModel::class.java)
        // Loaded filters and load state arrive separately, and each handler reselects a section on
        // its own.
        viewModel.filters.observe(this) { applyFilterData(this, it) }
        viewModel.uiState.observe(this) { applyLoadedState(this, it) }

        (binding.toolbar.getChildAt(0) as TextView).typeface =
            Typeface.createFromAsset(assets, getString(R.string.averta_semibold))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        binding.applyButton.setOnClickListener { applyFilters(this) }


        binding.filterContainer.viewTreeObserver.addOnPreDrawListener(FiltersPreDrawListener(this))

        FilterSelectionHelper.getInstance().setListener(this)

        // Get the parameters passed.
        if (intent != null) {
            if (intent.getSerializableExtra(BASE_PARAMS) != null) {
                baseParams = intent.getSerializableExtra(BASE_PARAMS) as Map<String, Any?>
            }
            val data = intent.extras!!.get(FILTERS_DATA)
            if (data != null && data is PlpFilter) {
                filterSectionData = data
                // A missing or empty selectedFilters list counts as no selection.
                if ((filterSectionData!!.selectedFilters?.size ?: 0) > 0) {
                    hasSelectedFilters = true
                }
            }
        }

        if (filterSectionData != null) {
            // Restore the filter selections passed in.
            FilterSelectionHelper.getInstance()
                .restoreParams(filterSectionData!!.selectedFilters)
        }

        // Initialize the fragments.
        if (filterSectionData != null && filterSectionData!!.filterSection != null
            && filterSectionData!!.filterSection!!.size > 0
        ) {
            // The first section starts selected and is the one shown in the content pane.
            filterSectionData!!.filterSection!![0].isSelected = true
            val getFiltersData = filterSectionData
            val sectionFragment = FilterSectionsFragment()
            val sectionsArguments = Bundle()
            // The sections fragment receives the whole PlpFilter, while the content fragment
            // receives only the first section.
            sectionsArguments.putSerializable("sections_data", getFiltersData)
            sectionFragment.arguments = sectionsArguments
            mSectionFragment = sectionFragment

            val getSectionData = filterSectionData!!.filterSection!![0]
            val contentFragment = FilterContentFragment()
            val arguments = Bundle()
            arguments.putSerializable("content_data", getSectionData)
            contentFragment.arguments = arguments
            mContentFragment = contentFragment

            supportFragmentManager
                .beginTransaction()
                .replace(R.id.filter_sections, sectionFragment)
                .replace(R.id.filters_content, contentFragment)
                .commit()
        }

        binding.shadow.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter_clear_all, menu)


        clearAllItem = menu.findItem(R.id.filter_clear)


        clearAllEnabled =
            clearAllItem!!.actionView!!.findViewById<TextView>(R.id.clear_all_enabled)!!
        clearAllDisabled =
            clearAllItem!!.actionView!!.findViewById<TextView>(R.id.clear_all_disabled)!!

        // The item uses a custom action view, so its clicks go through onClearAllClicked, which
        // re-enters onOptionsItemSelected with this item.
        clearAllItem!!.actionView!!.setOnClickListener { onClearAllClicked(this) }

        // setClearAllEnabled may run before the menu exists; the stored flag brings the new views
        // to that state.
        if (isClearAllEnabled) {
            isClearAllEnabled = true
            if (clearAllItem != null) {
                clearAllItem!!.isEnabled = true
                clearAllDisabled.visibility = View.GONE
                clearAllEnabled.visibility = View.VISIBLE
            }
        } else {
            disableClearAll()
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.filter_clear) {

            // The clear-all payload is built afresh from the selections on the current filter
            // data, before the selections are cleared below.
            filterSegment.clear()
            if (filterSectionData != null && filterSectionData!!.selectedFilters != null && filterSectionData!!.selectedFilters!!.size > 0) {
                FilterSelectionHelper.getInstance()
                    .updateSegmentEvents(filterSectionData!!.selectedFilters!!)
                FilterSelectionHelper.getInstance()
                    .updateFilterAttributes(filterSectionData!!.selectedFilters!!)
                FilterSelectionHelper.getInstance()
                    .updateFilterSections(filterSectionData!!.selectedFilters!!)
                FilterSelectionHelper.getInstance()
                    .updateFilterSectionCount(filterSectionData!!.selectedFilters!!)
                FilterSelectionHelper.getInstance()
                    .updateFilterAttributeCount(filterSectionData!!.selectedFilters!!)
            }

            // Only non-empty lists and positive counts enter the payload, so a clear with nothing
            // selected leaves the map empty.
            if (FilterSelectionHelper.getInstance().segmentEventList != null && FilterSelectionHelper.getInstance().segmentEventList.size > 0) {
                filterSegment.putAll(FilterSelectionHelper.getInstance().segmentEventList)
            }
            if (FilterSelectionHelper.getInstance().filterSections != null && FilterSelectionHelper.getInstance().filterSections.size > 0) {
                filterSegment["filter_section"] =
                    FilterSelectionHelper.getInstance().filterSections
            }
            if (FilterSelectionHelper.getInstance().filterSectionCount > 0) {
                filterSegment["filter_section_count"] =
                    FilterSelectionHelper.getInstance().filterSectionCount
            }
            if (FilterSelectionHelper.getInstance().filterAttributes != null && FilterSelectionHelper.getInstance().filterAttributes.size > 0) {
                filterSegment["filter_attribute"] =
                    FilterSelectionHelper.getInstance().filterAttributes
            }
            if (FilterSelectionHelper.getInstance().filterAttributeCount > 0) {
                filterSegment["filter_attribute_count"] =
                    FilterSelectionHelper.getInstance().filterAttributeCount
            }


            // When clearSelections returns true, the filters are reloaded with both positions at
            // -1, so the sections fall back to the first one after loading. Otherwise the content
            // fragment only redraws.
            if (FilterSelectionHelper.getInstance().clearSelections()) {
                fetchFilteredProducts(-1, -1)
            } else {
                if (mContentFragment != null) {
                    mContentFragment!!.notifyContentChanged()
                }
            }
        }

        // Close the filter menu.
        if (id == android.R.id.home) {
            // Reset filter selections.
            FilterSelectionHelper.getInstance().clearSelections()
            // The keyboard is hidden before the slide-out starts.
            if (currentFocus != null) {
                val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
            animateOutAndFinish()
        }

        // Every item, including the two handled above, still goes on to the superclass.
        return super.onOptionsItemSelected(item)
    }

    public override fun onResume() {
        super.onResume()
        // The listener is registered only while the activity is resumed; onPause removes it.
        ConnectionChangeReceiver.registerListener(this)
    }

    public override fun onPause() {
        super.onPause()
        ConnectionChangeReceiver.unregisterListener(this)
    }

    override fun onDestroy() {
        // Drops the singleton's reference to this activity before the activity is destroyed.
        FilterSelectionHelper.getInstance().setListener(null)
        super.onDestroy()
    }

    /**
     * With pending changes, the new selection is committed and the filters are reloaded, and the
     * loaded data picks the section. Without pending changes, the section is switched locally.
     * Out-of-range positions are skipped, so an old position of -1 just selects the new section.
     */
    override fun onSectionSelected(newPosition: Int, oldPosition: Int) {

        if (FilterSelectionHelper.getInstance().hasChanges()) {
            FilterSelectionHelper.getInstance().commitNewParams()
            fetchFilteredProducts(newPosition, oldPosition)
        } else {
            if (oldPosition >= 0 && oldPosition < filterSectionData!!.filterSection!!.size) {
                filterSectionData!!.filterSection!![oldPosition].isSelected = false
            }
            if (newPosition >= 0 && newPosition < filterSectionData!!.filterSection!!.size) {
                filterSectionData!!.filterSection!![newPosition].isSelected = true
                mSectionFragment!!.refreshSections()
                mContentFragment!!.setSectionData(
                    filterSectionData!!.filterSection!![newPosition],
                    newPosition
                )
            }
        }

        // Hides the keyboard on every section change, whichever branch ran.
        AppUtils.hideKeyboard(binding.sections)
    }

    override fun onPositionChanged(position: Int) {
        // Passes the same value for both positions, so the current section stays selected when the
        // reload finishes.
        fetchFilteredProducts(position, position)
    }

    /**
     * Get the filters for the next level.
     * @param newAdapterPosition : Position of the currently selected section.
     * @param oldAdapterPosition : Position of the previously selected section.
     */
    fun fetchFilteredProducts(newAdapterPosition: Int, oldAdapterPosition: Int) {
        binding.progressContainer.visibility = View.VISIBLE
        // The positions are stored before the network check, so an offline attempt still
        // overwrites them.
        this.oldAdapterPosition = oldAdapterPosition
        this.newAdapterPosition = newAdapterPosition

        // Example: selections {brand: a} with base {brand: b, q: c} give {brand: a, q: c}.
        val params: MutableMap<String, Any?> = HashMap()
        // Add any selected filters.
        params.putAll(FilterSelectionHelper.getInstance().toQueryParams() as Map<String, Any?>)
        // Base parameters never override a selected filter.
        for ((key, value) in baseParams.entries) {
            if (!params.containsKey(key)) {
                params[key] = value
            }
        }

        // When offline, a snackbar is shown, the spinner is hidden and no request is made.
        if (!AppUtils.isNetworkConnected(this)) {
            if (!AppUtils.isNetworkConnected(this)) {
                ToastUtils.showSnackbarIfAllowed(
                    this,
                    1,
                    getString(ComponentsR.string.no_internet_alert_toast)
                )
            }
            binding.progressContainer.visibility = View.GONE
            return
        }

        // The load runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch { viewModel.loadFilters(params) }
    }


    /**
     * Slides the container down by its own measured height while fading the filter area. The
     * activity finishes only when the animation ends, so the screen stays until then.
     */
    fun animateOutAndFinish() {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    binding.container,
                    View.TRANSLATION_Y,
                    0f,
                    binding.container.measuredHeight.toFloat()
                ),
                ObjectAnimator.ofFloat(binding.filterContainer, View.ALPHA, 1f, 0f)
            )
            addListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animation: Animator) {
                    finish()
                }
            })
            start()
        }
    }

    companion object {
        private const val TAG = "FiltersActivity"


        private const val REQUEST_TOAST_PERMISSION = 6000
        private const val BASE_PARAMS = "base_params"
        private const val FILTERS_DATA = "filters_data"

        /**
         * Returns the chosen filters to the caller and closes the screen.
         */
        @JvmStatic
        fun applyFilters(activity: FiltersActivity) {
            // Commits before reading the query parameters, and clears the helper only after both
            // maps have been copied.
            FilterSelectionHelper.getInstance().commitNewParams()
            val map = FilterSelectionHelper.getInstance().toQueryParams()
            val intent = Intent()
            intent.putExtra("IS_FROM_FILTER", true)
            // With any selection, result 1005 carries FILTER_PARAMS. With none, CLEAR_PARAMS
            // carries the clear-all payload, and 1005 is set only if the screen opened with
            // selections; otherwise no result is set.
            if (map.size > 0) {
                // clone gives a separate HashMap, so later clearing of the helper or filterSegment
                // does not change the extra.
                intent.putExtra("FILTER_PARAMS", map.clone() as HashMap<*, *>)
                activity.setResult(1005, intent)
            } else {
                intent.putExtra("CLEAR_PARAMS", activity.filterSegment.clone() as HashMap<*, *>)
                if (activity.hasSelectedFilters) {
                    activity.setResult(1005, intent)
                }
            }
            FilterSelectionHelper.getInstance().clearSelections()
            activity.animateOutAndFinish()
        }

        @JvmStatic
        fun applyLoadedState(activity: FiltersActivity, state: BaseUiState) {
            // Loading shows the spinner. Success hides it and reselects a section, while an error
            // only hides it.
            if (state.isLoading) {
                activity.binding.progressContainer.visibility = View.VISIBLE
            } else if (state.errorMessage == null) {
                activity.binding.progressContainer.visibility = View.GONE
                val filterSectionData = activity.filterSectionData
                if (filterSectionData != null && filterSectionData.filterSection != null) {
                    val size = filterSectionData.filterSection!!.size
                    // The previous section is reselected only when it is a real index in this
                    // list. For example, old 3 with 5 sections reselects section 3, while old -1
                    // or 7 falls through to section 0. The list used is the one currently
                    // stored on the activity.
                    val oldAdapterPosition = activity.oldAdapterPosition
                    // Keep the previously selected section if it still exists.
                    if (size > oldAdapterPosition && oldAdapterPosition != -1) {
                        filterSectionData.filterSection!![oldAdapterPosition].isSelected = true
                        activity.mContentFragment!!.setSectionData(
                            filterSectionData.filterSection!![oldAdapterPosition],
                            oldAdapterPosition
                        )
                        activity.mSectionFragment!!.setSectionsList(filterSectionData)
                        return
                    }
                }
                // Fallback: mark section 0 as selected and show it.
                if (filterSectionData != null && filterSectionData.filterSection != null
                    && filterSectionData.filterSection!!.size > 0
                ) {
                    filterSectionData.filterSection!![0].isSelected = true
                    activity.mContentFragment!!.setSectionData(filterSectionData.filterSection!![0], 0)
                    activity.mSectionFragment!!.setSectionsList(filterSectionData)
                }
            } else {
                activity.binding.progressContainer.visibility = View.GONE
            }
        }

        @JvmStatic
        fun onClearAllClicked(activity: FiltersActivity) {
            // Sends the action-view click through the normal menu handling.
            activity.onOptionsItemSelected(activity.clearAllItem!!)
        }

        @JvmStatic
        fun applyFilterData(activity: FiltersActivity, filter: PlpFilter?) {
            // The spinner is hidden even when the filter or its sections are null; in that case
            // nothing else changes.
            activity.binding.progressContainer.visibility = View.GONE
            if (filter != null && filter.filterSection != null) {
                val filterSection = filter.filterSection!!
                activity.filterSectionData = filter
                // The name is read from the new list at the stored position. For example, position
                // 2 with five sections takes the name at index 2, while -1 or 7 gives a null name.
                val newAdapterPosition = activity.newAdapterPosition
                val selectedName =
                    if (newAdapterPosition >= 0 && newAdapterPosition < filterSection.size)
                        filterSection[activity.newAdapterPosition].name else null
                val selectedFilters = filter.selectedFilters
                // The loaded selectedFilters are restored into the helper before the fragments are
                // refreshed.
                FilterSelectionHelper.getInstance().restoreParams(selectedFilters)
                // Reselect the section with the same name, or the first one.
                var index = 0
                for (i in filterSection.indices) {
                    if (filterSection[i].name.equals(selectedName, ignoreCase = true)) {
                        index = i
                        break
                    }
                }
                if (index >= 0 && index < filterSection.size) {
                    filterSection[index].isSelected = true
                    activity.mContentFragment!!.setSectionData(filterSection[index], index)
                } else if (!filterSection.isEmpty()) {
                    filterSection[0].isSelected = true
                    activity.mContentFragment!!.setSectionData(filterSection[0], 0)
                }
                // The section list is refreshed last, after the selected flag has been set.
                activity.mSectionFragment!!.setSectionsList(filter)
            }
        }

        @JvmStatic
        fun getBinding(filtersActivity: FiltersActivity): FiltersActivityBinding {
            return filtersActivity.binding
        }

        @JvmStatic
        fun createIntent(
            context: Activity,
            filtersData: PlpFilter?,
            baseParams: HashMap<String, Any?>?
        ): Intent {
            // The keys match those onCreate reads. A null baseParams reads back as null, so
            // onCreate keeps its empty default.
            return Intent(context, FiltersActivity::class.java).apply {
                putExtra(FILTERS_DATA, filtersData)
                putExtra(BASE_PARAMS, baseParams)
            }
        }

    }


    /**
     * Enabling also enables the apply button; disabling leaves the button unchanged. The menu
     * views change only once the menu exists.
     */
    fun setClearAllEnabled(enabled: Boolean) {
        if (enabled) {
            binding.applyButton.isEnabled = true
            isClearAllEnabled = true
            if (clearAllItem != null) {
                clearAllItem!!.isEnabled = true
                clearAllDisabled.visibility = View.GONE
                clearAllEnabled.visibility = View.VISIBLE
            }
        } else {
            disableClearAll()
        }
    }

    /**
     * The views are switched only when the item is currently enabled, so repeated calls do nothing
     * further.
     */
    fun disableClearAll() {
        isClearAllEnabled = false
        if (clearAllItem != null && clearAllItem!!.isEnabled) {
            clearAllItem!!.isEnabled = false
            clearAllDisabled.visibility = View.VISIBLE
            clearAllEnabled.visibility = View.GONE
        }
    }

    override fun onLoadStarted() {
        // no-op
    }

    /**
     * When called as a LoadCallback, this always shows the no-internet toast.
     */
    override fun onLoadFinished() {
        ToastUtils.showNoInternetToast(applicationContext)
    }


    /**
     * Back finishes without the slide-out animation. It then clears the helper's selections and
     * hides the keyboard, as the home button does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        FilterSelectionHelper.getInstance().clearSelections()
        if (currentFocus != null) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}
