/*
 * Shows a list of legal pages and opens the one picked in an in-app web view. onCreate inflates
 * the layout, makes the toolbar the action bar with an up arrow, and sets a vertical layout
 * manager on the list. It then wires the injected adapter's click callback before attaching the
 * adapter. Each tap is matched on the row's display text to a fixed path, which openWebView joins
 * to the base URL. A system back press also hands the launch intent to
 * IntentRouter.redirectToHomeIfNeeded.
 */
package `in`.zennobex.android.ui.legal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.HSWebviewActivity
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.application.IntentRouter
import `in`.zennobex.android.databinding.ActivityLegalBinding
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.LaunchTimer
import javax.inject.Inject

class LegalPageActivity : LegalPageActivityBase() {
    override fun onConnected() {
    }

    /**
     * Must be injected before onCreate runs, since onCreate sets its callback and attaches it to
     * the list.
     */
    @Inject
    lateinit var legalListAdapter: LegalFragment


    private lateinit var binding: ActivityLegalBinding
    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, LegalPageActivity::class.java)
        }
    }

    fun openWebView(selectedUrl: String?, url_title: String?) {

        // No separator is added, so "about/Terms" becomes the base URL directly followed by
        // "about/Terms?id=app&site=android".
        val url = "${AppUtils.getBaseUrl(applicationContext)}$selectedUrl?id=app&site=android"
        val webView = Intent(this, HSWebviewActivity::class.java)
        webView.putExtra("WEB_URL", url)
        webView.putExtra("INTENT_EXTRA_TITLE", url_title)
        startActivity(webView)
    }

    override fun onDisconnected() {
        // Relies on binding, which is only set in onCreate.
        showOffLineSnackBar(binding.rootLayout)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        IntentRouter.redirectToHomeIfNeeded(this, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LaunchTimer.getInstance().recordTtl()
        binding = ActivityLegalBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.legalList.layoutManager = layoutManager

        // Titles are matched against the same string resources the adapter shows, so any text that
        // matches none of them opens nothing.
        legalListAdapter.itemClicked = { title ->
            when (title) {
                getString(R.string.about_us) -> openWebView(
                    "about/AboutUs",
                        title
                )
                getString(R.string.terms_and_conditions) -> openWebView(
                    "about/Terms",
                    title
                )
                getString(R.string.privacy_policy) -> openWebView(
                    "about/privacy",
                    title
                )
            }
        }
        binding.legalList.adapter = legalListAdapter
        AnalyticsHelper.getInstance().trackAppLaunched("Legal");
    }


    /**
     * The up arrow calls super.onBackPressed directly, so unlike a system back press it skips the
     * IntentRouter redirect check.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
