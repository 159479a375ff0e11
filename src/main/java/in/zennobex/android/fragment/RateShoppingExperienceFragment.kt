/*
 * Shows a five-star rating prompt in a bottom sheet and reports each step to AnalyticsHelper,
 * tagged with the FROM_SCREEN argument. onCreateView builds the row of stars with this fragment as
 * the adapter's RatingsPageListener. onViewCreated records fromScreen and logs that the sheet was
 * shown. When the dialog appears, onDialogShow keeps the dialog, expands its sheet and installs a
 * dismiss listener that logs the dismissal. The adapter's onStarDeselected callback redraws the
 * stars and logs the rating, then after a short delay closes the dialog, which in turn fires that
 * dismiss listener.
 */
package `in`.zennobex.android.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.zennobex.android.R
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.ui.ratings.adapters.StarRatingAdapter
import java.util.Calendar
import `in`.zennobex.android.ui.ratings.listeners.RatingsPageListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import `in`.zennobex.android.ui.ratings.listeners.RatingBarListener
import `in`.zennobex.android.databinding.ExperienceRatingBindingBase

class RateShoppingExperienceFragment : BottomSheetDialogFragment(), RatingsPageListener {
    private lateinit var ratingFragmentBinding: ExperienceRatingBindingBase

    private lateinit var ratingBarAdapter: StarRatingAdapter
    /**
     * Both this and ratingBottomSheetDialog are set in onDialogShow and stay null until the dialog
     * has been shown, which the null checks below rely on.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var ratingBarListener: RatingBarListener? = null
    private var ratingBottomSheetDialog: BottomSheetDialog? = null

    /**
     * Read from the arguments in onViewCreated and sent as from_screen with the shown, dismissed
     * and rating events.
     */
    private var fromScreen: String = ""

    companion object {
        private const val STAR_CLICKED = 0
        /**
         * Pause, in milliseconds, between logging a rating and closing the sheet.
         */
        private const val HANDLE_RATING_DELAY = 400L
        private const val NO_OF_STARS = 5

        private const val backgroundColor = "#00000000"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            onDialogShow(this, dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ratingFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.rate_shopping_experience_fragment,
            null,
            false
        )

        // The adapter gets five stars, STAR_CLICKED, and this fragment as the listener for its
        // star callbacks.
        ratingBarAdapter = StarRatingAdapter(NO_OF_STARS, STAR_CLICKED, this)
        ratingBarAdapter.setSelectedIcon(R.drawable.selected_rating_icon)
        ratingBarAdapter.setUnSelectedIcon(R.drawable.unselected_rating_icon)

        // A horizontal linear layout puts the stars in a single row.
        ratingFragmentBinding.ratingRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        ratingFragmentBinding.ratingRecyclerView.adapter = ratingBarAdapter

        return ratingFragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment has no arguments; a missing key falls back to an
        // empty string.
        fromScreen = requireArguments().getString("FROM_SCREEN", "")

        val map = HashMap<String, Any>()
        // Timestamp in epoch milliseconds at the moment the view is created.
        map["rate_shopping_experience_shown_time"] = Calendar.getInstance().timeInMillis
        map["from_screen"] = fromScreen
        AnalyticsHelper.trackEvent(
            "rate_shopping_experience_shown_at",
            map as Map<String?, Any?>,
            false,
            false
        )
    }

    private fun onDialogShow(fragment: RateShoppingExperienceFragment, dialogInterface: DialogInterface){
        val dialog = dialogInterface as BottomSheetDialog
        fragment.ratingBottomSheetDialog = dialogInterface
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            fragment.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheet.setBackgroundColor(Color.parseColor(backgroundColor))
        }
        // If the sheet view was not found, the behavior is not assigned, so on a first show the
        // sheet is not expanded.
        if (fragment.bottomSheetBehavior != null) {
            fragment.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // This listener fires on every dismissal, including the one onStarDeselected triggers
        // after a rating, so a rated session logs both the rating event and a dismissed event.
        fragment.ratingBottomSheetDialog?.setOnDismissListener {
            //User dismisses the feedback popup screen
            val map = HashMap<String, Any>()
            map["rate_shopping_experience_dismissed_time"] =
                Calendar.getInstance().timeInMillis
            map["from_screen"] = fragment.fromScreen
            AnalyticsHelper.trackEvent(
                "rate_shopping_experience_dismissed_at",
                map as Map<String?, Any?>,
                false,
                false
            )
            // Dismisses the fragment along with its dialog.
            fragment.dismiss()
        }
    }

    override fun onStarDeselected(rating: Int) {
        // notifyDataSetChanged redraws every star, so the whole row reflects the new rating.
        ratingBarAdapter.setStarClicked(rating)
        ratingBarAdapter.notifyDataSetChanged()
        val map = HashMap<String, Any>()
        map["ratings_given_for_shopping_experience"] = rating
        map["from_screen"] = fromScreen
        AnalyticsHelper.trackEvent(
            "shopping_experience_ratings_given",
            map as Map<String?, Any?>,
            false,
            false
        )

        // Runs in the view's lifecycle scope, so if the view is destroyed during the 400 ms delay,
        // the listener call and the dismiss are skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(HANDLE_RATING_DELAY)
            if (ratingBarListener != null) ratingBarListener !!.onRatingGiven(rating)
            // The isShowing check skips a dialog that was already closed during the delay.
            if (ratingBottomSheetDialog != null && ratingBottomSheetDialog !!.isShowing) {
                ratingBottomSheetDialog !!.dismiss()
            }
        }
    }

    /**
     * Selection is ignored here; the rating is handled in onStarDeselected.
     */
    override fun onStarSelected(rating: Int) {}

}
