/*
 * Lets the user create or edit a shipping address, checks each field, looks up the pin code and
 * saves through the view model, then returns the saved address as the activity result. The
 * companion builds intents that carry the flow, source screen, address, mobile number and pop-up
 * flag, and onCreate reads them back and passes them to viewModel.initialize. Mode, flow and
 * pop-up style are read from the view model only after that call. Submitting validates every field
 * first and saves only when no error state remains. Toolbar navigation and system back both go
 * through isFormUnchanged, which either allows finishing or shows the leave dialog.
 */
package `in`.zennobex.android.activity.customerinfo

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import `in`.zennobex.android.R
import `in`.zennobex.android.api.model.AllAddressItem
import `in`.zennobex.android.api.response.AddressResponse
import `in`.zennobex.android.common.helper.SpacedDigitsWatcher
import `in`.zennobex.android.common.helper.addTextChangedCallback
import `in`.zennobex.android.components.databinding.CustomDialogBinding
import `in`.zennobex.android.components.view.waveloader.observeUiState
import `in`.zennobex.android.databinding.ActivityManageAddressBinding
import `in`.zennobex.android.util.findAppCompatActivity
import `in`.zennobex.android.util.ui.CustomDialogFragment
import `in`.zennobex.android.viewmodel.customerinfo.ManageAddressViewModel
import kotlinx.coroutines.launch

class ManageAddressActivity : ManageAddressBaseActivity() {

    companion object {
        /**
         * Gives code outside the activity access to the view binding, which is private.
         */
        fun getBinding(activity: ManageAddressActivity) = activity.binding

        private const val FLOW = "FLOW"
        private const val ADDRESS = "ADDRESS"
        private const val POP_UP_STYLE = "POP_UP_STYLE"
        private const val MOBILE_NUMBER = "MOBILE_NUMBER"

        /**
         * These extra keys must match the ones onCreate reads; "FROM_SCREEN" is written as a
         * literal in both places.
         */
        fun createIntent(
            context: Context,
            flow: String?,
            fromScreen: String?,
            mobileNumber: String?,
            address: AllAddressItem?,
            isPopUpStyle: Boolean
        ): Intent {
            return Intent(context, ManageAddressActivity::class.java).apply {
                putExtra(POP_UP_STYLE, isPopUpStyle)
                // The address is read back with getSerializableExtra, so AllAddressItem must be
                // Serializable; a null address reads back as null.
                putExtra(ADDRESS, address)
                putExtra(FLOW, flow)
                putExtra("FROM_SCREEN", fromScreen)
                putExtra(MOBILE_NUMBER, mobileNumber)
            }
        }

        /** Starts the screen in the cart flow. */
        fun startCartFlow(
            context: Context?,
            fromScreen: String?,
            mobileNumber: String?,
            address: AllAddressItem?,
            isPopUpStyle: Boolean,
        ) {
            // A null context does nothing at all: no activity starts and no animation plays.
            if (context != null) {
                context.startActivity(
                    createIntent(
                        context,
                        "CART_FLOW",
                        fromScreen,
                        mobileNumber,
                        address,
                        isPopUpStyle,
                    ),
                )
                // The new screen slides up here, and finish plays the matching slide-down when the
                // view model's pop-up flag is set.
                if (isPopUpStyle) {
                    context.findAppCompatActivity()?.overridePendingTransition(
                        R.anim.slide_up_in,
                        R.anim.no_animation,
                    )
                }
            }
        }

        /**
         * Always starts without the pop-up style and without a mobile number, and delivers the
         * result to the given launcher; a null wrapper launches nothing.
         */
        fun launchAddAddress(
            contextWrapper: ContextWrapper?,
            launcher: ActivityResultLauncher<Intent>,
            flow: String,
            fromScreen: String?,
            address: AllAddressItem? = null,
        ) {
            contextWrapper?.run {
                launcher.launch(
                    createIntent(
                        contextWrapper,
                        flow,
                        fromScreen,
                        null,
                        address,
                        false,
                    ),
                )
            }
        }
    }

    /**
     * Keeps a reference so that showing the dialog again dismisses the previous one, and so that
     * onDestroy can close it.
     */
    private var backDialog: CustomDialogFragment<CustomDialogBinding>? = null

    val viewModel: ManageAddressViewModel by viewModels()
    /**
     * Assigned in onCreate; any method that touches it before then throws.
     */
    private lateinit var binding: ActivityManageAddressBinding

    private fun submitAddress() {
        // A LinkedHashMap keeps the keys in the order the fields are validated.
        val params = LinkedHashMap<String, String>()
        validateField(binding.fullName, "shipToName", params)
        validateField(binding.pinCode, "zipCode", params)
        validateField(binding.address, "streetAddress", params)
        validateField(binding.city, "city", params)
        validateField(binding.state, "state", params)
        validateField(binding.mobile, "cellPhone", params)
        // Each validateField call reports its field to checkErrorState, and invalid fields are
        // simply left out of params. Saving goes ahead only when the view model holds no error
        // states afterwards.
        if (viewModel.errorStates.value.isEmpty()) {
            val landmark: CharSequence? = binding.landmark.text
            if (!landmark.isNullOrEmpty()) {
                params["landmark"] = landmark.toString()
            }
            // Sent as the text "true" or "false".
            params["defaultAddress"] = binding.defaultAddress.isChecked.toString()
            if (viewModel.flow == "EXCHANGE_FLOW") {
                params["deliveryAction"] = "EXCHANGE"
            }
            // On success, the chosen address is put under the same ADDRESS key used for input, and
            // the screen finishes. Finishing also plays the slide-down when the pop-up style is
            // set.
            viewModel.saveAddress(params) { response ->
                setResult(RESULT_OK, Intent().putExtra(ADDRESS, getSavedAddress(response)))
                finish()
            }
        }
    }

    /**
     * Picks the address to return after saving: the response's address when creating,
     * the edited address when updating.
     */
    private fun getSavedAddress(response: AddressResponse?): AllAddressItem? {
        var address: AllAddressItem? = null
        // In create mode, currentAddress wins, then the first entry of allAddressItems, otherwise
        // null. In update mode the view model's current address is returned and the response is
        // ignored. Any other mode returns null.
        if (viewModel.mode == "MODE_CREATE") {
            if (response?.currentAddress != null) {
                address = response.currentAddress
            } else if (!response?.allAddressItems.isNullOrEmpty()) {
                address = response?.allAddressItems?.firstOrNull()
            }
        } else if (viewModel.mode == "MODE_UPDATE") {
            address = viewModel.address.value
        }
        return address
    }

    private fun checkPinCode(zipCode: String) {
        // Runs on every pin-code edit, but the lookup only fires once the pin code is valid.
        // A pin code already looked up is not looked up again (the lookup's answer rebinds the field).
        if (viewModel.isPinCodeValid(zipCode) && zipCode != viewModel.address.value?.zipCode) {
            // When an address already exists, the form's values are written onto that same object
            // before it is handed to the lookup.
            val address = viewModel.address.value ?: AllAddressItem()
            address.name = binding.fullName.text.toString()
            address.zipCode = zipCode
            address.streetAddress = binding.address.text.toString()
            address.landmark = binding.landmark.text.toString()
            address.city = binding.city.text.toString()
            address.state = binding.state.text.toString()
            // The number is stripped of whitespace, just like the zip code passed in.
            address.cellPhone = getMobileNumber()
            viewModel.checkPinCode(zipCode, address)
        }
    }

    /**
     * Returns true when nothing would be lost by leaving the screen,
     * otherwise shows the leave dialog and returns false.
     */
    private fun isFormUnchanged(): Boolean {
        // In create mode, "unchanged" means all six fields are empty; the landmark is not checked.
        if (viewModel.mode == "MODE_CREATE") {
            if (binding.fullName.text.isNullOrEmpty() && getPinCode().isEmpty() &&
                binding.address.text.isNullOrEmpty() &&
                binding.city.text.isNullOrEmpty() &&
                binding.state.text.isNullOrEmpty() && getMobileNumber().isEmpty()
            ) {
                return true
            }
            showLeaveDialog()
        } else {
            // Each field is compared with the address being edited. If that address is null, every
            // comparison is false, because the texts are non-null strings, so the dialog is shown.
            val address = viewModel.addressToEdit
            if (binding.fullName.text.toString() == address?.name &&
                getPinCode() == address?.zipCode &&
                binding.address.text.toString() == address?.streetAddress &&
                binding.city.text.toString() == address?.city &&
                binding.state.text.toString() == address?.state &&
                getMobileNumber() == address?.cellPhone
            ) {
                return true
            }
            showLeaveDialog()
        }
        return false
    }

    fun getMobileNumber(): String {
        // Removes every whitespace character, so "98765 43210" becomes "9876543210".
        return binding.mobile.text.toString().filterNot { it.isWhitespace() }
    }

    fun getPinCode(): String {
        // Removes only plain spaces, unlike getMobileNumber, which removes any whitespace.
        return binding.pinCode.text.toString().replace(" ", "")
    }

    /**
     * The zip code and cell phone are judged on their stripped values, not the raw field text.
     * Every other key uses the raw text with the basic check.
     */
    fun validateField(field: TextInputEditText, key: String, params: LinkedHashMap<String, String>) {
        var value: String? = field.text?.toString()
        val isValid: Boolean
        if (key == "zipCode") {
            value = getPinCode()
            isValid = viewModel.isPinCodeValid(value)
        } else if (key == "cellPhone") {
            value = getMobileNumber()
            isValid = viewModel.isMobileValid(value)
        } else {
            isValid = viewModel.isBasicValid(value)
        }
        if (isValid) {
            viewModel.checkErrorState(key, true)
            params[key] = value.toString()
        } else {
            viewModel.checkErrorState(key, false)
        }
    }

    /**
     * Shows a dialog asking the user to confirm leaving the screen.
     */
    fun showLeaveDialog() {
        // Closes any dialog still open so that two leave dialogs never stack.
        backDialog?.dismissAllowingStateLoss()
        backDialog = CustomDialogFragment(R.layout.native_base_custom_dialog_layout, { binding ->
            binding.dialogTitle.text = getString(R.string.leave_dialog_msg)
            // Confirming leaves the screen without saving.
            binding.rightButton.setOnClickListener {
                finish()
            }
            with(binding.leftButton) {
                // Re-anchors the left button's end to the container's start; -1 is
                // ConstraintLayout's UNSET value, so the old end-to-end constraint is cleared.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToStart = binding.container.id
                    endToEnd = -1
                }

                setOnClickListener {
                    backDialog?.dismissAllowingStateLoss()
                }
            }
        })
        backDialog?.show(supportFragmentManager, CustomDialogFragment::class.java.simpleName)
    }

    /**
     * User will see slide down animation when PopStyle is true
     */
    override fun finish() {
        // The transition override is applied right after super.finish so that it replaces the
        // default exit animation.
        super.finish()
        if (viewModel.popUpStyle) {
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityManageAddressBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        // Intents without a flow fall back to the account flow.
        val flow = intent.getStringExtra(FLOW) ?: "ACCOUNT_FLOW"
        // On API 33 and above the typed getter is used. On older versions the extra is cast, so
        // anything that is not an AllAddressItem becomes null.
        val address =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(ADDRESS, AllAddressItem::class.java)
            } else {
                intent.getSerializableExtra(ADDRESS) as? AllAddressItem
            }

        val fromScreen = intent.getStringExtra("FROM_SCREEN")

        val mobileNumber: String? = intent.getStringExtra(MOBILE_NUMBER)

        val isPopUpStyle = intent.getBooleanExtra(POP_UP_STYLE, false)

        // Must run before the code below reads mode, popUpStyle, savedMobileNumber or isCartFlow
        // from the view model.
        viewModel.initialize(flow, fromScreen, address, isPopUpStyle, mobileNumber)

        binding.waveLoader.observeUiState(this, viewModel.uiState)

        // The observer runs in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            AddressUiObserver(this@ManageAddressActivity).observe()
        }

        // The cart flow sets its own title and button text whatever the mode is; otherwise create
        // and edit modes get their own labels.
        if (viewModel.isCartFlow()) {
            binding.apply {
                toolbar.title = getString(R.string.ship_to)
                headerText.text = getString(R.string.continue_text)
            }
        } else if (viewModel.mode == "MODE_CREATE") {
            binding.apply {
                toolbar.title = getString(R.string._add_address)
                headerText.text = getString(R.string.save_address)
            }
        } else {
            binding.apply {
                toolbar.title = getString(R.string.edit_address)
                headerText.text = getString(R.string.save_address)
            }
        }

        // The pop-up style keeps the app bar expanded and unscrollable, removes its shadow and
        // uses a close icon. The normal style starts collapsed with a back arrow.
        if (viewModel.popUpStyle) {
            binding.apply {
                appBar.setExpanded(true)
                val params = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                collapsingToolbar.layoutParams = params
                appBar.outlineProvider = null
                toolbar.setNavigationIcon(R.drawable.ic_close_btn)
            }
        } else {
            binding.apply {
                appBar.setExpanded(false)
                toolbar.setNavigationIcon(R.drawable.ic_backward)
            }
        }

        // Font files are loaded from assets using paths stored in string resources.
        val averta_semibold = Typeface.createFromAsset(
            assets,
            getString(R.string.averta_semibold),
        )
        binding.collapsingToolbar.setCollapsedTitleTypeface(averta_semibold)
        val averta_bold = Typeface.createFromAsset(
            assets,
            getString(R.string.averta_bold),
        )
        binding.collapsingToolbar.setExpandedTitleTypeface(averta_bold)

        binding.apply {
            toolbar.setNavigationOnClickListener {
                if (isFormUnchanged()) {
                    finish()
                }
            }
            // Typing in a field clears its error at once. The pin code has no such callback here,
            // so its error state changes only on submit.
            fullName.addTextChangedCallback {
                viewModel.checkErrorState("shipToName", true)
            }
            this.address.addTextChangedCallback {
                viewModel.checkErrorState("streetAddress", true)
            }
            city.addTextChangedCallback {
                viewModel.checkErrorState("city", true)
            }
            state.addTextChangedCallback {
                viewModel.checkErrorState("state", true)
            }
            mobile.addTextChangedCallback {
                viewModel.checkErrorState("cellPhone", true)
            }

            mobile.addTextChangedListener(SpacedDigitsWatcher(5, mobile))

            // City and state cannot be typed or focused, so their text can change only from code.
            city.apply {
                keyListener = null
                isFocusable = false
                isFocusableInTouchMode = false
                isClickable = false
            }

            state.apply {
                keyListener = null
                isFocusable = false
                isFocusableInTouchMode = false
                isClickable = false
            }

            // The spacing watcher is added before the lookup listener; checkPinCode works on the
            // value with spaces removed.
            pinCode.addTextChangedListener(SpacedDigitsWatcher(3, pinCode))
            pinCode.doAfterTextChanged { checkPinCode(getPinCode()) }

            headerText.setOnClickListener { submitAddress() }

            // Tapping the background hides the keyboard, but only when an EditText holds focus.
            container.setOnClickListener {
                currentFocus?.let { view ->
                    if (view is EditText) {
                        val imm =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                        imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
        }

        // System back uses the same unsaved-changes check as the toolbar button.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isFormUnchanged()) {
                        finish()
                    }
                }
            },
        )
        // Posted so that it runs after layout; it puts the cursor at the end of any prefilled
        // name.
        binding.fullName.post {
            binding.fullName.setSelection(binding.fullName.length())
            binding.fullName.requestFocus()
        }

        // Only new addresses are prefilled with the stored mobile number. Setting the text goes
        // through the mobile field's watchers, including the spacing watcher.
        if (viewModel.mode == "MODE_CREATE") {
            viewModel.savedMobileNumber?.let { number ->
                binding.mobile.post {
                    binding.mobile.setText(number)
                }
            }
        }
    }

    override fun onDestroy() {
        // Closes the leave dialog before the activity is torn down so that it is not left attached
        // to a destroyed activity.
        backDialog?.dismissAllowingStateLoss()
        super.onDestroy()
    }
}
