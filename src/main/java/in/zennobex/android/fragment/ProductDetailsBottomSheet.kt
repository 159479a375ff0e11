/*
 * Shows a product's description in a bottom sheet dialog with a swipeable pager and tabs.
 * onCreateDialog sets window flags and the animation, and leaves sheet setup to a show listener.
 * onCreateView inflates the binding. onViewCreated reads the serialized ProductDes and the product
 * id from the arguments, builds the pager adapter and links tab titles to it. configureBottomSheet
 * assigns the shared bottomSheetBehavior, which the drag callback then pushes back to collapsed.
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import `in`.zennobex.android.R
import `in`.zennobex.android.adapter.ProductDescAdapter
import `in`.zennobex.android.databinding.FragmentProductDetailsBinding
import `in`.zennobex.android.model.CrashAnalyticsInfo
import `in`.zennobex.android.model.ProductDes
import `in`.zennobex.android.util.CrashLogger

class ProductDetailsBottomSheet : BottomSheetDialogFragment() {


    /**
     * Pushes the sheet back to collapsed as soon as a drag starts, so the sheet stays at its peek
     * height instead of following the finger.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
    private lateinit var fragmentProductDetailsBinding: FragmentProductDetailsBinding
    private var productDetailsAdapter: ProductDescAdapter? = null
    private var productDesc: ProductDes? = null
    private var productId: String? = null

    /**
     * Assigned in configureBottomSheet when the dialog is shown, and read by the drag callback, so
     * it must be set before that callback is registered.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>


    /**
     * Runs from the show listener and looks up the Material library's standard design_bottom_sheet
     * container in the shown dialog.
     */
    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        val dialog: BottomSheetDialog =
            dialogInterface as BottomSheetDialog
        val bottomSheet: FrameLayout? =
            dialog.findViewById(R.id.design_bottom_sheet)
        // Peek height is 90% of the screen height in pixels, truncated by toInt; for example, a
        // 2000 px tall display gives 1800 px.
        val height = ((requireActivity().resources.displayMetrics.heightPixels) * 0.9).toInt()
        if (bottomSheet != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        }
        bottomSheetBehavior.peekHeight = height
        // Registered only after bottomSheetBehavior is assigned, because the callback dereferences
        // it.
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        // Makes the container's own background transparent, so only the inflated layout's
        // background is visible.
        bottomSheet?.setBackgroundColor(requireContext().resources.getColor(R.color.full_transparent))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // A failure here, including a null window reaching the !! operators, is logged. The dialog
        // is still returned with whatever settings were applied before the failure.
        try {
            bottomSheetDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            bottomSheetDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            // The sheet container is looked up through the dialog's views, so setup waits until
            // the dialog is shown.
            bottomSheetDialog.setOnShowListener { dialogInterface -> configureBottomSheet(dialogInterface) }
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
        return bottomSheetDialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        fragmentProductDetailsBinding =
            FragmentProductDetailsBinding.inflate(
                inflater, container,
                false
            )
        return fragmentProductDetailsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the method returns early, so the pager gets no adapter and the close
        // button gets no click listener.
        if (arguments == null) {
            return
        }
        // The key must match the one the caller used, and the stored value is expected to be a
        // Serializable ProductDes.
        productDesc = arguments?.getSerializable(
            "arg_product_details_bottom_sheet"
        ) as ProductDes
        // toString() is applied to the nullable result, so a missing id is stored as the text null
        // rather than as a null reference.
        productId = arguments?.getString("product_id").toString()

        if (productDesc != null) {
            productDetailsAdapter = ProductDescAdapter(requireContext(), productDesc!!)
                fragmentProductDetailsBinding.pager.apply { adapter = productDetailsAdapter }

                // Tab titles by page: position 0 uses the localized details string and position 1
                // the fixed label Specification. Any later page gets no title.
                TabLayoutMediator(
                    fragmentProductDetailsBinding.tabs,
                    fragmentProductDetailsBinding.pager,
                    { tab, position ->
                        if (position == 0) {
                            tab.text = getString(R.string.details)
                        } else if (position == 1) {
                            tab.text = "Specification"
                        }
                    }).attach()
        } else {
            // When no description is available, the product id is reported as a response
            // identifier so the missing data can be traced to a product.
            CrashLogger.logResponseIdentifiers(
                CrashAnalyticsInfo(
                    ProductDetailsBottomSheet::class.java.name,
                    "product_id",
                    productId ?: "NULL"
                )
            )
        }
        // Keeps one page on each side of the current page alive, so switching between the two tabs
        // does not rebuild the other page.
        fragmentProductDetailsBinding.pager.setOffscreenPageLimit(1)
        fragmentProductDetailsBinding.closeButton.setOnClickListener { dismiss() }
    }
}
