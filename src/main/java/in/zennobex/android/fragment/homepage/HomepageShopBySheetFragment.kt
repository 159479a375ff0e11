/*
 * Shows a sheet of page components grouped under tabs, chosen by a sheet id passed in the fragment
 * arguments. onCreate reads those arguments and initializes the view model, inflateContent binds
 * the layout to that view model, and onViewCreated builds the adapter, attaches it to the list and
 * starts two collectors, one feeding the tab strip and one feeding the adapter's items. Tab
 * selections and the empty-view tap go back to the view model through selectTab, and adapter
 * events are routed to the companion's handleEvent. Because collectionsAdapter and binding are
 * lateinit, they must be set before any event or emission reaches the companion helpers.
 */
package `in`.zennobex.android.fragment.homepage

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.parent.BottombarNavigationActivity
import `in`.zennobex.android.adapter.homepage.CollectionsAdapter
import `in`.zennobex.android.adapter.homepage.HomeEvent
import `in`.zennobex.android.common.util.ScreenIdGenerator
import `in`.zennobex.android.core.util.CtrStore
import `in`.zennobex.android.databinding.BaseHomeComponentBinding
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.model.homepage.ExtraData
import `in`.zennobex.android.model.homepage.TabBase
import `in`.zennobex.android.model.homepage.ShopByData
import `in`.zennobex.android.util.collectIfNotNull
import `in`.zennobex.android.viewmodel.homepage.ShopBySheetViewModel
import `in`.zennobex.android.viewmodel.homepage.factory.ShopByDataViewModelFactory
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomepageShopBySheetFragment : HiltHomepageShopBySheetFragment() {

    @Inject
    lateinit var shopByVMFactory: ShopByDataViewModelFactory
    /**
     * Built lazily by the injected factory, so it must not be read before injection has run;
     * onCreate is the first place here that reads it.
     */
    val shopByViewModel: ShopBySheetViewModel by viewModels { shopByVMFactory }


    private lateinit var binding: BaseHomeComponentBinding
    private lateinit var collectionsAdapter: CollectionsAdapter
    /**
     * Stays empty until onViewCreated generates a fresh id, so each view creation gets its own id.
     */
    private var screenId: String = ""
    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) {
            // Inflating with attachToParent true adds the view to container directly, and setting
            // lifecycleOwner lets the layout's bound values follow the view model.
            binding  =
                BaseHomeComponentBinding.inflate(
                    inflater,
                    container,
                    true
                ).apply {
                    lifecycleOwner = this@HomepageShopBySheetFragment
                    homepageViewModel = shopByViewModel
                }
    }
    companion object {
        private const val SHEET_ID = "SHEET_ID"
        private const val SELECTED_TAB_NAME = "SELECTED_TAB_NAME"
        private const val EXTRA_DATA = "EXTRA_DATA"

        /**
         * Reads fragment.collectionsAdapter, so it may only run after onViewCreated has created
         * the adapter.
         */
        fun handleEvent(fragment: HomepageShopBySheetFragment, event: HomeEvent) {
            when (event) {
                is HomeEvent.TabItemClicked -> {
                    val position = event.position
                    val component =
                        fragment.collectionsAdapter.items[position] as PageComponent
                    component.selectTab(event.tabItem)
                    // Rebinds only this row so the newly selected tab shows without redrawing the
                    // whole list.
                    fragment.collectionsAdapter.notifyItemChanged(position)
                }

                is HomeEvent.OnButtonClick -> {

                    val ctaButton = event.ctaButton
                    fragment.collectionsAdapter.openDeepLink(
                        fragment.requireContext(),
                        ctaButton.id,
                        ctaButton.actionUri,
                        ctaButton.actionType,
                        ctaButton.tracking, null
                    )

                }

                is HomeEvent.MomentsClicked -> {
                    val dataModelSegment = event.segmentDataModel
                    val position = event.position
                    val activity = fragment.requireActivity()
                    // Only a BottombarNavigationActivity can switch to the segment, but the sheet
                    // is dismissed in every case.
                    if (activity is BottombarNavigationActivity) {
                        activity.selectTabWithSegment(dataModelSegment, position)
                    }
                    // Unlike dismiss, this does not throw if the host's state has already been
                    // saved.
                    fragment.dismissAllowingStateLoss()

                }

                else -> {}
            }
        }
        private fun getBinding(fragment: HomepageShopBySheetFragment) = fragment.binding
        private fun getCollectionsAdapter(fragment: HomepageShopBySheetFragment) = fragment.collectionsAdapter
        fun updateTabs(fragment : HomepageShopBySheetFragment,data:List<TabBase>?) {
            // A null or empty list leaves the current tabs untouched.
            if (!data.isNullOrEmpty()){
                val tabComponent = getBinding(fragment).tabComponent
                tabComponent.setData(data)
                // The listener is replaced on each emission; scrolling to position 0 first makes
                // the newly selected tab's list start at the top.
                tabComponent.setOnTabSelectedListener { tabPosition ->
                    getBinding(fragment).itemsRecyclerView.scrollToPosition(0)
                    fragment.shopByViewModel.selectTab(tabPosition.toInt())
                }
            }

        }




    }

    //initialize the viewmodel with the sheetId
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //load data  based on the sheet id
        val sheetId = arguments?.getString(SHEET_ID) ?: ""
        val selectedTabName = arguments?.getString(SELECTED_TAB_NAME) ?: ""
        // From API 33 the typed getSerializable is used; on older versions the untyped call is
        // checked, and any value that is not an ExtraData becomes null.
        val extraData = if (arguments?.containsKey(EXTRA_DATA) == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(
                    EXTRA_DATA,
                    ExtraData::class.java
                )
            } else {
                @Suppress("DEPRECATION") val serializable =
                    arguments?.getSerializable(EXTRA_DATA)
                if (serializable is ExtraData) serializable else null
            }
        } else null
        shopByViewModel.initialize(sheetId, selectedTabName, extraData)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //create the adapter
        screenId = ScreenIdGenerator.generateUuid()
        // Resets the flag kept for this new screen id before any items are bound.
        CtrStore.setFlagFalse(screenId)

        collectionsAdapter = CollectionsAdapter(
            WeakReference(context),
            "",
            shopByViewModel.homeTrackAnalyticManager).apply {
            setSortBar(shopByViewModel.extraData?.sortBar)
            setSortBy(shopByViewModel.extraData?.sortBy)
            setSortBarGroup(shopByViewModel.extraData?.sortBarGroup)
            // Defaults to false when extraData or its fromHomePage value is null.
            setFromHomePage(shopByViewModel.extraData?.fromHomePage?:false)
            setFromScreen("SBC")
            setFunnelSectionNew()
            setScreenId(screenId)
            // Adapter events are handed to the companion handler together with this fragment.
            setAdapterListener { event -> handleEvent(this@HomepageShopBySheetFragment, event) }
            forceRemoteRefresh()
        }

        // Tapping the empty-state text reselects the first tab.
        binding.emptyTextView.setOnClickListener { shopByViewModel.selectTab(0) }

        val recyclerView = binding.itemsRecyclerView

        // The 1 is the vertical orientation value, giving a divider between stacked rows.
        val divider = DividerItemDecoration(recyclerView.context, 1)

        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.recycler_item_divider
        )?.let {
            divider.setDrawable(it)
        }

        // Keeps a single divider if this runs again on the same RecyclerView.
        if (recyclerView.itemDecorationCount == 0) { // Check if decoration is already added
            recyclerView.addItemDecoration(divider)
        }
        recyclerView.adapter = collectionsAdapter

        binding.itemsRecyclerView.setAdapter(collectionsAdapter)

        //flow for tabs

        lifecycleScope.launch {
            // Each emission of sheet data refreshes the tab strip; the cast fails for anything
            // that is not ShopByData.
            shopByViewModel.dataShopBy.collectIfNotNull { dataShopBy ->
               updateTabs(this@HomepageShopBySheetFragment,(dataShopBy as ShopByData).tabs)
            }
        }

        //flow for components
        lifecycleScope.launch {
            // The list goes to the analytics manager as a mutable copy before the adapter displays
            // it, so impression tracking sees the same components that are shown.
            shopByViewModel.components.collectIfNotNull { components ->
                @Suppress("UNCHECKED_CAST") val pageComponents = components as List<PageComponent>
                //set components for impression tracking purpose
                shopByViewModel.homeTrackAnalyticManager.pageComponents = pageComponents.toMutableList()

                //set the data into recycler view adapter
                getCollectionsAdapter(this@HomepageShopBySheetFragment).setItems(pageComponents)
            }
        }
    }



}
