/*
 * MessageBarNew is a CardView that inflates MessageBarBinding into itself and shows an icon, a
 * message, a divider and up to two buttons. The constructors either call initView directly or
 * first go through readAttributes. initView pushes the stored fields into the views through the
 * public setters. Each setter both records its value in a field and updates the view, so the
 * fields mirror what is on screen and can be applied again. showResponse turns a MessageBar2 into
 * a card type, icon visibility, message text and either two buttons or an inline clickable action.
 * binding is lateinit, so every method that touches it must run after initView.
 */
package `in`.zennobex.android.components.messagebar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import `in`.zennobex.android.components.R
import `in`.zennobex.android.components.databinding.MessageBarBinding
import `in`.zennobex.android.util.CustomTypefaceSpan
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.domain.response.base.MessageBar2

/**
 * Card showing an icon, a message and up to two action buttons, styled by [CardType].
 */
class MessageBarNew : CardView {
    /**
     * value matches the integer stored in the cardType XML attribute. CUSTOM is the type that
     * applyCardTypeStyle leaves alone, so it keeps whatever background and icon are already set.
     */
    enum class CardType(val value: Int) {
        ERROR(1), INFO(2), SUCCESS(3), WARNING(4), CUSTOM(5)
    }
    private var iconDrawable: Drawable? = null
    /**
     * -1 is the Int value of Color.WHITE, so an explicit white read from XML looks the same as the
     * default.
     */
    private var layoutBackgroundColor = -1
    /**
     * -1f means no radius was given. initView replaces it with the dp4 dimension.
     */
    private var layoutCornerRadius = -1f
    private var layoutElevation = 0f
    /**
     * -1 marks a colour that initView replaces with a resource default. Because readAttributes
     * defaults to Color.WHITE, whose Int value is -1, an unset or white attribute ends up hot_pink
     * for the left button and black_56 for the right.
     */
    private var leftButtonTextColor = -1
    private var rightButtonTextColor = -1
    private var cardType = CardType.CUSTOM
    private var textGravity = android.view.Gravity.START
    private var message: CharSequence = ""
    private var leftButtonText = ""
    private var rightButtonText = ""
    private var enableLeftButton = false
    private var enableRightButton = false
    private lateinit var binding: MessageBarBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Each access creates a new Typeface from the asset path held in a string resource, and
     * nothing caches it.
     */
    private val mediumTypeface: Typeface
        get() = Typeface.createFromAsset(context.assets, context.getString(R.string.averta_semibold))

    /**
     * The flag is stored before the divider is re-evaluated, because updateDividerVisibility reads
     * both flags.
     */
    fun setLeftButtonEnabled(enableLeftButton: Boolean) {
        this.enableLeftButton = enableLeftButton
        binding.leftButton.setVisible(this.enableLeftButton)
        updateDividerVisibility()
    }

    fun setRightButtonEnabled(enableRightButton: Boolean) {
        this.enableRightButton = enableRightButton
        binding.rightButton.setVisible(this.enableRightButton)
        updateDividerVisibility()
    }

    /**
     * The divider is shown when at least one button is enabled and hidden only when both are off.
     */
    fun updateDividerVisibility() {
        if (enableLeftButton || enableRightButton) {
            binding.divider.setVisible(true)
        } else {
            binding.divider.setVisible(false)
        }
    }

    /**
     * Every field that initView applies must be filled before initView runs, so the TypedArray is
     * read and recycled first.
     */
    fun readAttributes(set: AttributeSet?) {
        context.obtainStyledAttributes(set, R.styleable.MessageBarNew).apply {
            layoutBackgroundColor = getColor(R.styleable.MessageBarNew_cardBackgroundColor, Color.WHITE)
            layoutElevation = getDimension(R.styleable.MessageBarNew_cardElevation, 0F)
            // The -1 default lets initView tell a missing radius apart from a given one.
            layoutCornerRadius = getDimension(R.styleable.MessageBarNew_cardCornerRadius, -1.toFloat())
            message = getString(R.styleable.MessageBarNew_android_text) ?: ""
            textGravity = getInt(R.styleable.MessageBarNew_android_gravity, android.view.Gravity.START)
            // Integers that match no enum value, including 5 and anything unknown, map to CUSTOM.
            cardType = getInt(R.styleable.MessageBarNew_cardType, CardType.CUSTOM.value).let { type ->
                when (type) {
                    CardType.ERROR.value -> CardType.ERROR
                    CardType.INFO.value -> CardType.INFO
                    CardType.SUCCESS.value -> CardType.SUCCESS
                    CardType.WARNING.value -> CardType.WARNING
                    else -> CardType.CUSTOM
                }
            }
            enableLeftButton = getBoolean(R.styleable.MessageBarNew_enableLeftButton, false)
            enableRightButton = getBoolean(R.styleable.MessageBarNew_enableRightButton, false)
            leftButtonText = getString(R.styleable.MessageBarNew_leftButtonText).orEmpty()
            rightButtonText = getString(R.styleable.MessageBarNew_rightButtonText).orEmpty()
            leftButtonTextColor = getColor(R.styleable.MessageBarNew_leftButtonTextColor, Color.WHITE)
            rightButtonTextColor = getColor(R.styleable.MessageBarNew_rightButtonTextColor, Color.WHITE)
            recycle()
        }
        initView()
    }

    /**
     * The layout is inflated and attached to this card, then every stored field is pushed to its
     * view in turn.
     */
    fun initView() {
        binding = MessageBarBinding.inflate(LayoutInflater.from(context), this, true)
        // The card type is styled before the background is set, so a non-CUSTOM type overrides
        // cardBackgroundColor. For example, a cardType of 2 always gives blue_v100.
        applyCardTypeStyle()
        setMessage(message)
        setTextGravity(textGravity)
        cardElevation = layoutElevation
        // toInt truncates toward zero, so any radius from -1.0 down to just above -2.0 counts as
        // unset and becomes dp4.
        if (layoutCornerRadius.toInt() == -1) {
            layoutCornerRadius = resources.getDimension(R.dimen.dp4)
        }
        radius = layoutCornerRadius
        setCardBackgroundColor(layoutBackgroundColor)
        // For CUSTOM with no icon set earlier, iconDrawable is null and the image is cleared.
        setIcon(iconDrawable)
        setLeftButtonEnabled(enableLeftButton)
        setRightButtonEnabled(enableRightButton)
        setLeftButtonText(leftButtonText)
        setRightButtonText(rightButtonText)
        if (leftButtonTextColor == -1) {
            leftButtonTextColor = ContextCompat.getColor(context, R.color.hot_pink)
        }
        setLeftButtonTextColor(leftButtonTextColor)
        if (rightButtonTextColor == -1) {
            rightButtonTextColor = ContextCompat.getColor(context, R.color.black_56)
        }
        setRightButtonTextColor(rightButtonTextColor)
        // The 16dp default is used only when all four content paddings are zero, so padding set
        // elsewhere is kept.
        if (contentPaddingBottom == 0 && contentPaddingRight == 0 && contentPaddingLeft == 0 && contentPaddingTop == 0) {
            val padding = resources.getDimensionPixelOffset(R.dimen.dp16)
            setContentPadding(padding, padding, padding, padding)
        }
    }

    /**
     * This only updates the fields. The caller has to apply layoutBackgroundColor and iconDrawable
     * to the views, as initView and setCardType do.
     */
    fun applyCardTypeStyle() {
        when (cardType) {
            CardType.ERROR -> {
                layoutBackgroundColor = ContextCompat.getColor(context, R.color.red_v100)
                iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_error)
            }
            CardType.INFO -> {
                layoutBackgroundColor = ContextCompat.getColor(context, R.color.blue_v100)
                iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_info_blue)
            }
            CardType.SUCCESS -> {
                layoutBackgroundColor = ContextCompat.getColor(context, R.color.green_v100)
                iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_success)
            }
            CardType.WARNING -> {
                layoutBackgroundColor = ContextCompat.getColor(context, R.color.amber_v100)
                iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_warning)
            }
            else -> {}
        }
    }

    fun showResponse(response: MessageBar2?, listener: (String?, MessageBar2) -> Unit) {
        // A null response, or one whose primary and secondary messages are both null or empty,
        // hides the card and leaves the rest untouched.
        if (response == null || (response.primaryMessage.isNullOrEmpty() && response.secondaryMessage.isNullOrEmpty())) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // Matching ignores case, so "Warning" gives WARNING. A null or empty type defaults to
        // ERROR, and an unknown type gives CUSTOM, which keeps the previous background and icon.
        val cardType = when {
            response.type.isNullOrEmpty() -> CardType.ERROR
            response.type.toString().lowercase() == "ERROR".lowercase() -> CardType.ERROR
            response.type.toString().lowercase() == "INFO".lowercase() -> CardType.INFO
            response.type.toString().lowercase() == "SUCCESS".lowercase() -> CardType.SUCCESS
            response.type.toString().lowercase() == "WARNING".lowercase() -> CardType.WARNING
            else -> CardType.CUSTOM
        }
        setCardType(cardType)
        // The icon is hidden only when showIcon is explicitly false. Null or true shows it.
        if (response.showIcon != null && response.showIcon != true) {
            binding.icon.visibility = GONE
        } else {
            binding.icon.visibility = VISIBLE
        }
        // The primary message wins when non-empty. Otherwise the secondary one is used, which the
        // earlier check guarantees is non-empty here.
        val messageText = if (!response.primaryMessage.isNullOrEmpty()) response.primaryMessage else response.secondaryMessage

        // Both button texts are needed to show buttons. Each button passes its action string, not
        // its label, to the listener, and an action equal to "Dismiss" in any case hides the card
        // before the listener runs.
        if (!response.leftButtonText.isNullOrEmpty() && !response.rightButtonText.isNullOrEmpty()) {
            setLeftButtonEnabled(true)
            setRightButtonEnabled(true)
            setLeftButtonText(response.leftButtonText.toString())
            setRightButtonText(response.rightButtonText.toString())
            setLeftButtonListener {
                val leftButtonText = response.leftButtonAction
                if ("Dismiss".equals(leftButtonText, true)) {
                    visibility = GONE
                }
                listener(leftButtonText, response)
            }
            setRightButtonListener {
                val rightButtonText = response.rightButtonAction
                if ("Dismiss".equals(rightButtonText, true)) {
                    visibility = GONE
                }
                listener(rightButtonText, response)
            }
            setMessage(messageText.orEmpty())
        } else {
            // With fewer than two texts both buttons are hidden, and a lone rightButtonText is
            // ignored.
            setLeftButtonEnabled(false)
            setRightButtonEnabled(false)

            if (!response.leftButtonText.isNullOrEmpty()) {
                // The action text follows the message and is made clickable
                val span = "$messageText ${response.leftButtonText}"
                val spannableStr = SpannableString(span)
                val actionClick = MessageLinkSpan(response, listener)
                // For the message "Payment failed" (14 chars) and the action "Retry" (5), start is
                // 14 and end is 19. The spans then cover 15 to 20, where the +1 skips the space,
                // so exactly "Retry" is clickable and semi-bold.
                val start = messageText.orEmpty().length
                val end = start + response.leftButtonText.orEmpty().length
                spannableStr.setSpan(actionClick, start + 1, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStr.setSpan(CustomTypefaceSpan(mediumTypeface), start + 1, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The spannable path installs LinkMovementMethod, without which the ClickableSpan
                // would not receive taps.
                setSpannableMessage(spannableStr)
            } else {
                setMessage(messageText.orEmpty())
            }
        }
    }

    /**
     * On tap, MessageLinkSpan calls the listener with leftButtonAction only when that action is
     * non-empty. Unlike the buttons, it does not hide the card for "Dismiss".
     */
    class MessageLinkSpan(
        private val response: MessageBar2,
        private val listener: (String?, MessageBar2) -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (!response.leftButtonAction.isNullOrEmpty()) {
                listener(response.leftButtonAction.toString(), response)
            }
        }
    }

    fun setButtonAllCaps(allCaps: Boolean) {
        binding.leftButton.isAllCaps = allCaps
        binding.rightButton.isAllCaps = allCaps
    }

    /**
     * Each overridden CardView setter stores its value, so a later initView or setCardType applies
     * the current value rather than the XML one.
     */
    override fun setCardBackgroundColor(layoutBackgroundColor: Int) {
        this.layoutBackgroundColor = layoutBackgroundColor
        super.setCardBackgroundColor(layoutBackgroundColor)
    }

    override fun setCardElevation(layoutElevation: Float) {
        this.layoutElevation = layoutElevation
        super.setCardElevation(layoutElevation)
    }

    /**
     * applyCardTypeStyle only changes fields, so this method applies the background and icon
     * itself. For CUSTOM the previous values are simply applied again.
     */
    fun setCardType(cardType: CardType) {
        this.cardType = cardType
        applyCardTypeStyle()
        setCardBackgroundColor(layoutBackgroundColor)
        setIcon(iconDrawable)
    }

    fun setIcon(iconDrawable: Drawable?) {
        this.iconDrawable = iconDrawable
        binding.icon.setImageDrawable(this.iconDrawable)
    }

    fun setLeftButtonListener(listener: (View) -> Unit) {
        binding.leftButton.setOnClickListener(listener)
    }

    fun setLeftButtonText(text: String) {
        leftButtonText = text
        binding.leftButton.text = text
    }

    fun setLeftButtonTextColor(leftButtonTextColor: Int) {
        this.leftButtonTextColor = leftButtonTextColor
        binding.leftButton.setTextColor(leftButtonTextColor)
    }

    /**
     * The text is stored in message so that a later initView can show it again.
     */
    fun setMessage(charSequence: CharSequence) {
        message = charSequence
        binding.notifyMessage.setText(message)
    }

    fun setMessageColor(color: Int) {
        binding.notifyMessage.setTextColor(color)
    }

    override fun setRadius(layoutCornerRadius: Float) {
        this.layoutCornerRadius = layoutCornerRadius
        super.setRadius(layoutCornerRadius)
    }

    fun setRightButtonListener(listener: (View) -> Unit) {
        binding.rightButton.setOnClickListener(listener)
    }

    fun setRightButtonText(text: String) {
        rightButtonText = text
        binding.rightButton.text = text
    }

    fun setRightButtonTextColor(rightButtonTextColor: Int) {
        this.rightButtonTextColor = rightButtonTextColor
        binding.rightButton.setTextColor(rightButtonTextColor)
    }

    /**
     * The movement method stays on the TextView after later plain setMessage calls.
     */
    fun setSpannableMessage(charSequence: CharSequence) {
        binding.notifyMessage.movementMethod = LinkMovementMethod()
        setMessage(charSequence)
    }

    fun setTextGravity(gravity: Int) {
        binding.notifyMessage.gravity = gravity
    }

    /**
     * Unlike the single-argument constructor, this one reads XML attributes before initView.
     */
    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        readAttributes(set)
    }

    constructor(context: Context, set: AttributeSet?, defStyle: Int) : super(context, set, defStyle) {
        readAttributes(set)
    }

    companion object {
        /**
         * Sentinel for an attribute value that was not set.
         */
        private const val UNSET = -1

        /**
         * The no-op listener means taps only have their built-in effect, such as a "Dismiss"
         * button hiding the card.
         */
        @JvmStatic
        fun bindResponse(messageBar: MessageBarNew, response: MessageBar2?) {
            messageBar.showResponse(response) { _, _ -> }
        }
    }
}
