/*
 * Shows one filter section and lets the user pick values in it, pushing each choice into the
 * FilterSelectionHelper singleton. A "tree" section becomes a three-step drill-down: a category
 * list, a subcategory list, and a product class list. The picked category and subcategory each
 * collapse into a header that slides into place, and tapping a header steps back. A "delivery"
 * section shows a pincode box whose value goes to the view model for checking. Any other section
 * shows one flat list. The fragment tracks the current choices in level1SelectedItem and
 * level2SelectedItem. viewModel must be assigned before onCreateView runs, and setSectionData
 * needs the views and adapters that onCreateView builds.
 */
package `in`.zennobex.android.plpfilters.ui.fragments

import `in`.zennobex.android.components.util.AnalyticsEvent
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.components.util.AnimatorEndListener
import `in`.zennobex.android.components.util.CrashLogger
import `in`.zennobex.android.components.util.PlayServicesChecker
import `in`.zennobex.android.features.LayoutIds
import `in`.zennobex.android.features.StringResources
import `in`.zennobex.android.features.databinding.FragmentFilterContentBinding
import `in`.zennobex.android.plpfilters.domain.model.Filter
import `in`.zennobex.android.plpfilters.domain.model.FilterSection
import `in`.zennobex.android.plpfilters.domain.model.PinCodeCheckResponse
import `in`.zennobex.android.plpfilters.ui.activity.FiltersActivity
import `in`.zennobex.android.plpfilters.ui.adapters.FilterContentAdapter
import `in`.zennobex.android.plpfilters.ui.adapters.FilterItemAdapter
import `in`.zennobex.android.plpfilters.ui.helpers.FilterSelectionHelper
import `in`.zennobex.android.plpfilters.ui.viewmodels.FilterContentViewModel
import java.lang.ref.WeakReference

/**
 * Passes itself as the callback to both FilterItemAdapter instances and both FilterContentAdapter
 * instances created in onCreateView.
 */
class FilterContentFragment : InjectableFragment(), FilterItemAdapter.ItemSelectedCallback,
    FilterContentAdapter.FilterContentCallback {
    /**
     * Set in onAttach. It is used to build adapters and dialogs, and handlePincodeResponse checks
     * whether it is a FiltersActivity.
     */
    private var mContext: Context? = null
    private var mBinding: FragmentFilterContentBinding? = null
    private var mCategoryAdapter: FilterItemAdapter? = null
    private var mSubCategoryAdapter: FilterItemAdapter? = null
    private var mContentAdapter: FilterContentAdapter? = null
    private var mProductClassAdapter: FilterContentAdapter? = null
    /**
     * Read from the fragment arguments under CONTENT_DATA, then replaced by each setSectionData
     * call. refreshSectionData pushes it back to the view model.
     */
    private var mSectionData: FilterSection? = null
    /**
     * Passed as both arguments of fetchFilteredProducts after a serviceable pincode.
     */
    private var currentSectionIndex = 0
    /**
     * The chosen category. Its adapterPosition indexes filterList[0].filter to find its
     * subcategories, so it must match the item's place in that list.
     */
    private var level1SelectedItem: Filter? = null
    /**
     * The chosen subcategory. Its adapterPosition indexes the category's child list to find its
     * product classes.
     */
    private var level2SelectedItem: Filter? = null
    /**
     * Set when the category list has exactly one entry and that entry was auto-selected.
     * resetSelection, clearTreeSelection and non-tree sections set it back to false.
     */
    private var isCategoryDefaultSelected = false
    private var isSubCategoryDefaultSelected = false
    /**
     * Must be assigned before onCreateView, which calls bindSection on it. Otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FilterContentViewModel

    /**
     * These header views and the tree container come from the filtersTree binding in onCreateView,
     * and every tree method relies on them being set.
     */
    private lateinit var categoryContentItem: View
    private lateinit var subcategoryContentItem: View
    private lateinit var filterCategoryItemName: CustomTextView
    private lateinit var filterSubcategoryItemName: CustomTextView
    private lateinit var categoryCloseIcon: ImageView
    private lateinit var subcategoryCloseIcon: ImageView
    private lateinit var filtersTreeView: View

    companion object {
        private const val CONTENT_DATA = "content_data"
        /**
         * Milliseconds for every slide and fade. animateGroupIn also uses it divided by 25, which
         * gives 12, as a fallback pixel offset.
         */
        private const val TRANSLATE_FADE_DURATION = 300
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // container!! throws if the fragment is inflated without a parent container.
        val mainBinding =
            DataBindingUtil.inflate<FragmentFilterContentBinding>(
                LayoutInflater.from(container!!.context),
                LayoutIds.fragment_filter_content,
                container,
                false)
        mBinding = mainBinding

        val bindingForContent = mainBinding.filtersTree

        filtersTreeView = bindingForContent.container
        categoryContentItem = bindingForContent.categorySelected.container
        subcategoryContentItem = bindingForContent.productClassSelected.container
        filterCategoryItemName = bindingForContent.categorySelected.nameText
        categoryCloseIcon = bindingForContent.categorySelected.image
        filterSubcategoryItemName = bindingForContent.productClassSelected.nameText
        subcategoryCloseIcon = bindingForContent.productClassSelected.image

        if (arguments != null)
            // When there are no arguments or the key is absent, mSectionData stays null and the
            // mSectionData!! passed to bindSection on the next line throws.
            mSectionData = arguments!!.getSerializable(CONTENT_DATA) as FilterSection?

        viewModel.bindSection(WeakReference(this), mSectionData!!)
        mBinding!!.setViewModel(viewModel)
        mBinding!!.searchBox.setOnEditorActionListener(SearchEditorListener(this))
        mContentAdapter = FilterContentAdapter(mContext, this)
        mBinding!!.resultsList.adapter = mContentAdapter
        // Gives the results list its own pool that keeps up to 20 spare views of view type 2.
        // Other types keep the pool default.
        val viewPool = RecyclerView.RecycledViewPool()
        viewPool.setMaxRecycledViews(2, 20)
        mBinding!!.resultsList.setRecycledViewPool(viewPool)
        // Auto-measure is switched off on this layout manager before it is attached.
        val layoutManager = SafeLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false).apply {
            setAutoMeasureEnabled(false)
        }
        mBinding!!.resultsList.layoutManager = layoutManager

        // Categories and subcategories use FilterItemAdapter. Product classes reuse
        // FilterContentAdapter, fed a synthetic section by showProductClassList.
        mCategoryAdapter = FilterItemAdapter(this)
        mBinding!!.filtersTree.categoryList.adapter = mCategoryAdapter
        mBinding!!.filtersTree.categoryList.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mSubCategoryAdapter = FilterItemAdapter(this)
        mBinding!!.filtersTree.subcategoryRecyclerView.adapter = mSubCategoryAdapter
        mBinding!!.filtersTree.subcategoryRecyclerView.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        mProductClassAdapter = FilterContentAdapter(mContext, this)
        mBinding!!.filtersTree.productClassRecyclerView.adapter = mProductClassAdapter
        mBinding!!.filtersTree.productClassRecyclerView.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        // Must run after all adapters and header views are set, because it calls setFilters and
        // bindSection on them and changes the header visibility.
        setSectionData(mSectionData, 0)
        // Tapping the product class header steps back to the subcategory list, and tapping the
        // category header resets the whole tree.
        mBinding!!.filtersTree.productClassSelected.container.setOnClickListener { view -> onSubCategoryBack(view) }
        mBinding!!.clearIcon.setOnClickListener { clearPincodeText() }
        mBinding!!.filtersTree.categorySelected.container.setOnClickListener { view -> resetSelection(view) }
        return mBinding!!.root
    }

    /**
     * For a tree section, applyCategoryList runs first and may set level1SelectedItem. Only then
     * are that category's subcategories shown, and after that its product classes if a subcategory
     * is still chosen. For example, with categories A, B, C and B selected, B.adapterPosition
     * becomes 1 and the subcategories come from filterList[0].filter[1].filter. Other sections
     * clear all tree state and bind the flat list. section!! throws on null.
     */
    fun setSectionData(section: FilterSection?, pos: Int) {
        mSectionData = section
        currentSectionIndex = pos
        viewModel.updateSection(section!!)
        if (mSectionData!!.uiType == "tree") {
            applyCategoryList(mSectionData!!.filterList!![0].filter!!)
            if (level1SelectedItem != null) {
                val items: List<Filter> =
                    mSectionData!!.filterList!![0].filter!![getLevel1Position()].filter!!
                applySubCategoryList(items, false)
                // applyCategoryList clears level2SelectedItem whenever it finds a selected
                // category, so this is true only if applySubCategoryList just found a selected
                // subcategory.
                if (hasLevel2Selection()) {
                    // Skips the product class list when the stored position is past the end of the
                    // subcategory list, instead of indexing out of range.
                    if (items.size > level2SelectedItem!!.adapterPosition) {
                        showProductClassList(items[level2SelectedItem!!.adapterPosition].filter!!, false)
                    }
                }
            }
            showTabPanel(0)

        } else {
            if (mSectionData!!.uiType == "delivery") {
                showTabPanel(1)
            } else {
                showTabPanel(-1)
            }
            level1SelectedItem = null
            level2SelectedItem = null
            isSubCategoryDefaultSelected = false
            isCategoryDefaultSelected = false

            // Leaving a tree section resets the tree counts in the helper and empties the search
            // input before the flat list is bound.
            FilterSelectionHelper.getInstance().resetTreeCounts()
            mBinding!!.searchInput.setText("")

            mContentAdapter!!.bindSection(mSectionData, viewModel)
        }

    }

    /**
     * Inner class so the catch block can reach the fragment's context and activity. requireContext
     * and requireActivity throw if the fragment is detached when a layout fails.
     */
    inner class SafeLinearLayoutManager(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean,
    ) : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun supportsPredictiveItemAnimations() = false
        /**
         * An IndexOutOfBoundsException during layout is swallowed, so that layout pass ends early
         * instead of crashing. The exception is recorded only when the Play Services check returns
         * true.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                // Only report the crash when Play Services are available
                if (PlayServicesChecker.checkPlayServices(
                        this@FilterContentFragment.requireContext(),
                        this@FilterContentFragment.requireActivity()
                    )
                ) {
                    CrashLogger.recordException(e)
                }
            }
        }
    }

    /**
     * 0 shows only the tree and hides the footer and filter container. 1 shows the footer and
     * filter container. Any other value shows the footer alone. setSectionData uses -1 for
     * non-tree, non-delivery sections.
     */
    fun showTabPanel(position: Int) {
        when (position) {
            0 -> {
                filtersTreeView.visibility = View.VISIBLE
                mBinding!!.footerLayout.visibility = View.GONE
                mBinding!!.filterContainer.visibility = View.GONE
            }
            1 -> {
                filtersTreeView.visibility = View.GONE
                mBinding!!.footerLayout.visibility = View.VISIBLE
                mBinding!!.filterContainer.visibility = View.VISIBLE
            }
            else -> {
                filtersTreeView.visibility = View.GONE
                mBinding!!.footerLayout.visibility = View.VISIBLE
                mBinding!!.filterContainer.visibility = View.GONE
            }
        }

    }

    /**
     * A single entry is auto-selected and flagged as a default. With more entries the flag keeps
     * its earlier value. The first selected entry wins: its position is recorded, it becomes level
     * 1, level 2 is cleared, its header is shown, and the method returns without refilling the
     * adapter. With no selection, the full list is shown.
     */
    fun applyCategoryList(items: List<Filter>) {
        if (items.size == 1) {
            items[0].isSelected = true
            isCategoryDefaultSelected = true
        }
        var i = 0
        while (i < items.size) {
            if (items[i].isSelected) {
                items[i].adapterPosition = i
                level1SelectedItem = items[i]
                level2SelectedItem = null
                showCategoryItem(items[i])
                if (!isCategoryDefaultSelected) {
                    selectFilter(items[i])
                }
                return
            }
            i++
        }
        resetPanels()
        mCategoryAdapter!!.setFilters(items)
    }

    /**
     * stepBack is true when returning from product classes. Then a lone subcategory is not
     * auto-selected, showCategoryOnly is skipped, and a HideViewPreDrawListener is registered on
     * the list before its next draw. A selected entry returns early, as in applyCategoryList, and
     * leaves the adapter's items unchanged.
     */
    fun applySubCategoryList(items: List<Filter>, stepBack: Boolean) {
        if (items.size == 1 && !stepBack) {
            items[0].isSelected = true
            isSubCategoryDefaultSelected = true
        }
        var i = 0
        while (i < items.size) {
            if (items[i].isSelected) {
                items[i].adapterPosition = i
                level2SelectedItem = items[i]
                showSubcategoryItem(items[i])
                if (!isSubCategoryDefaultSelected) {
                    selectFilter(items[i])
                }
                return
            }
            i++
        }
        if (!stepBack) {
            showCategoryOnly()
        }
        if (stepBack)
            mBinding!!.filtersTree.subcategoryRecyclerView.viewTreeObserver.addOnPreDrawListener(HideViewPreDrawListener(this))

        mSubCategoryAdapter!!.setFilters(items)
    }

    /**
     * Wraps the items in a one-entry multi-select section so FilterContentAdapter can render them
     * like any other section. "dummyUIType" matches neither "tree" nor "delivery". The view
     * model's section is replaced by this wrapper until refreshSectionData pushes mSectionData
     * back. enter only registers a ShowViewPreDrawListener.
     */
    fun showProductClassList(items: List<Filter>, enter: Boolean) {
        if (enter)
            mBinding!!.filtersTree.productClassRecyclerView.viewTreeObserver.addOnPreDrawListener(ShowViewPreDrawListener(this))
        val section = FilterSection()
        val filterList = ArrayList<Filter>()
        val filter = Filter()
        filter.filter = items
        filterList.add(filter)
        section.filterList = filterList
        section.uiType = "dummyUIType"
        section.isMultiSelect = true
        viewModel.updateSection(section)
        mProductClassAdapter!!.bindSection(section, viewModel)
    }

    /**
     * Returns 0 when no category is chosen, so callers then read the first category's children.
     */
    fun getLevel1Position(): Int {
        return if (level1SelectedItem != null) {
            level1SelectedItem!!.adapterPosition
        } else 0
    }

    fun hasLevel2Selection(): Boolean {
        return level2SelectedItem != null
    }

    /**
     * Throws when no subcategory is chosen, so check hasLevel2Selection first.
     */
    fun getLevel2AdapterPosition(): Int{
        return level2SelectedItem!!.adapterPosition
    }

    fun clearLevel1Selection() {
        level1SelectedItem = null
    }

    fun clearLevel2Selection() {
        level2SelectedItem = null
    }

    /**
     * For tree sections only, clears both default flags and marks the stored level-1 and level-2
     * items as selected again. It then writes each non-null item back into the helper with
     * replaceParamValue.
     */
    fun clearTreeSelection() {
        if (mSectionData!!.uiType == "tree") {
            isSubCategoryDefaultSelected = false
            isCategoryDefaultSelected = false
            selectFilter(level1SelectedItem)
            level1SelectedItem?.let { FilterSelectionHelper.getInstance().replaceParamValue(it) }
            selectFilter(level2SelectedItem)
            level2SelectedItem?.let { FilterSelectionHelper.getInstance().replaceParamValue(it) }
        }
    }

    fun getSectionData(): FilterSection? = mSectionData
    fun getCategoryContentItem(): View = categoryContentItem
    fun getSubcategoryContentItem(): View = subcategoryContentItem
    fun getCurrentSectionIndex(): Int = currentSectionIndex
    fun getBinding(): FragmentFilterContentBinding? = mBinding

    /**
     * Does nothing for a null filter, an empty child list or a first child without a param.
     * Otherwise it unselects and removes every child, then clears only the param named by the
     * first child.
     */
    fun clearChildSelections(filter: Filter?) {
        val children = filter?.filter
        if (children != null && children.size > 0 && children[0].param != null) {
            for (i in children.indices) {
                children[i].isSelected = false
                FilterSelectionHelper.getInstance().removeFilter(children[i])
            }
            FilterSelectionHelper.getInstance().clearParam(children[0].param)
        }
    }

    fun selectFilter(filter: Filter?) {
        filter?.isSelected = true
    }


    /**
     * Runs when the category header is tapped. Both levels are unselected, removed from the helper
     * and stripped of child selections, and then the category list is refilled. level1SelectedItem
     * is not nulled first, so unless applyCategoryList selects a lone entry again, the slide below
     * starts from the row of the category just deselected.
     */
    fun resetSelection(parentView: View) {
        if (null != level2SelectedItem) {
            level2SelectedItem!!.isSelected = false
            FilterSelectionHelper.getInstance().removeTreeFilter(level2SelectedItem!!)
        }
        clearChildSelections(level2SelectedItem)

        if (null != level1SelectedItem) {
            level1SelectedItem!!.isSelected = false
            FilterSelectionHelper.getInstance().removeTreeFilter(level1SelectedItem!!)
        }
        clearChildSelections(level1SelectedItem)

        isCategoryDefaultSelected = false
        isSubCategoryDefaultSelected = false
        if (null != level2SelectedItem) {
            fadeOutAndHide(mBinding!!.filtersTree.productClassRecyclerView)
            subcategoryContentItem.visibility = View.GONE
        }
        mBinding!!.filtersTree.categoryList.visibility = View.VISIBLE
        fadeOutAndHide(mBinding!!.filtersTree.subcategoryRecyclerView)

        applyCategoryList(mSectionData!!.filterList!![0].filter!!)

        //Read from the last selected category and slide down.

        if(level1SelectedItem!=null) {

        // The header starts at the old row's offset and slides to its place. The offset is the row
        // count from the first visible position, times the clicked row's height. For example, position
        // 5, a first visible position of 2 and 48 px rows give 144 px.
        val animator =
            ObjectAnimator.ofFloat(categoryContentItem, View.TRANSLATION_Y,
                ((level1SelectedItem!!.adapterPosition - (mBinding!!.filtersTree.categoryList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()) * parentView.measuredHeight).toFloat()
            )
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 300
        animator.start()

        // The listener is added after start(). The end callback arrives on a later frame, so
        // HideAllAnimationListener still receives it.
        animator.addListener(HideAllAnimationListener(this))

        }


    }

    /**
     * Both the positive button and the dismiss listener re-push the current section to the
     * view model.
     */
    fun showErrorDialog(message: String?) {
        // mContext!! throws if the fragment is not attached. Pressing Ok also dismisses the
        // dialog, so the view model gets the section twice: once from the button and once from the
        // dismiss listener.
        val alertDialog = AlertDialog.Builder(mContext!!)
        alertDialog.setMessage(message)
        alertDialog.setPositiveButton("Ok") { _, _ ->
            refreshSectionData()
        }
        alertDialog.setOnDismissListener {
            refreshSectionDataAgain()
        }
        alertDialog.create().show()
    }

    /**
     * Runs when the product class header is tapped, and needs a chosen category because of the !!
     * at the subcategory lookup. Both lists are made visible so the product class list can fade
     * out. The subcategories are then re-applied with stepBack true. level2SelectedItem keeps the
     * old item, so the slide starts from its row. For example, position 3, first visible 0 and 40
     * px rows give 120 px.
     */
    fun onSubCategoryBack(parentView: View) {

        isSubCategoryDefaultSelected = false

        if (null != level2SelectedItem) {
            level2SelectedItem!!.isSelected = false
            FilterSelectionHelper.getInstance().removeTreeFilter(level2SelectedItem!!)
        }
        clearChildSelections(level2SelectedItem)

        mBinding!!.filtersTree.subcategoryRecyclerView.visibility = View.VISIBLE
        mBinding!!.filtersTree.productClassRecyclerView.visibility = View.VISIBLE


        fadeOutAndHide(mBinding!!.filtersTree.productClassRecyclerView)
        applySubCategoryList(mSectionData!!.filterList!![0].filter!![level1SelectedItem!!.adapterPosition].filter!!,true)
//        Read from level 2 selected item and slide down
        if(level2SelectedItem!=null) {
            val animator = ObjectAnimator.ofFloat(
                subcategoryContentItem, View.TRANSLATION_Y, ((

                        level2SelectedItem!!.adapterPosition - (mBinding!!.filtersTree.subcategoryRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()) * parentView.measuredHeight).toFloat()
            )
            animator.duration = 300
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.start()
            animator.addListener(CollapseEndListener(this))
        }
    }

    /**
     * Re-pushes the real section, undoing any synthetic section set by showProductClassList.
     * refreshSectionDataAgain does the same.
     */
    fun refreshSectionData() {
        viewModel.updateSection(mSectionData!!)
    }

    fun refreshSectionDataAgain() {
        viewModel.updateSection(mSectionData!!)
    }

    fun clearPincodeText() {mBinding!!.searchBox.setText("")}

    /**
     * Returns the tree to its starting state: only the category list is shown, at full opacity,
     * and both headers and deeper lists are hidden.
     */
    fun resetPanels() {
        categoryContentItem.visibility = View.GONE
        mBinding!!.filtersTree.categoryList.visibility = View.VISIBLE
        mBinding!!.filtersTree.categoryList.alpha = 1f
        subcategoryContentItem.visibility = View.GONE
        mBinding!!.filtersTree.subcategoryRecyclerView.visibility = View.GONE
        mBinding!!.filtersTree.productClassRecyclerView.visibility = View.GONE
    }

    fun getAppContext() = mContext

    /**
     * Only the Done action is handled: it hides the keyboard if a view has focus. Blank text
     * returns true without a check. Otherwise the progress bar shows, and text of exactly six
     * characters other than "000000" is sent to verifyPincode. The bar then stays up until
     * hidePincodeProgress or handlePincodeResponse runs. Any other length, such as "56001", shows
     * the error dialog and returns false. Only the length is checked, so spaces count toward the
     * six.
     */
    fun onPincodeEditorAction(v: TextView, actionId: Int): Boolean {
        // Other actions return false and are left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val view = activity!!.currentFocus
            view?.let {
                val inputManager =
                    this@FilterContentFragment.activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            if (!TextUtils.isEmpty(v.text) && TextUtils.getTrimmedLength(v.text) > 0) {
                mBinding!!.progress.visibility = View.VISIBLE
                val pinCode = v.text.toString()
                if (pinCode.length == 6 && !pinCode.equals(
                        "000000",
                        ignoreCase = true
                    )
                ) viewModel.verifyPincode(pinCode) else {
                    showErrorDialog(getString(StringResources.enter_valid_pincode))
                    mBinding!!.progress.visibility = View.GONE
                    return false
                }
            }
            return true
        }
        return false
    }

    fun hidePincodeProgress() {  mBinding!!.progress.visibility = View.GONE }

    /**
     * First clears the param of the section's first filter entry, whatever the result. A
     * serviceable pin refetches products and sends a "pincode_checked" event only when the context
     * is a FiltersActivity. Otherwise the response's noPinCodeMessage is shown, even for a
     * serviceable pin. The progress bar is hidden in both paths.
     */
    fun handlePincodeResponse(pinCodeCheckResponse: PinCodeCheckResponse, value: String?) {
        FilterSelectionHelper.getInstance().clearParam(mSectionData!!.filterList!![0].filter!![0].param)
        val filterActivity = mContext
        if (pinCodeCheckResponse.serviceable && filterActivity is FiltersActivity) {
            val activity = filterActivity
            val currentCategoryType = currentSectionIndex
            val from_pincode = mSectionData!!.filterList!![0].pincode
            activity.fetchFilteredProducts(currentCategoryType, currentCategoryType)
            if (activity.intent != null) {
                val plpName = activity.intent.getStringExtra("plp_name")
                val boutiqueName = activity.intent.getStringExtra("BOUTIQUE_NAME")
                val productName = activity.intent.getStringExtra("PRODUCT_LISTING_NAME")
                val plpType = activity.intent.getStringExtra("PLP_TYPE")
                val pincode = value
//                    Analytics
                val map = mutableMapOf<String, String>()
                map["from_screen"] = "FilterDTO"
                plpType?.let { type -> if ( type.isNotEmpty()) map["plp_type"] = type }
                plpName?.let { name-> if( name.isNotEmpty() && plpType!="Product listing") map["plp_name"] = name }
                productName?.let { name -> if ( name.isNotEmpty()) map["product_listing_name"] = name }
                boutiqueName?.let { name -> if (name.isNotEmpty()) map["boutique_name"] = name }
                from_pincode?.let { pin -> if (pin.isNotEmpty()) map["from_pincode"] = pin }
                pincode?.let { pin -> if (pin.isNotEmpty()) map["pincode"] = pin }
                EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("pincode_checked", map, false, true))

            }
        } else {
            showErrorDialog(pinCodeCheckResponse.noPinCodeMessage)
        }
        mBinding!!.progress.visibility = View.GONE
    }


    /**
     * Passed to animateGroupIn, which hands it to the CallbackAnimationListener on its fade
     * animator.
     */
    interface AnimationEndCallback {
        fun onComplete()
    }


    /**
     * Shows the category header in the chosen state, with medium font and a close icon. It then
     * hides the category list and opens the subcategory list.
     */
    fun showCategoryItem(item: Filter) {
        filterCategoryItemName.setToMediumFont(activity)
        categoryCloseIcon.visibility = View.VISIBLE
        filterCategoryItemName.text = item.name
        categoryContentItem.visibility = View.VISIBLE
        mBinding!!.filtersTree.categoryList.visibility = View.GONE
        subcategoryContentItem.visibility = View.GONE
        mBinding!!.filtersTree.subcategoryRecyclerView.visibility = View.VISIBLE
        mBinding!!.filtersTree.productClassRecyclerView.visibility = View.GONE
    }


    /**
     * Shows both headers and swaps the subcategory list for the product class list.
     */
    fun showSubcategoryItem(item: Filter) {
        filterSubcategoryItemName.setToMediumFont(activity)
        subcategoryCloseIcon.visibility = View.VISIBLE
        filterSubcategoryItemName.text = item.name
        categoryContentItem.visibility = View.VISIBLE
        mBinding!!.filtersTree.categoryList.visibility = View.GONE
        subcategoryContentItem.visibility = View.VISIBLE
        mBinding!!.filtersTree.subcategoryRecyclerView.visibility = View.GONE
        mBinding!!.filtersTree.productClassRecyclerView.visibility = View.VISIBLE
    }


    /**
     * Shows the category header and the subcategory list at full opacity, and hides the category
     * list, the subcategory header and the product class list.
     */
    fun showCategoryOnly() {
        categoryContentItem.visibility = View.VISIBLE
        mBinding!!.filtersTree.categoryList.visibility = View.GONE
        subcategoryContentItem.visibility = View.GONE
        mBinding!!.filtersTree.subcategoryRecyclerView.visibility = View.VISIBLE
        mBinding!!.filtersTree.subcategoryRecyclerView.alpha = 1f
        mBinding!!.filtersTree.productClassRecyclerView.visibility = View.GONE
    }

    /**
     * Slides the group down to its place while fading it from 0 to 1 alpha, over 300 ms each. An
     * 80 px first child gives a start offset of -20 px. An empty group starts 12 px below instead.
     * The callback is tied to the fade animator.
     */
    fun animateGroupIn(viewGroup: ViewGroup, callback: AnimationEndCallback?) {
        val translateDy: Float
        val animator: ObjectAnimator
        if (viewGroup.childCount > 0) {
            val view = viewGroup.getChildAt(0)
            translateDy = -view.height / 4f
        } else {
            translateDy = (TRANSLATE_FADE_DURATION / 25).toFloat()
        }
        animator = ObjectAnimator.ofFloat(viewGroup, View.TRANSLATION_Y, translateDy, 0f)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = TRANSLATE_FADE_DURATION.toLong()
        animator.start()
        val fadeAnimator = ObjectAnimator.ofFloat(viewGroup, View.ALPHA, 0f, 1f)
        fadeAnimator.addListener(CallbackAnimationListener(this, callback))
        fadeAnimator.duration = TRANSLATE_FADE_DURATION.toLong()
        fadeAnimator.start()
    }

    /**
     * Makes the view visible first so the fade can be seen. At the end it restores alpha to 1 and
     * sets the view to GONE, so the next time it is shown it is opaque.
     */
    fun fadeOutAndHide(view: View) {
        view.visibility = View.VISIBLE
        val fadeAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        fadeAnimator.duration = TRANSLATE_FADE_DURATION.toLong()
        fadeAnimator.start()
        fadeAnimator.addListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                view.alpha = 1.0f
                view.visibility = View.GONE
            }
        })
    }

    /**
     * Null items and types other than level1 or level2, matched without case, are ignored. The
     * header slides from adapterPosition used directly as pixels: position 4 starts 4 px down. The
     * header shows the default font without a close icon until the end listeners take over.
     */
    fun onFilterItemSelected(item: Filter?, adapterPosition: Int) {
        if (item == null) return

        if (item.type.equals("level1", true)) {
            selectFilter(item)
            FilterSelectionHelper.getInstance().replaceParamValue(item)
            level1SelectedItem = item
            level2SelectedItem = null

            filterCategoryItemName.text = item.name
            categoryContentItem.visibility = View.VISIBLE
            categoryContentItem.visibility = View.VISIBLE
            filterCategoryItemName.setDefaultFont(activity)
            categoryCloseIcon.visibility = View.GONE

            val animator = ObjectAnimator.ofFloat(categoryContentItem, View.TRANSLATION_Y, adapterPosition.toFloat(), 0f)
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = TRANSLATE_FADE_DURATION.toLong()
            animator.start()
            animator.addListener(FilterSelectAnimationListener(this, item))
            mBinding!!.filtersTree.categoryList.visibility = View.VISIBLE
            fadeOutAndHide(mBinding!!.filtersTree.categoryList)
        } else if (item.type.equals("level2", true)) {

            // The category is selected again and written back to the helper before the
            // subcategory, so both levels are present in the helper.
            if (null != level1SelectedItem) {
                selectFilter(level1SelectedItem!!)
                level1SelectedItem?.let { FilterSelectionHelper.getInstance().replaceParamValue(it) }
            }
            selectFilter(item)
            FilterSelectionHelper.getInstance().replaceParamValue(item)
            level2SelectedItem = item

            filterSubcategoryItemName.text = item.name
            subcategoryContentItem.visibility = View.VISIBLE
            subcategoryContentItem.visibility = View.VISIBLE
            filterSubcategoryItemName.setDefaultFont(activity)
            subcategoryCloseIcon.visibility = View.GONE

            val animator = ObjectAnimator.ofFloat(subcategoryContentItem, View.TRANSLATION_Y, adapterPosition.toFloat(), 0f)
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = TRANSLATE_FADE_DURATION.toLong()
            animator.start()
            animator.addListener(FilterDeselectAnimationListener(this, item))
            fadeOutAndHide(mBinding!!.filtersTree.subcategoryRecyclerView)
        }

    }

    /**
     * Shows the clear icon only while the text is non-empty.
     */
    fun updateClearButton(s: CharSequence) {
        if (s.isNotEmpty()) mBinding!!.clearIcon.visibility = View.VISIBLE else mBinding!!.clearIcon.visibility = View.GONE
    }

    /**
     * Goes through the adapter's Filter, which filters off the main thread and then publishes the
     * results to the list.
     */
    fun filterContent(s: CharSequence) {
        mContentAdapter!!.filter.filter(s)
    }

    /**
     * Does nothing before onCreateView has created the adapter.
     */
    fun notifyContentChanged() {
        mContentAdapter?.notifyDataSetChanged()
    }


}
