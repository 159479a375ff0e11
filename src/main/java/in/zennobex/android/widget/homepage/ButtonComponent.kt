/*
 * Wraps an inflated button layout in a FrameLayout and exposes setters for its text, colour style,
 * size, margins, subtitle visibility and clicks. Every constructor calls initView, which inflates
 * the binding attached to this view, so the binding exists before any setter or the buttonSize
 * binding adapter uses it. Both setData overloads copy the title and then switch to the pink
 * outlined style. Null input leaves the button unchanged.
 */
package `in`.zennobex.android.widget.homepage

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import `in`.zennobex.android.R
import `in`.zennobex.android.databinding.ButtonComponentBinding
import `in`.zennobex.android.model.homepage.Cta
import `in`.zennobex.android.model.homepage.CtaButton

class ButtonComponent : FrameLayout {
    companion object {
        const val DEFAULT_VALUE = 0
        @JvmStatic
        @BindingAdapter("buttonSize")
        fun ButtonComponent.setButtonHeight(size: Int){
            val layoutParams = binding.button.layoutParams
            layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = size
            }
            // Assigning the params back makes the view request a new layout, so the new size takes
            // effect.
            binding.button.layoutParams = layoutParams
        }
    }

    private lateinit var ctx: Context
    private lateinit var binding: ButtonComponentBinding

    fun setButtonMargins(leftRightMargin: Int, topBottomMargin: Int) {
        // The cast throws ClassCastException if the button's params are not margin params. The
        // same value is used for the left and right margins, and another for the top and bottom.
        val layoutParams = binding.button.layoutParams as MarginLayoutParams
        layoutParams.setMargins(leftRightMargin, topBottomMargin, leftRightMargin, topBottomMargin)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(context)
    }
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(context)
    }

    fun initView(ctx: Context) {
        this.ctx = ctx
        val layout = LayoutInflater.from(ctx)
        binding = ButtonComponentBinding.inflate(layout, this, true)
    }

    fun applyPinkStyle(){
        binding.buttonText.setTextColor(ContextCompat.getColor(context, R.color.hot_pink))
        binding.button.setBackgroundResource(R.drawable.button_outlined_pink)
    }

    /**
     * Null counts as false. GONE hides the subtitle and also frees its space.
     */
    fun setSubtitleVisible(isVisible: Boolean?) {
        if (isVisible == true) {
            binding.subtitle.visibility = View.VISIBLE
        } else {
            binding.subtitle.visibility = View.GONE
        }
    }

    fun setAllCaps(shouldCapitalise: Boolean) {
        binding.buttonText.isAllCaps = shouldCapitalise
    }

    fun setButtonClickListener(onClick: (View) -> Unit){
        binding.button.setOnClickListener { onClick(it) }
    }

    fun setTextSize(size: Float){
        // The size is read in scaled pixels, so it follows the user's font scale.
        binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setData(cta: Cta?) {
        cta?.let {
            binding.buttonText.text = it.title
            applyPinkStyle()
        }
    }

    fun setData(button: CtaButton?) {
        button?.let {
            binding.buttonText.text = it.title
            applyPinkStyle()
        }
    }
}
