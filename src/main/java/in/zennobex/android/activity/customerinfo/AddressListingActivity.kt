/*
 * Shows the customer's saved addresses in a list and lets the user pick, edit, remove or add one,
 * with the screen styled by a flow value read from the launching intent. In onCreate, intent
 * extras are copied into the view model, observers are started on the view model's state, and the
 * toolbar, buttons and list adapter are set up for that flow. List rows call back into this
 * activity for selection, editing and the remove dialog. Add and edit screens are opened through a
 * result launcher: an OK result reloads the addresses, and an exit result finishes this screen
 * too. The companion builds the launch intents.
 */
package `in`.zennobex.android.activity.customerinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.CustomerInfoActivity
import `in`.zennobex.android.api.model.AllAddressItem
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.common.util.Constants
import `in`.zennobex.android.components.databinding.CustomDialogBinding
import `in`.zennobex.android.components.util.ItemAdapter
import `in`.zennobex.android.components.util.SpacingItemDecoration
import `in`.zennobex.android.components.view.waveloader.ObserverCoroutine
import `in`.zennobex.android.databinding.ActivityAddressListingBinding
import `in`.zennobex.android.util.ui.CustomDialogFragment
import `in`.zennobex.android.viewmodel.customerinfo.AddressListingViewModel
import kotlinx.coroutines.launch

class AddressListingActivity : AddressListingBaseActivity() {

    private lateinit var binding: ActivityAddressListingBinding
    val viewModel: AddressListingViewModel by viewModels()

    val adapter: ItemAdapter<AllAddressItem> = ItemAdapter<AllAddressItem>(
        R.layout.address_view,
        null,
        ::updateSelection
    )

    /**
     * Kept as a field so a new dialog or onDestroy can dismiss the one already showing.
     */
    private var removeDialog: CustomDialogFragment<CustomDialogBinding>? = null

    /**
     * Registered when the activity is constructed, because result launchers must be registered
     * before the activity starts.
     */
    private val manageAddressLauncher = registerForActivityResult(
        StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.getAllAddresses()
        } else if (it.resultCode == Constants.RESULT_EXIT) {
            // Passes the exit result up to this screen's caller before closing, so the whole chain
            // unwinds.
            setResult(Constants.RESULT_EXIT)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddressListingBinding.inflate(layoutInflater)
        // The binding follows the view model's uiState flow only while it has a lifecycle owner.
        binding.lifecycleOwner = this
        binding.handler = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        // A missing FLOW extra is treated as ACCOUNT_FLOW, and the toolbar, footer and row options
        // below all depend on this value.
        viewModel.flow = intent.getStringExtra(FLOW) ?: "ACCOUNT_FLOW"
        viewModel.fromScreen = intent.getStringExtra("FROM_SCREEN")
        viewModel.popUpStyle = intent.getBooleanExtra(POP_UP_STYLE, false)

        // The coroutine's own receiver is a CoroutineScope, so the loader is reached as this@run.
        binding.waveLoader.run {
            val waveLoaderUiState = viewModel.uiState
            lifecycleScope.launch {
                ObserverCoroutine(waveLoaderUiState, this@run)()
            }
        }

        lifecycleScope.launch {
            AddressObserverSetup(this@AddressListingActivity).setObservers(this)
        }

        if (viewModel.flow == "ACCOUNT_FLOW") {
            binding.toolbar.title = getString(R.string.saved_addresses)
            binding.toolbar.navigationIcon =
                ContextCompat.getDrawable(this, R.drawable.ic_backward)
            binding.footer.visibility = View.GONE
        } else {
            binding.toolbar.title = getString(R.string.ship_to)
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(
                this,
                R.drawable.ic_close
            )
            binding.footer.visibility = View.VISIBLE
        }
        // The font file path comes from a string resource, and one typeface is used for both the
        // expanded and the collapsed title.
        val typeFace = Typeface.createFromAsset(assets, getString(R.string.averta_semibold))
        binding.collapsingToolbar.setExpandedTitleTypeface(typeFace)
        binding.collapsingToolbar.setCollapsedTitleTypeface(typeFace)
        binding.toolbar.setNavigationOnClickListener(
            AddressListingClickListener(this, 0)
        )
        binding.addAddressButton.setOnClickListener(
            AddressListingClickListener(this, 1)
        )
        binding.actionButton.setOnClickListener {
            onActionButtonClick()
        }
        binding.confirmButton.setOnClickListener(
            AddressListingClickListener(this, 3)
        )

        // Row options are set before the adapter is attached: rows are selectable only when the
        // view model reports the cart flow, and a remove option is shown only in the account flow.
        adapter.extraData =
            AddressExtraData(
                isSelectable = viewModel.isCartFlow(),
                showRemove = viewModel.flow == "ACCOUNT_FLOW",
                editListener = AddressSelectLambda(this),
                removeListener = AddressItemHandlerLambda(this)
            )
        binding.recyclerView.run {
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.dp18)
                )
            )
            setHasFixedSize(true)
            adapter = this@AddressListingActivity.adapter
        }
    }

    /**
     * The action is chosen from the button's current text: when it reads the add-an-address label
     * it opens an empty add screen, otherwise it fetches the list again.
     */
    private fun onActionButtonClick() {
        if (binding.actionButton.text == getString(R.string.add_an_address)) {
            openManageAddress(null)
        } else {
            viewModel.getAllAddresses()
        }
    }

    /**
     * Keeps one selected row by matching ids and only notifies rows whose flag changes. For
     * example, with ids A, B, C where B is selected, picking C clears B and sets C, giving two
     * change notifications, and A is left alone.
     */
    private fun updateSelection(selectedAddress: AllAddressItem) {
        adapter.items.forEachIndexed { index, item ->
            val isSelected = selectedAddress.id == item.id
            if (isSelected != item.isSelected) {
                item.isSelected = isSelected
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Any earlier dialog is dismissed first, so only one remove dialog is ever held.
     */
    fun showRemoveDialog(addressItem: AllAddressItem) {
        dismissRemoveDialog()
        removeDialog = CustomDialogFragment(
            R.layout.native_base_custom_dialog_layout,
            RemoveAddressDialogBinder(this, addressItem)
        )
        removeDialog?.show(supportFragmentManager, CustomDialogFragment::class.java.simpleName)
    }

    fun dismissRemoveDialog() {
        // Allowing state loss lets this run after state is saved, as it does from onDestroy.
        removeDialog?.dismissAllowingStateLoss()
        removeDialog = null
    }

    /**
     * A null item opens an empty add form. The flow and source screen are passed on, and the
     * result returns through manageAddressLauncher.
     */
    fun openManageAddress(allAddressItem: AllAddressItem?) {
        ManageAddressActivity.launchAddAddress(
            this,
            manageAddressLauncher,
            viewModel.flow,
            viewModel.fromScreen,
            allAddressItem
        )
    }

    data class AddressExtraData(
        val isSelectable: Boolean,
        val showRemove: Boolean,
        val editListener: (allAddressItem: AllAddressItem) -> Unit,
        val removeListener: (allAddressItem: AllAddressItem) -> Unit
    ) : ItemAdapter.ExtraData2

    override fun onDestroy() {
        dismissRemoveDialog()
        super.onDestroy()
    }

    companion object {
        /**
         * Gives helper classes outside this activity access to the private binding.
         */
        fun getBinding(activity: AddressListingActivity) = activity.binding

        private const val FLOW = "FLOW"

        private const val POP_UP_STYLE = "POP_UP_STYLE"

        fun createIntent(
            context: Context,
            fromScreen: String?,
            sourceName: String?,
            redirectTo: String,
            isPopUpStyle: Boolean
        ): Intent {
            // When the login flag is set, this screen opens in the account flow and sourceName and
            // redirectTo are not used. Otherwise the customer info screen opens on its addresses
            // section, and the !! throws if that builder returns null.
            return if (AppPreferences.featureFlagLogin) {
                Intent(context, AddressListingActivity::class.java).apply {
                    putExtra(POP_UP_STYLE, isPopUpStyle)
                    putExtra(FLOW, "ACCOUNT_FLOW")
                    putExtra("FROM_SCREEN", fromScreen)
                }
            } else {
                CustomerInfoActivity.newInstance(
                    context,
                    fromScreen,
                    sourceName,
                    "ADDRESSES",
                    redirectTo,
                    isPopUpStyle,
                    null
                )!!
            }
        }

        /**
         * Marked static so Java callers can use it. It always asks for pop-up style with the
         * REDIRECT_ADDRESSES target.
         */
        @JvmStatic
        fun createRedirectIntent(context: Context, fromScreen: String?, sourceName: String?): Intent {
            return createIntent(context, fromScreen, sourceName, "REDIRECT_ADDRESSES", true)
        }
    }
}
