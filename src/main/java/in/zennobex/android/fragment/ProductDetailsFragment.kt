/*
 * Shows a product's description and details as a two-tab pager inside a bottom sheet dialog.
 * onCreateDialog styles the window and registers a show listener. Once the dialog is shown,
 * setupBottomSheet gets the sheet's BottomSheetBehavior and stores it in the fragment, sets its
 * peek height and attaches bottomSheetCallback, which reads that stored behavior whenever a drag
 * starts. Separately, onCreateView inflates the binding, and onViewCreated reads the ProductDes
 * from the arguments, gives it to the pager adapter and links the tabs; if it is absent, the
 * product id is logged instead.
 */
package `in`.zennobex.android.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import `in`.zennobex.android.adapter.ProductDescAdapter as ProductDetailsAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import `in`.zennobex.android.R
import `in`.zennobex.android.model.CrashAnalyticsInfo
import `in`.zennobex.android.model.ProductDes
import `in`.zennobex.android.util.AppLogger
import `in`.zennobex.android.databinding.FragmentProductDetailsBinding as ProductDetailsBinding

class ProductDetailsFragment : BottomSheetDialogFragment() {
    private var productDesc: ProductDes? = null

    private lateinit var fragmentProductDetailsBinding: ProductDetailsBinding

    private var productDetailsAdapter: ProductDetailsAdapter? = null

    /**
     * Assigned only in setupBottomSheet when the dialog is shown; bottomSheetCallback reads it, so
     * it must be set before any drag reaches the callback.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private var productId: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // If the window setup throws, the exception is logged and the dialog is still returned,
        // possibly without the flag or animation.
        try {
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            // Sheet setup waits for the show event, when the dialog's content is in place and the
            // sheet container can be looked up.
            dialog.setOnShowListener { shownDialog: DialogInterface ->
                setupBottomSheet(
                    this,
                    shownDialog
                )
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentProductDetailsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_product_details,
            container,
            false
        )
        return fragmentProductDetailsBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is bound, and the close button is also left without its
        // listener.
        if (arguments == null) return
        // The cast is nullable, so a bundle lacking this key leaves productDesc null and the
        // missing details are logged below.
        productDesc =
            arguments?.getSerializable(
                "arg_product_details_bottom_sheet"
            ) as? ProductDes
        productId = arguments?.getString("product_id").toString()
        productDesc?.let {
            productDetailsAdapter = ProductDetailsAdapter(
                requireContext(),
                it
            )
            fragmentProductDetailsBinding.pager.adapter = productDetailsAdapter
            // Tabs are titled by position: 0 gets the description label and 1 the details label;
            // any other position gets no text.
            TabLayoutMediator(
                fragmentProductDetailsBinding.tabs,
                fragmentProductDetailsBinding.pager
            ) { tab: TabLayout.Tab, position: Int ->
                when (position) {
                    0 -> tab.text = getString(R.string.product_description)
                    1 -> tab.text = getString(R.string.product_details)
                }
            }.attach()
        } ?: run {
            // With no product details, the pager keeps no adapter and only the product id is
            // logged through AppLogger.
            AppLogger.logResponseIdentifiers(
                CrashAnalyticsInfo(
                    ProductDetailsFragment::class.java.name,
                    "product_id",
                    productId ?: "NULL"
                )
            )
        }
        // Keeps one page on each side of the current one alive, so with two tabs both pages stay
        // built.
        fragmentProductDetailsBinding.pager.offscreenPageLimit = 1
        fragmentProductDetailsBinding.closeButton.setOnClickListener { dismiss() }
    }

    companion object {
        private fun setupBottomSheet(fragment: ProductDetailsFragment, dialog: DialogInterface) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val displayHeight = (fragment.requireActivity().resources.displayMetrics.heightPixels * 0.9).toInt()
            bottomSheet ?.let {
                fragment.bottomSheetBehavior = BottomSheetBehavior.from(it)
            }
            fragment.bottomSheetBehavior.peekHeight = displayHeight
            fragment.bottomSheetBehavior.addBottomSheetCallback(fragment.bottomSheetCallback)
            // The sheet container's own background is made transparent, so only the fragment's
            // layout paints the sheet.
            bottomSheet?.setBackgroundColor(fragment.requireContext().resources.getColor(R.color.full_transparent))
        }

    }

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // As soon as a drag starts, the sheet is set back to collapsed, which rests at the
                // peek height set in setupBottomSheet.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    val bottomSheetBehavior = this@ProductDetailsFragment.bottomSheetBehavior
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
               // Not implemented

            }
        }
}
