/*
 * A button that swaps its label for a wave loader while work runs, with optional icons beside the
 * label. Construction inflates the layout into this FrameLayout, binds the child views and leaves
 * a centered, enabled button with no icons. The shared state is the saved label in buttonText:
 * startLoading stores the visible text and blanks it, while stopLoading and both show methods put
 * it back. Callers should end each startLoading with stopLoading or a show method before calling
 * startLoading again.
 */
package `in`.zennobex.android.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import `in`.zennobex.android.components.DrawableResources
import `in`.zennobex.android.components.LayoutIds
import `in`.zennobex.android.components.ViewIds
import `in`.zennobex.android.components.view.waveloader.WaveLoader
import `in`.zennobex.android.core.util.ViewUtils

class HSLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var root: ConstraintLayout? = null
    var button: TextView? = null
    private lateinit var progressBar : WaveLoader
    private lateinit var cod: AppCompatImageView
    private lateinit var chevron: AppCompatImageView
    /**
     * This is non-null and has no initializer, so Kotlin requires the init block to assign it
     * before construction ends.
     */
    private var buttonText: String

    init {
        LayoutInflater
            .from(context).inflate(LayoutIds.hs_loading_button, this, true)
            .also {
                // Each lookup searches this view's own hierarchy, which already holds the layout
                // that inflate has just attached.
                root = findViewById(ViewIds.root)
                button = findViewById(ViewIds.button)
                progressBar = findViewById(ViewIds.apply_loader)
                cod = findViewById(ViewIds.image_cod)
                chevron = findViewById(ViewIds.chevron)
            }.run {
                button?.visibility = View.VISIBLE
                // INVISIBLE hides the loader but keeps its space in the layout, so showing it
                // later does not shift the button.
                progressBar.visibility = View.INVISIBLE
                centerContent()
                enableButton()
                // Runs after centerContent and enableButton; setText and startLoading keep the label.
                buttonText = ""
            }
    }

    /**
     * Hides both icons and centers the label; the enabled state and the text are left unchanged.
     */
    fun centerContent() {
        ViewUtils.hide(cod)
        ViewUtils.hide(chevron)
        button?.gravity = Gravity.CENTER
    }

    /**
     * Leaves the loading state and shows both icons. The label comes from buttonText, so it is the
     * last text given to setText or saved by startLoading. Gravity is not touched, so call
     * alignStartCenter as well for a start-aligned label.
     */
    fun showWithIcons() {
        button?.isClickable = true
        button?.isEnabled = true
        progressBar.stopAnimation()
        button?.visibility = View.VISIBLE
        cod.visibility = View.VISIBLE
        chevron.visibility = View.VISIBLE
        button?.background = ContextCompat.getDrawable(context, DrawableResources.button_with_corner_radius)
        button?.text = buttonText
    }

    /**
     * Same as showWithIcons, except that GONE removes both icons from the layout.
     */
    fun showWithoutIcons() {
        button?.isClickable = true
        button?.isEnabled = true
        progressBar.stopAnimation()
        cod.visibility = View.GONE
        chevron.visibility = View.GONE
        button?.visibility = View.VISIBLE
        button?.background = ContextCompat.getDrawable(context, DrawableResources.button_with_corner_radius)
        button?.text = buttonText
    }

    /**
     * Only clickability and the background change; the text and the loader stay as they are.
     */
    fun disableButton() {
        button?.isClickable = false
        button?.isEnabled = false
        button?.background = ContextCompat.getDrawable(context, DrawableResources.button_with_corner_radius_disabled)
    }

    fun enableButton() {
        button?.isClickable = true
        button?.isEnabled = true
        button?.background = ContextCompat.getDrawable(context, DrawableResources.button_with_corner_radius)
    }

    fun setRootMargins(startMargin: Int, topMargin: Int, endMargin: Int, bottomMargin: Int) {
        // The cast needs root to be present with layout params that carry margins. Assigning the
        // params back makes the view request a new layout.
        val layoutParams = root?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(startMargin, topMargin, endMargin, bottomMargin)
        root?.layoutParams = layoutParams
    }

    /**
     * The counterpart of centerContent: it shows the icons and places the label at the start,
     * centered vertically.
     */
    fun alignStartCenter() {
        ViewUtils.show(cod)
        ViewUtils.show(chevron)
        button?.gravity = Gravity.CENTER_VERTICAL or Gravity.START
    }

    fun startLoading() {
        button?.isClickable = false
        button?.isEnabled = false
        button?.background = ContextCompat.getDrawable(context, DrawableResources.button_with_corner_radius_disabled)
        // Keep the label so it can be restored once loading ends
        buttonText = button?.text.toString()
        // Blanking the text hides the label while the loader runs. A second call before
        // stopLoading would save this empty text as the label.
        button?.text = ""
        cod.visibility = View.GONE
        chevron.visibility = View.GONE
        button?.visibility = View.VISIBLE
        progressBar.startAnimation()
    }

    /**
     * Ends startLoading: the loader stops and the button is enabled again with the label saved
     * when loading started; the icons stay hidden.
     */
    fun stopLoading() {
        button?.isClickable = true
        button?.isEnabled = true
        button?.background = ContextCompat.getDrawable(context, DrawableResources.button_with_corner_radius)
        progressBar.stopAnimation()
        button?.text = buttonText
    }

    /**
     * Sets the label, which either show method and stopLoading put back.
     */
    fun setText(text: String) {
        button?.text = text
        buttonText = text
    }

    /**
     * TextView reads this value as scaled pixels (sp).
     */
    fun setTextSize(sp: Float) {
        button?.textSize = sp
    }

    fun setNumberOfDots(num: Int) {
        // The count is passed to the loader unchanged.
        progressBar.setNumberOfDots(num)
    }

}
