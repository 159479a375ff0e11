/*
 * Shows product image URLs as a full-width, swipeable pager that opens at a chosen index. Callers
 * start it through show, which packs the list and index into the intent; onCreate reads them back
 * into imgUrls and initialPosition, sizes the recycler from the configured aspect ratio, and
 * attaches a snap helper and the adapter. With more than one image an indicator is linked to the
 * recycler and, after a delay, both move to the start index.
 */
package `in`.zennobex.android.hspdp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.PagerSnapHelper
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.hspdp.databinding.ProductFullScreenBinding
import `in`.zennobex.android.hspdp.ui.adapter.ImageCarouselAdapter

/**
 * Fullscreen activity for viewing product images.
 */
class ProductFullScreenActivity : AppCompatActivity() {
    
    private lateinit var binding: ProductFullScreenBinding
    /**
     * Filled from the intent before the adapter is created.
     */
    private val imgUrls = mutableListOf<String>()
    private var initialPosition: Int = 0
    
    companion object {
        private const val IMAGE_LIST = "IMAGE_LIST"
        private const val SELECTED_POSITION = "SELECTED_POSITION"

        /**
         * The list goes in as an ArrayList, which is Serializable, matching the
         * getSerializableExtra reads in onCreate.
         */
        fun show(context: Context, imageList: ArrayList<String>, selectedPosition: Int) {
            val intent = Intent(context, ProductFullScreenActivity::class.java)
            intent.putExtra(IMAGE_LIST, imageList)
            intent.putExtra(SELECTED_POSITION, selectedPosition)
            context.startActivity(intent)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ProductFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Apply the system bar insets as padding
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Edge-to-edge makes the content draw under the system bars, so their insets become
            // padding to keep the content clear of them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        
        // Get the image list from intent
        val images = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the typed overload; a missing or non-list extra gives null,
            // which falls back to an empty list.
            intent.getSerializableExtra(IMAGE_LIST, ArrayList::class.java) as? List<String>
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(IMAGE_LIST) as? ArrayList<String>
        } ?: emptyList()
        
        imgUrls.clear()
        imgUrls.addAll(images)
        // Defaults to 0 when the extra is absent.
        initialPosition = intent.getIntExtra(SELECTED_POSITION, 0)
        
        val aspectRatio = AppPreferences.imageConfig.getProductAspectRatio()
        val width = ScreenMetrics.screenWidth
        // Height is the width times the ratio, so a width of 1080 and a ratio of 1.5 give 1620
        // pixels; toInt drops any fraction.
        val height = (aspectRatio * width).toInt()
        
        val params = binding.imagesRecycler.layoutParams as ConstraintLayout.LayoutParams
        params.width = width
        params.height = height
        binding.imagesRecycler.layoutParams = params
        
        binding.backButton.setOnClickListener { finish() }

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.imagesRecycler)
        binding.imagesRecycler.adapter = ImageCarouselAdapter(imgUrls)
        
        // Setup and show indicator in fullscreen if there are multiple images
        if (imgUrls.size > 1) {
            // With zero or one image there is nothing to page through, so the indicator is hidden
            // and no scroll is posted.
            binding.indicator.setUpWithRecyclerView(binding.imagesRecycler)
            
            // Scroll to the selected image and update the indicator after a short delay
            binding.imagesRecycler.postDelayed({
               // Posted after 200 ms so the recycler has laid out its items before the scroll and
               // indicator update run.
               scrollToInitialPosition()
            }, 200)
            
            binding.indicator.visibility = View.VISIBLE
        } else {
            binding.indicator.visibility = View.GONE
        }
    }
    
    private fun scrollToInitialPosition() {
        binding.imagesRecycler.scrollToPosition(initialPosition)
        binding.indicator.setSelectedPosition(initialPosition)
    }
}
