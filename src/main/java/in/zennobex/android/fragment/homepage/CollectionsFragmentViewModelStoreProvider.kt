/*
 * Returns the lazily resolved owner's ViewModelStore. The Lazy resolves the owner on the first
 * call and reuses it afterwards.
 */
package `in`.zennobex.android.fragment.homepage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CollectionsFragmentViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
