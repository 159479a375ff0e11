package `in`.zennobex.android.components.button

import android.content.Context
import android.util.AttributeSet

/**
 * The full-width action button pinned to the bottom of a form or sheet.
 */
open class BottomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : CustomButton(context, attrs, defStyleAttr)
