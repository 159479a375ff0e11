/*
 * A numeric EditText that always shows a fixed number of slots, with empty slots filled by
 * PLACEHOLDER, drawn on a rounded grey box with an optional bottom accent line. The constructors
 * that take attributes read styled values first, then setupView builds the background, fills the
 * slots and attaches the OtpTextWatcher that trims and pads every edit. onSelectionChanged pins
 * the cursor to the first empty slot, so each digit lands there. The otp getter strips
 * placeholders.
 */
package `in`.zennobex.android.ui.autocomplete.otp

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import `in`.zennobex.android.R
import `in`.zennobex.android.StyleAttributes

class OtpView : AppCompatEditText {
    interface OtpFilledListener {
        fun onOtpFilled(otp: String)
    }

    /**
     * Slot count used by the watcher to trim and pad, so it must be set before setupView runs.
     */
    internal var maxInputLength = 6

    private var letterSpacingPx = 1.3f

    internal var listener: OtpFilledListener? = null

    private var topRadius = 0f
    private var bottomRadius = 0f
    private var showBottomStroke = true

    constructor(context: Context) : super(context) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadAttributes(attrs)
    }

    /**
     * setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
     * topRadius rounds the top corners and bottomRadius the bottom ones.
     */
    private fun getBGDrawable(): LayerDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(Color.parseColor("#ededed"))
        gradientDrawable.setCornerRadii(
            floatArrayOf(
                topRadius,
                topRadius,
                topRadius,
                topRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius
            )
        )

        val layers = mutableListOf<Drawable>()
        layers.add(gradientDrawable)

        if (showBottomStroke) {
            val gradientDrawable2 = GradientDrawable()
            gradientDrawable2.shape = GradientDrawable.RECTANGLE
            gradientDrawable2.setColor(Color.TRANSPARENT)
            gradientDrawable2.setStroke(dpToPx(2).toInt(), Color.parseColor("#ff6299"))
            layers.add(gradientDrawable2)
        }

        val ld = LayerDrawable(layers.toTypedArray())
        if (showBottomStroke) {
            // Negative left, top and right insets push those sides of the stroked layer 6dp past
            // the bounds while the bottom stays flush. Layer 1 exists only when the stroke layer
            // was added, hence the repeated check.
            val inset = dpToPx(-6).toInt()
            ld.setLayerInset(1, inset, inset, inset, 0)
        }

        return ld
    }

    fun loadAttributes(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, StyleAttributes.OtpView)
        // Each default matches the field's initial value, so a missing attribute keeps the same
        // behaviour as the one-argument constructor.
        maxInputLength = array.getInt(2, 6)
        letterSpacingPx = array.getFloat(0, 1.3f)
        topRadius = array.getDimension(4, 0F)
        bottomRadius = array.getDimension(1, 0F)
        showBottomStroke = array.getBoolean(3, true)
        array.recycle()
        setupView()
    }

    fun setupView() {
        background = getBGDrawable()
        setText(PLACEHOLDER.toString().repeat(maxInputLength))
        setTextColor(ContextCompat.getColor(context, R.color.black_56))
        setPadding(dpToPx(12).toInt(), dpToPx(12).toInt(), dpToPx(12).toInt(), dpToPx(12).toInt())
        inputType = InputType.TYPE_CLASS_NUMBER
        gravity = Gravity.CENTER
        letterSpacing = letterSpacingPx
        maxLines = 1
        isCursorVisible = false
        // The watcher is attached after the placeholder fill above, so that initial setText does
        // not reach it. Starting lastText empty makes the first real edit always differ.
        val lastText: String? = ""
        addTextChangedListener(OtpTextWatcher(lastText, this))
    }

    /**
     * For example, at display density 2.0, 12dp gives 24px.
     */
    fun dpToPx(dp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
    }

    /**
     * "12" followed by four placeholders yields "12".
     */
    val otp: String
        get() = text.toString().replace(PLACEHOLDER.toString(), "", false)

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // The cursor goes to the first placeholder, or to the end once every slot is filled, so a
        // middle slot cannot be selected directly.
        if (text != null && text!!.contains(PLACEHOLDER)) {
            setSelection(text?.indexOf(PLACEHOLDER, 0, false) ?: 0)
            return
        }
        setSelection(text?.length ?: 0)
    }

    fun setOtpFilledListener(listener: OtpFilledListener) {
        this.listener = listener
    }

    companion object {
        internal const val PLACEHOLDER = '\u25cb'

        internal fun isOtpComplete(otpView: OtpView, editable: Editable): Boolean {
            // Precedence groups this as (longer than max and has a placeholder) or (exactly max
            // and digits only). The first case is a digit inserted into padded text, the second a
            // complete code with no padding.
            return editable.length > otpView.maxInputLength &&
                    editable.contains(PLACEHOLDER) || editable.length == otpView.maxInputLength && TextUtils.isDigitsOnly(
                editable
            )
        }
    }
}
