/*
 * Edit text that replaces its typeface, in every constructor, with a font loaded from assets whose
 * path comes from a string resource.
 */
package `in`.zennobex.android.components.edittext

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import `in`.zennobex.android.components.StringResources

class CustomTextInputEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        setDefaultFont(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setDefaultFont(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setDefaultFont(context)
    }

    /**
     * A new Typeface is created for each instance; createFromAsset throws if the asset path cannot
     * be found.
     */
    private fun setDefaultFont(context: Context) {
        val typeface: Typeface =
            Typeface.createFromAsset(
                context.assets,
                context.getString(StringResources.averta_regular)
            )
        setTypeface(typeface)
    }

}
