/*
 * Shows up to three service guarantees of the loaded product in fixed slots, refreshing on every
 * active SKU emission, null included. Each refresh hides all three slots, then reveals one slot
 * per guarantee in list order. The whole container is hidden when the product is missing, sold out
 * or has no guarantees. The context must be a LifecycleOwner so the scope cast succeeds.
 */
package `in`.zennobex.android.hspdp.ui.views

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.hspdp.databinding.ProductInfoSectionBinding
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.launch

class ServiceGuaranteeView(
    context: Context,
    private val binding: ProductInfoSectionBinding,
    internal val viewModel: ProductDetailViewModel,
) {
    private val lifecycleScope = (context as LifecycleOwner).lifecycleScope

    init {
        lifecycleScope.launch {
            // The emitted SKU is ignored; each emission only triggers a fresh read of
            // productDetail.
            viewModel.activeSku.collect {
                updateServiceGuarantees()
            }
        }
    }

    fun updateServiceGuarantees() {
        val product = viewModel.productDetail.value
        val shouldShow = product != null && !viewModel.isSoldOut() && !product?.serviceGuarantee.isNullOrEmpty()
        if (shouldShow) {
            // Resetting every slot first clears slots left visible by an earlier, longer list:
            // going from three guarantees to one leaves info2 and info3 hidden.
            binding.info1.root.visibility = View.GONE
            binding.info2.root.visibility = View.GONE
            binding.info3.root.visibility = View.GONE
            // Entries past the third are skipped.
            product?.serviceGuarantee?.forEachIndexed { index, serviceGuarantee ->
                when (index) {
                    0 -> {
                        binding.info1.run {
                            root.visibility = View.VISIBLE
                            // The first slot hides its divider, while slots two and three show
                            // theirs.
                            divider.visibility = View.GONE

                            text.text = serviceGuarantee.label
                            image.setImageResource(serviceGuarantee.icon)
                        }
                    }

                    1 -> {
                        binding.info2.run {
                            root.visibility = View.VISIBLE
                            divider.visibility = View.VISIBLE

                            text.text = serviceGuarantee.label
                            image.setImageResource(serviceGuarantee.icon)
                        }
                    }

                    2 -> {
                        binding.info3.run {
                            root.visibility = View.VISIBLE
                            divider.visibility = View.VISIBLE

                            text.text = serviceGuarantee.label
                            image.setImageResource(serviceGuarantee.icon)
                        }
                    }

                    else -> return@forEachIndexed
                }
            }

            binding.container.visibility = View.VISIBLE
        } else {
            binding.container.visibility = View.GONE
        }
    }
}
