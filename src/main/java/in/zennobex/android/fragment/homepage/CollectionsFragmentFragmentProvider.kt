/*
 * A lambda that always returns the Fragment it was built with, each time it is invoked.
 */
package `in`.zennobex.android.fragment.homepage

import androidx.fragment.app.Fragment

class CollectionsFragmentFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
