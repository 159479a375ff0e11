/*
 * Runs a step-by-step filter wizard in a bottom sheet: a pager of pages whose content and filter
 * state live in GenieViewModel, with Previous and Next/Skip/See buttons moving between them. The
 * caller opens it through show(), which packs the PLP id, the serialized selected filters and the
 * apply mode into arguments; onCreate passes these to the view model before any view exists. The
 * right button's current label acts as the wizard state: updateButtons writes it and
 * onRightButtonClicked branches on it. The final submit sends the built filters to the
 * activity-scoped PLPGenieViewModel, marks the action as final so no dismissal event is logged,
 * and closes the sheet.
 */
package `in`.zennobex.android.hsplp.ui.fragments

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import `in`.zennobex.android.common.helper.orZero
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.AnalyticsEvent
import `in`.zennobex.android.hsplp.R
import `in`.zennobex.android.hsplp.databinding.FragmentGenieBinding
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GeniePage
import `in`.zennobex.android.hsplp.ui.adapter.GeniePageAdapter
import `in`.zennobex.android.hsplp.ui.enums.ApplyMode
import `in`.zennobex.android.hsplp.ui.viewmodel.GenieViewModel
import `in`.zennobex.android.hsplp.ui.viewmodel.PLPGenieViewModel
import `in`.zennobex.android.hsplp.ui.viewmodel.sendUiEvent
import `in`.zennobex.android.hsplp.ui.viewmodel.skipPage
import kotlinx.coroutines.launch

class GenieBottomSheetFragment : BaseInjectFragment() {

    companion object {

        private const val SMOOTH_SCROLL_ENABLED = false
        private const val PLP_ID = "PLP_ID"
        private const val SELECTED_FILTERS = "SELECTED_FILTERS"
        private const val OPEN_MODE = "OPEN_MODE"

        /**
         * Only entry point that sets the arguments onCreate expects; the sheet is shown under the
         * class's simple name as its tag.
         */
        fun show(
            manager: FragmentManager,
            plpId: Int,
            stringifiedSelectedFilters: String,
            mode: ApplyMode
        ) {
            val genieSheetFragment = GenieBottomSheetFragment()
            val data = Bundle()
            data.putSerializable(OPEN_MODE, mode)
            data.putInt(PLP_ID, plpId)
            data.putString(SELECTED_FILTERS, stringifiedSelectedFilters)
            genieSheetFragment.arguments = data
            genieSheetFragment.show(manager, GenieBottomSheetFragment::class.java.simpleName)
        }
    }

    private lateinit var binding: FragmentGenieBinding
    val viewModel : GenieViewModel by viewModels()
    private val parentViewModel : PLPGenieViewModel by activityViewModels()
    /**
     * Set just before the sheet closes after a submit, so onDismissed can tell a finished flow
     * from an abandoned one.
     */
    private var finalActionTriggered = false
    lateinit var genieAdapter : GeniePageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode is read with the typed getSerializable on API 33 and above and with a cast
        // below it; a missing key, absent arguments or a wrong type all fall back to MANUAL.
        val mode = arguments?.takeIf {
            it.containsKey(OPEN_MODE)
        }?.let {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(OPEN_MODE) as? ApplyMode
            } else {
                it.getSerializable(OPEN_MODE, ApplyMode::class.java)
            }
        } ?: ApplyMode.MANUAL

        // getInt returns 0 when the bundle exists but has no PLP_ID, and null only when there are
        // no arguments at all.
        viewModel.initialize(
            plpId = arguments?.getInt(PLP_ID),
            selectedFilters = arguments?.getString(SELECTED_FILTERS),
            mode = mode
        )
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) {
        // The binding is attached straight to the container, with this fragment as lifecycle owner
        // so bound LiveData in the layout updates while the view is alive.
        binding = DataBindingUtil.inflate<FragmentGenieBinding>(inflater, R.layout.fragment_genie, container, true).apply {
            lifecycleOwner = this@GenieBottomSheetFragment
            setViewModel(this@GenieBottomSheetFragment.viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        genieAdapter = GeniePageAdapter(this)
        binding.viewPager.apply {
            adapter = genieAdapter
            // Swiping is turned off, so pages change only through the buttons and the code paths
            // that call setCurrentItem.
            setUserInputEnabled(false)
            registerOnPageChangeCallback(GeniePageChangeListener(this@GenieBottomSheetFragment))
        }

        binding.leftButton.setOnClickListener { onPreviousClicked() }
        binding.rightButton.setOnClickListener { onRightButtonClicked() }
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }

        // Observers are started in the fragment's lifecycleScope, so they stop when the fragment
        // is destroyed.
        lifecycleScope.launch {
            SetObserversCoroutine(this@GenieBottomSheetFragment).run { this@launch() }
        }
    }

    private fun onRightButtonClicked() {
        // The label written by updateButtons decides the action, so any new label there needs a
        // matching branch here; terminal-page labels fall into the else branch.
        when (binding.rightButton.text) {
            getString(R.string.next) -> {
                val currentPosition = currentPosition
                // Filter state is keyed one past the shown page: with page 0 shown, the check is
                // hasFiltersApplied(1).
                val isSelectionValid = viewModel.hasFiltersApplied(nextPosition)
                if (!isSelectionValid) return

                val page = viewModel.getPageAt(currentPosition + 1)

                // If the next page is already loaded it is shown; otherwise more data is requested
                // with isSwitched set, and the pager is not moved here.
                if (page != null) {
                    scrollToNextPage()
                } else {
                    viewModel.fetchGenieData(isSwitched = true)
                }
                // The event uses the position read before any scroll, so it names the page the
                // user was leaving.
                trackPageAction(currentPosition, "plp_genie_next_clicked")
            }

            getString(R.string.skip) -> {
                lifecycleScope.launch { viewModel.skipPage(nextPosition, SkipAction(this@GenieBottomSheetFragment)) }
            }

            else -> {
                val page = viewModel.getPageAt(currentPosition)
                val isSelectionValid = viewModel.hasFiltersApplied(nextPosition)
                // A null page counts as not optional, so it goes to submitFilters, which then acts
                // only if the selection is valid.
                val isOptional = page?.uiConfig?.selectionOptional == true

                if (isOptional && !isSelectionValid) {
                    lifecycleScope.launch { viewModel.skipPage(nextPosition, GeniePageAction(this@GenieBottomSheetFragment, page)) }
                } else {
                    submitFilters(page, isSelectionValid)
                }
            }
        }
    }

    private fun onPreviousClicked() {
        // The position is captured first so the analytics event reports the page being left, not
        // the one scrolled to.
        val currentPosition = currentPosition
        if (SMOOTH_SCROLL_ENABLED)
            binding.viewPager.setCurrentItem(currentPosition - 1, true)
        else
            binding.viewPager.setCurrentItem(currentPosition - 1, false)

        trackPageAction(currentPosition,"plp_genie_prev_clicked")
    }

    // Refreshes the navigation buttons and the right button's label for the page at the given position
    fun updateButtons(position: Int) {
        // Nothing changes if the view model has no page at this position.
        val page = viewModel.getPageAt(position) ?: return
        val nextPosition = position + 1
        val isSelectionValid = viewModel.hasFiltersApplied(nextPosition)
        // Only an explicit false counts as mandatory; a missing uiConfig or a null flag leaves the
        // right button enabled.
        val isMandatory = page.uiConfig?.selectionOptional == false

        if (isMandatory && !isSelectionValid) {
            disableButton(binding.rightButton, false)
        } else {
            enableButton(binding.rightButton, false)
        }

        if (position > 0) {
            enableButton(binding.leftButton, true)
        } else {
            disableButton(binding.leftButton, true)
        }

        val rightButton: TextView = binding.rightButton
        // Worked labels on a terminal page: with no valid selection it shows the page's total
        // count; with a selection, a count of 3 gives see_number_all with 3, while 1 or 0 (null
        // becomes 0 via orZero) gives see_number_one.
        rightButton.text = if (page.uiConfig?.terminalPage == true) {
            if (!isSelectionValid) {
                val count = page.totalProductCount.orZero()
                getString(R.string.see_number_all_not_selected, count)
            } else {
                val count = viewModel.resolveSelectedProductCount(nextPosition).orZero()
                if (count > 1) {
                    getString(R.string.see_number_all, count)
                } else {
                    getString(R.string.see_number_one, count)
                }
            }
        } else {
            // On a non-terminal page, Skip appears only when selection is optional and nothing
            // valid is chosen; otherwise Next.
            if (page.uiConfig?.selectionOptional == true && !isSelectionValid) {
                getString(R.string.skip)
            } else {
                getString(R.string.next)
            }
        }
    }

    override fun onDismissed(isFromCross: Boolean) {
        // After a submit, no dismissal event is sent; otherwise the event records whether the
        // cross or an outside tap closed the sheet and which page was shown.
        if (finalActionTriggered) return
        val page = viewModel.getPageAt(currentPosition)
        EventHub.analyticsHelper.send(
            AnalyticsEvent.SendEvent(
                "plp_genie_dismissed",
                linkedMapOf("mode" to if (isFromCross) "cross_clicked" else "click_outside", "screen" to page?.pageType.toString()),
                true,
                false
            )
        )
    }

    /**
     * The view-model index used for filter state of the page now shown; it is always one more than
     * currentPosition.
     */
    val nextPosition
    get() = binding.viewPager.currentItem + 1

    val currentPosition
    get() = binding.viewPager.currentItem

    /** Called once a new page list is in the pager: the buttons are set for the page shown. */
    fun setupPageViewPager() {
        updateButtons(currentPosition)
    }

    fun scrollToNextPage() {
        // The position is read when the posted block runs on the main thread, not when
        // scrollToNextPage is called.
        Handler(Looper.getMainLooper()).post {
            if (SMOOTH_SCROLL_ENABLED) {
                binding.viewPager.setCurrentItem(currentPosition + 1, true)
            } else {
                binding.viewPager.setCurrentItem(currentPosition + 1, false)
            }
        }
    }

    private fun disableButton(view: TextView,left: Boolean) {
        // Returns early when already disabled, so repeated updateButtons calls don't reset color
        // and drawable each time.
        if(!view.isEnabled) return
        view.apply {
            isEnabled = false
            setTextColor(ContextCompat.getColor(requireContext(), R.color.black_08))
            // The flag picks the drawable slot: start for the left button, end for the right.
            if (left) {
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.left_disabled,
                    0,0,0)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(
                    0,0,
                    R.drawable.right_disabled,
                    0
                )
            }
        }
    }

    private fun enableButton(view: TextView,left: Boolean) {
        // Mirrors disableButton: it acts only on a state change, restoring the primary color and
        // the enabled arrow.
        if(view.isEnabled) return
        view.apply {
            isEnabled = true
            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            if (left) {
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.left,
                    0,0,0)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(
                    0,0,
                    R.drawable.right,
                    0
                )
            }
        }
    }

    fun trackPageAction(position: Int, eventName: String) {
        val page = viewModel.getPageAt(position)
        // With no page at the position, the screen value becomes the string "null", since toString
        // is called on a null pageType.
        EventHub.analyticsHelper.send(
            AnalyticsEvent.SendEvent(
                eventName,
                linkedMapOf("screen" to page?.pageType.toString()),
                true,
                false
            )
        )
    }

    fun submitFilters(page: GeniePage?, isSelectionValid : Boolean) {
        val isOptional = page?.uiConfig?.selectionOptional == true
        // When the page is mandatory and the selection is invalid, nothing happens and the sheet
        // stays open.
        if(isOptional || isSelectionValid) {
            // The first part of the pair is sent as the filter query, and the second is serialized
            // to JSON only for analytics; missing sort params become an empty map.
            val filters = viewModel.buildQueryParams()
            val event = PLPGenieViewModel.UiEvent.ProcessFilters(
                filters.first,
                viewModel.getSortParams() ?: emptyMap()
            )
            lifecycleScope.launch { parentViewModel.sendUiEvent(event) }
            EventHub.analyticsHelper.send(
                AnalyticsEvent.SendEvent(
                    "plp_genie_filters_submitted",
                    linkedMapOf(
                        "filters" to Gson().toJson(filters.second)
                    ),
                    true,
                    false
                )
            )
            // Set before dismissing so onDismissed skips the dismissal event, and state loss is
            // allowed so closing does not fail after state is saved.
            finalActionTriggered = true
            dismissAllowingStateLoss()
        }
    }
}
