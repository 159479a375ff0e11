/*
 * Supplies CreationExtras for view model creation by trying three sources in a fixed order.
 */
package `in`.zennobex.android.fragment.homepage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CollectionsFragmentCreationExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An explicit function wins. Otherwise the lazily resolved owner's default extras are used
        // if it has a default factory, and otherwise Empty. Reading owner.value forces the Lazy.
        return function?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
