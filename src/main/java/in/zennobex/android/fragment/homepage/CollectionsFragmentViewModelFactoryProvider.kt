/*
 * Chooses the ViewModelProvider.Factory used to create view models, preferring the owner's default
 * over the fragment's.
 */
package `in`.zennobex.android.fragment.homepage

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CollectionsFragmentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // If the resolved owner has a default factory, that factory is used; otherwise the
        // fragment's own default is used. Reading owner.value forces the Lazy at this point.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
