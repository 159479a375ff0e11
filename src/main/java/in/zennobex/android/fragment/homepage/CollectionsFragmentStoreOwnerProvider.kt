/*
 * Wraps an untyped provider and casts its result to ViewModelStoreOwner on every call. A non-owner
 * result throws ClassCastException.
 */
package `in`.zennobex.android.fragment.homepage

import androidx.lifecycle.ViewModelStoreOwner

class CollectionsFragmentStoreOwnerProvider(
    private val provider: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
