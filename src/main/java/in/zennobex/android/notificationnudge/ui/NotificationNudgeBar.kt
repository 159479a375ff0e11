/*
 * Shows a notification prompt as a bar with a heading, a message, a banner image and two buttons,
 * inflated from a data-binding layout attached to this FrameLayout. setData fills the texts and
 * loads the image, and setupViews restores the container's default background and zero margins.
 * show makes the bar visible, and the two listener setters wire the cancel and subscribe buttons.
 * Each of these relies on the binding created during construction.
 */
package `in`.zennobex.android.notificationnudge.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import `in`.zennobex.android.components.R
import `in`.zennobex.android.components.databinding.NotificationNudgeBarBinding
import `in`.zennobex.android.notificationnudge.model.NotificationNudge

class NotificationNudgeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: NotificationNudgeBarBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.notification_nudge_touchpoint_layout,
            this,
            true
        )
    }

    fun resetBackground() {
        // Clearing the background first drops any drawable set earlier, and then a flat color from
        // resources is applied.
        binding.cvTPContainer.background = null
        binding.cvTPContainer.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.notification_nudge_touchpoint_background
            )
        )
    }

    fun resetMargins() {
        // The cast needs the container's layout params to be FrameLayout.LayoutParams. Reassigning
        // them afterwards makes the view lay out again with the new margins.
        val bodyLayoutParam = binding.cvTPContainer.layoutParams as LayoutParams
        bodyLayoutParam.setMargins(0, 0, 0, 0)
        binding.cvTPContainer.layoutParams = bodyLayoutParam
    }

    fun setData(data: NotificationNudge) {
        binding.touchpointHeading.text = data.title
        binding.touchpointMessageText.text = data.description
        binding.btnCancel.text = data.negativeButtonText
        binding.btnSubscribe.text = data.positiveButtonText
        // Glide loads the image asynchronously, tied to the view's context.
        Glide.with(this.context)
            .load(data.titleImage).into(binding.ivBanner)
    }

    /** Puts the bar back to its plain look (background, margins) before it is shown. */
    fun setupViews() {
        resetBackground()
        resetMargins()
    }

    fun show() {
        visibility = VISIBLE
    }

    fun setNegativeButtonListener(onClickListener: OnClickListener) {
        binding.btnCancel.setOnClickListener(onClickListener)
    }

    fun setPositiveButtonListener(onClickListener: OnClickListener) {
        binding.btnSubscribe.setOnClickListener(onClickListener)
    }
}
