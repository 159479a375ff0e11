/*
 * Shows a tappable header image inside a FrameLayout. Each constructor inflates the
 * heading_component layout into this view through DataBindingUtil. setData first sizes the image
 * view to the item's width and height, then loads its url. Null data leaves the current image as
 * it is.
 */
package `in`.zennobex.android.widget.homepage

import android.content.Context
import androidx.databinding.DataBindingUtil
import `in`.zennobex.android.R
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import `in`.zennobex.android.databinding.HeaderComponentBinding
import `in`.zennobex.android.domain.model.pagecarousel.TitleImage
import `in`.zennobex.android.util.applyAspectRatio
import `in`.zennobex.android.util.loadBoxImage

class HeaderComponent : FrameLayout {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var ctx: Context
    private lateinit var binding: HeaderComponentBinding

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
        // The generic result is inferred as HeaderComponentBinding, so the layout must generate
        // that binding class or the assignment fails at runtime.
        binding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.heading_component, this, true)
    }

    fun setHeadingClickListener(onClick: (View) -> Unit){
        // Only the image view receives clicks, not the whole component.
        binding.headingImage.setOnClickListener { onClick(it) }
    }

    fun setData(image: TitleImage?){
        image?.let {
            binding.headingImage.applyAspectRatio(it.width, it.height)
            binding.headingImage.loadBoxImage(it.url)
        }
    }
}
