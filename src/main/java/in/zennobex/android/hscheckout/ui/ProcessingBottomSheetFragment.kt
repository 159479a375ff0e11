/*
 * Shows a processing bottom sheet whose buttons and swipe-down all dismiss it; only the left
 * button first tells the host. onAttach picks up the host as a DismissListener, and onCreateDialog
 * styles the window and sets a show listener. onDialogShown, once given the shown dialog, finds
 * the sheet's behavior to set its peek height, clear its background and watch for the hidden
 * state. Dismissals use dismissAllowingStateLoss, so they do not throw if state was already saved.
 */
package `in`.zennobex.android.hscheckout.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import `in`.zennobex.android.activity.MultiTypeShowListener
import `in`.zennobex.android.components.util.AppUtils
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator.CheckoutEvent
import `in`.zennobex.android.hscheckout.databinding.ProcessingFragmentBinding

class ProcessingBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Stays null unless the context this fragment attaches to implements DismissListener; then
     * cancel only dismisses.
     */
    private var listener: DismissListener? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var binding: ProcessingFragmentBinding

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // Swiping the sheet fully down dismisses the fragment as well, without notifying
                // the listener.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    this@ProcessingBottomSheetFragment.dismissAllowingStateLoss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is DismissListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Any failure while styling the window is reported as an ExceptionEvent, and the dialog is
        // still returned.
        try {
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            dialog.window?.attributes?.windowAnimations = `in`.zennobex.android.hscheckout.R.style.DialogAnimation
            dialog.setOnShowListener(MultiTypeShowListener(this, 4))
        } catch (e: Exception) {
            CheckoutEventsCommunicator.emitCheckoutEvent(lifecycleScope,
                    CheckoutEvent.ExceptionEvent(e))
        }
        return dialog
    }

    private var plpSortBottomSheetDialog: BottomSheetDialog? = null

    fun onDialogShown(dialogInterface: DialogInterface?) {
        // Throws ClassCastException if given anything but a BottomSheetDialog; the sheet view is
        // looked up by the Material library's design_bottom_sheet id.
        plpSortBottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheetInternal: View? = plpSortBottomSheetDialog?.findViewById(R.id.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
        }
        // On a first call with no sheet view found, the behavior stays null and no callback is
        // added.
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        val context = context
        if (context != null && bottomSheetInternal != null) {
            // 464 dp is converted to pixels for the current screen; #00000000 is fully
            // transparent, so the sheet container draws no color of its own.
            bottomSheetBehavior?.setPeekHeight(AppUtils.dpToPx(464.0f, context))
            bottomSheetInternal.setBackgroundColor(Color.parseColor("#00000000"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProcessingFragmentBinding.inflate(inflater, container, false)
        // Only the left button notifies the listener; the right button and close text just
        // dismiss.
        binding.leftButton.setOnClickListener { onCancelClick() }

        binding.rightButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.closeText.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    fun onCancelClick() {
        if (listener != null) listener!!.onDismissRequested()
        dismissAllowingStateLoss()
    }

    interface DismissListener {
        fun onDismissRequested()
    }
}
