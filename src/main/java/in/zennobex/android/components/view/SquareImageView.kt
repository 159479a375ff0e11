package `in`.zennobex.android.components.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    // The width spec is used for both dimensions so the view stays square
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec from the parent is ignored, so a height constraint in the layout has no
        // effect.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
