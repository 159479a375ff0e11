/*
 * Shows a product's images full screen, with a pager for the large image and a thumbnail list that
 * stays in step with it. The image URLs and the starting index come in as intent extras, and
 * mUrlList is handed to both adapters. Tapping a thumbnail moves the pager. Each page change then
 * scrolls to and highlights the matching thumbnail through PageSelectionListener.
 */
package `in`.zennobex.android.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import `in`.zennobex.android.adapter.ProductImageAdapter
import `in`.zennobex.android.adapter.ProductImagePagerAdapter
import `in`.zennobex.android.databinding.ProductFullScreenBinding

class ProductFullScreenViewActivity : ProductFullScreenViewBaseActivity() {

    private lateinit var binding: ProductFullScreenBinding
    private lateinit var mProductImageRecyclerAdapter: ProductImageAdapter
    private lateinit var mProductImageSlideAdapter: ProductImagePagerAdapter
    /**
     * Filled once in onCreate from the intent, and left empty when the extra is missing or is not
     * a list.
     */
    private var mUrlList: MutableList<String> = mutableListOf()
    /**
     * Read from SELECTED_POSITION with a default of 0, and not checked against the list size here.
     */
    private var initialPosition = 0

    companion object {
        private const val IMAGE_LIST = "IMAGE_LIST"
        private const val SELECTED_POSITION = "SELECTED_POSITION"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hide the status bar for the full screen image view
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            supportActionBar?.hide()
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            window?.decorView?.windowInsetsController?.hide(WindowInsets.Type.statusBars())
        }
        binding = ProductFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Android 13 and later use the typed getSerializableExtra overload. Both branches give
        // null for a missing or mistyped extra, and that null falls back to an empty list.
        val imgUrls = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(IMAGE_LIST, ArrayList::class.java) as? List<String>
        } else {
            intent.getSerializableExtra(IMAGE_LIST) as? ArrayList<String>
        } ?: emptyList()

        mUrlList.clear()
        mUrlList.addAll(imgUrls)

        initialPosition = intent.getIntExtra(SELECTED_POSITION, 0)

        binding.closeButton.setOnClickListener {
            finish()
        }

        mProductImageSlideAdapter = ProductImagePagerAdapter(this, mUrlList)
        binding.viewPager.adapter = mProductImageSlideAdapter

        mProductImageRecyclerAdapter = ProductImageAdapter(
            itemSelectListener = {
                setCurrentPage(it, true)
            })
        binding.recyclerView.apply {
            this.adapter = mProductImageRecyclerAdapter
            // A null animator turns off item animations when the highlighted thumbnail changes.
            itemAnimator = null
        }
        mProductImageRecyclerAdapter.setImages(mUrlList)
        // The callback is registered before the initial jump, so landing on the starting page also
        // highlights its thumbnail.
        binding.viewPager.registerOnPageChangeCallback(PageSelectionListener(this))

        // Posting runs the jump after the current layout pass. For example, SELECTED_POSITION 3
        // smooth-scrolls the pager from page 0 to page 3.
        binding.viewPager.post(::scrollToInitialPosition)
    }

    private fun scrollToInitialPosition() = setCurrentPage(initialPosition, true)

    fun setCurrentPage(position: Int, smoothScroll: Boolean) {
        binding.viewPager.setCurrentItem(position, smoothScroll)
    }

    private fun selectThumbnail(position: Int) {
        binding.recyclerView.smoothScrollToPosition(position)
        mProductImageRecyclerAdapter.setSelectedPosition(position)
    }

    private class PageSelectionListener(val activity: ProductFullScreenViewActivity): OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            activity.selectThumbnail(position)
        }
    }
}
