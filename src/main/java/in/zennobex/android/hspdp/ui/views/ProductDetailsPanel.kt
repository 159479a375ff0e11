/*
 * Shows a product's detail sections as tabs with one DetailTabFragment each, inside a dropdown
 * that expands and collapses with a height animation. On construction it wires the container click
 * to toggleDropdown, registers a tab listener, and collects viewModel.productDetail so that each
 * emission rebuilds the tabs and the fragment list. showDetailFragment swaps the fragment at a
 * given index into the activity's fragment container, so positions in detailFragments must stay
 * equal to tab positions. Expanding and collapsing are reported to analytics, and the first
 * expansion also reports a click on tab 0.
 */
package `in`.zennobex.android.hspdp.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.common.helper.HideViewAnimatorListener
import `in`.zennobex.android.common.helper.ResetHeightAnimatorListener
import `in`.zennobex.android.common.helper.findActivity
import `in`.zennobex.android.hspdp.ColorResources
import `in`.zennobex.android.hspdp.DimenResources
import `in`.zennobex.android.hspdp.DrawableIds
import `in`.zennobex.android.hspdp.FontResources
import `in`.zennobex.android.hspdp.ViewIds
import `in`.zennobex.android.hspdp.databinding.ProductDetailsSectionBinding
import `in`.zennobex.android.hspdp.domain.model.productdetail.Product
import `in`.zennobex.android.hspdp.ui.fragments.DetailTabFragment
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.launch

/**
 * UI component to display product details
 */

class ProductDetailsPanel(
    private val context: Context,
    private val binding: ProductDetailsSectionBinding,
    val viewModel: ProductDetailViewModel
) {

    /**
     * The context must be a LifecycleOwner or this cast throws. The collection started in init
     * stops when that lifecycle ends.
     */
    private val lifecycleScope: LifecycleCoroutineScope = (context as LifecycleOwner).lifecycleScope

    /**
     * Index i holds the fragment for tab i. The list is cleared and refilled on each bind.
     */
    private val detailFragments: MutableList<Fragment> = mutableListOf()

    /**
     * This flips on every toggle. The animation direction comes from the dropdown's visibility
     * instead, while the icon and the analytics follow this flag, so the two must stay in step.
     */
    private var isDropdownExpanded = false

    var isDefaultSet = true

    // Tab click is tracked on the first expansion only
    private var initialExpand = true

    fun clearDefaultSet() {
        isDefaultSet = false
    }

    init {
        binding.fragmentContainer.setOnClickListener { toggleDropdown() }
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))

        // Every emission rebinds, including null, which hides the whole section.
        lifecycleScope.launch {
            viewModel.productDetail.collect {
                bindProductDetails(it)
            }
        }
    }

    private fun toggleDropdown() {
        isDropdownExpanded = !isDropdownExpanded
        val tr = binding.pdDropDown

        // A visible dropdown collapses and a hidden one expands, whatever the value of the flag.
        if (tr.isVisible) {
            // Collapse
            tr.tag = 0
            // The collapse starts from the last measured height and animates down to 0 over 300
            // ms.
            ValueAnimator.ofInt(tr.measuredHeight, 0).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    val newHeight = animation.animatedValue as Int
                    tr.updateLayoutParams { height = newHeight }
                }
                addListener(HideViewAnimatorListener(tr))
                start()
            }
        } else {
            // Expand
            tr.measure(
                View.MeasureSpec.makeMeasureSpec((tr.parent as View).width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            tr.tag = 1
            // The height is set to 0 before the view is made visible, so it does not show at full
            // height before the animation starts.
            tr.layoutParams.height = 0
            tr.isVisible = true

            // The target height comes from the measure above: exactly the parent's width and
            // unbounded height. For example, a 1080 px wide parent gives the content's wrapped
            // height at 1080 px.
            ValueAnimator.ofInt(0, tr.measuredHeight).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    val newHeight = animation.animatedValue as Int
                    tr.updateLayoutParams { height = newHeight }
                }
                addListener(ResetHeightAnimatorListener(tr))
                start()
            }
        }

        if (isDropdownExpanded) {
            binding.dropDownImage.setImageResource(DrawableIds.down_dropdown)
            viewModel.pdpAnalytics.trackProductDetailsExpanded()

            // On the first expansion, tab 0 is reported as clicked because it is the tab already
            // selected.
            if (initialExpand) {
                viewModel.pdpAnalytics.trackProductDetailsTabClicked(0)
                initialExpand = false
            }
        } else {
            binding.dropDownImage.setImageResource(DrawableIds.right_dropdown)
            viewModel.pdpAnalytics.trackProductDetailsCollapsed()
        }
    }

    /**
     * A null product, null details or an empty list hides the container. Otherwise all tabs and
     * fragments are rebuilt. For example, three details produce tabs 0 to 2, with tab 0 selected
     * and fragment 0 shown.
     */
    private fun bindProductDetails(product: Product?) {
        val details = product?.details
        if (!details.isNullOrEmpty()) {
            binding.container.visibility = View.VISIBLE

            // Both are cleared together so that fragment indices line up with the new tab
            // positions.
            detailFragments.clear()
            binding.tabLayout.removeAllTabs()

            details.forEachIndexed { index, detail ->
                detailFragments.add(DetailTabFragment.newInstance(detail))

                val tab = binding.tabLayout.newTab()
                val tabView = TextView(context).apply {
                    setTextColor(ContextCompat.getColorStateList(context, ColorResources.tab_color_selector))
                    text = detail.tabName
                    typeface = ResourcesCompat.getFont(context, FontResources.averta_regular)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(DimenResources.sp12))
                    gravity = Gravity.CENTER
                }
                tab.customView = tabView
                binding.tabLayout.addTab(tab, index == 0)
            }
            if (detailFragments.isNotEmpty()) showDetailFragment(0)
        } else {
            binding.container.visibility = View.GONE
        }
    }

     /**
      * Returns without any change if the index is out of range or no activity can be found from
      * the context.
      */
     fun showDetailFragment(index: Int) {
        val fragment: Fragment = detailFragments.elementAtOrNull(index) ?: return
        val fragmentManager = findActivity(context)?.supportFragmentManager ?: return
        // The tag is keyed by index, and only the same fragment instance already added under it
        // skips replacement, so new content after a rebind is still shown.
        val tag = "detail_fragment_$index"
        val existingFragment = fragmentManager.findFragmentByTag(tag)

        // The check compares identity rather than tag alone, so a fragment rebuilt under the same
        // tag still replaces the old one.
        if (existingFragment === fragment && existingFragment.isAdded) {
            return
        } else {
            // Passing true commits with state loss allowed, so a commit made after the state has
            // been saved does not throw.
            fragmentManager.commit(true) {
                replace(ViewIds.fragmentContainerView, fragment, tag)
                setReorderingAllowed(true)
            }
        }
    }

}
