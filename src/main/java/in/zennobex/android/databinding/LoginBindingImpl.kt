/*
 * Binds a LoginChildViewModel to the email login layout, driving a title, a frame and the email
 * field's error from the view model's uiState StateFlow. Setters and flow changes OR bits into
 * mDirtyFlags: 0x1 when the flow reports a change, 0x2 when the view model is replaced and 0x4 to
 * invalidate everything. executeBindings takes and clears them, registers the flow of the current
 * view model, and when any of the three bits is set rewrites all three views from the flow's
 * current value.
 */
package `in`.zennobex.android.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import `in`.zennobex.android.BR
import `in`.zennobex.android.R
import `in`.zennobex.android.components.messagebar.MessageBarNew
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.components.util.setErrorWithIcon
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.model.customerinfo.LoginUiState
import `in`.zennobex.android.viewmodel.customerinfo.LoginChildViewModel
import kotlinx.coroutines.flow.StateFlow

class LoginBindingImpl : EmailLoginBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4; each
     * later access is inside synchronized(this).
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: ConstraintLayout

    /**
     * mapBindings fills 13 slots: the id-only views go to slots 4 to 12, and the root and three
     * tagged views to slots 0 to 3.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1, bindings[2] as CustomTextView, bindings[8] as CardView, bindings[4] as ImageView, bindings[10] as View, bindings[3] as FrameLayout, bindings[7] as TextInputEditText, bindings[1] as TextInputLayout, bindings[12] as CustomTextView, bindings[6] as MessageBarNew, bindings[11] as CustomTextView, bindings[9] as CustomTextView, bindings[5] as CustomTextView) {
        this.titleText.setTag(null)
        this.frameLayout.setTag(null)
        this.emailLayout.setTag(null)
        // The root ConstraintLayout is kept in this class rather than in the superclass, and its
        // binding tag is cleared like the others.
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        setRootTag(root)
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
            // 0x4 lies inside the 0x7 mask, so the next pass rewrites every view.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the uiState flow registered in executeBindings, not the view model
            // itself.
            0 -> {
                return onChangeViewModelLoginUiStateState(obj as StateFlow<*>?, fieldId)
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable 164 is handled here; any other id returns false.
        if (164 == variableId) {
            setViewModel(variable as LoginChildViewModel?)
        } else {
            variableSet = false
            }
        return variableSet
    }

    /**
     * Nothing is observed at this point: the new view model's flow is subscribed in the next
     * executeBindings, which bit 0x2 makes sure will run.
     */
    override fun setViewModel(ViewModel: LoginChildViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(164)
        super.requestRebind()
    }

    fun onChangeViewModelLoginUiStateState(
        viewModelLoginUiStateState: StateFlow<*>?,
        fieldId: Int
    ): Boolean {
        // Any whole-object report for the flow sets 0x1; other field ids are ignored and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and clearing the flags under the lock keeps changes that arrive during the pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var errorDrawableViewModel = 0
        var loading: Boolean = false
        var errorMessageUiStateViewModel: Any? = null
        val viewModelLoginUiStateCondition: Boolean
        val viewModelUiStateValue: LoginUiState?
        var viewModelUiState: StateFlow<LoginUiState>? = null
        if ((dirtyFlags and 0x7L) != 0L) {


                // With a null view model, errorDrawable stays 0 and no flow is read.
                if (viewModel != null) {
                    // read viewModel.errorDrawable
                    errorDrawableViewModel = viewModel.errorDrawable
                    // read viewModel.uiState
                    viewModelUiState = viewModel.uiState
                }
                // Runs on every dirty pass, so replacing the view model moves the subscription to
                // the new flow, and a null flow drops it.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState)


                if (viewModelUiState != null) {
                    // read viewModel.uiState.value
                    viewModelUiStateValue = viewModelUiState.value
                } else {
                    viewModelUiStateValue = null
                }


                // With no view model or no value, loading stays false and the error stays null.
                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.value.loading
                    loading = viewModelUiStateValue.loading
                    // read viewModel.uiState.value.errorMessage
                    errorMessageUiStateViewModel = viewModelUiStateValue.errorMessage
                }


                // read !viewModel.uiState.value.loading
                viewModelLoginUiStateCondition = !loading
            } else {
                viewModelLoginUiStateCondition = false
            }
        if ((dirtyFlags and 0x7L) != 0L) {

                // Example: loading true gives a false condition, so titleText.setVisible(false)
                // and frameLayout VISIBLE; loading false, or no state, gives setVisible(true) and
                // frameLayout INVISIBLE.
                this.titleText.setVisible(viewModelLoginUiStateCondition)
                this.frameLayout.setVisibility(if (viewModelLoginUiStateCondition) View.INVISIBLE else View.VISIBLE)
                this.emailLayout.setErrorWithIcon(errorMessageUiStateViewModel, errorDrawableViewModel)
            }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps the id-only views to slots 4 to 12 of the bindings array, which must match the
         * casts in the private constructor.
         */
        private val sViewsWithIds: SparseIntArray= SparseIntArray().apply { put(R.id.backButton, 4); put(R.id.title, 5); put(R.id.messageBar, 6); put(R.id.input, 7); put(R.id.actionButtonLayout, 8); put(R.id.switchButton, 9); put(R.id.divider, 10); put(R.id.newToUs, 11); put(R.id.joinBtn, 12); }
    }
}
