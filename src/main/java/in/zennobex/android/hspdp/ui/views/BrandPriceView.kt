/*
 * Binds the brand, product name, price and visual cue section of a product detail sheet, and
 * handles its share button. Construction wires everything: two coroutines on the context's
 * lifecycle scope collect the view model's product and active SKU flows. Each non-null emission
 * rebinds the views and then schedules a height update. The measured height of the brand-price
 * layout goes to the sheet animation handler as its protected height, while that handler's slide
 * callbacks resize an upper spacer. Sharing builds a product link message and passes it, with the
 * first product image loaded by Glide as a bitmap, to the share helpers.
 */
package `in`.zennobex.android.hspdp.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import `in`.zennobex.android.common.R as CommonR
import `in`.zennobex.android.common.helper.findActivity
import `in`.zennobex.android.common.helper.setTextOrHide
import `in`.zennobex.android.common.util.ShareContent
import `in`.zennobex.android.common.util.ShareImageCallback
import `in`.zennobex.android.common.util.ShareImageListener
import `in`.zennobex.android.hspdp.R
import `in`.zennobex.android.hspdp.databinding.PriceInfoBinding
import `in`.zennobex.android.hspdp.domain.model.productdetail.Product
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku
import `in`.zennobex.android.hspdp.helper.SheetAnimationHandler
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.launch

class BrandPriceView(
    private val context: Context,
    private val binding: PriceInfoBinding,
    private val viewModel: ProductDetailViewModel,
    private val sheetAnimationHandler: SheetAnimationHandler,
) {

    /**
     * The context must be a LifecycleOwner, or construction fails with a ClassCastException; both
     * collectors stop when that lifecycle's scope is cancelled.
     */
    private val lifecycleScope = (context as LifecycleOwner).lifecycleScope

    init {
        binding.shareBtn.setOnClickListener {
            shareProduct()
        }

        lifecycleScope.launch {
            // Each collector runs in its own child coroutine so the two run side by side, since
            // collect suspends for as long as its flow stays active.
            launch {
                viewModel.productDetail.collect { product ->
                    product?.let {
                        bindBrandAndProductName(it)
                        requestSheetHeightUpdate()
                    }
                }
            }

            launch {
                viewModel.activeSku.collect { sku ->
                    sku?.let {
                        // Price is rebound only when the active SKU emits, and it reads whatever
                        // product is current at that moment; if the product is still null,
                        // bindPrice returns without touching the views.
                        bindPrice(viewModel.productDetail.value, it)
                        requestSheetHeightUpdate()
                    }
                }
            }
        }

        sheetAnimationHandler.setSheetSlideListener {
            binding.upperSpacer.layoutParams = binding.upperSpacer.layoutParams.apply {
                // The slide value is truncated to whole pixels, and reassigning layoutParams makes
                // the spacer lay out again at the new height.
                height = it.toInt()
            }
        }
    }

    private fun shareProduct() {
        viewModel.productDetail.value?.let { product ->
            findActivity(context)?.let { activity ->
                val utmCampaign = "product_shared"
                // For product id 42 this gives the base share URL +
                // product/42/Android?utm_medium=sharing&utm_term=Android, and
                // &utm_campaign=product_shared is appended below.
                val productUrl = context.getString(CommonR.string.share_prod_url) +
                    "product/${product.id}" + "/Android?utm_medium=sharing&utm_term=Android"
                val shareMsg = context.getString(
                    R.string.share_product_message, product.productName,
                    if (!TextUtils.isEmpty(utmCampaign)) "$productUrl&utm_campaign=$utmCampaign" else productUrl
                )
                val shareTitle = context.getString(R.string.share_product_title)
                val shareSubject = context.getString(R.string.share_product_subject)
                val imageUrl = product.media?.getOrNull(0)?.url

                // Sharing goes through the product image, so nothing is shared without one
                if (!imageUrl.isNullOrEmpty()) {
                    ShareImageListener(
                        activity,
                        ShareContent(
                            activity,
                            shareMsg,
                            shareTitle,
                            shareSubject
                        )
                    ).let { listener ->
                        Glide.with(activity).asBitmap()
                            .load(imageUrl)
                            .into(ShareImageCallback(listener))
                    }
                }
            }

            // The event is tracked whenever a product is loaded, even if no activity is found or
            // no image exists and nothing is shared.
            viewModel.pdpAnalytics.trackEvent(
                eventName = "product_share_clicked",
                properties = viewModel.pdpAnalytics.getPdpProperties()
            )
        }
    }

    internal fun updateSheetHeight() {
        val height = binding.brandPriceLayout.height
        sheetAnimationHandler.setProtectedViewHeight(height)
    }

    private fun requestSheetHeightUpdate() {
        // Posting defers the measurement until after the pending layout pass, so the height
        // reflects the newly bound text.
        binding.brandPriceLayout.post(::updateSheetHeight)
    }

    private fun bindBrandAndProductName(product: Product) {
        binding.brandLabel.setTextOrHide(product.collectionName)
        binding.productName.setTextOrHide(product.productName)
    }

    private fun bindPrice(product: Product?, sku: Sku?) {
        if (sku == null || product == null) {
            return
        }

        binding.callOut.setTextOrHide(sku.price?.callout)
        binding.sellingPrice.setTextOrHide(sku.price?.displayValue)
        // The MRP row is shown only for a non-empty mrp, which is formatted through a string
        // resource and rendered as HTML; otherwise the row is hidden.
        sku.price?.mrp?.takeIf { it.isNotEmpty() }?.let {
            binding.actualPrice.run {
                val mrpText = this@BrandPriceView.context.getString(R.string.mrp_value, sku.price?.mrp)
                if (!mrpText.isNullOrEmpty()) {
                    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlCompat.fromHtml(mrpText, HtmlCompat.FROM_HTML_MODE_LEGACY) else Html.fromHtml(mrpText)
                }
                visibility = View.VISIBLE
            }
        } ?: run { binding.actualPrice.visibility = View.GONE }
        binding.discountPercent.setTextOrHide(sku.price?.discount)
        // A sold-out product hides the cue whatever the data; otherwise only the first visual cue
        // is shown, and the cue is hidden when there is none.
        if (viewModel.isSoldOut()) {
            binding.visualCue.visibility = View.GONE
        } else product.visualCues?.firstOrNull()?.let { visualCue ->
            binding.visualCue.text = visualCue.text
            try {
                // If Color.parseColor rejects the colour string, it throws; catching that leaves
                // the previous text colour while the cue still becomes visible.
                binding.visualCue.setTextColor(Color.parseColor(visualCue.textColor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // The background is a solid fill with corners rounded by the dp4 dimension, which
                // getDimension returns in pixels.
                val drawable = GradientDrawable().apply {
                    setColor(Color.parseColor(visualCue.bgColor))
                    val radius = context.resources.getDimension(R.dimen.dp4)
                    cornerRadius = radius
                }
                binding.visualCue.background = drawable
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.visualCue.visibility = View.VISIBLE
        } ?: run { binding.visualCue.visibility = View.GONE }
    }
}
