/*
 * Shows a department's shop-by-age and shop-by-category sections for a department id passed in the
 * launching intent. onCreate reads the intent extras, sets up the toolbar and the horizontal age
 * list, observes the view model's department live data through DepartmentStateHandler, and fetches
 * only when online with a non-zero id. The public bind methods take a DepartmentResponse, fill the
 * adapters and reveal the matching sections. Age and category clicks add an entry to the
 * OrderAttributionHelper singleton before starting the deep-link intent, and onResume re-applies
 * the attribution captured at creation. The connectivity callbacks keep an offline flag so that a
 * reconnect can refetch.
 */
package `in`.zennobex.android.ui.department

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import dagger.hilt.android.AndroidEntryPoint
import `in`.zennobex.android.adapter.ItemSpacingDecoration
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.attribution.AttributionData
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.core.util.DisplayMetricsHelper
import `in`.zennobex.android.core.util.show
import `in`.zennobex.android.databinding.DepartmentCategoriesListingBinding
import `in`.zennobex.android.domain.model.department.Label
import `in`.zennobex.android.domain.model.department.ShopByAgeSection
import `in`.zennobex.android.domain.response.department.DepartmentResponse
import `in`.zennobex.android.presentation.viewmodel.department.DepartmentViewModel
import `in`.zennobex.android.ui.autocomplete.SearchAutocompleteActivity
import `in`.zennobex.android.util.DeepLinkHelper
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class DepartmentCategoriesListingActivity : DepartmentInjectableActivity() {
    lateinit var binding: DepartmentCategoriesListingBinding

    @Inject
    lateinit var displayMetricsHelper: DisplayMetricsHelper

    @Inject
    lateinit var logger: AppLogger

    private val departmentCategoryViewModel: DepartmentViewModel by viewModels()
    /**
     * Becomes 0 when the extra is absent, because getIntExtra defaults to 0, and a value of 0
     * skips every fetch in this class.
     */
    private var departmentId: Int? = null
    var fromScreen: String? = null
    var fromLocation: String? = null
    var departmentName: String? = null
    /**
     * Set by onDisconnected and read by onConnected, so a refetch happens only after an actual
     * disconnect.
     */
    private var isOffline = false
    /**
     * Set through setPlaceHolder and passed to search, which receives an empty string while it is
     * unset.
     */
    private var placeHolder: String? = null

    /**
     * Holds the helper's current attribution as it was in onCreate, before any click here adds an
     * entry.
     */
    private var localAttributionData: AttributionData? = null

    @Inject
    lateinit var ageSectionAdapter: ShopByAgeAdapter

    override fun onConnected() {
        if (isOffline) {
            if (isOnline()) {
                val id = departmentId
                if (id != null && id != 0) {
                    departmentCategoryViewModel.fetchDepartmentCategories(id)
                }
            }
            // Cleared even when isOnline() is still false, so no refetch happens until another
            // onDisconnected sets it again.
            isOffline = false
        }
    }

    override fun onDisconnected() {
        isOffline = true
        // Relies on binding, which onCreate sets, so this callback must not run before onCreate.
        showOffLineSnackBar(binding.categoriesLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        departmentId = intent.getIntExtra("departmentId", 0)
        fromScreen = intent.getStringExtra("FROM_SCREEN")
        fromLocation = intent.getStringExtra("from_location")
        departmentName = intent.getStringExtra("departmentName")
        binding = DepartmentCategoriesListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setTitle(null)
        }

        localAttributionData = OrderAttributionHelper.getInstance().currentAttributionData

        // Results of fetchDepartmentCategories, here and in onConnected, reach
        // DepartmentStateHandler while this activity is at least started.
        departmentCategoryViewModel.departmentCategoryLiveData.observe(this, DepartmentStateHandler(this))

        val id = departmentId
        if (isOnline() && id != null && id != 0) {
            departmentCategoryViewModel.fetchDepartmentCategories(id)
        }

        binding.editTextContainer.setOnClickListener { openSearch() }

        val horizontalLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.categoriesMain.ageSectionList.apply {
            // The value is 8 dp converted to pixels for the spacing decoration on the age list.
            val halfMargin = displayMetricsHelper.dpToPx(8)
            addItemDecoration(ItemSpacingDecoration(halfMargin, 0, true))
            layoutManager = horizontalLayoutManager
            adapter = ageSectionAdapter
        }
        ageSectionAdapter.setAgeClickHandler(AgeSectionClickHandler(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        // Home also falls through to the superclass, and its result is returned in every case.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a deep-linked screen, so the attribution
        // added by a click here is replaced by the snapshot.
        OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(localAttributionData)
    }

    private fun openSearch() {
        startActivity(
            SearchAutocompleteActivity.createIntent(
                context = this,
                id = departmentId ?: 0,
                fromScreen = fromScreen,
                fromLocation = fromLocation,
                placeHolder = placeHolder ?: "",
            )
        )
        AnalyticsHelper.trackSearchClicked(fromScreen, "Search box")
    }

    fun onAgeSectionClicked(section: ShopByAgeSection) {
        val intent = DeepLinkHelper.getDeepLinkIntent(
            this, section.deeplink, "", "", "", fromScreen, fromLocation, null
        )
        // Source and name are identical; for example, a label with h1 "2" and h2 "Years" gives
        // "SBA~2y", and a null label gives "SBA~".
        val attributionSource = "SBA~" + formatAgeLabel(section.label)
        val attributionName = "SBA~" + formatAgeLabel(section.label)
        OrderAttributionHelper.getInstance().addAttributionData(
            null, null, 0, attributionSource, null, attributionName, null, null, null, null
        )
        startActivity(intent)
    }

    fun setPlaceHolder(placeHolder: String?) {
        this.placeHolder = placeHolder
    }

    fun onCategoryClicked(deeplink: String?, category: Category?, subCategory: SubCategory?) {
        // A null deeplink does nothing, and no attribution is recorded.
        if (deeplink != null) {
            // The category name is a nullable String, so a null category or name is written as
            // "SBC~null".
            var attributionSource = "SBC~" + category?.name
            var attributionName = "SBC~" + category?.name
            // Both branches build the same intent, and only the attribution strings differ; for
            // example, category "Toys" with subcategory "Cars" gives "SBC~Toys~Cars".
            val intent: Intent?
            if (subCategory == null) {
                intent = DeepLinkHelper.getDeepLinkIntent(
                    this, deeplink, "", "", "", fromScreen, fromLocation, null
                )
            } else {
                attributionSource = attributionSource + "~" + subCategory.name
                attributionName = attributionName + "~" + subCategory.name
                intent = DeepLinkHelper.getDeepLinkIntent(
                    this, deeplink, "", "", "", fromScreen, fromLocation, null
                )
            }
            OrderAttributionHelper.getInstance().addAttributionData(
                null, null, 0, attributionSource, null, attributionName, null, null, null, null
            )
            startActivity(intent)
        }
    }

    // Short age key: h1 followed by "y" when h2 starts with "y", otherwise "m"
    private fun formatAgeLabel(label: Label?): String {
        return if (label == null) {
            ""
        } else {
            // Lowercasing with Locale.ROOT makes "Years" and "YEARS" both give "y"; any other
            // first letter, as in "Months" with h1 "6", gives "6m".
            val unit = label.h2.lowercase(Locale.ROOT)
            label.h1 + if (unit[0] == 'y') "y" else "m"
        }
    }

    fun bindAgeSections(response: DepartmentResponse) {
        val ageSection = response.shopByAge?.sections
        // When the sections are null or empty, the title and the list are never shown by this
        // method.
        if (!ageSection.isNullOrEmpty()) {
            ageSectionAdapter.setAgeList(ageSection)
            binding.categoriesMain.ageSectionTitle.show()
            binding.categoriesMain.ageSectionList.show()
        }
    }

    fun bindCategorySections(response: DepartmentResponse) {
        // Turns the response's nested sections into parcelable Category and SubCategory values,
        // and a null subsection list becomes an empty one.
        val categories =
            response.shopByCategory?.sections?.map { topLevelCategory ->
                val subs = topLevelCategory.sections.orEmpty()
                val subCategory =
                    subs.map { sub ->
                        SubCategory(
                            title = sub.title,
                            name = sub.name,
                            deeplink = sub.deeplink,
                            iconUrl = sub.iconUrl,
                        )
                    }
                Category(
                    iconUrl = topLevelCategory.iconUrl,
                    title = topLevelCategory.title,
                    name = topLevelCategory.name,
                    deeplink = topLevelCategory.deeplink,
                    sections = subCategory,
                )
            }
        // Null shopByCategory, null sections or an empty list skips the adapter setup and leaves
        // the section hidden.
        if (!categories.isNullOrEmpty()) {
            val groups =
                categories.map { category ->
                    CategoryGroup(category)
                }
            // A fresh adapter and a fresh click handler are built on each call, replacing any
            // earlier adapter on the view.
            val adapter =
                CategoryAdapter(groups).apply {
                    setItemClickHandler(CategoryClickHandler(this@DepartmentCategoriesListingActivity))
                    setOnGroupExpandCollapseListener(ExpandListener())
                }

            binding.categoriesMain.categoryListView.apply {
                setScrollingEnable(false)
                layoutManager = LinearLayoutManager(this@DepartmentCategoriesListingActivity)
                this.adapter = adapter
            }
            binding.categoriesMain.categorySectionTitle.show()
            binding.categoriesMain.categoryListView.show()
        }
    }

    /**
     * Declared inner so the posted task can reach the activity's binding.
     */
    inner class ExpandListener : GroupExpandCollapseListener {
        override fun onGroupCollapsed(group: ExpandableGroup<*>?) {}

        /**
         * The re-layout is posted to the main looper 300 ms later and still runs if the group has
         * collapsed again by then.
         */
        override fun onGroupExpanded(group: ExpandableGroup<*>?) {
            // Re-lays out the category list shortly after a group expands
            Handler(Looper.getMainLooper()).postDelayed(
                { binding.categoriesMain.categoryListView.requestLayout() },
                300L
            )
        }
    }

    /**
     * The extra keys must match the ones onCreate reads, and the empty-string defaults mean these
     * extras arrive non-null when launched through this factory.
     */
    companion object IntentFactory {
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            departmentId: Int,
            fromScreen: String = "",
            fromLocation: String = "",
            departmentName: String = "",
        ): Intent =
            Intent(context, DepartmentCategoriesListingActivity::class.java).apply {
                putExtra("departmentId", departmentId)
                putExtra("FROM_SCREEN", fromScreen)
                putExtra("from_location", fromLocation)
                putExtra("departmentName", departmentName)
            }
    }
}
