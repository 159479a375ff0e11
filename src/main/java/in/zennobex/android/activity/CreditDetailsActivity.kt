/*
 * Shows the user's credit balance in the toolbar and offers a button that leads to credit
 * transfer. onCreate binds the layout and enables up navigation. It then shows the "credit" double
 * from the launching intent when one is present; otherwise it asks UserCreditsUtil to fetch
 * credits through a CreditAmountListener that holds this activity. showCredits fills the toolbar
 * and wires the button, so binding must be set before it runs.
 */
package `in`.zennobex.android.activity

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import `in`.zennobex.android.R
import `in`.zennobex.android.common.helper.setSafeOnClickListener
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.databinding.ActivityCreditDetailsBinding
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.UserCreditsUtil

class CreditDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCreditDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_details)
        setContentView(binding.root)

        setSupportActionBar(binding.includedLayout.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }

        // The key check matters because Bundle.getDouble returns 0.0 for an absent key; without
        // it, a missing credit would show as zero instead of being fetched.
        if (intent == null
            || intent.extras == null
            || !intent.extras!!.containsKey("credit")) {
            UserCreditsUtil.getInstance().fetchUserCredits(CreditAmountListener(this))
        } else {
            showCredits(intent.extras?.getDouble("credit") ?: 0.0)
        }
    }

    fun showCredits(credit: Double) {
        binding.includedLayout.toolbarTitle.text = getString(R.string.credits)
        val amount = AppUtils.formatAmount(credit)

        val creditsAmount = binding.includedLayout.toolbarTitleRight
        creditsAmount.text = getString(R.string.user_credit_text, amount)
        TextViewCompat.setTextAppearance(creditsAmount, R.style.regular_font)

        creditsAmount.setTextColor(ContextCompat.getColor(this, R.color.credit_header_color))
        // The dp value is converted to pixels and then applied as a raw pixel text size.
        creditsAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.dpToPx(8).toFloat())

        binding.btnClickHere.setSafeOnClickListener {
            startActivity(Intent(this, CreditTransferActivity::class.java))
            // finish() drops this screen once the transfer screen is started, so Back from there
            // does not return here.
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Up navigation is routed through onBackPressed, while the returned value still comes from
        // the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
