/*
 * Hosts the whole product detail layout as a single row, giving the view model and the sheet
 * animation handler to the holder when it is created.
 */
package `in`.zennobex.android.hspdp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hspdp.databinding.ProductDetailsLayoutBinding
import `in`.zennobex.android.hspdp.helper.SheetAnimationHandler
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.ProductSectionsViewHolder
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel

/**
 * Single-item adapter that shows the product sections for [ProductDetailViewModel].
 */
class ViewModelAdapter(
    private val viewModel: ProductDetailViewModel,
    private val sheetAnimationHandler: SheetAnimationHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductSectionsViewHolder(
            ProductDetailsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent),
            viewModel,
            sheetAnimationHandler
        )
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Binding does nothing beyond the cast: the holder gets everything it uses at creation, so a
     * rebind pushes no new data to it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductSectionsViewHolder)
    }

}
