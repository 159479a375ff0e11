/*
 * Feeds a ViewPager2 with one ProductAttributeListFragment per product attribute. Each fragment's
 * arguments Bundle carries the current product id, the doorway flag and its own attribute, and
 * only the first page also gets the recommendation. createFragment reads these fields at creation
 * time, so product id and recommendation should be set before setProductAttributes triggers the
 * rebuild. fragmentsList keeps the created fragments by position, which lets setDoorwayPresent
 * push a changed flag into fragments that already exist as well as into later ones.
 */
package `in`.zennobex.android.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import `in`.zennobex.android.api.response.ProductAttributes
import `in`.zennobex.android.api.response.Recommendation
import `in`.zennobex.android.fragment.ProductAttributeListFragment

class ProductAttributeAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private var fragmentsList = mutableListOf<Fragment?>()
    private var productAttributes: MutableList<ProductAttributes> = mutableListOf()
    private var isDoorwayPresent = false
    private var recommendation: Recommendation? = null
    private var productId = 0

    override fun getItemCount(): Int {
        return productAttributes.size
    }

    override fun createFragment(position: Int): Fragment {

        val productAttributeListFragment = ProductAttributeListFragment()
        val args = Bundle()
        args.putSerializable("PRODUCT_ID", productId)
        args.putSerializable("IS_DOORWAY_PRESENT", isDoorwayPresent)
        // Both branches store the attribute, and position 0 also adds the recommendation, which
        // may be null.
        if (position > 0) {
            args.putSerializable(
                    "PRODUCT_ATTRIBUTE",
                    productAttributes[position]
            )
        } else {
            args.putSerializable("PRODUCT_ATTRIBUTE", productAttributes[position])
            args.putSerializable("RECOMMENDATION", recommendation)
        }
        productAttributeListFragment.arguments = args
        // Records the new fragment at its position so setDoorwayPresent can reach it.
        fragmentsList[position] = productAttributeListFragment

        return productAttributeListFragment

    }

    fun setRecommendation(recommendation: Recommendation?) {
        this.recommendation = recommendation
    }

    fun setDoorwayPresent(doorwayPresent: Boolean) {
        isDoorwayPresent = doorwayPresent
        for (fragment in fragmentsList) {
            if (fragment is ProductAttributeListFragment) {
                fragment.setDoorwayPresent(doorwayPresent)
            }
        }
        notifyDataSetChanged()
    }

    fun setProductId(productId: Int) {
        this.productId = productId
    }

    fun setProductAttributes(productAttributes: ArrayList<ProductAttributes>) {
        this.productAttributes = productAttributes

        this.fragmentsList.clear()
        val tabsCount = productAttributes.size
        if (tabsCount >= 0) {
            // The inclusive range adds tabsCount + 1 null slots, e.g. 3 attributes give 4 slots,
            // so every valid position has an index that createFragment can assign.
            for (i in 0..tabsCount) {
                fragmentsList.add(null)
            }
        }
        notifyDataSetChanged()
    }
}
