/*
 * Custom FrameLayout that inflates the testimonial layout into itself and shows an optional title
 * image and a list of testimonials. Every constructor runs setupView, which attaches one shared
 * TestimonialAdapter and spacing to the inner RecyclerView. TestimonialViewHolder then feeds it a
 * page component's data.
 */
package `in`.zennobex.android.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.R
import `in`.zennobex.android.databinding.TestimonialViewBinding
import `in`.zennobex.android.components.util.SpacingItemDecoration
import `in`.zennobex.android.domain.model.pagecarousel.TitleImage
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.model.Testimonial
import `in`.zennobex.android.util.applyAspectRatio
import `in`.zennobex.android.util.loadBoxImage

class TestimonialView : FrameLayout {

    constructor(context: Context) : super(context) {
        setupView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setupView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        setupView(context)
    }

    private lateinit var binding: TestimonialViewBinding

    private lateinit var ctx: Context

    /**
     * Kotlin runs property initializers before each secondary constructor body, so this adapter
     * already exists when setupView attaches it.
     */
    private val adapter: TestimonialAdapter = TestimonialAdapter()

    private fun setTestimonials(testimonials: List<Testimonial>) {
        adapter.submitList(testimonials)
    }

    private fun setTitle(titleImage: TitleImage?) {
        // A null title leaves the image view as it was; the aspect ratio is applied before loading
        // so the box is sized first.
        if (null == titleImage) return
        binding.titleImage.apply {
            applyAspectRatio(titleImage.width, titleImage.height)

            loadBoxImage(imageUrl = titleImage.url)
        }
    }

    fun setupView(ctx: Context) {
        this.ctx = ctx
        val inflater: LayoutInflater = LayoutInflater.from(ctx)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.testimonial_view, this, true
        )

        binding.recyclerView.run {
            adapter = this@TestimonialView.adapter

            // Adds the dp12 spacing only when the list has no decoration yet, so this call does
            // not stack a second one.
            if (itemDecorationCount == 0) {
                val spacing = ctx.resources.getDimensionPixelSize(R.dimen.dp12)
                addItemDecoration(
                    SpacingItemDecoration(spacing)
                )
            }
        }
    }

    class TestimonialViewHolder(private val testimonialView: TestimonialView) :
        RecyclerView.ViewHolder(testimonialView) {

        fun bindComponent(component: PageComponent) {
            component.testimonialData?.run {
                // Null data or an empty list changes nothing, so a recycled view keeps what the
                // last bind gave it.
                if (!testimonials.isNullOrEmpty()) {
                    testimonialView.setTitle(titleImage)
                    testimonialView.setTestimonials(testimonials)
                }
            }
        }
    }
}
