/*
 * Shows one product image at full size, loaded through Glide. onCreate reads the image URL from
 * the arguments and onCreateView inflates the binding. onViewCreated adds transformation and width
 * query parameters to the URL and starts a bitmap load. BitmapTarget then writes the result into
 * the binding's image view. The binding is public so that target can reach it.
 */
package `in`.zennobex.android.fragment

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import `in`.zennobex.android.R
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.helper.logException
import `in`.zennobex.android.common.media.ImageRequestManager
import `in`.zennobex.android.common.media.TransformMode
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.databinding.ProductImageFullBinding

class ProductImageFragment : Fragment() {

    private var mProductImgUrl: String? = null
    /**
     * Set in onCreateView and read by BitmapTarget when a bitmap arrives, so it must be assigned
     * before onViewCreated starts the load.
     */
    lateinit var binding: ProductImageFullBinding

    companion object {
        private const val ARG_IMG_URL = "imgURl"
        private const val ARG_PAGE = "page"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // The URL is stored as a Serializable. API 33 and later use the typed getter, while older
        // versions check the type by hand. A missing key or a value that is not a String leaves
        // the URL null.
        mProductImgUrl = if (args != null && args.containsKey(ARG_IMG_URL)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(ARG_IMG_URL, String::class.java)
            } else {
                val value = args.getSerializable(ARG_IMG_URL)
                if (value is String) value else null
            }
        } else {
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProductImageFullBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is loaded when no URL was passed.
        mProductImgUrl?.let {
            try {
                // Screen width minus 20 dp, sent as the width parameter; for example, on a 1080 px
                // wide screen where 20 dp is 60 px, this is 1020.
                val imageViewHeight = ScreenMetrics.screenWidth - ViewUtils.dpToPx(20)

                // Appends the arTransformation and width query parameters, keeping any existing
                // ones. The result is loaded as a bitmap, with box_drawable shown while loading,
                // on error and for a null model, and both source and transformed data are cached
                // on disk.
                val uri = Uri.parse(it)
                    .buildUpon()
                    .appendQueryParameter("arTransformation", TransformMode.APP_CONFIG.value.toString())
                    .appendQueryParameter("width", imageViewHeight.toString())
                    .build()

                (Glide.with(this) as ImageRequestManager)
                    .asBitmap()
                    .load(uri.toString())
                    .placeholder(R.drawable.box_drawable)
                    .error(R.drawable.box_drawable)
                    .fallback(R.drawable.box_drawable)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(BitmapTarget(this))
            } catch (e: Exception) {
                // Any failure while parsing the URI or starting the load is logged, and no bitmap
                // is set.
                logException(e)
            }
        }
    }
}
