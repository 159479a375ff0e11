/*
 * Adapts a one-argument callback so that each app update status goes to
 * CollectionsFragment.handleAppUpdateStatus.
 */
package `in`.zennobex.android.fragment.homepage

import `in`.zennobex.android.appupdate.AppUpdateStatus

class CollectionsFragmentAppUpdateCallback(
    private val fragment: CollectionsFragment
) : Function1<AppUpdateStatus?, Unit> {
    override fun invoke(p0: AppUpdateStatus?) {
        // A null status throws NullPointerException before the fragment is reached.
        fragment.handleAppUpdateStatus(p0!!)
    }
}
