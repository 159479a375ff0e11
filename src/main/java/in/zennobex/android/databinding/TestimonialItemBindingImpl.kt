/*
 * Binds one testimonial row. The constructor takes five views from the inflated layout and marks
 * the row dirty. setTestimonial stores the item and sets a dirty bit, and executeBindings, run
 * after requestRebind, copies the message, name, city and icon into the views. The two dirty bits
 * (0x1 for the testimonial, 0x2 for a full invalidate) pass from the setters to the binding pass
 * under a lock on this instance, so a change made during a pass is kept for the next one.
 */
package `in`.zennobex.android.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import `in`.zennobex.android.R
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.model.Testimonial
import `in`.zennobex.android.network.widget.NetworkImageView

class TestimonialItemBindingImpl : TestimonialItemBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * pass reads it.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout

    /**
     * Five is the number of views mapBindings collects; with no includes and no id'd views, the
     * array holds them at indices 0 to 4.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>): super(bindingComponent, root, 0, bindings[4] as CustomTextView, bindings[1] as TextView, bindings[2] as NetworkImageView, bindings[3] as CustomTextView) {
        this.nameText.setTag(null)
        this.messageText.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        this.avatarImage.setTag(null)
        this.dateText.setTag(null)
        setRootTag(root)
        // Makes the first pass bind even if setTestimonial is never called; with a null
        // testimonial every text is set to null and the avatar is cleared.
        invalidateAll()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true
                }
        }
        return false
    }
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }
    /**
     * No observable fields are tracked (the superclass was given 0 as their count), so no field
     * change ever triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only this id sets the testimonial; any other id returns false, so the caller knows the
        // variable was not taken.
        if (146 == variableId) {
            setTestimonial(variable as Testimonial?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setTestimonial(testimonial: Testimonial?) {
        this.testimonial = testimonial
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll: with both set the flags are 0x3, and
            // one pass handles both.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(146)
        super.requestRebind()
    }
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setTestimonial arriving mid-pass
            // sets 0x1 again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val testimonial = this.testimonial

        val androidStringsToLowerCaseTextViewTestimonialMessage: String?
        val testimonialName: String?
        val testimonialIcon: String?
        val androidStringsToLowerCaseTextViewTestimonialName: String?
        if ((dirtyFlags and 0x3L) != 0L) {
            androidStringsToLowerCaseTextViewTestimonialMessage = testimonial?.message
            testimonialName = testimonial?.name
            testimonialIcon = testimonial?.icon
            // The city is the text given to nameText; the name goes to dateText further down.
            androidStringsToLowerCaseTextViewTestimonialName = testimonial?.city
        } else {
            androidStringsToLowerCaseTextViewTestimonialMessage = null
            testimonialName = null
            testimonialIcon = null
            androidStringsToLowerCaseTextViewTestimonialName = null
        }
        // Flags of 0x1, 0x2 or 0x3 rebind all four views; a pass with 0 leaves them unchanged.
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, androidStringsToLowerCaseTextViewTestimonialName)
            TextViewBindingAdapter.setText(this.messageText, androidStringsToLowerCaseTextViewTestimonialMessage)
            val avatarImage = this.avatarImage
            // the avatar is only loaded when an icon URL is present; without one it is emptied
            if (testimonialIcon != null) {
                avatarImage.setDefaultImage(R.drawable.box)
                avatarImage.setShowDefaultImage(false)
                avatarImage.setCircleCrop(true)
                avatarImage.loadImage(testimonialIcon, false, false)
            } else {
                avatarImage.clearImage()
            }
            TextViewBindingAdapter.setText(this.dateText, testimonialName)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
