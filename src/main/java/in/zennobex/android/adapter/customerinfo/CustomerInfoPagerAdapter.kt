/*
 * Supplies a ViewPager2 with three login and registration pages, creating a new fragment whenever
 * FragmentStateAdapter asks for a position.
 */
package `in`.zennobex.android.adapter.customerinfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import `in`.zennobex.android.fragment.customeinfo.MobileLoginFragment
import `in`.zennobex.android.fragment.customeinfo.EmailLoginFragment
import `in`.zennobex.android.fragment.customeinfo.RegisterFragment

class CustomerInfoPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Position 0 gives MobileLoginFragment, 1 gives EmailLoginFragment and 2 gives
     * RegisterFragment; any other position also falls through to a new RegisterFragment.
     */
    override fun createFragment(position: Int): Fragment {
        when (position) {
            USER_INFO -> return MobileLoginFragment()
            LOGIN_CHANNEL -> return EmailLoginFragment()
            REGISTER_CHANNEL -> return RegisterFragment()
            else -> {}
        }
        return RegisterFragment()
    }

    companion object {
        private const val LOGIN_CHANNEL = 1
        private const val REGISTER_CHANNEL = 2
        /**
         * getItemCount reports this value, so the pager asks only for positions 0 to 2.
         */
        private const val SIZE = 3
        private const val USER_INFO = 0
    }
}
