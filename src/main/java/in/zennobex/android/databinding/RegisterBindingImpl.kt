/*
 * Binds a registration form to a RegisterViewModel. A uiState emission (local field 0, bit 0x1), a
 * new view model (0x2) or a full refresh (0x4) all fall in the single mask 0x7, so any change
 * rebinds every bound view. executeBindings reads the loading flag and three field errors from the
 * current state, plus the view model's errorDrawableRes. It then swaps the action button against
 * the loader and sets each error, with that icon, on its input layout.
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
import `in`.zennobex.android.R
import `in`.zennobex.android.components.messagebar.MessageBarNew
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.components.util.setErrorWithIcon
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.model.customerinfo.RegisterUIState
import `in`.zennobex.android.viewmodel.customerinfo.RegisterViewModel
import kotlinx.coroutines.flow.StateFlow

class RegisterBindingImpl : BaseRegisterBinding {

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 is inside the 0x7 mask, so the first pass after construction binds all views.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only local field 0, the uiState flow, is observed. Other ids return false and schedule
     * nothing.
     */
    override fun onFieldChange(localFieldId: Int, childBinding: Any?, fieldId: Int): Boolean {
        return when {
            localFieldId != 0 -> false
            else -> onChangeViewModelUiState(childBinding as StateFlow<RegisterUIState>?, fieldId)
        }
    }


    private fun onChangeViewModelUiState(
        flow: StateFlow<RegisterUIState>?,
        fieldId: Int
    ): Boolean {
        // Field id 0 marks bit 0x1, and returning true tells the base class a rebind is needed.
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
            // Id 164 must carry a RegisterViewModel or null, or the cast throws. Unknown ids
            // return false.
            164 -> {
                setViewModel(value as RegisterViewModel?)
                true
            }
            else -> false
        }
    }


    override fun setViewModel(viewModel: RegisterViewModel?) {
        // The model is stored before bit 0x2 is set, so the pass triggered by requestRebind reads
        // it.
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(164)
        requestRebind()
    }

    override fun executeBindings() {
        // Snapshots and clears the flags under the lock, so changes made during the pass schedule
        // another one.
        val bindingLong = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        var viewModelUiStateEmailError: Any? = null
        var viewModelUiStateNameError: Any? = null
        var viewModelUiStateMobileError: Any? = null
        var uiState: RegisterUIState? = null
        var notBusy = false
        val viewModel = this.viewModel
        // Stays 0 when the view model is null, and that 0 is what each input layout receives
        // alongside its error.
        var viewModelErrorDrawableRes = 0
        var busy = false
        if (bindingLong and 0x7L != 0L) {
            var uiStateFlow: StateFlow<RegisterUIState>? = null
            if (viewModel != null) {
                uiStateFlow = viewModel.uiState
                // errorDrawableRes is not observed. A change to it appears only on the next
                // rebind, caused by a uiState emission, a setViewModel call or invalidateAll.
                viewModelErrorDrawableRes = viewModel.errorDrawableRes
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiStateFlow)
            // A null model or a null state leaves busy false and all three errors null. The button
            // then shows, the loader is hidden and each layout gets a null error.
            uiState = uiStateFlow?.value
            if (uiState != null) {
                viewModelUiStateNameError = uiState.nameError
                viewModelUiStateMobileError = uiState.mobileError
                busy = uiState.loading
                viewModelUiStateEmailError = uiState.emailError
            }
            notBusy = !busy
        }

        if (bindingLong and 0x7L != 0L) {
            // The button and the loader take the same flag in opposite directions. For example,
            // loading=true gives notBusy=false, which hides the button and makes loaderContainer
            // VISIBLE.
            actionButton.setVisible(notBusy)
            // Hidden (not gone) once loading has finished
            loaderContainer.visibility = if (notBusy) View.INVISIBLE else View.VISIBLE
            // Each layout gets its own error object but the shared drawable id.
            emailLayout.setErrorWithIcon(viewModelUiStateEmailError, viewModelErrorDrawableRes)
            nameLayout.setErrorWithIcon(viewModelUiStateNameError, viewModelErrorDrawableRes)
            mobileLayout.setErrorWithIcon(viewModelUiStateMobileError, viewModelErrorDrawableRes)
        }
    }

    private var dirtyFlags = -0x1L

    private val boundView0: ConstraintLayout

    /**
     * mapBindings fills 17 slots, and slots 6 to 16 come from viewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds)
    ) {
    }

    /**
     * The base gets 1 observed local field, the uiState flow, plus the views cast from their
     * slots. A slot holding another view type throws ClassCastException here.
     */
    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 1,
        bindings[4] as CustomTextView,
        bindings[13] as CardView,
        bindings[6] as ImageView,
        bindings[14] as View,
        bindings[5] as FrameLayout,
        bindings[10] as TextInputEditText,
        bindings[2] as TextInputLayout,
        bindings[9] as TextInputEditText,
        bindings[1] as TextInputLayout,
        bindings[15] as CustomTextView,
        bindings[8] as MessageBarNew,
        bindings[11] as TextInputEditText,
        bindings[3] as TextInputLayout,
        bindings[16] as CustomTextView,
        bindings[7] as CustomTextView,
        bindings[12] as CustomTextView

    ) {
        // Tags are cleared only on the views that get bound values. setRootTag and invalidateAll
        // follow, so the first bind runs after every field is set.
        this.actionButton.tag = null
        this.loaderContainer.tag = null
        this.emailLayout.tag = null
        this.nameLayout.tag = null
        this.boundView0 = bindings[0] as ConstraintLayout
        this.boundView0.tag = null
        this.mobileLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }


    companion object {
        private val includes = null
        private val viewsWithIds = SparseIntArray().apply {
            this.put(R.id.backButton, 6)
            this.put(R.id.title, 7)
            this.put(R.id.messageBar, 8)
            this.put(R.id.fullName, 9)
            this.put(R.id.email, 10)
            this.put(R.id.mobile, 11)
            this.put(R.id.verifyMessage, 12)
            this.put(R.id.actionButtonLayout, 13)
            this.put(R.id.divider, 14)
            this.put(R.id.haveAccount, 15)
            this.put(R.id.signIn, 16)

        }
    }
}
