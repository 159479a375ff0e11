/*
 * Hosts a two page verification flow for a return or exchange order. It reads the order id and the
 * return or exchange type from the intent and hands both to the pager adapter. Swiping is
 * disabled, so the page changes only through ViewModel UI events: opening the sample invoice moves
 * to page 1, and back returns from page 1 to page 0. The companion launch either starts this
 * activity through a result launcher when the feature flag is on, or starts the returns screen
 * directly.
 */
package `in`.zennobex.android.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.R
import `in`.zennobex.android.adapter.OrderVerifyPagerAdapter
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.databinding.ReturnVerifyBinding
import `in`.zennobex.android.ui.model.ReturnOrExchangeType
import `in`.zennobex.android.util.findAppCompatActivity
import `in`.zennobex.android.viewmodel.ReturnsViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ReturnVerifyActivity : ReturnVerifyBaseActivity() {
    private lateinit var binding: ReturnVerifyBinding
    /**
     * Activity scoped, so the same instance survives configuration changes.
     */
    val viewModel: ReturnsViewModel by viewModels()
    /**
     * Stays empty when the intent carries no order id.
     */
    private var orderId: String = ""
    private var verifyReason: ReturnOrExchangeType = ReturnOrExchangeType.Return

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ReturnVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Requires a view with id main in the layout; system bar insets become its top and bottom
        // padding and are consumed, so child views do not apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(ActivityCompat.requireViewById<View>(this, R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }
        orderId = intent.getStringExtra(ORDER_ID) ?: ""
        // API 33 and later use the typed overload; older versions cast. A missing extra or a value
        // of the wrong type falls back to Return.
        verifyReason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(VERIFY_REASON, ReturnOrExchangeType::class.java)
        } else {
            intent.getSerializableExtra(VERIFY_REASON) as? ReturnOrExchangeType
        } ?: ReturnOrExchangeType.Return

        binding.viewPager.adapter = OrderVerifyPagerAdapter(this, orderId, verifyReason)
        // Page changes come only from handleViewState.
        binding.viewPager.isUserInputEnabled = false

        // lifecycleScope cancels this collection when the activity is destroyed. Until then events
        // are handled even while the activity is in the background.
        lifecycleScope.launch {
            viewModel.uiEvents.onEach {
                handleViewState(it)
            }.collect()
        }
    }

    fun handleViewState(uiEvent: ReturnsViewModel.UiEvent) {
        when (uiEvent) {
            is ReturnsViewModel.UiEvent.BackPressed -> {
                // A back event on page 0 is ignored here.
                if (binding.viewPager.currentItem == 1) {
                    binding.viewPager.currentItem = 0
                }
            }

            is ReturnsViewModel.UiEvent.OpenSampleInvoice -> {
                binding.viewPager.currentItem = 1
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Keys shared by launch, which writes the extras, and onCreate, which reads them.
         */
        private const val ORDER_ID = "ORDER_ID"
        private const val VERIFY_REASON = "VERIFY_REASON"

        // Opens the verification screen when enabled, otherwise goes straight to the returns screen
        @JvmStatic
        fun launch(launcher: ActivityResultLauncher<Intent>, context: Context, orderId: String, verifyReason: ReturnOrExchangeType) {
            // The flag is read at launch time, so each call takes whichever path it currently
            // selects.
            if (AppPreferences.featureFlagVerifyReturn) {
                val intent = Intent(context, ReturnVerifyActivity::class.java)
                val bundle = Bundle()
                bundle.putString(ORDER_ID, orderId)
                // The enum is stored as Serializable, matching how onCreate reads it back.
                bundle.putSerializable(VERIFY_REASON, verifyReason)
                intent.putExtras(bundle)
                launcher.launch(intent)
            } else {
                // If no AppCompatActivity can be found from the context, nothing is started. On
                // this path the result goes to that activity's onActivityResult, not to the
                // launcher.
                context.findAppCompatActivity()?.let { activity ->
                    if (verifyReason == ReturnOrExchangeType.Return) {
                        val intent = Intent(activity, ReturnsActivity::class.java)
                        intent.putExtra("orderId", orderId)
                        intent.putExtra("verifyingAction", "Return")
                        // Each action uses its own request code, so the caller can tell the two
                        // results apart.
                        activity.startActivityForResult(intent, 10)
                    } else {
                        val intent = Intent(activity, ReturnsActivity::class.java)
                        intent.putExtra("orderId", orderId)
                        intent.putExtra("verifyingAction", "Exchange")
                        activity.startActivityForResult(intent, 11)
                    }
                }
            }
        }
    }
}
