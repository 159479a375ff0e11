/*
 * Hosts a single profile-editing fragment chosen by the FROM_SCREEN extra: ACCOUNT_NAME opens
 * ProfileNameFragment, DELETE opens DeleteAccountFragment, and any other value opens
 * ProfileEditFragment. The same key sets the toolbar title. INTENT_EXTRA_VALUE is passed to every
 * fragment as an argument, and ProfileEditFragment also gets FROM_SCREEN and the verify flag.
 */
package `in`.zennobex.android.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import `in`.zennobex.android.R
import `in`.zennobex.android.databinding.ActivityProfileItemBaseBinding
import `in`.zennobex.android.fragment.DeleteAccountFragment
import `in`.zennobex.android.fragment.ProfileEditFragment
import `in`.zennobex.android.fragment.ProfileNameFragment

class ProfileItemBaseActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProfileItemBaseBinding
    private lateinit var from: String
    private lateinit var value: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_item_base)
        setContentView(binding.root)
        setSupportActionBar(binding.includedLayout.toolbar)
        val actionBar = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }

        // Missing extras become empty strings, so the lateinit fields are always set; an unknown
        // key leaves the toolbar title blank.
        from = intent?.getStringExtra("FROM_SCREEN") ?: ""
        value = intent?.getStringExtra("INTENT_EXTRA_VALUE") ?: ""

        binding.includedLayout.toolbarTitle.text = when(from) {
            "ACCOUNT_NAME" -> getString(R.string.name)
            "EMAIL" -> getString(R.string.email_address)
            "PHONE" -> getString(R.string.mobile_number)
            "DELETE" -> getString(R.string.delete_account)
            else -> null
        }

        if(from == "ACCOUNT_NAME"){
            val fragment = ProfileNameFragment()
            val bundle = Bundle()
            bundle.putString("INTENT_EXTRA_VALUE", value)
            fragment.setArguments(bundle)
            showFragment(fragment)
        } else if(from == "DELETE"){
            val fragment = DeleteAccountFragment()
            val bundle = Bundle()
            bundle.putString("INTENT_EXTRA_VALUE", value)
            fragment.setArguments(bundle)
            showFragment(fragment)
        } else {
            val fragment = ProfileEditFragment()
            val bundle = Bundle()
            bundle.putString("INTENT_EXTRA_VALUE", value)
            bundle.putString("FROM_SCREEN", from)
            // Verification defaults to false when the caller passed no flag.
            val verifyStatus = intent?.getBooleanExtra("verify", false) ?: false
            bundle.putBoolean("verify", verifyStatus)
            fragment.setArguments(bundle)
            showFragment(fragment)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow behaves like the back button.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The fragment is replaced without a back-stack entry, so back closes the activity. onCreate
     * does not check savedInstanceState, so a recreated activity swaps in a fresh fragment; a null
     * argument throws.
     */
    fun showFragment(fragment: Fragment?) {
        val fm: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(R.id.item_container, fragment!!, null)
        fragmentTransaction.commit()
    }

    companion object
}
