/*
 * Extension helpers for common view tasks: toggling visibility, showing an error with a leading
 * icon on a TextInputLayout, setting text and paint flags on a TextView, loading Averta fonts and
 * setting images only when one is given. Several accept either a string resource id or text, and
 * null input is ignored or clears the value.
 */
@file:JvmName("ViewUtilsKt")

package `in`.zennobex.android.components.util

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputLayout
import `in`.zennobex.android.components.Dimens
import `in`.zennobex.android.components.FontIds


/**
 * View Extensions
 */
fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * TextInputLayout with Error prepended by icon
 */
fun TextInputLayout.setErrorWithIcon(message: Any?, @DrawableRes iconId: Int?) {
    // Any type other than String or Int counts as no error and clears it.
    val error = when (message) {
        is String -> message
        is Int -> context.getString(message)
        else -> null
    }

    if (error.isNullOrEmpty()) {
        isErrorEnabled = false
        this.error = null
    } else {
        // The first of the two spaces is covered by the icon span on range 0 to 1, and the second
        // separates the icon from the text. For example, "Required" becomes "  Required" with the
        // icon drawn at index 0.
        val text = "  $error"
        val ss = SpannableString(text)
        // The drawable is cached in the layout's tag, so later calls reuse it and ignore iconId.
        // iconId must be non-null on the first call, when the tag holds no Drawable.
        val icon = (tag as? Drawable) ?: ContextCompat.getDrawable(context, iconId!!)
        ?.apply {
            // The icon is sized to the dp16 dimension so that it lines up with the error text.
            val size = context.resources.getDimensionPixelSize(Dimens.dp16)
            setBounds(0, 0, size, size)

            tag = this
        }

        icon?.run { ss.setSpan(IconSpan(this), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

        isErrorEnabled = true
        this.error = ss
    }
}

/**
 * TextView Extensions
 */
fun TextView.setUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.setStrikeThrough(isEnable: Boolean) {
    paintFlags = if (isEnable) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        // Clears only the strike-through bit and leaves the other paint flags as they are.
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

fun TextView.setTextOrResource(value: Any?) {
    when (value) {
        // Null leaves the current text unchanged, and so does any type other than Int or
        // CharSequence.
        null -> return

        is Int -> text = context.getString(value)

        is CharSequence -> text = value
    }
}

fun TextView.applyAvertaTypeface(isSemibold: Boolean) {
    val context = context
    typeface = if (isSemibold) {
        ResourcesCompat.getFont(context, FontIds.averta_semibold)
    } else {
        ResourcesCompat.getFont(context, FontIds.averta_regular)
    }
}

/**
 * ImageView Extensions
 */
fun ImageView.setImageIfDrawable(drawable: Drawable?) {
    drawable?.let { setImageDrawable(it) }
}

fun View.visibleIfTrue(visible: Boolean) = setVisible(visible)
