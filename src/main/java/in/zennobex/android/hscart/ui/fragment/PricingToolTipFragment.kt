/*
 * Bottom sheet that shows a pricing tooltip's title, description and button text. The tooltip is
 * read from a parcelable argument in onCreate, before the view is bound in onViewCreated, and the
 * button only dismisses the sheet.
 */
package `in`.zennobex.android.hscart.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import `in`.zennobex.android.components.base.BaseBottomSheetDialog
import `in`.zennobex.android.hscart.databinding.CartFragmentBinding
import `in`.zennobex.android.hscheckout.data.model.PricingToolTip

class PricingToolTipFragment : BaseBottomSheetDialog() {
    private var pricingToolTip: PricingToolTip? = null
    private lateinit var binding: CartFragmentBinding
    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) {
        binding = CartFragmentBinding.inflate(inflater, container)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or without the key, the tooltip stays null, and all three text views
        // are then set to null.
        pricingToolTip = arguments?.takeIf {
            it.containsKey(PRICING_TOOL_TIP)
        }?.let {
            // API 33 and later use the class-typed getParcelable overload; older versions fall
            // back to the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(PRICING_TOOL_TIP, PricingToolTip::class.java)
            } else {
                it.getParcelable<PricingToolTip>(PRICING_TOOL_TIP)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            title.text = pricingToolTip?.title
            description.text = pricingToolTip?.description
            buttonText.text = pricingToolTip?.buttonText
            button.setOnClickListener { dismiss() }
        }
    }

    companion object {
        private const val PRICING_TOOL_TIP = "pricingToolTip"
    }
}
