/*
 * Shows cart products in a RecyclerView. Submitted lists are diffed by CartProductDiffCallback,
 * and each row is inflated from cart_product_item. Each row is bound by a CartItemViewHolder that
 * shares the owner's lifecycle scope, the action listener and the display width.
 */
package `in`.zennobex.android.hscart.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hscart.LayoutResources
import `in`.zennobex.android.hscart.databinding.CartProductItemBindingBase
import `in`.zennobex.android.hscart.domain.model.CartProduct
import `in`.zennobex.android.hscart.ui.helper.CartAction
import `in`.zennobex.android.hscart.ui.viewholder.CartItemViewHolder

/**
 * ListAdapter that binds cart products to [CartItemViewHolder]
 */
class CartProductAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val displayWidth: Int,
    private val listener: (CartAction) -> Unit
) : ListAdapter<CartProduct, RecyclerView.ViewHolder>(CartProductDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate<CartProductItemBindingBase>(
            layoutInflater,
            LayoutResources.cart_product_item,
            parent,
            false
        )

        // Ties the binding's observed data to the given owner's lifecycle.
        binding.lifecycleOwner = lifecycleOwner

        return CartItemViewHolder(
            binding,
            lifecycleOwner.lifecycleScope,
            listener,
            displayWidth
        )
    }

    /**
     * The cast holds because onCreateViewHolder only returns CartItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CartItemViewHolder).bind(getItem(position))
    }

    class CartProductDiffCallback : DiffUtil.ItemCallback<CartProduct>() {
        override fun areItemsTheSame(oldItem: CartProduct, newItem: CartProduct): Boolean {
            // Rows are matched by productId, so a product whose fields changed is updated in place
            // rather than removed and re-inserted.
            return oldItem.productId == newItem.productId
        }

        override fun areContentsTheSame(oldItem: CartProduct, newItem: CartProduct): Boolean {
            // Relies on CartProduct's equals; a false result makes the matched row rebind.
            return oldItem == newItem
        }
    }
}
