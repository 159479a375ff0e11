/*
 * Lets the user edit an account name, prefilled from the "INTENT_EXTRA_VALUE" argument. Save sends
 * an ACCOUNT_NAME update through CustomerInfoApiFactory with an UpdateNameCallback, and typing
 * hides any error on screen. A Back callback compares the field with the original value and asks
 * before leaving when they differ. UpdateNameCallback and LeaveDialogInitializer both receive this
 * fragment, and the public methods let outside code drive loading, errors and state. Every method
 * that touches binding needs onCreateView to have run first.
 */
package `in`.zennobex.android.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import `in`.zennobex.android.R
import `in`.zennobex.android.api.factory.CustomerInfoApiFactory
import `in`.zennobex.android.api.response.MyAccountResponse
import `in`.zennobex.android.components.databinding.CustomDialogBinding
import `in`.zennobex.android.databinding.ProfileSettingNameBinding
import `in`.zennobex.android.util.ui.CustomDialogFragment
import java.util.HashMap

class ProfileNameFragment : Fragment() {

    private lateinit var binding: ProfileSettingNameBinding
    /**
     * Holds the most recent leave dialog and stays null until showDialog runs; the Back handler
     * checks whether it is added to know that Back came from the dialog.
     */
    private var nativeBaseDialog: CustomDialogFragment<CustomDialogBinding>? = null

    /**
     * Holds the name as it was passed in, which is empty when the argument is missing;
     * isNameUnchanged compares the field against it.
     */
    private var nameValue: String = ""

    /**
     * Resets all three error surfaces together: the field error, the inline error container and
     * the message bar.
     */
    fun clearErrors() {
        binding.nameInputLayout.error = null
        binding.errorContainer.visibility = View.GONE
        binding.messageBar.messageBarContainer.visibility = View.GONE
    }

    fun setLoading(isLoading: Boolean) {
        with(binding) {
            if (isLoading) {
                saveButton.startLoading()
            } else {
                saveButton.showWithoutIcons()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_setting_name, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nameValue = arguments?.getString("INTENT_EXTRA_VALUE", "") ?: ""
        // The add_name placeholder is matched without regard to case, so an argument equal to it
        // in any casing starts the field empty rather than showing the placeholder as a name.
        binding.editName.setText(
            if (nameValue.equals(getString(R.string.add_name), true)) "" else nameValue
        )
        val topMargin = resources.getDimensionPixelSize(R.dimen.dp12)
        val sideMargin = resources.getDimensionPixelSize(R.dimen.dp16)
        val bottomMargin = resources.getDimensionPixelSize(R.dimen.dp20)
        binding.saveButton.setRootMargins(
            startMargin = sideMargin,
            topMargin = topMargin,
            endMargin = sideMargin,
            bottomMargin = bottomMargin
        )
        binding.editName.requestFocus()
        binding.saveButton.apply {
            centerContent()
            enableButton()
            button?.text = getString(R.string.save)
        }
        // The button is nullable, so when it is null no click listener is attached and Save does
        // nothing.
        binding.saveButton.button?.setOnClickListener {
            saveName()
        }
        binding.editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Count is positive only when characters are inserted, so a pure deletion leaves
                // any error visible.
                if (count > 0) {
                    clearErrors()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        // Leave directly when the name is unchanged or the dialog's Leave sent this Back,
        // otherwise ask before discarding the edit
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // The callback is tied to this view's lifecycle, and it only acts while the fragment
            // is attached and not being removed.
            if (isAdded && !isRemoving && !isDetached) {
                if (isNameUnchanged() || nativeBaseDialog?.isAdded == true) {
                    // Disabling this callback first makes the re-dispatched Back skip it and reach
                    // the next handler, instead of looping back into this one.
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                } else {
                    showDialog()
                }
            }
        }
    }

    fun saveName() {
        val name = binding.editName.text.toString()
        clearErrors()
        // Only a zero-length name is rejected; a name made only of spaces passes and is sent.
        if (TextUtils.isEmpty(name)) {
            val errorMessage: String = getString(R.string.enter_your_name_please)
            binding.errorContainer.visibility = View.VISIBLE
            binding.errorText.text = errorMessage
        } else {
            setLoading(true)
            val requestBody = HashMap<String, Any>().apply {
                put("type", "ACCOUNT_NAME")
                put("value", name)
            }
            val client: CustomerInfoApiFactory =
                CustomerInfoApiFactory.getInstance()
            // Nothing in this class turns loading off after the request, so the button stays in
            // its loading state until something calls setLoading(false).
            client.updateAccount(
                requestBody,
                UpdateNameCallback(
                    this,
                    name
                )
            )
        }
    }
    fun showDialog() {
        // Each call builds and shows a new dialog and replaces the stored reference; the third
        // argument is an empty lambda.
        nativeBaseDialog = CustomDialogFragment(
            R.layout.native_base_custom_dialog_layout,
            LeaveDialogInitializer(this),
            {}
        ).also { it.show(childFragmentManager, "") }
    }

    fun getNameValue() = nameValue
    /**
     * When the original value is the add_name placeholder, the name counts as unchanged only while
     * the field is empty; otherwise it needs an exact, case-sensitive match.
     */
    fun isNameUnchanged() = if (nameValue == getString(R.string.add_name)) binding.editName.text.toString() == "" else nameValue == binding.editName.text.toString()
    fun getNativeBaseDialog() = nativeBaseDialog
    fun showErrorMessage(response: MyAccountResponse?) {
        // A null response or a null messageType compares as false, so the bar is shown only for an
        // exact "ERROR".
        if (response?.messageBar?.messageType.equals("ERROR")) {
            binding.messageBar.messageBarContainer.visibility = View.VISIBLE
            binding.messageBar.messageIcon.setImageDrawable(activity?.getDrawable(R.drawable.ic_error))
            binding.messageBar.messageText.text = response?.messageBar?.message
            binding.messageBar.messageBarContainer
                .background = activity?.getDrawable(R.drawable.red_message_bar)
        }
    }
}
