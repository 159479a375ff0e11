/*
 * Inflates the orders layout, installs its toolbar, and registers a listener on the nav host's
 * controller so the toolbar text tracks the destination. newIntent builds the intent that opens
 * this screen.
 */
package `in`.zennobex.android.ui.orders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import `in`.zennobex.android.R
import `in`.zennobex.android.databinding.ActivityOrdersMainBinding

/**
 * The orders screen: its toolbar, whose title follows the shown destination. The intent carries
 * where it was opened from and which section to open.
 */
class OrdersMainActivity : OrdersMainActivityBase() {

    private lateinit var binding: ActivityOrdersMainBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityOrdersMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The action bar's built-in title is turned off; the separate toolbarTitle view shows the
        // destination label instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        (supportFragmentManager.findFragmentById(R.id.ordersNavHost) as NavHostFragment).navController
            .addOnDestinationChangedListener(OrdersNavigationListener(this))
    }

    fun setTitleFromDestination(controller: NavController, destination: NavDestination) {
        // A destination without a label leaves the title blank.
        binding.toolbarTitle.text = destination.label
    }

    override fun onConnected() {
    }

    override fun onDisconnected() {
    }

    enum class OpenScreen { LISTING }

    companion object {
        /**
         * Extra keys that newIntent writes and the receiving side reads.
         */
        const val FROM_SCREEN = "FROM_SCREEN"
        const val FROM_APP = "FROM_APP"
        const val OPEN_SCREEN = "OPEN_SCREEN"

        /**
         * OpenScreen travels as its name string, so the reader needs getStringExtra plus valueOf
         * to get the enum back; fromScreen may be null.
         */
        @JvmStatic
        fun newIntent(context: Context, fromScreen: String?, fromApp: Boolean, openScreen: OpenScreen): Intent =
            Intent(context, OrdersMainActivity::class.java)
                .putExtra(FROM_SCREEN, fromScreen)
                .putExtra(FROM_APP, fromApp)
                .putExtra(OPEN_SCREEN, openScreen.name)
    }
}
