/*
 * Shows a notification nudge dialog whose title, description, image and button labels come from
 * NotificationNudge data. The layout is inflated once at construction, so the binding already
 * exists when onCreate sets it as content and fills it. Both buttons only dismiss the dialog. A
 * null nudge leaves the layout's default texts and image untouched. The window is sized to the
 * screen width minus a margin, its height wraps the content, and its background is transparent.
 */
package `in`.zennobex.android.fragment.homepage

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import `in`.zennobex.android.R
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.databinding.NotificationNudgeDialogBinding
import `in`.zennobex.android.notificationnudge.model.NotificationNudge

class NotificationNudgeDialog(context: Context, private val notificationNudgeData: NotificationNudge?)
    : Dialog(context) {
    private val binding: NotificationNudgeDialogBinding
    /**
     * Inflated with no parent view, so the root has no parent layout params until setContentView
     * attaches it to the dialog window.
     */
    init { binding = DataBindingUtil.inflate(layoutInflater, R.layout.notification_nudge_dialog_layout, null, false, DataBindingUtil.getDefaultComponent()) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        notificationNudgeData?.let {
            binding.titleText.text = it.title
            binding.descriptionText.text = it.description
            binding.positiveButton.text = it.positiveButtonText
            binding.positiveButton.setOnClickListener { dismiss() }
            binding.titleImage.loadImage(it.titleImage, true, R.drawable.notifications_active, true, false, true, true, null)
            binding.negativeButton.text = it.negativeButtonText
            binding.negativeButton.setOnClickListener { dismiss() }
        }
        // Worked example: if screenWidth is 1080 and dpToPx(60) returns 180, the width is 900. The
        // subtraction runs in Double and is truncated to Int on the next line.
        val width = ScreenMetrics.screenWidth.toDouble() - ViewUtils.dpToPx(60)
        window?.setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible
        // around the content.
        window?.setBackgroundDrawable(ColorDrawable(0))
        setOnDismissListener {
        }
    }
}
