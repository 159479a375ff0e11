/*
 * Shows an informational bottom sheet that opens at nine tenths of the screen height and closes
 * when the user starts dragging it or taps its close button. onCreateDialog styles the window and
 * defers sheet setup to the show listener, so setupBottomSheet runs after the dialog's content,
 * including the sheet container, exists. setupBottomSheet takes the container's behavior, sets its
 * peek height, attaches the drag callback and clears the container background. onCreateView
 * inflates the layout, and onViewCreated loads two remote images into its icons.
 */
package `in`.zennobex.android.activity

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.zennobex.android.R
import androidx.databinding.DataBindingUtil
import `in`.zennobex.android.databinding.DoorstepQcKnowMoreBinding
import `in`.zennobex.android.util.CrashLogger

class DoorstepQcKnowMoreDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DoorstepQcKnowMoreBinding
    /**
     * Assigned in setupBottomSheet; the callback reads it, which works because the callback is
     * only registered after that assignment.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Turns any drag into a dismissal, so the user cannot resize the sheet.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Handle the drag event here
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // Sets the state to collapsed, then dismisses; dismissAllowingStateLoss does not
                // throw if the fragment's state has already been saved.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                dismissAllowingStateLoss()
            }
        }

        // Left empty; the override is required because the callback's methods are abstract.
        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float,
        ) {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // A failure here is only logged and the dialog is still returned; if it happens before the
        // show listener is set, setupBottomSheet never runs.
        try {
            bottomSheetDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            bottomSheetDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            bottomSheetDialog.setOnShowListener { dialogInterface ->
                setupBottomSheet(dialogInterface)
            }
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
        return bottomSheetDialog
    }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val sheetContainer = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // Truncates toward zero, for example a 2000 pixel display gives a peek height of 1800.
        val height =
            (requireActivity().resources.displayMetrics.heightPixels * 0.90).toInt()

        if (sheetContainer != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(sheetContainer)
        }
        // Using the large height as peek height makes the collapsed state show almost the whole
        // sheet.
        bottomSheetBehavior.peekHeight = height
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        // Clears the container's own background so that only the inflated layout's background
        // shows.
        if (sheetContainer != null) {
            sheetContainer
                .setBackgroundColor(
                    requireContext().resources.getColor(
                        R.color.full_transparent,
                    ),
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.doorstep_qc_dialog_know_more,
                container,
                false,
            )
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Glide.with(this) ties both requests to this fragment's lifecycle, so they stop when it
        // is destroyed.
        Glide
            .with(this)
            .load("https://static.store.example/MRP-Grey.jpg")
            .into(binding.leadingIcon)

        Glide
            .with(this)
            .load("https://static.store.example/Return-grey.png")
            .into(binding.trailingIcon)
    }
}
