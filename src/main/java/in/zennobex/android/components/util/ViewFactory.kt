/*
 * Builds small styled views in code: labels, icons, colored layouts and image views meant for
 * RelativeLayout overlays. Each view is returned unattached, so the caller adds it to a parent.
 * Color arguments are strings parsed with Color.parseColor, which throws IllegalArgumentException
 * on a format it does not accept.
 */
package `in`.zennobex.android.components.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import `in`.zennobex.android.components.DrawableResources
import `in`.zennobex.android.components.FontIds
import `in`.zennobex.android.components.view.HSImageView
import `in`.zennobex.android.core.util.dp

object ViewFactory {
    @JvmStatic
    fun createLabel(context: Context, text: String, textColor: String): TextView {
        return TextView(context).apply {
            // Padding is 4dp on every side, turned into pixels for this screen by the dp
            // extension.
            setPadding(4.dp, 4.dp, 4.dp, 4.dp)
            gravity = Gravity.CENTER
            this.text = text
            setTextColor(Color.parseColor(textColor))
            // SP units let the size of 10 follow the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            letterSpacing = 0.01f
            typeface = ResourcesCompat.getFont(context, FontIds.averta_bold)
        }
    }

    @JvmStatic
    fun createHSImageView(
        context: Context,
        url: String,
        params: RelativeLayout.LayoutParams,
    ): HSImageView {
        return HSImageView(context).apply {
            layoutParams = params
            // The placeholder must be set first, because setImageResource starts loading at once
            // and reads the placeholder at that moment.
            setPlaceHolder(ContextCompat.getDrawable(context, DrawableResources.box_drawable))
            setImageResource(url)
        }
    }

    @JvmStatic
    fun createTimeIcon(context: Context): ImageView {
        return ImageView(context).apply {
            setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.ic_time))
            setColorFilter(Color.WHITE)
        }
    }

    @JvmStatic
    fun createColoredLayout(context: Context, color: String): LinearLayout {
        return LinearLayout(context).apply {
            // The cast on the next line throws ClassCastException unless this background inflates
            // to a GradientDrawable; its fill is then replaced by the given color.
            setBackgroundResource(DrawableResources.edd_background_new)
            (background as GradientDrawable).setColor(Color.parseColor(color))
            visibility = View.VISIBLE
        }
    }

    /**
     * Layout params for a visual cue inside a RelativeLayout, aligned to the parent by the three
     * given rules, e.g. ALIGN_PARENT_TOP, ALIGN_PARENT_LEFT and ALIGN_PARENT_START for the top-left
     * corner.
     */
    @JvmStatic
    fun createRelativeLayoutParams(width: Int, height: Int, verb1: Int, verb2: Int, verb3: Int): RelativeLayout.LayoutParams {
        return RelativeLayout.LayoutParams(width, height).apply {
            // Each verb goes through the single-argument addRule, which gives no anchor view, so
            // parent-alignment rules fit; repeating a verb just sets it again.
            addRule(verb1)
            addRule(verb2)
            addRule(verb3)
        }
    }
}
