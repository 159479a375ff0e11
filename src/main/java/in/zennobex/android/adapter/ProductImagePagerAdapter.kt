/*
 * Creates one ProductImageFragment per URL, putting its page index and URL into an argument
 * bundle, so the fragment can be rebuilt from its arguments when the pager recreates it. The page
 * count follows the URL list given at construction.
 */
package `in`.zennobex.android.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import `in`.zennobex.android.fragment.ProductImageFragment

/**
 * Pages of the full-screen image viewer: one zoomable [ProductImageFragment] per image URL.
 */
class ProductImagePagerAdapter(
    activity: FragmentActivity,
    private val imageUrls: List<String>
) : FragmentStateAdapter(activity) {

    override fun getItemCount() = imageUrls.size

    override fun createFragment(position: Int): Fragment {
        // The fragment reads the page number and the image URL from these argument keys.
        val fragment = ProductImageFragment()
        val args = Bundle()
        args.putInt("page", position)
        // The URL is stored with putSerializable, so the fragment must read it back as a
        // Serializable under the same key.
        args.putSerializable("imgURl", imageUrls[position])
        fragment.arguments = args
        return fragment
    }
}
