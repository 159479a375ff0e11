/*
 * Binds an address-listing screen to an AddressListingViewModel. Setting the view model, or a
 * change in its uiState StateFlow, ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and pushes the loading, error and empty state
 * onto the views. Bit 0x1 marks a uiState change, 0x2 a new view model and 0x4 a full refresh. Any
 * higher bits are set only on the local copy during a pass. The constructors map the layout's
 * views into an array and end with invalidateAll, so the first pass binds everything.
 */
package `in`.zennobex.android.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import `in`.zennobex.android.R
import `in`.zennobex.android.components.messagebar.MessageBarNew
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.components.util.setTextOrResource
import `in`.zennobex.android.components.util.setImageIfDrawable
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.components.view.waveloader.WaveLoader
import `in`.zennobex.android.ui.customeinfo.AddressUiState
import `in`.zennobex.android.viewmodel.customerinfo.AddressListingViewModel
import kotlinx.coroutines.flow.StateFlow

class AddressBindingImpl : ActivityAddressListingBinding {

    /**
     * Returns true while any dirty bit is still set, that is, until executeBindings has run after
     * the last change. It takes the same lock as every writer of dirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x4 instead of ORing them. 0x4 still falls inside the 0x7
            // mask that executeBindings checks, so every bound view is rebound on the next pass.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only local field 0 is observed: that is the uiState flow registered in executeBindings. Any
     * other id returns false, so no rebind is scheduled.
     */
    override fun onFieldChange(localFieldId: Int, childBinding: Any?, fieldId: Int): Boolean {
        return when {
            localFieldId != 0 -> false
            else -> onChangeViewModelUiState(childBinding as StateFlow<AddressUiState>?, fieldId)
        }
    }


    private fun onChangeViewModelUiState(
        flow: StateFlow<AddressUiState>?,
        fieldId: Int
    ): Boolean {
        // Field id 0 is taken as a change of the flow's value. Returning true tells the base class
        // the binding is now dirty.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            // Only variable id 164 is accepted, and its value must be an AddressListingViewModel
            // or null, or the cast throws. Other ids return false, so callers can tell the
            // variable was not set.
            164 -> {
                setAddressViewModel(value as AddressListingViewModel?)
                true
            }
            else -> false
        }
    }


    override fun setAddressViewModel(viewModel: AddressListingViewModel?) {
        // The model is stored before bit 0x2 is marked, so the next executeBindings pass reads the
        // new value.
        this.customerInfo = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(164)
        requestRebind()
    }

    override fun executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        var dirtyFlagsLocal = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val viewModel = customerInfo
        var viewModelUiStateError: Any? = null
        val viewModelDirty = dirtyFlagsLocal and 0x7L
        var loading = false
        var hasError = false
        var notLoading = false
        var emptyIcon: Drawable? = null
        var emptyText: String? = null
        if (viewModelDirty != 0L) {
            var viewModelGetUiState: StateFlow<AddressUiState>? = null
            if (viewModel != null) {
                viewModelGetUiState = viewModel.uiState
            }
            // Re-registers local field 0 against the current model's flow, or against nothing when
            // the model is null. Emissions from a replaced model therefore stop marking this
            // binding dirty.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelGetUiState)
            val viewModelUiStateValue: AddressUiState? = viewModelGetUiState?.value
            var isEmpty = false
            // With no model or no state value, loading and isEmpty stay false and the error stays
            // null. The screen then gets its not-loading, non-empty, error-free look.
            if (viewModelUiStateValue != null) {
                viewModelUiStateError = viewModelUiStateValue.error()
                loading = viewModelUiStateValue.loading
                isEmpty = viewModelUiStateValue.isEmpty
            }
            if (viewModelDirty != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or (if (loading) 0x40L else 0x20L)
            }
            if (dirtyFlagsLocal and 0x7L != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or (if (isEmpty) 0x410L else 0x208L)
            }
            hasError = viewModelUiStateError != null
            notLoading = !loading
            // The icon and the empty text each pick one of two resources by isEmpty. For example,
            // an empty list shows the add_an_address string; otherwise the refresh string is
            // shown.
            emptyIcon = AppCompatResources.getDrawable(
                boundView4.context,
                if (isEmpty) 2131232516 else 2131231207
            )
            emptyText = emptyView.resources.getString(
                if (isEmpty) R.string.add_an_address else R.string.refresh
            )
            if (dirtyFlagsLocal and 0x7L != 0L) {
                if (notLoading) {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x100L
                } else {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x80L
                }
            }
        }

        // appBarActivated ends up true only in a dirty pass that is not loading and has a null
        // error. For example, loading=false with no error activates the bar, while loading=true or
        // any error leaves it false.
        var appBarActivated = (dirtyFlagsLocal and 0x100L) != 0L && viewModelUiStateError == null
        val bindingDirty = dirtyFlagsLocal and 0x7L
        val collapseAppBar = if (bindingDirty != 0L) loading || hasError else false
        if (bindingDirty == 0L || !notLoading) {
            appBarActivated = false
        }
        if (bindingDirty != 0L) {
            title.setVisible(notLoading)

            appBar.setActivated(appBarActivated)

            // The bar is only collapsed here. This pass never expands it again once loading or the
            // error has cleared.
            if (collapseAppBar) {
                appBar.setExpanded(false)
            }
            // Receives the error object as it is, which is null when there is no error. bottomBar
            // below is shown exactly when that value is non-null.
            infoText.setTextOrResource(viewModelUiStateError)


            bottomBar.setVisible(hasError)


            overlay.setVisible(loading)


            this.boundView4.setImageIfDrawable(emptyIcon)


            emptyView.setTextOrResource(emptyText)
        }
    }

    // dirty flag
    private var dirtyFlags = -0x1L

    private val boundView0: ConstraintLayout


    private val boundView4: ImageView


    /**
     * mapBindings walks root and fills a 17-slot array. The views listed in viewsWithIds go to
     * their fixed slots, and the private constructor casts each slot to its view type.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds)
    ) {
    }

    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 1,
        bindings[13] as FrameLayout,
        bindings[2] as CustomTextView,
        bindings[12] as RecyclerView,
        bindings[1] as AppBarLayout,
        bindings[8] as CoordinatorLayout,
        bindings[14] as CustomTextView,
        bindings[5] as CustomTextView,
        bindings[15] as CustomTextView,
        bindings[3] as LinearLayout,
        bindings[7] as FrameLayout,
        bindings[11] as MessageBarNew,
        bindings[6] as CustomTextView,
        bindings[9] as CollapsingToolbarLayout,
        bindings[10] as Toolbar,
        bindings[16] as WaveLoader
    ) {
        // Tags are cleared on the views that get bound values. setRootTag and then invalidateAll
        // run last, so the first full bind is scheduled only after every field is assigned.
        this.title.tag = null
        this.appBar.tag = null
        this.infoText.tag = null
        this.bottomBar.tag = null
        this.overlay.tag = null
        this.boundView0 = bindings[0] as ConstraintLayout
        this.boundView0.tag = null
        this.boundView4 = bindings[4] as ImageView
        this.boundView4.tag = null
        this.emptyView.tag = null
        setRootTag(root)
        invalidateAll()
    }


    companion object {
        private val includes = null
        /**
         * Assigns slots 8 to 16 of the bindings array to layout ids of views that carry no bound
         * values.
         */
        private val viewsWithIds = SparseIntArray().apply {
            this.put(R.id.content, 8)
            this.put(R.id.title, 9)
            this.put(R.id.toolbar, 10)
            this.put(R.id.messageBar, 11)
            this.put(R.id.addressRv, 12)
            this.put(R.id.actionLayout, 13)
            this.put(R.id.continueBtn, 14)
            this.put(R.id.errorMessageBold, 15)
            this.put(R.id.waveLoader, 16)
        }
    }
}
