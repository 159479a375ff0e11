/*
 * Base for bottom sheet dialogs whose subclasses supply only their content through inflateContent,
 * placed in a shared frame with a close button and an outer container. When shown, the sheet
 * background becomes transparent, and a global layout listener keeps the peek height equal to the
 * sheet's height so it opens fully as content grows. Taps on close or the container mark the
 * dismissal as a close, and onDismissed later receives that flag. Showing and dismissing both
 * allow state loss.
 */
package `in`.zennobex.android.components.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.zennobex.android.components.ComponentStyles
import `in`.zennobex.android.components.LayoutIds
import `in`.zennobex.android.components.databinding.BaseBottomSheetBinding
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.hscart.ui.fragment.PricingToolTipFragment

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    private lateinit var binding: BaseBottomSheetBinding
    private lateinit var viewObserver: OnGlobalLayoutListener
    private var bottomSheet: FrameLayout? = null
    private var closeClick: Boolean = false

    /**
     * The close button is hidden only for PricingToolTipFragment instances.
     */
    open fun shouldShowClose() = this !is PricingToolTipFragment

    open fun onDismissed(closed: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, ComponentStyles.DialogStyle)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener { dialogInterface ->
                bottomSheet = (dialogInterface as BottomSheetDialog).findViewById(`in`.zennobex.android.R.id.design_bottom_sheet)
                // Skips styling when the fragment has no context by the time the show callback
                // runs.
                val context = context ?: return@setOnShowListener
                if (bottomSheet != null && isAdded && !isDetached && !isRemoving) {
                    bottomSheet?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                }
            }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, LayoutIds.base_bottom_dialog, container, false
        )
        inflateContent(inflater, binding.frame)
        return binding.root
    }

    final override fun onDestroyView() {
        // Removed here so the layout listener stops firing once the view is torn down.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(viewObserver)
        super.onDestroyView()
    }

    abstract fun inflateContent(inflater: LayoutInflater, container: ViewGroup?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept outside the listener so peekHeight changes only with the height, e.g. 0 to 640 sets
        // it once and later layouts at 640 do nothing.
        var previousHeight = 0
        viewObserver = OnGlobalLayoutListener {
            bottomSheet?.let {
                if (previousHeight != it.height) {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.peekHeight = it.height
                    previousHeight = it.height
                }
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(viewObserver)
        binding.close.setVisible(shouldShowClose())
        binding.container.setOnClickListener {
            onCloseClicked()
        }

        binding.close.setOnClickListener {
            onCloseClicked()
        }
    }

    private fun onCloseClicked() {
        // Set before dismissing so onDismiss reports true; dismissals by any other path leave it
        // false.
        closeClick = true
        dismissAllowingStateLoss()
    }

    final override fun dismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * Commits with state loss allowed, so showing after state is saved does not throw; the dialog
     * fragment is added with no container.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction()
            .apply {
                add(this@BaseBottomSheetDialog, tag)
            }.commitAllowingStateLoss()
    }

    final override fun onDismiss(dialog: DialogInterface) {
        // The subclass hook runs before the base dismissal handling.
        onDismissed(closeClick)
        super.onDismiss(dialog)
    }
}
