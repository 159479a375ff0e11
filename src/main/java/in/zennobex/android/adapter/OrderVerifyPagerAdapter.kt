/*
 * Supplies a two-page ViewPager2. Page 0 is a VerifyFragment that receives the order id and the
 * return-or-exchange reason through its arguments Bundle, and every other index builds a
 * SampleInvoiceFragment.
 */
package `in`.zennobex.android.adapter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import `in`.zennobex.android.fragment.SampleInvoiceFragment
import `in`.zennobex.android.fragment.VerifyFragment
import `in`.zennobex.android.ui.model.ReturnOrExchangeType

class OrderVerifyPagerAdapter constructor(
    activity: AppCompatActivity,
    private val orderId: String,
    private val verifyReason: ReturnOrExchangeType
) : FragmentStateAdapter(activity) {

    override fun getItemCount() = 2

    override fun createFragment(index: Int): Fragment {

        return if (index == 0) {
            val fragment = VerifyFragment()
            val args = Bundle()
            args.putString("ORDER_ID", orderId)
            // The reason is stored as Serializable, so it must be read back under the same
            // VERIFY_REASON key.
            args.putSerializable("VERIFY_REASON", verifyReason)
            fragment.arguments = args
            fragment
        } else {
            SampleInvoiceFragment()
        }
    }
}
