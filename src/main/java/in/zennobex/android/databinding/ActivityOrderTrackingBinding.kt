/*
 * Binds an OrderTrackingViewModel to the order tracking layout and updates only the views whose
 * inputs changed. Setters and property-change callbacks OR bits into mDirtyFlags under a lock.
 * requestRebind later runs executeBindings, which takes and clears the flags, reads from the view
 * model only the values whose bits are set, and writes only the matching views. Each observed
 * property has its own bit from 0x2 to 0x200, 0x1 means the whole view model changed, and 0x400
 * means invalidate everything; every mask tested in executeBindings contains both 0x1 and 0x400.
 */
package `in`.zennobex.android.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import `in`.zennobex.android.BR
import `in`.zennobex.android.R
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.components.view.CustomRecyclerView
import `in`.zennobex.android.components.view.HSImageView
import `in`.zennobex.android.ui.ratings.RatingsClickListener
import `in`.zennobex.android.viewmodel.OrderTrackingViewModel
import `in`.zennobex.android.widget.ControllableAppBarLayout

/**
 * The view references and mViewModel are inherited from CollapsingAppBarBinding; this class adds
 * only the dirty-flag tracking and the binding logic.
 */
class ActivityOrderTrackingBinding : CollapsingAppBarBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400 before
     * any pass runs; each later access is inside synchronized(this), so a bit set by a setter is
     * either in the current snapshot or left for the next pass.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * mapBindings walks root and fills an 18-slot array, putting the id-only views at the slots
     * given in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds))

    /**
     * Slots 11 to 17 hold the id-only views and the other slots hold views the layout tagged for
     * binding, so each cast must match the layout; the 1 passed to super is the count of observed
     * local fields, matching the single registration in setViewModel.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1, bindings[11] as ControllableAppBarLayout, bindings[12] as CollapsingToolbarLayout, bindings[0] as CoordinatorLayout, bindings[16] as CustomRecyclerView, bindings[8] as View, bindings[4] as CustomTextView, bindings[5] as ImageView, bindings[3] as LinearLayout, bindings[6] as CustomTextView, bindings[1] as HSImageView, bindings[15] as ProgressBar, bindings[2] as CustomTextView, bindings[14] as Toolbar, bindings[7] as CustomTextView, bindings[10] as View, bindings[9] as LinearLayout, bindings[17] as RecyclerView, bindings[13] as LinearLayout) {
        // Clears the binding tags the layout placed on the bound views; the root is then tagged
        // with this binding.
        this.coordinatorLayout.setTag(null)
        this.dividerView.setTag(null)
        this.titleText.setTag(null)
        this.logoImage.setTag(null)
        this.bottomLayout.setTag(null)
        this.subtitleText.setTag(null)
        this.heroImage.setTag(null)
        this.actionText.setTag(null)
        this.footerText.setTag(null)
        this.separatorView.setTag(null)
        this.footerLayout.setTag(null)
        setRootTag(root)
        // Queues a first full pass, so the views are set even before a view model arrives.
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

    /**
     * 0x400 is in every mask executeBindings tests, so overwriting the flags instead of ORing
     * loses no pending work.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    /**
     * Only local field 0 is observed, and it is the view model registered in setViewModel; other
     * ids return false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelState(obj as OrderTrackingViewModel?, fieldId)
            }
        }
        return false
    }

    /**
     * Returns false for any id other than 82, the id setViewModel announces, so the caller knows
     * the variable is not handled here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (82 == variableId) {
            setViewModel(variable as OrderTrackingViewModel?)
        } else {
            variableSet = false
            }
        return variableSet
    }

    /**
     * updateRegistration moves the property listener from the old view model to the new one, or
     * drops it for null; bit 0x1 then marks every value that reads the view model as dirty.
     */
    override fun setViewModel(ViewModel: OrderTrackingViewModel?) {
        updateRegistration(0, ViewModel)
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(82)
        super.requestRebind()
    }

    // each property id of the view model marks the bindings that read that property as dirty
    fun onChangeViewModelState(viewModelState: OrderTrackingViewModel?, fieldId: Int): Boolean {
        // Example: property 51 sets 0x4, and the next pass redoes only the 0x405 block, the
        // visibility of bottomLayout and actionText. Returning true reports the change as handled,
        // while unknown ids return false and leave the flags untouched.
        when (fieldId) {
            // A change to the whole object sets the same 0x1 bit as replacing the view model.
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            45 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            51 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            81 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            28 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            27 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            26 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            77 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            76 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            84 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Each view write below tests the same mask as the step that fills its local, so the 0
        // visibility defaults never reach a view; the null defaults do reach the views when the
        // view model is null, which clears the texts and the click listener.
        var orderOffLineMessageViewModel: String? = null
        var orderNotificationDetailViewModel: String? = null
        var delayedDescriptionViewModel: String? = null
        var detailViewModel: String? = null
        var imgUrlViewModel: String? = null
        var clickHandlerViewModel: RatingsClickListener? = null
        var ivJellyTimingVisibility = 0
        var layoutNotificationDetailVisibility = 0
        var otherMessageVisibility = 0
        var otherMessageBottomVisibility = 0
        var viewModelIsOtherOrderDelayedViewVISIBLEViewGONE = 0
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Read once, so the whole pass works on one view-model reference even if setViewModel runs
        // during it.
        val viewModel = mViewModel

        // 0x7ff spans bits 0x1 through 0x400; if none is set, nothing is read or written.
        if ((dirtyFlags and 0x7ffL) != 0L) {

            // A null view model counts as false here, so logoImage is set to GONE.
            if ((dirtyFlags and 0x421L) != 0L) {
                // read viewModel.hasDelayedDescription()
                val hasDelayedDescriptionViewModel = viewModel?.hasDelayedDescription() ?: false
                if ((dirtyFlags and 0x421L) != 0L) {
                    if (hasDelayedDescriptionViewModel) {
                        dirtyFlags = dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                }
                // read viewModel.hasDelayedDescription() ? View.VISIBLE : View.GONE
                ivJellyTimingVisibility = if (hasDelayedDescriptionViewModel) View.VISIBLE else View.GONE
            }

            // Example: property 26 sets 0x40, and 0x40 and 0x441 share a bit, so only
            // delayedDescription is read again and subtitleText rewritten, while logoImage under
            // 0x421 is left alone.
            if ((dirtyFlags and 0x441L) != 0L && viewModel != null) {
                // read viewModel.delayedDescription
                delayedDescriptionViewModel = viewModel.delayedDescription
            }

            // Showing the notification layout hides actionText and the
            // reverse, so exactly one of the two is visible. With a null view model the other
            // message shows.
            if ((dirtyFlags and 0x405L) != 0L) {
                // read viewModel.isNotificationLayoutVisible
                val notificationLayoutVisibleViewModel = viewModel?.isNotificationLayoutVisible ?: false
                if ((dirtyFlags and 0x405L) != 0L) {
                    if (notificationLayoutVisibleViewModel) {
                        dirtyFlags = dirtyFlags or 0x140000L
                    } else {
                        dirtyFlags = dirtyFlags or 0xa0000L
                    }
                }
                layoutNotificationDetailVisibility = if (notificationLayoutVisibleViewModel) View.VISIBLE else View.GONE
                otherMessageVisibility = if (notificationLayoutVisibleViewModel) View.GONE else View.VISIBLE
            }

            // Property 28 (0x10) feeds titleText, property 45 (0x2) heroImage and property 81
            // (0x8) actionText's text, each through its own block below.
            if ((dirtyFlags and 0x411L) != 0L && viewModel != null) {
                // read viewModel.detail
                detailViewModel = viewModel.detail
            }

            if ((dirtyFlags and 0x403L) != 0L && viewModel != null) {
                // read viewModel.imgUrl
                imgUrlViewModel = viewModel.imgUrl
            }

            // The listener is rebuilt only when the view model is replaced or everything is
            // invalidated, not on property changes; with a null view model it stays null.
            if ((dirtyFlags and 0x401L) != 0L && viewModel != null) {
                clickHandlerViewModel = RatingsClickListener(viewModel, 1)
            }

            // footerText takes its visibility from property 77 (0x80) here and its text from
            // property 76 (0x100) under 0x501, so either can change alone.
            if ((dirtyFlags and 0x481L) != 0L) {
                // read viewModel.isOffLineMessageVisible
                val offLineMessageVisibleViewModel = viewModel?.isOffLineMessageVisible ?: false
                if ((dirtyFlags and 0x481L) != 0L) {
                    if (offLineMessageVisibleViewModel) {
                        dirtyFlags = dirtyFlags or 0x10000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x8000L
                    }
                }
                otherMessageBottomVisibility = if (offLineMessageVisibleViewModel) View.VISIBLE else View.GONE
            }

            if ((dirtyFlags and 0x501L) != 0L && viewModel != null) {
                // read viewModel.offLineMessage
                orderOffLineMessageViewModel = viewModel.offLineMessage
            }

            if ((dirtyFlags and 0x409L) != 0L && viewModel != null) {
                // read viewModel.notificationDetail
                orderNotificationDetailViewModel = viewModel.notificationDetail
            }

            // One flag drives dividerView, separatorView and footerLayout together, and a
            // null view model hides all three.
            if ((dirtyFlags and 0x601L) != 0L) {
                // read viewModel.isOtherOrderDelayed
                val viewModelIsOtherOrderDelayed = viewModel?.isOtherOrderDelayed ?: false
                if ((dirtyFlags and 0x601L) != 0L) {
                    if (viewModelIsOtherOrderDelayed) {
                        dirtyFlags = dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                }
                // read viewModel.isOtherOrderDelayed ? View.VISIBLE : View.GONE
                viewModelIsOtherOrderDelayedViewVISIBLEViewGONE = if (viewModelIsOtherOrderDelayed) View.VISIBLE else View.GONE
            }
        }
        // From here each view is written only when one of its inputs, the view model, or
        // invalidateAll is dirty.
        if ((dirtyFlags and 0x601L) != 0L) {
            this.dividerView.setVisibility(viewModelIsOtherOrderDelayedViewVISIBLEViewGONE)
            this.separatorView.setVisibility(viewModelIsOtherOrderDelayedViewVISIBLEViewGONE)
            this.footerLayout.setVisibility(viewModelIsOtherOrderDelayedViewVISIBLEViewGONE)
        }
        if ((dirtyFlags and 0x411L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, detailViewModel)
        }
        if ((dirtyFlags and 0x421L) != 0L) {
            this.logoImage.setVisibility(ivJellyTimingVisibility)
        }
        if ((dirtyFlags and 0x405L) != 0L) {
            this.bottomLayout.setVisibility(layoutNotificationDetailVisibility)
            this.actionText.setVisibility(otherMessageVisibility)
        }
        // bottomLayout's listener uses 0x401 rather than 0x405, so a change in its visibility
        // leaves the listener in place.
        if ((dirtyFlags and 0x401L) != 0L) {
            this.bottomLayout.setOnClickListener(clickHandlerViewModel)
        }
        if ((dirtyFlags and 0x441L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, delayedDescriptionViewModel)
        }
        if ((dirtyFlags and 0x403L) != 0L) {
            this.heroImage.setImageResource(imgUrlViewModel)
        }
        // actionText takes its visibility from the 0x4 property and its
        // text from the 0x8 property, so each can update without the other.
        if ((dirtyFlags and 0x409L) != 0L) {
            TextViewBindingAdapter.setText(this.actionText, orderNotificationDetailViewModel)
        }
        if ((dirtyFlags and 0x481L) != 0L) {
            this.footerText.setVisibility(otherMessageBottomVisibility)
        }
        if ((dirtyFlags and 0x501L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, orderOffLineMessageViewModel)
        }
    }

    /**
     * Shared by all instances: there are no included layouts, and sViewsWithIds gives the slot for
     * each view that has an id but no expression.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray
    init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.appbar, 11)
            sViewsWithIds.put(R.id.collapsing_toolbar, 12)
            sViewsWithIds.put(R.id.tracking_header_layout, 13)
            sViewsWithIds.put(R.id.orderTrackingToolbar, 14)
            sViewsWithIds.put(R.id.order_tracking_progress_bar, 15)
            sViewsWithIds.put(R.id.milestone_recycler_view, 16)
            sViewsWithIds.put(R.id.other_shipment_item_recyclerview, 17)
        }
    }
}
