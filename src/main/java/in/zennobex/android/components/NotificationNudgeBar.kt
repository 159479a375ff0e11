package `in`.zennobex.android.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import `in`.zennobex.android.components.databinding.NotificationNudgeBarBinding
import `in`.zennobex.android.components.util.NudgeData

class NotificationNudgeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: NotificationNudgeBarBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.notification_nudge_touchpoint_layout,
            this,
            true
        )
    }

    fun resetTouchpointBackground() {
        // Clearing the background first drops any drawable set earlier before the plain colour is
        // applied.
        binding.cvTPContainer.background = null
        binding.cvTPContainer.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.notification_nudge_touchpoint_background
            )
        )
    }

    fun resetTouchpointMargins() {
        // Inside a FrameLayout subclass, LayoutParams means FrameLayout.LayoutParams. The cast
        // throws if the container holds params of another type.
        val bodyLayoutParam = binding.cvTPContainer.layoutParams as LayoutParams
        bodyLayoutParam.setMargins(0, 0, 0, 0)
        // The params are reassigned so the zeroed margins take effect on the next layout.
        binding.cvTPContainer.layoutParams = bodyLayoutParam
    }

    fun setData(data: NudgeData) {
        binding.touchpointHeading.text = data.title
        binding.touchpointMessageText.text = data.message
        binding.btnCancel.text = data.negativeButtonText
        binding.btnSubscribe.text = data.positiveButtonText
        Glide.with(this.context)
            .load(data.imageUrl).into(binding.ivBanner)
    }

    fun setNegativeButtonListener(onClickListener: OnClickListener) {
        binding.btnCancel.setOnClickListener(onClickListener)
    }

    fun setPositiveButtonListener(onClickListener: OnClickListener) {
        binding.btnSubscribe.setOnClickListener(onClickListener)
    }
}
