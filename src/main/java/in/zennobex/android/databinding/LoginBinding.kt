/*
 * Binds the login layout's views to two view models. LoginViewModel switches the screen between
 * its mobile-only and default texts, icon and groups, and the uiState StateFlow of
 * LoginChildViewModel drives loading visibility and the input error. Setters, invalidateAll and
 * flow changes only OR bits into mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 1 means uiState emitted, 2 means customerInfo was set, 4 means viewModel was set
 * and 8 means a full invalidation.
 */
package `in`.zennobex.android.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import `in`.zennobex.android.R
import `in`.zennobex.android.components.messagebar.MessageBarNew
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.components.util.setErrorWithIcon
import `in`.zennobex.android.components.util.setImageIfDrawable
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.model.customerinfo.LoginUiState
import `in`.zennobex.android.viewmodel.customerinfo.LoginChildViewModel
import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes the views found by mapBindings. Slots 8–14 come from viewsWithIds, and the other slots are
 * views the layout tags for binding. The 1 passed to the base is the number of observable field
 * slots, which matches the single uiState registration at local field 0.
 */
class LoginBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : BaseLoginBinding(
    component,
    view,
    1,
    bindings[5] as CustomTextView?,
    bindings[10] as CardView?,
    bindings[1] as ImageView?,
    bindings[12] as View?,
    bindings[6] as FrameLayout?,
    bindings[9] as TextInputEditText?,
    bindings[4] as TextInputLayout?,
    bindings[14] as CustomTextView?,
    bindings[8] as MessageBarNew?,
    bindings[13] as CustomTextView?,
    bindings[3] as CustomTextView?,
    bindings[11] as CustomTextView?,
    bindings[2] as CustomTextView?
) {
    // --- Member variables ---
    private val rootLayout: ConstraintLayout

    // Variable associated with the ConstraintLayout group in XML
    private val variableGroup: Group

    // --- Data Binding fields ---
    private var mDirtyFlags: Long = -1L

    /**
     * Maps the inflated view tree into 15 slots (0–14) before delegating, so every index cast in
     * the primary constructor is inside the array; no included layouts are used.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 15, includes, viewsWithIds)
    )

    /**
     * Runs after the base constructor has stored its views. Clearing each tag removes the binding
     * marker that mapBindings used to find the view. rootLayout (slot 0) and variableGroup (slot
     * 7) are kept here because they are not passed to the base. invalidateAll runs last and
     * schedules the first full bind with flag 8.
     */
    init {
        title.setTag(null);
        icon.setTag(null);
        container.setTag(null);
        nameField.setTag(null);
        rootLayout = bindings[0] as androidx.constraintlayout.widget.ConstraintLayout
        rootLayout.setTag(null);
        variableGroup = bindings[7] as androidx.constraintlayout.widget.Group
        variableGroup.setTag(null);
        phoneText.setTag(null);
        footerText.setTag(null);
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Any set bit counts as pending work, and the flags are read under the same lock the writers
     * use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags with 8 instead of ORing. Bit 8 is tested by both branches of
     * executeBindings (masks 10 and 13), so the next pass rewrites every bound view; for example,
     * pending flags 2 become 8 and still cover the customerInfo branch.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    // ========== Internal Data Binding Methods ==========

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Only local field 0, the uiState flow, is observed; any other id returns false, so no
        // rebind follows.
        return when (localFieldId) {
            0 -> {
                // Handle changes to otpViewModel's uiState
                updateUiState(observable as StateFlow<LoginUiState>?, fieldId)
            }

            else -> false
        }
    }

    // Called when a variable (like loginViewModel or otpViewModel) is set
    override fun setVariable(id: Int, value: Any?): Boolean {
        // Ids 88 and 164 are the ones the setters pass to notifyPropertyChanged; returning false
        // tells the caller this layout has no such variable.
        when (id) {
            88 -> {
                setCustomerInfo(value as LoginViewModel?)
                return true
            }

            164 -> {
                setViewModel(value as LoginChildViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * Stores the model before setting bit 2, and executeBindings reads customerInfo only after
     * taking the flags, so the pass sees the new value. Bit 2 alone reruns only the mask-10
     * branch.
     */
    override fun setCustomerInfo(loginViewModel: LoginViewModel?) {
        this.customerInfo = loginViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(88)
        requestRebind()
    }

    /**
     * Bit 4 reruns the mask-13 branch, which also moves the StateFlow registration to the new
     * model's uiState.
     */
    override fun setViewModel(otpViewModel: LoginChildViewModel?) {
        this.viewModel = otpViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(164)
        requestRebind()
    }

    /**
     * Takes and zeroes the flags in one locked step, so a change that arrives mid-pass sets fresh
     * bits and causes another pass instead of being lost. Example: after only setViewModel the
     * flags are 4. Since 4 and 10 gives 0, the mobile-UI views are left alone, while 4 and 13
     * gives 4, so loading and error state are rebound.
     */
    override fun executeBindings() {
        var localDirtyFlags: Long
        var localVisibilityValue = false
        var localErrorMsg3: Any? = null
        var errorDrawable = 0
        var localLoading = false
        var loginViewModelGetUiState: StateFlow<LoginUiState>? = null
        var visibility: Boolean

        synchronized(this) {
            localDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val loginViewModel = this.customerInfo
        val otpViewModel = this.viewModel


        // Mask 10 covers bit 2 (customerInfo set) and bit 8 (invalidateAll). A null customerInfo
        // counts as false. False gives sign_in, mobile_hint, the close icon and send_otp, with the
        // group shown and phoneText hidden. True gives mobile_number, your_number, the backward
        // icon and continue_text, with the group hidden and phoneText shown.
        if ((localDirtyFlags and 10L) != 0L) {
            visibility = loginViewModel?.showOnlyMobileUI ?: false
            if ((localDirtyFlags and 10L) != 0L) {
                localDirtyFlags = (if (visibility) localDirtyFlags or 2720L else localDirtyFlags or 1360L)
            }

            TextViewBindingAdapter.setText(
                footerText, footerText.resources.getString(
                    if (visibility) {
                        R.string.mobile_number
                    } else {
                        R.string.sign_in
                    }
                )
            )

            nameField.setHint(
                nameField.resources.getString(
                    if (visibility) {
                        R.string.your_number
                    } else {
                        R.string.mobile_hint
                    }
                )
            )

            icon.setImageIfDrawable(
                AppCompatResources.getDrawable(
                    icon.getContext(),
                    if (visibility) {
                        R.drawable.ic_backward
                    } else {
                        R.drawable.ic_close
                    }
                )
            )

            TextViewBindingAdapter.setText(
                title, title.resources.getString(
                    if (visibility) {
                        R.string.continue_text
                    } else {
                        R.string.send_otp
                    }
                )
            )


            // variableGroup and phoneText always receive opposite visibility.
            variableGroup.setVisible(!visibility)
            phoneText.setVisible(visibility)
        }

        // --- Binding: OTP UI State ---
        if ((localDirtyFlags and 13L) != 0L) {
            // Without a view model, errorDrawable stays 0 and the flow reference is null.
            errorDrawable = otpViewModel?.errorDrawable ?: 0
            loginViewModelGetUiState =
                if (otpViewModel != null) otpViewModel.uiState else null
            // Registers the flow under local field 0, the same id onFieldChange routes to updateUiState;
            // passing null drops the old registration when otpViewModel is cleared.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loginViewModelGetUiState)

            // With no view model or no state value, loading counts as false, so title shows and
            // container is hidden.
            localLoading = loginViewModelGetUiState?.value?.loading ?: false
            // Null when there is no view model or no state value.
            localErrorMsg3 = loginViewModelGetUiState?.value?.errorMessage

            localVisibilityValue = !localLoading
        }

        // --- Conditional Visibility and Content based on OTP UI State ---
        if ((localDirtyFlags and 13L) != 0L) {
            // Hide/Show based on 'loading' flag and set error drawable
            title.setVisible(localVisibilityValue)
            // container is the inverse of title: while loading title is hidden and container
            // becomes visible; INVISIBLE keeps its space in the layout.
            container.visibility = if (localVisibilityValue) View.INVISIBLE else View.VISIBLE

            // Runs on every pass of this branch, so a null message or a 0 drawable from a cleared
            // model is passed on as well.
            nameField.setErrorWithIcon(localErrorMsg3, errorDrawable)
        }
    }

    // ========== Internal Logic ==========

    // Marks otpViewModel's UI state as dirty when the flow reports a change
    private fun updateUiState(observable: StateFlow<LoginUiState>?, fieldId: Int): Boolean {
        // Only fieldId 0 sets bit 1, which reruns the mask-13 branch; any other fieldId returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * viewsWithIds gives slots 8–14 to views found by resource id rather than by binding tag; the
     * primary constructor casts several of these slots for the base.
     */
    companion object {
        private val includes: ViewDataBinding.IncludedLayouts? = null
        private val viewsWithIds = SparseIntArray().apply {
            put(R.id.messageBar, 8)
            put(R.id.input, 9)
            put(R.id.actionButtonLayout, 10)
            put(R.id.switchButton, 11)
            put(R.id.divider, 12)
            put(R.id.newToUs, 13)
            put(R.id.joinBtn, 14)
        }
    }
}
