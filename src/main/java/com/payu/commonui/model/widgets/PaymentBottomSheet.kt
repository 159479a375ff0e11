/*
 * Shows a bottom sheet dialog whose content comes from a layout resource id given in the fragment
 * arguments or restored from saved state. The id is read in onCreate, kept across recreation by
 * onSaveInstanceState, and inflated in onCreateView. Once the view exists it is handed to the
 * listener, which also hears when the sheet is cancelled. A listener assigned directly takes
 * precedence; otherwise the host context is used if it implements the listener interface.
 */
package com.payu.commonui.model.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.commonui.UiResources

class PaymentBottomSheet : BottomSheetDialogFragment() {

    var listener: BottomSheetListener? = null

    var layoutId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            layoutId = it.getInt(ARG_LAYOUT_ID)
        }
        // Saved state is read only when no arguments bundle was present, because any arguments
        // bundle already assigns layoutId.
        if (layoutId == null && savedInstanceState?.containsKey(ARG_LAYOUT_ID) == true) {
            layoutId = savedInstanceState.getInt(ARG_LAYOUT_ID)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        layoutId?.let { outState.putInt(ARG_LAYOUT_ID, it) }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), UiResources.PayU_BottomSheetDialogTheme)
        // Outside taps and dragging are both turned off, so the user cannot dismiss the sheet by
        // tapping the scrim or swiping it down.
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior.isDraggable = false
        return dialog
    }

    override fun getTheme(): Int {
        return UiResources.PayU_BottomSheetDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is taken as the listener only when none was set before attaching, so an
        // assigned listener is not overwritten.
        if (listener == null && context is BottomSheetListener) {
            listener = context
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.handleBottomSheetClose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(layoutId!!, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.getInflatedView(view, this)
    }

    interface BottomSheetListener {
        fun getInflatedView(v: View, paymentBottomSheet: PaymentBottomSheet)
        fun handleBottomSheetClose()
    }

    companion object {
        private const val ARG_LAYOUT_ID = "layoutId"
    }
}
